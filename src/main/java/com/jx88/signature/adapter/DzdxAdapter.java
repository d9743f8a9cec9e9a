package com.jx88.signature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.DxkhBean;

import java.util.List;

/** The customers whose SMS templates can be set: one name a row. */
public class DzdxAdapter extends BaseAdapter {

    private Context context;
    private List<DxkhBean.MsgBean> list;

    public DzdxAdapter(Context context, List<DxkhBean.MsgBean> list) {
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
        TextView name = (TextView) (convertView == null ? View.inflate(context, R.layout.item_searchview, null) : convertView);
        name.setText(list.get(position).scr_rlssp_cus_name);
        return name;
    }
}
