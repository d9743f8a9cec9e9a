/*
 * Holds a customer name, a phone and two int ids.
 */
package com.jx88.signature.bean;

public class SendPpro {
    public SendPpro(String cus_name, String cus_phone, int rlssp_id, int bank_id) {

        this.cus_name = cus_name;
        this.cus_phone = cus_phone;
        this.rlssp_id = rlssp_id;
        this.bank_id = bank_id;
    }

    /**
     * getId returns the phone number, not rlssp_id or bank_id, so the phone serves as this
     * object's id.
     */
    public String getId() {
        return cus_phone;
    }

    public String getName() {
        return cus_name;
    }

    public String cus_name;
    public String cus_phone;
    public int rlssp_id;
    public int bank_id;
}
