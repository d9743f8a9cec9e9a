package com.jx88.signature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx88.signature.bean.SHKFBean;

import java.util.List;

/**
 * The service companies that review a sub-company's contracts, one name a row.
 */
public class MySHKFAdapter extends BaseAdapter {
    private Context context;
    private List<SHKFBean.ResultBean> list;

    public MySHKFAdapter(Context context, List<SHKFBean.ResultBean> list) {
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
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        SHKFBean.ResultBean item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.cd_company_name);
        return convertView;
    }
}
