/*
 * Collects the details of an equity confirmation form and posts them to the CRM server.
 * initListener reads the contract kind from the intent and calls InitData, which fills the
 * partner, joining-partner, subsidiary and project lists from the server. Each picker field copies
 * one list's names into mystringlist, registers on EventBus and opens SearchParenter1Activity with
 * a two-letter tag. handleEvent receives the tagged name back, finds its id by position in
 * mystringlist, and unregisters. The type dialog sets contract_type, and Submit checks every field
 * and the customer rows before AddProject sends them all.
 */
package com.jx88.signature.activity;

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
import com.jx88.signature.R;
import com.jx88.signature.adapter.PowerSureAdaper;
import com.jx88.signature.bean.CusTomerInfo;
import com.jx88.signature.bean.PowerSubmitBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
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
 * 权益确认书完善信息
 */

public class PowerSureActivity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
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
    @BindView(R.id.ll_power_addperson)
    LinearLayout llAddtask;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    /**
     * Contract kind read from the "mycon_type" intent extra; it is sent both when loading options
     * and when submitting.
     */
    private String con_type;
    /**
     * Scratch list shared by the two choice dialogs; each dialog clears and refills it from its
     * own string array resource.
     */
    private List<String> longtimelist;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Names shown by whichever picker was opened last; handleEvent maps a returned name back to
     * its source list by index in this list, so it must not change between opening a picker and
     * getting its result.
     */
    private List<String> mystringlist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    /**
     * Id of the chosen partner company; it stays null until an "LX" result arrives.
     */
    private String mypanterlistid;
    /**
     * Form title from the init response; it stays empty if init fails or has not answered yet.
     */
    private String con_title = "";
    private String zilistid;
    private String projectlistID;
    /**
     * Always submitted as "1"; nothing in this class changes it.
     */
    private String sub_type = "1";
    /**
     * Display names cached by handleEvent so AddProject sends the exact picked text, not whatever
     * the TextView holds later.
     */
    private String tvSelectcompanyTEXT = "";
    private String tvRuhuocompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    private PowerSureAdaper powerSureAdaper;
    /**
     * Null until a type is picked in the dialog, which is how Submit tells that no type was
     * chosen. It becomes "0" for the no-account type and "1" for every other type.
     */
    private String contract_type;
    /**
     * Starts empty, so a type other than the no-account one submits an empty partner_id and the
     * empty name in tvRuhuocompanyTEXT.
     */
    private String ruhuolistid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout that initView sets to be in place already, otherwise the
        // @BindView fields cannot be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The check covers a picker that was opened but never sent a result; handleEvent removes
        // the registration itself when a result does arrive.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Lists are created before any callback or click can append to them; InitData and the
        // pickers assume they are non-null.
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        setContentView(R.layout.activity_powersure);
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("权益确认书完善信息");
        powerSureAdaper = new PowerSureAdaper(this, lvItemTask);
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        // A missing extra gives null, which is then passed on as the con_type parameter in both
        // requests.
        con_type = getIntent().getStringExtra("mycon_type");
        ivTop.setVisibility(View.GONE);
        InitData(con_type,"0");//contract_type 不确定

    }

    //初始化权益确认书
    public void InitData(String con_type,String contract_type) {
        // Sends con_type and a contract_type for the server to answer with the selectable
        // partners, joining partners, subsidiaries and projects.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.crm-server.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                    // Success is "20010" in code. Error code "10059" in errcode triggers a token
                    // refresh. Any other reply shows the server's errmsg.
                    if ("20010".equals(powerSureBean.code)) {
                        con_title = powerSureBean.msg.contract_list.con_title;
                        // addAll appends, so calling InitData again would duplicate entries in
                        // every picker.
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
                    // Parse errors and null nested sections in the reply both end up here; the
                    // lists keep whatever was added before the failure.
                    showexception(e);
                }
                // Runs after the success, error-code and exception paths alike, so the progress
                // dialog closes in all three.
                disProgressdialog();
            }
        });
    }

    @OnClick({R.id.tv_power_type, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.tv_power_projectname, R.id.et_power_parenteryear,R.id.tv_ruhuocompany,R.id.ll_power_addperson, R.id.btn_next, R.id.imgExit})
    public void onviewclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_ruhuocompany://入伙合伙企业
                // The list is rebuilt from ruhuolist in order, so index i here matches
                // ruhuolist.get(i) when the result comes back.
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                // Dropping any earlier registration first avoids registering twice, which EventBus
                // rejects with an exception.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(PowerSureActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The tag is returned as the prefix of the picked name, so handleEvent can tell
                // which picker answered: MX joining partner, OX project, LX partner company, NX
                // subsidiary.
                intent.putExtra("MYTAGP", "MX");
                startActivity(intent);
                break;
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: "+gson.toJson(powerSureAdaper.getMlist()));
                // iscsuinfo returns true when a row is incomplete, so a new row can only be added
                // once every existing row has all six customer fields filled.
                if (iscsuinfo()){
                    showToast("请完善客户信息");
                    return;
                }
                powerSureAdaper.additem();
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.tv_power_projectname://查询项目名称
                mystringlist.clear();
                for (int i = 0; i < projectlist.size(); i++) {
                    mystringlist.add(projectlist.get(i).project_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(PowerSureActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "OX");
                startActivity(intent);
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.et_power_parenteryear:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                // The chosen text is shown as is; Submit later only checks that it is not empty.
                MaterialDialogUtils.showBasicListDialog(PowerSureActivity.this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view,
                                                    int which, CharSequence text) {
                                etPowerParenteryear.setText(text.toString());
                            }
                        }).show();
                break;
            case R.id.tv_power_type://类型
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(PowerSureActivity.this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view,
                                                    int which, CharSequence text) {
                                tvPowerType.setText(text.toString());
                                // The literal must match an entry of the powertype array exactly;
                                // only that entry reveals the joining-partner row and sets
                                // contract_type to "0".
                                if ("无账户".equals(text.toString())) {
                                    rlRuhuo.setVisibility(View.VISIBLE);
                                    contract_type="0";
                                } else {
                                    contract_type="1";
                                    rlRuhuo.setVisibility(View.GONE);
                                }
                            }
                        }).show();
                break;
            case R.id.tv_selectcompany://查询合伙企业
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(PowerSureActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            case R.id.tv_selectzicompany://查询子分公司
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    mystringlist.add(zilist.get(i).cd_company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(PowerSureActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "NX");
                startActivity(intent);
                break;
        }

    }

    //提交
    public void Submit() {
        // Checks run in screen order and stop at the first gap, showing one message and shaking
        // the field that needs input.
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
        // The joining partner is required only for type "0", which matches the row shown only for
        // that type.
        if (contract_type.equals("0")&&TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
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
        // An empty customer list passes this check, so a form can be submitted with no customer
        // rows at all.
        if (iscsuinfo()){
            showToast("请完善客户信息");
            return;
        }
        Log.d("测试", "Submit: "+tvRuhuocompany.getText().toString()+gson.toJson(powerSureAdaper.getMlist()));
        // Ids and names come from the fields cached by handleEvent, while the free-text values are
        // read straight from the inputs at this moment.
        AddProject(con_type, sub_type, projectlistID, con_title, tvPowerProjectnameTEXT, etPowerEnddate.getText().toString(), etPowerPreyears.getText().toString(), etPowerParenteryear.getText().toString(), etPowerRate.getText().toString(), etPowerDays.getText().toString(), etPowerFirst.getText().toString(), etPowerSecond.getText().toString(), etPowerThird.getText().toString(), mypanterlistid, tvSelectcompanyTEXT, contract_type, zilistid, tvSelectzicompanyTEXT,ruhuolistid,tvRuhuocompanyTEXT,gson.toJson(powerSureAdaper.getMlist()));
    }

    /**
     * 判断是否填入完整的客户信息
     */
    public boolean iscsuinfo(){
        // Returns true at the first row missing any of cus_money, con_money, cus_phone,
        // cus_address, cus_idcard or cus_name. For example, with rows [complete, no phone], the
        // second row returns true.
        for (int i=0;i<powerSureAdaper.getMlist().size();i++){
            if (TextUtils.isEmpty(((CusTomerInfo) powerSureAdaper.getMlist().get(i)).cus_money)||TextUtils.isEmpty(((CusTomerInfo) powerSureAdaper.getMlist().get(i)).con_money)||TextUtils.isEmpty(((CusTomerInfo) powerSureAdaper.getMlist().get(i)).cus_phone)||TextUtils.isEmpty(((CusTomerInfo) powerSureAdaper.getMlist().get(i)).cus_address)||TextUtils.isEmpty(((CusTomerInfo) powerSureAdaper.getMlist().get(i)).cus_idcard)  ||TextUtils.isEmpty(((CusTomerInfo) powerSureAdaper.getMlist().get(i)).cus_name)){
                return true;
            }
        }
        return false;
    }

    /**
     * 提交入伙 权益确认书信息
     */
    private void AddProject(String con_type, String sub_type, String project_id, String con_title, String project_name, String expiry_date, String contract_year, String project_cus_year, String project_payment_percent, String project_transfer_date, String project_1st_year_rewards, String project_2nd_year_rewards, String project_3th_year_rewards, String company_id, String company_name,String contract_type,String company1_id,String company1_name,String partner_id,String partner_name,String customer_info) {
        // Each parameter goes in under its own server key; company_* holds the partner company,
        // company1_* the subsidiary, and partner_* the joining partner.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("sub_type", sub_type);
        map.put("project_id", project_id);
        map.put("con_title", con_title);
        map.put("project_name", project_name);
        map.put("expiry_date", expiry_date);
        map.put("contract_year", contract_year);
        map.put("project_cus_year", project_cus_year);
        map.put("project_payment_percent", project_payment_percent);
        map.put("project_transfer_date", project_transfer_date);
        map.put("project_1st_year_rewards", project_1st_year_rewards);
        map.put("project_2nd_year_rewards", project_2nd_year_rewards);
        map.put("project_3th_year_rewards", project_3th_year_rewards);
        map.put("company_id", company_id);
        map.put("company_name", company_name);
        map.put("contract_type", contract_type);
        map.put("company1_id", company1_id);
        map.put("company1_name", company1_name);
        map.put("partner_id", partner_id);
        map.put("partner_name", partner_name);
        // The whole adapter row list is sent as one JSON string rather than as separate fields.
        map.put("customer_info", customer_info);
        HttpManager.postAsync("https://www.crm-server.example/crminterface/zput/submit_contract_info.html?", map, new HttpManager.ResultCallback<String>() {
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
                    PowerSubmitBean powerSubmitBean = gson.fromJson(response, PowerSubmitBean.class);
                    // Submission success is "20013", and then msg holds the text to show. Only
                    // this branch closes the screen; a token refresh or a server error leaves the
                    // form filled in so it can be sent again.
                    if ("20013".equals(powerSubmitBean.code)) {
                        showToast(powerSubmitBean.msg);
                        finish();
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
     * 选择完毕
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String event) {
        // Each result is a two-letter tag followed by the picked name. For "LX" plus a name,
        // substring(2) drops the tag and keeps the name.
        if (event.startsWith("LX")) {
            tvSelectcompanyTEXT = event.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // indexOf finds the name's position in mystringlist, which was built from mypanterlist
            // in the same order, so that position picks the matching id. With duplicate names the
            // first match is used.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
        } else if (event.startsWith("MX")) {
            tvRuhuocompanyTEXT = event.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else if (event.startsWith("NX")) {
            tvSelectzicompanyTEXT = event.substring(2);
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(event.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (event.startsWith("OX")) {
            tvPowerProjectnameTEXT = event.substring(2);
            tvPowerProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(event.substring(2))).project_id;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else {
            showToast("数据异常");
        }
        // Unregistering after one result means a later post cannot change the fields until the
        // next picker click registers again.
        EventBus.getDefault().unregister(this);
    }

}
