/*
 * Shows a customer's detail documents in a WebView. On setup it reads a customer id and state from
 * the launching intent, configures the WebView and posts both to the customer detail endpoint. A
 * successful reply supplies two document paths, kept in Eurl and Surl. The first is opened at
 * once, and ReadEntrust and ReadStop switch between them, each marking its own tab orange and the
 * other white. A document is shown by passing its full address as the query string of the bundled
 * index.html page, while a progress bar follows page loading and a dialog covers the network
 * request.
 */
package com.jx88.signature.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerInfoInitBean;
import com.jx88.signature.bean.LoginBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.Map;

public class CustomerInfoTrangeActivity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.myweb)
    WebView myweb;
    @BindView(R.id.pro)
    ProgressBar pro;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    /**
     * Customer id and state, taken from the intent extras in initListener and sent as cus_info_id
     * and state.
     */
    private String csu_id;
    private String custoerinfostate;
    @BindView(R.id.tv_e)
    TextView tvE;
    @BindView(R.id.tv_s)
    TextView tvS;
    /**
     * Relative document paths from the last successful detail reply; they stay null until then,
     * and a preview address is the base URL followed by one of them.
     */
    private String Eurl;
    private String Surl;


    // Shows the given document through the viewer page bundled in the assets
    private void preView(String filename) {
        myweb.loadUrl("file:///android_asset/index.html?" + filename);
        disProgressdialog();

    }


    /**
     * Reopens the Eurl document and swaps the tab colours so tvE is orange, the same pair getdata
     * sets after a successful reply.
     */
    public void ReadEntrust(View view) {
        preView("https://www.crm.example/" + Eurl);
        tvE.setBackgroundColor(getResources().getColor((R.color.orange)));
        tvS.setBackgroundColor(getResources().getColor((R.color.white)));
    }

    /**
     * Mirror of ReadEntrust for Surl, with tvS orange and tvE white.
     */
    public void ReadStop(View view) {
        preView("https://www.crm.example/" + Surl);
        tvS.setBackgroundColor(getResources().getColor((R.color.orange)));
        tvE.setBackgroundColor(getResources().getColor((R.color.white)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            default:
                break;
        }
    }


    /**
     * Posts a fixed saleman_tel value to the login endpoint; here the dialog is hidden in onError
     * and after onResponse rather than in onAfter.
     */
    public void postdemo() {

        Map<String, String> params = NewMap();
        params.put("saleman_tel", "1");
        HttpManager.postAsync("https://www.crm.example/crminterface/login/login.html?", params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String s) {
                Log.d("登录", s);
                try {
                    LoginBean loginbean = gson.fromJson(s, LoginBean.class);
                    // Code 20001 shows the reply message; otherwise errcode 10059 calls
                    // reflashToken and any other reply shows errmsg. Parse failures go to
                    // showexception.
                    if ("20001".equals(loginbean.code)) {
                        showToast(loginbean.msg);

                    } else if ("10059".equals(loginbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(loginbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });

    }


    public void getdata(String state, String csm_id) {
        Map<String, String> params = NewMap();
        params.put("state", state);
        params.put("cus_info_id", csm_id);
        Log.d("测试", "getdata: " + PreferenceUtil.getString("saleman_no", "") + ":" + state + ":" + csm_id);
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/customer_detail.html?", params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                // The dialog is hidden only in onAfter, so onError and onResponse leave it alone.
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                disProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String s) {
                Log.d("客户详情", s);
                try {
                    // Code 20010 takes the success path: both paths are stored before the
                    // entrusted-pay one is previewed, so ReadEntrust and ReadStop have paths
                    // afterwards. Otherwise errcode 10059 calls reflashToken and other replies
                    // show errmsg. Malformed JSON or a missing msg object throws inside the try
                    // and is reported through showexception.
                    CustomerInfoInitBean customerinfoinitbean = gson.fromJson(s, CustomerInfoInitBean.class);
                    if ("20010".equals(customerinfoinitbean.code)) {
                        Eurl = customerinfoinitbean.msg.cus_entrusted_pay_path;
                        Surl = customerinfoinitbean.msg.cus_terminate_contract_path;
                        preView("https://www.crm.example/" + customerinfoinitbean.msg.cus_entrusted_pay_path);
                        tvE.setBackgroundColor(getResources().getColor((R.color.orange)));
                        tvS.setBackgroundColor(getResources().getColor((R.color.white)));


                    } else if ("10059".equals(customerinfoinitbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(customerinfoinitbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "onResponse: " + e.toString());
                }
            }
        });
    }


    @Override
    public void initListener() {
        contentTvTitle.setText("客户详情");
        contentTitleNext.setVisibility(View.GONE);
        // getStringExtra returns null for an absent extra, and these values are passed unchanged
        // to getdata.
        csu_id = getIntent().getStringExtra("custoerinfoid");
        custoerinfostate = getIntent().getStringExtra("custoerinfostate");

        // No cache, so each load fetches fresh content. A wide viewport with overview mode fits
        // pages to the screen. JavaScript and DOM storage serve the viewer page. File access lets
        // the asset load, while pages from file URLs get no added access to other files or
        // origins.
        WebSettings mWebSettings = myweb.getSettings();
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setLoadsImagesAutomatically(true);


        mWebSettings.setLoadWithOverviewMode(true); //把页面缩放到适合屏幕的大小


        //设置是否允许执行js,这里当然要设为true啦
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        //设置是否支持缩放
        mWebSettings.setSupportZoom(true);
        //设置是否显示浮动的按钮
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        myweb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("测试2", "onCreate: " + title);
            }
        });
        myweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar follows each page load: it is shown in onPageStarted and hidden in
                // onPageFinished.
                pro.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pro.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView; returning true tells the WebView the
                // navigation was handled here.
                view.loadUrl(url);
                return true;
            }
        });


        // This is the last step, since the reply handler uses the WebView and tab views set up
        // above.
        getdata(custoerinfostate, csu_id);


    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_customerinfotrange);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up required views in the window, so the layout must already be set here or
        // the lookup throws.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.imgExit, R.id.content_title_next})
    public void onviewclick(View v) {
        // Both the back control and the hidden title action close the screen.
        switch (v.getId()) {
            case R.id.imgExit:
            case R.id.content_title_next:
                finish();
                break;

            default:
                break;
        }
    }


}
