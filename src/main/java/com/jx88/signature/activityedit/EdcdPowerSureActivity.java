/*
 * Loads a saved partnership rights confirmation, lets the user change its term, return figures,
 * partner company and seals, and resubmits it as an update. initListener reads the intent extras,
 * builds the single-customer list and calls InitData(con_type, contract_type), which loads the
 * option lists and on success calls InitData() to fill the form with the saved record and its
 * seals. Choosing a partner company opens SearchParenter1Activity and waits for one EventBus
 * string in handleEvent, which calls AddSignInfo; that opens the seal chooser, whose result
 * onActivityResult turns into seal rows. Each seal path rewrites hh_ParenterSignType, the
 * comma-joined seal numbers that Submit requires and AddProject sends.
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

/*修改常德权益书*/
public class EdcdPowerSureActivity extends BaseActivity {

    /**
     * Its label is replaced with the edit-submit text in initListener; clicks reach Submit through
     * onviewclick.
     */
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    /**
     * Holds the confirmation term, set either by the year dialog ("1" to "3") or from the loaded
     * settlement_date; AddProject sends it as settlement_date.
     */
    @BindView(R.id.tv_power_year)
    TextView tvPowerYear;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    /**
     * Declared as a TextView and filled with the same value as tvPowerYear in both the load and
     * the year dialog; it is sent as project_contract_year.
     */
    @BindView(R.id.et_power_preyears)
    TextView etPowerPreyears;
    /**
     * Row of inflated image-and-title views, one per selected seal; it is emptied whenever the
     * partner company or the seal choice changes.
     */
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.et_power_hhqy_back)
    EditText etPowerHhqyBack;
    @BindView(R.id.et_power_hhr_back)
    EditText etPowerHhrBack;
    @BindView(R.id.et_power_hhqy_lgback)
    EditText etPowerHhqyLgback;
    @BindView(R.id.et_power_hhr_lgback)
    EditText etPowerHhrLgback;
    /**
     * This field and the next one are only checked by Submit when con_type is "2", and their rows
     * are hidden for con_type "1".
     */
    @BindView(R.id.et_power_pthhr_lgback)
    EditText etPowerPthhrLgback;
    @BindView(R.id.et_power_yxhhr_lgback)
    EditText etPowerYxhhrLgback;
    /**
     * Hidden in initListener, so the add-customer branch of onviewclick depends on this view being
     * shown again.
     */
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;
    /**
     * Lists the customer rows through powerSureAdaper; its height is set from its children right
     * after the adapter is attached.
     */
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.et_power_fff)
    EditText etPowerFff;
    /**
     * This row and the next one are hidden when con_type is "1".
     */
    @BindView(R.id.rl_pyfplr)
    RelativeLayout rlPyfplr;
    @BindView(R.id.rl_yxfplr)
    RelativeLayout rlYxfplr;


    /*确认书表头*/
    private String con_title = "";
    /* 另一个界面点击数据后，列表确定的字符串*/
    private String ruhuolistid = "";
    /**
     * Sent on submit; InitData() sends the same "4" as a literal.
     */
    private String sub_type = "4";
    /*1有账 2无账*/
    private String contract_type;
    /*1普通合伙 2有限合伙*/
    private String con_type;
    /*项目名称*/
    private String project_name;
    /**
     * Read from the intent and sent both when loading the record and when submitting it.
     */
    private String project_no;
    /*子公司*/
    private String company1_name;
    /**
     * Filled only from the loaded record and sent back unchanged.
     */
    private String company1_id;
    /*公司名称*/
    private String company_name;
    /**
     * Starts as the loaded record's company_id and is replaced by cd_partner_id when a partner
     * company is picked; sent as partner_id.
     */
    private String company_id;
    /*项目ID*/
    private String projectlistID;
    private String project_cus_year;
    private String project_contract_year;
    /**
     * Set from "MX" events in handleEvent.
     */
    private String tvRuhuocompanyTEXT = "";
    /*合伙企业名称列表*/
    private List<String> mystringlist;
    /*年限选项*/
    private List<String> longtimelist;
    /*保存合伙人公司的所有参数*/
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /*子公司列表*/
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /*如伙人信息*/
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    /*项目列表*/
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /*常德权益书适配器*/
    private PowerSure4in1Adaper powerSureAdaper;
    /*合伙企业印章ID*/
    private String hh_ParenterSignType = "";
    /*常德权益印章列表*/
    private List<MsgBean> mylist2;
    /**
     * Backing list given to the adapter; initListener seeds it with the one customer passed in the
     * intent.
     */
    private List<CustomerInfoBean> mylist;
    /*合伙企业编码*/
    private String cd_partner_code;
    /*确认书标识*/
    private String uniq_key;
    /*合作企业的印章*/
    private List<EdPowersureBean.ResultBean.PartnerSealInfoBean> mylistpartner;

    // 提交修改的确认书
    private void AddProject(
            String projectcusyear,
            String projectcontractyear,
            String partnerCompanyRewards,
            String industryCompanyRewards,
            String partnerCompanyMaxRewards,
            String industryCompanyMaxRewards,
            String generalPartnersNetMargin,
            String limitedPartnersNetMargin,
            String partnername,
            String company_id,
            String listjson,
            String hhp,
            String fff
    ) {
        // Builds the update request on top of the map from NewMap and posts it.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("sub_type", sub_type);
        map.put("project_id", projectlistID);
        map.put("project_name", project_name);
        // The parameters cross over here: projectcusyear (from etPowerPreyears) goes to
        // project_contract_year and projectcontractyear (from tvPowerYear) goes to
        // settlement_date.
        map.put("project_contract_year", projectcusyear);
        map.put("settlement_date", projectcontractyear);
        map.put("partner_company_rewards", partnerCompanyRewards);
        map.put("industry_company_rewards", industryCompanyRewards);
        map.put("partner_company_max_rewards", partnerCompanyMaxRewards);
        map.put("industry_company_max_rewards", industryCompanyMaxRewards);
        map.put("general_partners_net_margin", generalPartnersNetMargin);
        map.put("limited_partners_net_margin", limitedPartnersNetMargin);
        map.put("partner_name", partnername);
        map.put("contract_type", contract_type);
        map.put("company1_id", company1_id);
        map.put("company1_name", company1_name);
        // partner_id gets the company_id parameter, which Submit passes from the field kept by
        // InitData() or handleEvent.
        map.put("partner_id", company_id);
        // JSON of every customer row currently held by the adapter.
        map.put("customer_info", listjson);
        // Comma-joined seal numbers, for example "11,12".
        map.put("partner_seal_type", hhp);
        map.put("project_no", project_no);
        // Marks the submission as a change to the existing confirmation rather than a new one.
        map.put("is_update", "1");
        map.put("service_charge", fff);
        Log.d("测试", "AddProject: " + map.keySet());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_cd_con_data_5in1.html?", map,
                new HttpManager.ResultCallback<String>() {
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
                Log.d("常德权益确认书提交", response);
                try {
                    PowerSubmit4in1Bean cmpowersuer = gson.fromJson(response, PowerSubmit4in1Bean.class);
                    // Code "20011" means success: show the message and close; errcode "10059" asks
                    // for a token refresh; anything else shows errmsg.
                    if ("20011".equals(cmpowersuer.code)) {
                        showToast(cmpowersuer.msg);
                        finish();
                    } else if ("10059".equals(cmpowersuer.errcode)) {
                        reflashToken();
                    } else {
                        showToast(cmpowersuer.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after every branch, including a parse failure, so the progress dialog is
                // always dismissed once a response arrives.
                disProgressdialog();
            }
        });
    }

    /*初始化合伙人印章*/
    private void InitYZview(Context context, List<EdPowersureBean.ResultBean.PartnerSealInfoBean> ysplist, LinearLayout ll) {
        /*收集合伙企业印章的ID；*/
        StringBuilder stringBuilder = new StringBuilder();
        // For each seal, appends its number plus a comma, inflates a row with its title, loads its
        // image from the relative url, and lets a tap open it zoomed.
        for (int i = 0; i < ysplist.size(); i++) {
            stringBuilder.append(ysplist.get(i).seal_number + ",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
            TextView textView = (TextView) view.findViewById(R.id.item_tv);
            textView.setText(ysplist.get(i).title);
            Glide.with(this).load("https://www.signature.example/" + ysplist.get(i).url).into(imageView);
            // A final copy of the index is needed because the click listener runs later and must
            // read the same list entry.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoomImageDialog imageshowdialog = new ZoomImageDialog(context);
                    imageshowdialog.setImgurl("https://www.signature.example/" + ysplist.get(finalI).url);
                    imageshowdialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            imageshowdialog.dismiss();
                        }
                    });
                    imageshowdialog.show();
                }
            });
            ll.addView(view);
        }
        // Drops the trailing comma, so seals 11 and 12 give "11,12"; an empty list leaves the
        // string empty, which Submit then rejects.
        hh_ParenterSignType = stringBuilder.length() > 0
                ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
    }

    /*常德权益书印章获取*/
    public void AddSignInfo(String type) {
        // type is the partner company code set in handleEvent; the server returns the seals
        // available to that company.
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", type);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", map,
                new HttpManager.ResultCallback<String>() {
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
                    // On "20010" the seal list, the company name and DialogFromTag "1" are handed
                    // to the chooser, started with request code 1011 so onActivityResult can
                    // recognise its answer.
                    if ("20010".equals(addSignInfoBean.code)) {
                        Intent mysigninfo = new Intent(EdcdPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                        // The cast is required to pass the list as an intent extra; the list must
                        // be serializable at runtime.
                        mysigninfo.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        mysigninfo.putExtra("DialogFromTag", "1");
                        mysigninfo.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(mysigninfo, 1011);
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

    /*初始化修改的数据*/
    public void InitData() {
        // Needs uniq_key and project_no, which initListener reads from the intent before the load
        // chain starts.
        Map<String, String> map = NewMap();
        map.put("sub_type", "4");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("测试", "通用修改提交数据Submit: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/contractv2/init_con_info_class2.html?", map,
                new HttpManager.ResultCallback<String>() {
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
                    // This endpoint reports success as "20011", while the option and seal
                    // endpoints use "20010".
                    if ("20011".equals(edPowersureBean.code)) {
                        // 预计结束拟定年限
                        tvPowerYear.setText(edPowersureBean.result.settlement_date);
                        etPowerPreyears.setText(edPowersureBean.result.settlement_date);
                        // 合伙企业印章
                        mylistpartner = edPowersureBean.result.partner_seal_info;
                        // 公司名称和id
                        company_name = edPowersureBean.result.company_name;
                        tvSelectcompany.setText(company_name);
                        // 项目名称
                        project_name = edPowersureBean.result.project_name;
                        tvPowerProjectname.setText(project_name);
                        // 子公司名称和id
                        company1_name = edPowersureBean.result.company1_name;
                        tvSelectzicompany.setText(company1_name);

                        /*项目ID*/
                        projectlistID = edPowersureBean.result.project_id;
                        company_id = edPowersureBean.result.company_id;
                        company1_id = edPowersureBean.result.company1_id;


                        // 合伙企业预期回报
                        etPowerHhqyBack.setText(edPowersureBean.result.partner_company_rewards);
                        /*合伙人预期回报*/
                        etPowerHhrBack.setText(edPowersureBean.result.industry_company_rewards);
                        // 合伙企业最大回报
                        etPowerHhqyLgback.setText(edPowersureBean.result.partner_company_max_rewards);
                        // 合伙人最大回报
                        etPowerHhrLgback.setText(edPowersureBean.result.industry_company_max_rewards);
                        // 普通合伙人
                        etPowerPthhrLgback.setText(edPowersureBean.result.general_partners_net_margin);
                        // 有限合伙人
                        etPowerYxhhrLgback.setText(edPowersureBean.result.limited_partners_net_margin);

                        // 咨询服务费
                        etPowerFff.setText(edPowersureBean.result.service_charge);

                        // 合伙企业印章填充
                        InitYZview(EdcdPowerSureActivity.this, mylistpartner, hsvSigninfo);
                        // Derives the same comma-joined string again straight from
                        // partner_seal_info; with no saved seals it stays empty until the user
                        // picks seals.
                        if (edPowersureBean.result.partner_seal_info.size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < edPowersureBean.result.partner_seal_info.size(); i++) {
                                stringBuilder.append(edPowersureBean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }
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

    @Override
    public void initView() {
        // Sets the layout and creates every list before any request can fill them.
        setContentView(R.layout.activity_cdpowersure);
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist2 = new ArrayList<>();

    }

    /*初始化数据*/
    public void InitData(String KeFutype, String iswudanhao) {
        // Fetches the option lists (partner companies, subsidiaries, cooperation people, projects)
        // for the given con_type and contract_type.
        Map<String, String> map = NewMap();
        map.put("con_type", KeFutype);
        map.put("contract_type", iswudanhao);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", map,
                new HttpManager.ResultCallback<String>() {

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
                // Dismissed before parsing, so the InitData() call below can show its own progress
                // dialog.
                disProgressdialog();
                try {
                    PowerSureBean pSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(pSureBean.code)) {
                        // InitData() is asynchronous, so its response arrives after these lists
                        // have been filled.
                        InitData();
                        con_title = pSureBean.msg.contract_list.con_title;
                        // Lists are appended to, not replaced; mypanterlist supplies the names for
                        // the partner picker and the id and code looked up in handleEvent.
                        mypanterlist.addAll(pSureBean.msg.people_list.result);
                        zilist.addAll(pSureBean.msg.company_list.result);
                        ruhuolist.addAll(pSureBean.msg.cooperation_people_list.result);
                        projectlist.addAll(pSureBean.msg.project_list);
                    } else if ("10059".equals(pSureBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(pSureBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }

    /*提交数据信息*/
    public void Submit() {

        // Checks run in a fixed order and stop at the first empty field, which is shaken to draw
        // attention.
        if (TextUtils.isEmpty(tvPowerYear.getText().toString())) {
            showToast("权益确认书年限");
            shakeview(tvPowerYear);
            return;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
            return;
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
            return;
        } else if (TextUtils.isEmpty(etPowerPreyears.getText().toString())) {
            showToast("请输入投资预计年限");
            shakeview(etPowerPreyears);
            return;
        } else if (TextUtils.isEmpty(etPowerHhqyBack.getText().toString())) {
            showToast("请输入合伙企业预期回报");
            shakeview(etPowerHhqyBack);
            return;
        } else if (TextUtils.isEmpty(etPowerHhrBack.getText().toString())) {
            showToast("请输入合伙人预期回报");
            shakeview(etPowerHhrBack);
            return;
        } else if (TextUtils.isEmpty(etPowerHhqyLgback.getText().toString())) {
            showToast("请输入合伙企业乐观预期回报");
            shakeview(etPowerHhqyLgback);
            return;
        } else if (TextUtils.isEmpty(etPowerHhrLgback.getText().toString())) {
            showToast("请输入合伙人乐观预期回报");
            shakeview(etPowerHhrLgback);
            return;
        } else if (TextUtils.isEmpty(etPowerFff.getText().toString())) {
            showToast("请输入咨询服务费");
            shakeview(etPowerFff);
            return;
        } else if (con_type.equals("2") && TextUtils.isEmpty(etPowerPthhrLgback.getText().toString())) {
            showToast("请输入普通合伙人分配净利润");
            shakeview(etPowerPthhrLgback);
            return;
        } else if (con_type.equals("2") && TextUtils.isEmpty(etPowerYxhhrLgback.getText().toString())) {
            showToast("请输入有限合伙人分配净利润");
            shakeview(etPowerYxhhrLgback);
            return;
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        } else {
            // Nothing is sent unless the user confirms; only the positive button calls AddProject.
            ShowSubmitDialog(EdcdPowerSureActivity.this, getResources().getString(R.string.info_iscollect))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // The first two arguments are the preset years and the term, which
                            // AddProject maps to project_contract_year and settlement_date.
                            AddProject(
                                    etPowerPreyears.getText().toString().trim(),  // 投资预计年限
                                    tvPowerYear.getText().toString().trim(),  // 权益确认书年限
                                    etPowerHhqyBack.getText().toString().trim(),  // 合伙企业预期回报
                                    etPowerHhrBack.getText().toString().trim(),            //合伙人预期回报
                                    etPowerHhqyLgback.getText().toString().trim(),   //合伙企业乐观预期
                                    etPowerHhrLgback.getText().toString().trim(),               //合伙人乐观预期回报
                                    etPowerPthhrLgback.getText().toString().trim(),   //普通合伙人分配净利润
                                    etPowerYxhhrLgback.getText().toString().trim(),  //有限合伙人分配净利润
                                    company_name,
                                    company_id,
                                    gson.toJson(powerSureAdaper.getMlist()),
                                    hh_ParenterSignType,
                                    etPowerFff.getText().toString().trim());   // 咨询服务费
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    })
                    .show();
        }
    }

    /*判断是不是都有客户信息了*/
    public boolean iscsuinfo() {
        // Returns true if any row has any of the six fields empty; it keeps scanning after a hit,
        // and an empty list returns false.
        boolean isempetu = false;
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_money)
                    || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).con_money)
                    || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_phone)
                    || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_address)
                    || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_id_card)
                    || TextUtils.isEmpty(((CustomerInfoBean) powerSureAdaper.getMlist().get(i)).cus_name)) {
                isempetu = true;
            }
        }
        return isempetu;
    }

    /**
     * Each event string is a two-letter prefix followed by the chosen name, for example "LX" plus
     * a partner company name.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String what) {
        // A new partner company drops the old seals, since seals belong to a company, then stores
        // its name, id and code and requests that company's seals.
        if (what.startsWith("LX")) {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            company_name = what.substring(2);
            tvSelectcompany.setText(company_name);
            // mystringlist was built from mypanterlist in the same order, so the name's index
            // finds the matching entry; a name not in the list gives -1 and get throws.
            company_id = mypanterlist.get(mystringlist.indexOf(what.substring(2))).cd_partner_id;
            cd_partner_code  = mypanterlist.get(mystringlist.indexOf(what.substring(2))).cd_partner_code;
            // 获取合伙企业印章
            AddSignInfo(cd_partner_code);

        } else if (what.startsWith("MX")) {
            // The index comes from mystringlist and is used to read ruhuolist.
            tvRuhuocompanyTEXT = what.substring(2);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(what.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Only one event is handled per registration; the partner click registers again before
        // opening the picker.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        // contract_type "1" shows one account label and any other value shows the other.
        contract_type = getIntent().getStringExtra("contract_type");
        tvPowerType.setText(contract_type.equals("1") ? "有账户" : "无账户");
        // 隐藏添加人
        llPowerAddperson.setVisibility(View.GONE);
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        /*类型*/
        con_type = getIntent().getStringExtra("kefuType");
        /*单个客户信息*/
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_4");
        mylist.add(customerInfoBean);
        // 客户信息列表
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        // For con_type "1" the split rows are hidden and their fields cleared; "2" keeps them and
        // only changes the title.
        if ("1".equals(con_type)) {
            contentTvTitle.setText("修改普通权益确认书信息");
            rlPyfplr.setVisibility(View.GONE);
            rlYxfplr.setVisibility(View.GONE);
            etPowerPthhrLgback.setText("");
            etPowerYxhhrLgback.setText("");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("修改有限权益确认书信息");
        }
        /*选则公司名称，子公司名称，合伙人信息等*/
        InitData(con_type, contract_type);
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        AddStepView(this, llStep, 3, con_type, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers from the seal chooser started in AddSignInfo (request 1011) that come back
        // with result 102 are used; others are ignored.
        if (102 == resultCode && 1011 == requestCode) {
            // The old list is cleared and then replaced by the chooser's list, and the old seal
            // rows are removed before the new ones are added.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            // Builds one row per chosen seal the same way InitYZview does, collecting each seal
            // number plus a comma.
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView textView = (TextView) view.findViewById(R.id.item_tv);
                textView.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.signature.example/" + mylist2.get(i).url).into(imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoomImageDialog imageshowdialog = new ZoomImageDialog(EdcdPowerSureActivity.this);
                        imageshowdialog.setImgurl("https://www.signature.example/" + mylist2.get(finalI).url);
                        imageshowdialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                imageshowdialog.dismiss();
                            }
                        });
                        imageshowdialog.show();
                    }
                });
                hsvSigninfo.addView(view);
            }
            // Drops the trailing comma; an empty selection leaves no seal, which Submit rejects.
            hh_ParenterSignType = stringBuilder.length() > 0
                    ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout that initView sets with setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // handleEvent may already have unregistered this activity, so the check avoids
        // unregistering it twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({2131296580, 2131297131, 2131296508, 2131296704, 2131297130, 2131297138, 2131297141, 2131296321})
    public void onviewclick(View view) {
        Intent intent;
        // Dispatches on the clicked view's R.id; ids without a case fall through to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_power_year:
                /*确认书年限*/

                longtimelist.clear();
                // The year options are reloaded from resources each time the dialog opens.
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(EdcdPowerSureActivity.this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {


                                // Each choice fills in a preset term and return figures,
                                // overwriting what was typed; for example choice 0 gives term 1,
                                // returns 30 and 12, optimistic 37.06 and 14.82, and a 60/40
                                // profit split. The splits always add to 100 (60+40, 50+50,
                                // 40+60), the service fee is left alone, and an index above 2
                                // changes nothing.
                                switch (which) {
                                    case 0:
                                        tvPowerYear.setText("1");
                                        etPowerHhqyBack.setText("30");
                                        etPowerHhrBack.setText("12");
                                        etPowerHhqyLgback.setText("37.06");
                                        etPowerHhrLgback.setText("14.82");
                                        etPowerPthhrLgback.setText("60");
                                        etPowerYxhhrLgback.setText("40");
                                        etPowerPreyears.setText("1");
                                        break;
                                    case 1:
                                        tvPowerYear.setText("2");
                                        etPowerHhqyBack.setText("60");
                                        etPowerHhrBack.setText("30");
                                        etPowerHhqyLgback.setText("74");
                                        etPowerHhrLgback.setText("37");
                                        etPowerPthhrLgback.setText("50");
                                        etPowerYxhhrLgback.setText("50");
                                        etPowerPreyears.setText("2");
                                        break;
                                    case 2:
                                        tvPowerYear.setText("3");
                                        etPowerHhqyBack.setText("103");
                                        etPowerHhrBack.setText("61.8");
                                        etPowerHhqyLgback.setText("111");
                                        etPowerHhrLgback.setText("66.6");
                                        etPowerPthhrLgback.setText("40");
                                        etPowerYxhhrLgback.setText("60");
                                        etPowerPreyears.setText("3");
                                        break;

                                }

                            }
                        })
                        .show();
                break;
            // A new customer row is only added once every existing row is complete.
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: " + powerSureAdaper.getMlist().size());
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                } else {
                    powerSureAdaper.additem();
                }
                break;
            case R.id.btn_next:
                // 提交
                Submit();
                break;
            case R.id.imgExit:
                finish();
                break;
            // Names are added in mypanterlist order so the index handleEvent looks up points back
            // at the same partner entry.
            case R.id.tv_selectcompany:
                /*合伙企业点击事件*/
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregistering first leaves exactly one registration while the picker is open;
                // the "LX" tag is sent with the list, and handleEvent matches that prefix.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}
