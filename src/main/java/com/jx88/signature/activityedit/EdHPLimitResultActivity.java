/*
 * Lets a user edit an existing limited-partner resolution contract and resubmit it. On start it
 * reads the contract key, project number and one customer record from the launching Intent, then
 * loads option lists and the saved contract values from the server to fill the form. Picker
 * screens send their choice back as a two-letter-prefixed EventBus string to handleEvent, and seal
 * chooser screens return through onActivityResult. Both paths rebuild the seal thumbnail rows and
 * the comma-joined seal number strings. Submit checks every field in a fixed order, asks for
 * confirmation, and then postdemo posts the whole form.
 */
package com.jx88.signature.activityedit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EdHPLimitResultActivity extends BaseActivity {

    /**
     * Contract type sent to the initialization request from initListener; postdemo hardcodes its
     * own "2" and does not read this field.
     */
    private String con_type = "2";
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    /**
     * Adapter for the customer rows in lvItemTask; its list is what iscsuinfo validates and what
     * Submit serializes to JSON as customer_info.
     */
    private Gr4in1Adaper grAdaper;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;


    /**
     * Option lists filled from the initialization response: partner enterprises, subsidiaries and
     * projects. handleEvent looks entries up in them by the position of the chosen text in
     * mystringlist.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<String> longtimelist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Shared display-string list handed to the picker screens. Each picker launch clears and
     * refills it, so its order must match the list it was built from until the pick comes back.
     */
    private List<String> mystringlist;
    /**
     * Partner-enterprise seals from the saved contract (mylist1), and the seals most recently
     * returned by the manager and partner seal choosers (mylist11 and mylist2).
     */
    private List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylist1;
    private List<MsgBean> mylist11;
    private List<MsgBean> mylist2;


    /**
     * Customer rows shown by grAdaper, seeded with the single customer passed in the Intent.
     */
    private List<CustomerInfoBean> mylist;
    private List<String> mystringlisthhqy;


    /**
     * 用一个key值来保存修改合同的唯一Key
     */
    private String uniq_key;
    private String project_no;


    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    /**
     * Display texts of the chosen partner enterprise, subsidiary and project; postdemo sends the
     * partner and project names from these fields rather than from the TextViews.
     */
    private String tvSelectcompanyTEXT= "";
    private String tvSelectzicompanyTEXT= "";
    private String tvPowerProjectnameTEXT= "";
    /**
     * Server id of the chosen partner enterprise, sent as partner_id.
     */
    private String mypanterlistid;

    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;

    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;

    /**
     * Titles of the two year selectors; an empty title means that selector is not used, and Submit
     * then skips its check.
     */
    private String project_contract_year_title;
    private String project_cus_year_title;

    /**
     * Labels offered by the contract-year dialog; a label's index plus one is the value that gets
     * submitted.
     */
    private List<String> project_contract_year_t;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;

    private List<String> project_cus_year_t;

    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;

    @BindView(R.id.tv_gr_projectdataend)
    TextView tvGrProjectdataend;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;

    /**
     * Seal numbers joined by commas for the partner enterprise (hh_) and the managing partner
     * (zx_), plus the managing partner's type and registration number; Submit requires both seal
     * strings to be non-empty.
     */
    private String hh_ParenterSignType = "";
    private String zx_ParenterType = "";
    private String zx_parenter_no = "";
    private String zx_ParenterSignType = "";
    private String in_company_bus_no = "1";

    private List<IndustoryListBean.MsgBean> myindustorylist;
    private String partner_account_lock;
    private String contract_year_lock;
    private String project_cus_year_lock;
    private String partner_account_bank;
    private String partner_account;
    private String partner_account_name;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.rl_hpdate)
    RelativeLayout rlHpdate;
    /**
     * One-based year choices that are submitted; for example, picking the first label (index 0)
     * stores "1".
     */
    private String submit_year_pre = "";
    private String submit_year_final = "";
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_hhr_year)
    RelativeLayout rlHhrYear;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    /**
     * Selected project id; the value "8" hides the signature deadline row and removes its check in
     * Submit.
     */
    private String projectlistID;
    private String zilistid;
    private String projectlistNo;
    /**
     * Partner code used to ask the server for that partner's seals after a partner is picked.
     */
    private String cd_partner_code;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_years_title1)
    TextView tvYearsTitle1;
    @BindView(R.id.tv_years_title2)
    TextView tvYearsTitle2;


    /**
     * For each seal, adds a thumbnail with its title to the given row, and tapping it opens a zoom
     * dialog on the same image; it also joins the seal numbers into hh_ParenterSignType.
     */
    private void InitYZview(final Context context, List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylist1, LinearLayout hsvSigninfo) {
        StringBuilder str = new StringBuilder();
        for (int inttemp = 0; inttemp < mylist1.size(); inttemp++) {
            str.append(mylist1.get(inttemp).seal_number + ",");
            final int position = inttemp;
            View ll = View.inflate(context, R.layout.item_img_txt, null);
            ImageView iv = (ImageView) ll.findViewById(R.id.item_iv);
            TextView tv = (TextView) ll.findViewById(R.id.item_tv);
            tv.setText(mylist1.get(inttemp).title);
            Glide.with(this).load("https://www.signature.example/" + mylist1.get(inttemp).url).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoomImageDialog zoomImageDialog = new ZoomImageDialog(context);
                    zoomImageDialog.setImgurl("https://www.signature.example/" + mylist1.get(position).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            hsvSigninfo.addView(ll);
        }
        // Drops the trailing comma; for example, seals 3 and 5 build "3,5," and become "3,5". An
        // empty list gives "".
        hh_ParenterSignType = str.length() > 0 ? str.substring(0, str.length() - 1) : "";
    }

    //**实业类型
    public void AddIndustorySignInfo(String in_company_bus_no) {
        // Fetches the seals of the chosen managing-partner company by its business number and
        // opens ChoseSignLogoDialogActivity with request code 2022, whose result fills
        // zx_ParenterSignType.
        Map<String, String> mymap = NewMap();
        mymap.put("in_company_bus_no", in_company_bus_no);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", mymap, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean signInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    // Code "20010" means success; errcode "10059" triggers a token refresh, and
                    // any other reply shows its errmsg. The same pattern recurs in each request
                    // below.
                    if ("20010".equals(signInfoBean.code)) {
                        // The registration number from this reply replaces the one loaded in
                        // InitData, so a newly chosen manager is submitted with its own number.
                        zx_parenter_no = signInfoBean.registration_number;
                        Intent intent = new Intent(EdHPLimitResultActivity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) signInfoBean.msg);
                        intent.putExtra("Companyname", signInfoBean.name);
                        startActivityForResult(intent, 2022);
                    } else if ("10059".equals(signInfoBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(signInfoBean.errmsg);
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
     * Fetches the seals of the picked partner enterprise by its partner code and opens the CM seal
     * chooser with request code 1011, whose result fills hh_ParenterSignType.
     */
    public void AddSignInfo(String cd_partner_id) {
        Map<String, String> myMap = NewMap();
        //        合伙企业
        myMap.put("partner_bus_no", cd_partner_id);
        Log.d("测试", "AddSignInfo: " + myMap.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", myMap, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean signInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(signInfoBean.code)) {
                        Intent intent = new Intent(EdHPLimitResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) signInfoBean.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", signInfoBean.name);
                        startActivityForResult(intent, 1011);
                    } else if ("10059".equals(signInfoBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(signInfoBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Loads the saved contract by uniq_key and project_no and fills every field of the form,
     * including the lock flags, the year lists, the account data and both seal rows.
     */
    public void InitData() {
        Map<String, String> myMap = NewMap();
        myMap.put("sub_type", "3");
        myMap.put("uniq_key", uniq_key);
        myMap.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + myMap.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/contractv2/init_con_info_class2.html?", myMap, new HttpManager.ResultCallback<String>() {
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
                    EdcdResultBean resultBean = gson.fromJson(response, EdcdResultBean.class);
                    // This endpoint reports success with "20011", not the "20010" used by the
                    // initialization requests.
                    if ("20011".equals(resultBean.code)) {
                        mylist1 = resultBean.result.partner_seal_info;
                        partner_account_lock = resultBean.result.partner_account_lock;
                        partner_account = resultBean.result.partner_account;
                        partner_account_name = resultBean.result.partner_account_name;
                        partner_account_bank = resultBean.result.partner_account_bank;
                        contract_year_lock = resultBean.result.contract_year_lock;
                        project_cus_year_lock = resultBean.result.project_cus_year_lock;
                        project_contract_year_title = resultBean.result.project_contract_year_title;
                        project_cus_year_title = resultBean.result.project_cus_year_title;
                        project_contract_year_t = resultBean.result.project_contract_year_t;
                        project_cus_year_t = resultBean.result.project_cus_year_t;
                        tvSelectcompanyTEXT = resultBean.result.partner_name;
                        mypanterlistid = resultBean.result.partner_id;
                        tvYearsTitle1.setText(project_contract_year_title);
                        tvYearsTitle2.setText(project_cus_year_title);
                        // If the customer-year title is empty, the customer-year row is hidden;
                        // Submit then also skips the check on submit_year_final.
                        if (project_cus_year_title.isEmpty()) {
                            rlHhrYear.setVisibility(View.GONE);
                        }
                        tvGrProjectdataend.setText(resultBean.result.deadline_for_signature);
                        // The server stores zero-based year indexes, and the form submits them
                        // one-based. For example, project_contract_year "2" displays label index 2
                        // and submits "3", the same form the selection dialogs produce.
                        submit_year_pre = (Integer.parseInt(resultBean.result.project_contract_year) + 1) + "";
                        submit_year_final = (Integer.parseInt(resultBean.result.project_cus_year) + 1) + "";
                        etGlPreyears.setText(project_contract_year_t.get(Integer.parseInt(resultBean.result.project_contract_year)));
                        etGlParenteryear.setText(project_cus_year_t.get(Integer.parseInt(resultBean.result.project_cus_year)));
                        tvLaParentername.setText(resultBean.result.manager_partner_info.in_company_name);
                        zx_ParenterType = resultBean.result.manager_partner_info.in_company_type;
                        zx_parenter_no = resultBean.result.manager_partner_info.in_company_bus_no;
                        zilistid = resultBean.result.company1_id;
                        tvPowerProjectnameTEXT = resultBean.result.project_name;
                        tvGrProjectname.setText(tvPowerProjectnameTEXT);
                        projectlistID = resultBean.result.project_id;
                        // Project "8" has no signature deadline, so the date row is hidden; Submit
                        // skips the date check for it as well.
                        if ("8".equals(projectlistID)) {
                            rlHpdate.setVisibility(View.GONE);
                        } else {
                            rlHpdate.setVisibility(View.VISIBLE);
                        }
                        tvSelectzicompanyTEXT = resultBean.result.company1_name;
                        tvSelectzicompany.setText(resultBean.result.company1_name);
                        InitYZview(EdHPLimitResultActivity.this, mylist1, hsvSigninfo);
                        tvSelectcompany.setText(tvSelectcompanyTEXT);
                        etGlZhanghu.setText(partner_account);
                        etGlHumin.setText(partner_account_name);
                        etGlKhh.setText(partner_account_bank);
                        // When the account is locked ("1"), the three bank fields keep their
                        // loaded values but cannot be focused, so they cannot be edited.
                        if ("1".equals(partner_account_lock)) {
                            etGlZhanghu.setFocusable(false);
                            etGlZhanghu.setFocusableInTouchMode(false);

                            etGlHumin.setFocusable(false);
                            etGlHumin.setFocusableInTouchMode(false);
                            etGlKhh.setFocusable(false);
                            etGlKhh.setFocusableInTouchMode(false);
                        }


                        // Rebuilds hh_ParenterSignType from the same list InitYZview just used,
                        // which gives the same comma-joined string.
                        if (resultBean.result.partner_seal_info.size() > 0) {
                            StringBuilder str = new StringBuilder();
                            for (int inttemp = 0; inttemp < resultBean.result.partner_seal_info.size(); inttemp++) {
                                str.append(resultBean.result.partner_seal_info.get(inttemp).seal_number + ",");
                            }
                            hh_ParenterSignType = str.substring(0, str.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }

                        // Joins the managing partner's seal numbers into zx_ParenterSignType, or
                        // gives "" when there are none, which Submit rejects.
                        if (resultBean.result.manager_partner_seal_info.size() > 0) {
                            StringBuilder str = new StringBuilder();
                            for (int inttemp = 0; inttemp < resultBean.result.manager_partner_seal_info.size(); inttemp++) {
                                str.append(resultBean.result.manager_partner_seal_info.get(inttemp).seal_number + ",");
                            }
                            zx_ParenterSignType = str.substring(0, str.length() - 1);
                        } else {
                            zx_ParenterSignType = "";
                        }
                        // Builds the managing-partner thumbnail row the same way InitYZview builds
                        // the partner row, each thumbnail with its own zoom dialog.
                        for (int i = 0; i < resultBean.result.manager_partner_seal_info.size(); i++) {
                            final int position = i;
                            View ll = View.inflate(EdHPLimitResultActivity.this, R.layout.item_img_txt, null);
                            ImageView iv = (ImageView) ll.findViewById(R.id.item_iv);
                            TextView tv = (TextView) ll.findViewById(R.id.item_tv);
                            tv.setText(resultBean.result.manager_partner_seal_info.get(i).title);
                            Glide.with(EdHPLimitResultActivity.this).load("https://www.signature.example/" + resultBean.result.manager_partner_seal_info.get(i).url).into(iv);
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdHPLimitResultActivity.this);
                                    zoomImageDialog.setImgurl("https://www.signature.example/" + resultBean.result.manager_partner_seal_info.get(position).url);
                                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            zoomImageDialog.dismiss();
                                        }
                                    });
                                    zoomImageDialog.show();
                                }
                            });
                            hsvDustorysigninfo.addView(ll);
                        }
                    } else if ("10059".equals(resultBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(resultBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Loads the partner, subsidiary and project option lists, and on success chains to InitData()
     * to load the saved contract.
     */
    public void InitData(String con_type, String contract_type) {
        Map<String, String> myMap = NewMap();
        myMap.put("con_type", con_type);
        myMap.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", myMap, new HttpManager.ResultCallback<String>() {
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
                // The progress dialog is dismissed before parsing here, so the chained InitData
                // request shows its own dialog.
                disProgressdialog();
                Log.d("初始化", response);
                try {
                    PowerSureBean resultBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(resultBean.code)) {
//                        合伙企业列表
                        InitData();
                        mypanterlist.addAll(resultBean.msg.people_list.result);
//                        子分公司
                        zilist.addAll(resultBean.msg.company_list.result);
                        projectlist.addAll(resultBean.msg.project_list);
                    } else if ("10059".equals(resultBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(resultBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }


    /**
     * Fetches the companies of the chosen managing-partner type and opens the picker with tag
     * "OO"; the pick comes back to handleEvent.
     */
    public void SearchIndustriallist(String in_status) {
        Map<String, String> myMap = NewMap();
        myMap.put("in_status", in_status);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/industrial_list.html?", myMap, new HttpManager.ResultCallback<String>() {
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
                        // The company list and the display names are rebuilt in the same order, so
                        // the index of a picked name in mystringlist finds its company.
                        myindustorylist.clear();
                        myindustorylist.addAll(industoryListBean.msg);
                        mystringlist.clear();
                        for (int inttemp = 0; inttemp < industoryListBean.msg.size(); inttemp++) {
                            mystringlist.add(industoryListBean.msg.get(inttemp).in_company_name);
                        }
                        // Unregistering before registering keeps the activity registered only
                        // once, because EventBus rejects a second register of the same subscriber.
                        EventBus.getDefault().unregister(EdHPLimitResultActivity.this);
                        EventBus.getDefault().register(EdHPLimitResultActivity.this);
                        Intent intent1 = new Intent(EdHPLimitResultActivity.this, SearchParenter1Activity.class);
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
     * Checks the fields in a fixed order and stops at the first failure, with a toast; for field
     * checks it also shakes that view. Only when every check passes does it confirm and call
     * postdemo.
     */
    public void Submit() {
        View view = null;
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            view = tvSelectcompany;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            view = tvSelectzicompany;
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            view = tvGrProjectname;
        } else if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入普通合伙人");
            view = tvLaParentername;
        } else if (!"8".equals(projectlistID) && TextUtils.isEmpty(tvGrProjectdataend.getText().toString())) {
            showToast("请选择合伙人决议签字截止日期");
            view = tvGrProjectdataend;
        } else if (!TextUtils.isEmpty(project_contract_year_title) && TextUtils.isEmpty(submit_year_pre)) {
            showToast("请选择投资预计年限");
            view = etGlPreyears;
        } else if (!TextUtils.isEmpty(project_cus_year_title) && TextUtils.isEmpty(submit_year_final)) {
            showToast("请选择合伙人投资年限");
            view = etGlParenteryear;
        } else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            view = etGlZhanghu;
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            view = etGlHumin;
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            view = etGlKhh;
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
        } else if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
        } else {
            // The request is sent only from the dialog's positive button; the negative button just
            // closes the dialog.
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Account fields and names are trimmed, and the customer rows are sent as one
                    // JSON string.
                    postdemo(mypanterlistid, zilistid, tvSelectzicompanyTEXT, tvLaParentername.getText().toString().trim(), submit_year_pre, submit_year_final, etGlZhanghu.getText().toString().trim(), etGlHumin.getText().toString().trim(), etGlKhh.getText().toString().trim(), gson.toJson(grAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType, tvGrProjectdataend.getText().toString().trim());
                }
            }).show();
        }
        // Runs once after the chain, shaking the first invalid field if there is one.
        if (view != null) {
            shakeview(view);
        }
    }

    /**
     * Receives the string a picker screen posts. The first two characters select the target field
     * and the rest is the chosen display text, matching the MYTAGP tag used at launch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String msg) {
        // "LX" picks a partner enterprise: it clears the old partner seals, looks up the partner's
        // id and code, and then fetches that partner's seals.
        if (msg.startsWith("LX")) {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = msg.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // The position of the chosen text in mystringlist is also its position in
            // mypanterlist, because both were filled in the same order when the picker opened.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            AddSignInfo(cd_partner_code);
        } else if (msg.startsWith("NX")) {
            // "NX" picks a subsidiary. Its entries were built as "code--name", so only the part
            // before "--" is shown, while the full text is used to find its position.
            tvSelectzicompanyTEXT = msg.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(msg.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (msg.startsWith("OX")) {
            tvPowerProjectnameTEXT = msg.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            // "OX" picks a project and stores its id and number by the position of the chosen text
            // in mystringlist.
            projectlistID = projectlist.get(mystringlist.indexOf(msg.substring(2))).project_id;
            projectlistNo = projectlist.get(mystringlist.indexOf(msg.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else if (msg.startsWith("OO")) {
            // "OO" picks the managing-partner company: it clears the old manager seals, stores the
            // company's business number and then fetches its seals.
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(msg.substring(2))).in_company_bus_no;
            tvLaParentername.setText(msg.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            showToast("数据异常");
        }
        // Unregisters after every event, so the activity only listens while a picker it launched
        // is open.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 102 from request 1011 carries the chosen partner-enterprise seals in
        // MYRESULTINFO; the row and hh_ParenterSignType are rebuilt from them.
        if (resultCode == 102 && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // mylist2 is replaced with the returned list, and the thumbnails' click handlers read
            // from this new list.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder str = new StringBuilder();
            for (int inttemp = 0; inttemp < mylist2.size(); inttemp++) {
                str.append(mylist2.get(inttemp).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                final int position = inttemp;
                View ll = View.inflate(EdHPLimitResultActivity.this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) ll.findViewById(R.id.item_iv);
                TextView tv = (TextView) ll.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(inttemp).title);
                Glide.with(this).load("https://www.signature.example/" + mylist2.get(inttemp).url).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdHPLimitResultActivity.this);
                        zoomImageDialog.setImgurl("https://www.signature.example/" + mylist2.get(position).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvSigninfo.addView(ll);
            }
            // Strips the trailing comma; for example, "2,7," becomes "2,7".
            hh_ParenterSignType = str.substring(0, str.length() - 1);
        } else if (2022 == requestCode && 102 == resultCode) {
            mylist11.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist11 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder str = new StringBuilder();
            for (int inttemp = 0; inttemp < mylist11.size(); inttemp++) {
                final int position = inttemp;
                str.append(mylist11.get(inttemp).seal_number);
                str.append(",");
                View ll = View.inflate(EdHPLimitResultActivity.this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) ll.findViewById(R.id.item_iv);
                TextView tv = (TextView) ll.findViewById(R.id.item_tv);
                tv.setText(mylist11.get(inttemp).title);
                Glide.with(this).load("https://www.signature.example/" + mylist11.get(inttemp).url).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdHPLimitResultActivity.this);
                        zoomImageDialog.setImgurl("https://www.signature.example/" + mylist11.get(position).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvDustorysigninfo.addView(ll);
            }
            // As above, the trailing comma added after each seal number is removed.
            zx_ParenterSignType = str.substring(0, str.length() - 1);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters on destroy so EventBus does not keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Sets the layout and creates the empty lists that the request callbacks and picker
        // handlers later fill.
        setContentView(R.layout.activity_hplimitresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist11 = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("修改有限合伙人决议信息");
        // The contract key and project number read here are sent by InitData and postdemo.
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        // The customer record from the Intent gets its contract number from the separate
        // contract_no_3 extra before it becomes the first adapter row.
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_3");
        mylist.add(customerInfoBean);
        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        // Sizes the ListView to its rows so that all customers are shown.
        setListViewHeightBasedOnChildren(lvItemTask);
        // Starts the loading chain: the option lists first, then the saved contract values through
        // InitData().
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(EdHPLimitResultActivity.this, llStep, 2, "2", false);
        rlHpdate.setVisibility(View.GONE);
        tvHhrwarring.setText("备注:你已选中普通合伙人印章:");
    }

    /**
     * Returns true as soon as any customer row lacks a name, phone, id card, account, bank or
     * account name. An empty list returns false.
     */
    public boolean iscsuinfo() {
        boolean aa = false;
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                aa = true;
                break;
            }
        }
        return aa;
    }

    /**
     * One click handler for all the form controls, which dispatches on the view id.
     */
    @OnClick({R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.tv_gr_projectdataend, R.id.et_gl_preyears, R.id.et_gl_parenteryear, R.id.imgExit, R.id.ll_gl_addperson, R.id.btn_next, R.id.tv_la_parentername, R.id.tv_la_selectcom})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                this.finish();
                break;
            case R.id.tv_la_selectcom:
                // Opens the partner-enterprise search with mystringlisthhqy; the pick returns
                // through handleEvent, so the activity re-registers first.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                // A new customer row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    grAdaper.additem();
                }
                break;
            case R.id.tv_gr_projectdataend:
                Calendar calendar = Calendar.getInstance();
                int cyear = calendar.get(Calendar.YEAR);
                int cmonth = calendar.get(Calendar.MONTH);
                int cday = calendar.get(Calendar.DATE);
                // The date picker opens on today's date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so one is added; month index 2 and day 5 give
                        // "year-3-5", with no zero padding.
                        tvGrProjectdataend.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, cyear, cmonth, cday);
                datePickerDialog.show();
                break;
            case R.id.et_gl_parenteryear:
                // Stores the picked customer-year label's position plus one as submit_year_final;
                // for example, the third label gives "3".
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        submit_year_final = (position + 1) + "";
                        etGlParenteryear.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.et_gl_preyears:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        submit_year_pre = (position + 1) + "";
                        etGlPreyears.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.tv_la_parentername:
                // Picking a manager type (position plus one) stores it as zx_ParenterType and
                // loads that type's companies for the "OO" picker.
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype)))).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        zx_ParenterType = (position + 1) + "";
                        SearchIndustriallist((position + 1) + "");
                    }
                }).show();
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.tv_selectcompany:
                // Refills mystringlist with partner names in mypanterlist order, so handleEvent's
                // indexOf lookup lines up with mypanterlist.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent1 = new Intent(this, SearchParenter1Activity.class);
                intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent1.putExtra("MYTAGP", "LX");
                startActivity(intent1);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    // Subsidiary entries are "code--name"; handleEvent splits on "--" for display
                    // and uses the full text to find its position.
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent2 = new Intent(this, SearchParenter1Activity.class);
                intent2.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent2.putExtra("MYTAGP", "NX");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Builds the update request from the form values and posts it. Several keys come from fields
     * rather than from the parameters: partner_name, project_id, project_name and project_no.
     */
    public void postdemo(String mypanterlistid, String zilistid, String tvSelectzicompany, String tvLaParentername, String submit_year_pre, String submit_year_final, String srtzh, String strhm, String strkhh, String jsondata, String hh_ParenterSignType, String zx_ParenterType, String zx_parenter_no, String zx_ParenterSignType, String timeend) {
        Map<String, String> myMap = NewMap();
        myMap.put("con_type", "2");
        myMap.put("sub_type", "3");
        myMap.put("partner_id", mypanterlistid);
        // The partner name comes from the field set by InitData or by an "LX" pick, not from a
        // parameter.
        myMap.put("partner_name", tvSelectcompanyTEXT);
        myMap.put("company1_id", zilistid);
        myMap.put("company1_name", tvSelectzicompany);
        myMap.put("project_id", projectlistID);
        myMap.put("project_name", tvPowerProjectnameTEXT);
        myMap.put("project_contract_year", submit_year_pre);
        myMap.put("project_cus_year", submit_year_final);
        myMap.put("ordinary_name", tvLaParentername);
        myMap.put("partner_account", srtzh);
        myMap.put("partner_account_name", strhm);
        myMap.put("partner_account_bank", strkhh);
        myMap.put("customer_info", jsondata);
        myMap.put("partner_seal_type", hh_ParenterSignType);
        myMap.put("manager_partner_type", zx_ParenterType);
        myMap.put("manager_partner_code_no", zx_parenter_no);
        myMap.put("manager_partner_seal_type", zx_ParenterSignType);
        myMap.put("project_no", project_no);
        myMap.put("deadline_for_signature", timeend);
        // is_update "1" marks the request as an update of the contract named by project_no.
        myMap.put("is_update", "1");
        Log.d("测试", "postdemo: " + myMap.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", myMap, new HttpManager.ResultCallback<String>() {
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
                Log.d("汇票提交有限合伙人决议", response);
                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
                    // On success ("20011") the server message is shown and the activity closes; on
                    // other replies the form stays open for another try.
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        finish();
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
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
