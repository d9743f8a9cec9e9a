package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jx88.signature.R;
import com.jx88.signature.bean.UndoBusinessBean;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The unfinished entrust and termination records as rows of item_undobusiness: the customer, the
 * document and what it waits for (by state: "1" entrust letter to sign, "2" termination to fill in,
 * else termination to sign). A tap and a long press go to the listeners.
 */
public class UndobusinessAdapter extends RowsAdapter<UndoBusinessBean.MsgBean> {
    private MyItemLongClickListener mItemLongClickListener;

    public UndobusinessAdapter(Context context, List<UndoBusinessBean.MsgBean> list) {
        super(context, list, R.layout.item_undobusiness);
    }

    public void setItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Holder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnLongClickListener(v -> {
            if (mItemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    protected void convert(ViewHolder viewHolder, UndoBusinessBean.MsgBean item, int position) {
        viewHolder.setText(R.id.tv_undo_name, item.ent_name);
        viewHolder.setText(R.id.tv_undo_number, "客户编号:" + item.ent_number);
        if ("1".equals(item.state)) {
            viewHolder.setText(R.id.tv_undo_state, "委托付款函 · 待客户签字");
        } else if ("2".equals(item.state)) {
            viewHolder.setText(R.id.tv_undo_state, "委托付款函已签字 · 待填写提前终止申请");
        } else {
            viewHolder.setText(R.id.tv_undo_state, "提前终止申请 · 待客户签字");
        }
    }

    public interface MyItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
