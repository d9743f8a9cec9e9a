package com.jx88.signature.adapternew;

import android.content.Context;
import android.widget.ListView;

import com.jx88.signature.bean.CustomerInfoBean;

import java.util.List;

/**
 * Customer rows of the CM rights-confirmation screens: the rights confirmation's rows
 * (PowerSure4in1Adaper).
 */
public class CMPowerSureCustomerAdaper extends PowerSure4in1Adaper {
    public CMPowerSureCustomerAdaper(Context context, ListView listView, List<CustomerInfoBean> mlist) {
        super(context, listView, mlist);
    }
}
