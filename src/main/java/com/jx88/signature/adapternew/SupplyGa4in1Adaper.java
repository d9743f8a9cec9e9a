package com.jx88.signature.adapternew;

import android.content.Context;
import android.widget.ListView;

import com.jx88.signature.bean.CustomerInfoBean;

import java.util.List;

/**
 * Customer rows of the re-supplied agreement screens: the agreement's rows (Ga4in1Adaper); the
 * screens set the document's contract_no on the first customer before they submit.
 */
public class SupplyGa4in1Adaper extends Ga4in1Adaper {
    public SupplyGa4in1Adaper(Context context, ListView listView, List<CustomerInfoBean> mlist) {
        super(context, listView, mlist);
    }
}
