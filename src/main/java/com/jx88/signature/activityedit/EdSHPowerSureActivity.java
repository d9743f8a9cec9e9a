/*
 * Edit screen for an existing rights-confirmation contract. It loads the selectable partners,
 * companies and projects, then the saved contract itself, and fills the form from the server
 * values. The user can change the contract type, pick partner companies through
 * SearchParenter1Activity (results come back as EventBus string events), and re-choose partner
 * seals through CMChoseSignLogoDialogActivity (results come back through onActivityResult). Submit
 * validates the form in a fixed order and, after confirmation, posts everything with is_update set
 * to "1". On success the activity closes. Most state lives in String fields that the network
 * callbacks, the event handler and the submit path all read and overwrite.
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

/**
 * The form's views are bound by ButterKnife; the plain fields hold selection ids and server flags
 * that the callbacks share.
 */
public class EdSHPowerSureActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.et_power_parenteryear)
    TextView etPowerParenteryear;
    @BindView(R.id.et_power_enddate)
    EditText etPowerEnddate;
    @BindView(R.id.et_power_preyears)
    TextView etPowerPreyears;
    @BindView(R.id.et_power_days)
    EditText etPowerDays;
    @BindView(R.id.et_servicerate)
    EditText etServicerate;
    @BindView(R.id.et_power_rate)
    EditText etPowerRate;
    @BindView(R.id.et_power_firstdata)
    TextView etPowerFirstdata;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.rl_firstdata)
    RelativeLayout rlFirstdata;
    @BindView(R.id.rl_service_rate)
    RelativeLayout rlServiceRate;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;
    private List<String> longtimelist;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Names shown in the partner picker. The LX and MX flows both rebuild it, and handleEvent maps
     * a picked name back through indexOf, so its order must match the list it was built from.
     */
    private List<String> mystringlist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<CustomerInfoBean> mylist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<MsgBean> mylist2;
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    /**
     * Seals already saved on the contract; InitData() replaces this reference with the server's
     * list.
     */
    private List<EdPowersureBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    /**
     * con_type comes from the launching intent and is sent back unchanged on submit; company_* and
     * project_* are filled by InitData() and by the LX picker event.
     */
    private String company_name, company_id, con_type, project_name, uniq_key, con_title = "", project_contract_year, cd_partner_code,
            project_cus_year, company1_name;
    /**
     * ruhuolistid starts empty and is only set when the contract type is "0" or a MX pick arrives.
     * sub_type is fixed at "4" for both the load and the submit request. The service-charge pair
     * mirrors server flags: "1" shows the fee row, and the lock flag makes the fee read-only.
     */
    private String company1_id, projectlistID, project_no, ruhuolistid = "", sub_type = "4", state_for_service_charge, service_charge, service_charge_lock;
    private PowerSure4in1Adaper powerSureAdaper;
    /**
     * hh_ParenterSignType holds the chosen seal numbers joined by commas; empty means no seal is
     * chosen, and Submit refuses that. contract_type stays null until the saved contract loads or
     * the user picks a type.
     */
    private String tvRuhuocompanyTEXT = "", hh_ParenterSignType = "", contract_type;
    /**
     * Server flag for the first-payment date: "1" shows that row and makes it required on submit.
     */
    private String isselectdata = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Drops any EventBus registration left open by a partner pick that never returned, so a late
     * event cannot reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reads the intent extras, seeds the customer list and starts the chained loading. The mylist
     * list must already exist, which is why initView has to run first.
     */
    @Override
    public void initListener() {
        con_type = getIntent().getStringExtra("kefuType");
        // Only "1" and "2" set a title; any other con_type keeps the layout's default title text.
        if ("1".equals(con_type)) {
            contentTvTitle.setText("\u4fee\u6539\u666e\u901a\u6743\u76ca\u786e\u8ba4\u4e66\u4fe1\u606f");
        } else if ("2".equals(con_type))
            contentTvTitle.setText("\u4fee\u6539\u6709\u9650\u6743\u76ca\u786e\u8ba4\u4e66\u4fe1\u606f");

        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        // The contract number is stored on the customer bean before it goes into the list, so the
        // adapter and the later JSON submit both carry it.
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_4");
        mylist.add(customerInfoBean);
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        // This only starts the option load; the saved contract itself is fetched from that
        // request's success callback.
        InitData(con_type, "c0");
        AddStepView(this, llStep, 3, con_type, false);
        // The add-customer row is hidden here, so this screen keeps the single customer passed in.
        llPowerAddperson.setVisibility(View.GONE);
    }

    /**
     * Creates every list the callbacks append to, so no later addAll or add runs on null.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_shpowersure);
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        mylist2 = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        mylist = new ArrayList<>();
    }

    /**
     * One handler for all bound clicks; the partner pickers and the date picker write their
     * results back into the fields that Submit later reads.
     */
    @OnClick({R.id.imgExit, R.id.tv_selectcompany, R.id.tv_ruhuocompany, R.id.et_power_firstdata,
            R.id.ll_power_addperson, R.id.tv_power_type, R.id.tv_power_projectname, R.id.btn_next,
            R.id.tv_selectzicompany})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_power_type:
                longtimelist.clear();
                // The options are reloaded on each open. The chosen text decides contract_type:
                // the one option compared below gives "0" and shows the joining-partner row, and
                // every other option gives "1" and hides that row.
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(this, "\u8bf7\u9009\u62e9", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tvPowerType.setText(text.toString());
                                if ("\u65e0\u8d26\u6237".equals(text.toString())) {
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
            // Builds the picker from the joining-partner names and tags the request "MX", so
            // handleEvent knows which list to index into.
            case R.id.tv_ruhuocompany:
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                // Unregistering first makes a repeat click safe: greenrobot EventBus throws if an
                // already registered subscriber registers again.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent1 = new Intent(this, SearchParenter1Activity.class);
                intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent1.putExtra("MYTAGP", "MX");
                startActivity(intent1);
                break;

            case R.id.et_power_firstdata:
                int year, month, day;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // DatePicker months are zero-based, hence month + 1. No zero-padding is added, so
                // month index 2 and day 7 give "...-3-7".
                new DatePickerDialog(EdSHPowerSureActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        etPowerFirstdata.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, year, month, day).show();
                break;
            case R.id.tv_power_projectname:
                break;
            // Same picker flow as the joining partner, but over the partner-company names and
            // tagged "LX".
            case R.id.tv_selectcompany:
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent2 = new Intent(this, SearchParenter1Activity.class);
                intent2.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent2.putExtra("MYTAGP", "LX");
                startActivity(intent2);
                break;
            case R.id.ll_power_addperson:
                Log.d("\u6d4b\u8bd5", "onviewclick: " + powerSureAdaper.getMlist().size());
                // A new customer row is refused while any existing row still has an empty required
                // field.
                if (iscsuinfo()) {
                    showToast("\u8bf7\u5b8c\u5584\u5ba2\u6237\u4fe1\u606f");
                    break;
                }
                powerSureAdaper.additem();
                break;
            case R.id.btn_next:
                Submit();
                break;
        }
    }


    /**
     * Loads the saved contract data and fills the form for editing.
     */
    public void InitData() {
        Map<String, String> param2 = NewMap();
        param2.put("sub_type", "4");
        param2.put("uniq_key", uniq_key);
        param2.put("project_no", project_no);
        Log.d("\u6d4b\u8bd5", "\u901a\u7528\u4fee\u6539\u63d0\u4ea4\u6570\u636eSubmit: " + param2.toString());
        HttpManager.postAsync("https://www.signservice.example/crminterface/contractv2/init_con_info_class2.html?", param2, new HttpManager.ResultCallback<String>() {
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
                Log.d("\u901a\u7528\u6743\u76ca\u4fee\u6539\u63d0\u4ea4", response);
                try {
                    EdPowersureBean editpower = gson.fromJson(response, EdPowersureBean.class);
                    // "20011" is the success code here, while the option load expects "20010". The
                    // errcode "10059" triggers reflashToken in every request of this class.
                    if ("20011".equals(editpower.code)) {
                        etPowerRate.setText(editpower.result.project_payment_percent);
                        etPowerDays.setText(editpower.result.project_1st_year_rewards);
                        etPowerFirstdata.setText(editpower.result.advance_payment_of_q1);
                        service_charge = editpower.result.service_charge;
                        state_for_service_charge = editpower.result.state_for_service_charge;
                        service_charge_lock = editpower.result.service_charge_lock;
                        // The fee row appears only when the server flag is "1". A lock flag of "1"
                        // then removes focus from the field, so the loaded fee cannot be edited.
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

                        company_name = editpower.result.company_name;
                        project_name = editpower.result.project_name;
                        company1_name = editpower.result.company1_name;
                        tvSelectzicompany.setText(company1_name);
                        // The server's year values are shown one higher: a stored "2" is displayed
                        // as "3". Integer.parseInt throws on null or non-numeric input, which
                        // sends control to the catch block.
                        project_contract_year = "" + (Integer.parseInt(editpower.result.project_contract_year) + 1);
                        project_cus_year = "" + (Integer.parseInt(editpower.result.project_cus_year) + 1);
                        isselectdata = editpower.result.state_for_advance_payment_of_q1;
                        tvSelectcompany.setText(company_name);
                        tvPowerProjectname.setText(project_name);
                        etPowerPreyears.setText(project_contract_year);
                        etPowerParenteryear.setText(project_cus_year);

                        llStep.setVisibility(View.VISIBLE);
                        contract_type = editpower.result.contract_type;
                        // Mirrors the type-picker rule: "0" shows the joining-partner row, and
                        // anything else hides it.
                        if ("0".equals(contract_type)) {
                            rlRuhuo.setVisibility(View.VISIBLE);
                            tvPowerType.setText("\u65e0\u8d26\u6237");
                        } else {
                            rlRuhuo.setVisibility(View.GONE);
                            tvPowerType.setText("\u6709\u8d26\u6237");
                        }
                        if ("1".equals(isselectdata)) {
                            rlFirstdata.setVisibility(View.VISIBLE);
                        } else {
                            rlFirstdata.setVisibility(View.GONE);
                        }

                        tvSelectcompany.setText(company_name);
                        projectlistID = editpower.result.project_id;
                        company_id = editpower.result.company_id;
                        company1_id = editpower.result.company1_id;
                        mylistpartner = editpower.result.partner_seal_info;
                        // The seal thumbnails are drawn from the saved seals. The loop below joins
                        // their seal numbers into the same comma form InitYZview builds, for
                        // example numbers 11 and 12 give "11,12".
                        InitYZview(EdSHPowerSureActivity.this, mylistpartner, hsvSigninfo);
                        if (editpower.result.partner_seal_info.size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < editpower.result.partner_seal_info.size(); i++) {
                                stringBuilder.append(editpower.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }

                        // The saved joining partner is restored so that Submit can send it again
                        // without a new pick.
                        tvRuhuocompanyTEXT = editpower.result.partner_name;
                        tvRuhuocompany.setText(tvRuhuocompanyTEXT);
                        ruhuolistid = editpower.result.partner_id;
                    } else if ("10059".equals(editpower.errcode)) {
                        reflashToken();
                    } else {
                        showToast(editpower.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("\u6d4b\u8bd5", "onResponse2: " + e.toString());
                }
                disProgressdialog();
            }
        });

    }

    /**
     * For each seal, inflates one thumbnail with its title, loads the image with Glide from the
     * server path, and opens a ZoomImageDialog of that image on tap. Views are appended to the
     * container and nothing here removes earlier ones. The field hh_ParenterSignType is rebuilt
     * from the same list, dropping the trailing comma, or set to empty when the list is empty.
     */
    private void InitYZview(final Context context, final List<EdPowersureBean.ResultBean.PartnerSealInfoBean> partnerSealInfos, LinearLayout hsvYinzhnag) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < partnerSealInfos.size(); i++) {
            stringBuilder.append(partnerSealInfos.get(i).seal_number + ",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            final ImageView image = (ImageView) view.findViewById(R.id.item_iv);
            TextView text = (TextView) view.findViewById(R.id.item_tv);
            text.setText(partnerSealInfos.get(i).title);
            Glide.with(this).load("https://www.signservice.example/" + partnerSealInfos.get(i).url).into(image);
            // A final copy of the index, so each click listener opens its own seal rather than
            // reading the loop variable.
            final int mpostion = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog mydialog = new ZoomImageDialog(context);
                    mydialog.setImgurl("https://www.signservice.example/" + partnerSealInfos.get(mpostion).url);
                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            mydialog.dismiss();
                        }
                    });
                    mydialog.show();
                }
            });
            hsvYinzhnag.addView(view);
        }
        if (stringBuilder.length() > 0) {
            hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        } else {
            hh_ParenterSignType = "";
        }
    }

    /**
     * Loads the selectable partners, companies and projects.
     */
    public void InitData(String con_type, String contract_type) {
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.signservice.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("\u6743\u76ca\u786e\u8ba4\u4e66\u521d\u59cb\u5316", response);
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    // On "20010" the saved-contract request starts first and the option lists are
                    // then filled with addAll. Calling this again would append duplicates. This
                    // branch leaves the progress dialog open for the chained request to dismiss;
                    // each failure branch dismisses it here.
                    if ("20010".equals(powerSureBean.code)) {
                        InitData();
                        con_title = powerSureBean.msg.contract_list.con_title;
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        ruhuolist.addAll(powerSureBean.msg.cooperation_people_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);
                    } else if ("10059".equals(powerSureBean.errcode)) {
                        disProgressdialog();
                        reflashToken();
                    } else {
                        disProgressdialog();
                        showToast(powerSureBean.errmsg);
                    }
                } catch (Exception e) {
                    disProgressdialog();
                    showexception(e);
                }
            }
        });
    }


    /**
     * Sends the edited contract. The ids and names come from fields set by InitData() and the LX
     * pick, the fee is read directly from its field, mlist is the customer list as JSON, and
     * is_update "1" marks the request as an update. On "20011" the screen closes.
     */
    private void AddProject(String con_type, String sub_type, String project_payment_percent, String project_1st_year_rewards,
                            String contract_type, String partner_id, String partner_name, String mlist,
                            String partner_seal_no, String state_for_advance_payment_of_q1, String advance_payment_of_q1) {
        Map<String, String> param5 = NewMap();
        param5.put("con_type", con_type);
        param5.put("sub_type", sub_type);
        param5.put("project_id", projectlistID);
        param5.put("project_name", project_name);
        param5.put("project_payment_percent", project_payment_percent);
        param5.put("project_1st_year_rewards", project_1st_year_rewards);
        param5.put("company_id", company_id);
        param5.put("company_name", company_name);
        param5.put("contract_type", contract_type);
        param5.put("company1_id", company1_id);
        param5.put("company1_name", company1_name);
        param5.put("partner_id", partner_id);
        param5.put("partner_name", partner_name);
        param5.put("customer_info", mlist);
        param5.put("partner_seal_type", partner_seal_no);
        param5.put("project_no", project_no);
        param5.put("state_for_service_charge", state_for_service_charge);
        param5.put("service_charge", etServicerate.getText().toString());
        // The first-payment flag is sent under the key state_for_payment_of_q1 even though the
        // parameter carries the advance-payment state.
        param5.put("state_for_payment_of_q1", state_for_advance_payment_of_q1);
        param5.put("advance_payment_of_q1", advance_payment_of_q1);
        param5.put("is_update", "1");
        Log.d("\u6d4b\u8bd5", "AddProject: " + param5.keySet());
        HttpManager.postAsync("https://www.signservice.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", param5, new HttpManager.ResultCallback<String>() {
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
                Log.d("\u516d\u5b89\u6743\u76ca\u786e\u8ba4\u4e66\u63d0\u4ea4", response);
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
                disProgressdialog();
            }
        });
    }


    /**
     * Loads the partner's seals and opens the seal chooser.
     */
    public void AddSignInfo(String cd_partner_id) {
        Map<String, String> param = NewMap();
        param.put("partner_bus_no", cd_partner_id);
        Log.d("\u6d4b\u8bd5", "AddSignInfo: " + param.toString());
        HttpManager.postAsync("https://www.signservice.example/crminterface/Interf/seal.html?", param, new HttpManager.ResultCallback<String>() {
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
                Log.d("\u5408\u4f19\u4eba\u5370\u7ae0\u521d\u59cb\u5316", response);
                try {
                    AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(addSignInfoBean.code)) {
                        Intent intent = new Intent(EdSHPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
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
     * Receives the picker's reply: a two-character tag ("LX" or "MX") followed by a name. The name
     * is found in mystringlist, and the index selects from mypanterlist or ruhuolist; for example
     * "LXfoo" with "foo" at index 3 uses mypanterlist.get(3). The handler unregisters at the end,
     * so only one reply per picker launch is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String myevent) {
        if (myevent.startsWith("LX")) {
            // Changing the partner company clears the chosen seals and their thumbnails, so Submit
            // blocks until new seals come back from the chooser.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            company_name = myevent.substring(2);
            tvSelectcompany.setText(company_name);
            company_id = mypanterlist.get(mystringlist.indexOf(myevent.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(myevent.substring(2))).cd_partner_code;
            AddSignInfo(cd_partner_code);
        } else if (myevent.startsWith("MX")) {
            tvRuhuocompanyTEXT = myevent.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(myevent.substring(2))).cd_partner_id;
            Log.d("\u6d4b\u8bd5", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("\u6570\u636e\u5f02\u5e38");
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a chooser reply (request 1011, result 102) is handled. The returned seal list
        // replaces mylist2, the thumbnails are redrawn, and the seal numbers are joined by commas
        // with the last comma dropped.
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                Log.d("\u6d4b\u8bd5", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(EdSHPowerSureActivity.this, R.layout.item_img_txt, null);
                final ImageView image = (ImageView) view.findViewById(R.id.item_iv);
                TextView text = (TextView) view.findViewById(R.id.item_tv);
                text.setText(mylist2.get(i).title);
                Glide.with(EdSHPowerSureActivity.this).load("https://www.signservice.example/" + mylist2.get(i).url).into(image);
                final int position = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdSHPowerSureActivity.this);
                        // The list is read when the thumbnail is tapped, so the tap shows the seal
                        // from whichever list mylist2 holds at that moment.
                        mydialog.setImgurl("https://www.signservice.example/" + mylist2.get(position).url);
                        mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();
                    }
                });
                hsvSigninfo.addView(view);
            }
            hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
    }


    /**
     * Returns true as soon as any customer row has an empty amount, phone, address, id card or
     * name. An empty list returns false.
     */
    public boolean iscsuinfo() {
        for (int s = 0; s < powerSureAdaper.getMlist().size(); s++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(s).cus_money)) {
                return true;
            }
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(s).con_money)) {
                return true;
            }
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(s).cus_phone)) {
                return true;
            }
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(s).cus_address)) {
                return true;
            }
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(s).cus_id_card)) {
                return true;
            }
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(s).cus_name)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Checks run in a fixed order, and only the first failure shows a toast and shakes its view.
     * The null check on contract_type comes first, so the later equals("0") cannot throw. The
     * joining partner, first-payment date and service fee are only required when their flags ("0",
     * "1", "1") ask for them. A confirmed dialog then calls AddProject, where an empty
     * first-payment date is sent as "0".
     */
    public void Submit() {

        if (contract_type == null) {
            showToast("\u8bf7\u9009\u62e9\u6743\u76ca\u4e66\u7c7b\u578b");
            shakeview(tvPowerType);
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u5b50\u5206\u516c\u53f8");
            shakeview(tvSelectzicompany);
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u5408\u4f19\u4f01\u4e1a");
            shakeview(tvSelectcompany);
        } else if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u5165\u4f19\u5408\u4f19\u4f01\u4e1a");
            shakeview(tvRuhuocompany);
        } else if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u9879\u76ee\u540d\u79f0");
            shakeview(tvPowerProjectname);
        } else if (TextUtils.isEmpty(etPowerRate.getText().toString())) {
            showToast("\u8bf7\u8f93\u5165\u8865\u507f\u6b3e\u7f34\u7eb3\u6bd4\u4f8b");
            shakeview(etPowerRate);
        } else if (TextUtils.isEmpty(etPowerDays.getText().toString())) {
            showToast("\u8bf7\u8f93\u5165\u5408\u4f19\u4f01\u4e1a\u9884\u671f\u5e74\u56de\u62a5\u7387");
            shakeview(etPowerDays);
        } else if ("1".equals(isselectdata) && TextUtils.isEmpty(etPowerFirstdata.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u7b2c\u4e00\u6b21\u6295\u8d44\u6536\u76ca\u652f\u4ed8\u65e5");
            shakeview(etPowerFirstdata);
        } else if ("1".equals(state_for_service_charge) && TextUtils.isEmpty(etServicerate.getText().toString())) {
            showToast("\u8bf7\u8f93\u5165\u54a8\u8be2\u670d\u52a1\u8d39");
            shakeview(etServicerate);
        }else if (iscsuinfo()) {
            showToast("\u8bf7\u5b8c\u5584\u5ba2\u6237\u4fe1\u606f");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("\u8bf7\u9009\u62e9\u5408\u4f19\u4f01\u4e1a\u5370\u7ae0");
        } else {
            ShowSubmitDialog(EdSHPowerSureActivity.this, getResources().getString(R.string.info_iscollect))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            AddProject(con_type, sub_type, etPowerRate.getText().toString().trim(), etPowerDays.getText().toString().trim(),
                                    contract_type, ruhuolistid, tvRuhuocompanyTEXT, gson.toJson(powerSureAdaper.getMlist()), hh_ParenterSignType,
                                    isselectdata, etPowerFirstdata.getText().toString().equals("") ? "0" : etPowerFirstdata.getText().toString());
                        }
                    }).show();
        }
    }

}
