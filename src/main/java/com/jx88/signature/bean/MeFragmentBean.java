/*
 * Holds status strings plus one MsgBean with saleman_ and company_ fields.
 */
package com.jx88.signature.bean;

public class MeFragmentBean {

    public String code;
    public MsgBean msg;
    public String errmsg;
    public String errcode;

    public static class MsgBean {

        public String saleman_tel;
        public String company_id;
        public String company_name;
        public String saleman_no;
        public String saleman_name;
        /**
         * 1 业务员已经同意，0 未同意
         */
        public String saleman_verification;
    }
}
