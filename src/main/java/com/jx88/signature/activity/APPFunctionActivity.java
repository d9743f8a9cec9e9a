/*
 * Shows a feature-introduction page in an embedded WebView under a title bar with an exit control.
 * initView sets the layout, onCreate binds the views, and initListener sets the title, hides the
 * secondary title button, configures the WebView and starts loading the page. Page start and
 * finish callbacks toggle a progress bar, and followed links stay inside the same WebView. The
 * exit control walks back through the WebView's history before it closes the screen.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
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

public class APPFunctionActivity extends BaseActivity {


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.myweb)
    WebView myweb;
    @BindView(R.id.pro)
    ProgressBar pro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the bound views up in the window's decor view, so they can only be
        // found once initView's setContentView has inflated the layout.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_prereadwebsitepdf);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initListener() {
        contentTvTitle.setText("功能介绍");
        contentTitleNext.setVisibility(View.GONE);
        imgExit.setOnClickListener(this);

        // Caching is off, so each visit fetches the page fresh. The page may use file access, but
        // script running from file URLs may not reach other files or other origins.
        WebSettings settings = myweb.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不用缓存
        settings.setLoadsImagesAutomatically(true); //自动加载图片
        settings.setLoadWithOverviewMode(true); //自适应屏幕
        settings.setJavaScriptEnabled(true); //允许JS执行
        settings.setUseWideViewPort(true); //使用宽视口
        settings.setSupportZoom(true); //是否支持缩放，这需要组合setBuiltInZoomControls(true
        // )来使用，不支持缩放的话，setBuiltInZoomControls(true)也不起作用
        settings.setBuiltInZoomControls(true); //显示或隐藏缩放比例控件
        settings.setDomStorageEnabled(true);//开启本地DOM存储。
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setAllowFileAccessFromFileURLs(false); //不允许file域中的Javascript访问其他的
        // file资源。对应的属性是"allowFileAccessFromFileURLs"
        settings.setAllowUniversalAccessFromFileURLs(false); //不允许file域从其他的资源中获取内
        // 容。对应的属性是"allowUniversalAccessFromFileURLs"
        myweb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("测试2", "onCreate: " + title);
            }
        });
        myweb.setWebViewClient(new WebViewClient() {
            // Hides the spinner when a load ends. onPageStarted shows it again, so each
            // navigation, including followed links, shows the spinner for its own duration.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pro.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pro.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        myweb.loadUrl("https://www.service.example//crminterface/Interf/listbox");

    }

    @OnClick({R.id.imgExit})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                // Exit acts as a back button: while the WebView has history it steps back one
                // page, and it closes the activity only from the first page.
                if (myweb.canGoBack()) {
                    myweb.goBack();
                } else {
                    finish();
                }
                break;
        }
    }
}
