/*
 * Shows one item_givepower row per customer, with a numbered heading, the name and phone, the
 * authorized salesman and a tappable date. Tapping the date opens a picker, and the picked day is
 * written onto that row's bean, which is why getMlist returns the dates.
 */
package com.jx88.signature.adapternew;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerInfoBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The authorization rows: each customer with the salesman who is authorized, and the signing date,
 * picked with a date dialog and written into the customer's sign_date ("yyyy-MM-dd").
 */
public class GivePowerAdapter extends CommonAdapter<CustomerInfoBean> {
    /**
     * This name is the same for every row and is only displayed.
     */
    private String saleman_name;

    public GivePowerAdapter(Context context, ListView listView, List<CustomerInfoBean> mlist, String saleman_name) {
        super(context, R.layout.item_givepower, mlist);
        this.saleman_name = saleman_name;
    }

    /** The caller's list itself, with the dates picked. */
    public List<CustomerInfoBean> getMlist() {
        return mDatas;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final CustomerInfoBean bean, int position) {
        // position is 0-based, so the first row reads 客户信息(1).
        viewHolder.setText(R.id.tv_item_id, "客户信息(" + (position + 1) + ")");
        viewHolder.setText(R.id.tv_gp_name, bean.cus_name + "  " + bean.cus_phone);
        viewHolder.setText(R.id.tv_gp_saleman, "被授权人:" + saleman_name);
        final TextView date = viewHolder.getView(R.id.tv_gp_date);
        // Rows are recycled, so the text is reset from the bean each time, and a null sign_date
        // shows as empty.
        date.setText(bean.sign_date);
        date.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // The picker always opens on today rather than on the stored sign_date.
            new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
                // The picker's months run from 0 to 11, hence month + 1, and Locale.US keeps the
                // digits ASCII: month 2 and day 5 end in -03-05.
                bean.sign_date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                date.setText(bean.sign_date);
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        });
    }
}
