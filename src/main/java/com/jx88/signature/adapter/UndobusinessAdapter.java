package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.UndoBusinessBean;

import java.util.List;

/**
 * The unfinished entrust and termination records as rows of item_undobusiness: the customer, the
 * document and what it waits for (by state: "1" entrust letter to sign, "2" termination to fill in,
 * else termination to sign). A tap and a long press go to the listeners. The list is kept by
 * reference.
 */
public class UndobusinessAdapter extends RecyclerView.Adapter<UndobusinessAdapter.Holder> {
    private final Context context;
    private final List<UndoBusinessBean.MsgBean> list;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    public UndobusinessAdapter(Context context, List<UndoBusinessBean.MsgBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_undobusiness, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UndoBusinessBean.MsgBean item = list.get(position);
        holder.name.setText(item.ent_name);
        holder.number.setText("客户编号:" + item.ent_number);
        if ("1".equals(item.state)) {
            holder.state.setText("委托付款函 · 待客户签字");
        } else if ("2".equals(item.state)) {
            holder.state.setText("委托付款函已签字 · 待填写提前终止申请");
        } else {
            holder.state.setText("提前终止申请 · 待客户签字");
        }
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final TextView name, number, state;

        Holder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            name = itemView.findViewById(R.id.tv_undo_name);
            number = itemView.findViewById(R.id.tv_undo_number);
            state = itemView.findViewById(R.id.tv_undo_state);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mItemLongClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemLongClickListener.onItemLongClick(v, getAdapterPosition());
                return true;
            }
            return false;
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface MyItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
