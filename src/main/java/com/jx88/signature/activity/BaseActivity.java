package com.jx88.signature.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.jx88.signature.R;
import com.jx88.signature.receive.LongRunningService;
import com.jx88.signature.utils.APKVersionCodeUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.utils.ToastUtil;
import com.jx88.signature.widget.GuideView;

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

    public String getCurrentVersion() {
        return APKVersionCodeUtils.getVerName(this);
    }

    /** Asks before a document is submitted; callers add the callback and show it. */
    public MaterialDialog.Builder ShowSubmitDialog(Context context, String content) {
        return new MaterialDialog.Builder(context).title("提示").content(content)
                .positiveText("确定").negativeText("取消").cancelable(false);
    }

    /**
     * The sign flow's five steps in llStep, the current one (0..4) marked. type "2" names the
     * limited-partner documents; a re-supply screen (supply) marks only its own step.
     */
    public void AddStepView(Context context, LinearLayout llStep, int step, String type, boolean supply) {
        String[] names = getResources().getStringArray("2".equals(type) ? R.array.sign_steps_limit : R.array.sign_steps);
        llStep.removeAllViews();
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(context);
            item.setText((i + 1) + "." + names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(8, 8, 8, 8);
            boolean current = i == step;
            boolean done = !supply && i < step;
            item.setTextColor(getResources().getColor(current ? R.color.white : done ? R.color.colorPrimary : R.color.gray));
            if (current) {
                item.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
            llStep.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** A ListView inside a ScrollView shows all its rows: its height is set to their sum. */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** A guide over this screen pointing at target, with custom as its hint on the direction's side. */
    public GuideView NewGuideView(Context context, View target, View custom, GuideView.Direction direction) {
        return new GuideView(context, target, custom, direction);
    }

    public void hidesoft(EditText editText) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
