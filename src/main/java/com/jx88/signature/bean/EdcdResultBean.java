/*
 * Mirrors the answer with public fields only. result carries the project and partner ids and
 * names, the partner's bank account with its lock flag, and the two year indexes with their lock
 * flags, titles and option lists. It also holds the signing deadline, the ins_partner pair, the
 * managing partner's company and two seal lists.
 */
package com.jx88.signature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A resolution (sub_type "3") as contractv2/init_con_info_class2 answers it for the edit screens of
 * every family. project_contract_year and project_cus_year are indexes into the *_t lists.
 */
public class EdcdResultBean {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
    public ResultBean result;

    public static class ResultBean {

        public String con_type;
        public String project_id;
        public String project_name;
        public String partner_id;
        public String partner_name;
        public String company1_id;
        public String company1_name;
        public String partner_account;
        public String partner_account_lock;
        public String partner_account_name;
        public String partner_account_bank;
        public String contract_year_lock;
        public String project_cus_year_lock;
        public String project_contract_year_title;
        public String project_cus_year_title;
        public String project_contract_year;
        public String project_cus_year;
        public String deadline_for_signature;
        public String ins_partner_id;
        public String ins_partner_name;
        public List<String> project_contract_year_t;
        public List<String> project_cus_year_t;
        /**
         * A single object, not a list: one managing partner's company name, type and
         * in_company_bus_no.
         */
        public ManagerPartnerInfoBean manager_partner_info;
        public List<PartnerSealInfoBean> partner_seal_info;
        public List<ManagerPartnerSealInfoBean> manager_partner_seal_info;

        public static class ManagerPartnerInfoBean implements Serializable {

            public String in_company_name;
            public String in_company_type;
            public String in_company_bus_no;
        }

        /**
         * This type and ManagerPartnerSealInfoBean have identical fields but are separate classes,
         * so the partnership's seals and the managing partner's seals stay in distinct lists and
         * cannot be mixed without conversion.
         */
        public static class PartnerSealInfoBean implements Serializable {

            public String title;
            public String url;
            public String seal_number;
        }

        public static class ManagerPartnerSealInfoBean implements Serializable {

            public String title;
            public String url;
            public String seal_number;
        }
    }
}
