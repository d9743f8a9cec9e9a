/*
 * Holds a status header plus one ResultBean with state, content and date strings and a satisfa_arr
 * list of strings.
 */
package com.jx88.signature.bean;

import java.util.List;

public class RskBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public ResultBean result;

    public static class ResultBean {

        public String satisfa_state;
        public String notes_to_partners_status;
        public String content;
        public String sign_date;
        public List<String> satisfa_arr;

    }
}
