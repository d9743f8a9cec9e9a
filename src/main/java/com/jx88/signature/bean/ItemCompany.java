/*
 * The constructor sets a company id and name, and both fields stay public and writable.
 */
package com.jx88.signature.bean;

public class ItemCompany {
    public ItemCompany(String companyid, String companyname) {
        this.companyid = companyid;
        this.companyname = companyname;
    }

    public String companyid;
    public String companyname;
}
