/*
 * Shows a contract PDF full-screen and sets up the button that leads to the handwritten signature
 * screen. initListener stores the intent extras, and onResume reads them. For FromTag "10" it
 * downloads the PDF path passed in directly. Otherwise it posts the customer's type, phone and
 * record id to the contract list endpoint. From the reply's module chosen by FromTag it sets the
 * title, the button's label and clickability, and the repeat flag, then downloads that module's
 * PDF. download builds a RemotePDFViewPager that reports back through this activity's
 * DownloadFile.Listener methods, and onSuccess attaches a new adapter and adds the pager to the
 * layout.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerSignBean;
import com.jx88.signature.manager.HttpManager;
import com.squareup.okhttp.Request;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.Map;

/*
* 文件合同页面
* */
public class PdfZoonActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_zoommain)
    LinearLayout llZoommain;
    /**
     * Created by download but only added to llZoommain in onSuccess; download removes the previous
     * one first, so repeated onResume calls do not stack pagers.
     */
    RemotePDFViewPager remotePdfViewPager;
    @BindView(R.id.btn_tosign)
    TextView btnTosign;
    PDFPagerAdapter pdfAdapter;
    /**
     * Relative path from the Pdfurl extra, used only when fromTag is "10", where it is appended to
     * the server base address.
     */
    private String PDFURL;
    public String TextInfoState;
    String recordId;
    private String TAG = "CESHI";
    /**
     * "1" when the chosen module's state is "1" (sign again), "0" otherwise; stays null if the
     * button never became signable, and is forwarded to DrawSignActivity.
     */
    private String repeat;
    /**
     * "1" to "4" pick rights, resolution, agreement and promise; "5" the authorization page with
     * its own button rules; "6" and "7" view-only documents; "10" a PDF path given directly.
     */
    String fromTag;
    /**
     * Read from the isSign extra with default true; only case "5" consults it, where false
     * disables signing until earlier modules are done.
     */
    Boolean isSign=true;
    /**
     * Set from each reply: true only when msg.access_status is "0"; false puts the button of
     * modules 1 to 5 into the greyed, completed state.
     */
    Boolean signable=true;
    String proType, customerPhone;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pdfzoon);
        Log.d(TAG, "initView: ");
    }

    /**
     * Drops the old pager from the layout, then starts a new download; the new pager stays
     * invisible until onSuccess adds it.
     */
    private void download(String url) {
        if (remotePdfViewPager != null) {
            llZoommain.removeView(remotePdfViewPager);
        }
        remotePdfViewPager = new RemotePDFViewPager(PdfZoonActivity.this, url,PdfZoonActivity.this);
    }

    /**
     * Only stores extras; onResume later uses fromTag, PDFURL and the three ids set here.
     */
    @Override
    public void initListener() {
        contentTvTitle.setText("放大预览");
        Log.d(TAG, "initListener: "+PDFURL);
        fromTag=getIntent().getStringExtra("FromTag");
        TextInfoState = getIntent().getStringExtra("TextInfoState");
        PDFURL = getIntent().getStringExtra("Pdfurl");
        proType = getIntent().getStringExtra("pro_type");
        customerPhone = getIntent().getStringExtra("cus_telphone");
        recordId = getIntent().getStringExtra("record_id");
        isSign=getIntent().getBooleanExtra("isSign",true);
    }


    /**
     * 加载签署信息
     */
    public void InitList(String proType,String cusphone,String recid) {
        Map<String, String> map = NewMap();
        map.put("con_type", proType);
        map.put("cus_phone", cusphone);
        map.put("contract_on", recid);
        HttpManager.postAsync("https://www.contract.example/crminterface/Interf/contract_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                    CustomerSignBean customerSignBean = gson.fromJson(response, CustomerSignBean.class);
                    // signable is set before the switch because JusticeState and case "5" both
                    // read it.
                    if ("20010".equals(customerSignBean.code)) {//成功
                            signable="0".equals(customerSignBean.msg.access_status);
                            contentTvTitle.setText(customerSignBean.msg.cus_name);
                                switch (fromTag) {
                                    case "1":
                                        //权益告知
                                        JusticeState(customerSignBean.msg.rights.state,customerSignBean.msg.rights.pdf);
                                        break;
                                    case "2":
                                        JusticeState(customerSignBean.msg.resolution.state,customerSignBean.msg.resolution.pdf);
                                        break;
                                    case "3":
                                        JusticeState(customerSignBean.msg.agreement.state,customerSignBean.msg.agreement.pdf);
                                        break;
                                    case "4":
                                        JusticeState(customerSignBean.msg.promise.state,customerSignBean.msg.promise.pdf);
                                        break;
                                    // Unlike modules 1 to 4, repeat here follows msg.auth.state
                                    // and also honours isSign; the auth PDF is downloaded in every
                                    // branch.
                                    case "5"://签字页面
                                        if(!signable){
                                            btnTosign.setText("已完成签署");
                                            btnTosign.setClickable(false);
                                            btnTosign.setBackgroundColor(getResources().getColor(R.color.gray1));
                                            btnTosign.setTextColor(getResources().getColor(R.color.gray));
                                        }else{
                                            if (isSign) {
                                                if("1".equals(customerSignBean.msg.auth.state)){
                                                    btnTosign.setText("重新签名");
                                                    btnTosign.setClickable(true);
                                                    repeat="1";//需要重新签
                                                }else{
                                                    btnTosign.setText("手写签名");
                                                    btnTosign.setClickable(true);
                                                    repeat="0";//不需要重新签
                                                }
                                            } else {
                                                btnTosign.setText("请先完善前面模块签署");
                                                btnTosign.setClickable(false);
                                            }
                                        }
                                        download("https://www.contract.example/"+customerSignBean.msg.auth.pdf);
                                        break;
                                    // View-only documents: the button is hidden and only
                                    // msg.auth.protocol (6) or msg.auth.resolution (7) is
                                    // downloaded.
                                    case "6":
                                        btnTosign.setVisibility(View.GONE);
                                        download("https://www.contract.example/"+customerSignBean.msg.auth.protocol);
                                        break;
                                    case "7":
                                        btnTosign.setVisibility(View.GONE);
                                        download("https://www.contract.example/"+customerSignBean.msg.auth.resolution);
                                        break;
                                }

                    } else if ("10059".equals(customerSignBean.errcode)) {
                            reflashToken();
                            disProgressdialog();
                    } else {
                            disProgressdialog();
                            showToast(customerSignBean.errmsg);
                    }
                } catch (Exception e) {
                    showToast(e.toString());
                    disProgressdialog();
                }
            }
        });

    }

    /**
     * Shared by modules 1 to 4. For example, signable true with stat "1" gives the re-sign label
     * and repeat "1", while stat "0" or null gives the handwrite label and repeat "0". Either way
     * pdfurl is downloaded under the server base.
     */
    public void JusticeState(String stat,String pdfurl) {
        if(!signable){
            btnTosign.setText("已完成签署");
            btnTosign.setClickable(false);
            btnTosign.setBackgroundColor(getResources().getColor(R.color.gray1));
            btnTosign.setTextColor(getResources().getColor(R.color.gray));
        }else{
            if ("1".equals(stat)) {
                btnTosign.setText("重新签名");
                btnTosign.setClickable(true);
                repeat="1";//需要重新签
            }
            else {
                btnTosign.setText("手写签名");
                btnTosign.setClickable(true);
                repeat="0";//不需要重新签
            }
        }

        download("https://www.contract.example/"+pdfurl);
    }


    /**
     * Closes the last adapter created in onSuccess.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfAdapter != null) {
            pdfAdapter.close();
        }
    }


    /**
     * Runs on every return to the screen, such as coming back from DrawSignActivity, so the
     * signing state is fetched again and the button reflects a signature just made.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        showProgressdialog();
        if("10".equals(fromTag)){
            // An empty path means the contract is not ready yet: a toast is shown and the screen
            // closes.
            if(TextUtils.isEmpty(PDFURL)){
                showToast("合同生成中,刷新稍等片刻....");
                disProgressdialog();
                this.finish();
            }else{
                btnTosign.setVisibility(View.GONE);
                download("https://www.contract.example/"+PDFURL);
                contentTvTitle.setText("合同预览");
                Log.d(TAG, "onResumeFromTag: "+fromTag);
            }

        }else{
            btnTosign.setVisibility(View.VISIBLE);
            InitList(proType,customerPhone,recordId);
        }
    }


    /**
     * A resumed screen downloads again, so the earlier adapter is closed before a new one is built
     * from the file name in the URL.
     */
    @Override
    public void onSuccess(String url, String filename) {
        if (pdfAdapter != null) {
            pdfAdapter.close();
        }
        pdfAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePdfViewPager.setAdapter(pdfAdapter);
        llZoommain.addView(remotePdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        disProgressdialog();
    }

    /**
     * Only logs and closes the dialog; the pager is never added, so the document area stays empty.
     */
    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        Log.d(TAG, "onFailure: ");
        disProgressdialog();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        Log.d("测试进度", "onProgressUpdate: " + progress);
    }

    /**
     * The sign button only responds when the rules above left it clickable; it hands the same
     * extras plus repeat to DrawSignActivity.
     */
    @OnClick({R.id.imgExit, R.id.btn_tosign})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.imgExit:
                this.finish();
                break;
            case R.id.btn_tosign:
                    startActivity(new Intent(this, DrawSignActivity.class)
                            .putExtra("pro_type", proType).putExtra("cus_telphone", customerPhone)
                            .putExtra("FromTag", fromTag).putExtra("repeat",repeat).putExtra("record_id",recordId));
                break;
        }
    }
}
