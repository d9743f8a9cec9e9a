package com.jx88.signature.bean;

import java.util.List;

/** The salesmen a contract can be handed over to (zput/get_saleman_list, code "20001"). */
public class DQSelaBean {

    public String code;
    public String errcode;
    public String errmsg;
    public List<ResultBean> result;

    public static class ResultBean {

        public String saleman_no;
        public String saleman_name;
    }
}
