/*
 * Holds a status header plus a result list of ResultBean records, each a flat set of type, key,
 * date, status, customer and project strings.
 */
package com.jx88.signature.bean;

import java.util.List;

public class ModifyInitBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public List<ResultBean> result;

    public static class ResultBean {

        public String type_id;
        public String con_type;
        public String uniq_key;
        public String sign_date;
        /**
         * sign_status and allograph_status are separate strings, so each must be read on its own.
         */
        public String sign_status;
        public String allograph_status;
        public String cus_name;
        public String cus_phone;
        public String project_name;
        public String project_id;

    }
}
