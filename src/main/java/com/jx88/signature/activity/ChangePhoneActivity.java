/*
 * Moves the account to a new phone number, confirmed by the current password and an SMS code.
 * Views are injected by ButterKnife in onCreate, and a single annotated handler, onviewclick,
 * serves the back, done and code views. The code button checks that the new number is filled and
 * differs from the saved username, then requests a code. Its 60-second countdown starts only on a
 * success reply. The done button checks the inputs and posts them through UpdatePhone; success
 * clears both saved credentials and returns to LoginActivity.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.Map;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.et_newpasswordagain)
    EditText etNewpasswordagain;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_yzm)
    TextView ivYzm;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    @Override
    public void initView() {
        setContentView(R.layout.activity_changephone);
        // Same countdown as the password screen: 60 000 ms in total with a label update every 1
        // 000 ms.
        smsCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("修改手机号");
        contentTitleNext.setText("完成");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so it must follow the setContentView call in
        // initView. If it ran before the layout was set, the required-view lookups would find
        // nothing and fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.imgExit, R.id.content_title_next, R.id.iv_yzm})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.content_title_next:
                // Fields are checked in the order phone, password, code, and the first empty one
                // shows its toast. The phone number gets no format check here, only a non-empty
                // check.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(etNewpasswordagain.getText().toString().trim())) {
                    showToast("请输入密码");
                } else {
                    if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
                        showToast("请输入验证码");
                    } else {
                        UpdatePhone(etPhone.getText().toString().trim(), etNewpasswordagain.getText().toString().trim(), etYzm.getText()
                                .toString().trim());
                    }
                }
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.iv_yzm:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast("新手机号不能为空");
                } else {
                    // The saved username stands for the current number; UpdatePhone sends the same
                    // value as saleman_tel. Requesting a code for the identical number is refused
                    // locally, with no request sent.
                    if (etPhone.getText().toString().trim().equals(PreferenceUtil.getString("username", ""))) {
                        showToast("新手机号与原手机号一致，不能重复修改!");
                    } else {
                        getYZM(etPhone.getText().toString().trim(), "crminterface/Interf/phone_update");
                    }
                }
        }
    }


    /**
     * Posts the current number from preferences, the new number, the password and the code. Reply
     * code "20006" means success and logs out. errcode "10059" triggers reflashToken, and other
     * replies show errmsg. A parse failure or null bean goes to showexception.
     */
    public void UpdatePhone(String newphone, String passWord, String yzm) {
        Map<String, String> map = NewMap();
        map.put("saleman_tel", PreferenceUtil.getString("username", ""));
        map.put("mobile", newphone);
        map.put("password", passWord);
        map.put("code", yzm);
        HttpManager.postAsync("https://www.service.example//crminterface/Interf/phone_update.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("修改手机号", response);
                try {
                    Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                    String code = commonbean.code;
                    if ("20006".equals(code)) {
                        showToast("修改成功,请重新登录");
                        logout();
                    } else if ("10059".equals(commonbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(commonbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });

    }

    MyCountDownTimer smsCountDownTimer;

    /**
     * Only reply code "20013" starts smsCountDownTimer, so the button stays clickable after a
     * rejected request.
     */
    public void getYZM(String phone, String type) {
        Map<String, String> map = NewMap();
        map.put("mobile", phone);
        map.put("type", type);
        HttpManager.postAsync("https://www.service.example/crminterface/Interf/mobile.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("验证码", response);
                try {
                    Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                    String code = commonbean.code;
                    if ("20013".equals(code)) {
                        smsCountDownTimer.start();
                        showToast(commonbean.msg);
                    } else if ("10059".equals(commonbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(commonbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }

    /**
     * onTick keeps the code button unclickable and shows the whole seconds left; onFinish restores
     * it with the label "重新获取".
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            ivYzm.setText("重新获取");
            ivYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ivYzm.setClickable(false);
            ivYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Clears the username as well as the password, because the old number is no longer the login
     * identifier.
     */
    public void logout() {
        PreferenceUtil.commitString("username", "");
        PreferenceUtil.commitString("password", "");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


}
