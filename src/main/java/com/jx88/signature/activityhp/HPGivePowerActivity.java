/*
 * Shows the authorisation-letter step, where the rows of a customer list passed in by intent are
 * each given a signing date, and then submits them. initListener reads the intent extras, sets up
 * the title, button and adapter, and registers click handling. onClick checks through isnull that
 * every row has a date, asks for confirmation, and then Submit posts the form. The server reply
 * decides whether to open the success screen and finish, refresh the token, or show the error
 * message.
 */
package com.jx88.signature.activityhp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activitycommon.SuccessActivity;
import com.jx88.signature.adapternew.GivePowerAdapter;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HPGivePowerActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.lv_sendtel)
    ListView lvSendtel;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Starts empty in initView and is replaced in initListener by the list from the intent. The
     * adapter receives this same reference.
     */
    List<CustomerInfoBean> customerInfos;
    GivePowerAdapter givePowerAdapter;
    /**
     * Replaced in initListener by the intent's kefuType extra. It is sent as con_type and also
     * passed to the step indicator.
     */
    private String kefuType = "";
    private String saleman_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts from NewMap and adds the step fields. The customer list goes in as one JSON string,
     * and the project number comes from preferences, defaulting to an empty string when none is
     * stored.
     */
    public void Submit() {
        Map<String, String> map = NewMap();
        map.put("con_type", kefuType);
        map.put("sub_type", "5");
        // Gson turns the whole list into a single JSON array string, so the edited sign_date
        // values are included as long as the adapter works on this same list.
        map.put("customer_info", gson.toJson(customerInfos));
        map.put("saleman_name", saleman_name);
        map.put("project_no", PreferenceUtil.getString("project_no", ""));

        Log.d("测试", "Submit: " + map.toString());
        // The request is asynchronous. onBefore shows the progress dialog, and one of onError or
        // onResponse dismisses it.
        HttpManager.postAsync("https://www.host.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("汇票授权书提交", response);
                try {
                    Commonbean b = gson.fromJson(response, Commonbean.class);
                    // A matching code means success and leaves the screen. Otherwise the errcode
                    // is checked for the token case, and any other reply shows the server's
                    // errmsg.
                    if ("20011".equals(b.code)) {
                        startActivity(new Intent(HPGivePowerActivity.this, SuccessActivity.class));
                        disProgressdialog();
                        finish();
                    } else if ("10059".equals(b.errcode)) {
                        reflashToken();
                    } else {
                        showToast(b.errmsg);
                    }
                } catch (Exception e) {
                    // A reply that Gson cannot parse, or that has no usable fields, ends up here
                    // instead of crashing the callback.
                    showexception(e);
                }
                // Runs after every branch, including the caught exception, so the dialog is
                // dismissed on each response path.
                disProgressdialog();
            }
        });

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initListener() {
        contentTitleNext.setText("记录");
        // The record action is hidden, so its onClick branch is only reached if something makes
        // the view visible again.
        contentTitleNext.setVisibility(View.GONE);
        kefuType = getIntent().getStringExtra("kefuType");
        saleman_name = getIntent().getStringExtra("saleman_name");
        // getSerializableExtra returns null when the extra is absent, and that value then reaches
        // the adapter unchanged.
        customerInfos = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        contentTvTitle.setText("授权书");
        btnNext.setText("提交信息");
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // The adapter receives the same list that Submit serializes, so dates chosen in the rows
        // are the ones that get sent.
        givePowerAdapter = new GivePowerAdapter(this, lvSendtel, customerInfos, saleman_name);
        lvSendtel.setAdapter(givePowerAdapter);
        AddStepView(HPGivePowerActivity.this,llStep, 4, kefuType, false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_givepower);
        customerInfos = new ArrayList<>();
    }

    /**
     * Returns true if any row's sign_date is null or empty. For example, with three rows where the
     * second is "", it returns true. An empty list returns false, so submission is allowed.
     */
    public boolean isnull() {
        boolean isnull = false;
        for (int i = 0; i < givePowerAdapter.getMlist().size(); i++) {
            if (TextUtils.isEmpty(givePowerAdapter.getMlist().get(i).sign_date)) {
                isnull = true;
            }
        }
        return isnull;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        String msg = "";
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                msg = "记录开发中...";
                showToast(msg);
                break;
            case R.id.btn_next:
                // Submission happens only from the dialog's positive button. The negative button
                // just closes the dialog.
                if (!isnull()) {
                    ShowSubmitDialog(HPGivePowerActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            Submit();
                        }
                    }).show();
                } else {
                    msg = "请选择签订日期";
                    showToast(msg);
                }
                break;
        }
    }
}
