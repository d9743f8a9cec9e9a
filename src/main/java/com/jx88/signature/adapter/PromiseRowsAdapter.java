package com.jx88.signature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx88.signature.R;

import java.util.List;

/**
 * The customers of a promise letter (ProAdaper, PromiseAdaper): one numbered row of name and phone
 * each, with a delete button while more than one is left. The list is the caller's own.
 */
public abstract class PromiseRowsAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;

    protected PromiseRowsAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The customer's name. */
    protected abstract String name(T item);

    /** The customer's phone. */
    protected abstract String phone(T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sendpro, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_id)).setText("客户信息 (" + (i + 1) + " )");
        ((TextView) convertView.findViewById(R.id.et_name)).setText(name(list.get(i)));
        ((TextView) convertView.findViewById(R.id.et_tell)).setText(phone(list.get(i)));
        View deleteButton = convertView.findViewById(R.id.btn_delete);
        deleteButton.setVisibility(list.size() < 2 ? View.GONE : View.VISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(i);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
