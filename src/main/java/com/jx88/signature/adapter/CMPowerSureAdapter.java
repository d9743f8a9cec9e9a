/*
 * Renders a form of ChangeValueBean rows and keeps the values to submit in a map keyed by each
 * row's str_code, read through getMlist. str_type selects the editor: '2' is a dropdown whose map
 * entry holds the coded str_value while the field shows the matching str_string label, and '3'
 * opens a date picker. Any other type is free text, editable only when str_is_lock is '0'. One
 * watcher per inflated row view copies typed text into the map under the code found in the field's
 * tag at that moment.
 */
package com.jx88.signature.adapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.R;
import com.jx88.signature.bean.ChangeValueBean;
import com.jx88.signature.utils.MaterialDialogUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMPowerSureAdapter extends BaseAdapter {

    Context context;
    private List<ChangeValueBean> mlist;
    /**
     * Keyed by str_code; holds codes for dropdown rows and the raw text for all other rows.
     */
    private Map<String,String> msubmit;


    public CMPowerSureAdapter(Context context, List<ChangeValueBean> mlist){
        this.mlist = mlist;
        this.context = context;
        msubmit = new HashMap<>();
        // Seeds every code with the entry at check_val: the coded str_value for dropdowns, else the
        // display string. A duplicate str_code keeps the later entry.
        for(int i=0;i<mlist.size();i++){
            ChangeValueBean bean = mlist.get(i);
            // check_val must be a decimal index into both value lists; '1' selects the second
            // entry.
            int checked = Integer.parseInt(bean.check_val);
            msubmit.put(bean.str_code, "2".equals(bean.str_type) ? bean.str_value.get(checked) : bean.str_string.get(checked));
        }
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


    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null){
            view = View.inflate(context,R.layout.item_powersure,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // Added only when the row view is made, so a recycled view keeps a single watcher,
            // which reads the tag on each change to find the row it now shows.
            holder.valueEdit.addTextChangedListener(new TextSwitcher(holder,"et_item_right"));
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.titleText.setText(mlist.get(i).str_title);

        // Tagging must come before the setText below: setText fires the watcher, which stores the
        // text under the tag's code, so tagging later would write this row's text under the
        // previous row's code.
        holder.valueEdit.setTag(mlist.get(i).str_code);
        // The field shows the value currently held in msubmit; for dropdowns that is the label
        // matching the stored coded value.
        final String stored = msubmit.get(mlist.get(i).str_code);
        if("2".equals(mlist.get(i).str_type)){
            // Example: str_value ['01','02'], str_string ['A','B'] and stored '02' give index 1,
            // so the field shows 'B'; the stored value must be present in str_value.
            holder.valueEdit.setText(mlist.get(i).str_string.get(mlist.get(i).str_value.indexOf(stored)));
        }else{
            holder.valueEdit.setText(stored);
        }
        holder.valueEdit.setHint(mlist.get(i).str_default);
        if("1".equals(mlist.get(i).is_number)){
            // Set on every bind because a recycled view may still carry the previous row's input
            // type.
            holder.valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }else{
            holder.valueEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        if("2".equals(mlist.get(i).str_type)){
            final ViewHolder currentHolder = holder;
            // The setText above made the watcher store the label 'B' under this code; this line
            // puts the coded '02' back.
            msubmit.put(mlist.get(i).str_code,stored);
            holder.errorImage.setVisibility(View.VISIBLE);
            holder.valueEdit.setFocusable(false);
            holder.valueEdit.setFocusableInTouchMode(false);
            holder.valueEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("测试11", "onClick: 选择下拉");
                    MaterialDialogUtils.showBasicListDialog(context, "请选择", mlist.get(i).str_string)
                            .cancelable(false)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // Label first, code second: the watcher stores the label, and
                                    // the next line then overwrites it with the coded value at the
                                    // same index.
                                    currentHolder.valueEdit.setText(text.toString());
                                    msubmit.put(mlist.get(i).str_code,mlist.get(i).str_value.get(which));
                                }
                            }).show();
                }
            });
        }else if("3".equals(mlist.get(i).str_type)){
            final ViewHolder dateHolder = holder;
            holder.errorImage.setVisibility(View.VISIBLE);
            holder.valueEdit.setFocusable(false);
            holder.valueEdit.setFocusableInTouchMode(false);
            holder.valueEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The picker opens on today's date, not on the field's current value.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // The picker's month is zero-based, hence the +1; the parts are not
                            // zero-padded, and the watcher stores this string as the row's value.
                            dateHolder.valueEdit.setText(year+"-"+(month+1)+"-"+day);
                        }
                    },year,month,day);
                    dialog.show();
                }
            });

        }else{
            holder.errorImage.setVisibility(View.GONE);
            // Clears a dropdown or date listener left on a recycled view.
            holder.valueEdit.setOnClickListener(null);
            if("0".equals(mlist.get(i).str_is_lock)){
                holder.valueEdit.setFocusable(true);
                holder.valueEdit.setFocusableInTouchMode(true);
            }else{
                holder.valueEdit.setFocusable(false);
                holder.valueEdit.setFocusableInTouchMode(false);
            }

        }

        return view;
    }


    class ViewHolder {
        TextView titleText;
        EditText valueEdit;
        ImageView errorImage;

        public ViewHolder(View convertView) {
            titleText = convertView.findViewById(R.id.tv_item_left);
            valueEdit = convertView.findViewById(R.id.et_item_right);
            errorImage = convertView.findViewById(R.id.iv_irror);
        }
    }
    //    创建一个类实现TextWacher,用于输入框的监听
    class TextSwitcher implements TextWatcher {
        private ViewHolder mHolder;
        String key;

        TextSwitcher(ViewHolder holder, String key) {
            this.key = key;
            this.mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable s) {
            String key1 = (String) mHolder.valueEdit.getTag();
            if ("et_item_right".equals(key)) {
                msubmit.put(key1,s.toString());
            }

        }
    }

    public Map<String,String> getMlist(){
        // The live map, not a copy, so later edits keep changing what the caller holds.
        return msubmit;
    }


}
