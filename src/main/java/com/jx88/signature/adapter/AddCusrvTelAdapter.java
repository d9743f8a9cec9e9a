/*
 * Binds one numbered phone-number row per AddCusTelBean and copies each edit back into that bean.
 * Every bind swaps the row's watcher for a new one tied to the bound position. The old watcher is
 * removed first, so the text set for the new row is not written into the row the holder showed
 * before.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.AddCusTelBean;

import java.util.List;

//添加客户界面recycleview的adapter
public class AddCusrvTelAdapter extends RecyclerView.Adapter<AddCusrvTelAdapter.myholder>{

    private Context context;
    private List<AddCusTelBean> list;

    public AddCusrvTelAdapter(Context context, List<AddCusTelBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live list, which already holds every edit; no copy is made here.
     */
    public List<AddCusTelBean> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull myholder holder, int position) {
        holder.telText.setText("联系电话"+(position+1));
        // Without this, reusing a holder from row 0 for row 3 would let setText below fire row 0's
        // watcher and overwrite row 0's number with row 3's.
        if (holder.watcher != null) {
            holder.telEdit.removeTextChangedListener(holder.watcher);
        }
        holder.telEdit.setText(list.get(position).telnumber);
        final TextSwitcher telnumber = new TextSwitcher(holder, "et_addcus_tel",position);
        holder.telEdit.addTextChangedListener(telnumber);
        holder.watcher = telnumber;
        holder.telEdit.setTag(position);


    }

    @NonNull
    @Override
    public myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the row itself
        // and the root's layout attributes still apply.
        return new myholder(LayoutInflater.from(context).inflate(R.layout.item_addcus_tel,parent,false));
    }

    class myholder extends RecyclerView.ViewHolder {
        TextView telText;
        EditText telEdit;
        TextSwitcher watcher;

        public myholder(@NonNull View itemView) {
            super(itemView);
            telText = itemView.findViewById(R.id.tv_addcus_tel);
            telEdit = itemView.findViewById(R.id.et_addcus_tel);
        }
    }
    //    创建一个类实现TextWacher,用于输入框的监听
    class TextSwitcher implements TextWatcher {
        String key;
        private myholder mHolder;
        /**
         * Fixed at bind time; after rows are added or removed, a rebind is needed before this
         * index matches the row again.
         */
        int position;
        TextSwitcher(myholder holder, String key,int position) {
            this.key = key;
            this.mHolder = holder;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s != null) {
                if ("et_addcus_tel".equals(key)) {
                    Log.d("测试", "afterTextChanged: ");
                    list.get(position).setTelnumber(s.toString());
                }
            }
            }
    }

}
