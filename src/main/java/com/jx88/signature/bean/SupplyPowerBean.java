/*
 * Holds a status response with one ResultBean of partner, project and saleman values and two
 * company id/name pairs, plus manager info and two seal lists. It mirrors part of
 * SendProBean.ResultBean but lacks the account, charge, lock and customer fields.
 */
package com.jx88.signature.bean;

import java.io.Serializable;
import java.util.List;

public class SupplyPowerBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public ResultBean result;

    public static class ResultBean {

        public ManagerPartnerInfoBean manager_partner_info;
        public String con_type;
        public String partner_name;
        public String partner_id;
        public String project_name;
        public String saleman_no;
        public String company_id;
        public String company_name;
        public String company1_id;
        public String company1_name;
        public String project_cus_year;
        public String project_contract_year;
        public String project_id;

        public List<PartnerSealInfoBean> partner_seal_info;
        public List<ManagerPartnerSealInfoBean> manager_partner_seal_info;

        public static class ManagerPartnerInfoBean {

            public String in_company_bus_no;
            public String in_company_id;
            public String in_company_name;
            public String in_company_type;
        }

        /**
         * Only PartnerSealInfoBean implements Serializable here. ManagerPartnerSealInfoBean and
         * ManagerPartnerInfoBean do not, unlike their counterparts in SendProBean, so a
         * ResultBean's manager objects cannot go through Java serialization.
         */
        public static class PartnerSealInfoBean implements Serializable {

            public String title;
            public String url;
            public String seal_number;
        }

        public static class ManagerPartnerSealInfoBean {

            public String title;
            public String url;
            public String seal_number;
        }
    }
}
