/*
 * Sets up CustomerRowsAdapter for CusTomerInfo2 rows, pairing each field id in item_customerdata
 * with the key at the same index.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.widget.ListView;

import com.jx88.signature.R;
import com.jx88.signature.adapternew.CustomerRowsAdapter;
import com.jx88.signature.bean.CusTomerInfo2;

/** Customer rows of the resolutions: name, phone, ID number, bank account and bank. */
public class GrAdaper extends CustomerRowsAdapter<CusTomerInfo2> {
    public GrAdaper(Context context, ListView listView) {
        // The two arrays must keep the same length and order: the first id goes with
        // customer_name, and the last with customer_account_bank.
        super(context, listView, CusTomerInfo2.class, R.layout.item_customerdata,
                new int[]{R.id.et_itempower_name, R.id.et_itempower_tel, R.id.et_itempower_idcard, R.id.et_itempower_account, R.id.et_itempower_bank},
                new String[]{"customer_name", "customer_tel_phone", "customer_certificate_id", "customer_account", "customer_account_bank"});
    }
}
