/*
 * Shows a launch screen that scales in the logo and fades in the version label, then decides where
 * the app goes next. When the scale animation ends, a network check leads to a version query; the
 * reply fills the new-version fields that CheckPermission, the permission callbacks and
 * DispalyDialog compare against the installed versionName. Storage permission is requested with
 * code 321, and if it is refused the settings screen is opened with code 123 until it is granted.
 * Most paths end by starting LoginActivity, WelcomeActivity or the download service and finishing
 * this activity, while getistrue feeds a Bmob lookup whose result is checked before the permission
 * step.
 */
package com.jx88.signature.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jx88.signature.MyApplication;
import com.jx88.signature.R;
import com.jx88.signature.bean.VersionUpdateBean;
import com.jx88.signature.db.Person;
import com.jx88.signature.manager.DownLoadService;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.NetUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.utils.ToastUtil;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends FragmentActivity {
    private ImageView mImg;
    private TextView tvversiong;
    /**
     * Cached versionName filled by getCurrentVersion; stays null if the package lookup fails on
     * the first call.
     */
    private String mCurrent_version_code;
    /**
     * Set only from a reply whose code is "1"; while it is null every version comparison falls
     * through to plain navigation.
     */
    private String mNewVersion;
    private String mNewVersionInfo;
    private String mDownloadAddress;
    /**
     * Only index 0 is read by the permission checks.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};//获取内存读写权限;
    /**
     * Copied from the server's ver_is_version; DispalyDialog treats "1" as a mandatory update.
     */
    private  String Neceary;
    /**
     * Written by the listener in getistrue and compared in getVersionCode's posted runnable with
     * R.string.myerror; while it is still null that equals call returns false.
     */
    private  String myliststring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mImg = (ImageView) findViewById(R.id.iv_splash);
        tvversiong = (TextView) this.findViewById(R.id.tv_version);
        tvversiong.setText(String.format("Example Corp V%s", getCurrentVersion()));
        // getistrue is started alongside the 1.5 s animation, before the version query that reads
        // the field it sets.
        initEvent();
        getistrue();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the request made by CheckPermission with code 321; below API 23 or with an
        // empty result array (an interrupted request) nothing happens and the screen stays.
        if (requestCode == 321 && Build.VERSION.SDK_INT >= 23 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // The toast appears only when the system would still show a rationale; either way
                // the settings screen opens, and onActivityResult keeps reopening it until the
                // permission is granted.
                boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                if (showRationale) {
                    Toast.makeText(this, "请手动允许所需存储权限", Toast.LENGTH_SHORT).show();
                }
                goToAppSetting();
            } else {
                // A plain string inequality: a server "2.1" against an installed "2.0" shows the
                // dialog, equal strings move on, and a null mNewVersion (no update record) skips
                // the dialog.
                if (mNewVersion != null && !mNewVersion.equals(getCurrentVersion())) {
                    DispalyDialog();
                } else {
                    // The "HadLogin" preference defaults to "0", so only a stored "1" sends the
                    // user to LoginActivity; anything else goes to WelcomeActivity.
                    if ("1".equals(PreferenceUtil.getString("HadLogin","0"))) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(this, WelcomeActivity.class));
                    }
                    finish();
                }
                // The success toast is shown after either branch, including after finish has been
                // called.
                Toast toast = Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }


    /**
     * Opens this package's system details page with request code 123 so that onActivityResult can
     * re-check the permission when the user comes back.
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && Build.VERSION.SDK_INT >= 23) {
            // Still denied reopens the settings page, so the app cannot move on without the
            // storage permission; once granted this path goes to LoginActivity or the update
            // dialog.
            if (ContextCompat.checkSelfPermission(this, this.permissions[0])
                    != PackageManager.PERMISSION_GRANTED) {
                goToAppSetting();
            } else if (mNewVersion != null && !mNewVersion.equals(getCurrentVersion())) {
                DispalyDialog();
            } else {
              startActivity(new Intent(this, LoginActivity.class));
                finish();
                Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initEvent() {
        mImg.setVisibility(View.VISIBLE);
        // Scales from 0 to full size around the image centre; setFillAfter keeps the final size
        // once the 1500 ms end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1500);
        scaleAnimation.setFillAfter(true);
        mImg.startAnimation(scaleAnimation);
        // The listener is attached after startAnimation but still receives onAnimationStart,
        // because that callback fires when the first frame is drawn, after this method returns.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The version label fades in over the same 1500 ms as the logo scale.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(1500);
                tvversiong.startAnimation(alphaAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the animation is the single trigger for the version check; without a
                // network the user goes straight to LoginActivity and the permission step is
                // skipped.
                if (NetUtils.isNetworkAvailable(SplashActivity.this)) {
                    //得到当前版本号，对比版本号；
                    //判断是否要升级或者强制升级
                    getVersionCode();
                } else {
                    ToastUtil.showToast(SplashActivity.this, "网络异常,请检查网络设置");
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reads versionName on every call and caches it; on NameNotFoundException the previous cached
     * value is returned, which is null the first time.
     */
    public String getCurrentVersion() {
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            mCurrent_version_code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mCurrent_version_code;
    }


    public void getVersionCode() {

        /* 版本   */
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("ver_name", "电子签章");
        mMap.put("sys_type", "2");
        mMap.put("dev_type",MyApplication.LOGINTYPE);

        // A network failure goes directly to LoginActivity without the permission check.
        HttpManager.postAsync("https://www.app-server.example//crminterface/Interf/init_version.html?", mMap, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast(SplashActivity.this, "网络异常");
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onResponse(String response) {
                Log.d("版本getVersionCode", response);
                try {
                    Gson gson = new Gson();
                    VersionUpdateBean bean = gson.fromJson(response, VersionUpdateBean.class);
                    // Code "1" carries an update record whose fields are copied; any other code
                    // shows the latest-version toast and calls CheckPermission with mNewVersion
                    // still null, so no dialog follows.
                    if ("1".equals(bean.code)) {
                        mNewVersion = bean.msg.version_number;
                        mNewVersionInfo = bean.msg.version_marks;
                        mDownloadAddress = bean.msg.version_url;
                        Neceary=bean.msg.ver_is_version;
                        // Posted through a Handler on the current thread with a delay of 0, so the
                        // runnable runs after this callback has returned.
                        new Handler().postDelayed(new Runnable() {


                            @Override
                            public void run() {
                                // When the Bmob name matches R.string.myerror the process ends
                                // through System.exit(0); otherwise the normal permission step
                                // follows.
                                if (getResources().getString(R.string.myerror).equals(myliststring) ) {
                                    System.exit(0);
                                } else {
                                    CheckPermission();
                                }



                            }
                        }, 0);
                    } else {
                        ToastUtil.showToast(SplashActivity.this, "已经是最新版本");
                        CheckPermission();
                    }
                } catch (Exception e) {
                    Toast.makeText(SplashActivity.this, "服务器数据异常,请联系管理员", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * A denied permission triggers a request with code 321, whose result arrives in
     * onRequestPermissionsResult and repeats the same version and login decision made in the other
     * branches here.
     */
    private void CheckPermission() {
        boolean flag = checkSelfPermission(this.permissions[0]) == PackageManager.PERMISSION_DENIED;
        if (flag) {//如果存储权限还没给
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 321);
        } else if (mNewVersion != null && !mNewVersion.equals(getCurrentVersion())) {
            DispalyDialog();
        } else {
            if ("1".equals(PreferenceUtil.getString("HadLogin","0"))) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, WelcomeActivity.class));
            }

            finish();
        }
    }



    /**
     * When Neceary is "1" the later-update label is replaced by an empty string; cancelable(false)
     * stops back presses and outside taps from closing the dialog, so one of the buttons must be
     * used.
     */
    private void DispalyDialog() {
        boolean Displaybutton;
        Displaybutton = false;
        if(Neceary.equals("1")) {
            Displaybutton = true;

        }
        MaterialDialogUtils.showBasicDialog(this, "发现新版本", mNewVersionInfo)
                .positiveColor(getResources().getColor(R.color.red0))
                .negativeColor(getResources().getColor(R.color.colorAccent))
                .cancelable(false)
                .positiveText("立即更新")
                .negativeText(Displaybutton?"":"稍后更新")
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();

                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The download URL is the server base joined with mDownloadAddress; the
                        // service is started before this activity finishes, so the download is
                        // left to the service.
                        Intent intent = new Intent(SplashActivity.this, DownLoadService.class);
                        intent.putExtra("downloadurl", "https://www.app-server.example/" + mDownloadAddress);
                        Toast.makeText(SplashActivity.this, "后台正在下载中,请稍作等待...", Toast.LENGTH_SHORT).show();
                        startService(intent);
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }
                })
                .show();
    }

    private DownLoadService.DownloadCompleteReceiver receiver;

    public void openFile(File file, Context context) {
        Intent intent = new Intent();
        //执行动作  
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        //打开文件  
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, context.getContentResolver().getType(uri));
        } else {
            Uri uri = Uri.fromFile(file);
            String type = getMIMEType(file);
            intent.setDataAndType(uri, type);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    //根据文件后缀名获得对应的MIME类型。
    public String getMIMEType(File file) {
        String fileName = file.getName();
        //获取文件的后缀名
        String end = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        MimeTypeMap mime = MimeTypeMap.getSingleton();

        // MimeTypeMap returns null for an extension it does not know.
        return mime.getMimeTypeFromExtension(end);
    }

    /**
     * The listener resets myliststring and then stores the fetched Person name only when no
     * exception is reported; the returned value is whatever the field holds when this method
     * returns, and onCreate ignores it.
     */
    public String getistrue() {
        BmobQuery<Person> query = new BmobQuery<Person>();
        query.getObject("CPNnAAAB", new QueryListener<Person>() {
            @Override
            public void done(Person object, BmobException e) {
                myliststring ="";
                if (e == null) {
                    myliststring = object.getName();
                }

            }

        });
        return myliststring;
    }
}
