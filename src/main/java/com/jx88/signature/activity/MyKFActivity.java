/*
 * Lists contacts, each with a name and a phone number, fetched from the server, and lets the user
 * call one by tapping it. Every onResume runs autoRefresh, which fires the pull-down listener and
 * so InitDatainfo; a successful reply replaces mylist and builds a fresh adapter with a row click
 * handler. A tap stores the chosen number in numbertel, then either calls straight away or goes
 * through the CALL_PHONE permission flow, whose result callback reads that same field.
 * InitDatainfodemo fetches the same data through Retrofit and RxJava and only logs the result.
 */
package com.jx88.signature.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jx88.signature.R;
import com.jx88.signature.bean.MyKFBean;
import com.jx88.signature.manager.ApiUrl;
import com.jx88.signature.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyKFActivity extends BaseActivity {

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.lv_mykf)
    ListView lvMykf;
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * Rebuilt on every successful load rather than updated in place.
     */
    CommonAdapter adapter;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    /**
     * Replaced wholesale by the server list on each successful load; the click handler reads it at
     * click time, so positions match the adapter built from the same reply.
     */
    List<MyKFBean.MsgBean> mylist;
    //待拨打的号码
    String numbertel = "";

    //返回值判定值
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    //自定义打印TAG
    public final String TAG = "测试lin";

    //apiurl
    public ApiUrl apiUrl;
    /**
     * Built anew on each InitDatainfodemo call.
     */
    private Retrofit retrofit;


    @Override
    public void initListener() {
        contentTvTitle.setText("我的客服");
        mylist = new ArrayList<>();

        //下拉刷新
        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));

        //监听
        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads the whole list; there is no paging here.
                InitDatainfo();
            }
        });

        // ListView shows llNull whenever the adapter is missing or empty, so the placeholder
        // appears before the first load and after an empty reply.
        lvMykf.setEmptyView(llNull);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mykf);
    }

    //初始化列表信息
    public void InitDatainfo() {
        String url = "https://www.crm-host.example/crminterface/Interf/test_find_customer_service.html?";
        // Only the entries NewMap supplies are sent; no paging or search fields are added.
        Map<String, String> params = NewMap();
        HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
                refreshLayoutDetal.finishRefresh(500, false);
            }

            @Override
            public void onResponse(String response) {
                Log.d("客服初始化", response);
                try {
                    MyKFBean mykfbean = gson.fromJson(response, MyKFBean.class);
                    if ("20010".equals(mykfbean.code)) {
                        // The reply's list becomes the data of a new CommonAdapter, and the item
                        // click handler is installed again alongside it.
                        mylist = mykfbean.msg;
                        adapter = new CommonAdapter<MyKFBean.MsgBean>(MyKFActivity.this, R.layout.item_mykf, mylist) {
                            @Override
                            protected void convert(ViewHolder viewHolder, MyKFBean.MsgBean item, int position) {
                                viewHolder.setText(R.id.tv_kfname, item.account_name);
                                viewHolder.setText(R.id.tv_kftel, item.account_tel);

                            }
                        };
                        lvMykf.setAdapter(adapter);
                        //点击
                        lvMykf.setOnItemClickListener((parent, view, position, id) -> {
                            // Without a SIM (absent or unknown state) the tap does nothing.
                            if (ishasSimCard(MyKFActivity.this)) {
                                numbertel = mylist.get(position).account_tel;
                                if (ContextCompat.checkSelfPermission(MyKFActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    // When the system says a rationale should be shown, as after
                                    // an earlier refusal, the app's settings page opens instead of
                                    // asking again; otherwise the dialog is requested with code 1,
                                    // answered in onRequestPermissionsResult.
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(MyKFActivity.this, Manifest.permission.CALL_PHONE)) {
                                        showToast("请授权");
                                        Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent2.setData(uri);
                                        startActivity(intent2);
                                    } else {
                                        ActivityCompat.requestPermissions(MyKFActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                    }
                                } else {
                                    CallPhone();
                                }
                            }
                        });
                    } else if ("10059".equals(mykfbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mykfbean.errmsg);
                    }
                    // The header reports success exactly when the code matched, so the
                    // token-refresh and server-error branches end it as failed.
                    refreshLayoutDetal.finishRefresh(500, "20010".equals(mykfbean.code));
                } catch (Exception e) {
                    // showexception handles the parse error; the refresh ends as failed and the
                    // dialog is still dismissed below.
                    showexception(e);
                    refreshLayoutDetal.finishRefresh(500, false);
                }
                disProgressdialog();
            }
        });

    }

    //测试retrfit 2.0 请求客服信息
    public void InitDatainfodemo() {
        // Sends the map from NewMap through ApiUrl.PostKFData.
        Map<String, String> params = NewMap();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://www.crm-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Retrofit implements the ApiUrl interface on the base URL, with Gson for bodies and
        // RxJava2 for return types; the request then runs on the io scheduler and its callbacks on
        // the main thread, so the dialog calls happen on the UI thread.
        apiUrl = retrofit.create(ApiUrl.class);
        //观察者
        apiUrl.PostKFData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyKFBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressdialog();
                    }

                    @Override
                    public void onNext(MyKFBean mykfBean) {
                        // The result is only logged; neither the list nor the adapter changes.
                        Log.d(TAG, "onNext: " + mykfBean.toString());

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.toString());
                        disProgressdialog();
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is dismissed on either terminal event, onError or onComplete.
                        disProgressdialog();
                    }
                });

    }

    //检测权限
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //调用
                    CallPhone();
                } else {
                    // Permission Denied
                    showToast("授权失败！");
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 调用打电话
     */
    final void CallPhone() {
        // Dials numbertel directly with ACTION_CALL, which needs the CALL_PHONE permission checked
        // earlier; a null or empty number stops with a toast instead.
        String phonenum = numbertel;
        if (TextUtils.isEmpty(phonenum)) {
            showToast("号码不能为空!");
            return;
        }
        //用intent启动拨打电话
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // For example, a stored number 12345 becomes the URI tel:12345.
        intent.setData(Uri.parse("tel:" + phonenum));
        startActivity(intent);
    }

    //检测手机有无sim卡
    public static boolean ishasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN give false; every other state, such as a
        // ready or PIN-locked SIM, counts as present.
        int simState = telephonyManager.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
            default:
                break;
        }
        Log.d("测试", result ? "有SIM卡" : "无SIM卡");
        return result;
    }

    @OnClick({R.id.imgExit})
    public void onviewclick(View id) {
        // Only the back area is handled; it closes the screen.
        switch (id.getId()) {
            case R.id.imgExit:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh animates the header and fires the refresh listener, so the list reloads on
        // every resume.
        refreshLayoutDetal.autoRefresh();

    }
}
