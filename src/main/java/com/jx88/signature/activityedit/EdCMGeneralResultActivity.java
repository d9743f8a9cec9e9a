/*
 * Lets the user edit an existing general-partner resolution and submit the changes. initListener
 * reads the record keys from the Intent and calls InitData(String, String). That call loads the
 * partner, company and project choice lists, and its success path calls InitData(), which fills
 * the form from the saved record. Picking a partner or sub-company goes through
 * SearchParenter1Activity and returns as a prefixed String over EventBus to handleEvent. Picking a
 * partner then fetches its seals and opens CMChoseSignLogoDialogActivity, and the chosen seals
 * come back in onActivityResult. Submit validates the form, asks for confirmation and sends
 * everything through postdemo, closing the screen once the server reports success.
 */
package com.jx88.signature.activityedit;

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
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CMResultBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EdcdResultBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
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
 * Screen for editing a saved general-partner resolution. Its state lives in the fields below, and
 * the network callbacks, EventBus events and activity results each overwrite part of it before
 * Submit reads it all back.
 */
public class EdCMGeneralResultActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.tv_years_title1)
    TextView tvYearsTitle1;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.tv_years_title2)
    TextView tvYearsTitle2;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.rl_hhr_year)
    RelativeLayout rlHhrYear;
    @BindView(R.id.rl_hhr_tolyear)
    RelativeLayout rlHhrTolyear;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.tv_gr_projectdataend)
    TextView tvGrProjectdataend;
    @BindView(R.id.rl_hpdate)
    RelativeLayout rlHpdate;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    /**
     * Adapter holding the customer rows. Its getMlist() is the source for both the completeness
     * check in iscsuinfo and the JSON sent as customer_info.
     */
    private Gr4in1Adaper grAdaper;
    /**
     * Sub-company choices, filled by the first InitData call. Labels built from it in onviewclick
     * keep the same order, so a label's position in mystringlist is also its position here.
     */
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /**
     * Project choices from the initialization response. handleEvent reads it by the index of the
     * chosen label.
     */
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Labels sent to SearchParenter1Activity. It is rebuilt before each picker opens, and
     * handleEvent uses indexOf on it to map the returned label back to a list entry, so it must
     * not change while a picker is open.
     */
    private List<String> mystringlist;
    /**
     * Customer rows given to the adapter. initListener seeds it with the one customer passed in
     * the Intent.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Id of the chosen sub-company, sent as company1_id.
     */
    private String zilistid;
    /**
     * Project identifier sent as project_id. InitData() fills it from the saved record, and an
     * "OX" event overwrites it.
     */
    private String projectlistID;
    private String mypanterlistid;
    /**
     * Display texts kept apart from the TextViews so postdemo sends the exact chosen names. They
     * start as "" so nothing null reaches the request before a load or a pick.
     */
    private String tvSelectcompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    /**
     * Saved partner seals from the record, rendered by InitYZview.
     */
    private List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylist1;
    /**
     * When the server sends "1" here, InitData() makes the three bank-account fields read-only.
     */
    private String partner_account_lock;
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;
    private String contract_year_lock;
    private String project_cus_year_lock;
    /**
     * Titles of the two year pickers. An empty title means the project has no such year field, so
     * its row is hidden and Submit skips its check.
     */
    private String project_contract_year_title;
    private String project_cus_year_title = "";
    /**
     * Option texts for the two year pickers. The saved year value is used as an index into these
     * lists.
     */
    private List<String> project_contract_year_t;
    private List<String> project_cus_year_t;
    /**
     * Record keys read from the launching Intent and sent back with both the load and the submit
     * requests. cd_partner_code is set only when a partner is picked.
     */
    private String uniq_key;
    private String project_no, cd_partner_code;
    private String tvPowerProjectname_id = "";
    /**
     * Comma-joined seal numbers of the current partner seals, such as "A,B" for seals A and B,
     * sent as partner_seal_type. Submit refuses to continue while it is empty.
     */
    private String hh_ParenterSignType = "";
    /**
     * Seals returned by the seal picker in onActivityResult. Its zoom listeners read the list
     * through this field.
     */
    private List<MsgBean> mylist2;
    /**
     * Partner choices from the initialization response. Labels built from it in onviewclick have
     * the same order.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Year values actually submitted. Each is the chosen option index plus one, kept as a String.
     */
    private String submit_year_pre = "";
    private String submit_year_final = "";

    /**
     * Loads the partner, company and project lists, then the saved contract data.
     */
    public void InitData(String contractType, String conType) {
        // initListener calls this with ("1", "0"). NewMap() supplies the base request map, and
        // these two keys select what kind of choices the server returns.
        Map<String, String> map = NewMap();
        map.put("con_type", contractType);
        map.put("contract_type", conType);
        HttpManager.postAsync("https://www.sealdesk.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                // Logs the raw response with a tag, then hides the progress dialog before parsing
                // so a parse error cannot leave it showing.
                Log.d("\u521d\u59cb\u5316", response);
                disProgressdialog();
                try {
                    PowerSureBean privateContractBean = gson.fromJson(response, PowerSureBean.class);
                    // "20010" is the success code here. The saved-record request starts first, and
                    // the three choice lists are filled while it is still in flight. The pickers
                    // read these lists only when the user opens them.
                    if ("20010".equals(privateContractBean.code)) {
                        InitData();
                        mypanterlist.addAll(privateContractBean.msg.people_list.result);
                        zilist.addAll(privateContractBean.msg.company_list.result);
                        projectlist.addAll(privateContractBean.msg.project_list);
                    } else if ("10059".equals(privateContractBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(privateContractBean.errmsg);
                    }
                } catch (Exception e) {
                    // A malformed body or a missing nested object lands here. showexception
                    // reports it, and the lists stay as they were.
                    showexception(e);
                }
            }
        });


    }


    /**
     * Fetches the saved contract record named by uniq_key and project_no and copies it into the
     * fields and views. sub_type "3" matches the value postdemo sends.
     */
    public void InitData() {
        Map map = NewMap();
        map.put("sub_type", "3");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("\u6d4b\u8bd5", "\u901a\u7528\u534f\u8bae\u4fee\u6539\u63d0\u4ea4\u6570\u636eSubmit: " + map.toString());
        HttpManager.postAsync("https://www.sealdesk.example/crminterface/contractv2/init_con_info_class2.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("\u901a\u7528\u534f\u8bae\u4fee\u6539\u63d0\u4ea4", response);
                try {
                    EdcdResultBean grbean = gson.fromJson(response, EdcdResultBean.class);
                    // This endpoint reports success as "20011", not the "20010" used by the
                    // initialization call.
                    if ("20011".equals(grbean.code)) {
                        tvPowerProjectnameTEXT = grbean.result.project_name;
                        tvGrProjectname.setText(tvPowerProjectnameTEXT);
                        projectlistID = grbean.result.project_id;
                        mylist1 = grbean.result.partner_seal_info;
                        partner_account_lock = grbean.result.partner_account_lock;
                        partner_account = grbean.result.partner_account;
                        partner_account_name = grbean.result.partner_account_name;
                        partner_account_bank = grbean.result.partner_account_bank;
                        contract_year_lock = grbean.result.contract_year_lock;
                        project_cus_year_lock = grbean.result.project_cus_year_lock;
                        project_contract_year_title = grbean.result.project_contract_year_title;
                        project_cus_year_title = grbean.result.project_cus_year_title;
                        project_contract_year_t = grbean.result.project_contract_year_t;
                        project_cus_year_t = grbean.result.project_cus_year_t;
                        tvSelectcompanyTEXT = grbean.result.partner_name;
                        mypanterlistid = grbean.result.partner_id;
                        tvYearsTitle1.setText(project_contract_year_title);
                        tvYearsTitle2.setText(project_cus_year_title);
                        // The saved year is a zero-based index into the option list, and the
                        // submitted value is that index plus one. A saved project_contract_year of
                        // "2" shows option index 2 and sets submit_year_pre to "3", the same value
                        // that choosing that option in the picker produces (which 2 + 1). A
                        // non-numeric year throws and is caught below.
                        if (!TextUtils.isEmpty(project_contract_year_title)) {
                            submit_year_pre = Integer.parseInt(grbean.result.project_contract_year) + 1 + "";
                            etGlPreyears.setText(project_contract_year_t.get(Integer.parseInt(grbean.result.project_contract_year)));
                        }
                        if (!TextUtils.isEmpty(project_cus_year_title)) {
                            submit_year_final = Integer.parseInt(grbean.result.project_cus_year) + 1 + "";
                            etGlParenteryear.setText(project_cus_year_t.get(Integer.parseInt(grbean.result.project_cus_year)));
                        }
                        // Hides rows by the titles. rlHhrYear goes with the customer-year title
                        // and rlHhrTolyear with the contract-year title.
                        if (project_cus_year_title.isEmpty()) {
                            rlHhrYear.setVisibility(View.GONE);
                        }
                        if (project_contract_year_title.isEmpty()) {
                            rlHhrTolyear.setVisibility(View.GONE);
                        }
                        zilistid = grbean.result.company1_id;
                        tvSelectzicompanyTEXT = grbean.result.company1_name;
                        tvSelectzicompany.setText(grbean.result.company1_name);
                        // Renders the saved seals into hsvSigninfo and sets hh_ParenterSignType
                        // from them.
                        InitYZview(EdCMGeneralResultActivity.this, mylist1, hsvSigninfo);
                        tvSelectcompany.setText(tvSelectcompanyTEXT);
                        etGlZhanghu.setText(partner_account);
                        etGlHumin.setText(partner_account_name);
                        etGlKhh.setText(partner_account_bank);

                        // Turning off both kinds of focus keeps the fields from being edited,
                        // while the loaded text stays visible and is still read by Submit.
                        if ("1".equals(partner_account_lock)) {
                            etGlZhanghu.setFocusable(false);
                            etGlZhanghu.setFocusableInTouchMode(false);
                            etGlHumin.setFocusable(false);
                            etGlHumin.setFocusableInTouchMode(false);
                            etGlKhh.setFocusable(false);
                            etGlKhh.setFocusableInTouchMode(false);
                        }
                        // Builds the same comma-joined seal numbers that InitYZview just produced,
                        // dropping the trailing comma. Two seals "A" and "B" give "A,B", and none
                        // give "".
                        if (grbean.result.partner_seal_info.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < grbean.result.partner_seal_info.size(); i++) {
                                sb.append(grbean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = sb.substring(0, sb.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }
                    } else if ("10059".equals(grbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(grbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after success, server error and exception alike, so the progress dialog
                // from onBefore always closes once a response arrives.
                disProgressdialog();
            }
        });
    }

    /**
     * Shows the partner's seal images and collects their seal numbers.
     */
    private void InitYZview(final Context context, final List<EdcdResultBean.ResultBean.PartnerSealInfoBean> lllsignmsg,
                            LinearLayout llsignmsg) {
        // Each seal adds one tile to llsignmsg without removing old ones. Callers that replace the
        // seals first call removeAllViews on the container.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lllsignmsg.size(); i++) {
            sb.append(lllsignmsg.get(i).seal_number + ",");
            View inflate = View.inflate(context, R.layout.item_img_txt, null);
            final ImageView item_iv = (ImageView) inflate.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) inflate.findViewById(R.id.item_tv);
            item_tv.setText(lllsignmsg.get(i).title);

            // The seal url is a relative path appended to the fixed host, both for the thumbnail
            // and for the zoomed view.
            Glide.with(this).load("https://www.sealdesk.example/" + lllsignmsg.get(i).url).into(item_iv);
            // Copies the loop index into a final local so each click listener opens its own seal's
            // image.
            final int finalI = i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog myZoomImageDialog = new ZoomImageDialog(context);
                    myZoomImageDialog.setImgurl("https://www.sealdesk.example/" + lllsignmsg.get(finalI).url);
                    myZoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myZoomImageDialog.dismiss();
                        }
                    });
                    myZoomImageDialog.show();
                }
            });
            llsignmsg.addView(inflate);
        }
        // Drops the trailing comma, so "A,B," becomes "A,B". An empty list gives "" instead of
        // calling substring(0, -1).
        hh_ParenterSignType = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }

    @Override
    public void initListener() {
        // Reads the record keys and the customer from the Intent, then starts loading. The
        // "customer_info" extra must be present, because contract_no is set on it without a null
        // check.
        contentTvTitle.setText("\u4fee\u6539\u666e\u901a\u5408\u4f19\u4eba\u51b3\u8bae\u4fe1\u606f");
        uniq_key = this.getIntent().getStringExtra("uniq_key");
        project_no = this.getIntent().getStringExtra("project_no");
        CustomerInfoBean customer_info = (CustomerInfoBean) this.getIntent().getSerializableExtra("customer_info");
        customer_info.contract_no = this.getIntent().getStringExtra("contract_no_3");
        // The edited record starts with exactly this one customer row, and the add-person row is
        // hidden below, so the count stays at one unless additem is reached.
        mylist.add(customer_info);
        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        // Sizes the ListView to all its rows, presumably because it sits inside another scrolling
        // layout.
        setListViewHeightBasedOnChildren(lvItemTask);
        // Starts the chain: initialization lists first, then the saved record from that request's
        // success path.
        InitData("1", "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        llGlAddperson.setVisibility(View.GONE);
        // Shows the step indicator at step 2 for the edit flow.
        AddStepView(this, llStep, 2, "1", false);
        rlHpdate.setVisibility(View.GONE);
    }


    @Override
    public void initView() {
        // Sets the layout and creates every list before initListener or any callback uses them.
        // initListener adds to mylist and the response handlers call addAll on the others.
        setContentView(R.layout.activity_hpgeneralresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // The subscription is taken only while a picker is open, so this checks before
        // unregistering to cover leaving the screen mid-pick.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @OnClick({R.id.imgExit, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.et_gl_preyears,
            R.id.et_gl_parenteryear, R.id.ll_gl_addperson, R.id.btn_next, R.id.tv_gr_projectdataend,
            R.id.tv_gr_projectname})
    public void onviewclick(View view) {
        // Routes clicks from the views listed in @OnClick. Each picker case rebuilds mystringlist
        // right before opening, so handleEvent can find the returned label in it.
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_gr_projectdataend:
                // Opens a date picker on today and writes the pick as year-month-day. DatePicker
                // months are zero-based, so month index 0 is shown as 1.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tvGrProjectdataend.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                dialog.show();
                break;
            case R.id.tv_selectcompany:
                // Partner labels are cd_partner_name in mypanterlist order, so indexOf in
                // handleEvent gives the matching partner.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregistering first and then registering leaves exactly one subscription while
                // the picker runs. handleEvent drops it again after handling one event.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent companyIntent = new Intent(this, SearchParenter1Activity.class);
                // "LX" tags the request. handleEvent expects a String that starts with this tag
                // and continues with the chosen label.
                companyIntent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                companyIntent.putExtra("MYTAGP", "LX");
                startActivity(companyIntent);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    // Labels join cd_company_name and company_name with "--". handleEvent uses the
                    // whole label for the lookup and shows only the part before "--".
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent subCompanyIntent = new Intent(this, SearchParenter1Activity.class);
                subCompanyIntent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                subCompanyIntent.putExtra("MYTAGP", "NX");
                startActivity(subCompanyIntent);
                break;
            case R.id.et_gl_preyears:
                // The dialog cannot be cancelled, so it closes only when an option is chosen.
                MaterialDialogUtils.showBasicListDialog(
                        this,
                        "\u8bf7\u9009\u62e9",
                        project_contract_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Stores the one-based position as the submitted value while the
                                // option text is shown. The first option submits "1".
                                submit_year_pre = (which + 1) + "";
                                etGlPreyears.setText(text.toString());
                            }
                        })
                        .show();
                break;
            case R.id.et_gl_parenteryear:
                MaterialDialogUtils.showBasicListDialog(
                        this,
                        "\u8bf7\u9009\u62e9",
                        project_cus_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Same one-based rule for the customer year. The third option
                                // submits "3".
                                submit_year_final = (which + 1) + "";
                                etGlParenteryear.setText(text.toString());
                            }
                        })
                        .show();
                break;
            case R.id.ll_gl_addperson:
                Log.d("\u6d4b\u8bd5", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                // Adds a new customer row only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("\u8bf7\u5b8c\u5584\u5ba2\u6237\u4fe1\u606f");
                } else {
                    grAdaper.additem();
                }
                break;
            case R.id.btn_next:
                Submit();
                break;
        }
    }


    public void postdemo(String contractId, String partnerName, String company_id, String company_name_1, String submit_year_pre,
                         String submit_year_final, String partner_account, String partner_account_name,
                         String partner_account_bank, String customerdata, String hh_ParenterSignType) {
        // Builds the update request from the parameters plus the fields projectlistID,
        // tvPowerProjectnameTEXT and project_no. Several parameters share names with fields, and
        // inside this method those names mean the parameters. is_update "1" sends the data as a
        // change to an existing record.
        Map map = NewMap();
        map.put("project_id", projectlistID);
        map.put("project_name", tvPowerProjectnameTEXT);
        map.put("con_type", "1");
        map.put("sub_type", "3");
        map.put("partner_id", contractId);
        map.put("partner_name", partnerName);
        map.put("company1_id", company_id);
        map.put("company1_name", company_name_1);
        map.put("project_contract_year", submit_year_pre);
        map.put("project_cus_year", submit_year_final);
        map.put("partner_account", partner_account);
        map.put("partner_account_name", partner_account_name);
        map.put("partner_account_bank", partner_account_bank);
        // customer_info is the JSON of the adapter's rows, built by Submit.
        map.put("customer_info", customerdata);
        map.put("partner_seal_type", hh_ParenterSignType);
        map.put("project_no", project_no);
        map.put("is_update", "1");
        Log.d("\u6d4b\u8bd5", "postdemo: " + map.toString());
        HttpManager.postAsync("https://www.sealdesk.example/crminterface/zput/submit_new_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {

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
                Log.d("\u901a\u7528\u63d0\u4ea4\u666e\u901a\u5408\u4f19\u4eba\u51b3\u8bae", response);
                try {
                    CMResultBean resultBean = gson.fromJson(response, CMResultBean.class);
                    // On "20011" the server's msg is shown and the screen closes. Other outcomes
                    // leave the form open so it can be resubmitted.
                    if ("20011".equals(resultBean.code)) {
                        showToast(resultBean.msg);
                        finish();
                    } else if ("10059".equals(resultBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(resultBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("\u6d4b\u8bd5", "onResponse\u9519\u8bef: " + e.toString());
                }
                // Closes the progress dialog after every handled response, including a failed
                // parse.
                disProgressdialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String n) {
        // Events carry a two-letter tag and then the chosen label. The tag decides which selection
        // is updated, and any other String only shows a toast.
        if (n.startsWith("LX")) {
            // The seals belong to the previous partner, so both the tiles and the joined numbers
            // are cleared before fetching the new partner's seals.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = n.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // The label's index in mystringlist selects the partner, since both lists were built
            // in the same order. A label missing from mystringlist gives index -1 and get throws.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(n.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(n.substring(2))).cd_partner_code;
            Log.d("\u6d4b\u8bd5", "handleEvent:mypanterlistid " + mypanterlistid);
            // Fetching the seals by cd_partner_code ends in the seal picker, whose result restores
            // hh_ParenterSignType.
            AddSignInfo(cd_partner_code);
        } else if (n.startsWith("NX")) {
            // From a label such as "X--Y", only "X" is shown and submitted as the sub-company
            // name, while the whole label is used for the lookup.
            tvSelectzicompanyTEXT = n.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(n.substring(2))).cd_company_id;
            Log.d("\u6d4b\u8bd5", "handleEvent: zilistid" + zilistid);
        } else if (n.startsWith("OX")) {
            // Project selection reads projectlist by the label's index, so mystringlist must hold
            // project labels in projectlist order when this event arrives.
            tvPowerProjectnameTEXT = n.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(n.substring(2))).project_no;
            tvPowerProjectname_id = projectlist.get(mystringlist.indexOf(n.substring(2))).project_id;
            Log.d("\u6d4b\u8bd5", "handleEvent: projectlistID" + projectlistID);
        } else {
            showToast("\u6570\u636e\u5f02\u5e38");
        }

        // One event per picker: the subscription ends here and is taken again on the next picker
        // click.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Loads the seals of the chosen partner and opens the seal picker.
     */
    public void AddSignInfo(String ParenterId) {
        // The partner code is sent as partner_bus_no to list that partner's seals.
        Map map = NewMap();
        map.put("partner_bus_no", ParenterId);
        Log.d("\u6d4b\u8bd5", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.sealdesk.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean grbean = gson.fromJson(response, AddSignInfoBean.class);
                    // On "20010" the seal list goes to the picker screen under request code 1011.
                    // The chosen seals come back through onActivityResult.
                    if ("20010".equals(grbean.code)) {
                        Intent intent = new Intent(EdCMGeneralResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) grbean.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", grbean.name);
                        startActivityForResult(intent, 1011);
                    } else if ("10059".equals(grbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(grbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Closes the progress dialog whatever the outcome, just before the seal picker
                // opens or a message shows.
                disProgressdialog();
            }
        });
    }

    /**
     * Validates the form and submits the changes after confirmation.
     */
    public void Submit() {
        // Checks run in form order, and the first failure shows a toast, shakes that view where it
        // has one, and stops. Only a fully valid form reaches the confirmation dialog.
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u5408\u4f19\u4f01\u4e1a");
            shakeview(tvSelectcompany);
            return;
        }
        if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u5b50\u5206\u516c\u53f8");
            shakeview(tvSelectzicompany);
            return;
        }
        if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u9879\u76ee\u540d\u79f0");
            shakeview(tvGrProjectname);
            return;
        }
        // A year choice is required only when its title is non-empty, matching the rows that
        // InitData() leaves visible.
        if (!TextUtils.isEmpty(project_contract_year_title)) {
            if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
                showToast("\u8bf7\u9009\u62e9\u6295\u8d44\u9884\u8ba1\u5e74\u9650");
                shakeview(etGlPreyears);
                return;
            }
        }
        if (!TextUtils.isEmpty(project_cus_year_title)) {
            if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
                showToast("\u8bf7\u9009\u62e9\u5408\u4f19\u4eba\u6295\u8d44\u5e74\u9650");
                shakeview(etGlParenteryear);
                return;
            }
        }

        if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("\u8bf7\u8f93\u5165\u5408\u4f19\u4f01\u4e1a\u8d26\u6237");
            shakeview(etGlZhanghu);
            return;
        }

        if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("\u8bf7\u8f93\u5165\u5408\u4f19\u4f01\u4e1a\u6237\u540d");
            shakeview(etGlHumin);
            return;
        }
        if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("\u8bf7\u8f93\u5165\u5408\u4f19\u4f01\u4e1a\u5f00\u6237\u884c");
            shakeview(etGlKhh);
            return;
        }
        // Every customer row must be complete. iscsuinfo reports the first missing field.
        if (iscsuinfo()) {
            showToast("\u8bf7\u5b8c\u5584\u5ba2\u6237\u4fe1\u606f");
            return;
        }
        // At least one partner seal must be chosen, either from the saved record or from the seal
        // picker.
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("\u8bf7\u9009\u62e9\u5408\u4f19\u4f01\u4e1a\u5370\u7ae0");
            return;
        }
        // Sends only after the user confirms. The account texts are trimmed, and the customer rows
        // are serialized to JSON at that moment.
        ShowSubmitDialog(EdCMGeneralResultActivity.this,
                getResources().getString(R.string.info_iscollect))
                .callback(new MaterialDialog.ButtonCallback() {
                          @Override
                          public void onPositive(MaterialDialog dialog) {
                              postdemo(mypanterlistid, tvSelectcompanyTEXT, zilistid, tvSelectzicompanyTEXT,
                                      submit_year_pre, submit_year_final, etGlZhanghu.getText().toString().trim(), etGlHumin.getText().toString().trim(),
                                      etGlKhh.getText().toString().trim(), gson.toJson(grAdaper.getMlist()), hh_ParenterSignType);
                          }

                          @Override
                          public void onNegative(MaterialDialog dialog) {
                              super.onNegative(dialog);
                          }
                      }
                )
                .show();
    }

    /**
     * @return true if any customer is missing required information
     */
    public boolean iscsuinfo() {
        // Returns true as soon as any row lacks one of its six required fields, and false when all
        // rows are complete or the list is empty.
        boolean isCsuinfo = false;
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                isCsuinfo = true;
                return isCsuinfo;
            }
        }
        return isCsuinfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 for request 1011, the seal picker, is handled. Any other result
        // leaves the current seals in place.
        if (102 == resultCode) {
            if (1011 == requestCode) {
                // Clears the old list and its tiles, then points mylist2 at the returned list. The
                // Intent must carry "MYRESULTINFO", since the list is used without a null check.
                mylist2.clear();
                hsvSigninfo.removeAllViews();
                mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mylist2.size(); i++) {
                    sb.append(mylist2.get(i).seal_number + ",");
                    Log.d("\u6d4b\u8bd5", " hh_ParenterSignType" + hh_ParenterSignType);
                    View inflate = View.inflate(this, R.layout.item_img_txt, null);
                    final ImageView item_iv = (ImageView) inflate.findViewById(R.id.item_iv);
                    TextView item_tv = (TextView) inflate.findViewById(R.id.item_tv);
                    item_tv.setText(mylist2.get(i).title);
                    Glide.with(this).load("https://www.sealdesk.example/" + mylist2.get(i).url).into(item_iv);
                    final int finalI = i;
                    item_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ZoomImageDialog myZoomImageDialog = new ZoomImageDialog(EdCMGeneralResultActivity.this);
                            myZoomImageDialog.setImgurl("https://www.sealdesk.example/" + mylist2.get(finalI).url);
                            myZoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    myZoomImageDialog.dismiss();
                                }
                            });
                            myZoomImageDialog.show();
                        }
                    });
                    hsvSigninfo.addView(inflate);
                }
                // Drops the trailing comma like InitYZview. Returned seals "A" and "B" give "A,B",
                // and an empty result gives "", which Submit then rejects.
                String tempsubstring = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                hh_ParenterSignType = tempsubstring;
            }
        }
    }


}
