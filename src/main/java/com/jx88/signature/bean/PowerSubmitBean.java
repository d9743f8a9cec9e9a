/*
 * Holds a status header plus an error_arr list, where each ErrorArrBean ties an errcode and errmsg
 * to one name and phone.
 */
package com.jx88.signature.bean;

import java.util.List;

public class PowerSubmitBean {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
    public List<ErrorArrBean> error_arr;

    public static class ErrorArrBean {

        public String errcode;
        public String name;
        public String phone;
        public String errmsg;
    }
}
