/*
 * Collects an early contract termination request, checks it field by field, and uploads it with
 * exactly three picked images as one multipart form. The customer name, ID card and customer
 * number arrive as intent extras. A service-phone list is loaded at startup through InitData. The
 * screen's methods have to run in order: initView sets the layout before onCreate binds the views
 * with ButterKnife, and initListener uses the bound views afterwards. The static selectList is
 * shared by the image grid, the picker, the validation and the upload. After a successful
 * submission the server's reply is passed on to ReadWebsitePDFActivity and this screen closes.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.jx88.signature.R;
import com.jx88.signature.adapter.GridImageAdapter;
import com.jx88.signature.adapter.MoneyTextWatcher;
import com.jx88.signature.bean.AddCunstomerInitBean;
import com.jx88.signature.bean.EarlyStopSubmitBean;
import com.jx88.signature.manager.FullyGridLayoutManager;
import com.jx88.signature.manager.HttpClientUtil;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.MoneyUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EarlyStopActivity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.et_earlystop_reason)
    EditText etEarlystopReason;
    @BindView(R.id.et_earlystop_num)
    EditText etEarlystopNum;
    @BindView(R.id.et_earlystop_projectname)
    EditText etEarlystopProjectname;
    @BindView(R.id.et_earlystop_startdate)
    TextView etEarlystopStartdate;
    @BindView(R.id.et_earlystop_enddate)
    TextView etEarlystopEnddate;
    @BindView(R.id.et_earlystop_applyenddate)
    TextView etEarlystopApplyenddate;
    @BindView(R.id.et_earlystop_name)
    TextView etEarlystopName;
    @BindView(R.id.et_earlystop_idcard)
    TextView etEarlystopIdcard;
    @BindView(R.id.et_earlystop_rmname)
    EditText etEarlystopRmname;
    @BindView(R.id.et_earlystop_rmbank)
    EditText etEarlystopRmbank;
    @BindView(R.id.et_earlystop_rmnum)
    EditText etEarlystopRmnum;
    @BindView(R.id.et_earlystop_realpayment)
    EditText etEarlystopRealpayment;
    @BindView(R.id.et_earlystop_expected)
    EditText etEarlystopExpected;
    @BindView(R.id.et_earlystop_default_ratio)
    EditText etEarlystopDefaultRatio;
    @BindView(R.id.et_earlystop_penalty_payable)
    EditText etEarlystopPenaltyPayable;
    @BindView(R.id.et_earlystop_applypay)
    EditText etEarlystopApplypay;
    @BindView(R.id.et_earlystop_bitapplypay)
    TextView etEarlystopBitapplypay;
    @BindView(R.id.et_earlystop_realpay)
    EditText etEarlystopRealpay;
    @BindView(R.id.et_earlystop_bitrealpay)
    TextView etEarlystopBitrealpay;
    @BindView(R.id.et_earlynew_companyname)
    EditText etEarlynewCompanyname;
    @BindView(R.id.et_earlynew_manager)
    EditText etEarlynewManager;
    @BindView(R.id.et_earlynew_directer)
    EditText etEarlynewDirecter;
    @BindView(R.id.et_earlynew_inspector)
    EditText etEarlynewInspector;
    @BindView(R.id.et_earlynew_gmanager)
    EditText etEarlynewGmanager;
    @BindView(R.id.et_earlynew_shoudincome)
    EditText etEarlynewShoudincome;
    @BindView(R.id.et_earlynew_realincome)
    EditText etEarlynewRealincome;//实际已支付收益金额:
    @BindView(R.id.et_earlynew_returnincome)
    EditText etEarlynewReturnincome;//实际退回向签约人收取的收益:
    @BindView(R.id.et_earlynew_shoudservice)
    EditText etEarlynewShoudservice;//:应收服务费

    @BindView(R.id.et_earlynew_realservice)
    EditText etEarlynewRealservice;//实际已收服务费：

    @BindView(R.id.et_earlynew_returnservice)
    EditText etEarlynewReturnservice;// 应退还签约人服务费：
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_earlynew_bigtranslatePay)
    TextView etEarlynewBigtranslatePay;

    /**
     * 图片
     **/

    private GridImageAdapter adapter;
    /**
     * Cap on picked images, given both to the grid adapter and to the picker. ReadPDF separately
     * requires exactly 3 images, which equals this value, so changing one without the other makes
     * submission impossible.
     */
    private int maxSelectNum = 3;//可选照片数量
    /**
     * Restricts the picker to images, so grid clicks normally take the image-preview branch.
     */
    private int chooseMode = PictureMimeType.ofImage();//照片类型
    /**
     * Static, so it outlives any single instance of this activity. onCreate replaces it with an
     * empty list on a fresh start, and onActivityResult replaces it with the picker's result. The
     * adapter must be handed the new list each time it changes.
     */
    private static List<LocalMedia> selectList = new ArrayList<>();//可选项数据
    /**
     * Picker theme passed to PictureSelector when the gallery opens.
     */
    private int themeId = R.style.picture_default_style;

    /**
     * Replaced by a new picker on every setdatepick call. The wheel listener reads the other wheel
     * values through this field, so it always refers to the picker currently shown.
     */
    DatePicker datePicker;

    /**
     * Parallel lists filled together by InitData: organ names shown in the dialog, and at the same
     * index the phone number written into the service-phone field.
     */
    private List<String> mykefulist;
    private List<String> mykefulistid;//仅负责人电话

    /**
     * Refilled from the array resource on every years click; it is cleared first so entries never
     * pile up.
     */
    private List<String> longtimelist;//投资年限

    /**
     * Set from intent extras in initView. customer_num is never shown on screen and is sent as
     * ent_number.
     */
    private String customer_name;
    private String customer_idcard;
    private String customer_num;
    /**
     * These four are taken from a successful submit response and forwarded to the PDF activity as
     * extras.
     */
    private String termid;
    private String agelimit;
    private String bankaccount;
    private String accounttel;
    @BindView(R.id.et_earlynew_account)
    EditText etEarlynewAccount;
    @BindView(R.id.et_earlynew_kefutell)
    TextView etEarlynewKefutell;//客服电话
    @BindView(R.id.et_earlynew_realpayment)
    EditText etEarlynewRealpayment;
    @BindView(R.id.tv_earlynew_bigrealpayment)
    TextView tvEarlynewBigrealpayment;
    @BindView(R.id.et_earlynew_translatePay)
    EditText etEarlynewTranslatePay;
    @BindView(R.id.et_earlystop_years)
    TextView etEarlystopYears;

    /**
     * Wires the image grid and the money watchers. It needs the bound views and the intent values
     * read in initView, so it must run after both.
     */
    @Override
    public void initListener() {
        super.initListener();

        contentTvTitle.setText("提前终止合同申请单");

        // Name and ID card come only from the launching intent and cannot be typed here. They are
        // sent as read and are not checked in ReadPDF.
        etEarlystopName.setText(customer_name);
        etEarlystopIdcard.setText(customer_idcard);

        // Four columns, matching imageSpanCount(4) in the picker, so the grid and the picker lay
        // out alike.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The adapter's add tile calls onAddPicClickListener, which opens the gallery. The chosen
        // images come back through onActivityResult.
        adapter = new GridImageAdapter(EarlyStopActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        // Clicking a tile previews the item at that position in selectList. The size check means
        // nothing happens while the list is empty.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // pictureToVideo maps the stored MIME type to 1, 2 or 3, picking the image,
                    // video or audio viewer. Any other value does nothing.
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(EarlyStopActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(EarlyStopActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(EarlyStopActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Each money field gets a MoneyTextWatcher bound to that same field. Four of them also get
        // a second watcher below that mirrors the amount as Chinese uppercase RMB text.
        etEarlystopPenaltyPayable.addTextChangedListener(new MoneyTextWatcher(etEarlystopPenaltyPayable));
        etEarlynewReturnservice.addTextChangedListener(new MoneyTextWatcher(etEarlynewReturnservice));
        etEarlynewRealservice.addTextChangedListener(new MoneyTextWatcher(etEarlynewRealservice));
        etEarlynewShoudservice.addTextChangedListener(new MoneyTextWatcher(etEarlynewShoudservice));
        etEarlynewReturnincome.addTextChangedListener(new MoneyTextWatcher(etEarlynewReturnincome));
        etEarlynewRealincome.addTextChangedListener(new MoneyTextWatcher(etEarlynewRealincome));
        etEarlystopRealpayment.addTextChangedListener(new MoneyTextWatcher(etEarlystopRealpayment));
        etEarlystopApplypay.addTextChangedListener(new MoneyTextWatcher(etEarlystopApplypay));
        // Runs on every edit, so the companion TextView etEarlystopBitapplypay always reflects the
        // current amount. Its text is later sent together with the number.
        etEarlystopApplypay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // The whole text is parsed as a double before conversion. For example, "5000"
                    // is passed as 5000.0 to MoneyUtils.arabNumToChineseRMB.
                    etEarlystopBitapplypay.setText(MoneyUtils.arabNumToChineseRMB(Double.parseDouble(charSequence.toString())));

                } catch (Exception e) {
                    // An empty or non-numeric field makes parseDouble throw, and the companion
                    // then shows "零". For example, clearing the field leaves "零" rather than the
                    // last converted value.
                    etEarlystopBitapplypay.setText("零");
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etEarlystopRealpay.addTextChangedListener(new MoneyTextWatcher(etEarlystopRealpay));
        // Same mirroring for the actual entrusted amount, into etEarlystopBitrealpay.
        etEarlystopRealpay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Parse-then-convert as above. The output is the uppercase text later joined
                    // to this amount at submission.
                    etEarlystopBitrealpay.setText(MoneyUtils.arabNumToChineseRMB(Double.parseDouble(charSequence.toString())));

                } catch (Exception e) {
                    // A parse failure, such as an empty field, resets the companion to "零".
                    etEarlystopBitrealpay.setText("零");
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etEarlynewRealpayment.addTextChangedListener(new MoneyTextWatcher(etEarlynewRealpayment));
        // Same mirroring for the second total payment field, into tvEarlynewBigrealpayment.
        etEarlynewRealpayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Same parse-then-convert as above. A blank value ends in the catch below.
                    tvEarlynewBigrealpayment.setText(MoneyUtils.arabNumToChineseRMB(Double.parseDouble(charSequence.toString())));

                } catch (Exception e) {
                    tvEarlynewBigrealpayment.setText("零");
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etEarlynewTranslatePay.addTextChangedListener(new MoneyTextWatcher(etEarlynewTranslatePay));
        etEarlynewTranslatePay.addTextChangedListener(new MoneyTextWatcher(etEarlynewTranslatePay));
        // Same mirroring for the conversion amount, into etEarlynewBigtranslatePay.
        etEarlynewTranslatePay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Same parse-then-convert as above. A blank value ends in the catch below.
                    etEarlynewBigtranslatePay.setText(MoneyUtils.arabNumToChineseRMB(Double.parseDouble(charSequence.toString())));

                } catch (Exception e) {
                    etEarlynewBigtranslatePay.setText("零");
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Opens the gallery in multi-select mode, images only, between 1 and maxSelectNum items. It
     * passes the current selectList so earlier picks show as already selected.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Request code 188 given to forResult must match the case in onActivityResult, or the
            // picked images are dropped.
            PictureSelector.create(EarlyStopActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖动 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code

        }
    };

        /**
         * Checks the fields in a fixed order and stops at the first blank one, which is shaken
         * with a toast. Only one problem is reported per tap. Text is trimmed first, so a field of
         * spaces counts as blank.
         */
        public void ReadPDF(View view){
            if (TextUtils.isEmpty(etEarlystopReason.getText().toString().trim())) {
                Shakeaction(etEarlystopReason, "申请原因不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopNum.getText().toString().trim())) {
                Shakeaction(etEarlystopNum, "合同编号不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopProjectname.getText().toString().trim())) {
                Shakeaction(etEarlystopProjectname, "项目名称不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopYears.getText().toString().trim())) {
                Shakeaction(etEarlystopYears, "投资年限不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopStartdate.getText().toString().trim())) {
                Shakeaction(etEarlystopStartdate, "合同签订日不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopEnddate.getText().toString().trim())) {
                Shakeaction(etEarlystopEnddate, "合同到期不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopApplyenddate.getText().toString().trim())) {
                Shakeaction(etEarlystopApplyenddate, "申请终止时间日期不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopRmname.getText().toString().trim())) {
                Shakeaction(etEarlystopRmname, "合同收款人不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopRmbank.getText().toString().trim())) {
                Shakeaction(etEarlystopRmbank, "开户行不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopRmnum.getText().toString().trim())) {
                Shakeaction(etEarlystopRmnum, "收款账号不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopRealpayment.getText().toString().trim())) {
                Shakeaction(etEarlystopRealpayment, "合同标的金额不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopExpected.getText().toString().trim())) {
                Shakeaction(etEarlystopExpected, "预期年化收益率不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopDefaultRatio.getText().toString().trim())) {
                Shakeaction(etEarlystopDefaultRatio, "违约比例不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopPenaltyPayable.getText().toString().trim())) {
                Shakeaction(etEarlystopPenaltyPayable, "应付违约金不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopApplypay.getText().toString().trim())) {
                Shakeaction(etEarlystopApplypay, "申请支付总金额不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlystopRealpay.getText().toString().trim())) {
                Shakeaction(etEarlystopRealpay, "实际委托金额不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewCompanyname.getText().toString().trim())) {
                Shakeaction(etEarlynewCompanyname, "公司名称不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewManager.getText().toString().trim())) {
                Shakeaction(etEarlynewManager, "业绩所属客户经理不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewDirecter.getText().toString().trim())) {
                Shakeaction(etEarlynewDirecter, "业绩所属营销主管不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewInspector.getText().toString().trim())) {
                Shakeaction(etEarlynewInspector, "业绩所属营销总监不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewGmanager.getText().toString().trim())) {
                Shakeaction(etEarlynewGmanager, "业绩所属总经理不能为空");
                return;
            }else if (TextUtils.isEmpty(etEarlynewKefutell.getText().toString().trim())) {
                Shakeaction(etEarlynewKefutell, "客服电话不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewAccount.getText().toString().trim())) {
                Shakeaction(etEarlynewAccount, "打款账号不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewShoudincome.getText().toString().trim())) {
                Shakeaction(etEarlynewShoudincome, "应付收益总额不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewRealincome.getText().toString().trim())) {
                Shakeaction(etEarlynewRealincome, "实际已支付收益金额不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewReturnincome.getText().toString().trim())) {
                Shakeaction(etEarlynewReturnincome, "签订人应退回收益不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewShoudservice.getText().toString().trim())) {
                Shakeaction(etEarlynewShoudservice, "应收服务费不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewRealservice.getText().toString().trim())) {
                Shakeaction(etEarlynewRealservice, "实际已收服务费不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewReturnservice.getText().toString().trim())) {
                Shakeaction(etEarlynewReturnservice, "应退还签订人服务费不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewRealpayment.getText().toString().trim())) {
                Shakeaction(etEarlynewRealpayment, "申请支付总金额不能为空");
                return;
            } else if (TextUtils.isEmpty(etEarlynewTranslatePay.getText().toString().trim())) {
                Shakeaction(etEarlynewTranslatePay, "转换金额不能为空");
                return;
            }else if (selectList.size()!=3){
                showToast("请上传身份证正反面及银行卡证明附件");
                return;
            }else {

                // The progress dialog is shown here and dismissed at the end of AddOldCustomer's
                // worker thread, whatever the outcome.
                showProgressdialog();
                // Arguments are positional and map one-to-one onto AddOldCustomer's parameters, so
                // reordering a line changes which form field gets the value. For example, the
                // receiver name from etEarlystopRmname lands in term_contract_pay. The four amount
                // arguments join the number and its uppercase companion with a comma, so "5000" is
                // sent as "5000," followed by the text shown in etEarlystopBitapplypay.
                AddOldCustomer("1",etEarlystopReason.getText().toString().trim(),customer_num,etEarlystopName.getText().toString().trim(),
                        etEarlystopNum.getText().toString().trim(),etEarlystopProjectname.getText().toString().trim(),etEarlystopStartdate.getText().toString().trim(),
                        etEarlystopEnddate.getText().toString().trim(),etEarlystopApplyenddate.getText().toString().trim(),
                        etEarlystopIdcard.getText().toString().trim(),etEarlystopRmname.getText().toString().trim(),etEarlystopRmbank.getText().toString().trim(),
                        etEarlystopRmnum.getText().toString().trim(),etEarlystopRealpayment.getText().toString().trim(),
                        etEarlystopExpected.getText().toString().trim(),etEarlystopDefaultRatio.getText().toString().trim(),etEarlystopPenaltyPayable.getText().toString().trim(),
                        (etEarlystopApplypay.getText().toString().trim()+","+etEarlystopBitapplypay.getText().toString().trim()),
                        (etEarlystopRealpay.getText().toString().trim()+","+etEarlystopBitrealpay.getText().toString().trim()),
                        etEarlynewCompanyname.getText().toString().trim(),etEarlynewManager.getText().toString().trim(),
                        etEarlynewDirecter.getText().toString().trim(),etEarlynewInspector.getText().toString().trim(),
                        etEarlynewGmanager.getText().toString().trim(),
                        etEarlynewShoudincome.getText().toString().trim(),etEarlynewRealincome.getText().toString().trim(),
                        etEarlynewReturnincome.getText().toString().trim(),etEarlynewShoudservice.getText().toString().trim(),
                        etEarlynewRealservice.getText().toString().trim(), etEarlynewReturnservice.getText().toString().trim(),
                        (etEarlynewRealpayment.getText().toString().trim()+","+tvEarlynewBigrealpayment.getText().toString().trim()),
                        (etEarlynewTranslatePay.getText().toString().trim()+","+etEarlynewBigtranslatePay.getText().toString().trim()),
                        etEarlystopYears.getText().toString().trim(),
                        etEarlynewAccount.getText().toString().trim(),etEarlynewKefutell.getText().toString().trim());

            }
    }

    /**
     * Builds and posts the form on a new thread, so the synchronous submitForm call does not run
     * on the UI thread. UI work inside goes through runOnUiThread.
     */
    public void AddOldCustomer(String state, String term_application_reasons, String ent_number, String cus_name, String term_contract_number,
                               String term_contract_name, String term_contract_date, String term_end_time, String term_date_signing, String cus_idcard,
                               String term_contract_pay, String cus_open_bank, String cus_bank_card, String term_real_payment, String term_expected,
                               String term_default_ratio, String term_penalty_payable, String term_applied_payment, String term_actual_amount,
                               String term_company, String term_customer_manager, String term_marketing_director, String term_chief_inspector,
                               String term_gmanager, String term_total_income, String term_real_income, String term_return_income, String term_service_charge,
                               String term_netreceipts_service_charge, String term_return_service_charge, String cus_real_payment,
                               String term_conversion_amount, String cus_age_limit, String cus_fund_account, String account_tel) {
        new Thread(() -> {
            HttpClientUtil fh = new HttpClientUtil();
            HttpClientUtil.MultipartForm form = fh.new MultipartForm();
            form.setAction("https://www.crm-host.example/crminterface/Interf/termination_contracts");
            // The salesman number is read from preferences rather than passed in. An empty default
            // is sent when it is missing.
            form.addNormalField("saleman_no", PreferenceUtil.getString("saleman_no", ""));
            // Each parameter is added under the form field name that matches its own name, so the
            // wire names are fixed here, not at the call site.
            form.addNormalField("state",state);
            form.addNormalField("term_application_reasons",term_application_reasons);
            form.addNormalField("ent_number",ent_number);
            form.addNormalField("cus_name",cus_name);
            form.addNormalField("term_contract_number",term_contract_number);
            form.addNormalField("term_contract_name",term_contract_name);
            form.addNormalField("term_contract_date",term_contract_date);
            form.addNormalField("term_end_time",term_end_time);
            form.addNormalField("term_date_signing",term_date_signing);
            form.addNormalField("cus_idcard",cus_idcard);
            form.addNormalField("term_contract_pay",term_contract_pay);
            form.addNormalField("cus_open_bank",cus_open_bank);
            form.addNormalField("cus_bank_card",cus_bank_card);
            form.addNormalField("term_real_payment",term_real_payment);
            form.addNormalField("term_expected",term_expected);
            form.addNormalField("term_default_ratio",term_default_ratio);
            form.addNormalField("term_penalty_payable",term_penalty_payable);
            form.addNormalField("term_applied_payment",term_applied_payment);
            form.addNormalField("term_actual_amount",term_actual_amount);
            form.addNormalField("term_company",term_company);
            form.addNormalField("term_customer_manager",term_customer_manager);
            form.addNormalField("term_marketing_director",term_marketing_director);
            form.addNormalField("term_chief_inspector",term_chief_inspector);
            form.addNormalField("term_gmanager",term_gmanager);
            form.addNormalField("term_total_income",term_total_income);
            form.addNormalField("term_real_income",term_real_income);

            form.addNormalField("term_return_income",term_return_income);
            form.addNormalField("term_service_charge",term_service_charge);
            form.addNormalField("term_netreceipts_service_charge",term_netreceipts_service_charge);
            form.addNormalField("term_return_service_charge",term_return_service_charge);
            form.addNormalField("cus_real_payment",cus_real_payment);
            form.addNormalField("term_conversion_amount",term_conversion_amount);
            form.addNormalField("cus_age_limit",cus_age_limit);
            form.addNormalField("cus_fund_account",cus_fund_account);
            form.addNormalField("account_tel",account_tel);

            // Every picked image is attached under the same "cus_enclosure[]" name, in selectList
            // order. The original path from getPath is used, not the compressed or cropped path.
            for (int i = 0; i < selectList.size(); i++) {
                form.addFileField(new File(selectList.get(i).getPath()), "cus_enclosure[]");
            }
            // Blocks this worker thread until the response body is returned as a string, which is
            // then logged.
            String s = HttpClientUtil.submitForm(form);
            Log.d("上传提前终止合同",s);
            try {
                // A malformed body, or a missing code or msg, throws inside this try and is
                // handled by showexception instead of crashing the thread.
                EarlyStopSubmitBean earlyStopSubmitBean = new Gson().fromJson(s, EarlyStopSubmitBean.class);
                // The literal is compared first, so a null code falls through to the else branch
                // instead of throwing.
                if ("20011".equals(earlyStopSubmitBean.code)) {
                    // These values from msg are stored in fields and also put into the intent
                    // below.
                    termid = earlyStopSubmitBean.msg.term_id;
                    agelimit=earlyStopSubmitBean.msg.cus_age_limit;
                    bankaccount=earlyStopSubmitBean.msg.cus_fund_account;
                    accounttel=earlyStopSubmitBean.msg.account_tel;

                    // Opens the PDF activity with the server's PDF URL, the enclosure data and the
                    // stored values. FROMTAG names this class.
                    Intent intent1=new Intent(EarlyStopActivity.this, ReadWebsitePDFActivity.class);
                    intent1.putExtra("FROMTAG","EarlyStopActivity");
                    intent1.putExtra("termid",termid);
                    intent1.putExtra("agelimit",agelimit);
                    intent1.putExtra("bankaccount",bankaccount);
                    intent1.putExtra("accounttel",accounttel);
                    intent1.putExtra("pdf_url", earlyStopSubmitBean.msg.pdf_url);
                    intent1.putExtra("cus_enclosure", earlyStopSubmitBean.msg.cus_enclosure);
                    startActivity(intent1);

                    // The toast is posted to the UI thread because this code runs on the worker.
                    // finish then closes the form, so going back skips it.
                    runOnUiThread(() -> showToast(earlyStopSubmitBean.msg.errmsg));
                    finish();
                }else{
                    // On any other code, the server's top-level errmsg is shown and the form stays
                    // open for another try.
                    runOnUiThread(() -> showToast(earlyStopSubmitBean.errmsg));
                }
            } catch (Exception e) {
                showexception(e);
            }
            // Reached after success, a rejected code or a caught exception, so the progress dialog
            // opened in ReadPDF is always dismissed.
            disProgressdialog();
        }).start();
    }

    /**
     * Reads the intent extras and creates the lists before calling setContentView and InitData.
     * The lists must exist before InitData's callback appends to them.
     */
    @Override
    public void initView() {
        /**负责人手机列表**/
        mykefulist = new ArrayList<>();
        // Created here and filled only by InitData's success callback. It stays empty if that
        // request fails.
        mykefulistid = new ArrayList<>();
        customer_name = getIntent().getStringExtra("customer_name");
        customer_idcard = getIntent().getStringExtra("customer_idcard");
        customer_num = getIntent().getStringExtra("customer_num");//客户编号

        longtimelist = new ArrayList<>();
        Log.d("测试", "initView: " + "测试!" + customer_name + "customer_idcard" + customer_idcard + "customer_num" + customer_num);
        // Sets the layout that ButterKnife.bind in onCreate resolves views from.
        setContentView(R.layout.activity_earlystop);
        // Starts the asynchronous service-phone load with the stored salesman number.
        InitData(PreferenceUtil.getString("saleman_no", ""));


    }

    /**
     * Handles only RESULT_OK. A cancelled picker leaves the previous selection unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ceshi", "onActivityResult: " + requestCode + ":" + resultCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the code passed to forResult in onAddPicClickListener.
                case 188:
                    // 图片选择结果回调

                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }

                    // selectList now points to a new list, so the adapter must be given it again
                    // before refreshing.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * On a fresh start the static list is emptied first, so images picked on an earlier instance
     * do not reappear. On recreation with saved state the previous picks are kept.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            selectList = new ArrayList<>();
        }
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate. The content view from initView must already be set
        // here, or the bound fields stay null.
        ButterKnife.bind(this);

    }

    /**
     * One handler for the exit button, the three date fields, the term field and the service-phone
     * field, chosen by view id.
     */
    @OnClick({R.id.et_earlynew_kefutell,R.id.imgExit, R.id.et_earlystop_startdate, R.id.et_earlystop_enddate, R.id.et_earlystop_applyenddate,R.id.et_earlystop_years })
    public void onviewclick(View view) {
        MaterialDialog.Builder longbuilder;
        switch (view.getId()) {
            case R.id.et_earlystop_startdate:
                // Each date field opens its own picker, and the chosen date is written back into
                // that same TextView.
                setdatepick(etEarlystopStartdate,"etEarlystopStartdate");
                //  时间选择器
                break;
            case R.id.et_earlystop_enddate:
                // 时间选择器
                setdatepick(etEarlystopEnddate,"etEarlystopEnddate");
                break;
            case R.id.et_earlystop_applyenddate:
                // 时间选择器
                setdatepick(etEarlystopApplyenddate,"etEarlystopApplyenddate");
                break;
            case R.id.imgExit:
                finish();
                break;
            // Reloads the term choices from the array resource. The dialog cannot be dismissed by
            // tapping outside, and the picked text is copied verbatim into the field.
            case R.id.et_earlystop_years:
                longtimelist.clear();
                String[] longtime = getResources().getStringArray(R.array.longtimearray);
                longtimelist.addAll(Arrays.asList(longtime));
                longbuilder = MaterialDialogUtils.showBasicListDialog(EarlyStopActivity.this, "请选择", longtimelist)
                        .cancelable(false);
                longbuilder.itemsCallback((dialog, itemView, position, text) -> {
                    etEarlystopYears.setText(text.toString());
                }).show();
                break;
            // Lists the organ names loaded by InitData. The phone stored at the same index in
            // mykefulistid is written into the field. With no data loaded the list is empty.
            case R.id.et_earlynew_kefutell:
                MaterialDialog.Builder builder = MaterialDialogUtils.showBasicListDialog(EarlyStopActivity.this, "请选择", mykefulist)
                        .cancelable(false);   //设置false字段，触摸空白区域不能取消对话框显示
                builder.itemsCallback((dialog, itemView, position, text) -> {

                    etEarlynewKefutell.setText(mykefulistid.get(position));

                }).show();
                break;
                default:
                    break;
        }
    }

    /**
     * Builds a new date picker each time, limited to the range set below and starting at the first
     * allowed date.
     */
    public void setdatepick(TextView textView,String type) {
        datePicker = new DatePicker(this);
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(this, 10));
        // The range ends at 2050-1-11 and starts at 2018-11-1, which is also the date preselected
        // when the picker opens.
        datePicker.setRangeEnd(2050, 1, 11);
        datePicker.setRangeStart(2018, 11, 1);
        datePicker.setSelectedItem(2018, 11, 1);
        datePicker.setResetWhileWheel(false);
        datePicker.setTopLineColor(getResources().getColor(R.color.colorPrimaryDark));
        datePicker.setSubmitTextColor(getResources().getColor(R.color.colorPrimaryDark));
        datePicker.setCancelTextColor(getResources().getColor(R.color.colorPrimaryDark));
        datePicker.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        datePicker.setDividerColor(getResources().getColor(R.color.colorPrimaryDark));
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                // Joins the picked parts with hyphens, e.g. year "2019", month "03" and day "15"
                // give "2019-03-15". The zero padding depends on the strings the picker passes.
                textView.setText(year+"-"+month+"-"+day);
            }
        });
        // While the wheels turn, the title shows the combined date. Each callback takes the moved
        // part from its argument and the other two from the picker.
        datePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                datePicker.setTitleText(year + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                datePicker.setTitleText(datePicker.getSelectedYear() + "-" + month + "-" + datePicker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                datePicker.setTitleText(datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + day);
            }
        });
        datePicker.show();
    }

    /**
     * Reports a failed check with a toast and plays a shake animation on the offending field.
     */
    public void Shakeaction(TextView textView, String showmsg) {
        showToast(showmsg);
        YoYo.with(Techniques.Shake).playOn(textView);
    }
    /**
     * Posts the salesman number and, on a "20010" reply, appends each telphone entry's organ name
     * and phone to the two parallel lists at matching indexes.
     */
    public void InitData(String saleNo) {
        Map<String, String> formData = new HashMap<>();
        formData.put("saleman_no", saleNo);
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/customer_collection.html?", formData, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only shows the stored error string. The lists stay empty, so
                // the service-phone dialog has nothing to show.
                String neterror = getResources().getString(R.string.net_error);
                showToast(neterror);

            }

            @Override
            public void onResponse(String jsonStr) {
                Log.d("信息采集初始化", jsonStr);
                try {
                    // Parse errors and missing msg or telphone data end in showexception rather
                    // than crashing.
                    AddCunstomerInitBean addCunstomerInitBean = new Gson().fromJson(jsonStr, AddCunstomerInitBean.class);
                    if ("20010".equals(addCunstomerInitBean.code)) {
                        // Entries are appended, not replaced. This call runs once from initView,
                        // right after the lists are created empty.
                        for (int i = 0; i < addCunstomerInitBean.msg.telphone.size(); i++) {
                            mykefulist.add(addCunstomerInitBean.msg.telphone.get(i).organ_name);
                            mykefulistid.add(addCunstomerInitBean.msg.telphone.get(i).account_tel);

                        }

                    } else {
                        // Any other code shows the server's errmsg, and the service-phone choices
                        // stay empty.
                        showToast(addCunstomerInitBean.errmsg);
                    }

                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }
}
