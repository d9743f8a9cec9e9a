package com.jx88.signature.adapter;

import android.content.Context;
import android.widget.CheckedTextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.SelectMenuBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The finished-contract search's project filter: one project a row, the chosen one marked.
 */
public class ModifyMenuAdapter extends CommonAdapter<SelectMenuBean> {
    public ModifyMenuAdapter(Context context, List<SelectMenuBean> list) {
        super(context, R.layout.item_modifymenu, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SelectMenuBean item, int position) {
        CheckedTextView name = viewHolder.getView(R.id.tv_menu_name);
        name.setText(item.projectname);
        name.setChecked(item.ischeck);
    }
}
