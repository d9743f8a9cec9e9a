/*
 * Mirrors the answer as public fields with no logic. result groups company, project and partner
 * identity, the contract and payment terms, the reward and net-margin figures, and the lock and
 * state_for_ companions of the charge fields, followed by the option lists, the change values and
 * the seal list.
 */
package com.jx88.signature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A rights confirmation (sub_type "4"), or a promise letter (sub_type "1"), as
 * contractv2/init_con_info_class2 answers it for the edit screens of every family. The year and
 * payment fields are indexes into the *_t and pay_type_title lists.
 */
public class EdPowersureBean {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
    public ResultBean result;

    /**
     * Every figure here, such as service_charge or a reward, is a String, so a reader parses it
     * before arithmetic and handles null when the key was absent.
     */
    public static class ResultBean {

        public String contract_type;
        public String company_id;
        public String company_name;
        public String company1_id;
        public String company1_name;
        public String project_id;
        public String project_name;
        public String partner_id;
        public String partner_name;
        public String project_contract_year;
        public String project_cus_year;
        public String payment_date_type;
        public String project_expiry_date;
        public String project_payment_percent;
        public String project_transfer_date;
        public String project_1st_year_rewards;
        public String project_2nd_year_rewards;
        public String project_3th_year_rewards;
        public String advance_payment_of_q1;
        public String state_for_advance_payment_of_q1;
        public String service_charge;
        public String state_for_service_charge;
        public String service_charge_lock;
        public String settlement_date;
        public String partner_company_rewards;
        public String industry_company_rewards;
        public String partner_company_max_rewards;
        public String industry_company_max_rewards;
        public String general_partners_net_margin;
        public String limited_partners_net_margin;
        public List<String> project_contract_year_t;
        public List<String> project_cus_year_t;
        public List<String> pay_type_title;
        /** The CM rights confirmation's configurable terms with their values. */
        public List<ChangeValueBean> change_value;
        public List<PartnerSealInfoBean> partner_seal_info;

        /**
         * Its own nested seal type with the same three fields as the seal types in CMResultBean
         * and EdcdResultBean. Being distinct classes, a list of one cannot be assigned to a list
         * of another without copying.
         */
        public static class PartnerSealInfoBean implements Serializable {

            public String title;
            public String url;
            public String seal_number;
        }
    }
}
