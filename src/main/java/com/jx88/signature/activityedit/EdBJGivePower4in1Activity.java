/*
 * Shows one customer record in a list and submits it back to the server. initListener reads the
 * kefuType, uniq_key and project_no extras and sets up the title, step bar and click handling. It
 * then calls InitData, which posts those keys. On success, InitData stores the returned sign_date
 * and saleman_name, builds the single list entry from the customer_info extra and creates the
 * adapter. The next button proceeds only once that adapter exists and its first entry has a sign
 * date. After confirmation, Submit posts mylist as JSON and closes the screen on success.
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
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EdBJGivePower4in1Activity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    /**
     * Holds the entries shown by the adapter and serialized by Submit. initView creates it empty
     * and InitData fills it.
     */
    private List<CustomerInfoBean> mylist;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.lv_sendtel)
    ListView lvSendtel;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    /**
     * Stays null until InitData succeeds; onClick relies on that to ignore the next button before
     * data has loaded.
     */
    GivePowerAdapter adapter;
    private String uniq_key;
    private String project_no;
    private String sign_date;
    private String saleman_name;
    /**
     * Read from the intent in initListener and sent as con_type. The empty default is replaced by
     * whatever the extra holds, which is null if the extra is absent.
     */
    private String kefuType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field by id. The fields are null until this runs, and it throws if
        // any id is missing from the layout that has been set.
        ButterKnife.bind(this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTitleNext.setText("记录");
        // The title-bar action is labelled but hidden, so its click case in onClick fires only if
        // something makes it visible.
        contentTitleNext.setVisibility(View.GONE);
        kefuType = getIntent().getStringExtra("kefuType");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        contentTvTitle.setText("授权书修改");
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        // All three views route to this activity's onClick, which dispatches on the view id.
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        AddStepView(this, llStep, 4, kefuType, false);
        // InitData uses uniq_key and project_no, so it must come after they are read from the
        // intent.
        InitData();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_givepower);
        mylist = new ArrayList<>();
    }

    public void InitData() {
        Map<String, String> params = NewMap();
        // Submit sends the same sub_type "5" again.
        params.put("sub_type", "5");
        params.put("uniq_key", uniq_key);
        params.put("project_no", project_no);
        Log.d("测试", "通用修改提交数据Submit: " + params.toString());
        HttpManager.postAsync("https://www.signature-service.example/crminterface/contractv2/init_con_info_class2.html?", params,
                new HttpManager.ResultCallback<String>() {
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        // The progress dialog shown here is dismissed on every path: in onError,
                        // and after the try block in onResponse.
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
                            EdGivepowerBean infoClass = gson.fromJson(response, EdGivepowerBean.class);
                            // Only a code of "20011" is treated as success. Otherwise an errcode
                            // of "10059" triggers reflashToken, and anything else shows errmsg.
                            if ("20011".equals(infoClass.code)) {
                                sign_date = infoClass.result.sign_date;
                                saleman_name = infoClass.result.saleman_name;
                                // The customer_info extra is changed in place: contract_no comes
                                // from the contract_no_5 extra and sign_date from the server
                                // response, replacing whatever the caller passed.
                                CustomerInfoBean bean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
                                bean.contract_no = getIntent().getStringExtra("contract_no_5");
                                bean.sign_date = sign_date;
                                // mylist starts empty, so after one successful load it holds just
                                // this bean.
                                mylist.add(bean);
                                adapter = new GivePowerAdapter(EdBJGivePower4in1Activity.this, lvSendtel, mylist, saleman_name);
                                lvSendtel.setAdapter(adapter);
                            } else if ("10059".equals(infoClass.errcode)) {
                                reflashToken();
                            } else {
                                showToast(infoClass.errmsg);
                            }
                        } catch (Exception e) {
                            // A malformed response or a missing extra ends up here instead of
                            // crashing, and the dialog is still dismissed below.
                            showexception(e);
                        }
                        disProgressdialog();
                    }
                });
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
                // Before a successful load there is nothing to check or submit, so the click is
                // ignored.
                if (adapter == null) {
                    break;
                }
                // Only the first entry's sign_date is checked. An empty or null date shows a toast
                // instead of the confirmation dialog.
                if (!TextUtils.isEmpty(((CustomerInfoBean) adapter.getMlist().get(0)).sign_date)) {
                    ShowSubmitDialog(EdBJGivePower4in1Activity.this, getResources().getString(R.string.info_iscollect))
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    super.onNegative(dialog);
                                }

                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Only the positive button submits; the negative button just
                                    // lets the dialog close.
                                    Submit();
                                }
                            })
                            .show();
                } else {
                    showToast("请选择签订日期");
                }
                break;
        }
    }

    public void Submit() {
        Map<String, String> params = NewMap();
        params.put("con_type", kefuType);
        params.put("sub_type", "5");
        // customer_info is the JSON of mylist, so the server receives whatever state its beans
        // hold at this point, including sign_date.
        params.put("customer_info", gson.toJson(mylist));
        params.put("saleman_name", saleman_name);
        // project_no here comes from stored preferences with an empty default, not from the intent
        // extra that InitData sent.
        params.put("project_no", PreferenceUtil.getString("project_no", ""));
        Log.d("测试", "Submit: " + params.toString());
        HttpManager.postAsync("https://www.signature-service.example/crminterface/zput/submit_con_data_4in1.html?", params,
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
                        Log.d("授权书提交", response);
                        try {
                            Commonbean infoClass = gson.fromJson(response, Commonbean.class);
                            if ("20011".equals(infoClass.code)) {
                                // On success the screen finishes; on any other code it stays open,
                                // so the user can press the button again.
                                showToast("提交成功,请在签署信息列表查看");
                                disProgressdialog();
                                finish();
                            } else if ("10059".equals(infoClass.errcode)) {
                                reflashToken();
                            } else {
                                showToast(infoClass.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                    }
                });
    }
}
