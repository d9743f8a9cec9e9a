/*
 * Collects the remaining details for a confirmation document: contract type, partner companies,
 * years, rates, yearly returns, payment method, customer rows and partner seals. Once submitted,
 * it opens GivePower4in1Activity with the server's result. initListener reads the intent extras
 * and fills the header fields. It also starts InitData, which loads the partner lists that the
 * company pickers need. Picker choices come back in two ways: as EventBus strings prefixed LX or
 * MX, handled by handleEvent, and as a seal list through onActivityResult under request 1011.
 * Submit validates the fields in a fixed order and only then calls AddProject. The fields that
 * shared state depends on are mystringlist, the Sub_* index strings and hh_ParenterSignType.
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in fields that the click handler, the network callbacks and the result
 * handlers read and overwrite, so the order in which the user acts decides what is submitted.
 */
public class PowerSure4in1Activity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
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
    @BindView(R.id.tv_payway)
    TextView tvPayway;
    @BindView(R.id.et_power_first)
    EditText etPowerFirst;
    @BindView(R.id.et_power_second)
    EditText etPowerSecond;
    @BindView(R.id.et_power_third)
    EditText etPowerThird;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llAddtask;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.et_power_enddate)
    EditText etPowerEnddate;

    /**
     * Refilled from R.array.powertype each time the type dialog opens; it only feeds that dialog.
     */
    private List<String> longtimelist;
    /**
     * Partner rows from InitData, in server order. handleEvent maps a picked name back to a row
     * through its position in mystringlist.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Shared by both company pickers. It is rebuilt just before a picker opens, so handleEvent's
     * indexOf only finds the right row while this still holds the list built for the picker that
     * answered.
     */
    private List<String> mystringlist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /**
     * Joining-partner rows from InitData, looked up by position in the MX branch of handleEvent.
     */
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    private PowerSure4in1Adaper powerSureAdaper;
    /**
     * Starts empty and is sent as partner_id unchanged unless an MX pick sets it.
     */
    private String ruhuolistid = "";
    /**
     * Comes from the mycon_type extra. Value "1" or "2" picks the title, and the value is sent as
     * con_type to both requests.
     */
    private String con_type;
    private String company_name;
    private String project_name;
    private String company1_name;
    /**
     * Both year values arrive as numeric strings that index the matching *_year_t label lists.
     */
    private String project_contract_year;
    private String project_cus_year;
    private String projectlistID;
    private String company_id;
    private String company1_id;
    private List<CustomerInfoBean> mylist;
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    /**
     * Label lists for the two year dialogs. The chosen position, not the label, is what gets
     * submitted.
     */
    private List<String> project_contract_year_t, project_cus_year_t;
    private List<String> pay_type_title;
    /**
     * Holds a list index as a string. It starts as the intent's index and is replaced by the
     * dialog's which value.
     */
    private String Sub_project_contract_year_t;
    private String Sub_project_cus_year_t;
    private String con_title = "";
    /**
     * Fixed at "4"; passed as sub_type on submit.
     */
    private String sub_type = "4";
    /**
     * Null until a type is picked, and Submit stops at its first check while it is null. "0" shows
     * the joining-partner row; any other choice gives "1".
     */
    private String contract_type;
    private String tvRuhuocompanyTEXT = "";
    /**
     * Comma-joined seal numbers of the seals currently shown. When empty, Submit refuses to
     * continue.
     */
    private String hh_ParenterSignType = "";
    /**
     * Null until a payment method is picked; then the picked list position as a string.
     */
    private String Sub_pay_type_title;
    private String cd_partner_code;
    /**
     * Seals returned by the seal chooser, kept so thumbnail clicks can find their URL later.
     */
    private List<MsgBean> mylist2;

    /**
     * Creates empty containers. mylistpartner, the two year label lists and pay_type_title are
     * replaced by intent extras in initListener, so these empty lists are only placeholders.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_powersure);
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        project_contract_year_t = new ArrayList<>();
        project_cus_year_t = new ArrayList<>();
        pay_type_title = new ArrayList<>();
        mylist2 = new ArrayList<>();

    }

    @Override
    public void initListener() {

        // All extras are read before any view is filled. The year extras and label lists below
        // must be present, or the get calls fail.
        company_name = getIntent().getStringExtra("partner_name");
        project_name = getIntent().getStringExtra("project_name");
        company1_name = getIntent().getStringExtra("company1_name");
        projectlistID = getIntent().getStringExtra("project_id");
        company_id = getIntent().getStringExtra("company_id");
        company1_id = getIntent().getStringExtra("company1_id");
        project_contract_year = getIntent().getStringExtra("project_contract_year");
        project_cus_year = getIntent().getStringExtra("project_cus_year");
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylistpartner = (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        project_contract_year_t = (List<String>) getIntent().getSerializableExtra("project_contract_year_t");
        project_cus_year_t = (List<String>) getIntent().getSerializableExtra("project_cus_year_t");
        pay_type_title = (List<String>) getIntent().getSerializableExtra("pay_type_title");

        tvSelectcompany.setText(company_name);
        // The project name shown comes from preferences under project_name, the same key
        // AddProject submits, rather than from the project_name extra.
        tvPowerProjectname.setText(PreferenceUtil.getString("project_name", ""));
        tvSelectzicompany.setText(company1_name);
        Sub_project_contract_year_t = project_contract_year;
        Sub_project_cus_year_t = project_cus_year;
        // The stored index picks the label: with project_contract_year "2" and labels [a, b, c],
        // the field shows c. A non-numeric extra makes parseInt throw.
        etPowerPreyears.setText(project_contract_year_t.get(Integer.parseInt(project_contract_year)));
        etPowerParenteryear.setText(project_cus_year_t.get(Integer.parseInt(project_cus_year)));

        // The adapter owns the customer rows being edited. iscsuinfo and Submit read them back
        // through getMlist.
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");
        if ("1".equals(con_type)) {
            contentTvTitle.setText("普通权益确认书完善信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        // The initial load always asks with contract_type "0", whatever type the user picks later.
        InitData(con_type, "0");
        //初始化步骤
        llStep.setVisibility(View.VISIBLE);
        // The add-person row starts hidden. A view set to GONE gets no clicks, so its branch in
        // onviewclick only runs while the row is visible.
        llAddtask.setVisibility(View.GONE);
        btnNext.setText("下一步");
        AddStepView(this, llStep, 3, con_type, false);
        // Seeds the seal strip and hh_ParenterSignType from the partner_seal_info extra, so the
        // seal check in Submit can pass without a new seal pick.
        InitYZview(this, mylistpartner, hsvSigninfo);
    }

    @OnClick({
            R.id.imgExit, R.id.ll_power_addperson, R.id.tv_power_type, R.id.tv_selectcompany, R.id.tv_ruhuocompany,
            R.id.tv_selectzicompany, R.id.tv_power_projectname, R.id.et_power_parenteryear,
            R.id.btn_next, R.id.et_power_preyears, R.id.tv_payway})
    public void onviewclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_selectcompany:
                // Rebuilt in mypanterlist order, so name i here belongs to partner row i.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // EventBus raises an exception when a subscriber registers twice. Unregistering
                // first keeps repeated taps safe, and handleEvent unregisters again after one
                // event.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(PowerSure4in1Activity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // handleEvent branches on an LX or MX prefix of the returned string, matching the
                // tag passed here.
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            case R.id.tv_ruhuocompany:
                // Overwrites the partner names with joining-partner names. After this, an LX
                // answer would be looked up against the wrong list.
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(PowerSure4in1Activity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "MX");
                startActivity(intent);
                break;
            case R.id.tv_power_type:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvPowerType.setText(text.toString());
                                // The type is decided by comparing the picked label text, so it
                                // depends on the text in R.array.powertype.
                                if ("无账户".equals(text.toString())) {
                                    rlRuhuo.setVisibility(View.VISIBLE);
                                    contract_type = "0";
                                } else {
                                    contract_type = "1";
                                    rlRuhuo.setVisibility(View.GONE);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(powerSureAdaper.getMlist()));
                // No new customer row can be added while any existing row still has an empty
                // required field.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                powerSureAdaper.additem();
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.et_power_preyears:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etPowerPreyears.setText(text.toString());
                                // Stores the position, not the label: picking the second entry
                                // stores "1".
                                Sub_project_contract_year_t = which + "";
                            }
                        })
                        .show();
                break;
            case R.id.et_power_parenteryear:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etPowerParenteryear.setText(text.toString());
                                Sub_project_cus_year_t = which + "";
                            }
                        })
                        .show();
                break;
            case R.id.tv_payway:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", pay_type_title)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvPayway.setText(text.toString());
                                Sub_pay_type_title = which + "";
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true as soon as any customer row has an empty value in one of the six checked
     * fields. With no rows it returns false.
     */
    public boolean iscsuinfo() {
        boolean isco = false;
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).con_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_phone) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)) {
                isco = true;
                break;
            }
        }
        return isco;
    }

    /**
     * Checks run top to bottom, and only the first failure shows a toast. When that check names a
     * field, the field is also shaken; the customer-info and seal checks have no field to shake.
     */
    public void Submit() {
        View myviewwx = null;
        if (contract_type == null) {
            myviewwx = tvPowerType;
            showToast("请选择权益书类型");
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            myviewwx = tvSelectzicompany;
            showToast("请选择子分公司");
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            myviewwx = tvSelectcompany;
            showToast("请选择合伙企业");
        } else if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            myviewwx = tvRuhuocompany;
            showToast("请选择入伙合伙企业");
        } else if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
            myviewwx = tvPowerProjectname;
            showToast("请选择项目名称");
        } else if (TextUtils.isEmpty(etPowerEnddate.getText().toString())) {
            myviewwx = etPowerEnddate;
            showToast("请填入截止期限");
        } else if (TextUtils.isEmpty(Sub_project_contract_year_t)) {
            myviewwx = etPowerPreyears;
            showToast("请输入投资预计年限");
        } else if (TextUtils.isEmpty(Sub_project_cus_year_t)) {
            myviewwx = etPowerParenteryear;
            showToast("请选择合伙人投资年限");
        } else if (TextUtils.isEmpty(etPowerRate.getText().toString())) {
            myviewwx = etPowerRate;
            showToast("请输入补偿款缴纳比例");
        } else if (TextUtils.isEmpty(etPowerDays.getText().toString())) {
            myviewwx = etPowerDays;
            showToast("请输入转让协议书面申请时间");
        } else if (TextUtils.isEmpty(etPowerFirst.getText().toString())) {
            myviewwx = etPowerFirst;
            showToast("请输入第一年预计回报");
        } else if (TextUtils.isEmpty(etPowerSecond.getText().toString())) {
            myviewwx = etPowerSecond;
            showToast("请输入第二年预计回报");
        } else if (TextUtils.isEmpty(etPowerThird.getText().toString())) {
            myviewwx = etPowerThird;
            showToast("请输入第三年预计回报");
        } else if (TextUtils.isEmpty(Sub_pay_type_title)) {
            myviewwx = tvPayway;
            showToast("请选择收益支付方式");
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
        } else {
            // Nothing is sent until the user confirms. The negative button only closes the dialog.
            ShowSubmitDialog(PowerSure4in1Activity.this, getResources().getString(R.string.info_iscollect))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // Arguments must follow AddProject's parameter order. The customer
                            // rows travel as one JSON string built by gson.
                            AddProject(con_type,
                                    sub_type,
                                    etPowerEnddate.getText().toString(),
                                    Sub_project_contract_year_t,
                                    Sub_project_cus_year_t,
                                    etPowerRate.getText().toString().trim(),
                                    etPowerDays.getText().toString().trim(),
                                    etPowerFirst.getText().toString().trim(),
                                    etPowerSecond.getText().toString().trim(),
                                    etPowerThird.getText().toString().trim(),
                                    contract_type,
                                    ruhuolistid,
                                    tvRuhuocompanyTEXT,
                                    gson.toJson(powerSureAdaper.getMlist()),
                                    hh_ParenterSignType,
                                    Sub_pay_type_title);
                        }
                    }).show();
        }

        if (myviewwx != null) {
            shakeview(myviewwx);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A picker may still be open when the screen closes, so any leftover EventBus registration is
     * removed here.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    //查询合伙人信息 和基本的数据加载
    public void InitData(String conType, String contractType) {
        Map<String, String> stringStringMap = NewMap();
        stringStringMap.put("con_type", conType);
        stringStringMap.put("contract_type", contractType);
        HttpManager.postAsync("https://www.server.example/crminterface/Interf/confirmation_initializtion.html?", stringStringMap, new HttpManager.ResultCallback<String>() {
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
                // Parse or field errors go to showexception. The progress dialog is closed after
                // the try in every case.
                try {
                    PowerSureBean powerSureBean = BaseActivity.gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)) {
                        con_title = powerSureBean.msg.contract_list.con_title;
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

    /**
     * 方法描述： 权益确认书提交数据
     */
    private void AddProject(String conType,
                            String subType,
                            String projectExpiryDate,
                            String projectContractYear,
                            String projectCusYear,
                            String projectPaymentPercent,
                            String projectTransferDate,
                            String projectFirstYearRewards,
                            String projectSecondYearRewards,
                            String projectThirdYearRewards,
                            String contractType,
                            String partnerId,
                            String partnerName,
                            String customerInfo,
                            String partnerSealType,
                            String paymentDateType) {
        // project_id, project_name and project_no come from preferences, not from the project_id
        // extra read in initListener.
        Map<String, String> params = NewMap();
        params.put("con_type", conType);
        params.put("sub_type", subType);
        params.put("project_id", PreferenceUtil.getString("project_id", ""));
        params.put("project_name", PreferenceUtil.getString("project_name", ""));
        params.put("project_expiry_date", projectExpiryDate);
        params.put("project_contract_year", projectContractYear);
        params.put("project_cus_year", projectCusYear);
        params.put("project_payment_percent", projectPaymentPercent);
        params.put("project_transfer_date", projectTransferDate);
        params.put("project_1st_year_rewards", projectFirstYearRewards);
        params.put("project_2nd_year_rewards", projectSecondYearRewards);
        params.put("project_3th_year_rewards", projectThirdYearRewards);
        // Company id and name hold the latest LX pick when there was one; otherwise they hold the
        // intent values.
        params.put("company_id", company_id);
        params.put("company_name", company_name);

        params.put("contract_type", contractType);
        params.put("company1_id", company1_id);
        params.put("company1_name", company1_name);
        params.put("partner_id", partnerId);
        params.put("partner_name", partnerName);
        params.put("customer_info", customerInfo);
        params.put("partner_seal_type", partnerSealType);
        params.put("payment_date_type", paymentDateType);
        params.put("project_no", PreferenceUtil.getString("project_no", ""));
        Log.d("测试", "AddProject: " + params.toString());
        HttpManager.postAsync("https://www.server.example/crminterface/zput/submit_con_data_4in1.html?", params, new HttpManager.ResultCallback<String>() {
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
                Log.d("权益确认书提交", response);
                try {
                    PowerSubmit4in1Bean powerSureBean = BaseActivity.gson.fromJson(response, PowerSubmit4in1Bean.class);
                    // On code 20011 the next screen opens with the server's con_type, salesman
                    // name and customer info. This screen is not finished and stays in the back
                    // stack.
                    if ("20011".equals(powerSureBean.code)) {
                        showToast(powerSureBean.msg);
                        startActivity(new Intent(PowerSure4in1Activity.this, GivePower4in1Activity.class)
                                .putExtra("kefuType", powerSureBean.result.con_type)
                                .putExtra("saleman_name", powerSureBean.result.saleman_name)
                                .putExtra("customer_info", (Serializable) powerSureBean.result.customer_info));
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

    /**
     * 方法描述： 处理选择合伙企业后返回的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String refreshFavorite) {
        if (refreshFavorite.startsWith("LX")) {
            // A new partner invalidates the old seals. They are cleared so Submit blocks until the
            // seal chooser returns a new set.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            company_name = refreshFavorite.substring(2);
            tvSelectcompany.setText(company_name);
            company_id = mypanterlist.get(mystringlist.indexOf(refreshFavorite.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(refreshFavorite.substring(2))).cd_partner_code;
            AddSignInfo(cd_partner_code);
        } else if (refreshFavorite.startsWith("MX")) {
            // The joining partner's name and id are stored; both are sent as partner_name and
            // partner_id.
            tvRuhuocompanyTEXT = refreshFavorite.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(refreshFavorite.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 方法描述： 查询印章图片
     */
    public void AddSignInfo(String cd_partner_code) {
        Map<String, String> mymap = NewMap();
        mymap.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: " + mymap.toString());
        HttpManager.postAsync("https://www.server.example/crminterface/Interf/seal.html?", mymap, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean addSignInfoBean = BaseActivity.gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(addSignInfoBean.code)) {
                        Intent mintent = new Intent(PowerSure4in1Activity.this, CMChoseSignLogoDialogActivity.class);
                        mintent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        mintent.putExtra("DialogFromTag", "1");
                        mintent.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(mintent, 1011);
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

    //初始化印章显示
    private void InitYZview(final Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> partnerSealInfos, LinearLayout hsvSignInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < partnerSealInfos.size(); i++) {
            stringBuilder.append(partnerSealInfos.get(i).seal_number + ",");
            View itemview = View.inflate(context, R.layout.item_img_txt, null);
            final ImageView imageView = (ImageView) itemview.findViewById(R.id.item_iv);
            TextView textView = (TextView) itemview.findViewById(R.id.item_tv);
            textView.setText(partnerSealInfos.get(i).title);
            // Seal image paths are relative and are joined onto the fixed host both for the
            // thumbnail and for the zoom view.
            Glide.with(this).load("https://www.server.example/" + partnerSealInfos.get(i).url).into(imageView);
            // The loop index is copied to a final local, so each click listener opens its own
            // seal.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog dialog = new ZoomImageDialog(context);
                    dialog.setImgurl("https://www.server.example/" + partnerSealInfos.get(finalI).url);
                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            hsvSignInfo.addView(itemview);
        }
        // Drops the trailing comma that the loop adds after the last seal number.
        hh_ParenterSignType = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
    }

    //接受返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 102 answering request 1011 replaces the seals; any other result
        // leaves the current strip and hh_ParenterSignType as they are.
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The returned list replaces the field. Thumbnail clicks read the field when clicked,
            // so they use this list.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                // Logs the value from before this result, because the new joined string is only
                // assigned after the loop.
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View itemview = View.inflate(this, R.layout.item_img_txt, null);
                final ImageView imageView = (ImageView) itemview.findViewById(R.id.item_iv);
                TextView textView = (TextView) itemview.findViewById(R.id.item_tv);
                textView.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.server.example/" + mylist2.get(i).url).into(imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(PowerSure4in1Activity.this);
                        dialog.setImgurl("https://www.server.example/" + mylist2.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvSigninfo.addView(itemview);
            }
            // Same joining rule as InitYZview: "3,7" for seals 3 and 7, and an empty string when
            // the chooser returns none, which makes Submit stop at the seal check.
            hh_ParenterSignType = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        }
    }
}
