/*
 * Lets the user pick one entry from each of four server-supplied lists (jia, yi, bing, ding),
 * enter an amount, and submit the four chosen ids with that amount. getdata posts the stored
 * saleman_no and, on code "20010", fills the four lists. Each row click copies one list's names
 * into the shared mStrings and opens SearchActivity with request code 101 to 104. onActivityResult
 * maps the returned name back to its index in mStrings and reads the id at that index from the
 * matching list. ReadPDF checks the fields in a fixed order before Submit posts them, and on code
 * "20011" the dialog's button opens SFprojectActivity and closes this screen.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jx88.signature.R;
import com.jx88.signature.adapter.MoneyTextWatcher;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.JBDDATABean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JBDsignActivity extends BaseActivity {
    /**
     * Names of the list opened most recently; onActivityResult uses an index into this list, so
     * its order must still match the list that was opened when the result comes back.
     */
    private List<String> mStrings = new ArrayList<>();
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.rl_jia)
    LinearLayout rlJia;
    @BindView(R.id.rl_bing)
    LinearLayout rlBing;
    @BindView(R.id.rl_ding)
    LinearLayout rlDing;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_yi)
    TextView tvYi;
    @BindView(R.id.tv_bing)
    TextView tvBing;
    @BindView(R.id.tv_ding)
    TextView tvDing;
    @BindView(R.id.rl_yi)
    LinearLayout rlYi;
    @BindView(R.id.et_jbd_money)
    EditText etJbdMoney;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * Appended to only by getdata's success branch; if the request fails or returns another code
     * they stay empty and the search screen receives no names.
     */
    private List<JBDDATABean.MsgBean.PartnerListBean> mypanterlistjia;
    private List<JBDDATABean.MsgBean.ProjectListBean> mypanterlistyi;
    private List<JBDDATABean.MsgBean.HoldListBean> mypanterlistbing;
    private List<JBDDATABean.MsgBean.CompanyListBean> mypanterlistding;

    /**
     * Ids of the current picks, passed to Submit; ReadPDF checks the TextViews rather than these
     * fields, and these stay null until a pick returns.
     */
    String partnerId;
    String projectId;
    String holdId;
    String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the layout must already be set
        // when this runs.
        ButterKnife.bind(this);
        
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("请选择项目");
        // Every click below, from the rows and the exit button, is handled by this activity's
        // onClick, which branches on the view id.
        etJbdMoney.addTextChangedListener(new MoneyTextWatcher(etJbdMoney));

        imgExit.setOnClickListener(this);

        rlJia.setOnClickListener(this);
        rlYi.setOnClickListener(this);
        rlBing.setOnClickListener(this);
        rlDing.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Must run before any view lookup or binding, since every bound field comes from this
        // layout.
        setContentView(R.layout.activity_jbdsign);

        mypanterlistjia = new ArrayList<>();
        mypanterlistyi = new ArrayList<>();
        mypanterlistbing = new ArrayList<>();
        mypanterlistding = new ArrayList<>();

        //初始化接口
        getdata();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // made again while the search was open, the screen has no list to take the pick from: it is picked again
        if (101 == resultCode && !mStrings.contains(data.getStringExtra("csuname"))) {
            return;
        }
        // The request code selects the list, TextView and id field; any result code other than 101
        // falls to the else branch and only logs. For example, if the yi names were ["A","B"] and
        // "B" came back, indexOf gives 1 and projectId becomes
        // mypanterlistyi.get(1).cd_project_id.
        if (101 == requestCode && 101 == resultCode) {
            tvJia.setText(data.getStringExtra("csuname"));
            partnerId = mypanterlistjia.get(mStrings.indexOf(data.getStringExtra("csuname"))).cd_partner_id;
            Log.d("测试", "onActivityResult: "+partnerId);
        } else if (102 == requestCode && 101 == resultCode) {
            tvYi.setText(data.getStringExtra("csuname"));
            projectId = mypanterlistyi.get(mStrings.indexOf(data.getStringExtra("csuname"))).cd_project_id;
            // A yi pick also replaces the "请选择项目" title with the picked name.
            contentTvTitle.setText(data.getStringExtra("csuname"));
        } else if (103 == requestCode && 101 == resultCode) {
            tvBing.setText(data.getStringExtra("csuname"));
            holdId = mypanterlistbing.get(mStrings.indexOf(data.getStringExtra("csuname"))).cd_hold_id;
        } else if (104 == requestCode && 101 == resultCode) {
            tvDing.setText(data.getStringExtra("csuname"));
            companyId = mypanterlistding.get(mStrings.indexOf(data.getStringExtra("csuname"))).cd_company_id;
        } else {
            Log.d("测试", "onActivityResult: 取消");
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        int mRequestCode;
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.rl_jia:
                // Clearing and refilling in list order keeps index i in mStrings equal to index i
                // in mypanterlistjia; the same holds for the other three rows.
                mStrings.clear();
                for (int i = 0; i < mypanterlistjia.size(); i++) {
                    mStrings.add(mypanterlistjia.get(i).cd_partner_name);
                }
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("MYTAG", "J");
                // The extra key differs per row ("jia", "yi", "bing", "ding") and goes with the
                // matching MYTAG letter.
                intent.putExtra("jia", (Serializable) mStrings);
                // This request code is what onActivityResult uses to send the result back to this
                // row.
                mRequestCode = 101;
                startActivityForResult(intent, mRequestCode);
                break;

            case R.id.rl_yi:
                mStrings.clear();
                for (int i = 0; i < mypanterlistyi.size(); i++) {
                    mStrings.add(mypanterlistyi.get(i).cd_project_name);
                }
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("MYTAG", "Y");
                intent.putExtra("yi", (Serializable) mStrings);
                mRequestCode = 102;
                startActivityForResult(intent, mRequestCode);
                break;

            case R.id.rl_bing:
                mStrings.clear();
                for (int i = 0; i < mypanterlistbing.size(); i++) {
                    mStrings.add(mypanterlistbing.get(i).cd_hold_name);
                }
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("MYTAG", "B");
                intent.putExtra("bing", (Serializable) mStrings);
                mRequestCode = 103;
                startActivityForResult(intent, mRequestCode);
                break;

            case R.id.rl_ding:
                mStrings.clear();
                for (int i = 0; i < mypanterlistding.size(); i++) {
                    mStrings.add(mypanterlistding.get(i).cd_company_name);
                }
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("MYTAG", "D");
                intent.putExtra("ding", (Serializable) mStrings);
                mRequestCode = 104;
                startActivityForResult(intent, mRequestCode);
                break;
        }
    }


    //四方协议初始化
    public void getdata() {
        Map<String, String> map = new HashMap<String, String>();
        // The only parameter is the stored salesperson number, or "" if none is stored.
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/qagreement_lnitialization.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                // Shown before the request; both onError and onResponse hide it again.
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("四方协议初始化", response);
                try {
                    JBDDATABean jbddataBean = gson.fromJson(response, JBDDATABean.class);
                    if ("20010".equals(jbddataBean.code)) {
                        // The lists are appended to and never cleared, so each successful call
                        // adds to what is already there.
                        mypanterlistjia.addAll(jbddataBean.msg.partner_list);
                        mypanterlistyi.addAll(jbddataBean.msg.project_list);
                        mypanterlistbing.addAll(jbddataBean.msg.hold_list);
                        mypanterlistding.addAll(jbddataBean.msg.company_list);
                    } else {
                        showToast(jbddataBean.errmsg);
                        MaterialDialogUtils.showBasicDialogNoCancel(JBDsignActivity.this, "提示", jbddataBean.errmsg).show();
                    }
                } catch (Exception e) {
                    // Any failure while parsing or copying is routed to showexception; the
                    // progress dialog is still hidden because that call sits outside the try.
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }


    //四方提交按钮调用
    public void ReadPDF(View view) {
        // Only the first empty field in the order jia, yi, bing, ding, amount is reported, with a
        // toast and a shake of that view.
        if (TextUtils.isEmpty(tvJia.getText().toString())) {
            showToast("请选择合伙企业");
            YoYo.with(Techniques.Shake).playOn(tvJia);
        } else if (TextUtils.isEmpty(tvYi.getText().toString())) {
            showToast("请选择项目公司");
            YoYo.with(Techniques.Shake).playOn(tvYi);
        } else if (TextUtils.isEmpty(tvBing.getText().toString())) {
            showToast("请选择控股公司");
            YoYo.with(Techniques.Shake).playOn(tvBing);
        } else if (TextUtils.isEmpty(tvDing.getText().toString())) {
            showToast("请选择子分公司");
            YoYo.with(Techniques.Shake).playOn(tvDing);
        } else if (TextUtils.isEmpty(etJbdMoney.getText().toString())) {
            showToast("请输入预计总额");
            YoYo.with(Techniques.Shake).playOn(etJbdMoney);
        } else
            //四方提交
            Submit(partnerId, companyId, projectId, holdId, etJbdMoney.getText().toString().trim());
    }


    //四方提交
    public void Submit(String cd_partner_id, String cd_company_id, String cd_project_id, String cd_hold_id, String cd_task_money) {
        Map<String, String> map = new HashMap<String, String>();
        // Each id is sent exactly as stored by onActivityResult.
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("cd_partner_id", cd_partner_id);
        map.put("cd_company_id", cd_company_id);
        map.put("cd_project_id", cd_project_id);
        map.put("cd_hold_id", cd_hold_id);
        map.put("cd_task_money", cd_task_money);
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/quartet_agreement.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("四方协议提交", response);
                try {
                    MaterialDialog.Builder builder;
                    Commonbean result = gson.fromJson(response, Commonbean.class);
                    // On "20011" the dialog's positive button opens SFprojectActivity and finishes
                    // this activity; on any other code errmsg is shown both as a toast and in a
                    // dialog, and the screen stays open.
                    if ("20011".equals(result.code)) {
                        builder = MaterialDialogUtils.showBasicDialogNoCancel(JBDsignActivity.this, "提示", result.msg);
                        builder.callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                Intent intent = new Intent(JBDsignActivity.this, SFprojectActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        showToast(result.errmsg);
                        builder = MaterialDialogUtils.showBasicDialogNoCancel(JBDsignActivity.this, "提示", result.errmsg);
                    }
                    // Both branches assign builder, so one dialog is shown either way.
                    builder.show();
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after the try block, so the progress dialog is hidden even when parsing
                // throws.
                disProgressdialog();
            }
        });
    }

}
