/*
 * Holds status strings plus an error_arr of name and phone pairs, without PowerSubmitBean's
 * per-entry error fields.
 */
package com.jx88.signature.bean;

import java.util.List;

public class SendProBean1 {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
    public List<ErrorArrBean> error_arr;

    public static class ErrorArrBean {

        public String name;
        public String phone;
    }
}
