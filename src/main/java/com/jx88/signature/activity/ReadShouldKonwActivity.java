/*
 * Shows the partner notice for one record and loads its text, date and any earlier satisfaction
 * choice from the server. It then leads on to the handwriting screen. initListener reads the
 * intent extras, sets the screen mode from preread and starts InitData. The radio group listener
 * keeps submitSatis in step with the checked button, and the next button passes that value with
 * the record key to DrawSignActivity. A matching result from that screen closes this one.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.RskBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.DateUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

public class ReadShouldKonwActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_img)
    ImageView contentTitleImg;
    @BindView(R.id.tv_contain)
    TextView tvContain;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rg_root)
    RadioGroup rgRoot;

    /**
     * Sent as FromTag to DrawSignActivity. proType, cusTelphone and repeat are never assigned
     * here, so they stay null and are logged and passed on as null.
     */
    String fromTag = "8";
    /**
     * Holds the index of the checked radio button as a string and stays empty until the user picks
     * one.
     */
    String submitSatis = "";
    String proType;
    String cusTelphone;
    String recordId;
    String repeat;

    /**
     * initListener replaces this with the intent extra, which is null if the extra is absent. The
     * "1".equals checks treat null like any other value that is not "1".
     */
    String preread = "0";
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_hadselect)
    TextView tvHadselect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields are looked up from the window, so the layout must already be set here.
        // initListener touches those fields and so must run after this.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_rsk);
    }

    /**
     * 初始化-获取协议内容
     */
    public void InitData(String thisKey) {
        Map<String, String> params = NewMap();
        params.put("uniq_key", thisKey);
        Log.d("测试", "初始化须知InitList: " + params.toString());
        HttpManager.postAsync("https://www.crm-host.example//crminterface/contractv2/partner_notes_init.html?", params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                tvContain.setText(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("须知", response);
                try {
                    RskBean bean = gson.fromJson(response, RskBean.class);
                    // Only this code counts as success; any other code shows errmsg in place of
                    // the content.
                    if ("20011".equals(bean.code)) {

                        tvContain.setText(bean.result.content);
                        // Keeps the first 11 characters of the formatted date. A shorter string
                        // throws, and the catch below handles it.
                        tvData.setText(DateUtils.times(bean.result.sign_date).substring(0, 11));
                        // A state of 0 or more is an index into satisfa_arr, so "2" shows its
                        // third entry. A negative state skips this line, and a non-numeric one
                        // throws into the catch.
                        if (-1 < Integer.parseInt(bean.result.satisfa_state)) {
                            tvHadselect.setText("您已选择:" + (String) bean.result.satisfa_arr.get(Integer.parseInt(bean.result.satisfa_state)));
                        }

                    } else {
                        tvContain.setText(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // This runs after the catch as well, so the dialog closes on a bad response as
                // well as a good one.
                disProgressdialog();
            }
        });
    }

    @Override
    public void initListener() {
        recordId = getIntent().getStringExtra("uniq_key");
        preread = getIntent().getStringExtra("preread");
        Log.d("测试", "FromTag:" + fromTag + "pro_type:" + proType + "cus_telphone:" + cusTelphone + "record_id:" + recordId + "repeat:" + repeat + "preread:" + preread);

        // In preread mode the rating group and the next button are hidden, which leaves only the
        // exit button.
        if ("1".equals(preread)) {
            btnNext.setText("确认");
            btnNext.setVisibility(View.GONE);
            rgRoot.setVisibility(View.GONE);
        } else {
            btnNext.setText("手写签字");
            rgRoot.setVisibility(View.VISIBLE);
        }


        contentTvTitle.setText("合伙人须知");
        // Reads the same extra as recordId, so the content loaded is for the record that will be
        // signed.
        InitData(getIntent().getStringExtra("uniq_key"));


        // The child count is taken once here. The loop below casts every child of the group to
        // RadioButton, so any other kind of child makes the cast fail.
        final int childCount = rgRoot.getChildCount();
        rgRoot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the position of the first checked child. Checking the second button, for
                // example, sets submitSatis to "1".
                for (int i = 0; i < childCount; i++) {
                    RadioButton btn = (RadioButton) rgRoot.getChildAt(i);
                    if (btn.isChecked()) {
                        submitSatis = i + "";
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.imgExit, R.id.btn_next})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Outside preread mode the button opens DrawSignActivity with request code 10086
                // and returns. In preread mode the case falls through to the exit branch and only
                // closes the screen.
                if (!"1".equals(preread)) {
                    startActivityForResult(new Intent(ReadShouldKonwActivity.this, DrawSignActivity.class).putExtra("FromTag", fromTag).putExtra("submitsatis", submitSatis).putExtra("record_id", recordId), 10086);
                    return;
                }
            case R.id.imgExit:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this pair of request and result codes closes the screen with a success toast. Any
        // other result, such as backing out, leaves it open.
        if (10086 == requestCode && 10010 == resultCode) {
            showToast("签署成功");
            finish();
        }
    }

    /**
     * 提交评分
     */
    public void submit(String thisKey, String submitsatis) {
        // Posts the record key and the chosen rating. On the success code it opens
        // DrawSignActivity with proType, cusTelphone and repeat and closes this screen; on any
        // other code it shows errmsg.
        Map<String, String> params = NewMap();
        params.put("uniq_key", thisKey);
        params.put("satisfa_state", submitsatis);
        Log.d("测试", "submit: " + params.toString());
        HttpManager.postAsync("https://www.crm-host.example//crminterface/contractv2/partner_satisfaction_submit.html?", params, new HttpManager.ResultCallback<String>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                tvContain.setText(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("须知提交", response);
                try {
                    Commonbean bean = gson.fromJson(response, Commonbean.class);
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        startActivity(new Intent(ReadShouldKonwActivity.this, DrawSignActivity.class).putExtra("pro_type", proType).putExtra("cus_telphone", cusTelphone).putExtra("FromTag", fromTag).putExtra("repeat", repeat).putExtra("record_id", recordId));
                        finish();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
}
