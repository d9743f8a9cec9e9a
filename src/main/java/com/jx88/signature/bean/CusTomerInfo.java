package com.jx88.signature.bean;

/**
 * One customer of the rights confirmation (PowerSureActivity), sent as a JSON list in
 * customer_info: con_money is the subscribed amount, cus_money the amount paid.
 */
public class CusTomerInfo {
    public String cus_name;
    public String cus_phone;
    public String cus_idcard;
    public String cus_address;
    public String cus_money;
    public String con_money;
}
