/*
 * Lets the user edit one customer's name and phone and send them to the server. initListener reads
 * the customer data and keys from the launching intent and shows them as a single row in the list.
 * Tapping the row opens an edit dialog, and the submit button asks for confirmation before
 * posting. mylist is shared by the adapter, the edit dialog and Submit, so any change to it must
 * be followed by notifyDataSetChanged. Clicks on the exit, submit and title-bar views arrive in
 * onClick.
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
import com.jx88.signature.widget.SelfDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EdBJSendPromise4in1Activity extends BaseActivity {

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
     * Holds one EDSendPpro once initListener has run: initView creates it empty, initListener
     * seeds it from the intent, and Addtel swaps that entry rather than adding another.
     */
    private List<EDSendPpro> mylist;
    private EdProAdaper sendproAdapter;
    private String uniq_key;
    private String project_no;
    private String customer_name;
    private String customer_tel;
    /**
     * The empty default is overwritten in initListener by the intent extra, which is null when the
     * extra is missing.
     */
    private String kefuType = "";

    //修改客户信息
    public void Addtel(String custName, String custTel) {
        // On confirm, the name is checked first and then the phone, and an empty field is shaken
        // and stops the save; otherwise the list's first entry is replaced with the edited values
        // and the unchanged uniq_key.
        final SelfDialog dialog = new SelfDialog(this);
        dialog.setMyname(custName);
        dialog.setMytel(custTel);
        dialog.setTitle("修改客户信息");
        dialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (dialog.getName().getText().toString().length() == 0) {
                    showToast("请输入姓名");
                    YoYo.with(Techniques.Shake).playOn(dialog.getName());
                    return;
                }
                if (dialog.getTel().getText().toString().length() == 0) {
                    showToast("请输入手机号");
                    YoYo.with(Techniques.Shake).playOn(dialog.getTel());
                    return;
                }
                // Removing index 0 before appending keeps the list at one entry, so the adapter
                // still shows a single row after notifyDataSetChanged.
                mylist.remove(0);
                mylist.add(new EDSendPpro(dialog.getName().getText()
                        .toString(), dialog.getTel().getText()
                        .toString(), uniq_key));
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
     * 提交
     */
    public void Submit() {
        // The list is sent as a JSON array under customer_info, con_type comes from the kefuType
        // extra, and the other flags are fixed values.
        if (mylist.size()>0){
            Map<String, String> map = NewMap();
            map.put("con_type", kefuType);
            map.put("sub_type", "1");
            map.put("customer_info", gson.toJson(mylist));
            map.put("resource_type", "2");
            map.put("project_no", project_no);
            map.put("is_update", "1");
            Log.d("测试", "Submit: "+map.toString());
            HttpManager.postAsync("https://www.crm.example/crminterface/zput/submit_con_data_4in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                    Log.d("合伙人承诺书提交",response);
                    try {
                        SendProBean bean=gson.fromJson(response, SendProBean.class);
                        // A code of 20011 shows the server message and finishes the activity; an
                        // errcode of 10059 calls reflashToken and does not finish.
                        if("20011".equals(bean.code)){
                            showToast(bean.msg);
                            finish();
                            disProgressdialog();
                        }else if("10059".equals(bean.errcode)){
                            reflashToken();
                        }else {
                            showToast(bean.errmsg);
                        }
                    } catch (Exception e) {
                        // A response that cannot be parsed ends up here rather than in onError.
                        showexception(e);
                    }
                    // Runs after every branch, including a caught exception, so the progress
                    // dialog is dismissed after any response.
                    disProgressdialog();
                }
            });
        }else
            showToast("请添加客户电话");
    }

    @Override
    public void initView() {
        // The view lookups in onCreate's ButterKnife.bind need this layout in place.
        setContentView(R.layout.activity_sendpromise);
        mylist=new ArrayList<>();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initListener() {
        contentTitleNext.setText("记录");
        contentTitleNext.setVisibility(View.GONE);
        kefuType=getIntent().getStringExtra("kefuType");
        uniq_key=getIntent().getStringExtra("uniq_key");
        project_no=getIntent().getStringExtra("project_no");
        customer_name=getIntent().getStringExtra("customer_name");
        customer_tel=getIntent().getStringExtra("customer_tel");
        mylist.add(new EDSendPpro(customer_name,customer_tel,uniq_key));
        sendproAdapter = new EdProAdaper(this, mylist);
        lvSendtel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (FastClickUtils.isNotFastClick()) {
                    final String cus_name=mylist.get(position).cus_name;
                    final String cus_tel=mylist.get(position).cus_phone;
                    Addtel(cus_name, cus_tel);
                }
            }
        });
        lvSendtel.setAdapter(sendproAdapter);
        AddStepView(this,llStep,0,kefuType,false);
        // Only "1" and "2" choose a title; any other value, including null, shows an error toast
        // and calls finish, but the setup lines below still run.
        if ("1".equals(kefuType)){
            contentTvTitle.setText("修改普通合伙客户");
        }else if ("2".equals(kefuType)){
            contentTvTitle.setText("修改有限合伙客户");
        }else {
            showToast("数据异常");
            finish();
        }
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        // The activity itself is the click listener, so all three ids are handled in onClick.
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                // Submit runs only from the dialog's positive button; the negative button keeps
                // the default behaviour.
                ShowSubmitDialog(EdBJSendPromise4in1Activity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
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
            // initListener set this view to GONE, so this branch is reached only if that
            // visibility is changed.
            case R.id.content_title_next:
                showToast("记录开发中...");
                break;
        }
    }
}
