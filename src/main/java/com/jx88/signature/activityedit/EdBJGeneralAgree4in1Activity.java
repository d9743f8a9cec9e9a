/*
 * Edits a saved general-partnership agreement. It loads the stored contract, lets the user change
 * the partnership company, the executive partner company, their seals and an optional
 * proposed-name block, and posts the whole form back as an update. initListener depends on the
 * lists created in initView; its partner-list request, once it succeeds, fires the request for the
 * saved contract that fills the form and both seal rows. Company picks come back either as
 * EventBus String events from the search screens or as activity results. Each pick requests that
 * company's seals and opens the seal chooser, whose result rebuilds the matching seal row and its
 * comma-joined seal string. GASubmit validates, asks for confirmation and hands the collected
 * values to postdemo.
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

public class EdBJGeneralAgree4in1Activity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;

    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;

    /**
     * Customer rows shown in lvGaInfo; initListener seeds it with the single customer passed in
     * the intent, and the adapter receives this same list.
     */
    private List<CustomerInfoBean> mylist;
    private Ga4in1Adaper gaAdaper;
    /**
     * Partner companies from the initialization request. Each entry lines up by index with the
     * name in mystringhhqy, and handleEvent relies on that to map a picked name back to its id and
     * code.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Names of mypanterlist in the same order, rebuilt after each addAll; this is the list handed
     * to the partner search screen.
     */
    private List<String> mystringlisthhqy;
    /**
     * Industrial companies for the last chosen executive-partner type, kept index-aligned with
     * mystringlist so handleEvent can turn a picked name into its bus number.
     */
    private List<IndustoryListBean.MsgBean> myindustorylist;
    private List<String> mystringlist;
    private String uniq_key;
    private String project_no;
    /**
     * Partnership company name actually submitted; it is kept apart from the TextView so the value
     * sent is the one set by the last load or pick.
     */
    private String tvGaSelectcomTEXT;
    /**
     * Id of the chosen partnership company, sent as partner_id; set by the saved contract, a
     * partner event or a proposed-name result.
     */
    private String mypanterlistid;
    /**
     * Bus number of the chosen industrial company; handleEvent overwrites this default before it
     * is used to fetch seals.
     */
    private String in_company_bus_no = "1";
    /**
     * Seals picked for the executive partner company (request 2022), read by the zoom listeners of
     * hsvDustorysigninfo.
     */
    private List<MsgBean> mylist1;
    /**
     * Comma-joined seal numbers of the partnership company, e.g. "3,7"; empty means none chosen,
     * which GASubmit rejects.
     */
    private String hh_ParenterSignType = "";

    /**
     * Seals picked for the partnership company (request 1011), read by the zoom listeners of
     * hsvSigninfo.
     */
    private List<MsgBean> mylist2;
    /**
     * Executive partner type, 1-based position from the mycustype list dialog, or the saved value
     * from the contract load.
     */
    private String zx_ParenterType = "";
    private String cd_partner_code;
    /**
     * Registration number of the executive partner company, sent as manager_partner_code_no;
     * refreshed whenever that company's seals are fetched.
     */
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal numbers of the executive partner company, built the same way as
     * hh_ParenterSignType.
     */
    private String zx_ParenterSignType = "";
    private String pse_name="";
    private String pse_address="";//公司地址
    private String partner_bus_no="";
    /**
     * "1" while the proposed-name switch is on, else "0"; it decides whether GASubmit demands the
     * name and address and is sent as pse_partner_status.
     */
    private String isusevir = "0";

    /**
     * Loads the saved agreement for uniq_key and project_no and copies every stored value into the
     * form; it runs only after the partner list request succeeds.
     */
    public void InitData() {
        Map<String, String> tmpParams = NewMap();

        tmpParams.put("sub_type", "2");
        tmpParams.put("uniq_key", uniq_key);
        tmpParams.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + tmpParams.toString());
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/contractv2/init_con_info_class2.html?", tmpParams, new HttpManager.ResultCallback<String>() {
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
                    EDAgreeBean bean = gson.fromJson(response, EDAgreeBean.class);
                    // Only code 20011 fills the form; errcode 10059 refreshes the token and any
                    // other reply shows its errmsg.
                    if ("20011".equals(bean.code)) {
                        pse_name=bean.result.pse_partner_name;
                        pse_address=bean.result.pse_partner_address;
                        // isusevir is taken straight from the server; setChecked(true) also runs
                        // the switch listener attached in initListener, which re-sets it to "1"
                        // and shows the llVir block.
                        isusevir = bean.result.pse_partner_status;
                        if ("1".equals(isusevir)) {
                            etVirname.setText(pse_name);
                            etViraddress.setText(pse_address);
                            swVircompany.setChecked(true);
                        } else {
                            swVircompany.setChecked(false);
                        }


                        tvGaSelectcomTEXT = bean.result.partner_name;
                        tvGaSelectcom.setText(bean.result.partner_name);

                        mypanterlistid = bean.result.partner_id;

                        etGaTimes.setText(bean.result.partner_meeting_times);
                        tvGaParentername.setText(bean.result.partner_managing_partner);
                        // Joins the seal numbers and drops the trailing comma, e.g. seals 3 and 7
                        // give "3,7," and then "3,7"; an empty list gives "" so GASubmit will ask
                        // for a seal.
                        if (bean.result.partner_seal_info.size() > 0) {
                            StringBuilder b = new StringBuilder();
                            for (int i = 0; i < bean.result.partner_seal_info.size(); i++) {
                                b.append(bean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = b.substring(0, b.length() - 1);
                        }else {
                            hh_ParenterSignType="";
                        }
                        if (bean.result.manager_partner_seal_info.size() > 0) {
                            StringBuilder b = new StringBuilder();
                            for (int i = 0; i < bean.result.manager_partner_seal_info.size(); i++) {
                                b.append(bean.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = b.substring(0, b.length() - 1);
                        }else {
                            zx_ParenterSignType="";
                        }

                        // The saved type and registration number stand unless the user picks a new
                        // executive partner company.
                        zx_ParenterType = bean.result.manager_partner_type;
                        zx_parenter_no = bean.result.manager_partner_code_no;
                        // Builds one thumbnail per saved partnership seal; tapping a thumbnail
                        // opens it full size in ZoomImageDialog, whose Yes button only closes it.
                        for (int i = 0;i<bean.result.partner_seal_info.size(); i++) {
                            View v = View.inflate(EdBJGeneralAgree4in1Activity.this, R.layout.item_img_txt, null);
                            ImageView iv = (ImageView) v.findViewById(R.id.item_iv);
                            TextView tv = (TextView) v.findViewById(R.id.item_tv);
                            tv.setText(bean.result.partner_seal_info.get(i).title);
                            Glide.with(EdBJGeneralAgree4in1Activity.this).load("https://www.sign-portal.example/" + bean.result.partner_seal_info.get(i).url).into(iv);
                            // The loop index is copied to a final local so the click listener can
                            // use it to look up the right seal later.
                            final int finalI = i;
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog dialog = new ZoomImageDialog(EdBJGeneralAgree4in1Activity.this);
                                    dialog.setImgurl("https://www.sign-portal.example/" + bean.result.partner_seal_info.get(finalI).url);
                                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            hsvSigninfo.addView(v);
                        }

                        // Same thumbnail building for the executive partner seals, placed in the
                        // second row.
                        for (int i = 0; i < bean.result.manager_partner_seal_info.size(); i++) {
                            View v = View.inflate(EdBJGeneralAgree4in1Activity.this, R.layout.item_img_txt, null);
                            ImageView iv = (ImageView) v.findViewById(R.id.item_iv);
                            TextView tv = (TextView) v.findViewById(R.id.item_tv);
                            tv.setText(bean.result.manager_partner_seal_info.get(i).title);
                            Glide.with(EdBJGeneralAgree4in1Activity.this).load("https://www.sign-portal.example/" + bean.result.manager_partner_seal_info.get(i).url).into(iv);
                            final int finalI = i;
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog dialog = new ZoomImageDialog(EdBJGeneralAgree4in1Activity.this);
                                    dialog.setImgurl("https://www.sign-portal.example/" + bean.result.manager_partner_seal_info.get(finalI).url);
                                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            hsvDustorysigninfo.addView(v);
                        }

                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after success, error code or parse exception alike, so the progress dialog
                // closes in every case.
                disProgressdialog();
            }
        });

    }

    /**
     * Reads the intent extras, starts the initialization request, installs the single customer row
     * and wires the proposed-name switch.
     */
    @Override
    public void initListener() {
        contentTvTitle.setText("修改普通合伙人协议信息");
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        AddStepView(this, llStep, 1, "1", false);
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章:");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        // Partner-list request with con_type "1" and contract_type "0"; its success path triggers
        // InitData() with the keys set on the two lines above.
        InitData("1", "0");
        // The customer record is serializable and taken from the intent; its contract number is
        // replaced by the "contract_no_2" extra before the row is shown.
        CustomerInfoBean bean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        bean.contract_no = getIntent().getStringExtra("contract_no_2");
        mylist.add(bean);
        gaAdaper = new Ga4in1Adaper(this, lvGaInfo, mylist);
        lvGaInfo.setAdapter(gaAdaper);
        // A ListView inside a scrolling layout needs an explicit height to show all rows; the base
        // helper presumably sizes it from its children.
        setListViewHeightBasedOnChildren(lvGaInfo);
        llStep.setVisibility(View.VISIBLE);
        // Adding customers is hidden here, so this screen edits exactly the one passed-in
        // customer.
        llGaAddperson.setVisibility(View.GONE);


        // Keeps isusevir and the llVir block in step with the switch; programmatic setChecked
        // calls in InitData() also pass through here.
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

    /**
     * Sets the layout and creates every list; initListener and the response handlers assume these
     * lists exist.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_generalagree);
        mypanterlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        mylist = new ArrayList<>();
    }

    /**
     * handleEvent unregisters after a single event, so the subscriber may or may not still be
     * registered here; the check avoids unregistering twice.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Returns true as soon as any customer row lacks a name, id type, id number, address or phone;
     * an empty list returns false.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for every clickable view on the form, dispatched by view id.
     */
    @OnClick({R.id.btn_next, R.id.tv_ga_selectcom, R.id.ll_ga_addperson, R.id.imgExit, R.id.tv_ga_parentername,R.id.vir_selectcompany,R.id.vir_selectaddress})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.tv_ga_selectcom:
                // Unregister then register, so that a second tap never registers the activity
                // twice, which EventBus refuses; the partner search screen then reports the chosen
                // name as a String event.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(EdBJGeneralAgree4in1Activity.this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.ll_ga_addperson:
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    gaAdaper.additem();
                }
                break;
            case R.id.imgExit:
                finish();
                break;

            case R.id.tv_ga_parentername:
                // Item positions are 0-based, so the second entry gives type "2"; that value
                // becomes zx_ParenterType and is used as in_status to fetch the matching
                // industrial companies.
                MaterialDialogUtils.showBasicListDialog(EdBJGeneralAgree4in1Activity.this, "请选择", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype)))).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        zx_ParenterType = (position + 1) + "";
                        SearchIndustriallist((position + 1) + "");
                    }
                }).show();
                break;
            // Both proposed-name views open the same search screen with request code 10;
            // onActivityResult handles result code 2 from it.
            case R.id.vir_selectaddress:
                Intent intent2 = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent2,10);
                break;
            case R.id.vir_selectcompany:
                Intent intent1 = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent1,10);
                break;
        }
    }


    /**
     * Posts the edited agreement as an update (is_update "1"), with the proposed-name fields read
     * directly from the two EditTexts at send time.
     */
    public void postdemo(String partner_id, String cd_partner_name, String partner_meeting_times, String managing_partner, String customer_info, String partner_seal_type, String manager_partnertype, String manager_partner_code_no, String manager_partner_seal_type) {

        Map<String, String> tmpParams = NewMap();
        tmpParams.put("con_type", "1");
        tmpParams.put("sub_type", "2");
        tmpParams.put("partner_id", partner_id);
        tmpParams.put("partner_name", cd_partner_name);
        tmpParams.put("partner_meeting_times", partner_meeting_times);
        tmpParams.put("partner_managing_partner", managing_partner);
        tmpParams.put("customer_info", customer_info);
        tmpParams.put("partner_seal_type", partner_seal_type);
        tmpParams.put("manager_partner_type", manager_partnertype);
        tmpParams.put("manager_partner_code_no", manager_partner_code_no);
        tmpParams.put("manager_partner_seal_type", manager_partner_seal_type);
        tmpParams.put("project_no", project_no);
        tmpParams.put("is_update","1");
        tmpParams.put("pse_partner_status",isusevir);
        tmpParams.put("pse_partner_name",etVirname.getText().toString());
        tmpParams.put("pse_partner_address",etViraddress.getText().toString());
        Log.d("测试", "postdemo: " + tmpParams.toString());
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/zput/submit_con_data_4in1.html?", tmpParams, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交普通合伙人协议北京", response);
                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
                    // On code 20011 the screen shows the server message and closes; errcode 10059
                    // refreshes the token.
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        finish();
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
     * Checks run in order and stop at the first gap: proposed name and address when the switch is
     * on, then company, meeting count, executive partner, customer fields, and the two seal
     * strings. Only then is the confirmation dialog shown.
     */
    public void GASubmit() {
        // The proposed-name check only shows a toast and does not shake a view, unlike the checks
        // below.
        if ("1".equals(isusevir)&&(TextUtils.isEmpty(etVirname.getText().toString())||TextUtils.isEmpty(etViraddress.getText().toString()))) {
            showToast("请完善企业拟用名信息");
        }else {
            if (TextUtils.isEmpty(tvGaSelectcom.getText().toString())) {
                showToast("请选择合伙企业");
                shakeview(tvGaSelectcom);
                return;
            }
            if (TextUtils.isEmpty(etGaTimes.getText().toString())) {
                showToast("请输入合伙人大会举办次数");
                shakeview(etGaTimes);
                return;
            }
            if (TextUtils.isEmpty(tvGaParentername.getText().toString())) {
                showToast("请输入合伙企业执行事务合伙人");
                shakeview(tvGaParentername);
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
            // Nothing is posted until the user confirms; the negative button only closes the
            // dialog.
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    // Customer rows are serialized to JSON from the adapter's list, so edits made
                    // in the list rows are included.
                    postdemo(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                }
            }).show();
        }
    }

    /**
     * Receives a company name picked on a search screen; names from the industrial search arrive
     * with the "OX" tag, all others are partnership companies.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String seticon) {
        // "OX" prefix marks a pick from the industrial company search
        if (seticon.startsWith("OX")) {
            // Picking a new executive partner company clears its old seals so a stale seal string
            // cannot be submitted with the new company.
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            // Strips the two-letter tag, e.g. "OXAcme" becomes "Acme", and uses the name's index
            // in mystringlist to read the parallel myindustorylist entry.
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(seticon.substring(2))).in_company_bus_no;
            tvGaParentername.setText(seticon.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = seticon;
            tvGaSelectcom.setText(seticon);
            // The same index in mystringhhqy selects the partner entry that supplies both the
            // submitted id and the code used to fetch seals.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(seticon)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(seticon)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // One event per registration; the click handlers register again before the next search
        // screen opens.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the partner list; on code 20010 it starts InitData() and then refreshes mypanterlist
     * and its parallel name list.
     */
    public void InitData(String contype, String needhhr) {

        Map<String, String> tmpParams = NewMap();

        tmpParams.put("con_type", contype);
        tmpParams.put("contract_type", needhhr);
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/Interf/confirmation_initializtion.html?", tmpParams, new HttpManager.ResultCallback<String>() {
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
                // The dialog closes before parsing because InitData() below opens its own progress
                // dialog.
                disProgressdialog();
                try {
                    PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(bean.code)) {
                        InitData();
                        // addAll without clearing first, so the list is only correct if this
                        // request succeeds once; the name list is then rebuilt from it to stay
                        // index-aligned.
                        mypanterlist.addAll(bean.msg.people_list.result);
                        mystringlisthhqy.clear();
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });

    }

    /**
     * Fetches industrial companies for the chosen type, refills the two parallel lists and opens
     * the industrial search screen.
     */
    public void SearchIndustriallist(String in_status) {
        Map<String, String> tmpParams = NewMap();
        tmpParams.put("in_status", in_status);
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/Interf/industrial_list.html?", tmpParams, new HttpManager.ResultCallback<String>() {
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
                    if ("20010".equals(bean.code)) {
                        myindustorylist.clear();
                        myindustorylist.addAll(bean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < bean.msg.size(); i++) {
                            mystringlist.add(bean.msg.get(i).in_company_name);
                        }
                        // Registration happens only once the list has arrived, just before the
                        // search screen opens, so handleEvent is ready for its reply.
                        EventBus.getDefault().unregister(EdBJGeneralAgree4in1Activity.this);
                        EventBus.getDefault().register(EdBJGeneralAgree4in1Activity.this);
                        Intent intent = new Intent(EdBJGeneralAgree4in1Activity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        // Passes the same "OX" tag that handleEvent checks for, which keeps
                        // industrial picks apart from partnership picks.
                        intent.putExtra("MYTAGP", "OX");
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

    /**
     * Fetches seals for a partnership company by bus number and opens the seal chooser with
     * request code 1011.
     */
    public void AddSignInfo(String patentno) {
        Map<String, String> tmpParams = NewMap();
        tmpParams.put("partner_bus_no", patentno);
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/Interf/seal.html?", tmpParams, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(bean.code)) {
                        Intent intent = new Intent(EdBJGeneralAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);
                        // The chooser's reply comes back in onActivityResult, which rebuilds
                        // hsvSigninfo and hh_ParenterSignType.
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

    /**
     * Fetches seals for an industrial company by its bus number and opens the seal chooser with
     * request code 2022.
     */
    public void AddIndustorySignInfo(String in_company_bus_no) {
        Map<String, String> tmpParams = NewMap();
        tmpParams.put("in_company_bus_no", in_company_bus_no);
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/Interf/seal.html?", tmpParams, new HttpManager.ResultCallback<String>() {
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
                        // The registration number is stored before the chooser opens, so it is set
                        // even if the user backs out of the chooser.
                        zx_parenter_no = bean.registration_number;
                        Intent intent = new Intent(EdBJGeneralAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);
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

    /**
     * Three results are handled: partnership seals (1011/102), executive partner seals (2022/102)
     * and a proposed-name pick (10/2); any other combination is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The chosen seals replace the list; the thumbnails below are rebuilt from it and
            // their click listeners read this field.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                b.append(mylist2.get(i).seal_number + ",");

                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);

                View v = View.inflate(EdBJGeneralAgree4in1Activity.this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) v.findViewById(R.id.item_iv);
                TextView tv = (TextView) v.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(i).title);
                Glide.with(EdBJGeneralAgree4in1Activity.this).load("https://www.sign-portal.example/" + mylist2.get(i).url).into(iv);
                final int finalI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdBJGeneralAgree4in1Activity.this);
                        dialog.setImgurl("https://www.sign-portal.example/" + mylist2.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvSigninfo.addView(v);
            }
            // Trailing comma dropped as in InitData(), e.g. "4,9," becomes "4,9".
            hh_ParenterSignType = b.substring(0, b.length() - 1);
        } else if (2022 == requestCode && 102 == resultCode) {
            // Same rebuild as above for the executive partner row and zx_ParenterSignType, with
            // the two appends split over separate calls.
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                b.append(mylist1.get(i).seal_number);
                b.append(",");
                View v = View.inflate(EdBJGeneralAgree4in1Activity.this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) v.findViewById(R.id.item_iv);
                TextView tv = (TextView) v.findViewById(R.id.item_tv);
                tv.setText(mylist1.get(i).title);
                Glide.with(EdBJGeneralAgree4in1Activity.this).load("https://www.sign-portal.example/" + mylist1.get(i).url).into(iv);
                final int finalI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdBJGeneralAgree4in1Activity.this);
                        dialog.setImgurl("https://www.sign-portal.example/" + mylist1.get(finalI).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvDustorysigninfo.addView(v);
            }
            zx_ParenterSignType = b.substring(0, b.length() - 1);

        }else if (10 == requestCode && 2 == resultCode) {
            // A proposed-name pick also changes the partnership company, so its seals are cleared
            // and AddSignInfo opens the seal chooser for the new company.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            pse_name=data.getStringExtra("pse_name");
            pse_address=data.getStringExtra("pse_address");
            partner_bus_no=data.getStringExtra("partner_bus_no");
            tvGaSelectcomTEXT=data.getStringExtra("cd_partner_name");
            mypanterlistid=data.getStringExtra("cd_partner_id");
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvGaSelectcom.setText(tvGaSelectcomTEXT);
            AddSignInfo(partner_bus_no);
        }
    }
}
