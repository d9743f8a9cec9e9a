/*
 * Holds status strings plus saleman_no and access_token, with no behavior.
 */
package com.jx88.signature.bean;

public class LoginBean {

    public String ack;
    public String code;
    public String errcode;
    public String msg;
    public String errmsg;
    public String saleman_no;
    public String access_token;
}
