/*
 * Shows the signing and edit state of one customer's five agreement cards and routes each unsigned
 * card to its matching edit screen. InitList posts the uniq_key read in initView, parses the reply
 * into EditCustomerBean, fills the title, times and status labels, and registers one click
 * listener per card. The choice of screen depends on check_info.type_id and, for two cards,
 * con_type. updatepdf and postuppdf rebuild single PDFs, and btn_next rebuilds the combined one.
 * Loading runs through the pull-to-refresh layout: onResume and every successful PDF post trigger
 * autoRefresh, which calls InitList again and re-binds all views and listeners.
 */
package com.jx88.signature.activityedit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.EditCustomerBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.Map;

/**
 * Every screen it starts receives uniq_key, project_no and the con_type value under the extra key
 * "kefuType". Other extras differ per card.
 */
public class EditCustomerInfoActivity extends BaseActivity {
    /**
     * Gate for btn_next: "1" only when the last load reported update_1 to update_5 all as "0". It
     * starts as "0", so pressing btn_next before any load succeeds shows the compose-singles-first
     * toast.
     */
    String isupdatebig = "0";
    /**
     * Holds check_info.ins_partner_state from the last successful load. Only the value "0" hides
     * tvNocompany; any other value, including null, shows it.
     */
    String ins_partner_state;
    /**
     * Exit area; onviewclick finishes the activity when it is tapped.
     */
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * The five cards are wired in reverse for the first four: llInfo4 follows sign_1/time_1,
     * llInfo3 follows sign_2/time_2, llInfo2 follows sign_3/time_3 and llInfo1 follows
     * sign_4/time_4. Only llInfo5 follows sign_5/time_5 in order.
     */
    @BindView(R.id.ll_info1)
    CardView llInfo1;
    @BindView(R.id.ll_info2)
    CardView llInfo2;
    @BindView(R.id.ll_info3)
    CardView llInfo3;
    @BindView(R.id.ll_info4)
    CardView llInfo4;
    @BindView(R.id.ll_info5)
    CardView llInfo5;
    /**
     * Set on each successful load to the customer name followed by the data-modification suffix.
     */
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;

    /**
     * Sign-time labels, each filled through DateUtils.timedate from the check_info time whose
     * index matches its card (tvSigntime4 from time_1, and so on).
     */
    @BindView(R.id.tv_signtime1)
    TextView tvSigntime1;
    @BindView(R.id.tv_signtime2)
    TextView tvSigntime2;
    @BindView(R.id.tv_signtime3)
    TextView tvSigntime3;
    @BindView(R.id.tv_signtime4)
    TextView tvSigntime4;
    @BindView(R.id.tv_signtime5)
    TextView tvSigntime5;
    /**
     * Hint labels; each shows either the cannot-modify-again text or the click-to-modify text,
     * based on the same sign flag as its card.
     */
    @BindView(R.id.tv_signinfo111)
    TextView tvSigninfo111;
    @BindView(R.id.tv_signinfo222)
    TextView tvSigninfo222;
    @BindView(R.id.tv_signinfo333)
    TextView tvSigninfo333;
    @BindView(R.id.tv_signinfo444)
    TextView tvSigninfo444;
    @BindView(R.id.tv_signinfo555)
    TextView tvSigninfo555;
    /**
     * These label pairs are bound but never written in this class.
     */
    @BindView(R.id.tv_signinfo1)
    TextView tvSigninfo1;
    @BindView(R.id.tv_signinfo11)
    TextView tvSigninfo11;
    @BindView(R.id.tv_signinfo2)
    TextView tvSigninfo2;
    @BindView(R.id.tv_signinfo22)
    TextView tvSigninfo22;
    @BindView(R.id.tv_signinfo3)
    TextView tvSigninfo3;
    @BindView(R.id.tv_signinfo33)
    TextView tvSigninfo33;
    @BindView(R.id.tv_signinfo4)
    TextView tvSigninfo4;
    @BindView(R.id.tv_signinfo44)
    TextView tvSigninfo44;
    @BindView(R.id.tv_signinfo5)
    TextView tvSigninfo5;
    @BindView(R.id.tv_signinfo55)
    TextView tvSigninfo55;
    /**
     * Visibility follows ins_partner_state: hidden only for "0".
     */
    @BindView(R.id.tv_nocompany)
    TextView tvNocompany;
    /**
     * Shown only when check_info.update_big is "1". Its click is still gated separately by
     * isupdatebig.
     */
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Status labels showing signed or not-signed text, coloured green1 when signed and red0 when
     * not. tvSigninfo4444 follows sign_1, and tvSigninfo1111 follows sign_4.
     */
    @BindView(R.id.tv_signinfo1111)
    TextView tvSigninfo1111;
    @BindView(R.id.tv_signinfo2222)
    TextView tvSigninfo2222;
    @BindView(R.id.tv_signinfo3333)
    TextView tvSigninfo3333;
    @BindView(R.id.tv_signinfo4444)
    TextView tvSigninfo4444;
    @BindView(R.id.tv_signinfo5555)
    TextView tvSigninfo5555;


    /**
     * Pull-to-refresh container; its refresh callback is the only place in this class that calls
     * InitList.
     */
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;

    /**
     * Per-document rebuild buttons. Unlike the cards, they are numbered in order: tvUppdf1 is
     * driven by update_1 and posts type "1".
     */
    @BindView(R.id.tv_uppdf1)
    TextView tvUppdf1;
    @BindView(R.id.tv_uppdf2)
    TextView tvUppdf2;
    @BindView(R.id.tv_uppdf3)
    TextView tvUppdf3;
    @BindView(R.id.tv_uppdf4)
    TextView tvUppdf4;
    @BindView(R.id.tv_uppdf5)
    TextView tvUppdf5;


    /**
     * Customer key taken from the launching Intent in initView. It is used by the refresh callback
     * and by postuppdf, and it may be null if the extra was not supplied.
     */
    private String uniq_key;
    /**
     * Fetches the customer's contract state and rebuilds the whole screen from it. The parameter
     * shadows the field, and the listeners capture the parameter. Each call replaces every card
     * listener, because setOnClickListener keeps only the last one. The progress dialog is
     * dismissed at the end of both onResponse and onError, so it pairs with the showProgressdialog
     * call in onResume.
     */
    public void InitList(final String uniq_key) {
        // NewMap comes from the base class and supplies the shared request parameters, to which
        // uniq_key is added.
        final Map<String, String> map = NewMap();
        map.put("uniq_key", uniq_key);
        Log.d("测试", "InitList: " + map.toString());
        HttpManager.postAsync("https://www.crm-service.example/crminterface/contractv2/init_con_info_class1.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure the screen keeps whatever it showed before; only a toast
                // and the dialog dismissal happen.
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("签署修改详情", response);
                try {
                    // Any parsing problem, or a missing result, customer_info or check_info
                    // object, throws inside the try block. The catch shows the exception text as a
                    // toast, and the dialog is still dismissed below.
                    EditCustomerBean bean = gson.fromJson(response, EditCustomerBean.class);
                    // "20001" is the success code for this call. Failure replies are told apart by
                    // errcode instead: "10059" triggers a token refresh, and anything else shows
                    // errmsg.
                    if ("20001".equals(bean.code)) {
                        contentTvTitle.setText(bean.result.customer_info.cus_name + "数据修改");
                        ins_partner_state = bean.result.check_info.ins_partner_state;
                        // Uses equals on the literal, so a null state takes the else branch and
                        // shows the label.
                        if ("0".equals(ins_partner_state)) {
                            tvNocompany.setVisibility(View.GONE);
                        } else {
                            tvNocompany.setVisibility(View.VISIBLE);
                        }

                        // Index-to-view mapping is reversed for the first four times: time_1 goes
                        // to tvSigntime4 and time_4 to tvSigntime1. This keeps each time on the
                        // same card as its sign flag.
                        tvSigntime4.setText(DateUtils.timedate(bean.result.check_info.time_1));
                        tvSigntime3.setText(DateUtils.timedate(bean.result.check_info.time_2));
                        tvSigntime2.setText(DateUtils.timedate(bean.result.check_info.time_3));
                        tvSigntime1.setText(DateUtils.timedate(bean.result.check_info.time_4));
                        tvSigntime5.setText(DateUtils.timedate(bean.result.check_info.time_5));
                        // Shown on signed cards; unsigned cards show the click-to-modify hint
                        // instead.
                        String not_sign = "不能进行再次修改。";
                        // A flag counts as signed only when it equals "1". Null, "0" or any other
                        // value leaves the card editable. The flags are final so the click lambdas
                        // below can capture them.
                        final boolean sign_1 = "1".equals(bean.result.check_info.sign_1);
                        final boolean sign_2 = "1".equals(bean.result.check_info.sign_2);
                        final boolean sign_3 = "1".equals(bean.result.check_info.sign_3);
                        final boolean sign_4 = "1".equals(bean.result.check_info.sign_4);
                        final boolean sign_5 = "1".equals(bean.result.check_info.sign_5);
                        // Example: sign_1 = "1" and sign_4 = "0" gives the signed text in green1
                        // on tvSigninfo4444, and the not-signed text in red0 on tvSigninfo1111.
                        tvSigninfo4444.setText(sign_1 ? "已完成签署" : "未完成签署");
                        tvSigninfo3333.setText(sign_2 ? "已完成签署" : "未完成签署");
                        tvSigninfo2222.setText(sign_3 ? "已完成签署" : "未完成签署");
                        tvSigninfo1111.setText(sign_4 ? "已完成签署" : "未完成签署");
                        tvSigninfo5555.setText(sign_5 ? "已完成签署" : "未完成签署");

                        // getColor(int) on Resources is the pre-Marshmallow form and still returns
                        // the colour value.
                        tvSigninfo4444.setTextColor(sign_1 ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red0));
                        tvSigninfo3333.setTextColor(sign_2 ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red0));
                        tvSigninfo2222.setTextColor(sign_3 ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red0));
                        tvSigninfo1111.setTextColor(sign_4 ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red0));
                        tvSigninfo5555.setTextColor(sign_5 ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red0));

                        // Hint text uses the same flag as the status label above it, so a card
                        // never says both signed and click-to-modify.
                        tvSigninfo444.setText(sign_1 ? not_sign : "点击可修改。");
                        tvSigninfo333.setText(sign_2 ? not_sign : "点击可修改。");
                        tvSigninfo222.setText(sign_3 ? not_sign : "点击可修改。");
                        tvSigninfo111.setText(sign_4 ? not_sign : "点击可修改。");
                        tvSigninfo555.setText(sign_5 ? not_sign : "点击可修改。");

                        // Card 4, driven by sign_1, edits the first document. Unlike the other
                        // cards it passes the customer name and phone as separate strings instead
                        // of the customer_info object. The target screen depends on type_id: "4",
                        // "1", "9", or any of "5" to "8".
                        llInfo4.setOnClickListener(v -> {
                            if (!sign_1) {
                                // The bean is read when the user clicks, not when the listener is
                                // built. Because a later load registers new listeners with a new
                                // bean, each click uses the data of the load that created its
                                // listener.
                                if ("4".equals(bean.result.check_info.type_id)) {
                                    // Only the type "4" branch adds contract_type to this card's
                                    // extras.
                                    startActivity(new Intent(EditCustomerInfoActivity.this, EdcdSendPromiseActivity.class)
                                            .putExtra("uniq_key", uniq_key)
                                            .putExtra("customer_name", bean.result.customer_info.cus_name)
                                            .putExtra("customer_tel", bean.result.customer_info.cus_phone)
                                            .putExtra("contract_no_1", bean.result.check_info.contract_no_1)
                                            .putExtra("kefuType", bean.result.check_info.con_type)
                                            .putExtra("project_no", bean.result.check_info.project_no)
                                            .putExtra("contract_type", bean.result.check_info.contract_type));
                                } else if ("1".equals(bean.result.check_info.type_id)) {
                                    startActivity(new Intent(EditCustomerInfoActivity.this, EdBJSendPromise4in1Activity.class)
                                            .putExtra("uniq_key", uniq_key)
                                            .putExtra("customer_name", bean.result.customer_info.cus_name)
                                            .putExtra("customer_tel", bean.result.customer_info.cus_phone)
                                            .putExtra("contract_no_1", bean.result.check_info.contract_no_1)
                                            .putExtra("kefuType", bean.result.check_info.con_type)
                                            .putExtra("project_no", bean.result.check_info.project_no));
                                } else if ("9".equals(bean.result.check_info.type_id)) {
                                    // Type "9" and the "5" to "8" group below open the same screen
                                    // with identical extras.
                                    startActivity(new Intent(EditCustomerInfoActivity.this, EDCMSendPromiseActivity.class)
                                            .putExtra("uniq_key", uniq_key)
                                            .putExtra("customer_name", bean.result.customer_info.cus_name)
                                            .putExtra("customer_tel", bean.result.customer_info.cus_phone)
                                            .putExtra("contract_no_1", bean.result.check_info.contract_no_1)
                                            .putExtra("kefuType", bean.result.check_info.con_type)
                                            .putExtra("project_no", bean.result.check_info.project_no));
                                } else if ("5".equals(bean.result.check_info.type_id) || "6".equals(bean.result.check_info.type_id)
                                        || "7".equals(bean.result.check_info.type_id) || "8".equals(bean.result.check_info.type_id)) {
                                    startActivity(new Intent(EditCustomerInfoActivity.this, EDCMSendPromiseActivity.class)
                                            .putExtra("uniq_key", uniq_key)
                                            .putExtra("customer_name", bean.result.customer_info.cus_name)
                                            .putExtra("customer_tel", bean.result.customer_info.cus_phone)
                                            .putExtra("contract_no_1", bean.result.check_info.contract_no_1)
                                            .putExtra("kefuType", bean.result.check_info.con_type)
                                            .putExtra("project_no", bean.result.check_info.project_no));
                                } else {
                                    // Reached for any type_id outside 1, 4 and 5 to 9, including
                                    // null.
                                    showToast("该项目暂不支持");
                                }
                            } else {
                                // Shown whenever sign_1 is "1", whatever the type_id.
                                showToast("已签名,无法修改");
                            }
                        });
                        // Card 3, driven by sign_2, edits the second document. For each type
                        // family, con_type "1" picks the General screen and any other value, null
                        // included, picks the Limit screen. All variants pass customer_info and
                        // contract_no_2.
                        llInfo3.setOnClickListener(v -> {
                            if (!sign_2) {
                                if ("4".equals(bean.result.check_info.type_id)) {
                                    // Example: type_id "4" with con_type "2" opens
                                    // EdcdLimitAgreeActivity. The same type_id with con_type "1"
                                    // opens EdcdGeneralAgreeActivity.
                                    if ("1".equals(bean.result.check_info.con_type)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdcdGeneralAgreeActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("project_no", bean.result.check_info.project_no)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("contract_no_2", bean.result.check_info.contract_no_2));
                                    } else {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdcdLimitAgreeActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("project_no", bean.result.check_info.project_no)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("contract_no_2", bean.result.check_info.contract_no_2));
                                    }
                                } else if ("1".equals(bean.result.check_info.type_id)) {
                                    if ("1".equals(bean.result.check_info.con_type)) {
                                        // The type "1" family uses the 4in1 screens. Its extras
                                        // match the type "4" branch apart from their order.
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdBJGeneralAgree4in1Activity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("contract_no_2", bean.result.check_info.contract_no_2)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    } else {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdBJLimitAgree4in1Activity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("project_no", bean.result.check_info.project_no)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("contract_no_2", bean.result.check_info.contract_no_2));
                                    }
                                } else if ("9".equals(bean.result.check_info.type_id)) {
                                    // The type "9" family uses the CM screens.
                                    if ("1".equals(bean.result.check_info.con_type)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdCMGeneralAgreeActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("contract_no_2", bean.result.check_info.contract_no_2)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    } else {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdCMLimitAgreeActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("contract_no_2", bean.result.check_info.contract_no_2)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    }
                                } else if ("5".equals(bean.result.check_info.type_id) || "6".equals(bean.result.check_info.type_id)
                                        || "7".equals(bean.result.check_info.type_id) || "8".equals(bean.result.check_info.type_id)) {
                                    // Types "5" to "8" share one HP screen pair on this card,
                                    // unlike card 1, which splits them.
                                    if ("1".equals(bean.result.check_info.con_type)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdHPGeneralAgreeActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("contract_no_2", bean.result.check_info.contract_no_2)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    } else {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdHPLimitAgreeActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("contract_no_2", bean.result.check_info.contract_no_2)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    }

                                } else {
                                    // Unknown type_id on card 3; same toast as card 4.
                                    showToast("该项目暂不支持");
                                }
                            } else {
                                // Shown whenever sign_2 is "1".
                                showToast("已签名,无法修改");
                            }

                        });
                        // Card 2, driven by sign_3, edits the third document. It uses the same
                        // type and con_type split as card 3, but opens the Result screens and
                        // passes contract_no_3.
                        llInfo2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!sign_3) {
                                    // Example: type_id "9" with con_type "1" opens
                                    // EdCMGeneralResultActivity; any other con_type opens
                                    // EdCMLimitResultActivity.
                                    if ("4".equals(bean.result.check_info.type_id)) {
                                        if ("1".equals(bean.result.check_info.con_type)) {
                                            startActivity(new Intent(EditCustomerInfoActivity.this, EdcdGeneralResultActivity.class)
                                                    .putExtra("uniq_key", uniq_key)
                                                    .putExtra("type_id", bean.result.check_info.type_id)
                                                    .putExtra("kefuType", bean.result.check_info.con_type)
                                                    .putExtra("customer_info", bean.result.customer_info)
                                                    .putExtra("project_no", bean.result.check_info.project_no)
                                                    .putExtra("contract_type", bean.result.check_info.contract_type)
                                                    .putExtra("contract_no_3", bean.result.check_info.contract_no_3));
                                        } else {
                                            startActivity(new Intent(EditCustomerInfoActivity.this, EdcdLimitResultActivity.class)
                                                    .putExtra("uniq_key", uniq_key)
                                                    .putExtra("type_id", bean.result.check_info.type_id)
                                                    .putExtra("kefuType", bean.result.check_info.con_type)
                                                    .putExtra("customer_info", bean.result.customer_info)
                                                    .putExtra("project_no", bean.result.check_info.project_no)
                                                    .putExtra("contract_type", bean.result.check_info.contract_type)
                                                    .putExtra("contract_no_3", bean.result.check_info.contract_no_3));
                                        }
                                    } else if ("1".equals(bean.result.check_info.type_id)) {
                                        if ("1".equals(bean.result.check_info.con_type)) {
                                            startActivity(new Intent(EditCustomerInfoActivity.this, EdBJGeneralResult4in1Activity.class)
                                                    .putExtra("uniq_key", uniq_key)
                                                    .putExtra("type_id", bean.result.check_info.type_id)
                                                    .putExtra("kefuType", bean.result.check_info.con_type)
                                                    .putExtra("customer_info", bean.result.customer_info)
                                                    .putExtra("contract_type", bean.result.check_info.contract_type)
                                                    .putExtra("contract_no_3", bean.result.check_info.contract_no_3)
                                                    .putExtra("project_no", bean.result.check_info.project_no));
                                        } else {
                                            startActivity(new Intent(EditCustomerInfoActivity.this, EdBJLimitResult4in1Activity.class)
                                                    .putExtra("uniq_key", uniq_key)
                                                    .putExtra("type_id", bean.result.check_info.type_id)
                                                    .putExtra("kefuType", bean.result.check_info.con_type)
                                                    .putExtra("customer_info", bean.result.customer_info)
                                                    .putExtra("contract_type", bean.result.check_info.contract_type)
                                                    .putExtra("contract_no_3", bean.result.check_info.contract_no_3)
                                                    .putExtra("project_no", bean.result.check_info.project_no));
                                        }
                                    } else if ("9".equals(bean.result.check_info.type_id)) {
                                        if ("1".equals(bean.result.check_info.con_type)) {
                                            startActivity(new Intent(EditCustomerInfoActivity.this, EdCMGeneralResultActivity.class)
                                                    .putExtra("uniq_key", uniq_key)
                                                    .putExtra("type_id", bean.result.check_info.type_id)
                                                    .putExtra("kefuType", bean.result.check_info.con_type)
                                                    .putExtra("customer_info", bean.result.customer_info)
                                                    .putExtra("contract_type", bean.result.check_info.contract_type)
                                                    .putExtra("contract_no_3", bean.result.check_info.contract_no_3)
                                                    .putExtra("project_no", bean.result.check_info.project_no));
                                        } else {
                                            startActivity(new Intent(EditCustomerInfoActivity.this, EdCMLimitResultActivity.class)
                                                    .putExtra("uniq_key", uniq_key)
                                                    .putExtra("type_id", bean.result.check_info.type_id)
                                                    .putExtra("kefuType", bean.result.check_info.con_type)
                                                    .putExtra("customer_info", bean.result.customer_info)
                                                    .putExtra("contract_type", bean.result.check_info.contract_type)
                                                    .putExtra("contract_no_3", bean.result.check_info.contract_no_3)
                                                    .putExtra("project_no", bean.result.check_info.project_no));
                                        }
                                    } else if ("5".equals(bean.result.check_info.type_id) || "6".equals(bean.result.check_info.type_id)
                                            || "7".equals(bean.result.check_info.type_id) || "8".equals(bean.result.check_info.type_id)) {
                                        // One HP Result screen pair serves all four types "5" to
                                        // "8".
                                        if ("1".equals(bean.result.check_info.con_type)) {
                                            startActivity(new Intent(EditCustomerInfoActivity.this, EdHPGeneralResultActivity.class)
                                                    .putExtra("uniq_key", uniq_key)
                                                    .putExtra("type_id", bean.result.check_info.type_id)
                                                    .putExtra("kefuType", bean.result.check_info.con_type)
                                                    .putExtra("customer_info", bean.result.customer_info)
                                                    .putExtra("contract_type", bean.result.check_info.contract_type)
                                                    .putExtra("contract_no_3", bean.result.check_info.contract_no_3)
                                                    .putExtra("project_no", bean.result.check_info.project_no));
                                        } else {
                                            startActivity(new Intent(EditCustomerInfoActivity.this, EdHPLimitResultActivity.class)
                                                    .putExtra("uniq_key", uniq_key)
                                                    .putExtra("type_id", bean.result.check_info.type_id)
                                                    .putExtra("kefuType", bean.result.check_info.con_type)
                                                    .putExtra("customer_info", bean.result.customer_info)
                                                    .putExtra("contract_type", bean.result.check_info.contract_type)
                                                    .putExtra("contract_no_3", bean.result.check_info.contract_no_3)
                                                    .putExtra("project_no", bean.result.check_info.project_no));
                                        }

                                    } else {
                                        // Unknown type_id on card 2.
                                        showToast("该项目暂不支持");
                                    }
                                } else {
                                    // Shown whenever sign_3 is "1".
                                    showToast("已签名,无法修改");
                                }
                            }
                        });
                        // Card 1, driven by sign_4, edits the fourth document and passes
                        // contract_no_4. It ignores con_type. It is the only card that gives types
                        // "5", "6", "7" and "8" a separate screen each.
                        llInfo1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!sign_4) {

                                    // Each branch compares type_id with equals on a literal, so a
                                    // null type_id falls through to the unsupported toast.
                                    if ("4".equals(bean.result.check_info.type_id)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdcdPowerSureActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("project_no", bean.result.check_info.project_no)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("contract_no_4", bean.result.check_info.contract_no_4));
                                    } else if ("1".equals(bean.result.check_info.type_id)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdBJPowerSure4in1Activity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("contract_no_4", bean.result.check_info.contract_no_4)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    } else if ("9".equals(bean.result.check_info.type_id)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdCMPowerSureActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("contract_no_4", bean.result.check_info.contract_no_4)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    } else if ("5".equals(bean.result.check_info.type_id)) {
                                        // From here on, each of types "5" to "8" has its own
                                        // PowerSure screen, while the extras stay the same.
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdHPPowerSureActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("contract_no_4", bean.result.check_info.contract_no_4)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    } else if ("6".equals(bean.result.check_info.type_id)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdJHPowerSureActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("contract_no_4", bean.result.check_info.contract_no_4)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    } else if ("7".equals(bean.result.check_info.type_id)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdLAPowerSureActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("contract_no_4", bean.result.check_info.contract_no_4)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    } else if ("8".equals(bean.result.check_info.type_id)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdSHPowerSureActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("type_id", bean.result.check_info.type_id)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("contract_type", bean.result.check_info.contract_type)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("contract_no_4", bean.result.check_info.contract_no_4)
                                                .putExtra("project_no", bean.result.check_info.project_no));
                                    } else {
                                        // Unknown type_id on card 1.
                                        showToast("该项目暂不支持");
                                    }
                                } else {
                                    // Shown whenever sign_4 is "1".
                                    showToast("已签名,无法修改");
                                }
                            }
                        });
                        // Card 5, driven by sign_5 and wired in order, edits the fifth document
                        // and passes contract_no_5. It ignores con_type and contract_type.
                        llInfo5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!sign_5) {

                                    // No branch here covers other type_id values, so such a click
                                    // starts nothing and shows no toast.
                                    if ("4".equals(bean.result.check_info.type_id)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdcdGivePowerActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("project_no", bean.result.check_info.project_no)
                                                .putExtra("contract_no_5", bean.result.check_info.contract_no_5));
                                    } else if ("1".equals(bean.result.check_info.type_id)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdBJGivePower4in1Activity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("project_no", bean.result.check_info.project_no)
                                                .putExtra("contract_no_5", bean.result.check_info.contract_no_5));
                                    } else if ("9".equals(bean.result.check_info.type_id)) {
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EDCMGivePowerActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("project_no", bean.result.check_info.project_no)
                                                .putExtra("contract_no_5", bean.result.check_info.contract_no_5));
                                    } else if ("5".equals(bean.result.check_info.type_id) || "6".equals(bean.result.check_info.type_id)
                                            || "7".equals(bean.result.check_info.type_id) || "8".equals(bean.result.check_info.type_id)) {
                                        // Types "5" to "8" share EdHPGivePowerActivity on this
                                        // card.
                                        startActivity(new Intent(EditCustomerInfoActivity.this, EdHPGivePowerActivity.class)
                                                .putExtra("uniq_key", uniq_key)
                                                .putExtra("customer_info", bean.result.customer_info)
                                                .putExtra("kefuType", bean.result.check_info.con_type)
                                                .putExtra("project_no", bean.result.check_info.project_no)
                                                .putExtra("contract_no_5", bean.result.check_info.contract_no_5));
                                    }
                                } else {
                                    // Shown whenever sign_5 is "1".
                                    showToast("已签名,无法修改");
                                }
                            }
                        });
                        // Each call shows its rebuild button only when the matching update flag is
                        // "1", and binds it to post that index as the PDF type.
                        updatepdf(bean.result.check_info.update_1, "1", tvUppdf1);
                        updatepdf(bean.result.check_info.update_2, "2", tvUppdf2);
                        updatepdf(bean.result.check_info.update_3, "3", tvUppdf3);
                        updatepdf(bean.result.check_info.update_4, "4", tvUppdf4);
                        updatepdf(bean.result.check_info.update_5, "5", tvUppdf5);
                        // update_big only decides whether btn_next is visible. Whether a press
                        // actually posts is decided by isupdatebig, computed next.
                        if ("1".equals(bean.result.check_info.update_big)) {
                            btnNext.setVisibility(View.VISIBLE);
                        } else {
                            btnNext.setVisibility(View.GONE);
                        }
                        // Example: update_3 = "1" and the others "0" makes tvUppdf3 visible and
                        // sets isupdatebig to "0". btn_next then only shows the
                        // compose-singles-first toast until a reload reports update_3 as "0".
                        if ("0".equals(bean.result.check_info.update_1) && "0".equals(bean.result.check_info.update_2) &&
                                "0".equals(bean.result.check_info.update_3) && "0".equals(bean.result.check_info.update_4)
                                && "0".equals(bean.result.check_info.update_5)) {
                            isupdatebig = "1";

                        } else {
                            isupdatebig = "0";
                        }
                    } else if ("10059".equals(bean.errcode)) {
                        // reflashToken is a base-class method; this class does not retry InitList
                        // afterwards.
                        reflashToken();
                    } else {
                        // Non-success replies show the server's errmsg and leave earlier views and
                        // listeners in place.
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    // Any exception here, including a NullPointerException from a partial reply,
                    // appears to the user as its toString text.
                    showToast(e.toString());
                }
                // Runs after the success, error-code and exception paths alike, so the dialog from
                // onResume is always dismissed once a reply arrives.
                disProgressdialog();
            }
        });
    }

    /**
     * Wires pull-to-refresh to InitList and styles the refresh header with colorPrimary.
     */
    @Override
    public void initListener() {
        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Tells the layout to end the refresh animation after 1000 ms. This delay does not
                // depend on the request, which continues in the background.
                refreshLayout.finishRefresh(1000);
                // Passes the field, so it reloads whatever key initView read from the Intent.
                InitList(uniq_key);
            }
        });
        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).
                setAccentColor(getResources().getColor(R.color.colorPrimary)));
    }

    /**
     * Inflates the layout and reads the uniq_key extra. Every request in this class sends that
     * value, so it must run before any refresh.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_editcustomerinfo);
        uniq_key = getIntent().getStringExtra("uniq_key");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife resolves the @BindView fields and @OnClick methods against the current
        // content view. The layout must therefore already be set when this line runs, or the
        // lookups fail.
        ButterKnife.bind(this);
    }

    /**
     * Reloads on every return to the screen, so data changed by an edit screen opened from a card
     * is refreshed here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The dialog shown here is dismissed by InitList's callbacks; autoRefresh reaches InitList
        // through the refresh listener.
        showProgressdialog();
        refreshLayoutDetal.autoRefresh();
    }

    /**
     * Handles the exit area and the combined-PDF button; both IDs are bound by ButterKnife.
     */
    @OnClick({R.id.imgExit, R.id.btn_next})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                // Posts type "7" only when the last load reported no pending single PDF. Otherwise
                // the user is told to compose the single PDFs first.
                if ("1".equals(isupdatebig)) {
                    postuppdf("7");
                } else {
                    showToast("请依次合成单份PDF");
                }
                break;
        }
    }


    /**
     * Asks the server to rebuild a PDF for this customer. Types "1" to "5" come from the
     * per-document buttons, and type "7" comes from btn_next. On success it reloads the screen, so
     * the button visibility and isupdatebig reflect the server's new flags.
     */
    public void postuppdf(final String type) {
        // Same shared parameters as InitList, plus the key and the requested type.
        Map<String, String> uppdf = NewMap();
        uppdf.put("uniq_key", uniq_key);
        uppdf.put("type", type);
        Log.d("测试", "postuppdf: " + uppdf.toString());
        HttpManager.postAsync("https://www.crm-service.example//crminterface/contractv2/update_pdf_uk.html?", uppdf, new HttpManager.ResultCallback<String>() {
            // Shows the progress dialog as the request starts. The three callbacks below each
            // dismiss it.
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("更新pdf", response);
                try {
                    Commonbean bean = gson.fromJson(response, Commonbean.class);
                    // "20011" is this endpoint's success code, unlike the "20001" that InitList
                    // checks. errcode "10059" again triggers a token refresh.
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        // Triggers the refresh listener, which calls InitList and re-reads all
                        // update flags.
                        refreshLayoutDetal.autoRefresh();
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }

                } catch (Exception e) {
                    // Unlike InitList, a parse failure here goes through the base class's
                    // showexception.
                    showexception(e);
                }
                // Reached on every reply path, after the success, error-code and exception
                // branches.
                disProgressdialog();
            }
        });
    }

    /**
     * Shows the given rebuild label only when the flag uuu equals "1"; null or any other value
     * hides it. type is the value posted to postuppdf when the label is tapped.
     */
    public void updatepdf(String uuu, final String type, TextView txttv) {
        if ("1".equals(uuu)) {
            txttv.setVisibility(View.VISIBLE);
            // A new listener replaces any earlier one on each reload. A hidden label keeps its old
            // listener but cannot be tapped while it is GONE.
            txttv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postuppdf(type);
                }
            });

        } else {
            txttv.setVisibility(View.GONE);
        }
    }


}
