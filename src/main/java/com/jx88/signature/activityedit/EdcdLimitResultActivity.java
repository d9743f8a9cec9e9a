/*
 * Loads a saved limited-partner resolution record, lets the user change its partnership, branch
 * company, partner seals, years and accounts, and posts it back as an update. initListener reads
 * the intent extras and calls InitData(con_type, "0") to fetch the pick lists; when that succeeds
 * it calls InitData() to load the saved record into the views and seal strings. Each picker screen
 * is opened after registering with EventBus, and the chosen string comes back to handleEvent,
 * which matches its two-letter prefix and finds the id by position in the shared mystringlist.
 * Seal choices come back through onActivityResult and rebuild a seal row and its comma-joined seal
 * numbers. Submit checks the form and, after confirmation, postdemo sends everything.
 */
package com.jx88.signature.activityedit;

import android.content.Context;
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
import android.widget.RelativeLayout;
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
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EdcdResultBean;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EdcdLimitResultActivity extends BaseActivity {


    /**
     * Record key from the launching intent; InitData() sends it to load the saved record.
     */
    private String uniq_key;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;

    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;

    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    /**
     * Set first from the kefuType extra for the pick-list request, then replaced by the con_type
     * the saved record returns.
     */
    private String con_type;
    /**
     * Partnership seals of the loaded record, copied into SendProBean items so InitYZview can draw
     * them.
     */
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    /**
     * Executive-partner seals of the loaded record, taken straight from the response.
     */
    private List<EdcdResultBean.ResultBean.ManagerPartnerSealInfoBean> mylist2;
    /**
     * Pick-list sources filled by InitData(String, String); handleEvent reads them by the index of
     * the chosen name in mystringlist, so their order must match the order in which mystringlist
     * was built from them.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;

    /**
     * Display strings shared by every picker; it is rebuilt before each picker opens, so
     * handleEvent must run while it still holds the list for the picker that sent the event.
     */
    private List<String> mystringlist;
    private List<String> mystringlisthhqy;
    /**
     * Industrial companies in the same order as mystringlist after SearchIndustriallist, so an
     * index found in one points to the same company in the other.
     */
    private List<IndustoryListBean.MsgBean> myindustorylist;
    private String zilistid;
    private String projectlistID;
    private String projectlistNo;
    private String ruhuolistid = "";
    private String mypanterlistid;
    private String tvSelectcompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    /**
     * Business number sent to the seal endpoint by AddIndustorySignInfo; the "OO" event overwrites
     * this default before use.
     */
    private String in_company_bus_no = "1";
    private List<MsgBean> mylist11;
    /**
     * Comma-joined seal numbers of the chosen partnership seals; Submit refuses to post while it
     * is empty.
     */
    private String hh_ParenterSignType = "";
    private String zx_ParenterType = "";
    private String zx_parenter_no = "";
    private String partner_account_lock;
    private String partner_account_bank;
    private String partner_account_name;
    private String partner_account;
    /**
     * Comma-joined seal numbers of the chosen executive-partner seals, sent as
     * manager_partner_seal_type; Submit requires it too.
     */
    private String zx_ParenterSignType = "";
    private String cd_partner_code;
    private EdcdResultBean.ResultBean.ManagerPartnerInfoBean mylist3;
    /**
     * Year option labels from the server; the saved record stores an index into these, and subyear
     * turns a label back into a number at submit.
     */
    private String type_id;
    private List<String> project_cus_year_t;
    private List<String> project_contract_year_t;
    private String contract_type;
    private List<MsgBean> mylist4;
    private String project_no;
    private String represent_managing_partner = "";
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    private List<CustomerInfoBean> mylist;
    private Gr4in1Adaper grAdaper;
    private String tvRuhuocompanyTEXT = "";

    @Override
    public void initListener() {
        // Screen title: limited partner resolution details.
        contentTvTitle.setText("有限合伙人决议信息完善");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        contract_type = getIntent().getStringExtra("contract_type");
        // The customer from the intent gets the contract_no_3 extra as its contract number and
        // becomes the only row in the customer list adapter.
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_3");
        // mylist must already exist here, which initView provides.
        mylist.add(customerInfoBean);
        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        // Called after setAdapter so the list already has its rows.
        setListViewHeightBasedOnChildren(lvItemTask);
        // The row for the joining company is shown only for contract_type "0"; on other types its
        // values still load and are still posted.
        if ("0".equals(contract_type)) {
            rlRuhuo.setVisibility(View.VISIBLE);
        } else {
            rlRuhuo.setVisibility(View.GONE);
        }
        con_type = getIntent().getStringExtra("kefuType");

        // Starts the load chain: once the pick lists arrive, InitData() fetches the saved record.
        InitData(con_type, "0");

        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        // The add-person button is hidden, so this screen edits only the one customer row from the
        // intent.
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 2, "2", false);
        // Note label: you have selected the general partner seal.
        tvHhrwarring.setText("备注:你已选中普通合伙人印章:");
    }

    /**
     * Fetches the seals of the chosen industrial company and opens a seal picker; the picker's
     * result comes back to onActivityResult with request code 2022.
     */
    public void AddIndustorySignInfo(String in_company_bus_no) {
        Map<String, String> map = NewMap();
        map.put("in_company_bus_no", in_company_bus_no);
        HttpManager.postAsync("https://www.signhost.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    // On code 20010 the registration number becomes the executive partner number
                    // that postdemo sends as manager_partner_code_no.
                    if ("20010".equals(addSignInfoBean.code)) {

                        zx_parenter_no = addSignInfoBean.registration_number;

                        Intent intent1 = new Intent(EdcdLimitResultActivity.this, ChoseSignLogoDialogActivity.class);
                        intent1.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent1.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(intent1, 2022);

                    } else if ("10059".equals(addSignInfoBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(addSignInfoBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                // Runs after every branch and after a parse failure, so the progress dialog closes
                // once per response.
                disProgressdialog();
            }
        });
    }

    /**
     * Draws one image-and-title row per executive-partner seal into the given layout and rebuilds
     * zx_ParenterSignType from their seal numbers.
     */
    private void Fullview(final Context context, List<SendProBean.ResultBean.ManagerPartnerSealInfoBean> mylist112, LinearLayout mlinearlayout) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < mylist112.size(); i++) {

            // Each number is followed by a comma and the last comma is cut at the end: seals 5 and
            // 7 give "5,7," and then "5,7".
            sb.append(mylist112.get(i).seal_number + ",");


            View inflate_img_txt2 = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv2 = (ImageView) inflate_img_txt2.findViewById(R.id.item_iv);
            TextView item_tv2 = (TextView) inflate_img_txt2.findViewById(R.id.item_tv);
            item_tv2.setText(mylist112.get(i).title);

            // Seal urls are relative paths, so the site root is put in front for both the
            // thumbnail and the zoom view.
            Glide.with(this).load("https://www.signhost.example/" +
                    mylist112.get(i).url).into(item_iv2);
            // A copy of the loop index that the click listener can capture, so each image opens
            // its own seal.
            final int finalI1 = i;
            item_iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(context);
                    zoomImageDialog.setImgurl("https://www.signhost.example/" + mylist112.get(finalI1).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            mlinearlayout.addView(inflate_img_txt2);
        }
        zx_ParenterSignType = sb.substring(0, sb.length() - 1);
    }

    /**
     * Same drawing as Fullview, but for partnership seals, and the joined seal numbers go to
     * hh_ParenterSignType.
     */
    private void InitYZview(final Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1, LinearLayout mlinearlayout) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < mylist1.size(); i++) {

            sb.append(mylist1.get(i).seal_number + ",");
            View inflate_img_txt = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) inflate_img_txt.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) inflate_img_txt.findViewById(R.id.item_tv);
            item_tv.setText(mylist1.get(i).title);
            Glide.with(this).load("https://www.signhost.example/" + mylist1.get(i).url).into(item_iv);
            final int finalI = i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(context);
                    zoomImageDialog.setImgurl("https://www.signhost.example/" + mylist1.get(finalI).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {

                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            mlinearlayout.addView(inflate_img_txt);

        }

        // Cuts the trailing comma; with seal numbers 3 and 9 the builder holds "3,9," and the
        // field becomes "3,9".
        hh_ParenterSignType = sb.substring(0, sb.length() - 1);

    }

    /**
     * Fetches the seals of the chosen partnership by its partner code and opens the seal picker
     * with request code 1011, whose result replaces the partnership seal row.
     */
    public void AddSignInfo(String cd_partner_code) {
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.signhost.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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

                Log.d("合伙人印章初始化", response);

                try {
                    AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(addSignInfoBean.code)) {

                        Intent intent1 = new Intent(EdcdLimitResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent1.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        // This picker is told it was opened from tag "1" and is given the company
                        // name for its heading.
                        intent1.putExtra("DialogFromTag", "1");
                        intent1.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(intent1, 1011);


                    } else if ("10059".equals(addSignInfoBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(addSignInfoBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Creates every list before any callback adds to it; the later steps append to these lists
     * without checking for null.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_cdlimitresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist11 = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        mylist4 = new ArrayList<>();
    }

    /**
     * The activity registers with EventBus before each picker and handleEvent unregisters after
     * one event, so it may still be registered here if the user left without picking.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Loads the saved record (sub_type 3) and fills every field, both seal rows, and the ids and
     * seal strings that Submit sends back.
     */
    public void InitData() {
        Map<String, String> map = NewMap();
        map.put("sub_type", "3");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("测试", "常德决议修改提交数据Submit: " + map.toString());
        HttpManager.postAsync("https://www.signhost.example/crminterface/contractv2/init_con_info_class2.html?", map, new HttpManager.ResultCallback<String>() {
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


                Log.d("常德修改提交", response);

                try {
                    EdcdResultBean edcdResultBean = gson.fromJson(response, EdcdResultBean.class);
                    // Code 20011 means the record loaded; 10059 refreshes the token; any other
                    // code shows errmsg.
                    if ("20011".equals(edcdResultBean.code)) {

                        partner_account_lock = edcdResultBean.result.partner_account_lock;
                        partner_account = edcdResultBean.result.partner_account;
                        partner_account_name = edcdResultBean.result.partner_account_name;
                        partner_account_bank = edcdResultBean.result.partner_account_bank;
                        projectlistID = edcdResultBean.result.project_id;
                        tvSelectcompanyTEXT = edcdResultBean.result.partner_name;
                        tvSelectcompany.setText(tvSelectcompanyTEXT);
                        tvGrProjectname.setText(edcdResultBean.result.project_name);
                        mylist3 = edcdResultBean.result.manager_partner_info;
                        tvLaParentername.setText(mylist3.in_company_name);
                        project_contract_year_t = edcdResultBean.result.project_contract_year_t;
                        project_cus_year_t = edcdResultBean.result.project_cus_year_t;

                        // Partnership seals are copied field by field into SendProBean items, the
                        // type InitYZview draws.
                        for (int i = 0; i < edcdResultBean.result.partner_seal_info.size(); i++) {
                            SendProBean.ResultBean.PartnerSealInfoBean PartnerSealInfoBean = new SendProBean.ResultBean.PartnerSealInfoBean();
                            PartnerSealInfoBean.seal_number = edcdResultBean.result.partner_seal_info.get(i).seal_number;

                            PartnerSealInfoBean.url = edcdResultBean.result.partner_seal_info.get(i).url;
                            PartnerSealInfoBean.title = edcdResultBean.result.partner_seal_info.get(i).title;
                            mylist1.add(PartnerSealInfoBean);
                        }
                        InitYZview(EdcdLimitResultActivity.this, mylist1, hsvSigninfo);

                        etGlZhanghu.setText(partner_account);
                        etGlHumin.setText(partner_account_name);
                        etGlKhh.setText(partner_account_bank);
                        // When the server sets the lock flag to "1", the three account fields lose
                        // focus, so the user cannot type in them.
                        if ("1".equals(partner_account_lock)) {
                            etGlZhanghu.setFocusable(false);
                            etGlZhanghu.setFocusableInTouchMode(false);
                            etGlHumin.setFocusable(false);
                            etGlHumin.setFocusableInTouchMode(false);
                            etGlKhh.setFocusable(false);
                            etGlKhh.setFocusableInTouchMode(false);
                        }

                        tvRuhuocompanyTEXT = edcdResultBean.result.ins_partner_name;
                        tvRuhuocompany.setText(tvRuhuocompanyTEXT);
                        ruhuolistid = edcdResultBean.result.ins_partner_id;

                        tvSelectzicompanyTEXT = edcdResultBean.result.company1_name;
                        tvSelectzicompany.setText(tvSelectzicompanyTEXT);
                        zilistid = edcdResultBean.result.company1_id;

                        // The saved years are index strings into the label lists:
                        // project_contract_year "2" shows the third entry of
                        // project_contract_year_t.
                        etGlPreyears.setText(edcdResultBean.result.project_contract_year_t.get(Integer.parseInt(edcdResultBean.result.project_contract_year)));
                        etGlParenteryear.setText(edcdResultBean.result.project_cus_year_t.get(Integer.parseInt(edcdResultBean.result.project_cus_year)));
                        mypanterlistid = edcdResultBean.result.partner_id;
                        // The saved record's con_type replaces the one from the intent.
                        con_type = edcdResultBean.result.con_type;

                        // Executive-partner seal rows are built here inline instead of through
                        // Fullview; each image opens a zoom dialog for its own seal.
                        for (int i = 0; i < edcdResultBean.result.manager_partner_seal_info.size(); i++) {

                            View inflate_img_txt1 = View.inflate(EdcdLimitResultActivity.this, R.layout.item_img_txt, null);
                            ImageView item_iv1 = (ImageView) inflate_img_txt1.findViewById(R.id.item_iv);
                            TextView item_tv1 = (TextView) inflate_img_txt1.findViewById(R.id.item_tv);
                            item_tv1.setText(edcdResultBean.result.manager_partner_seal_info.get(i).title);

                            Glide.with(EdcdLimitResultActivity.this).load("https://www.signhost.example/" +
                                    edcdResultBean.result.manager_partner_seal_info.get(i).url).into(item_iv1);
                            final int finalI1 = i;
                            item_iv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdcdLimitResultActivity.this);
                                    zoomImageDialog.setImgurl("https://www.signhost.example/" + edcdResultBean.result.manager_partner_seal_info.get(finalI1).url);
                                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            zoomImageDialog.dismiss();
                                        }
                                    });
                                    zoomImageDialog.show();
                                }
                            });
                            hsvDustorysigninfo.addView(inflate_img_txt1);
                        }
                        mylist2 = edcdResultBean.result.manager_partner_seal_info;

                        // An empty seal list gives an empty string, so Submit later asks the user
                        // to pick executive-partner seals.
                        if (mylist2.size() > 0) {
                            StringBuilder sb1 = new StringBuilder();

                            for (int i = 0; i < mylist2.size(); i++) {
                                sb1.append(mylist2.get(i).seal_number);
                                sb1.append(",");
                            }

                            zx_ParenterSignType = sb1.substring(0, sb1.length() - 1);

                        } else {
                            zx_ParenterSignType = "";
                        }

                        // The executive partner's number and type are sent back unchanged by
                        // postdemo unless a new industrial company is picked.
                        zx_parenter_no = mylist3.in_company_bus_no;
                        zx_ParenterType = mylist3.in_company_type;

                    } else if ("10059".equals(edcdResultBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(edcdResultBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Fetches the partner, branch company, project and joining-company pick lists; t1 is sent as
     * con_type and t2 as contract_type.
     */
    public void InitData(String t1, String t2) {
        Map<String, String> map = NewMap();
        map.put("con_type", t1);
        map.put("contract_type", t2);
        HttpManager.postAsync("https://www.signhost.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                // The dialog closes before parsing because InitData() opens its own dialog for the
                // next request.
                disProgressdialog();
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)) {


                        // Starts the record load first; the lists below are filled right away,
                        // because InitData() only queues an async request.
                        InitData();


                        // Appended without clearing, so each successful call adds the server
                        // entries again.
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);
                        ruhuolist.addAll(powerSureBean.msg.cooperation_people_list.result);

                    } else if ("10059".equals(powerSureBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(powerSureBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }

    /**
     * Fetches industrial companies by status and opens the picker with tag "OO"; the chosen name
     * comes back to handleEvent.
     */
    public void SearchIndustriallist(String industrial_type) {
        Map<String, String> map = NewMap();
        map.put("in_status", industrial_type);
        HttpManager.postAsync("https://www.signhost.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                    IndustoryListBean industoryListBean = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(industoryListBean.code)) {
                        // The company list and the display list are refilled in the same order, so
                        // handleEvent can match a name's index to its company.
                        myindustorylist.clear();
                        myindustorylist.addAll(industoryListBean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < industoryListBean.msg.size(); i++) {
                            mystringlist.add(industoryListBean.msg.get(i).in_company_name);
                        }

                        // Registering the same subscriber twice throws in EventBus, so it
                        // unregisters first and then registers once.
                        EventBus.getDefault().unregister(EdcdLimitResultActivity.this);
                        EventBus.getDefault().register(EdcdLimitResultActivity.this);
                        Intent intent1 = new Intent(EdcdLimitResultActivity.this, SearchParenter1Activity.class);
                        intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent1.putExtra("MYTAGP", "OO");
                        startActivity(intent1);
                    } else if ("10059".equals(industoryListBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(industoryListBean.errmsg);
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
     * Checks the form in a fixed order; the first empty field shows a toast, shakes that view and
     * stops. The customer rows and both seal strings are checked last.
     */
    public void Submit() {
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
            return;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
            return;
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvGrProjectname);
            return;
        } else if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入普通合伙人");
            shakeview(tvLaParentername);
            return;
        } else if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
            showToast("请选择投资预计年限");
            shakeview(etGlPreyears);
            return;
        } else if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            shakeview(etGlParenteryear);
            return;
        } else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            shakeview(etGlZhanghu);
            return;
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            shakeview(etGlHumin);
            return;
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            shakeview(etGlKhh);
            return;
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;

        } else if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;

        }

        // Nothing is posted until the user confirms. The year labels are turned into numbers by
        // subyear, and the customer rows go as JSON.
        ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);

                postdemo(mypanterlistid, zilistid, tvSelectzicompanyTEXT, tvLaParentername.getText().toString().trim(),
                        subyear(etGlPreyears.getText().toString().trim()), subyear(etGlParenteryear.getText().toString().trim()),
                        etGlZhanghu.getText().toString().trim(), etGlHumin.getText().toString().trim(),
                        etGlKhh.getText().toString(),
                        gson.toJson(grAdaper.getMlist()),
                        hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType,
                        ruhuolistid,
                        tvRuhuocompanyTEXT);

            }
        }).show();
    }

    /**
     * Returns true as soon as any customer row lacks a name, phone, ID card, account, bank or
     * account name; an empty list returns false.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {

            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                return true;
            }
        }

        return false;

    }

    /**
     * Receives a picker's result on the main thread. The first two characters name the picker and
     * the rest is the chosen display string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String myresult) {
        //合伙企业回调
        if (myresult.startsWith("LX")) {
            // A new partnership means new seals, so the old seal string and row are cleared before
            // AddSignInfo picks new ones.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = myresult.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // Index lookup works because mystringlist was just built from mypanterlist names in
            // the same order.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(myresult.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(myresult.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            AddSignInfo(cd_partner_code);

        } else if (myresult.startsWith("NX")) {
            //子公司回调
            tvSelectzicompanyTEXT = myresult.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(myresult.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (myresult.startsWith("OX")) {
            //项目回调
            tvPowerProjectnameTEXT = myresult.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(myresult.substring(2))).project_id;
            projectlistNo = projectlist.get(mystringlist.indexOf(myresult.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else if (myresult.startsWith("OO")) {
            //实业公司回调
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(myresult.substring(2))).in_company_bus_no;
            tvLaParentername.setText(myresult.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else if (myresult.startsWith("MX")) {
            //入伙回调
            tvRuhuocompanyTEXT = myresult.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(myresult.substring(2))).cd_partner_id;
        } else {

            showToast("数据异常");
        }
        // Unregisters after every event, so each picker launch delivers at most one event.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.imgExit, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.tv_la_selectcom,
            R.id.et_gl_preyears, R.id.et_gl_parenteryear, R.id.ll_gl_addperson, R.id.btn_next, R.id.tv_ruhuocompany})
    public void onviewclick(View view) {

        switch (view.getId()) {

            case R.id.btn_next:
                Submit();
                break;
            case R.id.et_gl_preyears:
                // Shows the server's year labels; the chosen label is stored as text and changed
                // to a number only in Submit.
                MaterialDialogUtils.showBasicListDialog(this,
                        "请选择", project_contract_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etGlPreyears.setText(text.toString());
                            }
                        }).show();
                break;

            case R.id.et_gl_parenteryear:
                MaterialDialogUtils.showBasicListDialog(this,
                        "请选择", project_cus_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                etGlParenteryear.setText(text.toString());

                            }
                        }).show();
                break;

            case R.id.imgExit:
                finish();
                break;

            // A new customer row is added only when every current row is complete.
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    grAdaper.additem();
                }

                break;
            case R.id.tv_selectcompany:
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }

                // Unregister then register keeps the activity registered exactly once while the
                // picker is open.
                EventBus.getDefault().unregister(EdcdLimitResultActivity.this);
                EventBus.getDefault().register(EdcdLimitResultActivity.this);
                Intent intent1 = new Intent(this, SearchParenter1Activity.class);
                intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent1.putExtra("MYTAGP", "LX");
                startActivity(intent1);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }


                EventBus.getDefault().unregister(EdcdLimitResultActivity.this);
                EventBus.getDefault().register(EdcdLimitResultActivity.this);
                Intent intent2 = new Intent(this, SearchParenter1Activity.class);
                intent2.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent2.putExtra("MYTAGP", "NX");
                startActivity(intent2);
                break;
            // This picker gets mystringlisthhqy and no MYTAGP prefix.
            case R.id.tv_la_selectcom:

                EventBus.getDefault().unregister(EdcdLimitResultActivity.this);
                EventBus.getDefault().register(EdcdLimitResultActivity.this);
                Intent intent3 = new Intent(this, SearchParenterActivity.class);
                intent3.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent3);
                break;
            case R.id.tv_ruhuocompany:
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(EdcdLimitResultActivity.this);
                EventBus.getDefault().register(EdcdLimitResultActivity.this);
                Intent intent4 = new Intent(this, SearchParenter1Activity.class);
                intent4.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent4.putExtra("MYTAGP", "MX");
                startActivity(intent4);
                break;
        }
    }

    /**
     * Posts the edited resolution. con_type "2", sub_type "3" and is_update "1" are fixed; partner
     * name, project id, project name, project number and contract type come from fields instead of
     * parameters.
     */
    public void postdemo(String partner_id,
                         String company1_id,
                         String company1_name,
                         String ordinary_name,
                         String project_contract_year,
                         String project_cus_year,
                         String partner_account,
                         String partner_account_name,
                         String partner_account_bank,
                         String customer_info,
                         String partner_seal_type,
                         String manager_partner_type,
                         String manager_partner_code_no,
                         String manager_partner_seal_type,
                         String ins_partner_id,
                         String ins_partner_name
    ) {


        Map<String, String> map = NewMap();

        map.put("contract_type", contract_type);
        map.put("con_type", "2");
        map.put("sub_type", "3");
        map.put("partner_id", partner_id);
        map.put("partner_name", tvSelectcompanyTEXT);
        map.put("company1_id", company1_id);
        map.put("company1_name", company1_name);
        map.put("project_id", projectlistID);
        map.put("project_name", tvGrProjectname.getText().toString().trim());
        map.put("project_contract_year", project_contract_year);
        map.put("project_cus_year", project_cus_year);
        map.put("ordinary_name", ordinary_name);
        map.put("partner_account", partner_account);
        map.put("partner_account_name", partner_account_name);
        map.put("partner_account_bank", partner_account_bank);
        map.put("customer_info", customer_info);
        map.put("partner_seal_type", partner_seal_type);
        map.put("manager_partner_type", manager_partner_type);
        map.put("manager_partner_code_no", manager_partner_code_no);
        map.put("manager_partner_seal_type", manager_partner_seal_type);
        map.put("project_no", project_no);
        map.put("ins_partner_id", ins_partner_id);
        map.put("ins_partner_name", ins_partner_name);
        map.put("is_update", "1");


        Log.d("测试", "postdemo: " + map.toString());
        HttpManager.postAsync("https://www.signhost.example/crminterface/zput/submit_cd_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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

                Log.d("提交有限合伙人决议", response);
                try {

                    SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                    // On code 20011 the server's message is shown and the screen closes; 10059
                    // refreshes the token and keeps the screen open.
                    if ("20011".equals(sendProBean.code)) {
                        showToast(sendProBean.msg);
                        finish();
                    } else if ("10059".equals(sendProBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(sendProBean.errmsg);
                    }
                } catch (Exception e) {

                    showexception(e);

                }
                disProgressdialog();

            }

        });

    }


    /**
     * Result code 102 carries the chosen seals in MYRESULTINFO. Request 1011 (partnership picker)
     * replaces the partnership row and hh_ParenterSignType; request 2022 (industrial company
     * picker) replaces the executive row and zx_ParenterSignType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (102 == resultCode && 1011 == requestCode) {
            // The old row is removed before the new seals are drawn, so only the latest choice is
            // shown.
            mylist4.clear();
            hsvSigninfo.removeAllViews();

            mylist4 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < mylist4.size(); i++) {

                sb.append(mylist4.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View inflate_img_txt = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) inflate_img_txt.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) inflate_img_txt.findViewById(R.id.item_tv);
                item_tv.setText(mylist4.get(i).title);
                Glide.with(this).load("https://www.signhost.example/" + mylist4.get(i).url).into(item_iv);
                final int finalI = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdcdLimitResultActivity.this);
                        zoomImageDialog.setImgurl("https://www.signhost.example/" + mylist4.get(finalI).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {

                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvSigninfo.addView(inflate_img_txt);
            }

            // Cuts the trailing comma so the field holds only the numbers: "4,8," becomes "4,8".
            hh_ParenterSignType = sb.substring(0, sb.length() - 1);

        } else if (2022 == requestCode && 102 == resultCode) {
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();

            // The chosen executive seals are kept in mylist11, which the click listeners below
            // read to zoom the right seal.
            mylist11 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < mylist11.size(); i++) {
                sb.append(mylist11.get(i).seal_number);
                sb.append(",");
                View inflate_img_txt = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) inflate_img_txt.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) inflate_img_txt.findViewById(R.id.item_tv);
                item_tv.setText(mylist11.get(i).title);

                Glide.with(this).load("https://www.signhost.example/" +
                        mylist11.get(i).url).into(item_iv);
                final int finalI1 = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdcdLimitResultActivity.this);
                        zoomImageDialog.setImgurl("https://www.signhost.example/" + mylist11.get(finalI1).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });

                        zoomImageDialog.show();
                    }
                });
                hsvDustorysigninfo.addView(inflate_img_txt);
            }
            // Replaces the executive-partner seal numbers loaded by InitData(), so the new choice
            // is what postdemo sends.
            zx_ParenterSignType = sb.substring(0, sb.length() - 1);
        }
    }

    /**
     * Turns a year label back into the number the submit endpoint takes: "二年" (two years) gives
     * "2". Only the three labels for one, two and three years are known; any other text, including
     * empty, gives "0".
     */
    public String subyear(String str) {
        if ("一年".equals(str)) {
            return "1";
        } else if ("二年".equals(str)) {
            return "2";
        } else if ("三年".equals(str)) {
            return "3";

        }
        return "0";
    }
}
