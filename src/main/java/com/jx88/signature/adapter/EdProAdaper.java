/*
 * Shows a ListView of customer entries (name and phone) with a 1-based heading and a delete button
 * per row. Deleting removes the entry straight from the caller's list and rebinds all rows.
 * setListViewHeightBasedOnChildren gives the ListView a fixed height that fits every row, measured
 * through the adapter's own getView. The caller runs it again after the row count changes.
 */
package com.jx88.signature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.EDSendPpro;

import java.util.List;

public class EdProAdaper extends BaseAdapter {
    private Context context;
    private List<EDSendPpro> list;

    public EdProAdaper(Context context, List<EDSendPpro> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView( final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(convertView==null){
            // Inflated with no parent, so the row's root layout params come from its own
            // measurement rather than from the ListView.
            convertView = View.inflate(context,R.layout.item_sendpro,null);
            holder=new ViewHolder(convertView,i);

            //为view设置标签
            convertView.setTag(holder);
        }else{
            //取出holder
            holder=(ViewHolder)convertView.getTag();    }

        // Holders are reused across positions, so every field is set on each bind, never only at
        // creation.
        holder.nameText.setText(list.get(i).cus_name);
        holder.phoneText.setText(list.get(i).cus_phone);

        // The heading counts from one: position 0 shows "(1)", position 2 shows "(3)".
        holder.idText.setText("客户信息 (" + (i + 1) + " )");
        // With fewer than two entries the delete button is hidden, so the button cannot remove the
        // last remaining entry.
        if (list.size() <2) {
            holder.deleteButton.setVisibility(View.GONE);
        }
        else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, capturing this bind's position i.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured i is correct only because notifyDataSetChanged rebinds every row,
                // which gives the later entries their shifted positions.
                list.remove(i);
                EdProAdaper.this.notifyDataSetChanged();
            }
        });


        return convertView;
    }

    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is built fresh with a null convertView and measured on its own, so the total
        // does not depend on which rows are on screen.
        for (int size = 0; size < listAdapter.getCount(); size++) {
            View listItem = listAdapter.getView(size, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
    class ViewHolder {
        TextView idText;
        TextView deleteButton;
        TextView nameText;
        TextView phoneText;


        public ViewHolder(View convertView, int index) {
            nameText = convertView.findViewById(R.id.et_name);
            phoneText = convertView.findViewById(R.id.et_tell);
            deleteButton = convertView.findViewById(R.id.btn_delete);
            idText = convertView.findViewById(R.id.tv_item_id);
        }

    }
}
