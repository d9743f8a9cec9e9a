package com.jx88.signature.adapter;

import android.content.Context;

import com.jx88.signature.bean.FastInitBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * A customer's bank cards, one grid cell each: bank and card type over the card number.
 */
public class SBCAdaper extends CommonAdapter<FastInitBean.ResultBean.BanksBean> {
    public SBCAdaper(List<FastInitBean.ResultBean.BanksBean> list, Context context) {
        super(context, android.R.layout.simple_list_item_2, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, FastInitBean.ResultBean.BanksBean item, int position) {
        viewHolder.setText(android.R.id.text1, item.bank_name + " " + item.bank_title);
        viewHolder.setText(android.R.id.text2, item.bank_no);
    }
}
