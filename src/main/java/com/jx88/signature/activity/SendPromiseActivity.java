/*
 * Collects name and phone entries and submits them in one request as a JSON array, tagged with the
 * type from the "kefuType" extra. Rows are added through a footer row and edited by tapping them.
 * Both paths use a SelfDialog that validates input before writing into promiseList. After a failed
 * submit, the list is replaced by the entries returned in error_arr, so they can be corrected and
 * sent again. promiseList is created in initView and shared by the adapter, the dialog and Submit.
 */
package com.jx88.signature.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jx88.signature.R;
import com.jx88.signature.adapter.PromiseAdaper;
import com.jx88.signature.bean.SendProBean1;
import com.jx88.signature.bean.SendPromise;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.widget.SelfDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 批量发送承诺书
 */
public class SendPromiseActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.lv_sendtel)
    ListView lvSendtel;

    private String kefuType;
    List<SendPromise> promiseList;
    PromiseAdaper promiseAdapter;
    /**
     * Position of the row being edited, or -1 to add; set just before Addtel and consumed by it.
     */
    private int editIndex = -1;

    public void Addtel(String name, String tel) {
        final SelfDialog dialog = new SelfDialog(SendPromiseActivity.this);
        // Copying and resetting editIndex ties each dialog to its own row, so a later footer tap
        // still opens an add dialog.
        final int index = editIndex;
        editIndex = -1;
        dialog.setMyname(name);
        dialog.setMytel(tel);
        dialog.setYesOnclickListener("添加", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                //添加
                if (dialog.getName().getText().toString().length()==0){
                    // An empty name keeps the dialog open, shows a toast and shakes that field;
                    // the phone check below works the same way.
                    showToast("请输入姓名");
                    YoYo.with(Techniques.Shake).playOn(dialog.getName());
                    return;
                }
                if (dialog.getTel().getText().toString().length()==0){
                    showToast("请输入手机号");
                    YoYo.with(Techniques.Shake).playOn(dialog.getTel());
                    return;
                }
                SendPromise item = new SendPromise(dialog.getName().getText().toString(),dialog.getTel().getText().toString());
                // Out-of-range indexes fall back to appending: with three rows, tapping row 1
                // replaces index 1, while a footer tap's -1 adds a fourth row.
                if (index >= 0 && index < promiseList.size()) {
                    promiseList.set(index, item);
                } else {
                    promiseList.add(item);
                }
                promiseAdapter.notifyDataSetChanged();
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

    //提交
    public void Submit(){
        Log.d("测试", "Submit: "+gson.toJson(promiseList));
        // An empty list sends nothing and only shows a toast.
        if (promiseList.size()>0){
            Map<String, String> stringStringMap1 = NewMap();
            // The whole list goes as one JSON string, with kefuType sent as con_type and a fixed
            // url_type of "2".
            stringStringMap1.put("mobile_arr", gson.toJson(promiseList));
            stringStringMap1.put("con_type", kefuType);
            stringStringMap1.put("url_type", "2");
            HttpManager.postAsync("https://www.crm.example/crminterface/zput/send_massege.html?", stringStringMap1, new HttpManager.ResultCallback<String>() {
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
                        SendProBean1 bean = gson.fromJson(response, SendProBean1.class);
                        // Success is code "20013"; errcode "10059" refreshes the token and leaves
                        // the list unchanged.
                        if ("20013".equals(bean.code)) {
                            showToast(bean.msg);
                            finish();
                        } else if ("10059".equals(bean.errcode)) {
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                            // Rebuilt from error_arr, so only the entries returned there stay on
                            // screen for editing and resubmission.
                            promiseList.clear();
                            for (int i=0;i<bean.error_arr.size();i++){
                                promiseList.add(new SendPromise(bean.error_arr.get(i).name,bean.error_arr.get(i).phone));
                            }
                            promiseAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        showexception(e);
                    }
                    disProgressdialog();
                }
            });
        }else {
            showToast("请添加客户电话");
        }
    }

    @Override
    public void initListener() {
        contentTitleNext.setText("记录");
        kefuType=getIntent().getStringExtra("kefuType");
        // Only "1" and "2" are accepted; finish() does not return, so the setup below still runs
        // before the screen closes.
        if ("1".equals(kefuType)){
            contentTvTitle.setText("添加普通合伙客户");
        }else if ("2".equals(kefuType)){
            contentTvTitle.setText("添加有限合伙客户");
        }else {
            showToast("数据异常");
            finish();
        }

        ivTop.setVisibility(View.GONE);
        btnNext.setText("提交信息");
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        promiseAdapter=new PromiseAdaper(this,promiseList);
        // Footer rows follow all adapter rows, so position promiseList.size() is the add row, and
        // any smaller position edits that entry.
        lvSendtel.setOnItemClickListener((adapterView, view, i, l) -> {
            // 点击底部的添加项时新建，否则编辑所点的那一项
            if (i==promiseList.size()){
                Addtel("","");
            }else {
                editIndex = i;
                Addtel(promiseList.get(i).name,promiseList.get(i).phone);
            }
        });
        // The footer is added before setAdapter, the order older ListView versions require.
        lvSendtel.addFooterView(View.inflate(this,R.layout.item_addperson,null));
        lvSendtel.setAdapter(promiseAdapter);
    }
    @Override
    public void initView() {
        setContentView(R.layout.activity_sendpromise);
        promiseList =  new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                showToast("记录开发中...");
                break;
            case R.id.btn_next:
                Submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
