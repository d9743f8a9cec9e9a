/*
 * Android screen where the user completes a general-partner resolution before moving to the power
 * confirmation step. On start it reads account, customer and seal data from the launching intent
 * and fetches the option lists from the server. Picking a partner, sub-company or joining partner
 * opens a search screen that replies with one EventBus string event. Choosing a partner then
 * fetches that partner's seals and opens a chooser whose result replaces the seal thumbnails.
 * Submit checks the fields in a fixed order, confirms in a dialog and posts everything, then opens
 * cdPowerSureActivity with the data the server returns.
 */
package com.jx88.signature.activitycd;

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
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.MsgBean;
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
 * The lists are created in initView, and the four option lists are filled by the server reply in
 * InitData. mystringlist is the one label list handed to the search screen, and handleEvent uses
 * it to map the returned label back to an index in those option lists.
 */
public class cdGeneralResultActivity extends BaseActivity {


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;


    /**
     * Customer rows from the intent; the adapter edits and returns them through getMlist.
     */
    private List<CustomerInfoBean> mylist;
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    /**
     * Rebuilt on each picker click from the matching option list, in the same order, so that an
     * index found here is also valid in that option list.
     */
    private List<String> mystringlist;
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<MsgBean> mylist2;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /**
     * Refilled from the string array resource each time either year dialog opens, so it never
     * holds duplicate entries.
     */
    private List<String> longtimelist;
    private Gr4in1Adaper grAdaper;
    private String con_type;
    /**
     * Id of the chosen partner; taken from the intent first and replaced when the user picks
     * another partner.
     */
    private String mypanterlistid;

    private String zilistid;
    private String projectlistID;
    /**
     * Starts empty so that an empty joining-partner id is posted when that row is hidden and never
     * chosen.
     */
    private String ruhuolistid = "";
    private String tvSelectcompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    private String tvPowerProjectname_id = "";
    private String tvRuhuocompanyTEXT = "";
    private String contract_type;
    private String partner_account_lock;
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;
    /**
     * Seal numbers joined with commas, e.g. seals 5 and 7 give "5,7"; an empty value makes Submit
     * refuse to post.
     */
    private String hh_ParenterSignType ="";
    /**
     * Set only by a partner pick, then sent to the seal lookup.
     */
    private String cd_partner_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view to be set first; here the layout is set in initView, not
        // in onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The activity is registered only while a picker is open, so this check avoids
        // unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_gl_addperson, R.id.imgExit,R.id.tv_selectcompany, R.id.et_gl_preyears, R.id.et_gl_parenteryear, R.id.btn_next,R.id.tv_ruhuocompany, R.id.tv_selectzicompany, 2131297061})
    public void onviewclick(View view) {
        MaterialDialog.Builder builder = null;
        Intent intent = null;

        // Every picker case below refills mystringlist, re-registers for events and starts
        // SearchParenter1Activity with a tag; the reply comes back later in handleEvent with that
        // tag as a prefix.
        switch (view.getId()) {

            case R.id.imgExit:
                finish();
                break;


            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: "+grAdaper.getMlist().size());
                // A new customer row is added only when every existing row has all six fields
                // filled.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                grAdaper.additem();
                break;


            case R.id.tv_selectcompany:
                //甲方合伙人
                mystringlist.clear();
                // Labels are added in option-list order, so the index of a label equals the index
                // of its partner in mypanterlist.
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregistering before registering avoids the error EventBus raises when the same
                // subscriber registers twice, for instance after a picker that returned nothing.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(cdGeneralResultActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The tag comes back as the first two characters of the event string, so
                // handleEvent can tell which picker replied.
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);


                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    // The label joins the two company names with "--"; handleEvent shows only the
                    // part before it but looks up the index with the full label.
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(cdGeneralResultActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "NX");
                startActivity(intent);
                break;

            case R.id.et_gl_preyears:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                // The dialog cannot be cancelled, so the user has to choose an entry; the chosen
                // text is written straight into the field.
                builder = MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etGlPreyears.setText(text.toString());
                            }
                        });
                builder.show();

                break;
            case R.id.et_gl_parenteryear:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                builder = MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etGlParenteryear.setText(text.toString());
                            }
                        });
                builder.show();
                break;

            case R.id.tv_ruhuocompany:
                mystringlist.clear();
                // Joining-partner labels, in the same order as ruhuolist.
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(cdGeneralResultActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "MX");
                startActivity(intent);
                break;

            case R.id.btn_next:
                Submit();
                break;
        }
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人决议信息完善");

        // Stored flag read as a string; "0" shows the joining-partner row, and Submit then
        // requires that row to be filled.
        contract_type = PreferenceUtil.getString("IsHadAccount", "");
        Log.d("测试", "initListener:contract_typecontract_type "+contract_type);
        if ("0".equals(contract_type)) {
            rlRuhuo.setVisibility(View.VISIBLE);
        } else {
            rlRuhuo.setVisibility(View.GONE);
        }
        tvGrProjectname.setText(PreferenceUtil.getString("project_name", ""));

        // Both lists are passed as serialized extras by the launching screen.
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylist1 = (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");

        partner_account_lock = getIntent().getStringExtra("partner_account_lock");
        partner_account = getIntent().getStringExtra("partner_account");
        partner_account_name = getIntent().getStringExtra("partner_account_name");
        partner_account_bank = getIntent().getStringExtra("partner_account_bank");

        // The adapter takes the customer list and the list view; the height is set from the child
        // rows so the list can sit inside a larger scrolling layout.
        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);

        con_type = getIntent().getStringExtra("mycon_type");

        // The partner name and id come from the intent until the user picks another partner.
        tvSelectcompanyTEXT = getIntent().getStringExtra("partner_name");
        tvSelectcompany.setText(tvSelectcompanyTEXT);

        mypanterlistid = getIntent().getStringExtra("partner_id");
        // Starts the async fetch that fills the picker lists; a picker opened before the reply
        // arrives shows an empty list.
        InitData(con_type, contract_type);
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // Hides the add-customer row, so its click case cannot be reached on this screen.
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 2, "1", false);
        //合伙人授权列表
        InitYZview(this, mylist1, hsvSigninfo);
        //初始化账户
        etGlZhanghu.setText(partner_account);
        etGlHumin.setText(partner_account_name);
        etGlKhh.setText(partner_account_bank);
        // "1" locks the three account fields: they can't take focus, so the values from the intent
        // can't be edited.
        if ("1".equals(partner_account_lock)) {
            //是不可编辑
            etGlZhanghu.setFocusable(false);
            etGlZhanghu.setFocusableInTouchMode(false);
            etGlHumin.setFocusable(false);
            etGlHumin.setFocusableInTouchMode(false);
            etGlKhh.setFocusable(false);
            etGlKhh.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_cdgeneralresult);
        // These lists must exist before initListener starts InitData, because the server reply is
        // appended to them.
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylist2 = new ArrayList<>();

    }

    //是否有未完善的客户信息
    public boolean iscsuinfo() {
        // Returns true as soon as any customer row has any of its six fields empty; an empty list
        // returns false.
        boolean totalis = false;
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                totalis = true;
                break;
            }
        }
        return totalis;

    }


    /**
     * Handles the single reply from the search screen. The event is a two-letter tag followed by
     * the chosen label, e.g. "LX" plus a partner name.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(final String event) {
        if (event.startsWith("LX")) {
            //选择甲方合伙人
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = event.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // The label is located in mystringlist and its index picks the partner; with duplicate
            // labels, indexOf returns the first entry.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid "+mypanterlistid);
            //合伙人印章初始化
            AddSignInfo(cd_partner_code);

        } else if (event.startsWith("NX")) {
            //选择普通子分公司
            tvSelectzicompanyTEXT = event.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(event.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid"+zilistid);

        } else if (event.startsWith("OX")) {
            //选择项目名称
            tvPowerProjectnameTEXT = event.substring(2);

            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(event.substring(2))).project_no;
            tvPowerProjectname_id = projectlist.get(mystringlist.indexOf(event.substring(2))).project_id;
            Log.d("测试", "handleEvent: projectlistID"+projectlistID);

        } else if (event.startsWith("MX")) {
            tvRuhuocompanyTEXT = event.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            // Stores the joining-partner id that postdemo sends along with the shown name.
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;

        } else {
            showToast("数据异常");
        }
        // Unregistering after one event means later events are ignored until another picker is
        // opened.
        EventBus.getDefault().unregister(this);
    }


    //初始化
    public void InitData(String con_type, String sub_type) {
        // Asks the server for the option lists for this contract type. A success code appends
        // partners, sub-companies, projects and joining partners; errcode "10059" refreshes the
        // token; any other reply shows the server's error message. A parse failure is passed to
        // showexception, and the progress dialog is closed in each path.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", sub_type);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("初始化", response);
                try {
                    PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(bean.code)) {

                        // Lists are appended, not replaced; this is only called once, from
                        // initListener.
                        mypanterlist.addAll(bean.msg.people_list.result);
                        zilist.addAll(bean.msg.company_list.result);
                        projectlist.addAll(bean.msg.project_list);
                        ruhuolist.addAll(bean.msg.cooperation_people_list.result);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }


                disProgressdialog();
            }
        });

    }


    //提交数据
    public void Submit() {
        // Checks run top to bottom and stop at the first gap: a toast is shown, the field shakes,
        // and nothing is posted.
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
            return;
        }
        if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
            return;
        }
        if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvGrProjectname);
            return;
        }
        if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
            showToast("请选择投资预计年限");
            shakeview(etGlPreyears);
            return;
        }
        if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            shakeview(etGlParenteryear);
            return;
        }
        // The joining partner is only required when the stored flag is "0", the same case in which
        // its row is shown.
        if(contract_type.equals("0")) {

            if (TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
                showToast("请选择入伙合伙企业");
                shakeview(tvRuhuocompany);
                return;
            }
        }
        if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            shakeview(etGlZhanghu);
            return;
        }
        if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            shakeview(etGlHumin);
            return;
        }
        if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            shakeview(etGlKhh);
            return;
        }
        // Customer rows are checked after the account fields, then the seal choice last.
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }

        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }



        // Data is posted only after the user confirms in the dialog; the negative button just
        // closes it.
        ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {


                        // Values are read when the dialog is confirmed, and the customer rows are
                        // sent as one JSON string.
                        postdemo(mypanterlistid,
                                tvSelectcompanyTEXT,
                                zilistid,
                                tvSelectzicompanyTEXT,
                                tvPowerProjectname_id,
                                projectlistID,
                                etGlPreyears.getText().toString().trim(),
                                etGlParenteryear.getText().toString().trim(),
                                etGlZhanghu.getText().toString().trim(),
                                etGlHumin.getText().toString().trim(),
                                etGlKhh.getText().toString().trim(),
                                gson.toJson(grAdaper.getMlist()),
                                hh_ParenterSignType,
                                ruhuolistid,
                                tvRuhuocompanyTEXT);

                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                }).show();
    }


//提交数据
    public void postdemo(String partner_id,
                         String partner_name,
                         String company1_id,
                         String company1_name,
                         String project_id,
                         String project_no,
                         String project_contract_year,
                         String project_cus_year,
                         String partner_account,
                         String partner_account_name,
                         String partner_account_bank,
                         String customer_info,
                         String partner_seal_type,
                         String ins_partner_id,
                         String ins_partner_name) {

        // Builds the form map and posts it. On success code "20011" it shows the server message
        // and opens cdPowerSureActivity, filled from the response, leaving this screen on the back
        // stack; "10059" refreshes the token, and other replies show errmsg.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        // The sub-type is fixed at "3" for this form.
        map.put("sub_type", "3");
        map.put("partner_id", partner_id);
        map.put("partner_name", partner_name);
        map.put("company1_id", company1_id);
        map.put("company1_name", company1_name);
        // Project id, name and number are read from stored preferences.
        map.put("project_id", PreferenceUtil.getString("project_id",""));
        map.put("project_name", PreferenceUtil.getString("project_name",""));
        map.put("project_contract_year", project_contract_year);
        map.put("project_cus_year", project_cus_year);
        map.put("partner_account", partner_account);
        map.put("partner_account_name", partner_account_name);
        map.put("partner_account_bank", partner_account_bank);
        map.put("customer_info", customer_info);
        map.put("partner_seal_type", partner_seal_type);
        map.put("project_no", PreferenceUtil.getString("project_no",""));
        // Sends the same stored flag that decided whether the joining-partner row is shown.
        map.put("contract_type", PreferenceUtil.getString("IsHadAccount",""));
        map.put("ins_partner_id", ins_partner_id);

        map.put("ins_partner_name", ins_partner_name);
        Log.d("测试", "postdemo: "+map.keySet());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_cd_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交普通合伙人决议", response);
                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
                    // The success code here is "20011", not the "20010" used by the lookups.
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        // The next screen receives con_type "1", plus ids, names, years, the
                        // service charge and the customer and seal lists from the response.
                        startActivity(new Intent(cdGeneralResultActivity.this, cdPowerSureActivity.class)
                                .putExtra("mycon_type", "1").putExtra("partner_name",partner_name)
                                .putExtra("partner_id", bean.result.partner_id)
                                .putExtra("project_name", PreferenceUtil.getString("project_name", ""))
                                .putExtra("company1_name", bean.result.company1_name)
                                .putExtra("project_id", bean.result.project_id)
                                .putExtra("company_id", bean.result.company_id)
                                .putExtra("company1_id", bean.result.company1_id)
                                .putExtra("customer_info", (Serializable) bean.result.customer_info)
                                .putExtra("partner_seal_info", (Serializable) bean.result.partner_seal_info)
                                .putExtra("project_contract_year", bean.result.project_contract_year)
                                .putExtra("service_charge", bean.result.service_charge)
                                .putExtra("project_cus_year", bean.result.project_cus_year)
                        );
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });


    }





    /**
     * Adds one thumbnail with a title for each seal passed in the intent; tapping a thumbnail
     * opens a zoom dialog with the full image. It also sets hh_ParenterSignType from those seals,
     * so a screen opened with seals can be submitted without choosing again.
     */
    private void InitYZview(Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> mylist_, LinearLayout hs) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mylist_.size(); i++) {
            // Each number is followed by a comma, and the last comma is removed once the loop
            // ends, e.g. 5 and 7 give "5,7," and then "5,7".
            builder.append(mylist_.get(i).seal_number + ",");
            final View view = View.inflate(context, R.layout.item_img_txt, null);

            final ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setText(mylist_.get(i).title);
            Glide.with(this).load("https://www.signature.example/" + mylist_.get(i).url).into(iv);
            // The index is copied into a final local so each click listener opens its own seal's
            // image.
            final int position = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final ZoomImageDialog dialog = new ZoomImageDialog(context);
                    dialog.setImgurl("https://www.signature.example/" + mylist_.get(position).url);
                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });

            hs.addView(view);
        }
        // 去掉末尾的逗号
        hh_ParenterSignType = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
    }



    //初始化合伙人印章
    public void AddSignInfo(final String cd_partner_code) {
        // Looks up the seals of the chosen partner by its code. On "20010" it opens the seal
        // chooser with request code 1011, and onActivityResult handles the reply; "10059"
        // refreshes the token, and other replies show errmsg.
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: "+map.toString());
        //cd_partner_code:合伙人标识
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean result = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(result.code)) {
                        // DialogFromTag and the company name are passed as extras alongside the
                        // seal list.
                        Intent intent = new Intent(cdGeneralResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) result.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", result.name);
                        //跳转印章授权界面
                        startActivityForResult(intent, 1011);
                    } else if ("10059".equals(result.errcode)) {
                        reflashToken();
                    } else {
                        showToast(result.errmsg);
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
        // Only a reply to request 1011 with result code 102 is handled; any other reply leaves the
        // seal field empty after a partner change, which keeps Submit blocked.
        if (102 == resultCode && 1011 == requestCode) {
            // The field is then pointed at the list from the reply, so the click listeners below
            // read the chosen seals.
            mylist2.clear();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();
            // Builds the thumbnails and the comma-joined seal numbers the same way as InitYZview,
            // this time from the chooser's result.
            for (int j = 0; j < mylist2.size(); j++) {
                builder.append(mylist2.get(j).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                final View view = View.inflate(this, R.layout.item_img_txt, null);
                final ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(j).title);
                Glide.with(this).load("https://www.signature.example/" + mylist2.get(j).url).into(iv);
                final int position = j;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog dialog = new ZoomImageDialog(cdGeneralResultActivity.this);
                        dialog.setImgurl("https://www.signature.example/" + mylist2.get(position).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                });

                // Views are appended; the partner-change handler has already cleared the container
                // before the chooser opened.
                hsvSigninfo.addView(view);
            }
            // An empty choice gives an empty value, so Submit still asks for a seal.
            hh_ParenterSignType = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }




}
