package com.jx88.signature.adapternew;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerInfoBean;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The authorization rows: each customer with the salesman who is authorized, and the signing date,
 * picked with a date dialog and written into the customer's sign_date ("yyyy-MM-dd").
 */
public class GivePowerAdapter extends BaseAdapter {
    private Context context;
    private List<CustomerInfoBean> mlist;
    private String saleman_name;

    public GivePowerAdapter(Context context, ListView listView, List<CustomerInfoBean> mlist, String saleman_name) {
        this.context = context;
        this.mlist = mlist;
        this.saleman_name = saleman_name;
    }

    /** The caller's list itself, with the dates picked. */
    public List<CustomerInfoBean> getMlist() {
        return mlist;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_givepower, null);
        }
        final CustomerInfoBean bean = mlist.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_id)).setText("客户信息(" + (position + 1) + ")");
        ((TextView) convertView.findViewById(R.id.tv_gp_name)).setText(bean.cus_name + "  " + bean.cus_phone);
        ((TextView) convertView.findViewById(R.id.tv_gp_saleman)).setText("被授权人:" + saleman_name);
        final TextView date = (TextView) convertView.findViewById(R.id.tv_gp_date);
        date.setText(bean.sign_date);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        bean.sign_date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                        date.setText(bean.sign_date);
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        return convertView;
    }
}
