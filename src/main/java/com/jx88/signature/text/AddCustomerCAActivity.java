/*
 * Runs a customer form screen in one of three modes picked by the EDITTAG extra: "100" edits a
 * stored customer, "200" shows it read-only, and any other value starts a blank add form. In edit
 * and preview mode InitData loads the customer from the server. In add mode InitListData loads
 * only the option lists. Both fill the ID-type and education choices, the hobby tag grid in the
 * right drawer and, for stored customers, the bank card list. Camera results take one of two
 * routes: REQUEST_CODE_CAMERA captures go to OCR, which writes recognised numbers into the form,
 * and the other request codes are re-encoded as JPEG and uploaded, with the returned image URL
 * stored for submission. PostImg sends everything the form holds. The isedit flag, the bank row
 * list, the recorded row indexes, strAll, hadselect and submitindex are shared between the click
 * handlers, the adapters and the asynchronous callbacks. initView has to allocate the collections
 * before initListener or any network callback touches them.
 */
package com.jx88.signature.text;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.adapter.AddCusrvBankAdapter;
import com.jx88.signature.bean.AddCusCBean;
import com.jx88.signature.bean.BankBean;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.InistListBean;
import com.jx88.signature.bean.UpImageBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.utils.ScreenUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every network, OCR and camera callback writes back into this activity's fields and views, so the
 * activity is the single owner of the form state.
 */
public class AddCustomerCAActivity extends BaseActivity {

    /**
     * Every bound view is found by ButterKnife.bind in onCreate and is null until that call has
     * run.
     */
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.iv_sfzz)
    ImageView ivSfzz;
    @BindView(R.id.iv_sfzf)
    ImageView ivSfzf;
    @BindView(R.id.et_addcusb_address)
    EditText etAddcusbAddress;
    @BindView(R.id.rv_addcus_bank)
    SwipeRecyclerView rvAddcusBank;
    @BindView(R.id.et_addcus_idcard)
    EditText etAddcusIdcard;
    @BindView(R.id.et_addcus_tel)
    EditText etAddcusTel;
    @BindView(R.id.tv_addcus_tel)
    TextView tvAddcusTel;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_kh_name)
    EditText etKhName;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.iv_addcus_scan)
    ImageView ivAddcusScan;
    @BindView(R.id.tabLayout_man)
    TagFlowLayout tabLayoutMan;
    @BindView(R.id.tv_detail_diqu)
    EditText tvDetailDiqu;
    @BindView(R.id.tv_selectdiqu)
    TextView tvSelectdiqu;
    @BindView(R.id.et_kh_zjlx)
    TextView etKhZjlx;
    @BindView(R.id.tv_warring)
    TextView tvWarring;
    @BindView(R.id.et_jj_name)
    EditText etJjName;
    @BindView(R.id.et_jj_zjlx)
    EditText etJjZjlx;
    @BindView(R.id.et_jj_idcard)
    EditText etJjIdcard;
    @BindView(R.id.tv_warring1)
    TextView tvWarring1;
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
    @BindView(R.id.tv_kh_sure)
    TextView tvKhSure;
    @BindView(R.id.tv_kh_reset)
    TextView tvKhReset;
    @BindView(R.id.mydrawerLayout)
    DrawerLayout mydrawerLayout;
    @BindView(R.id.tv_kh_hobby)
    TextView tvKhHobby;
    @BindView(R.id.rl_selecthobby)
    RelativeLayout rlSelecthobby;
    @BindView(R.id.ll_btnnext)
    LinearLayout llBtnnext;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;
    @BindView(R.id.rl_kh_rv)
    RelativeLayout rlKhRv;


    /**
     * Built anew by each CreacteBankRV call over the current mylistbank and then reached through
     * this field by the camera, upload and mode-toggle code.
     */
    private AddCusrvBankAdapter addCusrvBankAdapter;
    /**
     * Holds the bank card rows shown by the adapter. initView creates it empty, add mode seeds it
     * with one blank row, and a successful InitData replaces the whole reference with the server's
     * list before the adapter is rebuilt.
     */
    private List<BankBean> mylistbank;
    /**
     * Holds every input that is switched between enabled and disabled as a group when the screen
     * moves between edit and preview.
     */
    private List<View> mylistview;
    /**
     * Set from the scr_no extra and sent both as the lookup key in InitData and as rlssp_id in
     * PostImg.
     */
    private String rlssp_id = "";
    private String cus_name, cus_telephone;
    /**
     * Holds the remote URLs of the two ID card photos. They come from the server in InitData or
     * from UploadImage types "2" and "1", and PostImg sends them as they stand, empty if no photo
     * was set.
     */
    private String idcard_back = "";
    private String idcard_front = "";
    View footerView;//银行卡列表底部的添加按钮
    /**
     * True while the form accepts input. The bank row camera taps check it and return early when
     * it is false, and PostImg sets it false after a successful save.
     */
    private boolean isedit = true;
    /**
     * Each index records the bank row whose button launched the camera. indexyhk is read when OCR
     * returns a card number, indexyhkimgz when a front photo upload returns, and indexyhkimgf when
     * a back photo upload returns.
     */
    private int indexyhk = 0;
    private int indexyhkimgz = 0;
    private int indexyhkimgf = 0;
    /**
     * liststrall is the flat list of hobby names with each category followed by its children,
     * strAll is its array snapshot used by the tag adapter, and hadselect holds the names of the
     * selected non-category tags for the drawer label.
     */
    List<String> liststrall, hadselect;
    Object[] strAll;
    TagAdapter tabapter;
    /**
     * Despite the names, sexlist holds the education options and longtimelist holds the ID type
     * options, both taken from the server response.
     */
    List<String> sexlist, longtimelist;
    /**
     * Stores the chosen ID type as a decimal string of its position in longtimelist. InitData
     * parses it back to an int index and PostImg sends it unchanged.
     */
    private String submit_idtyle = "";
    /**
     * Stores the chosen education as a decimal string of its position in sexlist, sent as the
     * education parameter.
     */
    private String educationid;
    /**
     * Holds the 1-based positions in strAll of the selected non-category tags. These are the
     * numbers joined into the hobby parameter on submit.
     */
    Set<Integer> submitindex;

    private int curPicWidth;//当前压缩的图片宽度
    private int curPicHeight;//当前压缩的图片高度

    /**
     * The camera launched with REQUEST_CODE_CAMERA returns to OCR recognition. The other four
     * codes return to compress-and-upload, one code per image slot.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int SAVE_IDCARD_FRONT = 103;
    private static final int SAVE_IDCARD_BACK = 104;
    private static final int SAVE_YHK_FRONT = 105;
    private static final int SAVE_YHK_BACK = 106;


    /**
     * Adds the add-bank footer only when the list has none yet and the argument is true, so
     * calling it twice never stacks two footers.
     */
    private void AddFootview(boolean isedit) {
        if (rvAddcusBank.getFooterCount() == 0 && isedit) {
            footerView = LayoutInflater.from(this).inflate(R.layout.item_btn_addbank, null);
            RelativeLayout rl_addbank = footerView.findViewById(R.id.rl_addbank);
            rl_addbank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new row has no bank_id, so the delete handler removes it locally without
                    // calling the server.
                    mylistbank.add(new BankBean());
                    addCusrvBankAdapter.notifyDataSetChanged();
                }
            });
            rvAddcusBank.addFooterView(footerView);
        }
    }

    /**
     * Wires the bank card list to a new adapter over mylistbank and attaches the photo, scan and
     * delete handlers. It has to run after mylistbank holds the rows to show.
     */
    private void CreacteBankRV(boolean isedit) {
        DefaultItemDecoration mDefaultItemDecoration =
                new DefaultItemDecoration(ContextCompat.getColor(this, R.color.mainbackground));
        // Vertical scrolling is turned off so the list does not scroll on its own and only lays
        // out its rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        addCusrvBankAdapter = new AddCusrvBankAdapter(this, mylistbank);
        rvAddcusBank.setLayoutManager(linearLayoutManager);
        rvAddcusBank.addItemDecoration(mDefaultItemDecoration);
        // The footer is added before the adapter is set, and only when isedit is true, so preview
        // mode shows no add button.
        AddFootview(isedit);
        rvAddcusBank.setAdapter(addCusrvBankAdapter);
        // The tapped row index is stored before the edit check. The bank card scan then returns
        // under REQUEST_CODE_CAMERA, and recCreditCard writes the recognised number into that row.
        addCusrvBankAdapter.setMyTakePhoto(((view, index) -> {
            indexyhk = index;
            if (this.isedit == false) {
                return;
            }
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_BANK_CARD);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }));
        // Stores the row and launches the camera for the card's front photo. SAVE_YHK_FRONT leads
        // to upload type "3", which writes bank_front of the row at indexyhkimgz.
        addCusrvBankAdapter.setYhkLeft((view, index) -> {
            indexyhkimgz = index;
            if (this.isedit == false) {
                return;
            }
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_BANK_CARD);
            startActivityForResult(intent, SAVE_YHK_FRONT);
        });
        // Does the same for the card's back photo: SAVE_YHK_BACK leads to upload type "4", which
        // writes bank_back of the row at indexyhkimgf.
        addCusrvBankAdapter.setYhkRight((view, index) -> {
            indexyhkimgf = index;
            if (this.isedit == false) {
                return;
            }
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_BANK_CARD);
            startActivityForResult(intent, SAVE_YHK_BACK);
        });
        addCusrvBankAdapter.setDelphoto(new AddCusrvBankAdapter.Delphoto() {
            @Override
            public void delphoto(View view, int position) {
                // A row with an empty bank_id exists only in this screen, so it is dropped at
                // once. A stored row needs confirmation and a server delete, and Delphoto removes
                // it only after the server agrees.
                if (mylistbank.get(position).bank_id.isEmpty()) {
                    mylistbank.remove(position);
                    addCusrvBankAdapter.notifyDataSetChanged();
                } else {
                    ShowSubmitDialog(AddCustomerCAActivity.this, "确认删除?").callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            Delphoto(position, mylistbank.get(position).bank_id);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Re-encodes the image at imagePath as a quality-100 JPEG and returns the written file's
     * absolute path. It returns "" when the path is empty, the file is missing or writing fails,
     * and callers turn that "" into a zero-length File that UploadImage rejects.
     */
    private String createCompressPic(String fightid, String imagePath, boolean compress) {
        if (TextUtils.isEmpty(imagePath)) {
            return "";
        }
        //第一步、获取原图数据
        if (!obtainPicSize(imagePath)) {
            return "";
        }
        //第二步、执行图片压缩
        Bitmap bitmap = getCompressBitmap(imagePath);
        String distinctName;
        // When compress is false, the id is inserted before a "_dis.jpg" suffix: "/d/pic.jpg" with
        // fightid "list1" becomes "/d/piclist1_dis.jpg". The path must contain a dot, or substring
        // throws.
        if (compress) {
            distinctName = imagePath;
        } else {
            distinctName = imagePath.substring(0, imagePath.lastIndexOf(".")) + fightid + "_dis" + ".jpg";
        }
        File distinctFile = new File(distinctName);
        // Removes any earlier output at this name before writing.
        if (distinctFile.exists()) {
            distinctFile.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(distinctFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return distinctFile.getAbsolutePath();
    }

    /**
     * Starts the camera's native quality control with the OCR license. Error codes 10, 11 and 12
     * get fixed messages and any other code is shown as its number.
     */
    private void initLicense() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        final String tip = msg;

                        // The toast is posted through runOnUiThread so it shows on the UI thread,
                        // whatever thread the callback arrives on.
                        AddCustomerCAActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AddCustomerCAActivity.this, "本地质量控制初始化错误，错误原因： " + tip, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /**
     * Reads only the image's dimensions into curPicWidth and curPicHeight, without loading pixels.
     * It returns false only when the file is missing. A failed read is logged and still returns
     * true.
     */
    private boolean obtainPicSize(String imagePath) {
        try {
            if (!new File(imagePath).exists()) {
                // The literal 1 is the value of Toast.LENGTH_LONG.
                Toast.makeText(this, "读取文件不存在", 1).show();
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth
            // and outHeight.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            curPicWidth = options.outWidth;
            curPicHeight = options.outHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 按记录的宽、高重新生成图片
     *
     * @param imagePath 原文件目录
     */
    public Bitmap getCompressBitmap(String imagePath) {

        // Decodes the full image, then copies from the origin a region of the size recorded by
        // obtainPicSize. For a 4000x3000 file this gives a 4000x3000 copy. A failed decode returns
        // null.
        Bitmap curBitmap = BitmapFactory.decodeFile(imagePath);
        if (curBitmap != null) {
            Bitmap scaledBitmap = Bitmap.createBitmap(curBitmap, 0, 0, curPicWidth, curPicHeight);
            return scaledBitmap;
        }
        return curBitmap;
    }

    /**
     * 银行卡识别
     *
     * @param bmPath 银行卡图片路径
     */
    private void recCreditCard(String bmPath) {
        // 银行卡识别参数设置
        BankCardParams param = new BankCardParams();
        // Sends the card image to bank card recognition without waiting. The result arrives in the
        // listener and is written into the row at indexyhk, the row that was tapped last.
        param.setImageFile(new File(bmPath));

        // 调用银行卡识别服务
        OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // A null result changes nothing. A missing card number is written as "", which
                // clears whatever the row held before.
                if (result != null) {
                    String bankCardType = "";
                    if (result.getBankCardType() == BankCardResult.BankCardType.Credit) {
                        bankCardType = "信用卡";
                    } else if (result.getBankCardType() == BankCardResult.BankCardType.Debit) {
                        bankCardType = "借记卡";
                    } else {
                        bankCardType = "不能识别";
                    }

                    String msg = "";
                    msg += "银行卡号: "
                            + (!TextUtils.isEmpty(result.getBankCardNumber()) ? result.getBankCardNumber() : "");
                    msg += "\n银行名称: " + (!TextUtils.isEmpty(result.getBankName()) ? result.getBankName() : "");
                    msg += "\n银行类型: " + bankCardType;

                    // Type, number and bank name are only logged; the card number is the only
                    // value put into the form.
                    Log.d("测试", msg);

                    mylistbank.get(indexyhk).bank_no = !TextUtils.isEmpty(result.getBankCardNumber()) ? result.getBankCardNumber() : "";
                    addCusrvBankAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(OCRError error) {
                // A failed recognition leaves the form as it was and only shows a toast and logs
                // the SDK's message.
                Toast.makeText(AddCustomerCAActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT).show();
                Log.d("MainActivity", "onError: " + error.getMessage());
                // 调用失败,返回OCRError对象
            }
        });
    }

    /**
     * 识别身份证，获取身份证信息
     *
     * @param idCardSide 身份证正反面
     * @param frontPath 身份证图片路径
     */
    private void recIDCard(String idCardSide, String frontPath) {
        // 设置身份证参数
        IDCardParams param = new IDCardParams();
        // Sends an ID card image for recognition with direction detection on and image quality 40,
        // on the 0-100 scale. The result only fills the ID number and address fields.
        param.setImageFile(new File(frontPath));

        // 设置身份证正反面
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
        param.setImageQuality(40);


        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result is ignored. Any field missing from a non-null result becomes "",
                // and idNumber and address are written even when empty, replacing what was typed.
                if (result != null) {
                    String name = "";
                    String gender = "";
                    String ethnic = "";
                    String idNumber = "";
                    String address = "";

                    if (result.getName() != null) {
                        name = result.getName().toString();
                    }
                    if (result.getGender() != null) {
                        gender = result.getGender().toString();
                    }
                    if (result.getEthnic() != null) {
                        ethnic = result.getEthnic().toString();
                    }
                    if (result.getIdNumber() != null) {
                        idNumber = result.getIdNumber().toString();
                    }
                    if (result.getAddress() != null) {
                        address = result.getAddress().toString();
                    }
                    // Name, gender and ethnicity are only logged and never reach a form field.
                    String msg = "姓名: " + name + "\n"
                            + "性别: " + gender + "\n"
                            + "民族: " + ethnic + "\n"
                            + "身份证号码: " + idNumber + "\n"
                            + "住址: " + address + "\n";
                    Log.d("测试", msg);
                    etAddcusIdcard.setText(idNumber);
                    etAddcusbAddress.setText(address);

                }
            }

            @Override
            public void onError(OCRError error) {
                Toast.makeText(AddCustomerCAActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT).show();
                Log.d("MainActivity", "onError: " + error.getMessage());
            }
        });
    }

    /**
     * Shows the region picker opened at its preset province, city and district. When the user
     * confirms, tvSelectdiqu gets the three trimmed parts joined with hyphens.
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
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The listener reads the first four entries of the varargs, so it relies on the
                // picker always passing at least four values.
                String prov = citySelected[0];
                String city = citySelected[1];
                String distirct = citySelected[2];
                String postcode = citySelected[3];

                String tempAddress = prov.trim() + "," + city.trim() + "," + distirct.trim();

                String provafter = prov.trim();
                String cityafter = city.trim();
                String distirctafter = distirct.trim();

                // Leading and trailing spaces are cut from each part: " P ", "C", " D" gives
                // "P-C-D". PostImg sends this text as cus_area.
                String yti = provafter.trim() + "-" + cityafter.trim() + "-" + distirctafter.trim();

                tvSelectdiqu.setText(yti);
            }

        });
    }

    /**
     * Asks the server to delete the stored bank card with this id. Only on response code "20011"
     * is the row at position removed from the list and the view refreshed.
     */
    public void Delphoto(int position, String id) {
        Map<String, String> valueMaps = NewMap();
        valueMaps.put("bank_id", id);
        Log.d("测试", "删除Submit: " + valueMaps.toString());

        HttpManager.postAsync("https://www.crm-host.example//crminterface/contractv2/del_bank_info.html?", valueMaps, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(String s) {
                Log.d("删除照片", s);
                try {
                    Commonbean commonbean = gson.fromJson(s, Commonbean.class);
                    if ("20011".equals(commonbean.code)) {
                        mylistbank.remove(position);
                        addCusrvBankAdapter.notifyDataSetChanged();
                        showToast(commonbean.msg);
                    } else {
                        // On any other code the row stays and the server's errmsg is shown. A body
                        // that cannot be parsed goes to showexception. The progress dialog is
                        // closed in every path.
                        showToast(commonbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Builds a swipe menu with a single full-height delete item on the right. Its width comes from
     * the y60 dimension, and no left menu is added.
     */
    private SwipeMenuCreator swipeMenuCreatorB = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            int width = getResources().getDimensionPixelSize(R.dimen.y60);

            // 1、添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(AddCustomerCAActivity.this).setBackground(R.drawable.selector_red)
                        .setImage(R.mipmap.del).setText("删除")
                        .setTextColor(Color.WHITE).setWidth(width).setHeight(height);
                rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }

            // 注意：哪边不想要菜单，那么不要添加即可。
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListenerB = new OnItemMenuClickListener() {

        // The menu is closed before anything else. A right-side press removes the row at
        // adapterPosition and sets the adapter again so the list is redrawn from scratch. A
        // left-side press only shows a toast.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。


            if (direction == SwipeRecyclerView.LEFT_DIRECTION) {
                Toast.makeText(AddCustomerCAActivity.this, "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            } else if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                Toast.makeText(AddCustomerCAActivity.this, "list第" + adapterPosition + "; 右侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
                mylistbank.remove(adapterPosition);
                rvAddcusBank.setAdapter(addCusrvBankAdapter);
            }
        }
    };


    /**
     * Loads one customer by rlssp_id, the salesman number stored in preferences, and the phone and
     * name from the intent. On code "20000" it rebuilds the bank list and hobby grid and fills
     * every form field. Both onError and onResponse end the pull-to-refresh.
     */
    public void InitData() {
        Map<String, String> valueMaps = NewMap();
        valueMaps.put("rlssp_id", rlssp_id);
        valueMaps.put("saleman", PreferenceUtil.getString("saleman_no", ""));
        valueMaps.put("cus_telephone", cus_telephone);
        valueMaps.put("cus_name", cus_name);
        Log.d("测试", "Submit: " + valueMaps.toString());
        HttpManager.postAsync("https://www.crm-host.example//crminterface/contractv2/my_client_detail.html?", valueMaps, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
                refreshLayoutDetal.finishRefresh(500, false);
            }

            @Override
            public void onResponse(String s) {
                Log.d("查看客户信息初始化", s);
                boolean success = false;
                try {
                    AddCusCBean addCusCBean = gson.fromJson(s, AddCusCBean.class);
                    if ("20000".equals(addCusCBean.code)) {
                        success = true;
                        // The ID card photo URLs are kept in their fields so that a later submit
                        // sends them back unchanged unless new photos are uploaded.
                        submit_idtyle = addCusCBean.result.idcard_type;
                        idcard_back = addCusCBean.result.idcard_back;
                        idcard_front = addCusCBean.result.idcard_front;
                        educationid = addCusCBean.result.education;
                        longtimelist = addCusCBean.result.idcard_types;
                        sexlist = addCusCBean.result.educations;

                        // The server's list replaces the row list itself, so the adapter that
                        // CreacteBankRV builds next shows exactly these rows.
                        mylistbank = addCusCBean.result.bank;

                        CreacteBankRV(isedit);

                        // Both lists are emptied before refilling, so a pull-to-refresh does not
                        // append a second copy of the hobbies.
                        liststrall.clear();
                        hadselect.clear();
                        // Each category's name is followed by its children. Categories A(a1, a2)
                        // and B(b1) flatten to [A, a1, a2, B, b1], and strAll positions follow
                        // this order.
                        for (int i = 0; i < addCusCBean.result.hobbys.size(); i++) {
                            liststrall.add(addCusCBean.result.hobbys.get(i).hobby_name);
                            for (int j = 0; j < addCusCBean.result.hobbys.get(i).son.size(); j++) {
                                liststrall.add(addCusCBean.result.hobbys.get(i).son.get(j).hobby_name);
                            }
                        }
                        strAll = liststrall.toArray();
                        assert strAll != null;
                        tabapter = new TagAdapter(strAll) {
                            @Override
                            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, Object o) {
                                // Any entry whose text contains the category character is drawn as
                                // a screen-wide header with a circle icon, so each category takes
                                // a line of its own. All other entries become tag text views.
                                if (String.valueOf(o).contains("类")) {
                                    View view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_activity_label_title, null);
                                    ImageView adapter_iv = (ImageView) view1.findViewById(R.id.adapter_iv);
                                    TextView adater_title = (TextView) view1.findViewById(R.id.adater_title);
                                    adapter_iv.setImageResource(R.drawable.circle);
                                    adater_title.setText(String.valueOf(o));
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                                    int mywidth = ScreenUtils.getScreenWidth(AddCustomerCAActivity.this);
                                    layoutParams.width = mywidth;
                                    view1.setLayoutParams(layoutParams);
                                    return view1;
                                }
                                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_view_textview, tabLayoutMan, false);
                                tv.setText(String.valueOf(o));
                                return tv;
                            }
                        };

                        // The stored hobby is a comma list of numbers used as 1-based positions in
                        // strAll. "3,5" preselects strAll[2] and strAll[4] and puts 3 and 5 into
                        // submitindex. A non-numeric or out-of-range entry throws, and the catch
                        // then leaves the rest of the form unfilled.
                        if (!addCusCBean.result.hobby.isEmpty()) {
                            String[] hobbystring = addCusCBean.result.hobby.split(",");
                            List<String> listhobby = new ArrayList<>();
                            int[] tempint = new int[hobbystring.length];
                            for (int j = 0; j < hobbystring.length; j++) {
                                tempint[j] = Integer.parseInt(hobbystring[j]) - 1;
                                submitindex.add(tempint[j] + 1);
                                hadselect.add(String.valueOf(strAll[tempint[j]]));
                                listhobby.add(hobbystring[j]);
                            }
                            tabapter.setSelectedList(tempint);

                            StringBuilder stringhobby = new StringBuilder();

                            // The drawer label is built by matching the stored numbers against
                            // each child's ho_id rather than by position. The trailing comma is
                            // cut off, and nothing is set when nothing matches.
                            for (int i = 0; i < addCusCBean.result.hobbys.size(); i++) {
                                for (int j = 0; j < addCusCBean.result.hobbys.get(i).son.size(); j++) {
                                    if (listhobby.contains(addCusCBean.result.hobbys.get(i).son.get(j).ho_id)) {
                                        stringhobby.append(addCusCBean.result.hobbys.get(i).son.get(j).hobby_name + ",");
                                    }
                                }
                            }
                            if (stringhobby.length() > 0) {
                                tvKhHobby.setText(stringhobby.substring(0, stringhobby.length() - 1));
                            }
                        }

                        tabLayoutMan.setAdapter(tabapter);
                        // Each selection change rebuilds hadselect and submitindex from scratch
                        // and skips category headers, so selecting a header never counts as a
                        // hobby.
                        tabLayoutMan.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                hadselect.clear();
                                submitindex.clear();
                                for (Integer integer : selectPosSet) {
                                    if (!String.valueOf(strAll[integer]).contains("类")) {
                                        hadselect.add(String.valueOf(strAll[integer]));
                                        submitindex.add(integer + 1);
                                    }
                                }
                            }
                        });


                        etKhName.setText(addCusCBean.result.cus_name);
                        etAddcusTel.setText(addCusCBean.result.cus_telephone);
                        // The stored ID type is a decimal index into idcard_types, and the stored
                        // education is a decimal index into educations. A value that is not a
                        // number or is out of range throws, and the fields after it stay unfilled.
                        etKhZjlx.setText(addCusCBean.result.idcard_types.get(Integer.parseInt(submit_idtyle)));
                        etAddcusIdcard.setText(addCusCBean.result.cus_idcard);
                        etAddcusbAddress.setText(addCusCBean.result.idcard_address);

                        Glide.with(AddCustomerCAActivity.this).load(addCusCBean.result.idcard_front).into(ivSfzz);
                        Glide.with(AddCustomerCAActivity.this).load(addCusCBean.result.idcard_back).into(ivSfzf);

                        tvSelectdiqu.setText(addCusCBean.result.cus_area);
                        tvDetailDiqu.setText(addCusCBean.result.cus_address);

                        etJjName.setText(addCusCBean.result.emergency_name);
                        etJjZjlx.setText(addCusCBean.result.emergency_ID_type);
                        etJjIdcard.setText(addCusCBean.result.emergency_ID);

                        // "1" shows the first sex label and any other value shows the second.
                        // PostImg maps the first label back to "1" and everything else to "2".
                        etKhSex.setText(addCusCBean.result.sex.equals("1") ? "男" : "女");
                        etKhBirth.setText(addCusCBean.result.birthday);
                        etKhAge.setText(addCusCBean.result.age);
                        etKhWeixin.setText(addCusCBean.result.wechat);
                        etKhQq.setText(addCusCBean.result.qq);
                        etKhEmil.setText(addCusCBean.result.email);
                        etKhStydy.setText(addCusCBean.result.educations.get(Integer.parseInt(addCusCBean.result.education)));
                        etKhTechang.setText(addCusCBean.result.speciality);
                    } else {
                        showToast(addCusCBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
                // success is true only when the code was "20000" and every step above finished
                // without throwing, so a parse or index error ends the refresh as failed.
                refreshLayoutDetal.finishRefresh(500, success);
            }
        });
    }

    /**
     * Used only in add mode: posts no parameters and fills the education list, the ID type list
     * and the hobby tag grid. It ends the refresh as successful whether or not the code was
     * "20000".
     */
    public void InitListData() {
        Map<String, String> valueMaps = NewMap();
        HttpManager.postAsync("https://www.crm-host.example//crminterface/contractv2/my_customer_add.html?", valueMaps, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
                refreshLayoutDetal.finishRefresh(500, false);
            }

            @Override
            public void onResponse(String s) {
                Log.d("添加客户初始化", s);
                try {
                    InistListBean inistListBean = gson.fromJson(s, InistListBean.class);
                    if ("20000".equals(inistListBean.code)) {
                        // The old lists are cleared and then replaced by the server's lists. The
                        // pickers in onviewclick read these fields, so they show the new options.
                        sexlist.clear();
                        sexlist = inistListBean.result.educations;

                        longtimelist.clear();
                        longtimelist = inistListBean.result.idcard_types;

                        // Unlike InitData, liststrall is not cleared here. Add mode calls this
                        // method once from initListener and its refresh never calls it again.
                        for (int i = 0; i < inistListBean.result.hobbys.size(); i++) {
                            liststrall.add(inistListBean.result.hobbys.get(i).hobby_name);
                            for (int j = 0; j < inistListBean.result.hobbys.get(i).son.size(); j++) {
                                liststrall.add(inistListBean.result.hobbys.get(i).son.get(j).hobby_name);
                            }
                        }
                        strAll = liststrall.toArray();
                        assert strAll != null;
                        tabapter = new TagAdapter(strAll) {
                            @Override
                            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, Object o) {
                                if (String.valueOf(o).contains("类")) {
                                    View view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_activity_label_title, null);
                                    ImageView adapter_iv = (ImageView) view1.findViewById(R.id.adapter_iv);
                                    TextView adater_title = (TextView) view1.findViewById(R.id.adater_title);
                                    adapter_iv.setImageResource(R.drawable.circle);
                                    adater_title.setText(String.valueOf(o));
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                                    int mywidth = ScreenUtils.getScreenWidth(AddCustomerCAActivity.this);
                                    layoutParams.width = mywidth;
                                    view1.setLayoutParams(layoutParams);
                                    return view1;
                                }
                                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_view_textview, tabLayoutMan, false);
                                tv.setText(String.valueOf(o));
                                return tv;
                            }
                        };
                        tabLayoutMan.setAdapter(tabapter);
                        // Uses the same selection rule as InitData: category headers are skipped
                        // and submitindex keeps 1-based positions.
                        tabLayoutMan.setOnSelectListener(selectPosSet -> {
                            hadselect.clear();
                            submitindex.clear();
                            for (Integer integer : selectPosSet) {
                                if (!String.valueOf(strAll[integer]).contains("类")) {
                                    hadselect.add(String.valueOf(strAll[integer]));
                                    submitindex.add(integer + 1);
                                }
                            }
                        });
                    } else {
                        showToast(inistListBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
                refreshLayoutDetal.finishRefresh(500, true);
            }
        });
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_addcustomersaa);

        mylistbank = new ArrayList<>();
        mylistview = new ArrayList<>();
        liststrall = new ArrayList<>();
        hadselect = new ArrayList<>();
        sexlist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        submitindex = new HashSet<>();
    }

    /**
     * Collects the inputs into mylistview, reads the intent extras and sets up the screen for the
     * mode in EDITTAG. It starts the matching load and installs the pull-to-refresh handler.
     */
    @Override
    public void initListener() {

        mylistview.add(etKhName);
        mylistview.add(etAddcusTel);
        mylistview.add(etAddcusIdcard);
        mylistview.add(etKhZjlx);
        mylistview.add(etAddcusbAddress);
        mylistview.add(ivSfzz);
        mylistview.add(ivSfzf);
        mylistview.add(ivAddcusScan);
        mylistview.add(tvSelectdiqu);
        mylistview.add(tvDetailDiqu);
        mylistview.add(etJjName);
        mylistview.add(etJjZjlx);
        mylistview.add(etJjIdcard);
        mylistview.add(etKhSex);
        mylistview.add(etKhBirth);
        mylistview.add(etKhAge);
        mylistview.add(etKhWeixin);
        mylistview.add(etKhQq);
        mylistview.add(etKhEmil);
        mylistview.add(etKhStydy);
        mylistview.add(etKhTechang);
        mylistview.add(rlSelecthobby);

        // The customer key arrives under the scr_no extra, not under a key named rlssp_id.
        rlssp_id = getIntent().getStringExtra("scr_no");
        Log.d("测试", "初始化参数: " + rlssp_id);
        cus_telephone = getIntent().getStringExtra("cus_telephone");
        cus_name = getIntent().getStringExtra("cus_name");
        String mytype = getIntent().getStringExtra("EDITTAG");
        // The title-bar button starts with its edit label; only preview mode and a successful save
        // make it visible.
        contentTitleNext.setText("编辑");


        // In edit mode the inputs are enabled and the submit bar is shown. InitData runs with
        // isedit still true, so the bank list gets its add footer and its camera taps work.
        if ("100".equals(mytype)) {
            contentTvTitle.setText("信息编辑");
            contentTitleNext.setVisibility(View.GONE);
            for (int i = 0; i < mylistview.size(); i++) {
                mylistview.get(i).setEnabled(true);
            }
            llBtnnext.setVisibility(View.VISIBLE);
            InitData();
            rlKhRv.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS); //可编辑

        } else if ("200".equals(mytype)) {
            for (int i = 0; i < mylistview.size(); i++) {
                mylistview.get(i).setEnabled(false);
            }
            contentTvTitle.setText("信息预览");
            contentTitleNext.setVisibility(View.VISIBLE);
            llBtnnext.setVisibility(View.GONE);
            isedit = false;
            InitData();
            rlKhRv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS); //不可编辑
        } else {
            InitListData();
            contentTvTitle.setText("添加客户");
            contentTitleNext.setVisibility(View.GONE);
            for (int i = 0; i < mylistview.size(); i++) {
                mylistview.get(i).setEnabled(true);
            }
            contentTitleNext.setVisibility(View.GONE);
            llBtnnext.setVisibility(View.VISIBLE);
            mylistbank.add(new BankBean());
            CreacteBankRV(isedit);
        }

        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));

        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // mytype is captured by the listener, so only edit and preview mode reload from
                // the server on pull. Add mode just ends the refresh animation.
                if ("100".equals(mytype) || "200".equals(mytype)) {
                    InitData();
                } else {
                    refreshLayoutDetal.finishRefresh(500, true);
                }
            }

        });

    }

    /**
     * Submits the whole form in one request. The hobby parameter is the comma string passed in,
     * which shadows the submitindex field. On code "20000" the screen switches to preview.
     */
    public void PostImg(List<BankBean> list, String submitindex) {
        Log.d("测试", "提交客户参数: " + gson.toJson(list) + "身份证正面" + idcard_front + "反面" + idcard_back + "爱好" + submitindex);
        OkGo.<String>post("https://www.crm-host.example/crminterface/contractv2/my_customer_upload")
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
                .params("bank_info", list.size() > 0 && !list.get(0).bank_title.isEmpty() ? gson.toJson(list) : "")
                .params("cus_area", tvSelectdiqu.getText().toString().trim())
                .params("cus_address", tvDetailDiqu.getText().toString().trim())
                .params("emergency_name", etJjName.getText().toString().trim())
                .params("emergency_ID_type", etJjZjlx.getText().toString().trim())
                .params("emergency_ID", etJjIdcard.getText().toString().trim())
                .params("hobby", submitindex)
                .params("birthday", etKhBirth.getText().toString())
                .params("age", etKhAge.getText().toString().trim())
                .params("wechat", etKhWeixin.getText().toString().trim())
                .params("sex", etKhSex.getText().toString().equals("男") ? "1" : "2")
                .params("qq", etKhQq.getText().toString().trim())
                .params("email", etKhEmil.getText().toString().trim())
                .params("education", educationid)
                .params("speciality", etKhTechang.getText().toString().trim())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("测试", "onError: " + e.toString());
                        showToast("网络异常");
                        disProgressdialog();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("ok提交客户信息", s);
                        try {
                            Commonbean commonbean = gson.fromJson(s, Commonbean.class);
                            // After a successful save every input is disabled, the submit bar and
                            // add footer are removed and isedit goes false, which matches what
                            // preview mode would show.
                            if ("20000".equals(commonbean.code)) {
                                showToast(commonbean.msg);
                                for (int i = 0; i < mylistview.size(); i++) {
                                    mylistview.get(i).setEnabled(false);
                                }
                                llBtnnext.setVisibility(View.GONE);
                                rvAddcusBank.removeFooterView(footerView);
                                contentTitleNext.setText("编辑");
                                isedit = false;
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

                });
    }

    /**
     * Uploads one image and stores the returned URL according to yhkimgtype. "1" and "2" are the
     * ID card front and back, also shown in the given ImageView. "3" and "4" are the bank card
     * front and back of the rows at indexyhkimgz and indexyhkimgf.
     */
    public void UploadImage(String yhkimgtype, File file, ImageView id) {
        // A missing or empty file has length 0. This includes the File built from the "" that
        // createCompressPic returns on failure, so nothing is sent in that case.
        if (file.length() == 0) {
            showToast("读取文件不存在");
            return;
        }
        OkGo.<String>post("https://www.crm-host.example/crminterface/contractv2/upload_img")
                .isMultipart(false)
                .tag(this)
                .params("upload_img", file)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showProgressdialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("测试", "onError: " + e.toString());
                        showToast("网络异常");
                        disProgressdialog();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("ok提交图片", s);
                        try {
                            UpImageBean infoBean = gson.fromJson(s, UpImageBean.class);
                            if ("20000".equals(infoBean.code)) {
                                Log.d("测试", "onSuccess: " + infoBean.result);
                                switch (yhkimgtype) {
                                    case "1":
                                        idcard_front = infoBean.result;
                                        Glide.with(AddCustomerCAActivity.this).load(infoBean.result).into(id);
                                        break;
                                    case "2":
                                        idcard_back = infoBean.result;
                                        Glide.with(AddCustomerCAActivity.this).load(infoBean.result).into(id);
                                        break;
                                    case "3":
                                        Log.d("测试", "银行卡onSuccess: " + indexyhkimgz);
                                        // The row index was recorded when the camera was launched,
                                        // so a row added or removed before the upload returns
                                        // shifts which row receives the URL.
                                        mylistbank.get(indexyhkimgz).bank_front = infoBean.result;
                                        addCusrvBankAdapter.notifyDataSetChanged();
                                        break;
                                    case "4":
                                        mylistbank.get(indexyhkimgf).bank_back = infoBean.result;
                                        addCusrvBankAdapter.notifyDataSetChanged();
                                        break;
                                }
                            } else {
                                showToast(infoBean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        // The list is redrawn after every response, including error codes and
                        // exceptions.
                        addCusrvBankAdapter.notifyDataSetChanged();
                        disProgressdialog();
                    }

                });
    }


    /**
     * Dispatches every click on the bound buttons and fields. Pickers write into the form fields
     * and into the index fields PostImg sends, and camera buttons choose a request code that
     * decides what onActivityResult does with the picture.
     */
    @OnClick({R.id.imgExit, R.id.content_title_next, R.id.rl_selecthobby, R.id.et_kh_zjlx, R.id.et_kh_sex, R.id.iv_addcus_scan, R.id.iv_sfzf, R.id.iv_sfzz, R.id.tv_selectdiqu, R.id.et_kh_stydy, R.id.tv_kh_reset, R.id.tv_kh_sure, R.id.btn_next, R.id.et_kh_birth})
    public void onviewclick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.content_title_next:
                // The adapter gets the new mode before isedit flips at the end of this case. The
                // footer is added when missing and removed when present, whatever the mode.
                addCusrvBankAdapter.setIsedit(!isedit);
                if (rvAddcusBank.getFooterCount() == 0) {
                    AddFootview(true);
                } else {
                    rvAddcusBank.removeFooterView(footerView);
                }

                // The branch reads the old value: going from preview (false) enables every input,
                // shows the submit bar and relabels the button to cancel. Going from edit does the
                // reverse.
                if (!isedit) {
                    rlKhRv.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS); //可编辑
                    for (int i = 0; i < mylistview.size(); i++) {
                        mylistview.get(i).setEnabled(true);
                    }
                    llBtnnext.setVisibility(View.VISIBLE);

                    contentTitleNext.setText("取消");
                    contentTvTitle.setText("信息编辑");
                } else {
                    rlKhRv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS); //不可编辑
                    for (int i = 0; i < mylistview.size(); i++) {
                        mylistview.get(i).setEnabled(false);
                    }
                    llBtnnext.setVisibility(View.GONE);
                    contentTitleNext.setText("编辑");
                    contentTvTitle.setText("信息预览");
                }
                isedit = !isedit;
                break;
            case R.id.et_kh_zjlx:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                // The list position is stored as a string, so choosing the third
                                // option gives "2", the form InitData parses back.
                                etKhZjlx.setText(longtimelist.get(i));
                                submit_idtyle = i + "";
                            }
                        }).show();

                break;
            case R.id.tv_selectdiqu:
                selectAddress();
                break;
            case R.id.et_kh_birth:
                // The dialog opens on today's date.
                Calendar calendar = Calendar.getInstance();
                int myear = calendar.get(Calendar.YEAR);
                int mmonth = calendar.get(Calendar.MONTH);
                int mday = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so one is added. No zero padding is
                        // done, so 7 March 1990 becomes "1990-3-7".
                        etKhBirth.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }, myear, mmonth, mday);
                datePickerDialog.show();
                break;
            case R.id.et_kh_stydy:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", sexlist).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                etKhStydy.setText(charSequence.toString());
                                // The education is stored as its zero-based position, so choosing
                                // the first option sends "0".
                                educationid = i + "";
                            }
                        }).show();
                break;
            case R.id.et_kh_sex:
                // The sex choice only sets the label text. PostImg turns the label into its code
                // when submitting.
                List<String> sex = new ArrayList<>();
                sex.add("男");
                sex.add("女");
                MaterialDialogUtils.showBasicListDialog(this, "请选择", sex).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                etKhSex.setText(charSequence.toString());
                            }
                        }).show();
                break;
            case R.id.iv_addcus_scan:
                // The first option also enables the camera's native quality control in manual
                // mode. Both options scan the ID card front under REQUEST_CODE_CAMERA, so OCR
                // fills the ID number and address.
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.takephototype)))).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                Intent intent;
                                if (i == 0) {
                                    intent = new Intent(AddCustomerCAActivity.this, CameraActivity.class);
                                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                            true);
                                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                                            true);
                                } else {
                                    intent = new Intent(AddCustomerCAActivity.this, CameraActivity.class);
                                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                }
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);

                            }
                        }).show();

                break;
            // The back photo goes to SAVE_IDCARD_BACK, which is compressed and uploaded as type
            // "2" into idcard_back.
            case R.id.iv_sfzf:
                intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, SAVE_IDCARD_BACK);
                break;
            // The front photo goes to SAVE_IDCARD_FRONT, which is uploaded as type "1" into
            // idcard_front, separate from the OCR scan button.
            case R.id.iv_sfzz:
                intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, SAVE_IDCARD_FRONT);
                break;
            case R.id.tv_kh_reset:
                // Clears the grid's selection and both selection lists. The drawer label keeps its
                // old text until the confirm button is pressed.
                tabapter.setSelectedList();
                hadselect.clear();
                submitindex.clear();
                break;
            case R.id.tv_kh_sure:
                mydrawerLayout.closeDrawer(5);//5即Gravity.RIGHT，右侧抽屉
                if (hadselect.size() > 0) {
                    // The label is the list's toString without its brackets: [a, b] becomes "a,
                    // b".
                    tvKhHobby.setText(hadselect.toString().substring(1, hadselect.toString().length() - 1));
                } else {
                    // With nothing selected, the stored positions are also cleared so an empty
                    // hobby is submitted.
                    submitindex.clear();
                    tvKhHobby.setText("");
                }
                break;
            case R.id.btn_next:
                // Only the name and phone are required. Every other field may be sent empty.
                if (etKhName.getText().toString().isEmpty()) {
                    showToast("请输入客户姓名");
                    break;
                }
                if (etAddcusTel.getText().toString().isEmpty()) {
                    showToast("请输入客户联系电话");
                    break;
                }
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the 1-based positions with commas: {3, 5} gives "3,5" followed by a
                // trailing comma, which is cut off before sending. The order follows the HashSet's
                // iteration order.
                for (Integer e : submitindex)
                    stringBuilder.append(e + ",");
                Log.d("提交爱好", stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");


                final StringBuilder finalStringBuilder = stringBuilder;
                ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The request goes out only after the user confirms. An empty selection
                        // sends "".
                        PostImg(addCusrvBankAdapter.list, finalStringBuilder.length() > 0 ? finalStringBuilder.substring(0, finalStringBuilder.length() - 1) : "");
                    }
                }).show();

                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.rl_selecthobby:
                mydrawerLayout.openDrawer(5);//5即Gravity.RIGHT，右侧抽屉
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK fall through every branch and are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        // 识别回调：身份证或银行卡识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The image is read from the same save-file path the camera was told to write to.
                // The result Intent is used only for its content type.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    // The content type that the camera echoes back decides the recognition: ID
                    // card front, ID card back or bank card number.
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_BANK_CARD.equals(contentType)) {
                        recCreditCard(filePath);
                    }
                }
            }
        } else if (requestCode == SAVE_IDCARD_FRONT && resultCode == Activity.RESULT_OK) {

            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            Log.d("测试", "Mypicturefilelist1: " + filePath);

            // Each slot writes to its own file name, so the front ID photo becomes
            // "<name>list1_dis.jpg" beside the shared capture file and does not overwrite other
            // copies.
            File file1 = new File(createCompressPic("list1", filePath, false));
            UploadImage("1", file1, ivSfzz);
        } else if (requestCode == SAVE_IDCARD_BACK && resultCode == Activity.RESULT_OK) {

            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();

            File file1 = new File(createCompressPic("list2", filePath, false));
            UploadImage("2", file1, ivSfzf);
        } else if (requestCode == SAVE_YHK_FRONT && resultCode == Activity.RESULT_OK) {

            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();

            File file1 = new File(createCompressPic("list3", filePath, false));
            // For bank photos the ImageView argument is not used: type "3" and "4" write into the
            // bank row and redraw the list.
            UploadImage("3", file1, ivSfzz);
        } else if (requestCode == SAVE_YHK_BACK && resultCode == Activity.RESULT_OK) {

            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            File file1 = new File(createCompressPic("list4", filePath, false));
            UploadImage("4", file1, ivSfzz);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the annotated views in the current content view and attaches
        // the OnClick handler. Every bound field stays null until this call has run.
        ButterKnife.bind(this);
    }
}
