/*
 * Holds the answer under result, which pairs one CustomerInfoBean with a flat CheckInfoBean of
 * Strings. Beside the per-document fields, CheckInfoBean also carries type_id, con_type,
 * project_no, contract_type, ins_partner_state and update_big.
 */
package com.jx88.signature.bean;

/**
 * A contract as contractv2/init_con_info_class1 answers it for the edit hub: its customer and, in
 * check_info, each document's contract number, time, signed flag and update flag (N = sub_type).
 */
public class EditCustomerBean {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
    public ResultBean result;

    public static class ResultBean {

        public CustomerInfoBean customer_info;
        public CheckInfoBean check_info;

        public static class CheckInfoBean {

            public String type_id;
            public String con_type;
            public String project_no;
            public String contract_type;
            public String ins_partner_state;
            /**
             * The five documents are spread over numbered fields rather than a list. Reading
             * document 3 means reading contract_no_3, time_3, sign_3 and update_3 together, and
             * adding a sixth needs four new fields.
             */
            public String contract_no_1;
            public String contract_no_2;
            public String contract_no_3;
            public String contract_no_4;
            public String contract_no_5;
            public String time_1;
            public String time_2;
            public String time_3;
            public String time_4;
            public String time_5;
            public String sign_1;
            public String sign_2;
            public String sign_3;
            public String sign_4;
            public String sign_5;
            public String update_1;
            public String update_2;
            public String update_3;
            public String update_4;
            public String update_5;
            public String update_big;
        }
    }
}
