/*
 * Holds a paged list response. total_page and is_next arrive as strings beside the status fields,
 * msg carries MsgBean records, and ver_info nests an AndriodInfoBean with app_version and
 * update_url.
 */
package com.jx88.signature.bean;

import java.util.List;

public class InitTextInfoBean {

    public String code;
    public String total_page;
    public String is_next;
    public String errmsg;
    public String errcode;
    public List<MsgBean> msg;

    public VerInfoBean ver_info;

    public static class VerInfoBean {
        public AndriodInfoBean andriod_info;

        public static class AndriodInfoBean {
            public String app_version;
            public String update_url;
        }
    }

    public static class MsgBean {

        public String addtime;
        public String allograph;
        public String allograph_display;
        public String con_record_no;
        public String con_type;
        public String contract;
        public String cus_name;
        public String cus_phone;
        public String cus_state;
        /**
         * Document fields have a companion _exist string, as pdf and pdf_exist do. Both stay text,
         * so callers compare strings.
         */
        public String new_pdf;
        public String new_pdf_exist;
        public String pdf;
        public String pdf_exist;
        public String signaturetime;
        public String state;

    }
}
