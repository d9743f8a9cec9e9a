package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.ModifyInitBean;

import java.util.List;

/**
 * The finished contracts (ModifyActivity) in item_textinfo: the customer, the project, how far the
 * signing is and the contract's date; a tap goes to the listener.
 */
public class ModifyAdapter extends RecyclerView.Adapter<ModifyAdapter.myholder> {
    private static final String[] SIGN_STATUS = {"未签署", "部分签署", "已签署"};
    private List<ModifyInitBean.ResultBean> list;
    private Context context;
    private MyItemClickListener mItemClickListener;

    public ModifyAdapter(Context context, List<ModifyInitBean.ResultBean> mlist) {
        this.context = context;
        this.list = mlist;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull myholder holder, int position) {
        ModifyInitBean.ResultBean item = list.get(position);
        holder.name.setText("客户名字:" + item.cus_name + "  " + item.cus_phone);
        holder.num.setText(item.project_name);
        int status = "1".equals(item.sign_status) ? 1 : "2".equals(item.sign_status) ? 2 : 0;
        holder.state2.setText(SIGN_STATUS[status]);
        holder.state1.setText("1".equals(item.con_type) ? "普通合伙" : "有限合伙");
        holder.addtime.setText(item.sign_date);
    }

    @NonNull
    @Override
    public myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new myholder(LayoutInflater.from(context).inflate(R.layout.item_textinfo, parent, false));
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    class myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView state1, state2, name, num, addtime;

        myholder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            name = itemView.findViewById(R.id.tv_itemcom_name);
            state1 = itemView.findViewById(R.id.tv_itemcom_state1);
            state2 = itemView.findViewById(R.id.tv_itemcom_state2);
            num = itemView.findViewById(R.id.tv_itemcom_num);
            addtime = itemView.findViewById(R.id.tv_addtime);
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
