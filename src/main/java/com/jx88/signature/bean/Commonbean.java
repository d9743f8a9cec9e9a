/*
 * Holds only the four status fields of an answer, code, msg, errcode and errmsg, for calls whose
 * reply carries no payload.
 */
package com.jx88.signature.bean;

public class Commonbean {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
}
