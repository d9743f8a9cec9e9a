package com.jx88.signature.bean;

/**
 * One bank card of a customer file, sent to the server as JSON in bank_info. The fields start
 * empty: a card typed in on the device has no bank_id yet, and the photo fields stay "" until a
 * picture is uploaded.
 */
public class BankBean {

    public String bank_id = "";
    public String bank_title = "";
    public String bank_no = "";
    public String bank_name = "";
    public String bank_front = "";
    public String bank_back = "";
}
