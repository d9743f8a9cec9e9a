package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.MyDqBean;

import java.util.List;

/** The contracts handed to this salesman: customer, record number and whether it is signed. */
public class MyDqAdapter extends RecyclerView.Adapter<MyDqAdapter.myholder> {
    private List<MyDqBean.MsgBean> list;
    private Context context;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener myItemLongClickListener;

    public MyDqAdapter(Context context, List<MyDqBean.MsgBean> mlist) {
        this.context = context;
        this.list = mlist;
    }

    class myholder extends RecyclerView.ViewHolder {
        TextView name, num, state;

        myholder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_name);
            num = itemView.findViewById(R.id.tv_item_num);
            state = itemView.findViewById(R.id.tv_item_state1);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final myholder holder, int position) {
        MyDqBean.MsgBean item = list.get(position);
        holder.name.setText(item.cus_name);
        holder.num.setText(item.con_record_no);
        holder.state.setText(TextUtils.isEmpty(item.contract) ? "待签署" : "已签署: " + item.contract);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (myItemLongClickListener != null) {
                myItemLongClickListener.onItemlognClick(v, holder.getLayoutPosition());
            }
            return true;
        });
    }

    @NonNull
    @Override
    public myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new myholder(LayoutInflater.from(context).inflate(R.layout.item_mydq, parent, false));
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        this.myItemLongClickListener = itemLongClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface MyItemLongClickListener {
        void onItemlognClick(View v, int position);
    }
}
