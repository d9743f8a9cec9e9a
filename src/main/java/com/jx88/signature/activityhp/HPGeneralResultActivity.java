/*
 * Collects the details of a partnership resolution, checks them and posts them to the contract
 * service, then opens a follow-up confirmation screen picked by the stored project id. Setup reads
 * prefilled values from the launching intent and fetches the partner, sub-company and project
 * lists through InitData. Those lists back the search pickers, which send the user's choice back
 * as a prefixed string through EventBus to handleEvent. Choosing a partner calls AddSignInfo,
 * whose seal-choice screen returns its result to onActivityResult. Both that method and InitYZview
 * rebuild the seal strip and the comma-joined seal numbers in hh_ParenterSignType, and Submit
 * checks every field in a fixed order before postdemo sends the form.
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
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HPGeneralResultActivity extends BaseActivity {


    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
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
    private List<String> longtimelist;
    private String tvSelectcompanyTEXT="";
    private String tvSelectzicompanyTEXT="";
    private String tvPowerProjectnameTEXT="";
    private String tvPowerProjectname_id="";
    /**
     * Comma-joined seal numbers of the seals shown in the seal strip, sent as partner_seal_type.
     * Submit refuses to continue while it is empty, and picking a new partner clears it until the
     * seal-choice screen returns.
     */
    private String hh_ParenterSignType="";
    /**
     * 1-based position of the chosen investment-period option. It starts as a single space and is
     * replaced only when the user picks from the list.
     */
    private String submit_year_pre=" ";
    /**
     * 1-based position of the chosen partner-period option. It stays "1" when that row is hidden
     * because the title extra is empty, so the request still carries a value.
     */
    private String submit_year_final="1";
    private String projectlistID;
    /**
     * Sub-companies from InitData, filled by appending. The picker strings are built from this
     * list in the same order, which is what makes the index lookup in handleEvent valid.
     */
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /**
     * Display strings handed to the search picker. It is rebuilt from a single source list just
     * before each picker opens, so the index of a returned string in it is also its index in that
     * source list.
     */
    private List<String> mystringlist;
    /**
     * Seals returned by the seal-choice screen. The zoom click handlers read it through the field,
     * so each result replaces it as a whole.
     */
    private List<MsgBean> mylist2;
    private List<String> project_contract_year_t;
    private List<String> project_cus_year_t;
    private String mypanterlistid;
    /**
     * Partners from InitData. Entry i here matches picker string i, and that match gives
     * handleEvent both the id and the business code of the chosen partner.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private String zilistid;
    /**
     * Projects from InitData, looked up by index when a project choice comes back with the "OX"
     * prefix.
     */
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.rl_hpdate)
    RelativeLayout rlHpdate;
    @BindView(R.id.tv_years_title1)
    TextView tvYearsTitle1;
    @BindView(R.id.tv_years_title2)
    TextView tvYearsTitle2;
    @BindView(R.id.rl_hhr_year)
    RelativeLayout rlHhrYear;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    private Gr4in1Adaper grAdaper;
    private String con_type;
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    private List<CustomerInfoBean> mylist;
    private String partner_account_lock;
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;
    private String contract_year_lock;
    private String project_cus_year_lock;
    private String project_contract_year_title;
    private String project_cus_year_title="";
    /**
     * Business code of the chosen partner, sent to AddSignInfo to fetch that partner's seals.
     */
    private String cd_partner_code;
    /**
     * Fills the seal strip with one image-and-title row per seal from the intent, and joins the
     * seal numbers into hh_ParenterSignType. For example, seals numbered A1 and B2 give "A1,B2".
     * Image paths are relative and get prefixed with the service host both for the thumbnail and
     * for the zoom dialog.
     */
    private void InitYZview(final Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1, LinearLayout hsvSigninfo) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < mylist1.size(); i++) {
            name.append(mylist1.get(i).seal_number + ",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setText(mylist1.get(i).title);
            Glide.with(HPGeneralResultActivity.this).load("https://www.contract-service.example/" + mylist1.get(i).url).into(imageView);
            // The listener runs later, so it needs a final copy of the loop index to find the same
            // seal again.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoomImageDialog dialog1 = new ZoomImageDialog(context);
                    dialog1.setImgurl("https://www.contract-service.example/" + mylist1.get(finalI).url);
                    dialog1.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                }
            });
            // Rows are appended, so callers that refresh the strip must remove the old views
            // first.
            hsvSigninfo.addView(view);
        }
        // drop the trailing comma; an empty seal list leaves the type empty
        hh_ParenterSignType = name.length() > 0 ? name.substring(0, name.length() - 1) : "";
    }
    /**
     * Asks the service for the seals of the partner with the given business code. On success it
     * opens the seal-choice screen with request code 1011, and onActivityResult handles the result
     * of that screen. The progress dialog opens in onBefore and closes on every path that follows,
     * including a response that fails to parse.
     */
    public void AddSignInfo(String partner_bus_no) {
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.contract-service.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean powerBean = gson.fromJson(response, AddSignInfoBean.class);
                    // "20010" marks success for this endpoint. "10059" in errcode leads to a token
                    // refresh, and any other reply shows the server's message.
                    if ("20010".equals(powerBean.code)) {
                        Intent intent = new Intent(HPGeneralResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) powerBean.msg);
                        // DialogFromTag "1" and the company name are passed to the seal-choice
                        // screen along with the seal list.
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", powerBean.name);
                        // Request code 1011 must match the check in onActivityResult, or the
                        // chosen seals are ignored.
                        HPGeneralResultActivity.this.startActivityForResult(intent, 1011);
                    } else if ("10059".equals(powerBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(powerBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // This runs after the try block, so a parse failure still closes the progress
                // dialog.
                disProgressdialog();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            // The old seal rows must go first because the loop below only appends rows.
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder idname = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                idname.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(HPGeneralResultActivity.this, R.layout.item_img_txt, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.contract-service.example/" + mylist2.get(i).url).into(imageView);
                final int finalI = i;
                // The zoom handler reads the field mylist2 when clicked, so it always shows an
                // entry of the most recent result.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoomImageDialog dialog1 = new ZoomImageDialog(HPGeneralResultActivity.this);
                        dialog1.setImgurl("https://www.contract-service.example/" + mylist2.get(finalI).url);
                        dialog1.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                });
                hsvSigninfo.addView(view);
            }
            // Dropping the final character removes the trailing comma. An empty result leaves the
            // type empty, which Submit then rejects.
            hh_ParenterSignType = idname.length() > 0 ? idname.substring(0, idname.length() - 1) : "";
        }
    }
    /**
     * Loads the lists behind the pickers for the given contract kind. On "20010" it appends the
     * partners, sub-companies and projects to their lists; token expiry and errors are handled as
     * in AddSignInfo.
     */
    public void InitData(String con_type, String contract_type) {
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.contract-service.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                    PowerSureBean powerBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerBean.code)) {
                        // addAll appends, so calling this again without clearing the lists would
                        // duplicate entries and shift the picker indices.
                        mypanterlist.addAll(powerBean.msg.people_list.result);
                        zilist.addAll(powerBean.msg.company_list.result);
                        projectlist.addAll(powerBean.msg.project_list);
                    } else if ("10059".equals(powerBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(powerBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
    /**
     * Receives the picker's choice as a two-letter prefix plus the picked string. "LX" is a
     * partner, "NX" a sub-company and "OX" a project. Each branch shows the text and finds the
     * matching record by the string's index in mystringlist, which only works while that list
     * still holds the strings built for the picker that sent the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String selectlist) {
        if (selectlist.startsWith("LX")) {
            // A new partner makes the earlier seals invalid, so the strip and the seal type are
            // cleared before new seals are requested.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = selectlist.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // The name's index in mystringlist is also its index in mypanterlist because
            // tv_selectcompany built one list from the other in order.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(selectlist.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(selectlist.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            AddSignInfo(cd_partner_code);
        } else if (selectlist.startsWith("NX")) {
            // Only the part before "--" is shown, so "A--B" displays "A". The lookup below uses
            // the full "A--B" because that is the form tv_selectzicompany put into the picker
            // list.
            tvSelectzicompanyTEXT = selectlist.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(selectlist.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (selectlist.startsWith("OX")) {
            tvPowerProjectnameTEXT = selectlist.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            // The project number and project id both come from the same entry, found by the index
            // of the displayed name.
            projectlistID = projectlist.get(mystringlist.indexOf(selectlist.substring(2))).project_no;
            tvPowerProjectname_id = projectlist.get(mystringlist.indexOf(selectlist.substring(2))).project_id;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else {
            showToast("数据异常");
        }
        // The subscription ends after each event, so one picker launch delivers at most one
        // choice. The click handlers register again before they open the next picker.
        EventBus.getDefault().unregister(HPGeneralResultActivity.this);
    }
    /**
     * Returns true as soon as any customer row from the adapter has an empty name, phone, ID card,
     * account, account bank or account name. An empty list returns false. Submit and the
     * add-person button both use it to demand complete rows.
     */
    public boolean iscsuinfo() {
        boolean sign = false;
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)
                    ) {
                sign = true;
                break;
            }
        }
        return sign;
    }
    /**
     * Checks the form in a fixed order and reports only the first problem, with a toast and a
     * shake of the field involved. When everything passes, it asks for confirmation and then calls
     * postdemo.
     */
    public void Submit() {
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvGrProjectname);
        } else if (!"8".equals(PreferenceUtil.getString("project_id",  "")) && TextUtils.isEmpty(tvGrProjectdataend.getText().toString())) {
            showToast("请选择合伙人决议签字截止日期");
            shakeview(tvGrProjectdataend);
        } else if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
            showToast("请选择投资预计年限");
            shakeview(etGlPreyears);
        } else if (!TextUtils.isEmpty(project_cus_year_title)&& TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            shakeview(etGlParenteryear);
        }
        else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            shakeview(etGlZhanghu);
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            shakeview(etGlHumin);
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            shakeview(etGlKhh);
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
        } else {
            // Nothing is sent on the negative button. Only the positive button calls postdemo.
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Argument order matters: postdemo takes the two period indices, then the
                    // account fields, the customer rows as JSON, the seal numbers and the deadline
                    // text. The deadline is an empty string when the date row is hidden.
                    postdemo(mypanterlistid, tvSelectcompanyTEXT, zilistid, tvSelectzicompanyTEXT, submit_year_pre, submit_year_final, etGlZhanghu.getText().toString().trim(), etGlHumin.getText().toString().trim(), etGlKhh.getText().toString().trim(), gson.toJson(grAdaper.getMlist()), hh_ParenterSignType, tvGrProjectdataend.getText().toString().trim());
                }
            }).show();
        }
    }
    /**
     * Builds the submission from its arguments plus the project id, name and number kept in
     * preferences, then posts it. On code "20011" it shows the server message and opens the next
     * confirmation screen for the stored project id, passing on the ids, customer info, seal info,
     * periods and service-charge fields from the reply.
     */
    public void postdemo(String partner_id, String partner_name, String company1_id, String company1_name, String project_contract_year, String project_cus_year, String partner_account, String partner_account_name, String partner_account_bank, String customer_info, String partner_seal_type, String deadline_for_signature) {

        Map<String, String> map = NewMap();
        map.put("project_id", PreferenceUtil.getString("project_id", ""));
        map.put("project_name", PreferenceUtil.getString("project_name", ""));
        map.put("con_type", con_type);
        // The submission type is always "3" for this screen.
        map.put("sub_type", "3");
        map.put("partner_id", partner_id);
        map.put("partner_name", partner_name);
        map.put("company1_id", company1_id);
        map.put("company1_name", company1_name);
        map.put("project_contract_year", project_contract_year);
        map.put("project_cus_year", project_cus_year);
        map.put("partner_account", partner_account);
        map.put("partner_account_name", partner_account_name);
        map.put("partner_account_bank", partner_account_bank);
        // customer_info carries the adapter's customer rows serialized to JSON by the caller.
        map.put("customer_info", customer_info);//客户信息json
        map.put("partner_seal_type", partner_seal_type);//印章编号
        map.put("project_no", PreferenceUtil.getString("project_no", ""));
        map.put("deadline_for_signature", deadline_for_signature);
        Log.d("测试", "postdemo: " + map.keySet());
        HttpManager.postAsync("https://www.contract-service.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("汇票提交普通合伙人决议", response);
                try {
                    SendProBean recieveProBean = gson.fromJson(response, SendProBean.class);
                    // This endpoint marks success with "20011", unlike the "20010" used by the
                    // setup calls.
                    if ("20011".equals(recieveProBean.code)) {
                        showToast(recieveProBean.msg);
                        // Project id "7", "6" and "8" each get their own confirmation screen, and
                        // any other id falls through to the last branch. Every branch passes
                        // mycon_type "1".
                        if ("7".equals(PreferenceUtil.getString("project_id",  ""))) {
                            Intent intent = new Intent(HPGeneralResultActivity.this, LAPowerSureActivity.class)
                                    .putExtra("mycon_type", "1")
                                    .putExtra("partner_name", partner_name)
                                    .putExtra("partner_id", recieveProBean.result.partner_id)
                                    .putExtra("project_name", tvPowerProjectnameTEXT)
                                    .putExtra("company1_name", recieveProBean.result.company1_name)
                                    .putExtra("project_id", recieveProBean.result.project_id)
                                    .putExtra("company_id", recieveProBean.result.company_id)
                                    .putExtra("company1_id", recieveProBean.result.company1_id)
                                    .putExtra("customer_info", (Serializable) recieveProBean.result.customer_info)
                                    .putExtra("partner_seal_info", (Serializable) recieveProBean.result.partner_seal_info)
                                    .putExtra("project_contract_year", recieveProBean.result.project_contract_year)
                                    .putExtra("project_cus_year", recieveProBean.result.project_cus_year)
                                    .putExtra("isselectdata", recieveProBean.result.state_for_advance_payment_of_q1)
                                    .putExtra("state_for_service_charge", recieveProBean.result.state_for_service_charge)
                                    .putExtra("service_charge_lock", recieveProBean.result.service_charge_lock)
                                    .putExtra("service_charge", recieveProBean.result.service_charge);
                       startActivity(intent);
                        } else if ("6".equals(PreferenceUtil.getString("project_id",  ""))) {
                            Intent intent = new Intent(HPGeneralResultActivity.this, JHPowerSureActivity.class)
                                    .putExtra("mycon_type", "1")
                                    .putExtra("partner_name", partner_name)
                                    .putExtra("partner_id", recieveProBean.result.partner_id)
                                    .putExtra("project_name", tvPowerProjectnameTEXT)
                                    .putExtra("company1_name", recieveProBean.result.company1_name)
                                    .putExtra("project_id", recieveProBean.result.project_id)
                                    .putExtra("company_id", recieveProBean.result.company_id)
                                    .putExtra("company1_id", recieveProBean.result.company1_id)
                                    .putExtra("customer_info", (Serializable) recieveProBean.result.customer_info)
                                    .putExtra("partner_seal_info", (Serializable) recieveProBean.result.partner_seal_info)
                                    .putExtra("project_contract_year", recieveProBean.result.project_contract_year)
                                .putExtra("project_cus_year", recieveProBean.result.project_cus_year)
                                    .putExtra("isselectdata", recieveProBean.result.state_for_advance_payment_of_q1)
                                    .putExtra("state_for_service_charge", recieveProBean.result.state_for_service_charge)
                                    .putExtra("service_charge_lock", recieveProBean.result.service_charge_lock)
                                    .putExtra("service_charge", recieveProBean.result.service_charge);
                         startActivity(intent);
                        } else if ("8".equals(PreferenceUtil.getString("project_id",  ""))) {
                            // This branch differs from the others in two ways: partner_name comes
                            // from the displayed partner text, and isselectdata reads
                            // state_for_payment_of_q1 instead of state_for_advance_payment_of_q1.
                            Intent intent = new Intent(HPGeneralResultActivity.this, SHPowerSureActivity.class)
                                    .putExtra("mycon_type", "1")
                                    .putExtra("partner_name", tvSelectcompanyTEXT)
                                    .putExtra("partner_id", recieveProBean.result.partner_id)
                                    .putExtra("project_name", tvPowerProjectnameTEXT)
                                    .putExtra("company1_name", recieveProBean.result.company1_name)
                                    .putExtra("project_id", recieveProBean.result.project_id)
                                    .putExtra("company_id", recieveProBean.result.company_id)
                                    .putExtra("company1_id", recieveProBean.result.company1_id)
                                    .putExtra("customer_info", (Serializable) recieveProBean.result.customer_info)
                                    .putExtra("partner_seal_info", (Serializable) recieveProBean.result.partner_seal_info)
                                    .putExtra("project_contract_year", recieveProBean.result.project_contract_year)
                                    .putExtra("project_cus_year", recieveProBean.result.project_cus_year)
                                    .putExtra("isselectdata", recieveProBean.result.state_for_payment_of_q1)
                                    .putExtra("state_for_service_charge", recieveProBean.result.state_for_service_charge)
                                    .putExtra("service_charge_lock", recieveProBean.result.service_charge_lock)
                                    .putExtra("service_charge", recieveProBean.result.service_charge);
                        startActivity(intent);
                        } else {
                            Intent intent = new Intent(HPGeneralResultActivity.this, HPPowerSureActivity.class)
                                    .putExtra("mycon_type", "1")
                                    .putExtra("partner_name", partner_name)
                                    .putExtra("partner_id", recieveProBean.result.partner_id)
                                    .putExtra("project_name", tvPowerProjectnameTEXT)
                                    .putExtra("company1_name", recieveProBean.result.company1_name)
                                    .putExtra("project_id", recieveProBean.result.project_id)
                                    .putExtra("company_id", recieveProBean.result.company_id)
                                    .putExtra("company1_id", recieveProBean.result.company1_id)
                                    .putExtra("customer_info", (Serializable) recieveProBean.result.customer_info)
                                    .putExtra("partner_seal_info", (Serializable) recieveProBean.result.partner_seal_info)
                                    .putExtra("project_contract_year", recieveProBean.result.project_contract_year)
                                    .putExtra("project_cus_year", recieveProBean.result.project_cus_year)
                                    .putExtra("isselectdata", recieveProBean.result.state_for_advance_payment_of_q1)
                                    .putExtra("state_for_service_charge", recieveProBean.result.state_for_service_charge)
                                    .putExtra("service_charge_lock", recieveProBean.result.service_charge_lock)
                                    .putExtra("service_charge", recieveProBean.result.service_charge);
                    startActivity(intent);
                        }
                    } else if ("10059".equals(recieveProBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(recieveProBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Sets the layout and creates the lists that later callbacks append to. It must run before
     * initListener and before any network callback touches these lists.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_hpgeneralresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    /**
     * Fills the screen from the launching intent: customer rows, seals, account details, the
     * period titles and options, and the preselected partner. It then starts the list download and
     * decides which rows are shown or locked.
     */
    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人决议信息完善");
        tvGrProjectname.setText(PreferenceUtil.getString("project_name", ""));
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
        tvYearsTitle1.setText(project_contract_year_title);
        tvYearsTitle2.setText(project_cus_year_title);
        // An empty partner-period title hides that row, and Submit also skips the check in that
        // case.
        if (project_cus_year_title.isEmpty()) {
            rlHhrYear.setVisibility(View.GONE);
        }
        grAdaper = new Gr4in1Adaper(HPGeneralResultActivity.this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        // The list view's height is adjusted to fit its rows once the adapter is set.
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");
        tvSelectcompanyTEXT = getIntent().getStringExtra("partner_name");
        tvSelectcompany.setText(tvSelectcompanyTEXT);
        mypanterlistid = getIntent().getStringExtra("partner_id");
        // "0" is sent as contract_type together with the contract kind from the intent.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // The add-person row is hidden here, so its click handler can only run if the row is shown
        // again.
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(HPGeneralResultActivity.this, llStep, 2, "1", false);
        // Shows the seals that arrived with the intent. Until the user picks another partner,
        // these are the seals that get submitted.
        InitYZview(HPGeneralResultActivity.this, mylist1, hsvSigninfo);
        etGlZhanghu.setText(partner_account);
        etGlHumin.setText(partner_account_name);
        etGlKhh.setText(partner_account_bank);
        // A lock value of "1" keeps the prefilled account, account name and bank out of reach by
        // removing focus from those fields.
        if ("1".equals(partner_account_lock)) {
            etGlZhanghu.setFocusable(false);
            etGlZhanghu.setFocusableInTouchMode(false);
            etGlHumin.setFocusable(false);
            etGlHumin.setFocusableInTouchMode(false);
            etGlKhh.setFocusable(false);
            etGlKhh.setFocusableInTouchMode(false);
        }
        // For project id "8" the signature-deadline row is hidden, matching the skipped deadline
        // check in Submit.
        if ("8".equals(PreferenceUtil.getString("project_id",  ""))) {
            rlHpdate.setVisibility(View.GONE);
        } else {
            rlHpdate.setVisibility(View.VISIBLE);
        }
    }
    /**
     * ButterKnife looks views up in the current content view, so binding needs setContentView from
     * initView to have happened, and the bound fields must exist before initListener uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Unregistering here ends a subscription that is still open if a picker was opened but never
     * sent a choice.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(HPGeneralResultActivity.this);
        super.onDestroy();
    }

    /**
     * One click handler for the exit button, the next button, the add-person row, the partner and
     * sub-company pickers, the two period lists and the deadline date.
     */
    @OnClick({R.id.imgExit, R.id.btn_next, R.id.ll_gl_addperson, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.et_gl_preyears, R.id.tv_gr_projectdataend,R.id.et_gl_parenteryear, R.id.tv_gr_projectname})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.et_gl_parenteryear:
                MaterialDialogUtils.showBasicListDialog(HPGeneralResultActivity.this, "请选择", project_cus_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The list position is stored 1-based, so picking the third option gives
                        // "3". The displayed text is the option itself.
                        submit_year_final=""+(which+1);
                        etGlParenteryear.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.tv_gr_projectdataend:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence the +1. Numbers are not zero-padded,
                        // so month index 2 and day 5 give a text ending in "-3-5".
                        tvGrProjectdataend.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, year, month, day);
                datePickerDialog.show();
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
                MaterialDialogUtils.showBasicListDialog(HPGeneralResultActivity.this, "请选择", project_contract_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        submit_year_pre=""+(which+1);
                        etGlPreyears.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.tv_selectcompany:
                // mystringlist is refilled with partner names in the same order as mypanterlist,
                // which is what handleEvent relies on to map a chosen name back to its partner.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregistering before registering avoids registering twice, which EventBus
                // rejects with an exception if a previous picker never delivered its event.
                EventBus.getDefault().unregister(HPGeneralResultActivity.this);
                EventBus.getDefault().register(HPGeneralResultActivity.this);
                Intent intent = new Intent(HPGeneralResultActivity.this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    // Each entry has the form "cd_company_name--company_name". handleEvent shows
                    // only the first part and looks up the full string.
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(HPGeneralResultActivity.this);
                EventBus.getDefault().register(HPGeneralResultActivity.this);
                Intent intent2 = new Intent(HPGeneralResultActivity.this, SearchParenter1Activity.class);
                intent2.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent2.putExtra("MYTAGP", "NX");
                startActivity(intent2);
                break;
            case R.id.btn_next:
                Submit();
                break;
        }
    }
}
