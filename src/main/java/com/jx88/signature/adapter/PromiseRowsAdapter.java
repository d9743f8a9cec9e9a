package com.jx88.signature.adapter;

import android.content.Context;
import android.view.View;

import com.jx88.signature.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The customers of a promise letter (ProAdaper, PromiseAdaper): one numbered row of name and phone
 * each, with a delete button while more than one is left. The list is the caller's own.
 */
public abstract class PromiseRowsAdapter<T> extends CommonAdapter<T> {

    protected PromiseRowsAdapter(Context context, List<T> list) {
        super(context, R.layout.item_sendpro, list);
    }

    /** The customer's name. */
    protected abstract String name(T item);

    /** The customer's phone. */
    protected abstract String phone(T item);

    @Override
    protected void convert(ViewHolder viewHolder, T item, final int position) {
        viewHolder.setText(R.id.tv_item_id, "客户信息 (" + (position + 1) + " )");
        viewHolder.setText(R.id.et_name, name(item));
        viewHolder.setText(R.id.et_tell, phone(item));
        View deleteButton = viewHolder.getView(R.id.btn_delete);
        deleteButton.setVisibility(mDatas.size() < 2 ? View.GONE : View.VISIBLE);
        deleteButton.setOnClickListener(v -> {
            mDatas.remove(position);
            notifyDataSetChanged();
        });
    }
}
