/*
 * Holds a status response whose msg object groups four lists of company, partner, project and hold
 * records. Each list element is a flat record of cd_-prefixed strings and implements Serializable,
 * while MsgBean and the outer class do not, so only the individual records can go through Java
 * serialization. No element type has behavior or validation, and every field starts null until it
 * is assigned.
 */
package com.jx88.signature.bean;

import java.io.Serializable;
import java.util.List;

public class JBDDATABean {

    public String code;
    public MsgBean msg;
    public String errmsg;
    public String errcode;

    public static class MsgBean {

        /**
         * Each list element type carries its own id field (cd_company_id, cd_partner_id,
         * cd_project_id, cd_hold_id) next to a time and an image-path string.
         */
        public List<CompanyListBean> company_list;
        public List<PartnerListBean> partner_list;
        public List<ProjectListBean> project_list;
        public List<HoldListBean> hold_list;

        public static class CompanyListBean implements Serializable {

            public String cd_company_address;
            public String cd_company_code;
            public String cd_company_id;
            public String cd_company_img_path;
            public String cd_company_name;
            public String cd_telphone;
            public String cd_telphone_bak;
            public String cd_company_time;
            /**
             * saleman_id is the only field in CompanyListBean without the cd_ prefix.
             */
            public String saleman_id;
        }

        public static class PartnerListBean implements Serializable{

            public String cd_partner_name;
            public String cd_partner_img_path;
            public String cd_partner_code;
            public String cd_partner_time;
            public String cd_partner_address;
            public String cd_partner_id;
        }

        public static class ProjectListBean implements Serializable{

            /**
             * ProjectListBean is the widest record: it adds account, bank and land strings to the
             * shared code, time, address and image-path fields.
             */
            public String cd_project_info;
            public String cd_project_acc;
            public String cd_project_address;
            public String cd_project_bank_no;
            public String cd_project_ab;
            public String cd_project_bank;
            public String cd_project_land;
            public String cd_project_code;
            public String cd_project_time;
            public String cd_project_people_path;
            public String cd_project_name;
            public String cd_project_id;
            public String cd_project_img_path;
        }

        public static class HoldListBean implements Serializable{

            public String cd_hold_code;
            public String cd_hold_time;
            public String cd_hold_address;
            public String cd_hold_id;
            public String cd_hold_img_path;
            public String cd_hold_people_path;
            public String cd_hold_name;
        }
    }
}
