/*
 * Same gotodetail shape as MyKH, but it also passes chargePerson and project strings.
 */
package com.jx88.signature.iface;

public interface MyKHEdit {
    void gotodetail(String phone, String name,String chargePerson,String project);
}
