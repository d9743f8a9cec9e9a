package com.jx88.signature.bean;

import java.util.List;

/**
 * Interf/customer_detail.html: one entry record, its three pictures (cus_enclosure), the entrust and
 * termination PDFs of an old customer, and the audit steps (cus_step, beside msg).
 */
public class CustomerInfoInitBean {
    public String code;
    public String errcode;
    public String errmsg;
    public MsgBean msg;
    public List<CusStepBean> cus_step;

    public static class MsgBean {
        public String cus_number;
        public String cus_partnership;
        public String cus_age_limit;
        public String cus_name;
        public String cus_idcard;
        public String cus_fund_account;
        public String cus_bank_card;
        public String cus_open_bank;
        public String cus_tel;
        public String cus_address;
        public String cus_amount_pay;
        public String cus_real_payment;
        public String company_name;
        public String msg_telphone;
        public List<String> cus_enclosure;
        public String cus_entrusted_pay_path;
        public String cus_terminate_contract_path;
    }

    /** cus_step_status: "-1" waiting, "0" refused, "1" passed; cus_step_addtime in Unix seconds, "0" for none. */
    public static class CusStepBean {
        public String cus_step_operator_name;
        public String cus_step_status;
        public String cus_step_reason;
        public String cus_step_addtime;
    }
}
