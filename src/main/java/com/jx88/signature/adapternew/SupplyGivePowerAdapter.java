package com.jx88.signature.adapternew;

import android.content.Context;
import android.widget.ListView;

import com.jx88.signature.bean.CustomerInfoBean;

import java.util.List;

/**
 * The rows of the re-supplied authorization: the authorization's rows (GivePowerAdapter), each
 * customer's signing date picked into its sign_date.
 */
public class SupplyGivePowerAdapter extends GivePowerAdapter {
    public SupplyGivePowerAdapter(Context context, ListView listView, List<CustomerInfoBean> mlist, String saleman_name) {
        super(context, listView, mlist, saleman_name);
    }
}
