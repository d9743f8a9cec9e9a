/*
 * Loads an existing equity confirmation into an edit form, lets the user change partner companies,
 * seals and terms, and posts it back as an update. Start-up is a fixed chain: initListener reads
 * the intent extras and calls InitData(con_type, "0"), whose accepted response fills the pick
 * lists and then calls InitData() to load the record being edited. A partner or joining-company
 * pick registers with EventBus, opens SearchParenter1Activity and is finished in handleEvent; a
 * partner pick then fetches seals through AddSignInfo, whose chooser result arrives in
 * onActivityResult. Submit checks the form in order and, once confirmed, AddProject posts it.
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

//修改集合权益1
public class EdJHPowerSureActivity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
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
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.et_power_firstdata)
    TextView etPowerFirstdata;
    @BindView(R.id.rl_firstdata)
    RelativeLayout rlFirstdata;
    @BindView(R.id.et_servicerate)
    EditText etServicerate;
    @BindView(R.id.rl_service_rate)
    RelativeLayout rlServiceRate;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;


    /**
     * Holds the customer rows; its getMlist is what iscsuinfo checks and what Submit serialises
     * with gson into customer_info.
     */
    private PowerSure4in1Adaper powerSureAdaper;

    /**
     * Set from the chosen partner in handleEvent and sent as partner_bus_no by AddSignInfo.
     */
    private String cd_partner_code;
    /**
     * Read from the intent; tells InitData() which record to load.
     */
    private String uniq_key;

    /**
     * Sent as sub_type by AddProject; InitData() sends the same value as a literal, so the two
     * must change together.
     */
    private String sub_type = "4";
    /**
     * Id of the joining company, taken from the loaded record or an "MX" pick and sent as
     * partner_id. Starting at "" means an untouched value is posted empty rather than null.
     */
    private String ruhuolistid = "";

    /**
     * The kefuType extra; it picks the title and is sent to both the init request and the submit
     * request.
     */
    private String con_type;

    /**
     * company_id, company_name, company1_id, company1_name, project_name, project_no and
     * projectlistID are read straight from these fields by AddProject, not from the views; a
     * partner pick in handleEvent replaces company_id and company_name.
     */
    private String company_id;
    private String company_name;
    /**
     * Set from the loaded record plus one and shown in the year views. AddProject has parameters
     * with the same names that shadow these fields, so the years submitted come from the view
     * text.
     */
    private String project_contract_year;
    private String project_cus_year;
    /**
     * Null until the record loads or a type is picked. "0" goes with the 无账户 entry, which shows
     * the joining-company row and makes it required in Submit; any other picked type sets "1".
     */
    private String contract_type;
    private String company1_id;
    private String company1_name;
    private String project_name;
    private String project_no;
    private String projectlistID;
    private String con_title = "";

    /**
     * Name of the joining company, sent as partner_name.
     */
    private String tvRuhuocompanyTEXT = "";
    //合伙人用印类型,多个逗号分离
    private String hh_ParenterSignType = "";
    //第一季度收益预先支付日开关，1为开启
    private String isselectdata = "";

    //服务费
    private String state_for_service_charge;
    /**
     * When "1", the loaded service charge is shown but etServicerate cannot take focus. AddProject
     * sends the text of etServicerate, not service_charge.
     */
    private String service_charge_lock;
    private String service_charge;

    /**
     * Starts with the single customer taken from the intent and is handed to the adapter.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Seals returned by the seal chooser; the zoom click handlers read it at click time.
     */
    private List<MsgBean> mylist2;
    //合伙人印章列表
    private List<EdPowersureBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    /**
     * Shared by the three list pickers; each picker clears and refills it, so a dialog shows only
     * its own string array.
     */
    private List<String> longtimelist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    //公司
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    //通用的搜索公司
    private List<String> mystringlist;
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    /**
     * Partners from the init response; the source of the names offered for tv_selectcompany and of
     * company_id and cd_partner_code after a pick.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife looks each @BindView id up in the current content view, which initView sets;
        // the bound fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any subscription left by a search that was opened but never answered, so no event
        // reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The lists are created here because the init response appends to them with addAll.
        setContentView(R.layout.activity_jhpowersure);
        longtimelist = new ArrayList<>();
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
        // Titles exist for kefuType "1" and "2" only; any other value leaves the layout's title.
        con_type = getIntent().getStringExtra("kefuType");
        if ("1".equals(con_type)) {
            contentTvTitle.setText("修改普通权益确认书信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("修改有限权益确认书信息");
        }
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");

        CustomerInfoBean ruleMsgBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        // The contract number shown for the customer is replaced by the contract_no_4 extra before
        // the adapter sees the entry.
        ruleMsgBean.contract_no = getIntent().getStringExtra("contract_no_4");


        mylist.add(ruleMsgBean);
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        // Runs after setAdapter so the adapter's rows exist when the ListView height is worked
        // out.
        setListViewHeightBasedOnChildren(lvItemTask);
        // Starts the load chain; the record being edited is fetched only after this init request
        // succeeds.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        // Hides the add-person row; the ll_power_addperson click branch can only be reached while
        // that view is visible.
        llPowerAddperson.setVisibility(View.GONE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        AddStepView(this, llStep, 3, con_type, false);
    }

    @OnClick({R.id.imgExit, R.id.tv_selectcompany, R.id.tv_ruhuocompany, R.id.tv_power_projectname, R.id.et_power_preyears,
            R.id.et_power_parenteryear, R.id.btn_next, R.id.tv_power_type, R.id.ll_power_addperson, R.id.et_power_firstdata,
            R.id.tv_selectzicompany})
    public void onviewclick(View v) {
        // Every branch opens a picker or starts an action; picked values come back through list
        // callbacks, the date callback or handleEvent.
        switch (v.getId()) {
            case R.id.et_power_firstdata:
                //日期
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int monthOfYear = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DATE);
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so month index 2 is written as 3;
                        // there is no zero padding, giving text such as year-3-5.
                        etPowerFirstdata.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, year, monthOfYear, dayOfMonth);
                dialog.show();

                break;
            case R.id.btn_next:
                Submit();

                break;
            //权益书所属
            case R.id.tv_power_type:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(EdJHPowerSureActivity.this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tvPowerType.setText(text.toString());
                                // The picked text decides contract_type: "无账户" gives "0" and shows
                                // the joining-company row, any other entry gives "1" and hides it.
                                // This matches the mapping InitData() uses when it loads the
                                // record.
                                if ("无账户".equals(text.toString())) {
                                    rlRuhuo.setVisibility(View.VISIBLE);
                                    contract_type = "0";
                                } else {
                                    contract_type = "1";
                                    rlRuhuo.setVisibility(View.GONE);
                                }
                            }
                        }
                ).show();

                break;
            //合伙人投资年限
            case R.id.et_power_parenteryear:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(EdJHPowerSureActivity.this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                etPowerParenteryear.setText(text.toString());

                            }
                        }
                ).show();
                break;
            case R.id.ll_power_addperson:
                //添加一人
                Log.d("测试", "onviewclick: " + gson.toJson(powerSureAdaper.getMlist()));
                // A new row is added only when every existing row has all six fields iscsuinfo
                // checks; otherwise the user is told to finish the customer details first.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                powerSureAdaper.additem();
                break;
            //投资预计年限
            case R.id.et_power_preyears:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(EdJHPowerSureActivity.this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                etPowerPreyears.setText(text.toString());
                            }
                        }
                ).show();
                break;
            case R.id.tv_power_projectname:

                break;
            //合伙企业
            case R.id.tv_selectcompany:
                mystringlist.clear();
                // Names are copied in list order so that the index handleEvent finds in
                // mystringlist is the index into mypanterlist.
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // EventBus rejects a second registration of the same subscriber, so unregistering
                // first lets register succeed even if an earlier pick left this activity
                // subscribed.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intentx = new Intent(EdJHPowerSureActivity.this, SearchParenter1Activity.class);
                // putExtra needs a Serializable here; the list is an ArrayList, which is
                // Serializable.
                intentx.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The MYTAGP value matches the prefix that handleEvent uses to tell a partner pick
                // ("LX") from a joining-company pick ("MX").
                intentx.putExtra("MYTAGP", "LX");
                startActivity(intentx);


                break;
            //入伙企业
            case R.id.tv_ruhuocompany:
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(EdJHPowerSureActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "MX");
                startActivity(intent);
                break;
            case R.id.imgExit:
                finish();
                break;
        }
    }


    //添加公司的标签界面
    private void InitYZview(final Context context, final List<EdPowersureBean.ResultBean.PartnerSealInfoBean> engyeno,
                            final LinearLayout imgnum) {
        // For each seal this inflates an image-and-title item, loads the image from the server
        // base address joined with the seal's relative url, adds a tap-to-zoom dialog, and
        // collects the seal numbers.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < engyeno.size(); i++) {
            stringBuilder.append(engyeno.get(i).seal_number + ",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setText(engyeno.get(i).title);
            Glide.with(this).load("https://www.signportal.example/" + engyeno.get(i).url).into(iv);
            // The loop index is copied to a final local so the click listener can read the
            // matching seal later.
            final int finalI = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(context);
                    zoomImageDialog.setImgurl("https://www.signportal.example/" + engyeno.get(finalI).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();

                }
            });
            imgnum.addView(view);
        }
        // Drops the trailing comma: seal numbers A and B become "A,B"; an empty seal list gives
        // "".
        String ss = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        hh_ParenterSignType = ss;

    }

    /**
     * 初始化数据
     */
    public void InitData(String contsub_type, String contract_type) {

        // Sends con_type and contract_type; initListener always passes "0" as contract_type.
        Map<String, String> params = NewMap();
        params.put("con_type", contsub_type);
        params.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.signportal.example/crminterface/Interf/confirmation_initializtion.html?", params, new HttpManager.ResultCallback<String>() {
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
                disProgressdialog();
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    // When the code is "20010" the record load starts at once, and the pick lists
                    // are filled from this response. An errcode of "10059" calls reflashToken
                    // instead, and any other reply shows errmsg.
                    if ("20010".equals(powerSureBean.code)) {
                        InitData();
                        //初始化数据
                        con_title = powerSureBean.msg.contract_list.con_title;
                        // addAll appends without clearing, so the lists hold one copy of the
                        // server data as long as this request runs once per screen.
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
                    // Parse errors, including missing nested objects, end in showexception; the
                    // progress dialog was already dismissed above.
                    showexception(e);
                }
            }

        });
    }

    //加载待修改的权益确认书信息
    public void InitData() {
        // Asks for the stored record by uniq_key and project_no with sub_type "4".
        Map<String, String> params = NewMap();
        params.put("sub_type", "4");
        params.put("uniq_key", uniq_key);
        params.put("project_no", project_no);
        Log.d("测试", "通用修改提交数据Submit: " + params.toString());
        HttpManager.postAsync("https://www.signportal.example/crminterface/contractv2/init_con_info_class2.html?", params, new HttpManager.ResultCallback<String>() {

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

                // Every assignment below sits inside the try, so a parse failure part-way through
                // leaves the form partly filled and goes to showexception.
                try {
                    EdPowersureBean rulsetBean = gson.fromJson(response, EdPowersureBean.class);
                    if ("20011".equals(rulsetBean.code)) {
                        //初始化数据
                        etPowerRate.setText(rulsetBean.result.project_payment_percent);
                        etPowerDays.setText(rulsetBean.result.project_transfer_date);
                        etPowerFirst.setText(rulsetBean.result.project_1st_year_rewards);
                        etPowerSecond.setText(rulsetBean.result.project_2nd_year_rewards);
                        etPowerThird.setText(rulsetBean.result.project_3th_year_rewards);
                        //第一季度收益预先支付日
                        etPowerFirstdata.setText(rulsetBean.result.advance_payment_of_q1);
                        //服务费
                        service_charge = rulsetBean.result.service_charge;
                        //服务费状态
                        state_for_service_charge = rulsetBean.result.state_for_service_charge;
                        //服务费是否加锁
                        service_charge_lock = rulsetBean.result.service_charge_lock;
                        // The service charge row appears only when state_for_service_charge is
                        // "1"; the lock flag then decides whether the field can be edited.
                        if ("1".equals(state_for_service_charge)) {
                            //服务费是否开启
                            rlServiceRate.setVisibility(View.VISIBLE);
                            etServicerate.setText(service_charge);
                            //判断是否加锁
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

                        company_name = rulsetBean.result.company_name;
                        project_name = rulsetBean.result.project_name;
                        company1_name = rulsetBean.result.company1_name;
                        tvSelectzicompany.setText(company1_name);
                        // The stored year is parsed and raised by one before display, so "2" is
                        // shown as "3"; a non-numeric value throws NumberFormatException and is
                        // caught below.
                        project_contract_year = Integer.parseInt(rulsetBean.result.project_contract_year) + 1 + "";
                        project_cus_year = Integer.parseInt(rulsetBean.result.project_cus_year) + 1 + "";
                        isselectdata = rulsetBean.result.state_for_advance_payment_of_q1;
                        tvSelectcompany.setText(company_name);
                        tvPowerProjectname.setText(project_name);
                        etPowerPreyears.setText(project_contract_year);
                        etPowerParenteryear.setText(project_cus_year);
                        llStep.setVisibility(View.VISIBLE);
                        //权益类型
                        contract_type = rulsetBean.result.contract_type;
                        //无账户显示，入伙企业选择项
                        if ("0".equals(contract_type)) {
                            rlRuhuo.setVisibility(View.VISIBLE);
                            tvPowerType.setText("无账户");
                        } else {
                            rlRuhuo.setVisibility(View.GONE);
                            tvPowerType.setText("有账户");
                        }
                        //是否显示第一季度收益预先支付日
                        if ("1".equals(isselectdata)) {
                            rlFirstdata.setVisibility(View.VISIBLE);
                        } else {
                            rlFirstdata.setVisibility(View.GONE);
                        }
                        tvSelectcompany.setText(company_name);
                        projectlistID = rulsetBean.result.project_id;
                        //集合公司
                        company_id = rulsetBean.result.company_id;
                        //子分公司ID
                        company1_id = rulsetBean.result.company1_id;
                        mylistpartner = rulsetBean.result.partner_seal_info;
                        // Draws the stored seals into hsvSigninfo and sets hh_ParenterSignType;
                        // the loop below builds the same comma-joined string from the same list.
                        InitYZview(EdJHPowerSureActivity.this, mylistpartner, hsvSigninfo);
                        StringBuilder stringBuilder = new StringBuilder();
                        if (rulsetBean.result.partner_seal_info.size() > 0) {
                            for (int i = 0; i < rulsetBean.result.partner_seal_info.size(); i++) {
                                stringBuilder.append(rulsetBean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            String ss = stringBuilder.substring(0, stringBuilder.length() - 1);
                            hh_ParenterSignType = ss;
                        } else {
                            hh_ParenterSignType = "";
                        }

                        // The joining company's name and id come from the record, so an unchanged
                        // selection is submitted as loaded.
                        tvRuhuocompanyTEXT = rulsetBean.result.partner_name;
                        tvRuhuocompany.setText(tvRuhuocompanyTEXT);
                        //入伙合伙人公司ID
                        ruhuolistid = rulsetBean.result.partner_id;
                    } else if ("10059".equals(rulsetBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(rulsetBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "onResponse2: " + e.toString());
                }

                // Placed after the try and catch so the progress dialog closes on success, on
                // error codes and on parse failures.
                disProgressdialog();

            }

        });
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows a toast and shakes the
     * field, so the user fixes one field at a time.
     */
    public void Submit() {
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
            //判断项目名称
        } else if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvPowerProjectname);
            //判断投资预计年限
        } else if (TextUtils.isEmpty(etPowerPreyears.getText().toString())) {
            showToast("请输入投资预计年限");
            shakeview(etPowerPreyears);
            //判断合伙人投资年限
        } else if (TextUtils.isEmpty(etPowerParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            shakeview(etPowerParenteryear);
            //判断补偿款缴纳比例
        } else if (TextUtils.isEmpty(etPowerRate.getText().toString())) {
            showToast("请输入补偿款缴纳比例");
            shakeview(etPowerRate);
        } else if (TextUtils.isEmpty(etPowerDays.getText().toString())) {
            showToast("请输入转让协议书面申请时间");
            shakeview(etPowerDays);
            //判断第一年预计回报
        } else if (TextUtils.isEmpty(etPowerFirst.getText().toString())) {
            showToast("请输入第一年预计回报");
            shakeview(etPowerFirst);
            //判断第二年预计回报
        } else if (TextUtils.isEmpty(etPowerSecond.getText().toString())) {
            showToast("请输入第二年预计回报");
            shakeview(etPowerSecond);
            //判断第三年预计回报
        } else if (TextUtils.isEmpty(etPowerThird.getText().toString())) {
            showToast("请输入第三年预计回报");
            shakeview(etPowerThird);
        } else if ("1".equals(isselectdata) && TextUtils.isEmpty(etPowerFirstdata.getText().toString())) {
            showToast("请选择第一季度收益预先支付日");
            shakeview(etPowerFirstdata);
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
        } else {
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);

                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    // View texts are trimmed before sending; the JSON of the adapter's rows
                    // becomes customer_info.
                    AddProject(con_type, sub_type
                            , etPowerPreyears.getText().toString().trim()
                            , etPowerParenteryear.getText().toString().trim()
                            , etPowerRate.getText().toString().trim()
                            , etPowerDays.getText().toString().trim()
                            , etPowerFirst.getText().toString().trim()
                            , etPowerSecond.getText().toString().trim(),
                            etPowerThird.getText().toString().trim(), contract_type,
                            ruhuolistid,
                            tvRuhuocompanyTEXT,
                            gson.toJson(powerSureAdaper.getMlist()),
                            hh_ParenterSignType,
                            etPowerFirstdata.getText().toString().trim());
                }
            }).show();


        }
    }

    /**
     * Posts the edited record with is_update "1"; on code "20011" it shows the server message and
     * closes the screen.
     */
    private void AddProject(String con_type, String sub_type, String project_contract_year
            , String project_cus_year, String project_payment_percent
            , String project_transfer_date, String project_1st_year_rewards
            , String project_2nd_year_rewards, String project_3th_year_rewards,
                            String contract_type, String partner_id, String partner_name, String customer_info, String partner_seal_type,
                            String advance_payment_of_q1
    ) {
        Map<String, String> params = NewMap();
        params.put("con_type", con_type);
        params.put("sub_type", sub_type);
        // These identifiers come from fields filled by InitData() or handleEvent, not from the
        // parameters.
        params.put("project_id", projectlistID);
        params.put("project_name", project_name);
        params.put("project_contract_year", project_contract_year);
        params.put("project_cus_year", project_cus_year);
        params.put("project_payment_percent", project_payment_percent);
        params.put("project_transfer_date", project_transfer_date);
        params.put("project_1st_year_rewards", project_1st_year_rewards);
        params.put("project_2nd_year_rewards", project_2nd_year_rewards);
        params.put("project_3th_year_rewards", project_3th_year_rewards);
        params.put("company_id", company_id);
        params.put("company_name", company_name);
        params.put("contract_type", contract_type);
        params.put("company1_id", company1_id);
        params.put("company1_name", company1_name);
        params.put("partner_id", partner_id);
        params.put("partner_name", partner_name);
        params.put("customer_info", customer_info);
        params.put("partner_seal_type", partner_seal_type);
        params.put("project_no", project_no);
        params.put("state_for_advance_payment_of_q1", isselectdata);
        params.put("advance_payment_of_q1", advance_payment_of_q1);
        params.put("state_for_service_charge", state_for_service_charge);
        // Sent from the field's current text, which is the loaded value when the charge is locked.
        params.put("service_charge", etServicerate.getText().toString().trim());
        //1是修改提交
        params.put("is_update", "1");
        Log.d("测试", "AddProject: " + params.toString());
        HttpManager.postAsync("https://www.signportal.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", params, new HttpManager.ResultCallback<String>() {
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
                Log.d("集合权益确认书提交", response);
                try {
                    PowerSubmit4in1Bean powerSubmit4in1Bean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                    if ("20011".equals(powerSubmit4in1Bean.code)) {
                        showToast(powerSubmit4in1Bean.msg);
                        finish();
                    } else if ("10059".equals(powerSubmit4in1Bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(powerSubmit4in1Bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after the try and catch so the progress dialog closes in every outcome
                // except the finish() case, where the activity is already closing.
                disProgressdialog();
            }
        });
    }

    //判断客户信息是否完整
    public boolean iscsuinfo() {
        // Returns true as soon as one row has an empty cus_money, con_money, cus_phone,
        // cus_address, cus_id_card or cus_name; an empty list returns false.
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

    //根据选择的那家公司添加法人印章
    public void AddSignInfo(String cd_partner_code) {
        // Fetches the seals of the partner picked in handleEvent, using its cd_partner_code.
        Map<String, String> params = NewMap();
        params.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: " + params.toString());

        HttpManager.postAsync("https://www.signportal.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean infoBean = gson.fromJson(response, AddSignInfoBean.class);
                    // The seal choice happens in CMChoseSignLogoDialogActivity; request code 1011
                    // is what onActivityResult checks for.
                    if ("20010".equals(infoBean.code)) {
                        //此处通过弹窗进行选择印章
                        Intent intent = new Intent(EdJHPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) infoBean.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", infoBean.name);
                        startActivityForResult(intent, 1011);
                    } else if ("10059".equals(infoBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(infoBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    //印章选择回调界面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 102 for request 1011 is handled; any other result keeps the
        // current seals.
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            // Removes the seals drawn by InitYZview or an earlier choice before drawing the new
            // ones.
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.signportal.example/" + mylist2.get(i).url).into(iv);
                final int finalI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdJHPowerSureActivity.this);
                        // The list is read when the image is tapped; this matches the drawn views
                        // because every rebuild removes the older views first.
                        zoomImageDialog.setImgurl("https://www.signportal.example/" + mylist2.get(finalI).url);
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
            // Drops the trailing comma, so chosen seal numbers A and B become "A,B".
            String ss = stringBuilder.substring(0, stringBuilder.length() - 1);
            hh_ParenterSignType = ss;
        }
    }

    /**
     * While registered, every String posted to EventBus on the default bus arrives here on the
     * main thread; each company click registers for one such event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String event) {
        // A partner pick resets the seal state, since seals belong to a partner, then asks the
        // server for the new partner's seals.
        if (event.startsWith("LX")) {
            //合伙企业
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            company_name = event.substring(2);
            tvSelectcompany.setText(company_name);
            // The picked name is found in mystringlist, which was built from mypanterlist in the
            // same order, so the index selects the matching partner.
            int xx = mystringlist.indexOf(event.substring(2));
            company_id = mypanterlist.get(xx).cd_partner_id;
            cd_partner_code = mypanterlist.get(xx).cd_partner_code;
            AddSignInfo(cd_partner_code);
        } else if (event.startsWith("MX")) {
            //入伙企业
            tvRuhuocompanyTEXT = event.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            // The index is looked up in ruhuolist, which matches only because the "MX" click
            // rebuilt mystringlist from that list.
            int xx = mystringlist.indexOf(event.substring(2));
            ruhuolistid = ruhuolist.get(xx).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        //反注册
        EventBus.getDefault().unregister(this);
    }
}
