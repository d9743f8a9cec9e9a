/*
 * Holds one customer's form under result beside code and errmsg. It has identity, contact,
 * emergency-contact and personal fields as Strings, the option lists that idcard_type and
 * education index into, the hobby choices and the customer's bank cards.
 */
package com.jx88.signature.bean;

import java.util.List;

public class AddCusCBean {

    public String code;
    public String errmsg;
    public ResultBean result;

    public static class ResultBean {

        public String cus_name;
        public String cus_telephone;
        /** Index into idcard_types. */
        public String idcard_type;
        public List<String> idcard_types;
        public String cus_idcard;
        public String idcard_address;
        public String idcard_front;
        public String idcard_back;
        public String cus_area;
        public String cus_address;
        public String emergency_name;
        public String emergency_ID_type;
        public String emergency_ID;
        /** "1" 男, "2" 女. */
        public String sex;
        public String birthday;
        public String age;
        public String wechat;
        public String qq;
        public String email;
        /** Index into educations. */
        public String education;
        public List<String> educations;
        public String speciality;
        /** The chosen hobbies' ho_id values, comma separated. */
        public String hobby;
        /**
         * Reuses InistListBean's nested hobby type, so this answer and that one share one shape
         * for a hobby entry.
         */
        public List<InistListBean.ResultBean.HobbyBean> hobbys;
        /**
         * Each card is a BankBean, whose fields start as empty strings rather than null.
         */
        public List<BankBean> bank;
    }
}
