/*
 * Shows a contract PDF as swipeable page images and leads the user to handwritten signing. On each
 * resume it either downloads a PDF URL passed in the intent (tag "10") or posts to the contract
 * list endpoint, picks the document by fromTag, sets the sign button from the returned states and
 * downloads that PDF into the cache directory. A finished download is rendered with PdfRenderer
 * into a ViewPager. The sign button opens DrawSignActivity directly, or for tag "5" with the photo
 * flag set it first takes, copies and uploads a camera photo. The renderer and its descriptor live
 * in fields and are closed when replaced and in onDestroy.
 */
package com.jx88.signature.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerSignBean;
import com.jx88.signature.bean.RskBean;
import com.jx88.signature.bean.UpmyphotoBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.text.MyBroadCastReceiver;
import com.jx88.signature.text.PlayingMusicServices;
import com.jx88.signature.utils.DownloadUtil;
import com.jx88.signature.utils.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PDFWEBActivitydemo extends BaseActivity {
    private static final int PHOTO_TK = 0;
    private static final int PHOTO_PZ = 1;//拍照请求码
    private static final int PHOTO_CLIP = 2;
    /**
     * Read from the "isSign" extra, defaulting to true; when false the sign button is disabled
     * with a prompt to finish the earlier modules first.
     */
    Boolean previousSigned = true;//前一项是否已签
    /**
     * Set from the server's access_status: true only when it equals "0"; false turns the button
     * into a grey, unclickable completed state.
     */
    Boolean signable = true;//本人是否有可签字
    String proType;//业务类型
    String cusTelphone;//客户电话
    String recordId;//记录ID
    /**
     * Selects which part of the contract list response is shown and how the button behaves: "10"
     * skips the server query, "4" also triggers InitData, "5" enables the photo step, and "6" to
     * "8" hide the button.
     */
    String fromTag;
    public String TextInfoState;
    /**
     * URL of the PDF currently shown; every download call overwrites it, and the zoom screen
     * receives it.
     */
    public String PDFURL;
    @BindView(R.id.btn_tosign)
    TextView btnTosign;
    @BindView(R.id.llimgExit)
    LinearLayout llimgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_img)
    ImageView contentTitleImg;
    @BindView(R.id.vp_pdf)
    ViewPager vpPdf;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    /**
     * Set to "1" or "0" by the button state logic and forwarded to DrawSignActivity; it stays null
     * until a state refresh has run.
     */
    private String repeat;//是否重复签名
    /**
     * Renderer and descriptor are owned together: openRender installs a new pair only after the
     * new renderer opens, and closeRenderer closes the current pair.
     */
    private PdfRenderer mRenderer;
    private ParcelFileDescriptor mDescriptor;
    private LayoutInflater mInflater;
    private ParcelFileDescriptor mFileDescriptor;
    /**
     * Holds the single captured photo; it is cleared on each capture result and sent as the
     * upload_img file parameter.
     */
    private List<File> Mypicturefilelist;
    private File file;
    /**
     * Only set on API 24 and above, where the camera gets a FileProvider URI; onActivityResult
     * reads it back after capture.
     */
    private Uri contentUri;//照片
    private boolean isReadSK = false;

    public static final int PAUSE_MUSIC = 2;//暂停音乐
    public static final int STOP_MUSIC = 3;//停止音乐
    public static final int PLAT_MUSIC = 1;//播放音乐
    private MyBroadCastReceiver receiver;

    private String[] permissions = {Manifest.permission.CAMERA};
    /**
     * Intent extra; "1" makes the sign button demand a customer photo first when fromTag is "5".
     */
    private String is_taking_pictures = "0";

    /**
     * checkSelfPermission returns -1 (PERMISSION_DENIED) when the camera is not granted, so any
     * other result goes straight to capture; otherwise the request uses code 32112, which
     * onRequestPermissionsResult matches.
     */
    private void CheckPermission() {
        if (-1 != checkSelfPermission(permissions[0])) {
            CatchPhoto();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 32112);
        }
    }

    //拍照
    private void CatchPhoto() {
        // The camera writes its output to temp.jpg in the external storage root. From API 24 a
        // file URI can't be handed to another app, so a FileProvider content URI with a read grant
        // is used and kept in contentUri; older versions pass the file URI directly.
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = FileProvider.getUriForFile(this, "com.jx88.signature.fileProvider", new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        }
        startActivityForResult(photoIntent, PHOTO_PZ);
    }

    /**
     * Starts PlayingMusicServices with the given command in the "type" extra, matching PLAT_MUSIC,
     * PAUSE_MUSIC or STOP_MUSIC.
     */
    private void playingmusic(int type) {
        Intent intent = new Intent(this, PlayingMusicServices.class);
        intent.putExtra("type", type);
        startService(intent);
    }


    /**
     * Runs on the UI thread after each successful download. A failed open only shows a
     * download-error toast; the receiver is replaced either way and the progress dialog dismissed.
     */
    private void LoadPDFUI(String path) {
        try {
            openRender(path);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("测试", "测试LoadPDFUI: " + e.toString());
            showToast(getResources().getString(R.string.down_error));
        }
        // Each load registers a fresh receiver, so the previous one is unregistered first;
        // otherwise every resume would leave another registered receiver that onDestroy, which
        // only unregisters the latest, would not release.
        if (null != receiver) {
            unregisterReceiver(receiver);
        }
        receiver = new MyBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.complete");
        registerReceiver(receiver, intentFilter);
        disProgressdialog();
    }

    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 123);
    }

    /**
     * Gives the pager a depth effect: the page leaving to the left slides at full size, while the
     * page coming from the right stays in place, fading and shrinking toward MIN_SCALE.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            Log.d("PDFDEMO", "transformPage: " + position);
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                // Resetting translation and scale matters because the same page may have been
                // shifted and shrunk while it sat on the right.
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // Shifting left by position times width cancels the pager's own slide, so the page
                // stays put while the next one covers it. For position 0.5: alpha 0.5, translation
                // minus half the width, scale 0.75 + 0.25 * 0.5 = 0.875; at 1 the scale is 0.75
                // and alpha 0.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Opens the file read-only and builds a PdfRenderer; if construction fails, the new descriptor
     * is closed and the error rethrown, leaving any document already shown untouched. Only after
     * success is the old pair closed and replaced. A new adapter is then set so the pager rebuilds
     * its pages from the new renderer. PdfRenderer needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openRender(String path) throws IOException {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path),
                ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer;
        try {
            renderer = new PdfRenderer(descriptor);
        } catch (IOException e) {
            descriptor.close();
            throw e;
        }
        closeRenderer();
        mDescriptor = descriptor;
        mRenderer = renderer;
        PDFWEBActivitydemo.MyAdapter myAdapter = new PDFWEBActivitydemo.MyAdapter();
        vpPdf.setPageTransformer(false, new DepthPageTransformer());
        vpPdf.setAdapter(myAdapter);
        disProgressdialog();
    }

    /**
     * Closes the renderer before the descriptor it reads from. The fields keep their references
     * after closing.
     */
    private void closeRenderer() throws IOException {
        if (null != mRenderer) {
            mRenderer.close();
        }
        if (null != mDescriptor) {
            mDescriptor.close();
        }
    }

    /**
     * One pager page per PDF page; each page is rendered to a bitmap only when the pager asks for
     * it.
     */
    class MyAdapter extends PagerAdapter {

        /**
         * Inflates item_pdf, renders the requested page into a bitmap and adds the view to the
         * container, returning the view itself as the page key. A position at or past the page
         * count returns the view without rendering or adding it. PdfRenderer allows one open page
         * at a time, so the page is closed right after rendering.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mInflater.inflate(R.layout.item_pdf, null);
            ImageView iv_pdf = (ImageView) view.findViewById(R.id.iv_pdf);
            iv_pdf.isEnabled();
            int page_count = getCount();

            if (page_count <= position) {
                return view; //防止溢出
            }
            PdfRenderer.Page page = mRenderer.openPage(position);
            Log.d("测试", "instantiateItem: " + ScreenUtils.getScreenWidth(PDFWEBActivitydemo.this) + "高" + ScreenUtils.getScreenHeight(PDFWEBActivitydemo.this));
            // The bitmap size does not follow the screen size logged above; with a null clip and
            // null transform, render scales the page to fill the whole bitmap, and mode 1 is
            // RENDER_MODE_FOR_DISPLAY.
            Bitmap bm = Bitmap.createBitmap(1050, 1458, Bitmap.Config.ARGB_8888);
            page.render(bm, null, null, 1);
            iv_pdf.setImageBitmap(bm);

            page.close();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reads from mRenderer, which openRender sets before creating the adapter, so it is
            // non-null whenever the pager asks.
            return mRenderer.getPageCount();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Holds because instantiateItem returns the page view itself as the key.
            return arg0 == arg1;
        }
    }

    //下载PDF到缓存目录后加载
    private void download(String url) {
        // Saves the file in the cache directory under the URL's last path segment; the substring
        // keeps its leading slash, so for ".../docs/a.pdf" the target is the cache path plus
        // "//a.pdf". A URL with no slash makes lastIndexOf return -1 and substring throw. Progress
        // goes through myhandle, and success is posted to the UI thread before rendering.
        PDFURL = url;
        DownloadUtil.download(url, getCacheDir() + "/" + url.substring(url.lastIndexOf("/")), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String filePath) {
                Log.d("测试", "onDownloadSuccess: " + filePath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadPDFUI(filePath);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                // Progress travels in msg.what; the handler turns it into progress bar updates.
                Message message = Message.obtain();
                message.what = progress;
                myhandle.sendMessage(message);
                Log.d("MainActivity", "onDownloading: " + progress);
            }

            @Override
            public void onDownloadFailed(String cause) {
                disProgressdialog();
                showToast(getResources().getString(R.string.down_error));
                Log.d("MainActivity", "onDownloadFailed: " + cause);
            }
        });
    }

    /**
     * Created on the main thread with the no-argument constructor, so messages from download
     * callbacks are handled on the UI thread. A value of 100 hides the bar; any other value shows
     * it at that progress.
     */
    @SuppressLint("HandlerLeak")
    private Handler myhandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int progress = msg.what;
            if (100 == progress) {
                progressBar1.setVisibility(View.GONE);
            } else {
                progressBar1.setVisibility(View.VISIBLE);
                progressBar1.setProgress(progress);
            }
        }
    };

    /**
     * 查询合同状态和合同预览
     */
    public void InitList(String pro_type, String cus_telphone, String record_id) {
        // Posts the business type, customer phone and record ID to the contract list endpoint.
        // Code "20010" sets signable, the title and, by fromTag, which document and state drive
        // the button and download; errcode "10059" calls reflashToken; other codes toast errmsg.
        // Parse or field errors, including a null fromTag reaching the switch, land in the catch
        // and show the exception text.
        Map<String, String> map = NewMap();
        map.put("con_type", pro_type);
        map.put("cus_phone", cus_telphone);
        map.put("contract_on", record_id);
        Log.d("测试", "InitList: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/contract_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));

            }

            @Override
            public void onResponse(String response) {
                Log.d("刷新签署信息", response);
                try {
                    CustomerSignBean bean = gson.fromJson(response, CustomerSignBean.class);
                    if ("20010".equals(bean.code)) {
                        signable = "0".equals(bean.msg.access_status);
                        contentTvTitle.setText(bean.msg.cus_name);
                        switch (fromTag) {
                            case "1":
                                // When new_pdf_exist is "1", new_pdf is used as a complete URL;
                                // otherwise the relative pdf path is appended to the site root.
                                if ("1".equals(bean.msg.rights.new_pdf_exist)) {
                                    JusticeState(bean.msg.rights.state, bean.msg.rights.new_pdf);
                                } else {
                                    JusticeState(bean.msg.rights.state, "https://www.signature.example/" + bean.msg.rights.pdf);
                                }
                                break;
                            case "2":
                                if ("1".equals(bean.msg.resolution.new_pdf_exist)) {
                                    JusticeState(bean.msg.resolution.state, bean.msg.resolution.new_pdf);
                                } else {
                                    JusticeState(bean.msg.resolution.state, "https://www.signature.example/" + bean.msg.resolution.pdf);
                                }
                                break;
                            case "3":
                                if ("1".equals(bean.msg.agreement.new_pdf_exist)) {
                                    JusticeState(bean.msg.agreement.state, bean.msg.agreement.new_pdf);
                                } else {
                                    JusticeState(bean.msg.agreement.state, "https://www.signature.example/" + bean.msg.agreement.pdf);
                                }
                                break;
                            case "4":
                                if ("1".equals(bean.msg.promise.new_pdf_exist)) {
                                    JusticeState(bean.msg.promise.state, bean.msg.promise.new_pdf);
                                } else {
                                    JusticeState(bean.msg.promise.state, "https://www.signature.example/" + bean.msg.promise.pdf);
                                }
                                break;
                            case "5":
                                // Same three button states as JusticeState, but driven by the auth
                                // section, and the PDF is downloaded directly here.
                                if (signable) {
                                    if (previousSigned) {
                                        if ("1".equals(bean.msg.auth.state)) {
                                            btnTosign.setText("重新签名");
                                            btnTosign.setClickable(true);
                                            repeat = "1";
                                        } else {
                                            btnTosign.setText("手写签名");
                                            btnTosign.setClickable(true);
                                            repeat = "0";
                                        }
                                    } else {
                                        btnTosign.setText("请先完善前面模块签署");
                                        btnTosign.setClickable(false);
                                    }
                                } else {
                                    btnTosign.setText("已完成签署");
                                    btnTosign.setClickable(false);
                                    btnTosign.setBackgroundColor(getResources().getColor(R.color.gray1));
                                    btnTosign.setTextColor(getResources().getColor(R.color.gray));
                                }
                                if ("1".equals(bean.msg.auth.new_pdf_exist)) {
                                    download(bean.msg.auth.new_pdf);
                                } else {
                                    download("https://www.signature.example/" + bean.msg.auth.pdf);
                                }
                                break;
                            // Tags 6 and 7 hide the button and show the auth section's protocol or
                            // resolution document from the site root.
                            case "6":
                                //无需签名
                                btnTosign.setVisibility(View.GONE);
                                download("https://www.signature.example/" + bean.msg.auth.protocol);
                                break;
                            case "7":
                                //无需签名
                                btnTosign.setVisibility(View.GONE);
                                download("https://www.signature.example/" + bean.msg.auth.resolution);
                                break;
                            case "8":
                                //无需签名
                                btnTosign.setVisibility(View.GONE);
                                // Unlike the other cases, client_satis_pdf is passed as a full URL
                                // with no site root prepended.
                                download(bean.msg.client_satis_pdf);
                                break;
                        }
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                        disProgressdialog();
                    } else {
                        disProgressdialog();
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showToast(e.toString());
                    disProgressdialog();
                }
            }
        });
    }

    /**
     * 初始化数据
     * 入参：uniq_key
     */
    public void InitData(String record_id) {
        // Only called from initView when fromTag is "4". isReadSK becomes true only for code
        // "20011" with satisfa_state "-1" and notes_to_partners_status "1"; other parsed responses
        // clear it, and a parse error leaves it unchanged. The progress dialog is dismissed after
        // every response and on network error.
        Map<String, String> map = NewMap();
        map.put("uniq_key", record_id);
        Log.d("测试", "InitList: " + map.toString());
        HttpManager.postAsync("https://www.signature.example//crminterface/contractv2/partner_notes_init.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("须知PDF", response);
                try {
                    RskBean bean = gson.fromJson(response, RskBean.class);
                    if ("20011".equals(bean.code)) {
                        if ("-1".equals(bean.result.satisfa_state) && "1".equals(bean.result.notes_to_partners_status)) {
                            isReadSK = true;
                        } else {
                            isReadSK = false;
                        }
                    } else {
                        isReadSK = false;
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * 刷新签名按钮状态并下载PDF
     */
    public void JusticeState(String repeat_sign, String pdfurl) {
        // Maps the server state to one of three button states. Not signable gives a grey,
        // unclickable completed button. Signable with the previous module unsigned gives an
        // unclickable prompt. Otherwise repeat_sign "1" offers re-signing with repeat "1", and any
        // other value offers first signing with repeat "0". The PDF is downloaded in every case.
        if (signable) {
            //可签字
            if (previousSigned) {
                //前一项已经签了
                if ("1".equals(repeat_sign)) {
                    //0没签过  1：已经签了 允许重复签名
                    btnTosign.setText("重新签名");
                    btnTosign.setClickable(true);
                    repeat = "1";
                } else {
                    btnTosign.setText("手写签名");
                    btnTosign.setClickable(true);
                    repeat = "0";
                }
            } else {
                btnTosign.setText("请先完善前面模块签署");
                btnTosign.setClickable(false);
            }
        } else {
            btnTosign.setText("已完成签署");
            btnTosign.setClickable(false);
            btnTosign.setBackgroundColor(getResources().getColor(R.color.gray1));
            btnTosign.setTextColor(getResources().getColor(R.color.gray));
        }
        download(pdfurl);
    }

    /**
     * The title icon opens the zoom screen with PDFURL as it is at click time, so it follows
     * whichever download last ran.
     */
    @Override
    public void initListener() {
        contentTitleImg.setImageResource(R.mipmap.ic_fangda);
        contentTitleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //放大
                startActivity(new Intent(PDFWEBActivitydemo.this, PdfZoonTepmActivity.class).putExtra("Pdfurl", PDFURL));
            }
        });

    }

    @Override
    public void initView() {
        // All intent extras are read here; onResume and the button handler depend on fromTag,
        // PDFURL and the record fields, and mInflater must be set before the adapter inflates
        // pages.
        setContentView(R.layout.activity_pdfdemo);
        ButterKnife.bind(this);
        fromTag = getIntent().getStringExtra("FromTag");
        is_taking_pictures = getIntent().getStringExtra("is_taking_pictures");
        TextInfoState = getIntent().getStringExtra("TextInfoState");
        PDFURL = getIntent().getStringExtra("Pdfurl");
        proType = getIntent().getStringExtra("pro_type");
        cusTelphone = getIntent().getStringExtra("cus_telphone");
        recordId = getIntent().getStringExtra("record_id");
        // Without the extra the previous module counts as signed.
        previousSigned = getIntent().getBooleanExtra("isSign", true);
        mInflater = LayoutInflater.from(this);
        if ("4".equals(fromTag)) {
            InitData(recordId);
        }
        Mypicturefilelist = new ArrayList<>();

    }

    /**
     * The back area finishes the activity. For fromTag "5" with is_taking_pictures "1", the sign
     * button first asks for a customer photo, and cancelling does nothing; otherwise it opens
     * DrawSignActivity with the record fields and the current repeat value.
     */
    @OnClick({R.id.llimgExit, R.id.btn_tosign})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.llimgExit:
                finish();
                break;
            case R.id.btn_tosign:
                if ("5".equals(fromTag) && "1".equals(is_taking_pictures)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle("提示");
                    dialog.setMessage("为了核实身份信息,请对客户拍照确认后再签名");
                    dialog.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CheckPermission();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialog.show();
                } else {
                    startActivity(new Intent(this, DrawSignActivity.class).putExtra("pro_type", proType).putExtra("cus_telphone", cusTelphone)
                            .putExtra("FromTag", fromTag).putExtra("repeat", repeat).putExtra("record_id", recordId));
                }
                break;
        }
    }

    /**
     * Handles only a successful camera capture; the settings screen's code 123 and cancelled
     * captures fall through. On API 24 and above the content URI is copied into app storage by
     * getFilePathForN; older versions use the file path directly. A null path stops with a toast;
     * otherwise the photo becomes the only entry in the upload list and is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && PHOTO_PZ == requestCode) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = contentUri;
            } else {
                uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + "temp.jpg"));
            }
            // The log message itself calls getFilePathForN, which performs a copy; the path used
            // below comes from the second call.
            Log.d("测试", "onActivityResult: PHOTO_PZ" + uri + ":" + getFilePathForN(this, uri));
            Mypicturefilelist.clear();
            String path = Build.VERSION.SDK_INT >= 24 ? getFilePathForN(this, uri) : uri.getPath();
            if (null == path) {
                showToast("照片读取失败");
                return;
            }
            file = new File(path);
            Mypicturefilelist.add(file);
            PostImg(recordId);
        }
    }

    //上传照片后进入签名
    public void PostImg(String uniq_key) {
        // Sends the photo list and uniq_key as a non-multipart OkGo request tagged with this
        // activity. Code 20000 opens DrawSignActivity with the same extras as a direct tap; other
        // codes toast the server msg. The dialog is dismissed after success handling, parse errors
        // and network errors alike.
        OkGo.post("https://www.signature.example/crminterface/Crmapi/upload_img")
                .isMultipart(false)
                .params("uniq_key", uniq_key)
                .addFileParams("upload_img", Mypicturefilelist)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onSuccess(String s, okhttp3.Call call, Response response) {
                        Log.d("上传照片", s);
                        try {
                            UpmyphotoBean bean = gson.fromJson(s, UpmyphotoBean.class);
                            if (20000 == bean.code) {
                                startActivity(new Intent(PDFWEBActivitydemo.this,
                                        DrawSignActivity.class).putExtra("pro_type", proType)//业务类型
                                        .putExtra("cus_telphone", cusTelphone)//客户电话
                                        .putExtra("FromTag", fromTag)
                                        .putExtra("repeat", repeat)
                                        .putExtra("record_id", recordId));
                            } else {
                                showToast(bean.msg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        disProgressdialog();
                    }
                });
    }

    /*复制照片到应用目录并返回路径*/
    private static String getFilePathForN(Context context, Uri uri) {
        // Resolves the URI's display name, copies the stream into the app's files directory under
        // that name and returns the copy's path. Any exception, such as a null cursor, is logged
        // and gives null, which the caller reports as a failed photo read.
        try {
            Cursor returnCursor =
                    context.getContentResolver().query(uri, null, null, null, null);
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            String name = returnCursor.getString(nameIndex);
            // getName keeps only the last path segment of the display name, so the copy lands
            // directly in the files directory.
            File file = new File(context.getFilesDir(), new File(name).getName());
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();
            // The buffer is sized from available() capped at 1 MiB: 300 KiB reported gives a 300
            // KiB buffer, 5 MiB gives 1 MiB.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            returnCursor.close();

            inputStream.close();
            outputStream.close();
            return file.getPath();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Acts only on code 32112 with a non-empty result. grantResults[0] not equal to 0
     * (PERMISSION_GRANTED) means denied: both denied branches open the app settings page, and the
     * toast asking for manual permission appears only when a rationale would still be shown. A
     * grant only shows a centered success toast; capture starts on the next tap of the sign
     * button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (32112 == requestCode && grantResults.length > 0) {
            Toast toast;
            if (0 != grantResults[0]) {
                boolean gotopermission = shouldShowRequestPermissionRationale(permissions[0]);
                if (!gotopermission) {
                    goToAppSetting();
                    return;
                } else {
                    goToAppSetting();
                    toast = Toast.makeText(this, "请手动允许拍照权限", Toast.LENGTH_SHORT);
                }
            } else {
                //允许获取权限！
                toast = Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        }

    }

    /**
     * Runs on every return to the screen, so coming back from DrawSignActivity refreshes the
     * button state and downloads the PDF again. Tag "10" needs a PDF URL from the intent: without
     * one it toasts and finishes; with one it hides the button and downloads directly. Other tags
     * query the contract list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showProgressdialog();
        if ("10".equals(fromTag)) {
            if (TextUtils.isEmpty(PDFURL)) {
                showToast("合同生成中,刷新稍等片刻....");
                disProgressdialog();
                finish();
            } else {
                btnTosign.setVisibility(View.GONE);
                download(PDFURL);
                contentTvTitle.setText("合同预览");
                Log.d("测试", "onResumeFromTag: " + fromTag);
            }
        } else {
            btnTosign.setVisibility(View.VISIBLE);
            InitList(proType, cusTelphone, recordId);
        }

    }


    /**
     * ButterKnife.bind is also called in initView after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Releases the renderer pair and the last registered receiver before the base class teardown;
     * close errors are only logged.
     */
    @Override
    protected void onDestroy() {
        try {
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != receiver) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

}
