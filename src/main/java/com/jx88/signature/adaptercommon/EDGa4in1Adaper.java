package com.jx88.signature.adaptercommon;

import android.content.Context;
import android.widget.ListView;

import com.jx88.signature.adapternew.Ga4in1Adaper;
import com.jx88.signature.bean.CustomerInfoBean;

import java.util.List;

/**
 * Customer rows of the data-binding agreement edit screens: the agreement's rows (Ga4in1Adaper).
 */
public class EDGa4in1Adaper extends Ga4in1Adaper {
    public EDGa4in1Adaper(Context context, ListView listView, List<CustomerInfoBean> mlist) {
        super(context, listView, mlist);
    }
}
