/*
 * Edits a growing list of customer entries (name, phone, ID name, ID card, address) in a ListView
 * that always starts with one blank entry. Each row's five EditTexts write back into the matching
 * bean through a TextSwitcher watcher, which finds the row from the name field's tag. On each bind
 * the old watchers are removed, the text is loaded from the bean, the tags are updated and new
 * watchers are attached. additem and the delete button change mlist, rebind, and reset the
 * ListView's fixed height to fit every row.
 */
package com.jx88.signature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.CusTomerInfo1;

import java.util.ArrayList;
import java.util.List;

public class GaAdaper extends BaseAdapter {
    Context context;
    /**
     * Owned by the adapter and never empty at creation; getMlist hands this same list to the
     * caller to read the entered data.
     */
    private List<CusTomerInfo1> mlist = new ArrayList<>();
    private ListView listView;

    public GaAdaper(Context context, ListView mlistView) {
        this.context = context;
        this.listView = mlistView;
        mlist.add(new CusTomerInfo1());
    }

    /**
     * Appends a blank entry. The height must be recomputed because the ListView's height is set
     * explicitly, so without it the new row would fall outside the old height.
     */
    public void additem() {
        mlist.add(new CusTomerInfo1());
        notifyDataSetChanged();
        setListViewHeightBasedOnChildren(listView);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<CusTomerInfo1> getMlist() {
        return mlist;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder ;
        if(convertView==null){
            convertView = View.inflate(context,R.layout.item_cusinfo1,null);
            holder=new ViewHolder(convertView,i);

            //为view设置标签
            convertView.setTag(holder);
        }else{
            //取出holder
            holder=(ViewHolder)convertView.getTag();    }


        // With one entry left the delete button is hidden, so the button can never empty the form.
        if (mlist.size()<2) {
            holder.deleteButton.setVisibility(View.GONE);
        }
        else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the position captured at bind; the full rebind from notifyDataSetChanged
                // gives the shifted entries their new positions and headings.
                mlist.remove(i);
                notifyDataSetChanged();
                setListViewHeightBasedOnChildren(listView);
            }
        });

        // The old watchers must come off before setText, because they still read the previous
        // row's tag and would copy this row's values into the previous row's bean.
        if(holder.nameWatcher != null){
            holder.nameEdit.removeTextChangedListener(holder.nameWatcher);
        }

        if(holder.phoneWatcher != null){
            holder.phoneEdit.removeTextChangedListener(holder.phoneWatcher);
        }
        if(holder.idNameWatcher != null){
            holder.idNameEdit.removeTextChangedListener(holder.idNameWatcher);
        }

        if(holder.idCardWatcher != null){
            holder.idCardEdit.removeTextChangedListener(holder.idCardWatcher);
        }

        if(holder.addressWatcher != null){
            holder.addressEdit.removeTextChangedListener(holder.addressWatcher);
        }

            // Runs with no watchers attached, so loading the bean's values does not write them
            // back.
            holder.indexText.setText("客户信息(" + (i + 1) + ")");
            holder.nameEdit.setText(mlist.get(i).cus_name);
            holder.phoneEdit.setText(mlist.get(i).cus_phone);
            holder.idNameEdit.setText(mlist.get(i).cus_id_name);
            holder.idCardEdit.setText(mlist.get(i).cus_id_card);
            holder.addressEdit.setText(mlist.get(i).cus_address);

        // Each edit gets its new position tag only now, after its text is loaded, and the watchers
        // read it from here.
        holder.nameEdit.setTag(i);
        // Each key matches a branch in TextSwitcher.afterTextChanged and decides which bean field
        // this watcher writes.
        holder.nameWatcher = new TextSwitcher(holder,"et_itempower_name");
        holder.nameEdit.addTextChangedListener(holder.nameWatcher);
        holder.phoneEdit.setTag(i);
        holder.phoneWatcher = new TextSwitcher(holder,"et_itempower_tel");
        holder.phoneEdit.addTextChangedListener(holder.phoneWatcher);
        holder.idNameEdit.setTag(i);
        holder.idNameWatcher = new TextSwitcher(holder,"et_itempower_idname");
        holder.idNameEdit.addTextChangedListener(holder.idNameWatcher);
        holder.idCardEdit.setTag(i);
        holder.idCardWatcher = new TextSwitcher(holder,"et_itempower_idcard");
        holder.idCardEdit.addTextChangedListener(holder.idCardWatcher);
        holder.addressEdit.setTag(i);
        holder.addressWatcher = new TextSwitcher(holder,"et_itempower_address");
        holder.addressEdit.addTextChangedListener(holder.addressWatcher);

        return convertView;
    }

    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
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
        TextView indexText;
        TextView deleteButton;
        EditText nameEdit;
        EditText phoneEdit;
        EditText idNameEdit;
        EditText idCardEdit;
        EditText addressEdit;
        TextSwitcher nameWatcher;
        TextSwitcher phoneWatcher;
        TextSwitcher idNameWatcher;
        TextSwitcher idCardWatcher;
        TextSwitcher addressWatcher;

        public ViewHolder(View convertView, int index) {
            indexText = convertView.findViewById(R.id.tv_item_id);
            deleteButton = convertView.findViewById(R.id.btn_delete);
            nameEdit = convertView.findViewById(R.id.et_itempower_name);
            phoneEdit = convertView.findViewById(R.id.et_itempower_tel);
            idNameEdit = convertView.findViewById(R.id.et_itempower_idname);
            idCardEdit = convertView.findViewById(R.id.et_itempower_idcard);
            addressEdit = convertView.findViewById(R.id.et_itempower_address);
        }

    }

    /**
     * One watcher class serves all five fields, and its key chooses the bean field to update; a
     * key matching no branch writes nothing.
     */
    class TextSwitcher implements TextWatcher
    {
        private ViewHolder mHolder;
        String key;

        TextSwitcher(ViewHolder holder, String key)
        {
            this.key = key;
            mHolder = holder;
        }
        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable s) {
            // 根据tag来分辨position
            int position = (int) mHolder.nameEdit.getTag();

            if ("et_itempower_name".equals(key)) {
                mlist.get(position).cus_name = s.toString();
            }
            else if ("et_itempower_tel".equals(key)) {
                mlist.get(position).cus_phone = s.toString();
            }
            else if ("et_itempower_idname".equals(key)) {
                mlist.get(position).cus_id_name = s.toString();
            }
            else if ("et_itempower_idcard".equals(key)) {
                mlist.get(position).cus_id_card = s.toString();
            }
            else if ("et_itempower_address".equals(key)) {
                mlist.get(position).cus_address = s.toString();
            }


        }

        /**
         * Only the final text matters, so the two earlier callbacks do nothing.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count)
        {

        }

    }
}
