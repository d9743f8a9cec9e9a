/*
 * A JSON answer holder with no logic: code, errcode and errmsg sit beside msg, which nests the
 * partner list, one salesman record and the telephone list as public static classes of String
 * fields. No field has an initializer, so each stays null until filled.
 */
package com.jx88.signature.bean;

import java.util.List;

/**
 * Interf/customer_collection.html: the salesman's company, the partners a customer can join and the
 * service staff's phones.
 */
public class AddCunstomerInitBean {
    public String code;
    public String errcode;
    public String errmsg;
    public MsgBean msg;

    public static class MsgBean {
        public List<PartnerBean> partner;
        public SalemanInfoBean saleman_info;
        public List<TelphoneBean> telphone;

        public static class PartnerBean {
            public String partner_id;
            public String partner_name;
        }

        public static class SalemanInfoBean {
            public String company_name;
        }

        public static class TelphoneBean {
            public String organ_name;
            public String account_tel;
        }
    }
}
