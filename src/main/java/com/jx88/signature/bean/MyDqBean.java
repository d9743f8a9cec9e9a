/*
 * Holds a paged list response: total_page and is_next stay strings, and msg holds MsgBean records
 * with customer, contract and state fields, all as text.
 */
package com.jx88.signature.bean;

import java.util.List;

public class MyDqBean {

    public String code;
    public String total_page;
    public String is_next;
    public String errmsg;
    public String errcode;
    public List<MsgBean> msg;

    public static class MsgBean {

        public String cus_name;
        public String contract;
        public String state;
        public String cus_state;
        public String con_record_no;
        public String con_type;
        public String cus_phone;

    }
}
