package com.jx88.signature.bean;

/** Interf/entrusted_pay, state "2": the signed entrust letter and the customer it was for. */
public class EntrustSubmitSignBean {
    public String code;
    public String errmsg;
    public MsgBean msg;

    public static class MsgBean {
        public String pdf_url;
        public String ent_name;
        public String ent_idcard;
        public String ent_number;
        public String errmsg;
    }
}
