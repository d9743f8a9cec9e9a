/*
 * Loads one customer record for editing and resubmits it. initListener reads the intent extras,
 * then InitData posts them to the contract-info endpoint. On code 20011 it merges the returned
 * sign date into the customer passed in the intent, appends that customer to mylist and shows the
 * list through a GivePowerAdapter. The submit button opens a confirmation dialog only when isnull
 * finds an adapter whose entries all have a sign date. Submit then posts mylist as JSON and closes
 * the activity on success. Both requests refresh the token on errcode 10059 and show errmsg for
 * other failures.
 */
package com.jx88.signature.activityedit;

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
import com.jx88.signature.adapternew.GivePowerAdapter;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EdGivepowerBean;
import com.jx88.signature.manager.HttpManager;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EdHPGivePowerActivity extends BaseActivity {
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
    private View mview;
    /**
     * Starts empty and is replaced in initListener by the kefuType extra, which may be null if
     * that extra is absent. It is sent as con_type and passed to AddStepView.
     */
    private String kefuType = "";
    /**
     * uniq_key and project_no come from intent extras and feed InitData. sign_date and
     * saleman_name are filled from the InitData response, and Submit posts saleman_name back.
     */
    private String uniq_key, project_no, sign_date, saleman_name;
    /**
     * Created in initView and only grown by InitData; Submit serializes the whole list as
     * customer_info.
     */
    private List<CustomerInfoBean> mylist;

    /**
     * Fetches contract fields with sub_type 5 and builds the list adapter from them. It relies on
     * initView having created mylist and on initListener having read uniq_key and project_no.
     */
    public void InitData() {

        Map<String, String> map = NewMap();
        map.put("sub_type", "5");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("测试", "通用修改提交数据Submit: " + map.toString());
        HttpManager.postAsync("https://www.crm-service.example/crminterface/contractv2/init_con_info_class2.html?", map, new HttpManager.ResultCallback<String>() {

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
                Log.d("通用修改提交", response);
                try {
                    // A response that fails to parse, or a missing customer_info extra, throws
                    // inside this try and is reported by showexception instead of escaping the
                    // callback.
                    EdGivepowerBean bean = gson.fromJson(response, EdGivepowerBean.class);
                    if ("20011".equals(bean.code)) {
                        sign_date = bean.result.sign_date;
                        saleman_name = bean.result.saleman_name;
                        // The customer comes from the intent, not the response; only its
                        // contract_no and sign_date are overwritten. Each successful call appends
                        // one more entry to mylist.
                        CustomerInfoBean customerInfo = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
                        String contract_no = getIntent().getStringExtra("contract_no_5");
                        customerInfo.contract_no = contract_no;
                        customerInfo.sign_date = sign_date;
                        mylist.add(customerInfo);
                        // A new adapter is built on each success and stored in the field that
                        // isnull checks.
                        adapter = new GivePowerAdapter(EdHPGivePowerActivity.this, lvSendtel, mylist, saleman_name);
                        lvSendtel.setAdapter(adapter);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after every branch, including the catch path, so the progress dialog closes
                // once a response arrives.
                disProgressdialog();
            }
        });

    }


    /**
     * Null until InitData succeeds; isnull treats null as incomplete, so submission stays blocked.
     */
    GivePowerAdapter adapter;

    /**
     * Posts the edited list with is_update set to 1. The body depends on InitData having filled
     * saleman_name and mylist.
     */
    public void Submit() {
        Map<String, String> map = NewMap();
        map.put("con_type", kefuType);
        map.put("sub_type", "5");
        map.put("customer_info", gson.toJson(mylist));
        map.put("saleman_name", saleman_name);
        map.put("project_no", project_no);
        map.put("is_update", "1");
        Log.d("测试", "Submit: " + map.toString());
        HttpManager.postAsync("https://www.crm-service.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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

                    Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                    if ("20011".equals(commonbean.code)) {
                        disProgressdialog();
                        // Only code 20011 closes the screen; any other outcome leaves it open so
                        // the user can try again.
                        finish();
                    } else if ("10059".equals(commonbean.errcode)) {
                        reflashToken();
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

    @Override
    public void initView() {
        // Sets the layout and creates the empty list that InitData later fills.
        setContentView(R.layout.activity_givepower);
        mylist = new ArrayList<CustomerInfoBean>();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTitleNext.setText("记录");
        contentTitleNext.setVisibility(View.GONE);
        // These extras must be read before the InitData call below, which sends uniq_key and
        // project_no.
        kefuType = getIntent().getStringExtra("kefuType");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        contentTvTitle.setText("授权书");
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        AddStepView(this, llStep, 4, kefuType, false);
        mview = View.inflate(this, R.layout.item_shkf, null);
        InitData();
    }

    /**
     * Returns true when submission must be blocked: there is no adapter yet, or some entry has a
     * null or empty sign_date. For example, one entry with sign_date "" gives true, while an
     * adapter with an empty list gives false.
     */
    public boolean isnull() {
        if (adapter == null) {
            return true;
        }
        for (int i = 0; i < adapter.getMlist().size(); i++) {
            if (TextUtils.isEmpty(adapter.getMlist().get(i).sign_date)) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the cases below then act on the same view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                showToast("记录开发中...");
                break;
            case R.id.btn_next:
                // The confirmation appears only when every entry has a sign date; otherwise the
                // user is asked to choose one.
                if (!isnull()) {
                    ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new
                            MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Only the positive button calls Submit, so cancelling leaves
                                    // the data unsent.
                                    Submit();
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    super.onNegative(dialog);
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
        // Assigns the six @BindView fields from the window. This needs the content view set
        // already, and it throws IllegalStateException if any of those ids is missing.
        ButterKnife.bind(this);
    }
}
