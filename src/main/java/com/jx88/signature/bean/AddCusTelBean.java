/*
 * Carries one telephone number, set by the constructor and replaceable through setTelnumber.
 */
package com.jx88.signature.bean;

public class AddCusTelBean {

    public String telnumber;

    public AddCusTelBean(String telnumber) {
        this.telnumber = telnumber;
    }

    public void setTelnumber(String telnumber) {
        this.telnumber = telnumber;
    }
}
