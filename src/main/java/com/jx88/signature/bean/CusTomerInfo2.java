package com.jx88.signature.bean;

/** One customer of the resolutions (GeneralResult / LimitResult), sent as a JSON list in customer_data. */
public class CusTomerInfo2 {
    public String customer_name;
    public String customer_tel_phone;
    public String customer_certificate_id;
    public String customer_account;
    public String customer_account_bank;
}
