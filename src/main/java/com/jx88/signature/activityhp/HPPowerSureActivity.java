/*
 * Collects and submits the details of a confirmation document: partner enterprise, sub-company,
 * contract type, years, rates, expected returns, an optional first-quarter payment date and
 * service charge, a list of customer rows and the partner's seal selection. initListener seeds the
 * screen from intent extras and preferences and calls InitData, which fills the partner,
 * sub-company, joining-partner and project lists from the server. Picking a partner or joining
 * partner sends a name list to SearchParenter1Activity, and the choice comes back through EventBus
 * as a string prefixed with "LX" or "MX". A partner pick then loads that partner's seals and opens
 * a seal chooser, whose result rebuilds the seal row and hh_ParenterSignType. Submit validates the
 * form in a fixed order, asks for confirmation, and AddProject posts everything before opening
 * HPGivePowerActivity.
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

/**
 * State is split between bound views and plain string fields. The id and name fields start from
 * intent extras in initListener and are overwritten by later picks. AddProject reads these fields
 * at send time, so it always sends the latest values.
 */
public class HPPowerSureActivity extends BaseActivity {
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.et_power_rate)
    EditText etPowerRate;
    @BindView(R.id.et_power_days)
    EditText etPowerDays;
    @BindView(R.id.et_power_enddate)
    EditText etPowerEnddate;
    @BindView(R.id.et_power_first)
    EditText etPowerFirst;
    @BindView(R.id.et_power_second)
    EditText etPowerSecond;
    @BindView(R.id.et_power_third)
    EditText etPowerThird;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llAddtask;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    /**
     * Holds the names shown in the search screen. It is rebuilt on every partner or
     * joining-partner click, so index i matches index i of mypanterlist or ruhuolist. handleEvent
     * relies on that match to map a returned name back to its entry.
     */
    private List<String> mystringlist;


    /**
     * Scratch list shared by the three pick-list dialogs. It is cleared and refilled from a string
     * array resource before each dialog opens, so items from an earlier dialog never pile up.
     */
    private List<String> longtimelist;
    private String con_type; // 1 普通权益确认书  2 有限权益确认书
    /**
     * Sent unchanged as sub_type with every submit; nothing in this class changes it.
     */
    private String sub_type = "4";
    private String project_name;
    private String project_contract_year;
    private String project_cus_year;
    private String company_id; // 合伙企业ID
    private String company_name; //合伙企业名称
    private String contract_type;//权益书类型（0：无账户，需选择入伙合伙企业；1：其他）
    private String company1_id; //子分公司id
    private String company1_name;//子分公司名称
    /**
     * Customer rows taken from the intent extra "customer_info" and handed to the adapter when it
     * is created. Validation and submit read the rows back through getMlist.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Seals already chosen for the partner, from the intent extra "partner_seal_info". InitYZview
     * draws them and builds the first value of hh_ParenterSignType from them.
     */
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    private PowerSure4in1Adaper powerSureAdaper;
    /**
     * Seals returned by the seal chooser. The list is replaced on each result, and the zoom
     * listeners of the views built from it read it at click time.
     */
    private List<MsgBean> mylist2;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;  //合作人名录
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist; //子公司名录
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist; //入伙名录
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist; //项目名录
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // handleEvent unregisters only after an event arrives. If the search screen is left
        // without a pick, the subscription would otherwise outlive the activity, so it is removed
        // here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Code of the chosen partner enterprise, passed to the seal lookup as partner_bus_no.
     */
    private String cd_partner_code;
    /**
     * Intent flag. A value of "1" shows the service charge row, makes that field required in
     * Submit, and is sent back as state_for_service_charge.
     */
    private String state_for_service_charge;
    private String service_charge;
    private String service_charge_lock;
    private String projectlistID;



    @OnClick({R.id.btn_next, R.id.et_power_parenteryear, R.id.et_power_preyears,
            R.id.imgExit, R.id.tv_power_type, R.id.ll_power_addperson, R.id.tv_ruhuocompany,
            R.id.tv_selectcompany, R.id.et_power_firstdata, R.id.tv_power_projectname, R.id.tv_selectzicompany})
    public void onviewclick(View view) {
        MaterialDialog.Builder materialDialog = null;
        switch (view.getId()) {
            case R.id.et_power_firstdata:
                // The picker opens on today's date. Calendar and DatePicker both use zero-based
                // months, so the values pass straight through.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Adds one to the zero-based month and pads nothing, so a pick of month
                        // index 2 and day 5 is written as year-3-5.
                        etPowerFirstdata.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }, year, month, day);
                dialog.show();

                break;
            //合伙企业
            case R.id.tv_selectcompany:
                // Rebuilds the name list from mypanterlist in the same order. handleEvent needs
                // that order to map a picked name back to its entry by index.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // EventBus throws when an already registered subscriber registers again.
                // Unregistering first covers a previous search that was left without a pick and so
                // never unregistered.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);  //注册事件
                Intent intent3 = new Intent(this, SearchParenter1Activity.class);
                intent3.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // handleEvent expects the returned string to start with a tag followed by the
                // picked name: "LX" for this partner pick, "MX" for the joining-partner pick
                // below.
                intent3.putExtra("MYTAGP", "LX");
                startActivity(intent3);
                break;
            //入伙合作人
            case R.id.tv_ruhuocompany:

                // Reuses the same name list for joining partners. A later partner click overwrites
                // it, so the index lookup in handleEvent always matches the list from the most
                // recent click.
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);  //注册事件
                Intent intent2 = new Intent(this, SearchParenter1Activity.class);
                intent2.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent2.putExtra("MYTAGP", "MX");
                startActivity(intent2);
                break;
            case R.id.et_power_parenteryear:
                longtimelist.clear();
                String[] mytime = getResources().getStringArray(R.array.longtimearray);
                longtimelist.addAll(Arrays.asList(mytime));
                materialDialog = MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist);
                // Back presses and outside taps don't dismiss the dialog, so it closes only
                // through its items or buttons.
                materialDialog.cancelable(false);
                materialDialog.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog1, View view1, int i, CharSequence charSequence) {
                        etPowerParenteryear.setText(charSequence.toString());
                        // Stores the item's 1-based position rather than its label: the first item
                        // (index 0) is stored as "1". This value feeds project_cus_year.
                        project_cus_year = (i + 1) + "";
                    }
                }).show();
                break;
            case R.id.et_power_preyears:
                longtimelist.clear();
                String[] mytimebay = getResources().getStringArray(R.array.longtimearray);
                longtimelist.addAll(Arrays.asList(mytimebay));
                materialDialog = MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist);
                materialDialog.cancelable(false);
                materialDialog.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog12, View view1, int i, CharSequence charSequence) {
                        etPowerPreyears.setText(charSequence.toString());
                        // Uses the same 1-based mapping as the previous dialog, but this one feeds
                        // project_contract_year.
                        project_contract_year = (i + 1) + "";
                    }
                }).show();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(powerSureAdaper.getMlist()));
                // A new customer row is added only when iscsuinfo finds every existing row
                // complete; otherwise a toast asks for the missing customer details.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    break;
                } else {
                    powerSureAdaper.additem();
                    break;
                }
            case R.id.tv_power_type:
                longtimelist.clear();
                String[] mylisttime = getResources().getStringArray(R.array.powertype);
                longtimelist.addAll(Arrays.asList(mylisttime));
                materialDialog = MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist);
                materialDialog.cancelable(false);
                materialDialog.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog13, View view1, int i, CharSequence charSequence) {
                        tvPowerType.setText(charSequence.toString());
                        // Only the "no account" label (无账户) sets contract_type "0" and shows the
                        // joining-partner row, and Submit then also requires a joining partner.
                        // Any other label sets "1" and hides that row.
                        if ("无账户".equals(charSequence.toString())) {
                            rlRuhuo.setVisibility(View.VISIBLE);
                            contract_type = "0";
                        } else {
                            contract_type = "1";
                            rlRuhuo.setVisibility(View.GONE);
                        }

                    }
                }).show();
                break;
            case R.id.btn_next:
                Submit();
                break;
        }
    }


    /**
     * Id of the chosen joining partner. It stays empty unless an "MX" pick arrives, and it is sent
     * as partner_id for either contract type.
     */
    private String ruhuolistid = "";
    private String con_title = "";



    /**
     * Posts con_type and contract_type to the initialisation endpoint. On code "20010" it appends
     * the partner, sub-company, joining-partner and project lists; they are added to, not
     * replaced. Errcode "10059" calls reflashToken, and any other answer shows errmsg.
     */
    public void InitData(final String con_type, String contract_type) {
        Map<String, String> stringStringMap = NewMap();
        stringStringMap.put("con_type", con_type);
        stringStringMap.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.signhost.example/crminterface/Interf/confirmation_initializtion.html?",
                stringStringMap, new HttpManager.ResultCallback<String>() {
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

    /**
     * Checks the fields top to bottom and stops at the first gap, showing a toast and, for most
     * fields, shaking that view. With contract type "0", the joining partner is checked right
     * after the partner enterprise; otherwise the same remaining checks run without it. Only when
     * all checks pass is a confirmation dialog shown, and its positive button calls AddProject.
     */
    public void Submit() {
        // contract_type stays null until the type dialog is used. This check comes first, which
        // also keeps the equals call below from running on null.
        if (contract_type == null) {
            showToast("请选择权益书类型");
            shakeview(tvPowerType);
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
        } else if (contract_type.equals("0")) {
            if (TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
                showToast("请选择入伙合伙企业");
                shakeview(tvRuhuocompany);
            } else if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
                showToast("请选择项目名称");
                shakeview(tvPowerProjectname);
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
            } else if ("1".equals(state_for_service_charge) && TextUtils.isEmpty(etServicerate.getText().toString())) {
                showToast("请输入咨询服务费");
                shakeview(etServicerate);
            } else if (iscsuinfo()) {
                showToast("请完善客户信息");
            } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
                showToast("请选择合伙企业印章");
            } else {
                ShowSubmitDialog(HPPowerSureActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                    @Override

                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);

                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Field values are read when the positive button is pressed, not when
                        // validation ran. The joining-partner id and name are sent along with the
                        // rest.
                        AddProject(
                                con_type,
                                sub_type,
                                etPowerEnddate.getText().toString().trim(),
                                project_contract_year,
                                project_cus_year,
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
                                etPowerFirstdata.getText().toString().trim()
                        );
                    }
                }).show();
            }
        } else if (TextUtils.isEmpty(tvPowerProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvPowerProjectname);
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
        } else if ("1".equals(state_for_service_charge) && TextUtils.isEmpty(etServicerate.getText().toString())) {
            showToast("请输入咨询服务费");
            shakeview(etServicerate);
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
        } else {
            ShowSubmitDialog(HPPowerSureActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);

                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Makes the same call as the contract type "0" branch. Here the
                    // joining-partner fields keep whatever they last held, which is empty if no
                    // "MX" pick arrived.
                    AddProject(
                            con_type,
                            sub_type,
                            etPowerEnddate.getText().toString().trim(),
                            project_contract_year,
                            project_cus_year,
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
                            etPowerFirstdata.getText().toString().trim()
                    );
                }
            }).show();
        }
    }

    /**
     * Returns true as soon as any row has an empty cus_money, con_money, cus_phone, cus_address,
     * cus_id_card or cus_name. An empty list returns false, so it counts as complete.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).con_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_phone) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)) {
                return true;
            }

        }
        return false;
    }

    //项目提交  5in1
    private void AddProject(String con_type, String sub_type, String project_expiry_date, String project_contract_year,
                            String project_cus_year, String project_payment_percent, String project_transfer_date,
                            String project_1st_year_rewards, String project_2nd_year_rewards, String project_3th_year_rewards,
                            String contract_type,
                            String partner_id, String partner_name, String customer_info, String partner_seal_type, String advance_payment_of_q1) {
        // Project id, name and number come from preferences rather than from parameters. The
        // company ids, the service charge state and the first-quarter flag are read from fields,
        // so they reflect the latest picks.
        Map<String, String> stringStringMap = NewMap();
        stringStringMap.put("con_type", con_type);
        stringStringMap.put("sub_type", sub_type);
        stringStringMap.put("project_id", PreferenceUtil.getString("project_id", ""));
        stringStringMap.put("project_name", PreferenceUtil.getString("project_name", ""));
        stringStringMap.put("project_expiry_date", project_expiry_date);
        stringStringMap.put("project_contract_year", project_contract_year);
        stringStringMap.put("project_cus_year", project_cus_year);
        stringStringMap.put("project_payment_percent", project_payment_percent);
        stringStringMap.put("project_transfer_date", project_transfer_date);
        stringStringMap.put("project_1st_year_rewards", project_1st_year_rewards);
        stringStringMap.put("project_2nd_year_rewards", project_2nd_year_rewards);
        stringStringMap.put("project_3th_year_rewards", project_3th_year_rewards);
        stringStringMap.put("company_id", company_id);
        stringStringMap.put("company_name", company_name);
        stringStringMap.put("contract_type", contract_type);
        stringStringMap.put("company1_id", company1_id);
        stringStringMap.put("company1_name", company1_name);
        stringStringMap.put("partner_id", partner_id);
        stringStringMap.put("partner_name", partner_name);
        stringStringMap.put("customer_info", customer_info);//数据转json
        stringStringMap.put("partner_seal_type", partner_seal_type);//合作人 印章id  每个数据之间一个半角逗号隔开
        stringStringMap.put("project_no", PreferenceUtil.getString("project_no", ""));
        // The flag is sent from isselectdata, while the date itself arrives as the
        // advance_payment_of_q1 parameter.
        stringStringMap.put("state_for_advance_payment_of_q1", isselectdata);
        stringStringMap.put("advance_payment_of_q1", advance_payment_of_q1);
        stringStringMap.put("state_for_service_charge", state_for_service_charge);
        // The service charge is read straight from the field and is sent even when its row is
        // hidden.
        stringStringMap.put("service_charge", etServicerate.getText().toString());
        Log.d("测试", "AddProject: " + stringStringMap.toString());
        HttpManager.postAsync("https://www.signhost.example/crminterface/zput/submit_mbfp_con_data_5in1.html?",
                stringStringMap, new HttpManager.ResultCallback<String>() {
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
                            PowerSubmit4in1Bean powerSubmitBean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                            // Only code "20011" counts as success here, unlike the "20010" used by
                            // the other two calls. On success, the server's con_type, saleman_name
                            // and customer_info go to HPGivePowerActivity, and this screen is not
                            // finished.
                            if ("20011".equals(powerSubmitBean.code)) {
                                showToast(powerSubmitBean.msg);
                                startActivity(new Intent(HPPowerSureActivity.this, HPGivePowerActivity.class)
                                        .putExtra("kefuType", powerSubmitBean.result.con_type)
                                        .putExtra("saleman_name", powerSubmitBean.result.saleman_name)
                                        .putExtra("customer_info", (Serializable) powerSubmitBean.result.customer_info));
                            } else if ("10059".equals(powerSubmitBean.errcode)) {
                                reflashToken();
                            } else {
                                showToast(powerSubmitBean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        disProgressdialog();
                    }
                });
    }


    /**
     * Looks up the seals of a partner by its code. On "20010" it opens
     * CMChoseSignLogoDialogActivity with request code 1011, and onActivityResult handles that
     * result.
     */
    public void AddSignInfo(String partner_bus_no) {
        Map<String, String> stringStringMap = NewMap();
        stringStringMap.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: " + stringStringMap.toString());
        HttpManager.postAsync("https://www.signhost.example/crminterface/Interf/seal.html?",
                stringStringMap, new HttpManager.ResultCallback<String>() {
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
                                Intent intent = new Intent(HPPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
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
     * The chosen seals' numbers joined with commas and sent as partner_seal_type. An empty value
     * means no seal is chosen, which blocks Submit.
     */
    private String hh_ParenterSignType = "";
    /**
     * Intent flag. A value of "1" shows the first-quarter date row and makes it required, and it
     * is sent as state_for_advance_payment_of_q1.
     */
    private String isselectdata = "";


    /**
     * Switches on the result code first. Only result 102 paired with request 1011 from the seal
     * chooser is handled; any other result leaves the seals as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 102:
                if (1011 == requestCode) {
                    mylist2.clear();
                    hsvSigninfo.removeAllViews();
                    // The chooser's list replaces mylist2. The old seal views were removed just
                    // above, so each rebuild starts from an empty row.
                    mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");

                    StringBuilder mystring = new StringBuilder();
                    for (int i = 0; i < mylist2.size(); i++) {
                        // Each seal number gets a trailing comma, and the last comma is trimmed
                        // after the loop. For seal numbers a and b, the builder holds "a,b," and
                        // the stored value is "a,b".
                        mystring.append(mylist2.get(i).seal_number + ",");
                        Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                        View mView = View.inflate(this, R.layout.item_img_txt, null);
                        final ImageView item_iv = (ImageView) mView.findViewById(R.id.item_iv);
                        TextView item_tv = (TextView) mView.findViewById(R.id.item_tv);
                        item_tv.setText(mylist2.get(i).title);
                        Glide.with(this).load("https://www.signhost.example/" + mylist2.get(i).url).into(item_iv);
                        // Copies i into a final local so each click listener keeps its own index.
                        final int tag = i;
                        item_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final ZoomImageDialog con = new ZoomImageDialog(HPPowerSureActivity.this);
                                con.setImgurl("https://www.signhost.example/" + mylist2.get(tag).url);
                                con.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        con.dismiss();

                                    }
                                });
                                con.show();
                            }
                        });
                        hsvSigninfo.addView(mView);
                    }
                    // 去掉末尾的逗号；未选印章时为空
                    hh_ParenterSignType = mystring.length() > 0 ? mystring.substring(0, mystring.length() - 1) : "";
                }

                break;
            default:
                break;
        }
    }

    private String tvRuhuocompanyTEXT = "";

    /**
     * EventBus 的回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String msg) {
        // The first two characters tag the pick and the rest is the name. The name's index in
        // mystringlist selects the entry, so the list must still hold the names built by the
        // matching click.
        if (msg.startsWith("LX")) {
            // A new partner invalidates the seals chosen for the old one. The seal string and
            // views are cleared before AddSignInfo loads the new partner's seals.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            company_name = msg.substring(2);
            tvSelectcompany.setText(company_name);
            company_id = mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_code;
            AddSignInfo(cd_partner_code);

        } else if (msg.startsWith("MX")) {
            // Name of the chosen joining partner; it is sent as partner_name.
            tvRuhuocompanyTEXT = msg.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Unregisters after every event, tagged or not, so each search yields at most one handled
        // pick. The next click registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        // Reads the screen's inputs from intent extras. The project name shown comes from
        // preferences instead of the project_name extra, which matches what AddProject sends.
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
        tvPowerProjectname.setText(PreferenceUtil.getString("project_name", ""));
        tvSelectzicompany.setText(company1_name);
        etPowerPreyears.setText(project_contract_year);
        etPowerParenteryear.setText(project_cus_year);

        powerSureAdaper = new PowerSure4in1Adaper(HPPowerSureActivity.this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");
        if ("1".equals(con_type)) {
            contentTvTitle.setText("普通权益确认书完善信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        // Always requests contract_type "0" for the initial lists, whatever type is chosen later.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        // The add-row control is hidden, so in this state the customer rows are only those passed
        // in by the intent.
        llAddtask.setVisibility(View.GONE);
        btnNext.setText("下一步");
        AddStepView(this, llStep, 3, con_type, false);
        // Draws the seals passed in by the intent and sets hh_ParenterSignType from them. A form
        // that arrives with seals passes the seal check without a new pick.
        InitYZview(this, mylistpartner, hsvSigninfo);
        if ("1".equals(isselectdata)) {
            rlFirstdata.setVisibility(View.VISIBLE);
        } else {
            rlFirstdata.setVisibility(View.GONE);
        }
        if ("1".equals(state_for_service_charge)) {
            rlServiceRate.setVisibility(View.VISIBLE);
            etServicerate.setText(service_charge);
            // A lock of "1" keeps the prefilled charge but makes the field non-focusable so it
            // can't be edited. Any other value leaves it editable.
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
     * Inflates one image-and-title view per seal into the given layout, loading each image by
     * appending its url to the host. Tapping an image opens it in a zoom dialog. The seal numbers
     * are comma-joined into hh_ParenterSignType, which is empty for an empty list.
     */
    private void InitYZview(final Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> partner_seal_info, LinearLayout hsvSigninfo) {
        StringBuilder mystring = new StringBuilder();
        for (int i = 0; i < partner_seal_info.size(); i++) {
            mystring.append(partner_seal_info.get(i).seal_number + ",");
            View mView = View.inflate(context, R.layout.item_img_txt, null);
            final ImageView item_iv = (ImageView) mView.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) mView.findViewById(R.id.item_tv);
            item_tv.setText(partner_seal_info.get(i).title);
            Glide.with(this).load("https://www.signhost.example/" + partner_seal_info.get(i).url).into(item_iv);
            final int tag = i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog cm = new ZoomImageDialog(context);
                    cm.setImgurl("https://www.signhost.example/" + partner_seal_info.get(tag).url);
                    cm.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            cm.dismiss();
                        }
                    });
                    cm.show();
                }
            });
            hsvSigninfo.addView(mView);
        }
        // 去掉末尾的逗号；无印章时为空
        hh_ParenterSignType = mystring.length() > 0 ? mystring.substring(0, mystring.length() - 1) : "";

    }

    @Override
    public void initView() {
        // Sets the layout and creates the lists that InitData, the click handlers and the event
        // handler fill. initListener later replaces mylistpartner with the intent extra.
        setContentView(R.layout.activity_hppowersure);
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    /**
     * Declared as TextView despite the et prefix. These are filled through pick dialogs rather
     * than typed.
     */
    @BindView(R.id.et_power_parenteryear)
    TextView etPowerParenteryear;
    @BindView(R.id.et_power_preyears)
    TextView etPowerPreyears;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.et_servicerate)
    EditText etServicerate;
    @BindView(R.id.et_power_firstdata)
    TextView etPowerFirstdata;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.rl_firstdata)
    RelativeLayout rlFirstdata;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.rl_service_rate)
    RelativeLayout rlServiceRate;
}
