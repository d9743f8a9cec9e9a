package com.jx88.signature.adapternew;

import android.content.Context;
import android.widget.ListView;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerInfoBean;

import java.util.List;

/**
 * Customer rows of the CM rights-confirmation screens: name, ID number, address, phone, the
 * subscribed amount (con_money) and the amount paid (cus_money).
 */
public class CMPowerSureCustomerAdaper extends CustomerRowsAdapter<CustomerInfoBean> {
    public CMPowerSureCustomerAdaper(Context context, ListView listView, List<CustomerInfoBean> mlist) {
        super(context, listView, CustomerInfoBean.class, mlist, R.layout.item_cusinfo33,
                new int[]{R.id.et_itempower_name, R.id.et_itempower_idcard, R.id.et_itempower_address, R.id.et_itempower_tel, R.id.et_itempower_premoney, R.id.et_itempower_realmoney},
                new String[]{"cus_name", "cus_id_card", "cus_address", "cus_phone", "con_money", "cus_money"});
    }
}
