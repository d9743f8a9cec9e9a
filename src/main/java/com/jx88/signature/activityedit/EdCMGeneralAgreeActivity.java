/*
 * Lets the user edit an existing general-partner agreement and resubmit it to the server. On start
 * it reads uniq_key, project_no and a customer record from the Intent, then calls
 * InitData("1","0"). That call loads the partnership list and then calls InitData(), which fills
 * the form and the seal thumbnails with the saved values. Picking a partnership or an executive
 * partner goes through search screens that answer by EventBus string events (handleEvent); picking
 * a proposed name answers by activity result. Each pick triggers a seal lookup that opens a seal
 * chooser, whose result in onActivityResult rebuilds the thumbnails and the comma-joined
 * seal-number strings. GASubmit checks the form, asks for confirmation and sends everything
 * through postdemo.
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
import android.widget.Switch;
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
import com.jx88.signature.activity.SearchVirnameActivity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Ga4in1Adaper;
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
 * Only one form is edited here; the customer list starts with the single record passed in, and the
 * add-person row is hidden.
 */
public class EdCMGeneralAgreeActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;

    /**
     * Code of the partnership chosen in handleEvent; AddSignInfo sends it as partner_bus_no to
     * fetch that partnership's seals.
     */
    private String cd_partner_code;

    /**
     * Starts as "1" and is replaced in handleEvent by the chosen industrial company's number,
     * which is then passed to AddIndustorySignInfo.
     */
    private String in_company_bus_no = "1";

    /**
     * Seals last returned by the chooser for request 2022 (executive partner); mylist2 holds those
     * for request 1011 (partnership). Each is replaced, not merged, by every new result.
     */
    private List<MsgBean> mylist1;
    private List<MsgBean> mylist2;

    /**
     * Comma-joined seal numbers of the partnership's seals, sent as partner_seal_type; GASubmit
     * refuses to submit while it is empty.
     */
    private String hh_ParenterSignType = "";
    /**
     * Executive-partner type as a 1-based string, either from the server in InitData() or from the
     * type dialog's position + 1.
     */
    private String zx_ParenterType = "";
    /**
     * Executive partner's registration number, taken from the seal lookup response; cleared when
     * that lookup reports errcode 10007.
     */
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal numbers of the executive partner's seals, sent as
     * manager_partner_seal_type.
     */
    private String zx_ParenterSignType = "";

    private Ga4in1Adaper gaAdaper;
    /**
     * Backing list for gaAdaper; the adapter's getMlist() is what gets checked by iscsuinfo and
     * serialised to JSON on submit.
     */
    private List<CustomerInfoBean> mylist;

    /**
     * Both keys come from the launching Intent and identify the agreement being edited in the load
     * and submit requests.
     */
    private String uniq_key;
    private String project_no;

    /**
     * "1" when a proposed company name is used, "0" otherwise; the switch listener keeps it and
     * the visibility of llVir in step, and it is sent as pse_partner_status.
     */
    private String isusevir = "0";

    /**
     * Partnership records from the initial load. mystringlisthhqy holds their names in the same
     * order, so a name's index in that list finds the matching id and code here.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Names of the industrial companies, kept in the same order as myindustorylist so that indexOf
     * on a name locates its record.
     */
    private List<String> mystringlist;
    private List<String> mystringlisthhqy;
    private List<IndustoryListBean.MsgBean> myindustorylist;

    /**
     * Partner id sent as partner_id; set from the saved agreement, from a list pick, or from the
     * proposed-name search result.
     */
    private String mypanterlistid;

    /**
     * Partnership name sent as partner_name; kept beside the TextView so submit uses the value
     * that was set, not whatever the view shows.
     */
    private String tvGaSelectcomTEXT;

    /**
     * Proposed-name fields returned by the server or by the name search; submit reads the
     * EditTexts, so these only seed them.
     */
    private String pse_name = "";
    private String pse_address = "";

    /**
     * Partnership business number returned by the proposed-name search, used to fetch that
     * partnership's seals.
     */
    private String partner_bus_no = "";

    /**
     * Only sets the layout and creates the empty lists; all data arrives later through the network
     * callbacks and result handlers.
     */
    @Override
    public void initView() {

        setContentView(R.layout.activity_generalagree);

        mypanterlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();

        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();

        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();

        mylist = new ArrayList<>();

    }

    @Override
    public void initListener() {

        contentTvTitle.setText("修改普通合伙人协议信息");
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        AddStepView(this, llStep, 1, "1", false);

        // Both extras are required by the InitData() request that InitData("1","0") triggers once
        // the partnership list has loaded.
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        InitData("1", "0");

        // The customer record arrives as a Serializable extra. Its contract number is overwritten
        // from the separate "contract_no_2" extra before it becomes the adapter's only row.
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_2");

        mylist.add(customerInfoBean);
        gaAdaper = new Ga4in1Adaper(this, lvGaInfo, mylist);
        lvGaInfo.setAdapter(gaAdaper);
        // A ListView placed inside scrolling content does not size itself to its rows, so its
        // height is set from its children after the adapter is attached.
        setListViewHeightBasedOnChildren(lvGaInfo);
        llStep.setVisibility(View.VISIBLE);
        llGaAddperson.setVisibility(View.GONE);

        // Android fires this only when the checked state actually changes, so InitData() calling
        // setChecked with the current state leaves isusevir and llVir untouched.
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

    /**
     * First load step. It posts con_type and contract_type, and on code 20010 it starts the second
     * load, InitData(), then fills the partnership lists. The progress dialog is dismissed before
     * parsing because InitData() shows its own.
     */
    public void InitData(String con_type, String contract_type){

        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        Log.d("测试", "修改协议初始化InitData: " + map.toString());
        HttpManager.postAsync("https://www.signcrm.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {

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
                disProgressdialog();
                try {
                    PowerSureBean mybean = gson.fromJson(response, PowerSureBean.class);

                    if ("20010".equals(mybean.code)) {

                        // The agreement details are requested before the partnership list is
                        // copied. Both callbacks run on the main thread, and this one finishes
                        // before that response is handled.
                        InitData();

                        // Appends without clearing mypanterlist, but rebuilds the name list from
                        // scratch, so the two lists line up only while this load runs once.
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

    /**
     * Second load step: fetches the saved agreement (sub_type "2") by uniq_key and project_no. On
     * code 20011 it fills every form field, rebuilds both seal-number strings and adds a thumbnail
     * for each saved seal.
     */
    public void InitData() {

        Map<String, String> map = NewMap();

        map.put("sub_type", "2");

        map.put("uniq_key", uniq_key);

        map.put("project_no", project_no);

        Log.d("测试", "通用协议修改提交数据Submit: " + map.toString());
        HttpManager.postAsync("https://www.signcrm.example/crminterface/contractv2/init_con_info_class2.html?", map, new HttpManager.ResultCallback<String>() {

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

                    // An errcode of 10059 triggers a token refresh, and any other failure shows
                    // errmsg. Parse errors go to showexception, and the dialog is dismissed in
                    // every case after the try.
                    if ("20011".equals(mybean.code)) {

                        pse_name = mybean.result.pse_partner_name;
                        pse_address = mybean.result.pse_partner_address;

                        // The saved status decides the switch. The proposed name and address are
                        // shown only when it is "1", though pse_name and pse_address are stored
                        // either way.
                        isusevir = mybean.result.pse_partner_status;
                        if ("1".equals(isusevir)) {
                            etVirname.setText(pse_name);
                            etViraddress.setText(pse_address);
                            swVircompany.setChecked(true);
                        } else {
                            swVircompany.setChecked(false);
                        }

                        tvGaSelectcomTEXT = mybean.result.partner_name;

                        tvGaSelectcom.setText(mybean.result.partner_name);
                        mypanterlistid = mybean.result.partner_id;
                        etGaTimes.setText(mybean.result.partner_meeting_times);

                        tvGaParentername.setText(mybean.result.partner_managing_partner);

                        // The size check avoids cutting one character from an empty builder.
                        // Example: seals numbered 7 and 9 build "7,9," and the substring drops the
                        // trailing comma to give "7,9".
                        if (mybean.result.partner_seal_info.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < mybean.result.partner_seal_info.size(); i++) {
                                sb.append(mybean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = sb.substring(0, sb.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }

                        if (mybean.result.manager_partner_seal_info.size() > 0) {
                            StringBuilder sb2 = new StringBuilder();
                            for (int i = 0; i < mybean.result.manager_partner_seal_info.size(); i++) {
                                sb2.append(mybean.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = sb2.substring(0, sb2.length() - 1);
                        } else {
                            zx_ParenterSignType = "";
                        }

                        zx_ParenterType = mybean.result.manager_partner_type;

                        zx_parenter_no = mybean.result.manager_partner_code_no;

                        // Each partnership seal becomes a thumbnail loaded by Glide from its
                        // relative url, prefixed with the server base address. Tapping it opens a
                        // zoom dialog on the same image.
                        for (int i = 0; i < mybean.result.partner_seal_info.size(); i++) {
                            View mviewphoto = View.inflate(EdCMGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView item_iv = (ImageView) mviewphoto.findViewById(R.id.item_iv);
                            TextView item_tv = (TextView) mviewphoto.findViewById(R.id.item_tv);
                            item_tv.setText(mybean.result.partner_seal_info.get(i).title);
                            Glide.with(EdCMGeneralAgreeActivity.this)
                                    .load("https://www.signcrm.example/" + mybean.result.partner_seal_info.get(i).url)
                                    .into(item_iv);
                            // The loop index is copied into a final local so that each click
                            // listener opens the seal at its own position.
                            final int position = i;

                            item_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    final ZoomImageDialog mydialog = new ZoomImageDialog(EdCMGeneralAgreeActivity.this);
                                    mydialog.setImgurl("https://www.signcrm.example/" + mybean.result.partner_seal_info.get(position).url);
                                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            mydialog.dismiss();
                                        }
                                    });
                                    mydialog.show();

                                }
                            });

                            hsvSigninfo.addView(mviewphoto);
                        }

                        for (int i = 0; i < mybean.result.manager_partner_seal_info.size(); i++) {
                            View mviewphoto = View.inflate(EdCMGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView item_iv = (ImageView) mviewphoto.findViewById(R.id.item_iv);
                            TextView item_tv = (TextView) mviewphoto.findViewById(R.id.item_tv);
                            item_tv.setText(mybean.result.manager_partner_seal_info.get(i).title);
                            Glide.with(EdCMGeneralAgreeActivity.this)
                                    .load("https://www.signcrm.example/" + mybean.result.manager_partner_seal_info.get(i).url)
                                    .into(item_iv);
                            final int position = i;

                            item_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    final ZoomImageDialog mydialog = new ZoomImageDialog(EdCMGeneralAgreeActivity.this);
                                    mydialog.setImgurl("https://www.signcrm.example/" + mybean.result.manager_partner_seal_info.get(position).url);
                                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            mydialog.dismiss();
                                        }
                                    });
                                    mydialog.show();

                                }
                            });

                            hsvDustorysigninfo.addView(mviewphoto);
                        }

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

    /**
     * Returns true as soon as any customer row has an empty name, id name, id card, address or
     * phone, and false for a list with no rows. Callers treat true as "incomplete".
     */
    public boolean iscsuinfo() {

        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)
                    ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, shaking the field
     * when it is one of the three text fields. The order is proposed name (only when isusevir is
     * "1"), partnership, meeting count, executive partner, customer rows, then partnership seals.
     */
    public void GASubmit() {
        if ("1".equals(isusevir)) {
            if (TextUtils.isEmpty(etVirname.getText().toString())
                    || TextUtils.isEmpty(etViraddress.getText().toString())) {
                showToast("请完善企业拟用名信息");
                return;
            }
        }
        if (TextUtils.isEmpty(tvGaSelectcom.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvGaSelectcom);
            return;
        }if (TextUtils.isEmpty(etGaTimes.getText().toString())) {
            showToast("请输入合伙人大会举办次数");
            shakeview(etGaTimes);
            return;
        }

        if (TextUtils.isEmpty(tvGaParentername.getText().toString())) {
            showToast("请输入合伙企业执行事务合伙人");
            shakeview(tvGaParentername);
            return;
        }

        // The executive partner's seals are not checked, so an empty zx_ParenterSignType can be
        // submitted.
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }

        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }

        // Nothing is sent until the user confirms; the negative button only closes the dialog.
        ShowSubmitDialog(EdCMGeneralAgreeActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The customer rows are sent as one JSON string of the adapter's list, and the
                // text fields are trimmed before sending.
                postdemo(mypanterlistid,
                        tvGaSelectcomTEXT,
                        etGaTimes.getText().toString().trim(),
                        tvGaParentername.getText().toString().trim(),
                        gson.toJson(gaAdaper.getMlist()),
                        hh_ParenterSignType,
                        zx_ParenterType,
                        zx_parenter_no,
                        zx_ParenterSignType);
            }
        }).show();
    }

    /**
     * Builds the update request and posts it. On code 20011 it shows the server message and closes
     * the screen; otherwise it follows the same errcode 10059 or errmsg handling as the loads.
     */
    public void postdemo(String cd_partner_id,
                         String partner_name,
                         String partner_meeting_times,
                         String managing_partner,
                         String customer_info,
                         String partner_seal_type,
                         String manager_partner_type,
                         String manager_partner_code_no,
                         String manager_partner_seal_type) {

        Map<String, String> map = NewMap();

        // The fixed values con_type "1", sub_type "2" and is_update "1" mark this as an update of
        // an existing general-partner agreement.
        map.put("con_type", "1");

        map.put("sub_type", "2");

        map.put("partner_id", cd_partner_id);

        map.put("partner_name", partner_name);

        map.put("partner_meeting_times", partner_meeting_times);

        map.put("partner_managing_partner", managing_partner);

        map.put("customer_info", customer_info);

        map.put("partner_seal_type", partner_seal_type);

        map.put("manager_partner_type", manager_partner_type);

        map.put("manager_partner_code_no", manager_partner_code_no);

        map.put("manager_partner_seal_type", manager_partner_seal_type);

        map.put("project_no", project_no);

        map.put("is_update", "1");

        // The proposed name and address are sent from the EditTexts even when the status is "0",
        // so hidden values still travel with the request.
        map.put("pse_partner_status", isusevir);
        map.put("pse_partner_name", etVirname.getText().toString());
        map.put("pse_partner_address", etViraddress.getText().toString());

        Log.d("测试", "postdemo: " + map.keySet());
        HttpManager.postAsync("https://www.signcrm.example/crminterface/zput/submit_new_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {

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
                Log.d("通用提交普通合伙人协议", response);
                try {
                    SendProBean mybean = gson.fromJson(response, SendProBean.class);

                    if ("20011".equals(mybean.code)) {

                        showToast(mybean.msg);
                        finish();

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

    /**
     * Receives the string posted back by a search screen. A leading "OX" marks an
     * industrial-company pick, the tag SearchIndustriallist passes as MYTAGP; any other string is
     * a partnership name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String every) {
        // Executive-partner path: the old seal thumbnails and seal numbers are dropped first. The
        // name after the two-letter prefix then selects the company by its index in the parallel
        // lists, and that company's seals are requested.
        if (every.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";

            String ww = myindustorylist.get(mystringlist.indexOf(every.substring(2))).in_company_bus_no;
            in_company_bus_no = ww;
            tvGaParentername.setText(every.substring(2));
            AddIndustorySignInfo(in_company_bus_no);

        } else {
            // Partnership path: the old seal selection is cleared so that GASubmit blocks until a
            // new seal is chosen for the new partnership.
            hh_ParenterSignType = "";

            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = every;
            tvGaSelectcom.setText(every);

            // The name's position in mystringlisthhqy indexes mypanterlist; this depends on both
            // lists having been filled together in InitData(String, String).
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(every)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(every)).cd_partner_code;

            AddSignInfo(cd_partner_code);
        }
        // Unregisters after one event. The next pick registers again just before opening its
        // search screen, so later events are ignored until then.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the seals of a partnership by its business number. On code 20010 it opens the seal
     * chooser with tag "1" under request code 1011, and the choice returns to onActivityResult.
     */
    public void AddSignInfo(String mCode) {
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", mCode);

        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.signcrm.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {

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
                    AddSignInfoBean m_bean = gson.fromJson(response, AddSignInfoBean.class);
                    // The chooser receives the seal list, the company name and a tag. Its result
                    // with code 102 is what fills mylist2 and hh_ParenterSignType.
                    if ("20010".equals(m_bean.code)) {
                        Intent myintent = new Intent(EdCMGeneralAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        myintent.putExtra("SIGNINFO", (Serializable) m_bean.msg);
                        myintent.putExtra("DialogFromTag", "1");

                        myintent.putExtra("Companyname", m_bean.name);
                        startActivityForResult(myintent, 1011);
                    } else if ("10059".equals(m_bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(m_bean.errmsg);
                    }

                } catch (Exception e) {
                    showexception(e);

                }
                disProgressdialog();
            }
        });
    }

    /**
     * Same seal endpoint, queried by industrial-company number, for the executive partner. Success
     * stores the registration number and opens the chooser with tag "2" under request code 2022.
     */
    public void AddIndustorySignInfo(String mCode) {
        Map<String, String> map = NewMap();
        map.put("in_company_bus_no", mCode);
        Log.d("实业公司公章", map.toString());
        HttpManager.postAsync("https://www.signcrm.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {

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
                    AddSignInfoBean m_bean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(m_bean.code)) {

                        zx_parenter_no = m_bean.registration_number;

                        Intent myintent = new Intent(EdCMGeneralAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        myintent.putExtra("DialogFromTag", "2");
                        myintent.putExtra("SIGNINFO", (Serializable) m_bean.msg);
                        myintent.putExtra("Companyname", m_bean.name);
                        startActivityForResult(myintent, 2022);

                    } else if ("10007".equals(m_bean.errcode)) {

                        zx_parenter_no = "";
                        tvGaParentername.setText("");
                        showToast("该合伙人未上传印章,请联系管理员");

                    } else if ("10059".equals(m_bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(m_bean.errmsg);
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
     * 查询实业公司列表
     */
    public void SearchIndustriallist(String mType) {
        // mType is the 1-based type chosen in the executive-partner dialog, sent as in_status. On
        // code 20010 it replaces both parallel company lists, then opens the search screen.
        Map<String, String> map = NewMap();
        map.put("in_status", mType);
        HttpManager.postAsync("https://www.signcrm.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {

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
                    IndustoryListBean mbaen = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(mbaen.code)) {

                        myindustorylist.clear();
                        myindustorylist.addAll(mbaen.msg);
                        mystringlist.clear();
                        for (int i = 0; i < mbaen.msg.size(); i++) {
                            mystringlist.add(mbaen.msg.get(i).in_company_name);
                        }

                        // EventBus throws when a subscriber registers twice, so any earlier
                        // registration is removed first. Registering before startActivity ensures
                        // the reply event reaches handleEvent.
                        EventBus.getDefault().unregister(EdCMGeneralAgreeActivity.this);
                        EventBus.getDefault().register(EdCMGeneralAgreeActivity.this);

                        Intent myintent = new Intent(EdCMGeneralAgreeActivity.this, SearchParenter1Activity.class);
                        myintent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        myintent.putExtra("MYTAGP", "OX");
                        startActivity(myintent);

                    } else if ("10059".equals(mbaen.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mbaen.errmsg);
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
     * Handles the result codes 1011 (partnership seals), 2022 (executive-partner seals) and 10
     * (proposed-name search). The chooser results count only with result code 102, the name search
     * only with result code 2, and any other pair is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The earlier clear() acts on the previous list object, which is then replaced by the
            // one deserialised from the result.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");

            // Thumbnails are rebuilt from the new selection only, since the container was emptied
            // above. Each tap zooms the seal at the captured position.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                sb.append(mylist2.get(i).seal_number + ",");

                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);

                View mviewphoto = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) mviewphoto.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) mviewphoto.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                Glide.with(this)
                        .load("https://www.signcrm.example/" + mylist2.get(i).url)
                        .into(item_iv);
                final int position = i;

                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdCMGeneralAgreeActivity.this);
                        mydialog.setImgurl("https://www.signcrm.example/" + mylist2.get(position).url);
                        mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();

                    }
                });

                hsvSigninfo.addView(mviewphoto);
            }
            // Drops the trailing comma; with seals 3 and 5 the builder holds "3,5," and this
            // yields "3,5".
            hh_ParenterSignType = sb.substring(0, sb.length() - 1);

        } else if (2022 == requestCode && 102 == resultCode) {

            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();

            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");

            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                sb2.append(mylist1.get(i).seal_number);
                sb2.append(",");

                View mviewphoto = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) mviewphoto.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) mviewphoto.findViewById(R.id.item_tv);
                item_tv.setText(mylist1.get(i).title);
                Glide.with(this)
                        .load("https://www.signcrm.example/" + mylist1.get(i).url)
                        .into(item_iv);
                final int position = i;

                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdCMGeneralAgreeActivity.this);
                        mydialog.setImgurl("https://www.signcrm.example/" + mylist1.get(position).url);
                        mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();

                    }
                });

                hsvDustorysigninfo.addView(mviewphoto);
            }
            zx_ParenterSignType = sb2.substring(0, sb2.length() - 1);

        } else if (10 == requestCode && 2 == resultCode) {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();

            pse_name = data.getStringExtra("pse_name");
            pse_address = data.getStringExtra("pse_address");

            // This number, not cd_partner_code, is what AddSignInfo receives on this path.
            partner_bus_no = data.getStringExtra("partner_bus_no");
            tvGaSelectcomTEXT = data.getStringExtra("cd_partner_name");

            mypanterlistid = data.getStringExtra("cd_partner_id");

            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvGaSelectcom.setText(tvGaSelectcomTEXT);

            AddSignInfo(partner_bus_no);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife resolves the @BindView fields against the content view present at this
        // point. The layout must already be set, and code touching bound fields must run after
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The check is needed because handleEvent may already have unregistered this activity;
        // unregistering only when registered avoids that path.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * One ButterKnife handler for all clickable views, dispatched by view id.
     */
    @OnClick({R.id.btn_next, R.id.tv_ga_selectcom, R.id.ll_ga_addperson, R.id.imgExit, R.id.tv_ga_parentername, R.id.vir_selectcompany, R.id.vir_selectaddress})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.imgExit:
                finish();
                break;

            // A new customer row is added only when every existing row is complete, so at most one
            // incomplete row exists at a time.
            case R.id.ll_ga_addperson:
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
            // Shows the executive-partner types from a string array. The chosen position is turned
            // into a 1-based type: the first entry, position 0, becomes "1", which is stored and
            // used to load the matching industrial companies.
            case R.id.tv_ga_parentername:
                List<String> com = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype)));

                MaterialDialogUtils.showBasicListDialog(EdCMGeneralAgreeActivity.this, "请选择", com)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                zx_ParenterType = String.valueOf(position + 1);
                                SearchIndustriallist(String.valueOf(position + 1));
                            }
                        }).show();
                break;
            // Re-registers before opening the partnership search so the chosen name arrives
            // through handleEvent. The search screen gets the names loaded by InitData(String,
            // String).
            case R.id.tv_ga_selectcom:
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent myintent1 = new Intent(EdCMGeneralAgreeActivity.this, SearchParenterActivity.class);
                myintent1.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(myintent1);
                break;
            // Both proposed-name views open the same search under request code 10, so either one
            // fills the name and the address together.
            case R.id.vir_selectcompany: {
                Intent intent = new Intent(EdCMGeneralAgreeActivity.this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
            }
            break;
            case R.id.vir_selectaddress: {
                Intent intent = new Intent(EdCMGeneralAgreeActivity.this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
            }
            break;
        }

    }
}
