/*
 * Lists InitTextInfoBean.MsgBean records in a BaseAdapter. Each row shows the customer name,
 * record number, a coloured status badge, a signing summary and the add time. Views from
 * item_textinfo are cached in a ViewHolder on first inflation, and the badge's default text
 * colours and background are saved at that point. The fallback state uses those saved values to
 * reset a recycled view. Tapping the row layout opens CustomerSignInfoActivity, passing the row's
 * type, phone, record number, name and PDF URL as extras.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.activity.CustomerSignInfoActivity;
import com.jx88.signature.bean.InitTextInfoBean;

import java.util.List;

public class SearchTextInfoAdapter extends BaseAdapter {
  private List<InitTextInfoBean.MsgBean>   mlist;
  Context context;
    public SearchTextInfoAdapter(List<InitTextInfoBean.MsgBean> mlist,Context context){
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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context,R.layout.item_textinfo,null);
            holder.name=convertView.findViewById(R.id.tv_itemcom_name);
            holder.state=convertView.findViewById(R.id.tv_itemcom_state1);
            holder.state2=convertView.findViewById(R.id.tv_itemcom_state2);
            // These are captured right after inflation, before any state colour is applied, so
            // they hold the layout's own defaults for the fallback branch to restore.
            holder.state2Colors=holder.state2.getTextColors();
            holder.state2Background=holder.state2.getBackground();
            holder.num=convertView.findViewById(R.id.tv_itemcom_num);
            holder.itemLayout=convertView.findViewById(R.id.ll_item);
            holder.addTime=convertView.findViewById(R.id.tv_addtime);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.name.setText("客户名字:"+mlist.get(position).cus_name);
        holder.num.setText(mlist.get(position).con_record_no);
        //设置显示
        if ("0".equals(mlist.get(position).state)){
            // state "0" gives an orange 待签署 (pending) badge, "1" a green 进行中 (in progress) badge
            // and "2" a green 已签署 (signed) badge. Every branch sets text, colour and background,
            // so a recycled row never shows the previous row's badge.
            holder.state2.setText("待签署");
            holder.state2.setTextColor(context.getResources().getColor(R.color.orange));
            holder.state2.setBackground(context.getResources().getDrawable(R.drawable.sign_state));
        }else if ("1".equals(mlist.get(position).state)){
            holder.state2.setText("进行中");
            holder.state2.setTextColor(context.getResources().getColor(R.color.green));
            holder.state2.setBackground(context.getResources().getDrawable(R.drawable.sign_state_green));
        }else if ("2".equals(mlist.get(position).state)){
            holder.state2.setText("已签署");
            holder.state2.setTextColor(context.getResources().getColor(R.color.green));
            holder.state2.setBackground(context.getResources().getDrawable(R.drawable.sign_state_green));
        }else {
            // Any other state, including null, shows 数据异常 (data error) and puts back the saved
            // default colours and background. Without this, a recycled view would keep the orange
            // or green styling of its last row.
            holder.state2.setText("数据异常");
            holder.state2.setTextColor(holder.state2Colors);
            holder.state2.setBackground(holder.state2Background);
        }
        //条目单击事件
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh listener is attached on every bind and replaces the one left from the
                // view's previous row, so the extras always come from the current position. The
                // extra keys must match what the receiving activity reads.
                context.startActivity(new Intent(context, CustomerSignInfoActivity.class)
                        .putExtra("con_type",mlist.get(position).con_type)
                        .putExtra("cus_phone",mlist.get(position).cus_phone)
                        .putExtra("contract_on",mlist.get(position).con_record_no)
                        .putExtra("titlename",mlist.get(position).cus_name)
                        .putExtra("pdf_url",mlist.get(position).pdf));
            }
        });
        //根据签署信息设置显示内容
        if (mlist.get(position).contract.isEmpty()){
            // An empty contract means nothing is signed yet, so only the signing date is shown;
            // otherwise the contract text is appended after the date. contract must be non-null
            // here, because isEmpty is called on it directly.
            holder.state.setText("待签署 (签署日期 "+mlist.get(position).signaturetime+")");
        }else {
            holder.state.setText("已签署 (签署日期 "+mlist.get(position).signaturetime+"): "+mlist.get(position).contract);

        }
        holder.addTime.setText(mlist.get(position).addtime);

        return convertView;
    }
    static class ViewHolder{
        TextView name,state,state2,num,addTime;
        LinearLayout itemLayout;
        /**
         * These are filled once per inflated view and reused on every later bind of that view.
         */
        ColorStateList state2Colors;
        Drawable state2Background;
    }
}
