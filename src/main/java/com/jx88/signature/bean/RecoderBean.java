/*
 * Holds a status response whose msg pairs an is_next string with a result list of ResultBean
 * customer records. ResultBean implements Parcelable with ten string fields: writeToParcel emits
 * them in a fixed order, and CREATOR builds a new record by reading them back in exactly that
 * order. The fields are declared in alphabetical order, which differs from the parcel order; only
 * the two methods set the parcel order.
 */
package com.jx88.signature.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecoderBean {

    public String code;
    public MsgBean msg;
    public String errmsg;
    public String errcode;

    public static class MsgBean {

        public String is_next;
        public List<ResultBean> result;

        public static class ResultBean implements Parcelable{
            /**
             * The ten reads mirror writeToParcel. For example, voucher is ninth and
             * cus_info_type_1_attac tenth on both sides, and any mismatch shifts later strings
             * into the wrong fields.
             */
            public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel source) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.cus_info_id = source.readString();
                    resultBean.cus_name = source.readString();
                    resultBean.cus_number = source.readString();
                    resultBean.cus_tel = source.readString();
                    resultBean.cus_age_limit = source.readString();
                    resultBean.cus_amount_pay = source.readString();
                    resultBean.cus_real_payment = source.readString();
                    resultBean.cus_info_curr_status = source.readString();
                    resultBean.voucher = source.readString();
                    resultBean.cus_info_type_1_attac = source.readString();
                    return resultBean;
                }

                @Override
                public ResultBean[] newArray(int size) {
                    // newArray only allocates the array, and its elements start null.
                    return new ResultBean[size];
                }
            };

            public String cus_age_limit;
            public String cus_amount_pay;
            public String cus_info_curr_status;
            public String cus_info_id;
            public String cus_info_type_1_attac;
            public String cus_name;
            public String cus_number;
            public String cus_real_payment;
            public String cus_tel;
            public String voucher;


            @Override
            public int describeContents() {
                // No file descriptors are written, so the contents mask is 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(cus_info_id);
                dest.writeString(cus_name);
                dest.writeString(cus_number);
                dest.writeString(cus_tel);
                dest.writeString(cus_age_limit);
                dest.writeString(cus_amount_pay);
                dest.writeString(cus_real_payment);
                dest.writeString(cus_info_curr_status);
                // The first eight writes follow the same order as RecodeBean.MsgBean's layout, and
                // voucher and cus_info_type_1_attac extend it with two more strings.
                dest.writeString(voucher);
                dest.writeString(cus_info_type_1_attac);
            }
        }
    }
}
