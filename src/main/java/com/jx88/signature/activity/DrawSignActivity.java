/*
 * Collects a handwritten signature on a SignatureView, saves it as a PNG at one fixed
 * external-storage path, then either just closes or uploads that file to a server form chosen by
 * the "FromTag" intent extra. initView reads the intent extras into fields that the Post* methods
 * later send as form parameters. The confirm dialog's yes handler saves the image, fills
 * Mypicturefilelist with that single file, and dispatches to one Post* method, so a Post* call
 * depends on that list having been filled first. Each upload shows a progress dialog, hides it on
 * error or success, and on success parses a DrawSignBean and toasts its message before finishing.
 */
package com.jx88.signature.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.jx88.signature.bean.DrawSignBean;
import com.jx88.signature.databinding.ActivityDrawsignBinding;
import com.jx88.signature.utils.ImageUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.DrawSignDialog;
import com.jx88.signature.widget.SignatureView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DrawSignActivity extends BaseActivity {

    /**
     * Assigned in initView before any listener is set; every handler reaches the pad, buttons and
     * hint text through it.
     */
    ActivityDrawsignBinding binding;
    /**
     * Static and computed once when the class loads, so every save, the clear button and every
     * upload use this same file, and each signature overwrites the previous one.
     */
    public static String path = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "qn.png";
    /**
     * The fields from here through Mypicturefilelist are filled in initView from the intent
     * extras, and each Post* method sends only some of them.
     */
    private String repeat;
    private String pro_type;
    private String cus_telphone;
    private String record_id;
    private String FromTag;
    /**
     * The empty default is replaced in initView by getStringExtra, which yields null when the
     * caller sent no "submitsatis" extra.
     */
    private String submitsatis = "";
    /**
     * Holds the files attached to an upload; the yes handler clears it and adds the saved PNG, so
     * at upload time it holds exactly one file.
     */
    private List<File> Mypicturefilelist;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        binding = ActivityDrawsignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Intent extras are read once here; a missing key leaves the field null, and OkGo then
        // receives a null parameter value.
        repeat = getIntent().getStringExtra("repeat");
        pro_type = getIntent().getStringExtra("pro_type");
        cus_telphone = getIntent().getStringExtra("cus_telphone");
        record_id = getIntent().getStringExtra("record_id");
        FromTag = getIntent().getStringExtra("FromTag");
        submitsatis = getIntent().getStringExtra("submitsatis");
        Mypicturefilelist = new ArrayList();
        // Runtime permission checks exist only from API 23 (M); below that the manifest grant
        // applies. The request is asynchronous, so the pad opens and can be drawn on while the
        // prompt is still showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1365);
            }
        }
        // Clearing wipes the drawn strokes and deletes the saved file; the result of delete is
        // ignored, so clearing before anything was saved is harmless.
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.view.clear();
                File file = new File(path);
                file.delete();
                Log.d("测试", "onClick: onClickonClickonClick");
            }
        });

        // Each time the view reports a finished signature, the image is written to path and then
        // rescaled in place to half the view's size. For example, a 1080x600 view gives a 540x300
        // file. Source and destination are the same path.
        try {
            binding.view.setSignatureCallBack(new SignatureView.ISignatureCallBack() {
                @Override
                public void onSignCompeleted(View view, Bitmap bitmap) {
                    try {
                        binding.view.save(path);
                        ImageUtils.transImage(path, path, binding.view.getWidth() / 2, binding.view.getHeight() / 2, 100);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // On failure the write permission is requested again and the error is logged; the
            // activity keeps running without a completion callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1365);
                }
            }
            Log.d("测试", "onClick: " + e.toString() + "签名需要读取内存卡权限,请到设置内点击允许");
            e.printStackTrace();
        }
        // The first touch on the hint text hides it. Returning false leaves the event unconsumed,
        // so the view's own touch handling still runs.
        binding.warText.setOnTouchListener((v, event) -> {
            Log.d("测试", "onTouch: " +event.getAction());
            binding.warText.setVisibility(View.GONE);
            return false;
        });
        binding.save.setOnClickListener(new View.OnClickListener() {//保存的逻辑
            @Override
            public void onClick(View v) {
                // isIssign guards against an empty pad; without strokes no dialog opens and the
                // user is only prompted by a toast to sign.
                if (binding.view.isIssign()) {
                    final DrawSignDialog dialog = new DrawSignDialog(DrawSignActivity.this);
                    dialog.setContant("确认签名无误?");
                    //	设置按钮的点击事件
                    dialog.setYesOnclickListener(new DrawSignDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The image is saved and rescaled again here rather than relying on
                            // the completion callback, so the file matches what is on screen when
                            // the user confirms.
                            try {
                                binding.view.save(path);
                                ImageUtils.transImage(path, path, binding.view.getWidth() / 2, binding.view.getHeight() / 2, 100);
                                // The result is set before any upload starts, so it is already in
                                // place if the activity finishes on the "" branch or after a
                                // failed upload.
                                setResult(100);
                                Log.d("测试", "onClick: isCropisCropisCrop" + 100 + path);
                                // Clearing first keeps the list at one file even if the dialog is
                                // confirmed more than once, for example after a network error left
                                // the activity open.
                                Mypicturefilelist.clear();
                                Mypicturefilelist.add(new File(path));
                                // A switch on a null String throws a NullPointerException, so a
                                // missing tag is mapped to "". A tag with no matching case, such
                                // as "6", uploads nothing and leaves the activity open once the
                                // dialog closes.
                                switch (FromTag == null ? "" : FromTag) {
                                    case "":
                                        // The letter and promise screens open the pad for the picture alone.
                                        finish();
                                        break;
                                    case "1":
                                        PostSign(pro_type, cus_telphone, record_id, repeat);
                                        break;
                                    case "2":
                                        PostRSign(cus_telphone, record_id, repeat);
                                        break;
                                    case "3":
                                        PostXSign(cus_telphone, record_id, repeat);
                                        break;
                                    case "4":
                                        PostPromiseSign(pro_type, cus_telphone, record_id, repeat);
                                        break;
                                    case "5":
                                        PostAuthSign(cus_telphone, record_id, repeat);
                                        break;
                                    case "8":
                                        PostKSign(record_id, submitsatis);
                                        break;
                                }
                            } catch (Exception e) {
                                // Only an IOException from saving or rescaling produces a storage
                                // toast; any other exception is just logged. Either way the dialog
                                // is dismissed below, because that call sits outside the try.
                                Log.d("测试", "Exception: " + e.toString());
                                if (e instanceof IOException) showToast("签名保存失败,请检查内存卡权限后重试");
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener(new DrawSignDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            // Declining only closes the dialog and keeps the strokes, so the user
                            // can edit the signature and confirm again.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    showToast("请手写签名");
                }
            }
        });
    }

    /**
     * Tag "8": sends record_id and the satisfaction value taken from the "submitsatis" extra
     * together with the signature. This is the only upload that sets result 10010 when the reply
     * code matches; it calls finish before hiding the progress dialog.
     */
    public void PostKSign(String record_id, String satisfaction_degree) {
        Log.d("测试", "record_id: " + record_id + "satisfaction_degree" + satisfaction_degree);
        // tag(this) labels the request with this activity, so OkGo can find or cancel it by that
        // tag.
        OkGo.<String>post("https://www.crm.example/crminterface/Interf/ntp_add")
                .isMultipart(false)
                .params("record_id", record_id)
                .params("satisfaction_degree", satisfaction_degree)
                .params("use_new_path_mode", "1")
                .tag(this)
                .addFileParams("record_autograph[]", Mypicturefilelist)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // onBefore runs before the request is sent, so the progress dialog covers
                        // the whole round trip.
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure only toasts and hides the dialog without finishing, so
                        // the user can confirm again and resend.
                        showToast("网络异常");
                        disProgressdialog();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("上传合伙人须知", s);
                        try {
                            // A malformed reply makes Gson throw, and an empty body yields a null
                            // bean, which makes the next line throw; both cases fall through to
                            // showexception.
                            DrawSignBean bean = gson.fromJson(s, DrawSignBean.class);
                            // The constant is compared first, so a missing code field evaluates to
                            // false instead of throwing, and errmsg is shown.
                            if ("20011".equals(bean.code)) {
                                showToast(bean.msg);
                                setResult(10010);
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        // Finishing sits after the try, so the screen closes on every parsed
                        // reply, on a rejected code and on a parse failure alike.
                        finish();
                        disProgressdialog();
                    }
                });
    }

    /**
     * Tag "4": sends the salesman number stored in preferences under "saleman_no", pro_type,
     * phone, record_id and repeat. This is the only upload that attaches the image under
     * "sign_img_src[]" rather than "record_autograph[]".
     */
    public void PostPromiseSign(String pro_type, String cus_telphone, String record_id, String repeat) {
        // The preference is read here for the log and read again for the request, so both show the
        // value stored at call time.
        Log.d("测试", "提交: saleman_no:" + PreferenceUtil.getString("saleman_no", "") + "pro_type:" + pro_type + "cus_telphone:" + cus_telphone + "record_id:" + record_id + "repeat:" + repeat + "use_new_path_mode:1");
        OkGo.<String>post("https://www.crm.example//crminterface/Interf/letter_commitment_add")
                .isMultipart(false)
                .params("saleman_no", PreferenceUtil.getString("saleman_no", ""))
                .params("pro_type", pro_type)
                .params("cus_telphone", cus_telphone)
                .params("record_id", record_id)
                .params("repeat", repeat)
                .params("use_new_path_mode", "1")
                .tag(this)
                .addFileParams("sign_img_src[]", Mypicturefilelist)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Unlike the other uploads, this one logs the exception text before the
                        // toast.
                        Log.d("测试", "onError: " + e.toString());
                        showToast("网络异常");
                        disProgressdialog();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("上传签名承诺书", s);
                        try {
                            // Reply handling is the same as in PostKSign except that no result
                            // code is set; the result 100 set at confirm time stays in place.
                            DrawSignBean bean = gson.fromJson(s, DrawSignBean.class);
                            if ("20011".equals(bean.code)) {
                                showToast(bean.msg);
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                        finish();
                    }
                });
    }

    /**
     * Tag "1": the stored salesman number is sent under the key "customer_no", pro_type under
     * "con_type" and the phone under "cus_phone".
     */
    public void PostSign(String pro_type, String cus_telphone, String record_id, String repeat) {
        OkGo.<String>post("https://www.crm.example//crminterface/Interf/confirmation_add")
                .isMultipart(false)
                .params("customer_no", PreferenceUtil.getString("saleman_no", ""))
                .params("con_type", pro_type)
                .params("cus_phone", cus_telphone)
                .params("record_id", record_id)
                .params("repeat", repeat)
                .params("use_new_path_mode", "1")
                .tag(this)
                .addFileParams("record_autograph[]", Mypicturefilelist)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        disProgressdialog();

                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("上传签名", s);
                        try {
                            // A matching code shows msg and any other code shows errmsg; both
                            // paths and a parse failure end in finish.
                            DrawSignBean bean = gson.fromJson(s, DrawSignBean.class);
                            if ("20011".equals(bean.code)) {
                                showToast(bean.msg);
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                        finish();
                    }
                });
    }

    /**
     * Tag "2": sends phone, record_id and repeat with the image under "record_autograph[]",
     * without pro_type or the salesman number.
     */
    public void PostRSign(String cus_telphone, String record_id, String repeat) {
        OkGo.<String>post("https://www.crm.example//crminterface/Interf/decision_add")
                .isMultipart(false)
                .params("cus_phone", cus_telphone)
                .params("record_id", record_id)
                .params("repeat", repeat)
                .params("use_new_path_mode", "1")
                .tag(this)
                .addFileParams("record_autograph[]", Mypicturefilelist)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        disProgressdialog();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("上传决议签名", s);
                        try {
                            // Reply handling matches PostSign: toast msg or errmsg, then hide the
                            // dialog and finish.
                            DrawSignBean bean = gson.fromJson(s, DrawSignBean.class);
                            if ("20011".equals(bean.code)) {
                                showToast(bean.msg);
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                        finish();
                    }
                });
    }

    /**
     * Tag "3": sends the same three fields and image key as PostRSign; only the endpoint and the
     * log tag differ.
     */
    public void PostXSign(String cus_telphone, String record_id, String repeat) {
        OkGo.<String>post("https://www.crm.example//crminterface/Interf/agreement_add")
                .isMultipart(false)
                .params("cus_phone", cus_telphone)
                .params("record_id", record_id)
                .params("repeat", repeat)
                .params("use_new_path_mode", "1")
                .tag(this)
                .addFileParams("record_autograph[]", Mypicturefilelist)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        disProgressdialog();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("上传协议签名", s);
                        try {
                            // As in the other uploads, "repeat" is passed through as received in
                            // the intent and is not interpreted here.
                            DrawSignBean bean = gson.fromJson(s, DrawSignBean.class);
                            if ("20011".equals(bean.code)) {
                                showToast(bean.msg);
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                        finish();
                    }
                });
    }

    /**
     * Tag "5": sends the same fields as PostRSign and PostXSign to its own endpoint, so a change
     * to the shared fields must be made in all three.
     */
    public void PostAuthSign(String cus_telphone, String record_id, String repeat) {
        OkGo.<String>post("https://www.crm.example//crminterface/Interf/power_attorney")
                .isMultipart(false)
                .params("cus_phone", cus_telphone)
                .params("record_id", record_id)
                .params("repeat", repeat)
                .params("use_new_path_mode", "1")
                .tag(this)
                .addFileParams("record_autograph[]", Mypicturefilelist)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        disProgressdialog();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("上传签名授权书", s);
                        try {
                            // On success, or on a rejected code, the screen closes after the
                            // toast; only onError keeps it open for a retry.
                            DrawSignBean bean = gson.fromJson(s, DrawSignBean.class);
                            if ("20011".equals(bean.code)) {
                                showToast(bean.msg);
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                        finish();
                    }
                });
    }
}
