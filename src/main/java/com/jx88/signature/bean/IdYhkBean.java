/*
 * Holds a status header (code, msg, errmsg, errcode) and one ResultBean made only of string
 * fields.
 */
package com.jx88.signature.bean;

public class IdYhkBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public ResultBean result;

    /**
     * The fields come in pairs: each p_l_ value has a matching _exist string, and the new_p_l_
     * group repeats the same four items with their own _exist companions. All of them are strings,
     * so callers must compare text, not booleans.
     */
    public static class ResultBean {

        public String is_lock;
        public String p_l_id_card_front;
        public String p_l_id_card_back;
        public String p_l_bank_account_front;
        public String p_l_bank_account_back;
        public String p_l_id_card_front_exist;
        public String p_l_id_card_back_exist;
        public String p_l_bank_account_front_exist;
        public String p_l_bank_account_back_exist;
        public String new_p_l_id_card_front;
        public String new_p_l_id_card_back;
        public String new_p_l_bank_account_front;
        public String new_p_l_bank_account_back;
        public String new_p_l_id_card_front_exist;
        public String new_p_l_id_card_back_exist;
        public String new_p_l_bank_account_front_exist;
        public String new_p_l_bank_account_back_exist;
    }
}
