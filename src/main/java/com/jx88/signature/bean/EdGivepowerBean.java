package com.jx88.signature.bean;

/** An authorization (sub_type "5") as contractv2/init_con_info_class2 answers it for the edit screens. */
public class EdGivepowerBean {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
    public ResultBean result;

    public static class ResultBean {

        public String sign_date;
        public String company1_id;
        public String company1_name;
        public String guakao_check;
        public String saleman_name;
        public String aff_com_id;
        public String contract_type;
    }
}
