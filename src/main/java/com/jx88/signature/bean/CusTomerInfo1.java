package com.jx88.signature.bean;

/** One customer of the agreements (GeneralAgree / LimitAgree), sent as a JSON list in customer_info. */
public class CusTomerInfo1 {
    public String cus_name;
    public String cus_id_name;
    public String cus_id_card;
    public String cus_address;
    public String cus_phone;
}
