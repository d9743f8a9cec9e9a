/*
 * Holds a status header plus a result list of company name and company_id pairs, with no behavior.
 */
package com.jx88.signature.bean;

import java.util.List;

public class SHKFBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public List<ResultBean> result;

    public static class ResultBean {

        public String cd_company_name;
        public String company_id;
    }
}
