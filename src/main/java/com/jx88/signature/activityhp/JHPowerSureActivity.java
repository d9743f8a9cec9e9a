/*
 * Lets a user complete an equity confirmation form, prefilled from launch extras and from a server
 * initialization call, then submit it. The partner enterprise and the joining partner are picked
 * in SearchParenter1Activity, which returns the chosen name over EventBus as a string prefixed
 * "LX" or "MX". handleEvent maps that name back to its server record by list position. Choosing a
 * partner enterprise fetches its seals and opens a seal chooser, whose result replaces the seal
 * views and the comma-joined seal numbers in hh_ParenterSignType. Submit checks fields in a fixed
 * order, asks for confirmation, posts everything, and opens HPGivePowerActivity on success.
 */
package com.jx88.signature.activityhp;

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
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSubmit4in1Bean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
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

public class JHPowerSureActivity extends BaseActivity {


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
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
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.et_power_firstdata)
    TextView etPowerFirstdata;
    @BindView(R.id.rl_firstdata)
    RelativeLayout rlFirstdata;
    @BindView(R.id.rl_service_rate)
    RelativeLayout rlServiceRate;
    @BindView(R.id.et_servicerate)
    EditText etServicerate;
    /**
     * Read from the project_id extra; AddProject sends project_id from preferences instead.
     */
    private String projectlistID;
    /**
     * Scratch list shared by the three pick dialogs; each one clears it and refills it from its
     * own string array before showing.
     */
    private List<String> longtimelist;
    /**
     * Starts as the partner_name extra and is replaced by the name from an "LX" event; sent as
     * company_name.
     */
    private String company_name;
    /**
     * Code of the partner enterprise picked through an "LX" event, sent to the seal lookup as
     * partner_bus_no.
     */
    private String cd_partner_code;
    /**
     * "1" or "2" picks the screen title; also sent to both the initialization and the submit
     * request.
     */
    private String con_type;
    /**
     * Sent as sub_type on every submit; nothing in this class changes it.
     */
    private String sub_type = "4";
    /**
     * Starts as the company_id extra and is overwritten with cd_partner_id when a partner
     * enterprise is picked.
     */
    private String company_id;
    /**
     * Stays null until a type is chosen in the tv_power_type dialog, which Submit checks first;
     * "0" for the "无账户" entry, "1" for any other.
     */
    private String contract_type;
    private String company1_name;
    private String company1_id;
    private String project_contract_year;
    private String project_cus_year;
    /**
     * Seals passed in at launch; InitYZview draws them and builds the initial seal number string
     * from them.
     */
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    /**
     * Filled from the initialization response.
     */
    private String con_title = "";
    //入伙合伙企业
    private String tvRuhuocompanyTEXT = "";
    /**
     * cd_partner_id of the joining partner picked through an "MX" event; empty until then, sent as
     * partner_id.
     */
    private String ruhuolistid = "";
    /**
     * Set by InitYZview, cleared when a new partner enterprise is picked, and rebuilt from the
     * seal chooser result; Submit refuses to continue while it is empty.
     */
    private String hh_ParenterSignType = "";//合伙企业印章编号，逗号分隔
    //初始化数据列表
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /**
     * Filled by InitData; an "LX" event looks up its entry here by the name's position in
     * mystringlist.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    //统一的string值
    private List<String> mystringlist;
    private String project_name;
    /**
     * Customer rows from the customer_info extra; the adapter edits them and Submit serializes
     * them from the adapter.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Seals returned by the seal chooser; the zoom listeners read image paths from this list by
     * index.
     */
    private List<MsgBean> mylist2;
    private PowerSure4in1Adaper powerSureAdaper;

    //1 显示第一季度收益预先支付日，其他隐藏
    private String isselectdata = "";
    //控制服务费
    private String state_for_service_charge;
    /**
     * "1" makes the service fee field non-focusable so it cannot be edited; any other value,
     * including a missing extra, leaves it editable.
     */
    private String service_charge_lock;
    /**
     * Initial service fee shown in the field; the submitted value is read back from the field.
     */
    private String service_charge;

    @Override
    public void initView() {
        // All working lists are created here, so the network callbacks and click handlers can
        // clear or append to them without null checks.
        setContentView(R.layout.activity_jhpowersure);
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up views in the current content view, so binding works only if the
        // layout from initView is already set when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Registration only happens when a picker is opened and is dropped after each event, so
        // the check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        // Reads every launch extra first, because the view setup and the submit request below
        // depend on these values.
        state_for_service_charge = getIntent().getStringExtra("state_for_service_charge");
        service_charge_lock = getIntent().getStringExtra("service_charge_lock");
        service_charge = getIntent().getStringExtra("service_charge");
        company_name = getIntent().getStringExtra("partner_name");
        project_name = getIntent().getStringExtra("project_name");
        company1_name = getIntent().getStringExtra("company1_name");
        projectlistID = getIntent().getStringExtra("project_id");
        company_id = getIntent().getStringExtra("company_id");
        company1_id = getIntent().getStringExtra("company1_id");
        project_contract_year = getIntent().getStringExtra("project_contract_year");
        project_cus_year = getIntent().getStringExtra("project_cus_year");
        isselectdata = getIntent().getStringExtra("isselectdata");
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylistpartner = (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        tvSelectcompany.setText(company_name);
        // The project name shown comes from preferences, not from the project_name extra read
        // above.
        tvPowerProjectname.setText(PreferenceUtil.getString("project_name", ""));
        tvSelectzicompany.setText(company1_name);
        etPowerPreyears.setText(project_contract_year);
        etPowerParenteryear.setText(project_cus_year);
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");
        // Any other con_type value leaves the title as defined in the layout.
        if ("1".equals(con_type)) {
            contentTvTitle.setText("普通权益确认书完善信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        // The initialization always asks for contract_type "0", whatever type the user later
        // picks.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        // The add-person row is hidden, so its click branch runs only if something makes the row
        // visible again.
        llPowerAddperson.setVisibility(View.GONE);
        btnNext.setText("下一步");
        AddStepView(this, llStep, 3, con_type, false);
        // Draws the seals passed in and presets hh_ParenterSignType, so Submit can pass the seal
        // check without a new seal pick.
        InitYZview(this, mylistpartner, hsvSigninfo);
        if ("1".equals(isselectdata)) {
            rlFirstdata.setVisibility(View.VISIBLE);
        } else {
            rlFirstdata.setVisibility(View.GONE);
        }
        //设置服务费设置
        if ("1".equals(state_for_service_charge)) {
            rlServiceRate.setVisibility(View.VISIBLE);
            etServicerate.setText(service_charge);
            if ("1".equals(service_charge_lock)) {
                etServicerate.setFocusable(false);
                etServicerate.setFocusableInTouchMode(false);
            } else {
                etServicerate.setFocusable(true);
                etServicerate.setFocusableInTouchMode(true);
            }
        } else {
            rlServiceRate.setVisibility(View.GONE);
        }

    }


    /**
     * @desc 权益书初始化数据
     */
    public void InitData(String con_type, String cotract_type) {
        // Sends con_type and contract_type; the success branch appends the partner, company,
        // joining-partner and project lists used by the pickers.
        Map<String, String> parens = NewMap();
        parens.put("con_type", con_type);
        parens.put("contract_type", cotract_type);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", parens, new HttpManager.ResultCallback<String>() {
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
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    // The response counts as successful only when code is "20010"; errcode is
                    // examined only when that check fails.
                    if ("20010".equals(powerSureBean.code)) {
                        con_title = powerSureBean.msg.contract_list.con_title;
                        // Entries are appended without clearing, so calling InitData a second time
                        // would add the same entries again.
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        ruhuolist.addAll(powerSureBean.msg.cooperation_people_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);
                    } else if ("10059".equals(powerSureBean.errcode)) {
                        reflashToken();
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


    @OnClick({R.id.tv_power_type, R.id.tv_selectcompany, R.id.tv_ruhuocompany, R.id.et_power_preyears, R.id.et_power_parenteryear, R.id.imgExit, R.id.ll_power_addperson, R.id.tv_selectzicompany, R.id.btn_next, R.id.et_power_firstdata, R.id.tv_power_projectname})
    public void onviewclick(View view) {
        switch (view.getId()) {

            case R.id.et_power_firstdata:
                // The picker opens on the current date.
                final Calendar ca = Calendar.getInstance();
                int mYear = ca.get(Calendar.YEAR);
                int mMonth = ca.get(Calendar.MONTH);
                int mDay = ca.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(JHPowerSureActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1; month and day are not
                        // zero-padded, so single-digit values stay one character wide.
                        etPowerFirstdata.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                dialog.show();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_power_type:
                // Cleared first so entries from an earlier dialog are not shown again.
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(JHPowerSureActivity.this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        tvPowerType.setText(text.toString());
                        // Only the exact "无账户" entry sets contract_type to "0" and shows the
                        // joining-partner row; any other entry sets "1" and hides the row but
                        // keeps a joining partner picked earlier.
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


            case R.id.et_power_parenteryear:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(JHPowerSureActivity.this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        etPowerParenteryear.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.et_power_preyears:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(JHPowerSureActivity.this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        etPowerPreyears.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.tv_selectcompany:
                // Rebuilt from mypanterlist so that a returned name's index in this list is also
                // its index in mypanterlist.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // EventBus throws if register is called on an already registered subscriber, so
                // unregistering first lets the picker be opened again before an event has arrived.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                startActivity(new Intent(this, SearchParenter1Activity.class)
                        .putExtra("MYTAGLIST", (Serializable) mystringlist)
                        .putExtra("MYTAGP", "LX"));
                break;
            case R.id.tv_ruhuocompany:
                // Same as the partner enterprise picker, but built from ruhuolist and tagged "MX"
                // so handleEvent sets the joining partner.
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                startActivity(new Intent(this, SearchParenter1Activity.class)
                        .putExtra("MYTAGLIST", (Serializable) mystringlist)
                        .putExtra("MYTAGP", "MX"));
                break;

            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(powerSureAdaper.getMlist()));
                // A new customer row can be added only when every existing row has all six
                // required fields filled.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                powerSureAdaper.additem();
                break;
            case R.id.btn_next:
                Submit();
                break;
        }
    }

    /**
     * @desc 校验输入和客户信息、合伙企业印章，通过后确认提交
     */
    public void Submit() {
        // Checks run in this order and stop at the first failure, which gets a toast and a shake;
        // contract_type is tested for null first so the equals call below cannot fail on null.
        if (contract_type == null) {
            showToast("请选择权益书类型");
            shakeview(tvPowerType);
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
        } else if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            showToast("请选择入伙合伙企业");
            shakeview(tvRuhuocompany);
        } else if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvPowerProjectname);
        } else if (TextUtils.isEmpty(etPowerPreyears.getText().toString())) {
            showToast("请输入投资预计年限");
            shakeview(etPowerPreyears);
        } else if (TextUtils.isEmpty(etPowerParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            shakeview(etPowerParenteryear);
        } else if (TextUtils.isEmpty(etPowerRate.getText().toString())) {
            showToast("请输入补偿款缴纳比例");
            shakeview(etPowerRate);
        } else if (TextUtils.isEmpty(etPowerDays.getText().toString())) {
            showToast("请输入转让协议书面申请时间");
            shakeview(etPowerDays);
        } else if (TextUtils.isEmpty(etPowerFirst.getText().toString())) {
            showToast("请输入第一年预计回报");
            shakeview(etPowerFirst);
        } else if (TextUtils.isEmpty(etPowerSecond.getText().toString())) {
            showToast("请输入第二年预计回报");
            shakeview(etPowerSecond);
        } else if (TextUtils.isEmpty(etPowerThird.getText().toString())) {
            showToast("请输入第三年预计回报");
            shakeview(etPowerThird);
        } else if ("1".equals(isselectdata) && TextUtils.isEmpty(etPowerFirstdata.getText().toString())) {
            showToast("请选择第一季度收益预先支付日");
            shakeview(etPowerFirstdata);
        } else {
            // Customer rows are checked after all fields, and the seal check comes last.
            if (iscsuinfo()) {
                showToast("请完善客户信息");
            } else {
                if (!TextUtils.isEmpty(hh_ParenterSignType)) {
                    //最终确认提交
                    ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // Fields are sent trimmed and the customer rows are sent as one JSON
                            // string; the first-quarter date field is sent even when its row is
                            // hidden, in which case it is empty.
                            AddProject(
                                    con_type,
                                    sub_type,//权益书默认4
                                    etPowerPreyears.getText().toString().trim(),
                                    etPowerParenteryear.getText().toString().trim(),
                                    etPowerRate.getText().toString().trim(),
                                    etPowerDays.getText().toString().trim(),
                                    etPowerFirst.getText().toString().trim(),//第一年
                                    etPowerSecond.getText().toString().trim(),
                                    etPowerThird.getText().toString().trim(),
                                    contract_type,//无账户0，有账户1
                                    ruhuolistid,//partner_id
                                    tvRuhuocompanyTEXT,//partner_name
                                    gson.toJson(powerSureAdaper.getMlist()),
                                    hh_ParenterSignType,
                                    etPowerFirstdata.getText().toString().trim()
                            );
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
        }
    }


    /**
     * @param con_type                   1:普通权益书，2:有限权益书
     * @param sub_type                   子类型
     * @param project_contract_year      '项目预计投资年限'
     * @param project_cus_year           '合伙人投资年限'
     * @param project_payment_percent    '补偿款缴纳百分比'
     * @param project_transfer_date      '转让协议书面申请时间'
     * @param project_1st_year_rewards   '第一年预计回报'
     * @param project_2nd_year_rewards   '第二年预计回报'
     * @param project_3th_year_rewards   '第三年预计回报'
     * @param contract_type              '无账户0，有账户1'
     * @param partner_id                 '入伙人ID'
     * @param partner_name               '入伙人'
     * @param customer_info              'customer_info'
     * @param partner_seal_type          '合伙人印章编号'
     * @param state_for_advance_payment_of_q1 '第一季度收益预先支付日'
     * @desc 提交权益确认书
     */
    private void AddProject(String con_type, String sub_type,
                            String project_contract_year,
                            String project_cus_year,
                            String project_payment_percent,
                            String project_transfer_date,
                            String project_1st_year_rewards,
                            String project_2nd_year_rewards,
                            String project_3th_year_rewards,
                            String contract_type,
                            String partner_id,
                            String partner_name,
                            String customer_info,
                            String partner_seal_type,
                            String state_for_advance_payment_of_q1

    ) {
        // project_id, project_name and project_no come from preferences, while company, partner
        // and seal values come from this activity's fields.
        Map<String, String> parens = NewMap();
        parens.put("con_type", con_type);
        parens.put("sub_type", sub_type);
        parens.put("project_id", PreferenceUtil.getString("project_id", ""));
        parens.put("project_name", PreferenceUtil.getString("project_name", ""));
        parens.put("project_contract_year", project_contract_year);
        parens.put("project_cus_year", project_cus_year);
        parens.put("project_payment_percent", project_payment_percent);
        parens.put("project_transfer_date", project_transfer_date);
        parens.put("project_1st_year_rewards", project_1st_year_rewards);
        parens.put("project_2nd_year_rewards", project_2nd_year_rewards);
        parens.put("project_3th_year_rewards", project_3th_year_rewards);
        parens.put("company_id", company_id);
        parens.put("company_name", company_name);
        parens.put("contract_type", contract_type);
        parens.put("company1_id", company1_id);
        parens.put("company1_name", company1_name);
        parens.put("partner_id", partner_id);
        parens.put("partner_name", partner_name);
        parens.put("customer_info", customer_info);
        parens.put("partner_seal_type", partner_seal_type);
        parens.put("project_no", PreferenceUtil.getString("project_no",""));
        // The launch flag goes out as the state flag, while the parameter named
        // state_for_advance_payment_of_q1 carries the picked date and is sent as
        // advance_payment_of_q1.
        parens.put("state_for_advance_payment_of_q1", isselectdata);
        parens.put("advance_payment_of_q1", state_for_advance_payment_of_q1);
        parens.put("state_for_service_charge", state_for_service_charge);
        // Read from the field, so it is sent even when the service fee row is hidden.
        parens.put("service_charge", etServicerate.getText().toString().trim());
        Log.d("测试", "AddProject: " + parens.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", parens, new HttpManager.ResultCallback<String>() {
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
                    PowerSubmit4in1Bean powerSubmit4in1Bean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                    // This request counts as successful only when code is "20011", unlike the
                    // "20010" checked by the other two requests.
                    if ("20011".equals(powerSubmit4in1Bean.code)) {
                        showToast(powerSubmit4in1Bean.msg);
                        // Opens the next screen with the returned con_type as kefuType, the
                        // saleman name and the returned customer info; this activity is not
                        // finished and stays on the back stack.
                        startActivity(new Intent(JHPowerSureActivity.this, HPGivePowerActivity.class).putExtra("kefuType", powerSubmit4in1Bean.result.con_type).putExtra("saleman_name", powerSubmit4in1Bean.result.saleman_name).putExtra("customer_info", (Serializable) powerSubmit4in1Bean.result.customer_info));
                    } else if ("10059".equals(powerSubmit4in1Bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(powerSubmit4in1Bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }


    /**
     * @param partner_bus_no 合伙企业编号
     * @desc 获取合伙企业印章并打开印章选择
     */
    public void AddSignInfo(String partner_bus_no) {
        // Sends the partner code as partner_bus_no; on success the seal chooser opens with request
        // code 1011, and onActivityResult handles its result.
        Map<String, String> parens = NewMap();
        parens.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: " + parens.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", parens, new HttpManager.ResultCallback<String>() {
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
                        Intent intent = new Intent(JHPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        // The chooser also receives the enterprise name returned by this response.
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(intent, 1011);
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
     * Runs on the main thread and receives any String posted while this activity is registered, so
     * it relies on the two-character prefix to tell the pickers apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String string) {
        // The first two characters are the tag and the rest is the picked name, for example "LX"
        // followed by a partner enterprise name.
        if (string.startsWith("LX")) {
            // Seals chosen for the previous partner enterprise no longer apply, so both the seal
            // number string and their views are cleared before the new seals are fetched.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            company_name = string.substring(2);
            tvSelectcompany.setText(company_name);
            // The name's position in mystringlist gives the matching record; a duplicated name
            // resolves to its first occurrence, and a name not in the list gives -1, which makes
            // get throw.
            company_id = mypanterlist.get(mystringlist.indexOf(string.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(string.substring(2))).cd_partner_code;
            AddSignInfo(cd_partner_code);

        } else if (string.startsWith("MX")) {
            tvRuhuocompanyTEXT = string.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            // Same position lookup, against ruhuolist, which mystringlist was built from when the
            // "MX" picker opened.
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(string.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Unregistering after every event means later strings are ignored until a picker is opened
        // again and re-registers.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @desc 初始化分装印章view.
     */
    private void InitYZview(final Context mcontext, final List<SendProBean.ResultBean.PartnerSealInfoBean> mList, LinearLayout ll_mb_parent) {
        // For each seal, adds a number to the comma-joined string and inflates an image-and-title
        // view whose image is loaded from the server path plus the seal's url.
        StringBuilder signInfo = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            signInfo.append(mList.get(i).seal_number + ",");
            View rootviews = View.inflate(mcontext, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) rootviews.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) rootviews.findViewById(R.id.item_tv);
            item_tv.setText(mList.get(i).title);
            Glide.with(JHPowerSureActivity.this).load("https://www.signature.example/" + mList.get(i).url).into(item_iv);
            // The loop index is copied to a final local so the click listener opens this seal's
            // image and not the last one.
            final int finalI = i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(mcontext);
                    zoomImageDialog.setImgurl("https://www.signature.example/" + mList.get(finalI).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            ll_mb_parent.addView(rootviews);
        }
        // The trailing comma is dropped, so seals numbered 7 and 9 give "7,9"; an empty list gives
        // "", which makes Submit ask for a seal.
        hh_ParenterSignType = signInfo.length() > 0 ? signInfo.substring(0, signInfo.length() - 1) : "";
    }




    /**
     * Returns true when any customer row has an empty amount, contract amount, phone, address, ID
     * card or name, so true means incomplete; with no rows it returns false.
     */
    public boolean iscsuinfo() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 102 from the seal chooser (request 1011) is handled; cancelling or
        // any other result keeps the current seals.
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            // Removes every seal view, including those drawn by InitYZview, before drawing the
            // chosen ones.
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                // Logs the previous value, because the field is only rebuilt after the loop.
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View rootviews = View.inflate(JHPowerSureActivity.this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) rootviews.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) rootviews.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                Glide.with(JHPowerSureActivity.this).load("https://www.signature.example/" + mylist2.get(i).url).into(item_iv);
                final int finalI = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(JHPowerSureActivity.this);
                        // Reads mylist2 when tapped, so it shows the seal at this index in the
                        // latest chooser result.
                        zoomImageDialog.setImgurl("https://www.signature.example/" + mylist2.get(finalI).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvSigninfo.addView(rootviews);
            }
            // Joined the same way as in InitYZview: trailing comma removed, and an empty selection
            // gives "".
            hh_ParenterSignType = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        }
    }
}
