package com.jx88.signature.bean;

/** A contract's documents and their state (Interf/contract_list, code "20010"). */
public class CustomerSignBean {

    public String code;
    public String errcode;
    public String errmsg;
    public MsgBean msg;

    public static class MsgBean {

        /** "0": this salesman may sign. */
        public String access_status;
        public String cus_name;
        public String client_satis_pdf;
        /** "1": the customer is photographed before signing the authorization. */
        public String is_taking_pictures;
        public DocumentBean rights;
        public DocumentBean resolution;
        public DocumentBean agreement;
        public DocumentBean promise;
        public AuthBean auth;
    }

    /** state "1" once signed; pdf is a path on the server, new_pdf a full URL used when new_pdf_exist is "1". */
    public static class DocumentBean {

        public String state;
        public String pdf;
        public String new_pdf_exist;
        public String new_pdf;
    }

    public static class AuthBean extends DocumentBean {

        public String protocol;
        public String resolution;
    }
}
