/*
 * Shows the customers passed in through the intent as a list where each needs a signing date,
 * optionally asks for a reviewing service contact, and posts the data to the server. initListener
 * reads the intent extras, builds the GivePowerAdapter over customerList and, when guakao_check is
 * "1", adds a footer whose tap opens SelectKFActivity. onActivityResult stores the chosen
 * aff_com_id and shows the returned name in that footer. onClick on the next button checks the
 * dates and the contact, asks for confirmation, then calls Submit. isnull and that check use
 * sendproAdapter and tv_selectkf, which are only assigned in initListener.
 */
package com.jx88.signature.activitycommon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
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
 * Describe： 通用授权书
 */

public class CMGivePowerActivity extends BaseActivity {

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
     * Only forwarded to SelectKFActivity as an extra so it can list choices for this company.
     */
    private String company1_id;
    private String guakao_check;
    private String kefuType = "";
    private String saleman_name;
    /**
     * Sent as "0" in Submit unless onActivityResult has replaced it with the selected id.
     */
    private String aff_com_id = "0";
    /**
     * Label inside the footer view; it is created on every initListener call, even when the footer
     * is not attached to the list.
     */
    private TextView tv_selectkf;
    List<CustomerInfoBean> customerList;
    private GivePowerAdapter sendproAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_cmgivepower);
        // Placeholder only: initListener replaces it with the list read from the intent extra
        // "customer_info".
        customerList = new ArrayList<>();
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void initListener() {
        contentTitleNext.setText("记录");
        contentTitleNext.setVisibility(View.GONE);
        company1_id = getIntent().getStringExtra("company1_id");
        guakao_check = getIntent().getStringExtra("guakao_check");
        kefuType = getIntent().getStringExtra("kefuType");
        saleman_name = getIntent().getStringExtra("saleman_name");
        // Unchecked cast of the serializable extra; this same reference is handed to the adapter
        // and later serialized by Submit.
        customerList = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        contentTvTitle.setText("授权书");
        btnNext.setText("提交信息");
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        sendproAdapter = new GivePowerAdapter(CMGivePowerActivity.this,lvSendtel,customerList,saleman_name);
        lvSendtel.setAdapter(sendproAdapter);
        AddStepView(this,llStep,4,kefuType,false);
        // Inflated with no parent so it can be attached later as a list footer; the tap starts
        // SelectKFActivity for a result with request code 10.
        View shView = View.inflate(this, R.layout.item_shkf, null);
        tv_selectkf = (TextView) shView.findViewById(R.id.tv_selectkf);
        tv_selectkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CMGivePowerActivity.this,SelectKFActivity.class);
                intent.putExtra("company1_id",company1_id);
                startActivityForResult(intent,10);
            }
        });
        // Exact string match, so a null or any other guakao_check value leaves the footer out and
        // skips the contact check in onClick.
        if ("1".equals(guakao_check)){
            lvSendtel.addFooterView(shView);
        }

    }

    /**
     * 判断日期是否未填
     * @return
     */
    public boolean isnull() {
        // Stops at the first entry whose sign_date is null or empty: with three customers where
        // the second has no date, it returns true at i = 1 without looking at the third. An empty
        // list returns false, so submission is not blocked.
        for (int i = 0; i < sendproAdapter.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CustomerInfoBean) sendproAdapter.getMlist().get(i)).sign_date)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 is handled; the selected id comes back under the extra key
        // "guakao_check" and the display name under "cd_company_name".
        if (10 == resultCode){
            Log.d("测试", "onActivityResult: "+data.getStringExtra("guakao_check"));
            aff_com_id = data.getStringExtra("guakao_check");
            tv_selectkf.setText(data.getStringExtra("cd_company_name"));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                showToast("记录开发中...");
                break;
            case R.id.btn_next:
                // Checks run in order: dates first, then the contact only when guakao_check is
                // "1", and only then the confirmation dialog, whose positive button alone calls
                // Submit.
                if (isnull()) {
                    showToast("请选择签订日期");
                    return;
                }else {
                     // The label text is set only in onActivityResult, so it stays empty until a
                     // contact has been picked.
                     if ("1".equals(guakao_check) && TextUtils.isEmpty(tv_selectkf.getText().toString())){
                         showToast("请选择审核客服");
                     }else {
                         ShowSubmitDialog(this,getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                             @Override
                             public void onNegative(MaterialDialog dialog) {
                                 super.onNegative(dialog);

                             }
                             @Override
                             public void onPositive(MaterialDialog dialog) {
                                 Submit();
                             }
                         }).show();
                     }

                }
                break;
        }
    }

    /**
     * 提交信息
     */
    public void Submit(){
        // sub_type is always "5", customer_info is the JSON of customerList via gson, and
        // project_no falls back to "" when no preference is stored.
        Map<String, String> paramsMap = NewMap();
        paramsMap.put("con_type",kefuType); // 合同类型
        paramsMap.put("sub_type","5"); // 子合同类型
        paramsMap.put("customer_info",gson.toJson(customerList));
        paramsMap.put("saleman_name",saleman_name); // 业务员名字
        paramsMap.put("project_no", PreferenceUtil.getString("project_no",""));
        paramsMap.put("aff_com_id",aff_com_id);
        Log.d("测试", "通用授权提交: "+paramsMap.toString());
        String tradeUrl = "https://www.contracts.example/crminterface/zput/submit_new_con_data_5in1.html?";
        // onBefore shows the progress dialog; onError reports a network error and hides it.
        HttpManager.postAsync(tradeUrl, paramsMap, new HttpManager.ResultCallback<String>() {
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
                Log.d("通用授权书提交", response);
                try {
                    Commonbean bean = gson.fromJson(response, Commonbean.class);
                    // A code of "20011" opens SuccessActivity and closes this screen; otherwise an
                    // errcode of "10059" calls reflashToken without resending, and any other reply
                    // shows errmsg.
                    if ("20011".equals(bean.code)) {
                        startActivity(new Intent(CMGivePowerActivity.this,SuccessActivity.class));
                        disProgressdialog();
                        finish();
                    }else if("10059".equals(bean.errcode)) {
                        reflashToken();
                    }else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    // A parse failure, such as a reply that is not valid JSON, lands here instead
                    // of escaping the callback.
                    showexception(e);
                }
                // Reached after the success path, the other branches and the catch, so the
                // progress dialog is hidden whatever the reply was.
                disProgressdialog();
            }
        });
    }
}
