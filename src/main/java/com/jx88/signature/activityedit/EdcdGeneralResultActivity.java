/*
 * Edits a saved general-partner resolution. Startup reads the intent extras, shows one customer
 * row, and requests the option lists. When that request gets code 20010, it loads the saved record
 * and prefills every field. The company, sub-company and joining-partner fields open a search
 * screen. The pick comes back as an EventBus String whose two-letter prefix says which field it
 * fills. Its text is looked up in the shared mystringlist to find the matching id. Choosing a
 * partner fetches its seals for the seal chooser. Submit validates the form, asks for confirmation
 * and posts the full form with is_update set to "1".
 */
package com.jx88.signature.activityedit;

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
import com.jx88.signature.bean.EdcdResultBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.widget.ZoomImageDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常德普通合伙人决议修改
 */
public class EdcdGeneralResultActivity extends BaseActivity {
    /**
     * Partner options filled by the option-list request. handleEvent reads this list at the index
     * the picked name has in mystringlist, so its order must match the order the names were added
     * there.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Sub-company options, read by position in the same way as the partner list.
     */
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /**
     * Project options; the OX branch reads both project_no and project_id from the entry at the
     * picked position.
     */
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Joining-partner options; only the MX picker reads them.
     */
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    /**
     * Display strings for the picker that is open now. Each picker click clears and rebuilds this
     * list, so it only matches the option list of the last picker opened.
     */
    private List<String> mystringlist;
    /**
     * Customer rows behind grAdaper. It starts with the single customer passed in the intent, and
     * the same list object is what grAdaper.getMlist() serializes on submit.
     */
    private List<CustomerInfoBean> mylist;
    private Gr4in1Adaper grAdaper;
    private String mypanterlistid;
    private String zilistid;
    private String projectlistID;
    private String ruhuolistid = "";
    /**
     * Starts as "1". initListener replaces it with the kefuType extra, then the saved record
     * replaces it again, and postdemo sends the final value.
     */
    private String con_type = "1";
    private String tvSelectcompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    private String tvPowerProjectname_id = "";
    private String tvRuhuocompanyTEXT = "";
    /**
     * Comma-joined seal numbers of the seals shown in hsvSigninfo, e.g. seals 3 and 7 give "3,7".
     * An empty value blocks Submit, and choosing a new partner clears it.
     */
    private String hh_ParenterSignType = "";
    /**
     * Partner code of the picked partner; AddSignInfo sends it as partner_bus_no.
     */
    private String cd_partner_code;
    private String represent_managing_partner = "";
    /**
     * When the saved record sets this to "1", the account number, account name and bank fields are
     * made non-focusable so they cannot be edited.
     */
    private String partner_account_lock;
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;
    /**
     * uniq_key, project_no and contract_type come from the intent; the record request and the
     * submit both send them.
     */
    private String uniq_key;
    private String project_no;
    private String contract_type;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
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
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    /**
     * Year option lists from the saved record. InitData uses them to show the saved years, and the
     * two year pickers offer them as choices.
     */
    private List<String> project_cus_year_t;
    private List<String> project_contract_year_t;

    /**
     * Seals of the saved record, copied into SendProBean entries so InitYZview can render them.
     */
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    /**
     * Seals returned by the seal chooser; each result replaces this list entirely.
     */
    private List<MsgBean> mylist2;


    /**
     * Appends one tile per seal to llstep without removing existing children. Each tile has the
     * seal title and its image, loaded from the base URL plus the seal's relative url. Tapping the
     * image opens a ZoomImageDialog, which its yes button closes. The same loop rebuilds
     * hh_ParenterSignType from the seal numbers.
     */
    private void InitYZview(Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> mlist, LinearLayout llstep) {
        StringBuilder hh_ParenterSignTypebuild = new StringBuilder();
        for (int i = 0; i < mlist.size(); i++) {
            hh_ParenterSignTypebuild.append(mlist.get(i).seal_number + ",");
            View inflate = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) inflate.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) inflate.findViewById(R.id.item_tv);
            item_tv.setText(mlist.get(i).title);
            Glide.with(this).load("https://www.signature.example/" + mlist.get(i).url).into(item_iv);
            // Final copy of the index so each click listener opens its own seal's image rather
            // than the loop's last value.
            final int a = i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog dialog = new ZoomImageDialog(context);
                    dialog.setImgurl("https://www.signature.example/" + mlist.get(a).url);
                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            llstep.addView(inflate);
        }
        // Drops the trailing comma: "3,7," becomes "3,7". An empty list leaves the builder empty
        // and yields "", which Submit rejects.
        hh_ParenterSignType = hh_ParenterSignTypebuild.length() > 0
                ? hh_ParenterSignTypebuild.substring(0, hh_ParenterSignTypebuild.length() - 1) : "";
    }

    /**
     * Requests the seal list for a partner code. On code 20010 it opens the seal chooser with the
     * seals, a dialog tag "1" and the company name, using request code 1011, which
     * onActivityResult matches. On 10059 it calls reflashToken; any other code shows errmsg.
     */
    public void AddSignInfo(String partner_bus_no) {
        //初始化数据
        Map<String, String> param = NewMap();
        param.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: " + param.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", param, new HttpManager.ResultCallback<String>() {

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
                    AddSignInfoBean addmsg = BaseActivity.gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(addmsg.code)) {
                        Intent intent = new Intent(EdcdGeneralResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) addmsg.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", addmsg.name);
                        // Request code 1011 must match the check in onActivityResult, or the
                        // chosen seals are ignored.
                        startActivityForResult(intent, 1011);
                    } else if ("10059".equals(addmsg.errcode)) {
                        reflashToken();
                    } else {
                        showToast(addmsg.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Placed after the try/catch so the progress dialog is dismissed whether parsing
                // succeeds or throws.
                disProgressdialog();
            }
        });

    }

    /**
     * Loads the saved record with sub_type "3", uniq_key and project_no. On code 20011 it writes
     * each saved value both to its view and to the field that Submit and postdemo read later. It
     * is called only after the option lists load, so the progress dialog shown for that request
     * stays up until this response arrives.
     */
    public void InitData() {
        //初始化数据
        Map<String, String> param = NewMap();
        param.put("sub_type", "3");
        param.put("uniq_key", uniq_key);
        param.put("project_no", project_no);
        Log.d("测试", "常德决议修改提交数据Submit: " + param.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/contractv2/init_con_info_class2.html?", param, new HttpManager.ResultCallback<String>() {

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
                Log.d("常德修改提交", response);
                try {
                    EdcdResultBean nmsg = BaseActivity.gson.fromJson(response, EdcdResultBean.class);
                    if ("20011".equals(nmsg.code)) {
                        // Account values are kept in fields as well as shown, so the lock check
                        // below and the prefill use the same data.
                        partner_account_lock = nmsg.result.partner_account_lock;
                        partner_account = nmsg.result.partner_account;
                        partner_account_name = nmsg.result.partner_account_name;
                        partner_account_bank = nmsg.result.partner_account_bank;

                        tvPowerProjectname_id = nmsg.result.project_id;
                        projectlistID = nmsg.result.project_name;
                        tvSelectcompanyTEXT = nmsg.result.partner_name;
                        tvSelectcompany.setText(tvSelectcompanyTEXT);
                        tvGrProjectname.setText(nmsg.result.project_name);

                        // Copies each saved seal into a SendProBean entry, the type InitYZview
                        // takes, before the seal strip is drawn.
                        for (int i = 0; i < nmsg.result.partner_seal_info.size(); i++) {
                            SendProBean.ResultBean.PartnerSealInfoBean temp = new SendProBean.ResultBean.PartnerSealInfoBean();
                            temp.seal_number = nmsg.result.partner_seal_info.get(i).seal_number;
                            temp.url = nmsg.result.partner_seal_info.get(i).url;
                            temp.title = nmsg.result.partner_seal_info.get(i).title;
                            mylist1.add(temp);
                        }
                        InitYZview(EdcdGeneralResultActivity.this, mylist1, hsvSigninfo);//先初始化旧的印章
                        etGlZhanghu.setText(partner_account);
                        etGlHumin.setText(partner_account_name);
                        etGlKhh.setText(partner_account_bank);
                        // A lock value of "1" turns off both focus modes on all three account
                        // fields, so the keyboard cannot open on them.
                        if ("1".equals(partner_account_lock)) {
                            etGlZhanghu.setFocusable(false);
                            etGlZhanghu.setFocusableInTouchMode(false);
                            etGlHumin.setFocusable(false);
                            etGlHumin.setFocusableInTouchMode(false);
                            etGlKhh.setFocusable(false);
                            etGlKhh.setFocusableInTouchMode(false);
                        }
                        // The joining partner is filled even when its row is hidden (contract_type
                        // not "0"), so its id and name are still posted.
                        tvRuhuocompanyTEXT = nmsg.result.ins_partner_name;
                        tvRuhuocompany.setText(tvRuhuocompanyTEXT);
                        ruhuolistid = nmsg.result.ins_partner_id;

                        tvSelectzicompanyTEXT = nmsg.result.company1_name;
                        tvSelectzicompany.setText(tvSelectzicompanyTEXT);
                        zilistid = nmsg.result.company1_id;


                        // The saved year values are positions in the option lists:
                        // project_contract_year "2" shows element 2 of project_contract_year_t. A
                        // non-numeric or out-of-range value throws into showexception, and every
                        // assignment after this line is then skipped, including the year lists and
                        // partner_id.
                        etGlPreyears.setText(nmsg.result.project_contract_year_t.get(Integer.parseInt(nmsg.result.project_contract_year)));
                        etGlParenteryear.setText(nmsg.result.project_cus_year_t.get(Integer.parseInt(nmsg.result.project_cus_year)));

                        project_cus_year_t = nmsg.result.project_cus_year_t;
                        project_contract_year_t = nmsg.result.project_contract_year_t;
                        mypanterlistid = nmsg.result.partner_id;

                        // Recomputes the same comma-joined seal string that InitYZview already
                        // produced from mylist1, using the server list directly; an empty list
                        // gives "".
                        if (nmsg.result.partner_seal_info.size() > 0) {
                            StringBuilder hh_ParenterSignTypebuild = new StringBuilder();
                            for (int i = 0; i < nmsg.result.partner_seal_info.size(); i++) {
                                hh_ParenterSignTypebuild.append(nmsg.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = hh_ParenterSignTypebuild.substring(0, hh_ParenterSignTypebuild.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }
                        // Replaces the con_type taken from the intent with the record's value;
                        // postdemo sends this one.
                        con_type = nmsg.result.con_type;
                    } else if ("10059".equals(nmsg.errcode)) {
                        reflashToken();
                    } else {
                        showToast(nmsg.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);

                }
                // Dismisses the dialog whether the record loaded, failed to parse or returned an
                // error code.
                disProgressdialog();
            }
        });

    }

    /**
     * Requests the option lists for a con_type and contract_type. On code 20010 it first starts
     * the record request, then appends the four option lists. The progress dialog is not dismissed
     * on that branch because the record request's callbacks close it. The other branches close it
     * here, since no second request follows.
     */
    public void InitData(String con_type, String Contract_type) {
        //初始化数据
        Map<String, String> param = NewMap();
        param.put("con_type", con_type);
        param.put("contract_type", Contract_type);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", param, new HttpManager.ResultCallback<String>() {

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
                    PowerSureBean nmsg = BaseActivity.gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(nmsg.code)) {
                        // Fires the record request; the picker lists are filled next, from this
                        // response.
                        InitData();
                        mypanterlist.addAll(nmsg.msg.people_list.result);
                        zilist.addAll(nmsg.msg.company_list.result);
                        projectlist.addAll(nmsg.msg.project_list);
                        ruhuolist.addAll(nmsg.msg.cooperation_people_list.result);
                    } else if ("10059".equals(nmsg.errcode)) {
                        disProgressdialog();
                        reflashToken();
                    } else {
                        disProgressdialog();
                        showToast(nmsg.errmsg);
                    }
                } catch (Exception e) {
                    disProgressdialog();
                    showexception(e);

                }
            }
        });

    }

    /**
     * Checks the fields in a fixed order, and the first empty one gets a toast and a shake of that
     * view. The joining-partner check applies only when contract_type is "0". After the field
     * checks pass, incomplete customer rows or an empty seal string each show only a toast. If
     * everything passes, a confirmation dialog appears, and its positive button posts the form.
     */
    public void Submit() {
        TextView tv;
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            tv = tvSelectcompany;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            tv = tvSelectzicompany;
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            tv = tvGrProjectname;
        } else if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
            showToast("请选择投资预计年限");
            tv = etGlPreyears;
        } else if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            tv = etGlParenteryear;
        } else if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            showToast("请选择入伙合伙企业");
            tv = tvRuhuocompany;
        } else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            tv = etGlZhanghu;
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            tv = etGlHumin;
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            tv = etGlKhh;
        } else {
            if (iscsuinfo()) {
                showToast("请完善客户信息");
                return;
            }
            if (TextUtils.isEmpty(hh_ParenterSignType)) {
                showToast("请选择合伙企业印章");
                return;
            }
            // The values are read inside onPositive, so edits made while the dialog is open are
            // the ones sent.
            ShowSubmitDialog(EdcdGeneralResultActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    String mypanterlistid1 = mypanterlistid;
                    String tvSelectcompanyTEXT1 = tvSelectcompanyTEXT;
                    String zilistid1 = zilistid;
                    String tvSelectzicompanyTEXT1 = tvSelectzicompanyTEXT;
                    String tvPowerProjectname_id1 = tvPowerProjectname_id;
                    String tvSelectcompanyTEXT2 = tvSelectcompanyTEXT;

                    // Turns the chosen year text into the number sent to the server; see subyear.
                    String subyear = subyear(etGlPreyears.getText().toString().trim());
                    String subyear1 = subyear(etGlParenteryear.getText().toString().trim());

                    String trim = etGlZhanghu.getText().toString().trim();
                    String trim1 = etGlHumin.getText().toString().trim();
                    String trim2 = etGlKhh.getText().toString().trim();
                    // Serializes the adapter's customer rows to JSON for the customer_info
                    // parameter.
                    String s = gson.toJson(grAdaper.getMlist());
                    String hh_ParenterSignType1 = hh_ParenterSignType;
                    postdemo(mypanterlistid1, tvSelectcompanyTEXT1, zilistid1, tvSelectzicompanyTEXT1, tvPowerProjectname_id1,
                            tvSelectcompanyTEXT2, subyear, subyear1, trim, trim1, trim2, s, hh_ParenterSignType1, ruhuolistid, tvRuhuocompanyTEXT);
                }
            }).show();
            // Returns before shakeview, because tv is assigned only in the failing branches.
            return;
        }

        shakeview(tv);


    }

    /**
     * Receives a pick from SearchParenter1Activity as a String: a two-letter prefix set when the
     * picker opened, followed by the picked text. The text's position in mystringlist selects the
     * entry in the matching option list, so it must be present there. After one event the activity
     * unregisters, and the next picker click registers it again. Example: "LXabc" shows "abc" and
     * reads mypanterlist at the index of "abc".
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String tag) {
        // Choosing a partner clears the shown seals and the seal string, since they belong to the
        // previous partner, then requests the new partner's seals by its code.
        if (tag.startsWith("LX")) {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = tag.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(tag.substring(2))).cd_partner_id;//合伙人ID
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(tag.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            AddSignInfo(cd_partner_code);
        } else if (tag.startsWith("NX")) {
            // Sub-company texts were built as cd_company_name + "--" + company_name. The view
            // shows only the first part, while the id lookup uses the full text, because that is
            // the form stored in mystringlist.
            String[] split = tag.substring(2).split("--");
            tvSelectzicompanyTEXT = split[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(tag.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (tag.startsWith("OX")) {
            // Project picks set both projectlistID from project_no and tvPowerProjectname_id from
            // project_id; postdemo sends the project_id.
            tvPowerProjectnameTEXT = tag.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(tag.substring(2))).project_no;
            tvPowerProjectname_id = projectlist.get(mystringlist.indexOf(tag.substring(2))).project_id;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else if (tag.startsWith("MX")) {
            // Joining-partner picks store the partner name and cd_partner_id for the ins_partner
            // fields.
            tvRuhuocompanyTEXT = tag.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(tag.substring(2))).cd_partner_id;
        } else {
            showToast("数据异常");
        }
        // Unregisters after each event so a later String post does not reach this activity unless
        // a picker reopens it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the intent extras and seeds the list with one customer, whose contract_no is
     * overwritten by the contract_no_3 extra, then attaches the adapter. It shows the
     * joining-partner row only for contract_type "0". It starts the option-list request with the
     * kefuType extra as con_type, hides the add-person row and draws the step view.
     */
    @Override
    public void initListener() {
        contentTvTitle.setText("修改常德普通合伙人决议");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        contract_type = getIntent().getStringExtra("contract_type");
        CustomerInfoBean customerInfo = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        // The intent's customer is modified before it is added, so the row the adapter shows and
        // the row that is submitted carry this contract number.
        customerInfo.contract_no = getIntent().getStringExtra("contract_no_3");
        mylist.add(customerInfo);
        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        if ("0".equals(contract_type)) {
            rlRuhuo.setVisibility(View.VISIBLE);
        } else {
            rlRuhuo.setVisibility(View.GONE);
        }
        // The kefuType extra is the con_type for the option-list request; the saved record later
        // overwrites the field.
        con_type = getIntent().getStringExtra("kefuType");
        InitData(con_type, contract_type);
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 2, "1", false);
    }

    /**
     * Sets the layout and creates every list. These must exist before initListener adds the
     * customer and before any request callback calls addAll on them.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_cdgeneralresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();

    }

    /**
     * Returns true when any customer row has an empty name, phone, ID card, account, bank or
     * account name. An empty list returns false. Submit and the add-person action both rely on it.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)
                    ) {
                return true;
            }

        }
        return false;
    }

    /**
     * Handles only the seal chooser's result, request 1011 with result code 102. It removes the
     * current seal tiles, takes the returned list and draws one tile per seal, with a zoom dialog
     * on tap. It then rebuilds hh_ParenterSignType from the new seal numbers, so Submit sends
     * exactly the seals now shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder hh_ParenterSignTypebuild = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                hh_ParenterSignTypebuild.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View inflate = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) inflate.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.signature.example/" + mylist2.get(i).url).into(item_iv);
                // Final copy of the index for the listener; the tile reads mylist2 when clicked,
                // and each new result rebuilds the whole strip, so the index always points at its
                // own seal.
                final int a = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdcdGeneralResultActivity.this);
                        dialog.setImgurl("https://www.signature.example/" + mylist2.get(a).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvSigninfo.addView(inflate);
            }
            // Same joining rule as InitYZview: "3,7," becomes "3,7", and no seals gives "".
            hh_ParenterSignType = hh_ParenterSignTypebuild.length() > 0
                    ? hh_ParenterSignTypebuild.substring(0, hh_ParenterSignTypebuild.length() - 1) : "";
        }
    }

    /**
     * ButterKnife finds the bound views by id, so the layout set in initView must already be in
     * place when bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only unregisters if registered, since registration lasts only from a picker click until its
     * first event.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Handles the exit, submit, three picker fields, two year fields and the add-person row. Each
     * picker rebuilds mystringlist from its option list, re-registers for events and opens the
     * search screen with those strings and its prefix.
     */
    @OnClick({R.id.btn_next, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.tv_gr_projectname, R.id.imgExit,
            R.id.et_gl_preyears, R.id.et_gl_parenteryear, R.id.ll_gl_addperson, R.id.tv_ruhuocompany})
    public void onviewclick(View v) {
        Intent n = null;
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.tv_ruhuocompany:
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                // Unregistering first makes the following register safe to call even if a previous
                // picker closed without sending an event, because EventBus throws on a duplicate
                // registration.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                n = new Intent(this, SearchParenter1Activity.class);
                n.putExtra("MYTAGLIST", (Serializable) mystringlist);
                n.putExtra("MYTAGP", "MX");
                startActivity(n);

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
            case R.id.tv_selectcompany:
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                n = new Intent(this, SearchParenter1Activity.class);
                n.putExtra("MYTAGLIST", (Serializable) mystringlist);
                n.putExtra("MYTAGP", "LX");
                startActivity(n);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                n = new Intent(this, SearchParenter1Activity.class);
                n.putExtra("MYTAGLIST", (Serializable) mystringlist);
                n.putExtra("MYTAGP", "NX");
                startActivity(n);
                break;
            case R.id.et_gl_preyears:
                // The dialog cannot be cancelled, and the chosen text is written straight into the
                // field; subyear converts it at submit time.
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etGlPreyears.setText(text.toString());
                            }
                        }).show();
                break;
            case R.id.et_gl_parenteryear:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etGlParenteryear.setText(text.toString());
                            }
                        }).show();
                break;
        }

    }

    /**
     * Builds the submit map from the snapshot taken in Submit, plus con_type, project_no and
     * contract_type from the fields, and the project name read from its view. sub_type "3" and
     * is_update "1" are fixed. On code 20011 it shows msg and closes the screen; on 10059 it calls
     * reflashToken; any other code shows errmsg.
     */
    public void postdemo(String mypanterlistid, String tvSelectcompanyTEXT, String zilistid,
                         String tvSelectzicompanyTEXT, String tvPowerProjectname_id,
                         String tvSelectcompanyTEXT1, String subyear, String subyear1,
                         String trim, String trim1, String trim2, String mystr, String hh_ParenterSignType,
                         String ruhuolistid, String tvRuhuocompanyTEXT) {
        Map<String, String> param = NewMap();

        param.put("con_type", con_type);
        param.put("sub_type", "3");
        param.put("partner_id", mypanterlistid);
        param.put("partner_name", tvSelectcompanyTEXT);
        param.put("company1_id", zilistid);
        param.put("company1_name", tvSelectzicompanyTEXT);
        param.put("project_id", tvPowerProjectname_id);
        param.put("project_name", tvGrProjectname.getText().toString().trim());
        param.put("project_contract_year", subyear);
        param.put("project_cus_year", subyear1);
        param.put("partner_account", trim);
        param.put("partner_account_name", trim1);
        param.put("partner_account_bank", trim2);
        param.put("customer_info", mystr);
        param.put("partner_seal_type", hh_ParenterSignType);
        param.put("project_no", project_no);
        param.put("contract_type", contract_type);
        param.put("ins_partner_id", ruhuolistid);
        param.put("ins_partner_name", tvRuhuocompanyTEXT);
        // Marks the post as an update of the record loaded in InitData rather than a new one.
        param.put("is_update", "1");

        Log.d("测试", "postdemo");

        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_cd_con_data_5in1.html?", param, new HttpManager.ResultCallback<String>() {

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
                    SendProBean nmsg = BaseActivity.gson.fromJson(response, SendProBean.class);
                    if ("20011".equals(nmsg.code)) {
                        showToast(nmsg.msg);
                        finish();
                    } else if ("10059".equals(nmsg.errcode)) {
                        reflashToken();
                    } else {
                        showToast(nmsg.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Maps a year choice to its number: "一年" gives "1", "二年" gives "2", "三年" gives "3". Any other
     * text, including an empty string, gives "0".
     */
    public String subyear(String years) {
        String text = "0";
        if ("一年".equals(years)) {
            text = "1";
        } else if ("二年".equals(years)) {
            text = "2";
        } else if ("三年".equals(years)) {
            text = "3";
        }
        return text;
    }
}
