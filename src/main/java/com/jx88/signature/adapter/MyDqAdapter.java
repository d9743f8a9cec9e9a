package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jx88.signature.R;
import com.jx88.signature.bean.MyDqBean;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/** The contracts handed to this salesman: customer, record number and whether it is signed. */
public class MyDqAdapter extends RowsAdapter<MyDqBean.MsgBean> {
    private MyItemLongClickListener myItemLongClickListener;

    public MyDqAdapter(Context context, List<MyDqBean.MsgBean> mlist) {
        super(context, mlist, R.layout.item_mydq);
    }

    public void setItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        this.myItemLongClickListener = itemLongClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Holder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnLongClickListener(v -> {
            if (myItemLongClickListener != null) {
                myItemLongClickListener.onItemlognClick(v, holder.getLayoutPosition());
            }
            return true;
        });
        return holder;
    }

    @Override
    protected void convert(ViewHolder viewHolder, MyDqBean.MsgBean item, int position) {
        viewHolder.setText(R.id.tv_item_name, item.cus_name);
        viewHolder.setText(R.id.tv_item_num, item.con_record_no);
        viewHolder.setText(R.id.tv_item_state1, TextUtils.isEmpty(item.contract) ? "待签署" : "已签署: " + item.contract);
    }

    public interface MyItemLongClickListener {
        void onItemlognClick(View v, int position);
    }
}
