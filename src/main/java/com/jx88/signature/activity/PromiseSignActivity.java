/*
 * Runs the signing of a partner commitment letter. initListener reads the intent extras, makes
 * four ranges of the agreement text clickable, and asks for the account manager's phone number.
 * Confirming that number calls InitDate, which loads the documents the four links open into
 * mypromiselist. DrawName needs the checkbox ticked before it starts DrawSignActivity;
 * onActivityResult shows the returned signature and records the file to upload. The submit button
 * checks that the signature view has content, then CommitPormise uploads the form on a background
 * thread and moves back to the UI thread for dialogs and toasts.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.PromiseSignBean;
import com.jx88.signature.manager.HttpClientUtil;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 合伙人承诺书签名
 */

public class PromiseSignActivity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.iv_prosign)
    ImageView ivProsign;
    /**
     * File that onActivityResult decodes for result 100 and that CommitPormise always uploads.
     */
    public static String path = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "qn.png";
    /**
     * Base name of the file Glide loads, with ".sign" appended, for result 101.
     */
    public static String path1 = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ls.png";
    /**
     * Static list of files sent as sign_img_src[]; initView creates it, and onActivityResult
     * replaces its contents with the single file at path.
     */
    private static List<File> Mypicturefilelist;

    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.cb_promise)
    CheckBox cbPromise;
    /**
     * Documents from InitDate; the four link listeners read entries 0 to 3 by fixed index.
     */
    private List<PromiseSignBean.MsgBean> mypromiselist;
    private String fromphone, saleman_no, con_type;
    private String str;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    /**
     * Runs off the UI thread because submitForm returns the response synchronously; one
     * sign_img_src[] field is added per file in Mypicturefilelist. The caller shows the progress
     * dialog before calling this.
     */
    public void CommitPormise(final String customer_no, final String con_type, final String cus_telphone) {
        new Thread(() -> {
            HttpClientUtil httpClientUtil = new HttpClientUtil();
            HttpClientUtil.MultipartForm mf = httpClientUtil.new MultipartForm();
            mf.setAction("https://www.crm.example/crminterface/Interf/letter_commitment_add");
            mf.addNormalField("customer_no", customer_no);
            mf.addNormalField("con_type", con_type);
            mf.addNormalField("cus_telphone", cus_telphone);
            for (int i = 0; i < Mypicturefilelist.size(); i++) {
                mf.addFileField(Mypicturefilelist.get(i), "sign_img_src[]");
            }
            String response = HttpClientUtil.submitForm(mf);
            Log.d("提交合同承诺书签名", response);
            try {
                final Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                // The ternary picks which Runnable goes to the UI thread. On code "20011" a
                // non-cancelable dialog appears, and its OK button opens commonbean.msg in the PDF
                // viewer without a next button and closes this screen. Any other code only toasts
                // errmsg.
                runOnUiThread("20011".equals(commonbean.code) ? () -> MaterialDialogUtils.showBasicDialogNoCancel(this, "提示", "提交成功")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                Intent intent = new Intent(PromiseSignActivity.this, PreReadWebsitePDFActivity.class);
                                intent.putExtra("readweb_pdf_url", commonbean.msg);
                                intent.putExtra("is_shownext", false);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .cancelable(false)
                        .show() : () -> showToast(commonbean.errmsg));

            } catch (Exception e) {
                // Parse errors are shown on the UI thread because this code runs on the worker
                // thread.
                runOnUiThread(() -> showexception(e));
            }
            disProgressdialog();
        }).start();

    }

    /**
     * Takes a View so it can act as a click handler. Request code 1 is never checked, because
     * onActivityResult branches on resultCode only.
     */
    public void DrawName(View view) {
        if (!cbPromise.isChecked()) {
            showToast("是否已阅读");
        } else {
            startActivityForResult(new Intent(PromiseSignActivity.this, DrawSignActivity.class), 1);
        }

    }


    /**
     * showImputDialog passes saleman_no as customer_no and the typed number as saleman_telphone.
     */
    public void InitDate(String customer_no, String con_type, String fromphone, String saleman_telphone) {
        Map<String, String> sign_request = NewMap();
        sign_request.put("customer_no", customer_no);
        sign_request.put("con_type", con_type);
        sign_request.put("cus_telphone", fromphone);
        sign_request.put("saleman_telphone", saleman_telphone);
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/letter_commitment.html?", sign_request, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("四方承诺书初始化", response);
                try {
                    PromiseSignBean bean = gson.fromJson(response, PromiseSignBean.class);
                    // Code "20010" appends the returned documents without clearing first. Any
                    // other error reopens the phone dialog so another number can be tried.
                    if ("20010".equals(bean.code)) {
                        showToast("验证成功");
                        mypromiselist.addAll(bean.msg);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                        showImputDialog();
                    }

                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    @Override
    public void initListener() {
        // The four span ranges below are fixed character offsets into this string, so the resource
        // text must be at least 52 characters long or setSpan throws.
        str = getResources().getString(R.string.tv_agree).toString();
        fromphone = getIntent().getStringExtra("fromphone");
        saleman_no = getIntent().getStringExtra("saleman_no");
        con_type = getIntent().getStringExtra("con_type");
        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        contentTvTitle.setText("合伙人承诺书签署");

        contentTitleNext.setText("提交");

        SpannableString spannableString = new SpannableString(str);
        // End offsets are exclusive, so the first link covers characters 18 to 26. Each range is
        // tied to the listener for document index 0, 1, 2 or 3.
        spannableString.setSpan(new Clickable(clickListener), 18, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(clickListener1), 28, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(clickListener2), 36, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(clickListener3), 44, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgree.setText(spannableString);
        // ClickableSpan only receives taps once the TextView uses LinkMovementMethod.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        // The screen starts with the non-cancelable phone dialog, and no documents are loaded
        // until it is confirmed.
        showImputDialog();
    }

    /**
     * Last number confirmed in the phone dialog.
     */
    String salesmanPhone = "";

    /**
     * The input is built with empty input not allowed. Cancel reopens the dialog, so the only way
     * forward is to confirm a number, which triggers InitDate.
     */
    private void showImputDialog() {
        MaterialDialogUtils.showInputDialog(this, "提示", "请输入客户经理手机号")
                .input("请输入手机号", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    }
                })
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {

                        Log.d("测试", "onNegative: ");
                        showImputDialog();
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        Log.d("测试", "onPositive: " + dialog.getInputEditText().getText().toString());
                        salesmanPhone = dialog.getInputEditText().getText().toString();
                        InitDate(saleman_no, con_type, fromphone, salesmanPhone);
                    }
                })
                .cancelable(false)
                .show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_promisesign);
        // Both lists are created here; Mypicturefilelist is static, so each new instance of this
        // screen starts it over.
        mypromiselist = new ArrayList<>();
        Mypicturefilelist = new ArrayList<>();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 decodes path at half width and height (inSampleSize 2 turns a 1000x800 image
        // into 500x400), and result 101 loads path1 plus ".sign". Any other result leaves the view
        // unchanged.
        if (resultCode == 100) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(PromiseSignActivity.path, options);
            ivProsign.setVisibility(View.VISIBLE);
            ivProsign.setImageBitmap(bitmap);
        } else if (resultCode == 101) {
            Glide.with(this).load(path1 + ".sign").into(ivProsign);
        }
        // Runs for every result code, so the upload list always holds exactly the one file at path
        // afterwards.
        Mypicturefilelist.clear();
        Mypicturefilelist.add(new File(PromiseSignActivity.path));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                // The drawing cache is turned on briefly to check whether the signature view can
                // be rendered; a null cache, for example for a view with no size, counts as no
                // signature. It is turned off again afterwards.
                ivProsign.setDrawingCacheEnabled(true);
                if (ivProsign.getDrawingCache() != null) {
                    showProgressdialog();
                    CommitPormise(saleman_no, con_type, fromphone);
                } else {
                    showToast("请手写签名");
                }
                ivProsign.setDrawingCacheEnabled(false);
                break;
            default:
                break;
        }
    }

    // 合伙人承诺书查看条款
    private View.OnClickListener clickListener = new View.OnClickListener() {
        // Opens document 0 with its title. clickListener1 to clickListener3 do the same for
        // indices 1 to 3, so InitDate must have loaded at least that many entries before the links
        // are tapped.
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(PromiseSignActivity.this, PreReadWebsitePDFActivity.class);
            intent.putExtra("readweb_pdf_url", mypromiselist.get(0).con_pdf);
            intent.putExtra("is_shownext", false);
            intent.putExtra("mytitle", mypromiselist.get(0).con_title);
            startActivity(intent);
        }
    };
    private View.OnClickListener clickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(PromiseSignActivity.this, PreReadWebsitePDFActivity.class);
            intent.putExtra("readweb_pdf_url", mypromiselist.get(1).con_pdf);
            intent.putExtra("is_shownext", false);
            intent.putExtra("mytitle", mypromiselist.get(1).con_title);
            startActivity(intent);
        }
    };
    private View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(PromiseSignActivity.this, PreReadWebsitePDFActivity.class);
            intent.putExtra("readweb_pdf_url", mypromiselist.get(2).con_pdf);
            intent.putExtra("is_shownext", false);
            intent.putExtra("mytitle", mypromiselist.get(2).con_title);
            startActivity(intent);
        }
    };
    private View.OnClickListener clickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(PromiseSignActivity.this, PreReadWebsitePDFActivity.class);
            intent.putExtra("readweb_pdf_url", mypromiselist.get(3).con_pdf);
            intent.putExtra("is_shownext", false);
            intent.putExtra("mytitle", mypromiselist.get(3).con_title);
            startActivity(intent);
        }
    };


    /**
     * Sends span taps to the given listener. updateDrawState does not call super, so the link text
     * is drawn orange without the default link color and underline.
     */
    class Clickable extends ClickableSpan {//重写ClickableSpan 类

        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {/*回调*/
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Log.d("测试", "updateDrawState: " + ds);
            ds.setColor(getResources().getColor(R.color.orange));      /*设置颜色*/
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the window, so this relies on initView having set the content
        // view once super.onCreate returns.
        ButterKnife.bind(this);
    }
}
