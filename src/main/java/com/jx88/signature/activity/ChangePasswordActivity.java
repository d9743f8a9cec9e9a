/*
 * Lets the signed-in user change the login password, with an SMS verification code as a second
 * factor. initView loads the layout and creates the 60-second countdown, and initListener routes
 * the back, done and code views to onClick. The done tap runs a chain of local checks before
 * updatepassword posts the form. The code button asks the server for an SMS code, and only a
 * success reply starts the shared countdown. A successful change clears the stored password and
 * opens LoginActivity, while error code 10059 calls reflashToken instead.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.utils.PwdCheckUtil;
import com.squareup.okhttp.Request;

import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {
    private EditText et_oldpassword;
    private EditText et_newpassword;
    private EditText et_newpasswordagain;
    private TextView content_title_img;
    private LinearLayout ll_back;
    private CheckBox cb_ispswvisiable;
    private TextView ivYzm;
    private EditText et_yzm;

    @Override
    public void initView() {
        setContentView(R.layout.activity_changepassword);
        // The timer is created here so it exists before any click can start it. Because integer
        // division floors the remaining time, a tick with 59 999 ms left shows "59秒".
        smsCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        TextView content_title = (TextView) findViewById(R.id.content_tv_title);
        content_title_img = (TextView) findViewById(R.id.content_title_next);
        cb_ispswvisiable = (CheckBox) findViewById(R.id.cb_ispswvisiable);
        ivYzm = (TextView) findViewById(R.id.iv_yzm);
        ll_back = (LinearLayout) findViewById(R.id.imgExit);
        et_oldpassword = (EditText) findViewById(R.id.et_oldpassword);
        et_newpassword = (EditText) findViewById(R.id.et_newpassword);
        et_yzm = (EditText) findViewById(R.id.et_yzm);
        et_newpasswordagain = (EditText) findViewById(R.id.et_newpasswordagain);
        content_title.setText("修改登录密码");
        content_title_img.setText("完成");
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        content_title_img.setOnClickListener(this);
        ivYzm.setOnClickListener(this);
        isPasswordShowListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                // The checks run in order and stop at the first failing rule. All three password
                // fields must be non-empty after trim, both new entries must match, and the new
                // password must be 6–14 characters and pass PwdCheckUtil.isLetterDigit. A code
                // must be present, and the new password must differ from the old. Example: old
                // "abc123" and new "abc123" pass the first four rules and stop at the
                // same-password toast.
                if (!TextUtils.isEmpty(et_oldpassword.getText().toString().trim())
                        && !TextUtils.isEmpty(et_newpassword.getText().toString().trim())
                        && !TextUtils.isEmpty(et_newpasswordagain.getText().toString().trim())) {
                    if (!et_newpassword.getText().toString().trim().equals
                            (et_newpasswordagain.getText().toString().trim())) {
                        showToast("俩次输入新密码不一致");
                    } else {
                        // Both bounds are inclusive: lengths 6 and 14 pass, while 5 or 15 show the
                        // format toast.
                        if (et_newpassword.getText().toString().trim().length() < 6 || et_newpassword.getText().
                                toString().trim().length() > 14 || !PwdCheckUtil.isLetterDigit(et_newpassword.getText().toString().trim())) {
                            showToast("新密码为6-14位字母数字组合");
                        } else {
                            if (TextUtils.isEmpty(et_yzm.getText().toString().trim())) {
                                showToast("验证码不能为空");
                            } else {
                                if (et_oldpassword.getText().toString().trim().equals
                                        (et_newpassword.getText().toString().trim())) {
                                    showToast("修改前后密码一致,请核实");
                                } else {
                                    // Only trimmed values are sent, so spaces the user typed
                                    // around a password never reach the server.
                                    updatepassword(et_oldpassword.getText().toString().trim(), et_newpassword.getText().toString().trim(),
                                            et_newpasswordagain.getText().toString().trim(), et_yzm.getText().toString().trim());
                                }
                            }
                        }

                    }
                } else {
                    showToast("密码不能为空");
                }
                break;
            case R.id.iv_yzm:
                // The preference must equal "1" exactly; a missing value falls back to "0" and
                // shows the bind-phone toast instead. The code goes to the saved username, and the
                // type names the password-edit endpoint.
                if ("1".equals(PreferenceUtil.getString("saleman_verification", "0"))) {
                    getYZM(PreferenceUtil.getString("username", ""), "crminterface/Interf/edit_pwd");
                } else {
                    showToast("请绑定手机号");
                }
                break;
        }
    }

    /**
     * Posts the old password, the new password typed twice and the SMS code. When called from
     * onClick, newpwd2 has already been checked equal to newpwd. Reply code "20006" means success
     * and leads to logout. errcode "10059" triggers reflashToken, and any other reply shows the
     * server's errmsg.
     */
    public void updatepassword(String oldpwd, String newpwd, String newpwd2, String yzm) {
        Map<String, String> map = NewMap();
        map.put("password", oldpwd);
        map.put("new_password", newpwd);
        map.put("two_password", newpwd2);
        map.put("code", yzm);

        HttpManager.postAsync("https://www.service.example//crminterface/Interf/edit_pwd.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("修改密码", response);
                try {
                    // If Gson yields null, for example on an empty body, reading bean.code throws
                    // a NullPointerException, which the catch hands to showexception.
                    Commonbean bean = gson.fromJson(response, Commonbean.class);
                    String code = bean.code;
                    if ("20006".equals(code)) {
                        showToast("修改成功,请重新登录");
                        logout();
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });

    }

    MyCountDownTimer smsCountDownTimer;

    /**
     * Requests an SMS code for the given phone number. Only reply code "20013" starts the
     * countdown, so a failed request leaves the button clickable for another try.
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
                    Commonbean bean = gson.fromJson(response, Commonbean.class);
                    String code = bean.code;
                    if ("20013".equals(code)) {
                        smsCountDownTimer.start();
                        showToast(bean.msg);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }

    /**
     * Only the old-password field switches between hidden and visible text; the two new-password
     * fields keep their layout input type. The text length is read before setInputType so that
     * setSelection can put the cursor back at the end afterwards.
     */
    private void isPasswordShowListener() {
        cb_ispswvisiable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = et_oldpassword.getText().length();
                if (isChecked) {
                    et_oldpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_oldpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                et_oldpassword.setSelection(index);
            }
        });
    }

    /**
     * onTick disables the code button on every tick, so extra taps are ignored while it counts
     * down. For example, 42 500 ms left gives "42秒". onFinish re-enables the button and labels it
     * "重新获取".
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
     * Clears only the saved password and keeps the username, so the login screen can still show
     * the account. finish removes this screen from the back stack.
     */
    public void logout() {
        PreferenceUtil.commitString("password", "");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise write to ivYzm after the activity is
        // gone.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
