/*
 * Collects the data for a general-partner agreement and submits it to the CRM server. The partner
 * list loads at startup. Picking a partnership or an executive partner goes to a search screen,
 * and the choice comes back as an EventBus String. Each choice triggers a seal lookup, and the
 * seals picked in a chooser screen return through onActivityResult as comma-joined seal numbers.
 * GASubmit checks the fields, the customer rows and the partnership seals, asks for confirmation,
 * then postdemo posts everything and opens the result screen. A switch adds an optional
 * proposed-name company, whose own search fills the partnership fields directly.
 */
package com.jx88.signature.activitycommon;

import android.content.Intent;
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
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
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

public class CMGeneralAgreeActivity extends BaseActivity {


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    /**
     * Holds the customer rows shown in lvGaInfo; its list is the source both for iscsuinfo and for
     * the customer_info JSON sent by postdemo.
     */
    private Ga4in1Adaper gaAdaper;
    /**
     * Code of the chosen partnership, taken from mypanterlist in handleEvent and sent to
     * AddSignInfo as partner_bus_no.
     */
    private String cd_partner_code;
    /**
     * Partnership records from InitData; mystringlisthhqy holds their names at the same indexes,
     * which is how handleEvent maps a chosen name back to a record.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<String> mystringlisthhqy;
    /**
     * Chosen partnership name; submitted as partner_name and passed on to the result screen.
     */
    private String tvGaSelectcomTEXT;
    /**
     * Chosen partnership id, set either by handleEvent or by the proposed-name search result, and
     * submitted as partner_id.
     */
    private String mypanterlistid;
    /**
     * Starts as "1" and is replaced by the executive partner's in_company_bus_no once one is
     * chosen.
     */
    private String in_company_bus_no = "1";
    /**
     * Company names kept index-aligned with myindustorylist, so handleEvent can map an OX-prefixed
     * name back to its record.
     */
    private List<String> mystringlist;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * Seal records last chosen for the executive partner (mylist1) and for the partnership
     * (mylist2); the thumbnail click handlers read these fields when clicked.
     */
    private List<MsgBean> mylist1;
    private List<MsgBean> mylist2;
    /**
     * Comma-joined seal numbers of the chosen partnership seals; GASubmit only opens the
     * confirmation dialog when this is non-empty.
     */
    private String hh_ParenterSignType = "";
    /**
     * One-based position of the type picked from R.array.mycustype, sent as manager_partner_type.
     */
    private String zx_ParenterType = "";
    /**
     * registration_number returned by the executive partner seal lookup, sent as
     * manager_partner_code_no.
     */
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal numbers of the executive partner seals, sent as manager_partner_seal_type.
     */
    private String zx_ParenterSignType = "";
    /**
     * Set only by the proposed-name company search result and used as the seal lookup key for that
     * company.
     */
    private String partner_bus_no = "";
    private String isusevir ="0";//0 否    1：是

    @Override
    protected void onDestroy() {
        // handleEvent unregisters after each event, so the activity may already be off the bus
        // when it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The lists start empty here, so later appends and indexOf lookups always have a list to
        // work on.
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
        // Fetches the partnership list that tv_ga_selectcom later offers in its search screen.
        InitData("1", "0");
        // Customer rows handed over by the calling screen through the CustomerInfoInitBean extra.
        List<CustomerInfoBean> mdata = (List<CustomerInfoBean>) getIntent().getSerializableExtra("CustomerInfoInitBean");
        gaAdaper = new Ga4in1Adaper(this, lvGaInfo, mdata);
        lvGaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvGaInfo);
        llStep.setVisibility(View.VISIBLE);
        // The add-person row is hidden here, so its click case in onviewclick cannot be reached
        // while it stays gone.
        llGaAddperson.setVisibility(View.GONE);
        btnNext.setText("下一步");
        AddStepView(this, llStep, 1, "1", false);
        // Keeps isusevir in step with the switch; GASubmit checks it to decide whether the
        // proposed name and address are required, and postdemo sends it as pse_partner_status.
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isusevir="1";
                    AnimationUtils.visibleAnimator(llVir);
                    llVir.setVisibility(View.VISIBLE);
                }else {
                    isusevir="0";
                    AnimationUtils.invisibleAnimator(llVir);
                    llVir.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Posts con_type and contract_type and, when the reply code is 20010, fills the partnership
     * records and their names for the search screen.
     */
    public void InitData(String con_type, String contract_type) {
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://crm.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(String s) {
                Log.d("初始化", s);
                try {
                    PowerSureBean myresultbean = gson.fromJson(s, PowerSureBean.class);
                    if ("20010".equals(myresultbean.code)) {
                        // Appends rather than replaces, while the name list is rebuilt from the
                        // whole record list, so names and records keep matching indexes.
                        mypanterlist.addAll(myresultbean.msg.people_list.result);
                        mystringlisthhqy.clear();
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }
                    } else if ("10059".equals(myresultbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(myresultbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after the try/catch, so the progress dialog is dismissed even when parsing
                // throws.
                disProgressdialog();
            }
        });
    }

    /**
     * Returns true as soon as any customer row has an empty name, id type, id number, address or
     * phone; an empty list returns false.
     */
    public boolean iscsuinfo() {
        boolean aBoolean = false;
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_name) || TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_id_name) || TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_id_card) || TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_address) || TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_phone)) {
                aBoolean = true;
                break;
            }
        }
        return aBoolean;
    }

    @OnClick({R.id.ll_ga_addperson, R.id.tv_ga_parentername, R.id.btn_next, R.id.imgExit, R.id.tv_ga_selectcom, R.id.vir_selectcompany, R.id.vir_selectaddress})
    public void onviewclick(View view) {
        switch (view.getId()) {
            // Both proposed-name fields open the same search with request code 10;
            // onActivityResult expects result code 2 from it.
            case R.id.vir_selectaddress:
            case R.id.vir_selectcompany:
                startActivityForResult(new Intent(this,SearchVirnameActivity.class),10);
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_ga_selectcom:
                // Unregisters before registering because EventBus throws when the same subscriber
                // registers twice, and the previous search may have left it registered.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(this, SearchParenterActivity.class);
                // Sends the partnership names; the choice comes back as a plain String event that
                // handleEvent maps to a record by index.
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.tv_ga_parentername:
                List<String> mysstringlist = new ArrayList<>(
                        Arrays.asList(getResources().getStringArray(R.array.mycustype)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", mysstringlist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        // The dialog index is zero-based, so picking the second entry (i = 1)
                        // stores "2" and asks SearchIndustriallist for in_status "2".
                        zx_ParenterType = "" + (i + 1);
                        SearchIndustriallist("" + (i + 1));

                    }
                }).show();
                break;
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.ll_ga_addperson:
                // A new row is only added when every existing row is complete; otherwise the user
                // is told to finish the customer information.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    gaAdaper.additem();
                }
                break;
        }
    }

    /**
     * Checks the form in a fixed order and shows a toast for the first missing item; only a
     * complete form reaches the confirmation dialog, which then calls postdemo.
     */
    public void GASubmit() {
        String msg = "";
        // When the proposed-name switch is on, the name and address must both be filled before any
        // other check runs; otherwise the else branch reports the missing proposed-name
        // information.
        if (!"1".equals(isusevir)||(!TextUtils.isEmpty(etVirname.getText().toString())&&!TextUtils.isEmpty(etViraddress.getText().toString()))){
            if (TextUtils.isEmpty(tvGaSelectcom.getText().toString())) {
                showToast("请选择合伙企业");
                shakeview(tvGaSelectcom);
                return;
            } else if (TextUtils.isEmpty(etGaTimes.getText().toString())) {
                showToast("请输入合伙人大会举办次数");
                shakeview(etGaTimes);
                return;
            } else if (TextUtils.isEmpty(tvGaParentername.getText().toString())) {
                showToast("请输入合伙企业执行事务合伙人");
                shakeview(tvGaParentername);
                return;
            } else if (iscsuinfo()) {
                msg = "请完善客户信息";
            } else if (!TextUtils.isEmpty(hh_ParenterSignType)) {
                ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);


                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Passes the partnership id and name, meeting count, executive partner
                        // name, customer rows as JSON, partnership seals, then the executive
                        // partner type, registration number and seals.
                        postdemo(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                    }
                }).show();
                return;
            } else {
                msg = "请选择合伙企业印章";
            }
        }else {
            msg="请完善企业拟用名信息";
        }
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {//合伙企业
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The field is replaced by the returned list, so later thumbnail clicks read this new
            // list.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View item = View.inflate(CMGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                ImageView icon = (ImageView) item.findViewById(R.id.item_iv);
                TextView name = (TextView) item.findViewById(R.id.item_tv);
                name.setText(mylist2.get(i).title);
                Glide.with(this).load("https://crm.example/" + mylist2.get(i).url).into(icon);
                // Copies the loop index into a local so the click listener can use the index of
                // its own thumbnail.
                int finalI1 = i;
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoomImageDialog zoomImageDialog = new ZoomImageDialog(CMGeneralAgreeActivity.this);
                        zoomImageDialog.setImgurl("https://crm.example/" + mylist2.get(finalI1).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvSigninfo.addView(item);
            }
            // Drops the trailing comma; seals numbered 5 and 8 give "5,8," in the builder and
            // "5,8" in the field.
            hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        } else if (2022 == requestCode && 102 == resultCode) {//执行事务合伙人签订协议
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                stringBuilder.append(mylist1.get(i).seal_number + ",");
                View item = View.inflate(CMGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                ImageView icon = (ImageView) item.findViewById(R.id.item_iv);
                TextView name = (TextView) item.findViewById(R.id.item_tv);
                name.setText(mylist1.get(i).title);
                Glide.with(this).load("https://crm.example/" + mylist1.get(i).url).into(icon);
                int finalI1 = i;
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoomImageDialog zoomImageDialog = new ZoomImageDialog(CMGeneralAgreeActivity.this);
                        zoomImageDialog.setImgurl("https://crm.example/" + mylist1.get(finalI1).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvDustorysigninfo.addView(item);
            }
            zx_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        }else if (10==requestCode&&2==resultCode){//虚拟公司
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            partner_bus_no = data.getStringExtra("partner_bus_no");
            tvGaSelectcomTEXT = data.getStringExtra("cd_partner_name");
            mypanterlistid = data.getStringExtra("cd_partner_id");
            etVirname.setText(data.getStringExtra("pse_name"));
            etViraddress.setText(data.getStringExtra("pse_address"));
            tvGaSelectcom.setText(tvGaSelectcomTEXT);
            AddSignInfo(partner_bus_no);
        }
    }

    /**
     * 处理搜索页面通过 EventBus 返回的选择结果（"OX" 前缀表示执行事务合伙人）
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String msg) {
        // An OX prefix marks a choice from the executive partner search started by
        // SearchIndustriallist; any other string is taken as a partnership name.
        if (msg.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            // Clearing the previous seals and thumbnails means a new choice cannot be submitted
            // with the old partner's seals.
            zx_ParenterSignType = "";
            // Strips the two-character prefix, finds the name's index in mystringlist and takes
            // in_company_bus_no from the record at that index in myindustorylist.
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(msg.substring(2))).in_company_bus_no;
            tvGaParentername.setText(msg.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = msg;
            tvGaSelectcom.setText(tvGaSelectcomTEXT);
            // Maps the chosen name to its record through the index-aligned name list to get the id
            // and partner code.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(tvGaSelectcomTEXT)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(tvGaSelectcomTEXT)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // Leaves the bus after one choice; the click handlers and SearchIndustriallist register
        // again before each new search.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the companies for the chosen type, rebuilds the two parallel lists, and on code 20010
     * opens the OX-tagged search whose choice comes back to handleEvent.
     */
    public void SearchIndustriallist(String type) {
        Map<String, String> map = NewMap();
        map.put("in_status", type);
        HttpManager.postAsync("https://crm.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(String s) {
                Log.d("实业公司初始化", s);
                try {
                    IndustoryListBean industoryListBean = gson.fromJson(s, IndustoryListBean.class);
                    if ("20010".equals(industoryListBean.code)) {
                        // Both lists are cleared and rebuilt together so that their indexes still
                        // match for handleEvent.
                        myindustorylist.clear();
                        myindustorylist.addAll(industoryListBean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < industoryListBean.msg.size(); i++) {
                            mystringlist.add(industoryListBean.msg.get(i).in_company_name);
                        }
                        // Re-registers just before the search starts so the choice event reaches
                        // handleEvent; unregistering first avoids registering twice.
                        EventBus.getDefault().unregister(CMGeneralAgreeActivity.this);
                        EventBus.getDefault().register(CMGeneralAgreeActivity.this);
                        Intent intent = new Intent(CMGeneralAgreeActivity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        // handleEvent expects this search's choices to arrive with the OX prefix
                        // given here.
                        intent.putExtra("MYTAGP", "OX");
                        startActivity(intent);
                    } else if ("10059".equals(industoryListBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(industoryListBean.errmsg);
                    }
                } catch (Exception e1) {
                    showexception(e1);
                    Log.d("测试", "Exception: " + e1.toString());
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Looks up the partnership seals by the given code, sent as partner_bus_no; on code 20010 it
     * opens the seal chooser with tag "1" and request code 1011.
     */
    public void AddSignInfo(String sign_type) {
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", sign_type);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://crm.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(String s) {
                Log.d("合伙人印章初始化", s);
                try {
                    AddSignInfoBean addSignInfoBean = gson.fromJson(s, AddSignInfoBean.class);
                    if ("20010".equals(addSignInfoBean.code)) {
                        Intent intent = new Intent(CMGeneralAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(intent, 1011);
                    } else if ("10059".equals(addSignInfoBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(addSignInfoBean.errmsg);
                    }
                } catch (Exception e1) {
                    showexception(e1);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Looks up the executive partner's seals by in_company_bus_no; on code 20010 it keeps
     * registration_number and opens the seal chooser with tag "2" and request code 2022.
     */
    public void AddIndustorySignInfo(String sign_type) {
        Map<String, String> map = NewMap();
        map.put("in_company_bus_no", sign_type);
        Log.d("实业公司公章", map.toString());
        HttpManager.postAsync("https://crm.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(String s) {
                Log.d("印章初始化1", s);
                try {
                    AddSignInfoBean addSignInfoBean = gson.fromJson(s, AddSignInfoBean.class);
                    if ("20010".equals(addSignInfoBean.code)) {
                        zx_parenter_no=addSignInfoBean.registration_number;
                        Intent intent = new Intent(CMGeneralAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("DialogFromTag", "2");
                        intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(intent, 2022);
                    } else if ("10059".equals(addSignInfoBean.errcode)) {
                        reflashToken();
                    } else if ("10007".equals(addSignInfoBean.errcode)) {
                        zx_parenter_no="";
                        tvGaParentername.setText("");
                        showToast("该合伙人未上传印章,请联系管理员");
                    }else {
                        showToast(addSignInfoBean.errmsg);
                    }
                } catch (Exception e1) {
                    showexception(e1);
                    Log.d("测试", "Exception: " + e1.toString());
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Builds the submit form from the arguments plus the fixed con_type and sub_type and the
     * proposed-name fields. On success it opens the result screen with the server's result fields.
     */
    public void postdemo(String myforward, String forwartname,
                         String renautime, String chiefname, String json,
                         String chief_eseal_type, String multi_con_type, String multi_contract_seal_no, String multi_eseal_type
    ) {
        Map<String, String> map = NewMap();
        map.put("con_type", "1");
        map.put("sub_type", "2");
        map.put("partner_id", myforward);
        map.put("partner_name", forwartname);
        map.put("partner_meeting_times", renautime);
        map.put("partner_managing_partner", chiefname);
        map.put("customer_info", json);
        map.put("partner_seal_type", chief_eseal_type);
        map.put("manager_partner_type", multi_con_type);
        map.put("manager_partner_code_no", multi_contract_seal_no);
        map.put("manager_partner_seal_type", multi_eseal_type);

        // project_no is read from preferences and falls back to an empty string.
        map.put("project_no", PreferenceUtil.getString("project_no", ""));//项目编号
        map.put("pse_partner_status", isusevir);//乙方有无
        map.put("pse_partner_name", etVirname.getText().toString());//乙方名称
        map.put("pse_partner_address", etViraddress.getText().toString());//乙方地址

        Log.d("测试", "通用协议提交");
        HttpManager.postAsync("https://crm.example/crminterface/zput/submit_new_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(String s) {
                Log.d("通用提交普通合伙人协议", s);
                try {
                    SendProBean mysendbean = gson.fromJson(s, SendProBean.class);
                    // This request checks code 20011, not the 20010 used by the other requests.
                    if ("20011".equals(mysendbean.code)) {
                        showToast(mysendbean.msg);
                        // The result screen gets the partnership name entered here plus the
                        // partner id, customer info, seal info, account, and contract and customer
                        // year fields from the server's result.
                        startActivity(new Intent(CMGeneralAgreeActivity.this, CMGeneralResultActivity.class)
                                .putExtra("partner_name", forwartname)
                                .putExtra("partner_id", mysendbean.result.partner_id)
                                .putExtra("customer_info", (Serializable) mysendbean.result.customer_info)
                                .putExtra("partner_seal_info", (Serializable) mysendbean.result.partner_seal_info)
                                .putExtra("partner_account_lock", mysendbean.result.partner_account_lock)
                                .putExtra("partner_account", mysendbean.result.partner_account)
                                .putExtra("partner_account_name", mysendbean.result.partner_account_name)
                                .putExtra("partner_account_bank", mysendbean.result.partner_account_bank)
                                .putExtra("contract_year_lock", mysendbean.result.contract_year_lock)
                                .putExtra("project_cus_year_lock", mysendbean.result.project_cus_year_lock)
                                .putExtra("project_contract_year_t", (Serializable) mysendbean.result.project_contract_year_t)
                                .putExtra("project_cus_year_t", (Serializable) mysendbean.result.project_cus_year_t)
                                .putExtra("project_contract_year_title", mysendbean.result.project_contract_year_title)
                                .putExtra("project_cus_year_title", mysendbean.result.project_cus_year_title)
                        );
                    } else if ("10059".equals(mysendbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mysendbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
}
