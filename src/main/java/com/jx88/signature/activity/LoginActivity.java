/*
 * Checks that the phone and password are filled in, then posts them together with the NewMap
 * parameters and the device type. On code "20001" it stores the salesman number, phone, access
 * token and ack in preferences, and records the login in Bmob. It then starts LongRunningService
 * to keep the token fresh and opens the main screen, finishing this one. Empty fields shake and
 * show a toast without sending anything. Other answers show errmsg, or refresh the token on
 * "10059".
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.jx88.signature.MyApplication;
import com.jx88.signature.R;
import com.jx88.signature.bean.LoginBean;
import com.jx88.signature.bean.LoginnameBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.receive.LongRunningService;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.Map;

/**
 * 登录页面: phone and password; links to registration, password reset and the agreements.
 */
public class LoginActivity extends BaseActivity {
    private EditText etUsername;
    private EditText etPassword;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
        etUsername = (EditText) findViewById(R.id.et_username);
        etPassword = (EditText) findViewById(R.id.et_password);
        // Prefilled with the phone saved by the last successful login; empty on first run.
        etUsername.setText(PreferenceUtil.getString("username", ""));
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_regist).setOnClickListener(this);
        findViewById(R.id.tv_findpsw).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.tv_findpsw:
                startActivity(new Intent(this, FindPswActivity.class));
                break;
            case R.id.tv_agreement:
                // titletag "1" or "2" tells SecretActivity which of its two texts to show.
                startActivity(new Intent(this, SecretActivity.class).putExtra("titletag", "1"));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this, SecretActivity.class).putExtra("titletag", "2"));
                break;
        }
    }

    private void login() {
        final String phone = etUsername.getText().toString().trim();
        // The password is trimmed too, so leading and trailing spaces are dropped before it is
        // sent.
        final String password = etPassword.getText().toString().trim();
        // The phone is checked first; when both fields are empty only the phone toast and shake
        // appear.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            shakeview(etUsername);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            shakeview(etPassword);
            return;
        }
        // On a first login NewMap carries the empty strings that PreferenceUtil returns as
        // defaults for the token and ack.
        Map<String, String> map = NewMap();
        map.put("saleman_tel", phone);
        map.put("saleman_pwd", password);
        map.put("dev_type", MyApplication.LOGINTYPE);
        HttpManager.postAsync("https://www.crm.example/crminterface/login/login.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String s) {
                Log.d("登录", s);
                // Dismissed before parsing, so the dialog closes whatever the answer is.
                disProgressdialog();
                try {
                    LoginBean loginbean = gson.fromJson(s, LoginBean.class);
                    if ("20001".equals(loginbean.code)) {
                        // The token and ack must be saved before the service starts and before the
                        // next screen sends requests, because NewMap reads them from preferences.
                        PreferenceUtil.commitString("saleman_no", loginbean.saleman_no);
                        PreferenceUtil.commitString("username", phone);
                        PreferenceUtil.commitString("access_token", loginbean.access_token);
                        PreferenceUtil.commitString("ack", loginbean.ack);
                        // Not waited for: the Bmob save completes asynchronously, and objectId is
                        // stored later only if it succeeds.
                        saveLoginRecord(phone, loginbean.saleman_no);
                        startService(new Intent(LoginActivity.this, LongRunningService.class));
                        startActivity(new Intent(LoginActivity.this, LookCustomertActivity.class));
                        // Finishing removes the login screen, so Back from the main screen does
                        // not return to it.
                        finish();
                    } else if ("10059".equals(loginbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(loginbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }

    /**
     * Keeps a record of the login in Bmob; the profile screen updates it by its objectId.
     */
    private void saveLoginRecord(String phone, String salemanNo) {
        LoginnameBean record = new LoginnameBean();
        record.account = phone;
        // The password is not kept in the record.
        record.pas = null;
        record.saleman_no = salemanNo;
        record.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                // On failure nothing is written, so any objectId saved from an earlier login stays
                // in place.
                if (e == null) {
                    PreferenceUtil.commitString("objectId", objectId);
                }
            }
        });
    }
}
