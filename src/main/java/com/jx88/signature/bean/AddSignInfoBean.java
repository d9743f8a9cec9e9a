package com.jx88.signature.bean;

import java.util.List;

/**
 * Interf/seal.html: the seals of a partnership (partner_bus_no) or of a managing company
 * (in_company_bus_no), the company's name and registration number.
 */
public class AddSignInfoBean {

    public String code;
    public String errcode;
    public String errmsg;
    public String name;
    public String registration_number;
    public List<MsgBean> msg;
}
