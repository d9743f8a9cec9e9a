package com.jx88.signature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.MKHBean;

import java.util.List;

/**
 * The salesman's customers: name and phone, an SMS button (the customer's message templates) and
 * an edit button (the customer file in edit mode, EDITTAG "100").
 */
public class MKHAdapter extends BaseAdapter {

    private Context context;
    private List<MKHBean.ResultBean> list;
    private MyKHOnClick myKH;
    private MyKHOnEdit myKHEdit;

    public interface MyKHOnClick {
        void myonclick(String scr_no, String khname);
    }

    public interface MyKHOnEdit {
        void myonclickedit(String scr_no, String edtag, String phone, String name);
    }

    public MKHAdapter(Context context, List<MKHBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setMyKH(MyKHOnClick myKH) {
        this.myKH = myKH;
    }

    public void setMyKHEdit(MyKHOnEdit myKHEdit) {
        this.myKHEdit = myKHEdit;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mykh, null);
        }
        MKHBean.ResultBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_mykh_name)).setText(bean.cus_name);
        ((TextView) convertView.findViewById(R.id.tv_mykh_tel)).setText(bean.cus_telephone);
        convertView.findViewById(R.id.tv_mykh_dx).setOnClickListener(v -> {
            if (myKH != null) {
                myKH.myonclick(bean.rlssp_id, bean.cus_name);
            }
        });
        convertView.findViewById(R.id.tv_mykh_edit).setOnClickListener(v -> {
            if (myKHEdit != null) {
                myKHEdit.myonclickedit(bean.rlssp_id, "100", bean.cus_telephone, bean.cus_name);
            }
        });
        return convertView;
    }
}
