/*
 * Loads an existing partnership agreement for editing, lets the user change the partner
 * enterprise, the executive partner and their seals, and submits the result. Two requests run in
 * initListener: one fills the name lists for the partner enterprise search, the other fills the
 * data binding and the seal thumbnail strips from the saved agreement. A partner enterprise or
 * executive company is picked on a search screen that replies with a plain String over EventBus.
 * handleEvent then looks up seals, opens the seal chooser for a result, and onActivityResult turns
 * the chosen seals into comma-joined seal numbers. GASubmit validates the fields and, after
 * confirmation, posts everything to one of two endpoints depending on type_id.
 */
package com.jx88.signature.activitytest;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adaptercommon.EDGa4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EDAgreeBean;
import com.jx88.signature.bean.IndustoryListBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.databinding.ActivityTestedgeneralagreeBinding;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.ZoomImageDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ButterKnife-bound views come from the layout that initView sets, so they resolve only if
 * that layout is in place before ButterKnife.bind runs in onCreate.
 */
public class testEDCMAgreeActivity extends BaseActivity {


    /**
     * Its trimmed text is sent as partner_confusing_founds by both postBJ and postCM.
     */
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * Hidden in initListener; a click adds a customer row only when every existing row is
     * complete.
     */
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    /**
     * Filled by handleEvent for results without the "OX" prefix; GASubmit refuses to continue
     * while it is empty.
     */
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    /**
     * Filled by handleEvent for "OX" results with the prefix stripped; GASubmit requires it to be
     * non-empty.
     */
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    /**
     * Its trimmed text is sent as partner_meeting_times and must be non-empty to submit.
     */
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    /**
     * Holds one thumbnail per partner enterprise seal, rebuilt from the saved agreement or from
     * the chooser result for request 1011.
     */
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    /**
     * Holds one thumbnail per executive partner seal, rebuilt from the saved agreement or from the
     * chooser result for request 2022.
     */
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;


    /**
     * Receives the parsed EDAgreeBean in InitData() so the layout's bound expressions can show the
     * saved agreement values.
     */
    private ActivityTestedgeneralagreeBinding binding;

    /**
     * Only ever appended to, but mystringlisthhqy is rebuilt from the whole list each time, so
     * index i in both lists refers to the same entry, which handleEvent relies on.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;//合伙企业列表

    private List<String> mystringlisthhqy;//合伙企业名称列表，用于搜索
    private List<String> mystringlist;//执行合伙人企业名称列表，用于搜索


    /**
     * Refilled together with mystringlist in SearchIndustriallist, so a name picked on the search
     * screen maps back to its company through indexOf on mystringlist.
     */
    private List<IndustoryListBean.MsgBean> myindustorylist;//执行合伙人企业列表
    /**
     * Sent as partner_bus_no to the seal lookup in AddSignInfo.
     */
    private String cd_partner_code;//  合伙人统一编号
    /**
     * Owns the customer rows; its list is checked by iscsuinfo and serialized with Gson as
     * customer_info on submit.
     */
    private EDGa4in1Adaper gaAdaper;
    /**
     * Comma-joined seal numbers of the chosen partner enterprise seals, for example seals 3 and 7
     * give "3,7"; cleared when a new partner enterprise is picked, and GASubmit blocks while it is
     * empty.
     */
    private String hh_ParenterSignType = "";
    /**
     * Same format as hh_ParenterSignType for the executive partner seals; GASubmit does not
     * require it, so it may be submitted as "".
     */
    private String zx_ParenterSignType = "";
    /**
     * Holds the one-based position of the entry chosen from the mycustype array, e.g. the third
     * entry gives "3"; also sent as in_status when the company list is fetched.
     */
    private String zx_ParenterType = "";
    /**
     * Taken from the saved agreement, or from registration_number when a company's seals are
     * fetched, and reset to "" when that fetch reports an error code.
     */
    private String zx_parenter_no = "";//执行合伙人

    /**
     * Overwritten in handleEvent from the picked company before AddIndustorySignInfo uses it.
     */
    private String in_company_bus_no = "1";//执行合伙人企业编号

    /**
     * Read from the "customer_info" extra and wrapped as the single starting row of
     * customerInfoList.
     */
    private CustomerInfoBean customerInfoBean;
    List<CustomerInfoBean> customerInfoList;

    /**
     * Sent with project_no by InitData() to identify which saved agreement to load.
     */
    private String uniq_key;
    /**
     * Read from the intent; InitData() and postCM send this value, while postBJ reads project_no
     * from preferences instead.
     */
    private String project_no;
    private String contract_no_2;//  合同编号
    /**
     * In GASubmit "1" routes to postBJ and "9" to postCM; any other value makes the confirm button
     * send nothing.
     */
    private String type_id;//判断是北京合伙人和普通合伙人1是北京
    /**
     * Sent as partner_id; set from the saved agreement and replaced when a partner enterprise is
     * picked.
     */
    private String mypanterlistid;
    private String tvGaSelectcomTEXT;//合伙企业名称
    /**
     * Set from the saved agreement and sent only by postCM; postBJ always sends "1".
     */
    private String con_type = "";

    /**
     * Executive partner seals returned by the chooser; the thumbnail click listeners read this
     * field when tapped.
     */
    private List<MsgBean> mylist1;
    /**
     * Partner enterprise seals returned by the chooser, read the same way by their thumbnail
     * listeners.
     */
    private List<MsgBean> mylist2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this); //必须调用此方法 才能用ButterKnife

    }

    /**
     * Registration exists only between launching a search screen and receiving its reply, so the
     * guard avoids unregistering a subscriber that is not registered.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Allocates the lists used by the network callbacks and the adapter so they can be filled
     * without null checks.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_testedgeneralagree);
        // DataBindingUtil.setContentView inflates the layout and returns the binding that
        // InitData() later fills.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_testedgeneralagree);

        mypanterlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();


        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();


        customerInfoList = new ArrayList<>();
    }


    /**
     * Reads the intent extras, builds the single-row customer list and starts both loading
     * requests; a missing "customer_info" extra leaves customerInfoBean null, so setting
     * contract_no throws.
     */
    @Override
    public void initListener() {

        contentTvTitle.setText("测试普通合伙人协议信息完善");

        // Fetches partner enterprise names for the search screen; it runs asynchronously alongside
        // the no-argument InitData below, and the two touch separate state.
        InitData("1", "0");//         通用协议页面初始化
        customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        contract_no_2 = getIntent().getStringExtra("contract_no_2");
        type_id = getIntent().getStringExtra("type_id");
        // Stamps the contract number onto the row so it travels inside the customer_info JSON on
        // submit.
        customerInfoBean.contract_no = contract_no_2;

        customerInfoList.add(customerInfoBean);
        gaAdaper = new EDGa4in1Adaper(this, lvGaInfo, customerInfoList);
        lvGaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvGaInfo);
        // Edit mode shows the step bar, hides the add-person control and relabels the button for
        // submitting changes.
        llStep.setVisibility(View.VISIBLE);
        llGaAddperson.setVisibility(View.GONE);
        btnNext.setText("提交修改");

        AddStepView(this, llStep, 1, "1", false);
        InitData();

    }

    /**
     * The parameter con_type shadows the field of the same name, so this request never changes the
     * con_type that postCM sends.
     */
    public void InitData(String con_type, String contract_type) {

        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("con_type", con_type);
        params.put("contract_type", contract_type);

        String url = "https://www.signing.example/crminterface/Interf/confirmation_initializtion.html?";
        HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast("请检查网络");
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("初始化", response);
                try {
                    PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);
                    // On "20010" the people_list results are appended and the name list is rebuilt
                    // from the full list; any other code only shows errmsg.
                    if ("20010".equals(bean.code)) {

                        mypanterlist.addAll(bean.msg.people_list.result);
                        mystringlisthhqy.clear();
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }


                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    // Parse errors or missing nested fields land here; the progress dialog is
                    // dismissed after the try block in both cases.
                    showexception(e);

                }
                disProgressdialog();
            }
        });

    }


    /**
     * Fetches the seals of the partner enterprise identified by partner_bus_no and opens the seal
     * chooser with request code 1011 and DialogFromTag "1"; the selection comes back in
     * onActivityResult.
     */
    public void AddSignInfo(String partner_bus_no) {


        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("partner_bus_no", partner_bus_no);

        Log.d("测试", "AddSignInfo: " + params.toString());
        String url = "https://www.signing.example/crminterface/Interf/seal.html?";
        HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast("请检查网络");
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("合伙人印章初始化", response);
                try {
                    AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(bean.code)) {


                        Intent intent = new Intent(testEDCMAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        // The seal options and company name from the response are what the chooser
                        // displays.
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", bean.name);

                        startActivityForResult(intent, 1011);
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
     * Calls the same seal endpoint keyed by in_company_bus_no instead, opening the chooser with
     * request code 2022 and DialogFromTag "2", and records the company's registration number as
     * the executive partner number.
     */
    public void AddIndustorySignInfo(String inCompanyBusNo) {


        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("in_company_bus_no", inCompanyBusNo);
        Log.d("实业公司公章", params.toString());
        String url = "https://www.signing.example/crminterface/Interf/seal.html?";
        HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast("请检查网络");
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("印章初始化1", response);
                try {
                    AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(bean.code)) {

                        zx_parenter_no = bean.registration_number;//合伙编号

                        Intent intent = new Intent(testEDCMAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("DialogFromTag", "2");

                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);

                        startActivityForResult(intent, 2022);
                    } else {
                        // Clearing the number on an error code keeps a previously picked company's
                        // number from being submitted with the new choice.
                        zx_parenter_no = "";
                        showToast(bean.errmsg);

                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });

    }

    /**
     * Loads the saved agreement for uniq_key and project_no with sub_type "2" and restores the
     * selection state and seal thumbnails from it.
     */
    public void InitData() {

        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("sub_type", "2");
        params.put("uniq_key", uniq_key);
        params.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + params.toString());
        String url = "https://www.signing.example/crminterface/contractv2/init_con_info_class2.html?";
        HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast("请检查网络");
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("通用协议修改提交", response);
                try {

                    final EDAgreeBean agreebean = gson.fromJson(response, EDAgreeBean.class);
                    // The binding is set before the code is checked, so the layout shows whatever
                    // was parsed even when the response carries an error.
                    binding.setAgreebean(agreebean);

                    // This endpoint uses "20011" for the branch that loads data, unlike the
                    // "20010" checked by the other lookups.
                    if ("20011".equals(agreebean.code)) {

                        tvGaSelectcomTEXT = agreebean.result.partner_name;//合伙企业名称
                        mypanterlistid = agreebean.result.partner_id;
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < agreebean.result.partner_seal_info.size(); i++) {
                            sb.append(agreebean.result.partner_seal_info.get(i).seal_number + ",");
                        }
                        // Every number gets a trailing comma and the last character is cut off,
                        // e.g. numbers 12 and 15 build "12,15," and keep "12,15".
                        hh_ParenterSignType = sb.substring(0, sb.length() - 1);

                        // Reuses the builder; the length check makes an agreement with no
                        // executive partner seals yield "".
                        sb.setLength(0);
                        for (int i = 0; i < agreebean.result.manager_partner_seal_info.size(); i++) {
                            sb.append(agreebean.result.manager_partner_seal_info.get(i).seal_number + ",");
                        }
                        zx_ParenterSignType = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                        zx_ParenterType = agreebean.result.manager_partner_type;//执行合伙人类型
                        zx_parenter_no = agreebean.result.manager_partner_code_no;//执行合伙人编号
                        con_type = agreebean.result.con_type;


                        // Each seal becomes an inflated title-plus-image row loaded by Glide from
                        // the site root plus the relative url; tapping the image opens a
                        // ZoomImageDialog whose yes button dismisses it.
                        for (int i = 0; i < agreebean.result.partner_seal_info.size(); i++) {
                            final View mview = View.inflate(testEDCMAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView itemIvPhoto = (ImageView) mview.findViewById(R.id.item_iv);
                            TextView itemTvPhoto = (TextView) mview.findViewById(R.id.item_tv);
                            itemTvPhoto.setText(agreebean.result.partner_seal_info.get(i).title);
                            Glide.with(testEDCMAgreeActivity.this).load("https://www.signing.example/" + agreebean.result.partner_seal_info.get(i).url).into(itemIvPhoto);
                            // The loop index is copied to a final local because the anonymous
                            // click listener can only capture effectively final variables.
                            final int finalI = i;
                            itemIvPhoto.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    final ZoomImageDialog dialog = new ZoomImageDialog(testEDCMAgreeActivity.this);
                                    dialog.setImgurl("https://www.signing.example/" + agreebean.result.partner_seal_info.get(finalI).url);
                                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            dialog.dismiss();
                                        }
                                    });

                                    dialog.show();

                                }
                            });
                            hsvSigninfo.addView(mview);

                        }
                        // Same thumbnail building as above, for the executive partner seals and
                        // into the second strip.
                        for (int i = 0; i < agreebean.result.manager_partner_seal_info.size(); i++) {

                            final View mview = View.inflate(testEDCMAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView itemIvPhoto = (ImageView) mview.findViewById(R.id.item_iv);
                            TextView itemTvPhoto = (TextView) mview.findViewById(R.id.item_tv);
                            itemTvPhoto.setText(agreebean.result.manager_partner_seal_info.get(i).title);
                            Glide.with(testEDCMAgreeActivity.this).load("https://www.signing.example/" + agreebean.result.manager_partner_seal_info.get(i).url).into(itemIvPhoto);

                            final int finalI = i;
                            itemIvPhoto.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    final ZoomImageDialog dialog = new ZoomImageDialog(testEDCMAgreeActivity.this);
                                    dialog.setImgurl("https://www.signing.example/" + agreebean.result.manager_partner_seal_info.get(finalI).url);
                                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            dialog.dismiss();
                                        }
                                    });

                                    dialog.show();

                                }
                            });

                            hsvDustorysigninfo.addView(mview);

                        }


                    } else {
                        showToast(agreebean.errmsg);

                    }
                } catch (Exception e) {
                    showexception(e);

                }
                disProgressdialog();
            }
        });

    }

    /**
     * Dispatches clicks on all five bound controls by view id.
     */
    @OnClick({R.id.btn_next, R.id.tv_ga_selectcom, R.id.tv_ga_parentername, R.id.ll_ga_addperson, R.id.imgExit})
    public void onviewclick(View view) {

        switch (view.getId()) {

            case R.id.btn_next: {

                GASubmit();

            }
            break;

            case R.id.imgExit: {
                finish();
            }
            break;

            case R.id.ll_ga_addperson: {


                // iscsuinfo returns true when some row is incomplete, so true blocks the add.
                if (iscsuinfo()) {//只要有一个没填就不能添加客户信息
                    showToast("请完善客户信息");
                } else {
                    gaAdaper.additem();
                }
            }
            break;

            case R.id.tv_ga_selectcom: {

                // Picking a new partner enterprise discards the previous seal selection, so
                // GASubmit blocks until new seals are chosen.
                hh_ParenterSignType = "";
                hsvSigninfo.removeAllViews();

                // Unregistering first prevents a duplicate registration error if an earlier search
                // ended without a reply; registering right before launch makes handleEvent receive
                // the search screen's String.
                EventBus.getDefault().unregister(testEDCMAgreeActivity.this);
                EventBus.getDefault().register(testEDCMAgreeActivity.this);
                Intent intent = new Intent(testEDCMAgreeActivity.this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);

            }
            break;

            case R.id.tv_ga_parentername: {

                // Choosing a new executive partner type discards the previously shown executive
                // seals.
                hsvDustorysigninfo.removeAllViews();
                zx_ParenterSignType = "";

                MaterialDialogUtils.showBasicListDialog(testEDCMAgreeActivity.this, "请选择", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype))))//数据源
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // which is zero-based, so the second item in the list gives "2".
                                zx_ParenterType = which + 1 + "";
                                SearchIndustriallist(zx_ParenterType);
                            }
                        })
                        .show();
            }
            break;

            default:
                break;
        }
    }


    /**
     * Validates in order and stops at the first failure with a toast, so only the earliest missing
     * field is reported; executive partner seals are not checked.
     */
    public void GASubmit() {

        if (TextUtils.isEmpty(tvGaSelectcom.getText().toString())) {

            showToast("请选择合伙企业");
            shakeview(tvGaSelectcom);
            return;
        }

        if (TextUtils.isEmpty(etGaTimes.getText().toString())) {

            showToast("请输入合伙人大会举办次数");
            shakeview(etGaTimes);
            return;
        }
        if (TextUtils.isEmpty(tvGaParentername.getText().toString())) {

            showToast("请输入合伙企业执行事务合伙人");
            shakeview(tvGaParentername);
            return;
        }
        if (iscsuinfo()) {//只要有一个没填就不能提交

            showToast("请完善客户信息");
            return;
        }


        if (TextUtils.isEmpty(hh_ParenterSignType)) {

            showToast("请选择合伙企业印章");
            return;
        }

        // The positive button chooses the endpoint by type_id; both receive identical arguments
        // built from the current fields.
        ShowSubmitDialog(testEDCMAgreeActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);

                if ("1".equals(type_id)) {
                    // The adapter's rows, including any edits made in the list, are serialized
                    // with Gson into one JSON string.
                    postBJ(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()),
                            hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                } else if ("9".equals(type_id)) {

                    postCM(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()),
                            hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);

                }


            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);

            }
        }).show();


    }


    /**
     * Fetches the companies whose in_status matches the chosen type and then opens the search
     * screen tagged "OX", so its reply comes back with that prefix.
     */
    public void SearchIndustriallist(final String type) {


        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("in_status", type);
        String url = "https://www.signing.example/crminterface/Interf/industrial_list.html?";
        HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast("请检查网络");
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("实业公司初始化", response);
                try {
                    IndustoryListBean bean = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(bean.code)) {
                        // Both lists are cleared and refilled from the same response to keep their
                        // positions aligned.
                        myindustorylist.clear();
                        myindustorylist.addAll(bean.msg);
                        mystringlist.clear();

                        for (int i = 0; i < bean.msg.size(); i++) {
                            mystringlist.add(bean.msg.get(i).in_company_name);
                        }

                        // Registration happens before startActivity so the search screen's reply
                        // cannot arrive before the subscriber exists.
                        EventBus.getDefault().unregister(testEDCMAgreeActivity.this);
                        EventBus.getDefault().register(testEDCMAgreeActivity.this);
                        Intent intent = new Intent(testEDCMAgreeActivity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent.putExtra("MYTAGP", "OX");
                        startActivity(intent);

                    } else {
                        showToast(bean.errmsg);

                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });

    }


    /**
     * Runs on the main thread for each String posted while registered; the picked name must be
     * present in the matching list, since indexOf returns -1 for an unknown name and get(-1)
     * throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String result) {
        // "OX" 前缀表示选择的是执行合伙人企业，否则是合伙企业
        if (result.startsWith("OX")) {


            // substring(2) removes the two-character "OX" prefix, e.g. "OXabc" becomes "abc",
            // which is then matched against mystringlist.
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(result.substring(2))).in_company_bus_no;//获取执行合伙人企业编号

            tvGaParentername.setText(result.substring(2));


            AddIndustorySignInfo(in_company_bus_no);

        } else {

            tvGaSelectcomTEXT = result;
            tvGaSelectcom.setText(result);
            // With duplicate names, indexOf returns the first match, so the id and code come from
            // the earliest entry with that name.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(result)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(result)).cd_partner_code;
            // The partner code is used to fetch that enterprise's seals, which leads to the seal
            // chooser.
            AddSignInfo(cd_partner_code);

        }
        // Unregistering after each event limits every registration to a single reply.
        EventBus.getDefault().unregister(testEDCMAgreeActivity.this);

    }

    /**
     * Returns true at the first row missing any of name, id name, id card, address or phone; an
     * empty row list returns false.
     */
    public boolean iscsuinfo() {

        boolean aBoolean = false;
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {//只要有一个没填就不能提交
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                aBoolean = true;
                return aBoolean;
            }
        }
        return aBoolean;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 is handled; any other result leaves the fields and strips as they
        // were.
        if (resultCode == 102 && 1011 == requestCode) {//合伙企业印章选择结果


            // The old list and thumbnails are cleared before the chooser's list replaces them.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The chooser returns its selection as a Serializable list under "MYRESULTINFO", cast
            // here without a check.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {


                sb.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);


                final View mview = View.inflate(testEDCMAgreeActivity.this, R.layout.item_img_txt, null);
                ImageView itemIvPhoto = (ImageView) mview.findViewById(R.id.item_iv);
                TextView itemTvPhoto = (TextView) mview.findViewById(R.id.item_tv);
                itemTvPhoto.setText(mylist2.get(i).title);
                Glide.with(testEDCMAgreeActivity.this).load("https://www.signing.example/" + mylist2.get(i).url).into(itemIvPhoto);
                final int finalI = i;
                itemIvPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog dialog = new ZoomImageDialog(testEDCMAgreeActivity.this);
                        dialog.setImgurl("https://www.signing.example/" + mylist2.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                    }
                });
                hsvSigninfo.addView(mview);
            }

            // Drops the trailing comma, e.g. chosen seals 4 and 9 give "4,9".
            hh_ParenterSignType = sb.substring(0, sb.length() - 1);

        } else if (2022 == requestCode && resultCode == 102) {//执行合伙人印章选择结果

            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {

                // Number and comma are appended separately, producing the same format as the
                // partner enterprise branch.
                sb.append(mylist1.get(i).seal_number);
                sb.append(",");
                final View mview = View.inflate(testEDCMAgreeActivity.this, R.layout.item_img_txt, null);
                ImageView itemIvPhoto = (ImageView) mview.findViewById(R.id.item_iv);
                TextView itemTvPhoto = (TextView) mview.findViewById(R.id.item_tv);
                itemTvPhoto.setText(mylist1.get(i).title);
                Glide.with(testEDCMAgreeActivity.this).load("https://www.signing.example/" + mylist1.get(i).url).into(itemIvPhoto);
                final int finalI = i;
                itemIvPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog dialog = new ZoomImageDialog(testEDCMAgreeActivity.this);
                        dialog.setImgurl("https://www.signing.example/" + mylist1.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                    }
                });
                hsvDustorysigninfo.addView(mview);
            }

            // Drops the trailing comma in the same way, e.g. one chosen seal numbered 5 gives "5".
            zx_ParenterSignType = sb.substring(0, sb.length() - 1);

        }
    }


    /**
     * 北京合伙人
     */
    public void postBJ(String mypanterlistid, String panter_RegCapital, String times, String companybus, String customerInfo, String hhSigntype, String ZxSigntype, String partner_code_no, String manager_partner_seal_type) {

        // The argument named panter_RegCapital receives the partner enterprise name and ZxSigntype
        // receives the executive partner type; con_type is fixed at "1" and project_no comes from
        // preferences rather than the intent.
        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("con_type", "1");
        params.put("sub_type", "2");
        params.put("partner_id", mypanterlistid);
        params.put("partner_name", panter_RegCapital);
        params.put("partner_meeting_times", times);
        params.put("partner_managing_partner", companybus);
        params.put("customer_info", customerInfo);

        params.put("partner_seal_type", hhSigntype);

        params.put("manager_partner_type", ZxSigntype);//指定执行合伙人类型
        params.put("manager_partner_code_no", partner_code_no);//指定执行合伙人编号
        params.put("manager_partner_seal_type", manager_partner_seal_type);//指定执行合伙人印章

        params.put("project_no", PreferenceUtil.getString("project_no", ""));//项目编号
        params.put("partner_confusing_founds", etLaMoney.getText().toString().trim());

        Log.d("测试", "postdemo: " + params.toString());
        // This branch posts to the 4in1 submit endpoint, while postCM uses the 5in1 one.
        String url = "https://www.signing.example/crminterface/zput/submit_con_data_4in1.html?";

        HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast("请检查网络");
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("提交修改协议北京", response);
                try {

                    SendProBean bean = gson.fromJson(response, SendProBean.class);

                    // On "20011" the server message is shown and the activity closes; any other
                    // code keeps the screen open with errmsg.
                    if ("20011".equals(bean.code)) {

                        showToast(bean.msg);

                        finish();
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
     * Sends the same fields as postBJ but takes con_type from the saved agreement and project_no
     * from the intent extra.
     */
    public void postCM(String mypanterlistid, String panter_RegCapital, String times, String companybus, String customerInfo, String hhSigntype, String ZxSigntype, String partner_code_no, String manager_partner_seal_type) {

        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("con_type", con_type);
        params.put("sub_type", "2");
        params.put("partner_id", mypanterlistid);
        params.put("partner_name", panter_RegCapital);
        params.put("partner_meeting_times", times);
        params.put("partner_managing_partner", companybus);
        params.put("customer_info", customerInfo);

        params.put("partner_seal_type", hhSigntype);

        params.put("manager_partner_type", ZxSigntype);//指定执行合伙人类型
        params.put("manager_partner_code_no", partner_code_no);//指定执行合伙人编号
        params.put("manager_partner_seal_type", manager_partner_seal_type);//指定执行合伙人印章

        params.put("project_no", project_no);//项目编号
        params.put("partner_confusing_founds", etLaMoney.getText().toString().trim());

        Log.d("测试", "postdemo: " + params.toString());
        String url = "https://www.signing.example/crminterface/zput/submit_new_con_data_5in1.html?";

        HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast("请检查网络");
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("通用修改提交普通合伙人协议", response);
                try {

                    SendProBean bean = gson.fromJson(response, SendProBean.class);

                    // On "20011" the server message is shown and the activity closes; otherwise
                    // errmsg is shown and the form stays open for another try.
                    if ("20011".equals(bean.code)) {

                        showToast(bean.msg);

                        finish();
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


}
