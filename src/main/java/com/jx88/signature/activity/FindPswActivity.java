/*
 * Resets a forgotten password through an SMS code. Tapping the code button posts the phone number
 * and a type path. When the server accepts, a 60-second countdown disables the button and shows
 * the seconds left. submitfps validates the fields in order, requires both passwords to match, and
 * posts phone, new password and code; success clears the saved password and returns to login. Both
 * requests call reflashToken on one particular errcode.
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

/**
 * 找回密码页面
 */

public class FindPswActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.iv_yzm)
    TextView ivYzm;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswagain)
    EditText etPswagain;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    /**
     * Created in initView, started only after a successful code request, and cancelled in
     * onDestroy.
     */
    MyCountDownTimer codeCountDownTimer;

    @Override
    public void initView() {
        setContentView(R.layout.activity_findpsw);
        //获取验证码倒计时
        codeCountDownTimer = new MyCountDownTimer(60000, 1000);
    }

    /**
     * 登出登陆页面
     */
    public void logout() {
        // Clears the stored password so that the login screen does not reuse the old one.
        PreferenceUtil.commitString("password", "");//登出去掉密码
        Intent intent = new Intent(FindPswActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the button after the screen is gone.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    //发送验证码或返回
    @OnClick({R.id.iv_yzm, R.id.imgExit})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.iv_yzm:
                // Only checks that the trimmed phone number is not empty; its format is not
                // checked.
                if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    showToast("请输入手机号");
                } else {
                    // The type sent is the password-reset path.
                    getYZM(etUsername.getText().toString().trim(),"crminterface/login/forget_pwd");
                }
                break;
            case R.id.imgExit:
                finish();
                break;

        }
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @param type   接口类型
     */
    public void getYZM(String mobile, String type) {
        Map<String, String> map = NewMap();
        map.put("mobile", mobile);
        map.put("type", type);
        HttpManager.postAsync("https://www.api.example/crminterface/Interf/mobile.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("验证码", response);
                try {
                    Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                    if ("20013".equals(commonbean.code)) {
                        // The countdown starts only after the server accepts, so the button stays
                        // clickable until the first tick disables it.
                        codeCountDownTimer.start();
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

    //找回密码
    public void submitfps(View view) {
        // Stays null only when every check passes, and that branch returns before shakeview is
        // reached.
        EditText editText = null;
        if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
            showToast("手机号不能为空");
            editText = etUsername;
        } else if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
            showToast("验证码不能为空");
            editText = etYzm;
        } else if (TextUtils.isEmpty(etPsw.getText().toString().trim())) {
            showToast("请输入密码");
            editText = etPsw;
        } else if (TextUtils.isEmpty(etPswagain.getText().toString().trim())) {
            showToast("请输入确认密码");
            editText = etPswagain;
        } else {
            // A mismatch shows a toast and returns without shaking any field.
            if (!etPsw.getText().toString().trim().equals(etPswagain.getText().toString().trim())) {
                showToast("俩次密码输入不一致");
                return;
            }
            Map<String, String> map = NewMap();
            map.put("saleman_tel", etUsername.getText().toString().trim());
            map.put("saleman_pwd", etPsw.getText().toString().trim());
            map.put("code", etYzm.getText().toString().trim());
            HttpManager.postAsync("https://www.api.example/crminterface/login/forget_pwd.html?", map, new HttpManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    showToast(getResources().getString(R.string.net_error));
                }

                @Override
                public void onResponse(String response) {
                    Log.d("找回密码", response);
                    try {
                        Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                        if ("20006".equals(commonbean.code)) {
                            showToast(commonbean.msg);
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
            // Returning here skips the shake meant for an empty field.
            return;
        }
        shakeview(editText);
    }

    /**
     * An inner class so that it can change ivYzm directly on each tick and at the end.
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
            // Disabled on every tick and enabled again only in onFinish, which also sets the retry
            // text.
            ivYzm.setClickable(false);
            ivYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
