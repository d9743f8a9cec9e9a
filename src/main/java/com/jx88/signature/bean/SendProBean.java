/*
 * Holds a status response with one ResultBean that combines a manager_partner_info object, many
 * flat strings and several lists. The strings cover company, partner, account, service-charge,
 * project and payment-state values, and the lists hold seal info, customer info and string titles.
 * Only the three nested info types implement Serializable; ResultBean and the outer class do not.
 * Values that look numeric or boolean, such as the _lock fields, stay strings.
 */
package com.jx88.signature.bean;

import java.io.Serializable;
import java.util.List;

public class SendProBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public ResultBean result;

    public static class ResultBean {

        public ManagerPartnerInfoBean manager_partner_info;
        public String company;
        public String company1_id;
        public String company1_name;
        public String con_type;
        public String partner_account;
        public String partner_account_name;
        public String partner_account_bank;
        /**
         * Several values have a companion _lock string: partner_account_lock, service_charge_lock,
         * project_cus_year_lock and contract_year_lock. They are plain text, so any check compares
         * strings.
         */
        public String partner_account_lock;
        public String partner_id;
        public String partner_name;
        public String service_charge;
        public String service_charge_lock;
        public String project_name;
        public String saleman_no;
        public String state_for_payment_of_q1;
        public String project_contract_year;
        public String company_id;
        public String company_name;
        public String project_cus_year_title;
        public String project_cus_year;
        public String project_contract_year_title;
        public String project_cus_year_lock;
        public String pro_name;
        public String state_for_service_charge;
        public String contract_year_lock;
        public String project_id;
        public String state_for_advance_payment_of_q1;

        public List<PartnerSealInfoBean> partner_seal_info;
        public List<ManagerPartnerSealInfoBean> manager_partner_seal_info;
        public List<CustomerInfoBean> customer_info;
        public List<String> pay_type_title;
        public List<String> project_contract_year_t;
        public List<String> project_cus_year_t;

        public static class ManagerPartnerInfoBean implements Serializable{

            public String in_company_bus_no;
            public String in_company_id;
            public String in_company_name;
            public String in_company_type;
        }

        /**
         * PartnerSealInfoBean and ManagerPartnerSealInfoBean share MsgBean's url, title and
         * seal_number fields yet are separate types, so converting between them means copying each
         * field.
         */
        public static class PartnerSealInfoBean implements Serializable{

            public String title;
            public String url;
            public String seal_number;
        }

        public static class ManagerPartnerSealInfoBean implements Serializable{

            public String title;
            public String url;
            public String seal_number;
        }

    }
}
