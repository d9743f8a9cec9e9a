/*
 * Feeds SearchBean.ResultBean rows to a BaseAdapter list. item_mysearch is inflated only when no
 * recycled view is offered, and its five TextViews are cached in a ViewHolder stored as the view's
 * tag. Every getView call sets all five views from the row at index i, so recycled views never
 * keep a previous row's text.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
  private List<SearchBean.ResultBean>mlist;
  Context context;
    public SearchAdapter(List<SearchBean.ResultBean> mlist,Context context){
        this.mlist=mlist;
        this.context=context;
    }
    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context,R.layout.item_mysearch,null);
            holder.name=convertView.findViewById(R.id.tv_itemcom_name);
            holder.state1=convertView.findViewById(R.id.tv_itemcom_state1);
            holder.state2=convertView.findViewById(R.id.tv_itemcom_state2);
            holder.num=convertView.findViewById(R.id.tv_itemcom_num);
            holder.con_type=convertView.findViewById(R.id.tv_itemcom_contype);
            // The tag lets later calls that receive this convertView skip inflation and the
            // findViewById lookups.
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        holder.name.setText(mlist.get(i).cus_name);
        holder.state1.setText("已完成: "+mlist.get(i).complete_arr);
        holder.state2.setText(mlist.get(i).repair_arr);
        holder.num.setText(mlist.get(i).uniq_key);
        // con_type "1" shows 普通 (ordinary), and any other value shows 有限. Writing "1".equals(...)
        // keeps a null con_type from throwing and sends it to the 有限 branch.
        if ("1".equals(mlist.get(i).con_type)){
            holder.con_type.setText("普通");
        }else {
            holder.con_type.setText("有限");
        }
        return convertView;
    }
    static class ViewHolder{
        TextView name,state1,state2,num,con_type;
    }
}
