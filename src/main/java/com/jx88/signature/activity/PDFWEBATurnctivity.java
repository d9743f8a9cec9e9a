/*
 * Shows a contract PDF as flippable pages, with a sign button whose label and state come from the
 * server. onResume either downloads the preview PDF directly (fromTag "10") or posts a
 * contract_list request. That request's response sets the title and button, then downloads the PDF
 * chosen by fromTag. A finished download moves to the UI thread, renders every page into
 * pageBitmaps, and Inflate builds a Pager plus a touch listener that walks those bitmaps, drawing
 * into two shared page buffers. The progress dialog opened on resume is closed by the first
 * loadImage or by an error path, and onDestroy releases the renderer and receiver.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerSignBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.text.MyBroadCastReceiver;
import com.jx88.signature.text.PlayingMusicServices;
import com.jx88.signature.utils.DownloadUtil;
import com.jx88.signature.widget.Pager;
import com.jx88.signature.widget.PagerFactory;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PDFWEBATurnctivity extends BaseActivity {

    @BindView(R.id.llimgExit)
    LinearLayout llimgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.btn_tosign)
    TextView btnTosign;
    /**
     * Read from the intent in initView; PDFURL is only used in preview mode (fromTag "10").
     */
    public String TextInfoState, PDFURL;
    /**
     * fromTag picks which PDF from the server response is shown, and all four values are passed on
     * to DrawSignActivity.
     */
    String fromTag, proType, customerTelephone, recordId;
    /**
     * Defaults to true when the extra is absent, and is only consulted for fromTag "5".
     */
    Boolean signEnabled;
    private MyBroadCastReceiver receiver;
    /**
     * One bitmap per PDF page, indexed by the touch listener's currentIndex; created in initView
     * before any download and refilled by openRender.
     */
    List<Bitmap> pageBitmaps;
    /**
     * The page last drawn by loadImage; the touch listener saves it on ACTION_DOWN and puts it
     * back when a flip is not completed.
     */
    private Bitmap currentBitmap;
    private FrameLayout fl_layout;
    private Pager pager;
    /**
     * screenHeight starts as the display height but is overwritten in Inflate with the laid-out
     * height of fl_layout.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Full-size buffers handed to the Pager; the canvases below draw into them, so drawing on a
     * canvas changes what the Pager shows.
     */
    private Bitmap mCurPageBitmap, mNextPageBitmap;
    private Canvas mCurPageCanvas, mNextPageCanvas;
    private PagerFactory pagerFactory;
    public final static int PLAT_MUSIC = 1;
    /**
     * The renderer and its descriptor stay open until the next openRender or onDestroy.
     */
    private PdfRenderer mRenderer;
    private ParcelFileDescriptor mDescriptor;


    /**
     * Renders all pages up front at a fixed size of (screenWidth - 30) x (screenHeight - 320),
     * e.g. a 1080x1920 display gives 1050x1600 per page, so memory grows with page count.
     */
    @TargetApi(21)
    private void openRender(String path) throws IOException {
        // Releases any previous document first, because onResume reloads on every visit.
        closeRenderer();
        mDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        if (mDescriptor != null) {
            mRenderer = new PdfRenderer(mDescriptor);
        }
        // Cleared before filling so pages from an earlier document do not remain in front of the
        // new ones.
        pageBitmaps.clear();
        Log.d("测试", "openRender: " + mRenderer.getPageCount());

        for (int position = 0; position < mRenderer.getPageCount(); position++) {
            Bitmap bitmap = Bitmap.createBitmap(screenWidth - 30, screenHeight - 320, Bitmap.Config.ARGB_8888);
            bitmap.setHasAlpha(false);
            // Each page is closed right after rendering, since PdfRenderer allows only one open
            // page at a time.
            PdfRenderer.Page page = mRenderer.openPage(position);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageBitmaps.add(bitmap);
            page.close();
        }
    }

    /**
     * Closes the renderer before the file descriptor it reads from, and nulls both so a second
     * call does nothing.
     */
    private void closeRenderer() throws IOException {
        if (null != mRenderer) {
            mRenderer.close();
            mRenderer = null;
        }
        if (mDescriptor != null) {
            mDescriptor.close();
            mDescriptor = null;
        }
    }


    /**
     * On an IOException the dialog is dismissed and Inflate is skipped, so no pager is built for
     * that download.
     */
    private void LoadPDFUI(String path) {

        try {
            openRender(path);
        } catch (IOException e) {
            e.printStackTrace();
            disProgressdialog();
            return;
        }
        Inflate();
    }


    private void download(final String url) {
        // Every download goes to the same temp.pdf in the cache directory, replacing the previous
        // file.
        DownloadUtil.download(url, getCacheDir() + "/temp.pdf", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                Log.d("MainActivity", "onDownloadSuccess: " + path);
                final String pdfpath = path;
                // The success callback posts to the UI thread, because LoadPDFUI creates and adds
                // views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        LoadPDFUI(pdfpath);
                    }
                });

            }

            @Override
            public void onDownloading(int progress) {
                Log.d("MainActivity", "onDownloading: " + progress);
            }

            @Override
            public void onDownloadFailed(String string) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
                Log.d("MainActivity", "onDownloadFailed: " + string);
            }
        });


    }

    @Override
    public void initListener() {
    }

    /**
     * Draws page index onto the given canvas through pagerFactory, re-hands both buffers to the
     * pager and schedules a redraw; postInvalidate works from any thread. Its first call from
     * Inflate is what ends the loading dialog.
     */
    private void loadImage(Canvas cacheCanvas, int index) {
        Log.d("测试", "loadImage: 翻页" + index);
        currentBitmap = pageBitmaps.get(index);
        pagerFactory.onDraw(cacheCanvas, currentBitmap);
        pager.setBitmaps(mCurPageBitmap, mNextPageBitmap);
        pager.postInvalidate();
        disProgressdialog();


    }

    public void initSceenMeasure() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Log.d("测试", "initSceenMeasure: 屏幕宽" + screenWidth + "高" + screenHeight);
    }


    /**
     * Reads the extras that drive onResume and registers the receiver for the "com.complete"
     * action; onDestroy unregisters it.
     */
    @Override
    public void initView() {
        setContentView(R.layout.main);
        initSceenMeasure();
        pageBitmaps = new ArrayList<>();
        fl_layout = (FrameLayout) findViewById(R.id.fl_layout);
        fromTag = getIntent().getStringExtra("FromTag");
        TextInfoState = getIntent().getStringExtra("TextInfoState");
        PDFURL = getIntent().getStringExtra("Pdfurl");
        proType = getIntent().getStringExtra("pro_type");
        customerTelephone = getIntent().getStringExtra("cus_telphone");
        recordId = getIntent().getStringExtra("record_id");
        signEnabled = getIntent().getBooleanExtra("isSign", true);
        receiver = new MyBroadCastReceiver();
        IntentFilter filters = new IntentFilter();
        filters.addAction("com.complete");
        registerReceiver(receiver, filters);

    }


    /***
     * 播放音乐
     *
     * @param filename
     */
    private void playingmusic(int filename) {
        // Starts PlayingMusicServices with the given type; the touch listener calls this with
        // PLAT_MUSIC on each page turn.
        Intent intent = new Intent(PDFWEBATurnctivity.this, PlayingMusicServices.class);
        intent.putExtra("type", filename);
        startService(intent);
    }

    /*****
     * 初始化UI
     */
    @SuppressLint("ClickableViewAccessibility")
    public void Inflate() {
        Log.d("测试", screenHeight + "Inflate: " + btnTosign.getHeight() + "fl_layout" + fl_layout.getHeight());
        // Uses the actual height of fl_layout, which is laid out by the time a download has
        // finished.
        screenHeight = fl_layout.getHeight();
        pager = new Pager(this, screenWidth, screenHeight);
        pager.setScreen(screenWidth, screenHeight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Removes any pager from an earlier load, so reloading on resume replaces it instead of
        // stacking views.
        fl_layout.removeAllViews();
        fl_layout.addView(pager, params);
        mCurPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        mCurPageCanvas = new Canvas(mCurPageBitmap);
        mNextPageCanvas = new Canvas(mNextPageBitmap);
        pagerFactory = new PagerFactory(getApplicationContext());
        // Both slots start as the current buffer; loadImage then draws page 0 and sets current and
        // next.
        pager.setBitmaps(mCurPageBitmap, mCurPageBitmap);
        loadImage(mCurPageCanvas, 0);
        pager.setOnTouchListener(new View.OnTouchListener() {
            // count is captured once, when the listener is created for this document.
            private int count = pageBitmaps.size();
            private int currentIndex = 0;
            private int lastIndex = 0;
            private Bitmap lastBitmap = null;

            @Override
            public boolean onTouch(View v, MotionEvent me) {
                if (v == pager) {

                    if (me.getAction() == MotionEvent.ACTION_DOWN) {
                        // calcCornerXY takes the touch point, which DragToRight then reads to
                        // decide the flip direction.
                        pager.calcCornerXY(me.getX(), me.getY());
                        // Saves index and bitmap so ACTION_UP can undo the flip if it is not
                        // completed.
                        lastBitmap = currentBitmap;
                        lastIndex = currentIndex;
                        pagerFactory.onDraw(mCurPageCanvas, currentBitmap);
                        if (pager.DragToRight() == true) {
                            // On the first page a right drag returns false, so no flip starts.
                            if (currentIndex - 1 < 0) {
                                return false;
                            }
                            pager.abortAnimation();
                            currentIndex--;
                            // The target page goes into the next-page buffer, while the current
                            // buffer keeps the page being turned away.
                            loadImage(mNextPageCanvas, currentIndex);
                            playingmusic(PLAT_MUSIC);

                        } else {
                            // On the last page a forward drag is refused; e.g. count 3 and
                            // currentIndex 2 gives 2 + 1 == 3.
                            if (currentIndex + 1 == count) {
                                return false;
                            }
                            pager.abortAnimation();
                            currentIndex++;
                            loadImage(mNextPageCanvas, currentIndex);
                            playingmusic(PLAT_MUSIC);
                        }
                    } else if (me.getAction() == MotionEvent.ACTION_MOVE) {

                    } else if (me.getAction() == MotionEvent.ACTION_UP) {
                        // Example: a drag from page 1 set currentIndex to 2 on ACTION_DOWN; if the
                        // finger lifts before the flip can complete, currentIndex goes back to 1.
                        if (pager.canDragOver() == false) {
                            currentIndex = lastIndex;
                            currentBitmap = lastBitmap;
                        }
                    }
                    // The pager runs the flip animation itself, and its result decides whether the
                    // event is consumed.
                    return pager.doTouchEvent(me);
                }
                return false;

            }
        });
    }

    @Override
    protected void onDestroy() {
        // An IOException while closing is only logged, so unregistering the receiver and
        // super.onDestroy still run.
        try {
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (receiver != null)
            unregisterReceiver(receiver);
        super.onDestroy();

    }

    /***********************************************************************************************
     * 网络请求模块
     */

    /****
     * 网络请求列表
     *
     * @param contype
     * @param cus_phone
     * @param contract_on
     */
    public void InitList(String contype, String cus_phone, String contract_on) {

        // Posts the contract type, phone and record number as form fields, and shows the dialog in
        // onBefore.
        Map<String, String> maps = NewMap();
        maps.put("con_type", contype);//合同类型
        maps.put("cus_phone", cus_phone);//联系电话
        maps.put("contract_on", contract_on);//流水号
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/contract_list.html?", maps, new HttpManager.ResultCallback<String>() {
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
                Log.d("刷新签署信息", response);
                try {
                    CustomerSignBean bean = gson.fromJson(response, CustomerSignBean.class);
                    // Only a code of "20010" continues; fromTag "1" to "4" each read state and pdf
                    // from their own section of msg through JusticeState.
                    if ("20010".equals(bean.code)) {
                        contentTvTitle.setText(bean.msg.cus_name);
                        switch (fromTag) {
                            case "1":
                                JusticeState(bean.msg.rights.state, bean.msg.rights.pdf);
                                break;
                            case "2":
                                JusticeState(bean.msg.resolution.state, bean.msg.resolution.pdf);
                                break;
                            case "3":
                                JusticeState(bean.msg.agreement.state, bean.msg.agreement.pdf);
                                break;
                            case "4":
                                JusticeState(bean.msg.promise.state, bean.msg.promise.pdf);
                                break;

                            case "5":
                                // The auth section also checks signEnabled when unsigned, so the
                                // button may stay disabled with a prompt text.
                                if ("1".equals(bean.msg.auth.state)) {
                                    btnTosign.setText("已完成签署");
                                    btnTosign.setClickable(false);
                                    btnTosign.setBackgroundColor(getResources().getColor(R.color.gray1));
                                    btnTosign.setTextColor(getResources().getColor(R.color.gray));
                                } else {
                                    if (!signEnabled) {
                                        btnTosign.setText("请先完善前面模块签署");
                                        btnTosign.setClickable(false);
                                    } else {
                                        btnTosign.setText("手写签名");
                                        btnTosign.setClickable(true);
                                    }
                                }
                                download("https://www.contracts.example/" + bean.msg.auth.pdf);
                                break;

                            // Tags "6" and "7" only display documents, so the sign button is
                            // hidden.
                            case "6":
                                btnTosign.setVisibility(View.GONE);

                                download("https://www.contracts.example/" + bean.msg.auth.protocol);
                                break;

                            case "7":
                                btnTosign.setVisibility(View.GONE);
                                download("https://www.contracts.example/" + bean.msg.auth.resolution);
                                break;
                        }
                    } else {
                        // errcode "10059" calls reflashToken, and any other error shows errmsg; in
                        // both cases the dialog is closed here.
                        if ("10059".equals(bean.errcode)) {
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                        }
                        disProgressdialog();
                    }

                } catch (Exception e) {
                    showToast(e.toString());
                    disProgressdialog();
                }
            }
        });
    }


    /**
     * A state of "1" greys out and disables the button, and any other value enables it; the PDF is
     * downloaded in either case.
     */
    public void JusticeState(String state, String sbmitURL) {
        if ("1".equals(state)) {
            btnTosign.setText("已完成签署");
            btnTosign.setClickable(false);
            btnTosign.setBackgroundColor(getResources().getColor(R.color.gray1));
            btnTosign.setTextColor(getResources().getColor(R.color.gray));
        } else {
            btnTosign.setText("手写签名");
            btnTosign.setClickable(true);
        }

        download("https://www.contracts.example/" + sbmitURL);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from DrawSignActivity reloads the signing state and
        // the document.
        showProgressdialog();
        if ("10".equals(fromTag)) {//合同预览
            // With no PDF path yet the activity shows a message and closes instead of downloading.
            if (TextUtils.isEmpty(PDFURL)) {
                showToast("合同生成中,刷新稍等片刻....");
                disProgressdialog();
                finish();
            } else {

                // Preview mode disables the button and greys its background without hiding it.
                btnTosign.setText("预览模式");
                btnTosign.setClickable(false);
                btnTosign.setBackgroundColor(getResources().getColor(R.color.gray1));

                download("https://www.contracts.example/" + PDFURL);
                contentTvTitle.setText("合同预览");
                Log.d("测试", "onResumeFromTag: " + fromTag);

            }
        } else {
            btnTosign.setVisibility(View.VISIBLE);
            InitList(proType, customerTelephone, recordId);//网络请求列表
        }


    }

    /*****点击事件部分****/

    @OnClick({R.id.llimgExit, R.id.btn_tosign})
    public void onviewclick(View view) {
        switch (view.getId()) {

            case R.id.llimgExit://退出
                finish();
                break;

            case R.id.btn_tosign://跳转到签名页面
                showToast("签名");
                // Passes the same identifiers this screen received, so the signing screen targets
                // the same record, with request code 1.
                startActivityForResult(new Intent(this, DrawSignActivity.class).putExtra("pro_type", proType)
                        .putExtra("cus_telphone", customerTelephone).putExtra("FromTag", fromTag).putExtra("record_id", recordId), 1);
                break;
        }
    }
}
