/*
 * Holds a status header plus one ResultBean with con_type, saleman and guakao_check strings and a
 * customer_info list.
 */
package com.jx88.signature.bean;

import java.util.List;

public class PowerSubmit4in1Bean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public ResultBean result;

    public static class ResultBean {

        public String con_type;
        public String saleman_no;
        public String saleman_name;
        public String guakao_check;
        /**
         * CustomerInfoBean has no import, so it resolves within this package.
         */
        public List<CustomerInfoBean> customer_info;
    }
}
