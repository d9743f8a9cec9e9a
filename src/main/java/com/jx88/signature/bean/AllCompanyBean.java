/*
 * Holds a three-level company tree under msg. Each top company lists biginfo groups named by
 * company_zone_name, and each group lists info entries. Every level repeats its own company_id.
 */
package com.jx88.signature.bean;

import java.util.List;

public class AllCompanyBean {

    public String code;
    public String errcode;
    public String errmsg;
    public List<MsgBean> msg;

    public static class MsgBean {
        public String company_id;
        public String company_name;
        public List<BiginfoBean> biginfo;

        public static class BiginfoBean {
            public String company_id;
            public String company_zone_name;
            public List<InfoBean> info;

            public static class InfoBean {
                public String company_id;
                public String company_name;
            }
        }
    }
}
