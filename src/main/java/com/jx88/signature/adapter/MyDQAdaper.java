package com.jx88.signature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.DQSelaBean;

import java.util.List;

/** One line per salesman a contract can be handed over to: name and number. */
public class MyDQAdaper extends BaseAdapter {
    private Context context;
    private List<DQSelaBean.ResultBean> list;

    public MyDQAdaper(Context context, List<DQSelaBean.ResultBean> list) {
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
            convertView = View.inflate(context, R.layout.item_searchview, null);
        }
        ((TextView) convertView).setText(list.get(position).saleman_name + "  " + list.get(position).saleman_no);
        return convertView;
    }
}
