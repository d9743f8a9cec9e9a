package com.jx88.signature.bean;

/** The answer to the customer's photo uploaded before a signature (Crmapi/upload_img); code 20000 is success. */
public class UpmyphotoBean {
    public int code;
    public String msg;
}
