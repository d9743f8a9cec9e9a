/*
 * Collects the details of a limited-partner agreement on one screen and submits them. At start,
 * InitData loads the partner enterprises, and the customer rows come from the intent's
 * CustomerInfoInitBean extra through Ga4in1Adaper. Picking a partner enterprise or an industrial
 * company opens a search screen that answers with an EventBus String event. handleEvent maps that
 * name back to a cached list by index and then requests that company's seals. Seal choices and
 * proposed-name search results return through onActivityResult. LASubmit checks the fields in a
 * fixed order and, once the user confirms, postdemo posts the form and opens HPLimitResultActivity
 * with the server's result.
 */
package com.jx88.signature.activityhp;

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
 * Screen state is split between bound views and plain fields; the seal fields start empty and are
 * cleared whenever the company they belong to changes, so LASubmit cannot send seals chosen for a
 * different company.
 */
public class HPLimitAgreeActivity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    /**
     * Industrial company names, filled in the same order as myindustorylist, so the index of a
     * name here is the index of its entry there.
     */
    private List<String> mystringlist;
    /**
     * Partner enterprise names rebuilt from mypanterlist in the same order, so indexOf on a picked
     * name also indexes mypanterlist.
     */
    private List<String> mystringlisthhqy;
    /**
     * Name of the chosen partner enterprise, sent as partner_name; set by the EventBus pick or by
     * the proposed-name search result.
     */
    private String tvGaSelectcomTEXT;
    private Ga4in1Adaper gaAdaper;
    /**
     * Appended to by InitData and never cleared in this class.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Partner id sent as partner_id by postdemo.
     */
    private String mypanterlistid;
    /**
     * Holds comma-joined seal numbers from request 1011; an empty string means no seal has been
     * chosen, which LASubmit rejects.
     */
    private String hh_ParenterSignType = "";//合伙企业印章
    /**
     * Holds the picked dialog index plus one as text; for example, the first item gives "1".
     */
    private String zx_ParenterType = "";//执行人类型
    /**
     * Taken from registration_number in the industrial company's seal response.
     */
    private String zx_parenter_no = "";//执行人统一社会代码
    /**
     * Holds comma-joined seal numbers from request 2022; it is emptied whenever a different
     * industrial company is picked.
     */
    private String zx_ParenterSignType = "";//执行人印章编号
    /**
     * mylist1 holds the seals for the executive partner (request 2022) and mylist2 those for the
     * partner enterprise (request 1011); the thumbnail click listeners read them at click time.
     */
    private List<MsgBean> mylist1;
    private List<MsgBean> mylist2;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    /**
     * Stays "1" until an industrial company is picked through handleEvent.
     */
    private String in_company_bus_no = "1";//实业公司统一社会代码
    private List<IndustoryListBean.MsgBean> myindustorylist;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    /**
     * Only used as the seal query after a partner enterprise is picked through EventBus.
     */
    private String cd_partner_code;//合伙企业统一社会代码
    /**
     * pse_name, pse_address and partner_bus_no are filled from the proposed-name search result;
     * partner_bus_no drives the seal query on that path.
     */
    private String pse_name = "";
    private String pse_address = "";
    private String partner_bus_no = "";
    /**
     * "1" while the proposed-name switch is on and "0" otherwise; it is sent as pse_partner_status
     * and decides whether LASubmit requires the proposed name and address.
     */
    private String isusevir = "0";
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the annotated views in the current content view, so the layout set
        // in initView must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The screen registers with EventBus only while a search screen is open and unregisters
        // after one event, so it may or may not be registered here; the check covers both cases.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Lists are created here, before any request callback or event handler can add to them.
        setContentView(R.layout.activity_limitagree);
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        myindustorylist = new ArrayList<>();
    }
    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人协议信息完善");
        // The partner enterprise names must be cached before the user opens the partner search,
        // because that screen is handed mystringlisthhqy.
        InitData("2","0");
        // The extra is cast without a check; the adapter keeps the resulting list and iscsuinfo
        // and postdemo read it back through getMlist.
        List<CustomerInfoBean> gad = (List<CustomerInfoBean>) getIntent().getSerializableExtra("CustomerInfoInitBean");
         gaAdaper = new Ga4in1Adaper(this, lvLaInfo, gad);
        lvLaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvLaInfo);
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // The add-person row is hidden here, although its click case still exists in onviewclick.
        llLaAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 1, "2", false);
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章");
        //企业拟用名开关
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch only shows or hides the proposed-name fields and flips isusevir; text
                // already typed stays in the fields and postdemo sends it either way.
                if (isChecked) {
                    llVir.setVisibility(View.VISIBLE);
                    isusevir="1";
                } else {
                    llVir.setVisibility(View.GONE);
                    isusevir="0";
                }
            }
        });

    }

    //初始化签章信息
    public void AddSignInfo(String partner_bus_no) {
        // Asks the seal endpoint for a partner enterprise's seals and, when the code is 20010,
        // opens the seal picker with request 1011; its result is handled in onActivityResult.
        Map<String, String> postmap = NewMap();
        postmap.put("partner_bus_no", partner_bus_no);
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/seal.html?", postmap,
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
                        Log.d("印章初始化", response);
                        try {
                            AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                            String code = addSignInfoBean.code;

                            // errcode 10059 leads to reflashToken, and any other failure shows
                            // errmsg.
                            if ("20010".equals(code)) {
                                Intent intent = new Intent(HPLimitAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                                intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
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
                        // This runs after the try/catch, so the progress dialog closes even when
                        // parsing throws.
                        disProgressdialog();

                    }
                });

    }

    //初始化合伙企业信息
    public void InitData(String con_type,String contract_type) {
        // Loads the partner enterprise list for con_type and contract_type and appends the entries
        // to mypanterlist; the name list is then rebuilt in full from it.
        Map<String, String> postmap = NewMap();
        postmap.put("con_type", con_type);
        postmap.put("contract_type",contract_type);
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/confirmation_initializtion.html?", postmap,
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
                        Log.d("初始化", response);
                        try {
                            PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                            String code = powerSureBean.code;

                            if ("20010".equals(code)) {
                                mypanterlist.addAll(powerSureBean.msg.people_list.result);
                                // Clearing before the rebuild keeps the names list in step with
                                // mypanterlist index for index.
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
                        // This runs after the try/catch, so the progress dialog closes even when
                        // parsing throws.
                        disProgressdialog();

                    }
                });

    }

    /**
     * One handler serves all clickable views; both proposed-name views open the same search with
     * request 10.
     */
    @OnClick({R.id.tv_la_parentername, R.id.ll_la_addperson, R.id.vir_selectaddress, R.id.vir_selectcompany, R.id.btn_next, R.id.tv_la_selectcom, R.id.imgExit})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                LASubmit();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.ll_la_addperson:
                // iscsuinfo returns true when a row is incomplete, so no new row is added while
                // any existing row lacks a field.
                if(iscsuinfo()){
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
            case R.id.vir_selectaddress:
                startActivityForResult(new Intent(this, SearchVirnameActivity.class), 10);
                break;
            case R.id.vir_selectcompany:
                startActivityForResult(new Intent(this, SearchVirnameActivity.class), 10);
                break;
            case R.id.tv_la_parentername:
                ArrayList<String> items =
                        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", items)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // which is zero-based, so adding one gives the type sent as
                                // manager_partner_type and as in_status; for example, the second
                                // item gives "2".
                                zx_ParenterType = which + 1 + "";
                                SearchIndustriallist(which + 1 + "");
                            }
                        }).show();
                break;
            case R.id.tv_la_selectcom:
                // Unregistering first means register never meets an already registered subscriber,
                // which EventBus rejects with an exception.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(this, SearchParenterActivity.class);
                // The search screen gets the cached names; the event it sends must match one of
                // them exactly, because handleEvent looks it up with indexOf.
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
        }
    }

    /**
     * Receives the picked name on the main thread. A leading "OX" marks an industrial company
     * pick, matching the MYTAGP extra set in SearchIndustriallist; any other text is a partner
     * enterprise name.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        if (event.startsWith("OX")) {
            // Changing the industrial company drops its old seal thumbnails and seal numbers, so
            // the executive-partner seal must be picked again.
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            // substring(2) strips the two-character prefix; the name's index in mystringlist
            // selects the matching entry in myindustorylist.
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(event.substring(2))).in_company_bus_no;
            tvLaParentername.setText(event.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            // Changing the partner enterprise drops its old seal choice, so LASubmit blocks until
            // a new seal comes back from request 1011.
            hh_ParenterSignType="";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = event;
            tvLaSelectcom.setText(event);
            // The same index serves both lookups because mystringlisthhqy is built from
            // mypanterlist in order.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(event)).cd_partner_id;
            cd_partner_code=mypanterlist.get(mystringlisthhqy.indexOf(event)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // Unregistering after one event means each search screen delivers at most one pick; the
        // next search registers again.
        EventBus.getDefault().unregister(this);
    }

    //提交信息
    public void LASubmit() {

        // The proposed-name check runs before the others and returns early, so its toast is shown
        // first.
        if ("1".equals(isusevir)) {
            if ((TextUtils.isEmpty(etVirname.getText().toString()) || TextUtils.isEmpty(etViraddress.getText().toString()))) {
                showToast("请完善企业拟用名信息");
                return;
            }
        }
        // Only the first failing check in this chain shows a toast, and the text fields among them
        // also shake; the order decides which message the user sees.
        if (TextUtils.isEmpty(tvLaSelectcom.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvLaSelectcom);
        } else if (TextUtils.isEmpty(etLaTimes.getText().toString())) {
            showToast("请输入合伙人大会举办次数");
            shakeview(etLaTimes);
        } else if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入合伙企业执行事务合伙人");
            shakeview(tvLaParentername);
        } else if (TextUtils.isEmpty(etLaMoney.getText().toString())) {
            showToast("请输入普通合伙人认缴资金");
            shakeview(etLaMoney);
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");

        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
        } else if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
        } else {
            // Nothing is sent until the user confirms; the negative button only closes the dialog.
            ShowSubmitDialog(this,getResources().getString(R.string.info_iscollect))
            .callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);

                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Values are read at confirmation time; customer_info is the adapter's rows
                    // serialized to JSON with the shared gson.
                    postdemo(mypanterlistid,tvGaSelectcomTEXT, etLaTimes.getText().toString().trim(), tvLaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()), etLaMoney.getText().toString().trim(), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                }
            }).show();

        }

    }
//查询实业公司列表

    public void SearchIndustriallist(String in_status) {
        // Loads industrial companies for the chosen type. On code 20010 it replaces both cached
        // lists and opens SearchParenter1Activity with the "OX" tag, so that screen's pick reaches
        // handleEvent.
        Map<String, String> postmap = NewMap();
        postmap.put("in_status", in_status);
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/industrial_list.html?", postmap,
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
                        Log.d("实业公司初始化", response);
                        try {
                            IndustoryListBean industoryListBean = gson.fromJson(response, IndustoryListBean.class);
                            String code = industoryListBean.code;

                            if ("20010".equals(code)) {
                                // Both lists are cleared and refilled from the same response,
                                // keeping their indexes aligned for handleEvent.
                                myindustorylist.clear();
                                myindustorylist.addAll(industoryListBean.msg);
                                mystringlist.clear();
                                for (int i = 0; i < industoryListBean.msg.size(); i++) {
                                    mystringlist.add(industoryListBean.msg.get(i).in_company_name);
                                }
                                // Re-registration follows the same pattern as in onviewclick, so a
                                // second register call never meets a registered subscriber.
                                EventBus.getDefault().unregister(HPLimitAgreeActivity.this);
                                EventBus.getDefault().register(HPLimitAgreeActivity.this);
                                Intent intent = new Intent(HPLimitAgreeActivity.this, SearchParenter1Activity.class);
                                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                                intent.putExtra("MYTAGP", "OX");
                                startActivity(intent);
                            } else if ("10059".equals(industoryListBean.errcode)) {
                                reflashToken();
                            } else {
                                showToast(industoryListBean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                            Log.d("测试", "Exception: " + e.toString());
                        }
                        // This runs after the try/catch, so the progress dialog closes even when
                        // parsing throws.
                        disProgressdialog();

                    }
                });

    }


    //初始化实业公司印章
    public void AddIndustorySignInfo(String in_company_bus_no) {
        // Same seal endpoint as AddSignInfo, but keyed by in_company_bus_no. It also stores the
        // registration number and opens the picker with request 2022.
        Map<String, String> postmap = NewMap();
        postmap.put("in_company_bus_no", in_company_bus_no);
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/seal.html?", postmap,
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
                        Log.d("印章初始化1", response);
                        try {
                            AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                            String code = addSignInfoBean.code;

                            if ("20010".equals(code)) {
                                // Kept for manager_partner_code_no, so it follows the most
                                // recently loaded industrial company.
                                zx_parenter_no = addSignInfoBean.registration_number;
                                Intent intent = new Intent(HPLimitAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                                intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                                intent.putExtra("Companyname", addSignInfoBean.name);
                                startActivityForResult(intent, 2022);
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

    //客户信息判空
public  boolean iscsuinfo(){
     // Returns true as soon as any row lacks a name, ID type, ID number, address or phone; it
     // returns false for an empty list.
     for (int i = 0; i <gaAdaper.getMlist().size() ; i++) {
         if(TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name)||
                 TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name)||
                 TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card)||
                 TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address)||
                 TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)){

                return  true;
        }
     }
    return false;
}


    /**
     * Three results are handled: 1011 with result 102 gives partner enterprise seals, 2022 with
     * 102 gives executive partner seals, and 10 with 2 gives a proposed-name company. Each branch
     * clears its old thumbnails before adding new ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The list is replaced by the returned one; the clear above only empties the previous
            // list object.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                sb.append(mylist2.get(i).seal_number + ",");
                // Reassigned on every pass, so after the loop it holds all seal numbers without
                // the trailing comma; for example, seals A1 and B2 build "A1,B2," and store
                // "A1,B2".
                hh_ParenterSignType = sb.substring(0, sb.length() - 1);
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View addview = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) addview.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) addview.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                // The server returns a relative path, which is prefixed with the host for both the
                // thumbnail and the zoom dialog.
                Glide.with(this).load("https://www.contracts.example/" + mylist2.get(i).url).into(item_iv);
                // The index is copied into a local so the anonymous listener can capture it; each
                // thumbnail opens its own seal image.
                int tag = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(HPLimitAgreeActivity.this);
                        zoomImageDialog.setImgurl("https://www.contracts.example/" + mylist2.get(tag).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {

                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvSigninfo.addView(addview);
            }

        } else if (2022 == requestCode && 102 == resultCode) {
            mylist1.clear();

            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            // Each seal number is followed by a comma, and the last comma is cut after the loop.
            for (int i = 0; i < mylist1.size(); i++) {
                sb.append(mylist1.get(i).seal_number);
                sb.append(",");

                View addview = View.inflate(this, R.layout.item_img_txt, null);
                ImageView item_iv = (ImageView) addview.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) addview.findViewById(R.id.item_tv);
                item_tv.setText(mylist1.get(i).title);
                Glide.with(this).load("https://www.contracts.example/" + mylist1.get(i).url).into(item_iv);
                int tag = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(HPLimitAgreeActivity.this);
                        zoomImageDialog.setImgurl("https://www.contracts.example/" + mylist1.get(tag).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {

                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvDustorysigninfo.addView(addview);
            }
            // Drops the final comma; for example, "C3,D4," becomes "C3,D4".
            zx_ParenterSignType = sb.substring(0, sb.length() - 1);

        } else if (10 == requestCode && 2 == resultCode) {
            // A new proposed-name company invalidates the partner enterprise seal, so its
            // thumbnails and seal numbers are cleared before the new seal query.
            hsvSigninfo.removeAllViews();
            hh_ParenterSignType="";
            pse_name = data.getStringExtra("pse_name");
            pse_address = data.getStringExtra("pse_address");
            partner_bus_no = data.getStringExtra("partner_bus_no");
            tvGaSelectcomTEXT = data.getStringExtra("cd_partner_name");
            mypanterlistid=data.getStringExtra("cd_partner_id");
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            // The seal query here uses partner_bus_no from the search result, not cd_partner_code.
            AddSignInfo(partner_bus_no);
        }

    }


    /**
     * Sends every collected value with con_type and sub_type fixed to "2". project_no comes from
     * preferences, defaulting to empty. The proposed-name fields are sent whatever the switch
     * state, with isusevir telling the server whether to use them.
     */
    public void postdemo(String pre_partner_id,String partner_name,String partner_meeting_times,String partner_managing_partner,String customer_info,String partner_confusing_founds,String partner_seal_type,String manager_partner_type,String manager_partner_code_no,String manager_partner_seal_type) {
        Map<String, String> postmap = NewMap();
        postmap.put("con_type","2");
        postmap.put("sub_type","2");
        postmap.put("partner_id",pre_partner_id);
        postmap.put("partner_name", partner_name);
        postmap.put("partner_meeting_times",partner_meeting_times);
        postmap.put("partner_managing_partner", partner_managing_partner);
        postmap.put("partner_confusing_founds", partner_confusing_founds);
        postmap.put("customer_info", customer_info);
        postmap.put("partner_seal_type",partner_seal_type);
        postmap.put("manager_partner_type", manager_partner_type);
        postmap.put("manager_partner_code_no",manager_partner_code_no);
        postmap.put("manager_partner_seal_type", manager_partner_seal_type);
        postmap.put("project_no", PreferenceUtil.getString("project_no", ""));
        postmap.put("pse_partner_status", isusevir);
        postmap.put("pse_partner_name", etVirname.getText().toString());
        postmap.put("pse_partner_address", etViraddress.getText().toString());
        Log.d("测试", "postdemo: "+postmap.toString());
        HttpManager.postAsync("https://www.contracts.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", postmap,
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
                        Log.d("汇票提交有限合伙人协议", response);
                        try {
                            SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                            String code = sendProBean.code;

                            // On code 20011 the result activity is opened with the server's
                            // partner, customer, seal, account and year data; this screen stays
                            // open behind it.
                            if ("20011".equals(code)) {
                                showToast(sendProBean.msg);
                            startActivity(new Intent(HPLimitAgreeActivity.this, HPLimitResultActivity.class)
                                    .putExtra("mycon_type","2")
                                    .putExtra("partner_name", partner_name)
                                    .putExtra("partner_id",sendProBean.result.partner_id)
                                    .putExtra("customer_info",(Serializable)sendProBean.result.customer_info)
                                    .putExtra("partner_seal_info",(Serializable)sendProBean.result.partner_seal_info)
                                    .putExtra("partner_account_lock",sendProBean.result.partner_account_lock)
                                    .putExtra("partner_account",sendProBean.result.partner_account)
                                    .putExtra("partner_account_name",sendProBean.result.partner_account_name)
                                    .putExtra("partner_account_bank",sendProBean.result.partner_account_bank)
                                    .putExtra("contract_year_lock",sendProBean.result.contract_year_lock)
                                    .putExtra("project_cus_year_lock",sendProBean.result.project_cus_year_lock)
                                    .putExtra("project_contract_year_t",(Serializable)sendProBean.result.project_contract_year_t)
                                    .putExtra("project_cus_year_t",(Serializable)sendProBean.result.project_cus_year_t)
                                    .putExtra("project_contract_year_title",sendProBean.result.project_contract_year_title)
                                    .putExtra("project_cus_year_title",sendProBean.result.project_cus_year_title)
                            );


                            } else if ("10059".equals(sendProBean.errcode)) {
                                // errcode 10059 leads to reflashToken, and any other failure shows
                                // errmsg.
                                reflashToken();
                            } else {
                                showToast(sendProBean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        // This runs after the try/catch, so the progress dialog closes even when
                        // the response cannot be parsed.
                        disProgressdialog();

                    }
                });

    }
}
