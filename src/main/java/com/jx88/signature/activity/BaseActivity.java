package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.jx88.signature.receive.LongRunningService;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens: initView() sets the content, the views are bound, then
 * initListener() runs. It also gives the request parameters every call carries and the toast,
 * progress and error helpers, which may be called from any thread.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public static Gson gson = new Gson();
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ButterKnife.bind(this);
        initListener();
    }

    public void initView() {
    }

    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The parameters every request carries: the access token and ack handed out at login and on
     * each refresh.
     */
    public Map<String, String> NewMap() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PreferenceUtil.getString("access_token", ""));
        map.put("ack", PreferenceUtil.getString("ack", ""));
        return map;
    }

    /**
     * The server said the token is stale: fetch a new one, as the hourly refresh does.
     */
    public void reflashToken() {
        startService(new Intent(this, LongRunningService.class));
        showToast("登录信息已过期,请重试");
    }

    public void showToast(final String text) {
        runOnUiThread(() -> ToastUtil.showToast(this, text));
    }

    public void showexception(Exception e) {
        Log.e(getClass().getSimpleName(), "bad response", e);
        showToast("服务器数据异常,请联系管理员");
    }

    public void showProgressdialog() {
        runOnUiThread(() -> {
            if (progressDialog == null) {
                progressDialog = new MaterialDialog.Builder(this).content("请稍候...")
                        .progress(true, 0).cancelable(false).build();
            }
            progressDialog.show();
        });
    }

    public void disProgressdialog() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    public void shakeview(View view) {
        YoYo.with(Techniques.Shake).playOn(view);
    }
}
