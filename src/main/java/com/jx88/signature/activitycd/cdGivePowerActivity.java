/*
 * Shows the customer list handed over by the previous step, checks that a signing date is set, and
 * after confirmation submits the collected data to the server. initListener reads the kefuType,
 * saleman_name and customer_info extras, fills the title, button and adapter, and routes clicks to
 * onClick. The confirm dialog's positive button calls Submit. Submit posts a form built from those
 * extras and from stored preferences, shows a progress dialog while waiting, and on the success
 * code opens SuccessActivity and finishes.
 */
package com.jx88.signature.activitycd;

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

/**
 * 描述：常德授权书界面
 */

public class cdGivePowerActivity extends BaseActivity {
    /**
     * Starts as an empty string but is replaced by the kefuType extra, which is null when the
     * starting intent does not carry it.
     */
    private String kefuType = "";
    private String saleman_name;
    /**
     * Submit serializes this field, while the date check in onClick reads the adapter's list
     * instead.
     */
    List<CustomerInfoBean> customerInfoList;
    GivePowerAdapter givePowerAdapter;

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.lv_sendtel)
    ListView lvSendtel;
    @BindView(R.id.ll_step)
    LinearLayout llStep;

    /**
     * Sends sub_type fixed at 5 along with the extras and two preference values, each of which
     * defaults to an empty string when unset. customer_info travels as one JSON string built by
     * gson.
     */
    public void Submit() {
        Map param = NewMap();
        param.put("con_type", kefuType);
        param.put("sub_type", "5");
        param.put("customer_info", gson.toJson(customerInfoList));
        param.put("saleman_name", saleman_name);
        param.put("project_no", PreferenceUtil.getString("project_no", ""));
        param.put("contract_type", PreferenceUtil.getString("IsHadAccount", ""));
        Log.d("测试", "Submit: " + param.toString());
        HttpManager.postAsync("https://www.company.example/crminterface/zput/submit_cd_con_data_5in1.html?", param,
                new HttpManager.ResultCallback<String>() {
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
                Log.d("常德授权书提交", response);
                // Success is judged on code and re-login on errcode, two different fields. Any
                // other response shows errmsg, and a parse failure goes to showexception instead.
                try {
                    Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                    if ("20011".equals(commonbean.code)) {//提交成功  跳转到成功
                        startActivity(new Intent(cdGivePowerActivity.this, SuccessActivity.class));
                        disProgressdialog();
                        finish();
                    } else if ("10059".equals(commonbean.errcode)) {//重登录
                        reflashToken();
                    } else {
                        showToast(commonbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after every branch, including the exception path, so the progress dialog
                // opened in onBefore is always closed.
                disProgressdialog();
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_givepower);
        customerInfoList = new ArrayList<>();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTitleNext.setText("记录");
        contentTitleNext.setVisibility(View.GONE);
        kefuType = getIntent().getStringExtra("kefuType");
        saleman_name = getIntent().getStringExtra("saleman_name");
        // Unchecked cast of the serializable extra. If customer_info is missing, this becomes null
        // and replaces the empty list set in initView.
        customerInfoList = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        contentTvTitle.setText("授权书");
        btnNext.setText("提交信息");
        // These views are wired to this activity's onClick directly, because this screen's binding
        // class installs no listeners.
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        givePowerAdapter = new GivePowerAdapter(this, lvSendtel, customerInfoList, saleman_name);
        lvSendtel.setAdapter(givePowerAdapter);
        AddStepView(this, llStep, 4, kefuType, false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                showToast("记录开发中...");
                break;
            case R.id.btn_next:
                // Only the first customer's sign_date is checked, so the adapter's list must hold
                // at least one entry. An empty date shows a prompt instead of the dialog.
                if (!TextUtils.isEmpty(((CustomerInfoBean) givePowerAdapter.getMlist().get(0)).sign_date)) {
                    ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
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
                    showToast("请选择签订日期");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so it must come after the layout
        // is set. A missing id makes it throw.
        ButterKnife.bind(this);
    }

}
