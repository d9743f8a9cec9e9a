/*
 * Edit screen for an existing confirmation record, which reloads the saved values, lets the user
 * change them and posts them back marked as an update. initListener reads the intent extras, sets
 * up the customer list adapter and calls InitData(con_type, "0"). When that request returns code
 * "20010" it fills the partner, company, cooperation and project lists and starts the no-argument
 * InitData, which fills the form and the seal strip from the saved record. Choosing a partner
 * enterprise goes out to SearchParenter1Activity and comes back through handleEvent over EventBus;
 * that fetches seals and opens the seal chooser, whose result onActivityResult turns into seal
 * views and hh_ParenterSignType. Submit validates the form, then AddProject sends the fields kept
 * in this class's state; initListener relies on the lists that initView creates.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EdLAPowerSureActivity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    @BindView(R.id.et_power_firstdata)
    TextView etPowerFirstdata;
    @BindView(R.id.et_power_rate)
    EditText etPowerRate;
    @BindView(R.id.et_power_third)
    EditText etPowerThird;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;

    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.rl_firstdata)
    RelativeLayout rlFirstdata;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_service_rate)
    RelativeLayout rlServiceRate;
    @BindView(R.id.et_servicerate)
    EditText etServicerate;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * Adapter over mylist that holds the customer rows; its getMlist() is what iscsuinfo checks
     * and what Submit serializes as customer_info.
     */
    private PowerSure4in1Adaper powerSureAdaper;
    /**
     * Items for the rights-type picker, reloaded from R.array.powertype each time the picker
     * opens.
     */
    private List<String> longtimelist;
    /**
     * Partner enterprises from the initialization response; handleEvent maps an "LX" pick back to
     * one of these by index.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Names passed to the search screen, rebuilt from either mypanterlist or ruhuolist just before
     * launch, so its indexes line up with whichever list was used last.
     */
    private List<String> mystringlist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /**
     * "0" shows the joining-enterprise row and makes it required in Submit; any other value hides
     * it; null blocks submission.
     */
    private String contract_type;
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    /**
     * partner_id of the joining enterprise, preset from the saved record and replaced by an "MX"
     * pick.
     */
    private String ruhuolistid = "";
    private String projectlistID;
    private String company_id;
    private String company1_id;
    private String cd_partner_code;
    private String con_title = "";
    /**
     * Sent as sub_type in the submit request; the record load also posts "4".
     */
    private String sub_type = "4";
    private String con_type;
    private String uniq_key;
    private String project_no;
    private List<CustomerInfoBean> mylist;
    private List<MsgBean> mylist2;
    private List<EdPowersureBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    /**
     * Comma-joined seal numbers of the chosen partner seals, e.g. "3,7"; Submit refuses to post
     * while it is empty.
     */
    private String hh_ParenterSignType = "";
    private String company_name;
    private String project_contract_year;
    private String project_cus_year;
    /**
     * state_for_advance_payment_of_q1 from the saved record; "1" shows the first-quarter date row
     * and makes that date required.
     */
    private String isselectdata = "";
    private String project_name;
    /**
     * When "1", the service-charge row is shown; service_charge_lock "1" then stops the field from
     * taking focus.
     */
    private String state_for_service_charge;
    private String service_charge_lock;
    private String company1_name;
    /**
     * Joining-enterprise name kept apart from the TextView so AddProject can send it as
     * partner_name.
     */
    private String tvRuhuocompanyTEXT="";
    private String service_charge;

    /**
     * Posts the full edited record with is_update "1". Project, company and project_no values come
     * from fields set by InitData and handleEvent, and service_charge is read from etServicerate
     * at call time even when its row is hidden.
     */
    private void AddProject(String con_type, String sub_type, String project_payment_percent,
                            String project_1st_year_rewards, String contract_type, String partner_id,
                            String partner_name, String customer_info, String parenters,
                            String advancePayment) {
        Map NewMap = NewMap();
            NewMap.put("con_type", con_type);
            NewMap.put("sub_type", sub_type);
            NewMap.put("project_id", projectlistID);
            NewMap.put("project_name", project_name);
            NewMap.put("project_payment_percent", project_payment_percent);
            NewMap.put("project_1st_year_rewards", project_1st_year_rewards);
            NewMap.put("company_id", company_id);
            NewMap.put("company_name", company_name);
            NewMap.put("contract_type", contract_type);
            NewMap.put("company1_id",company1_id);
            NewMap.put("company1_name",company1_name);
            NewMap.put("partner_id", partner_id);
            NewMap.put("partner_name", partner_name);
            NewMap.put("customer_info", customer_info);
            NewMap.put("partner_seal_type", parenters);
            NewMap.put("project_no",  project_no);
            NewMap.put("state_for_advance_payment_of_q1", isselectdata);
            NewMap.put("advance_payment_of_q1", advancePayment);
            NewMap.put("state_for_service_charge", state_for_service_charge);
            NewMap.put("service_charge", etServicerate.getText().toString());
            NewMap.put("is_update", "1");// 1代表修改，0代表不是修改
            Log.d("测试", "AddProject: "+NewMap.toString());
        // Progress is shown in onBefore and dismissed on error or after handling the response.
        HttpManager.postAsync("https://www.sample-host.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", NewMap, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(com.squareup.okhttp.Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("六安权益确认书提交",response);
                try {
                    PowerSubmit4in1Bean powerSubmitBean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                    // Code "20011" shows the server message and closes the screen; otherwise
                    // errcode "10059" triggers reflashToken, and anything else shows errmsg.
                    if ("20011".equals(powerSubmitBean.code)) {
                        showToast(powerSubmitBean.msg);
                        finish();
                    } else if ("10059".equals(powerSubmitBean.errcode)) {
                        reflashToken();
                    } else showToast(powerSubmitBean.errmsg);
                } catch (Exception e) {
                    // A response that cannot be parsed lands here, and the progress dialog is
                    // still dismissed below.
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * 合伙人印章展示
     */
    private void InitYZview(Context context, List<EdPowersureBean.ResultBean.PartnerSealInfoBean>  partner_seal_info_list, LinearLayout hsvSigninfo) {

        // Builds one image-plus-title view per saved seal and collects the seal numbers; with seal
        // numbers 3 and 7 the joined text is "3,7," before the trim at the end.
        StringBuilder parenters = new StringBuilder();
        for (int x = 0; x < partner_seal_info_list.size() ; x++) {
            parenters.append(partner_seal_info_list.get(x).seal_number+",");

            View inflate = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) inflate.findViewById(R.id.item_iv);

            TextView item_tv = (TextView) inflate.findViewById(R.id.item_tv);
            item_tv.setText(partner_seal_info_list.get(x).title);
            Glide.with(this).load("https://www.sample-host.example/" + partner_seal_info_list.get(x).url).into(item_iv);
            // The loop index is copied to a final local so the click listener opens the image of
            // this item, not the last one.
            final int finalX=x;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a seal opens a zoom dialog on the same image, closed by its confirm
                    // button.
                    ZoomImageDialog zoomImageDialog=new ZoomImageDialog(context);
                    zoomImageDialog.setImgurl("https://www.sample-host.example/"+partner_seal_info_list.get(finalX).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            // Views are only appended here, so any earlier seal views stay in the container unless
            // a caller removes them first.
            hsvSigninfo.addView(inflate);
        }

        // 去掉末尾的逗号，没有印章时为空
        String s = parenters.length() > 0 ? parenters.substring(0, parenters.length()-1) : "";
        // An empty list leaves hh_ParenterSignType as "", which Submit treats as no seal chosen.
        hh_ParenterSignType=s;
    }

    /**
     * 获取合伙人印章信息并打开印章选择
     */
    public void AddSignInfo(String partner_bus_no) {
        // Fetches the seals of the chosen partner enterprise by its code and hands them to
        // CMChoseSignLogoDialogActivity.
        Map NewMap = NewMap();
        NewMap.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: "+NewMap.toString());
        HttpManager.postAsync("https://www.sample-host.example/crminterface/Interf/seal.html?", NewMap, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(com.squareup.okhttp.Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("合伙人印章初始化",response);
                try {
                    AddSignInfoBean addSignInfoBean = BaseActivity.gson.fromJson(response, AddSignInfoBean.class);
                    // On code "20010" the seal list, the "DialogFromTag" flag "1" and the company
                    // name go to the chooser; request code 1011 is what onActivityResult matches.
                    if ("20010".equals(addSignInfoBean.code)) {
                        Intent intent = new Intent(EdLAPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                        // The cast lets the msg list travel as a Serializable extra.
                        intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(intent, 1011);
                    } else if ("10059".equals(addSignInfoBean.errcode)) {
                        reflashToken();
                    } else showToast(addSignInfoBean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Loads the saved record for uniq_key and project_no and copies it into the form and into the
     * fields that AddProject later sends.
     */
    public void InitData() {
        Map NewMap = NewMap();
        NewMap.put("sub_type", "4");
        NewMap.put("uniq_key", uniq_key);
        NewMap.put("project_no", project_no);
        Log.d("测试", "通用修改提交数据Submit: "+NewMap.toString());
        HttpManager.postAsync("https://www.sample-host.example/crminterface/contractv2/init_con_info_class2.html?", NewMap, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(com.squareup.okhttp.Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("通用权益修改提交",response);
                try {
                    EdPowersureBean powerSureBean = BaseActivity.gson.fromJson(response, EdPowersureBean.class);
                    if ("20011".equals(powerSureBean.code)) {
                        // Rate, expected return and advance-payment date are shown exactly as the
                        // server returns them.
                        etPowerRate.setText(powerSureBean.result.project_payment_percent);
                        etPowerThird.setText(powerSureBean.result.project_1st_year_rewards);
                        etPowerFirstdata.setText(powerSureBean.result.advance_payment_of_q1);

                        service_charge = powerSureBean.result.service_charge;
                        state_for_service_charge = powerSureBean.result.state_for_service_charge;
                        service_charge_lock = powerSureBean.result.service_charge_lock;

                        // The service-charge row appears only when the flag is "1"; a lock of "1"
                        // turns off focus in both modes so the value cannot be typed over.
                        if ("1".equals(state_for_service_charge)) {
                            rlServiceRate.setVisibility(View.VISIBLE);
                            etServicerate.setText(service_charge);
                            if ("1".equals(service_charge_lock)) {
                                etServicerate.setFocusable(false);//设置输入框不可获得焦点
                                etServicerate.setFocusableInTouchMode(false);//无焦点
                            } else {
                                etServicerate.setFocusable(true);//设置输入框可获得焦点
                                etServicerate.setFocusableInTouchMode(true);//有焦点
                            }
                        } else {
                            rlServiceRate.setVisibility(View.GONE);
                        }
                        company_name = powerSureBean.result.company_name;
                        project_name = powerSureBean.result.project_name;

                        company1_name = powerSureBean.result.company1_name;
                        tvSelectzicompany.setText(company1_name);

                        // Both years are stored one higher than the saved value, e.g. "2" becomes
                        // "3"; a value that is not an integer throws, the catch below reports it,
                        // and the steps after this point are skipped.
                        project_contract_year = (Integer.parseInt(powerSureBean.result.project_contract_year) + 1) + "";
                        project_cus_year = (Integer.parseInt(powerSureBean.result.project_cus_year) + 1) + "";
                        isselectdata = powerSureBean.result.state_for_advance_payment_of_q1;
                        tvSelectcompany.setText(company_name);
                        tvPowerProjectname.setText(project_name);
                        // The step bar is only made visible once the record has loaded.
                        llStep.setVisibility(View.VISIBLE);
                        contract_type = powerSureBean.result.contract_type;

                        // Mirrors the type picker in onviewclick: "0" shows the joining row and
                        // the label "无账户", anything else hides it.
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
                        // These IDs are not shown on screen but are posted back by AddProject.
                        projectlistID = powerSureBean.result.project_id;
                        company_id = powerSureBean.result.company_id;
                        company1_id=powerSureBean.result.company1_id;

                        mylistpartner = powerSureBean.result.partner_seal_info;

                        // Draws the saved seals; this also sets hh_ParenterSignType, which the
                        // next block sets again from the same list.
                        InitYZview(EdLAPowerSureActivity.this, mylistpartner, hsvSigninfo);

                        // Joins the seal numbers and drops the trailing comma; an empty list gives
                        // "".
                        if (powerSureBean.result.partner_seal_info.size() > 0) {
                            StringBuilder parenters = new StringBuilder();
                            for (int i = 0; i < powerSureBean.result.partner_seal_info.size(); i++) {
                                parenters.append(powerSureBean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            String s = parenters.substring(0, parenters.length() - 1);
                            hh_ParenterSignType = s;
                        } else {
                            hh_ParenterSignType = "";
                        }
                        // Presets the joining enterprise from the record so an unchanged edit can
                        // pass Submit without picking again.
                        tvRuhuocompanyTEXT = powerSureBean.result.partner_name;
                        tvRuhuocompany.setText(tvRuhuocompanyTEXT);
                        ruhuolistid=powerSureBean.result.partner_id;
                    } else if ("10059".equals(powerSureBean.errcode)) {
                        reflashToken();
                    } else showToast(powerSureBean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "onResponse2: "+e.toString());
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Loads the choice lists for this contract type. On code "20010" it first starts the record
     * load and then appends the people, company, cooperation and project lists.
     */
    public void InitData(String con_type, String contract_type) {
            Map map = NewMap();
            map.put("con_type", con_type);
            map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.sample-host.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(com.squareup.okhttp.Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("权益确认书初始化",response);
                // The progress dialog is dismissed before parsing here, and the record request
                // started below shows its own.
                disProgressdialog();
                try {
                    PowerSureBean powerSureBean = BaseActivity.gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)) {
                        InitData();
                        con_title = powerSureBean.msg.contract_list.con_title;
                        // addAll appends, so the lists only hold one copy because initListener
                        // calls this once.
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        ruhuolist.addAll(powerSureBean.msg.cooperation_people_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);
                    } else if ("10059".equals(powerSureBean.errcode)) {
                        reflashToken();
                    } else showToast(powerSureBean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }

    /**
     * Runs the checks in order and stops at the first failure: a field error shows a toast and
     * leaves a view to shake at the end, while the customer-info and seal checks return early.
     */
    public void Submit() {
        TextView view;
        if (contract_type == null) {
            showToast("请选择权益书类型");
            view =tvPowerType;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            view = tvSelectzicompany;
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            view = tvSelectcompany;
        } else if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            showToast("请选择入伙合伙企业");
            view = tvRuhuocompany;
        } else if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
            showToast("请选择项目名称");
            view = tvPowerProjectname;
        } else if (TextUtils.isEmpty(etPowerRate.getText().toString())) {
            showToast("请输入补偿款缴纳比例");
            view = etPowerRate;
        } else if (TextUtils.isEmpty(etPowerThird.getText().toString())) {
            showToast("请输入合伙企业预期年回报率");
            view = etPowerThird;
        } else if ("1".equals(isselectdata) && TextUtils.isEmpty(etPowerFirstdata.getText().toString())) {
            showToast("请选择第一季度收益预先支付日");
            view = etPowerFirstdata;
        } else if(!iscsuinfo()) {
            if(!TextUtils.isEmpty(hh_ParenterSignType)) {
                // Posting happens only after the user confirms the dialog; cancelling leaves the
                // form as it is.
                ShowSubmitDialog(this,getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // An empty advance-payment date is sent as "0", and the customer rows are
                        // sent as the JSON of the adapter list.
                        AddProject(con_type, sub_type, etPowerRate.getText().toString().trim(), etPowerThird.getText().toString().trim(), contract_type, ruhuolistid, tvRuhuocompanyTEXT, gson.toJson(powerSureAdaper.getMlist()), hh_ParenterSignType,etPowerFirstdata.getText().toString().equals("") ? "0" : etPowerFirstdata.getText().toString() );
                    }
                }).show();
                return;
            }else {
                showToast("请选择合伙企业印章");
                return;
            }
        }else {
            showToast("请完善客户信息");
            return;
        }
        // Only reached by the field checks above, each of which sets view.
        shakeview(view);
    }
    /**
     * Receives the name picked in SearchParenter1Activity with a two-letter prefix matching the
     * MYTAGP extra set when the search was launched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String msg) {
        // "LX" is a partner-enterprise pick: old seals are cleared because the new partner has its
        // own, the ID and code come from the same index in mypanterlist, and the partner's seals
        // are fetched.
        if (msg.startsWith("LX")) {
            hh_ParenterSignType="";
            hsvSigninfo.removeAllViews();
            company_name =msg.substring(2) ;
            tvSelectcompany.setText(company_name);
            // mystringlist was built from mypanterlist in the same order, so e.g. names ["A","B"]
            // and msg "LXB" give index 1 and mypanterlist.get(1).
            company_id = mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }else if(msg.startsWith("MX")){
            tvRuhuocompanyTEXT =msg.substring(2) ;
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            // "MX" is a joining-enterprise pick; mystringlist was rebuilt from ruhuolist before
            // that launch, so the index maps into ruhuolist.
            ruhuolistid=ruhuolist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid "+ruhuolistid);
        }else{
            showToast("数据异常");
        }
        // Only one result is taken per launch; onviewclick registers again before the next search.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the screen setup from the intent extras: kefuType, uniq_key, project_no, customer_info
     * and contract_no_4.
     */
    @Override
    public void initListener() {
        Intent intent = getIntent();
        con_type = getIntent().getStringExtra("kefuType");
        // kefuType "1" and "2" pick the title; any other value keeps the layout's title.
        if ("1".equals(con_type)) {
            contentTvTitle.setText("修改普通权益确认书信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("修改有限权益确认书信息");
        }
        uniq_key =getIntent().getStringExtra("uniq_key");
        project_no =getIntent().getStringExtra("project_no");
        // The single customer row from the intent gets the contract number from contract_no_4
        // before being shown.
        CustomerInfoBean my = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        my.contract_no = intent.getStringExtra("contract_no_4");
        mylist.add(my);
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        // The list height is set from its children once the adapter is attached.
        setListViewHeightBasedOnChildren(lvItemTask);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        // Starts the load chain with contract type "0"; the saved record later sets the real
        // contract_type.
        InitData(con_type, "0");
        // Draws the step bar at step 3 for this con_type.
        AddStepView(this, llStep, 3, con_type, false);
        // Adding customers is hidden on this edit screen.
        llPowerAddperson.setVisibility(View.GONE);
    }

    /**
     * Sets the layout and creates every list that the loaders and click handlers append to.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_lapowersure);
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylist2 = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        mylist = new ArrayList<>();
    }
    /**
     * Returns true as soon as any customer row has an empty amount, contract amount, phone,
     * address, ID card or name; an empty list returns false.
     */
    public boolean iscsuinfo(){
        for (int i = 0; i <powerSureAdaper.getMlist().size() ; i++) {
            if(TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money)||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).con_money)||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_phone)||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address)||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card)||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)){
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only result code 102 on request 1011, the seal chooser opened by AddSignInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((102 == resultCode) && (1011 == requestCode)) {
            // The old seal views and list are dropped so the strip shows only the new choice.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The list reference is replaced by the chooser's result, and the zoom listeners below
            // read from it.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder parenters = new StringBuilder();
            for (int i = 0; i < mylist2.size() ; i++) {
                parenters.append(mylist2.get(i).seal_number+",");
                Log.d("测试", " hh_ParenterSignType"+ hh_ParenterSignType);
                View inflate = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) inflate.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.sample-host.example/" + mylist2.get(i).url).into(item_iv);
                // Each listener keeps its own index so it opens the seal it was attached to.
                final int finalI = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoomImageDialog zoomImageDialog=new ZoomImageDialog(EdLAPowerSureActivity.this);
                        zoomImageDialog.setImgurl("https://www.sample-host.example/"+mylist2.get(finalI).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvSigninfo.addView(inflate);
            }

            // Drops the trailing comma, e.g. "3,7," becomes "3,7".
            String s = parenters.substring(0, parenters.length()-1);
            hh_ParenterSignType=s;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears any registration left open by a search screen that was closed without a pick.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @OnClick({R.id.imgExit, R.id.ll_power_addperson, R.id.tv_power_type, R.id.tv_ruhuocompany, R.id.tv_selectzicompany, R.id.tv_selectcompany, R.id.tv_power_projectname, R.id.btn_next, R.id.et_power_firstdata})
    public void onviewclick(View view) {
        // Routes clicks for the views bound in the annotation; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.btn_next:
                Submit();
                break;
            // A new customer row is added only when every current row is complete.
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: "+gson.toJson(powerSureAdaper.getMlist()));
                if(!iscsuinfo()){
                    powerSureAdaper.additem();
                }else {
                    showToast("请完善客户信息");
                }
                break;
            // Opens a date picker set to today; monthOfYear is zero-based, so picking the third
            // month stores "3" in the text, without zero padding.
            case R.id.et_power_firstdata:
                    //调用DatePickerDialog的构造函数
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            etPowerFirstdata.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                break;
            // Fills the picker from R.array.powertype; choosing "无账户" sets contract_type "0" and
            // shows the joining row, and any other item sets "1" and hides it.
            case R.id.tv_power_type:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(
                        this,"请选择",longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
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
            // Sends the partner names with tag "LX"; unregistering before registering keeps
            // EventBus from rejecting a second registration when the search is opened again.
            case R.id.tv_selectcompany:
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent1=new Intent(this, SearchParenter1Activity.class);
                intent1.putExtra("MYTAGLIST",(Serializable) mystringlist);
                intent1.putExtra("MYTAGP","LX");
                startActivity(intent1);
                break;
            // Same flow for joining enterprises, built from ruhuolist and tagged "MX".
            case R.id.tv_ruhuocompany:
                mystringlist.clear();
                for (int i = 0; i <ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent2=new Intent(this, SearchParenter1Activity.class);
                intent2.putExtra("MYTAGLIST",(Serializable) mystringlist);
                intent2.putExtra("MYTAGP","MX");
                startActivity(intent2);
                break;

            // Closes the screen without saving.
            case R.id.imgExit:
                finish();
                break;
        }
    }


}
