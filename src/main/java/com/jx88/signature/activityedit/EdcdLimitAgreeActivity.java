/*
 * Edits an existing limited-partnership agreement. Startup runs two requests in turn: the
 * partnership-company list, then, once that succeeds, the saved agreement, which fills the form
 * and the seal thumbnail rows. Picking a partnership company or a managing partner comes back as
 * an EventBus String event to handleEvent. That event fetches the company's seals and opens
 * ChoseSignLogoDialogActivity, and the chosen seals return through onActivityResult as
 * comma-joined seal numbers. LASubmit checks the form, asks for confirmation, then postdemo sends
 * every field with is_update set to "1". The name lists and bean lists are paired by position, so
 * each name list must stay index-aligned with its bean list.
 */
package com.jx88.signature.activityedit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activity.ChoseSignLogoDialogActivity;
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.activity.SearchVirnameActivity;
import com.jx88.signature.adapternew.cdGa4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EDAgreeBean;
import com.jx88.signature.bean.IndustoryListBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.widget.ZoomImageDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in the fields below and is rewritten by three sources: the loaded agreement
 * (InitData()), picker events (handleEvent) and activity results (onActivityResult). LASubmit
 * reads that state back when the form is submitted.
 */
public class EdcdLimitAgreeActivity extends BaseActivity {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    @BindView(R.id.tv_la_selectxieyi)
    TextView tvLaSelectxieyi;
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    @BindView(R.id.represent_managing_partner)
    TextView representManagingPartner;
    @BindView(R.id.rl_hhqyzxswr)
    RelativeLayout rlHhqyzxswr;

    /**
     * Partnership-company beans from the confirmation init request. Position i matches position i
     * of mystringlisthhqy, and handleEvent relies on that to map a chosen name back to its
     * cd_partner_id and cd_partner_code.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Holds the in_company_name of each myindustorylist entry in the same order. It is sent to
     * SearchParenter1Activity, and handleEvent uses it to find the chosen industrial company by
     * name.
     */
    private List<String> mystringlist;
    /**
     * Holds the cd_partner_name of each mypanterlist entry. It is rebuilt in full after every list
     * load so positions keep matching, and it is the list shown by SearchParenterActivity.
     */
    private List<String> mystringlisthhqy;
    //行业公司
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * Name of the selected partnership company, sent as partner_name. It comes from the loaded
     * agreement, from a picker event or from the proposed-name result.
     */
    private String tvGaSelectcomTEXT;
    /**
     * Adapter over mylist. LASubmit serialises its getMlist() to JSON as customer_info, and
     * iscsuinfo checks that same list for empty fields.
     */
    private cdGa4in1Adaper gaAdaper;
    /**
     * Seals chosen for the managing partner under request 2022. The zoom click listeners read this
     * field by index when tapped, so it has to keep the list that built the thumbnails.
     */
    private List<MsgBean> mylist1;
    /**
     * Seals chosen for the partnership company under request 1011. Like mylist1, it is read by
     * index from the thumbnail click listeners.
     */
    private List<MsgBean> mylist2;
    /**
     * Customer rows shown in lvLaInfo. The list starts with exactly one row, built from the
     * intent's customer_info extra.
     */
    private List<CustomerInfoBean> mylist;
    //合伙企业印章信息
    private String hh_ParenterSignType = "";
    //执行事务合伙人类型
    private String zx_ParenterType = "";
    //合作人行业组织机构代码
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal_number values of the managing partner's seals, sent as
     * manager_partner_seal_type. An empty string means no seal is chosen, and LASubmit then
     * refuses to submit.
     */
    private String zx_ParenterSignType = "";
    //合作人企业代码
    private String in_company_bus_no = "1";
    /**
     * partner_id of the selected partnership company, sent as partner_id. It is set by the loaded
     * agreement, by handleEvent or by the proposed-name result.
     */
    private String mypanterlistid;
    /**
     * contract_type comes from the intent: "0" hides rlHhqyzxswr and "1" makes the agreement
     * version mandatory. model_type_ab is shown as version A for "1", C for "3" and B for anything
     * else. The picker stores which+2, so the first item gives "2" (B) and the second gives "3"
     * (C).
     */
    private String contract_type, model_type_ab = "";
    /**
     * Sent as represent_managing_partner and shown in representManagingPartner. The value comes
     * from the loaded agreement or from the in_corporation field of the industrial company picked
     * in handleEvent.
     */
    private String represent_managing_partner = "";

    /**
     * The proposed-name values come from the loaded agreement or from the SearchVirnameActivity
     * result. partner_bus_no is only used to request seals right after that result.
     */
    private String pse_name = "", pse_address = "", partner_bus_no = "";
    /**
     * Either "1" or "0", kept in step with swVircompany and sent as pse_partner_status. When it is
     * "1", LASubmit requires both proposed-name fields to be filled.
     */
    private String isusevir = "0";

    /**
     * uniq_key and project_no come from the intent and identify the agreement being edited.
     * InitData() and postdemo read them only after initListener has set them.
     */
    private String uniq_key;
    private String project_no;
    /**
     * cd_partner_code of the partnership company picked in handleEvent, passed to AddSignInfo to
     * fetch that company's seals.
     */
    private String cd_partner_code;

    @Override
    public void initView() {
        // The lists are created here, empty, so the later clear, addAll and indexOf calls always
        // have an object to work on, even before any request returns.
        setContentView(R.layout.activity_cdlimitagree);
        //合伙人企业
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        mylist = new ArrayList<>();
        //行业公司的集合
        myindustorylist = new ArrayList<>();
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("修改有限合伙人协议信息");
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章:");
        // The intent extras are read before the request chain starts, because InitData() sends
        // uniq_key and project_no once the partner list arrives.
        contract_type = getIntent().getStringExtra("contract_type");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        // Only contract_type "0" hides this row; any other value, including a missing extra,
        // leaves it visible.
        if ("0".equals(contract_type)) {
            rlHhqyzxswr.setVisibility(View.GONE);
        }
        //得到客户信息
        CustomerInfoBean customer_info = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        // The customer row's contract_no is overwritten with the contract_no_2 extra before the
        // row reaches the adapter and, later, the submitted JSON.
        customer_info.contract_no = getIntent().getStringExtra("contract_no_2");
        //将新数据添加到 集合
        mylist.add(customer_info);
        //客户信息适配器
        gaAdaper = new cdGa4in1Adaper(this, lvLaInfo, mylist);
        // Starts the load chain: this request fetches the partnership-company list and, on
        // success, calls InitData() to fill the form. If it fails, the form stays unfilled.
        InitData("2", contract_type);
        lvLaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvLaInfo);
        llStep.setVisibility(View.VISIBLE);
        // The add-customer button is hidden on this screen, so the onviewclick branch for
        // ll_la_addperson can only run if the view is made visible again.
        llLaAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 1, "2", false);
        // The switch drives both isusevir and the visibility of the proposed-name section. The
        // setChecked calls in InitData() pass through this listener whenever they change the
        // switch state.
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isusevir = "1";
                    llVir.setVisibility(View.VISIBLE);
                } else {
                    isusevir = "0";
                    llVir.setVisibility(View.GONE);
                }
            }
        });

    }


    //初始化数据
    public void InitData() {
        // Sends sub_type "2" with the agreement's uniq_key and project_no to load its saved
        // values.
        Map<String, String> params = NewMap();
        params.put("sub_type", "2");
        params.put("uniq_key", uniq_key);
        params.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + params.toString());
        HttpManager.postAsync("https://www.contract-service.example/crminterface/contractv2/init_con_info_class2.html?", params, new HttpManager.ResultCallback<String>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("通用协议修改提交", response);
                try {
                    EDAgreeBean mybean = gson.fromJson(response, EDAgreeBean.class);
                    // A response is applied only when its code is 20011. Errcode 10059 triggers
                    // reflashToken, and any other response shows errmsg without touching the form.
                    if ("20011".equals(mybean.code)) {
                        pse_name = mybean.result.pse_partner_name;
                        pse_address = mybean.result.pse_partner_address;
                        // The server's pse_partner_status replaces isusevir. The switch is then
                        // set to match, and the listener updates the section's visibility.
                        isusevir = mybean.result.pse_partner_status;
                        if ("1".equals(isusevir)) {
                            etVirname.setText(pse_name);
                            etViraddress.setText(pse_address);
                            swVircompany.setChecked(true);
                        } else {
                            swVircompany.setChecked(false);
                        }
                        tvGaSelectcomTEXT = mybean.result.partner_name;
                        //有限合伙人协议
                        model_type_ab = mybean.result.model_type_ab;
                        tvLaSelectxieyi.setText("1".equals(model_type_ab) ? "有限合伙协议A版" : "3".equals(model_type_ab) ? "有限合伙协议C版" : "有限合伙协议B版");
                        //代表合伙人
                        represent_managing_partner = mybean.result.represent_managing_partner;
                        representManagingPartner.setText(represent_managing_partner);
                        etLaMoney.setText(mybean.result.partner_confusing_founds);

                        tvLaSelectcom.setText(mybean.result.partner_name);
                        mypanterlistid = mybean.result.partner_id;
                        etLaTimes.setText(mybean.result.partner_meeting_times);
                        tvLaParentername.setText(mybean.result.partner_managing_partner);
                        // Joins every seal_number with a trailing comma, then cuts the last
                        // character. Seals "11" and "12" give "11,12," and then "11,12"; an empty
                        // list gives "".
                        if (mybean.result.partner_seal_info.size() > 0) {
                            StringBuilder mystringbuder1 = new StringBuilder();
                            for (int i = 0; i < mybean.result.partner_seal_info.size(); i++) {
                                mystringbuder1.append(mybean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = mystringbuder1.substring(0, mystringbuder1.length() - 1);

                        } else {
                            hh_ParenterSignType = "";
                        }

                        // Builds the managing partner's seal string the same way, into
                        // zx_ParenterSignType.
                        if (mybean.result.manager_partner_seal_info.size() > 0) {
                            StringBuilder mystringbuder2 = new StringBuilder();
                            for (int i = 0; i < mybean.result.manager_partner_seal_info.size(); i++) {
                                mystringbuder2.append(mybean.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = mystringbuder2.substring(0, mystringbuder2.length() - 1);

                        } else {
                            zx_ParenterSignType = "";
                        }
                        //执行事务合伙人类型
                        zx_ParenterType = mybean.result.manager_partner_type;
                        //合作人代码
                        zx_parenter_no = mybean.result.manager_partner_code_no;

                        // Adds one thumbnail per partnership-company seal to hsvSigninfo. The
                        // image path is the site root plus the relative url, and tapping a
                        // thumbnail opens it in a ZoomImageDialog.
                        for (int i = 0; i < mybean.result.partner_seal_info.size(); i++) {
                            View itemview = View.inflate(EdcdLimitAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView iv = (ImageView) itemview.findViewById(R.id.item_iv);
                            TextView mytxt = (TextView) itemview.findViewById(R.id.item_tv);
                            mytxt.setText(mybean.result.partner_seal_info.get(i).title);
                            Glide.with(EdcdLimitAgreeActivity.this).load("https://www.contract-service.example/" + mybean.result.partner_seal_info.get(i).url).into(iv);
                            // The loop index is copied into a final local so the click listener
                            // can read the seal by position later.
                            final int myindexee = i;
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog mydialog = new ZoomImageDialog(EdcdLimitAgreeActivity.this);
                                    mydialog.setImgurl("https://www.contract-service.example/" + mybean.result.partner_seal_info.get(myindexee).url);
                                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            mydialog.dismiss();
                                        }
                                    });
                                    mydialog.show();
                                }
                            });
                            hsvSigninfo.addView(itemview);
                        }
                        // Managing partner seals go to the second row, hsvDustorysigninfo, built
                        // the same way as the first.
                        for (int i = 0; i < mybean.result.manager_partner_seal_info.size(); i++) {
                            View itemview = View.inflate(EdcdLimitAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView iv = (ImageView) itemview.findViewById(R.id.item_iv);
                            TextView mytxt = (TextView) itemview.findViewById(R.id.item_tv);
                            mytxt.setText(mybean.result.manager_partner_seal_info.get(i).title);
                            Glide.with(EdcdLimitAgreeActivity.this).load("https://www.contract-service.example/" + mybean.result.manager_partner_seal_info.get(i).url).into(iv);
                            final int myindexee = i;
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog mydialog = new ZoomImageDialog(EdcdLimitAgreeActivity.this);
                                    mydialog.setImgurl("https://www.contract-service.example/" + mybean.result.manager_partner_seal_info.get(myindexee).url);
                                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            mydialog.dismiss();
                                        }
                                    });
                                    mydialog.show();
                                }
                            });
                            hsvDustorysigninfo.addView(itemview);
                        }
                    } else if ("10059".equals(mybean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mybean.errmsg);

                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // The progress dialog is closed on every path that reaches here, including a parse
                // exception, because the catch block does not return.
                disProgressdialog();
            }
        });
    }

    //合伙企业列表初始化
    public void InitData(String mystr1, String mystr2) {
        // con_type "2" and the passed contract_type select which partnership-company list the
        // server returns.
        Map<String, String> params = NewMap();
        params.put("con_type", mystr1);
        params.put("contract_type", mystr2);
        HttpManager.postAsync("https://www.contract-service.example/crminterface/Interf/confirmation_initializtion.html?", params, new HttpManager.ResultCallback<String>() {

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
                Log.d("初始化", response);
                // The dialog is closed before parsing, so the nested InitData() request starts
                // with no dialog of its own showing.
                disProgressdialog();
                try {
                    PowerSureBean mybean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(mybean.code)) {

                        // The saved agreement is loaded only after the company list succeeds. This
                        // keeps handleEvent's name lookups possible once the user changes the
                        // company.
                        InitData();
                        // New entries are appended to mypanterlist without clearing it first,
                        // while the name list below is rebuilt from the whole bean list.
                        mypanterlist.addAll(mybean.msg.people_list.result);
                        mystringlisthhqy.clear();
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }
                    } else if ("10059".equals(mybean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mybean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }

            }
        });
    }

    //判断客户信息是否存在空的
    public boolean iscsuinfo() {
        // Returns true as soon as any row has any of six required fields empty. A list with no
        // rows returns false.
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).con_money) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                return true;
            }

        }
        return false;
    }

    //行业公司基本信息请求,获取全新的数据
    public void SearchIndustriallist(String myinstatus) {

        // in_status carries the managing partner type picked in the dialog, as which+1, so the
        // first item sends "1".
        Map<String, String> params = NewMap();
        params.put("in_status", myinstatus);
        HttpManager.postAsync("https://www.contract-service.example/crminterface/Interf/industrial_list.html?", params, new HttpManager.ResultCallback<String>() {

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
                Log.d("实业公司初始化", response);
                try {
                    IndustoryListBean mybean = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(mybean.code)) {
                        // Both industrial lists are replaced together, so their positions match
                        // for handleEvent's lookup.
                        myindustorylist.clear();
                        myindustorylist.addAll(mybean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < mybean.msg.size(); i++) {
                            mystringlist.add(mybean.msg.get(i).in_company_name);
                        }
                        // EventBus throws if a subscriber registers twice. Unregistering first
                        // leaves exactly one registration before the picker opens, whose choice
                        // comes back to handleEvent.
                        EventBus.getDefault().unregister(EdcdLimitAgreeActivity.this);
                        EventBus.getDefault().register(EdcdLimitAgreeActivity.this);
                        Intent myintent = new Intent(EdcdLimitAgreeActivity.this, SearchParenter1Activity.class);
                        myintent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        // The "OX" tag travels with the picker, and handleEvent tells this
                        // picker's events apart by the "OX" prefix on the returned string.
                        myintent.putExtra("MYTAGP", "OX");
                        startActivity(myintent);

                    } else if ("10059".equals(mybean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mybean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }

    //合伙企业印章请求
    public void AddSignInfo(String cd_partner_code) {
        Map<String, String> params = NewMap();
        // Requests the seals of one partnership company by its business number.
        params.put("partner_bus_no", cd_partner_code);
        HttpManager.postAsync("https://www.contract-service.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {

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
                Log.d("印章初始化", response);
                try {
                    AddSignInfoBean mybean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(mybean.code)) {
                        Intent myintent = new Intent(EdcdLimitAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                        myintent.putExtra("SIGNINFO", (Serializable) mybean.msg);
                        //公司名称
                        myintent.putExtra("Companyname", mybean.name);
                        // Request code 1011 sends the chooser's result to the partnership-company
                        // branch of onActivityResult.
                        startActivityForResult(myintent, 1011);


                    } else if ("10059".equals(mybean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mybean.errmsg);

                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    //执行事务合伙人印章请求
    public void AddIndustorySignInfo(String in_company_bus_no) {
        Map<String, String> params = NewMap();
        // Requests the seals of the chosen industrial company by in_company_bus_no.
        params.put("in_company_bus_no", in_company_bus_no);
        HttpManager.postAsync("https://www.contract-service.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {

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
                Log.d("印章初始化1", response);
                try {
                    AddSignInfoBean mybean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(mybean.code)) {
                        // The company's registration_number replaces zx_parenter_no, which
                        // postdemo sends as manager_partner_code_no.
                        zx_parenter_no = mybean.registration_number;
                        Intent myintent = new Intent(EdcdLimitAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                        myintent.putExtra("SIGNINFO", (Serializable) mybean.msg);
                        myintent.putExtra("Companyname", mybean.name);
                        // Request code 2022 sends the chooser's result to the managing partner
                        // branch of onActivityResult.
                        startActivityForResult(myintent, 2022);

                    } else if ("10059".equals(mybean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mybean.errmsg);

                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // handleEvent unregisters after its first event, so this activity may already be
        // unregistered here. The check skips a second unregister in that case.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//合伙人
        if (resultCode == 102 && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder mystringbuder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                //得到合伙企业印章信息

                mystringbuder.append(mylist2.get(i).seal_number + ",");
                // The joined string is recomputed after each append, so after the last pass it
                // holds every seal number without the trailing comma. For example, "11" then "12"
                // ends as "11,12".
                hh_ParenterSignType = mystringbuder.substring(0, mystringbuder.length() - 1);
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View itemview = View.inflate(EdcdLimitAgreeActivity.this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) itemview.findViewById(R.id.item_iv);
                TextView mytxt = (TextView) itemview.findViewById(R.id.item_tv);
                mytxt.setText(mylist2.get(i).title);
                Glide.with(EdcdLimitAgreeActivity.this).load("https://www.contract-service.example/" + mylist2.get(i).url).into(iv);
                final int myindexee = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdcdLimitAgreeActivity.this);
                        mydialog.setImgurl("https://www.contract-service.example/" + mylist2.get(myindexee).url);
                        mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();
                    }
                });

                hsvSigninfo.addView(itemview);

            }

        }
//行业
        else if (2022 == requestCode && 102 == resultCode) {
            // Result code 102 together with request 2022 replaces the managing partner's seals.
            // Their numbers are joined after the loop into zx_ParenterSignType.
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder mystringbuder = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                mystringbuder.append(mylist1.get(i).seal_number + ",");
                View itemview = View.inflate(EdcdLimitAgreeActivity.this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) itemview.findViewById(R.id.item_iv);
                TextView mytxt = (TextView) itemview.findViewById(R.id.item_tv);
                mytxt.setText(mylist1.get(i).title);
                Glide.with(EdcdLimitAgreeActivity.this).load("https://www.contract-service.example/" + mylist1.get(i).url).into(iv);
                final int myindexee = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdcdLimitAgreeActivity.this);
                        mydialog.setImgurl("https://www.contract-service.example/" + mylist1.get(myindexee).url);
                        mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();
                    }
                });

                hsvDustorysigninfo.addView(itemview);

            }
            //行业公司
            zx_ParenterSignType = mystringbuder.substring(0, mystringbuder.length() - 1);

        } else if (10 == requestCode && 2 == resultCode) {
            // Result code 2 from the proposed-name search (request 10) clears the partnership
            // seals, copies the returned names and company into the form, then requests seals for
            // partner_bus_no. That request leads back here under request 1011.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            pse_name = data.getStringExtra("pse_name");
            pse_address = data.getStringExtra("pse_address");
            partner_bus_no = data.getStringExtra("partner_bus_no");
            tvGaSelectcomTEXT = data.getStringExtra("cd_partner_name");
            mypanterlistid = data.getStringExtra("cd_partner_id");
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            AddSignInfo(partner_bus_no);
        }

    }


    @OnClick({R.id.imgExit, R.id.tv_la_selectcom, R.id.tv_la_selectxieyi, R.id.ll_la_addperson, R.id.btn_next, R.id.vir_selectcompany, R.id.vir_selectaddress, R.id.tv_la_parentername})
    public void onviewclick(View view) {
        switch (view.getId()) {
            // Both proposed-name fields open the same search under request code 10.
            case R.id.vir_selectcompany:
            case R.id.vir_selectaddress:
                 startActivityForResult(new Intent(this, SearchVirnameActivity.class), 10);
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_la_selectcom:
                // Registration is reset the same way as in SearchIndustriallist. The choice
                // returns as a String event without the "OX" prefix, so handleEvent treats it as a
                // partnership company.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent myintent = new Intent(EdcdLimitAgreeActivity.this, SearchParenterActivity.class);
                myintent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(myintent);

                break;
            case R.id.tv_la_parentername:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype)))).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The managing partner type is stored as which+1, so the second item gives
                        // "2". The same value then loads the matching industrial companies.
                        zx_ParenterType = which + 1 + "";
                        SearchIndustriallist(which + 1 + "");
                    }
                }).show();
                break;
            case R.id.tv_la_selectxieyi:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.myxiyilist)))).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which+2 maps the picker's first item to "2" and its second to "3",
                        // matching the label rule used when loading.
                        model_type_ab = which + 2 + "";
                        tvLaSelectxieyi.setText(text.toString());
                    }
                }).show();
                break;

            case R.id.ll_la_addperson:
                // A new customer row is only added when every existing row has all six required
                // fields filled.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
            case R.id.btn_next:
                LASubmit();
                break;
        }
    }

    //修改提交有限合伙人协议
    public void LASubmit() {
//判断虚拟公司信息
        if ("1".equals(isusevir)) {
            // The checks run in this order and stop at the first failure, showing a toast and, for
            // most fields, shaking the field that is missing.
            if (TextUtils.isEmpty(etVirname.getText().toString()) || TextUtils.isEmpty(etViraddress.getText().toString())) {
                showToast("请完善企业拟用名信息");
                return;
            }
        }
        if (TextUtils.isEmpty(tvLaSelectcom.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvLaSelectcom);
            return;
        }
        // An agreement version is required only when contract_type is "1".
        if ("1".equals(contract_type) && TextUtils.isEmpty(model_type_ab)) {
            showToast("请选择有限合伙协议版本");
            shakeview(tvLaSelectxieyi);
            return;
        }
        if (TextUtils.isEmpty(etLaTimes.getText().toString())) {
            showToast("请输入合伙人大会举办次数");
            shakeview(etLaTimes);
            return;
        }
        if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入合伙企业执行事务合伙人");
            shakeview(tvLaParentername);
            return;
        }
        if (TextUtils.isEmpty(etLaMoney.getText().toString())) {
            showToast("请输入普通合伙人认缴资金");
            shakeview(etLaMoney);
            return;
        }
        //判断客户是否填写完整
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }
        //合伙企业印章信息为空
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            // The seal strings are empty when no seal was chosen, or after handleEvent or a
            // proposed-name result cleared them because the company changed.
            showToast("请选择合伙企业印章");
            return;
        }
        //合作人企业印章为空
        if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;
        }

        // Nothing is sent until the user confirms. Declining closes the dialog and leaves the form
        // as it is.
        ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The customer rows are sent as a single JSON string made by gson from the
                // adapter's list.
                postdemo(mypanterlistid, tvGaSelectcomTEXT,
                        etLaTimes.getText().toString().trim(),
                        tvLaParentername.getText().toString().trim(),

                        gson.toJson(gaAdaper.getMlist()),
                        etLaMoney.getText().toString().trim(),
                        hh_ParenterSignType,
                        zx_ParenterType,
                        zx_parenter_no,
                        zx_ParenterSignType,
                        model_type_ab,
                        represent_managing_partner

                );


            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }
        }).show();


    }

    //提交有限合伙人协议
    public void postdemo(
            String partner_id,
            String partner_name,

            String partner_meeting_times,
            String partner_managing_partner,

            String customer_info,
            String partner_confusing_founds,

            String partner_seal_type,
            String manager_partner_type,
            String manager_partner_code_no,
            String manager_partner_seal_type,
            String model_type_ab,
            String represent_managing_partner

    ) {
        Map<String, String> params = NewMap();
        // con_type and sub_type are fixed at "2", and is_update "1" sends this as a change to an
        // existing agreement rather than a new one.
        params.put("con_type", "2");
        params.put("sub_type", "2");
        params.put("partner_id", partner_id);
        params.put("partner_name", partner_name);
        params.put("partner_meeting_times", partner_meeting_times);
        params.put("partner_managing_partner", partner_managing_partner);

        params.put("partner_confusing_founds", partner_confusing_founds);

        params.put("customer_info", customer_info);
        params.put("partner_seal_type", partner_seal_type);

        params.put("manager_partner_type", manager_partner_type);
        params.put("manager_partner_code_no", manager_partner_code_no);
        params.put("manager_partner_seal_type", manager_partner_seal_type);
        params.put("project_no", project_no);
        params.put("contract_type", contract_type);
        params.put("model_type_ab", model_type_ab);
        params.put("represent_managing_partner", represent_managing_partner);
        params.put("is_update", "1");

        // Both proposed-name fields are read straight from the edit texts and sent whatever the
        // switch state. pse_partner_status tells the server whether to use them.
        params.put("pse_partner_status", isusevir);
        params.put("pse_partner_name", etVirname.getText().toString());
        params.put("pse_partner_address", etViraddress.getText().toString());

        Log.d("测试", "postdemo: " + params.toString());
        HttpManager.postAsync("https://www.contract-service.example/crminterface/zput/submit_cd_con_data_5in1.html?", params, new HttpManager.ResultCallback<String>() {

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
                Log.d("常德提交有限合伙人协议", response);
                try {
                    SendProBean sad = gson.fromJson(response, SendProBean.class);
                    // Code 20011 shows the server message and closes the screen. Errcode 10059
                    // refreshes the token, and any other response keeps the form open with errmsg
                    // shown.
                    if ("20011".equals(sad.code)) {
                        showToast(sad.msg);
                        finish();
                    } else if ("10059".equals(sad.errcode)) {
                        reflashToken();
                    } else {
                        showToast(sad.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();

            }
        });
    }

    //更新合伙企业/合作人企业信息
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String mymsg) {
        // A string starting with "OX" comes from the industrial-company picker. substring(2)
        // strips the prefix, so "OXAcme" is looked up as "Acme" in mystringlist.
        if (mymsg.startsWith("OX")) {

            hsvDustorysigninfo.removeAllViews();
            // The old managing partner seals are dropped, so submission stays blocked until seals
            // for the new company come back under request 2022.
            zx_ParenterSignType = "";
            // The first entry with the chosen name supplies both the business number and the
            // representative. indexOf returns the first match when names repeat.
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(mymsg.substring(2))).in_company_bus_no;
            represent_managing_partner = myindustorylist.get(mystringlist.indexOf(mymsg.substring(2))).in_corporation;
            representManagingPartner.setText(represent_managing_partner);
            tvLaParentername.setText(mymsg.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            // Any other string is a partnership company name. Its previous seals are cleared so
            // LASubmit waits for a fresh choice under request 1011.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();

            tvGaSelectcomTEXT = mymsg;

            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            // The company's id and code are found at the position of its name in mystringlisthhqy.
            // The first match wins if names repeat.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(mymsg)).cd_partner_id;
            //请求印章信息
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(mymsg)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // Each picker opening registers the activity again, so unregistering here handles one
        // choice per opening.
        EventBus.getDefault().unregister(this);

    }
}
