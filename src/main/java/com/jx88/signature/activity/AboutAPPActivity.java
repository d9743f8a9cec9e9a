/*
 * Shows an about screen with the installed version name and offers to open the feature page or
 * check for an update. The check posts app details to a version endpoint, parses the JSON reply
 * into VersionUpdateBean with Gson, and stores the reported version, notes and download path in
 * fields. DispalyDialog later reads those fields, so the dialog reflects only the most recent
 * successful reply. When the server version differs from the installed versionName, a
 * non-cancelable dialog offers to start DownLoadService with the full download URL or to close the
 * screen.
 */
package com.jx88.signature.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jx88.signature.MyApplication;
import com.jx88.signature.R;
import com.jx88.signature.bean.VersionUpdateBean;
import com.jx88.signature.manager.DownLoadService;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.APKVersionCodeUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

public class AboutAPPActivity extends BaseActivity {


    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_img)
    ImageView contentTitleImg;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.rl_function)
    RelativeLayout rlFunction;
    @BindView(R.id.tv_appversion)
    TextView tvAppversion;
    @BindView(R.id.rl_checkversion)
    RelativeLayout rlCheckversion;
    /**
     * Caches the last versionName read by getCurrentVersion. It stays null until a lookup
     * succeeds.
     */
    private String mCurrent_version_code;
    private String mNewVersion;
    private String mDownloadAddress;
    private String mNewVersionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_aboutapp);
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("关于APP");
        tvAppversion.setText("版本:"+ APKVersionCodeUtils.getVerName(AboutAPPActivity.this));
    }


    /**
     * Runs only when the check-version row is tapped. The reply is handled asynchronously in the
     * callback, not in this method.
     */
    public void getVersionCode() {

        Map<String, String> map = NewMap();
        map.put("ver_name", "电子签章");
        map.put("sys_type", "2");
        map.put("dev_type", MyApplication.LOGINTYPE);

        HttpManager.postAsync("https://www.service.example//crminterface/Interf/init_version.html?"
                , map, new HttpManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure closes the whole about screen after the toast, not
                        // just the check.
                        showToast("网络异常");
                        finish();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("getVersionCode", response.toString());
                        try {
                            Gson gson = new Gson();
                            VersionUpdateBean versionUpdateBean = gson.fromJson(response, VersionUpdateBean.class);
                            // A code of "1" means msg carries version data. An errcode of "10059"
                            // triggers reflashToken instead, and every other reply is reported as
                            // already up to date.
                            if ("1".equals(versionUpdateBean.code)) {
                                mNewVersion = versionUpdateBean.msg.version_number;
                                mNewVersionInfo = versionUpdateBean.msg.version_marks;
                                mDownloadAddress = versionUpdateBean.msg.version_url;
                                // Versions are compared as plain strings, so any difference counts
                                // as an update. A server "1.0.3" against an installed "1.0.2"
                                // shows the dialog, and so would a server "1.0.1". A null version
                                // number is treated as up to date.
                                if (mNewVersion != null && !mNewVersion.equals(getCurrentVersion())) {
                                    DispalyDialog();
                                } else {
                                    showToast("已经是最新版本");
                                }
                            } else if ("10059".equals(versionUpdateBean.errcode)) {
                                reflashToken();
                            } else {
                                showToast("已经是最新版本");
                            }
                        } catch (Exception e) {
                            // Parse failures and missing fields land here alike. For example, a
                            // reply without msg throws a NullPointerException when version_number
                            // is read, and the exception text is shown.
                            showToast("服务器数据异常" + e.toString());
                        }
                    }
                });
    }

    @Override
    public String getCurrentVersion() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, the method returns whatever an earlier call stored,
            // which is null the first time.
            mCurrent_version_code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mCurrent_version_code;
    }

    private void DispalyDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(AboutAPPActivity.this);//先得到构造器
        // The dialog is not cancelable, so back presses and outside taps do not dismiss it and the
        // user must pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.setTitle("发现新版本");
        dialog.setMessage(mNewVersionInfo);
        dialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent =  new Intent(AboutAPPActivity.this, DownLoadService.class);
                intent.putExtra("downloadurl", "https://www.service.example/" + mDownloadAddress);
                showToast("正在下载中");
                startService(intent);
            }
        });
        dialog.setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the about screen along with the dialog.
                finish();
            }
        });
        //对话框显示
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    @OnClick({R.id.imgExit,R.id.rl_function,R.id.rl_checkversion})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.rl_function:
                startActivity(new Intent(AboutAPPActivity.this, APPFunctionActivity.class));
                break;
            case R.id.rl_checkversion:
                getVersionCode();
                break;
        }
    }
}
