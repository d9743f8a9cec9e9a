/*
 * Collects and submits one supplementary form: the partnership record comes prefilled from the
 * server, and the user picks a sub-company, an executive partner and its seals, fills in the term
 * and account fields, and confirms. On start the screen reads the customer list, contract type,
 * key and contract number from its intent, then loads the option lists (InitData) and the
 * prefilled partnership record (InitSupplyData). Picks made in SearchParenter1Activity come back
 * as tagged EventBus strings to handleEvent, while executive-partner seal picks come back through
 * onActivityResult. Both seal choices are kept as comma-joined seal-number strings, which Submit
 * checks before a confirm dialog calls postdemo. A successful post opens PowerSure4in1Activity
 * with the server's result and closes this screen.
 */
package com.jx88.signature.activitynew;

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
import com.jx88.signature.adapternew.SupplyGr4in1Adaper;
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
 * Request callbacks, EventBus events and click handlers all read and write the same fields, and
 * every request callback is delivered to this single screen instance.
 */
public class SupplyLimitResult4in1Activity extends BaseActivity {


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * Partnership seal records from InitSupplyData; this class only ever appends to the list and
     * renders it into hsvSigninfo.
     */
    private List<SupplyPowerBean.ResultBean.PartnerSealInfoBean> mylist1;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    /**
     * Option lists filled by InitData; handleEvent maps a picked name back to an entry by that
     * name's index in mystringlist.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Names handed to SearchParenter1Activity; rebuilt from zilist or myindustorylist right before
     * each search, so index i names entry i of the list that handleEvent will read.
     */
    private List<String> mystringlist;
    /**
     * Shared by both year pickers; each picker clears and refills it from R.array.longtimearray
     * before showing its dialog.
     */
    private List<String> longtimelist;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    private List<String> mystringlisthhqy;
    /**
     * Customers passed in through the intent and handed to the adapter; Submit and iscsuinfo read
     * them back through grAdaper.getMlist().
     */
    private List<CustomerInfoBean> mylist;

    /**
     * Text copies kept alongside the views; tvSelectcompanyTEXT is also sent as partner_name by
     * postdemo and forwarded to the next screen.
     */
    private String tvSelectcompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";

    private SupplyGr4in1Adaper grAdaper;

    /**
     * IDs for the current picks: zilistid comes from a sub-company pick, mypanterlistid from the
     * InitSupplyData response.
     */
    private String zilistid;
    private String mypanterlistid;
    private String projectlistID;
    private String projectlistNo;
    /**
     * Sent only by InitSupplyData; postdemo sends its own literal sub_type.
     */
    private String  sub_type="3";
    private String con_type;
    /**
     * Starts as "1" and is replaced when an industrial company is picked; passed straight to
     * AddIndustorySignInfo.
     */
    private String in_company_bus_no="1";
    /**
     * Comma-joined partnership seal numbers set by InitYZview; Submit refuses to continue while it
     * is empty.
     */
    private String hh_ParenterSignType="";
    /**
     * One-based position of the executive partner type picked in the tv_la_parentername dialog,
     * sent as manager_partner_type.
     */
    private String zx_ParenterType="";
    /**
     * Registration number returned by the seal lookup in AddIndustorySignInfo, sent as
     * manager_partner_code_no.
     */
    private String zx_parenter_no="";
    /**
     * Contract number from the intent, written into the first customer when the user confirms
     * submission.
     */
    String contractNo;

    /**
     * Key from the intent that identifies the record InitSupplyData asks the server to prefill.
     */
    private String uniq_key;

    /**
     * Appends one thumbnail-and-title row per seal to the given container and records every seal
     * number in the same pass, so the rows shown and the submitted string come from the same list.
     */
    private void InitYZview(final Context context, final List<SupplyPowerBean.ResultBean.PartnerSealInfoBean> msgBeans, LinearLayout hsvSigninfo) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msgBeans.size(); i++) {

            // Each number is followed by a comma; the last one is trimmed after the loop.
            sb.append(msgBeans.get(i).seal_number+",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) view.findViewById(R.id.item_iv);


            TextView item_tv = (TextView) view.findViewById(R.id.item_tv);
            item_tv.setText(msgBeans.get(i).title);
            // Glide.with(this) ties the image load to this activity's lifecycle; the image path is
            // the relative url appended to the service host prefix.
            Glide.with(this).load("https://www.sign-service.example/" + msgBeans.get(i).url).into(item_iv);

            // The click listener runs later, so it needs a final copy of the index and reads the
            // list entry at click time.
            final int finalI = i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping a thumbnail opens a zoom dialog for the same image, and the dialog's
                    // confirm button only dismisses it.
                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(context);
                    zoomImageDialog.setImgurl("https://www.sign-service.example/" + msgBeans.get(finalI).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {

                            zoomImageDialog.dismiss();
                        }
                    });

                    zoomImageDialog.show();
                }
            });

            hsvSigninfo.addView(view);
        }

        // Trims the trailing comma: seal numbers 3 and 7 build "3,7," and store "3,7"; an empty
        // list stores "", which Submit rejects.
        hh_ParenterSignType = sb.length() > 0 ? sb.substring(0,sb.length()-1) : "";



    }

    /**
     * Executive partner seals returned by ChoseSignLogoDialogActivity; onActivityResult replaces
     * it with each new result.
     */
    private List<MsgBean> mylist11;

    /**
     * Looks up the seals of the picked industrial company and, on success, opens the seal chooser
     * for a result; the pick arrives in onActivityResult.
     */
    public void    AddIndustorySignInfo(String in_company_bus_no) {
        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("in_company_bus_no", in_company_bus_no);
        // onBefore shows the progress dialog; onError and the end of onResponse hide it, so each
        // request leaves the dialog closed whether it fails or succeeds.
        HttpManager.postAsync("https://www.sign-service.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    // This endpoint reports success as "20010", while InitSupplyData and postdemo
                    // expect "20011"; any other code shows the server's errmsg.
                    if ("20010".equals(addSignInfoBean.code))
                    {
                        // The registration number is stored before the chooser opens, so it is
                        // ready for postdemo whatever seals are picked.
                        zx_parenter_no=addSignInfoBean.registration_number;
                        Intent intent=new Intent(SupplyLimitResult4in1Activity.this,ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent.putExtra("Companyname",addSignInfoBean.name);
                        // Request code 2022 is the only one onActivityResult handles.
                        startActivityForResult(intent,2022);

                    }else {showToast(addSignInfoBean.errmsg);};

                } catch (Exception e) {
                    // A parse failure is reported through showexception instead of crashing, and
                    // the progress dialog is still closed below.
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Loads the people, sub-company and project option lists for the given contract type;
     * contract_type is whatever the caller passes, "0" from initListener.
     */
    public void    InitData(String mycon_type,String contract_type) {
        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("con_type", mycon_type);
        params.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.sign-service.example/crminterface/Interf/confirmation_initializtion.html?", params, new HttpManager.ResultCallback<String>() {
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
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code))
                    {
                        // addAll appends to the lists created in initView, so each successful call
                        // adds its entries to what is already there.
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);

                    }else {showToast(powerSureBean.errmsg);};

                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });

    }
    /**
     * Asks the server for the stored record identified by uniq_key and prefills the partnership
     * name, ID and seals.
     */
    public void    InitSupplyData() {
        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("con_type", con_type);
        params.put("uniq_key", uniq_key);
        params.put("sub_type", sub_type);
        params.put("project_no", PreferenceUtil.getString("project_no", ""));
        HttpManager.postAsync("https://www.sign-service.example/crminterface/zput/data_repair_initalize.html?", params, new HttpManager.ResultCallback<String>() {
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

                Log.d("补录普通决议初始化", response);
                try {
                    SupplyPowerBean supplyPowerBean = gson.fromJson(response, SupplyPowerBean.class);
                    // Success here is "20011"; the partnership name, its ID and its seals all come
                    // from the same response.
                    if ("20011".equals(supplyPowerBean.code))
                    {
                        tvSelectcompanyTEXT=supplyPowerBean.result.partner_name;
                        mypanterlistid=supplyPowerBean.result.partner_id;
                        tvSelectcompany.setText(tvSelectcompanyTEXT);
                        // The new seals are appended to mylist1 and the whole list is rendered,
                        // which also sets hh_ParenterSignType.
                        mylist1.addAll(supplyPowerBean.result.partner_seal_info);
                        InitYZview(SupplyLimitResult4in1Activity.this, mylist1, hsvSigninfo);




                    }else {showToast(supplyPowerBean.errmsg);};

                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });

    }

    /**
     * Comma-joined executive partner seal numbers set in onActivityResult; cleared whenever the
     * executive partner type dialog is opened, so a new partner needs new seals.
     */
    private String zx_ParenterSignType="";


    /**
     * Fetches industrial companies of the given status and opens the name search with the "OO"
     * tag; the pick returns to handleEvent.
     */
    public void    SearchIndustriallist(String in_status) {
        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        params.put("in_status", in_status);
        HttpManager.postAsync("https://www.sign-service.example/crminterface/Interf/industrial_list.html?", params, new HttpManager.ResultCallback<String>() {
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
                    IndustoryListBean industoryListBean = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(industoryListBean.code))
                    {   myindustorylist.clear();
                        myindustorylist.addAll(industoryListBean.msg);
                        mystringlist.clear();

                        for (int i = 0; i < industoryListBean.msg.size(); i++) {
                            mystringlist.add(industoryListBean.msg.get(i).in_company_name);
                        }
                        // greenrobot EventBus throws if an already registered subscriber registers
                        // again, so any earlier registration is dropped first; handleEvent
                        // unregisters again after one event.
                        EventBus.getDefault().unregister(SupplyLimitResult4in1Activity.this);
                        EventBus.getDefault().register(SupplyLimitResult4in1Activity.this);
                        Intent intent=new Intent(SupplyLimitResult4in1Activity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent.putExtra("MYTAGP","OO");
                        startActivity(intent);

                    }else {showToast(industoryListBean.errmsg);};

                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }


    /**
     * Validates the form field by field and stops at the first empty one with a toast and a shake,
     * then checks customers and both seal strings before asking for confirmation.
     */
    public void Submit() {
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
            return;
        }
        if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
            return;
        }
        if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvGrProjectname);
            return;
        }
        if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入普通合伙人");
            shakeview(tvLaParentername);
            return;
        }
        if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
            showToast("请选择投资预计年限");
            shakeview(etGlPreyears);
            return;
        }
        if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            shakeview(etGlParenteryear);
            return;
        }
        if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            shakeview(etGlZhanghu);
            return;
        }
        if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            shakeview(etGlHumin);
            return;
        }
        if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            shakeview(etGlKhh);
            return;
        }

        // Blocks submission while any customer row lacks one of its six required fields.
        if (iscsuinfo()){
            showToast("请完善客户信息");
            return;
        }

        // Seal strings are only filled by InitYZview and onActivityResult, so these checks fail
        // until seals have been loaded and chosen.
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }
        if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;
        }



        // The confirm dialog cannot be dismissed by tapping outside; only the positive button
        // submits, and the negative one just closes it.
        MaterialDialogUtils.showBasicDialogNoTitle(this, getResources().getString(R.string.info_iscollect)).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);


                // The contract number is set on the first customer only, before the whole list is
                // serialised to JSON.
                grAdaper.getMlist().get(0).contract_no=contractNo;
                // Arguments follow postdemo's parameter order; the sub-company name comes from the
                // cached text, while the other text fields are read from the views now.
                postdemo(
                        mypanterlistid,
                        zilistid,
                        tvSelectzicompanyTEXT,
                        tvLaParentername.getText().toString(),
                        etGlPreyears.getText().toString(),
                        etGlParenteryear.getText().toString(),
                        etGlZhanghu.getText().toString(),
                        etGlHumin.getText().toString(),
                        etGlKhh.getText().toString(),
                        gson.toJson(grAdaper.getMlist()),
                        hh_ParenterSignType,
                        zx_ParenterType,
                        zx_parenter_no,zx_ParenterSignType
                );
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);

            }

        }).show();


    }


    // Selection results from SearchParenter1Activity, prefixed with the tag that started the search
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        // Events are a two-character tag followed by the picked name; for example, "NX" followed
        // by a name sets the sub-company, and substring(2) removes the tag.
        if (event.startsWith("NX")) {
            tvSelectzicompanyTEXT = event.substring(2);
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            // Works only because mystringlist was rebuilt from zilist, in zilist order, just
            // before this search started.
            zilistid = zilist.get(mystringlist.indexOf(event.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (event.startsWith("OO")) {
            // The picked company's business number replaces the default and immediately triggers
            // the seal lookup for that company.
            in_company_bus_no= myindustorylist.get(mystringlist.indexOf(event.substring(2))).in_company_bus_no;
            tvLaParentername.setText(event.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        }  else if (event.startsWith("OX")) {
            tvPowerProjectnameTEXT = event.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(event.substring(2))).project_id;
            projectlistNo= projectlist.get(mystringlist.indexOf(event.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else {
            // A tag that none of the branches handles only shows a toast; nothing is changed.
            showToast("数据异常");
        }
        // Unregistering after every event means only the first result of each search is handled,
        // and the next search registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        // Also shows the project name saved in preferences; postdemo later sends the project ID,
        // name and number from the same preferences.
        contentTvTitle.setText("有限合伙人决议信息完善");
        tvGrProjectname.setText( PreferenceUtil.getString("project_name", ""));
        // Unchecked cast of the serialised customer list passed by the caller; the adapter is
        // built on this list.
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        con_type=getIntent().getStringExtra("mycon_type");
        uniq_key= getIntent().getStringExtra("uniq_key");
        contractNo= getIntent().getStringExtra("contract_no");

        grAdaper = new SupplyGr4in1Adaper(SupplyLimitResult4in1Activity.this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        // Both startup requests run asynchronously and fill separate state, so their order of
        // completion does not matter.
        InitData(con_type,"0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // The add-person row is hidden here, although its click handler still checks customers and
        // calls additem.
        llGlAddperson.setVisibility(View.GONE);

        InitSupplyData();

        AddStepView(SupplyLimitResult4in1Activity.this,llStep,2,"2",true);
    }


    @Override
    public void initView() {
        // Lists are created here so the request callbacks and click handlers can append to them
        // without null checks.
        setContentView(R.layout.activity_limitresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist11 = new ArrayList<>();
        mylist1 = new ArrayList<>();
    }

    /**
     * Returns true if any customer lacks name, phone, ID card, account, bank or account name; an
     * empty customer list returns false.
     */
    public boolean  iscsuinfo() {
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the seal chooser's request code 2022 and only its result code 102; any
        // other result leaves the current seals unchanged.
        if (2022 == requestCode && 102 == resultCode) {
            mylist11.clear();
            // Old seal rows are removed before the new ones are drawn, so the container always
            // shows the latest pick.
            hsvDustorysigninfo.removeAllViews();

            // The returned list replaces the field, and the loop below renders it the same way
            // InitYZview renders partnership seals.
            mylist11 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist11.size(); i++) {

                sb.append(mylist11.get(i).seal_number+",");
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) view.findViewById(R.id.item_iv);


                TextView item_tv = (TextView) view.findViewById(R.id.item_tv);
                item_tv.setText(mylist11.get(i).title);
                Glide.with(this).load("https://www.sign-service.example/" + mylist11.get(i).url).into(item_iv);


                // Final copy of the index for the click listener, which reads mylist11 when the
                // thumbnail is tapped.
                final int finalI = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(SupplyLimitResult4in1Activity.this);
                        zoomImageDialog.setImgurl("https://www.sign-service.example/" + mylist11.get(finalI).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {

                                zoomImageDialog.dismiss();
                            }
                        });

                        zoomImageDialog.show();
                    }
                });

                hsvDustorysigninfo.addView(view);
            }
            // Trims the trailing comma, e.g. picked seal numbers 5 and 9 give "5,9," and then
            // "5,9".
            zx_ParenterSignType = sb.substring(0,sb.length()-1);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers against the content view, which
        // initView sets.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when still registered, because handleEvent may have unregistered
        // already.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.et_gl_preyears, R.id.et_gl_parenteryear, R.id.imgExit, R.id.ll_gl_addperson, R.id.tv_la_parentername,R.id.tv_selectzicompany, R.id.btn_next, R.id.tv_gr_projectname})
    public void onviewclick(View view) {
        switch (view.getId()) {

            case R.id.tv_la_parentername:

                // Opening the type dialog drops the previously chosen executive partner seals, so
                // stale seals cannot be submitted with a new partner.
                hsvDustorysigninfo.removeAllViews();
                zx_ParenterSignType="";

                List<String> mStrings1 = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", mStrings1).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position is zero-based, so the second item gives "2", used both as the
                        // stored partner type and as the in_status of the search.
                        zx_ParenterType = ""+(position+1);
                        SearchIndustriallist(""+(position+1));
                    }
                }).show();

                break;
            case R.id.tv_selectzicompany:
                // Rebuilds the shared name list from zilist in the same order, which handleEvent
                // relies on for the "NX" lookup.
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    mystringlist.add(zilist.get(i).cd_company_name);
                }
                // Same unregister-then-register step as in SearchIndustriallist, so opening the
                // search a second time does not throw.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent1=new Intent(SupplyLimitResult4in1Activity.this, SearchParenter1Activity.class);
                intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent1.putExtra("MYTAGP","NX");
                startActivity(intent1);
                break;
            case R.id.btn_next:
                Submit();
                break;


            case R.id.imgExit:
                finish();
                break;
            // A new customer row can only be added once every existing row is complete.
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: "+grAdaper.getMlist().size());
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                grAdaper.additem();
                break;
         case R.id.et_gl_parenteryear:

                // The list is cleared before refilling so repeated taps do not duplicate the
                // choices; the picked text goes straight into the view.
                longtimelist.clear();
                String[] stringArray2 = getResources().getStringArray(R.array.longtimearray);
                longtimelist.addAll(Arrays.asList(stringArray2));

                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        etGlParenteryear.setText(text.toString());
                    }
                }).show();

                break;
                case R.id.et_gl_preyears:

                    // Same picker as above, writing the picked text into the expected investment
                    // years field instead.
                    longtimelist.clear();
                    String[] stringArray1 = getResources().getStringArray(R.array.longtimearray);
                    longtimelist.addAll(Arrays.asList(stringArray1));

                    MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            etGlPreyears.setText(text.toString());
                        }
                    }).show();

                    break;
        }
    }


    /**
     * Sends the whole form in one request and, on success, opens PowerSure4in1Activity with the
     * server's copy of the data and closes this screen.
     */
    public void postdemo(String partnerId,
                         String company1Id,
                         String company1Name,
                         String ordinaryName,
                         String projectContractYear,
                         String projectCusYear,
                         String partnerAccount,
                         String partnerAccountName,
                         String partnerAccountBank,
                         String customerInfo,
                         String partnerSealType,
                         String managerPartnerType,
                         String managerPartnerCodeNo,
                         String managerPartnerSealType
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        // con_type and sub_type are sent as the literals "2" and "3", independent of the con_type
        // and sub_type fields.
        params.put("con_type", "2");
        params.put("sub_type", "3");
        params.put("partner_id", partnerId);
        // partner_name comes from the cached field set by InitSupplyData, not from a parameter.
        params.put("partner_name", tvSelectcompanyTEXT);
        params.put("company1_id", company1Id);
        params.put("company1_name", company1Name);
        // Project ID, name and number are read from preferences, not from projectlistID or
        // projectlistNo.
        params.put("project_id", PreferenceUtil.getString("project_id", ""));
        params.put("project_name", PreferenceUtil.getString("project_name", ""));

        params.put("project_contract_year", projectContractYear);
        params.put("project_cus_year", projectCusYear);
        params.put("ordinary_name", ordinaryName);


        params.put("partner_account", partnerAccount);
        params.put("partner_account_name", partnerAccountName);
        params.put("partner_account_bank", partnerAccountBank);
        // customerInfo is the JSON of the adapter's customer list, which already carries the
        // contract number on its first entry.
        params.put("customer_info", customerInfo);

        params.put("partner_seal_type", partnerSealType);
        params.put("manager_partner_type", managerPartnerType);
        params.put("manager_partner_code_no",managerPartnerCodeNo);
        params.put("manager_partner_seal_type",managerPartnerSealType);

        params.put("project_no", PreferenceUtil.getString("project_no",""));
        Log.d("测试", "postdemo: "+params.keySet());

        HttpManager.postAsync("https://www.sign-service.example/crminterface/zput/submit_con_data_4in1.html?", params, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交有限合伙人决议", response);
                try {
                    SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                    // Success is "20011"; any other code shows errmsg and keeps the user on the
                    // form.
                    if ("20011".equals(sendProBean.code))
                    {
                        showToast(sendProBean.msg);
                        // The next screen gets its IDs, years, customer list and seal info from
                        // the server result, and only the partnership and project names come from
                        // this screen.
                        startActivity(new Intent(SupplyLimitResult4in1Activity.this, PowerSure4in1Activity.class)
                                .putExtra("mycon_type", "2")
                                .putExtra("partner_name", tvSelectcompanyTEXT)
                                .putExtra("partner_id", sendProBean.result.partner_id)
                                .putExtra("project_name", PreferenceUtil.getString("project_name", ""))
                                .putExtra("company1_name", sendProBean.result.company1_name)
                                .putExtra("project_id", sendProBean.result.project_id)
                                .putExtra("company_id", sendProBean.result.company_id)
                                .putExtra("company1_id", sendProBean.result.company1_id)
                                .putExtra("project_contract_year", sendProBean.result.project_contract_year).putExtra("project_cus_year", sendProBean.result.project_cus_year)
                                .putExtra("project_contract_year_t", (Serializable) sendProBean.result.project_contract_year_t).putExtra("project_cus_year_t", (Serializable) sendProBean.result.project_cus_year_t).putExtra("pay_type_title", (Serializable) sendProBean.result.pay_type_title)
                                .putExtra("customer_info", (Serializable)sendProBean.result.customer_info)
                                .putExtra("partner_seal_info",(Serializable)sendProBean.result.partner_seal_info)
                                );

                        // Finishing after starting the next screen removes this form from the back
                        // stack.
                        finish();
                    }else {showToast(sendProBean.errmsg);};
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

}
