/*
 * Loads a saved partner-resolution contract so it can be edited, lets the user change the partner
 * company, subsidiary, years, deadline, account details and seals, and sends the update back.
 * initListener seeds the customer list from intent extras and calls InitData("1","0"); on success
 * that call chains to the no-argument InitData, which fills the form from the saved contract.
 * Picking a partner or subsidiary registers the activity on EventBus and opens
 * SearchParenter1Activity, and handleEvent maps the returned label back through mystringlist. A
 * new partner triggers AddSignInfo, and the seal picker's result arrives in onActivityResult;
 * Submit validates the form and, after confirmation, postdemo sends it and closes the screen on
 * success.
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
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EdcdResultBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.widget.ZoomImageDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合作人协议修改
 */

public class EdHPGeneralResultActivity extends BaseActivity {
    /**
     * Partner entries from the initialization response. handleEvent reads from this list using a
     * position taken from mystringlist, so the order here must match the order of the labels built
     * from it.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Subsidiary entries from the initialization response, indexed the same way through
     * mystringlist for "NX" events.
     */
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<String> longtimelist;
    /**
     * Project entries from the initialization response; "OX" events read them using a position in
     * mystringlist.
     */
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Labels handed to SearchParenter1Activity. onviewclick rebuilds the list just before each
     * launch, so a label's position matches its entry in mypanterlist or zilist.
     */
    private List<String> mystringlist;
    /**
     * Seal entries of the saved contract; InitYZview draws them.
     */
    private List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylist1;
    /**
     * Seals chosen in the seal picker; onActivityResult replaces the whole list with the returned
     * one.
     */
    private List<MsgBean> mylist2;
    /**
     * Option labels for the contract-years dialog. The saved value from the server is a zero-based
     * index into this list.
     */
    private List<String> project_contract_year_t;
    /**
     * Option labels for the partner-years dialog, indexed the same way as project_contract_year_t.
     */
    private List<String> project_cus_year_t;
    /**
     * Sent as con_type by postdemo and not changed anywhere in this class.
     */
    private String con_type = "1";
    private String mypanterlistid;
    private String projectlistID;
    private String zilistid;
    private String project_no;
    private String tvSelectcompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    /**
     * Project name and id sent by postdemo. The id also drives whether the signing-deadline row is
     * shown and checked.
     */
    private String tvPowerProjectnameTEXT = "";
    private String tvPowerProjectname_id = "";
    /**
     * Seal numbers joined by commas, e.g. seals 3 and 7 give "3,7". Submit refuses to continue
     * while this is empty, and choosing a new partner clears it.
     */
    private String hh_ParenterSignType = "";
    private String uniq_key;
    /**
     * A value of "1" makes the three account fields read-only after they are filled.
     */
    private String partner_account_lock;
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;

    private String contract_year_lock;
    private String project_cus_year_lock;
    private String project_contract_year_title;
    /**
     * An empty title means the contract has no partner-years row: the row is hidden and Submit
     * skips that check.
     */
    private String project_cus_year_title = "";
    /**
     * One-based position sent as project_contract_year. InitData or the years dialog overwrites
     * the initial value.
     */
    private String submit_year_pre = " ";
    /**
     * One-based position sent as project_cus_year, set the same way as submit_year_pre.
     */
    private String submit_year_final = "";
    /**
     * Code of the chosen partner, sent to AddSignInfo as partner_bus_no.
     */
    private String cd_partner_code;

    /**
     * Customer rows that back grAdaper. initListener starts the list with the customer passed in
     * the intent.
     */
    private List<CustomerInfoBean> mylist;
    private Gr4in1Adaper grAdaper;

    @BindView(R.id.btn_next)
    Button btnNext;


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_gr_projectdataend)
    TextView tvGrProjectdataend;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.tv_years_title1)
    TextView tvYearsTitle1;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.tv_years_title2)
    TextView tvYearsTitle2;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.rl_hhr_year)
    RelativeLayout rlHhrYear;
    @BindView(R.id.rl_hpdate)
    RelativeLayout rlHpdate;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;

    /**
     * Fetches the lists that feed the selection pickers. On success it starts the detail request
     * first and then appends the partners, subsidiaries and projects. It leaves the progress
     * dialog open, and the chained request closes it when it finishes.
     */
    public void InitData(String con_type, String con_types) {
        Map<String, String> NewMap = NewMap();
        NewMap.put("con_type", con_type);
        NewMap.put("contract_type", con_types);
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/confirmation_initializtion.html?", NewMap, new HttpManager.ResultCallback<String>() {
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
                try {
                    PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);
                    // Success here is code "20010". The error branches close the dialog
                    // themselves, because no chained request will do it.
                    if ("20010".equals(bean.code)) {
                        InitData();
                        mypanterlist.addAll(bean.msg.people_list.result);
                        zilist.addAll(bean.msg.company_list.result);
                        projectlist.addAll(bean.msg.project_list);
                    } else if ("10059".equals(bean.errcode)) {
                        disProgressdialog();
                        reflashToken();
                    } else {
                        disProgressdialog();
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    disProgressdialog();
                    showexception(e);
                }
            }
        });
    }


    //修改获取新的项目列表
    public void InitData() {
        // Loads the saved contract identified by uniq_key and project_no and writes every field
        // and view of the form. On code "20011" it stores the values that postdemo later sends,
        // shows them, draws the seal thumbnails, and applies the row-visibility and locking rules.
        // A parse or data failure is caught and reported through showexception.
        Map NewMap = NewMap();
        NewMap.put("sub_type", "3");
        NewMap.put("uniq_key", uniq_key);
        NewMap.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + NewMap.toString());
        HttpManager.postAsync("https://www.contracts.example/crminterface/contractv2/init_con_info_class2.html?", NewMap, new HttpManager.ResultCallback<String>() {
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
                    EdcdResultBean bean = gson.fromJson(response, EdcdResultBean.class);
                    if ("20011".equals(bean.code)) {
                        tvPowerProjectnameTEXT = bean.result.project_name;
                        tvGrProjectname.setText(tvPowerProjectnameTEXT);
                        tvPowerProjectname_id = bean.result.project_id;
                        mylist1 = bean.result.partner_seal_info;
                        partner_account_lock = bean.result.partner_account_lock;
                        partner_account = bean.result.partner_account;
                        partner_account_name = bean.result.partner_account_name;
                        partner_account_bank = bean.result.partner_account_bank;
                        tvGrProjectdataend.setText(bean.result.deadline_for_signature);
                        contract_year_lock = bean.result.contract_year_lock;
                        project_cus_year_lock = bean.result.project_cus_year_lock;
                        project_contract_year_title = bean.result.project_contract_year_title;
                        project_cus_year_title = bean.result.project_cus_year_title;
                        project_contract_year_t = bean.result.project_contract_year_t;
                        project_cus_year_t = bean.result.project_cus_year_t;
                        tvSelectcompanyTEXT = bean.result.partner_name;
                        mypanterlistid = bean.result.partner_id;
                        tvYearsTitle1.setText(project_contract_year_title);
                        tvYearsTitle2.setText(project_cus_year_title);
                        // No partner-years title means no such row; Submit also skips this field
                        // when the title is empty.
                        if (project_cus_year_title.isEmpty()) {
                            rlHhrYear.setVisibility(View.GONE);
                        }
                        // The server stores a zero-based index, but submissions use one-based
                        // values. For example, a saved "2" is submitted as "3" and shows the third
                        // option label.
                        submit_year_pre = Integer.parseInt(bean.result.project_contract_year) + 1 + "";
                        submit_year_final = Integer.parseInt(bean.result.project_cus_year) + 1 + "";
                        // Displays the saved choice by its zero-based index, matching how the
                        // dialogs in onviewclick map a position to position+1.
                        etGlPreyears.setText(project_contract_year_t.get(Integer.parseInt(bean.result.project_contract_year)));
                        etGlParenteryear.setText(project_cus_year_t.get(Integer.parseInt(bean.result.project_cus_year)));
                        zilistid = bean.result.company1_id;
                        tvSelectzicompanyTEXT = bean.result.company1_name;
                        tvSelectzicompany.setText(bean.result.company1_name);
                        // Project id "8" has no signing deadline, so the row is hidden and Submit
                        // skips the deadline check for it.
                        if ("8".equals(tvPowerProjectname_id)) {
                            rlHpdate.setVisibility(View.GONE);
                        } else {
                            rlHpdate.setVisibility(View.VISIBLE);
                        }
                        InitYZview(EdHPGeneralResultActivity.this, mylist1, hsvSigninfo);
                        tvSelectcompany.setText(tvSelectcompanyTEXT);
                        etGlZhanghu.setText(partner_account);
                        etGlHumin.setText(partner_account_name);
                        etGlKhh.setText(partner_account_bank);
                        // When locked, the saved account details are shown but cannot be focused
                        // for editing.
                        if ("1".equals(partner_account_lock)) {
                            etGlZhanghu.setFocusable(false);
                            etGlZhanghu.setFocusableInTouchMode(false);
                            etGlHumin.setFocusable(false);
                            etGlHumin.setFocusableInTouchMode(false);
                            etGlKhh.setFocusable(false);
                            etGlKhh.setFocusableInTouchMode(false);
                        }
                        // Recomputes the same comma-joined seal numbers that InitYZview just set,
                        // or an empty string when the contract has no seals.
                        if (bean.result.partner_seal_info.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < bean.result.partner_seal_info.size(); i++) {
                                sb.append(bean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = sb.substring(0, sb.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after success, error codes and parse failures alike, so the dialog left
                // open by InitData(con_type, con_types) is always closed.
                disProgressdialog();
            }
        });
    }

    /**
     * Draws one thumbnail with a caption for each saved seal into the given container. Each
     * thumbnail opens a zoom dialog on tap, and the seal numbers are collected into
     * hh_ParenterSignType as it goes. It appends to the container without clearing it first.
     */
    private void InitYZview(Context context, List<EdcdResultBean.ResultBean.PartnerSealInfoBean> dataList,
                            LinearLayout horizontalScrollView) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            sb.append(dataList.get(i).seal_number + ",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            ImageView mImageView = (ImageView) view.findViewById(R.id.item_iv);
            TextView mTextView = (TextView) view.findViewById(R.id.item_tv);
            mTextView.setText(dataList.get(i).title);
            // Seal URLs in the data are relative, so they are joined to the site base for both the
            // thumbnail and the zoom dialog.
            Glide.with(this).load("https://www.contracts.example/" + dataList.get(i).url).into(mImageView);
            // Each listener keeps its own copy of the loop index so that it opens its own seal.
            final int finalI = i;
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZoomImageDialog zoomImageDialog = new ZoomImageDialog(context);
                    zoomImageDialog.setImgurl("https://www.contracts.example/" + dataList.get(finalI).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The dialog's confirm button only closes it.
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            horizontalScrollView.addView(view);
        }
        // drop the trailing comma; an empty seal list gives an empty value
        hh_ParenterSignType = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {
            // Clears the old list and the old thumbnails before the returned selection is drawn,
            // so seals are not shown twice.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The picker must supply a MsgBean list under "MYRESULTINFO". Without it this line
            // fails, and the thumbnails cleared above stay empty.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder idname = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                idname.append(mylist2.get(i).seal_number + ",");
                View view = View.inflate(EdHPGeneralResultActivity.this, R.layout.item_img_txt, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.contracts.example/" + mylist2.get(i).url).into(imageView);
                final int finalI = i;
                // The listener reads the mylist2 field when it is tapped, so it always uses the
                // list from the latest result, which these views were built from.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoomImageDialog dialog1 = new ZoomImageDialog(EdHPGeneralResultActivity.this);
                        dialog1.setImgurl("https://www.contracts.example/" + mylist2.get(finalI).url);
                        dialog1.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                });
                hsvSigninfo.addView(view);
            }
            // The same comma-joining rule as InitYZview: an empty selection leaves no seal value,
            // and Submit then blocks.
            hh_ParenterSignType = idname.length() > 0 ? idname.substring(0, idname.length() - 1) : "";
        }
    }

    /**
     * Asks the server for the seals of a partner and, on code "20010", opens
     * CMChoseSignLogoDialogActivity with them. The user's choice comes back through
     * onActivityResult under request code 1011.
     */
    public void AddSignInfo(String cd_partner_code) {
        Map NewMap = NewMap();
        NewMap.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: " + NewMap.toString());
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/seal.html?", NewMap, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(bean.code)) {
                        Intent intent = new Intent(EdHPGeneralResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        // DialogFromTag "1" and Companyname are read by the seal picker; the seal
                        // list itself goes under "SIGNINFO".
                        intent.putExtra("DialogFromTag", "1");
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
     * Checks the form in display order and stops at the first failure, showing a toast and shaking
     * that field. When every check passes, it asks for confirmation and then calls postdemo with
     * the current field values.
     */
    public void Submit() {
        TextView focusView;
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            focusView = tvSelectcompany;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            focusView = tvSelectzicompany;
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            focusView = tvGrProjectname;
        } else if (!"8".equals(tvPowerProjectname_id) && TextUtils.isEmpty(tvGrProjectdataend.getText().toString())) {
            showToast("请选择合伙人决议签字截止日期");
            focusView = tvGrProjectdataend;
        } else if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
            showToast("请选择投资预计年限");
            focusView = etGlPreyears;
        } else if (!TextUtils.isEmpty(project_cus_year_title) && TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            focusView = etGlParenteryear;
        } else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            focusView = etGlZhanghu;
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            focusView = etGlHumin;
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            focusView = etGlKhh;
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        } else {
            // postdemo runs only on the positive button. Cancelling leaves the form as it is, with
            // nothing sent.
            ShowSubmitDialog(EdHPGeneralResultActivity.this, getResources().getString(R.string.info_iscollect)).callback(
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // The customer rows are sent as JSON of the adapter's current list, so
                            // edits made in the list rows are included.
                            postdemo(mypanterlistid, tvSelectcompanyTEXT, zilistid, tvSelectzicompanyTEXT, submit_year_pre,
                                    submit_year_final, etGlZhanghu.getText().toString().trim(), etGlHumin.getText().toString().trim(),
                                    etGlKhh.getText().toString().trim(), gson.toJson(grAdaper.getMlist()),
                                    hh_ParenterSignType, tvGrProjectdataend.getText().toString().trim());
                        }
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    }).show();
            // Returns so the shake below applies only to the field-level failures, which are the
            // only paths that set focusView.
            return;
        }
        shakeview(focusView);
    }


    /**
     * Builds the update request from the arguments plus the project fields and posts it to the
     * update endpoint. On code "20011" it shows the server message and closes the screen. The
     * progress dialog is closed after every response, and a network error shows a toast.
     */
    public void postdemo(String id, String tvSelectcompanyTEXT, String zilistid, String
            tvSelectzicompanyTEXT, String submit_year_pre, String submit_year_final, String account, String
                                 username, String banks, String mysubmitlist, String partner_seal_type, String
                                 deadlineForSignature) {
        Map NewMap = NewMap();
        // Project id, name, con_type and project_no come from the fields rather than the
        // parameters, so they reflect the values last set by InitData or handleEvent.
        NewMap.put("project_id", tvPowerProjectname_id);
        NewMap.put("project_name", tvPowerProjectnameTEXT);
        NewMap.put("con_type", con_type);
        NewMap.put("sub_type", "3");
        NewMap.put("partner_id", id);
        NewMap.put("partner_name", tvSelectcompanyTEXT);
        NewMap.put("company1_id", zilistid);
        NewMap.put("company1_name", tvSelectzicompanyTEXT);
        NewMap.put("project_contract_year", submit_year_pre);
        NewMap.put("project_cus_year", submit_year_final);
        NewMap.put("partner_account", account);
        NewMap.put("partner_account_name", username);
        NewMap.put("partner_account_bank", banks);
        NewMap.put("customer_info", mysubmitlist);
        NewMap.put("partner_seal_type", partner_seal_type);
        NewMap.put("project_no", project_no);
        NewMap.put("deadline_for_signature", deadlineForSignature);
        // Together with sub_type "3", this marks the post as an update of the existing contract
        // that project_no identifies.
        NewMap.put("is_update", "1");
        Log.d("测试", "postdemo: " + NewMap.toString());
        HttpManager.postAsync("https://www.contracts.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", NewMap, new HttpManager.ResultCallback<String>() {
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
                Log.d("汇票提交普通合伙人决议", response);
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

    /**
     * Receives the picker's choice as a string whose first two characters name the field: "LX" for
     * partner, "NX" for subsidiary, "OX" for project. The rest is the chosen label, which must
     * appear in mystringlist; otherwise the lookup index is -1 and the list read fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)//在ui线程执行
    public void handleEvent(String string) {
        if (string.startsWith("LX")) {
            // A new partner invalidates the seals chosen so far, so they are cleared before new
            // ones are fetched through AddSignInfo.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = string.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(string.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(string.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            AddSignInfo(cd_partner_code);
        } else if (string.startsWith("NX")) {
            // Subsidiary labels have the form "code name--company name". Only the part before "--"
            // is displayed, e.g. "A--B" shows "A", while the id lookup below uses the full label
            // "A--B".
            tvSelectzicompanyTEXT = string.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(string.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);

        } else if (string.startsWith("OX")) {
            // Sets the project name, project_no and project id from the project list entry at the
            // label's position in mystringlist.
            tvPowerProjectnameTEXT = string.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(string.substring(2))).project_no;
            tvPowerProjectname_id = projectlist.get(mystringlist.indexOf(string.substring(2))).project_id;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else {
            showToast("数据异常");
        }
        // Unregisters after any event, valid or not, so each picker launch delivers at most one
        // choice; onviewclick registers again before the next launch.
        EventBus.getDefault().unregister(this);

    }


    /**
     * Returns true as soon as any customer row lacks a name, phone, ID card, account, bank or
     * account name. It returns false for an empty list. Submit and the add-person action both use
     * it.
     */
    public boolean iscsuinfo() {
        int i;
        for (i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void initView() {
        // Creates the working lists empty so that later code can add to them and call clear on
        // them.
        setContentView(R.layout.activity_hpgeneralresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }
    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人决议信息完善");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");

        // The intent must carry a "customer_info" object. Its contract number is replaced with the
        // "contract_no_3" extra before it becomes the first customer row.
        CustomerInfoBean customer_info = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        customer_info.contract_no = getIntent().getStringExtra("contract_no_3");
        mylist.add(customer_info);

        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        // Sizes the list to its rows, which the screen layout needs to show every row.
        setListViewHeightBasedOnChildren(lvItemTask);
        // Starts the request chain: the pickers' lists first, then the saved contract details.
        InitData("1", "0");//初始化信息
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        // The add-person row is hidden, so this screen edits only the customer passed in.
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(EdHPGeneralResultActivity.this, llStep, 2, "1", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any EventBus registration still held from a picker launch that never returned an
        // event.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_gr_projectdataend, R.id.btn_next, R.id.tv_selectcompany, R.id.et_gl_preyears, R.id.tv_selectzicompany
            , R.id.et_gl_parenteryear, R.id.ll_gl_addperson, R.id.imgExit, R.id.tv_gr_projectname})
    public void onviewclick(View V) {
        switch (V.getId()) {
            case R.id.imgExit://退出
                finish();
                break;
            case R.id.tv_gr_projectname://普通合作人决议名称
                break;
            case R.id.et_gl_preyears:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog2, View itemView, int position2, CharSequence text2) {
                                // Dialog positions are zero-based, while submissions are
                                // one-based: choosing the first option sends "1".
                                submit_year_pre = position2 + 1 + "";
                                etGlPreyears.setText(text2.toString());

                            }
                        }).show();
                break;
            case R.id.et_gl_parenteryear:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog2, View itemView, int position2, CharSequence text2) {
                                submit_year_final = position2 + 1 + "";
                                etGlParenteryear.setText(text2.toString());

                            }
                        }).show();
                break;
            case R.id.tv_gr_projectdataend:
                // The date picker starts on today's date.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so one is added. Numbers are not zero-padded:
                        // the fifth of March gives "-3-5" after the year.
                        tvGrProjectdataend.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, year, month, day).show();
                break;
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                // A new customer row can be added only once every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                grAdaper.additem();
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.tv_selectcompany:
                // Rebuilds the labels from the partner list in the same order, so the position
                // handleEvent finds maps straight back to the partner entry.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregistering first means register is never called while the activity is already
                // subscribed, which EventBus rejects.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(EdHPGeneralResultActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The prefix the picker puts on its result, which handleEvent uses to tell partner
                // choices apart.
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    // Labels combine both names with "--"; handleEvent splits on this separator to
                    // get the display text.
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent1 = new Intent(EdHPGeneralResultActivity.this, SearchParenter1Activity.class);
                intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent1.putExtra("MYTAGP", "NX");
                startActivity(intent1);
                break;
        }
    }
}
