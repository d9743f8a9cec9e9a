/*
 * Holds status strings plus a msg list whose entries each carry a contract order, id, PDF and
 * title as text.
 */
package com.jx88.signature.bean;

import java.util.List;

public class PromiseSignBean {

    public String code;
    public String errmsg;
    public String errcode;
    public List<MsgBean> msg;

    public static class MsgBean {

        public String con_order;
        public String con_id;
        public String con_pdf;
        public String con_title;

    }
}
