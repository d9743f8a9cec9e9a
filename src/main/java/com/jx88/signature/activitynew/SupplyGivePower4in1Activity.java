/*
 * Shows a list of customer entries passed in by Intent through SupplyGivePowerAdapter and submits
 * them as JSON to a remote endpoint. initView sets the layout and an empty list. initListener
 * reads the Intent extras into fields and builds the adapter. On the submit button, onClick checks
 * the first entry's signing date and then asks for confirmation. On confirmation, the first entry
 * gets the contract number and Submit posts the whole list together with the salesman and project
 * values; only response code 20011 finishes the screen.
 */
package com.jx88.signature.activitynew;

import android.annotation.SuppressLint;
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
import com.jx88.signature.adapternew.SupplyGivePowerAdapter;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 授权书补录
 */
public class SupplyGivePower4in1Activity extends BaseActivity {

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.lv_sendtel)
    ListView lvSendtel;
    /**
     * The list that is submitted is read back from this adapter through getMlist(), not taken from
     * customerInfos.
     */
    private SupplyGivePowerAdapter sendproAdapter;
    /**
     * Starts empty, but initListener overwrites it with the kefuType extra, which is null if that
     * extra is absent; it is sent as con_type and passed to AddStepView.
     */
    private String kefuType= "";
    private String saleman_name;
    /**
     * Set from the contract_no extra and copied onto the first list entry just before submitting.
     */
    String contractNo;
    List<CustomerInfoBean> customerInfos ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind on an activity searches the window's decor view, so the content layout
        // must already be set when this runs; a missing id among the bound fields throws here.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_givepower);
        // Starts empty; initListener replaces it with the list taken from the Intent.
        customerInfos = new ArrayList<>();
    }


    // 提交授权书信息
    public void Submit(String json) {
        // Every value goes as a form parameter. customer_info carries the whole list as one JSON
        // string, and con_type and saleman_name come from fields filled in initListener, so Submit
        // depends on initListener having run.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("saleman_no", PreferenceUtil.getString("saleman_no",""));
        mapParams.put("con_type",kefuType);
        mapParams.put("sub_type","5");
        mapParams.put("customer_info",json);
        mapParams.put("saleman_name",saleman_name);
        mapParams.put("project_no",PreferenceUtil.getString("project_no",""));
        Log.d("测试", "授权书补录Submit: "+mapParams.toString());
        HttpManager.postAsync("https://www.app.example/crminterface/zput/submit_con_data_4in1.html?", mapParams
                , new HttpManager.ResultCallback<String>() {
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        // The dialog shown here is closed in onError and at the end of onResponse,
                        // so every finished request closes it.
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        showToast("请检查网络");
                        disProgressdialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("授权书提交",response);
                        try {
                            // A parse failure, including a body that is not JSON, goes to the
                            // catch below. The dialog is still dismissed afterwards because
                            // disProgressdialog sits outside the try.
                            Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                            // Only code 20011 closes this screen, showing msg. Any other code
                            // shows errmsg and leaves the screen open, so the user can submit
                            // again.
                            if ("20011".equals(commonbean.code)) {
                                showToast(commonbean.msg);
                                finish();
                            } else {
                                showToast(commonbean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                    }
                });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTitleNext.setText("记录");
        // The record entry is hidden, although its click listener is still attached below.
        contentTitleNext.setVisibility(View.GONE);
        kefuType = getIntent().getStringExtra("kefuType");
        saleman_name = getIntent().getStringExtra("saleman_name");
        contractNo = getIntent().getStringExtra("contract_no");
        // Replaces the empty list from initView. The cast is unchecked, and getSerializableExtra
        // returns null when the extra is absent; that value goes to the adapter unchanged.
        customerInfos = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        contentTvTitle.setText("授权书");
        btnNext.setText("提交信息");
        // The activity itself is the listener, so these clicks reach onClick below, where the view
        // id decides the action.
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        sendproAdapter = new SupplyGivePowerAdapter(this, lvSendtel,customerInfos,saleman_name);
        lvSendtel.setAdapter(sendproAdapter);
        AddStepView(this,llStep, 4,kefuType,true);
    }

    @Override
    public void onClick(View view) {
        // BaseActivity's onClick runs first for every click, before the id switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                showToast("记录开发中...");

                break;
            case R.id.btn_next://提交信息
                // Only the first entry's sign_date is checked. A missing or empty list shows the date prompt.
                if (sendproAdapter.getMlist() != null && !sendproAdapter.getMlist().isEmpty()
                        && !TextUtils.isEmpty(((CustomerInfoBean) sendproAdapter.getMlist().get(0)).sign_date)) {
                    // cancelable(false) means the dialog closes only through its buttons; the
                    // negative button closes it without submitting.
                    MaterialDialogUtils.showBasicDialogNoTitle(this, getResources().getString(R.string.info_iscollect)).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            ((CustomerInfoBean) sendproAdapter.getMlist().get(0)).contract_no = contractNo;
                            // The contract number set just above goes on the first entry only. The
                            // list is then serialized twice with identical content: once for the
                            // log and once for the request.
                            Log.d("测试", "onPositive: 测试"+gson.toJson(sendproAdapter.getMlist()));
                            Submit(gson.toJson(sendproAdapter.getMlist()));
                        }
                    }).show();
                }else {
                    showToast("请选择签订日期");
                }

                break;
        }
    }
}
