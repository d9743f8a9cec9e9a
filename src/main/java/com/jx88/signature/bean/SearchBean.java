/*
 * Holds a status header plus a result list with the same seven string fields as
 * SupplyInfoBean.ResultBean. The two types are distinct, so their lists are not interchangeable.
 */
package com.jx88.signature.bean;

import java.util.List;

public class SearchBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public List<ResultBean> result;

    public static class ResultBean {

        public String record_time;
        public String complete_arr;
        public String uniq_key;
        public String repair_arr;
        public String con_type;
        public String cus_phone;
        public String cus_name;
    }
}
