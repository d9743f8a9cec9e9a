package com.jx88.signature.adapter;

import android.content.Context;

import com.jx88.signature.R;
import com.jx88.signature.bean.RecoderBean;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The customer-entry records as rows of item_recode: name, customer number, phone, amounts and the
 * record's state as the server words it.
 */
public class RecodeAdapter extends RowsAdapter<RecoderBean.MsgBean.ResultBean> {
    public RecodeAdapter(Context context, List<RecoderBean.MsgBean.ResultBean> list) {
        super(context, list, R.layout.item_recode);
    }

    @Override
    protected void convert(ViewHolder viewHolder, RecoderBean.MsgBean.ResultBean record, int position) {
        viewHolder.setText(R.id.tv_recode_name, record.cus_name);
        viewHolder.setText(R.id.tv_recode_number, "客户编号:" + record.cus_number);
        viewHolder.setText(R.id.tv_recode_tel, "电话:" + record.cus_tel);
        viewHolder.setText(R.id.tv_recode_money, "认缴:" + record.cus_amount_pay + "  实缴:" + record.cus_real_payment);
        viewHolder.setText(R.id.tv_recode_state, record.cus_info_curr_status);
    }
}
