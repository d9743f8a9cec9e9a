package com.jx88.signature.adapter;

import android.content.Context;

import com.jx88.signature.bean.SHKFBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The service companies that review a sub-company's contracts, one name a row.
 */
public class MySHKFAdapter extends CommonAdapter<SHKFBean.ResultBean> {
    public MySHKFAdapter(Context context, List<SHKFBean.ResultBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SHKFBean.ResultBean item, int position) {
        viewHolder.setText(android.R.id.text1, item.cd_company_name);
    }
}
