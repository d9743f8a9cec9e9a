package com.jx88.signature.bean;

/**
 * Interf/entrusted_pay, state "1": the entrust letter made and its PDF; also the answer to a signed
 * termination (Interf/termination_contracts, state "2"), which reads pdf_url and errmsg.
 */
public class EntrustSubmitBean {
    public String code;
    public String errmsg;
    public MsgBean msg;

    public static class MsgBean {
        public String ent_id;
        public String pdf_url;
        public String errmsg;
    }
}
