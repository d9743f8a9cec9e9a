/*
 * Holds a status response with a list of MsgBean customer records that implement Android's
 * Parcelable, so each record can be flattened into a Parcel. writeToParcel writes the eight
 * strings in a fixed order, and CREATOR reads them back in that same order into a fresh MsgBean.
 */
package com.jx88.signature.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecodeBean {

    public String code;
    public String errmsg;
    public String errcode;
    public List<MsgBean> msg;

    public static class MsgBean implements Parcelable{
        /**
         * The reads must match writeToParcel field for field. Swapping two reads, or adding a
         * field on only one side, silently shifts every later value into the wrong field.
         */
        public static final Parcelable.Creator<MsgBean> CREATOR = new Parcelable.Creator<MsgBean>() {
            @Override
            public MsgBean createFromParcel(Parcel source) {
                MsgBean msgBean = new MsgBean();
                msgBean.cus_info_id = source.readString();
                msgBean.cus_name = source.readString();
                msgBean.cus_number = source.readString();
                msgBean.cus_tel = source.readString();
                msgBean.cus_age_limit = source.readString();
                msgBean.cus_amount_pay = source.readString();
                msgBean.cus_real_payment = source.readString();
                msgBean.cus_info_curr_status = source.readString();
                return msgBean;
            }

            @Override
            public MsgBean[] newArray(int size) {
                return new MsgBean[size];
            }
        };

        public String cus_info_id;
        public String cus_name;
        public String cus_number;
        public String cus_tel;
        public String cus_age_limit;
        public String cus_amount_pay;
        public String cus_real_payment;
        public String cus_info_curr_status;


        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes defines the parcel layout.
            dest.writeString(cus_info_id);
            dest.writeString(cus_name);
            dest.writeString(cus_number);
            dest.writeString(cus_tel);
            dest.writeString(cus_age_limit);
            dest.writeString(cus_amount_pay);
            dest.writeString(cus_real_payment);
            dest.writeString(cus_info_curr_status);
        }
    }
}
