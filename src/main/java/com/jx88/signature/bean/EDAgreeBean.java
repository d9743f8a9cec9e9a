package com.jx88.signature.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import java.io.Serializable;
import java.util.List;

/**
 * An agreement (sub_type "2") as contractv2/init_con_info_class2 answers it for the edit screens.
 * The data-binding screens show it directly: viz shows the limited partnership's contribution row,
 * viz1 the row of the managing partner's representative.
 */
public class EDAgreeBean extends BaseObservable {

    public String code;
    public String msg;
    public String errcode;
    public String errmsg;
    public ResultBean result;

    /** The limited partners' contribution (partner_confusing_founds) shows for a limited partnership only. */
    @Bindable
    public int getViz() {
        return result != null && "2".equals(result.con_type) ? View.VISIBLE : View.GONE;
    }

    /** The managing partner's representative shows once the agreement names one. */
    @Bindable
    public int getViz1() {
        return result != null && result.represent_managing_partner != null
                && !result.represent_managing_partner.isEmpty() ? View.VISIBLE : View.GONE;
    }

    public static class ResultBean {

        public String con_type;
        public String partner_id;
        public String partner_name;
        public String partner_meeting_times;
        public String partner_managing_partner;
        public String partner_confusing_founds;
        public String represent_managing_partner;
        public String model_type_ab;
        public String pse_partner_status;
        public String pse_partner_name;
        public String pse_partner_address;
        public String manager_partner_type;
        public String manager_partner_code_no;
        public List<PartnerSealInfoBean> partner_seal_info;
        public List<ManagerPartnerSealInfoBean> manager_partner_seal_info;

        public static class PartnerSealInfoBean implements Serializable {

            public String title;
            public String url;
            public String seal_number;
        }

        public static class ManagerPartnerSealInfoBean implements Serializable {

            public String title;
            public String url;
            public String seal_number;
        }
    }
}
