/*
 * Shows a contract PDF in a WebView and uploads the user's handwritten signature for one of two
 * flows, chosen by the FROMTAG extra: an entrusted-payment signing or an early contract
 * termination. initView reads that flow's extras and builds pdf_url. initListener configures the
 * WebView and loads a bundled asset page with that URL. DrawSign opens a drawing screen, and its
 * result code tells onActivityResult which image file to show and queue in signFiles. Complete
 * then checks that a signature is shown and posts signFiles with the flow's fields on a worker
 * thread, opening PreReadWebsitePDFActivity when the server answers code 20011.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.bean.EntrustSubmitBean;
import com.jx88.signature.bean.EntrustSubmitSignBean;
import com.jx88.signature.manager.HttpClientUtil;
import com.jx88.signature.utils.DownloadUtil;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.MyImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReadWebsitePDFActivity extends BaseActivity {
    /**
     * Fixed image paths in the external storage root; onActivityResult reads path for result code
     * 100 and path1 for result code 101.
     */
    public static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qn.png";
    public static String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ls.png";
    @BindView(R.id.myimage_sign)
    MyImageView myimageSign;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * Signature images sent by both submit methods; onActivityResult clears it before adding, so
     * after a drawing result it holds exactly one file.
     */
    List<File> signFiles = new ArrayList<>();

    private WebView mWebView;
    private ProgressBar progressBar;

    /**
     * Full document URL built in initView; it stays null when FROMTAG matches neither flow.
     */
    private String pdf_url;
    private String FROMTAG;
    private String ent_id;
    private String cus_enclosure;
    private String agelimit;
    private String bankaccount;
    private String accounttel;
    private String termid;

    private final String pdfurl = "https://www.files-host.example/static/uploads/Service_agreement1.pdf";

    private void download(String url) {
        // Saves the file as temp.pdf in the app cache directory, overwriting any earlier download;
        // progress and failures are only logged.
        DownloadUtil.download(url, getCacheDir() + "/temp.pdf", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String filePath) {
                Log.d("MainActivity", "onDownloadSuccess: " + filePath);
                // Posts the WebView load to the UI thread, since WebView methods must be called on
                // that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        preView(filePath);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("MainActivity", "onDownloading: " + progress);
            }

            @Override
            public void onDownloadFailed(String message) {
                Log.d("MainActivity", "onDownloadFailed: " + message);
            }
        });
    }

    /**
     * @param pdfPath 下载下来的pdf完整路径
     */
    private void preView(String pdfPath) {
        mWebView.loadUrl("file:///android_asset/index.html?" + pdfPath);
    }

    //终止合同确认
    public void ComitEarlyStop() {
        // Runs the blocking upload on a new thread; every UI change is posted back with
        // runOnUiThread.
        new Thread(() -> {
            HttpClientUtil httpClientUtil = new HttpClientUtil();
            HttpClientUtil.MultipartForm multipartForm = httpClientUtil.new MultipartForm();
            multipartForm.setAction("https://www.crm-host.example/crminterface/Interf/termination_contracts");
            multipartForm.addNormalField("saleman_no", PreferenceUtil.getString("saleman_no", ""));
            multipartForm.addNormalField("state", "2");
            multipartForm.addNormalField("term_id", termid);
            multipartForm.addNormalField("cus_age_limit", agelimit);
            multipartForm.addNormalField("cus_enclosure", cus_enclosure);
            multipartForm.addNormalField("cus_fund_account", bankaccount);
            multipartForm.addNormalField("account_tel", accounttel);
            Log.d("测试", "ComitEarlyStop: termid:" + termid + "agelimit" + agelimit + "cus_enclosure:" + cus_enclosure + "bankaccount:" + bankaccount + "accounttel:" + accounttel + "Mypicturefilelist:" + signFiles.size());
            // Each queued signature file is sent under the same array-style field name
            // term_autograph[].
            for (int i = 0; i < signFiles.size(); i++) {
                multipartForm.addFileField(signFiles.get(i), "term_autograph[]");
            }
            // Blocks this worker thread until the server replies; the reply text is parsed as JSON
            // below.
            String result = HttpClientUtil.submitForm(multipartForm);
            Log.d("上传终止签名", result);
            // A reply that fails to parse, or parses to null and so fails on the field reads,
            // lands in the catch and is handed to showexception.
            try {
                EntrustSubmitBean entrustSubmitBean = gson.fromJson(result, EntrustSubmitBean.class);
                // Only code 20011 counts as success; success reads errmsg and pdf_url from the
                // nested msg object, while any other code shows the top-level errmsg.
                if ("20011".equals(entrustSubmitBean.code)) {
                    runOnUiThread(() -> {
                        showToast(entrustSubmitBean.msg.errmsg);
                        // The dialog cannot be cancelled, so its positive button is the way out:
                        // it opens the returned PDF with is_shownext false and closes this screen.
                        MaterialDialogUtils.showBasicDialogNoCancel(ReadWebsitePDFActivity.this, "提示", entrustSubmitBean.msg.errmsg).
                                callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        Intent intent = new Intent(ReadWebsitePDFActivity.this, PreReadWebsitePDFActivity.class);
                                        intent.putExtra("readweb_pdf_url", entrustSubmitBean.msg.pdf_url);
                                        intent.putExtra("is_shownext", false);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).cancelable(false).show();
                    });
                } else {
                    runOnUiThread(() -> showToast(entrustSubmitBean.errmsg));
                }
            } catch (Exception e) {
                showexception(e);
            }
            // Reached after the success branch, the failure branch and a caught exception alike,
            // so the progress dialog opened in Complete is dismissed in each of those cases.
            disProgressdialog();
        }).start();
    }

    //提交签名
    public void ComitEntrust() {
        // Same flow as ComitEarlyStop, but it posts only saleman_no, state and ent_id, plus the
        // signature files under ent_autograph[], to the entrusted_pay endpoint.
        new Thread(() -> {
            HttpClientUtil httpClientUtil = new HttpClientUtil();
            HttpClientUtil.MultipartForm multipartForm = httpClientUtil.new MultipartForm();
            multipartForm.setAction("https://www.crm-host.example/crminterface/Interf/entrusted_pay");
            multipartForm.addNormalField("saleman_no", PreferenceUtil.getString("saleman_no", ""));
            multipartForm.addNormalField("state", "2");
            multipartForm.addNormalField("ent_id", ent_id);
            for (int i = 0; i < signFiles.size(); i++) {
                multipartForm.addFileField(signFiles.get(i), "ent_autograph[]");
            }
            String result = HttpClientUtil.submitForm(multipartForm);
            Log.d("上传签名1", result);
            try {
                EntrustSubmitSignBean entrustSubmitSignBean = gson.fromJson(result, EntrustSubmitSignBean.class);
                if ("20011".equals(entrustSubmitSignBean.code)) {
                    // On success the positive button forwards the signed PDF URL and the
                    // customer's name, ID card and number from msg, with is_shownext true.
                    runOnUiThread(() -> MaterialDialogUtils.showBasicDialogNoCancel(ReadWebsitePDFActivity.this, "提示", entrustSubmitSignBean.msg.errmsg).
                            callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    Intent intent = new Intent(ReadWebsitePDFActivity.this, PreReadWebsitePDFActivity.class);
                                    intent.putExtra("readweb_pdf_url", entrustSubmitSignBean.msg.pdf_url);
                                    intent.putExtra("customer_name", entrustSubmitSignBean.msg.ent_name);
                                    intent.putExtra("customer_idcard", entrustSubmitSignBean.msg.ent_idcard);
                                    intent.putExtra("customer_num", entrustSubmitSignBean.msg.ent_number);
                                    intent.putExtra("is_shownext", true);
                                    startActivity(intent);
                                    finish();
                                }
                            }).cancelable(false).show());
                } else {
                    runOnUiThread(() -> showToast(entrustSubmitSignBean.errmsg));
                }
            } catch (Exception e) {
                showexception(e);
            }
            disProgressdialog();
        }).start();
    }

    /**
     * Only checks that the signature view yields a drawing cache; the upload itself sends the
     * files in signFiles, not that cache.
     */
    public void Complete(View view) {
        if ("EntrustActivity".equals(FROMTAG)) {
            myimageSign.setDrawingCacheEnabled(true);
            if (myimageSign.getDrawingCache() != null) {
                showProgressdialog();
                ComitEntrust();
            } else {
                showToast("请手写签名");
            }
        } else if ("EarlyStopActivity".equals(FROMTAG)) {
            myimageSign.setDrawingCacheEnabled(true);
            if (myimageSign.getDrawingCache() != null) {
                showProgressdialog();
                ComitEarlyStop();
            } else {
                showToast("请手写签名");
            }
        } else {
            // Neither flow matched, so no cache was enabled and the reset below is skipped.
            showToast("数据异常");
            return;
        }
        // Turns the drawing cache back off after the check for both known flows, whether or not a
        // submit started.
        myimageSign.setDrawingCacheEnabled(false);
    }

    public void DrawSign(View view) {
        // onActivityResult does not check request code 1; only the result code selects which image
        // file is used.
        startActivityForResult(new Intent(this, DrawSignActivity.class), 1);
    }

    @Override
    public void initListener() {
        super.initListener();
        // contentTvTitle is set by ButterKnife.bind and mWebView by initView, so both must have
        // run before this method.
        contentTvTitle.setText("预览");
        WebSettings settings = mWebView.getSettings();
        //本地缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置自适应屏幕，两者合用
        settings.setLoadWithOverviewMode(true);
        //js开启
        settings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        //支持缩放，默认为true,是下面那个的前提。
        settings.setSupportZoom(true);
        //设置内置的缩放控件，若为false,则该WebView不可缩放
        settings.setBuiltInZoomControls(true);
        //H5的本地存储
        settings.setDomStorageEnabled(true);
        //允许webView对文件的操作
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("测试", "onCreate: " + title);
            }
        });

        // Shows the progress bar from page start until page finish.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL stops the WebView from following links on its own;
                // allowed links are reloaded in this same view, and rejected ones are dropped
                // silently.
                if (isLoadableUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Loads the asset viewer with pdf_url; when FROMTAG was unknown, pdf_url is null and the
        // query becomes the text null.
        preView(pdf_url);
    }

    private static boolean isLoadableUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            String filePath = uri.getPath();
            return filePath != null && filePath.startsWith("/android_asset/") && !filePath.contains("..");
        }
        return true;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        setContentView(R.layout.activity_readwebsitepdf);
        // FROMTAG decides which extras are read here and which submit method Complete later calls.
        FROMTAG = getIntent().getStringExtra("FROMTAG");
        if ("EntrustActivity".equals(FROMTAG)) {
            ent_id = getIntent().getStringExtra("ent_id");
            // The extra is appended to the host as-is; a missing extra puts the literal text null
            // into the URL.
            pdf_url = "https://www.crm-host.example/" + getIntent().getStringExtra("pdf_url");
        } else if ("EarlyStopActivity".equals(FROMTAG)) {
            termid = getIntent().getStringExtra("termid");
            agelimit = getIntent().getStringExtra("agelimit");
            bankaccount = getIntent().getStringExtra("bankaccount");
            accounttel = getIntent().getStringExtra("accounttel");
            pdf_url = "https://www.crm-host.example/" + getIntent().getStringExtra("pdf_url");
            cus_enclosure = getIntent().getStringExtra("cus_enclosure");
        } else {
            showToast("数据异常");
        }
        // These two views are looked up by hand because they are not ButterKnife-bound fields.
        mWebView = (WebView) findViewById(R.id.web);
        progressBar = (ProgressBar) findViewById(R.id.pro);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("测试", "onActivityResult: " + resultCode + path + "))" + path1);
        // Result code 100 decodes path at half width and half height (inSampleSize 2, e.g. 800x400
        // becomes 400x200) and makes the view visible; 101 loads path1 with Glide without changing
        // visibility. Any other code keeps the previous signature and files.
        if (resultCode == 100) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            myimageSign.setVisibility(View.VISIBLE);
            myimageSign.setImageBitmap(bitmap);
            signFiles.clear();
            signFiles.add(new File(path));
        } else if (resultCode == 101) {
            Glide.with(this).load(path1).into(myimageSign);
            signFiles.clear();
            signFiles.add(new File(path1));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up required views in the decor view and throws if one is missing, so
        // the layout set in initView must already be in place.
        ButterKnife.bind(this);
        // mWebView is dereferenced here, and only initView assigns it, so initView must already
        // have run at this point.
        Log.d("测试", "onCreate: " + mWebView.getUrl() + ":" + mWebView.getTitle());
    }

    @OnClick({R.id.imgExit})
    public void onviewclick(View v) {
        // Only the exit button is wired to this handler; a click on it closes the screen.
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
        }
    }
}
