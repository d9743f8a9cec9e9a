/*
 * Previews an agreement document. initView reads the SFprojectid extra and getdata posts it as
 * cd_contract_no. If the reply's code is 20010, the msg path is appended to the server base
 * address and passed as the query string to the bundled index.html asset, which the WebView loads.
 * initListener sets the titles, configures the WebView and shows a progress bar while pages load.
 * The content_title_next and imgExit views both close the screen through onviewclick.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.manager.HttpManager;
import com.squareup.okhttp.Request;

import java.util.Map;

// 协议PDF预览

public class SFWebsitePDFActivity extends BaseActivity {

    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    /**
     * Found with findViewById in initView rather than by ButterKnife.
     */
    private WebView mWebView;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * 项目id
     */
    private String projectid;
    /**
     * 客户姓名
     */
    private String customer_name;
    /**
     * 客户身份证号
     */
    private String customer_idcard;
    /**
     * 客户电话号
     */
    private String customer_num;

    /**
     * Full document address from the last 20010 response.
     */
    private String pdf_url;

    private ProgressBar pro;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        setContentView(R.layout.activity_prereadwebsitepdf);
        // The project id extra is what getdata sends as the contract number.
        projectid = getIntent().getStringExtra("SFprojectid");

        mWebView = (WebView) findViewById(R.id.myweb);
        pro = (ProgressBar) findViewById(R.id.pro);
        getdata(projectid);


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 获取协议地址并预览
     */
    public void getdata(String contractNo) {
        Map<String, String> map = NewMap();
        map.put("cd_contract_no", contractNo);
        HttpManager.postAsync("https://www.crm-server.example/agreements_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                disProgressdialog();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));

            }

            @Override
            public void onResponse(String response) {
                Log.d("四方协议详情", response);
                try {

                    Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                    if ("20010".equals(commonbean.code)) {
                        // msg holds a path relative to the server base; the two are concatenated
                        // with no other processing.
                        pdf_url = "https://www.crm-server.example/" + commonbean.msg;

                        preView(pdf_url);
                    } else if ("10059".equals(commonbean.errcode)) {
                        // errcode 10059 triggers reflashToken; any other code is ignored without a
                        // message.
                        reflashToken();
                    }
                } catch (Exception e) {
                    showToast(e.toString());
                    Log.d("测试", "onResponse: " + e.toString());
                }
            }
        });
    }

    private void preView(String url) {
        // The document address is appended after "?" without encoding, so any & or # in it reaches
        // the asset page as is.
        String loadStr = "file:///android_asset/index.html?" + url;
        mWebView.loadUrl(loadStr);
    }


    @OnClick({R.id.content_title_next, R.id.imgExit})
    public void onviewclick(View view) {
        // Both buttons simply close the screen.
        switch (view.getId()) {
            case R.id.content_title_next:
            case R.id.imgExit:
                finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initListener() {
        super.initListener();
        customer_name = getIntent().getStringExtra("customer_name");
        customer_idcard = getIntent().getStringExtra("customer_idcard");
        customer_num = getIntent().getStringExtra("customer_num");

        contentTvTitle.setText("协议预览");
        contentTitleNext.setText("完成");

        WebSettings webSettings = mWebView.getSettings();

        // Skips the HTTP cache, so each preview fetches the document again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 是否加载图片,如果是true则加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // 通过这两个属性实现支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setAllowFileAccessFromFileURLs(true);// 允许文件用JS访问
        webSettings.setAllowUniversalAccessFromFileURLs(true);// 允许文件用JS跨域

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("测试2", "onCreate: " + title);


            }
        });
        // The progress bar is shown when a page starts loading and hidden when it finishes.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                pro.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pro.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link is loaded in this same WebView; returning true stops the system from
                // also handling it.
                view.loadUrl(url);

                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }
        });

        Log.d("测试1", "onCreate: " + mWebView.getUrl() + ":" + mWebView.getTitle());
    }
}
