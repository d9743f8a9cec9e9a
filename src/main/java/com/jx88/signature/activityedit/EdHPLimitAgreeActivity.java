/*
 * Edits a saved limited-partnership agreement: it loads the stored agreement into the form, lets
 * the user change the partnership, its managing partner, an optional proposed company name and the
 * seals for each party, then validates and posts the form back as an update. At start,
 * initListener requests the partnership list, and that request's success handler starts the
 * request for the saved agreement. Picking a partnership or a managing partner opens a search
 * screen, and the chosen name comes back over EventBus to handleEvent. handleEvent fetches that
 * party's seals and opens a seal picker, whose answer returns to onActivityResult under request
 * code 1011 or 2022. The comma-joined seal numbers in hh_ParenterSignType and zx_ParenterSignType,
 * with the other string fields, are shared state that LASubmit checks and postdemo sends.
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
import com.jx88.signature.activity.ChoseSignLogoDialogActivity;
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.activity.SearchVirnameActivity;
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
 * 有限合伙人企业协议
 */

public class EdHPLimitAgreeActivity extends BaseActivity{


    /**
     * Views below are bound by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;

    /**
     * Names of the industrial companies, kept index-aligned with myindustorylist so a chosen name
     * can be turned back into its record by position.
     */
    private List<String> mystringlist;
    /**
     * Partnership names, index-aligned with mypanterlist; handleEvent maps a picked name to its
     * partner record through this alignment.
     */
    private List<String> mystringlisthhqy;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Seals last returned by the picker for the managing partner (request 2022); mylist2 holds
     * those for the partnership (request 1011).
     */
    private List<MsgBean> mylist1;
    private List<MsgBean> mylist2;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    private Ga4in1Adaper gaAdaper;
    /**
     * Customer rows shown in lvLaInfo; the adapter receives this list in initListener, and its
     * contents go to the server as JSON on submit.
     */
    private List<CustomerInfoBean> mylist;

    /**
     * Partnership name sent as partner_name; it is always set together with the text of
     * tvLaSelectcom.
     */
    private String tvGaSelectcomTEXT;
    /**
     * Comma-joined seal numbers of the partnership, e.g. "3,7"; an empty value blocks submission
     * in LASubmit.
     */
    private String hh_ParenterSignType = "";
    /**
     * Managing-partner type as a 1-based string taken from the type dialog or from the saved
     * agreement.
     */
    private String zx_ParenterType = "";
    /**
     * Managing-partner code: set from the saved agreement, then replaced by registration_number
     * whenever an industrial company's seals are fetched.
     */
    private String zx_parenter_no = "";
    private String zx_ParenterSignType = "";
    /**
     * Business number of the chosen industrial company, passed to AddIndustorySignInfo.
     */
    private String in_company_bus_no = "1";
    private String pse_name="";
    private String pse_address="";
    /**
     * Business number returned by the proposed-name search (request 10); it keys the seal lookup
     * that follows.
     */
    private String partner_bus_no = "";

    private String uniq_key;
    private String project_no;
    /**
     * "1" when the proposed-name switch is on, "0" when off; it decides whether LASubmit requires
     * the name and address fields, and it is sent as pse_partner_status.
     */
    private String isusevir="0";
    /**
     * Partnership id sent as partner_id; it comes from the saved agreement, a partnership pick, or
     * the proposed-name search.
     */
    private String mypanterlistid;
    private String cd_partner_code;


    /**
     * Fetches the seals of the industrial company picked as managing partner and opens
     * ChoseSignLogoDialogActivity with them under request code 2022. Code "20010" means success,
     * errcode "10059" calls reflashToken, and any other reply shows errmsg. The reply's
     * registration_number becomes zx_parenter_no before the picker opens, so the code sent on
     * submit follows the latest pick.
     */
    public void AddIndustorySignInfo(String in_company_bus_no) {

        Map<String, String> params = NewMap();
            params.put("in_company_bus_no", in_company_bus_no);
            HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                        AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                        if ("20010".equals(bean.code)) {
                            zx_parenter_no = bean.registration_number;
                            Intent intent = new Intent(EdHPLimitAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                            intent.putExtra("SIGNINFO", (Serializable)bean.msg);
                            intent.putExtra("Companyname", bean.name);
                            startActivityForResult(intent, 2022);

                        } else if ("10059".equals(bean.errcode)) {
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                        }
                    } catch (Exception e) {
                        showexception(e);
                        Log.d("测试", "Exception: " + e.toString());
                    }
                    // The dialog is dismissed after the try block, so a reply that fails to parse
                    // still clears it; onError clears it on its own path.
                    disProgressdialog();
                }
            });
        }
    /**
     * Same seal request as AddIndustorySignInfo, but keyed by partner_bus_no and answered under
     * request code 1011. The picker's result therefore fills the partnership seal strip, and
     * zx_parenter_no is left alone.
     */
    public void AddSignInfo(String partner_bus_no) {

        Map<String, String> params = NewMap();
            params.put("partner_bus_no", partner_bus_no);

            HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                        AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                        if ("20010".equals(bean.code)) {
                            Intent intent = new Intent(EdHPLimitAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                            intent.putExtra("SIGNINFO", (Serializable)bean.msg);
                            intent.putExtra("Companyname", bean.name);
                            startActivityForResult(intent, 1011);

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

    /**
     * Loads the saved agreement for this project (sub_type "2" plus uniq_key and project_no from
     * the launching intent) and copies every field into the form and the shared state. Because of
     * this copy, submitting without changes resends what the server returned. In this class it is
     * started only from the partnership-list callback.
     */
    public void InitData() {
        Map<String, String> params = NewMap();
            params.put("sub_type", "2");
            params.put("uniq_key", uniq_key);
            params.put("project_no", project_no);

        Log.d("测试", "通用协议修改提交数据Submit: " + params.toString());

            HttpManager.postAsync("https://www.contracts.example/crminterface/contractv2/init_con_info_class2.html?", params, new HttpManager.ResultCallback<String>() {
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
                        EDAgreeBean bean = gson.fromJson(response, EDAgreeBean.class);
                        // This endpoint signals success with "20011", while the lookup endpoints
                        // use "20010".
                        if ("20011".equals(bean.code)) {
                            pse_name = bean.result.pse_partner_name;
                            pse_address = bean.result.pse_partner_address;
                            isusevir = bean.result.pse_partner_status;
                            // isusevir already holds the server's flag here. setChecked also fires
                            // the listener installed in initListener whenever the checked state
                            // changes, and that listener shows or hides llVir to match.
                            if ("1".equals(isusevir)) {

                                etVirname.setText(pse_name);
                                etViraddress.setText(pse_address);
                                swVircompany.setChecked(true);
                            }else{
                                swVircompany.setChecked(false);
                            }
                            // tvGaSelectcomTEXT must track the text view because postdemo sends
                            // the field, not the view's text.
                            tvGaSelectcomTEXT=bean.result.partner_name;
                            etLaMoney.setText(bean.result.partner_confusing_founds);
                            tvLaSelectcom.setText(bean.result.partner_name);
                            mypanterlistid=bean.result.partner_id;
                            etLaTimes.setText(bean.result.partner_meeting_times);
                            tvLaParentername.setText(bean.result.partner_managing_partner);

                            // Each seal number is written with a trailing comma, and the last
                            // character is then cut: seals 3 and 7 build "3,7," and become "3,7".
                            // With an empty seal list the length is 0, so substring(0, -1) throws
                            // and the catch below reports it through showexception, which skips
                            // the rest of this block.
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < bean.result.partner_seal_info.size(); i++) {
                                builder.append(bean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = builder.substring(0, builder.length() - 1);
                            StringBuilder builder1 = new StringBuilder();
                            for (int i = 0; i < bean.result.manager_partner_seal_info.size(); i++) {
                                builder1.append(bean.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = builder1.substring(0, builder1.length() - 1);
                            // Type and code come from the saved agreement, so a submit that never
                            // reopens the managing-partner pick still sends them.
                            zx_ParenterType = bean.result.manager_partner_type;
                            zx_parenter_no = bean.result.manager_partner_code_no;



                            // Each saved partnership seal becomes a thumbnail with its title in
                            // hsvSigninfo, and tapping the thumbnail opens a zoom dialog on the
                            // same image. finalI copies the loop index because the anonymous
                            // listener can capture only final locals.
                            for (int i = 0; i < bean.result.partner_seal_info.size(); i++) {
                                View inflate = View.inflate(EdHPLimitAgreeActivity.this, R.layout.item_img_txt, null);
                                ImageView img_add = (ImageView) inflate.findViewById(R.id.item_iv);
                                TextView img_name = (TextView) inflate.findViewById(R.id.item_tv);

                                img_name.setText(bean.result.partner_seal_info.get(i).title);
                                // Seal urls in the reply are relative paths and are prefixed with
                                // the site root before loading.
                                Glide.with(EdHPLimitAgreeActivity.this).load("https://www.contracts.example/"+bean.result.partner_seal_info.get(i).url).into(img_add);
                                final int finalI = i;
                                img_add.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final ZoomImageDialog dialog = new ZoomImageDialog(EdHPLimitAgreeActivity.this);
                                        dialog.setImgurl("https://www.contracts.example/"+bean.result.partner_seal_info.get(finalI).url);
                                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                    }
                                });
                                hsvSigninfo.addView(inflate);
                            }
                            // Same thumbnail building as above for the managing partner's seals,
                            // placed in hsvDustorysigninfo.
                            for (int i = 0; i < bean.result.manager_partner_seal_info.size(); i++) {
                                View inflate = View.inflate(EdHPLimitAgreeActivity.this, R.layout.item_img_txt, null);
                                ImageView img_add = (ImageView) inflate.findViewById(R.id.item_iv);
                                TextView img_name = (TextView) inflate.findViewById(R.id.item_tv);

                                img_name.setText(bean.result.manager_partner_seal_info.get(i).title);
                                Glide.with(EdHPLimitAgreeActivity.this).load("https://www.contracts.example/"+bean.result.manager_partner_seal_info.get(i).url).into(img_add);
                                final int finalI = i;
                                img_add.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final ZoomImageDialog dialog = new ZoomImageDialog(EdHPLimitAgreeActivity.this);
                                        dialog.setImgurl("https://www.contracts.example/"+bean.result.manager_partner_seal_info.get(finalI).url);
                                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                    }
                                });
                                hsvDustorysigninfo.addView(inflate);
                            }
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
    /**
     * Loads the partnership list for the partnership picker; initListener calls it once with
     * con_type "2" and contract_type "0". On success it starts InitData() for the saved agreement,
     * then appends the people list to mypanterlist and rebuilds mystringlisthhqy. The rebuild
     * keeps name i matching partner i, which handleEvent depends on. mypanterlist is appended to
     * without being cleared.
     */
    public void InitData(String con_type, String contract_type) {

        Map<String, String> params = NewMap();
            params.put("con_type", con_type);
            params.put("contract_type", contract_type);
            HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/confirmation_initializtion.html?", params, new HttpManager.ResultCallback<String>() {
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
                    // The dialog is dismissed before parsing; the chained InitData() request shows
                    // its own dialog in onBefore.
                    disProgressdialog();
                    try {
                        PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);
                        if ("20010".equals(bean.code)) {
                            //初始化
                            InitData();
                            mypanterlist.addAll(bean.msg.people_list.result);
                            mystringlisthhqy.clear();
                            for (int i = 0; i < mypanterlist.size(); i++) {
                                mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                            }

                        } else if ("10059".equals(bean.errcode)) {
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                        }
                    } catch (Exception e) {
                        showexception(e);
                    }
                }
            });
        }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. Of the nine
     * checks, only the four form-field checks also shake the field. The proposed name and address
     * are required only when isusevir is "1". The seal checks come last, and they fail after any
     * new party pick until the seal picker has returned for that party.
     */
    public void LASubmit() {
        if ("1".equals(isusevir)) {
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
        if (iscsuinfo()) {

            showToast("请完善客户信息");
            return;
        }

        if (TextUtils.isEmpty(hh_ParenterSignType)) {

            showToast("请选择合伙企业印章");
            return;
        }
        if (TextUtils.isEmpty(zx_ParenterSignType)) {

            showToast("请选择执行事务合伙人印章");
            return;
        }
        // The confirm dialog's negative button only closes it; the data is posted only from
        // onPositive.
        ShowSubmitDialog(EdHPLimitAgreeActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {

                // The customer rows are sent as one JSON string built from the adapter's live
                // list, so edits made inside the list rows are included.
                postdemo(mypanterlistid,
                        tvGaSelectcomTEXT,
                        etLaTimes.getText().toString().trim(),
                        tvLaParentername.getText().toString().trim(),
                        gson.toJson(gaAdaper.getMlist()),
                        etLaMoney.getText().toString().trim(),
                        hh_ParenterSignType,
                        zx_ParenterType,
                        zx_parenter_no,
                        zx_ParenterSignType
                );
            }
        }).show();

    }
    /**
     * Fetches the industrial companies available as managing partner, with in_status being the
     * 1-based type chosen in the type dialog. On success it refills both aligned lists, registers
     * for EventBus and opens SearchParenter1Activity with the names and the tag "OX"; the chosen
     * name then returns through handleEvent.
     */
    public void SearchIndustriallist(String in_status) {

        Map<String, String> params =NewMap();
            params.put("in_status", in_status);

            HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/industrial_list.html?", params, new HttpManager.ResultCallback<String>() {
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
                        IndustoryListBean bean = gson.fromJson(response, IndustoryListBean.class);
                        if ("20010".equals(bean.code)) {
                            myindustorylist.clear();
                            myindustorylist.addAll(bean.msg);
                            mystringlist.clear();
                            for (int i = 0; i < bean.msg.size(); i++) {
                                mystringlist.add(bean.msg.get(i).in_company_name);
                            }
                            // EventBus.register throws for a subscriber that is already
                            // registered, so unregistering first lets a new search start after an
                            // earlier one was left without a pick.
                            EventBus.getDefault().unregister(EdHPLimitAgreeActivity.this);
                            EventBus.getDefault().register(EdHPLimitAgreeActivity.this);
                            Intent intent = new Intent(EdHPLimitAgreeActivity.this, SearchParenter1Activity.class);
                            intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                            intent.putExtra("MYTAGP", "OX");
                            startActivity(intent);

                        } else if ("10059".equals(bean.errcode)) {
                            reflashToken();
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

    // Names prefixed with "OX" come from the industrial company list, others from the partner list
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(final String parenter_name) {
        // The two-character prefix is stripped to find the name in mystringlist, and the same
        // index in myindustorylist gives the company's business number. The name must be present,
        // because indexOf returns -1 otherwise and get throws. Clearing the old seal string and
        // strip first means LASubmit refuses to submit until new seals arrive under request 2022.
        if (parenter_name.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(parenter_name.substring(2))).in_company_bus_no;
            tvLaParentername.setText(parenter_name.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            // Partnership branch: the name's index in mystringlisthhqy picks the record in
            // mypanterlist. Its id is kept for submission, and its code keys the seal lookup
            // answered under 1011; the old seals are cleared so a fresh selection is required.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT=parenter_name;
            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            mypanterlistid=mypanterlist.get(mystringlisthhqy.indexOf(parenter_name)).cd_partner_id;
            cd_partner_code=mypanterlist.get(mystringlisthhqy.indexOf(parenter_name)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // Unregistering after one name stops later String events from reaching this screen until
        // the next search registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * initListener dereferences bound views, so it relies on ButterKnife.bind having run already.
     */
    @Override
    public void initListener() {
        contentTvTitle.setText("修改有限合伙人协议信息");
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        // These two extras must be read before InitData("2", "0"), because its success callback
        // starts InitData(), which sends them.
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no=getIntent().getStringExtra("project_no");


        InitData("2", "0");
        // The launching intent must carry a customer_info extra, or the next line fails on null.
        // The customer's contract_no is replaced by the contract_no_2 extra before the customer
        // becomes the list's only row.
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        customerInfoBean.contract_no=getIntent().getStringExtra("contract_no_2");
        mylist.add(customerInfoBean);
        gaAdaper = new Ga4in1Adaper(EdHPLimitAgreeActivity.this, lvLaInfo, mylist);
        lvLaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvLaInfo);

        llStep.setVisibility(View.VISIBLE);
        // The add-customer row is hidden, so during an edit the list keeps the single customer
        // from the intent.
        llLaAddperson.setVisibility(View.GONE);
        AddStepView(EdHPLimitAgreeActivity.this, llStep, 1, "2", false);

        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章");
        // Keeps isusevir and the visibility of the proposed-name section in step with the switch;
        // LASubmit and postdemo read only isusevir.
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
     * ButterKnife.bind in onCreate searches the layout set here, so it finds the views only if
     * this has run first. Every list is created empty here before any request can write into it.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_limitagree);


        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mylist = new ArrayList<>();
    }

    /**
     * Returns true as soon as any customer row lacks a name, ID type, ID number, address or phone.
     * An empty list returns false. It reads the adapter's live list, so it sees unsaved row edits.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles three results: 1011 with result 102 (partnership seals), 2022 with result 102
     * (managing-partner seals), and 10 with result 2 (proposed-name search). Any other pair,
     * including a cancelled picker, leaves the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // hh_ParenterSignType is rebuilt on every pass, so after the last seal it holds all of
            // them: seals 5 then 9 give "5" and then "5,9".
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                builder.append(mylist2.get(i).seal_number + ",");
                hh_ParenterSignType = builder.substring(0, builder.length() - 1);
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View inflate = View.inflate(EdHPLimitAgreeActivity.this, R.layout.item_img_txt, null);
                ImageView img_add = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView img_name = (TextView) inflate.findViewById(R.id.item_tv);

                img_name.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.contracts.example/"+mylist2.get(i).url).into(img_add);
                final int finalI = i;
                img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdHPLimitAgreeActivity.this);
                        dialog.setImgurl("https://www.contracts.example/"+mylist2.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvSigninfo.addView(inflate);
            }


        } else if (2022 == requestCode && 102 == resultCode) {
            // Unlike the branch above, the managing-partner numbers are joined during the loop and
            // trimmed once after it.
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                builder.append(mylist1.get(i).seal_number);
                builder.append(",");
                View inflate = View.inflate(EdHPLimitAgreeActivity.this, R.layout.item_img_txt, null);
                ImageView img_add = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView img_name = (TextView) inflate.findViewById(R.id.item_tv);

                img_name.setText(mylist1.get(i).title);
                Glide.with(this).load("https://www.contracts.example/"+mylist1.get(i).url).into(img_add);
                final int finalI = i;
                img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdHPLimitAgreeActivity.this);
                        dialog.setImgurl("https://www.contracts.example/"+mylist1.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvDustorysigninfo.addView(inflate);
            }
            // Cuts the trailing comma: "4,8," becomes "4,8".
            zx_ParenterSignType = builder.substring(0, builder.length() - 1);

        } else if (10 == requestCode && 2 == resultCode) {
            // Taking a company from the proposed-name search replaces the partnership selection,
            // so its seals are cleared. The name fields are filled and the new partner's seals are
            // fetched, and those come back under request 1011.
            hsvSigninfo.removeAllViews();
            hh_ParenterSignType = "";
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

    /**
     * Binding happens after super.onCreate, so bound fields are usable only from this point on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A search screen may still be open when this screen closes, leaving it registered;
     * isRegistered guards the unregister so it runs only when needed.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Both proposed-name controls open the same search under request 10. The partnership control
     * registers for EventBus before opening its search, and the managing-partner control first
     * asks for a type.
     */
    @OnClick({R.id.imgExit, R.id.vir_selectcompany, R.id.vir_selectaddress, R.id.btn_next, R.id.tv_la_selectcom, R.id.ll_la_addperson, R.id.tv_la_parentername})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.vir_selectcompany:
                Intent intent2 = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent2, 10);
                break;
            case R.id.vir_selectaddress:
                Intent intent3 = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent3, 10);
                break;
            case R.id.btn_next:
                LASubmit();
                break;
            case R.id.tv_la_selectcom:
                // Unregistering first avoids the exception EventBus.register throws for a
                // subscriber that is already registered.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.ll_la_addperson:
                // A new customer row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
            case R.id.tv_la_parentername:
                ArrayList list =new ArrayList(Arrays.asList(EdHPLimitAgreeActivity.this.getResources().getStringArray(R.array.mycustype)));

                MaterialDialogUtils.showBasicListDialog(EdHPLimitAgreeActivity.this, "请选择", list).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // The list position is 0-based while the type is 1-based: the
                                // third item gives "3". That string becomes the submitted
                                // managing-partner type and the in_status of the company lookup.
                                zx_ParenterType = (position + 1) + "";
                                SearchIndustriallist((position + 1) + "");
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Posts the whole form as an update (is_update "1", con_type and sub_type "2") for the project
     * from the launching intent. The proposed name and address are read straight from their
     * EditTexts and are sent even when isusevir is "0". Reply "20011" shows the message and closes
     * the screen; errcode "10059" calls reflashToken.
     */
    public void postdemo(String partner_id, String partner_name, String partner_meeting_times, String partner_managing_partner, String customer_info, String partner_confusing_founds, String partner_seal_type, String manager_partner_type, String manager_partner_code_no, String manager_partner_seal_type) {
        Map<String,String> map = NewMap();
        map.put("con_type", "2");
        map.put("sub_type", "2");
        map.put("partner_id", partner_id);
        map.put("partner_name", partner_name);
        map.put("partner_meeting_times", partner_meeting_times);
        map.put("partner_managing_partner", partner_managing_partner);
        map.put("partner_confusing_founds", partner_confusing_founds);
        map.put("customer_info", customer_info);
        map.put("partner_seal_type", partner_seal_type);
        map.put("manager_partner_type", manager_partner_type);
        map.put("manager_partner_code_no", manager_partner_code_no);
        map.put("manager_partner_seal_type", manager_partner_seal_type);
        map.put("project_no",project_no);
        map.put("is_update", "1");
        map.put("pse_partner_status", isusevir);
        map.put("pse_partner_name", etVirname.getText().toString());
        map.put("pse_partner_address", etViraddress.getText().toString());
        Log.d("测试", "postdemo: " + map.toString());
        HttpManager.postAsync("https://www.contracts.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("汇票提交有限合伙人协议", response);
                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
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
