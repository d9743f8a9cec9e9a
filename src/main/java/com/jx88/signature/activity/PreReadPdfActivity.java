/*
 * Shows a PDF named by an intent extra inside a WebView, by loading a remote pdf.js viewer page
 * with that name appended as its file parameter. onCreate binds the views with Butter Knife,
 * initView sets the layout, and initListener configures the WebView, its two clients and the back
 * button. onviewclick steps back through the WebView history before it closes the screen.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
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

public class PreReadPdfActivity extends BaseActivity{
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
    /**
     * Path taken from the "Pdfurl" extra; if the extra is missing this is null, and string
     * concatenation later turns it into the text "null" inside the viewer URL.
     */
    private String PDFURL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这里视图的注入
        ButterKnife.bind(this);

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initListener() {
        PDFURL = getIntent().getStringExtra("Pdfurl");
        contentTvTitle.setText("预览");
        Log.d("测试", "initListener: "+PDFURL);

        // Hides the title bar's next action, leaving back as the only control.
        contentTitleNext.setVisibility(View.GONE);
        //返回键设置点击事件
        imgExit.setOnClickListener(this);

        WebSettings webSettings = myweb.getSettings();
        // LOAD_NO_CACHE makes every open fetch the viewer and the PDF again, instead of reusing a
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setLoadWithOverviewMode(true); //设置此属性，可任意比例缩放。大视图模式
        webSettings.setJavaScriptEnabled(true);    //支持js
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setSupportZoom(true); // 支持缩放,默认true
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。
        webSettings.setDomStorageEnabled(true); //设置DOM缓存
        webSettings.setAllowFileAccess(false);//不允许访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        myweb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("测试2", "onCreate: "+title);
            }
        });
        // The progress bar is shown in onPageStarted and hidden in onPageFinished, so it tracks
        // every navigation, including links followed inside the WebView.
        myweb.setWebViewClient(new WebViewClient(){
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
                // Only http and https links are reloaded in this WebView. Any other scheme is
                // dropped, because the method returns true in every case and the system never
                // handles the URL itself.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                //返回true
                return true;
            }
        });
        // The extra is appended without URL encoding, so characters such as & or # in it change
        // how the viewer reads its query string.
        myweb.loadUrl("https://www.pdfhost.example/static/admin/pdfjs/web/viewer.html?file=https://www.pdfhost.example/"+PDFURL);


    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_prereadwebsitepdf);

    }
    @OnClick({R.id.imgExit})
    public void onviewclick(View view){
        // Back first pops the WebView history; for example, after a link inside the viewer is
        // followed, one press returns to the viewer. The activity finishes only when there is
        // nothing left to go back to.
        switch (view.getId()){
            case R.id.imgExit:
                if (myweb.canGoBack()){
                    myweb.goBack();
                }else {
                    finish();
                }

                break;
        }
    }
}
