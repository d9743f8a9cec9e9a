/*
 * Collects and submits the general-partner resolution form. Fields are filled from the launching
 * Intent, and InitData loads the partner, sub-company and project choices from the server. The
 * user picks from those choices in SearchParenter1Activity, and handleEvent reads the answer as an
 * EventBus string that starts with "LX", "NX" or "OX". Choosing a partner fetches that partner's
 * seals and opens a seal chooser; its result (request 1011, result 102) rebuilds the seal strip
 * and the comma-joined seal numbers. Submit checks the form and the adapter's customer rows, asks
 * for confirmation, then postdemo posts everything and opens CMPowerSureActivity with the server's
 * result.
 */
package com.jx88.signature.activitycommon;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CMResultBean;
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
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state is kept in fields. The partner, sub-company and project lists start empty and are
 * filled only when InitData's response arrives, so a picker opened before then gets no entries.
 */
public class CMGeneralResultActivity extends BaseActivity {


    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;


    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.tv_gr_projectdataend)
    TextView tvGrProjectdataend;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.rl_hpdate)
    RelativeLayout rlHpdate;
    @BindView(R.id.rl_hhr_year)
    RelativeLayout rlHhrYear;
    @BindView(R.id.rl_hhr_tolyear)
    RelativeLayout rlHhrTolyear;
    @BindView(R.id.tv_years_title1)
    TextView tvYearsTitle1;
    @BindView(R.id.tv_years_title2)
    TextView tvYearsTitle2;
    private String tvSelectcompanyTEXT = "";//合伙企业名称
    private String tvSelectzicompanyTEXT = "";//子分公司名称
    private String tvPowerProjectnameTEXT = "";//项目名称
    private String mypanterlistid;//合伙人名字对应的ID
    private String tvPowerProjectname_id = "";//项目对应ID

    /**
     * Holds the labels last handed to the picker. handleEvent finds the chosen row by the label's
     * index here, so this list must be built from the same source list the answer refers to, in
     * the same order, and must contain the returned label.
     */
    private List<String> mystringlist;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;//合伙企业
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;//子分公司
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;//项目

    private String projectlistID;//项目名称对应code
    private String zilistid;//公司企业对应ID
    private List<String> project_contract_year_t;//投资预计年限选项
    private List<String> project_cus_year_t;//合伙人投资年限选项

    /**
     * Empty means no seal is chosen, and Submit rejects that. It is cleared whenever another
     * partner is picked.
     */
    private String hh_ParenterSignType = "";//已选合伙人印章编号，逗号分隔
    private String project_cus_year_title = "";
    private String project_cus_year_lock;
    private String contract_year_lock;
    private String partner_account_bank;
    private String partner_account_name;
    private String partner_account;
    private String partner_account_lock;
    private List<MsgBean> mylist2;//印章


    private String cd_partner_code;
    private String project_contract_year_title;
    /**
     * Sent as project_contract_year. It holds the one-based position of the chosen expected-years
     * option, so the third option gives "3". It stays a single space until a choice is made.
     */
    private String submit_year_pre = " ";

    /**
     * Sent as project_cus_year and one-based like submit_year_pre. It stays "1" when its row is
     * hidden or never touched.
     */
    private String submit_year_final = "1";
    /**
     * Seals supplied by the Intent; InitYZview draws them once.
     */
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    /**
     * Customer rows supplied by the Intent. They are handed to the adapter, whose getMlist() rows
     * are checked by iscsuinfo and serialized into customer_info at submit.
     */
    private List<CustomerInfoBean> mylist;
    private Gr4in1Adaper grAdaper;

    @Override
    protected void onDestroy() {
        // handleEvent already unregisters after its single event, so this check avoids
        // unregistering a subscriber that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_hpgeneralresult);
        // Each list is created here so it exists before any server callback appends to it or a
        // click handler reads it.
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人决议信息完善");
        tvGrProjectname.setText(PreferenceUtil.getString("project_name", ""));
        // These Intent extras replace the empty lists made in initView. The caller supplies the
        // customer rows, seals, bank details, lock flags, year option lists and year titles, plus
        // the preselected partner name and ID.
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylist1 = (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        partner_account_lock = getIntent().getStringExtra("partner_account_lock");
        partner_account = getIntent().getStringExtra("partner_account");
        partner_account_name = getIntent().getStringExtra("partner_account_name");
        partner_account_bank = getIntent().getStringExtra("partner_account_bank");
        contract_year_lock = getIntent().getStringExtra("contract_year_lock");
        project_cus_year_lock = getIntent().getStringExtra("project_cus_year_lock");
        project_contract_year_title = getIntent().getStringExtra("project_contract_year_title");
        project_cus_year_title = getIntent().getStringExtra("project_cus_year_title");
        project_contract_year_t = (List<String>) getIntent().getSerializableExtra("project_contract_year_t");
        project_cus_year_t = (List<String>) getIntent().getSerializableExtra("project_cus_year_t");
        tvSelectcompanyTEXT = getIntent().getStringExtra("partner_name");
        mypanterlistid = getIntent().getStringExtra("partner_id");

        // An empty title hides its year row. Submit then skips that row's check, and the matching
        // submit value keeps its default.
        tvYearsTitle1.setText(project_contract_year_title);
        tvYearsTitle2.setText(project_cus_year_title);
        if (project_cus_year_title.isEmpty()) {
            rlHhrYear.setVisibility(View.GONE);
        }
        if (project_contract_year_title.isEmpty()) {
            rlHhrTolyear.setVisibility(View.GONE);
        }


        // Draws the seals passed in and sets hh_ParenterSignType from them, so a seal choice made
        // before this screen already satisfies Submit.
        InitYZview(this, mylist1, hsvSigninfo);
        tvSelectcompany.setText(tvSelectcompanyTEXT);
        etGlZhanghu.setText(partner_account);
        etGlHumin.setText(partner_account_name);
        etGlKhh.setText(partner_account_bank);


        // A lock value of "1" makes the three bank fields non-focusable, so the prefilled account,
        // holder name and bank cannot be edited. Any other value, including a missing one, leaves
        // them editable.
        if ("1".equals(partner_account_lock)) {
            etGlZhanghu.setFocusable(false);
            etGlZhanghu.setFocusableInTouchMode(false);
            etGlHumin.setFocusable(false);
            etGlHumin.setFocusableInTouchMode(false);
            etGlKhh.setFocusable(false);
            etGlKhh.setFocusableInTouchMode(false);
        }

        // The adapter shows and owns the customer rows. The list view is sized to its children
        // only after the adapter is set, because that sizing needs the adapter's rows.
        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        // Requests the choice lists with con_type "1" and contract_type "0". The results arrive
        // asynchronously into mypanterlist, zilist and projectlist.
        InitData("1", "0");


        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 2, "1", false);
        rlHpdate.setVisibility(View.GONE);


    }

    /**
     * Returns true as soon as any adapter row has an empty name, phone, ID card, account, account
     * bank or account name. An empty row list returns false. Both adding a row and Submit are
     * blocked while this is true.
     */
    public boolean iscsuinfo() {

        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                return true;
            }

        }
        return false;
    }


    @OnClick({R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.tv_gr_projectdataend, R.id.ll_gl_addperson,
            R.id.imgExit, R.id.et_gl_preyears, R.id.btn_next, R.id.et_gl_parenteryear, R.id.tv_gr_projectname})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.tv_selectcompany:
                // The labels are rebuilt from the partner list in its own order, so a label's
                // index equals the partner's index used by handleEvent. Unregistering before
                // registering keeps one registration even if an earlier picker never answered,
                // because EventBus refuses a second registration of the same subscriber.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                startActivity(new Intent(this, SearchParenter1Activity.class).putExtra("MYTAGLIST", (Serializable) mystringlist).putExtra("MYTAGP", "LX"));
                break;

            case R.id.tv_selectzicompany:
                // Each label joins the company code name and the company name with "--".
                // handleEvent shows only the part before "--" but looks up the row with the whole
                // label.
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                startActivity(new Intent(this, SearchParenter1Activity.class).putExtra("MYTAGLIST", (Serializable) mystringlist).putExtra("MYTAGP", "NX"));
                break;
            case R.id.tv_gr_projectdataend:
                // The date picker opens on today. DatePicker months are zero-based, so one is
                // added for display, and there is no zero padding: month index 2 and day 5 are
                // shown as "-3-5" after the year.
                final Calendar c = Calendar.getInstance();

                int mYear = c.get(Calendar.YEAR); // 获取当前年份

                int mMonth = c.get(Calendar.MONTH);// 获取当前月份

                int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        tvGrProjectdataend.setText(i + "-" + (i1 + 1) + "-" + i2);
                    }
                }, mYear, mMonth, mDay);

                dialog.show();
                break;
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                // A new customer row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    grAdaper.additem();
                }
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.et_gl_preyears:
                // With cancelable(false), back and outside touches do not close the list. The
                // chosen label is shown, and its position plus one becomes the submitted value.
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // position is zero-based, so picking the first option stores "1".
                        submit_year_pre = position + 1 + "";
                        etGlPreyears.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.et_gl_parenteryear:
                // Works the same way for the partner investment years, storing into
                // submit_year_final.
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        submit_year_final = position + 1 + "";
                        etGlParenteryear.setText(text.toString());
                    }
                }).show();
                break;

            case R.id.btn_next:
                Submit();
                break;
        }
    }


    /**
     * Checks the form in a fixed order and stops at the first failure, showing its message. Only
     * field failures set focusView, so only that view is shaken; missing customer details or seals
     * show a message alone. When every check passes, the confirmation dialog's positive button
     * calls postdemo with the trimmed bank fields, the adapter rows as JSON and the seal numbers.
     */
    public void Submit() {

        View focusView = null;

        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            focusView = tvSelectcompany;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            focusView = tvSelectzicompany;
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            focusView = tvGrProjectname;
        } else if (!TextUtils.isEmpty(project_contract_year_title) && TextUtils.isEmpty(etGlPreyears.getText().toString())) {
            showToast("请选择投资预计年限");
            focusView = etGlPreyears;
        } else if (!TextUtils.isEmpty(project_cus_year_title) && TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            focusView = etGlParenteryear;
        } else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            focusView = etGlZhanghu;
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            focusView = etGlHumin;
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            focusView = etGlKhh;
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
                    // The partner and sub-company IDs come from fields set by the Intent or by
                    // handleEvent, not from the text views.
                    postdemo(mypanterlistid,
                            tvSelectcompanyTEXT,
                            zilistid,
                            tvSelectzicompanyTEXT, submit_year_pre, submit_year_final, etGlZhanghu.getText().toString().trim(),
                            etGlHumin.getText().toString().trim(), etGlKhh.getText().toString().trim(), gson.toJson(grAdaper.getMlist()),
                            hh_ParenterSignType);
                }
            }).show();
        }

        if (focusView != null) {
            shakeview(focusView);
        }


    }

    /**
     * 通用决议
     */
    public void postdemo(String fund_partner_id, String fund_partner_name, String company1_id, String company1_name,
                         String project_contract_year, String project_cus_year, String partner_account, String partner_account_name,
                         String partner_account_bank, String customer_info, String partner_seal_type) {
        // The project ID, name and number come from preferences. con_type "1" and sub_type "3" are
        // fixed values for this resolution.
        Map<String, String> params = NewMap();
        params.put("project_id", PreferenceUtil.getString("project_id", ""));
        params.put("project_name", PreferenceUtil.getString("project_name", ""));
        params.put("con_type", "1");
        params.put("sub_type", "3");
        params.put("partner_id", fund_partner_id);
        params.put("partner_name", fund_partner_name);
        params.put("company1_id", company1_id);
        params.put("company1_name", company1_name);
        params.put("project_contract_year", project_contract_year);
        params.put("project_cus_year", project_cus_year);
        params.put("partner_account", partner_account);
        params.put("partner_account_name", partner_account_name);
        params.put("partner_account_bank", partner_account_bank);
        params.put("customer_info", customer_info);
        params.put("partner_seal_type", partner_seal_type);
        params.put("project_no", PreferenceUtil.getString("project_no", ""));


        Log.d("测试", "通用决议提交: " + params.toString());
        // The progress dialog opens in onBefore and closes in onError or at the end of onResponse,
        // whatever the response holds.
        HttpManager.postAsync("https://www.signapp.example/crminterface/zput/submit_new_con_data_5in1.html?", params, new HttpManager.ResultCallback<String>() {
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
                Log.d("通用提交普通合伙人决议", response);
                try {
                    CMResultBean cmResultBean = gson.fromJson(response, CMResultBean.class);
                    // Code "20011" means accepted. The result's company, project, customer, seal,
                    // year, service-charge and change_value fields are then forwarded to
                    // CMPowerSureActivity. Errcode "10059" triggers reflashToken, and anything
                    // else shows errmsg. A parse failure is caught, so the dialog still closes.
                    if ("20011".equals(cmResultBean.code)) {
                        showToast(cmResultBean.msg);

                        startActivity(new Intent(CMGeneralResultActivity.this, CMPowerSureActivity.class).putExtra("mycon_type", "1").putExtra("partner_name", fund_partner_name).
                                putExtra("project_name", tvGrProjectname.getText().toString()).putExtra("company1_name", cmResultBean.result.company1_name).putExtra("project_id", cmResultBean.result.project_id)

                                .putExtra("company_id", cmResultBean.result.company_id).putExtra("company1_id", cmResultBean.result.company1_id).putExtra("customer_info", (Serializable) cmResultBean.result.customer_info)
                                .putExtra("partner_seal_info", (Serializable) cmResultBean.result.partner_seal_info).putExtra("project_contract_year", cmResultBean.result.project_contract_year)

                                .putExtra("project_cus_year", cmResultBean.result.project_cus_year).putExtra("state_for_service_charge", cmResultBean.result.state_for_service_charge)
                                .putExtra("service_charge_lock", cmResultBean.result.service_charge_lock).putExtra("service_charge", cmResultBean.result.service_charge)

                                .putExtra("change_value", (Serializable) cmResultBean.result.change_value)
                        );
                    } else if ("10059".equals(cmResultBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(cmResultBean.errmsg);

                    }

                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "onResponse错误: " + e.toString());
                }
                disProgressdialog();

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the seal chooser started by AddSignInfo (request 1011) when it returns
        // result 102. The seal strip is rebuilt from the returned seals.
        if (102 == resultCode && 1011 == requestCode) {
            //合伙人印章变更
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The returned list replaces mylist2, and the click listeners below read from that new
            // list by index.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                sb.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View childview = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) childview.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) childview.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.signapp.example/" + mylist2.get(i).url).into(item_iv);
                // finalI captures the loop index for the listener. Tapping a seal opens it
                // enlarged in ZoomImageDialog, whose confirm button only dismisses it.
                int finalI = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(CMGeneralResultActivity.this);
                        dialog.setImgurl("https://www.signapp.example/" + mylist2.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                });
                hsvSigninfo.addView(childview);
            }
            // Drops the trailing comma. Seal numbers 5 and 9 build "5,9," and store "5,9".
            hh_ParenterSignType = sb.substring(0, sb.length() - 1);


        }
    }


    /**
     * Gets the picker's answer as a two-letter prefix followed by the chosen label. The label's
     * position in mystringlist selects the row of the matching list. Unregistering at the end
     * means each picker launch is answered once; the next launch registers again.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        if (event.startsWith("LX")) {
            // A new partner makes the chosen seals invalid. The strip and the seal numbers are
            // cleared, and AddSignInfo fetches the new partner's seals, so Submit fails until a
            // seal is chosen again.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = event.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            AddSignInfo(cd_partner_code);


        } else if (event.startsWith("NX")) {
            // For example, the label "A--B" arrives as "NXA--B". The view shows "A", while the
            // lookup uses "A--B".
            tvSelectzicompanyTEXT = event.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(event.substring(2))).cd_company_id;//公司ID
            Log.d("测试", "handleEvent: zilistid" + zilistid);


        } else if (event.startsWith("OX")) {

            // For a project answer, the shown name is set, and project_no and project_id are kept
            // from the projectlist row at the label's index.
            tvPowerProjectnameTEXT = event.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);

            projectlistID = projectlist.get(mystringlist.indexOf(event.substring(2))).project_no;
            tvPowerProjectname_id = projectlist.get(mystringlist.indexOf(event.substring(2))).project_id;

            Log.d("测试", "handleEvent: projectlistID" + projectlistID);

        } else {
            // Any other prefix shows an error toast, and the subscriber is still unregistered
            // below.
            showToast("数据异常");
        }
        EventBus.getDefault().unregister(this);


    }


    /**
     * 合伙人印章初始化。
     */
    public void AddSignInfo(String cd_partner_code) {
        // Sends the partner's cd_partner_code as partner_bus_no. On code "20010" it opens
        // CMChoseSignLogoDialogActivity with the returned seals and company name, using request
        // 1011, which onActivityResult consumes. Errcode "10059" triggers reflashToken.
        Map<String, String> params = NewMap();
        params.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: " + params.toString());
        HttpManager.postAsync("https://www.signapp.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                    final AddSignInfoBean signInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(signInfoBean.code)) {
                        //合伙人企业选章
                        Intent intent = new Intent(CMGeneralResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) signInfoBean.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", signInfoBean.name);
                        startActivityForResult(intent, 1011);

                    } else if ("10059".equals(signInfoBean.errcode)) {
                        reflashToken();

                    } else {
                        showToast(signInfoBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();


            }
        });

    }


    public void InitData(String con_type, String project_id) {
        // The project_id argument is sent as contract_type.
        Map<String, String> params = NewMap();
        params.put("con_type", con_type);
        params.put("contract_type", project_id);
        HttpManager.postAsync("https://www.signapp.example/crminterface/Interf/confirmation_initializtion.html?", params, new HttpManager.ResultCallback<String>() {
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
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)) {
                        // The response lists are appended to the choice lists, not swapped in, so
                        // each call adds to what is already there. A parse error or a missing
                        // sub-list is caught by showexception, and the progress dialog still
                        // closes.
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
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
     * 合伙人印章图片展示
     */
    private void InitYZview(Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> list, LinearLayout hsvSigninfo) {

        // Builds the same strip as onActivityResult, but from the Intent's seals, joining their
        // seal numbers with commas.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).seal_number + ",");


            View childview = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) childview.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) childview.findViewById(R.id.item_tv);
            item_tv.setText(list.get(i).title);
            Glide.with(this).load("https://www.signapp.example/" + list.get(i).url).into(item_iv);
            final int finalI = i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a seal shows it enlarged, and the dialog's confirm button dismisses
                    // it.
                    final ZoomImageDialog dialog = new ZoomImageDialog(context);
                    dialog.setImgurl("https://www.signapp.example/" + list.get(finalI).url);
                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });
            hsvSigninfo.addView(childview);
        }
        // hh_ParenterSignType is set only when at least one seal exists. An empty list leaves it
        // as it was, so Submit asks for a seal.
        if (sb.length() > 0) {
            hh_ParenterSignType = sb.substring(0, sb.length() - 1);
        }

    }
}
