/*
 * Holds a status response with one ResultBean that names the contract type and saleman and holds a
 * customer_info record plus five document entries: promise, agreement, resolution, rights and
 * authorization. The five entry types have identical fields but are separate classes, so code that
 * handles them together must repeat itself per type or copy fields. Each entry records a title,
 * sub_type, contract_no, update_time and complete_state as strings.
 */
package com.jx88.signature.bean;

public class SupplyInfoListBean {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
    public ResultBean result;

    public static class ResultBean {

        public String con_type;
        public String saleman_name;
        public String saleman_no;
        public PromiseBean promise;
        public AgreementBean agreement;
        public ResolutionBean resolution;
        /**
         * customer_info is a single CustomerInfoBean here, while SendProBean and
         * PowerSubmit4in1Bean hold a list of the same type.
         */
        public CustomerInfoBean customer_info;
        public RightsBean rights;
        public AuthorizationBean authorization;

        public static class PromiseBean {

            public String title;
            public String sub_type;
            public String contract_no;
            public String update_time;
            public String complete_state;
        }

        public static class AgreementBean {

            public String title;
            public String sub_type;
            public String contract_no;
            public String update_time;
            public String complete_state;
        }

        public static class ResolutionBean {

            public String title;
            public String sub_type;
            public String contract_no;
            public String update_time;
            public String complete_state;
        }

        public static class RightsBean {

            public String title;
            public String sub_type;
            public String contract_no;
            public String update_time;
            public String complete_state;
        }

        public static class AuthorizationBean {

            public String title;
            public String sub_type;
            public String contract_no;
            public String update_time;
            public String complete_state;
        }
    }
}
