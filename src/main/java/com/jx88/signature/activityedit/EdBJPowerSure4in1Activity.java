/*
 * Lets a user edit and resubmit a saved rights-confirmation form of sub type 4. initListener reads
 * the record keys from the launching Intent and calls InitData(con_type, "0"). When that call
 * succeeds it fills the option lists and calls InitData() to load the saved values into the views.
 * Pickers store both the shown text and a submit value, usually the chosen index, in fields.
 * Partner-company choices come back through a one-shot EventBus subscription, and seal choices
 * through onActivityResult from the dialog that AddSignInfo starts. Submit checks everything in
 * order, asks for confirmation, and then AddProject posts the form with is_update "1".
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
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 权益确认书修改 4in1
 */
public class EdBJPowerSure4in1Activity extends BaseActivity {

    /**
     * Shows the partner company name. It is set by InitData() and by the "LX" event, and Submit
     * rejects it when empty.
     */
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    /**
     * Shows the sub-branch company name loaded by InitData(). Submit rejects it when empty.
     */
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;

    /**
     * Shows "无账户" or "有账户". initListener sets it from the contract_type extra, and the type picker
     * sets it from the chosen item.
     */
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;//权益书类型

    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    /**
     * Row for the joining partner company. It is visible only when contract_type is "0", and only
     * in that case does Submit require tvRuhuocompany to be filled.
     */
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;

    /**
     * Options for the type picker. They are refilled from R.array.powertype on each tap, after a
     * clear so that repeated taps do not duplicate entries.
     */
    private List<String> longtimelist;
    /**
     * Loaded by InitData() and replaced when handleEvent gets an "LX" event. AddProject posts both
     * the id and the name.
     */
    private String company_id, company_name;
    /**
     * Code of the partner chosen through the "LX" event. It is sent as partner_bus_no by
     * AddSignInfo to fetch that partner's seals.
     */
    private String cd_partner_code;
    private String company1_id, company1_name;
    /**
     * Project id from the saved record, posted as project_id.
     */
    private String projectlistID;
    /**
     * Either "0" or "1". It stays null if the Intent lacks the extra and the type picker is never
     * used, which is the first thing Submit rejects.
     */
    private String contract_type;

    @BindView(R.id.et_power_days)
    EditText etPowerDays;
    @BindView(R.id.et_power_enddate)
    EditText etPowerEnddate;
    @BindView(R.id.et_power_first)
    EditText etPowerFirst;
    @BindView(R.id.et_power_parenteryear)
    TextView etPowerParenteryear;
    @BindView(R.id.et_power_preyears)
    TextView etPowerPreyears;
    @BindView(R.id.et_power_rate)
    EditText etPowerRate;
    @BindView(R.id.et_power_second)
    EditText etPowerSecond;
    @BindView(R.id.et_power_third)
    EditText etPowerThird;


    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    private String project_name;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;


    /**
     * Display text for the saved index, looked up in the options list by InitData().
     */
    private String project_contract_year;
    private String project_cus_year;
    /**
     * Index strings, not texts, are what AddProject submits. For example, with options [A, B, C]
     * and a saved index "1", the view shows B and this field holds "1"; picking C later sets it to
     * "2".
     */
    private String Sub_project_contract_year_t;
    private String Sub_project_cus_year_t;
    /**
     * Payment-type options shown by the payway picker. The chosen index goes into
     * Sub_pay_type_title.
     */
    private List<String> pay_type_title;

    private List<String> project_contract_year_t;
    private List<String> project_cus_year_t;
    /**
     * These three lists are filled by addAll in InitData(date, type). ruhuolist supplies the names
     * and ids for the "MX" picker.
     */
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    /**
     * Id of the joining partner company, posted as partner_id. It starts as "" and is set by
     * InitData() from partner_id and by the "MX" event.
     */
    private String ruhuolistid = "";

    /**
     * uniq_key and project_no come from the Intent and identify the record loaded by InitData().
     * project_no is also posted by AddProject.
     */
    private String uniq_key;
    @BindView(R.id.tv_payway)
    TextView tvPayway;
    /**
     * Index string into pay_type_title for the payment type. It is set from payment_date_type on
     * load and from the picker's which value.
     */
    private String Sub_pay_type_title;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * con_type comes from the kefuType extra. "1" or "2" selects the title, and the value is sent
     * as con_type to both the option fetch and the submit.
     */
    private String con_type, con_title = "";
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llAddtask;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    /**
     * Customer rows behind the adapter. They start with the single row passed in the Intent.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Seals returned by the seal dialog. The thumbnails in onActivityResult read from it by
     * position.
     */
    private List<MsgBean> mylist2;

    /**
     * getMlist() is what iscsuinfo checks and what Submit serializes to JSON as customer_info.
     */
    private PowerSure4in1Adaper powerSureAdaper;
    /**
     * Fixed at "4", the same value InitData() sends as sub_type.
     */
    private String sub_type = "4";
    /**
     * Seals saved on the record, drawn by InitYZview.
     */
    private List<EdPowersureBean.ResultBean.PartnerSealInfoBean> mylistpartner;

    private String project_no;


    /**
     * Posts partner_bus_no to load a partner's seals. On code "20010" it opens
     * CMChoseSignLogoDialogActivity with the seal list, the company name and request code 1011,
     * and the selection comes back in onActivityResult. errcode "10059" calls reflashToken, and
     * any other response shows errmsg.
     */
    public void AddSignInfo(String partnerBusNo) {
        Map<String, String> map2 = NewMap();
        map2.put("partner_bus_no", partnerBusNo);
        Log.d("测试", "AddSignInfo: " + map2.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", map2, new
                HttpManager.ResultCallback<String>() {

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
                        // Parse or cast failures go to showexception. Because disProgressdialog
                        // comes after the try, the progress dialog is dismissed on every response.
                        try {
                            AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                            String code = addSignInfoBean.code;
                            // The expected result is read from code, while the refresh case and
                            // the error text are read from errcode and errmsg.
                            if ("20010".equals(code)) {
                                Intent intent = new Intent(EdBJPowerSure4in1Activity.this, CMChoseSignLogoDialogActivity.class);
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
     * Loads the saved record by sub type "4", uniq_key and project_no, then fills every field and
     * view with it. It is called from the success branch of InitData(date, type).
     */
    public void InitData() {
        Map<String, String> map = NewMap();
        map.put("sub_type", "4");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/contractv2/init_con_info_class2.html?", map, new HttpManager
                .ResultCallback<String>() {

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
                Log.d("通用权益修改提交", response);
                try {
                    EdPowersureBean edPowersureBean = gson.fromJson(response, EdPowersureBean.class);
                    String code = edPowersureBean.code;
                    // Only code "20011" loads the data. errcode "10059" calls reflashToken, and
                    // anything else shows errmsg.
                    if ("20011".equals(code)) {
                        //初始化数据

                        mylistpartner = edPowersureBean.result.partner_seal_info;


                        company_name = edPowersureBean.result.company_name;//合伙企业名称
                        tvSelectcompany.setText(company_name);
                        project_name = edPowersureBean.result.project_name;
                        tvPowerProjectname.setText(project_name);
                        company1_name = edPowersureBean.result.company1_name;
                        tvSelectzicompany.setText(company1_name);

                        projectlistID = edPowersureBean.result.project_id;//项目ID
                        company_id = edPowersureBean.result.company_id;//合伙企业ID
                        company1_id = edPowersureBean.result.company1_id;//子分公司ID
                        // The server sends the years as an index string, which parseInt and get
                        // turn into display text. A non-numeric or out-of-range index throws into
                        // the catch below, leaving the remaining fields unset.
                        project_contract_year = edPowersureBean.result
                                .project_contract_year_t.get(Integer.parseInt(edPowersureBean.result
                                .project_contract_year));//投资预计年限
                        project_cus_year = edPowersureBean.result
                                .project_cus_year_t.get(Integer.parseInt(edPowersureBean.result
                                .project_cus_year));//合伙人投资年限
                        project_contract_year_t = edPowersureBean.result.project_contract_year_t;//投资预计年限选项
                        project_cus_year_t = edPowersureBean.result.project_cus_year_t;//合伙人投资年限选项
                        pay_type_title = edPowersureBean.result.pay_type_title;//支付方式
                        etPowerEnddate.setText(edPowersureBean.result.project_expiry_date);
                        etPowerPreyears.setText(project_contract_year);
                        etPowerParenteryear.setText(project_cus_year);
                        // The raw index is kept so that unchanged values are resubmitted exactly
                        // as loaded.
                        Sub_project_contract_year_t = edPowersureBean.result.project_contract_year;//投资预计年限
                        Sub_project_cus_year_t = edPowersureBean.result.project_cus_year;//合伙人投资年限
                        etPowerRate.setText(edPowersureBean.result.project_payment_percent);
                        etPowerDays.setText(edPowersureBean.result.project_transfer_date);
                        etPowerFirst.setText(edPowersureBean.result.project_1st_year_rewards);
                        etPowerSecond.setText(edPowersureBean.result.project_2nd_year_rewards);
                        etPowerThird.setText(edPowersureBean.result.project_3th_year_rewards);
                        // payment_date_type is likewise an index into pay_type_title. For example,
                        // "0" shows the first option's text.
                        tvPayway.setText(edPowersureBean.result.
                                pay_type_title.get(Integer.parseInt(edPowersureBean.result.payment_date_type)));
                        Sub_pay_type_title = edPowersureBean.result.payment_date_type;//收益支付方式


                        //初始化合伙人签章
                        //合伙人签章添加视图
                        InitYZview(EdBJPowerSure4in1Activity.this, mylistpartner, hsvSigninfo);
                        // Rebuilds the comma-joined seal numbers. Seals 3 and 7 give "3,7,", and
                        // the last character is cut to leave "3,7", the same value InitYZview has
                        // just stored.
                        StringBuilder ss101 = new StringBuilder();
                        for (int i = 0; i < edPowersureBean.result.partner_seal_info.size(); i++) {
                            ss101.append(edPowersureBean.result.partner_seal_info.get(i).seal_number + ",");
                        }
                        hh_ParenterSignType = ss101.substring(0, ss101.length() - 1);

                        //初始化入伙合伙人公司
                        tvRuhuocompanyTEXT = edPowersureBean.result.partner_name;
                        tvRuhuocompany.setText(tvRuhuocompanyTEXT);
                        ruhuolistid = edPowersureBean.result.partner_id;

                    } else if ("10059".equals(edPowersureBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(edPowersureBean.errmsg);
                    }

                } catch (Exception e) {
                    showexception(e);
                }

                disProgressdialog();
            }
        });
    }

    /**
     * Adds one thumbnail with a title per seal to linearLayout, and tapping a thumbnail opens it
     * in a ZoomImageDialog. It also stores the seal numbers joined by commas into
     * hh_ParenterSignType.
     */
    private void InitYZview(final Context context, final List<EdPowersureBean.ResultBean.PartnerSealInfoBean>
            mylistpartner, final LinearLayout linearLayout) {
        //合伙人签章拼接
        StringBuilder ownsignlog = new StringBuilder();
        for (int i = 0; i < mylistpartner.size(); i++) {
            ownsignlog.append(mylistpartner.get(i).seal_number + ",");
            // A final copy of i, so each click listener reads its own seal rather than the loop
            // variable.
            final int position = i;

            View view1 = View.inflate(context, R.layout.item_img_txt, null);
            ImageView itemIv = (ImageView) view1.findViewById(R.id.item_iv);
            TextView itemTv = (TextView) view1.findViewById(R.id.item_tv);
            itemTv.setText(mylistpartner.get(i).title);
            // Seal urls are relative paths, so the site base is prefixed both here and in the zoom
            // dialog.
            Glide.with(this).load("https://www.signature.example/" + mylistpartner.get(i).url).into(itemIv);
            itemIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(context);
                    zoomImageDialog.setImgurl("https://www.signature.example/" + mylistpartner.get(position).url);
                    // The dialog's yes button only dismisses it.
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            linearLayout.addView(view1);
        }
        //保存提交信息合伙人签章编号
        hh_ParenterSignType = ownsignlog.substring(0, ownsignlog.length() - 1);
    }

    /**
     * Comma-separated seal numbers, sent as partner_seal_type. It is cleared on an "LX" event, so
     * Submit refuses to proceed until new seals come back from the seal dialog.
     */
    private String hh_ParenterSignType = "";

    /**
     * Posts the edited form. The values that can change on screen come in as parameters, while
     * project id and name, company ids and names, and project_no are read from fields.
     */
    private void AddProject(String con_type, String sub_type, String project_expiry_date, String project_contract_year, String project_cus_year, String project_payment_percent, String project_transfer_date, String project_1st_year_rewards, String project_2nd_year_rewards, String project_3th_year_rewards, String contract_type, String partner_id, String partner_name, String customer_info, String partner_seal_type, String payment_date_type) {
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);//协议类型1:普通,2:有限
        map.put("sub_type", sub_type);
        map.put("project_id", projectlistID);//项目ID
        map.put("project_name", project_name);//项目名称
        map.put("project_expiry_date", project_expiry_date);//截止期限
        map.put("project_contract_year", project_contract_year);//投资预计年限
        map.put("project_cus_year", project_cus_year);//合伙人投资年限
        map.put("project_payment_percent", project_payment_percent);//补偿款缴纳比例
        map.put("project_transfer_date", project_transfer_date);//转让协议书面申请时间
        map.put("project_1st_year_rewards", project_1st_year_rewards);//第一年预计回报
        map.put("project_2nd_year_rewards", project_2nd_year_rewards);//第二年预计回报
        map.put("project_3th_year_rewards", project_3th_year_rewards);//第三年预计回报
        map.put("company_id", company_id);//合伙企业ID
        map.put("company_name", company_name);//合伙企业名称
        map.put("contract_type", contract_type); //权益书类型,0:无账户,1:有账户
        map.put("company1_id", company1_id);//子分公司ID
        map.put("company1_name", company1_name);//子分公司名称
        map.put("partner_id", partner_id);//入伙合伙企业ID
        map.put("partner_name", partner_name);//入伙合伙企业名称
        map.put("customer_info", customer_info);//客户信息json数据
        map.put("partner_seal_type", partner_seal_type);//合伙企业印章编号,逗号分隔
        map.put("payment_date_type", payment_date_type);//收益支付方式
        map.put("project_no", project_no);
        // Marks the submission as an update of the record loaded by InitData().
        map.put("is_update", "1");//是否修改
        Log.d("测试", "AddProject: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_con_data_4in1.html?", map, new
                HttpManager.ResultCallback<String>() {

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
                            PowerSubmit4in1Bean powerSubmitBean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                            String code = powerSubmitBean.code;
                            // On code "20011" it shows msg and closes the activity. Other results
                            // leave the form open for another try.
                            if ("20011".equals(code)) {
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
     * Fetches the option lists for the given con_type and contract_type. On code "20010" it calls
     * InitData() and appends the people, company, joining-partner and project lists.
     */
    public void InitData(String date, String type) {
        Map<String, String> map = NewMap();
        map.put("con_type", date);
        map.put("contract_type", type);

        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager
                .ResultCallback<String>() {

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
                // Dismissed before parsing, so the progress dialog shown by InitData()'s own
                // request is the one left visible.
                disProgressdialog();
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    String code = powerSureBean.code;
                    if ("20010".equals(code)) {
                        //初始化数据
                        InitData();
                        con_title = powerSureBean.msg.contract_list.con_title;
                        //获取合伙人列表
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
                    Log.d("测试", "onResponse1: ");
                }
            }
        });
    }

    /**
     * Partner candidates for the "LX" picker. handleEvent reads cd_partner_id and cd_partner_code
     * from the entry at the matched index.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Names handed to SearchParenter1Activity. It is rebuilt from mypanterlist or ruhuolist on
     * each picker tap, so its positions match whichever list was opened last.
     */
    private List<String> mystringlist;

    /**
     * Checks the form in the order shown. The first failure shows a toast, shakes the matching
     * view where one is given, and returns. Only when all checks pass does a confirmation dialog
     * call AddProject.
     */
    public void Submit() {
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

        // contract_type cannot be null here because of the first check, and only the "0" type
        // needs a joining partner.
        if (contract_type.equals("0")) {
            if (TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
                showToast("请选择入伙合伙企业");
                shakeview(tvRuhuocompany);
                return;
            }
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
        // These checks read the stored index strings rather than the view text, since the indices
        // are what get sent.
        if (TextUtils.isEmpty(Sub_project_contract_year_t)) {
            showToast("请输入投资预计年限");
            shakeview(etPowerPreyears);
            return;
        }
        if (TextUtils.isEmpty(Sub_project_cus_year_t)) {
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

        if (TextUtils.isEmpty(Sub_pay_type_title)) {
            showToast("请选择收益支付方式");
            shakeview(tvPayway);
            return;
        }
        // iscsuinfo returns true when any customer row has an empty required field.
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }


        // Empty after a new partner is picked until seals are chosen in the dialog.
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }


        //表单完成确认提示
        ShowSubmitDialog(EdBJPowerSure4in1Activity.this, getResources().getString(R.string.info_iscollect))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        // The rate, days and reward texts are trimmed. The adapter's rows are
                        // serialized with gson into the customer_info string.
                        AddProject(con_type, sub_type, etPowerEnddate.getText().toString(),
                                Sub_project_contract_year_t, Sub_project_cus_year_t,
                                etPowerRate.getText().toString().trim(), etPowerDays.getText().toString().trim(),
                                etPowerFirst.getText().toString().trim(), etPowerSecond.getText().toString().trim(),
                                etPowerThird.getText().toString().trim(), contract_type, ruhuolistid,
                                tvRuhuocompanyTEXT, gson.toJson(powerSureAdaper.getMlist())
                                , hh_ParenterSignType, Sub_pay_type_title);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                })
                .show();

    }

    /**
     * Joining partner name sent as partner_name. It is set by InitData() and by the "MX" event.
     */
    private String tvRuhuocompanyTEXT = "";//入伙合伙企业

    /**
     * Receives the tag plus a name back from SearchParenter1Activity and finds the name's position
     * in mystringlist to read the same position in the source list. For example, with names [P,
     * Q], "LXQ" gives "Q" at index 1, so mypanterlist.get(1) is used. With duplicate names,
     * indexOf picks the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String event) {
        if (event.startsWith("LX")) {

            // The seals shown belong to the previous partner, so both the seal numbers and the
            // thumbnails are cleared.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            company_name = event.substring(2);
            tvSelectcompany.setText(company_name);
            company_id = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_code;
            // Loads the new partner's seals. The choice returns through onActivityResult.
            AddSignInfo(cd_partner_code);
        } else if (event.startsWith("MX")) {
            tvRuhuocompanyTEXT = event.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Unregisters after one event, so each picker tap, which registers again, receives exactly
        // one answer.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the record keys and form type from the Intent, sets the title and the joining-partner
     * row, starts the data load, and puts the passed customer row into the list adapter.
     */
    @Override
    public void initListener() {
        //判断权益书类型
        contract_type = getIntent().getStringExtra("contract_type");
        if ("0".equals(contract_type)) {
            //无账户权益
            rlRuhuo.setVisibility(View.VISIBLE);
            tvPowerType.setText("无账户");
        } else {
            tvPowerType.setText("有账户");
            //有账户权益
            rlRuhuo.setVisibility(View.GONE);
        }

        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");

        con_type = getIntent().getStringExtra("kefuType");
        if ("1".equals(con_type)) {
            //普通
            contentTvTitle.setText("普通权益确认书完善信息");
        } else if ("2".equals(con_type)) {
            //有限
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        // The option fetch always sends contract_type "0", whatever the extra holds.
        InitData(con_type, "0");
        // The customer_info extra must be present, because its contract_no is set from
        // contract_no_4 straight away.
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_4");
        //添加传入的客户信息及其协议书编号
        mylist.add(customerInfoBean);
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);

        llStep.setVisibility(View.VISIBLE);
        // The add-person row is hidden, so only the single customer row passed in is edited here.
        llAddtask.setVisibility(View.GONE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));

        AddStepView(this, llStep, 3, con_type, false);
    }

    /**
     * Sets the layout and creates every list. These lists must exist before initListener adds to
     * mylist and before the network callbacks append to them.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_powersure);


        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();

        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();

        project_contract_year_t = new ArrayList<>();
        project_cus_year_t = new ArrayList<>();
        pay_type_title = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // Subscribers registered by a picker tap stay registered until an event arrives, so any
        // remaining registration is removed here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Returns true when any row lacks cus_money, con_money, cus_phone, cus_address, cus_id_card or
     * cus_name. With no rows, it returns false.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money) || TextUtils.isEmpty(powerSureAdaper
                    .getMlist().get(i).con_money) || TextUtils.isEmpty(powerSureAdaper.getMlist()
                    .get(i).cus_phone) || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address) ||
                    TextUtils
                            .isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Handles only result code 102 for request 1011, the seal dialog started by AddSignInfo. It
     * replaces the shown seals and the seal-number string with the returned selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1011: 合伙企业印章选择返回
        if (102 == resultCode && 1011 == requestCode) {
            //签章集合
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The result Intent must carry MYRESULTINFO.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder ownsignlog = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                ownsignlog.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);

                View view1 = View.inflate(EdBJPowerSure4in1Activity.this, R.layout.item_img_txt, null);
                ImageView itemIv = (ImageView) view1.findViewById(R.id.item_iv);
                TextView itemTv = (TextView) view1.findViewById(R.id.item_tv);
                itemTv.setText(mylist2.get(i).title);
                Glide.with(EdBJPowerSure4in1Activity.this).load("https://www.signature.example/" + mylist2.get(i).url).into
                        (itemIv);
                final int position = i;
                itemIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdBJPowerSure4in1Activity.this);
                        zoomImageDialog.setImgurl("https://www.signature.example/" + mylist2.get(position).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvSigninfo.addView(view1);
            }
            //保存提交信息合伙人签章编号
            hh_ParenterSignType = ownsignlog.substring(0, ownsignlog.length() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles every tappable field. The list pickers store the picked index as a string, while the
     * two company pickers hand off to SearchParenter1Activity.
     */
    @OnClick({R.id.tv_power_type, R.id.tv_payway, R.id.btn_next, R.id.et_power_preyears, R.id.et_power_parenteryear,
            R.id.tv_selectcompany, R.id.tv_power_projectname, R.id.tv_selectzicompany, R.id.imgExit, R.id
            .ll_power_addperson, R.id.tv_ruhuocompany})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.tv_power_type:
                //权益书类型选择
                longtimelist.clear();
                // The type options come from resources, and the callback below decides the type by
                // comparing the displayed text.
                String[] T = getResources().getStringArray(R.array.powertype);
                longtimelist.addAll(Arrays.asList(T));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvPowerType.setText(text.toString());
                                //无账户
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
            case R.id.tv_payway:
                //支付方式选择
                MaterialDialogUtils.showBasicListDialog(this, "请选择", pay_type_title).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                tvPayway.setText(text.toString());
                                // Stores the position, so the first item becomes "0".
                                Sub_pay_type_title = which + "";
                            }
                        }).show();
                break;
            case R.id.btn_next:
                //提交
                Submit();
                break;
            case R.id.et_power_preyears:
                //投资预计年限选择
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etPowerPreyears.setText(text.toString());
                                Sub_project_contract_year_t = which + "";
                            }
                        }).show();

                break;
            case R.id.et_power_parenteryear:
                //合伙人投资年限选择
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etPowerParenteryear.setText(text.toString());
                                Sub_project_cus_year_t = which + "";
                            }
                        }).show();
                break;
            case R.id.tv_selectcompany:
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregistering first keeps a repeated tap from registering twice, which EventBus
                // would reject with an exception.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent2 = new Intent(this, SearchParenter1Activity.class);
                intent2.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The search screen answers with this tag followed by the picked name, which
                // handleEvent splits with substring(2).
                intent2.putExtra("MYTAGP", "LX");
                startActivity(intent2);
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(powerSureAdaper.getMlist()));
                // A new customer row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }

                //添加子项
                powerSureAdaper.additem();
                break;
            case R.id.tv_ruhuocompany:
                //入伙合伙企业选择
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);

                }
                EventBus.getDefault().unregister(this);
                // Uses the same one-shot registration as the partner picker, but mystringlist now
                // mirrors ruhuolist for the "MX" lookup.
                EventBus.getDefault().register(this);
                Intent intent4 = new Intent(this, SearchParenter1Activity.class);
                intent4.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent4.putExtra("MYTAGP", "MX");
                startActivity(intent4);
                break;
        }
    }


}
