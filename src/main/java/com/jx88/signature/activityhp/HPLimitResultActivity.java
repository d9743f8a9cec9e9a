/*
 * Collects and submits the resolution details of a limited partner. initListener fills the screen
 * from the launching Intent and loads the partner, branch-company and project lists through
 * InitData. Picker screens send their choice back as an EventBus String whose first two letters
 * ("LX", "NX", "OX", "OO") say which list it came from. The text after the prefix is looked up in
 * the shared mystringlist to find the matching bean. Choosing a partner or a managing partner
 * first fetches its seals and then opens a seal chooser for a result, and onActivityResult turns
 * the chosen seals into comma-joined seal numbers. Submit checks every field in order, asks for
 * confirmation, and postdemo posts everything and opens the next screen, which it picks by the
 * stored project_id.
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
import com.jx88.signature.activity.ChoseSignLogoDialogActivity;
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.IndustoryListBean;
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
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 汇票 有限合伙人决议信息完善
 */
public class HPLimitResultActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.tv_gr_projectdataend)
    TextView tvGrProjectdataend;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;


    /**
     * Adapter over the customer rows; iscsuinfo and the submit payload both read its getMlist(),
     * so edits made in the list reach the server through it.
     */
    private Gr4in1Adaper grAdaper;
    private List<CustomerInfoBean> mylist;//客户信息
    private String con_type;

    private String cd_partner_code;//企业会员编号
    private String partner_account_lock;//为 1 时账户信息不可编辑
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;

    //投资预计年限
    private String project_contract_year_title;
    private String project_cus_year_title;
    private List<String> project_contract_year_t;
    private List<String> project_cus_year_t;
    private String project_cus_year_lock;
    private String contract_year_lock;

    /**
     * One-based index of the option picked in the expected-years list, kept as a String, e.g. the
     * third option gives "3". It stays empty until a pick is made, and Submit requires it only
     * when project_contract_year_title is non-empty.
     */
    private String submit_year_pre = "";
    /**
     * One-based index of the option picked in the partner-years list, filled like submit_year_pre
     * and required only when project_cus_year_title is non-empty.
     */
    private String submit_year_final = "";


    private List<MsgBean> mylist2;//合伙人
    private List<MsgBean> mylist11;//实业合伙人
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private String zilistid;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private String projectlistID;
    private String projectlistNo;

    /**
     * Shared label list that is refilled before each picker opens. handleEvent maps a returned
     * label back to a bean by its index in this list, so its order must match the bean list it was
     * built from until the event arrives.
     */
    private List<String> mystringlist;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    private List<String> mystringlisthhqy;
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Partner id sent as partner_id; it starts from the Intent's "partner_id" and is replaced when
     * an "LX" event picks a partner.
     */
    private String mypanterlistid;
    private List<String> longtimelist;

    private String tvSelectcompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    /**
     * Starts at "1" and is overwritten by the in_company_bus_no of the company chosen in an "OO"
     * event before AddIndustorySignInfo sends it.
     */
    private String in_company_bus_no = "1";
    /**
     * Comma-joined seal numbers of the partner seals, e.g. "3,7". It is set by InitYZview from the
     * Intent, cleared when a new partner is picked, and refilled from the 1011 result. Submit
     * refuses to continue while it is empty.
     */
    private String hh_ParenterSignType = "";
    /**
     * One-based position picked in the partner-type list, as a String; it is sent as in_status
     * when the company list is fetched and as manager_partner_type on submit.
     */
    private String zx_ParenterType = "";
    /**
     * Registration number from the managing-partner seal response, sent as
     * manager_partner_code_no.
     */
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal numbers of the managing-partner seals. It is cleared on each "OO" pick and
     * refilled from the 2022 result, and Submit requires it.
     */
    private String zx_ParenterSignType = "";

    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_years_title2)
    TextView tvYearsTitle2;
    @BindView(R.id.rl_hhr_year)
    RelativeLayout rlHhrYear;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.rl_hpdate)
    RelativeLayout rlHpdate;
    @BindView(R.id.tv_years_title1)
    TextView tvYearsTitle1;

    @Override

    public void initView() {
        // Only creates the layout and empty lists; the bound views are filled later in
        // initListener, and the lists must exist before InitData's callback appends to them.
        setContentView(R.layout.activity_hplimitresult);
        mypanterlist = new ArrayList<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX>();
        zilist = new ArrayList<PowerSureBean.MsgBean.CompanyListBean.ResultBean>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<PowerSureBean.MsgBean.ProjectListBean>();
        mystringlist = new ArrayList<String>();
        myindustorylist = new ArrayList<IndustoryListBean.MsgBean>();
        mystringlisthhqy = new ArrayList<String>();
        mylist11 = new ArrayList<MsgBean>();
        mylist2 = new ArrayList<MsgBean>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the annotated views up in the current layout, so the layout set in
        // initView must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A picker leaves this activity registered until its event arrives, so the screen can
        // close while still registered. The check avoids unregistering when no picker is pending.
        if (EventBus.getDefault().isRegistered(HPLimitResultActivity.this)) {
            EventBus.getDefault().unregister(HPLimitResultActivity.this);
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人决议信息完善");

        tvGrProjectname.setText(PreferenceUtil.getString("project_name", ""));
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylist1 = (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        partner_account_lock = getIntent().getStringExtra("partner_account_lock");
        partner_account = getIntent().getStringExtra("partner_account");
        partner_account_name = getIntent().getStringExtra("partner_account_name");
        partner_account_bank = getIntent().getStringExtra("partner_account_bank");

        //投资预计年限
        contract_year_lock = getIntent().getStringExtra("contract_year_lock");
        project_cus_year_lock = getIntent().getStringExtra("project_cus_year_lock");
        project_contract_year_title = getIntent().getStringExtra("project_contract_year_title");
        project_cus_year_title = getIntent().getStringExtra("project_cus_year_title");
        project_contract_year_t = (List<String>) getIntent().getSerializableExtra("project_contract_year_t");
        project_cus_year_t = (List<String>) getIntent().getSerializableExtra("project_cus_year_t");
        tvYearsTitle1.setText(project_contract_year_title);
        tvYearsTitle2.setText(project_cus_year_title);
        // Hides the partner-years row when its title is empty. Submit tests the same title, so the
        // hidden row is then not required.
        if (project_cus_year_title.isEmpty()) {
            rlHhrYear.setVisibility(View.GONE);
        }

        grAdaper = new Gr4in1Adaper(HPLimitResultActivity.this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        // The list sits inside the form, so its height is set from its children so that every
        // customer row shows.
        setListViewHeightBasedOnChildren(lvItemTask);

        con_type = getIntent().getStringExtra("mycon_type");
        tvSelectcompanyTEXT = getIntent().getStringExtra("partner_name");
        tvSelectcompany.setText(tvSelectcompanyTEXT);
        mypanterlistid = getIntent().getStringExtra("partner_id");

        // Loads the lists that the pickers use; contract_type is always "0" here.
        InitData(con_type, "0");

        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // The add-customer button is hidden, so new customer rows cannot be added from this screen
        // even though the click case exists.
        llGlAddperson.setVisibility(View.GONE);

        AddStepView(this, llStep, 2, "2", false);

        // Shows the partner seals passed in by the Intent and pre-fills hh_ParenterSignType, so
        // the partner-seal check in Submit can pass without a new pick.
        InitYZview(this, mylist1, hsvSigninfo);


        etGlZhanghu.setText(partner_account);
        etGlHumin.setText(partner_account_name);
        etGlKhh.setText(partner_account_bank);

        // Only the exact value "1" locks the three account fields; null or any other value leaves
        // them editable.
        if ("1".equals(partner_account_lock)) {
            etGlZhanghu.setFocusable(false);
            etGlZhanghu.setFocusableInTouchMode(false);
            etGlHumin.setFocusable(false);
            etGlHumin.setFocusableInTouchMode(false);
            etGlKhh.setFocusable(false);
            etGlKhh.setFocusableInTouchMode(false);
        }

        // Project id "8" hides the signature-deadline row, and Submit skips the deadline check for
        // the same id.
        if ("8".equals(PreferenceUtil.getString("project_id", ""))) {
            rlHpdate.setVisibility(View.GONE);
        } else {
            rlHpdate.setVisibility(View.VISIBLE);
        }

        tvHhrwarring.setText("备注:你已选中普通合伙人印章:");
    }

    @OnClick({R.id.imgExit, R.id.btn_next, R.id.ll_gl_addperson, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.tv_la_selectcom, R.id.tv_gr_projectdataend, R.id.tv_la_parentername, R.id.et_gl_preyears, R.id.et_gl_parenteryear})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.tv_selectcompany:
                // Labels are added in mypanterlist order, so handleEvent can use a label's index
                // here as the index into mypanterlist.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // EventBus throws if a subscriber registers twice, so any registration left from
                // an earlier picker is dropped before registering again; handleEvent unregisters
                // after one event.
                EventBus.getDefault().unregister(HPLimitResultActivity.this);
                EventBus.getDefault().register(HPLimitResultActivity.this);
                Intent intent = new Intent(HPLimitResultActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The picker is expected to send the chosen label back prefixed with "LX", which
                // handleEvent routes to the partner branch.
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();

                for (int i = 0; i < zilist.size(); i++) {
                    // Each label joins two names with "--", e.g. "A--B". handleEvent shows only
                    // the part before "--" but looks up the whole label.
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }

                EventBus.getDefault().unregister(HPLimitResultActivity.this);
                EventBus.getDefault().register(HPLimitResultActivity.this);
                Intent intentnx = new Intent(HPLimitResultActivity.this, SearchParenter1Activity.class);
                intentnx.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intentnx.putExtra("MYTAGP", "NX");
                startActivity(intentnx);
                break;
            case R.id.tv_la_selectcom:
                EventBus.getDefault().unregister(HPLimitResultActivity.this);
                EventBus.getDefault().register(HPLimitResultActivity.this);
                Intent intentx = new Intent(HPLimitResultActivity.this, SearchParenterActivity.class);
                // Opens the other picker with mystringlisthhqy, which is not filled anywhere in
                // this class.
                intentx.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intentx);
                break;
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                // A new customer row is added only when every existing row has all six fields
                // filled in.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                grAdaper.additem();
                break;
            case R.id.tv_gr_projectdataend://签字截止日期
                Calendar calendarnow = Calendar.getInstance();
                int tyearst = calendarnow.get(Calendar.YEAR);
                int tmonthst = calendarnow.get(Calendar.MONTH);
                int tdayst = calendarnow.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePickerDialogst = new DatePickerDialog(HPLimitResultActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The picker gives a zero-based month, so 1 is added: month index
                                // 0 is written as 1. Months and days are not zero-padded, e.g.
                                // "-3-5".
                                tvGrProjectdataend.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        },
                        tyearst, tmonthst, tdayst);
                mDatePickerDialogst.show();
                break;
            case R.id.tv_la_parentername:
                ArrayList<String> mycustype = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype)));
                MaterialDialogUtils.showBasicListDialog(HPLimitResultActivity.this, "请选择", mycustype).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 becomes "1", so the type sent is one-based. Fetching
                                // the company list then opens the next picker, so nothing is shown
                                // here yet.
                                zx_ParenterType = position + 1 + "";
                                SearchIndustriallist(zx_ParenterType);
                            }
                        })
                        .show();
                break;
            case R.id.et_gl_preyears:
                MaterialDialogUtils.showBasicListDialog(HPLimitResultActivity.this, "请选择", project_contract_year_t).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Stores the one-based position for submission and shows the
                                // option's own text in the field.
                                submit_year_pre = (position + 1) + "";
                                etGlPreyears.setText(text.toString());
                            }
                        })
                        .show();
                break;
            case R.id.et_gl_parenteryear:
                MaterialDialogUtils.showBasicListDialog(HPLimitResultActivity.this, "请选择", project_cus_year_t).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                submit_year_final = (position + 1) + "";
                                etGlParenteryear.setText(text.toString());
                            }
                        })
                        .show();
                break;
        }
    }

    public boolean iscsuinfo() {
        boolean isflag = false;
        // Returns true as soon as any row has an empty name, phone, ID card, account, bank or
        // account name. An empty list returns false, so it passes the check.
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                isflag = true;
                break;
            }
        }
        return isflag;
    }

    public void Submit() {
        // Checks run in screen order and stop at the first failure, which shows a toast and shakes
        // that field. The two seal checks only show a toast.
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
        if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入普通合伙人");
            shakeview(tvLaParentername);
            return;
        }

        // Same project-id test as in initListener: only project "8" may submit without a signature
        // deadline.
        if (!"8".equals(PreferenceUtil.getString("project_id", ""))) {
            if (TextUtils.isEmpty(tvGrProjectdataend.getText().toString())) {
                showToast("请选择合伙人决议签字截止日期");
                shakeview(tvGrProjectdataend);
                return;
            }
        }

        if (!TextUtils.isEmpty(project_contract_year_title)) {
            if (TextUtils.isEmpty(submit_year_pre)) {
                showToast("请选择投资预计年限");
                shakeview(etGlPreyears);
                return;
            }
        }

        if (!TextUtils.isEmpty(project_cus_year_title)) {
            if (TextUtils.isEmpty(submit_year_final)) {
                showToast("请选择合伙人投资年限");
                shakeview(etGlParenteryear);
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
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }
        if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;
        }

        // Nothing is posted until the user confirms; the negative button only closes the dialog.
        ShowSubmitDialog(HPLimitResultActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                // The branch-company name comes from the field set by the "NX" event, while the
                // partner name sent in postdemo is read from tvSelectcompanyTEXT instead of a
                // parameter.
                postdemo(mypanterlistid, zilistid, tvSelectzicompanyTEXT, tvLaParentername.getText().toString().trim(), submit_year_pre, submit_year_final,
                        etGlZhanghu.getText().toString().trim(), etGlHumin.getText().toString().trim(), etGlKhh.getText().toString().trim(),
                        gson.toJson(grAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType,tvGrProjectdataend.getText().toString().trim());
            }
        }).show();
    }

    /**
     * Runs on the main thread because it updates views. It serves every picker, so the two-letter
     * prefix of the label decides which list the rest of the label belongs to.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String eventStr) {
        if (eventStr.startsWith("LX")) {
            //合伙人
            hh_ParenterSignType = "";
            // A new partner drops the previous partner's seals, both the numbers and the views, so
            // Submit blocks until seals for the new partner are chosen.
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = eventStr.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // indexOf returns the first match, so if two partners share a name the first one is
            // used. The label must be in mystringlist, which still holds the partner names built
            // before the picker opened.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(eventStr.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(eventStr.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            // Fetches the seals for the chosen partner code; the user's pick comes back later in
            // onActivityResult with request code 1011.
            AddSignInfo(cd_partner_code);
        } else if (eventStr.startsWith("NX")) {
            // Only the part before "--" is shown and sent as the company name, while the id is
            // found through the full label. For "A--B", "A" is shown and the index of "A--B" is
            // used.
            tvSelectzicompanyTEXT = eventStr.substring(2).split("--")[0].toString();
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(eventStr.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (eventStr.startsWith("OX")) {
            tvPowerProjectnameTEXT = eventStr.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            // Sets the project id and number from the matching entry of projectlist, found by the
            // label's index in mystringlist.
            projectlistID = projectlist.get(mystringlist.indexOf(eventStr.substring(2))).project_id;
            projectlistNo = projectlist.get(mystringlist.indexOf(eventStr.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else if (eventStr.startsWith("OO")) {
            //合伙企业
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            // mystringlist holds the company names from SearchIndustriallist here, in
            // myindustorylist order, so the same index gives the company's business number.
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(eventStr.substring(2))).in_company_bus_no;
            tvLaParentername.setText(eventStr.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            showToast("数据异常");
        }
        // Unregisters after any event, including an unknown prefix, so later posts are ignored
        // until a picker registers this activity again.
        EventBus.getDefault().unregister(HPLimitResultActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 is handled. Request 1011 carries the partner seals from AddSignInfo
        // and request 2022 carries the managing-partner seals from AddIndustorySignInfo.
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                // Each seal number is followed by a comma, so seals 3 and 7 build "3,7," and the
                // last comma is removed below.
                builder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.seal-service.example/" + mylist2.get(i).url).into(iv);
                // The index is copied to a final local so each click listener opens the zoomed
                // image of its own seal.
                final int position = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zm = new ZoomImageDialog(HPLimitResultActivity.this);
                        zm.setImgurl("https://www.seal-service.example/" + mylist2.get(position).url);
                        zm.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zm.dismiss();
                            }
                        });
                        zm.show();
                    }
                });
                hsvSigninfo.addView(view);
            }
            // strip the trailing comma, if any seal was chosen
            hh_ParenterSignType = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        } else if (2022 == requestCode && 102 == resultCode) {
            mylist11.clear();
            hsvDustorysigninfo.removeAllViews();
            // Replaces the list with the returned seals and rebuilds the strip from scratch, so
            // only the latest pick is shown and sent.
            mylist11 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mylist11.size(); i++) {
                builder.append(mylist11.get(i).seal_number + ",");
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_tv);
                tv.setText(mylist11.get(i).title);
                Glide.with(this).load("https://www.seal-service.example/" + mylist11.get(i).url).into(iv);
                final int position = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zm = new ZoomImageDialog(HPLimitResultActivity.this);
                        zm.setImgurl("https://www.seal-service.example/" + mylist11.get(position).url);
                        zm.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zm.dismiss();
                            }
                        });
                        zm.show();
                    }
                });
                hsvDustorysigninfo.addView(view);
            }
            // Same joining rule as for partner seals: "3,7," becomes "3,7", and an empty pick
            // gives "" so the managing-partner seal check fails.
            zx_ParenterSignType = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }

    }

    /**
     * Renders the seals passed in by the Intent, each with its title and an image that opens a
     * zoom dialog when tapped. It also sets hh_ParenterSignType from their numbers, which makes it
     * the starting partner-seal choice.
     */
    private void InitYZview(final Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> mylist, LinearLayout layout) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mylist.size(); i++) {
            builder.append(mylist.get(i).seal_number + ",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setText(mylist.get(i).title);
            Glide.with(this).load("https://www.seal-service.example/" + mylist.get(i).url).into(iv);
            final int position = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog zm = new ZoomImageDialog(context);
                    zm.setImgurl("https://www.seal-service.example/" + mylist.get(position).url);
                    zm.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zm.dismiss();
                        }
                    });
                    zm.show();
                }
            });
            layout.addView(view);
        }
        hh_ParenterSignType = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
    }

    //初始化
    public void InitData(String contype, String contract_type) {
        // NewMap comes from BaseActivity; the request fields are added on top of whatever it
        // already holds.
        Map<String, String> map = NewMap();
        map.put("con_type", contype);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.seal-service.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                    // Response code "20010" appends the three lists from the response without
                    // clearing them, so a second call would list entries twice. Errcode "10059"
                    // calls reflashToken, and any other result shows errmsg.
                    if ("20010".equals(bean.code)) {
                        mypanterlist.addAll(bean.msg.people_list.result);
                        zilist.addAll(bean.msg.company_list.result);
                        projectlist.addAll(bean.msg.project_list);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // The progress dialog is closed after the try block, so it also closes when
                // parsing throws.
                disProgressdialog();
            }
        });
    }


    //查询实业公司列表
    public void SearchIndustriallist(String company_nature) {
        Map<String, String> map = NewMap();
        map.put("in_status", company_nature);
        HttpManager.postAsync("https://www.seal-service.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("实业公司初始化", response);
                try {
                    IndustoryListBean bean = gson.fromJson(response, IndustoryListBean.class);
                    // The bean list and the label list are both replaced and filled in the same
                    // order, which the "OO" branch of handleEvent relies on. The picker opens only
                    // after the list has arrived.
                    if ("20010".equals(bean.code)) {
                        myindustorylist.clear();
                        myindustorylist.addAll(bean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < bean.msg.size(); i++) {
                            mystringlist.add(bean.msg.get(i).in_company_name);
                        }

                        // Same unregister-then-register step as in onviewclick, so that a
                        // registration left from before does not make EventBus throw.
                        EventBus.getDefault().unregister(HPLimitResultActivity.this);
                        EventBus.getDefault().register(HPLimitResultActivity.this);
                        Intent intent = new Intent(HPLimitResultActivity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent.putExtra("MYTAGP", "OO");
                        startActivity(intent);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }

    //合伙企业印章初始化
    public void AddSignInfo(String custom_bus_no) {
        Map<String, String> map = NewMap();
        // The chosen partner's cd_partner_code is sent as partner_bus_no.
        map.put("partner_bus_no", custom_bus_no);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.seal-service.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(bean.code)) {
                        Intent intent = new Intent(HPLimitResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        // The result comes back in onActivityResult with request code 1011, which
                        // fills hh_ParenterSignType.
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", bean.name);
                        startActivityForResult(intent, 1011);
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

    //执行事务合伙人印章初始化
    public void AddIndustorySignInfo(String custom_bus_no) {
        Map<String, String> map = NewMap();
        map.put("in_company_bus_no", custom_bus_no);
        HttpManager.postAsync("https://www.seal-service.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("印章初始化1", response);
                try {
                    AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(bean.code)) {
                        // The registration number is kept from this response and later sent as
                        // manager_partner_code_no.
                        zx_parenter_no = bean.registration_number;
                        Intent intent = new Intent(HPLimitResultActivity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);
                        // The result comes back in onActivityResult with request code 2022, which
                        // fills zx_ParenterSignType.
                        startActivityForResult(intent, 2022);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }


    //提交有限合伙人决议信息
    public void postdemo(String parenter_id, String partner_zx_id, String partner_zx_name, String parenter_name, String project_contract_year, String project_cus_year, String partner_account, String partner_account_name, String partner_account_bank, String customer_info, String partner_sign_type, String zx_partner_type, String zx_partner_no, String zx_partner_sign_type,String mytime) {
        Map<String, String> postMap = NewMap();
        // con_type and sub_type are always "2" and "3" from here, whatever the Intent's mycon_type
        // was.
        postMap.put("con_type", "2");
        postMap.put("sub_type", "3");
        postMap.put("partner_id", parenter_id);
        postMap.put("partner_name", tvSelectcompanyTEXT);
        postMap.put("company1_id", partner_zx_id);
        postMap.put("company1_name", partner_zx_name);
        // Project id, name and number are read from the stored preferences, not from the "OX"
        // event fields.
        postMap.put("project_id", PreferenceUtil.getString("project_id", ""));
        postMap.put("project_name", PreferenceUtil.getString("project_name", ""));
        postMap.put("project_contract_year", project_contract_year);
        postMap.put("project_cus_year", project_cus_year);
        postMap.put("ordinary_name", parenter_name);
        postMap.put("partner_account", partner_account);
        postMap.put("partner_account_name", partner_account_name);
        postMap.put("partner_account_bank", partner_account_bank);
        postMap.put("customer_info", customer_info);
        postMap.put("partner_seal_type", partner_sign_type);
        postMap.put("manager_partner_type", zx_partner_type);
        postMap.put("manager_partner_code_no", zx_partner_no);
        postMap.put("manager_partner_seal_type", zx_partner_sign_type);
        postMap.put("project_no", PreferenceUtil.getString("project_no", ""));
        // Sent even for project "8", where the deadline row is hidden and the value may be empty.
        postMap.put("deadline_for_signature", mytime);
        Log.d("测试", "postdemo: " + postMap.toString());
        HttpManager.postAsync("https://www.seal-service.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", postMap, new HttpManager.ResultCallback<String>() {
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
                Log.d("汇票提交有限合伙人决议", response);
                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
                    // Only code "20011" moves on. Project ids "7", "6" and "8" each open their own
                    // confirmation screen, and any other id opens HPPowerSureActivity.
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        Intent intent = null;
                        if ("7".equals(PreferenceUtil.getString("project_id", ""))) {
                            // project_name is taken from tvPowerProjectnameTEXT, which only an
                            // "OX" event sets. The other values come from the server's result.
                            intent = new Intent(HPLimitResultActivity.this, LAPowerSureActivity.class).putExtra("mycon_type", "2").putExtra("partner_name", tvSelectcompanyTEXT).putExtra("partner_id", bean.result.partner_id).putExtra("project_name", tvPowerProjectnameTEXT).putExtra("company1_name", bean.result.company1_name).putExtra("project_id", bean.result.project_id).putExtra("company_id", bean.result.company_id).putExtra("company1_id", bean.result.company1_id).putExtra("customer_info", (Serializable) bean.result.customer_info).putExtra("partner_seal_info", (Serializable) bean.result.partner_seal_info).putExtra("project_contract_year", bean.result.project_contract_year).putExtra("project_cus_year", bean.result.project_cus_year).putExtra("isselectdata", bean.result.state_for_advance_payment_of_q1).putExtra("state_for_service_charge", bean.result.state_for_service_charge).putExtra("service_charge_lock", bean.result.service_charge_lock).putExtra("service_charge", bean.result.service_charge);
                        } else if ("6".equals(PreferenceUtil.getString("project_id", ""))) {
                            intent = new Intent(HPLimitResultActivity.this, JHPowerSureActivity.class).putExtra("mycon_type", "2").putExtra("partner_name", tvSelectcompanyTEXT).putExtra("partner_id", bean.result.partner_id).putExtra("project_name", tvPowerProjectnameTEXT).putExtra("company1_name", bean.result.company1_name).putExtra("project_id", bean.result.project_id).putExtra("company_id", bean.result.company_id).putExtra("company1_id", bean.result.company1_id).putExtra("customer_info", (Serializable) bean.result.customer_info).putExtra("partner_seal_info", (Serializable) bean.result.partner_seal_info).putExtra("project_contract_year", bean.result.project_contract_year).putExtra("project_cus_year", bean.result.project_cus_year).putExtra("isselectdata", bean.result.state_for_advance_payment_of_q1).putExtra("state_for_service_charge", bean.result.state_for_service_charge).putExtra("service_charge_lock", bean.result.service_charge_lock).putExtra("service_charge", bean.result.service_charge);
                        } else if ("8".equals(PreferenceUtil.getString("project_id", ""))) {
                            // This branch fills isselectdata from state_for_payment_of_q1, while
                            // the other three use state_for_advance_payment_of_q1.
                            intent = new Intent(HPLimitResultActivity.this, SHPowerSureActivity.class).putExtra("mycon_type", "2").putExtra("partner_name", tvSelectcompanyTEXT).putExtra("partner_id", bean.result.partner_id).putExtra("project_name", tvPowerProjectnameTEXT).putExtra("company1_name", bean.result.company1_name).putExtra("project_id", bean.result.project_id).putExtra("company_id", bean.result.company_id).putExtra("company1_id", bean.result.company1_id).putExtra("customer_info", (Serializable) bean.result.customer_info).putExtra("partner_seal_info", (Serializable) bean.result.partner_seal_info).putExtra("project_contract_year", bean.result.project_contract_year).putExtra("project_cus_year", bean.result.project_cus_year).putExtra("isselectdata", bean.result.state_for_payment_of_q1).putExtra("state_for_service_charge", bean.result.state_for_service_charge).putExtra("service_charge_lock", bean.result.service_charge_lock).putExtra("service_charge", bean.result.service_charge);
                        } else {
                            intent = new Intent(HPLimitResultActivity.this, HPPowerSureActivity.class).putExtra("mycon_type", "2").putExtra("partner_name", tvSelectcompanyTEXT).putExtra("partner_id", bean.result.partner_id).putExtra("project_name", tvPowerProjectnameTEXT).putExtra("company1_name", bean.result.company1_name).putExtra("project_id", bean.result.project_id).putExtra("company_id", bean.result.company_id).putExtra("company1_id", bean.result.company1_id).putExtra("customer_info", (Serializable) bean.result.customer_info).putExtra("partner_seal_info", (Serializable) bean.result.partner_seal_info).putExtra("project_contract_year", bean.result.project_contract_year).putExtra("project_cus_year", bean.result.project_cus_year).putExtra("isselectdata", bean.result.state_for_advance_payment_of_q1).putExtra("state_for_service_charge", bean.result.state_for_service_charge).putExtra("service_charge_lock", bean.result.service_charge_lock).putExtra("service_charge", bean.result.service_charge);

                        }
                        // This activity is not finished, so going back returns to the filled-in
                        // form.
                        startActivity(intent);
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
}
