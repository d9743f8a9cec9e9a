/*
 * Shows one customer's review details and lets the user upload a voucher image for that customer.
 * It reads the customer id and state from the intent and posts them to the detail endpoint. From
 * the response it fills the text fields, loads up to three attachment images and builds a vertical
 * timeline with one row per review step. A four-column grid backed by selectList opens the picture
 * selector under request code 188 and previews picked items. When submit is called, the current
 * selection is posted as a multipart form on a worker thread. The view fields are filled by the
 * binding class in onCreate.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jx88.signature.R;
import com.jx88.signature.adapter.GridImageAdapter;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.CustomerInfoInitBean;
import com.jx88.signature.manager.FullyGridLayoutManager;
import com.jx88.signature.manager.HttpClientUtil;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.DateUtils;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerInfoActivity extends BaseActivity {
    /**
     * Images chosen for upload. It is shared with the adapter and with the upload thread, and
     * onActivityResult replaces it wholesale rather than mutating it.
     */
    private List<LocalMedia> selectList;
    private GridImageAdapter adapter;
    @BindView(R.id.info_num)
    TextView infoNum;
    @BindView(R.id.info_years)
    TextView infoYears;
    @BindView(R.id.info_cusname)
    TextView infoCusname;
    @BindView(R.id.info_custel)
    TextView infoCustel;
    @BindView(R.id.info_amount_pay)
    TextView infoAmountPay;
    @BindView(R.id.info_real_payment)
    TextView infoRealPayment;
    @BindView(R.id.tv_info_companyname)
    TextView tvInfoCompanyname;
    @BindView(R.id.tv_info_partnername)
    TextView tvInfoPartnername;
    @BindView(R.id.info_idcard)
    TextView infoIdcard;
    @BindView(R.id.info_zhanghu)
    TextView infoZhanghu;
    @BindView(R.id.info_banknum)
    TextView infoBanknum;
    @BindView(R.id.info_openbank)
    TextView infoOpenbank;
    @BindView(R.id.info_address)
    TextView infoAddress;
    @BindView(R.id.info_kefutel)
    TextView infoKefutel;
    @BindView(R.id.ll_point_contain)
    LinearLayout llPointContain;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;


    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;

    /**
     * Caps both the grid's add slot and the picker, so at most one voucher image is selected at a
     * time.
     */
    private int maxSelectNum = 1;
    private String csu_id,custoerinfostate;
    /**
     * Review steps from the detail response. Each successful load appends to this list with addAll
     * instead of replacing its contents.
     */
    List<CustomerInfoInitBean.CusStepBean> cusStepList = new ArrayList<>();
    /**
     * Restricts the picker's gallery to images only.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_customerinfo);
        themeId = R.style.picture_default_style;
        selectList = new ArrayList<>();
    }

    /**
     * @param list 过程数据
     * @return 包含各审核节点的布局
     */
    private LinearLayout inflatecontain(List<CustomerInfoInitBean.CusStepBean> list) {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);//创建一个LinearLayout布局
        linearParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are in pixels, so this is an 8 px top gap before the first row.
        linearLayout.setPadding(0, 8, 0, 0);
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(this, R.layout.item_progress_point, null);
            TextView tv_point_name = (TextView) view.findViewById(R.id.tv_point_name);//姓名
            TextView tv_point_time = (TextView) view.findViewById(R.id.tv_point_time);//时间
            TextView tv_point_reason = (TextView) view.findViewById(R.id.tv_point_reason);//原因
            TextView tv_point_statue = (TextView) view.findViewById(R.id.tv_point_statue);//状态
            ImageView iv_point = (ImageView) view.findViewById(R.id.iv_point);
            // The first step always shows the customer name already set in infoCusname, labelled
            // as the applicant with a fixed reason text. Its own operator name and status are not
            // shown.
            if (i == 0) {
                tv_point_name.setText(infoCusname.getText().toString());

                tv_point_statue.setText("(申请人)");
                tv_point_reason.setText("发起申请");


            } else {

                tv_point_name.setText(list.get(i).cus_step_operator_name);
                // Maps the status string "-1" to pending, "0" to rejected and "1" to approved; any
                // other value, including null, shows the data-error label.
                tv_point_statue.setText("-1".equals(list.get(i).cus_step_status) ? "(待审核)" : "0".equals(list.get(i).cus_step_status) ? "(已拒绝)" : "1".equals(list.get(i).cus_step_status) ? "(已审批通过)" : "(数据异常)");
                // cus_step_reason must be non-null here. The reason line is hidden when it is
                // empty, so only steps with text take up that line.
                if (!list.get(i).cus_step_reason.isEmpty()) {
                    tv_point_reason.setText(list.get(i).cus_step_reason);
                    tv_point_reason.setVisibility(View.VISIBLE);
                } else {
                    tv_point_reason.setVisibility(View.GONE);
                }

            }
            // Hides the point image on the last row only; with three steps, only the row at index
            // 2 hides it.
            if (i == list.size() - 1) {
                iv_point.setVisibility(View.GONE);
            }
            // The value "0" means no time and shows blank; any other value is formatted by
            // DateUtils.timedate, and null would throw.
            tv_point_time.setText(list.get(i).cus_step_addtime.equals("0") ? "" : DateUtils.timedate(list.get(i).cus_step_addtime));

            linearLayout.addView(view);
        }
        return linearLayout;
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("审核详情");
        csu_id = getIntent().getStringExtra("custoerinfoid");
        custoerinfostate = getIntent().getStringExtra("custoerinfostate");
        imgExit.setOnClickListener(this);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Clicks on an empty selection do nothing, so get(position) is only reached when
                // items exist.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The result 1, 2 or 3 picks the image, video or audio preview; any other
                    // value falls through the switch and does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {

                        case 1:
                            // 预览图片
                            PictureSelector.create(CustomerInfoActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CustomerInfoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CustomerInfoActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        getdata(custoerinfostate, csu_id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ceshi", "onActivityResult: " + requestCode + ":" + resultCode);
        switch (resultCode) {
            default:
                break;

            // The new list is handed to the adapter, because the adapter still holds the old
            // instance until setList runs.
            case RESULT_OK:
                // 图片选择结果回调
                if (requestCode == 188) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds and posts the upload form on a new thread so that the blocking submitForm call stays
     * off the UI thread. Toasts and dialogs are posted back to the UI thread through
     * runOnUiThread.
     */
    public void AddNeaCustomer(final String cus_id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HttpClientUtil util = new HttpClientUtil();
                final HttpClientUtil.MultipartForm form = util.new MultipartForm();
                form.setAction("https://www.crm-portal.example/crminterface/Interf/voucher");
                form.addNormalField("saleman_no", PreferenceUtil.getString("saleman_no", ""));
                form.addNormalField("cus_info_id", cus_id);
                // Adds one file part per selected item, all under the same array field name. The
                // path of each item is read from selectList as it stands when the loop runs.
                for(int i=0;i<selectList.size();i++) {
                    File file = new File(selectList.get(i).getPath());
                    form.addFileField(file, "cus_info_type_1_attac[]");
                }

                //发送
                String result = HttpClientUtil.submitForm(form);
                Log.d("上传凭证",result);
                try {
                    // Gson returns null for empty input, which is handled by the null branch
                    // below; malformed JSON throws and is caught by the catch block.
                    final Commonbean commonbean = new Gson().fromJson(result, Commonbean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (commonbean == null) {
                                showToast(getResources().getString(R.string.net_error));
                            } else if ("20011".equals(commonbean.code)) {
                                showToast(commonbean.msg);
                                MaterialDialogUtils.showBasicDialogNoCancel(CustomerInfoActivity.this, "提示", commonbean.msg).show();

                            } else {
                                showToast( commonbean.errmsg);
                            }
                        }
                    });


                } catch (final Exception e) {
                    showexception(e);

                }
                // Runs after either the parsed result or a caught parse exception.
                disProgressdialog();

            }
        }).start();

    }

    /**
     * Posts the state and customer id asynchronously. onBefore shows the progress dialog and
     * onAfter dismisses it. onResponse then dispatches on the code: 20010 fills the screen,
     * errcode 10059 refreshes the token, and anything else toasts errmsg.
     */
    public void getdata(String str_state, String str_invited) {
        Map<String, String> parmes = NewMap();
        parmes.put("state", str_state);
        parmes.put("cus_info_id", str_invited);
        Log.d("测试", "getdata: "+ PreferenceUtil.getString("saleman_no", "")+":"+str_state+":"+str_invited);
        HttpManager.postAsync("https://www.crm-portal.example/crminterface/Interf/customer_detail.html?", parmes, new HttpManager.ResultCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                disProgressdialog();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String erro) {
                Log.d("客户详情", erro);
                try {
                    // Any exception while parsing or filling the fields, such as a null msg or a
                    // null step list, is caught below and passed to showexception.
                    final CustomerInfoInitBean customerInfoInitBean = gson.fromJson(erro, CustomerInfoInitBean.class);
                    if ("20010".equals(customerInfoInitBean.code)) {
                        //初始化信息
                        infoNum.setText(customerInfoInitBean.msg.cus_number);
                        tvInfoPartnername.setText(customerInfoInitBean.msg.cus_partnership);
                        infoYears.setText(customerInfoInitBean.msg.cus_age_limit);
                        infoCusname.setText(customerInfoInitBean.msg.cus_name);
                        infoIdcard.setText(customerInfoInitBean.msg.cus_idcard);
                        infoZhanghu.setText(customerInfoInitBean.msg.cus_fund_account);
                        infoBanknum.setText(customerInfoInitBean.msg.cus_bank_card);
                        infoOpenbank.setText(customerInfoInitBean.msg.cus_open_bank);
                        infoCustel.setText(customerInfoInitBean.msg.cus_tel);
                        infoAddress.setText(customerInfoInitBean.msg.cus_address);
                        infoAmountPay.setText(customerInfoInitBean.msg.cus_amount_pay);
                        infoRealPayment.setText(customerInfoInitBean.msg.cus_real_payment);

                        tvInfoCompanyname.setText(customerInfoInitBean.msg.company_name);
                        infoKefutel.setText(customerInfoInitBean.msg.msg_telphone);

                        List<String> list = customerInfoInitBean.msg.cus_enclosure;

                        // Attachment entries are paths joined to the host. Only the first three
                        // are used; with two entries, iv1 and iv2 load and iv3 keeps its current
                        // image.
                        if (list != null && list.size() > 0) Glide.with(iv1).load("https://www.crm-portal.example/" + list.get(0)).into(iv1);
                        if (list != null && list.size() > 1) Glide.with(iv2).load("https://www.crm-portal.example/" + list.get(1)).into(iv2);
                        if (list != null && list.size() > 2) Glide.with(iv3).load("https://www.crm-portal.example/" + list.get(2)).into(iv3);
                        cusStepList.addAll(customerInfoInitBean.cus_step);

                        //动态添加进度表
                        llPointContain.addView(inflatecontain(cusStepList));


                    } else if ("10059".equals(customerInfoInitBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(customerInfoInitBean.errmsg);
                    }


                } catch (final Exception e) {
                    showexception(e);
                    Log.d("测试", "onResponse: "+e.toString());

                }


            }


        });
    }
    /**
     * Uploads the current selection for the customer id that initListener read from the intent.
     */
    public void submit(View view) {
        AddNeaCustomer(csu_id);
    }

    /**
     * Opens the picker with the current selection preselected. The result returns to
     * onActivityResult under 188, and compression skips images smaller than 100 KB.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(CustomerInfoActivity.this)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)
                    .glideOverride(160, 160)// glide 加载宽高
                    .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code

        }
    };
}
