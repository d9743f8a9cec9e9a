/*
 * Collects a new customer's phone numbers, bank cards and ID-card details on one screen, and fills
 * some fields from camera captures run through an OCR SDK. initView creates the two backing lists
 * with one blank row each. initListener then builds two swipe-to-delete lists whose adapters share
 * those lists, each with a footer row that appends a blank entry. Every capture is written to the
 * single path from FileUtil.getSaveFile, and onActivityResult dispatches on the request code:
 * recognition requests go to recIDCard or recCreditCard, while plain photo requests show that file
 * in an image view or store its path on a bank row. The row index recorded when a capture is
 * launched is the one its result writes to.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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
import com.jx88.signature.R;
import com.jx88.signature.adapter.AddCusrvBankAdapter;
import com.jx88.signature.adapter.AddCusrvTelAdapter;
import com.jx88.signature.bean.AddCusTelBean;
import com.jx88.signature.bean.BankBean;
import com.jx88.signature.bean.MeFragmentBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.text.FileUtil;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.squareup.okhttp.Request;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AddCustomerActivity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rv_addcus_bank)
    SwipeRecyclerView rvAddcusBank;
    @BindView(R.id.iv_sfzz)
    ImageView ivSfzz;
    @BindView(R.id.iv_sfzf)
    ImageView ivSfzf;
    @BindView(R.id.et_addcus_address)
    EditText etAddcusAddress;
    @BindView(R.id.et_addcus_idcard)
    EditText etAddcusIdcard;
    @BindView(R.id.iv_addcus_scan)
    ImageView ivAddcusScan;
    @BindView(R.id.iv_final_sfzf)
    ImageView ivFinalSfzf;
    @BindView(R.id.iv_final_sfzz)
    ImageView ivFinalSfzz;
    /**
     * Adapter over mylisttel; the footer and the swipe delete change the list itself, then
     * reattach the adapter to redraw it.
     */
    private AddCusrvTelAdapter addCusrvTelAdapter;
    private AddCusrvBankAdapter addCusrvBankAdapter;
    /**
     * Phone rows, created in initView before initListener builds the adapter over them; each
     * entry's telnumber is joined when the next button is tapped.
     */
    private List<AddCusTelBean> mylisttel;
    /**
     * Bank-card rows; OCR card numbers and photo paths are written into the entry at a stored
     * position.
     */
    private List<BankBean> mylistbank;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult:
     * REQUEST_CODE_CAMERA leads to recognition, while the SAVE_ codes only display or store the
     * captured file.
     */
    private static final int SAVE_IDCARD_BACK = 104;
    private static final int SAVE_IDCARD_FRONT = 103;
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int SAVE_YHK_FRONT = 105;
    private static final int SAVE_YHK_BACK = 106;
    /**
     * Position of the bank row whose card-number scan is pending; set when that row's scan control
     * is tapped and read when recCreditCard's result arrives.
     */
    private int indexyhk=0;
    /**
     * Positions of the bank rows awaiting a front or back photo, read by the SAVE_YHK_FRONT and
     * SAVE_YHK_BACK branches respectively.
     */
    private int indexyhkimgz=0;
    private int indexyhkimgf=0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，支持后续操作
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                // The camera screen returns the content type it was opened with; only the three
                // known values start recognition, and an empty or other value does nothing.
                String contentType = data.getStringExtra("contentType");
                // The image is read back from the same save path that was passed as outputFilePath
                // at launch, not taken from the intent.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    } else if ("bankCard".equals(contentType)) {
                        recCreditCard(filePath);
                    }
                }
            }
        }else if (requestCode == SAVE_IDCARD_FRONT && resultCode == RESULT_OK) {

            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            Log.d("测试", "onActivityResult: "+filePath);
            // decodeFile returns null when the file can't be decoded, so the image view is then
            // cleared.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            ivSfzz.setImageBitmap(bitmap);
        }else if (requestCode == SAVE_IDCARD_BACK && resultCode == RESULT_OK) {

            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            Log.d("测试", "onActivityResult: "+filePath);
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            ivSfzf.setImageBitmap(bitmap);
        }else if (requestCode == SAVE_YHK_FRONT && resultCode == RESULT_OK) {
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            Log.d("测试", "onActivityResult: "+filePath);
            // Stores the path on the row recorded in indexyhkimgz; reattaching the adapter rebinds
            // every row so the new photo appears.
            mylistbank.get(indexyhkimgz).bank_front=filePath;
            rvAddcusBank.setAdapter(addCusrvBankAdapter);
        }else if (requestCode == SAVE_YHK_BACK && resultCode == RESULT_OK) {
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            Log.d("测试", "onActivityResult: "+filePath);
            // Same as the front branch, but for the row in indexyhkimgf and its bank_back field.
            mylistbank.get(indexyhkimgf).bank_back=filePath;
            rvAddcusBank.setAdapter(addCusrvBankAdapter);
        }
    }

    /**
     * Handles taps on the phone list's swipe menu. A right-side tap deletes that row and
     * reattaches the adapter; a left-side tap only toasts, and swipeMenuCreator adds only
     * right-side items.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 右侧菜单(-1)，或者左侧菜单(1)。
            int menuPosition = menuBridge.getPosition(); // RecyclerView的Item中的Menu位置，用于区分多个菜单。

            if (direction == -1) {
                Toast.makeText(AddCustomerActivity.this, "list第" + adapterPosition + "; 右侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
                // No header view is added, so the adapter position of a data row equals its index
                // in mylisttel.
                mylisttel.remove(adapterPosition);
                recyclerView.setAdapter(addCusrvTelAdapter);
            } else if (direction == 1) {
                Toast.makeText(AddCustomerActivity.this, "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Gives every phone row the same single right-side delete item, as wide as the y60 dimension
     * and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.y60);

            // MATCH_PARENT 自适应高度，保持和Item一样高
            SwipeMenuItem deleteItem = new SwipeMenuItem(AddCustomerActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.del)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };

    /**
     * The bank list's counterpart of mMenuItemClickListener, removing from mylistbank instead.
     */
    private OnItemMenuClickListener mMenuItemClickListenerB = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 右侧菜单(-1)，或者左侧菜单(1)。
            int menuPosition = menuBridge.getPosition(); // RecyclerView的Item中的Menu位置，用于区分多个菜单。
            if (direction == -1) {
                Toast.makeText(AddCustomerActivity.this, "list第" + adapterPosition + "; 右侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
                // Removing a row shifts every later row down by one, so a position already saved
                // in indexyhk, indexyhkimgz or indexyhkimgf now refers to the row that followed
                // it.
                mylistbank.remove(adapterPosition);
                rvAddcusBank.setAdapter(addCusrvBankAdapter);

            } else if (direction == 1) {
                Toast.makeText(AddCustomerActivity.this, "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Builds the bank list's delete item, identical to the one swipeMenuCreator builds.
     */
    private SwipeMenuCreator swipeMenuCreatorB = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.y60);

            // MATCH_PARENT 自适应高度，保持和Item一样高
            SwipeMenuItem deleteItem = new SwipeMenuItem(AddCustomerActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.del)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };
    @Override
    public void initListener() {
        contentTvTitle.setText("添加客户");
        CreacteTelRV();
        CreacteBankRV();
    }

    /*
     * 创建联系方式列表
     * */
    private void CreacteTelRV() {
        // Dividers between rows are drawn in the mainbackground colour.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.mainbackground));
        LinearLayoutManager ms = new LinearLayoutManager(this);
        addCusrvTelAdapter = new AddCusrvTelAdapter(this,mylisttel);
        recyclerView.setLayoutManager(ms);
        recyclerView.addItemDecoration(itemDecoration);
        // This inflated "add" row is attached to recyclerView as a footer, below the data rows.
        View widget = LayoutInflater.from(AddCustomerActivity.this)
                .inflate(R.layout.item_btn_addtel, null);
        RelativeLayout relativeLayouta = (RelativeLayout) widget.findViewById(R.id.rl_addtel);
        relativeLayouta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends an entry with an empty number and reattaches the adapter, which rebinds
                // every row rather than signalling one insertion.
                mylisttel.add(new AddCusTelBean(""));
                recyclerView.setAdapter(addCusrvTelAdapter);
            }
        });
        recyclerView.addFooterView(widget);
        recyclerView.setAdapter(addCusrvTelAdapter);
    }
    /*
     * 创建银行卡列表
     * */
    private void CreacteBankRV() {
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.mainbackground));
        LinearLayoutManager ms = new LinearLayoutManager(this);
        // The adapter shares mylistbank, so values written into its entries appear once the
        // adapter is reattached.
        addCusrvBankAdapter = new AddCusrvBankAdapter(this, mylistbank);
        rvAddcusBank.setLayoutManager(ms);
        rvAddcusBank.addItemDecoration(itemDecoration);
        View widget = LayoutInflater.from(AddCustomerActivity.this)
                .inflate(R.layout.item_btn_addbank, null);
        RelativeLayout relativeLayouta = (RelativeLayout) widget.findViewById(R.id.rl_addbank);
        relativeLayouta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike Initdata's first bank row, this new entry has no empty bank_name set, so
                // it keeps BankBean's own default.
                mylistbank.add(new BankBean());
                rvAddcusBank.setAdapter(addCusrvBankAdapter);
            }
        });
        rvAddcusBank.addFooterView(widget);
        rvAddcusBank.setAdapter(addCusrvBankAdapter);

        // Scan control on a bank row: remembers the row, then opens the camera in bankCard mode
        // under REQUEST_CODE_CAMERA, so recCreditCard fills that row's card number.
        addCusrvBankAdapter.setMyTakePhoto(new AddCusrvBankAdapter.OnMyTakePhoto() {
            @Override
            public void onTakePaote(int view, int position) {
                indexyhk=position;
                Intent intent = new Intent(AddCustomerActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "bankCard");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        // Front-photo control: it also opens the camera in bankCard mode, but under
        // SAVE_YHK_FRONT, so the result only stores the file path on the row and nothing is
        // recognised.
        addCusrvBankAdapter.setYhkLeft(new AddCusrvBankAdapter.OnYhkzmListenrt() {
            @Override
            public void yhkzmPhoto(int view, int position) {
                indexyhkimgz = position;
                showToast("添加银行卡正面");
                Intent intent = new Intent(AddCustomerActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "bankCard");
                startActivityForResult(intent, SAVE_YHK_FRONT);
            }
        });
        // Back-photo control, mirroring the front one with indexyhkimgf and SAVE_YHK_BACK.
        addCusrvBankAdapter.setYhkRight(new AddCusrvBankAdapter.OnYhkfmListener() {
            @Override
            public void yhkfmPhoto(int view, int position) {
                showToast("添加银行卡反面");
                indexyhkimgf = position;
                Intent intent = new Intent(AddCustomerActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "bankCard");
                startActivityForResult(intent, SAVE_YHK_BACK);
            }
        });

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_addcustomers);
        mylisttel = new ArrayList<>();
        mylistbank = new ArrayList<>();
        Initdata();
    }

    /**
     * Initialises the camera's native quality-control module with the OCR license. Errors arrive
     * on a callback, and the toast is posted to the UI thread through runOnUiThread.
     */
    private void initLicense() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Codes 10, 11 and 12 get fixed messages; any other code is shown as its
                        // number.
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
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AddCustomerActivity.this, "本地质量控制初始化错误，错误原因： " + msg, Toast.LENGTH_SHORT).show();

                            }
                        });

                    }
                });
    }
    /**
     * 银行卡识别接口
     * @param path
     */
    private void recCreditCard(String path) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(path));
        OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if (result != null) {
                    // The type text stays as the unrecognised label unless the result reports
                    // credit or debit.
                    String bankCardType = "不能识别";
                    if (result.getBankCardType() == BankCardResult.BankCardType.Credit) {
                        bankCardType = "信用卡";
                    } else if (result.getBankCardType() == BankCardResult.BankCardType.Debit) {
                        bankCardType = "借记卡";
                    }
                    String bankCard = "";
                    if (!TextUtils.isEmpty(result.getBankCardNumber())) {
                        bankCard = result.getBankCardNumber();
                    }
                    String bankName = "";
                    if (!TextUtils.isEmpty(result.getBankName())) {
                        bankName = result.getBankName();
                    }
                    Log.d("测试", "银行卡号: " + bankCard + "\n" +
                            "银行名称: " + bankName + "\n" +
                            "银行类型: " + bankCardType+"\n"+"索引"+indexyhk);

                    // A missing or empty number sets the row's bank_no to an empty string,
                    // replacing whatever value was there before.
                    mylistbank.get(indexyhk).bank_no=(!TextUtils.isEmpty(result.getBankCardNumber())) ? result.getBankCardNumber() :"";
                    rvAddcusBank.setAdapter(addCusrvBankAdapter);
                }
            }
            @Override
            public void onError(OCRError error) {
                Toast.makeText(AddCustomerActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT).show();
                Log.d("MainActivity", "onError: " + error.getMessage());
            }
        });
    }

    /**
     * 身份证识别接口
     *
     * @param idCardSide
     * @param filePath
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(40);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // Each field starts empty and is replaced only when the result gives a
                    // non-null value.
                    String name="";
                    String geneder="";
                    String minzu="";
                    String sfno="";
                    String address="";
                    if (result.getName() != null) {
                        name=result.getName().toString();
                    }
                    if (result.getGender() != null) {
                        geneder= result.getGender().toString();
                    }
                    if (result.getEthnic() != null) {
                        minzu= result.getEthnic().toString();
                    }
                    if (result.getIdNumber() != null) {
                        sfno=result.getIdNumber().toString();
                    }
                    if (result.getAddress() != null) {
                        address=result.getAddress().toString();
                    }

                    Log.d("测试","姓名: " + name + "\n"+
                            "性别: " + geneder+ "\n"+
                            "民族: " + minzu+ "\n"+
                            "身份证号码: " + sfno+ "\n"+
                            "住址: " + address+ "\n"
                            );
                    // A result without a number or address therefore clears the matching edit text
                    // rather than leaving it unchanged.
                    etAddcusIdcard.setText(sfno);
                    etAddcusAddress.setText(address);
                }
            }
            @Override
            public void onError(OCRError error) {
                Toast.makeText(AddCustomerActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT).show();
                Log.d("MainActivity", "onError: " + error.getMessage());

            }
        });
    }

    @OnClick({R.id.imgExit, R.id.btn_next, R.id.iv_sfzz, R.id.iv_sfzf,R.id.iv_addcus_scan})
    public void onviewclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                // Joins every phone entry's telnumber with a comma after each, then drops the last
                // character: entries "a" and "b" give "a,b," and then "a,b". Blank entries still
                // add a comma, so two blank rows give ",," and then ",".
                StringBuilder telnumber=new StringBuilder();
                for(int i=0;i<addCusrvTelAdapter.getList().size();i++){
                    telnumber.append(addCusrvTelAdapter.getList().get(i).telnumber);
                    telnumber.append(",");
                }
                String numbers=telnumber.substring(0,telnumber.length()-1);
                // The joined numbers are only logged, together with the bank list serialised as
                // JSON.
                Log.d("测试","提交"+numbers+"银行卡"+gson.toJson(mylistbank));
                break;
            case R.id.iv_sfzz:
                // The ID images open the camera under the SAVE_ codes, so their captures are only
                // displayed and never recognised.
                intent = new Intent(this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent, SAVE_IDCARD_FRONT);
                break;
            case R.id.iv_sfzf:
                intent = new Intent(this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardBack");
                startActivityForResult(intent, SAVE_IDCARD_BACK);
                break;
            case R.id.iv_addcus_scan:
                // Choices come from the takephototype array. The first choice also turns on the
                // camera's native quality control with manual capture, and any other choice opens
                // the plain camera.
                List<String> dialog0List = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.takephototype)));
                // cancelable(false) means the dialog can only be closed by picking an item.
                MaterialDialogUtils.showBasicListDialog(AddCustomerActivity.this, "请选择", dialog0List).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                Intent intent = null;
                                if (which == 0) {
                                    intent = new Intent(AddCustomerActivity.this, CameraActivity.class);
                                    intent.putExtra("outputFilePath",
                                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                    intent.putExtra("nativeEnable",
                                            true);
                                    intent.putExtra("nativeEnableManual",
                                            true);
                                } else {
                                    intent = new Intent(AddCustomerActivity.this, CameraActivity.class);
                                    intent.putExtra("outputFilePath",
                                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                }
                                // Both choices scan the ID front under REQUEST_CODE_CAMERA, so the
                                // result goes through recIDCard and fills the ID number and
                                // address.
                                intent.putExtra("contentType",
                                        "IDCardFront");
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);

                            }
                        }).show();
                break;

        }
    }
    /**
     * Adds one blank phone entry and one bank entry whose bank_name is empty; it appends, so
     * calling it again adds another pair.
     */
    public void Initdata() {
        mylisttel.add(new AddCusTelBean(""));
        BankBean bankBean=new BankBean();
        bankBean.bank_name="";
        mylistbank.add(bankBean);
    }

    /*上传客户信息
     *
     * */
    public void Submit() {
        Map<String, String> maps = NewMap();
        maps.put("app_type", "2");
        HttpManager.postAsync("https://crm.example/crminterface/contractv2/my_customer_upload.html?", maps, new HttpManager.ResultCallback<String>() {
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
                Log.d("个人信息初始化", response);
                try {
                    MeFragmentBean bean = gson.fromJson(response, MeFragmentBean.class);
                    // Any code other than 20010 counts as a failure: errcode 10059 leads to
                    // reflashToken, and any other failure shows errmsg. A response with code 20010
                    // needs nothing further here.
                    if (!"20010".equals(bean.code)) {
                        if ("10059".equals(bean.errcode)) {
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure goes to showexception, and the progress dialog is still
                    // dismissed afterwards because that call sits outside the try.
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
}
