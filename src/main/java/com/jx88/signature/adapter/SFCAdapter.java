package com.jx88.signature.adapter;

import android.content.Context;

import com.jx88.signature.bean.FastInitBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The quick-sign customers: name over phone.
 */
public class SFCAdapter extends CommonAdapter<FastInitBean.ResultBean> {
    public SFCAdapter(Context context, List<FastInitBean.ResultBean> list) {
        super(context, android.R.layout.simple_list_item_2, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, FastInitBean.ResultBean item, int position) {
        viewHolder.setText(android.R.id.text1, item.cus_name);
        viewHolder.setText(android.R.id.text2, item.cus_telephone);
    }
}
