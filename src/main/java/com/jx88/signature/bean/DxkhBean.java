/*
 * Holds under msg a list of customer entries, each a name, a customer number and a state string.
 */
package com.jx88.signature.bean;

import java.util.List;

public class DxkhBean {

    public String code;
    public String errcode;
    public String errmsg;
    public List<MsgBean> msg;

    public static class MsgBean {

        public String scr_rlssp_cus_name;
        public String scr_rlssp_customer_no;
        public String state;
    }
}
