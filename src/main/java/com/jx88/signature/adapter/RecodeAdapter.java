package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.RecoderBean;

import java.util.List;

/**
 * The customer-entry records as rows of item_recode: name, customer number, phone, amounts and the
 * record's state as the server words it. The list is kept by reference: a caller that changes it
 * notifies the adapter.
 */
public class RecodeAdapter extends RecyclerView.Adapter<RecodeAdapter.Holder> {
    private final Context context;
    private final List<RecoderBean.MsgBean.ResultBean> list;
    private MyItemClickListener mItemClickListener;

    public RecodeAdapter(Context context, List<RecoderBean.MsgBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecoderBean.MsgBean.ResultBean record = list.get(position);
        holder.name.setText(record.cus_name);
        holder.number.setText("客户编号:" + record.cus_number);
        holder.tel.setText("电话:" + record.cus_tel);
        holder.money.setText("认缴:" + record.cus_amount_pay + "  实缴:" + record.cus_real_payment);
        holder.state.setText(record.cus_info_curr_status);
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name, number, tel, money, state;

        Holder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            name = itemView.findViewById(R.id.tv_recode_name);
            number = itemView.findViewById(R.id.tv_recode_number);
            tel = itemView.findViewById(R.id.tv_recode_tel);
            money = itemView.findViewById(R.id.tv_recode_money);
            state = itemView.findViewById(R.id.tv_recode_state);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
