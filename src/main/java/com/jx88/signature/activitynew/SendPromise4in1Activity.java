/*
 * Collects customer names and phone numbers for a partner commitment form and posts them to the
 * server. initView creates the backing list. initListener reads kefuType and FROMTAG from the
 * starting intent, labels the screen, and attaches a ListView whose footer row opens the add
 * dialog. Rows come from the dialog in Addtel or from the search activity through
 * onActivityResult. The next button asks for confirmation, and then Submit sends the list as JSON;
 * on success it either finishes or opens the general or limited agreement activity, depending on
 * the two intent values.
 */
package com.jx88.signature.activitynew;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jx88.signature.activitycommon.SearchFastCustomerActivity;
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

/***
 * 合伙人承诺书：添加客户电话并提交
 */
public class SendPromise4in1Activity extends BaseActivity {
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
     * Backing list shared with the adapter; every change to it is followed by notifyDataSetChanged
     * so the ListView redraws.
     */
    private List<SendPpro> mylist;
    ProAdaper adapter;
    /**
     * Ids from the most recent customer search result; they start at 0 and are copied into each
     * row the dialog appends, so manually added rows carry whatever search ran last.
     */
    private int rlssp_id, bankid;
    private String cus_name, cus_telephone;
    private String kefuType = "";//1 普通合伙客户 2 有限合伙客户
    private String FROMTAG = "";//1 直接提交 2 提交后进入下一步
    private final int FASTTAG = 101;
    /**
     * Row the dialog edits, or -1 when the dialog should append a new row; it is reset to -1 after
     * each accepted entry.
     */
    private int editIndex = -1;

    /**
     * Opens the name and phone dialog pre-filled with the given values; whether it edits or
     * appends depends on editIndex, which callers set before calling.
     */
    public void Addtel(String name, String tel) {
        final SelfDialog dialog = new SelfDialog(this);
        dialog.setMyname(name);
        dialog.setMytel(tel);
        dialog.setYesOnclickListener("添加", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // An empty name or phone keeps the dialog open, shows a prompt and shakes the
                // empty field; only the length is tested.
                if (dialog.getName().getText().toString().length() == 0) {
                    showToast("请输入姓名");
                    YoYo.with(Techniques.Shake).playOn(dialog.getName());
                } else if (dialog.getTel().getText().toString().length() == 0) {
                    showToast("请输入手机号");
                    YoYo.with(Techniques.Shake).playOn(dialog.getTel());
                } else {
                    // The range check stops a stale index from throwing, since an out-of-range
                    // index falls through to appending. Editing changes only the name and phone,
                    // leaving the row's rlssp_id and bankid as they were.
                    if (editIndex >= 0 && editIndex < mylist.size()) {
                        mylist.get(editIndex).cus_name = dialog.getName().getText().toString();
                        mylist.get(editIndex).cus_phone = dialog.getTel().getText().toString();
                    } else {
                        mylist.add(new SendPpro(dialog.getName().getText().toString(), dialog.getTel().getText().toString(), rlssp_id, bankid));
                    }
                    editIndex = -1;
                    adapter.notifyDataSetChanged();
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
    @SuppressLint("RestrictedApi")
    public void initListener() {
        contentTitleNext.setText("快速添加客户");
        kefuType = getIntent().getStringExtra("kefuType");
        FROMTAG = getIntent().getStringExtra("FROMTAG");

        Log.d("测试", "initListener: FROMTAG" + FROMTAG + "kefuType" + kefuType);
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
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // mylist must already exist here, so initView has to run before this method; the adapter
        // keeps the same list instance that Addtel and onActivityResult change.
        adapter = new ProAdaper(this, mylist);
        lvSendtel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (FastClickUtils.isNotFastClick()) {
                    // The footer sits after the adapter rows, so its position equals
                    // mylist.size(). With two customers, position 2 opens an empty dialog to add a
                    // row, while position 1 opens the dialog filled with the second customer for
                    // editing.
                    if (i == mylist.size()) {
                        editIndex = -1;
                        Addtel("", "");
                    } else {
                        editIndex = i;
                        Addtel(mylist.get(i).cus_name, mylist.get(i).cus_phone);
                    }
                }
            }
        });
        // The footer is added before setAdapter, which older Android versions require for footer
        // views.
        lvSendtel.addFooterView(View.inflate(this, R.layout.item_addperson, null));
        lvSendtel.setAdapter(adapter);
        AddStepView(SendPromise4in1Activity.this, llStep, 0, kefuType, false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sendpromise);
        // The list is created here so it exists before initListener builds the adapter around it.
        mylist = new ArrayList<>();
    }

    //快速选择客户
    public void SelectCustomer(View view) {
        Intent intent = new Intent(SendPromise4in1Activity.this, SearchFastCustomerActivity.class);
        startActivityForResult(intent, FASTTAG);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the search request that also carries result code 10020 adds a row;
        // any other result leaves the list unchanged. Missing int extras default to 0.
        if (FASTTAG == requestCode && 10020 == resultCode) {
            assert data != null;
            rlssp_id = data.getIntExtra("rlssp_id", 0);
            bankid = data.getIntExtra("bankid", 0);
            cus_name = data.getStringExtra("cus_name");
            cus_telephone = data.getStringExtra("cus_telephone");
            Log.d("测试", "onActivityResult: 22222222222" + rlssp_id + ":" + bankid + ":" + cus_name + ":" + cus_telephone);
            // Search results are always appended, never merged, so picking the same customer twice
            // yields two rows.
            mylist.add(new SendPpro(cus_name, cus_telephone, rlssp_id, bankid));
            adapter.notifyDataSetChanged();
        }
    }

    public void Submit() {
        // With an empty list nothing is sent, and the user is asked to add a customer phone.
        if (mylist.size() > 0) {
            Map map = NewMap();
            map.put("con_type", kefuType);
            map.put("sub_type", "1");
            // customer_info carries the whole list as JSON through gson, so SendPpro's field names
            // become the keys the server receives.
            map.put("customer_info", gson.toJson(mylist));
            map.put("resource_type", "2");
            map.put("project_no", PreferenceUtil.getString("project_no", ""));
            Log.d("测试", "Submit: " + map.toString());
            // The progress dialog is shown in onBefore, dismissed in onError, and dismissed again
            // at the end of onResponse whatever the outcome.
            HttpManager.postAsync("https://www.app.example/crminterface/zput/submit_con_data_4in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                    Log.d("合伙人承诺书提交", response);
                    try {
                        SendProBean bean = gson.fromJson(response, SendProBean.class);
                        // Only code "20011" counts as success; FROMTAG then decides between
                        // opening the next agreement screen and finishing.
                        if ("20011".equals(bean.code)) {
                            showToast(bean.msg);
                            if ("2".equals(FROMTAG)) {
                                // kefuType "1" leads to the general agreement activity and any
                                // other value leads to the limited one; both receive the server's
                                // customer_info, which must be Serializable or the cast throws.
                                if ("1".equals(kefuType)) {
                                    startActivity(new Intent(SendPromise4in1Activity.this, GeneralAgree4in1Activity.class)
                                            .putExtra("kefuType", kefuType)
                                            .putExtra("CustomerInfoInitBean", (Serializable) bean.result.customer_info)
                                            .putExtra("FROMTAG", FROMTAG));
                                } else {
                                    startActivity(new Intent(SendPromise4in1Activity.this, LimitAgree4in1Activity.class)
                                            .putExtra("CustomerInfoInitBean", (Serializable) bean.result.customer_info)
                                            .putExtra("kefuType", kefuType)
                                            .putExtra("FROMTAG", FROMTAG)
                                    );
                                }
                            } else if ("1".equals(FROMTAG)) {
                                finish();
                            } else {
                                showToast("数据异常");
                            }
                            disProgressdialog();
                        } else {
                            // On failure, errcode "10059" calls reflashToken() instead of showing
                            // a message; other failures show errmsg.
                            if ("10059".equals(bean.errcode)) {
                                reflashToken();
                            } else {
                                showToast(bean.errmsg);
                            }
                        }
                    } catch (Exception e) {
                        // A malformed response, or a missing result object on success, lands here
                        // and is reported through showexception.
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
        // Fills the @BindView fields from the activity's layout; those view fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                // Submission goes through a confirmation dialog, and only its positive button
                // calls Submit.
                ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        Submit();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                }).show();
                break;
            case R.id.content_title_next:
                intent = new Intent(SendPromise4in1Activity.this, SearchFastCustomerActivity.class);
                startActivityForResult(intent, FASTTAG);
                break;
            default:
                break;
        }
    }
}
