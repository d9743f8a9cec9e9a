package com.jx88.signature.bean;

/** A customer of an edited promise letter, sent in customer_info with its contract's uniq_key. */
public class EDSendPpro {
    public EDSendPpro(String cus_name, String cus_phone, String uniq_key) {
        this.cus_name = cus_name;
        this.cus_phone = cus_phone;
        this.uniq_key = uniq_key;
    }

    public String cus_name;
    public String cus_phone;
    public String uniq_key;
}
