package com.jx88.signature.adapter;

import android.content.Context;

import com.jx88.signature.bean.VirCompanyBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The proposed partnership names: name over address.
 */
public class VirAdapter extends CommonAdapter<VirCompanyBean.MsgBean> {
    public VirAdapter(Context context, List<VirCompanyBean.MsgBean> list) {
        super(context, android.R.layout.simple_list_item_2, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, VirCompanyBean.MsgBean item, int position) {
        viewHolder.setText(android.R.id.text1, item.pse_name);
        viewHolder.setText(android.R.id.text2, item.pse_address);
    }
}
