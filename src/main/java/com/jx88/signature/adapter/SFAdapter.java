/*
 * Binds SFListBean.MsgBean records into RecyclerView rows from item_sf, each showing the contract
 * number after a "协议编号:" label and the add time as formatted by DateUtils.timedate.
 * onCreateViewHolder passes each new myholder whatever listener is stored at that moment.
 * setItemClickListener must therefore be called before the RecyclerView builds rows, because
 * holders created earlier keep a null listener. A tap on a whole row reaches MyItemClickListener
 * with the holder's position.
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
import com.jx88.signature.bean.SFListBean;
import com.jx88.signature.utils.DateUtils;

import java.util.List;

public class SFAdapter extends RecyclerView.Adapter<SFAdapter.myholder>{

    private List<SFListBean.MsgBean> list;
    private Context context;
    private MyItemClickListener mItemClickListener;
    public SFAdapter(Context context,List<SFListBean.MsgBean> mlist){
        this.context=context;
        this.list=mlist;
    }

    @Override
    public int getItemCount() {
        // The count reads the same list reference passed to the constructor, so the caller must
        // notify the adapter after changing that list.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull myholder holder, int position) {
        holder.contract_no.setText("协议编号:"+list.get(position).cd_contract_no);
        holder.time.setText(DateUtils.timedate(list.get(position).cd_addtime));
    }

    @NonNull
    @Override
    public myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new myholder(LayoutInflater.from(context).inflate(R.layout.item_sf,viewGroup,false),mItemClickListener);
    }
    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener=itemClickListener;
    }


    class myholder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView contract_no,time;
        private MyItemClickListener mListener;
        public myholder(@NonNull View itemView,MyItemClickListener listener) {
            super(itemView);
            mListener=listener;
            // The whole row becomes clickable and routes taps to onClick below, not to the
            // individual TextViews.
            itemView.setOnClickListener(this);
            contract_no=itemView.findViewById(R.id.tv_sfno);
            time=itemView.findViewById(R.id.tv_sftime);
        }

        @Override
        public void onClick(View v) {
            // The listener is null when setItemClickListener had not been called before this
            // holder was created; the tap is then dropped.
            if (mListener!=null){
                mListener.onItemClick(v,getPosition());
            }
        }
    }


    public interface MyItemClickListener{
         void onItemClick(View v, int position);
    }
}
