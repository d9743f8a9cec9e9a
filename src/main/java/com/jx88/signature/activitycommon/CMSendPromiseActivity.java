/*
 * Lets the user build a list of customer entries (name, phone, plus two ids) and submit them as
 * one request. Entries arrive two ways: from SearchFastCustomerActivity as an activity result, or
 * from a dialog that edits a tapped row or appends a new one. initListener reads kefuType and
 * FROMTAG from the launching intent. Those values set the title and button text, and after a
 * successful submit they decide whether to open an agreement screen or finish. mylist is shared
 * between the list adapter and Submit, which serializes it whole with gson.
 */
package com.jx88.signature.activitycommon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.adapter.ProAdaper;
import com.jx88.signature.bean.SendPpro;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.SelfDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CMSendPromiseActivity extends BaseActivity {
    /**
     * Backing list of sendproAdapter, created in initView. Every change to it is followed by
     * notifyDataSetChanged so the ListView redraws.
     */
    private List<SendPpro> mylist;
    /**
     * bankid and rlssp_id hold the values from the most recent search result. They stay 0 until
     * one arrives and are also stamped onto entries added through the dialog.
     */
    private int bankid;
    private int rlssp_id;
    private String cus_name;
    private String cus_telephone;
    /**
     * Set from the intent in initListener. Only "1" and "2" are accepted, and any other value
     * shows a toast and finishes the activity.
     */
    private String FROMTAG = "";
    /**
     * Request code used when launching the search screen. onActivityResult only accepts results
     * carrying this code.
     */
    private final int FASTTAG = 101;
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

    private ProAdaper sendproAdapter;
    /**
     * The row picked for editing. Addtel reads and clears it, so a set value puts exactly one
     * dialog into edit mode.
     */
    private SendPpro editing;
    //判断是普通合伙还是有限合伙客户
    private String kefuType = "";

    /**
     * 获取试图
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_sendpromise);
        mylist = new ArrayList<>();
    }

    /**
     * 添加客户的回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only when it answers request 101 with result code 10020. Cancelled or
        // other results leave the list unchanged.
        if (FASTTAG == requestCode && 10020 == resultCode) {
            assert data != null;
            rlssp_id = data.getIntExtra("rlssp_id", 0);
            bankid = data.getIntExtra("bankid", 0);
            cus_name = data.getStringExtra("cus_name");
            cus_telephone = data.getStringExtra("cus_telephone");
            Log.d("测试", "onActivityResult: 22222222222" + rlssp_id + ":" + bankid + ":" + cus_name + ":" + cus_telephone);
            // Search results are always appended as new entries, even when the same customer is
            // already in the list.
            mylist.add(new SendPpro(cus_name, cus_telephone, rlssp_id, bankid));
            sendproAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the entry dialog prefilled with name and tel. Whether confirming edits or appends
     * depends on the editing field at the moment of the call.
     */
    public void Addtel(String name, String tel) {
        final SelfDialog dialog = new SelfDialog(CMSendPromiseActivity.this);
        // Capturing editing into a final local and clearing the field ties this dialog to its row.
        // The next call then defaults to add mode, even if this dialog is cancelled.
        final SendPpro target = editing;
        editing = null;
        dialog.setMyname(name);
        dialog.setMytel(tel);
        dialog.setYesOnclickListener("添加", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // An empty name, then an empty phone, is rejected with a toast and a shake of that
                // field. The dialog stays open so the user can correct it.
                if (dialog.getName().getText().toString().length() == 0) {
                    showToast("请输入姓名");
                    YoYo.with(Techniques.Shake).playOn(dialog.getName());
                } else if (dialog.getTel().getText().toString().length() == 0) {
                    showToast("请输入手机号");
                    YoYo.with(Techniques.Shake).playOn(dialog.getTel());
                } else if (target != null) {
                    target.cus_name = dialog.getName().getText().toString();
                    target.cus_phone = dialog.getTel().getText().toString();
                    sendproAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                } else {
                    // A hand-entered entry borrows rlssp_id and bankid from the last search
                    // result, or 0 if none has arrived.
                    mylist.add(new SendPpro(dialog.getName().getText().toString(), dialog.getTel().getText().toString(), rlssp_id, bankid));
                    sendproAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
        dialog.setNoOnclickListener("取消", () -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 点击事件的处理
     */
    @OnClick({R.id.imgExit, R.id.btn_next, R.id.content_title_next})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.content_title_next://添加电话号码
                Intent i = new Intent(this, SearchFastCustomerActivity.class);
                startActivityForResult(i, FASTTAG);
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                // With an empty list no confirmation dialog appears. The toast asks the user to
                // add a customer phone first.
                if (mylist.size() > 0)
                    ShowSubmitDialog(CMSendPromiseActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            Submit();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    }).show();
                else
                    showToast("请添加客户电话");
                break;
        }
    }

    /**
     * Sends the list to the server as one form post, built on the base map from NewMap. Progress
     * shows in onBefore, and success leads onward or closes the screen.
     */
    public void Submit() {
        Map<String, String> params = NewMap();
        // con_type takes kefuType directly: 1 for an ordinary letter, 2 for a limited one.
        params.put("con_type", kefuType);//承诺书类型（1.普通承诺书，2.有限承诺书）
        params.put("sub_type", "1");
        // The whole list goes as a single JSON array, so edits made in the dialog are included.
        params.put("customer_info", gson.toJson(mylist));
        params.put("resource_type","2");
        params.put("project_no", PreferenceUtil.getString("project_no", ""));
        Log.d("测试", "通用承诺书提交数据Submit: " + params.toString());
        HttpManager.postAsync("https://signature.example/crminterface/zput/submit_new_con_data_5in1.html?", params, new HttpManager.ResultCallback<String>() {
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
                Log.d("通用合伙人承诺书提交", response);
                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
                    // Success is read from bean.code, while the token and error branches read
                    // errcode and errmsg.
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        // With FROMTAG "2" this activity stays on the back stack, and kefuType "1"
                        // opens the general agreement screen while any other value opens the
                        // limited one. FROMTAG "1" finishes.
                        if ("2".equals(FROMTAG)) {
                            if ("1".equals(kefuType)) {
                                startActivity(new Intent(CMSendPromiseActivity.this, CMGeneralAgreeActivity.class)
                                        .putExtra("CustomerInfoInitBean", (Serializable) bean.result.customer_info));
                            } else {
                                startActivity(new Intent(CMSendPromiseActivity.this, CMLimitAgreeActivity.class)
                                        .putExtra("CustomerInfoInitBean", (Serializable) bean.result.customer_info));
                            }

                        } else {
                            finish();
                        }
                        disProgressdialog();
                    } else if ("10059".equals(bean.errcode)) {
                        // Error code "10059" leads to reflashToken. This callback itself sends
                        // nothing further.
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed, or that lacks the result fields read
                    // above, ends up here and is reported through showexception.
                    showexception(e);
                }
                // The progress dialog is dismissed here on every path that returns a response.
                disProgressdialog();
            }
        });
    }

    /**
     * 启动数据逻辑处理
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTitleNext.setText("快速添加客户");
        // A missing extra gives null. "1".equals(null) is false, so a missing kefuType takes the
        // error branch.
        kefuType = getIntent().getStringExtra("kefuType");
        FROMTAG = getIntent().getStringExtra("FROMTAG");
        if ("1".equals(kefuType)) {
            contentTvTitle.setText("添加普通合伙客户");
        } else if ("2".equals(kefuType)) {
            contentTvTitle.setText("添加有限合伙客户");
        } else {
            showToast("数据异常");
            finish();
        }
        if ("1".equals(FROMTAG)) {
            btnNext.setText("提交信息");
        } else if ("2".equals(FROMTAG)) {
            btnNext.setText("下一步");
        } else {
            showToast("数据异常");
            finish();
        }
        sendproAdapter = new ProAdaper(this, mylist);
        // The footer comes after all items, so its position equals mylist.size(). With 3 entries,
        // tapping position 3 adds a new entry, while positions 0 to 2 edit.
        lvSendtel.setOnItemClickListener((parent, view, position, id) -> {
            if (FastClickUtils.isNotFastClick()) {
                if (position == mylist.size()) {
                    Addtel("", "");
                } else {
                    editing = mylist.get(position);
                    Addtel(mylist.get(position).cus_name, mylist.get(position).cus_phone);
                }
            }
        });
        // The footer is added before setAdapter, an order that older Android ListView versions
        // require.
        View footerView = View.inflate(this, R.layout.item_addperson, null);
        lvSendtel.addFooterView(footerView);
        lvSendtel.setAdapter(sendproAdapter);
        // Draws the step indicator at step 0 for this kefuType.
        AddStepView(this, llStep, 0, kefuType, false);
    }
}
