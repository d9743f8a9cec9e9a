/*
 * Holds status strings plus a msg list of MsgBean entries, each holding four in_ string fields,
 * with no behavior beyond storage.
 */
package com.jx88.signature.bean;

import java.util.List;

public class IndustoryListBean {

    public String code;
    public String errmsg;
    public String errcode;
    public List<MsgBean> msg;

    public static class MsgBean {

        public String in_company_bus_no;
        public String in_corporation;
        public String in_company_id;
        public String in_company_name;
    }
}
