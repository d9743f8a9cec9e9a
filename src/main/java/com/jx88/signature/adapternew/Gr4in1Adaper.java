package com.jx88.signature.adapternew;

import android.content.Context;
import android.widget.ListView;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerInfoBean;

import java.util.List;

/**
 * Customer rows of the resolution screens: name, phone, ID number and the bank account (number,
 * bank, holder).
 */
public class Gr4in1Adaper extends CustomerRowsAdapter<CustomerInfoBean> {
    public Gr4in1Adaper(Context context, ListView listView, List<CustomerInfoBean> mlist) {
        super(context, listView, CustomerInfoBean.class, mlist, R.layout.item_cusinfo2,
                new int[]{R.id.et_itempower_name, R.id.et_itempower_tel, R.id.et_itempower_idcard, R.id.et_itempower_account, R.id.et_itempower_bank, R.id.et_itempower_accountname},
                new String[]{"cus_name", "cus_phone", "cus_id_card", "cus_account", "cus_account_bank", "cus_account_name"});
    }
}
