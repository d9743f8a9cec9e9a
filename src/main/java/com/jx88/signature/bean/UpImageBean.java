package com.jx88.signature.bean;

public class UpImageBean {

    public String code;
    public String errmsg;
    /** The uploaded image's URL. */
    public String result;
}
