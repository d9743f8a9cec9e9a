/*
 * Shows a PDF from a full URL given in the Pdfurl extra, with only an exit control and no signing.
 * initListener starts the download at once. onSuccess and onFailure set downloadFinished and close
 * the progress dialog. onResume reopens the dialog only while the download is still pending.
 */
package com.jx88.signature.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PdfZoonTepmActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_zoommain)
    LinearLayout llZoommain;
    private PDFPagerAdapter adapter;
    private String PDFURL;
    private RemotePDFViewPager remotePDFViewPager;
    private String TAG = "CESHI";
    /**
     * Set on success or failure, so returning to the screen after the download does not open a
     * dialog that no callback would close.
     */
    private boolean downloadFinished;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pdfzoon);
        Log.d(TAG, "initView: ");
    }


    @Override
    public void initListener() {
        contentTvTitle.setText("放大预览");
        PDFURL = getIntent().getStringExtra("Pdfurl");
        Log.d(TAG, "initListener: "+PDFURL);
        // Unlike PdfZoonActivity, the URL is used as given rather than appended to a base address.
        remotePDFViewPager = new RemotePDFViewPager(PdfZoonTepmActivity.this, PDFURL,PdfZoonTepmActivity.this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Without this check, resuming after the download finished would show a dialog that stays
        // open.
        if (!downloadFinished) {
            showProgressdialog();
        }
    }

    @OnClick({R.id.imgExit})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only one download is started per screen, so no earlier adapter needs closing here.
     */
    @Override
    public void onSuccess(String url, String destinationPath) {
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        llZoommain.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        downloadFinished = true;
        disProgressdialog();
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        Log.d(TAG, "onFailure: ");
        downloadFinished = true;
        disProgressdialog();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        Log.d("测试进度", "onProgressUpdate: " + progress);
    }
}
