package com.jx88.signature.bean;

import java.util.List;

/**
 * Interf/iformation_initialization.html: the unfinished entrust and termination records. state "1":
 * an entrust letter to sign; "2": a signed letter whose termination is not filled in yet; else a
 * termination to sign.
 */
public class UndoBusinessBean {
    public String code;
    public String errcode;
    public String errmsg;
    public List<MsgBean> msg;

    public static class MsgBean {
        public String state;
        public String company_id;
        public String ent_id;
        public String ent_pdf;
        public String ent_name;
        public String ent_idcard;
        public String ent_number;
        public String ent_autograph;
        public String term_id;
        public String term_pdf;
        public String cus_age_limit;
        public String cus_bank_card;
        public String cus_tel;
        public String cus_enclosure;
    }
}
