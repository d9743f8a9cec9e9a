/*
 * Lets a salesperson add, preview or edit one customer record: identity, ID-card and bank-card
 * photos, address, personal details and hobby tags. initListener reads the launch intent and picks
 * a mode. In add mode InitListData loads only the option lists and hobby tree from the server; in
 * preview and edit modes InitData loads the stored customer and fills every form field. Camera
 * results return through onActivityResult, either to OCR that fills text fields or to UploadImage,
 * whose returned image references are kept in fields until PostImg submits the form. The enabled
 * state of the views in editableViews, the title texts and isEditing together record whether the
 * screen is previewing or editing.
 */
package com.jx88.signature.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.bean.AddCusCBean;
import com.jx88.signature.bean.BankBean;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.InistListBean;
import com.jx88.signature.bean.UpImageBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.text.FileUtil;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.utils.ScreenUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.squareup.okhttp.Request;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Extends BaseActivity, from which it takes gson, NewMap, showToast, showexception and the
 * progress-dialog helpers; initView and initListener are the overrides that set up the layout and
 * the mode.
 */
public class AddCustomerCActivity extends BaseActivity {

    /**
     * Request code for the scan flow: its result goes to OCR recognition, which fills text fields
     * and uploads nothing.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Request codes 103 to 106 mark the four photo slots; onActivityResult maps them to upload
     * slots 1 to 4 in that order.
     */
    private static final int SAVE_IDCARD_FRONT = 103;
    private static final int SAVE_IDCARD_BACK = 104;
    private static final int SAVE_YHK_FRONT = 105;
    private static final int SAVE_YHK_BACK = 106;
    /**
     * Customer key sent with the detail load and with submit; initListener replaces it with the
     * scr_no intent extra, which is null when that extra is absent.
     */
    private String rlssp_id = "";
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.et_kh_name)
    EditText etKhName;
    @BindView(R.id.tv_addcus_tel)
    TextView tvAddcusTel;
    @BindView(R.id.et_addcus_tel)
    EditText etAddcusTel;
    @BindView(R.id.iv_addcus_scan)
    ImageView ivAddcusScan;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_addcus_id)
    TextView tvAddcusId;
    @BindView(R.id.et_addcus_idcard)
    EditText etAddcusIdcard;
    @BindView(R.id.et_addcusb_address)
    EditText etAddcusbAddress;
    @BindView(R.id.iv_sfzz)
    ImageView ivSfzz;
    @BindView(R.id.iv_final_sfzf)
    ImageView ivFinalSfzf;
    @BindView(R.id.iv_sfzf)
    ImageView ivSfzf;
    @BindView(R.id.iv_final_sfzz)
    ImageView ivFinalSfzz;
    @BindView(R.id.et_addcus_bankname)
    EditText etAddcusBankname;
    @BindView(R.id.et_addcus_banknum)
    EditText etAddcusBanknum;
    @BindView(R.id.et_addcus_bankadress)
    EditText etAddcusBankadress;
    @BindView(R.id.iv_yhkz)
    ImageView ivYhkz;
    @BindView(R.id.iv_yhkf)
    ImageView ivYhkf;
    @BindView(R.id.iv_addbank_scan)
    ImageView ivAddbankScan;
    @BindView(R.id.tv_selectdiqu)
    TextView tvSelectdiqu;
    @BindView(R.id.tv_detail_diqu)
    EditText tvDetailDiqu;
    @BindView(R.id.et_kh_sex)
    TextView etKhSex;
    @BindView(R.id.et_kh_birth)
    TextView etKhBirth;
    @BindView(R.id.et_kh_age)
    EditText etKhAge;
    @BindView(R.id.et_kh_weixin)
    EditText etKhWeixin;
    @BindView(R.id.et_kh_qq)
    EditText etKhQq;
    @BindView(R.id.et_kh_emil)
    EditText etKhEmil;
    @BindView(R.id.et_kh_stydy)
    TextView etKhStydy;
    @BindView(R.id.et_kh_techang)
    EditText etKhTechang;
    @BindView(R.id.rl_selecthobby)
    RelativeLayout rlSelecthobby;
    @BindView(R.id.tv_kh_hobby)
    TextView tvKhHobby;
    @BindView(R.id.tabLayout_man)
    TagFlowLayout tabLayoutMan;
    @BindView(R.id.tv_kh_reset)
    TextView tvKhReset;
    @BindView(R.id.tv_kh_sure)
    TextView tvKhSure;
    @BindView(R.id.mydrawerLayout)
    DrawerLayout mydrawerLayout;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_btnnext)
    LinearLayout llBtnnext;
    /**
     * Every view whose enabled state follows the preview/edit switch; filled once in initListener,
     * then walked by the mode switches and after a successful submit.
     */
    List<View> editableViews = new ArrayList<>();
    /**
     * Bank entries for submit; the submit click clears it and adds exactly one BankBean built from
     * the bank fields, then PostImg sends it as JSON.
     */
    private List<BankBean> customer_info;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.tv_warring)
    TextView tvWarring;
    @BindView(R.id.tv_warring1)
    TextView tvWarring1;
    @BindView(R.id.et_kh_zjlx)
    TextView etKhZjlx;
    @BindView(R.id.view_line)
    View viewLine;
    /*图片质量压缩相关变量*/
    private int curPicWidth;
    /**
     * Width and height from the last obtainPicSize call; getCompressBitmap copies the bitmap at
     * this size, so both must describe the file it decodes.
     */
    private int curPicHeight;
    /**
     * Taken from the intent and sent only with the detail request in InitData; submit reads the
     * name and phone from the edit fields instead.
     */
    private String cus_telephone;
    private String cus_name;
    /**
     * Server-side references for the four photos, set from the detail response or from a
     * successful UploadImage and sent on submit. They start as empty strings, so a photo that
     * never uploaded is submitted empty.
     */
    private String bank_front = "";
    private String bank_back = "";
    private String idcard_back = "";
    private String idcard_front = "";
    TagAdapter tagAdapter;
    /**
     * Array snapshot of liststrall that the tag adapter shows; selection positions from the tag
     * layout index into it, heading entries included.
     */
    Object[] strAll;
    /**
     * Flat list of hobby labels: each category name followed by its children's names, in server
     * order.
     */
    List<String> liststrall = new ArrayList<>();
    /**
     * Names of the selected non-heading tags, rebuilt on each selection change and shown in the
     * hobby field when the drawer is confirmed.
     */
    List<String> hadselect = new ArrayList<>();
    /**
     * Selected positions plus one, which is the form hobbies are submitted in; being a set, each
     * position appears at most once.
     */
    Set<Integer> liststr=new HashSet<>();
    /**
     * Comma-joined hobby ids sent with submit; starts as the server value in InitData and is reset
     * to empty on every selection change.
     */
    String hobbyIds = "";
    /**
     * Index, as a string, into educationOptions; set from the server record or from the position
     * picked in the education dialog.
     */
    String education;
    List<String> educationOptions = new ArrayList<>();
    List<String> idcardTypeOptions = new ArrayList<>();
    /**
     * Index, as a string, into idcardTypeOptions, sent as idcard_type; defaults to "0", the first
     * option.
     */
    private String submit_idtyle = "0";

    /**
     * Writes the image at url1 out again as a JPEG at quality 100 and returns the new file's
     * absolute path, or "" when the path is empty, the file is absent or writing fails. With type
     * true it overwrites url1; otherwise it writes beside it, replacing the extension with pictype
     * plus _dis.jpg, so /a/pic.jpg with list1 becomes /a/piclist1_dis.jpg. Callers hand the result
     * to UploadImage, whose zero-length check turns an empty path into a toast.
     */
    private String createCompressPic(String pictype, String url1, boolean type) {

        if(TextUtils.isEmpty(url1))
            return "";
        //获得图片尺寸
        //判断源文件是否存在
        if(!obtainPicSize(url1))
            return "";
        //手动压缩图片
        Bitmap bitmap = getCompressBitmap(url1);
        String filePath = null;
        if(type) {/*同一文件*/
            filePath = url1;
        } else {/*另外存储*/
            filePath = url1.substring(0, url1.lastIndexOf(".")) + pictype + "_dis.jpg";
        }
        File file = new File(filePath);
        // Removes any copy left by an earlier capture so the stream starts a fresh file.
        if(file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // If decoding gave null, this call throws inside the try, and the catch makes the
            // method return an empty path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch(Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs on success and failure alike; a close error is only logged, so a written file's
            // path is still returned.
            if(out != null) {
                try {
                    out.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Starts the OCR camera's native quality control with the SDK license. Only failures are
     * reported: three known error codes map to fixed messages and any other code is shown as its
     * number.
     */
    private void initLicense() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch(errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case CameraView.NATIVE_AUTH_FAIL:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case CameraView.NATIVE_INIT_FAIL:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        final String finalMsg = msg;
                        // The toast is posted to the main thread, so it shows whichever thread
                        // delivers the error callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AddCustomerCActivity.this, "本地质量控制初始化错误，错误原因： " + finalMsg, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });

                    }
                });
    }
    /**
     * Reads only the image header to fill curPicWidth and curPicHeight without loading pixels. It
     * returns false, with a toast, only when the file is absent; an exception while reading is
     * logged and the method still returns true.
     */
    private boolean obtainPicSize(String url1) {
        try {
            File imgFile = new File(url1);
            if(imgFile.exists()) {
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // With this flag decodeFile allocates no bitmap and only fills outWidth and
                // outHeight.
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(url1, bitmapOptions);
                curPicWidth = bitmapOptions.outWidth;
                curPicHeight = bitmapOptions.outHeight;
            } else {
                Toast.makeText(this, "读取文件不存在", Toast.LENGTH_LONG).show();
                return false;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 银行卡识别
     *
     * @param filePath 银行卡图片路径
     */
    private void recCreditCard(String filePath) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if(result != null) {
                    String type = "";
                    // Maps the recognized type to a label for the log line; any type other than
                    // credit or debit gets the unrecognized label.
                    if(result.getBankCardType() == BankCardResult.BankCardType.Credit) {
                        type = "信用卡";
                    } else if(result.getBankCardType() == BankCardResult.BankCardType.Debit) {
                        type = "借记卡";
                    } else {
                        type = "不能识别";
                    }
                    String str = "银行卡号: " + (TextUtils.isEmpty(result.getBankCardNumber()) ? "" : result.getBankCardNumber())
                            + "\n" + "银行名称: " + (TextUtils.isEmpty(result.getBankName()) ? "" : result.getBankName())
                            + "\n银行类型: " + type;

                    Log.d("测试", str);
                    etAddcusBanknum.setText(TextUtils.isEmpty(result.getBankCardNumber()) ? "" : result.getBankCardNumber());
                    etAddcusBankname.setText(TextUtils.isEmpty(result.getBankName()) ? "" : result.getBankName());
                }
            }

            @Override
            public void onError(OCRError error) {
                // A failure only toasts and logs; the form keeps its current text.
                Toast.makeText(AddCustomerCActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT).show();
                Log.d("MainActivity", "onError: " + error.getMessage());
            }
        });
    }

    /**
     * 身份证识别
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(40);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if(result != null) {
                    String sname = "";
                    String ssex = "";
                    String smz = "";
                    String sidnumber = "";
                    String saddress = "";
                    if(result.getName() != null)
                        sname = result.getName().toString();
                    if(result.getGender() != null)
                        ssex = result.getGender().toString();
                    if(result.getEthnic() != null)
                        smz = result.getEthnic().toString();
                    if(result.getIdNumber() != null)
                        sidnumber = result.getIdNumber().toString();
                    if(result.getAddress() != null)
                        saddress = result.getAddress().toString();
                    String str = "姓名: " + sname + "\n性别: " + ssex
                            + "\n民族: " + smz + "\n身份证号码: " + sidnumber
                            + "\n住址: " + saddress + "\n";

                    Log.d("测试", str);
                    etAddcusIdcard.setText(sidnumber);
                    etAddcusbAddress.setText(saddress);
                }
            }

            @Override
            public void onError(OCRError error) {
                Toast.makeText(AddCustomerCActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT).show();
                Log.d("MainActivity", "onError: " + error.getMessage());
            }
        });
    }

    /**
     * 选择地址
     */
    private void selectAddress() {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .textColor(getResources().getColor(R.color.colorPrimary))
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("湖南省")
                .city("长沙市")
                .district("开福区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];
                String sp = province.trim() + "," + city.trim() + "," + district.trim();

                province = province.trim().toString();
                city = city.trim().toString();
                district = district.trim().toString();
                tvSelectdiqu.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }

        });


    }

    /**
     * 初始化数据，获取客户资料
     */
    public void InitData() {
        Map<String, String> stringStringMap = NewMap();
        stringStringMap.put("rlssp_id", rlssp_id);
        // The salesperson number comes from preferences and is "" when none is stored.
        stringStringMap.put("saleman", PreferenceUtil.getString("saleman_no", ""));
        stringStringMap.put("cus_telephone", cus_telephone);
        stringStringMap.put("cus_name", cus_name);
        Log.d("测试", "Submit: " + stringStringMap.toString());
        HttpManager.postAsync("https://crm.example//crminterface/contractv2/my_client_detail.html?", stringStringMap, new HttpManager.ResultCallback<String>() {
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
                Log.d("查看客户信息初始化", response);

                try {
                    // Any exception from parsing or from the field mapping below goes to
                    // showexception and skips the rest of the fill.
                    AddCusCBean addCusCBean = gson.fromJson(response, AddCusCBean.class);
                    if("20000".equals(addCusCBean.code)) {
                        hobbyIds = addCusCBean.result.hobby;
                        submit_idtyle = addCusCBean.result.idcard_type;
                        idcard_back = addCusCBean.result.idcard_back;
                        idcard_front = addCusCBean.result.idcard_front;
                        education = addCusCBean.result.education;
                        idcardTypeOptions=addCusCBean.result.idcard_types;
                        // Only the last bank entry is used: with three entries, index 2 supplies
                        // the image references here and the text fields further down.
                        if(addCusCBean.result.bank != null && !addCusCBean.result.bank.isEmpty()) {
                            bank_front = addCusCBean.result.bank.get(addCusCBean.result.bank.size() - 1).bank_front;
                            bank_back = addCusCBean.result.bank.get(addCusCBean.result.bank.size() - 1).bank_back;
                        }
                        educationOptions = addCusCBean.result.educations;
                        /*数据赋值操作*/
                        /*标签初始化*/
                        for(int i = 0; i < addCusCBean.result.hobbys.size(); i++) {
                            liststrall.add(addCusCBean.result.hobbys.get(i).hobby_name);
                            for(int y = 0; y < addCusCBean.result.hobbys.get(i).son.size(); y++) {
                                liststrall.add(addCusCBean.result.hobbys.get(i).son.get(y).hobby_name);
                            }

                        }
                        // The adapter keeps this array, and the selection listener indexes the
                        // same array with the positions it receives.
                        strAll = liststrall.toArray();
                        assert strAll != null;
                        tagAdapter = new TagAdapter<Object>(strAll) {

                            @Override
                            public View getView(FlowLayout parent, int position, Object s) {
                                // Labels containing 类 are drawn as full-screen-width headings;
                                // every other label is a plain tag. A child label containing 类
                                // would likewise be drawn and treated as a heading.
                                if(String.valueOf(s).contains("类")) {
                                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_activity_label_title, null);
                                    ImageView adapter_iv_ = view.findViewById(R.id.adapter_iv);
                                    TextView adater_title = view.findViewById(R.id.adater_title);
                                    adapter_iv_.setImageResource(R.drawable.circle);
                                    adater_title.setText(String.valueOf(s));
                                    LinearLayout.LayoutParams params_ = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    params_.width = ScreenUtils.getScreenWidth(AddCustomerCActivity.this);
                                    view.setLayoutParams(params_);
                                    return view;
                                } else {
                                    TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_view_textview, tabLayoutMan, false);
                                    tv.setText(String.valueOf(s));
                                    return tv;
                                }
                            }
                        };
                        tabLayoutMan.setAdapter(tagAdapter);
                        // Rebuilds the selection state from scratch on every change: headings are
                        // skipped, names go to hadselect and position plus one to liststr.
                        // Selecting positions 1 and 4 where position 0 is a heading yields ids 2
                        // and 5.
                        tabLayoutMan.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                hadselect.clear();
                                liststr.clear();
                                hobbyIds = "";
                                for(Integer pos : selectPosSet) {
                                    if(!String.valueOf(strAll[pos]).contains("类")) {
                                        hadselect.add(String.valueOf(strAll[pos]));
                                        liststr.add(pos + 1);
                                    }
                                }
                            }
                        });
                        etKhName.setText(addCusCBean.result.cus_name);
                        etAddcusTel.setText(addCusCBean.result.cus_telephone);
                        // idcard_type is an index into idcard_types, so "1" shows the second
                        // option. A non-numeric or out-of-range value throws here and the catch
                        // stops the fill.
                        etKhZjlx.setText(addCusCBean.result.idcard_types.get(Integer.parseInt(submit_idtyle)));
                        etAddcusIdcard.setText(addCusCBean.result.cus_idcard);
                        /*身份证地址*/
                        etAddcusbAddress.setText(addCusCBean.result.idcard_address);
                        // Glide shows the stored images; their references were already kept in
                        // idcard_front and idcard_back, so unchanged photos are resubmitted as
                        // they are.
                        Glide.with(AddCustomerCActivity.this).load(addCusCBean.result.idcard_front).into(ivSfzz);
                        Glide.with(AddCustomerCActivity.this).load(addCusCBean.result.idcard_back).into(ivSfzf);
                        /*银行卡信息*/
                        if(addCusCBean.result.bank != null && !addCusCBean.result.bank.isEmpty()) {
                            etAddcusBankname.setText(addCusCBean.result.bank.get(addCusCBean.result.bank.size() - 1).bank_title);
                            etAddcusBanknum.setText(addCusCBean.result.bank.get(addCusCBean.result.bank.size() - 1).bank_no);
                            etAddcusBankadress.setText(addCusCBean.result.bank.get(addCusCBean.result.bank.size() - 1).bank_name);
                            Glide.with(AddCustomerCActivity.this).load(addCusCBean.result.bank.get(addCusCBean.result.bank.size() - 1).bank_front).into(ivYhkz);
                            Glide.with(AddCustomerCActivity.this).load(addCusCBean.result.bank.get(addCusCBean.result.bank.size() - 1).bank_back).into(ivYhkf);
                        }
                        /*用户默认地址*/
                        tvSelectdiqu.setText(addCusCBean.result.cus_area);
                        tvDetailDiqu.setText(addCusCBean.result.cus_address);
                        /*客户详细信息*/
                        etKhSex.setText(addCusCBean.result.sex.equals("1") ? "男" : "女");

                        etKhBirth.setText(addCusCBean.result.birthday);
                        etKhAge.setText(addCusCBean.result.age);
                        etKhWeixin.setText(addCusCBean.result.wechat);
                        etKhQq.setText(addCusCBean.result.qq);
                        etKhEmil.setText(addCusCBean.result.email);
                        // education is likewise an index into the educations list, with the same
                        // throw-and-stop behaviour on a bad value.
                        etKhStydy.setText(addCusCBean.result.educations.get(Integer.parseInt(addCusCBean.result.education)));
                        etKhTechang.setText(addCusCBean.result.speciality);
                        /*初始化兴趣爱好*/
                        StringBuilder stringBuilder = new StringBuilder();
                        for(int i = 0; i < addCusCBean.result.hobbys.size(); i++) {
                            for(int y = 0; y < addCusCBean.result.hobbys.get(i).son.size(); y++) {
                                // A child hobby counts as chosen when its ho_id appears in the
                                // comma-separated hobby string: with hobby "3,7", the children
                                // whose ho_id is 3 or 7 add their names. Category names themselves
                                // are never matched.
                                if(Arrays.asList(addCusCBean.result.hobby.split(",")).contains(addCusCBean.result.hobbys.get(i).son.get(y).ho_id)) {
                                    stringBuilder.append(addCusCBean.result.hobbys.get(i).son.get(y).hobby_name + ",");
                                }
                            }
                        }
                        // Drops the trailing comma; when nothing matched, the hobby text keeps its
                        // previous value.
                        if(stringBuilder.length() > 0) {
                            tvKhHobby.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
                        }
                    } else {
                        showToast(addCusCBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Reached after both success and a caught failure, so the dialog closes once any
                // response arrives.
                disProgressdialog();
            }
        });

    }

    /**
     * 客户添加时的初始化信息
     */
    public void InitListData() {
        HttpManager.postAsync("https://crm.example//crminterface/contractv2/my_customer_add.html?", NewMap(), new HttpManager.ResultCallback<String>() {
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
                Log.d("添加客户初始化", response);

                try {
                    InistListBean bean = gson.fromJson(response, InistListBean.class);

                    if("20000".equals(bean.code)) {
                        /*列表赋值*/
                        educationOptions.clear();
                        educationOptions = bean.result.educations;
                        idcardTypeOptions.clear();
                        idcardTypeOptions=bean.result.idcard_types;
                        /*标签初始化*/
                        for(int i = 0; i < bean.result.hobbys.size(); i++) {
                            liststrall.add(bean.result.hobbys.get(i).hobby_name);
                            for(int y = 0; y < bean.result.hobbys.get(i).son.size(); y++) {
                                liststrall.add(bean.result.hobbys.get(i).son.get(y).hobby_name);
                            }

                        }
                        // As in InitData, the selection listener indexes this exact array, so it
                        // must be rebuilt together with the adapter.
                        strAll = liststrall.toArray();
                        assert strAll != null;
                        tagAdapter = new TagAdapter<Object>(strAll) {

                            @Override
                            public View getView(FlowLayout parent, int position, Object s) {

                                if(String.valueOf(s).contains("类")) {
                                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_activity_label_title, null);
                                    ImageView adapter_iv_ = view.findViewById(R.id.adapter_iv);
                                    TextView adater_title = view.findViewById(R.id.adater_title);
                                    adapter_iv_.setImageResource(R.drawable.circle);
                                    adater_title.setText(String.valueOf(s));
                                    LinearLayout.LayoutParams params_ = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    params_.width = ScreenUtils.getScreenWidth(AddCustomerCActivity.this);
                                    view.setLayoutParams(params_);
                                    return view;
                                } else {
                                    TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_view_textview, tabLayoutMan, false);
                                    tv.setText(String.valueOf(s));
                                    return tv;
                                }
                            }
                        };
                        tabLayoutMan.setAdapter(tagAdapter);
                        // Same selection rule as in InitData: headings skipped, names kept for
                        // display and position plus one kept as the hobby id.
                        tabLayoutMan.setOnSelectListener(selectPosSet -> {
                            hadselect.clear();
                            liststr.clear();
                            hobbyIds = "";
                            for(Integer pos : selectPosSet) {
                                if(!String.valueOf(strAll[pos]).contains("类")) {
                                    hadselect.add(String.valueOf(strAll[pos]));
                                    liststr.add(pos + 1);
                                }
                            }
                        });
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
     * 提交客户信息
     */
    public void PostImg(List<BankBean> bankBeans, String hoboiesId) {
        Log.d("测试", "提交客户参数: " + gson.toJson(bankBeans) + "身份证正面" + idcard_front + "反面" + idcard_back);
        OkGo.<String>post("https://crm.example/crminterface/contractv2/my_customer_upload")
                .isMultipart(false)
                .params("saleman_no", PreferenceUtil.getString("saleman_no", ""))
                .params("cus_name", etKhName.getText().toString().trim())
                .params("cus_telephone", etAddcusTel.getText().toString().trim())
                .params("idcard_type", submit_idtyle)
                .params("cus_idcard", etAddcusIdcard.getText().toString())
                .params("cus_address", etAddcusbAddress.getText().toString())
                .params("idcard_front", idcard_front)
                .params("idcard_back", idcard_back)
                .params("idcard_address", etAddcusbAddress.getText().toString().trim())
                .params("rlssp_id", rlssp_id)
                .params("bank_info", gson.toJson(bankBeans))
                .params("cus_area", tvSelectdiqu.getText().toString().trim())
                .params("cus_address", tvDetailDiqu.getText().toString().trim())
                .params("hobby", hoboiesId)
                .params("birthday", etKhBirth.getText().toString())
                .params("age", etKhAge.getText().toString().trim())
                .params("wechat", etKhWeixin.getText().toString().trim())
                .params("sex", etKhSex.getText().toString().equals("男") ? "1" : "2")
                .params("qq", etKhQq.getText().toString().trim())
                .params("email", etKhEmil.getText().toString().trim())
                .params("education", education)
                .params("speciality", etKhTechang.getText().toString().trim())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onSuccess(String adapterBean, Call call, Response response) {
                        Log.d("ok提交客户信息", adapterBean);
                        try {
                            Commonbean commonbean = gson.fromJson(adapterBean, Commonbean.class);
                            if("20000".equals(commonbean.code)) {
                                showToast(commonbean.msg);
                                /*更改样式*/
                                for(int y = 0; y < editableViews.size(); y++) {
                                    editableViews.get(y).setEnabled(false);
                                }
                                llBtnnext.setVisibility(View.GONE);
                                // With the title button back to 编辑 and isEditing false, the next
                                // tap on it enables editing again.
                                contentTitleNext.setText("编辑");
                                isEditing = false;
                                contentTvTitle.setText("信息预览");
                                contentTitleNext.setVisibility(View.VISIBLE);
                            } else {
                                showToast(commonbean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("测试", "onError: " + e.toString());
                        showToast("网络异常");
                        disProgressdialog();
                    }

                });
    }

    /**
     * 图片上传
     */
    public void UploadImage(int postPic, File upImage) {
        if(upImage.length() == 0) {
            showToast("读取文件不存在");
            return;
        }
        OkGo.<String>post("https://crm.example/crminterface/contractv2/upload_img")
                .isMultipart(false)
                .tag(this)
                .params("upload_img", upImage)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onSuccess(String adapterBean, Call call, Response response) {
                        Log.d("ok提交图片", adapterBean);
                        try {
                            UpImageBean upImageBean = gson.fromJson(adapterBean, UpImageBean.class);
                            if("20000".equals(upImageBean.code)) {
                                // The toast shows the returned reference itself, which is also
                                // logged.
                                showToast(upImageBean.result);
                                Log.d("测试", "onSuccess: " + upImageBean.result);
                                // The slot number is captured by the callback, so uploads in
                                // flight at the same time each write their own field, in whatever
                                // order they finish.
                                switch (postPic) {
                                    case 1:
                                        idcard_front = upImageBean.result;
                                        break;
                                    case 2:
                                        idcard_back = upImageBean.result;
                                        break;
                                    case 3:
                                        bank_front = upImageBean.result;
                                        break;
                                    case 4:
                                        bank_back = upImageBean.result;
                                        break;
                                }

                            } else {
                                showToast(upImageBean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("测试", "onError: " + e.toString());
                        showToast("网络异常");
                        disProgressdialog();
                    }

                });
    }

    /**
     * 质量压缩图片
     */
    public Bitmap getCompressBitmap(String url1) {

        Bitmap bitmap = BitmapFactory.decodeFile(url1);
        if(bitmap != null)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, curPicWidth, curPicHeight);
        return bitmap;
    }

    @Override
    public void initListener() {
        editableViews.add(etKhName);
        editableViews.add(etAddcusTel);
        editableViews.add(etAddcusIdcard);
        editableViews.add(etKhZjlx);
        editableViews.add(etAddcusbAddress);
        editableViews.add(ivSfzz);
        editableViews.add(ivSfzf);
        editableViews.add(etAddcusBankname);
        editableViews.add(etAddcusBanknum);
        editableViews.add(etAddcusBankadress);
        editableViews.add(ivYhkz);
        editableViews.add(ivYhkf);
        editableViews.add(ivAddcusScan);
        editableViews.add(ivAddbankScan);
        editableViews.add(tvSelectdiqu);
        editableViews.add(tvDetailDiqu);
        editableViews.add(etKhSex);
        editableViews.add(etKhBirth);
        editableViews.add(etKhAge);
        editableViews.add(etKhWeixin);
        editableViews.add(etKhQq);
        editableViews.add(etKhEmil);
        editableViews.add(etKhStydy);
        editableViews.add(etKhTechang);
        // Only views added here follow the preview/edit switch, so a new form control must be
        // added to stay in step.
        editableViews.add(rlSelecthobby);
        /*获取rlssp_id*/
        rlssp_id = getIntent().getStringExtra("scr_no");
        cus_telephone = getIntent().getStringExtra("cus_telephone");
        cus_name = getIntent().getStringExtra("cus_name");
        String tag = getIntent().getStringExtra("EDITTAG");
        /*默认添加展现*/
        contentTitleNext.setText("编辑");

        // In edit mode isEditing stays false although every view is enabled; the title button is
        // hidden, so its toggle cannot be reached in this mode.
        if("100".equals(tag)) {//编辑内容
            contentTvTitle.setText("信息编辑");
            contentTitleNext.setVisibility(View.GONE);
            for(int i = 0; i < editableViews.size(); i++) {
                editableViews.get(i).setEnabled(true);
            }
            llBtnnext.setVisibility(View.VISIBLE);
        } else if("200".equals(tag)) {//预览
            for(int i = 0; i < editableViews.size(); i++) {
                editableViews.get(i).setEnabled(false);
            }
            contentTvTitle.setText("信息预览");
            contentTitleNext.setVisibility(View.VISIBLE);
            llBtnnext.setVisibility(View.GONE);
        } else {//添加数据
            InitListData();
            contentTvTitle.setText("添加客户");
            contentTitleNext.setVisibility(View.GONE);
            for(int i = 0; i < editableViews.size(); i++) {
                editableViews.get(i).setEnabled(true);
            }
            contentTitleNext.setVisibility(View.GONE);
            llBtnnext.setVisibility(View.VISIBLE);
            // Returns before InitData, since a new customer has no record to load.
            return;
        }
        InitData();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_addcustomersb);
        customer_info = new ArrayList<BankBean>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // A missing or unknown content type leaves the form unchanged.
                if(!TextUtils.isEmpty(contentType)) {
                    if(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if(CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    } else if(CameraActivity.CONTENT_TYPE_BANK_CARD.equals(contentType)) {
                        recCreditCard(filePath);
                    }
                }
            }
        } else if(requestCode == SAVE_IDCARD_FRONT && resultCode == Activity.RESULT_OK) {
            String filepic = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            Log.d("测试", "Mypicturefilelist1: " + filepic);

            Bitmap bitmap = BitmapFactory.decodeFile(filepic);
            ivSfzz.setImageBitmap(bitmap);
            // Each slot passes its own suffix, list1 to list4, so the four copies get distinct
            // file names.
            String compresspic1 = createCompressPic("list1", filepic, false);
            File upImage1 = new File(compresspic1);
            /*上传图片*/
            UploadImage(1, upImage1);
        } else if(requestCode == SAVE_IDCARD_BACK && resultCode == Activity.RESULT_OK) {
            String filepic = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(filepic);
            ivSfzf.setImageBitmap(bitmap);
            String compresspic1 = createCompressPic("list2", filepic, false);
            File mimg = new File(compresspic1);
            /*上传图片*/
            UploadImage(2, mimg);
        } else if(requestCode == SAVE_YHK_FRONT && resultCode == Activity.RESULT_OK) {
            String filepic = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(filepic);
            ivYhkz.setImageBitmap(bitmap);
            /**
             * 图片复制
            * */
            String compresspic1 = createCompressPic("list3", filepic, false);
            File mimg1 = new File(compresspic1);
            /*上传图片*/
            UploadImage(3, mimg1);

        } else if(requestCode == SAVE_YHK_BACK && resultCode == Activity.RESULT_OK) {

            String filepic = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(filepic);
            ivYhkf.setImageBitmap(bitmap);
            /**
             * 图片复制
             * */
            String compresspic1 = createCompressPic("list4", filepic, false);
            File mimg1 = new File(compresspic1);
            /*上传图片*/
            UploadImage(4, mimg1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife looks the annotated ids up in the current content view, so the layout from
        // initView must already be set when binding runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * True while the title button's toggle has the form enabled; flipped only by that button and
     * cleared after a successful submit.
     */
    boolean isEditing = false;

    @OnClick({R.id.imgExit, R.id.iv_addcus_scan, R.id.iv_sfzz, R.id.iv_sfzf, R.id.iv_yhkz, R.id.iv_yhkf, R.id.iv_addbank_scan, R.id.content_title_next, R.id.btn_next, R.id.et_kh_sex, R.id.et_kh_stydy, R.id.et_kh_birth, R.id.rl_selecthobby, R.id.tv_kh_reset, R.id.tv_kh_sure,R.id.et_kh_zjlx,R.id.tv_selectdiqu})
    public void onviewclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.et_kh_zjlx:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", idcardTypeOptions).
                        cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        etKhZjlx.setText(idcardTypeOptions.get(position));
                        // The picked position becomes the id type code, so this list's order must
                        // match the server's idcard_types.
                        submit_idtyle=position+"";
                    }
                }).show();
                break;
            case R.id.tv_selectdiqu:
                selectAddress();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.iv_addcus_scan://扫描身份证
                // Position 0 turns on native quality control in manual mode; any other position
                // opens the plain camera. Both capture the ID front and return through
                // REQUEST_CODE_CAMERA to OCR.
                MaterialDialogUtils.showBasicListDialog(AddCustomerCActivity.this,
                        "请选择", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.takephototype)))).
                        cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Intent intent;
                        if(0 == position) {
                            intent = new Intent(AddCustomerCActivity.this, CameraActivity.class);
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                    true);
                            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                                    true);

                        } else {
                            intent = new Intent(AddCustomerCActivity.this, CameraActivity.class);
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                        }
                        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }

                }).show();
                break;
            case R.id.iv_sfzz:
                /*拍摄身份证正面*/
                intent = new Intent(AddCustomerCActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, SAVE_IDCARD_FRONT);
                break;
            case R.id.iv_sfzf:
                /*拍摄身份证反面*/
                intent = new Intent(AddCustomerCActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, SAVE_IDCARD_BACK);
                break;
            case R.id.iv_yhkz:
                // Both bank photos use the bank-card camera mode; only the request code tells
                // front (slot 3) from back (slot 4).
                showToast("添加银行卡正面");
                intent = new Intent(AddCustomerCActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_BANK_CARD);
                startActivityForResult(intent, SAVE_YHK_FRONT);

                break;
            case R.id.iv_yhkf:
                showToast("添加银行卡反面");
                intent = new Intent(AddCustomerCActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_BANK_CARD);
                startActivityForResult(intent, SAVE_YHK_BACK);
                break;
            case R.id.iv_addbank_scan:
                //扫描银行卡
                intent = new Intent(AddCustomerCActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_BANK_CARD);
                // Scanning the bank card returns through REQUEST_CODE_CAMERA, so OCR fills the
                // number and bank name and no photo is uploaded.
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.content_title_next://编辑
                // Switches between preview and editing; isEditing is flipped after the branch, so
                // afterwards it reflects the new state.
                if(!isEditing) {
                    for(int i = 0; i < editableViews.size(); i++) {
                        editableViews.get(i).setEnabled(true);
                    }
                    llBtnnext.setVisibility(View.VISIBLE);
                    contentTitleNext.setText("取消");
                    contentTvTitle.setText("信息编辑");
                } else {
                    for(int i = 0; i < editableViews.size(); i++) {
                        editableViews.get(i).setEnabled(false);
                    }
                    llBtnnext.setVisibility(View.GONE);
                    contentTitleNext.setText("编辑");
                    contentTvTitle.setText("信息预览");
                }
                isEditing = !isEditing;
                break;
            case R.id.btn_next:
                // Cleared first so each submit sends exactly one bank entry.
                customer_info.clear();
                //提交
                String str = "";
                // Only name and phone are required; if either is empty, the toast names it and
                // nothing is sent.
                if(etKhName.getText().toString().isEmpty()) {
                    str = "请输入客户姓名";
                } else if(etAddcusTel.getText().toString().isEmpty()) {
                    str = "请输入客户联系电话";
                } else {
                    BankBean bankBean = new BankBean();
                    bankBean.bank_no = etAddcusBanknum.getText().toString();
                    bankBean.bank_title = etAddcusBankname.getText().toString();
                    bankBean.bank_name = etAddcusBankadress.getText().toString();
                    bankBean.bank_front = bank_front;
                    bankBean.bank_back = bank_back;
                    customer_info.add(bankBean);
                    /*兴趣爱好提交*/
                    StringBuilder stringBuilder = new StringBuilder();
                    // liststr holds position plus one, so selecting positions 2 and 5 gives "3,6".
                    // HashSet iteration order is unspecified, so the ids may come out in any
                    // order.
                    Iterator<Integer> iterator = liststr.iterator();
                    while (iterator.hasNext()){
                        stringBuilder.append(iterator.next()+",");
                    }
                    // With nothing in liststr, hobbyIds keeps its value: the server string from
                    // InitData, or "" after a selection change or reset.
                    if(stringBuilder.length() > 0) {
                        hobbyIds = stringBuilder.substring(0, stringBuilder.length() - 1);
                    }
                    PostImg(customer_info, hobbyIds);
                    return;
                }
                showToast(str);
                break;
            case R.id.et_kh_sex:
                List<String> listseS = new ArrayList<String>();
                listseS.add("男");
                listseS.add("女");
                MaterialDialogUtils.showBasicListDialog(this, "请选择", listseS).
                        cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Stores the shown text; PostImg maps it back to the sex code.
                        etKhSex.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.et_kh_stydy:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", educationOptions).
                        cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        etKhStydy.setText(text.toString());
                        // The picked position becomes the education code, matching the server's
                        // educations order.
                        education = position + "";
                    }
                }).show();
                break;
            case R.id.et_kh_birth://出生年月
                //创建一个时间日期选择对象
                Calendar instance = Calendar.getInstance();
                int year = instance.get(Calendar.YEAR);
                // The picker opens at today's date, not at the birthday already shown.
                int month = instance.get(Calendar.MONTH);
                int day = instance.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // DatePicker months count from 0, hence the +1; parts are not zero-padded,
                        // so 5 March 1990 becomes 1990-3-5.
                        etKhBirth.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, year, month, day);
                dialog.show();
                break;
            case R.id.rl_selecthobby://兴趣爱好
                mydrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_kh_reset:
                //清空数据
                hadselect.clear();
                liststr.clear();
                hobbyIds = "";
                // Empties the selection lists and asks the tag layout to redraw from the adapter.
                tagAdapter.notifyDataChanged();
                break;
            case R.id.tv_kh_sure:
                mydrawerLayout.closeDrawer(Gravity.RIGHT);
                showToast(hadselect.toString());
                // List.toString gives "[a, b]" and the substring strips the brackets, leaving "a,
                // b"; an empty selection leaves the hobby text unchanged.
                if(hadselect.size() > 0)
                    tvKhHobby.setText(hadselect.toString().substring(1, hadselect.toString().length() - 1));
                break;
        }
    }

}
