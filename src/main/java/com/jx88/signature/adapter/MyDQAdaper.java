package com.jx88.signature.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.DQSelaBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/** One line per salesman a contract can be handed over to: name and number. */
public class MyDQAdaper extends CommonAdapter<DQSelaBean.ResultBean> {
    public MyDQAdaper(Context context, List<DQSelaBean.ResultBean> list) {
        super(context, R.layout.item_searchview, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, DQSelaBean.ResultBean item, int position) {
        ((TextView) viewHolder.getConvertView()).setText(item.saleman_name + "  " + item.saleman_no);
    }
}
