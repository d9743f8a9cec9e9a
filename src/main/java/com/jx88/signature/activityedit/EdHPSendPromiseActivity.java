/*
 * Shows the single customer name and phone number passed in by the launching screen, lets the user
 * replace them through a dialog, and submits them as JSON in a form post, closing the screen on
 * success. initView sets the layout and creates the list. ButterKnife.bind in onCreate must have
 * filled the bound views before initListener reads the extras, seeds the list with one entry, and
 * wires the list, buttons and title. mylist is shared by the adapter, the row dialog and Submit,
 * and notifyDataSetChanged is called after the dialog changes it.
 */
package com.jx88.signature.activityedit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.widget.SelfDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EdHPSendPromiseActivity extends BaseActivity {
    /**
     * 标题
     */
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    /**
     * 标题右边文字
     */
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    /**
     * 标题返回
     */
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * 下一步：提交
     */
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * 列表
     */
    @BindView(R.id.lv_sendtel)
    ListView lvSendtel;
    /**
     * 进度条指示
     */
    @BindView(R.id.ll_step)
    LinearLayout llStep;


    /**
     * Customer rows handed to EdProAdaper and serialized by Submit.
     */
    private List<EDSendPpro> mylist;
    private EdProAdaper sendproAdapter;
    /**
     * Values read from the launching intent. kefuType starts as "" but is overwritten by
     * getStringExtra, which returns null when the extra is absent. The checks therefore use
     * "1".equals(kefuType), which cannot throw on null.
     */
    private String uniq_key, project_no, customer_name, customer_tel, kefuType = "";

    /**
     * Called with the tapped row's values, which pre-fill the dialog. The dialog closes only
     * through its cancel button or a valid confirmation.
     */
    public void Addtel(String customer_name, String customer_tel) {
        final SelfDialog dialog = new SelfDialog(EdHPSendPromiseActivity.this);
        dialog.setMyname(customer_name);
        dialog.setMytel(customer_tel);
        dialog.setYesOnclickListener("添加", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Checks run on the untrimmed text, name before phone. Only the first empty field
                // is reported and shaken, and the dialog stays open.
                if (dialog.getName().getText().toString().length() == 0) {
                    showToast("请输入姓名");
                    YoYo.with(Techniques.Shake).playOn(dialog.getName());
                } else if (dialog.getTel().getText().toString().length() == 0) {
                    showToast("请输入手机号");
                    YoYo.with(Techniques.Shake).playOn(dialog.getTel());
                } else {
                    // 替换列表中的客户
                    mylist.remove(0);
                    // Removes index 0 rather than the tapped position, then appends, so with the
                    // single seeded entry the list size stays one. The new entry is stored trimmed
                    // and keeps the uniq_key from the intent.
                    mylist.add(new EDSendPpro(dialog.getName().getText().toString().trim(), dialog.getTel().getText().toString().trim(), uniq_key));
                    sendproAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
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

    @Override
    public void initView() {
        // Both the layout and mylist must exist before ButterKnife.bind and initListener use them.
        setContentView(R.layout.activity_sendpromise);
        mylist = new ArrayList<>();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTitleNext.setText("记录");
        contentTitleNext.setVisibility(View.GONE);
        kefuType = getIntent().getStringExtra("kefuType");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        customer_name = getIntent().getStringExtra("customer_name");
        customer_tel = getIntent().getStringExtra("customer_tel");
        // A missing name or phone extra is passed to EDSendPpro as null.
        mylist.add(new EDSendPpro(customer_name, customer_tel, uniq_key));
        sendproAdapter = new EdProAdaper(this, mylist);
        lvSendtel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The dialog opens only when FastClickUtils.isNotFastClick returns true.
                if (FastClickUtils.isNotFastClick()) {
                    Addtel(mylist.get(i).cus_name, mylist.get(i).cus_phone);
                }

            }
        });
        // The activity itself handles clicks on these three views, and onClick dispatches them by
        // id. contentTitleNext is hidden above but still gets the listener.
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        lvSendtel.setAdapter(sendproAdapter);
        AddStepView(this, llStep, 0, kefuType, false);
        // Only kefuType "1" or "2" gets a title. Any other value, including a missing extra, shows
        // an error toast and calls finish, though the remaining lines here still run.
        if ("1".equals(kefuType)) {
            contentTvTitle.setText("添加普通合伙客户");
        } else if ("2".equals(kefuType)) {
            contentTvTitle.setText("添加有限合伙客户");
        } else {
            showToast("数据异常");
            finish();
        }
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs for every view, before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                showToast("记录开发中...");
                break;
            case R.id.btn_next:
                // cancelable(false) means the dialog cannot be dismissed by tapping outside it or
                // pressing back, so the user must pick a button. Only the positive button calls
                // Submit.
                MaterialDialogUtils.showBasicDialogNoTitle(this, getResources().getString(R.string.info_iscollect)).cancelable(false)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                            }

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                Submit();
                            }
                        }).show();

                break;
        }
    }

    public void Submit() {
        // Posts only when the list has entries; otherwise it asks the user to add a phone.
        if (mylist.size() > 0) {
            Map map = NewMap();
            map.put("con_type", kefuType);
            map.put("sub_type", "1");
            // customer_info carries the whole list as one gson JSON string, not one map entry per
            // customer.
            map.put("customer_info", gson.toJson(mylist));
            map.put("resource_type", "2");
            map.put("project_no", project_no);
            map.put("is_update", "1");
            Log.d("测试", "Submit: " + map.toString());
            // The progress dialog shown in onBefore is hidden on every path: in onError, and at
            // the end of onResponse after success, error codes or a parse failure.
            HttpManager.postAsync("https://www.sign-service.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                    Log.d("汇票合伙人承诺书提交", response);
                    try {
                        SendProBean bean = gson.fromJson(response, SendProBean.class);
                        // Code "20011" means success: its msg is shown and the screen finishes.
                        // Otherwise errcode "10059" calls reflashToken with no message, and every
                        // other errcode shows errmsg. A response gson cannot parse goes to
                        // showexception instead.
                        if ("20011".equals(bean.code)) {
                            showToast(bean.msg);
                            finish();
                        } else {
                            if ("10059".equals(bean.errcode)) {
                                reflashToken();
                            } else {
                                showToast(bean.errmsg);
                            }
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
        // Binding reads views from the content already set, so setContentView must have run before
        // this line, and the bound fields are usable only after it.
        ButterKnife.bind(this);
    }
}
