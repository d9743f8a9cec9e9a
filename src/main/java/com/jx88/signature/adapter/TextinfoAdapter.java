/*
 * Binds InitTextInfoBean.MsgBean contract records into item_textinfo1 rows. Each bind sets the
 * customer name, a PDF-availability tag from cus_state, the allograph icon, record number, add
 * time, a signing summary and a state image. Tapping the state image opens
 * CustomerSignInfoActivity with the row's details. Row taps go to the MyItemClickListener captured
 * at holder creation. Long presses call MyItemLongClickListener as read at press time, so that
 * listener must be set before any row can be long-pressed.
 */
package com.jx88.signature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.activity.CustomerSignInfoActivity;
import com.jx88.signature.bean.InitTextInfoBean;

import java.util.List;

public class TextinfoAdapter extends RecyclerView.Adapter<TextinfoAdapter.myholder> {
    private List<InitTextInfoBean.MsgBean> list;
    private Context context;
    private MyItemClickListener mItemClickListener;
    private String myliststring;
    private MyItemLongClickListener myItemLongClickListener;
    public TextinfoAdapter(Context context, List<InitTextInfoBean.MsgBean> mlist) {
        this.context=context;
        this.list=mlist;
    }

    public class  myholder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView name,nameState,state1,addTime,num;
        ImageView  stateImage,unsignedIcon;
        private MyItemClickListener mListener;
        public myholder(@NonNull View itemView,MyItemClickListener listener) {
            super(itemView);
            this.mListener=listener;
            itemView.setOnClickListener(this);
            name=itemView.findViewById(R.id.tv_item_name);
            nameState=itemView.findViewById(R.id.tv_item_namestate);
            state1=itemView.findViewById(R.id.tv_item_state1);
            addTime=itemView.findViewById(R.id.tv_addtime);
            stateImage=itemView.findViewById(R.id.tv_item_state2);
            unsignedIcon=itemView.findViewById(R.id.iv_daiqian);
            num=itemView.findViewById(R.id.tv_item_num);
        }

        @Override
        public void onClick(View v) {
            if (mListener!=null){
                mListener.onItemClick(v,getPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final myholder holder,@SuppressLint("RecyclerView") final int position) {
        // Logs the current font scale on every bind, tagged 测试字体 (font test).
        Log.d("测试字体", "onBindViewHolder: "+holder.name.getResources().getConfiguration().fontScale);
        holder.name.setText(list.get(position).cus_name);
        // cus_state "1" gives a red tag reading 整合签署PDF:无 (no merged signing PDF), and any other
        // value, including null, gives the green 有 (present) tag. Both branches set text and
        // colour so that recycled rows are reset.
        if ("1".equals(list.get(position).cus_state)){
            holder.nameState.setText("  【整合签署PDF:无】");
            holder.nameState.setTextColor(context.getResources().getColor(R.color.red0));
        }else {
            holder.nameState.setText("  【整合签署PDF:有】");
            holder.nameState.setTextColor(context.getResources().getColor(R.color.green));
        }

        // allograph "1" shows the iv_daiqian icon, and every other value hides it with GONE so it
        // takes no space. Because both branches run, a recycled row never keeps the icon.
        if ("1".equals(list.get(position).allograph)){
            holder.unsignedIcon.setVisibility(View.VISIBLE);
        }else {
            holder.unsignedIcon.setVisibility(View.GONE);
        }
        holder.num.setText(list.get(position).con_record_no);
        holder.addTime.setText(list.get(position).addtime);
        // An empty contract shows only the pending text with the signing date; otherwise the
        // contract text is appended. contract must not be null here.
        if (list.get(position).contract.isEmpty()){
            holder.state1.setText("待签署 (签署日期 "+list.get(position).signaturetime+")");
        }else {
            holder.state1.setText("已签署 (签署日期 "+list.get(position).signaturetime+"): "+list.get(position).contract);

        }
        //设置图片显示
        holder.stateImage.setEnabled(true);
        // The setEnabled(true) just above undoes a disable left by the error branch on a recycled
        // view. state "0", "1" and "2" then pick qs_1, qs_2 and qs_3.
        if ("0".equals(list.get(position).state)){
            holder.stateImage.setImageResource(R.mipmap.qs_1);
        }else if ("1".equals(list.get(position).state)){
            holder.stateImage.setImageResource(R.mipmap.qs_2);
        }else if ("2".equals(list.get(position).state)){
            holder.stateImage.setImageResource(R.mipmap.qs_3);
        }else {
            // Unknown or null states show ic_error and disable the image. A disabled view does not
            // deliver clicks, so the listener attached below does nothing for these rows.
            holder.stateImage.setEnabled(false);
            holder.stateImage.setImageResource(R.mipmap.ic_error);
        }

        // The listener is replaced on every bind and reads the list at the position captured for
        // this bind.
        holder.stateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CustomerSignInfoActivity.class)
                        .putExtra("con_type",list.get(position).con_type)
                        .putExtra("cus_phone",list.get(position).cus_phone)
                        .putExtra("contract_on",list.get(position).con_record_no)
                        .putExtra("titlename",list.get(position).cus_name)
                        .putExtra("pdf_url",list.get(position).pdf));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // getLayoutPosition gives the holder's current place in the layout at press time
                // rather than the position captured when it was bound.
                int layoutPosition = holder.getLayoutPosition();
                // The long-click listener is read only now, not at holder creation, so it must be
                // non-null by the first long press.
                myItemLongClickListener.onItemlognClick(holder.itemView,layoutPosition);
                // Returning true marks the long press as handled, so no click follows it.
                return true;
            }
        });

    }

    @NonNull
    @Override
    public myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder stores the click listener current at this call; later setItemClickListener
        // calls do not update it.
        return new myholder(LayoutInflater.from(context).inflate(R.layout.item_textinfo1,parent,false),mItemClickListener);
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener=itemClickListener;
    }
    /**
     * Unlike the click listener, this one is read on each long press, so setting it at any time
     * before the first long press is enough.
     */
    public void setItemLongClickListener(MyItemLongClickListener itemLongClickListener){
        this.myItemLongClickListener=itemLongClickListener;
    }

    public interface MyItemClickListener{
        void onItemClick(View v, int position);
    }
    public interface MyItemLongClickListener{
        void onItemlognClick(View v, int position);
    }
}
