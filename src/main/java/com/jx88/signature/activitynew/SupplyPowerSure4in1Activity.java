/*
 * Collects the remaining terms of a rights-confirmation contract for the customers passed in
 * through the intent, then posts everything to the server and moves on to GivePower4in1Activity.
 * initListener drives setup: it reads the intent extras, attaches the customer rows to the
 * adapter, and starts two asynchronous loads, InitData for the partnership choices and
 * InitSupplyData for prefilled company, year and partner-seal data. Picker dialogs and an EventBus
 * round trip through SearchParenter1Activity fill the remaining fields, storing the chosen values
 * in fields that Submit reads later. Submit validates the form in a fixed order, asks for
 * confirmation and hands the collected values to AddProject, whose reply decides whether the
 * activity navigates forward or stays open with an error toast.
 */
package com.jx88.signature.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.adapternew.SupplyPowerSure4in1Adaper;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.PowerSubmit4in1Bean;
import com.jx88.signature.bean.PowerSureBean;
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

public class SupplyPowerSure4in1Activity extends BaseActivity {
    /**
     * Scratch list of partnership names shown in the search screen; its order must match
     * ruhuolist, because handleEvent maps a picked name back to an id by its index.
     */
    private List<String> mystringlist;
    /**
     * Reused buffer for whichever string-array picker is open; each picker clears and refills it
     * before showing its dialog.
     */
    private List<String> longtimelist;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Partnership entries from InitData; they supply both the names shown in the search screen and
     * the id later sent as partner_id.
     */
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    @BindView(R.id.et_power_enddate)
    EditText etPowerEnddate;
    @BindView(R.id.et_power_preyears)
    TextView etPowerPreyears;
    @BindView(R.id.et_power_parenteryear)
    TextView etPowerParenteryear;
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
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llAddtask;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    /**
     * Customer rows taken from the "customer_info" extra and handed to the adapter; Submit and
     * iscsuinfo later read rows back only through the adapter's getMlist.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Contract kind from the "mycon_type" extra; "1" and "2" select the title, and the value is
     * passed unchanged to all three requests.
     */
    private String con_type;
    private String project_cus_year;
    private String project_contract_year;
    /**
     * Stays null until a type is picked, which Submit uses to detect a missing choice; afterwards
     * it is "0" for the no-account option and "1" for any other item.
     */
    private String contract_type;
    private SupplyPowerSure4in1Adaper powerSureAdaper;
    /**
     * Partnership id and name picked via handleEvent; both stay empty strings when no partnership
     * was picked, so AddProject then sends empty partner fields.
     */
    private String ruhuolistid = "";
    private String tvRuhuocompanyTEXT = "";
    /**
     * Fixed value sent as sub_type by both InitSupplyData and AddProject.
     */
    private String sub_type = "4";
    private List<SupplyPowerBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    private String company_id;
    private String company_name;
    private String project_name;
    private String company1_name;
    private String projectlistID;
    private String company1_id;
    /**
     * Comma-joined seal numbers built by InitYZview; empty until supply data arrives, and Submit
     * refuses to continue while it is empty.
     */
    private String hh_ParenterSignType = "";
    private String uniq_key;
    private String contractNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up every @BindView id in the content view, so the layout set in initView
        // has to be in place by the time this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The activity registers only while the partnership search is open, and handleEvent
        // unregisters after one event, so it may or may not be registered here; the check covers a
        // search that was left without a reply.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Apart from mylist, which initListener replaces with the intent's list, these lists are
        // only cleared or appended to afterwards, never reassigned.
        setContentView(R.layout.activity_powersure);
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
    }

    @Override
    public void initListener() {
        tvPowerProjectname.setText(PreferenceUtil.getString("project_name", ""));
        mylist = (List<CustomerInfoBean>) this.getIntent().getSerializableExtra("customer_info");
        con_type = this.getIntent().getStringExtra("mycon_type");
        uniq_key = this.getIntent().getStringExtra("uniq_key");
        contractNo = this.getIntent().getStringExtra("contract_no");
        // The adapter receives the ListView as well as the rows.
        powerSureAdaper = new SupplyPowerSure4in1Adaper(SupplyPowerSure4in1Activity.this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        // Only "1" and "2" set a title; any other value leaves the layout's own title text.
        if ("1".equals(con_type)) {
            contentTvTitle.setText("普通权益确认书完善信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        // The contract_type parameter is always "0" here, whatever type the user later picks, and
        // this is the only call, so the partnership list does not change when the type changes.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        // The add-person row is hidden, and its click case is empty.
        llAddtask.setVisibility(View.GONE);
        btnNext.setText("下一步");
        // InitSupplyData runs alongside InitData; each request shows and dismisses the progress
        // dialog on its own.
        InitSupplyData();
        AddStepView(SupplyPowerSure4in1Activity.this, llStep, 3, con_type, true);
    }

    @OnClick({R.id.btn_next, R.id.ll_power_addperson, R.id.tv_power_projectname, R.id.tv_power_type, R.id.tv_ruhuocompany, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.et_power_parenteryear, R.id.et_power_preyears, R.id.imgExit})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.tv_power_type:
                // Choosing the no-account item sets contract_type "0" and reveals the partnership
                // row, which Submit then requires; any other item sets "1" and hides that row.
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(SupplyPowerSure4in1Activity.this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                tvPowerType.setText(text.toString());
                                // The comparison is against the literal item text, so it must
                                // match the entry in R.array.powertype exactly.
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
            case R.id.tv_ruhuocompany:
                // Names are rebuilt from ruhuolist on every tap, so positions in mystringlist line
                // up with ruhuolist; if InitData has not answered yet, the list is empty.
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                // EventBus rejects registering the same subscriber twice, so unregistering first
                // lets the user reopen the search repeatedly; handleEvent then receives the chosen
                // name.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent1 = new Intent(SupplyPowerSure4in1Activity.this, SearchParenter1Activity.class);
                intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // handleEvent accepts only event strings that begin with this same "MX" prefix.
                intent1.putExtra("MYTAGP", "MX");
                startActivity(intent1);
                break;
            case R.id.ll_power_addperson:
                break;
            // Both year pickers share the longtimearray list and only copy the chosen text;
            // InitSupplyData may already have filled these views with server values.
            case R.id.et_power_preyears:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(SupplyPowerSure4in1Activity.this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                etPowerPreyears.setText(text.toString());
                            }
                        }).show();
                break;
            case R.id.et_power_parenteryear:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(SupplyPowerSure4in1Activity.this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                etPowerParenteryear.setText(text.toString());
                            }
                        }).show();
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.imgExit:
                this.finish();
                break;
        }
    }

    public void Submit() {
        // Checks run top to bottom and stop at the first failure, showing a toast and shaking the
        // offending view, so users are prompted field by field in this order.
        if (contract_type == null) {
            showToast("请选择权益书类型");
            shakeview(tvPowerType);
            return;
        }
        if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
            return;
        }
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
            return;
        }
        // The partnership is required only when contract_type is "0", matching when the type
        // picker makes rlRuhuo visible.
        if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            showToast("请选择入伙合伙企业");
            shakeview(tvRuhuocompany);
            return;
        }
        if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvPowerProjectname);
            return;
        }
        if (TextUtils.isEmpty(etPowerEnddate.getText().toString())) {
            showToast("请填入截止期限");
            shakeview(etPowerEnddate);
            return;
        }
        if (TextUtils.isEmpty(etPowerPreyears.getText().toString())) {
            showToast("请输入投资预计年限");
            shakeview(etPowerPreyears);
            return;
        }
        if (TextUtils.isEmpty(etPowerParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            shakeview(etPowerParenteryear);
            return;
        }
        if (TextUtils.isEmpty(etPowerRate.getText().toString())) {
            showToast("请输入补偿款缴纳比例");
            shakeview(etPowerRate);
            return;
        }
        if (TextUtils.isEmpty(etPowerDays.getText().toString())) {
            showToast("请输入转让协议书面申请时间");
            shakeview(etPowerDays);
            return;
        }

        if (TextUtils.isEmpty(etPowerFirst.getText().toString())) {
            showToast("请输入第一年预计回报");
            shakeview(etPowerFirst);
            return;
        }
        if (TextUtils.isEmpty(etPowerSecond.getText().toString())) {
            showToast("请输入第二年预计回报");
            shakeview(etPowerSecond);
            return;
        }
        if (TextUtils.isEmpty(etPowerThird.getText().toString())) {
            showToast("请输入第三年预计回报");
            shakeview(etPowerThird);
            return;
        }
        //判断客户信息
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }
        // An empty value means InitSupplyData has not yet produced seal numbers or returned no
        // seals; see InitYZview.
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }
        // Nothing is sent until the user confirms; the negative button only closes the dialog,
        // leaving the form as it was for further edits.
        MaterialDialogUtils.showBasicDialogNoTitle(SupplyPowerSure4in1Activity.this, getResources().getString(R.string.info_iscollect)).cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The contract number from the intent is written onto the first customer
                        // row before serialization, so it reaches the server inside the
                        // customer_info JSON rather than as a separate parameter.
                        powerSureAdaper.getMlist().get(0).contract_no = contractNo;
                        // Argument order matters: the estimated-years view goes into
                        // project_contract_year and the partner-years view into project_cus_year,
                        // the same pairing InitSupplyData uses when it prefills them.
                        AddProject(con_type, sub_type, etPowerEnddate.getText().toString(), etPowerPreyears.getText().toString(),
                                etPowerParenteryear.getText().toString(), etPowerRate.getText().toString(),
                                etPowerDays.getText().toString(), etPowerFirst.getText().toString(),
                                etPowerSecond.getText().toString(), etPowerThird.getText().toString(),
                                contract_type, ruhuolistid, tvRuhuocompanyTEXT, gson.toJson(powerSureAdaper.getMlist()), hh_ParenterSignType);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                }).show();
    }

    private void AddProject(String con_type, String sub_type, String project_expiry_date, String project_contract_year, String project_cus_year
            , String project_payment_percent, String project_transfer_date, String project_1st_year_rewards, String project_2nd_year_rewards, String project_3th_year_rewards
            , String contract_type, String partner_id, String partner_name, String customerjson, String partner_seal_type) {

        Map<String, String> param = new HashMap<>();
        // Project id, name and number come from preferences; company ids and names come from the
        // fields set in InitSupplyData and are still null if that request has not succeeded.
        param.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        param.put("con_type", con_type);
        param.put("sub_type", sub_type);
        param.put("project_id", PreferenceUtil.getString("project_id", ""));
        param.put("project_name", PreferenceUtil.getString("project_name", ""));
        param.put("project_expiry_date", project_expiry_date);
        param.put("project_contract_year", project_contract_year);
        param.put("project_cus_year", project_cus_year);
        param.put("project_payment_percent", project_payment_percent);
        param.put("project_transfer_date", project_transfer_date);
        param.put("project_1st_year_rewards", project_1st_year_rewards);
        param.put("project_2nd_year_rewards", project_2nd_year_rewards);
        param.put("project_3th_year_rewards", project_3th_year_rewards);
        param.put("company_id", company_id);
        param.put("company_name", company_name);
        param.put("contract_type", contract_type);
        param.put("company1_id", company1_id);
        param.put("company1_name", company1_name);
        param.put("partner_id", partner_id);
        param.put("partner_name", partner_name);
        param.put("customer_info", customerjson);
        param.put("partner_seal_type", partner_seal_type);
        param.put("project_no", PreferenceUtil.getString("project_no", ""));
        Log.d("测试", "AddProject: " + param.toString());
        HttpManager.postAsync("https://crm.example/crminterface/zput/submit_con_data_4in1.html?", param, new HttpManager.ResultCallback<String>() {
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
                Log.d("权益确认书提交", response);
                try {
                    PowerSubmit4in1Bean powerSureBean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                    // Only this exact code string leads forward: the reply's con_type,
                    // saleman_name and customer_info are passed to the next screen and this
                    // activity finishes. Any other code shows errmsg and keeps the form open for
                    // another try.
                    if ("20011".equals(powerSureBean.code)) {
                        showToast(powerSureBean.msg);
                        startActivity(new Intent(SupplyPowerSure4in1Activity.this, GivePower4in1Activity.class)
                                .putExtra("kefuType", powerSureBean.result.con_type)
                                .putExtra("saleman_name", powerSureBean.result.saleman_name)
                                .putExtra("customer_info", ((Serializable) powerSureBean.result.customer_info)));
                        finish();
                    } else {
                        showToast(powerSureBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // This runs after both the normal path and a caught parse exception, so the
                // progress dialog shown in onBefore is dismissed once any response arrives.
                disProgressdialog();
            }
        });
    }


    public void InitData(String con_type, String contractnumber) {

        Map<String, String> param = new HashMap<>();
        param.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        param.put("con_type", con_type);
        // contractnumber is sent under the contract_type key.
        param.put("contract_type", contractnumber);
        HttpManager.postAsync("https://crm.example/crminterface/Interf/confirmation_initializtion.html?", param, new HttpManager.ResultCallback<String>() {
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
                Log.d("权益确认书初始化", response);
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    // On the expected code the four lists are appended to, not replaced, so each
                    // further call to InitData would add duplicate entries.
                    if ("20010".equals(powerSureBean.code)) {
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        ruhuolist.addAll(powerSureBean.msg.cooperation_people_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);
                    } else {
                        showToast(powerSureBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    public boolean iscsuinfo() {
        // A row counts as incomplete if any of money, contract money, phone, address, id card or
        // name is empty. For two rows where only the second has an empty cus_phone, the loop
        // returns true at index 1. An empty row list returns false.
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money)
                    || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).con_money)
                    || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_phone)
                    || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address)
                    || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String event) {
        // Event strings are "MX" followed by the picked name; substring(2) strips the prefix, and
        // indexOf finds that name's position in mystringlist, which equals its position in
        // ruhuolist because both were filled in the same loop.
        if (event.startsWith("MX")) {
            tvRuhuocompanyTEXT = event.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Unregistering after every event, including unexpected ones, means each opening of the
        // search delivers at most one result here.
        EventBus.getDefault().unregister(this);
    }


    public void InitSupplyData() {
        Map<String, String> param = new HashMap<>();
        param.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        param.put("con_type", con_type);
        // uniq_key comes from the intent and is sent with the fixed sub_type, the salesman number
        // and the stored project number.
        param.put("uniq_key", uniq_key);
        param.put("sub_type", sub_type);
        param.put("project_no", PreferenceUtil.getString("project_no",""));
        Log.d("测试", "InitSupplyData: " + param.toString());
        HttpManager.postAsync("https://crm.example/crminterface/zput/data_repair_initalize.html?", param, new HttpManager.ResultCallback<String>() {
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
                Log.d("补录权益确认书初始化", response);
                try {
                    SupplyPowerBean supplyPowerBean = gson.fromJson(response, SupplyPowerBean.class);
                    // The expected code here is the same string AddProject checks, not the one
                    // InitData checks.
                    if ("20011".equals(supplyPowerBean.code)) {
                        company_name = supplyPowerBean.result.company_name;
                        project_name = supplyPowerBean.result.project_name;
                        company1_name = supplyPowerBean.result.company1_name;
                        projectlistID = supplyPowerBean.result.project_id;
                        company_id = supplyPowerBean.result.company_id;
                        company1_id = supplyPowerBean.result.company1_id;
                        project_contract_year = supplyPowerBean.result.project_contract_year;
                        project_cus_year = supplyPowerBean.result.project_cus_year;
                        // The prefilled names and years land in views that Submit validates, so
                        // when the server returns non-empty values those checks pass without user
                        // input.
                        tvSelectcompany.setText(company_name);
                        tvSelectzicompany.setText(company1_name);
                        etPowerPreyears.setText(project_contract_year);
                        etPowerParenteryear.setText(project_cus_year);
                        // Seal entries are appended, and InitYZview adds one view for every entry
                        // in the accumulated list.
                        mylistpartner.addAll(supplyPowerBean.result.partner_seal_info);
                        //合伙人印章
                        InitYZview(SupplyPowerSure4in1Activity.this, mylistpartner, hsvSigninfo);
                    } else {
                        showToast(supplyPowerBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    private void InitYZview(final Context c, final List<SupplyPowerBean.ResultBean.PartnerSealInfoBean> partner_seal_info, LinearLayout mhsv) {
        StringBuilder mstring = new StringBuilder();
        // Each seal gets an inflated image-and-title item appended to mhsv; index is copied to a
        // final local so each click listener opens the image of its own entry.
        for (int i = 0; i < partner_seal_info.size(); i++) {
            final int index = i;
            // Every seal number is followed by a comma, e.g. two seals numbered 3 and 5 give
            // "3,5," here.
            mstring.append(partner_seal_info.get(i).seal_number + ",");
            View view = View.inflate(c, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) view.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) view.findViewById(R.id.item_tv);
            item_tv.setText(partner_seal_info.get(i).title);
            // Images load from the server host plus each seal's relative url; tapping one opens
            // the same url in a zoom dialog whose confirm button closes it.
            Glide.with(SupplyPowerSure4in1Activity.this)
                    .load("https://crm.example/" + partner_seal_info.get(i).url)
                    .into(item_iv);
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(c);
                    zoomImageDialog.setImgurl("https://crm.example/" + partner_seal_info.get(index).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            mhsv.addView(view);
        }
        // drop the trailing comma; an empty seal list leaves the value empty
        if (mstring.length() > 0) {
            // Continuing the example, "3,5," becomes "3,5", the value Submit sends as
            // partner_seal_type.
            hh_ParenterSignType = mstring.substring(0, mstring.length() - 1);
        }
    }
}
