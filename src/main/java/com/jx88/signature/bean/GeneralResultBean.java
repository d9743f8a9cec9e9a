/*
 * Holds status and error strings plus an untyped send_msg_error list, with no behavior.
 */
package com.jx88.signature.bean;

import java.util.List;

public class GeneralResultBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public List<?> send_msg_error;
}
