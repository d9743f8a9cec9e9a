/*
 * Holds a status header plus a result list whose entries hold star, rlssp_id and customer strings.
 * rlssp_id is a String here, unlike the int in FastInitBean.
 */
package com.jx88.signature.bean;

import java.util.List;

public class MKHBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public List<ResultBean> result;

    public static class ResultBean {

        public String star;
        public String rlssp_id;
        public String cus_name;
        public String cus_telephone;
    }
}
