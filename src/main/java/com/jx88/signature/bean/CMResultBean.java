/*
 * Nests the payload in result beside code, msg, errcode and errmsg. result pairs company and
 * project ids with the contract and customer years and three service charge fields. It carries
 * three lists: the customers as CustomerInfoBean, the partnership's seals and the ChangeValueBean
 * terms the confirmation screen shows. Every field is a String or a list, so any amount must be
 * parsed before arithmetic.
 */
package com.jx88.signature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to a CM resolution (sub_type "3" of submit_new_con_data_5in1): what the rights
 * confirmation goes on with, including the project's change values.
 */
public class CMResultBean {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
    public ResultBean result;

    public static class ResultBean {

        public String company1_id;
        public String company1_name;
        public String company_id;
        public String project_id;
        public String project_contract_year;
        public String project_cus_year;
        public String service_charge;
        public String service_charge_lock;
        public String state_for_service_charge;
        public List<CustomerInfoBean> customer_info;
        public List<PartnerSealInfoBean> partner_seal_info;
        public List<ChangeValueBean> change_value;

        /**
         * Serializable like CustomerInfoBean and ChangeValueBean, so each of result's three lists
         * holds only Serializable elements.
         */
        public static class PartnerSealInfoBean implements Serializable {

            public String seal_number;
            public String title;
            public String url;
        }
    }
}
