package com.jx88.signature.bean;

/** Interf/termination_contracts, state "1": the termination made, its PDF and what its signing sends back. */
public class EarlyStopSubmitBean {
    public String code;
    public String errmsg;
    public MsgBean msg;

    public static class MsgBean {
        public String term_id;
        public String cus_age_limit;
        public String cus_fund_account;
        public String account_tel;
        public String pdf_url;
        /** The stored pictures, joined by commas. */
        public String cus_enclosure;
        public String errmsg;
    }
}
