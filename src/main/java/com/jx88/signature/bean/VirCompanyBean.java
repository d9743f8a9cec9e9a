package com.jx88.signature.bean;

import java.util.List;

/**
 * Interf/pseudonym_list.html: the proposed names of partnerships, each with its address and the
 * partnership it stands for.
 */
public class VirCompanyBean {

    public String code;
    public String errcode;
    public String errmsg;
    public List<MsgBean> msg;

    public static class MsgBean {

        public String pse_name;
        public String pse_address;
        public String partner_bus_no;
        public String cd_partner_name;
        public String cd_partner_id;
    }
}
