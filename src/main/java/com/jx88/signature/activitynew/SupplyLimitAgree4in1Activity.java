/*
 * Collects and submits the limited-partner agreement data for a supplementary four-in-one
 * contract. The user picks a partnership enterprise and a managing partner company, chooses seals
 * for each, and the customer rows are checked before everything is posted. On start, InitData
 * loads the partner list and then chains InitSupplyData. A company choice goes through a search
 * screen, and the chosen name comes back as an EventBus String that handleEvent maps to a record
 * and uses to fetch seals. Seal pickers return through onActivityResult, which stores comma-joined
 * seal numbers that LASubmit checks before postdemo sends the form and opens the result screen.
 */
package com.jx88.signature.activitynew;

import android.content.Intent;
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
import com.google.gson.Gson;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activity.ChoseSignLogoDialogActivity;
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.adapternew.SupplyGa4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.IndustoryListBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.bean.SupplyPowerBean;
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
 * Screen state lives in fields: lists filled by network callbacks, and strings that carry the
 * current selections into the submit request.
 */
public class SupplyLimitAgree4in1Activity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    private SupplyGa4in1Adaper gaAdaper;
    private List<CustomerInfoBean> mylist;
    /**
     * Partner records from InitData; mystringlisthhqy is rebuilt from it in the same order, so an
     * index in one names the same partner in the other.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    String contractNo;
    private String tvGaSelectcomTEXT, mypanterlistid, cd_partner_code;
    /**
     * Industrial company names, filled in the same order as myindustorylist, so handleEvent can
     * map a chosen name back to its record by index.
     */
    private List<String> mystringlist;
    private List<MsgBean> mylist1;//存档章型
    private List<MsgBean> mylist2;//存档章型
    private List<String> mystringlisthhqy;//合伙人企业
    private List<IndustoryListBean.MsgBean> myindustorylist;//实业公司
    /**
     * Sent as sub_type by InitSupplyData and passed to AddStepView; postdemo sends its own literal
     * "2" instead.
     */
    private String sub_type = "2";
    /**
     * hh_ParenterSignType and zx_ParenterSignType hold comma-joined seal numbers set in
     * onActivityResult and are cleared when their company is chosen again; zx_ParenterType is the
     * one-based position picked in the type dialog, and zx_parenter_no the registration number
     * from the industrial seal lookup.
     */
    private String hh_ParenterSignType = "", zx_ParenterType = "", zx_parenter_no = "", zx_ParenterSignType = "";
    /**
     * Replaced by the chosen industrial company's business number in handleEvent before that
     * company's seals are fetched.
     */
    private String in_company_bus_no = "1";
    /**
     * Both come from the launching intent and are sent only by InitSupplyData.
     */
    private String con_type,uniq_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and routes the listed clicks to onviewclick.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The guard is needed because registration exists only between opening a search screen and
        // the first event that handleEvent receives.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Sets the layout and creates the working lists that the network callbacks and click
        // handlers later fill.
        setContentView(R.layout.activity_limitagree);
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        myindustorylist=new ArrayList<>();
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人协议信息完善");
        //初始化合伙企业列表
        InitData("2", "0");
        // The intent supplies the contract number written into the first customer row at submit,
        // the customer rows for the list, and the con_type and uniq_key that InitSupplyData sends.
        contractNo = getIntent().getStringExtra("contract_no");
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        con_type = getIntent().getStringExtra("mycon_type");
        uniq_key=getIntent().getStringExtra("uniq_key");
        gaAdaper = new SupplyGa4in1Adaper(this, lvLaInfo, mylist);
        lvLaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvLaInfo);
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // Adding customer rows is hidden on this screen, so the list holds the rows from the
        // intent.
        llLaAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 1, sub_type, true);
    }

    //查询实业公司列表
    public void SearchIndustriallist(final String inStatus) {
        // inStatus is the one-based type picked in the dialog. On code 20010, both industrial
        // lists are rebuilt from the response, EventBus registration is renewed, and the search
        // screen opens with the names and the "OX" tag that handleEvent looks for as a prefix.
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("in_status", inStatus);
        HttpManager.postAsync("https://www.signature-crm.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                        myindustorylist.clear();
                        myindustorylist.addAll(bean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < bean.msg.size(); i++) {
                            mystringlist.add(bean.msg.get(i).in_company_name);
                        }
                        // Unregister then register leaves exactly one registration, since
                        // registering a subscriber that is already registered makes EventBus
                        // throw.
                        EventBus.getDefault().unregister(SupplyLimitAgree4in1Activity.this);
                        EventBus.getDefault().register(SupplyLimitAgree4in1Activity.this);
                        Intent intent = new Intent(SupplyLimitAgree4in1Activity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent.putExtra("MYTAGP", "OX");
                        startActivity(intent);
                    } else showToast(bean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                // Runs after both success and a parse failure, so the progress dialog closes on
                // every response.
                disProgressdialog();
            }
        });
    }
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(final String event) {//接收数据，选择公司
        if (event.startsWith("OX")) {
            //选择实业公司,然后弹出印章列表，获取印章
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(event.substring(2))).in_company_bus_no;
            tvLaParentername.setText(event.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        }
        else {
            tvGaSelectcomTEXT = event;
            tvLaSelectcom.setText(event);
            //根据企业编号获取印章
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(event)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(event)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // Registration lasts for one selection; the next search click registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the partnership enterprise list. On code 20010 the partners are added and
     * InitSupplyData runs next, so the two requests happen in sequence.
     */
    public void InitData(final String conType, String contractType) {
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("con_type", conType);
        map.put("contract_type", contractType);
        HttpManager.postAsync("https://www.signature-crm.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("初始化", response);
                disProgressdialog();
                try {
                    PowerSureBean bean = new Gson().fromJson(response, PowerSureBean.class);
                    if ("20010".equals(bean.code)) {
                        // Appends without clearing, so the list holds every partner from each
                        // successful call.
                        mypanterlist.addAll(bean.msg.people_list.result);
                        InitSupplyData();
                    } else showToast(bean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }

    //章型初始化
    public void AddSignInfo(String partnerBusNo) {
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("partner_bus_no", partnerBusNo);
        HttpManager.postAsync("https://www.signature-crm.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("印章初始化", response);
                try {
                    AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(bean.code)) {
                        Intent intent = new Intent(SupplyLimitAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        // The seal list and company name go to the picker as extras; the chosen
                        // seals come back under "MYRESULTINFO".
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);
                        startActivityForResult(intent, 1011);
                    } else showToast(bean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    //实业章型初始化
    public void AddIndustorySignInfo(String companyBusNo) {
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("in_company_bus_no", companyBusNo);
        HttpManager.postAsync("https://www.signature-crm.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                        zx_parenter_no=bean.registration_number;
                        Intent intent = new Intent(SupplyLimitAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);
                        startActivityForResult(intent, 2022);
                    } else showToast(bean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }

    @OnClick({R.id.tv_la_selectcom, R.id.ll_la_addperson, R.id.tv_la_parentername, R.id.btn_next,R.id.imgExit})

    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.tv_la_selectcom:
                //选中的东西就不需要显示啦
                hh_ParenterSignType = "";
                hsvSigninfo.removeAllViews();
                mystringlisthhqy.clear();
                // Names are rebuilt from mypanterlist on each click, so their order matches it for
                // the index lookup in handleEvent.
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.ll_la_addperson:
                // iscsuinfo returning true means some row has an empty field, so a new row is
                // added only once every existing row is complete.
                if (iscsuinfo()) showToast("请完善客户信息");
                else gaAdaper.additem();
                break;
            case R.id.tv_la_parentername:
                //事务合伙人章型
                //选中的东西就不需要显示啦
                hsvDustorysigninfo.removeAllViews();
                // Choosing a new managing partner drops the earlier seal choice and its images.
                zx_ParenterSignType = "";
                //先选择类型信息，然后请求接口，选择列表
                MaterialDialogUtils.showBasicListDialog(this, "请选择",
                        new ArrayList<>(Arrays.asList(getResources().
                                getStringArray(R.array.mycustype)))).
                        cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        //事务合伙人类型，根据企业类型提交
                        zx_ParenterType = position + 1 + "";
                        SearchIndustriallist(position + 1 + "");
                    }
                }).show();
                break;
            case R.id.btn_next:

                LASubmit();
                break;
            // finish() then falls into default, which only breaks.
            case R.id.imgExit:
                finish();
            default:
                break;
        }
    }

    //alert dialog 提示，主要逻辑按钮回调，是否收集成功7个条件是否完善

    public void LASubmit() {
        if (TextUtils.isEmpty(tvLaSelectcom.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvLaSelectcom);
        } else if (TextUtils.isEmpty(etLaTimes.getText().toString())) {
            showToast("请输入合伙人大会举办次数");
            shakeview(etLaTimes);
        } else if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入合伙企业执行事务合伙人");
            shakeview(tvLaParentername);
        } else if (TextUtils.isEmpty(etLaMoney.getText().toString())) {
            showToast("请输入普通合伙人认缴资金");
            shakeview(etLaMoney);
        } else {
            if (!iscsuinfo()) {
                if (TextUtils.isEmpty(hh_ParenterSignType)) showToast("请选择合伙企业印章");
                else {
                    if (TextUtils.isEmpty(zx_ParenterSignType)) showToast("请选择执行事务合伙人印章");
                    else {
                        MaterialDialogUtils.showBasicDialogNoTitle(SupplyLimitAgree4in1Activity.this,
                                getResources().getString(R.string.info_iscollect)).
                                cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                            }

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                // The contract number goes on the first customer row only, before
                                // the rows are serialized to JSON for customer_info.
                                gaAdaper.getMlist().get(0).contract_no = contractNo;
                                // Arguments follow postdemo's parameter order: partner id and
                                // name, meeting count, managing partner name, customer rows,
                                // contribution amount, then the partnership seals and the managing
                                // partner's type, registration number and seals.
                                postdemo(mypanterlistid, tvGaSelectcomTEXT, etLaTimes.getText().toString().trim(),
                                        tvLaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()),
                                        etLaMoney.getText().toString(), hh_ParenterSignType,
                                        zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                            }
                        }).show();
                    }
                }
            } else showToast("请完善客户信息");
        }
    }

    //是否为空
    public boolean iscsuinfo() {
        // Returns true when any row lacks a name, id type name, id number, address or phone; an
        // empty list gives false. True therefore means incomplete.
        boolean isfalse = false;
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                isfalse = true;
                break;
            }
        }
        return isfalse;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 102 with request 1011 carries the chosen partnership seals; with request
        // 2022 it carries the managing partner's seals.
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                //拿到平台签章
                builder.append(mylist2.get(i).seal_number + ",");
                // Recomputed on each pass without the trailing comma: with seal numbers 11 and 12
                // it is "11" after the first row and "11,12" after the second.
                hh_ParenterSignType = builder.substring(0, builder.length() - 1);
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(SupplyLimitAgree4in1Activity.this, R.layout.item_img_txt, null);
                ImageView img = view.findViewById(R.id.item_iv);
                TextView tv = view.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(i).title);
                // Image paths are relative, so the site root is prefixed both for the thumbnail
                // and for the zoom dialog.
                Glide.with(this).load("https://www.signature-crm.example/" + mylist2.get(i).url).into(img);
                // The index is copied to a final local so the click listener can read the seal at
                // that row.
                final int finalI = i;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(SupplyLimitAgree4in1Activity.this);
                        dialog.setImgurl("https://www.signature-crm.example/" + mylist2.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                // Each chosen seal adds one image-and-title item to the row, which was emptied
                // above so a new choice replaces the old one.
                hsvSigninfo.addView(view);
            }
        } else if (2022 == requestCode && 102 == resultCode) {
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                //拿到平台签章
                builder.append(mylist1.get(i).seal_number);
                builder.append(",");
                View view = View.inflate(SupplyLimitAgree4in1Activity.this, R.layout.item_img_txt, null);
                ImageView img = view.findViewById(R.id.item_iv);
                TextView tv = view.findViewById(R.id.item_tv);
                tv.setText(mylist1.get(i).title);
                Glide.with(this).load("https://www.signature-crm.example/" + mylist1.get(i).url).into(img);
                final int finalI = i;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(SupplyLimitAgree4in1Activity.this);
                        dialog.setImgurl("https://www.signature-crm.example/" + mylist1.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvDustorysigninfo.addView(view);
            }
            // Here the comma is stripped once after the loop, giving the same "11,12" form as the
            // partnership branch.
            zx_ParenterSignType = builder.substring(0, builder.length() - 1);
        }
    }

    //网络请求
    public void postdemo(String partnerId, String partnerName, String
            meetingTimes, String managingPartner,
                         String customerInfo, String confusingFounds, String
                                 partnerSealType, String managerPartnerType, String
                                 managerPartnerCodeNo, String managerPartnerSealType) {
        // Sends the full agreement with con_type and sub_type fixed at "2". Success is code 20011,
        // while the lookups use 20010. On success the result screen opens with the partner name
        // and the result fields from the response, and this screen finishes.
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("con_type", "2");
        map.put("sub_type", "2");
        map.put("partner_id", partnerId);
        map.put("partner_name", partnerName);
        map.put("partner_meeting_times", meetingTimes);
        map.put("partner_managing_partner", managingPartner);
        map.put("partner_confusing_founds", confusingFounds);
        map.put("customer_info", customerInfo);
        map.put("partner_seal_type", partnerSealType);
        map.put("manager_partner_type", managerPartnerType);
        map.put("manager_partner_code_no", managerPartnerCodeNo);
        map.put("manager_partner_seal_type", managerPartnerSealType);
        map.put("project_no", PreferenceUtil.getString("project_no", ""));
        HttpManager.postAsync("https://www.signature-crm.example/crminterface/zput/submit_con_data_4in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交有限合伙人协议", response);
                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        startActivity(new Intent(SupplyLimitAgree4in1Activity.this,
                                LimitResult4in1Activity.class)
                                .putExtra("mycon_type", "2")
                                .putExtra("partner_name", partnerName)
                                .putExtra("partner_id", bean.result.partner_id)
                                .putExtra("project_contract_year_t", (Serializable) bean.result.project_contract_year_t).putExtra("project_cus_year_t", (Serializable) bean.result.project_cus_year_t)
                                .putExtra("partner_account_lock", bean.result.partner_account_lock).putExtra("partner_account", bean.result.partner_account).putExtra("partner_account_name", bean.result.partner_account_name).putExtra("partner_account_bank", bean.result.partner_account_bank)
                                .putExtra("customer_info", (Serializable) bean.result.customer_info)
                                .putExtra("partner_seal_info", (Serializable) bean.result.partner_seal_info));
                        finish();
                    } else showToast(bean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
    /**
     * Sends the intent's con_type and uniq_key with sub_type to initialize the supplementary
     * record. Only a code other than 20011 is acted on, by showing its error message.
     */
    public void InitSupplyData() {
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("con_type", con_type);
        map.put("uniq_key", uniq_key);
        map.put("sub_type", sub_type);
        map.put("project_no", PreferenceUtil.getString("project_no", ""));
        HttpManager.postAsync("https://www.signature-crm.example/crminterface/zput/data_repair_initalize.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("补录普通协议初始化", response);
                try {
                    SupplyPowerBean bean = gson.fromJson(response, SupplyPowerBean.class);
                    if (!"20011".equals(bean.code)) {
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
