/*
 * Shows one customer name per row; convert casts the row view itself to a TextView, so
 * item_searchview's root has to be a TextView.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.DxkhBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/** The customers whose SMS templates can be set: one name a row. */
public class DzdxAdapter extends CommonAdapter<DxkhBean.MsgBean> {
    /**
     * The list is used as given, and rows follow its order.
     */
    public DzdxAdapter(Context context, List<DxkhBean.MsgBean> list) {
        super(context, R.layout.item_searchview, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, DxkhBean.MsgBean item, int position) {
        ((TextView) viewHolder.getConvertView()).setText(item.scr_rlssp_cus_name);
    }
}
