/*
 * Binds each customer's name and phone, and wires the row's two buttons to listeners that are set
 * after construction. A button does nothing while its listener is null.
 */
package com.jx88.signature.adapter;

import android.content.Context;

import com.jx88.signature.R;
import com.jx88.signature.bean.MKHBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The salesman's customers: name and phone, an SMS button (the customer's message templates) and
 * an edit button (the customer file in edit mode, EDITTAG "100").
 */
public class MKHAdapter extends CommonAdapter<MKHBean.ResultBean> {

    private MyKHOnClick myKH;
    private MyKHOnEdit myKHEdit;

    public interface MyKHOnClick {
        void myonclick(String scr_no, String khname);
    }

    public interface MyKHOnEdit {
        void myonclickedit(String scr_no, String edtag, String phone, String name);
    }

    public MKHAdapter(Context context, List<MKHBean.ResultBean> list) {
        super(context, R.layout.item_mykh, list);
    }

    public void setMyKH(MyKHOnClick myKH) {
        this.myKH = myKH;
    }

    public void setMyKHEdit(MyKHOnEdit myKHEdit) {
        this.myKHEdit = myKHEdit;
    }

    @Override
    protected void convert(ViewHolder viewHolder, MKHBean.ResultBean bean, int position) {
        viewHolder.setText(R.id.tv_mykh_name, bean.cus_name);
        viewHolder.setText(R.id.tv_mykh_tel, bean.cus_telephone);
        // Set again on every bind, because rows are recycled and each button must act for the
        // current bean.
        viewHolder.getView(R.id.tv_mykh_dx).setOnClickListener(v -> {
            if (myKH != null) {
                // The customer's rlssp_id is passed as scr_no.
                myKH.myonclick(bean.rlssp_id, bean.cus_name);
            }
        });
        viewHolder.getView(R.id.tv_mykh_edit).setOnClickListener(v -> {
            if (myKHEdit != null) {
                // The edit mode "100" is fixed here and passed along with the id, phone and name,
                // in that order.
                myKHEdit.myonclickedit(bean.rlssp_id, "100", bean.cus_telephone, bean.cus_name);
            }
        });
    }
}
