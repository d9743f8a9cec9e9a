/*
 * Lets staff review and resubmit an edited partner promise letter for one customer. initListener
 * reads the customer, project and letter details from the launching intent, puts one customer
 * entry in the list view, pairs the two check boxes so exactly one stays ticked, and calls
 * InitData to load the server's stored signing state. Tapping the list entry opens Addtel to
 * replace that entry, and the submit button asks for confirmation before Submit posts the list.
 * contract_type is the state shared by the check box listeners, InitData and Submit, and it is the
 * value sent as the signing status.
 */
package com.jx88.signature.activityedit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.adapter.EdProAdaper;
import com.jx88.signature.bean.EDSendPpro;
import com.jx88.signature.bean.EdPowersureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.widget.SelfDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EdcdSendPromiseActivity extends BaseActivity {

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
    @BindView(R.id.cb_yes)
    CheckBox cbYes;
    @BindView(R.id.cb_no)
    CheckBox cbNo;
    @BindView(R.id.ll_edcd)
    LinearLayout llEdcd;
    /**
     * Sent as customer_info; initListener adds one entry and Addtel swaps that entry for a new
     * one, so the list holds one item after setup.
     */
    private List<EDSendPpro> mylist; //发送电子合同
    private EdProAdaper sendproAdapter;
    /**
     * Record key from the intent; InitData sends it, and every customer entry built here stores
     * it.
     */
    private String uniq_key;
    private String kefuType = ""; //客服成单类型 "1":普通合伙人，"2":有限合伙人
    private String customer_name;
    private String customer_tel;
    /**
     * Project number from the intent, sent by both InitData and Submit.
     */
    private String project_no;
    private String contract_type;//是否签署过通用合伙人承诺书 "1"已签署,"0"未签署

    /**
     * 处理客户电话号码
     */
    public void Addtel(String name, String tel) {
        // The dialog opens prefilled with the tapped entry's name and phone; the confirm handler
        // below validates the input and writes it back to the list.
        final SelfDialog dialog = new SelfDialog(this);
        dialog.setMyname(name);
        dialog.setTitle("修改客户信息");
        dialog.setMytel(tel);
        dialog.setYesOnclickListener("确认", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // A blank or whitespace-only name keeps the dialog open, shows a toast and shakes
                // the field; the phone check below works the same way.
                if (dialog.getName().getText().toString().trim().length() == 0) {
                    EdcdSendPromiseActivity.this.showToast("请输入姓名");
                    YoYo.with(Techniques.Shake).playOn(dialog.getName());
                    return;
                }
                if (dialog.getTel().getText().toString().trim().length() == 0) {
                    EdcdSendPromiseActivity.this.showToast("请输入手机号");
                    YoYo.with(Techniques.Shake).playOn(dialog.getTel());
                    return;
                }
                // Replaces the list's single entry rather than the tapped position: removing index
                // 0 and then appending turns [old] into [new], so the size stays one and uniq_key
                // carries over into the new entry.
                mylist.remove(0);
                mylist.add(new EDSendPpro(dialog.getName().getText().toString().trim(), dialog.getTel().getText()
                        .toString().trim(), uniq_key));
                sendproAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads the server's stored signing state for this record (sub_type 1, uniq_key, project_no),
     * so the check boxes show that state and not only the intent value.
     */
    public void InitData() {
        Map<String, String> pow = NewMap();
        pow.put("sub_type", "1");
        pow.put("uniq_key", uniq_key);
        pow.put("project_no", project_no);
        Log.d("测试", "通用修改提交数据Submit: " + pow.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/contractv2/init_con_info_class2.html?", pow,
                new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The progress dialog shown here is closed in onError, or at the end of onResponse
                // after the success, error and parse-failure branches.
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("通用权益修改提交", response);
                try {
                    EdPowersureBean powersureBean = gson.fromJson(response, EdPowersureBean.class);
                    // A code of 20011 means success; otherwise an errcode of 10059 triggers a
                    // token refresh, and any other error shows errmsg as a toast.
                    if ("20011".equals(powersureBean.code)) {
                        String serverType = powersureBean.result.contract_type;
                        // Setting cbYes fires its listener, which already sets cbNo and
                        // contract_type. The next two lines repeat that work, and the last keeps
                        // the raw server value: a null type leaves cbNo ticked and contract_type
                        // null.
                        cbYes.setChecked("1".equals(serverType));
                        cbNo.setChecked(!"1".equals(serverType));
                        contract_type = serverType;
                    } else if ("10059".equals(powersureBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(powersureBean.errmsg);
                    }
                } catch (Exception e) {
                    // A response that fails to parse is reported here, and the progress dialog is
                    // still dismissed after this block.
                    showexception(e);
                    Log.d("测试", "onResponse2: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sendpromise);
        // mylist must exist before initListener adds the intent's customer to it.
        mylist = new ArrayList<>();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTitleNext.setText("记录");
        // Shows the signing-status block used by this screen and hides the title bar action, whose
        // click handler only shows a toast.
        llEdcd.setVisibility(View.VISIBLE);
        contentTitleNext.setVisibility(View.GONE);
        kefuType = getIntent().getStringExtra("kefuType");
        contract_type = getIntent().getStringExtra("contract_type");
        // Any value other than "1", including a missing extra, starts with cbNo ticked. The
        // listeners are attached afterwards, so this first state does not fire them.
        if ("1".equals(contract_type)) {
            cbYes.setChecked(true);
            cbNo.setChecked(false);
        } else {
            cbYes.setChecked(false);
            cbNo.setChecked(true);
        }
        // Each listener sets contract_type and forces the other box to the opposite state. For
        // example, ticking cbYes sets "1" and unticks cbNo; cbNo's listener then sets "1" again
        // and finds cbYes already ticked, so the chain stops there.
        cbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    contract_type = "1";
                    cbNo.setChecked(false);
                } else {
                    contract_type = "0";
                    cbNo.setChecked(true);
                }
            }
        });
        cbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    contract_type = "0";
                    cbYes.setChecked(false);
                } else {
                    contract_type = "1";
                    cbYes.setChecked(true);
                }
            }
        });
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        customer_name = getIntent().getStringExtra("customer_name");
        customer_tel = getIntent().getStringExtra("customer_tel");
        // The single customer entry comes from the intent extras, and list taps pass its name and
        // phone to Addtel.
        mylist.add(new EDSendPpro(customer_name, customer_tel, uniq_key));
        sendproAdapter = new EdProAdaper(this, mylist);
        lvSendtel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (FastClickUtils.isNotFastClick()) {
                    Addtel(mylist.get(position).cus_name, mylist.get(position).cus_phone);
                }
            }
        });
        lvSendtel.setAdapter(sendproAdapter);
        // kefuType picks the title; any value other than "1" or "2", including a missing extra,
        // shows a toast and closes the screen.
        if ("1".equals(kefuType)) {
            contentTvTitle.setText("修改普通合伙人承诺书");
        } else if ("2".equals(kefuType)) {
            contentTvTitle.setText("修改有限合伙人承诺书");
        } else {
            showToast("数据异常");
            finish();
        }
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // InitData runs after the boxes and listeners are set up, so a successful response
        // overrides the contract_type that came from the intent.
        InitData();
        AddStepView(this, llStep, 0, kefuType, false);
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
            case R.id.btn_next: {
                // Submit runs only after the user confirms this dialog; choosing the negative
                // button just closes it.
                MaterialDialog.Builder materialDialog = ShowSubmitDialog(EdcdSendPromiseActivity.this, getResources().getString(R.string.info_iscollect));
                materialDialog.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        Submit();
                    }
                });
                materialDialog.show();
            }
            break;
        }
    }

    /**
     * 提交集体通用合伙人协议
     */
    public void Submit() {
        if (mylist.size() > 0) {
            // The request carries the whole list as JSON in customer_info, kefuType as con_type
            // and the current check box state as contract_type, with is_update set to 1 to mark an
            // edit.
            Map<String, String> pow = NewMap();
            pow.put("con_type", kefuType);
            pow.put("sub_type", "1");
            pow.put("customer_info", gson.toJson(mylist));
            pow.put("resource_type", "2");
            pow.put("project_no", project_no);
            pow.put("contract_type", contract_type);
            pow.put("is_update", "1");//"是否修改"，0|1 (否/是)
            Log.d("测试", "Submit: " + pow.toString());
            HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_cd_con_data_5in1.html?", pow,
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
                    Log.d("常德合伙人承诺书提交", response);
                    try {
                        SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                        // On success the server message is shown and the screen closes; errcode
                        // 10059 calls reflashToken, and any other error shows errmsg.
                        if ("20011".equals(sendProBean.code)) {
                            showToast(sendProBean.msg);
                            finish();
                        } else if ("10059".equals(sendProBean.errcode)) {
                            reflashToken();
                        } else {
                            showToast(sendProBean.errmsg);
                        }
                    } catch (Exception e) {
                        showexception(e);
                    }
                    disProgressdialog();
                }
            });
        } else {
            showToast("请添加客户电话");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind, which runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
