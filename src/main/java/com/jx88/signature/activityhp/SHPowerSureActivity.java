/*
 * Collects and checks the data for a confirmation form and posts it to the server: the form's
 * type, partner enterprise, sub-company, rates, first payment date, service charge, customer rows
 * and partner seals. initListener fills the screen from Intent extras and preferences, builds the
 * customer list adapter, loads the choice lists through InitData and shows the seals passed in
 * through InitYZview. Choosing a partner or join enterprise opens SearchParenter1Activity and
 * briefly registers for EventBus; handleEvent gets the picked name back with its "LX" or "MX"
 * prefix. A partner pick then calls AddSignInfo, which opens the seal picker, and onActivityResult
 * redraws the seals. The next button runs Submit, which validates, asks for confirmation and calls
 * AddProject; on success AddProject opens HPGivePowerActivity.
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

public class SHPowerSureActivity extends BaseActivity {
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.et_power_days)
    EditText etPowerDays;
    @BindView(R.id.et_power_rate)
    EditText etPowerRate;
    @BindView(R.id.et_power_parenteryear)
    TextView etPowerParenteryear;
    @BindView(R.id.et_power_preyears)
    TextView etPowerPreyears;
    @BindView(R.id.et_power_enddate)
    EditText etPowerEnddate;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.rl_service_rate)
    RelativeLayout rlServiceRate;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.et_servicerate)
    EditText etServicerate;
    @BindView(R.id.rl_firstdata)
    RelativeLayout rlFirstdata;
    @BindView(R.id.et_power_firstdata)
    TextView etPowerFirstdata;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    private List<MsgBean> mylist2;
    private List<CustomerInfoBean> mylist;
    /**
     * Partner enterprises from InitData; handleEvent reads it at the same index that the picked
     * name has in mystringlist.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Join enterprises from InitData, looked up by index through mystringlist in the same way as
     * mypanterlist.
     */
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    /**
     * Reused by both pickers and rebuilt from one source list just before each launch, so position
     * i holds the name of item i of that list; handleEvent depends on this match.
     */
    private List<String> mystringlist;
    private String con_type;
    /**
     * Stays null until a type is picked, which is how Submit spots a missing type; "0" makes the
     * join enterprise required.
     */
    private String contract_type;
    /**
     * Stays "" unless an "MX" pick sets it; AddProject sends it as partner_id.
     */
    private String ruhuolistid = "";
    private String con_title = "";
    private String company_id;
    private String cd_partner_code;
    private String company_name;
    private String company1_name;
    private String company1_id;
    private List<String> longtimelist;
    private PowerSure4in1Adaper powerSureAdaper;
    private String project_contract_year;
    private String project_cus_year;
    private String project_name;
    private String projectlistID;
    private String sub_type = "4";
    private String tvRuhuocompanyTEXT = "";
    /**
     * Seal numbers joined by commas, e.g. seals 3 and 7 give "3,7"; Submit refuses to go on while
     * it is empty, and a new partner pick clears it.
     */
    private String hh_ParenterSignType = "";
    private String state_for_service_charge;
    private String service_charge_lock;
    private String service_charge;
    private String isselectdata = ""; //选择第一次投资收益支付日是不是必填 0:不是 1：是

    /**
     * Company and sub-company ids and names come from fields, while partner_id and partner_name
     * get the join enterprise id and text from Submit; project id, name and number are read from
     * PreferenceUtil.
     */
    private void AddProject(String con_type, String sub_type, String project_payment_percent, String project_1st_year_rewards, String contract_type,
                            String cd_partner_id, String cd_partner_name, String json, String hh_ParenterSignType, String isselect, String text) {
        Map<String, String> NewMap = NewMap();
        NewMap.put("con_type", con_type);
        NewMap.put("sub_type", sub_type);
        NewMap.put("project_id", PreferenceUtil.getString("project_id", ""));
        NewMap.put("project_name", PreferenceUtil.getString("project_name", ""));
        NewMap.put("project_payment_percent", project_payment_percent);
        NewMap.put("project_1st_year_rewards", project_1st_year_rewards);
        NewMap.put("company_id", company_id);
        NewMap.put("company_name", company_name);
        NewMap.put("contract_type", contract_type);
        NewMap.put("company1_id", company1_id);
        NewMap.put("company1_name", company1_name);
        NewMap.put("partner_id", cd_partner_id);
        NewMap.put("partner_name", cd_partner_name);
        NewMap.put("customer_info", json);
        NewMap.put("partner_seal_type", hh_ParenterSignType);
        NewMap.put("project_no", PreferenceUtil.getString("project_no", ""));
        NewMap.put("state_for_service_charge", state_for_service_charge);
        // Read live from the field, so a locked preset charge is sent as shown and an edited one
        // as typed.
        NewMap.put("service_charge", etServicerate.getText().toString());//本次需要输入的服务费
        NewMap.put("state_for_payment_of_q1", isselect);//选择第一次投资 日期要不要
        NewMap.put("advance_payment_of_q1", text);
        Log.d("测试", "AddProject: " + NewMap.keySet());
        HttpManager.postAsync("https://www.company.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", NewMap, new HttpManager.ResultCallback<String>() {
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
                    PowerSubmit4in1Bean powerSubmitBean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                    // Success is judged on code "20011" and token expiry on errcode "10059"; any
                    // other reply shows errmsg and the screen stays open.
                    if ("20011".equals(powerSubmitBean.code)) {
                        showToast(powerSubmitBean.msg);
                        // The result's con_type, salesperson name and customer list are handed to
                        // the next step; this activity is not finished here.
                        startActivity(new Intent(SHPowerSureActivity.this, HPGivePowerActivity.class)
                                .putExtra("kefuType", powerSubmitBean.result.con_type)
                                .putExtra("saleman_name", powerSubmitBean.result.saleman_name)
                                .putExtra("customer_info", (Serializable) powerSubmitBean.result.customer_info)
                        );
                    } else if ("10059".equals(powerSubmitBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(powerSubmitBean.errmsg);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is reported here, and the progress dialog below
                    // is still closed.
                    showexception(e);
                }
                disProgressdialog();
            }
        });

    }

    /**
     * Adds one image and title view per seal to the strip, loading each image from its relative
     * url on the fixed base address, and records the seal numbers in hh_ParenterSignType.
     */
    private void InitYZview(Context context, List<SendProBean.ResultBean.PartnerSealInfoBean> mylist, LinearLayout mhsvSigninfo) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mylist.size(); i++) {
            sb.append(mylist.get(i).seal_number + ",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
            TextView textView = (TextView) view.findViewById(R.id.item_tv);
            textView.setText(mylist.get(i).title);
            Glide.with(SHPowerSureActivity.this).load("https://www.company.example/" + mylist.get(i).url).into(imageView);
            // The anonymous listener needs a final copy of the index to know which seal's url to
            // zoom.
            final int finalI1 = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog dialog = new ZoomImageDialog(context);
                    dialog.setImgurl("https://www.company.example/" + mylist.get(finalI1).url);
                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            mhsvSigninfo.addView(view);

        }
        // Drops the trailing comma: "3,7," becomes "3,7".
        String subzhanghao = sb.substring(0, sb.length() - 1);
        hh_ParenterSignType = subzhanghao;
    }

    /**
     * Only sets the layout and makes empty lists; InitData's addAll and handleEvent's lookups need
     * these lists to exist.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_shpowersure);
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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // handleEvent unregisters after every event, so the activity may already be unregistered
        // by now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Asks for the seals of the given partner number; on "20010" it opens the seal picker with the
     * list and company name under request 1011, and the choice comes back through
     * onActivityResult.
     */
    public void AddSignInfo(String cd_partner_code) {
        Map<String, String> NewMap = NewMap();
        NewMap.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: " + NewMap.toString());
        HttpManager.postAsync("https://www.company.example/crminterface/Interf/seal.html?", NewMap, new HttpManager.ResultCallback<String>() {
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
                        Intent intent = new Intent(SHPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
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
     * Gets the name picked in SearchParenter1Activity with the two-letter prefix sent as MYTAGP:
     * "LX" for a partner, "MX" for a join enterprise; substring(2) strips it, so "LXname" gives
     * "name".
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String thisevent) {
        if (thisevent.startsWith("LX")) {
            // Seals belong to the previous partner, so they are cleared before the new partner's
            // seals are requested.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            company_name = thisevent.substring(2);
            tvSelectcompany.setText(company_name);
            // Replaces the company_id that came in the Intent with the picked partner's id.
            company_id = mypanterlist.get(mystringlist.indexOf(thisevent.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(thisevent.substring(2))).cd_partner_code;
            AddSignInfo(cd_partner_code);
        } else if (thisevent.startsWith("MX")) {
            tvRuhuocompanyTEXT = thisevent.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(thisevent.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Stops listening after one event; the next picker launch registers again.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_power_type, R.id.tv_selectcompany, R.id.tv_ruhuocompany, R.id.ll_power_addperson, R.id.btn_next, R.id.imgExit, R.id.et_power_firstdata, R.id.tv_selectzicompany, R.id.tv_power_projectname})
    public void onviewclick(View view) {
        Intent intent;
        switch (view.getId()) {
            // monthOfYear is zero-based, hence +1; year Y, monthOfYear 2 and day 5 are written as
            // "Y-3-5", without zero padding.
            case R.id.et_power_firstdata:
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 获取当前年份
                int mMonth = c.get(Calendar.MONTH);// 获取当前月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        etPowerFirstdata.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: " + powerSureAdaper.getMlist().size());
                // A new customer row can only be added once every current row is filled in.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                powerSureAdaper.additem();
                break;
            case R.id.tv_power_type:
                // Options come from a string array resource; picking the item whose text is "无账户"
                // sets contract_type "0" and shows the join enterprise row, and any other item
                // sets "1" and hides it.
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils
                        .showBasicListDialog(this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvPowerType.setText(text.toString());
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
            case R.id.tv_selectcompany:
                // Rebuilds the shared name list from the partners so handleEvent's index lookup
                // matches mypanterlist.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // EventBus rejects a second register of the same subscriber, so any earlier
                // registration is dropped first.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(SHPowerSureActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // "LX" comes back as the prefix that routes the pick in handleEvent.
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            case R.id.tv_ruhuocompany:
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(SHPowerSureActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // "MX" routes the pick to the join enterprise branch.
                intent.putExtra("MYTAGP", "MX");
                startActivity(intent);
                break;
            case R.id.imgExit:
                finish();
                break;
        }
    }


    //初始化数据
    public void InitData(String type, String mycontract_type) {
        // On code "20010" it stores the title and appends the partner, sub-company, join
        // enterprise and project lists without clearing them; initListener calls it once.
        Map<String, String> NewMap = NewMap();
        NewMap.put("con_type", type);
        NewMap.put("contract_type", mycontract_type);//0 或者1
        HttpManager.postAsync("https://www.company.example/crminterface/Interf/confirmation_initializtion.html?", NewMap, new HttpManager.ResultCallback<String>() {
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

    @Override
    public void initListener() {
        // Read after the views are bound, since these values go straight into the bound views.
        state_for_service_charge = getIntent().getStringExtra("state_for_service_charge");
        service_charge_lock = getIntent().getStringExtra("service_charge_lock");//服务费是否锁定 1 锁定
        service_charge = getIntent().getStringExtra("service_charge");
        // The partner name extra fills company_name, which AddProject sends as company_name unless
        // a later "LX" pick replaces it.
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
        // The shown project name comes from preferences, as does the project name AddProject
        // sends.
        tvPowerProjectname.setText(PreferenceUtil.getString("project_name", ""));
        tvSelectzicompany.setText(company1_name);
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        // Run after setAdapter so the ListView height is worked out from its rows.
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");
        // con_type "1" and "2" choose the title; any other value keeps the layout's own title.
        if ("1".equals(con_type)) {
            contentTvTitle.setText("普通权益确认书完善信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        // Always loads the lists with contract_type "0", whatever type is chosen later.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        AddStepView(this, llStep, 3, con_type, false);
        // Showing the seals passed in also fills hh_ParenterSignType, so Submit can pass without a
        // new seal choice.
        InitYZview(this, mylistpartner, hsvSigninfo);
        // The add-customer row is hidden, so the customer rows are the ones passed in.
        llPowerAddperson.setVisibility(View.GONE);
        if ("1".equals(isselectdata)) {
            rlFirstdata.setVisibility(View.VISIBLE);
        } else {
            rlFirstdata.setVisibility(View.GONE);
        }
        // The service charge row shows only when state_for_service_charge is "1"; a lock of "1"
        // makes the preset value non-focusable so it can't be edited.
        if ("1".equals(state_for_service_charge)) {
            rlServiceRate.setVisibility(View.VISIBLE);
            etServicerate.setText(service_charge);//本次需要输入的服务费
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 from the seal picker (request 1011) replaces the seals; anything
        // else keeps the current ones.
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The picked seals replace the list; the loop below redraws them and rebuilds
            // hh_ParenterSignType in the same way as InitYZview.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                sb.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(this, R.layout.item_img_txt, null);
                final ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView textView = (TextView) view.findViewById(R.id.item_tv);
                textView.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.company.example/" + mylist2.get(i).url).into(imageView);
                // The click listener needs a final copy of the index to zoom the right seal.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(SHPowerSureActivity.this);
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
                hsvSigninfo.addView(view);

            }
            // Trailing comma removed, e.g. "5," becomes "5".
            String subzhanghao = sb.substring(0, sb.length() - 1);
            hh_ParenterSignType = subzhanghao;

        }

    }

    //提交数据
    public void Submit() {
        // Checks run in order and only the first failure is shown and its field shaken; the null
        // check on contract_type comes first, so the equals call below can't meet null.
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
        } else if (TextUtils.isEmpty(etPowerRate.getText().toString())) {
            showToast("请输入补偿款缴纳比例");
            shakeview(etPowerRate);
        } else if (TextUtils.isEmpty(etPowerDays.getText().toString())) {
            showToast("请输入合伙企业预期年回报率");
            shakeview(etPowerDays);
        } else if ("1".equals(isselectdata) && TextUtils.isEmpty(etPowerFirstdata.getText().toString())) {
            showToast("请选择第一次投资收益支付日");
            shakeview(etPowerFirstdata);
        } else if ("1".equals(state_for_service_charge) && TextUtils.isEmpty(etServicerate.getText().toString())) {
            showToast("请输入咨询服务费");
            shakeview(etServicerate);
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
                    // An empty first payment date is sent as "0"; a picked date such as "Y-3-5" is
                    // sent as written.
                    AddProject(con_type, sub_type, etPowerRate.getText().toString().trim(), etPowerDays.getText().toString().trim(),
                            contract_type, ruhuolistid, tvRuhuocompanyTEXT, gson.toJson(powerSureAdaper.getMlist()), hh_ParenterSignType, isselectdata, etPowerFirstdata.getText().toString().equals("") ?"0":etPowerFirstdata.getText().toString());
                }
            }).show();
        }
    }

    //判断客户信息是否有未填写的项
    public boolean iscsuinfo() {
        // Returns true as soon as any row lacks any of the six fields, such as amounts, phone,
        // address, id card or name; with no rows it returns false.
        boolean iscustominfo = false;
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money) || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).con_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_phone) || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)) {
                iscustominfo = true;
                return iscustominfo;
            }
        }
        return iscustominfo;
    }

}
