/*
 * Shows the authorization letter step for the customers passed in through the intent, lets the
 * user confirm, and posts the collected list to the server. initView sets the layout. initListener
 * reads the intent extras, fills the list through GivePowerAdapter and adds the step bar. onClick
 * handles exit and the submit button. Submit sends the customers as JSON with kefuType, the
 * salesperson name and the stored project number, and the response code decides between opening
 * SuccessActivity, refreshing the token or showing the server's message.
 */
package com.jx88.signature.activitynew;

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

public class GivePower4in1Activity extends BaseActivity {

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
    GivePowerAdapter adapter;
    List<CustomerInfoBean> customerInfos;
    private String kefuType = "";
    private String saleman_name ;

    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTitleNext.setText("记录");
        // The records link is given its text but hidden, so its branch in onClick cannot be
        // reached while it stays gone.
        contentTitleNext.setVisibility(View.GONE);
        kefuType=getIntent().getStringExtra("kefuType");
        saleman_name=getIntent().getStringExtra("saleman_name");
        // Replaces the empty list from initView with the list sent under customer_info; this list
        // is both what the adapter is built on and what Submit serializes.
        customerInfos = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        contentTvTitle.setText("授权书");
        btnNext.setText("提交信息");
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        adapter = new GivePowerAdapter(this,lvSendtel, customerInfos,saleman_name);
        lvSendtel.setAdapter(adapter);

        // 添加步骤条
         AddStepView(this, llStep, 4,kefuType, false);
    }



    @Override
    public void initView() {
        setContentView(R.layout.activity_givepower);
        customerInfos = new ArrayList<>();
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
                // Only the first entry's sign_date is checked. If it is empty, the user is asked
                // to pick a signing date and nothing is sent.
                if(!TextUtils.isEmpty(((CustomerInfoBean) adapter.getMlist().get(0)).sign_date))
                ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                    // Cancel only dismisses the dialog; Submit runs only from the positive button.
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);

                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
        Submit();
                    }

                }).show();
                else
                    showToast("请选择签订日期");
                break;
        }
    }


    /**
     * Builds the form with sub_type fixed to "5" and project_no read from preferences, which
     * defaults to an empty string when none is stored.
     */
    public void Submit() {

        Map<String, String> params = NewMap();
        params.put("con_type",kefuType);
        params.put("sub_type","5");
        params.put("customer_info",gson.toJson(customerInfos));
        params.put("saleman_name",saleman_name);
        params.put("project_no",PreferenceUtil.getString("project_no",""));
        Log.d("测试", "Submit: "+params.toString());

        // onBefore shows the progress dialog, and every response path hides it again, since
        // disProgressdialog runs after the try block whatever the outcome.
        HttpManager.postAsync("https://www.crm-service.example/crminterface/zput/submit_con_data_4in1.html?", params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }
            @Override
            public void onResponse(String response) {
                Log.d("授权书提交", response);
                try {
                    Commonbean bean = gson.fromJson(response, Commonbean.class);
                    // Code 20011 counts as success: the activity opens SuccessActivity and
                    // finishes. Otherwise errcode 10059 triggers a token refresh without
                    // resubmitting, and any other result shows errmsg.
                    if ("20011".equals(bean.code)) {
                        showToast("提交成功,请在签署信息列表查看");
                        startActivity(new Intent(GivePower4in1Activity.this, SuccessActivity.class));
                        disProgressdialog();
                        finish();
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    // A response that fails to parse as Commonbean is reported through
                    // showexception instead of escaping the callback.
                    showexception(e);
                }
                disProgressdialog();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after super.onCreate; the lookup searches this activity's
        // window, so the layout has to be set by then.
        ButterKnife.bind(this);
    }

}
