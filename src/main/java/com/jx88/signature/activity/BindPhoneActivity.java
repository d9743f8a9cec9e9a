/*
 * Binds the logged-in account's phone number through two requests to the server. The code button
 * sends the stored phone to ask for an SMS code, and 完成 sends the typed code back. Both requests
 * go through post, which tells the two answers apart by their code field. A successful bind saves
 * a preference and closes the screen; errcode "10059" refreshes the token, and any other answer
 * shows errmsg.
 */
package com.jx88.signature.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.Map;

/**
 * 绑定手机号 (opened from SafeActivity): the account's phone is bound with a code sent to it, after
 * which the SMS codes of ChangePasswordActivity may be asked for (pref saleman_verification "1").
 */
public class BindPhoneActivity extends BaseActivity {
    private EditText etYzm;
    private String phone;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bindphone);
        etYzm = (EditText) findViewById(R.id.et_yzm);
        // Read once from the username saved at login. This same number is shown and is the one the
        // code is sent to.
        phone = PreferenceUtil.getString("username", "");
        ((TextView) findViewById(R.id.content_tv_title)).setText("绑定手机号");
        ((TextView) findViewById(R.id.content_title_next)).setText("完成");
        ((TextView) findViewById(R.id.tv_phone)).setText("手机号:" + phone);
    }

    @Override
    public void initListener() {
        findViewById(R.id.imgExit).setOnClickListener(this);
        findViewById(R.id.content_title_next).setOnClickListener(this);
        findViewById(R.id.iv_yzm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.iv_yzm:
                // NewMap supplies the access token and ack; type names the interface the SMS code
                // is meant for.
                Map<String, String> sms = NewMap();
                sms.put("mobile", phone);
                sms.put("type", "crminterface/Interf/phone_bind");
                post("https://www.service.example/crminterface/Interf/mobile.html?", sms);
                break;
            case R.id.content_title_next:
                // The text is trimmed, so a code made only of spaces counts as empty and nothing
                // is sent.
                if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
                    showToast("请输入验证码");
                } else {
                    Map<String, String> bind = NewMap();
                    // Only the code is added; the phone is not sent again with the bind request.
                    bind.put("code", etYzm.getText().toString().trim());
                    post("https://www.service.example//crminterface/Interf/phone_bind.html?", bind);
                }
                break;
        }
    }

    /** Asks for the code (answer "20013") or binds with it (answer "20006"). */
    private void post(String url, Map<String, String> map) {
        HttpManager.postAsync(url, map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // No progress dialog is shown on this screen, so on a network error there is
                // nothing to dismiss and only the toast appears.
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("绑定手机号", response);
                try {
                    Commonbean bean = gson.fromJson(response, Commonbean.class);
                    // code is checked before errcode, so a success code decides the branch even
                    // when errcode is also set.
                    if ("20013".equals(bean.code)) {
                        showToast(bean.msg);
                    } else if ("20006".equals(bean.code)) {
                        // Saved before finish, so screens opened afterwards already see the phone
                        // as bound.
                        PreferenceUtil.commitString("saleman_verification", "1");
                        showToast("绑定成功");
                        finish();
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    // Gson returns null for an empty body, so reading bean.code then throws and
                    // also lands here, as does malformed JSON.
                    showexception(e);
                }
            }
        });
    }
}
