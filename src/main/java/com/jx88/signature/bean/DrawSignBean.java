package com.jx88.signature.bean;

/** The answer to a hand signature uploaded from DrawSignActivity. */
public class DrawSignBean {
    public String code;
    public String msg;
    public String errmsg;
}
