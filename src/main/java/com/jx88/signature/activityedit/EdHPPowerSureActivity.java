/*
 * Edits an existing equity confirmation record. On start it reads the record key, the project
 * number and one customer from the launching intent. InitData(con_type, contract_type) then
 * fetches the option lists and calls the no-argument InitData, which fills the form from the saved
 * record. Partner companies are picked in SearchParenter1Activity and come back as EventBus
 * strings; picking a joint partner company runs AddSignInfo, which opens a seal picker whose
 * result returns through onActivityResult. Seal numbers from the record or the picker are joined
 * into hh_ParenterSignType, which Submit requires along with the form fields and complete customer
 * rows before AddProject posts the update and closes the screen.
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
import com.jx88.signature.adapternew.PowerSure4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EdPowersureBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSubmit4in1Bean;
import com.jx88.signature.bean.PowerSureBean;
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

public class EdHPPowerSureActivity extends BaseActivity {
    /*********** 类型*******/
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    /**
     * Row for the joining partner company; it is visible only while contract_type is "0", both
     * when the record loads and when the type dialog is used.
     */
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    /*********** 入伙合作企业*******/
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    /*********** 子公司选择 *******/
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    /*********** 联营合作企业 企业*******/
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    /*********** 合伙人条款*******/
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    /**
     * Entry fields below are first filled from the saved record in InitData() and read back,
     * trimmed, when Submit calls AddProject.
     */
    @BindView(R.id.et_power_rate)
    EditText etPowerRate;
    @BindView(R.id.et_power_days)
    EditText etPowerDays;
    @BindView(R.id.et_power_first)
    EditText etPowerFirst;
    @BindView(R.id.et_power_second)
    EditText etPowerSecond;
    @BindView(R.id.et_power_third)
    EditText etPowerThird;
    /**
     * Row for the first-quarter prepayment date; it is visible only when isselectdata is "1", and
     * only then does Submit require that date.
     */
    @BindView(R.id.rl_firstdata)
    RelativeLayout rlFirstdata;
    /**
     * Filled by the date picker in onviewclick and by the saved advance_payment_of_q1 value; it is
     * sent as advance_payment_of_q1.
     */
    @BindView(R.id.et_power_firstdata)
    TextView etPowerFirstdata;
    @BindView(R.id.et_power_enddate)
    EditText etPowerEnddate;
    /**
     * Shows the chosen restriction period; the value actually sent is project_contract_year, not
     * this label's text.
     */
    @BindView(R.id.et_power_preyears)
    TextView etPowerPreyears;
    @BindView(R.id.et_power_parenteryear)
    TextView etPowerParenteryear;
    /**
     *
     * 服务费
     */
    @BindView(R.id.et_servicerate)
    EditText etServicerate;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llAddtask;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * Service fee row; it is shown only when the record's state_for_service_charge is "1", and
     * only then does Submit demand a non-empty fee.
     */
    @BindView(R.id.rl_service_rate)
    RelativeLayout rlServiceRate;
    /**
     * Scratch list reused by the type, customer-years and restriction-years dialogs; each dialog
     * clears it and reloads it from its own string array.
     */
    private List<String> longtimelist;
    //    *******子分公司接口需要数据*******
    private String contract_type;//权益书返回的联营合伙类型
    /**
     * Joint partner company id, first taken from the record and replaced when an "LX" pick arrives
     * in handleEvent.
     */
    private String company_id;//联营合伙企业ID
    private String company_name;//联营合伙企业名称
    private String company1_name;//子分公司名称
    private String project_name;//项目名称
    private String project_contract_year;//项目限制时间
    private String project_cus_year;//项目客户拥有年限
    private String project_no;//项目编号
    /**
     * Partner code of the picked joint partner company; it is the key that AddSignInfo sends to
     * load that company's seals.
     */
    private String cd_partner_code;//联营合伙人编号

    //入伙
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    /**
     * Id of the joining partner company, taken from the record's partner_id or from an "MX" pick;
     * it is sent as partner_id.
     */
    private String ruhuolistid = "";
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;//子分公司列表
    private String company1_id;//子分公司ID
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private String projectlistID;//项目列表ID
    /**
     * Names handed to SearchParenter1Activity; they are index-aligned with ruhuolist or
     * mypanterlist, whichever was listed last, so handleEvent can map a returned name back to its
     * bean.
     */
    private List<String> mystringlist;
    private List<EdPowersureBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    private String state_for_service_charge;//权益书返回的
    private String service_charge_lock;//权益书返回的
    private String service_charge;//权益书返回的
    private String uniq_key;//权益书ID
    /**
     * Record flag state_for_advance_payment_of_q1; "1" shows and requires the first-quarter
     * prepayment date, and the flag is sent back unchanged.
     */
    private String isselectdata = "";
    private String con_type;//权益书类型
    private String con_title = "";//权益书类型
    /**
     * Sub-type sent with the update; it matches the "4" that InitData() uses to fetch the record.
     */
    private String sub_type = "4";
    /**
     * Customer rows shown by powerSureAdaper; initListener seeds it with the single customer
     * passed in the intent.
     */
    private List<CustomerInfoBean> mylist;
    private PowerSure4in1Adaper powerSureAdaper;
    /**
     * Seals returned by the seal picker; the zoom click handlers read from it, so it must stay in
     * step with the views in hsvSigninfo.
     */
    private List<MsgBean> mylist2;
    /**
     * Comma-joined seal numbers, e.g. seals "S1" and "S2" give "S1,S2"; it is cleared on a new
     * joint partner pick, and Submit refuses to continue while it is empty.
     */
    private String hh_ParenterSignType = "";
    /**
     * Name of the joining partner company as shown and as sent in partner_name.
     */
    private String tvRuhuocompanyTEXT = "";

    //添加 客户 提交
    private void AddProject(String con_type, String sub_type, String project_expiry_date, String project_contract_year,
                           String project_cus_year, String project_payment_percent, String project_transfer_date, String project_1st_year_rewards,
                           String project_2nd_year_rewards, String project_3th_year_rewards,
                           String contract_type, String partner_id, String partner_name,
                           String customer_info, String partner_seal_type, String advance_payment_of_q1) {
        // Builds the update request from the passed values plus fields set by InitData(), the
        // pickers and the dialogs, then posts it; only Submit's confirm dialog calls this.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("sub_type", sub_type);
        // Project id and name come from the loaded record, not from parameters, because the
        // project cannot be changed on this screen.
        map.put("project_id", projectlistID);//项目id
        map.put("project_name", project_name);
        map.put("project_expiry_date", project_expiry_date);
        map.put("project_contract_year", project_contract_year);
        map.put("project_cus_year", project_cus_year);
        map.put("project_payment_percent", project_payment_percent);
        map.put("project_transfer_date", project_transfer_date);
        map.put("project_1st_year_rewards", project_1st_year_rewards);
        map.put("project_2nd_year_rewards", project_2nd_year_rewards);
        map.put("project_3th_year_rewards", project_3th_year_rewards);
        //保留数据
        map.put("company_id", company_id);
        map.put("company_name", company_name);
        map.put("contract_type", contract_type);
        map.put("company1_id", company1_id);
        map.put("company1_name", company1_name);
        map.put("partner_id", partner_id);//合作方ID+
        map.put("partner_name", partner_name);//合作方Name+
        map.put("customer_info", customer_info);//客户信息+
        map.put("partner_seal_type", partner_seal_type);//合作方印章编号类型+
        // 保留数据
        map.put("project_no", project_no);
        // The prepayment flag and the service charge state are sent back as loaded, so the server
        // keeps the same visibility rules.
        map.put("state_for_advance_payment_of_q1", isselectdata);
        map.put("advance_payment_of_q1", advance_payment_of_q1);
        map.put("state_for_service_charge", state_for_service_charge);
        // The fee is read straight from the field even when its row is hidden, in which case it
        // holds whatever the record set or an empty string.
        map.put("service_charge", etServicerate.getText().toString());
        // Marks the post as an update of the record identified by project_no rather than a new
        // submission.
        map.put("is_update", "1");
        Log.d("测试", "AddProject: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", map,
                new HttpManager.ResultCallback<String>() {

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
                        Log.d("汇票权益确认书提交", response);
                        try {
                            PowerSubmit4in1Bean powerSureBean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                            // Only "20011" counts as success here; the screen closes so the caller
                            // is shown again.
                            if ("20011".equals(powerSureBean.code)) {//请求数据成功
                                showToast(powerSureBean.msg);
                                finish();

                            } else if ("10059".equals(powerSureBean.errcode)) {//需要重新刷新Token
                                // On the token-refresh error code the update is not resent; the
                                // user has to submit again after the refresh.
                                reflashToken();

                            } else {
                                showToast(powerSureBean.errmsg);
                            }

                        } catch (Exception e) {
                            showexception(e);

                        }
                        // Reached on success, error and parse failure alike, so the progress
                        // dialog opened in onBefore always closes once a response arrives.
                        disProgressdialog();

                    }
                });
    }

    /**
     * Adds one thumbnail and title view per saved seal to the given container and rebuilds
     * hh_ParenterSignType from their seal numbers; tapping a thumbnail opens that seal in a zoom
     * dialog. It appends to the container without clearing it.
     */
    private void InitYZview(final Context context, final List<EdPowersureBean.ResultBean.PartnerSealInfoBean> myresultinfo, LinearLayout hsv_signinfo) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < myresultinfo.size(); i++) {
            // The trailing comma after each number is cut off after the loop, so "A," plus "B,"
            // becomes "A,B".
            stringBuilder.append(myresultinfo.get(i).seal_number + ",");
            View pv_paidan = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) pv_paidan.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) pv_paidan.findViewById(R.id.item_tv);
            item_tv.setText(myresultinfo.get(i).title);
            //使用Glide加载图片
            Glide.with(this).load(("https://www.signature.example/" + myresultinfo.get(i).url)).into(item_iv);
            // The loop index is copied into a final local so the click listener can read the
            // matching seal later.
            final int finalI = i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoomImageDialog zoomimagedialog = new ZoomImageDialog(context);
                    zoomimagedialog.setImgurl("https://www.signature.example/" + myresultinfo.get(finalI).url);
                    zoomimagedialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomimagedialog.dismiss();
                        }
                    });
                    zoomimagedialog.show();
                }
            });
            hsv_signinfo.addView(pv_paidan);
        }
        // An empty seal list leaves the builder empty; this check avoids cutting one character off
        // an empty string.
        if (stringBuilder.length() > 0) {
            hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        } else {
            hh_ParenterSignType = "";
        }
    }

    /**
     * 合伙人印章初始化
     */
    public void AddSignInfo(String Partner_bus_no) {
        // Fetches the seals of the joint partner company whose code is passed in and, on success,
        // opens the seal picker for them.
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", Partner_bus_no);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", map,
                new HttpManager.ResultCallback<String>() {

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
                            AddSignInfoBean okbaseresultBean = gson.fromJson(response, AddSignInfoBean.class);
                            // Unlike the update call, this endpoint treats "20010" as success.
                            if ("20010".equals(okbaseresultBean.code)) {//请求数据成功
                                Intent intent = new Intent(EdHPPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                                intent.putExtra("SIGNINFO", (Serializable) okbaseresultBean.msg);
                                intent.putExtra("DialogFromTag", "1");
                                intent.putExtra("Companyname", okbaseresultBean.name);
                                // Request code 1011 is what onActivityResult matches to take the
                                // picked seals back.
                                startActivityForResult(intent, 1011);
                            } else if ("10059".equals(okbaseresultBean.errcode)) {//需要重新刷新Token
                                reflashToken();
                            } else {
                                showToast(okbaseresultBean.errmsg);
                            }

                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();

                    }
                });
    }

    /**
     * 首次拉取数据的方法
     */
    public void InitData() {
        // Loads the saved record by uniq_key and project_no and copies it into the form fields and
        // the state fields that Submit and AddProject later read; it runs only after the option
        // lists load successfully.
        Map<String, String> map = NewMap();
        map.put("sub_type", "4");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("测试", "通用修改提交数据Submit: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/contractv2/init_con_info_class2.html?", map,
                new HttpManager.ResultCallback<String>() {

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
                        Log.d("通用权益修改提交", response);
                        try {
                            EdPowersureBean powerSureBean = gson.fromJson(response, EdPowersureBean.class);
                            // Any missing field or bad number in the record throws inside this
                            // block, and the catch below reports it and leaves the form partly
                            // filled.
                            if ("20011".equals(powerSureBean.code)) {//请求数据成功
                                //此处所有都是事先拉取的数据
                                etPowerEnddate.setText(powerSureBean.result.project_expiry_date);
                                etPowerRate.setText(powerSureBean.result.project_payment_percent);
                                etPowerDays.setText(powerSureBean.result.project_transfer_date);
                                etPowerFirst.setText(powerSureBean.result.project_1st_year_rewards);
                                etPowerSecond.setText(powerSureBean.result.project_2nd_year_rewards);
                                etPowerThird.setText(powerSureBean.result.project_3th_year_rewards);
                                etPowerFirstdata.setText(powerSureBean.result.advance_payment_of_q1);
                                // The service charge values are kept in fields because Submit and
                                // AddProject read them later, not just the text box.
                                service_charge = powerSureBean.result.service_charge;
                                state_for_service_charge = powerSureBean.result.state_for_service_charge;
                                service_charge_lock = powerSureBean.result.service_charge_lock;
                                if ("1".equals(state_for_service_charge)) {
                                    rlServiceRate.setVisibility(View.VISIBLE);
                                    etServicerate.setText(service_charge);
                                    // A locked fee is shown but cannot take focus, so the user
                                    // cannot type in it.
                                    if ("1".equals(service_charge_lock)) {
                                        // 服务费已锁定，不可编辑
                                        etServicerate.setFocusable(false);
                                        etServicerate.setFocusableInTouchMode(false);
                                    } else {
                                        etServicerate.setFocusable(true);
                                        etServicerate.setFocusableInTouchMode(true);
                                    }
                                } else {
                                    rlServiceRate.setVisibility(View.GONE);

                                }
                                company_name = powerSureBean.result.company_name;
                                project_name = powerSureBean.result.project_name;
                                company1_name = powerSureBean.result.company1_name;
                                tvSelectzicompany.setText(company1_name);

                                // The stored years are raised by one before they are shown and
                                // sent back, e.g. a saved "2" becomes "3"; a value that is not an
                                // integer throws and lands in the catch.
                                project_contract_year = (Integer.parseInt(powerSureBean.result.project_contract_year) + 1) + "";
                                project_cus_year = (Integer.parseInt(powerSureBean.result.project_cus_year) + 1) + "";
                                isselectdata = powerSureBean.result.state_for_advance_payment_of_q1;
                                tvSelectcompany.setText(company_name);
                                tvPowerProjectname.setText(project_name);
                                etPowerPreyears.setText(project_contract_year);
                                etPowerParenteryear.setText(project_cus_year);
                                // The step indicator is shown and the add-customer button is
                                // hidden, so on this screen the customer list stays as passed in.
                                llStep.setVisibility(View.VISIBLE);
                                llAddtask.setVisibility(View.GONE);
                                //以下逻辑是子分公司选择等
                                contract_type = powerSureBean.result.contract_type;
                                // "0" shows the joining partner row as "无账户"; any other value,
                                // null included, counts as "有账户".
                                if ("0".equals(contract_type)) {
                                    rlRuhuo.setVisibility(View.VISIBLE);
                                    tvPowerType.setText("无账户");
                                } else {
                                    rlRuhuo.setVisibility(View.GONE);
                                    tvPowerType.setText("有账户");
                                }
                                if ("1".equals(isselectdata)) {
                                    rlFirstdata.setVisibility(View.VISIBLE);
                                } else {
                                    rlFirstdata.setVisibility(View.GONE);
                                }
                                tvSelectcompany.setText(company_name);
                                projectlistID = powerSureBean.result.project_id;
                                company_id = powerSureBean.result.company_id;
                                company1_id = powerSureBean.result.company1_id;
                                // The record's seal list is kept and drawn into hsvSigninfo, which
                                // is empty at this point because only this load has added to it.
                                mylistpartner = powerSureBean.result.partner_seal_info;
                                //显示印章信息
                                InitYZview(EdHPPowerSureActivity.this, mylistpartner, hsvSigninfo);
                                // Repeats the seal number join that InitYZview has just done,
                                // giving the same comma-joined string.
                                if (powerSureBean.result.partner_seal_info.size() > 0) {//合作合作伙伴印章初始化
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (int i = 0; i < powerSureBean.result.partner_seal_info.size(); i++) {
                                        stringBuilder.append(powerSureBean.result.partner_seal_info.get(i).seal_number + ",");

                                    }
                                    hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
                                } else {
                                    hh_ParenterSignType = "";
                                }
                                //获取合伙人数据
                                tvRuhuocompanyTEXT = powerSureBean.result.partner_name;
                                tvRuhuocompany.setText(tvRuhuocompanyTEXT);
                                // The joining partner's id and name are stored so that Submit can
                                // resend them even if the user never opens that picker.
                                ruhuolistid = powerSureBean.result.partner_id;
                            } else if ("10059".equals(powerSureBean.errcode)) {//需要重新刷新Token
                                reflashToken();
                            } else {
                                showToast(powerSureBean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                            Log.d("测试", "onResponse2: " + e.toString());
                        }
                        disProgressdialog();

                    }
                });
    }

    // 权益确认书初始化
    public void InitData(String con_type, String contract_type) {
        // Loads the option lists for the partner, subsidiary, joining-partner and project pickers;
        // initListener always passes contract_type "0".
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);//0-无账户 1-有账户
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", map,
                new HttpManager.ResultCallback<String>() {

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
                        Log.d("权益确认书初始化", response);
                        // The progress dialog is closed before parsing here, and InitData() below
                        // opens its own.
                        disProgressdialog();
                        try {
                            PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                            if ("20010".equals(powerSureBean.code)) {//请求数据成功
                                // The record is requested before the lists are filled, but its
                                // response arrives asynchronously, so the lists below are filled
                                // by the time it is handled.
                                InitData();
                                con_title = powerSureBean.msg.contract_list.con_title;//权益书类型
                                // The lists are added to, not replaced, so each successful call
                                // appends another copy of the options.
                                mypanterlist.addAll(powerSureBean.msg.people_list.result);
                                zilist.addAll(powerSureBean.msg.company_list.result);
                                ruhuolist.addAll(powerSureBean.msg.cooperation_people_list.result);
                                projectlist.addAll(powerSureBean.msg.project_list);
                            } else if ("10059".equals(powerSureBean.errcode)) {//需要重新刷新Token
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

    //判断数据是否完全
    public void Submit() {
        // Checks the fields in screen order and stops at the first missing one, showing a toast
        // and shaking that view; when everything is present it asks for confirmation before
        // posting.
        TextView mView = null;
        // contract_type is null only if the record gave none and the type dialog was never used.
        if (contract_type == null) {
            showToast("请选择权益书类型");
            mView = tvPowerType;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            mView = tvSelectzicompany;
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            mView = tvSelectcompany;
        } else if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            showToast("请选择入伙合伙企业");
            mView = tvRuhuocompany;
        } else if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
            showToast("请选择项目名称");
            mView = tvPowerProjectname;
        } else if (TextUtils.isEmpty(etPowerRate.getText().toString())) {
            showToast("请输入补偿款缴纳比例");
            mView = etPowerRate;
        } else if (TextUtils.isEmpty(etPowerDays.getText().toString())) {
            showToast("请输入转让协议书面申请时间");
            mView = etPowerDays;
        } else if (TextUtils.isEmpty(etPowerFirst.getText().toString())) {
            showToast("请输入第一年预计回报");
            mView = etPowerFirst;
        } else if (TextUtils.isEmpty(etPowerSecond.getText().toString())) {
            showToast("请输入第二年预计回报");
            mView = etPowerSecond;
        } else if (TextUtils.isEmpty(etPowerThird.getText().toString())) {
            showToast("请输入第三年预计回报");
            mView = etPowerThird;
        } else if ("1".equals(isselectdata) && TextUtils.isEmpty(etPowerFirstdata.getText().toString())) {
            showToast("请选择第一季度收益预先支付日");
            mView = etPowerFirstdata;
        } else if (!"1".equals(state_for_service_charge) || !TextUtils.isEmpty(etServicerate.getText().toString())) {

            // 判断客户信息与合同印章是否为空
            if (iscsuinfo()) {
                // At least one customer row has an empty money, phone, address, id card or name
                // field.
                showToast("请完善客户信息");
            } else {
                // At least one seal must be loaded or picked, since its numbers go out as
                // partner_seal_type.
                if (!TextUtils.isEmpty(hh_ParenterSignType)) {
                    // The post happens only when the user confirms the dialog; cancelling leaves
                    // the form as it is.
                    ShowSubmitDialog(EdHPPowerSureActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {//执行网络提交
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // The years are sent from the fields rather than the labels, and the
                            // customer rows are sent as the adapter's list serialized to JSON.
                            AddProject(con_type, sub_type, etPowerEnddate.getText().toString().trim(),
                                    project_contract_year, project_cus_year,
                                    etPowerRate.getText().toString().trim(),
                                    etPowerDays.getText().toString().trim(),
                                    etPowerFirst.getText().toString().trim(),
                                    etPowerSecond.getText().toString().trim(),
                                    etPowerThird.getText().toString().trim(),
                                    contract_type, ruhuolistid, tvRuhuocompanyTEXT,
                                    BaseActivity.gson.toJson(powerSureAdaper.getMlist()),
                                    hh_ParenterSignType, etPowerFirstdata.getText().toString().trim());
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    }).show();
                } else {
                    showToast("请选择合伙企业印章");
                }
            }

            // Returns so that shakeview is not called, since mView is still null on this path.
            return;
        } else {
            // Reached only when the service charge is required ("1") and its field is empty.
            showToast("请输入咨询服务费");
            mView = etServicerate;
        }
        // 指的是 那一项没有填写
        shakeview(mView);

    }

    /**
     * Click handler for the exit button, the picker fields, the dialogs, the add-customer button
     * and the submit button.
     */
    @OnClick({R.id.imgExit, R.id.tv_selectcompany, R.id.tv_selectzicompany,
            R.id.tv_power_type, R.id.et_power_firstdata, R.id.tv_power_projectname, R.id.btn_next,
            R.id.et_power_preyears, R.id.et_power_parenteryear, R.id.ll_power_addperson, R.id.tv_ruhuocompany
    })
    public void onviewclick(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_power_projectname://项目名称
                // Clicking the project name does nothing, so the project stays as loaded.
                break;
            case R.id.tv_ruhuocompany://入伙合伙企业
                // The name list is rebuilt from ruhuolist on each open so that handleEvent's index
                // lookup matches this list.
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                // Unregistering first keeps register from being called twice on the same
                // subscriber, which EventBus rejects; the subscription then waits for the search
                // screen's reply.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The "MX" tag is returned as a prefix on the chosen name, so handleEvent knows it
                // came from this picker.
                intent.putExtra("MYTAGP", "MX");
                startActivity(intent);
                break;

            case R.id.tv_selectcompany://联营合伙人企业
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // "LX" marks replies from the joint partner company picker in handleEvent.
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            //类型
            case R.id.tv_power_type:
                // The chosen text decides contract_type: "无账户" gives "0" and shows the joining
                // partner row; any other item gives "1" and hides it.
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false
                ).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvPowerType.setText(text.toString());
                        if ("无账户".equals(text.toString())) {
                            rlRuhuo.setVisibility(View.VISIBLE);
                            contract_type = "0";
                        } else {
                            contract_type = "1";
                            rlRuhuo.setVisibility(View.GONE);
                        }

                    }
                }).show();
                break;
            //第一季度收益预先支付日
            case R.id.et_power_firstdata:
                // The picker opens on today's date; the result is written unpadded as
                // year-month-day, e.g. month index 2, day 5 becomes "-3-5" after the year.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from zero, hence the plus one.
                        etPowerFirstdata.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, year, month, day).show();
                break;

            case R.id.et_power_parenteryear:// 客户拥有年限
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false
                ).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        etPowerParenteryear.setText(text.toString());
                        // The stored value is the one-based item position, e.g. the first item
                        // gives "1", independent of the item's text.
                        project_cus_year = (position + 1) + "";
                    }
                }).show();
                break;
            case R.id.et_power_preyears:// 限制年限点击事件
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false
                ).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        etPowerPreyears.setText(text.toString());
                        // Same rule as the customer-years dialog: the first item gives "1".
                        project_contract_year = (position + 1) + "";
                    }
                }).show();
                break;
            //客户信息添加
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: " + BaseActivity.gson.toJson(powerSureAdaper.getMlist()));
                // A new customer row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                powerSureAdaper.additem();
                break;
            //最终提交
            case R.id.btn_next:
                Submit();
                break;
        }
    }

    /**
     * Receives the name picked in SearchParenter1Activity with a two-character tag; the name is
     * mapped back to its bean through its index in mystringlist, and if names repeat the first
     * match wins.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        // A new joint partner company drops the shown seals, because seals belong to a company,
        // and then fetches that company's seals.
        if (event.startsWith("LX")) {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            // The first two characters are the tag, so "LX" followed by a name yields that name.
            company_name = event.substring(2);
            tvSelectcompany.setText(company_name);
            // mystringlist was filled from mypanterlist when this picker opened, so the same index
            // finds the bean.
            company_id = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_code;
            // The seal picker opened by this call refills hsvSigninfo and hh_ParenterSignType.
            AddSignInfo(cd_partner_code);
        } else if (event.startsWith("MX")) {
            tvRuhuocompanyTEXT = event.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            // Here mystringlist was filled from ruhuolist, so the index selects the joining
            // partner.
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Each pick ends the subscription; onviewclick registers again before the next pick.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Creates every list before use, since the click handlers, callbacks and handleEvent add
        // to them or read them without null checks.
        setContentView(R.layout.activity_hppowersure);
        longtimelist = new ArrayList<String>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // The type extra picks the title: "1" and "2" each have a title, and any other value keeps
        // the layout's default.
        con_type = getIntent().getStringExtra("kefuType");
        if ("1".equals(con_type)) {
            contentTvTitle.setText("修改普通权益确认书信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("修改有限权益确认书信息");
        }
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        // The customer extra must be present, since its contract number is set right away; the
        // number comes from a separate extra.
        CustomerInfoBean mycustomer = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        mycustomer.contract_no = getIntent().getStringExtra("contract_no_4");
        mylist.add(mycustomer);
        // The adapter works on mylist, and the adapter's list is what iscsuinfo checks and
        // AddProject serializes.
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        // The list's height is fixed from its rows, so it sits in the scrolling layout without
        // scrolling by itself.
        setListViewHeightBasedOnChildren(lvItemTask);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        // Starts the two-step load: options first, then the saved record.
        InitData(con_type, "0");
        AddStepView(this, llStep, 3, con_type, false);
    }

    //点击事件判断是否符合条件
    public boolean iscsuinfo() {
        // Returns true when any customer row has an empty money, contract money, phone, address,
        // id card or name; an empty list returns false.
        boolean isempty = false;
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_money) || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).con_money)
                    || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_phone) || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_address)
                    || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_id_card) || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_name)) {
                isempty = true;
                break;
            }
        }
        return isempty;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the seal picker's reply (request 1011) with result code 102 is handled; any other
        // result leaves the current seals as they are.
        if (102 == resultCode && 1011 == requestCode) {//合伙人印章选择的activity回调
            // The old thumbnails are removed before the picked seals are drawn, so the container
            // shows only the new choice.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The list is replaced by the returned one, which the zoom click handlers then read by
            // index.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View pv_paidan = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) pv_paidan.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) pv_paidan.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                final int finalI = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoomImageDialog zoomimagedialog = new ZoomImageDialog(EdHPPowerSureActivity.this);
                        zoomimagedialog.setImgurl("https://www.signature.example/" + mylist2.get(finalI).url);
                        zoomimagedialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomimagedialog.dismiss();
                            }
                        });
                        zoomimagedialog.show();
                    }
                });
                //使用Glide加载图片
                Glide.with(this).load(("https://www.signature.example/" + mylist2.get(i).url)).into(item_iv);
                hsvSigninfo.addView(pv_paidan);
            }
            // Joins the picked seal numbers as in InitYZview, e.g. "A," and "B," become "A,B",
            // replacing the earlier value.
            hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; the views must already be in the layout that initView
        // sets.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters here as well, because a picker that returns no choice leaves the
        // subscription registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
