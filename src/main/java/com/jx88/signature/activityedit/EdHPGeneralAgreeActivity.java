/*
 * Edits an existing general-partner agreement: it loads the partner-company list, then the saved
 * agreement, and fills the form and the seal thumbnails from them. The user can then pick a
 * partner company through SearchParenterActivity or SearchVirnameActivity, pick a managing partner
 * from an industrial-company list through SearchParenter1Activity, and choose seals for each in
 * ChoseSignLogoDialogActivity. Picker results come back either as one EventBus string to
 * handleEvent or through onActivityResult with request codes 10, 1011 and 2022. The chosen ids and
 * the comma-joined seal numbers are kept in fields, and GASubmit reads them to validate and then
 * post the whole form. initView must run before initListener, because initListener adds to the
 * lists that initView creates.
 */
package com.jx88.signature.activityedit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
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
import com.jx88.signature.activity.SearchVirnameActivity;
import com.jx88.signature.adapternew.Ga4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EDAgreeBean;
import com.jx88.signature.bean.IndustoryListBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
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

public class EdHPGeneralAgreeActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout            imgExit;
    @BindView(R.id.content_tv_title)
    TextView                contentTvTitle;
    @BindView(R.id.ll_step)
    LinearLayout            llStep;
    @BindView(R.id.tv_ga_selectcom)
    TextView                   tvGaSelectcom;
    @BindView(R.id.et_ga_times)
    EditText                   etGaTimes;
    @BindView(R.id.tv_ga_parentername)
    TextView                tvGaParentername;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout            llGaAddperson;
    @BindView(R.id.lv_ga_info)
    ListView      lvGaInfo;
    @BindView(R.id.tv_hhrwarring)
    TextView      tvHhrwarring;
    /**
     * Holds the customer rows shown in lvGaInfo; its getMlist() is what iscsuinfo checks and what
     * GASubmit serialises with Gson into the customer_info parameter.
     */
    private Ga4in1Adaper gaAdaper;
    @BindView(R.id.btn_next)
    Button        btnNext;
    @BindView(R.id.sw_vircompany)
    Switch        swVircompany;
    @BindView(R.id.et_virname)
    EditText      etVirname;
    @BindView(R.id.et_viraddress)
    EditText      etViraddress;
    @BindView(R.id.ll_vir)
    LinearLayout  llVir;
    @BindView(R.id.hsv_signinfo)
    LinearLayout  hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout  hsvDustorysigninfo;
    @BindView(R.id.vir_selectaddress)
    TextView      virSelectaddress;
    @BindView(R.id.vir_selectcompany)
    TextView      virSelectcompany;

    /**
     * Seals picked for the managing partner (request 2022); click listeners on their thumbnails
     * read this field when clicked.
     */
    private List<MsgBean> mylist1;
    /**
     * Seals picked for the partner company (request 1011); replaced as a whole on each pick.
     */
    private List<MsgBean> mylist2;
    /**
     * Backing list for gaAdaper; initListener seeds it with the one customer passed in the intent.
     */
    private List<CustomerInfoBean> mylist;

    /**
     * Partner companies from the initialisation call; kept index-aligned with mystringlisthhqy, so
     * a name picked from that list finds its entry here by indexOf.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;

    /**
     * Industrial-company names rebuilt in the same loop as myindustorylist, so position i in both
     * lists refers to the same company.
     */
    private List<String> mystringlist;
    private List<String> mystringlisthhqy;

    private List<IndustoryListBean.MsgBean> myindustorylist;

    /**
     * Both come from the starting intent; project_no is sent both when loading the agreement and
     * when submitting it.
     */
    private String uniq_key, project_no;

    /**
     * Proposed-name and address of the enterprise; filled from the saved agreement or from
     * SearchVirnameActivity and shown in etVirname and etViraddress.
     */
    private String pse_name = "", pse_address = "";



    /**
     * mypanterlistid is sent as partner_id on submit; partner_bus_no is set only by the request-10
     * result and is passed to AddSignInfo.
     */
    private String mypanterlistid, partner_bus_no = "";


    private String tvGaSelectcomTEXT;
    /**
     * Code of the partner chosen in handleEvent; it is passed to AddSignInfo in place of a
     * business number.
     */
    private String cd_partner_code;
    private String isusevir = "0";// 0未使用 1使用


    /**
     * Dispatches clicks for all seven bound views; every picker started here answers later, either
     * through onActivityResult or through handleEvent.
     */
    @OnClick({R.id.imgExit, R.id.btn_next, R.id.ll_ga_addperson, R.id.tv_ga_selectcom, R.id.tv_ga_parentername, R.id.vir_selectcompany, R.id.vir_selectaddress})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.vir_selectcompany:
            case R.id.vir_selectaddress:
                // Both proposed-name views open the same search with request code 10, whose result
                // onActivityResult handles in its last branch.
                startActivityForResult(new Intent(EdHPGeneralAgreeActivity.this, SearchVirnameActivity.class), 10);
                break;
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.ll_ga_addperson:
                // iscsuinfo returns true when a row is incomplete, so a new row is added only when
                // every existing row has all five fields filled.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
            case R.id.tv_ga_selectcom:
                // EventBus refuses to register a subscriber twice, so it is unregistered first;
                // handleEvent unregisters again after one event, so each picker session delivers
                // exactly one selection.
                EventBus.getDefault().unregister(EdHPGeneralAgreeActivity.this);
                EventBus.getDefault().register(EdHPGeneralAgreeActivity.this);
                Intent intent3 = new Intent(EdHPGeneralAgreeActivity.this, SearchParenterActivity.class);
                intent3.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent3);
                break;
            case R.id.tv_ga_parentername:
                // The chosen list position becomes the managing-partner type, which filters the
                // industrial-company list and is later submitted as manager_partner_type.
                MaterialDialogUtils.showBasicListDialog(EdHPGeneralAgreeActivity.this, "请选择", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype)))).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Positions are zero-based, so picking the second entry gives
                        // zx_ParenterType "2".
                        zx_ParenterType = "" + (position + 1);
                        SearchIndustriallist(zx_ParenterType);
                    }
                }).show();

                break;
        }
    }

    /**
     * Runs the checks in a fixed order, and the first one that fails supplies the toast text;
     * three of the failures also shake the field at fault. Only when every check passes does it
     * ask for confirmation, and it posts through postdemo only if the user confirms.
     */
    public void GASubmit() {
        String warring = null;
        // The proposed-name fields are required only while the switch has set isusevir to "1".
        if ("1".equals(isusevir) && (TextUtils.isEmpty(etVirname.getText().toString())
                || TextUtils.isEmpty(etViraddress.getText().toString()))) {
            warring = "请完善企业拟用名信息";
        } else if (TextUtils.isEmpty(tvGaSelectcom.getText().toString())) {
            warring = "请选择合伙企业";
            shakeview(tvGaSelectcom);
        } else if (TextUtils.isEmpty(etGaTimes.getText().toString())) {
            warring = "请输入合伙人大会举办次数";
            shakeview(etGaTimes);
        } else if (TextUtils.isEmpty(tvGaParentername.getText().toString())) {
            warring = "请输入合伙企业执行事务合伙人";
            shakeview(tvGaParentername);
        } else if (iscsuinfo()) {
            warring = "请完善客户信息";
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            warring = "请选择合伙企业印章";
        } else if (TextUtils.isEmpty(zx_ParenterSignType)) {
            warring = "请选择执行事务合伙人印章";
        } else {

            // The return after show() skips the toast at the end, and warring is still null on
            // this path.
            ShowSubmitDialog(EdHPGeneralAgreeActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // zx_ParenterType goes in as manager_partner_type and zx_parenter_no as
                    // manager_partner_code_no; both come either from the saved agreement or from
                    // the latest industrial-company pick.
                    postdemo(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                }


                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }
            }).show();

            return;
        }
        showToast(warring);
    }


    /**
     * Managing-partner state: zx_ParenterType is set by the type dialog, zx_parenter_no by
     * AddIndustorySignInfo, and zx_ParenterSignType by request 2022; handleEvent clears the seal
     * string when a new company is picked.
     */
    private String zx_ParenterType = "";
    private String zx_parenter_no = "";
    private String zx_ParenterSignType = "";
    /**
     * Comma-joined partner-company seal numbers; it is cleared whenever a different partner
     * company is chosen, so old seals cannot be submitted with a new company.
     */
    private String hh_ParenterSignType = "";

    /**
     * Replaced in handleEvent by the business number of the picked industrial company before
     * AddIndustorySignInfo uses it.
     */
    private String in_company_bus_no = "1";

    /**
     * Fetches the seals of an industrial company and opens the seal chooser with request code
     * 2022, whose result lands in onActivityResult. The progress dialog is shown in onBefore and
     * hidden on both the error path and the response path.
     */
    public void AddIndustorySignInfo(String in_company_bus_no) {
        Map<String, String> mapstr = NewMap();
        mapstr.put("in_company_bus_no", in_company_bus_no);
        Log.d("实业公司公章", mapstr.toString());
        HttpManager.postAsync("https://www.sealservice.example/crminterface/Interf/seal.html?", mapstr, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(addSignInfoBean.code)) {
                        // The registration number is stored here, before the chooser opens, so it
                        // is submitted as manager_partner_code_no even though the chooser returns
                        // only seals.
                        zx_parenter_no = addSignInfoBean.registration_number;
                        Intent intent = new Intent(EdHPGeneralAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent.putExtra("Companyname", addSignInfoBean.name);
                        // The seal list and the company name travel to the chooser as extras; a
                        // result code of 102 brings the picks back.
                        startActivityForResult(intent, 2022);
                    } else if ("10059".equals(addSignInfoBean.errcode)) {
                        // On errcode 10059 the token is refreshed and no chooser opens, so the
                        // user has to pick the company again.
                        reflashToken();
                    } else showToast(addSignInfoBean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }


    /**
     * Same seal lookup as AddIndustorySignInfo, but for the partner company: it opens the chooser
     * with request code 1011 and leaves zx_parenter_no untouched.
     */
    public void AddSignInfo(String partner_bus_no) {
        Map<String, String> mapstr = NewMap();
        mapstr.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: " + mapstr.toString());
        HttpManager.postAsync("https://www.sealservice.example/crminterface/Interf/seal.html?", mapstr, new HttpManager.ResultCallback<String>() {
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
                Log.d("印章初始化", response);
                try {
                    AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(addSignInfoBean.code)) {
                        Intent intent = new Intent(EdHPGeneralAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(intent, 1011);
                    } else if ("10059".equals(addSignInfoBean.errcode)) {
                        reflashToken();
                    } else showToast(addSignInfoBean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("修改普通合伙人协议信息");
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        AddStepView(EdHPGeneralAgreeActivity.this, llStep, 1, "1", false);

        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        // Starts the chain: InitData("1", "0") fills mypanterlist and then calls the no-argument
        // InitData(), which fills the form.
        InitData("1", "0");
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        // The contract number comes from the separate "contract_no_2" extra and overwrites the one
        // inside the serialized customer.
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_2");
        mylist.add(customerInfoBean);
        gaAdaper = new Ga4in1Adaper(EdHPGeneralAgreeActivity.this, lvGaInfo, mylist);
        lvGaInfo.setAdapter(gaAdaper);
        // The ListView is sized to its rows here, after the adapter is set, so that all customer
        // rows are visible.
        setListViewHeightBasedOnChildren(lvGaInfo);
        llStep.setVisibility(View.VISIBLE);
        llGaAddperson.setVisibility(View.GONE);
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章");
        // The switch is the only place that writes isusevir apart from InitData(), which also
        // calls setChecked and so runs this listener whenever the checked state changes.
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isusevir = "1";
                    llVir.setVisibility(View.VISIBLE);
                } else {
                    isusevir = "0";
                    llVir.setVisibility(View.GONE);
                }

            }
        });
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_generalagree);
        mypanterlist = new ArrayList<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX>();
        mystringlisthhqy = new ArrayList<String>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        mylist = new ArrayList<>();
    }

    /**
     * Returns true as soon as any row lacks a name, ID type, ID number, address or phone; an empty
     * list returns false.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address) ||
                    TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 印章选好了

        if (102 == resultCode && 1011 == requestCode) {
            // The old thumbnails are removed before the new ones are added, so the row always
            // matches the string built below.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder signstr = new StringBuilder();
            // Each seal adds its number plus a comma and one thumbnail with its title and image.
            for (int i = 0; i < mylist2.size(); i++) {
                signstr.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                // 添加印章
                View inflateimg = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) inflateimg.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) inflateimg.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                Glide.with(EdHPGeneralAgreeActivity.this).load("https://www.sealservice.example/" + mylist2.get(i).url).into(item_iv);

                // A copy of i is captured for the click listener; at click time it reads mylist2,
                // which holds the list that built these views.
                final int index = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdHPGeneralAgreeActivity.this);
                        dialog.setImgurl("https://www.sealservice.example/" + mylist2.get(index).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });

                hsvSigninfo.addView(inflateimg);

            }

            // Drops the trailing comma: seals 5, 7 and 9 give "5,7,9," and then "5,7,9".
            hh_ParenterSignType = signstr.substring(0, signstr.length() - 1);

        } else if (2022 == requestCode && 102 == resultCode) {
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder signstr = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                signstr.append(mylist1.get(i).seal_number);
                signstr.append(",");

                // 添加印章
                View inflateimg = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) inflateimg.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) inflateimg.findViewById(R.id.item_tv);
                item_tv.setText(mylist1.get(i).title);
                Glide.with(EdHPGeneralAgreeActivity.this).load("https://www.sealservice.example/" + mylist1.get(i).url).into(item_iv);

                final int index = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdHPGeneralAgreeActivity.this);
                        dialog.setImgurl("https://www.sealservice.example/" + mylist1.get(index).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvDustorysigninfo.addView(inflateimg);
            }
            zx_ParenterSignType = signstr.substring(0, signstr.length() - 1);
        } else if (10 == requestCode && 2 == resultCode) {
            hsvSigninfo.removeAllViews();
            hh_ParenterSignType = "";
            pse_name = data.getStringExtra("pse_name");
            pse_address = data.getStringExtra("pse_address");
            partner_bus_no = data.getStringExtra("partner_bus_no");
            tvGaSelectcomTEXT = data.getStringExtra("cd_partner_name");
            mypanterlistid = data.getStringExtra("cd_partner_id");
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvGaSelectcom.setText(tvGaSelectcomTEXT);
            AddSignInfo(partner_bus_no);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(EdHPGeneralAgreeActivity.this);

    }

    @Override
    protected void onDestroy() {
        // Covers the case where a picker was opened but no event came back, since handleEvent is
        // the only other place that unregisters.
        EventBus.getDefault().unregister(EdHPGeneralAgreeActivity.this);
        super.onDestroy();
    }

    /**
     * Loads the saved agreement (sub_type "2") for uniq_key and project_no, and fills every field,
     * seal string and thumbnail row from it. A response code of 20011 means the data is present;
     * errcode 10059 refreshes the token; anything else shows errmsg.
     */
    public void InitData() {
        Map<String, String> mapstr = NewMap();
        mapstr.put("sub_type", "2");
        mapstr.put("uniq_key", uniq_key);
        mapstr.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + mapstr.toString());
        HttpManager.postAsync("https://www.sealservice.example/crminterface/contractv2/init_con_info_class2.html?", mapstr, new HttpManager.ResultCallback<String>() {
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
                Log.d("通用协议修改提交", response);
                try {
                    final EDAgreeBean agreeBean = gson.fromJson(response, EDAgreeBean.class);
                    if ("20011".equals(agreeBean.code)) {
                        pse_name = agreeBean.result.pse_partner_name;
                        pse_address = agreeBean.result.pse_partner_address;
                        // The server status is taken first, and setChecked below then shows or
                        // hides the proposed-name fields through the switch listener.
                        isusevir = agreeBean.result.pse_partner_status;
                        if ("1".equals(isusevir)) {
                            etVirname.setText(pse_name);
                            etViraddress.setText(pse_address);
                            swVircompany.setChecked(true);
                        } else {
                            swVircompany.setChecked(false);
                        }
                        tvGaSelectcomTEXT = agreeBean.result.partner_name;
                        tvGaSelectcom.setText(agreeBean.result.partner_name);
                        mypanterlistid = agreeBean.result.partner_id;
                        etGaTimes.setText(agreeBean.result.partner_meeting_times);
                        tvGaParentername.setText(agreeBean.result.partner_managing_partner);

                        // 合伙企业印章编号，逗号分隔
                        if (agreeBean.result.partner_seal_info.size() > 0) {
                            StringBuilder signstr = new StringBuilder();
                            for (int i = 0; i < agreeBean.result.partner_seal_info.size(); i++) {
                                signstr.append(agreeBean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = signstr.substring(0, signstr.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }

                        // 执行事务合伙人印章编号，逗号分隔
                        if (agreeBean.result.manager_partner_seal_info.size() > 0) {
                            StringBuilder signstr = new StringBuilder();
                            for (int i = 0; i < agreeBean.result.manager_partner_seal_info.size(); i++) {
                                signstr.append(agreeBean.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = signstr.substring(0, signstr.length() - 1);
                        } else {
                            zx_ParenterSignType = "";
                        }
                        // Type and code are restored too, so GASubmit can pass without the user
                        // choosing the managing partner again.
                        zx_ParenterType = agreeBean.result.manager_partner_type;
                        zx_parenter_no = agreeBean.result.manager_partner_code_no;

                        // 添加印章
                        for (int i = 0; i < agreeBean.result.partner_seal_info.size(); i++) {
                            View inflateimg = View.inflate(EdHPGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView item_iv = (ImageView) inflateimg.findViewById(R.id.item_iv);
                            TextView item_tv = (TextView) inflateimg.findViewById(R.id.item_tv);
                            item_tv.setText(agreeBean.result.partner_seal_info.get(i).title);
                            Glide.with(EdHPGeneralAgreeActivity.this).load("https://www.sealservice.example/" + agreeBean.result.partner_seal_info.get(i).url).into(item_iv);

                            final int index = i;
                            item_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog dialog = new ZoomImageDialog(EdHPGeneralAgreeActivity.this);
                                    dialog.setImgurl("https://www.sealservice.example/" + agreeBean.result.partner_seal_info.get(index).url);
                                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            hsvSigninfo.addView(inflateimg);
                        }

                        for (int i = 0; i < agreeBean.result.manager_partner_seal_info.size(); i++) {
                            View inflateimg = View.inflate(EdHPGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView item_iv = (ImageView) inflateimg.findViewById(R.id.item_iv);
                            TextView item_tv = (TextView) inflateimg.findViewById(R.id.item_tv);
                            item_tv.setText(agreeBean.result.manager_partner_seal_info.get(i).title);
                            Glide.with(EdHPGeneralAgreeActivity.this).load("https://www.sealservice.example/" + agreeBean.result.manager_partner_seal_info.get(i).url).into(item_iv);

                            final int index = i;
                            item_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog dialog = new ZoomImageDialog(EdHPGeneralAgreeActivity.this);
                                    dialog.setImgurl("https://www.sealservice.example/" + agreeBean.result.manager_partner_seal_info.get(index).url);
                                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            hsvDustorysigninfo.addView(inflateimg);
                        }
                    } else if ("10059".equals(agreeBean.errcode)) {
                        reflashToken();
                    } else showToast(agreeBean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Loads the partner companies for the given contract type and, on code 20010, calls the
     * no-argument InitData() to load the saved agreement. Only the success branch touches the
     * lists, so a failure leaves the partner picker empty.
     */
    public void InitData(final String con_type, final String contract_type) {
        Map<String, String> mapstr = NewMap();
        mapstr.put("con_type", con_type);
        mapstr.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.sealservice.example/crminterface/Interf/confirmation_initializtion.html?", mapstr, new HttpManager.ResultCallback<String>() {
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
                // The dialog is hidden before InitData() shows its own, so the two requests do not
                // leave it stacked.
                disProgressdialog();
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)) {

                        InitData();
                        // addAll appends, and the names list is then rebuilt from the whole
                        // mypanterlist, so the two stay index-aligned even if this runs more than
                        // once.
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        mystringlisthhqy.clear();
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }
                    } else if ("10059".equals(powerSureBean.errcode)) {
                        reflashToken();
                    } else showToast(powerSureBean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }


    /**
     * Fetches the industrial companies whose status matches the chosen type, refills the two
     * parallel lists, and opens SearchParenter1Activity, which reports its pick through
     * handleEvent.
     */
    public void SearchIndustriallist(String in_status) {
        Map<String, String> mapstr = NewMap();
        mapstr.put("in_status", in_status);
        HttpManager.postAsync("https://www.sealservice.example/crminterface/Interf/industrial_list.html?", mapstr, new HttpManager.ResultCallback<String>() {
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
                    IndustoryListBean listBean = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(listBean.code)) {
                        myindustorylist.clear();
                        myindustorylist.addAll(listBean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < listBean.msg.size(); i++) {
                            mystringlist.add(listBean.msg.get(i).in_company_name);
                        }
                        // Registration is done again right before the picker starts, for the same
                        // one-shot reason as in onviewclick.
                        EventBus.getDefault().unregister(EdHPGeneralAgreeActivity.this);
                        EventBus.getDefault().register(EdHPGeneralAgreeActivity.this);
                        Intent intent3 = new Intent(EdHPGeneralAgreeActivity.this, SearchParenter1Activity.class);
                        intent3.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        // The "OX" tag goes to the picker; handleEvent treats events that start
                        // with "OX" as industrial-company picks.
                        intent3.putExtra("MYTAGP", "OX");
                        startActivity(intent3);
                    } else if ("10059".equals(listBean.errcode)) {
                        reflashToken();
                    } else showToast(listBean.errmsg);
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String msg) {
        if (msg.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            // 实业公司
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(msg.substring(2))).in_company_bus_no;
            tvGaParentername.setText(msg.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = msg;
            tvGaSelectcom.setText(msg);
            // The partner id and code are read at the same index; the code, not a business number,
            // is what AddSignInfo sends.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(msg)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(msg)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // With the subscriber removed, later events are ignored until a picker is opened again.
        EventBus.getDefault().unregister(EdHPGeneralAgreeActivity.this);
    }


    /**
     * Posts the edited agreement with is_update "1". The parameter hh_ParenterSignType shadows the
     * field of the same name, so the value sent is the one the caller passes. A response code of
     * 20011 shows the server message and closes the screen.
     */
    public void postdemo(String partner_id, String partner_name, String partner_meeting_times, String partner_managing_partner, String customer_info, final String hh_ParenterSignType, String manager_partner_type, String manager_partner_code_no, String hh_ParenterZXSignType) {
        Map<String, String> mapstr = NewMap();
        mapstr.put("con_type", "1");
        mapstr.put("sub_type", "2");
        mapstr.put("partner_id", partner_id);
        mapstr.put("partner_name", partner_name);
        mapstr.put("partner_meeting_times", partner_meeting_times);
        mapstr.put("partner_managing_partner", partner_managing_partner);

        // customer_info is the Gson JSON of the adapter rows built by GASubmit.
        mapstr.put("customer_info", customer_info);
        mapstr.put("partner_seal_type", hh_ParenterSignType);
        mapstr.put("manager_partner_type", manager_partner_type);
        mapstr.put("manager_partner_code_no", manager_partner_code_no);
        mapstr.put("manager_partner_seal_type", hh_ParenterZXSignType);
        mapstr.put("project_no", project_no);
        mapstr.put("is_update", "1");

        // The proposed-name fields are read straight from the edit texts and sent whatever the
        // switch state; the server gets the switch state in pse_partner_status.
        mapstr.put("pse_partner_status", isusevir);
        mapstr.put("pse_partner_name",etVirname.getText().toString());
        mapstr.put("pse_partner_address",etViraddress.getText().toString());

        Log.d("测试", "postdemo: " + mapstr.toString());
        HttpManager.postAsync("https://www.sealservice.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", mapstr, new HttpManager.ResultCallback<String>() {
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
                Log.d("汇票提交普通合伙人协议", response);
                try {
                    SendProBean addcuscode = gson.fromJson(response, SendProBean.class);
                    if ("20011".equals(addcuscode.code)) {
                        showToast(addcuscode.msg);
                        finish();
                    } else if ("10059".equals(addcuscode.errcode)) {
                        reflashToken();
                    } else showToast(addcuscode.errmsg);
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }


}
