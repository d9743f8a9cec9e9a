/*
 * Holds msg with one personal_info record (name, telephone, sex) and a msg_tmp list of templates.
 * Each template has a name, a date, its text in stmp_tmp and two flags. Unlike DxkhBean, it has no
 * errcode field.
 */
package com.jx88.signature.bean;

import java.util.List;

public class EditDxkhBean {

    public String code;
    public String errmsg;
    public MsgBean msg;

    public static class MsgBean {

        public PersonalInfoBean personal_info;
        public List<MsgTmpBean> msg_tmp;

        public static class PersonalInfoBean {

            public String scr_rlssp_cus_name;
            public String scr_rlssp_cus_tel;
            /** "1" 男, "2" 女, "0" unknown. */
            public String scr_rlssp_cus_sex;
        }

        public static class MsgTmpBean {

            public String stmp_name;
            public String stmp_date;
            public String stmp_tmp;
            /** "1": the sending date is fixed. */
            public String stmp_state;
            /** "1": this template is switched on for the customer. */
            public String check;
        }
    }
}
