/*
 * Previews a remote PDF in a WebView through a bundled asset page and can go on to
 * EarlyStopActivity. initView shows a progress dialog, sets the layout, builds pdf_url from an
 * intent extra, and finds the WebView and progress bar by hand. initListener reads the customer
 * extras, sets up the title bar and the WebView, and then calls preView. The customer name, ID
 * card and number are read only to be passed on to the next screen.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

public class PreReadWebsitePDFActivity extends BaseActivity{

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;

    //webview相关
    private ProgressBar pro;
    /**
     * Unlike the title views, mWebView and pro are assigned with findViewById in initView, so
     * initListener works only after initView has run.
     */
    private WebView mWebView;

    private String pdf_url;
    private String mytitle;
    /**
     * True when the caller asks for the next step; it decides both the next button's label and
     * what clicking it does.
     */
    private boolean ishownext;

    private String customer_name,customer_idcard,customer_num;

    /**
     * 利用WebView预览pdf文件
     * @param url
     */
    private void preView(String url) {
        mWebView.loadUrl("file:///android_asset/index.html?" + url);
        disProgressdialog();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initListener() {
        super.initListener();
        customer_name = getIntent().getStringExtra("customer_name");
        customer_idcard = getIntent().getStringExtra("customer_idcard");
        customer_num = getIntent().getStringExtra("customer_num");
        ishownext = getIntent().getBooleanExtra("is_shownext",false);

        // mytitle comes from the "mytitle" extra, read in initView; without that extra the title
        // falls back to 预览.
        if (mytitle!=null){
            contentTvTitle.setText(mytitle);
        }else {
            contentTvTitle.setText("预览");
        }
        // With the next step off, the button reads 完成 and simply closes the screen; otherwise it
        // keeps the text it already had.
        if (!ishownext){
            contentTitleNext.setText("完成");
        }
        contentTitleNext.setVisibility(View.VISIBLE);


        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setLoadWithOverviewMode(true); //设置此属性，可任意比例缩放。大视图模式
        webSettings.setJavaScriptEnabled(true);    //支持js
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setSupportZoom(true); // 支持缩放,默认true
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。
        webSettings.setDomStorageEnabled(true); //设置DOM缓存
        // The page is a file URL under android_asset, which loads even with file access off; the
        // two flags after this one let scripts on that file page read other file URLs and reach
        // any origin.
        webSettings.setAllowFileAccess(false);//不允许访问本地文件（android_asset 仍可访问）
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("测试2", "onCreate: "+title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient(){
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

                //使用WebView加载显示url
                String scheme = Uri.parse(url).getScheme();
                // Only http and https are reloaded here; every other scheme is swallowed, because
                // true is returned every time.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                //返回true
                return true;
            }
        });

        preView(pdf_url);
        // This logs right after an asynchronous load has started, so the URL and title may not yet
        // be those of the asset page.
        Log.d("测试1", "onCreate: "+mWebView.getUrl()+":"+mWebView.getTitle());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        showProgressdialog();
        setContentView(R.layout.activity_prereadwebsitepdf);
        // Concatenation turns a missing extra into a string ending in "null", so preView always
        // receives a non-null value.
        pdf_url = "https://www.pdfhost.example/"+getIntent().getStringExtra("readweb_pdf_url");
        mytitle = getIntent().getStringExtra("mytitle");


        //webview
        mWebView = (WebView) findViewById(R.id.myweb);
        pro = (ProgressBar) findViewById(R.id.pro);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这里视图的注入
        ButterKnife.bind(this);

    }
    @OnClick({R.id.imgExit,R.id.content_title_next})
    public void onviewclick(View view){
        switch (view.getId()){
            case R.id.content_title_next:
                // With the next step on, this screen stays open under EarlyStopActivity; the
                // return skips the finish below.
                if (ishownext){
                    Intent intent = new Intent(PreReadWebsitePDFActivity.this,EarlyStopActivity.class);
                    intent.putExtra("customer_name",customer_name);
                    intent.putExtra("customer_idcard",customer_idcard);
                    intent.putExtra("customer_num",customer_num);
                    startActivity(intent);
                    return;
                }
                finish();
                break;
            case R.id.imgExit:
                finish();
                break;
        }
    }
}
