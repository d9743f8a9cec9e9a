package com.jx88.signature.adaptercommon;

import android.content.Context;
import android.widget.ListView;

import com.jx88.signature.R;
import com.jx88.signature.adapternew.CustomerRowsAdapter;
import com.jx88.signature.bean.CustomerInfoBean;

import java.util.List;

/**
 * Customer rows of the data-binding agreement edit screens: name, phone, ID type, ID number and
 * address, as on the other agreement screens.
 */
public class EDGa4in1Adaper extends CustomerRowsAdapter<CustomerInfoBean> {
    public EDGa4in1Adaper(Context context, ListView listView, List<CustomerInfoBean> mlist) {
        super(context, listView, CustomerInfoBean.class, mlist, R.layout.item_cusinfo1,
                new int[]{R.id.et_itempower_name, R.id.et_itempower_tel, R.id.et_itempower_idname, R.id.et_itempower_idcard, R.id.et_itempower_address},
                new String[]{"cus_name", "cus_phone", "cus_id_name", "cus_id_card", "cus_address"});
    }
}
