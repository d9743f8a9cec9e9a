/*
 * Single-method callback; implementers receive a phone string and a name string.
 */
package com.jx88.signature.iface;

public interface MyKH {
    void gotodetail(String phone, String name);
}
