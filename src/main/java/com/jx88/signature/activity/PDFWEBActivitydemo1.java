/*
 * Shows a contract PDF as swipeable pages and sets up the sign button for it. With FromTag "10",
 * onResume downloads the PDF path from the intent directly. Otherwise InitList posts the
 * customer's type, phone and record id, reads the signing status from the reply, labels the sign
 * button and picks which document to download. download saves into the cache directory and passes
 * the file, on the UI thread, to LoadPDFUI. LoadPDFUI swaps in a new PdfRenderer and gives the
 * ViewPager a fresh adapter that renders each page as a screen-wide bitmap. The renderer, its
 * descriptor and a broadcast receiver live in fields and are released in onDestroy.
 */
package com.jx88.signature.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerSignBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.text.MyBroadCastReceiver;
import com.jx88.signature.text.PlayingMusicServices;
import com.jx88.signature.utils.DownloadUtil;
import com.jx88.signature.utils.ScreenUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class PDFWEBActivitydemo1 extends BaseActivity {

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.btn_tosign)
    TextView btnTosign;
    @BindView(R.id.content_title_img)
    ImageView contentTitleImg;
    @BindView(R.id.llimgExit)
    LinearLayout llimgExit;
    @BindView(R.id.vp_pdf)
    ViewPager vpPdf;

    /**
     * Renderer for the document now on screen. MyAdapter reads the page count and pages from it,
     * so it must be set before an adapter is attached.
     */
    private PdfRenderer mRenderer;
    private LayoutInflater mInflater;
    private ParcelFileDescriptor mFileDescriptor;
    /**
     * Listens for the "com.complete" action. LoadPDFUI re-registers it on each load, and onDestroy
     * unregisters it.
     */
    private MyBroadCastReceiver receiver;
    public static final int PLAT_MUSIC = 1;
    public static final int PAUSE_MUSIC = 2;
    public static final int STOP_MUSIC = 3;
    public static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qn.png";
    /**
     * Descriptor that backs mRenderer. closeRenderer closes the two together.
     */
    private ParcelFileDescriptor mDescriptor;
    /**
     * TextInfoState and PDFURL come from the intent. PDFURL is a path relative to the server base,
     * used only when FromTag is "10", and is forwarded to the zoom screen.
     */
    public String TextInfoState;
    public String PDFURL;
    /**
     * "1" or "0", set by the status reply and sent to DrawSignActivity. It stays null until a
     * reply in the signing branches sets it.
     */
    private  String repeat;

    /**
     * Selects the branch: "10" is the plain preview in onResume, and "1" to "7" pick a section of
     * the status reply in InitList. A null value makes that switch throw, and the catch there
     * turns it into a toast.
     */
    String fromTag;
    String proType;
    String customerPhone;
    String recordId;
    /**
     * Read from the "isSign" extra, which defaults to true. It can only block signing in case "5"
     * and is passed on to the zoom screen.
     */
    Boolean signAllowed = true; // 此类型签约时是否具备签约权限
    /**
     * Becomes true only when the reply's access_status is exactly "0". A missing or any other
     * value disables the button as completed.
     */
    Boolean signPending = true; // 此类型签约状态

    /**
     * A failed open only shows a toast, and the receiver is still registered afterwards.
     * Unregistering the old receiver first keeps repeated loads (one per onResume) from stacking
     * registrations.
     */
    private void LoadPDFUI(String filename) {//加载PDF文件
        try {
            openRender(filename);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("测试", "测试LoadPDFUI: " + e.toString());
            showToast(e.toString());
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new MyBroadCastReceiver();
        //设置接收广播的类型
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.complete");
        //调用Context的registerReceiver（）方法进行动态注册
        registerReceiver(receiver, filter);
        disProgressdialog();
    }


    /**
     * The null checks let this run before any document was opened. The fields are not cleared
     * afterwards.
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
     * Every download overwrites the same cache file, temp1.pdf, so only the latest document is
     * kept on disk.
     */
    private void download(String url) {
        String targetFileStr = getCacheDir() + "/temp1.pdf";
        DownloadUtil.download(url, targetFileStr, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadFailed(String s) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
                Log.d("MainActivity", "onDownloadFailed: " + s);
            }

            @Override
            public void onDownloadSuccess(final String path) {
                Log.d("MainActivity", "onDownloadSuccess: " + path);
                // LoadPDFUI touches views, so the success callback is posted to the UI thread
                // before calling it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadPDFUI(path);
                    }
                });
            }

            @Override
            public void onDownloading(int i) {
                Log.d("MainActivity", "onDownloading: " + i);
            }
        });
    }

    /**
     * PdfRenderer needs API 21. The new renderer is built before the old one is closed, so a file
     * that fails to parse leaves the previous document in place. Its descriptor is closed and the
     * error rethrown to LoadPDFUI.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openRender(String filename) throws IOException {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(filename), ParcelFileDescriptor.MODE_READ_ONLY);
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
        // A new adapter is set on each load so the pager reads the new document's page count
        // instead of the old one's.
        MyAdapter myPdfAdapter = new MyAdapter();
        vpPdf.setPageTransformer(false, new DepthPageTransformer());
        vpPdf.setAdapter(myPdfAdapter);
        disProgressdialog();
    }

    /**
     * position is a page's offset from the centred page (0 centred, -1 one page left, 1 one page
     * right). Pages leaving to the left are drawn unchanged. A page coming from the right is
     * shifted back by its own offset so it stays in place while it fades and grows. For example,
     * at 0.5 the alpha is 0.5, the shift is half the page width, and the scale is 0.75 + 0.25 *
     * 0.5 = 0.875.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            Log.d("PDFDEMO", "transformPage: " + position);
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) {
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { // (0,1]
                view.setAlpha(1 - position);
                view.setTranslationX(pageWidth * -position);
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                view.setAlpha(0);
            }
        }
    }

    /**
     * Each page view is rendered once when the pager asks for it and removed when destroyed. The
     * view itself is the key object, so isViewFromObject compares by identity.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mRenderer.getPageCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = mInflater.inflate(R.layout.item_pdf, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_pdf);
            imageView.isEnabled();
            // Guards a position past the end by returning the empty layout without opening any
            // page.
            if (getCount() <= position) {
                return view;
            }
            // PdfRenderer allows only one open page at a time, so this page is closed before the
            // method returns.
            PdfRenderer.Page page = mRenderer.openPage(position);
            Log.d("测试", "instantiateItem: " + ScreenUtils.getScreenWidth(PDFWEBActivitydemo1.this) + "高" + ScreenUtils.getScreenHeight(PDFWEBActivitydemo1.this));
            int width = getResources().getDisplayMetrics().widthPixels;
            // Integer arithmetic truncates the height. For a 1080-pixel-wide screen and a 612×792
            // page: 1080 * 792 / 612 = 1397.
            Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);// 按屏幕宽度和页面宽高比生成图片
            // Null clip and transform scale the whole page to fill the bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            imageView.setImageBitmap(bitmap);
            page.close();
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Starts PlayingMusicServices with the given int in its "type" extra.
     */
    private void playingmusic(int tag) {
        Intent intent = new Intent(PDFWEBActivitydemo1.this, PlayingMusicServices.class);
        intent.putExtra("type", tag);
        startService(intent);
    }


    /**
     * Posts the three values as con_type, cus_phone and contract_on. onBefore shows the progress
     * dialog. The reply code "20010" takes the success path, and errcode "10059" calls
     * reflashToken.
     */
    public void InitList(String customer_type, String custoerPhone, String recordId) {
        final Map<String, String> map = NewMap();
        map.put("con_type", customer_type);
        map.put("cus_phone", custoerPhone);
        map.put("contract_on", recordId);
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/contract_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                    //解析
                    CustomerSignBean stateRespond = gson.fromJson(response, CustomerSignBean.class);
                    if ("20010".equals(stateRespond.code)) {
                        signPending = "0".equals(stateRespond.msg.access_status);

                        contentTvTitle.setText(stateRespond.msg.cus_name);
                        // Cases "1" to "4" use JusticeState on their own section. "5" also checks
                        // signAllowed and the auth section's state. "6" and "7" hide the button
                        // and only display a document. Any other value downloads nothing.
                        switch (fromTag) {
                            case "1":
                                JusticeState(stateRespond.msg.rights.state, stateRespond.msg.rights.pdf);
                                break;
                            case "2":
                                JusticeState(stateRespond.msg.resolution.state, stateRespond.msg.resolution.pdf);
                                break;
                            case "3":
                                JusticeState(stateRespond.msg.agreement.state, stateRespond.msg.agreement.pdf);
                                break;
                            case "4":
                                JusticeState(stateRespond.msg.promise.state, stateRespond.msg.promise.pdf);
                                break;
                            case "5":
                                // The completed status is checked before permission, so a finished
                                // signature shows as completed even when signAllowed is false.
                                if (!signPending) {
                                    btnTosign.setText("已完成签署");
                                    btnTosign.setClickable(false);
                                    btnTosign.setBackgroundColor(getResources().getColor(R.color.gray1));
                                    btnTosign.setTextColor(getResources().getColor(R.color.gray));
                                } else if (!signAllowed) {
                                    btnTosign.setText("请先完善前面模块签署");
                                    btnTosign.setClickable(false);
                                } else {
                                    if ("1".equals(stateRespond.msg.auth.state)) {
                                        btnTosign.setText("重新签名");
                                        btnTosign.setClickable(true);
                                        repeat = "1";
                                    } else {
                                        btnTosign.setText("手写签名");
                                        btnTosign.setClickable(true);
                                        repeat = "0";
                                    }
                                }

                                // The document downloads whatever state the button ends up in.
                                download("https://www.contracts.example/" + stateRespond.msg.auth.pdf);
                                break;
                            case "6":
                                btnTosign.setVisibility(View.GONE);
                                download("https://www.contracts.example/" + stateRespond.msg.auth.protocol);
                                break;
                            case "7":
                                btnTosign.setVisibility(View.GONE);
                                download("https://www.contracts.example/" + stateRespond.msg.auth.resolution);
                                break;
                        }

                    } else if ("10059".equals(stateRespond.errcode)) {
                        reflashToken();
                        disProgressdialog();
                    } else {
                        disProgressdialog();
                        showToast(stateRespond.errmsg);
                    }
                } catch (Exception e) {
                    showToast(e.toString());
                    disProgressdialog();
                }
            }
        });
    }

    /**
     * Sets the button for one section. A finished status locks it grey. state "1" gives the
     * re-sign label with repeat "1", and anything else gives the first-signature label with repeat
     * "0". The section's url is then appended to the server base and downloaded.
     */
    public void JusticeState(String state, String url) {

        if (!signPending) {
            btnTosign.setText("已完成签署");
            btnTosign.setClickable(false);
            btnTosign.setBackgroundColor(getResources().getColor(R.color.gray1));
            btnTosign.setTextColor(getResources().getColor(R.color.gray));
        } else if ("1".equals(state)) {
            btnTosign.setText("重新签名");
            btnTosign.setClickable(true);
            repeat = "1";
        } else {
            btnTosign.setText("手写签名");
            btnTosign.setClickable(true);
            repeat = "0";
        }

        download("https://www.contracts.example/" + url);
    }

    /**
     * Forwards to PdfZoonActivity the same extras initView read, under the same keys, plus PDFURL.
     */
    @Override
    public void initListener() {
        contentTitleImg.setImageResource(R.mipmap.ic_fangda);
        contentTitleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("测试", "onClick: " + PDFURL);
                startActivity(new Intent(PDFWEBActivitydemo1.this, PdfZoonActivity.class)
                        .putExtra("Pdfurl", PDFURL)
                        .putExtra("FromTag", fromTag)
                        .putExtra("TextInfoState", TextInfoState)
                        .putExtra("pro_type", proType)
                        .putExtra("cus_telphone", customerPhone)
                        .putExtra("record_id", recordId)
                        .putExtra("isSign", signAllowed));
            }
        });
    }

    /**
     * Reads the launch extras into fields. mInflater must be set here because MyAdapter inflates
     * each page with it.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_pdfdemo);
        ButterKnife.bind(this);
        fromTag = getIntent().getStringExtra("FromTag");
        TextInfoState = getIntent().getStringExtra("TextInfoState");
        PDFURL = getIntent().getStringExtra("Pdfurl");
        proType = getIntent().getStringExtra("pro_type");
        customerPhone = getIntent().getStringExtra("cus_telphone");
        recordId = getIntent().getStringExtra("record_id");
        signAllowed = getIntent().getBooleanExtra("isSign", true);

        mInflater = LayoutInflater.from(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Closing errors are only logged, so the receiver is still unregistered and super.onDestroy
     * still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Runs on every return to the foreground, for example after DrawSignActivity, so the status
     * and document are fetched again each time. In preview mode an empty path ends the screen with
     * a toast.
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
                download("https://www.contracts.example/" + PDFURL);
                contentTvTitle.setText("合同预览");
                Log.d("测试", "onResumeFromTag: " + fromTag);
            }
        } else {
            btnTosign.setVisibility(View.VISIBLE);
            InitList(proType, customerPhone, recordId);
        }
    }

    /**
     * repeat is whatever the last status reply set, and is null if none has arrived yet.
     */
    @OnClick({R.id.btn_tosign, R.id.llimgExit})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.btn_tosign:
                startActivity(new Intent(this, DrawSignActivity.class)
                        .putExtra("pro_type", proType)
                        .putExtra("cus_telphone", customerPhone)
                        .putExtra("FromTag", fromTag)
                        .putExtra("repeat", repeat)
                        .putExtra("record_id", recordId));
                break;
            case R.id.llimgExit:
                finish();
                break;
        }
    }
}
