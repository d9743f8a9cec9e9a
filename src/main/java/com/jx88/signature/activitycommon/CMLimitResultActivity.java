/*
 * Collects the data for a limited-partner resolution step and posts it to the server. Intent
 * extras supply the project, customers, seals and account fields, and three search screens let the
 * user change the partnership, sub-company and manager partner. Each search result comes back as
 * an EventBus string with a two-letter prefix. handleEvent maps that string to an entry by its
 * index in mystringlist, so that list must still hold the labels that were searched, in order.
 * Picking a partnership or manager partner fetches its seals and opens a chooser; onActivityResult
 * redraws the thumbnails and rebuilds the comma-joined seal numbers. Submit validates the fields,
 * asks for confirmation and calls postdemo, which opens CMPowerSureActivity when the server
 * accepts the data.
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
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CMResultBean;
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
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CMLimitResultActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_gr_projectdataend)
    TextView tvGrProjectdataend;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_years_title1)
    TextView tvYearsTitle1;
    @BindView(R.id.tv_years_title2)
    TextView tvYearsTitle2;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.rl_hpdate)
    RelativeLayout rlHpdate;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.rl_hhr_year)
    RelativeLayout rlHhrYear;
    @BindView(R.id.rl_hhr_tolrear)
    RelativeLayout rlHhrTolrear;
    /**
     * Customers taken from the "customer_info" extra; the same list backs Gr4in1Adaper, so edits
     * made in the list rows are what iscsuinfo checks and what Submit serializes.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Seals returned by the chooser for request 1011; the thumbnail click listeners read this
     * field when clicked, not when created.
     */
    private List<MsgBean> mylist2;
    /**
     * Seals returned by the chooser for request 2022, read by the thumbnail listeners in the same
     * way as mylist2.
     */
    private List<MsgBean> mylist11;
    private Gr4in1Adaper grAdaper;
    /**
     * Manager-partner seals from the intent; InitManageYZview draws them into hsvDustorysigninfo,
     * the same container the 2022 result later redraws.
     */
    private List<SendProBean.ResultBean.ManagerPartnerSealInfoBean> manageryinz;
    /**
     * Partnership seals from the intent, drawn into hsvSigninfo and used to seed
     * hh_ParenterSignType.
     */
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    private String con_type;

    /**
     * Label list shared by every search screen and refilled before each launch. handleEvent turns
     * a returned label into an entry by its index here, so the refill order must match the source
     * list.
     */
    private List<String> mystringlist;
    private String tvSelectcompanyTEXT = "";
    /**
     * Partnerships appended by InitData; tv_selectcompany copies their names into mystringlist in
     * this same order.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Starts as the "partner_id" extra and is replaced when an "LX" event arrives; sent to the
     * server as partner_id.
     */
    private String mypanterlistid;
    private String cd_partner_code;
    /**
     * Sub-companies appended by InitData; labels built from them are
     * "cd_company_name--company_name".
     */
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private String zilistid;
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    /**
     * Projects appended by InitData and indexed by handleEvent for "OX" events.
     */
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private String projectlistID;
    private String projectlistNo;
    private String project_cus_year_title;
    private String project_contract_year_title;
    /**
     * Options for the partner-investment-years dialog; the chosen position becomes
     * submit_year_final.
     */
    private List<String> project_cus_year_t;
    /**
     * Options for the expected-investment-years dialog; the chosen position becomes
     * submit_year_pre.
     */
    private List<String> project_contract_year_t;
    private String contract_year_lock;
    private String project_cus_year_lock;
    private String partner_account_lock;
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;
    private SendProBean.ResultBean.ManagerPartnerInfoBean manageinfo;
    /**
     * Manager-partner business number, "1" until an "OO" event replaces it with the chosen
     * industrial company's value.
     */
    private String in_company_bus_no = "1";
    private List<IndustoryListBean.MsgBean> myindustorylist;
    private List<String> mystringlisthhqy;
    /**
     * Partnership seal numbers joined with commas, such as "3,7". Submit refuses an empty value,
     * and postdemo sends it as partner_seal_type.
     */
    private String hh_ParenterSignType="";
    /**
     * Manager-partner type taken from manager_partner_info; sent as manager_partner_type.
     */
    private String zx_ParenterType="";
    /**
     * Manager-partner registration number. It is seeded from the intent, overwritten by
     * AddIndustorySignInfo, and cleared when that request fails.
     */
    private String zx_parenter_no="";
    /**
     * Manager-partner seal numbers joined with commas. They may stay "" because Submit never
     * checks them.
     */
    private String zx_ParenterSignType="";

    @Override
    protected void onDestroy() {
        // The activity registers with EventBus only around a search, so it may not be registered
        // when it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Creates empty lists so the click handlers and the InitData callback can use them before
        // any data arrives. The intent-supplied lists are set later in initListener.
        setContentView(R.layout.activity_hplimitresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist11 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        manageryinz = new ArrayList<>();

    }

    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人决议信息完善");
        tvGrProjectname.setText(PreferenceUtil.getString("project_name", ""));
        // Unchecked casts of Serializable extras; a wrong element type surfaces only when an
        // element is used.
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylist1 = (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        manageryinz= (List<SendProBean.ResultBean.ManagerPartnerSealInfoBean>) getIntent().getSerializableExtra("manager_partner_seal_info");
        manageinfo = (SendProBean.ResultBean.ManagerPartnerInfoBean) getIntent().getSerializableExtra("manager_partner_info");
        // manager_partner_info is required: without it, manageinfo is null and this dereference
        // throws.
        zx_ParenterType=manageinfo.in_company_type;
        zx_parenter_no=manageinfo.in_company_bus_no;
        tvLaParentername.setText(manageinfo.in_company_name);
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
        tvYearsTitle1.setText(project_contract_year_title);
        tvYearsTitle2.setText(project_cus_year_title);

        // Both title extras must be present, because isEmpty on null throws. An empty title hides
        // its row, and Submit then skips that row's check, since it tests the same title with
        // TextUtils.isEmpty.
        if (project_cus_year_title.isEmpty()){
            rlHhrYear.setVisibility(View.GONE);
        }
        if (project_contract_year_title.isEmpty()){
            rlHhrTolrear.setVisibility(View.GONE);
        }

        // The adapter gets the ListView and the customer list; grAdaper.getMlist() is later read
        // by iscsuinfo, the add-row handler and Submit.
        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");

        // The partnership chosen on the previous screen is shown at once, so Submit's first check
        // passes even if the user never opens the search.
        tvSelectcompanyTEXT=getIntent().getStringExtra("partner_name");
        tvSelectcompany.setText(tvSelectcompanyTEXT);
        mypanterlistid =getIntent().getStringExtra("partner_id");

        // Loads the partnership, sub-company and project lists asynchronously; opening a search
        // before the response arrives shows an empty label list.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");

        llGlAddperson.setVisibility(View.GONE);

        AddStepView(this, llStep, 2, "2", false);     //初始化步骤条
        // Draws the intent seals and sets hh_ParenterSignType before any chooser result can
        // replace it.
        InitYZview(this, mylist1, hsvSigninfo);
        // An empty manager seal list returns early and leaves zx_ParenterSignType as "".
        InitManageYZview(this,manageryinz);
        //初始化账户信息
        etGlZhanghu.setText(partner_account);
        etGlHumin.setText(partner_account_name);
        etGlKhh.setText(partner_account_bank);
        // Only the exact string "1" locks the prefilled account fields; any other value, including
        // null, leaves them editable.
        if ("1".equals(partner_account_lock)) {
            etGlZhanghu.setFocusable(false);
            etGlZhanghu.setFocusableInTouchMode(false);
            etGlHumin.setFocusable(false);
            etGlHumin.setFocusableInTouchMode(false);
            etGlKhh.setFocusable(false);
            etGlKhh.setFocusableInTouchMode(false);
        }
        // The date row is hidden on this screen, although its click handler remains bound.
        rlHpdate.setVisibility(View.GONE);
        tvHhrwarring.setText("备注:普通合伙人印章如果不需要则不选择点击确定即可:");

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 102 is handled. Request 1011 comes from AddSignInfo (partnership seals),
        // and 2022 comes from AddIndustorySignInfo (manager seals).
        if (102 == resultCode) {
            //收集印章后返回放入印章信息，本地回显
            if (1011 == requestCode) {
                // The old thumbnails are removed before the returned list replaces mylist2, so
                // only the new selection is shown.
                mylist2.clear();
                hsvSigninfo.removeAllViews();
                mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
                StringBuilder nStringBuilder=new StringBuilder();

                for (int i = 0; i < mylist2.size(); i++) {
                    nStringBuilder.append(mylist2.get(i).seal_number+",");
                    final View view = View.inflate(this, R.layout.item_img_txt, null);
                    ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
                    TextView tv = (TextView) view.findViewById(R.id.item_tv);
                    tv.setText(mylist2.get(i).title);
                    Glide.with(this).load("https://www.sealapp.example/" + mylist2.get(i).url).into(iv); // 加载图片
                    // The listener captures only the index and reads mylist2 when clicked, so it
                    // shows the image at that position in the current list.
                    final int finalI = i;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ZoomImageDialog dialog = new ZoomImageDialog(CMLimitResultActivity.this);
                            dialog.setImgurl("https://www.sealapp.example/" + mylist2.get(finalI).url);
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
                hh_ParenterSignType= nStringBuilder.substring(0, nStringBuilder.length() - 1);
            }
            //实业公司印章回调
            else if (2022 == requestCode) {
                mylist11.clear();
                // Clears the manager seals drawn by InitManageYZview as well as any earlier 2022
                // result, because both share this container.
                hsvDustorysigninfo.removeAllViews();
                mylist11 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
                StringBuilder nStringBuilder=new StringBuilder();
                for (int i = 0; i < mylist11.size(); i++) {
                    nStringBuilder.append(mylist11.get(i).seal_number);
                    nStringBuilder.append(",");
                    final View view = View.inflate(this, R.layout.item_img_txt, null);
                    ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
                    TextView tv = (TextView) view.findViewById(R.id.item_tv);
                    tv.setText(mylist11.get(i).title);
                    Glide.with(this).load("https://www.sealapp.example/" + mylist11.get(i).url).into(iv); // 加载图片
                    final int finalI = i;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ZoomImageDialog dialog = new ZoomImageDialog(CMLimitResultActivity.this);
                            dialog.setImgurl("https://www.sealapp.example/" + mylist11.get(finalI).url);
                            dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    });
                    hsvDustorysigninfo.addView(view);
                }
                //普通合伙人印章可不选，此时为空
                zx_ParenterSignType= nStringBuilder.length() > 0 ? nStringBuilder.substring(0, nStringBuilder.length() - 1) : "";
            }
        }
    }

    //初始化合伙企业印章
    private void InitYZview(final Context mcontext, final List<SendProBean.ResultBean.PartnerSealInfoBean> backlist, LinearLayout llview) {
        // Draws one thumbnail per partnership seal into llview and sets hh_ParenterSignType to the
        // comma-joined seal numbers.
        StringBuilder nStringBuilder=new StringBuilder();
        for (int i = 0; i < backlist.size(); i++) {
            nStringBuilder.append(backlist.get(i).seal_number+",");
            final View view = View.inflate(mcontext, R.layout.item_img_txt, null);
            ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setText(backlist.get(i).title);


            Glide.with(CMLimitResultActivity.this).load("https://www.sealapp.example/" + backlist.get(i).url).into(iv); // 加载图片
            final int finalI = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a new zoom dialog for that seal's image; the dialog's
                    // confirm button only dismisses it.
                    final ZoomImageDialog dialog = new ZoomImageDialog(mcontext);
                    dialog.setImgurl("https://www.sealapp.example/" + backlist.get(finalI).url);
                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
            llview.addView(view);
        }
        // An empty list yields "", which makes Submit stop with the seal prompt until a chooser
        // result fills it.
        hh_ParenterSignType = nStringBuilder.length() > 0 ? nStringBuilder.substring(0, nStringBuilder.length() - 1) : "";
    }

    //初始化管理印章
    private void InitManageYZview(final Context mcontext, final List<SendProBean.ResultBean.ManagerPartnerSealInfoBean> backlist) {
        // A null list would throw here; an empty one returns before any view or seal string is
        // built.
        if (backlist.size()==0){
            return;
        }
        StringBuilder nStringBuilder=new StringBuilder();
        for (int i = 0; i < backlist.size(); i++) {
            nStringBuilder.append(backlist.get(i).seal_number+",");
            final View view = View.inflate(mcontext, R.layout.item_img_txt, null);
            ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setText(backlist.get(i).title);
            Glide.with(CMLimitResultActivity.this).load("https://www.sealapp.example/" + backlist.get(i).url).into(iv); // 加载图片
            final int finalI = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog dialog = new ZoomImageDialog(mcontext);
                    dialog.setImgurl("https://www.sealapp.example/" + backlist.get(finalI).url);
                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
            // Manager seals share hsvDustorysigninfo with the 2022 result and are removed when an
            // "OO" choice or that result arrives.
            hsvDustorysigninfo.addView(view);
        }
        zx_ParenterSignType = nStringBuilder.length() > 0 ? nStringBuilder.substring(0, nStringBuilder.length() - 1) : "";
    }




    /**
     * Returns true as soon as any customer lacks a name, phone, ID card, account, bank or account
     * name. An empty list returns false.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One handler for all bound views; tv_la_selectcom is bound by id even though no field holds
     * that view.
     */
    @OnClick({R.id.imgExit, R.id.tv_selectcompany, R.id.ll_gl_addperson, R.id.tv_gr_projectdataend, R.id.tv_la_selectcom, R.id.btn_next, R.id.et_gl_parenteryear, R.id.et_gl_preyears, R.id.tv_selectzicompany, R.id.tv_gr_projectname})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.ll_gl_addperson:
                // Logs the customer list as JSON before checking it.
                Log.d("测试", "onviewclick: "+ gson.toJson( grAdaper.getMlist()));
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                // A new customer row is added only when every existing row is complete.
                grAdaper.additem();

                break;
            case R.id.tv_selectcompany:

                // Labels are rebuilt from mypanterlist in the same order, so the index of the
                // returned label in mystringlist is its index in mypanterlist.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // The activity is registered just before the search opens so that the returned
                // string reaches handleEvent, which unregisters again after one event.
                EventBus.getDefault().unregister(CMLimitResultActivity.this);
                EventBus.getDefault().register(CMLimitResultActivity.this);
                startActivity(new Intent(this, SearchParenter1Activity.class).putExtra("MYTAGLIST", (Serializable) mystringlist).putExtra("MYTAGP", "LX"));

                break;
            case R.id.tv_selectzicompany:

                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    // Example: "A--B" is listed; handleEvent shows only "A" but looks up the full
                    // "A--B" label to find zilistid.
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(CMLimitResultActivity.this);
                EventBus.getDefault().register(CMLimitResultActivity.this);
                startActivity(new Intent(this, SearchParenter1Activity.class).putExtra("MYTAGLIST", (Serializable) mystringlist).putExtra("MYTAGP", "NX"));

                break;
            case R.id.tv_gr_projectdataend:
                // Opens the picker on today's date.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, so +1 is added; month 2 is shown as "3",
                        // with no zero padding.
                        tvGrProjectdataend.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, year, month, day).show();
                break;
            case R.id.tv_la_selectcom:
                //启动实业公司搜索

                EventBus.getDefault().unregister(CMLimitResultActivity.this);
                EventBus.getDefault().register(CMLimitResultActivity.this);
                // Opens SearchParenterActivity with mystringlisthhqy and no MYTAGP tag.
                startActivity(new Intent(this, SearchParenterActivity.class).putExtra("MYTAGLIST", (Serializable) mystringlisthhqy));

                break;
            case R.id.et_gl_parenteryear:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Stores the 1-based position, not the text; the third option sends "3".
                        submit_year_final = (position + 1) + "";
                        etGlParenteryear.setText(text.toString());
                    }

                }).show();
                break;
            case R.id.et_gl_preyears:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Stores the 1-based position of the chosen option, as in the dialog
                        // above.
                        submit_year_pre = (position + 1) + "";
                        etGlPreyears.setText(text.toString());
                    }

                }).show();
                break;
            case R.id.btn_next:

                Submit();

                break;

        }
    }

    /**
     * submit_year_pre stays "" when never chosen; submit_year_final starts at "1", so a value is
     * sent even when its row is hidden.
     */
    private String submit_year_pre = "";
    private String submit_year_final = "1";

    /**
     * The checks run in screen order. The first one that fails shows a toast, shakes its view
     * where one exists, and stops. After all pass, the confirmation dialog decides whether
     * postdemo runs.
     */
    public void Submit() {
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
            return;
        }
        // tvSelectzicompany is filled only by an "NX" event, which also sets zilistid, so passing
        // this check means zilistid was chosen.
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
        if (TextUtils.isEmpty(tvLaParentername.getText().toString())){
            showToast("请输入普通合伙人");
            shakeview(tvLaParentername);
            return;

        }
        // Expected years are required only when the title is present and the stored project_id is
        // not "8".
        if (!TextUtils.isEmpty(project_contract_year_title)){
            if (!"8".equals(PreferenceUtil.getString("project_id",""))){
            if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
                showToast("请选择投资预计年限");
                shakeview(etGlPreyears);
                return;
            }}
        }
        if (!TextUtils.isEmpty(project_cus_year_title)){
            if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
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

        // Partnership seals are mandatory; manager seals are not checked.
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }
        ShowSubmitDialog(CMLimitResultActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);

            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);


                // The fields are trimmed here, while the partnership name is not a parameter:
                // postdemo reads tvSelectcompanyTEXT itself.
                postdemo(
                        mypanterlistid,
                        zilistid,
                        tvSelectzicompanyTEXT,
                        tvLaParentername.getText().toString().trim(),
                        submit_year_pre,
                        submit_year_final,
                        etGlZhanghu.getText().toString().trim(),
                        etGlHumin.getText().toString().trim(),
                        etGlKhh.getText().toString().trim(),
                        gson.toJson(grAdaper.getMlist()),
                        hh_ParenterSignType,
                        zx_ParenterType,
                        zx_parenter_no,
                        zx_ParenterSignType  );
            }
        }).show();

    }

    //请求普通合伙人列表，自分公司列表，项目信息
    public void InitData(String myconType, String hp_beaid) {
        // Sends con_type and contract_type. The result lists are appended without clearing, and
        // the progress dialog closes on both the error and the response path.
        Map<String, String> myParams = NewMap();
        myParams.put("con_type", myconType);
        myParams.put("contract_type", hp_beaid);
        HttpManager.postAsync("https://www.sealapp.example/crminterface/Interf/confirmation_initializtion.html?", myParams, new HttpManager.ResultCallback<String>() {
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
                    PowerSureBean mybean = gson.fromJson(response, PowerSureBean.class);
                    // The response uses code for its main status and errcode for the token case.
                    // Only "10059" calls reflashToken, and any other value shows errmsg.
                    if ("20010".equals(mybean.code)) {
                        //普通合伙人列表
                        mypanterlist.addAll(mybean.msg.people_list.result);
                        zilist.addAll(mybean.msg.company_list.result);
                        projectlist.addAll(mybean.msg.project_list);

                    } else if ("10059".equals(mybean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mybean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);

                }
                disProgressdialog();
            }
        });

    }

    //请求实业公司列表并打开搜索页
    public void SearchIndustriallist(String in_status) {
        // Fetches industrial companies for in_status. On code "20010" it replaces myindustorylist
        // and mystringlist in matching order, then registers and opens the search with tag "OO".
        Map<String, String> myParams = NewMap();
        myParams.put("in_status", in_status);
        HttpManager.postAsync("https://www.sealapp.example/crminterface/Interf/industrial_list.html?", myParams, new HttpManager.ResultCallback<String>() {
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
                    IndustoryListBean listbean = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(listbean.code)) {
                        myindustorylist.clear();
                        myindustorylist.addAll(listbean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < listbean.msg.size(); i++) {
                            mystringlist.add(listbean.msg.get(i).in_company_name);
                        }
                        EventBus.getDefault().unregister(CMLimitResultActivity.this);
                        EventBus.getDefault().register(CMLimitResultActivity.this);
                        startActivity(new Intent(CMLimitResultActivity.this, SearchParenter1Activity.class).putExtra("MYTAGLIST", (Serializable) mystringlist).putExtra("MYTAGP", "OO"));
                    } else if ("10059".equals(listbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(listbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: "+e.toString());
                }
                disProgressdialog();
            }
        });

    }

    //接收搜索页返回的选择
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String mypanterlistnameID) {
        //搜索合伙企业返回选择
        if (mypanterlistnameID.startsWith("LX")) {
            // The previous partnership's seals and seal string are cleared first, so they can't be
            // submitted with the new partnership if the chooser is cancelled.
            hh_ParenterSignType="";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = mypanterlistnameID.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // The label after the 2-character prefix must be in mystringlist; otherwise indexOf
            // returns -1 and get throws.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(mypanterlistnameID.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(mypanterlistnameID.substring(2))).cd_partner_code;

            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            // Fetches the chosen partnership's seals and opens the chooser for request 1011.
            AddSignInfo(cd_partner_code);
        } else if (mypanterlistnameID.startsWith("NX")) {
            // Shows the part before "--" but looks up the full label, because mystringlist stores
            // the joined form.
            tvSelectzicompanyTEXT = mypanterlistnameID.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(mypanterlistnameID.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);

        } else if (mypanterlistnameID.startsWith("OX")) {
            tvPowerProjectnameTEXT = mypanterlistnameID.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            // Relies on mystringlist holding the project labels in projectlist order when the
            // event arrives.
            projectlistID = projectlist.get(mystringlist.indexOf(mypanterlistnameID.substring(2))).project_id;
            projectlistNo = projectlist.get(mystringlist.indexOf(mypanterlistnameID.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else if(mypanterlistnameID.startsWith("OO")){
            // Clears the manager seal thumbnails and seal string, then uses the chosen company's
            // business number to fetch its seals.
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType="";
            in_company_bus_no=myindustorylist.get(mystringlist.indexOf(mypanterlistnameID.substring(2))).in_company_bus_no;
            tvLaParentername.setText(mypanterlistnameID.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        }

        else {
            showToast("数据异常");
        }

        // Unregisters after every event, including unknown prefixes, so the next event is received
        // only after another search is launched.
        EventBus.getDefault().unregister(CMLimitResultActivity.this);
    }
    //初始化实业公司印章
    public void AddIndustorySignInfo(String in_company_bus_no) {
        // Posts the business number. On "20010" it stores registration_number as zx_parenter_no
        // and opens the chooser with DialogFromTag "2" for request 2022. Other failures except the
        // token case clear zx_parenter_no.
        Map<String, String> myParams = NewMap();
        myParams.put("in_company_bus_no", in_company_bus_no);
        HttpManager.postAsync("https://www.sealapp.example/crminterface/Interf/seal.html?", myParams, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean addbean = gson.fromJson(response, AddSignInfoBean.class);

                    if ("20010".equals(addbean.code)) {
                     zx_parenter_no=addbean.registration_number;
                        startActivityForResult(new Intent(CMLimitResultActivity.this, CMChoseSignLogoDialogActivity.class).putExtra("DialogFromTag", "2")
                                .putExtra("SIGNINFO", (Serializable) addbean.msg).putExtra("Companyname",addbean.name), 2022);
                    } else if ("10059".equals(addbean.errcode)) {
                        reflashToken();
                    } else {
                        zx_parenter_no="";
                        showToast(addbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: "+e.toString());
                }
                disProgressdialog();
            }
        });

    }
    /**
     * The parameter is sent as partner_bus_no and receives cd_partner_code from handleEvent; on
     * "20010" the chooser opens with DialogFromTag "1" for request 1011.
     */
    public void AddSignInfo(String in_company_id) {
        Map<String, String> myParams = NewMap();
        myParams.put("partner_bus_no", in_company_id);
        Log.d("测试","AddSignInfo: "+ myParams.toString());

        HttpManager.postAsync("https://www.sealapp.example/crminterface/Interf/seal.html?", myParams, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean addbean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(addbean.code)) {
                        startActivityForResult(new Intent(CMLimitResultActivity.this, CMChoseSignLogoDialogActivity.class)
                                .putExtra("SIGNINFO", (Serializable) addbean.msg).putExtra("DialogFromTag", "1").putExtra("Companyname",addbean.name), 1011);
                    } else if ("10059".equals(addbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(addbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);

                }

                disProgressdialog();
            }
        });

    }

    //提交有限合伙人决议信息

    public void postdemo(String partner_id, String company1_id, String company1_name, String ordinary_name, String project_contract_year , String project_cus_year, String partner_account, String partner_account_name,
                         String partner_account_bank, String customer_info, String partner_seal_type,String manager_partner_type ,String  manager_partner_code_no,String manager_partner_seal_type) {
        // con_type and sub_type are fixed, and project id, name and number are read from
        // preferences rather than from the intent.
        Map<String, String> myParams = NewMap();
        myParams.put("con_type", "2");
        myParams.put("sub_type", "3");

        myParams.put("partner_id",   partner_id);
        myParams.put("partner_name", tvSelectcompanyTEXT);
        myParams.put("company1_id",   company1_id);
        myParams.put("company1_name", company1_name);
        myParams.put("project_id",  PreferenceUtil.getString("project_id", ""));
        myParams.put("project_name",  PreferenceUtil.getString("project_name", ""));
        myParams.put("project_contract_year",  project_contract_year);
        myParams.put("project_cus_year",  project_cus_year);
        myParams.put("ordinary_name", ordinary_name);
        myParams.put("partner_account", partner_account);
        myParams.put("partner_account_name", partner_account_name);
        myParams.put("partner_account_bank", partner_account_bank);
        myParams.put("customer_info", customer_info);
        myParams.put("partner_seal_type", partner_seal_type);
        myParams.put("manager_partner_type", manager_partner_type);
        myParams.put("manager_partner_code_no", manager_partner_code_no);
        myParams.put("manager_partner_seal_type", manager_partner_seal_type);
        myParams.put("project_no", PreferenceUtil.getString("project_no", ""));
        Log.d("测试", "postdemo: "+myParams.toString());
        HttpManager.postAsync("https://www.sealapp.example/crminterface/zput/submit_new_con_data_5in1.html?", myParams, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交有限合伙人决议",response);
                try {

                    CMResultBean resultbean = gson.fromJson(response, CMResultBean.class);
                    // This request checks code "20011", not "20010". On that code it forwards the
                    // server's result fields to CMPowerSureActivity and leaves this activity on
                    // the back stack.
                    if ("20011".equals(resultbean.code)) {
                        showToast(resultbean.msg);
                        startActivity(new Intent(CMLimitResultActivity.this, CMPowerSureActivity.class).putExtra("mycon_type",   "2").putExtra("partner_name", tvSelectcompanyTEXT).putExtra("project_name", PreferenceUtil.getString("project_name", ""))
                                .putExtra("company1_name",resultbean.result.company1_name).putExtra("project_id",resultbean.result.project_id).putExtra("company_id",resultbean.result.company_id).putExtra("company1_id",resultbean.result.company1_id)
                        .putExtra("customer_info",( Serializable )resultbean.result.customer_info).putExtra("partner_seal_info",( Serializable )resultbean.result.partner_seal_info).putExtra("project_contract_year",resultbean.result.project_contract_year)
                        .putExtra("project_cus_year",resultbean.result.project_cus_year).putExtra("state_for_service_charge",resultbean.result.state_for_service_charge).putExtra("service_charge_lock",resultbean.result.service_charge_lock).putExtra("service_charge",resultbean.result.service_charge)
                        .putExtra("change_value", (Serializable) resultbean.result.change_value));
                    } else if ("10059".equals(resultbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(resultbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);

                }
                disProgressdialog();
            }
        });

    }
}
