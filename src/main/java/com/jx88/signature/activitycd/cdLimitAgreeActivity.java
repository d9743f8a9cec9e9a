/*
 * Collects the data for a limited-partnership agreement and submits it. On start it reads the
 * project keys and customer rows from the intent and loads the partnership candidates. The user
 * picks a partnership enterprise and an executive partner through search screens that answer with
 * a String event over EventBus. Each pick fetches that company's seals and opens a seal chooser,
 * whose result comes back through onActivityResult. The chosen seal numbers, dialog choices and
 * ids live in string fields shared by these callbacks. LASubmit checks the inputs in a fixed order
 * and asks for confirmation, then postdemo posts everything and opens the result screen.
 */
package com.jx88.signature.activitycd;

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
import android.widget.RelativeLayout;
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
import com.jx88.signature.adapternew.cdGa4in1Adaper;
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
 * Most of the screen state is held in plain strings that stay empty until a chooser or dialog
 * fills them, and LASubmit treats an empty string as not chosen.
 */
public class cdLimitAgreeActivity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.tv_la_selectxieyi)
    TextView tvLaSelectxieyi;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.represent_managing_partner)
    TextView representManagingPartner;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.rl_hhqyzxswr)
    RelativeLayout rlHhqyzxswr;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;

    /**
     * Partnership candidates loaded by InitData. Index i here matches index i of mystringlisthhqy,
     * which handleEvent relies on to map a picked name back to its id and code.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Industrial-company names offered in the executive-partner search. The list is kept
     * index-aligned with myindustorylist.
     */
    private List<String> mystringlist;
    private List<String> mystringlisthhqy;
    /**
     * Seals picked for the executive partner, returned under request 2022.
     */
    private List<MsgBean> mylist1;
    /**
     * Seals picked for the partnership enterprise, returned under request 1011.
     */
    private List<MsgBean> mylist2;

    private List<CustomerInfoBean> mylist;
    private String uniq_key;
    private String project_no;
    private String contract_type;
    /**
     * Comma-joined seal_number values of the partnership seals. It is cleared whenever the
     * partnership changes, so a seal chosen for an earlier company is not submitted with a new
     * one.
     */
    private String hh_ParenterSignType="";
    /**
     * Executive-partner type, stored as the 1-based index chosen in the type dialog.
     */
    private String zx_ParenterType="";
    /**
     * Registration number of the executive partner's company, taken from the seal response in
     * AddIndustorySignInfo.
     */
    private String zx_parenter_no="";
    /**
     * Comma-joined seal numbers of the executive-partner seals, built the same way as
     * hh_ParenterSignType.
     */
    private String zx_ParenterSignType="";
    /**
     * Business number of the chosen industrial company. handleEvent overwrites it before it is
     * ever sent.
     */
    private String in_company_bus_no="1";
    /**
     * Agreement model picked in the agreement dialog, stored as the index plus 2. It stays empty
     * until a choice is made.
     */
    private String model_type_ab="";
    /**
     * Corporation of the chosen industrial company. It is shown on screen and sent with the
     * submission.
     */
    private String represent_managing_partner="";
    /**
     * Proposed name and address returned by the virtual-name search (request 10). They are copied
     * into the two edit fields.
     */
    private String pse_name="";
    private String pse_address="";
    /**
     * Business number returned by the virtual-name search and used to fetch that company's seals.
     */
    private String partner_bus_no="";
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * Name of the chosen partnership enterprise, sent as partner_name. It comes from either the
     * list search or the virtual-name search.
     */
    private String tvGaSelectcomTEXT;
    private String mypanterlistid;
    private String type_id;
    private cdGa4in1Adaper gaAdaper;
    private String isusevir = "0";//是否启用企业拟用名，1-启用，0-关闭
    /**
     * Partner code of the enterprise picked from the list. AddSignInfo receives it as its business
     * number.
     */
    private String  cd_partner_code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are resolved from the current content view here and stay null
        // before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // handleEvent unregisters itself after one event, so the activity may already be
        // unregistered by now; hence the check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Sets the layout and creates every list empty, so that the network callbacks and the
        // event handler can clear and fill them.
        setContentView(R.layout.activity_cdlimitagree);
        mypanterlist = new ArrayList<>();
        mystringlist=new ArrayList<>();
        mystringlisthhqy=new ArrayList<>();
        mylist1=new ArrayList<>();
        mylist2=new ArrayList<>();
        mylist=new ArrayList<>();
        myindustorylist=new ArrayList<>();


    }

    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人协议信息完善");
        // With IsHadAccount at "0" (also its default) this section is hidden. LASubmit likewise
        // only asks for the agreement model when the flag is "1".
        if("0".equals(PreferenceUtil.getString("IsHadAccount","0"))){
            rlHhqyzxswr.setVisibility(View.GONE);
        }

        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        contract_type=getIntent().getStringExtra("contract_type");
        // Customer rows passed in by the caller, to be edited in the list view through
        // cdGa4in1Adaper.
        mylist=(List<CustomerInfoBean>) getIntent().getSerializableExtra("CustomerInfoInitBean");
        gaAdaper = new cdGa4in1Adaper(this, lvLaInfo,mylist );
        // Loads partnership candidates with con_type 2, the same con_type that postdemo submits,
        // and sends the account flag as contract_type.
        InitData("2",PreferenceUtil.getString("IsHadAccount","0"));
        List<CustomerInfoBean> serializableExtra = (List<CustomerInfoBean>) getIntent().getSerializableExtra("CustomerInfoInitBean");
        // gaAdaper is reassigned here. The adapter shown by lvLaInfo is therefore the one that
        // iscsuinfo checks and LASubmit serializes.
        gaAdaper = new cdGa4in1Adaper(this, lvLaInfo,serializableExtra );
        lvLaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvLaInfo);
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // Hiding this row also hides its click target, which onviewclick handles under
        // ll_la_addperson.
        llLaAddperson.setVisibility(View.GONE);
        AddStepView(this,llStep,1,"2",false);
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章:");
            // Toggling the switch sets isusevir and shows or hides llVir to match. LASubmit uses
            // isusevir to require the proposed name and address, and postdemo sends it as
            // pse_partner_status.
            swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

    @Override
    protected void onActivityResult (int requestCode, int resultCode, @Nullable Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if (102==resultCode&&1011==requestCode){
            // The old thumbnails are removed first, so the strip shows only the new selection.
            hsvSigninfo.removeAllViews();
            mylist2.clear();
            // The returned list replaces mylist2. The click handlers below read from mylist2, so
            // they see the new seals.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder=new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                builder.append(mylist2.get(i).seal_number+",");
                // This is recomputed on every pass. After the last pass it holds all numbers
                // without the trailing comma: seal numbers 5 and 9 leave the builder at 5,9, and
                // the value becomes 5,9.
                hh_ParenterSignType=builder.substring(0,builder.length()-1);
                Log.d("测试", " hh_ParenterSignType"+hh_ParenterSignType);
                View view = View.inflate(this,R.layout.item_img_txt,null);
                ImageView imageView = view.findViewById(R.id.item_iv);
                TextView textView = view.findViewById(R.id.item_tv);
                textView.setText(mylist2.get(i).title);
                // The image path from the result is appended to the server base address.
                Glide.with(cdLimitAgreeActivity.this)
                        .load("https://www.sealcrm.example/" + mylist2.get(i).url)
                        .into(imageView);
                // The click handler needs an effectively final copy of i. It looks the url up in
                // mylist2 at click time, so it shows whatever that list holds then.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A zoomed view of the same image, closed by the dialog's yes button.
                        final ZoomImageDialog dialog = new ZoomImageDialog(cdLimitAgreeActivity.this);
                        dialog.setImgurl("https://www.sealcrm.example/" + mylist2.get(finalI).url);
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
        }else if (2022==requestCode&&102==resultCode){
            // Unlike the 1011 branch, the strip is not cleared here, because handleEvent clears it
            // before the executive-partner seal request is made.
            mylist1.clear();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder=new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                builder.append(mylist1.get(i).seal_number);
                builder.append(",");
                View view = View.inflate(this,R.layout.item_img_txt,null);
                ImageView imageView = view.findViewById(R.id.item_iv);
                TextView textView = view.findViewById(R.id.item_tv);
                textView.setText(mylist1.get(i).title);
                Glide.with(cdLimitAgreeActivity.this)
                        .load("https://www.sealcrm.example/" + mylist1.get(i).url)
                        .into(imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZoomImageDialog customDialog = new ZoomImageDialog(cdLimitAgreeActivity.this);
                        customDialog.setImgurl("https://www.sealcrm.example/" + mylist1.get(finalI).url);
                        customDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();

                    }
                });

                hsvDustorysigninfo.addView(view);
            }
            // Built once after the loop by dropping the trailing comma, so it expects at least one
            // seal in the result. Seal numbers 3 and 4 give 3,4.
            zx_ParenterSignType=builder.substring(0,builder.length()-1);
        }else if (10==requestCode&&2==resultCode){
            // A new virtual-name pick resets the partnership seals. It then loads the seals for
            // the returned business number, which reopens the chooser with request 1011.
            hh_ParenterSignType="";
            hsvSigninfo.removeAllViews();
            pse_name=data.getStringExtra("pse_name");
            pse_address=data.getStringExtra("pse_address");
            partner_bus_no=data.getStringExtra("partner_bus_no");
            // The enterprise name and id from this result replace any pick made earlier through
            // the list search.
            tvGaSelectcomTEXT=data.getStringExtra("cd_partner_name");
            mypanterlistid=data.getStringExtra("cd_partner_id");
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            AddSignInfo(partner_bus_no);
        }



    }

    /**
     * Returns true as soon as any customer row lacks one of the six required fields. An empty list
     * returns false, so true means something is missing.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).con_money)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {

                return  true;
            }
        }
        return  false;
    }
    /**
     * Appends the candidates from the response to mypanterlist, then rebuilds the name list from
     * the whole list, so each name keeps the index of its entry.
     */
    public void InitData(String type,String contract_type) {
        final Map<String, String> map = NewMap();
        map.put("con_type",type);
        map.put("contract_type",contract_type);
        HttpManager.postAsync("https://www.sealcrm.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                    final PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    // On code 20010 the lists are filled. An errcode of 10059 calls reflashToken,
                    // and any other response shows errmsg. The other requests in this class branch
                    // the same way.
                    if ("20010".equals(powerSureBean.code)) {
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
                // This runs after the try block, so the progress dialog also closes when parsing
                // throws.
                disProgressdialog();
            }
        });
    }
    /**
     * Fetches the seals for the given business number. On success it opens
     * ChoseSignLogoDialogActivity with them and the company name, and the answer arrives in
     * onActivityResult as request 1011 with result 102.
     */
    public void AddSignInfo(String  partner_bus_no) {
        final Map<String, String> map = NewMap();
        map.put("partner_bus_no",partner_bus_no);
        HttpManager.postAsync("https://www.sealcrm.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    final AddSignInfoBean powerSureBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(powerSureBean.code)) {
                        Intent intent = new Intent(cdLimitAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) powerSureBean.msg);
                        intent.putExtra("Companyname", powerSureBean.name);
                        startActivityForResult(intent, 1011);

                    } else if ("10059".equals(powerSureBean.errcode)) {
                        reflashToken();
                    } else showToast(powerSureBean.errmsg);

                } catch (Exception e) {
                    showexception(e);

                }
                disProgressdialog();
            }
        });
    }
    /**
     * Makes the same seal request as AddSignInfo but is keyed by in_company_bus_no. On success it
     * also keeps the registration number as zx_parenter_no and uses request 2022, so the answer
     * fills the executive-partner seals.
     */
    public void AddIndustorySignInfo(String  in_company_bus_no) {
        final Map<String, String> map = NewMap();
        map.put("in_company_bus_no",in_company_bus_no);
        HttpManager.postAsync("https://www.sealcrm.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    // The response is parsed with the same bean as the partnership seals. Only
                    // registration_number is read in addition.
                    final AddSignInfoBean powerSureBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(powerSureBean.code)) {
                        zx_parenter_no=powerSureBean.registration_number;
                        Intent intent = new Intent(cdLimitAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) powerSureBean.msg);
                        intent.putExtra("Companyname", powerSureBean.name);
                        startActivityForResult(intent, 2022);

                    } else if ("10059".equals(powerSureBean.errcode)) {
                        reflashToken();
                    } else showToast(powerSureBean.errmsg);

                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: "+e.toString());

                }
                disProgressdialog();
            }
        });
    }
    /**
     * Loads the industrial companies for the chosen type, then opens SearchParenter1Activity with
     * their names and the tag OX. The pick comes back through handleEvent.
     */
    public void SearchIndustriallist(String in_status) {
        final Map<String, String> map = NewMap();
        map.put("in_status",in_status);
        HttpManager.postAsync("https://www.sealcrm.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                    final IndustoryListBean industoryBean= gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(industoryBean.code)) {
                        // Both lists are cleared and refilled together, so indexOf on a name in
                        // mystringlist finds the matching entry in myindustorylist.
                        myindustorylist.clear();
                        myindustorylist.addAll(industoryBean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < industoryBean.msg.size(); i++) {
                            mystringlist.add(industoryBean.msg.get(i).in_company_name);
                        }
                        // EventBus throws if a subscriber registers while already registered, so
                        // it unregisters first. Registering before the search starts ensures its
                        // reply reaches handleEvent.
                        EventBus.getDefault().unregister(cdLimitAgreeActivity.this);
                        EventBus.getDefault().register(cdLimitAgreeActivity.this);
                        Intent intent = new Intent(cdLimitAgreeActivity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent.putExtra("MYTAGP","OX");
                        startActivity(intent);

                    } else if ("10059".equals(industoryBean.errcode)) {
                        reflashToken();
                    } else showToast(industoryBean.errmsg);

                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: "+e.toString());

                }
                disProgressdialog();

            }
        });

    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN) //在ui线程执行
    public void handleEvent(String  msg){
        if (msg .startsWith("OX")) {
            // The old executive-partner seals are dropped before the new company's seals are
            // requested.
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            in_company_bus_no=myindustorylist.get(mystringlist.indexOf(msg.substring(2))).in_company_bus_no;
            represent_managing_partner=myindustorylist.get(mystringlist.indexOf(msg.substring(2))).in_corporation;
            representManagingPartner.setText(represent_managing_partner);
            tvLaParentername.setText(msg.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        }else {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT=msg;
            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            // The name must be in mystringlisthhqy, for the same indexOf reason as above.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(msg)).cd_partner_id;
            cd_partner_code=mypanterlist.get(mystringlisthhqy.indexOf(msg)).cd_partner_code;
            // For a list pick, the key sent is the partner code rather than partner_bus_no.
            AddSignInfo(cd_partner_code);
        }
        // Unregistering after each event means the screen only handles the reply to the search it
        // just opened. Both search paths register again before starting a new search.
        EventBus.getDefault().unregister(this);}


    @OnClick({R.id.btn_next,R.id.tv_la_parentername,R.id.tv_la_selectcom
            ,R.id.ll_la_addperson,R.id.tv_la_selectxieyi,R.id.imgExit,R.id.vir_selectcompany,R.id.vir_selectaddress})
            public void onviewclick(View view){
        switch (view.getId()){
            case R.id.btn_next:
                LASubmit();
                break;
            case R.id.tv_la_parentername:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<>(
                        Arrays.asList(getResources().getStringArray(R.array.mycustype)))).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {   //单选
                                // which is 0-based, so the first entry gives type 1. That value is
                                // used both as zx_ParenterType and as the in_status filter for the
                                // company list.
                                zx_ParenterType=which+1+"";
                                SearchIndustriallist(which+1+"");

                            }
                        })
                        .show();
                break;
            case R.id.tv_la_selectcom:
                // The same unregister-then-register step as in SearchIndustriallist, so the
                // enterprise pick reaches handleEvent.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.tv_la_selectxieyi:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<>(
                        Arrays.asList(getResources().getStringArray(R.array.myxiyilist)))).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {   //单选
                                // The first agreement entry (which 0) is stored as 2, and the
                                // second as 3.
                                model_type_ab=which+2+"";
                                tvLaSelectxieyi.setText(text.toString());

                            }
                        })
                        .show();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.ll_la_addperson:
                // A new customer row is added only when every existing row is complete.
                if (iscsuinfo()){
                    showToast("请完善客户信息");
                return;}
                gaAdaper.additem();
                break;
            case R.id.vir_selectcompany:
            case R.id.vir_selectaddress:
               Intent intent1 = new Intent(this, SearchVirnameActivity.class);
               // The search answers with result 2 under request 10, which onActivityResult
               // handles.
               startActivityForResult(intent1,10);
                break;
        }
    }

    /**
     * Stops at the first failing check and shows its message, and for most fields also shakes that
     * view. Only when all checks pass does it ask for confirmation, and the positive button calls
     * postdemo.
     */
    public void LASubmit() {
       // The proposed name and address are only required while the switch is on.
       if ("1".equals(isusevir)) {
           if (TextUtils.isEmpty(etVirname.getText().toString())
                   || TextUtils.isEmpty(etViraddress.getText().toString())) {
               showToast("请完善企业拟用名信息");
               return;
           }
       }
        if (TextUtils.isEmpty(tvLaSelectcom.getText().toString())){
            showToast("请选择合伙企业");
            shakeview(tvLaSelectcom);
            return;
        }
        // The agreement model is only required when IsHadAccount is 1.
        if ("1".equals(PreferenceUtil.getString("IsHadAccount","0"))){
            if (TextUtils.isEmpty(model_type_ab)){
                showToast("请选择有限合伙协议");
                shakeview(tvLaSelectxieyi);

               return;
           }
        }
        if (TextUtils.isEmpty(etLaTimes.getText().toString())){
            showToast("请输入合伙人大会举办次数");
            shakeview(etLaTimes);
            return;
        }
        if (TextUtils.isEmpty(tvLaParentername.getText().toString())){
            showToast("请输入合伙企业执行事务合伙人");
            shakeview(tvLaParentername);
            return;
        }
        if (TextUtils.isEmpty(etLaMoney.getText().toString())){
           showToast("请输入普通合伙人认缴资金");
            shakeview(etLaMoney);
           return;
        }
        if (iscsuinfo()){
            showToast("请完善客户信息");
            return;
        }
        // The seal checks come last; both seal strings must have been filled by their choosers.
        if (TextUtils.isEmpty(hh_ParenterSignType)){
            showToast("请选择合伙企业印章");
            return;
        }
        if (TextUtils.isEmpty(zx_ParenterSignType)){
            showToast("请选择执行事务合伙人印章");
            return;
        }
        ShowSubmitDialog(cdLimitAgreeActivity.this,getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // Customer rows are sent as the adapter's list encoded as JSON. The remaining
                // values come from the fields and edit texts filled earlier.
                postdemo(mypanterlistid,tvGaSelectcomTEXT,etLaTimes.getText().toString().trim(),
                        tvLaParentername.getText().toString().trim(),gson.toJson(gaAdaper.getMlist()),
                        etLaMoney.getText().toString().trim(), hh_ParenterSignType,zx_ParenterType,zx_parenter_no,zx_ParenterSignType,model_type_ab,represent_managing_partner);
            }
        }).show();


}

    /**
     * Builds the form from its arguments plus fixed values: con_type and sub_type of 2, project_no
     * and contract_type read from preferences, and the proposed-name fields read from the screen
     * at send time.
     */
    public void postdemo(String partner_id,String partner_name,String partner_meeting_times,String partner_managing_partner,String customer_info,
                         String partner_confusing_founds,String partner_seal_type,String manager_partner_type,String manager_partner_code_no,
                         String manager_partner_seal_type,String model_type_ab,String represent_managing_partner) {
        final Map<String, String> map = NewMap();
        map.put("con_type","2");
        map.put("sub_type","2");
        map.put("partner_id",partner_id);
        map.put("partner_name",partner_name);
        map.put("partner_meeting_times",partner_meeting_times);
        map.put("partner_managing_partner",partner_managing_partner);
        map.put("partner_confusing_founds",partner_confusing_founds);
        map.put("customer_info",customer_info);
        map.put("partner_seal_type",partner_seal_type);
        map.put("manager_partner_type",manager_partner_type);
        map.put("manager_partner_code_no",manager_partner_code_no);
        map.put("manager_partner_seal_type",manager_partner_seal_type);
        map.put("project_no", PreferenceUtil.getString("project_no",""));
        // contract_type is read from IsHadAccount with an empty default. It does not come from the
        // intent value kept in the contract_type field.
        map.put("contract_type",PreferenceUtil.getString("IsHadAccount",""));
        map.put("model_type_ab",model_type_ab);
        map.put("represent_managing_partner",represent_managing_partner);
        map.put("pse_partner_status",isusevir);
        map.put("pse_partner_name",etVirname.getText().toString());
        map.put("pse_partner_address",etViraddress.getText().toString());
        Log.d("测试", "postdemo: "+map.toString());
        HttpManager.postAsync("https://www.sealcrm.example/crminterface/zput/submit_cd_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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

                Log.d("常德提交有限合伙人协议", response);
                try {
                    final SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                    // Success here is code 20011, unlike the 20010 of the lookup requests. The
                    // result fields from the response are forwarded to cdLimitResultActivity
                    // together with the submitted partner name.
                    if ("20011".equals(sendProBean.code) ) {

                        showToast(sendProBean.msg);
                        startActivity(new Intent(cdLimitAgreeActivity.this,cdLimitResultActivity.class)
                                .putExtra("mycon_type","2")
                                .putExtra("partner_name",partner_name)
                                .putExtra("partner_id",sendProBean.result.partner_id)
                                .putExtra("customer_info",(Serializable) sendProBean.result.customer_info)
                                .putExtra("manager_partner_info",sendProBean.result.manager_partner_info)
                                .putExtra("manager_partner_seal_info",(Serializable) sendProBean.result.manager_partner_seal_info)
                                .putExtra("partner_seal_info",(Serializable) sendProBean.result.partner_seal_info)
                                .putExtra("partner_account_lock",sendProBean.result.partner_account_lock)
                                .putExtra("partner_account",sendProBean.result.partner_account)
                                .putExtra("partner_account_name",sendProBean.result.partner_account_name)
                                .putExtra("partner_account_bank",sendProBean.result.partner_account_bank));


                    } else if ("10059".equals(sendProBean.errcode)) {
                        reflashToken();
                    } else showToast(sendProBean.errmsg);

                } catch (Exception e) {
                    showexception(e);

                }
                disProgressdialog();
            }
        });
    }


}
