package com.jx88.signature.adapter;

import android.content.Context;
import android.widget.ListView;

import com.jx88.signature.R;
import com.jx88.signature.adapternew.CustomerRowsAdapter;
import com.jx88.signature.bean.CusTomerInfo;

/**
 * Customer rows of the rights confirmation: name, ID number, address, phone, the subscribed amount
 * (con_money) and the amount paid (cus_money).
 */
public class PowerSureAdaper extends CustomerRowsAdapter<CusTomerInfo> {
    public PowerSureAdaper(Context context, ListView listView) {
        super(context, listView, CusTomerInfo.class, R.layout.item_cusinfo33,
                new int[]{R.id.et_itempower_name, R.id.et_itempower_idcard, R.id.et_itempower_address, R.id.et_itempower_tel, R.id.et_itempower_premoney, R.id.et_itempower_realmoney},
                new String[]{"cus_name", "cus_idcard", "cus_address", "cus_phone", "con_money", "cus_money"});
    }
}
