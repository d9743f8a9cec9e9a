package com.jx88.signature.bean;

import java.io.Serializable;

/**
 * One customer of a sign flow, as the submits send it (customer_info, a JSON list) and the answers
 * hand it back: its field names are the wire format. contract_no names the customer's contract;
 * the document screens fill in the rest.
 */
public class CustomerInfoBean implements Serializable {

    public String cus_name;
    public String cus_phone;
    public String cus_id_name;
    public String cus_id_card;
    public String cus_address;
    public String cus_account;
    public String cus_account_bank;
    public String cus_account_name;
    public String cus_money;
    public String con_money;
    public String contract_no;
    public String sign_date;
    public String emergency_name;
    public String emergency_ID_type;
    public String emergency_ID;
}
