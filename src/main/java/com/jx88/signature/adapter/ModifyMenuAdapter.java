package com.jx88.signature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.SelectMenuBean;

import java.util.List;

/**
 * The finished-contract search's project filter: one project a row, the chosen one marked.
 */
public class ModifyMenuAdapter extends BaseAdapter {
    private Context context;
    private List<SelectMenuBean> list;

    public ModifyMenuAdapter(Context context, List<SelectMenuBean> list) {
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
            convertView = View.inflate(context, R.layout.item_modifymenu, null);
        }
        SelectMenuBean item = list.get(position);
        CheckedTextView name = (CheckedTextView) convertView.findViewById(R.id.tv_menu_name);
        name.setText(item.projectname);
        name.setChecked(item.ischeck);
        return convertView;
    }
}
