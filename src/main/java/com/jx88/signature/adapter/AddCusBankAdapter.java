/*
 * Supplies list rows for a list of customer bank entries, inflating a row layout and caching its
 * four child views in a holder stored as the row view's tag.
 */
package com.jx88.signature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.AddCusBankBean;

import java.util.List;

public class AddCusBankAdapter extends BaseAdapter{

    private Context context;
    private List<AddCusBankBean> list;

    public AddCusBankAdapter(Context context, List<AddCusBankBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they do not stay stable when the list changes.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only once per inflated row.
        if(convertView ==null){
            convertView = View.inflate(context, R.layout.item_addcus_bank, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        return convertView;
    }



    /**
     * Holds the row's views so getView can reach them without searching the layout again.
     */
    class ViewHolder {
        TextView itemIdText;
        TextView deleteButton;
        TextView nameText;
        TextView tellText;

        public ViewHolder(View converView) {
            nameText = converView.findViewById(R.id.et_name);
            tellText = converView.findViewById(R.id.et_tell);
            deleteButton = converView.findViewById(R.id.btn_delete);
            itemIdText = converView.findViewById(R.id.tv_item_id);
        }
    }
}
