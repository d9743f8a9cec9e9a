/*
 * Binds SupplyInfoBean.ResultBean records into RecyclerView rows inflated from item_textinfo. Each
 * row shows the customer name, uniq_key, repair text and completed text. Row taps go through
 * myholder to the MyItemClickListener held when onCreateViewHolder ran. setItemClickListener must
 * therefore be called before the RecyclerView creates rows.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.SupplyInfoBean;

import java.util.List;

public class SupplyTextinfoAdapter extends RecyclerView.Adapter<SupplyTextinfoAdapter.myholder> {
    private List<SupplyInfoBean.ResultBean> list;
    private Context context;
    private MyItemClickListener mItemClickListener;

    public SupplyTextinfoAdapter(Context context, List<SupplyInfoBean.ResultBean> mlist) {
        this.context=context;
        this.list=mlist;
    }


    @Override
    public int getItemCount() {
        // The count follows the constructor's list reference; changes to that list need an adapter
        // notification.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull myholder holder, int position) {
        // The name is prefixed with 客户名字: (customer name), the same label SearchTextInfoAdapter
        // uses for this layout.
        holder.name.setText("客户名字:"+list.get(position).cus_name);
        holder.num.setText(list.get(position).uniq_key);
        holder.state2.setText(list.get(position).repair_arr);
        holder.state2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // complete_arr follows the 已完成: (completed) label, matching the text SearchAdapter builds
        // for its rows.
        holder.state1.setText("已完成: "+list.get(position).complete_arr);
    }

    @NonNull
    @Override
    public myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which then attaches the view itself.
        return new myholder(LayoutInflater.from(context).inflate(R.layout.item_textinfo,parent,false),mItemClickListener);
    }
    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener=itemClickListener;
    }
    class myholder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView state1,state2,name,num;
        private MyItemClickListener mListener;
        public myholder(@NonNull View itemView,MyItemClickListener listener) {
            super(itemView);
            this.mListener=listener;
            itemView.setOnClickListener(this);
            name=itemView.findViewById(R.id.tv_itemcom_name);
            state1=itemView.findViewById(R.id.tv_itemcom_state1);
            state2=itemView.findViewById(R.id.tv_itemcom_state2);
            num=itemView.findViewById(R.id.tv_itemcom_num);
        }

        @Override
        public void onClick(View v) {
            // A null listener means none was set before this holder was built, so the row tap is
            // ignored.
            if (mListener!=null){
                mListener.onItemClick(v,getPosition());
            }
        }
    }


    public interface MyItemClickListener{
        void onItemClick(View v, int position);
    }
}
