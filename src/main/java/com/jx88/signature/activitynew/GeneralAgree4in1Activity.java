/*
 * Collects the inputs for a partner agreement and submits them to the server in one POST. On start
 * it loads the partner firms and shows customer rows from the launching intent. The user picks a
 * partner firm, either from a search screen whose choice comes back as an EventBus string or from
 * SearchVirnameActivity as an activity result. The user also picks an executive-partner company by
 * type, which comes back as an OX-prefixed EventBus string. Each pick fetches that party's seals
 * and opens ChoseSignLogoDialogActivity, whose result adds seal thumbnails and a comma-joined
 * seal-number string. GASubmit checks these fields in order, asks for confirmation and then calls
 * postdemo.
 */
package com.jx88.signature.activitynew;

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
import com.jx88.signature.bean.IndustoryListBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.AnimationUtils;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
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

/**
 * The result handlers, the EventBus handler and the network callbacks all write the selection
 * fields below, and GASubmit and postdemo read them, so every step of the flow talks through this
 * shared state.
 */
public class GeneralAgree4in1Activity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    /**
     * Seal lists last returned by the seal picker: mylist1 for the executive partner (request
     * 2022) and mylist2 for the partner firm (request 1011). The thumbnail click handlers read
     * these fields when clicked.
     */
    private List<MsgBean> mylist1;
    private List<MsgBean> mylist2;
    /**
     * Partner firms loaded by InitData. mystringlisthhqy holds their names at the same indexes,
     * and handleEvent relies on that to map a chosen name back to its id and code.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<String> mystringlisthhqy;
    /**
     * Company business number used for the executive-partner seal lookup. It starts as "1" and is
     * replaced when handleEvent receives an OX-prefixed pick.
     */
    private String in_company_bus_no = "1";
    /**
     * Comma-joined seal numbers for the partner firm and for the executive partner. GASubmit
     * refuses to submit while either one is empty, and each is reset whenever its party is picked
     * again.
     */
    private String hh_ParenterSignType = "";
    /**
     * zx_ParenterType is the 1-based position of the chosen type in the mycustype array.
     * zx_parenter_no is the registration number returned by the executive-partner seal lookup and
     * is sent as manager_partner_code_no.
     */
    private String zx_ParenterType = "";
    private String zx_parenter_no = "";
    private String zx_ParenterSignType = "";
    private String tvGaSelectcomTEXT;//选中的企业中文名字
    private String mypanterlistid;//合伙企业ID
    private List<String> mystringlist;//实业公司名称列表
    private String cd_partner_code;//合伙企业eId
    /**
     * Industrial companies from SearchIndustriallist, index-aligned with mystringlist.
     */
    private List<IndustoryListBean.MsgBean> myindustorylist;
    //拟用名
    private String pse_name = "";
    /**
     * Proposed address and business number returned with request code 10. In that path
     * partner_bus_no keys the partner-firm seal lookup.
     */
    private String pse_address = "";
    private String partner_bus_no = "";
    private Ga4in1Adaper gaAdaper;
    /**
     * "1" while the proposed-name switch is on and "0" otherwise. It is sent as pse_partner_status
     * and decides whether GASubmit checks the proposed name.
     */
    private String isusevir = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler. bind looks views up in the activity's
        // current content view, which initView sets.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Every list is created here so the network callbacks and handlers can add to and clear
        // them without null checks.
        setContentView(R.layout.activity_generalagree);
        mypanterlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人协议信息完善");
        // Starts the partner-firm load at once. Its callback fills the name list that the partner
        // search screen is given.
        InitData("1", "0");
        // Customer rows arrive as a serialized list under CustomerInfoInitBean and become the
        // adapter's list. iscsuinfo checks that list and postdemo serializes it to JSON.
        List<CustomerInfoBean> customerInfoBeans = (List<CustomerInfoBean>) getIntent().getSerializableExtra("CustomerInfoInitBean");
        gaAdaper = new Ga4in1Adaper(this, lvGaInfo, customerInfoBeans);
        lvGaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvGaInfo);
        llStep.setVisibility(View.VISIBLE);
        llGaAddperson.setVisibility(View.GONE);
        btnNext.setText("下一步");
        AddStepView(this, llStep, 1, "1", false);
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章:");
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps isusevir in step with the visibility of the proposed-name block. Turning
                // the switch off does not clear the typed name and address, and postdemo still
                // reads both.
                if (isChecked) {
                    isusevir = "1";
                    AnimationUtils.visibleAnimator(llVir);
                    llVir.setVisibility(View.VISIBLE);
                } else {
                    isusevir = "0";
                    AnimationUtils.invisibleAnimator(llVir);
                    llVir.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns true as soon as any customer row lacks one of its five fields, so true means
     * incomplete; an empty list returns false. Both the add-row click and GASubmit stop when it
     * returns true.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_name) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_id_name) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_id_card) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_address) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_phone)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1011 with result 102 is the partner-firm seal choice started by AddSignInfo.
        if (102 == resultCode && 1011 == requestCode) {
            // Old thumbnails are removed first so the strip shows only the new choice.
            hsvSigninfo.removeAllViews();
            mylist2.clear();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            // Each seal adds one thumbnail and appends its number plus a comma. For example, seals
            // 3 and 7 build "3,7," before the trailing comma is cut.
            for (int i = 0; i < mylist2.size(); i++) {
                sb.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                //添加ImageView
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) view.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) view.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.signature.example/" + mylist2.get(i).url).into(item_iv);
                // s fixes the loop index for the click handler, which reads mylist2 at click time
                // rather than when the view was built.
                final int s = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(GeneralAgree4in1Activity.this);
                        dialog.setImgurl("https://www.signature.example/" + mylist2.get(s).url);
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
            // Drops the trailing comma, so "3,7," becomes "3,7".
            hh_ParenterSignType = sb.substring(0, sb.length() - 1);
        } else if (2022 == requestCode && 102 == resultCode) {
            mylist1.clear();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                sb.append(mylist1.get(i).seal_number);
                sb.append(",");
                //添加ImageView
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) view.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) view.findViewById(R.id.item_tv);
                item_tv.setText(mylist1.get(i).title);
                Glide.with(this).load("https://www.signature.example/" + mylist1.get(i).url).into(item_iv);
                final int s = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(GeneralAgree4in1Activity.this);
                        dialog.setImgurl("https://www.signature.example/" + mylist1.get(s).url);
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
            zx_ParenterSignType = sb.substring(0, sb.length() - 1);
        } else if (10 == requestCode && 2 == resultCode) {
            // Partner-firm seals are cleared because the firm changed. AddSignInfo then reopens
            // the seal picker for the new firm's business number.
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

    /**
     * Receives the name picked on a search screen. Strings starting with OX, the tag that
     * SearchIndustriallist passes, are executive-partner companies; any other string is a
     * partner-firm name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String tvContractSelector) {
        if (tvContractSelector.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            // Strips the two-character prefix, finds that name's position in mystringlist and
            // takes the business number at the same index in myindustorylist; for example "OXabc"
            // looks up "abc". The name must be present in mystringlist, because its index goes
            // straight into get.
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(tvContractSelector.substring(2))).in_company_bus_no;
            tvGaParentername.setText(tvContractSelector.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = tvContractSelector;
            tvGaSelectcom.setText(tvContractSelector);
            // The firm's id and code come from the same index in mypanterlist as the name in
            // mystringlisthhqy. The code keys the seal lookup.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(tvGaSelectcomTEXT)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(tvGaSelectcomTEXT)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // Unregisters after one event, so a later post is handled only after another search screen
        // has been opened, which registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Guarded because handleEvent may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_ga_selectcom, R.id.btn_next, R.id.ll_ga_addperson, R.id.tv_ga_parentername, R.id.imgExit, R.id.vir_selectcompany, R.id.vir_selectaddress})
    public void onviewclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_ga_parentername:// 执行事务合伙人
                // The chosen row's 0-based index plus one becomes the type; for example, the first
                // row gives "1". That value is sent as in_status for the company list and later as
                // manager_partner_type.
                ArrayList<String> gapartner = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", gapartner).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        zx_ParenterType = "" + (which + 1);
                        SearchIndustriallist("" + (which + 1));
                    }
                }).show();
                break;
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.tv_ga_selectcom:
                // Unregistering and then registering leaves exactly one registration, since
                // EventBus throws when an already-registered subscriber registers again.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenterActivity.class);
                // The search screen receives the partner-firm names loaded by InitData, and its
                // pick comes back through handleEvent.
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.ll_ga_addperson:
                // A new row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
            case R.id.vir_selectaddress:
                // Both proposed-name entries open the same screen with request code 10, which
                // onActivityResult handles.
                intent = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.vir_selectcompany:
                intent = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;
        }
    }

    public void GASubmit() {
        String toastMessage;
        // Checks run in a fixed order and stop at the first failure with a toast. The three view
        // checks also shake the offending view, and the proposed name is checked only while
        // isusevir is "1".
        if ("1".equals(isusevir) && (TextUtils.isEmpty(etVirname.getText().toString()) || TextUtils.isEmpty(etViraddress.getText().toString()))) {
            showToast("请完善企业拟用名信息");
            return;
        }
        if (TextUtils.isEmpty(tvGaSelectcom.getText().toString())) {
            toastMessage = "请选择合伙企业";
            showToast(toastMessage);
            shakeview(tvGaSelectcom);
            return;
        }
        if (TextUtils.isEmpty(etGaTimes.getText().toString())) {
            toastMessage = "请输入合伙人大会举办次数";
            showToast(toastMessage);
            shakeview(etGaTimes);
            return;
        }
        if (TextUtils.isEmpty(tvGaParentername.getText().toString())) {
            toastMessage = "请输入合伙企业执行事务合伙人";
            showToast(toastMessage);
            shakeview(tvGaParentername);
            return;
        }
        if (iscsuinfo()) {
            toastMessage = "请完善客户信息";
            showToast(toastMessage);
            return;
        }
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            toastMessage = "请选择合伙企业印章";
            showToast(toastMessage);
            return;
        }
        if (TextUtils.isEmpty(zx_ParenterSignType)) {
            toastMessage = "请选择执行事务合伙人印章";
            showToast(toastMessage);
            return;
        }
        // Nothing is sent unless the positive button is pressed. The negative callback does
        // nothing beyond its super call.
        ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // Customers are sent as the adapter list converted to JSON by gson. The
                // partner-firm id and name are whichever values the last firm pick set.
                postdemo(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
            }
        }).show();
    }

    public void postdemo(final String partner_id, final String partner_name, final String partner_meeting_times, final String partner_managing_partner, final String customerinfo, final String partner_seal_type, final String manager_partner_type, final String manager_partner_code_no, final String manager_partner_seal_type) {
        // Builds the form with fixed con_type "1" and sub_type "2" and the project_no saved in
        // preferences, or empty if none is saved. The proposed-name fields are read from the
        // EditTexts whether or not the switch is on.
        Map<String, String> params = NewMap();
        params.put("con_type", "1");
        params.put("sub_type", "2");
        params.put("partner_id", partner_id);
        params.put("partner_name", partner_name);
        params.put("partner_meeting_times", partner_meeting_times);
        params.put("partner_managing_partner", partner_managing_partner);
        params.put("customer_info", customerinfo);
        params.put("partner_seal_type", partner_seal_type);
        params.put("manager_partner_type", manager_partner_type);
        params.put("manager_partner_code_no", manager_partner_code_no);
        params.put("manager_partner_seal_type", manager_partner_seal_type);
        params.put("project_no", PreferenceUtil.getString("project_no", ""));
        params.put("pse_partner_status", isusevir);
        params.put("pse_partner_name", etVirname.getText().toString());
        params.put("pse_partner_address", etViraddress.getText().toString());
        Log.d("测试", "postdemo: " + params.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_con_data_4in1.html?", params, new HttpManager.ResultCallback<String>() {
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
                    SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                    // Code 20011 opens GeneralResult4in1Activity with the server's result fields.
                    // Errcode 10059 calls reflashToken, and any other reply shows errmsg.
                    if ("20011".equals(sendProBean.code)) {
                        showToast(sendProBean.msg);
                        Intent intent = new Intent(GeneralAgree4in1Activity.this, GeneralResult4in1Activity.class);
                        Intent intent1 = intent.putExtra("mycon_type", "1").putExtra("partner_name", partner_name).putExtra("partner_id", sendProBean.result.partner_id)
                                .putExtra("customer_info", (Serializable) sendProBean.result.customer_info)
                                .putExtra("partner_seal_info", (Serializable) sendProBean.result.partner_seal_info)
                                .putExtra("partner_account_lock", sendProBean.result.partner_account_lock)
                                .putExtra("partner_account", sendProBean.result.partner_account)
                                .putExtra("partner_account_name", sendProBean.result.partner_account_name)
                                .putExtra("project_contract_year_t", (Serializable) sendProBean.result.project_contract_year_t)
                                .putExtra("project_cus_year_t", (Serializable) sendProBean.result.project_cus_year_t)
                                .putExtra("partner_account_bank", sendProBean.result.partner_account_bank);
                        startActivity(intent1);
                    } else if ("10059".equals(sendProBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(sendProBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Loads the partner firms for the given con_type and contract type. Only the call in
     * initListener uses it.
     */
    public void InitData(String con_type, String contractType) {
        Map<String, String> params = NewMap();
        params.put("con_type", con_type);
        params.put("contract_type", contractType);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", params, new HttpManager.ResultCallback<String>() {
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
                        // New firms are appended, then the name list is rebuilt from all of
                        // mypanterlist so the two lists stay index-aligned.
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        mystringlisthhqy.clear();
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }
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
     * Fetches the companies for the chosen executive-partner type and opens a search screen over
     * their names.
     */
    public void SearchIndustriallist(String insttype) {
        Map<String, String> params = NewMap();
        params.put("in_status", insttype);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/industrial_list.html?", params, new HttpManager.ResultCallback<String>() {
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
                    IndustoryListBean industoryListBean = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(industoryListBean.code)) {
                        // Both lists are cleared and refilled together, so entry i of mystringlist
                        // names entry i of myindustorylist.
                        myindustorylist.clear();
                        myindustorylist.addAll(industoryListBean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < industoryListBean.msg.size(); i++) {
                            mystringlist.add(industoryListBean.msg.get(i).in_company_name);
                        }
                        // Registering before starting SearchParenter1Activity lets handleEvent
                        // receive its pick. The OX tag passed there matches the prefix that
                        // handleEvent tests.
                        EventBus.getDefault().unregister(GeneralAgree4in1Activity.this);
                        EventBus.getDefault().register(GeneralAgree4in1Activity.this);
                        Intent intent2 = new Intent(GeneralAgree4in1Activity.this, SearchParenter1Activity.class);
                        intent2.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent2.putExtra("MYTAGP", "OX");
                        startActivity(intent2);
                    } else if ("10059".equals(industoryListBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(industoryListBean.errmsg);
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
     * Fetches the seals for an executive-partner company and opens the picker under request 2022.
     */
    public void AddIndustorySignInfo(String id) {
        Map<String, String> params = NewMap();
        params.put("in_company_bus_no", id);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                        // Stores the returned registration number, which postdemo sends as
                        // manager_partner_code_no.
                        zx_parenter_no = addSignInfoBean.registration_number;
                        Intent intent2 = new Intent(GeneralAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent2.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent2.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(intent2, 2022);
                    } else if ("10059".equals(addSignInfoBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(addSignInfoBean.errmsg);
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
     * Performs the same seal lookup keyed by partner_bus_no, and the picker result returns under
     * request 1011 to fill the partner-firm seals. handleEvent calls it with cd_partner_code, and
     * the request-10 result calls it with partner_bus_no.
     */
    public void AddSignInfo(String id) {
        Map<String, String> params = NewMap();
        params.put("partner_bus_no", id);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                        Intent intent2 = new Intent(GeneralAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent2.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent2.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(intent2, 1011);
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

}
