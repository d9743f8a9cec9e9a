/*
 * Shows a form that finishes a confirmation document for a list of customers: it takes customer
 * rows, partner seal data and service-charge settings from the launching Intent, loads choosable
 * partner companies from the server, and posts the completed form. The partner and joining-partner
 * pickers open SearchParenter1Activity and get their answer back as an EventBus String event whose
 * two-letter prefix names the picker. Choosing a partner fetches its seals and opens
 * CMChoseSignLogoDialogActivity for result, and onActivityResult redraws the seal row. Submit
 * checks the fields in a fixed order, asks for confirmation, then AddProject posts the data and
 * opens HPGivePowerActivity on success.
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

public class LAPowerSureActivity extends BaseActivity {


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.et_power_rate)
    EditText etPowerRate;
    @BindView(R.id.et_power_third)
    EditText etPowerThird;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;

    @BindView(R.id.rl_firstdata)
    RelativeLayout rlFirstdata;


    @BindView(R.id.et_power_firstdata)
    TextView etPowerFirstdata;
    @BindView(R.id.et_servicerate)
    EditText etServicerate;
    @BindView(R.id.rl_service_rate)
    RelativeLayout rlServiceRate;

    /**
     * Adapter over the customer rows; its getMlist() is both what iscsuinfo checks and what
     * AddProject sends as JSON.
     */
    private PowerSure4in1Adaper powerSureAdaper;
    /**
     * Business number of the partner picked in the "LX" search; sent to the seal lookup in
     * AddSignInfo.
     */
    private String cd_partner_code;
    private String company_name;
    private String project_name;
    private String company1_name;
    private String projectlistID;
    /**
     * Partner id and sub-company id; start from Intent extras, and company_id is replaced when a
     * partner is picked.
     */
    private String company_id, company1_id;


    /**
     * Reused buffer for the document-type choices; cleared and refilled from R.array.powertype
     * each time the type dialog opens.
     */
    private List<String> longtimelist;

    /**
     * Partners returned by InitData; their order must match mystringlist when the "LX" picker was
     * opened, because handleEvent finds the entry by index.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<MsgBean> mylist2;
    /**
     * Names shown in whichever search picker was opened last; both picker branches overwrite it,
     * so handleEvent's index lookup only works for the picker that sent the event.
     */
    private List<String> mystringlist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /**
     * Joining partners from InitData, matched to picker names by index like mypanterlist.
     */
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    private List<CustomerInfoBean> mylist;

    /**
     * Id and name of the chosen joining partner; stay empty until an "MX" event arrives and are
     * sent as partner_id and partner_name.
     */
    private String ruhuolistid = "";
    private String con_title = "";
    /**
     * Fixed document sub-type, sent unchanged as sub_type.
     */
    private String sub_type = "4";
    private String con_type;
    private String tvRuhuocompanyTEXT = "";
    /**
     * Comma-joined seal numbers of the chosen partner seals, for example "3,7"; empty means no
     * seal chosen, which Submit rejects.
     */
    private String hh_ParenterSignType = "";
    /**
     * "1" makes the first-payment date row visible and required, and is also sent as
     * state_for_advance_payment_of_q1.
     */
    private String isselectdata = "";
    /**
     * Null until a type is picked in the type dialog; "0" means the joining-partner row is
     * required, "1" hides it.
     */
    private String contract_type;
    private String state_for_service_charge;
    private String service_charge_lock;
    private String service_charge;
    private String project_contract_year;
    private String project_cus_year;



    @Override
    public void initView() {
        setContentView(R.layout.activity_lapowersure);
        // Every list except mylist starts empty here; mylist is taken from the Intent in
        // initListener.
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
    public void initListener() {
        // These extras decide which optional rows show and what is shown in them.
        state_for_service_charge = getIntent().getStringExtra("state_for_service_charge");
        service_charge_lock = getIntent().getStringExtra("service_charge_lock");
        service_charge = getIntent().getStringExtra("service_charge");
        company_name = getIntent().getStringExtra("partner_name");
        project_name = getIntent().getStringExtra("project_name");
        company1_name = getIntent().getStringExtra("company1_name");
        projectlistID = getIntent().getStringExtra("project_id");
        company_id = getIntent().getStringExtra("company_id");
        company1_id = getIntent().getStringExtra("company1_id");
        project_contract_year=getIntent().getStringExtra("project_contract_year");
        project_cus_year=getIntent().getStringExtra("project_cus_year");
        isselectdata = getIntent().getStringExtra("isselectdata");
        // The customer rows and partner seals come from the caller as Serializable lists; the
        // adapter and InitYZview use them directly.
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");

        mylistpartner = (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");


        tvSelectcompany.setText(company_name);
        // The project name shown comes from preferences, the same source AddProject sends, not
        // from the project_name extra.
        tvPowerProjectname.setText(PreferenceUtil.getString("project_name",""));
        tvSelectzicompany.setText(company1_name);
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        // Sizes the ListView to all its rows so every customer row is shown.
        setListViewHeightBasedOnChildren(lvItemTask);

        con_type = getIntent().getStringExtra("mycon_type");
        if ("1".equals(con_type)) {
            contentTvTitle.setText("普通权益确认书完善信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        // Loads the pickable partners with contract type "0" before any type is chosen.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        AddStepView(this, llStep, 3, con_type, false);//add Step
        //合伙人印章
        InitYZview(this, mylistpartner, hsvSigninfo);
        // Hides the add-customer row, so its click branch below is only reachable if the row is
        // shown again.
        llPowerAddperson.setVisibility(View.GONE);
        if ("1".equals(isselectdata)) {
            rlFirstdata.setVisibility(View.VISIBLE);
        } else {
            rlFirstdata.setVisibility(View.GONE);
        }
        if ("1".equals(state_for_service_charge)) {
            rlServiceRate.setVisibility(View.VISIBLE);
            etServicerate.setText(service_charge);
            // When service_charge_lock is "1" the prefilled service charge cannot be edited; the
            // value in the field is still what AddProject sends.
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
     * Adds one thumbnail per seal to the seal row, where a tap opens a zoom dialog, and stores the
     * seal numbers as a comma-joined string; onActivityResult repeats the same build for newly
     * chosen seals.
     */
    private void InitYZview(final Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> mlist, LinearLayout hsvSigninfo) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mlist.size(); i++) {
            // Each number gets a trailing comma, which the join below strips.
            stringBuilder.append(mlist.get(i).seal_number + ",");

            View inflate = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) inflate.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) inflate.findViewById(R.id.item_tv);
            item_tv.setText(mlist.get(i).title);
            // Copy of the loop index that the click listener can capture, so each thumbnail opens
            // its own seal.
            final int finalI = i;
            Glide.with(this).load("https://www.company.example/" + mlist.get(i).url).into(item_iv);

            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog dialog = new ZoomImageDialog(context);
                    dialog.setImgurl("https://www.company.example/" + mlist.get(finalI).url);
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

        // Drops the last comma: numbers 3 and 7 give "3,7," and then "3,7"; an empty list gives
        // "".
        String substring = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        hh_ParenterSignType = substring;
    }


    @OnClick({R.id.imgExit,  R.id.ll_power_addperson
            , R.id.btn_next, R.id.tv_power_type, R.id.tv_selectcompany, R.id.tv_ruhuocompany,
    R.id.et_power_firstdata, R.id.tv_power_projectname, R.id.tv_selectzicompany})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;

            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: "+gson.toJson(powerSureAdaper.getMlist()));
                // A new customer row is only added once every current row has all its required
                // fields.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    powerSureAdaper.additem();
                }

                break;
            case R.id.et_power_firstdata:

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at zero, so one is added; month index 0 with day
                        // 5 is written as "…-1-5", without zero padding.
                        etPowerFirstdata.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, year, month, day);

                datePickerDialog.show();

                break;
            case R.id.btn_next:
                Submit();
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
                                // Only the no-account choice needs a joining partner, so it shows
                                // that row and sets contract_type to "0".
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
            case R.id.tv_selectcompany:
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregister before register so that EventBus holds exactly one registration;
                // registering a subscriber twice makes EventBus throw.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intentlx = new Intent(this, SearchParenter1Activity.class);
                // The picker gets the names in mypanterlist order; handleEvent turns the chosen
                // name back into an index into that list.
                intentlx.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The tag is the prefix the picker's reply will carry, which is how handleEvent
                // tells the two pickers apart.
                intentlx.putExtra("MYTAGP", "LX");
                startActivity(intentlx);
                break;


            case R.id.tv_ruhuocompany:
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                // Same register sequence as the partner picker, for the joining-partner list
                // tagged "MX".
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intentmx = new Intent(this, SearchParenter1Activity.class);
                intentmx.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intentmx.putExtra("MYTAGP", "MX");
                startActivity(intentmx);
                break;

        }
    }

    /**
     * Posts the document and contract type and, on code "20010", appends the title and the
     * partner, sub-company, joining-partner and project lists; the lists are not cleared first, so
     * a second call would duplicate entries.
     */
    public void InitData(String con_type, String contract_type) {
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.company.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                // The progress dialog opened here is closed on both the error and the response
                // path.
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
                    if ("20010".equals(powerSureBean.code)) {
                        con_title = powerSureBean.msg.contract_list.con_title;
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        ruhuolist.addAll(powerSureBean.msg.cooperation_people_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);

                    }else  if ("10059".equals(powerSureBean.errcode)) {

                        reflashToken();

                    } else {
                        showToast(powerSureBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after the try block, so the dialog is closed even when parsing throws.
                disProgressdialog();

            }
        });
    }

    // true if any customer row is missing required information
    public boolean iscsuinfo() {
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).con_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_phone) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)

                    ) {
                return true;
            }
        }
        return false;
    }

    //提交前判断是否需要收印章
    public void Submit() {
        // Holds the message for the first check that fails; each check also shakes the view
        // involved, and only one message is shown per tap.
        String data = "";
        if (contract_type == null) {
            data = "请选择权益书类型";
            shakeview(tvPowerType);
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            shakeview(tvSelectzicompany);
            data = "请选择子分公司";
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            shakeview(tvSelectcompany);
            data = "请选择合伙企业";
        } else if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            shakeview(tvRuhuocompany);
            data = "请选择入伙合伙企业";
        } else if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
            shakeview(tvPowerProjectname);
            data = "请选择项目名称";
        } else if (TextUtils.isEmpty(etPowerRate.getText().toString())) {
            shakeview(etPowerRate);
            data = "请输入补偿款缴纳比例";
        } else if (TextUtils.isEmpty(etPowerThird.getText().toString())) {
            shakeview(etPowerThird);
            data = "请输入合伙企业预期年回报率";
        } else if (("1".equals(isselectdata) && TextUtils.isEmpty(etPowerFirstdata.getText().toString()))) {
            shakeview(etPowerFirstdata);
            data = "请选择第一季度收益预先支付日";
        } else if (iscsuinfo()) {
            data = "请完善客户信息";
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            data = "请选择合伙企业印章";
        }else   {
            // All checks passed, so ask for confirmation; the actual post happens only on the
            // positive button.
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    AddProject(con_type, sub_type, etPowerRate.getText().toString().trim(),
                            etPowerThird.getText().toString().trim(), contract_type,
                            ruhuolistid, tvRuhuocompanyTEXT, gson.toJson(powerSureAdaper.getMlist()),
                            hh_ParenterSignType,
                            etPowerFirstdata.getText().toString().equals("")?"0":etPowerFirstdata.getText().toString());
                }
            }).show();
            // Returns so that the empty data is not shown as a toast.
            return;

        }

        showToast(data);
    }

    /**
     * Builds the submit request from the arguments, the stored company ids and names, the
     * service-charge field, and the project id, name and number in preferences, then posts it.
     */
    private void AddProject(String contype, String subtype, String project_payment_percent,
                            String p1_ya, String contract_type, String partner_id, String partner_name, String customer_info,
                            String partner_seal_type, String advance_payment_of_q1) {
        Map map = NewMap();
        map.put("con_type", contype);
        map.put("sub_type", subtype);//权益书子类型
        map.put("project_id",  PreferenceUtil.getString("project_id", ""));
        map.put("project_name",  PreferenceUtil.getString("project_name", ""));
        map.put("project_payment_percent", project_payment_percent);
        map.put("project_1st_year_rewards", p1_ya);
        map.put("company_id", company_id);
        map.put("company_name", company_name);
        map.put("contract_type", contract_type);
        map.put("company1_id", company1_id);
        map.put("company1_name", company1_name);
        map.put("partner_id", partner_id);
        map.put("partner_name", partner_name);
        map.put("customer_info", customer_info);
        map.put("partner_seal_type", partner_seal_type);
        map.put("project_no",  PreferenceUtil.getString("project_no", ""));

        map.put("state_for_advance_payment_of_q1", isselectdata);
        map.put("advance_payment_of_q1", advance_payment_of_q1);

        map.put("state_for_service_charge", state_for_service_charge);
        // Read from the field at submit time, so a value typed by the user is sent when the field
        // is unlocked.
        map.put("service_charge", etServicerate.getText().toString());

        Log.d("测试", "AddProject: "+map.toString());

        HttpManager.postAsync("https://www.company.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("六安权益确认书提交", response);
                try {
                    PowerSubmit4in1Bean baseBean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                    // Success here is code "20011", unlike the "20010" used by the load calls;
                    // this screen stays open beneath the next screen.
                    if ("20011".equals(baseBean.code)) {
                        showToast(baseBean.msg);

                        startActivity(new Intent(LAPowerSureActivity.this, HPGivePowerActivity.class).
                                putExtra("kefuType",baseBean.result.con_type ).putExtra("saleman_name", baseBean.result.saleman_name)
                                 .putExtra("customer_info",(Serializable) baseBean.result.customer_info));

                    } else if ("10059".equals(baseBean.errcode)) {
                        reflashToken();

                    } else {
                        showToast(baseBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }

                disProgressdialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the seal chooser's reply counts: request 1011 from AddSignInfo together with result
        // code 102.
        if (102 == resultCode && 1011 == requestCode) {
            //合伙人盖章
            mylist2.clear();
            // Old thumbnails and the old seal string are replaced completely by the new choice.
            hsvSigninfo.removeAllViews();
            // The list cleared above is replaced by the returned one; its seal numbers are joined
            // the same way as in InitYZview.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View inflate = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) inflate.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                final int finalI = i;
                Glide.with(this).load("https://www.company.example/" + mylist2.get(i).url).into(item_iv);

                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(LAPowerSureActivity.this);
                        dialog.setImgurl("https://www.company.example/" + mylist2.get(finalI).url);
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

            String substring = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
            hh_ParenterSignType = substring;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the click handler to the layout set in initView; the
        // views used elsewhere are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The subscriber may already have been removed by handleEvent, so it is removed only if it
        // is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Receives the reply of a search picker as a String: a two-letter tag, "LX" for partner or
     * "MX" for joining partner, followed by the chosen name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String event) {
        if (event.startsWith("LX")) {
            // A new partner makes the old seal choice invalid, so both the seal string and its
            // thumbnails are cleared before new seals are fetched.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            //这边保存合伙人信息的id
            company_name = event.substring(2);
            tvSelectcompany.setText(company_name);
            // Finds the partner by the first position of the name in mystringlist, so the name
            // must be in the list and duplicate names resolve to the first match.
            company_id = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_code;
            AddSignInfo(cd_partner_code);
        } else if (event.startsWith("MX")) {
            tvRuhuocompanyTEXT = event.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Listens for one reply per picker launch; the next picker tap registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up the seals of the partner with this business number and, on code "20010", opens the
     * seal chooser for result 1011; its reply arrives in onActivityResult.
     */
    public void AddSignInfo(String cd_partner_code) {
        Map map = NewMap();
        map.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: "+map.toString());
        HttpManager.postAsync("https://www.company.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {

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
                        Intent mIntent = new Intent(LAPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                        // The seal list and the company name are passed on to the chooser, which
                        // shows them to the user.
                        mIntent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        mIntent.putExtra("DialogFromTag", "1");
                        mIntent.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(mIntent, 1011);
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
}
