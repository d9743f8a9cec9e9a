/*
 * Holds a status response whose msg groups company, people, cooperation-people and contract
 * objects plus a project list. Three of those objects only wrap a result list, so reaching a
 * record takes two steps, for example msg.company_list.result. ResultBeanX and ResultBeanXX have
 * identical fields but stay distinct types, so a list of one cannot be assigned to the other.
 * Nothing here implements Serializable, unlike the matching records in JBDDATABean.
 */
package com.jx88.signature.bean;

import java.util.List;

public class PowerSureBean  {

    public String code;
    public MsgBean msg;
    public String errmsg;
    public String errcode;

    public static class MsgBean {

        public CompanyListBean company_list;
        public PeopleListBean people_list;
        public CooperationPeopleListBean cooperation_people_list;
        /**
         * contract_list is a single ContractListBean, not a list, so only one contract record fits
         * here. PromiseSignBean holds the same four fields as a list.
         */
        public ContractListBean contract_list;
        public List<ProjectListBean> project_list;

        public static class CompanyListBean {
            public List<ResultBean> result;

            public static class ResultBean {

                public String cd_company_address;
                public String cd_company_code;
                public String cd_company_id;
                public String cd_company_img_path;
                public String cd_company_name;
                /**
                 * This ResultBean has both cd_company_name and company_name, one field more than
                 * JBDDATABean's company record.
                 */
                public String company_name;
                public String cd_telphone;
                public String cd_telphone_bak;
                public String cd_company_time;
                public String saleman_id;
            }
        }

        public static class PeopleListBean {
            public List<ResultBeanX> result;

            public static class ResultBeanX {

                public String cd_partner_name;
                public String cd_partner_img_path;
                public String cd_partner_code;
                public String cd_partner_time;
                public String cd_partner_address;
                public String cd_partner_id;
            }
        }

        public static class CooperationPeopleListBean {
            public List<ResultBeanXX> result;

            public static class ResultBeanXX {

                public String cd_partner_name;
                public String cd_partner_img_path;
                public String cd_partner_code;
                public String cd_partner_time;
                public String cd_partner_address;
                public String cd_partner_id;
            }
        }

        public static class ContractListBean {

            public String con_title;
            public String con_pdf;
            public String con_order;
            public String con_id;
        }

        public static class ProjectListBean {

            public String project_name;
            public String project_id;
            public String project_end_state;
            public String project_no;

        }
    }
}
