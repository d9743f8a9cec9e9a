package com.jx88.signature.adapter;

import android.content.Context;

import com.jx88.signature.R;
import com.jx88.signature.bean.ModifyInitBean;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The finished contracts (ModifyActivity) in item_textinfo: the customer, the project, how far the
 * signing is and the contract's date; a tap goes to the listener.
 */
public class ModifyAdapter extends RowsAdapter<ModifyInitBean.ResultBean> {
    private static final String[] SIGN_STATUS = {"未签署", "部分签署", "已签署"};

    public ModifyAdapter(Context context, List<ModifyInitBean.ResultBean> mlist) {
        super(context, mlist, R.layout.item_textinfo);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ModifyInitBean.ResultBean item, int position) {
        viewHolder.setText(R.id.tv_itemcom_name, "客户名字:" + item.cus_name + "  " + item.cus_phone);
        viewHolder.setText(R.id.tv_itemcom_num, item.project_name);
        int status = "1".equals(item.sign_status) ? 1 : "2".equals(item.sign_status) ? 2 : 0;
        viewHolder.setText(R.id.tv_itemcom_state2, SIGN_STATUS[status]);
        viewHolder.setText(R.id.tv_itemcom_state1, "1".equals(item.con_type) ? "普通合伙" : "有限合伙");
        viewHolder.setText(R.id.tv_addtime, item.sign_date);
    }
}
