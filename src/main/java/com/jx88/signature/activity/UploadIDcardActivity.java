/*
 * Shows a contract's four identity card and bank card images, lets the user replace any one of
 * them from the gallery or the camera, and uploads the new image to the server. onResume starts a
 * pull-to-refresh, and that refresh runs InitData. InitData loads the stored images into the views
 * and sets islock. While islock is false and all four images exist, it also calls FYpdf. Tapping
 * an image records its slot in PHOTOTAG and opens the source menu. The gallery path goes straight
 * from its result to PostImg. The camera path goes from temp.jpg to the crop activity and then to
 * a saved file, and only then to PostImg. A successful upload calls autoRefresh again, so the
 * screen reloads from the server. Shared state passes between these steps through fields:
 * PHOTOTAG, Mypicturefilelist, contentUri, uritempFile and file.
 */
package com.jx88.signature.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.DrawSignBean;
import com.jx88.signature.bean.IdYhkBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.CopyFile;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.UtilsIsChinese;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen for one contract's card images. It overrides initView and initListener, which
 * BaseActivity declares, and uses BaseActivity's gson, NewMap, toast and progress dialog helpers.
 */
public class UploadIDcardActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult. The three
     * values must stay distinct from each other and from the settings request code 123.
     */
    private static final int PHOTO_TK = 0;//本地
    private static final int PHOTO_PZ = 1;//拍照
    private static final int PHOTO_CLIP = 2;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;
    @BindView(R.id.iv_sfzz)
    ImageView ivSfzz;
    @BindView(R.id.iv_sfzf)
    ImageView ivSfzf;
    @BindView(R.id.iv_yhkz)
    ImageView ivYhkz;
    @BindView(R.id.iv_yhkf)
    ImageView ivYhkf;
    @BindView(R.id.iv_final_sfzz)
    ImageView ivFinalSfzz;
    @BindView(R.id.iv_final_sfzf)
    ImageView ivFinalSfzf;
    @BindView(R.id.iv_final_yhkz)
    ImageView ivFinalYhkz;
    @BindView(R.id.iv_final_yhkf)
    ImageView ivFinalYhkf;
    @BindView(R.id.tv_warring)
    TextView tvWarring;
    @BindView(R.id.tv_warring1)
    TextView tvWarring1;
    @BindView(R.id.tv_warring2)
    TextView tvWarring2;
    @BindView(R.id.tv_warring3)
    TextView tvWarring3;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * Unique key taken from the launching intent in initListener. Every request in this class
     * sends it as uniq_key. It is null when the intent has no such extra.
     */
    private String contract_on;
    /**
     * Bitmap decoded from the crop output in the PHOTO_CLIP branch and then written back to disk.
     * It is replaced on each crop.
     */
    private Bitmap photo1;//存放裁剪后的图片
    /**
     * Holds the picked gallery file in the PHOTO_TK branch and the newly written crop file in
     * PHOTO_CLIP. The same field is reused, so it only reflects the latest result.
     */
    private File file;//要上传的文件的路径，包括文件的命名
    /**
     * Files passed to PostImg under the "file" parameter. Each result branch clears it before
     * adding a single file, so every upload carries exactly one image.
     */
    private List<File> Mypicturefilelist;
    /**
     * FileProvider URI for temp.jpg, created by CatchPhoto on API 24 and above. The PHOTO_PZ
     * branch reads it back, so it must keep its value between launching the camera and receiving
     * the camera's result.
     */
    private Uri contentUri;
    /**
     * Where the crop activity writes its output. On API 24 and above it is the same URI as
     * contentUri; below that it is a file URI for small.jpg. The PHOTO_CLIP branch decodes the
     * image from here.
     */
    private Uri uritempFile;//包含文件数据源的URI
    /**
     * Labels for the source menu. Index 0 opens the gallery and any other index opens the camera,
     * so the order of entries matters.
     */
    private List<String> longlist;
    /**
     * Its single entry, the camera permission, is checked in CheckPermission and again after
     * returning from the settings screen.
     */
    private String[] permissions = {Manifest.permission.CAMERA};
    /**
     * Starts as true, so ShowBottomMenu refuses to open the picker until an InitData response sets
     * is_lock to something other than "1".
     */
    private Boolean islock=true;//判断是否审核完毕
/**
 * 初始化view
 */
    @Override
    public void initView() {
        // Inflates the layout that holds every view bound with @BindView and the click targets
        // listed in @OnClick.
        setContentView(R.layout.activity_uploadidcard);
    }
/**
 * 初始化监听事件
 */
    @Override
    public void initListener() {
        Mypicturefilelist = new ArrayList<>();
        longlist = new ArrayList<>();
        // The album entry comes first and the camera entry second, matching the which == 0 test in
        // ShowBottomMenu.
        longlist.add("相册");
        longlist.add("相机");
        contract_on = getIntent().getStringExtra("contract_on");
        contentTvTitle.setText("上传资料");
        // Tints the refresh header with the primary color. Pulling down calls InitData, and
        // InitData ends the refresh itself through finishRefresh.
        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));
        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                InitData();
            }
        });
        // Asks for the camera permission up front. The answer arrives in
        // onRequestPermissionsResult with request code 3212.
        CheckPermission();
    }
/**
 * 绑定视图
 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
/**
 * 数据加载的公共方法抽离
 */
    public void InitData() {
        // The request body holds only the contract key, added to the map returned by NewMap.
        Map<String, String> params = NewMap();
        params.put("uniq_key", contract_on);
        HttpManager.postAsync("https://www.contract-host.example/crminterface/zput/get_ptn_img_by_uk.html?", params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                // Each path hides this dialog again: onError hides it directly, and onResponse
                // hides it after its try/catch, whichever branch ran.
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
                // Passing false makes the header show a failed refresh, ending after a 500 ms
                // delay.
                refreshLayoutDetal.finishRefresh(500, false);
            }

            @Override
            public void onResponse(String response) {
                Log.d("身份证银行卡初始化",response);
                try {
                    IdYhkBean bean = gson.fromJson(response,IdYhkBean.class);
                    if ("20011".equals(bean.code)) {
                        // Any value other than "1" unlocks uploading, including a missing is_lock.
                        islock="1".equals(bean.result.is_lock);
                          // The four blocks share one rule: a slot shows an image when either the
                          // old path or the new value is non-empty. When the matching *_exist flag
                          // is "0", the old relative path is appended to the server root.
                          // Otherwise, including a null flag, the new value is loaded as given.
                          // For example, p_l_id_card_front "a/b.jpg" with flag "0" loads the root
                          // plus "a/b.jpg" into ivSfzz.
                          if (!TextUtils.isEmpty(bean.result.p_l_id_card_front)||!TextUtils.isEmpty(bean.result.new_p_l_id_card_front)) {
                              if ("0".equals(bean.result.new_p_l_id_card_front_exist)){
                                  Glide.with(UploadIDcardActivity.this).load("https://www.contract-host.example/"+bean.result.p_l_id_card_front).into(ivSfzz);
                              }else {
                                  Glide.with(UploadIDcardActivity.this).load(bean.result.new_p_l_id_card_front).into(ivSfzz);
                              }
                              // Once the slot has an image, its overlay changes to a camera icon
                              // and its hint turns white, inviting a re-upload.
                              ivFinalSfzz.setImageResource(R.drawable.ic_idacrd_camera);
                              tvWarring.setText("点击重新上传身份证正面");
                              tvWarring.setTextColor(getResources().getColor(R.color.white));
                        }
                        // Same rule for the ID card back: it loads into ivSfzf, and its hint is
                        // tvWarring1.
                        if (!TextUtils.isEmpty(bean.result.p_l_id_card_back)||!TextUtils.isEmpty(bean.result.new_p_l_id_card_back)) {
                            if ("0".equals(bean.result.new_p_l_id_card_back_exist)){
                                Glide.with(UploadIDcardActivity.this).load("https://www.contract-host.example/"+bean.result.p_l_id_card_back).into(ivSfzf);
                            }else {
                                Glide.with(UploadIDcardActivity.this).load(bean.result.new_p_l_id_card_back).into(ivSfzf);
                            }
                            ivFinalSfzf.setImageResource(R.drawable.ic_idacrd_camera);
                            tvWarring1.setText("点击重新上传身份证反面");
                            tvWarring1.setTextColor(getResources().getColor(R.color.white));
                        }
                        // Same rule for the bank card front: it loads into ivYhkz, and its hint is
                        // tvWarring2.
                        if (!TextUtils.isEmpty(bean.result.p_l_bank_account_front)||!TextUtils.isEmpty(bean.result.new_p_l_bank_account_front)) {
                            if ("0".equals(bean.result.new_p_l_bank_account_front_exist)){
                                Glide.with(UploadIDcardActivity.this).load("https://www.contract-host.example/"+bean.result.p_l_bank_account_front).into(ivYhkz);
                            }else {
                                Glide.with(UploadIDcardActivity.this).load(bean.result.new_p_l_bank_account_front).into(ivYhkz);
                            }
                            ivFinalYhkz.setImageResource(R.drawable.ic_idacrd_camera);
                            tvWarring2.setText("点击重新上传银行卡正面");
                            tvWarring2.setTextColor(getResources().getColor(R.color.white));
                        }
                        // Same rule for the bank card back: it loads into ivYhkf, and its hint is
                        // tvWarring3.
                        if (!TextUtils.isEmpty(bean.result.p_l_bank_account_back)||!TextUtils.isEmpty(bean.result.new_p_l_bank_account_back)) {
                            if ("0".equals(bean.result.new_p_l_bank_account_back_exist)){
                                Glide.with(UploadIDcardActivity.this).load("https://www.contract-host.example/"+bean.result.p_l_bank_account_back).into(ivYhkf);
                            }else {
                                Glide.with(UploadIDcardActivity.this).load(bean.result.new_p_l_bank_account_back).into(ivYhkf);
                            }
                            ivFinalYhkf.setImageResource(R.drawable.ic_idacrd_camera);
                            tvWarring3.setText("点击重新上传银行卡反面");
                            tvWarring3.setTextColor(getResources().getColor(R.color.white));
                        }

                        // The refresh is marked successful before the optional FYpdf call, so the
                        // header closes whatever that call returns.
                        refreshLayoutDetal.finishRefresh(500,true);
                        // The nested ifs combine four either-or checks with AND. FYpdf runs only
                        // while unlocked and when every slot has an old or a new image. Each
                        // resume and each successful upload triggers a refresh, so FYpdf is
                        // requested again on every refresh while these conditions hold.
                        if (!islock){
                            if (!TextUtils.isEmpty(bean.result.new_p_l_id_card_front)||!TextUtils.isEmpty(bean.result.p_l_id_card_front))
                                if (!TextUtils.isEmpty(bean.result.new_p_l_id_card_back)||!TextUtils.isEmpty(bean.result.p_l_id_card_back))
                                    if (!TextUtils.isEmpty(bean.result.new_p_l_bank_account_front)||!TextUtils.isEmpty(bean.result.p_l_bank_account_front))
                                        if (!TextUtils.isEmpty(bean.result.new_p_l_bank_account_back)||!TextUtils.isEmpty(bean.result.p_l_bank_account_back))
                                        {
                                            FYpdf();
                                        }

                        }

                    } else if ("10059".equals(bean.errcode)) {
                        // errcode 10059 is passed to reflashToken instead of being shown as a
                        // message.
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                        refreshLayoutDetal.finishRefresh(500,false);
                    }
                } catch (Exception e) {
                    // Parse failures land here, as does a null result dereferenced above. The
                    // refresh is ended as failed.
                    showexception(e);
                    refreshLayoutDetal.finishRefresh(500,false);
                }
                // Runs after all three response branches and after the catch, closing the dialog
                // opened in onBefore.
                disProgressdialog();
            }
        });
    }
/**
 * 复印pdf合成
 */
    public void FYpdf() {
        // Sends only the contract key to a second endpoint. Unlike InitData it changes no views,
        // and it reports back only through toasts.
        Map<String, String> params = NewMap();
        params.put("uniq_key", contract_on);
        Log.d("测试", "FYpdf: "+ contract_on);
        HttpManager.postAsync("https://www.contract-host.example/crminterface/Interf/enclosure_pdf.html?", params, new HttpManager.ResultCallback<String>() {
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
                Log.d("复印pdf合成", response);
                try {
                    Commonbean bean = gson.fromJson(response, Commonbean.class);
                    // Same response convention as InitData: code "20011" shows msg, errcode
                    // "10059" goes to reflashToken, and anything else shows errmsg.
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
/**
 * 弹出打开相册相机弹窗
 */
    public void ShowBottomMenu(List<String> itemlist) {
        // islock is cleared only by a successful InitData response. A tap before the data loads,
        // or while the server reports the images locked, only shows this message.
        if (islock){
            showToast("证件已审核完毕,无需再次上传");
        }else {
            // The dialog is not cancelable, so the user has to pick an entry. which is the index
            // into itemlist.
            MaterialDialogUtils.showBasicListDialog(this, "请选择", itemlist)
                    .cancelable(false)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which == 0) {
                                CatchImg();
                            } else {
                                CatchPhoto();
                            }
                        }
                    }).show();
        }
    }
/**
 * 执行弹窗选取相册
 */
    // 相册查找操作
    private void CatchImg() {
        // Picks from the external images collection. The chosen URI comes back in onActivityResult
        // under PHOTO_TK.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        openAlbumIntent.setType("image/*");
        startActivityForResult(openAlbumIntent, PHOTO_TK);
    }
/**
 * 执行弹窗选取拍照
 */
    // 拍照获取图片
    private void CatchPhoto() {
        // 激活照相机
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24){
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            contentUri =FileProvider.getUriForFile(UploadIDcardActivity.this,"com.jx88.signature.fileProvider",new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        }else {
            // Below API 24, the camera gets a plain file URI for the same temp.jpg.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        }
        // The camera writes to temp.jpg. The PHOTO_PZ branch rebuilds the URI instead of reading
        // the result intent.
        startActivityForResult(openCameraIntent, PHOTO_PZ);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored for all three photo request codes. Only the settings return,
        // code 123, is handled whatever its result code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_TK://图片获得
                    Log.d("测试", "onActivityResult: PHOTO_TK");
                    {
                        // Cleared first so the upload list never holds more than the one file
                        // added below.
                        Mypicturefilelist.clear();
                        Uri newImguri = data.getData();
                        // Turns the picked URI into a filesystem path. A null path stops this
                        // branch before anything is uploaded.
                        String imgpath = getRealPathFromUri(this, newImguri);
                        if (imgpath == null) {
                            showToast("图片获取失败");
                            break;
                        }
                        file = new File(imgpath);
                        // When UtilsIsChinese reports Chinese characters in the path, the file is
                        // passed to CopyFile.copyfile with temp.jpg in external storage as the
                        // target, and that target is uploaded. A RuntimeException from the copy
                        // ends the branch without uploading.
                        if (UtilsIsChinese.isChinese(getRealPathFromUri(UploadIDcardActivity.this, data.getData()))) {
                            Log.d("测试", "有中文");
                            File filemy = new File(Environment.getExternalStorageDirectory()+"/temp.jpg");
                            try {
                                CopyFile.copyfile(file, filemy, true);
                            } catch (RuntimeException e) {
                                showToast("图片获取失败");
                                break;
                            }
                            Mypicturefilelist.add(filemy);
                        } else {
                            Mypicturefilelist.add(file);
                            Log.d("测试", "没有中文");
                        }
                        // PHOTOTAG was set by the image tapped before the picker opened, so the
                        // upload goes to that slot.
                        PostImg(PHOTOTAG);
                    }
                    break;
                case PHOTO_PZ://拍照
                    Log.d("测试", "onActivityResult: PHOTO_PZ");
                    // Sends the camera photo to the crop activity, using the same kind of URI that
                    // CatchPhoto gave the camera.
                    if (Build.VERSION.SDK_INT >= 24){
                        startPhotoZoom(contentUri);
                    }else {
                        File tempFile =
                                new File(Environment.getExternalStorageDirectory() +
                                    "/" + "temp.jpg");
                        startPhotoZoom(Uri.fromFile(tempFile));
                    }
                    break;
                case PHOTO_CLIP://裁剪
                    Log.d("测试", "onActivityResult: PHOTO_CLIP"+contentUri);
                {
                    try {
                        // Decodes the crop result from uritempFile. On API 24 and above, the crop
                        // was asked to write back into temp.jpg itself.
                        photo1 = BitmapFactory.decodeStream(getContentResolver()
                                .openInputStream(uritempFile));

                        String pathUrl = Environment.getExternalStorageDirectory().getPath();
                        String imageName = "Pic";

                        // Makes a Pic directory in external storage and names the file after the
                        // current time in milliseconds, for example 12345.png. Successive crops
                        // therefore get separate files.
                        file = new File(pathUrl + "/"  + imageName);
                        Log.e("file11111", file.getPath());

                        file.mkdirs();
                        long d = System.currentTimeMillis();// 我们通过当前的时间，给他的图片做了一个命名
                        //新建一个路径
                        file = new File(
                                file.toString() + "/" + d + ".png");// 在imageName这个目录下取名为“d”的文件
                        Log.e("fileNew", file.getPath());

                        FileOutputStream outputFileStream = new FileOutputStream(file.getPath());

                        // Writes JPEG data at quality 100 into the .png-named file. The file is
                        // queued and uploaded only when compress returns true.
                        boolean compressed = photo1.compress(Bitmap.CompressFormat.JPEG, 100, outputFileStream);
                        outputFileStream.flush();
                        outputFileStream.close();
                        if (compressed) {
                            Mypicturefilelist.clear();
                            Mypicturefilelist.add(file);
                            PostImg(PHOTOTAG);
                        } else {
                            showToast("压缩失败");
                        }

                    } catch (Exception e) {
                        // Catches failures to open the stream, decode the image or write the file.
                        // A null bitmap from decodeStream makes the compress call throw, which
                        // also ends up here.
                        Log.d("测试", "Exception11: " + e.toString());
                        e.printStackTrace();
                        showToast("图片保存失败");
                    }
                }
                break;
                }
        } else if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(UploadIDcardActivity.this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    goToAppSetting();
                } else {
                    startActivity(new Intent(UploadIDcardActivity.this, LoginActivity.class));
                    finish();
                    Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
/**
 * 系统拍照隐式intent获取图片保存到sd卡功能
 * @param uri
 */
    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for aspect extras 3 and 2 and an output size of 600 by 450. The
        // result goes to uritempFile instead of coming back in the intent.
        Log.e("uri=====", "" + uri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 450);
        intent.putExtra("circleCrop", "flase");
        // On API 24 and above, the crop app gets read and write grants on the camera's content
        // URI. The URI is also attached as ClipData so those grants cover it. Below 24, the crop
        // output goes to small.jpg.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("output", uri));
            uritempFile = uri;
        } else {
            uritempFile = Uri.parse("file:///"  + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        }
        // 裁剪结果写入Uri，不通过return-data返回
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        // return-data false keeps the bitmap out of the result intent; the PHOTO_CLIP branch reads
        // the file instead.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, PHOTO_CLIP);
    }

    /*
     *获取文件资源并替换请求参数
     */
    public void PostImg(String uploadType) {
        // Sends the contract key and PHOTOTAG as img_up_type, fixed values for use_new_path_mode
        // and img_type, and the single queued file under "file". tag(this) attaches the request to
        // this activity, so OkGo can cancel it by that tag.
        Log.d("测试", "PostImg: "+ contract_on+"cus_info_id"+uploadType);
        OkGo.post("https://www.contract-host.example//crminterface/zput/ptn_img_upload").isMultipart(false)
                .params("uniq_key", contract_on)
                .params("img_up_type", uploadType)
                .params("use_new_path_mode","1")
                .params("img_type", "0")
                .tag(this)
                .addFileParams("file", Mypicturefilelist)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("测试", "onError: "+e.toString());
                        showToast("网络异常");
                        disProgressdialog();
                    }

                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        Log.d("上传证件", response);
                        try {
                            DrawSignBean bean = gson.fromJson(response, DrawSignBean.class);
                            if ("20011".equals(bean.code)) {
                                showToast(bean.msg);
                                // On success, autoRefresh runs InitData again. The slot then shows
                                // the server's copy, and FYpdf can run once all four images exist.
                                refreshLayoutDetal.autoRefresh();
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                    }
                });
    }
/**
 * 每次回到界面时刷新数据
 */
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the images after returning from the gallery, camera,
        // crop or settings screens.
        refreshLayoutDetal.autoRefresh();
    }
/**
 * view的点击事件
 */
    private String PHOTOTAG;
    /**
     * Each image tap stores its slot in PHOTOTAG before the source menu opens: "1" for ivSfzz, "2"
     * for ivSfzf, "3" for ivYhkz and "4" for ivYhkf. These match the ID card front, ID card back,
     * bank card front and bank card back slots that InitData fills. The value survives the picker
     * round trip and is sent as img_up_type.
     */
    @OnClick({R.id.iv_sfzz, R.id.iv_sfzf, R.id.iv_yhkz, R.id.iv_yhkf,R.id.imgExit})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.iv_sfzz:
                PHOTOTAG="1";
                ShowBottomMenu(longlist);
                break;
            case R.id.iv_sfzf:
                PHOTOTAG="2";
                ShowBottomMenu(longlist);
                break;
            case R.id.iv_yhkz:
                PHOTOTAG="3";
                ShowBottomMenu(longlist);
                break;
            case R.id.iv_yhkf:
                PHOTOTAG="4";
                ShowBottomMenu(longlist);
                break;
            case R.id.imgExit:
                finish();
                break;

        }
    }
/**
 *   相机 权限判断执行
 * @param requestCode
 * @param permissions
 * @param grantResults
 */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only code 3212 from CheckPermission. An empty grantResults, which a cancelled
        // request gives, is ignored.
        if (requestCode == 3212 && grantResults.length > 0){
            // Both denial branches open the app settings page. They differ only in the extra toast
            // shown when the system would still display a rationale.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 已禁用权限，并且不再提示
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    goToAppSetting();
                } else {
                    //  未禁用权限
                    goToAppSetting();
                    Toast.makeText(this, "请手动允许拍照权限", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast toast = Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                //已经获得权限
                toast.show();
            }
        }
    }
/**
 * 检查权限
 */
    private void CheckPermission() {
        //判断当前权限
        if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_DENIED) {
            // Requests the permission only when it is denied, so a granted permission never
            // reaches onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 3212);
        }
    }
/**
 * 跳转系统设置页面
 */
    private void goToAppSetting() {
        // Opens this app's details page in system settings through a package: URI. The return is
        // handled as code 123 in onActivityResult.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }
    /**
     * Picks the resolver by API level, because from 19 the picker may return document URIs that
     * need a document-id lookup. Returns null when no path is found.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        if (Build.VERSION.SDK_INT >= 19) {
            return UploadIDcardActivity.getRealPathFromUriAboveApi19(context, contentUri);
        } else {
            return UploadIDcardActivity.getRealPathFromUriBelowAPI19(context, contentUri);
        }
    }

    @SuppressLint("NewApi")
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;
        // A media document id looks like "image:42". The part after the colon is looked up as a
        // row id in the external images table. A downloads document id must be numeric, since
        // Long.valueOf throws otherwise, and it is appended to the public downloads URI. Other
        // document authorities leave filePath null. Plain content URIs are queried directly, and
        // file URIs return their own path.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];

                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection,  selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),  Long.valueOf(documentId));
                filePath = getDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Queries only the _data column and returns its value from the first row. It returns null when
     * the cursor is null or empty, or when the query throws. A non-null cursor is closed in
     * finally.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return null;
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is MediaProvider
     */
    private static boolean isMediaDocument(Uri uri) {
        // True only for URIs from the media documents provider authority.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is DownloadsProvider
     */
    private static boolean isDownloadsDocument(Uri uri) {
        // True only for URIs from the downloads documents provider authority.
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Queries the URI's _data column directly, with no document-id handling.
     */
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }
}
