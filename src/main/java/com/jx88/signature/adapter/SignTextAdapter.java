/*
 * Shows SignTextInitBean.MsgBean projects as RecyclerView rows from item_fragsigntext1. Tapping
 * the project name does the same as tapping the to-sign layout. Both write three project values to
 * PreferenceUtil and then start ProductMenuSignActivity with the project name as the
 * "producttitle" extra. Whole-row taps go separately to the optional MyItemClickListener, which
 * each holder captures at construction.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.activity.ProductMenuSignActivity;
import com.jx88.signature.bean.SignTextInitBean;
import com.jx88.signature.utils.PreferenceUtil;

import java.util.List;

public class SignTextAdapter extends RecyclerView.Adapter<SignTextAdapter.ViewHolder>{
   private List<SignTextInitBean.MsgBean> list;
   private Context context;
   private MyItemClickListener itemClickListener;
    public SignTextAdapter(Context context, List<SignTextInitBean.MsgBean> mlist){
        this.context=context;
        this.list=mlist;

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
      /**
       * The listener is copied in when the holder is built, so a later setItemClickListener call
       * does not reach holders that already exist.
       */
      MyItemClickListener itemClickListener;
      TextView name,type,tosign;
      LinearLayout toSignLayout;
        public ViewHolder(View itemView,MyItemClickListener listener) {
            super(itemView);
            itemClickListener=listener;
            itemView.setOnClickListener(this);
            name=itemView.findViewById(R.id.tv_itemsign_name);
            type=itemView.findViewById(R.id.tv_itemsign_type);
            tosign=itemView.findViewById(R.id.tv_itemsign_tosign);
            toSignLayout=itemView.findViewById(R.id.ll_item_tosign);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener!=null){
                itemClickListener.onItemClick(v,getPosition());
            }
        }
    }

    public interface MyItemClickListener{
        void onItemClick(View v, int position);
    }

    /**
     * Affects only holders created after this call; set it before the RecyclerView first lays out
     * rows.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener){
        this.itemClickListener=myItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
     // Only the name is bound from data; the type and tosign views keep whatever the layout
     // provides.
     holder.name.setText(list.get(position).project_name);
     //设置去签署的监听
        holder.toSignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ProductMenuSignActivity.class);
                intent.putExtra("producttitle", list.get(position).project_name);
                // The keys map as written: "project_no" receives project_id, "project_name"
                // receives project_name and "project_id" receives type_id. The name listener below
                // repeats these writes and must keep the same mapping. All three are written
                // before startActivity.
                PreferenceUtil.commitString("project_no",list.get(position).project_id);
                PreferenceUtil.commitString("project_name",list.get(position).project_name);
                PreferenceUtil.commitString("project_id",list.get(position).type_id);
                context.startActivity(intent);
            }
        });
        //设置名称点击显示签署列表
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Duplicates the to-sign action so the name text works as a second way into the
                // same screen with the same stored values.
                Intent intent=new Intent(context, ProductMenuSignActivity.class);
                intent.putExtra("producttitle", list.get(position).project_name);
                PreferenceUtil.commitString("project_no",list.get(position).project_id);
                PreferenceUtil.commitString("project_name",list.get(position).project_name);
                PreferenceUtil.commitString("project_id",list.get(position).type_id);
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent and receives the listener stored at this moment.
        View itemView= View.inflate(context,R.layout.item_fragsigntext1,null);
        return new ViewHolder(itemView,itemClickListener);
    }
}
