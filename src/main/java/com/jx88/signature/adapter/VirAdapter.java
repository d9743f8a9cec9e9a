package com.jx88.signature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx88.signature.bean.VirCompanyBean;

import java.util.List;

/**
 * The proposed partnership names: name over address.
 */
public class VirAdapter extends BaseAdapter {
    private Context context;
    private List<VirCompanyBean.MsgBean> list;

    public VirAdapter(Context context, List<VirCompanyBean.MsgBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
        }
        VirCompanyBean.MsgBean item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.pse_name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.pse_address);
        return convertView;
    }
}
