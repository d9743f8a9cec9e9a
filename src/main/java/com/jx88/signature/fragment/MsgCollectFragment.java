/*
 * Collects a new customer's details and uploads them with photos. On setup it fetches the company
 * name, partnership list and contact list from the server. The user switches between the
 * new-customer and existing-customer panes, picks a partnership on a search screen (the name comes
 * back as an EventBus event), and picks a term and a contact from list dialogs. The user also
 * attaches exactly three images in a grid. Submit checks every field in a fixed order, then posts
 * a multipart form on a background thread. The static selectList and adapter hold the picked
 * images, shared by the picker callbacks, the grid and the upload.
 */
package com.jx88.signature.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.jx88.signature.R;
import com.jx88.signature.activity.EntrustActivity;
import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activity.RecodeActivity;
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.adapter.GridImageAdapter;
import com.jx88.signature.bean.AddCunstomerInitBean;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.manager.FullyGridLayoutManager;
import com.jx88.signature.manager.HttpClientUtil;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgCollectFragment extends BaseFragment {
    @BindView(R.id.cb_new)
    CheckBox cbNew;
    @BindView(R.id.include_new)
    ScrollView includeNew;
    @BindView(R.id.include_old)
    ScrollView includeOld;
    @BindView(R.id.tv_new_partnername)
    TextView tvNewPartnername;
    @BindView(R.id.tv_new_longtime)
    TextView tvNewLongtime;
    @BindView(R.id.cb_old)
    CheckBox cbOld;
    @BindView(R.id.tv_new_selectkefu)
    TextView tvNewSelectkefu;
    @BindView(R.id.ll_cb_old)
    LinearLayout llCbOld;
    @BindView(R.id.ll_cb_new)
    LinearLayout llCbNew;

    @BindView(R.id.content_title_text)
    TextView contentTitleText;
    @BindView(R.id.imgExit)
    TextView imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_fujian)
    TextView tvFujian;
    @BindView(R.id.et_new_name)
    EditText etNewName;
    @BindView(R.id.et_new_idcard)
    EditText etNewIdcard;
    @BindView(R.id.et_new_moneyaccount)
    EditText etNewMoneyaccount;
    @BindView(R.id.et_new_bankcard)
    EditText etNewBankcard;
    @BindView(R.id.et_new_bank)
    EditText etNewBank;
    @BindView(R.id.et_new_tell)
    EditText etNewTell;
    @BindView(R.id.et_new_address)
    EditText etNewAddress;
    @BindView(R.id.tv_entrust)
    TextView tvEntrust;
    @BindView(R.id.et_new_wantmoney)
    EditText etNewWantmoney;
    @BindView(R.id.et_new_realmoney)
    EditText etNewRealmoney;
    @BindView(R.id.tv_earlystop)
    TextView tvEarlystop;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_new_companyname)
    TextView tvNewCompanyname;
    /**
     * Partners from the init response, in server order; mystringlist is rebuilt from it in the
     * same order, so an index into the names is also an index into this list.
     */
    private List<AddCunstomerInitBean.MsgBean.PartnerBean> mypanterlist;

    private List<String> mystringlist;
    /**
     * Refilled from the longtimearray resource each time the term dialog opens, so it never grows
     * across taps.
     */
    private List<String> longtimelist;
    private String tv_new_partnernameTEXT;
    private String state = "1";//1新增客户2老用户
    /**
     * mykefulist and mykefulistid are filled together, so the same index is one contact's
     * organ_name and account_tel; the dialog position selects from both.
     */
    private List<String> mykefulist;
    private List<String> mykefulistid;
    /**
     * The picked contact's account_tel, sent as account_tel on submit; it is set together with
     * tvNewSelectkefu's text, so a non-empty contact text means this is set.
     */
    private String kefuid;
    /**
     * Partner id looked up in handleEvent from the chosen name and sent as cus_partnership_id.
     */
    private String mypanterlistid;
    public static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
            "qm.png";

    private int chooseMode = PictureMimeType.ofImage();
    private int themeId = R.style.picture_default_style;
    /**
     * Static so that demo, a static method, can replace it; it backs the grid, is preselected when
     * the picker reopens, and is the file list uploaded by AddNeaCustomer.
     */
    static List<LocalMedia> selectList;
    /**
     * Matches Submit, which refuses to send unless exactly three images are selected.
     */
    private int maxSelectNum = 3;
    static GridImageAdapter adapter;

    LookCustomertActivity activity;
    Unbinder unbinder;
    /**
     * Runs when the grid's add tile is tapped and opens the image picker.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener
            () {
        @Override
        public void onAddPicClick() {
            // The picker is started on the host activity with request code 188, so its result
            // reaches that activity; passing selectList preselects the current images, and at most
            // maxSelectNum (3) can be chosen.
            PictureSelector.create(MsgCollectFragment.this.getActivity())
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig
                            // .SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    /**
     * Lets the host activity pass back the picker's result Intent: the selection is replaced and
     * the grid redrawn. adapter must be non-null, which holds only between initData and onDestroy.
     */
    public static void demo(Intent data) {
        selectList = PictureSelector.obtainMultipleResult(data);
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment can only be attached to LookCustomertActivity; any other host throws
        // ClassCastException here, and later code relies on that activity's helpers (showToast,
        // NewMap, progress dialog).
        activity = (LookCustomertActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view so initData can use them; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void initData() {
        contentTvTitle.setText("信息收集");
        // Four image tiles per row, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL,
                false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        // selectList was created empty in initView, so the grid starts with only the add tile (per
        // the adapter's add-click listener).
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes into selectList, so an empty selection opens no preview.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The cases cover 1 (image preview of the whole list starting at position), 2
                    // (video) and 3 (audio); any other value does nothing.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Starts in the new-customer pane, in line with state's default of "1".
        includeNew.setVisibility(View.VISIBLE);
        includeOld.setVisibility(View.GONE);
        // The two checkbox listeners keep exactly one box checked. Checking cbNew calls
        // cbOld.setChecked(false), which runs cbOld's else branch and calls
        // cbNew.setChecked(true); cbNew is already checked, so no further callback fires. The rest
        // of this branch then runs last and sets the new-customer layout.
        cbNew.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbOld.setChecked(false);
                includeNew.setVisibility(View.VISIBLE);
                includeOld.setVisibility(View.GONE);
                contentTitleText.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.VISIBLE);
                tvFujian.setVisibility(View.VISIBLE);
                state = "1";
            } else {
                cbOld.setChecked(true);
                includeNew.setVisibility(View.GONE);
                includeOld.setVisibility(View.VISIBLE);
                contentTitleText.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
                tvFujian.setVisibility(View.GONE);
                state = "2";
            }

        });
        // Mirror of the cbNew listener: checking cbOld unchecks cbNew, whose else branch re-checks
        // cbOld without a new callback, and the old-customer layout with state "2" wins.
        cbOld.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbNew.setChecked(false);
                includeNew.setVisibility(View.GONE);
                includeOld.setVisibility(View.VISIBLE);
                contentTitleText.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
                tvFujian.setVisibility(View.GONE);
                state = "2";
            } else {
                cbNew.setChecked(true);
                includeNew.setVisibility(View.VISIBLE);
                includeOld.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                tvFujian.setVisibility(View.VISIBLE);
                state = "1";
            }
        });
        // Loads the dropdown data once views and lists exist; the callback appends to lists
        // created in initView.
        InitData(PreferenceUtil.getString("saleman_no", ""));

    }

    /**
     * Posts the activity's NewMap parameters and, on code "20010", fills the company name, partner
     * list and contact lists; any other code shows errmsg.
     */
    public void InitData(String username) {
        HttpManager.postAsync("https://crm.example/crminterface/Interf/customer_collection.html?", activity.NewMap(),
                new HttpManager
                .ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                activity.showToast("请检查网络");
            }

            @Override
            public void onResponse(String response) {
                Log.d("信息采集初始化", response);
                try {
                    AddCunstomerInitBean initBean = new Gson().fromJson(response, AddCunstomerInitBean.class);
                    if ("20010".equals(initBean.code)) {
                        tvNewCompanyname.setText(initBean.msg.saleman_info.company_name);
                        // Partners are appended in response order; handleEvent later depends on
                        // that order to map a name back to its id.
                        for (int i = 0; i < initBean.msg.partner.size(); i++) {
                            mypanterlist.add(initBean.msg.partner.get(i));
                        }
                        // Each telephone entry adds one name and one id at the same index, so both
                        // lists stay the same length.
                        for (int i = 0; i < initBean.msg.telphone.size(); i++) {
                            mykefulist.add(initBean.msg.telphone.get(i).organ_name);
                            mykefulistid.add(initBean.msg.telphone.get(i).account_tel);
                        }
                    } else {
                        activity.showToast(initBean.errmsg);
                    }
                } catch (Exception e) {
                    activity.showexception(e);
                }
            }
        });

    }

    /**
     * Dispatches taps on the bound views; the ll_cb_* rows and the title text act as extra
     * buttons.
     */
    @OnClick({R.id.tv_new_partnername, R.id.tv_new_longtime, R.id.tv_new_selectkefu, R.id.tv_entrust, R.id.ll_cb_old,
            R.id.ll_cb_new, R.id.content_title_text, R.id.tv_earlystop, R.id.imgExit})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                Intent intent = new Intent(activity, RecodeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_new_partnername:
                // Rebuilt from mypanterlist on each tap so its indices line up with partner
                // entries for handleEvent's lookup.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).partner_name);
                }
                // Unregistering before registering keeps a second tap from registering the
                // fragment twice, which EventBus rejects.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent1 = new Intent(activity, SearchParenterActivity.class);
                // ArrayList is Serializable, so the name list can be passed as an extra.
                intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // Request code 101 is the one onActivityResult uses to drop the EventBus
                // registration when the search screen returns.
                startActivityForResult(intent1, 101);
                break;
            case R.id.tv_new_longtime:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(activity, "请选择", longtimelist).cancelable(false).itemsCallback(new
                        MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvNewLongtime.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.tv_new_selectkefu:
                MaterialDialogUtils.showBasicListDialog(activity, "请选择", mykefulist).cancelable(false).itemsCallback(new
                        MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvNewSelectkefu.setText(text.toString());
                        // Same position in the parallel id list, e.g. picking the second name
                        // stores mykefulistid.get(1).
                        kefuid = mykefulistid.get(position);
                    }
                }).show();
                break;
            case R.id.tv_entrust:
                intent = new Intent(activity, EntrustActivity.class);
                startActivity(intent);
                break;
            // Tapping the row has the same outcome as checking cbOld: unchecking cbNew triggers
            // its else branch, which checks cbOld, so the following setChecked(true) is a no-op
            // and the explicit visibility calls repeat the old-customer layout.
            case R.id.ll_cb_old:
                cbNew.setChecked(false);
                cbOld.setChecked(true);
                includeNew.setVisibility(View.GONE);
                includeOld.setVisibility(View.VISIBLE);
                contentTitleText.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
                tvFujian.setVisibility(View.GONE);
                state = "2";
                break;
            case R.id.ll_cb_new:
                cbNew.setChecked(true);
                cbOld.setChecked(false);
                includeNew.setVisibility(View.VISIBLE);
                includeOld.setVisibility(View.GONE);
                contentTitleText.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.VISIBLE);
                tvFujian.setVisibility(View.VISIBLE);
                state = "1";
                break;
            case R.id.content_title_text:
                // The title text is the submit button; it is visible only in the new-customer
                // pane.
                Submit();
                break;
            case R.id.tv_earlystop:
                // Early stop only shows a prompt here; no request is made.
                activity.showToast("请先填委托付款函");
                break;

            default:
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing one toast and
     * shaking only that view. Only when all are filled does it check the image count and send.
     */
    public void Submit() {
        if (TextUtils.isEmpty(tvNewPartnername.getText().toString())) {
            activity.showToast("请选择合伙企业");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.tv_new_partnername));
        } else if (TextUtils.isEmpty(tvNewLongtime.getText().toString())) {
            activity.showToast("请选择投资年限");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.tv_new_longtime));
        } else if (TextUtils.isEmpty(tvNewSelectkefu.getText().toString())) {
            activity.showToast("请选择客服");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.tv_new_selectkefu));
        } else if (TextUtils.isEmpty(etNewName.getText().toString())) {
            activity.showToast("客户姓名不能为空");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.et_new_name));
        } else if (TextUtils.isEmpty(etNewIdcard.getText().toString())) {
            activity.showToast("身份证号不能为空");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.et_new_idcard));
        } else if (TextUtils.isEmpty(etNewMoneyaccount.getText().toString())) {
            activity.showToast("打卡账号不能为空");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.et_new_moneyaccount));
        } else if (TextUtils.isEmpty(etNewBankcard.getText().toString())) {
            activity.showToast("银行卡不能为空");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.et_new_bankcard));
        } else if (TextUtils.isEmpty(etNewBank.getText().toString())) {
            activity.showToast("开户行不能为空");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.et_new_bank));
        } else if (TextUtils.isEmpty(etNewTell.getText().toString())) {
            activity.showToast("联系电话不能为空");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.et_new_tell));
        } else if (TextUtils.isEmpty(etNewAddress.getText().toString())) {
            activity.showToast("住所不能为空");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.et_new_address));
        } else if (TextUtils.isEmpty(etNewWantmoney.getText().toString())) {
            activity.showToast("认缴金额不能为空");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.et_new_wantmoney));
        }
        else if (TextUtils.isEmpty(etNewRealmoney.getText().toString())) {
            activity.showToast("本次实缴金额不能为空");
            YoYo.with(Techniques.Shake).playOn(activity.findViewById(R.id.et_new_realmoney));
        } else {
            // The three images are expected to be the two ID card sides and the bank card, per the
            // toast; two or four both stop here.
            if (selectList.size() != 3) {
                activity.showToast("请上传身份证正反面和银行卡图片");
                return;
            }
            Log.d("添加", "Submit: 提交" + selectList.size());
            // The progress dialog is dismissed at the end of AddNeaCustomer's background thread,
            // after the response is handled.
            activity.showProgressdialog();
            // tv_new_partnernameTEXT is set only by handleEvent, which also fills
            // tvNewPartnername, so the first check above ensures it is non-null; the last two
            // arguments are fixed values for remarks and cus_well_kname.
            AddNeaCustomer(state, tvNewLongtime.getText().toString().trim(), kefuid, tv_new_partnernameTEXT.trim(),
                    mypanterlistid, etNewName.getText().toString().trim(), etNewIdcard.getText().toString().trim(),
                    etNewMoneyaccount.getText().toString().trim(), etNewBankcard.getText().toString().trim(),
                    etNewBank.getText().toString().trim(), etNewTell.getText().toString().trim(), etNewAddress.getText()
                            .toString().trim(), etNewWantmoney.getText().toString()
                            .trim(), etNewRealmoney.getText()
                            .toString().trim(), "备注", "0");
        }

    }

    /**
     * Receives the partner name chosen on the search screen while registered; it runs on the main
     * thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String s) {
        tv_new_partnernameTEXT = s;
        tvNewPartnername.setText(tv_new_partnernameTEXT);
        // The name's index in mystringlist picks the partner, e.g. names [A, B] with ids [7, 9]
        // and event "B" give index 1 and id 9.
        mypanterlistid = mypanterlist.get(mystringlist.indexOf(s)).partner_id;
        // One event per pick: the fragment leaves the bus until the search screen is opened again.
        EventBus.getDefault().unregister(this);//解除注册
    }

    /**
     * Inflates the layout and creates every list before initData runs, which touches the lists
     * both directly and from the init callback.
     */
    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.activity_addcustomer, null);
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        selectList = new ArrayList<>();
        mykefulist = new ArrayList<>();
        mykefulistid = new ArrayList<>();
        return view;
    }

    /**
     * Sends one customer as a multipart form: each argument becomes a text field and each selected
     * image a file part. On code "20011" a non-cancelable dialog confirms; otherwise the server's
     * errmsg is shown.
     */
    public void AddNeaCustomer(String state, String age_limit, String account_tel, String cus_partnership, String
            cus_partnership_id, String cus_name, String cus_idcard, String cus_fund_account, String cus_bank_card,
                               String cus_open_bank, String cus_tel, String cus_address, String cus_amount_pay, String
                                       cus_real_payment, String cus_remarks, String cus_well_kname) {
        // HttpClientUtil.submitForm returns the response string directly, so the whole request
        // runs on a new thread and all UI work goes through runOnUiThread.
        new Thread(() -> {
            HttpClientUtil xx = new HttpClientUtil();
            HttpClientUtil.MultipartForm form = xx.new MultipartForm();
            form.setAction("https://crm.example/crminterface/Interf/customer_add");
            // saleman_no is read again from preferences rather than passed in.
            form.addNormalField("saleman_no", PreferenceUtil.getString("saleman_no", ""));
            form.addNormalField("state", state);
            form.addNormalField("cus_age_limit", age_limit);
            form.addNormalField("account_tel", account_tel);
            form.addNormalField("cus_partnership", cus_partnership);
            form.addNormalField("cus_partnership_id", cus_partnership_id);
            form.addNormalField("cus_name", cus_name);
            form.addNormalField("cus_idcard", cus_idcard);
            form.addNormalField("cus_fund_account", cus_fund_account);
            form.addNormalField("cus_bank_card", cus_bank_card);
            form.addNormalField("cus_open_bank", cus_open_bank);
            form.addNormalField("cus_tel", cus_tel);
            form.addNormalField("cus_address", cus_address);
            form.addNormalField("cus_amount_pay", cus_amount_pay);
            form.addNormalField("cus_real_payment", cus_real_payment);
            form.addNormalField("cus_remarks", cus_remarks);
            form.addNormalField("cus_well_kname", cus_well_kname);
            // Every image is sent under the same field name "typename[]", in selection order,
            // using each item's original path from getPath.
            for (int i = 0; i < selectList.size(); i++) {
                Log.d("ceshiddd", "AddNeaCustomer: " + selectList.get(i).getPath());
                form.addFileField(new File(selectList.get(i).getPath()), "typename[]");
            }
            String result = HttpClientUtil.submitForm(form);
            Log.d("添加客户", result);
            try {
                Commonbean initBean = new Gson().fromJson(result, Commonbean.class);
                // "20011" is the success code for this endpoint; the confirmation's positive
                // button clears the selection, opens RecodeActivity and asks the activity to
                // update its fragment.
                if ("20011".equals(initBean.code)) {
                    activity.runOnUiThread(() -> {
                        activity.showToast(initBean.msg);
                        MaterialDialogUtils.showBasicDialogNoCancel(activity, "提示", initBean.msg).callback(new
                                MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                // Clearing the shared list and refreshing the grid leaves the
                                // form's image grid empty for the next customer.
                                selectList.clear();
                                adapter.notifyDataSetChanged();
                                startActivity(new Intent(activity, RecodeActivity.class));
                                activity.updateFragment();
                            }
                        }).cancelable(false).show();
                    });
                } else {
                    activity.runOnUiThread(() -> {
                        activity.showToast(initBean.errmsg);
                    });
                }
            } catch (Exception e) {
                activity.runOnUiThread(() -> {
                    activity.showexception(e);
                });
            }
            // Runs after the try/catch on every path, so the dialog opened in Submit is dismissed
            // whether the upload succeeded or failed.
            activity.disProgressdialog();
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ceshi", "onActivityResult: " + requestCode + ":" + resultCode);
        if (requestCode == 101) {
            // The partnership search is back: a pick came before this, other screens' picks are not ours.
            EventBus.getDefault().unregister(this);
        }
        // Only a successful result from the picker request is applied; other request codes or a
        // cancelled result change nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                    if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                        // 图片、视频、音频选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // 例如 LocalMedia 里面返回三种path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    }
                return;

            default:
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the bound fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Covers the case where the search screen was opened but no name event or 101 result
        // arrived before destruction.
        EventBus.getDefault().unregister(this);//如果上面有未解除注册的，就解除
        // Clears the static reference so no adapter outlives this fragment; demo must not be
        // called after this point.
        adapter = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时 grantResults 可能为空
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(activity, "您拒绝了读写存储权限！", Toast.LENGTH_LONG).show();
        }
    }
}
