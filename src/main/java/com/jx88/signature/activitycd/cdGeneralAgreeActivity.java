/*
 * Collects the data for a general partnership agreement and submits it: a partnership enterprise,
 * a partner meeting count, an executive partner company, the customer rows edited in the list
 * adapter, the seals chosen for both companies and, when the switch is on, a proposed enterprise
 * name and address. At start InitData loads the partnership entries, and a name picked in a search
 * screen comes back through handleEvent, which looks up that entry and requests its seals. Seal
 * choices return through onActivityResult, which shows thumbnails and stores comma-joined seal
 * numbers that GASubmit requires before postdemo sends everything. The activity registers with
 * EventBus just before opening a search screen and unregisters after handling one event.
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

public class cdGeneralAgreeActivity extends BaseActivity {


    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;


    /**
     * Customer rows from the intent; they build gaAdaper, and validation and submission then read
     * the adapter's getMlist() instead.
     */
    private List<CustomerInfoBean> mylist;
    private String type_id;
    private String project_no;
    private String contract_type;
    private String uniq_key;
    private cdGa4in1Adaper gaAdaper;
    /**
     * Partnership entries from InitData, index-aligned with mystringlisthhqy so the position of a
     * chosen name finds its entry.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<String> mystringlisthhqy;
    /**
     * Executive partner companies from SearchIndustriallist, index-aligned with mystringlist in
     * the same way.
     */
    private List<IndustoryListBean.MsgBean> myindustorylist;
    private List<String> mystringlist;
    private String mypanterlistid;
    private String cd_partner_code;
    /**
     * Starts as "1" and is replaced in handleEvent by the chosen company's value before its seal
     * request.
     */
    private String in_company_bus_no = "1";
    /**
     * mylist1 holds the executive partner seals (request 2022) and mylist2 the partnership seals
     * (request 1011).
     */
    private List<MsgBean> mylist1;
    private List<MsgBean> mylist2;
    /**
     * Comma-joined seal numbers of the partnership seals; emptied whenever a new partnership is
     * chosen, so GASubmit blocks until seals are picked again.
     */
    private String hh_ParenterSignType = "";
    /**
     * The dialog position plus one, sent as manager_partner_type.
     */
    private String zx_ParenterType  = "";
    /**
     * Filled from registration_number in the executive seal response.
     */
    private String zx_parenter_no  ="";
    private String zx_ParenterSignType ="";
    /**
     * Partnership name sent as partner_name; set either by handleEvent or by the proposed-name
     * screen result.
     */
    private String tvGaSelectcomTEXT;
    /**
     * These three come from the request-10 result; partner_bus_no is the key used to fetch that
     * partnership's seals.
     */
    private String pse_name  = "";
    private String pse_address = "";
    private String partner_bus_no = "";
    private String isusevir = "0"; //是否启用虚拟公司


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Registration is switched on and off around each search screen and handleEvent may
        // already have removed it, so unregister only when still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public void initView() {
        // The lists are created here so that network callbacks and onActivityResult can clear and
        // fill them without null checks.
        setContentView(R.layout.activity_generalagree);
        mypanterlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new  ArrayList<>();
        mylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }


    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人协议信息完善");
        //合伙人初始化
        InitData("1", PreferenceUtil.getString("IsHadAccount", "0"));
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        contract_type = getIntent().getStringExtra("contract_type");
        // Replaces the empty list made in initView with the one passed by the caller.
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("CustomerInfoInitBean");

        gaAdaper = new cdGa4in1Adaper(this,lvGaInfo,mylist);
        lvGaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvGaInfo);

        llStep.setVisibility(View.VISIBLE);
        llGaAddperson.setVisibility(View.GONE);
        btnNext.setText("下一步");




        AddStepView(this,llStep,1,"1",false);
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章:");


        // Only the flag and the panel's visibility change; GASubmit checks the name and address
        // fields only while isusevir is "1".
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    //如果开启 展示
                    isusevir  = "1";
                    AnimationUtils.visibleAnimator(llVir);
                    llVir.setVisibility(View.VISIBLE);

                }else {
                    isusevir  = "0";
                    AnimationUtils.invisibleAnimator(llVir);
                    llVir.setVisibility(View.GONE);

                }
            }
        });

    }




    @OnClick({R.id.btn_next, R.id.imgExit, R.id.ll_ga_addperson, R.id.tv_ga_selectcom,R.id.tv_ga_parentername,R.id.vir_selectaddress,R.id.vir_selectcompany})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.ll_ga_addperson:
                // A new customer row can be added only when every existing row has all required
                // fields filled.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    gaAdaper.additem();
                }
                break;

            case R.id.tv_ga_selectcom:
                //选择合伙人企业
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent it = new Intent(this, SearchParenterActivity.class);
                it.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(it);
                break;

            case R.id.tv_ga_parentername:
                //选择执行事务合伙人
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype)))).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        zx_ParenterType = (position+1)+"";
                        SearchIndustriallist((position+1)+"");
                    }
                }).show();
                break;

            // Both the name and the address views open the same screen with request code 10; its
            // result is handled in onActivityResult.
            case R.id.vir_selectcompany:
                Intent intent = new Intent(this , SearchVirnameActivity.class);
                startActivityForResult(intent,10);
                break;
            case R.id.vir_selectaddress:
                Intent intent1 = new Intent(this , SearchVirnameActivity.class);
                startActivityForResult(intent1,10);
                break;
        }

    }

    //执行事务合伙人信息
    public void SearchIndustriallist(String tp) {
        Map<String, String> params = NewMap();
        params.put("in_status", tp);
        HttpManager.postAsync("https://www.signature-service.example/crminterface/Interf/industrial_list.html?", params, new HttpManager.ResultCallback<String>() {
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
                    // Code 20010 is the branch that uses the data, errcode 10059 triggers
                    // reflashToken, and any other reply only shows errmsg.
                    if ("20010".equals(bean.code)) {

                       myindustorylist.clear();
                       myindustorylist.addAll(bean.msg);
                       mystringlist.clear();
                       for (int i= 0; i<bean.msg.size();i++){
                           mystringlist.add(bean.msg.get(i).in_company_name);
                       }
                        // Registered right before launching so the name posted by that screen
                        // reaches handleEvent.
                        EventBus.getDefault().unregister(cdGeneralAgreeActivity.this);
                        EventBus.getDefault().register(cdGeneralAgreeActivity.this);
                        Intent it = new Intent(cdGeneralAgreeActivity.this, SearchParenter1Activity.class);
                        it.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        it.putExtra("MYTAGP","OX");
                        startActivity(it);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }

                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: "+e.toString());
                }
                // Runs after success, error reply or a parse exception alike, so the progress
                // dialog never stays open after a response.
                disProgressdialog();
            }
        });
    }



    /**
     * EVENT通信
     *
     * @param tvname 选中的名称，以"OX"开头时为执行事务合伙人
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String tvname) {
        // Names tagged "OX" belong to the executive partner list; anything else is treated as a
        // partnership name.
        if (tvname.startsWith("OX")){
            // Old thumbnails and the stored seal numbers are cleared so the previous company's
            // seals cannot be submitted with the new company.
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType="";
            // The two-character tag is cut off, e.g. "OXabc" becomes "abc", and its position in
            // mystringlist picks the matching entry in myindustorylist; the name must be in that
            // list, and with duplicate names the first match wins.
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(tvname.substring(2))).in_company_bus_no;
            tvGaParentername.setText(tvname.substring(2));
            //请求实业公司印章
            AddIndustorySignInfo(in_company_bus_no);
        }else {
            hh_ParenterSignType="";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = tvname;
            tvGaSelectcom.setText(tvGaSelectcomTEXT);
            // The same position lookup in mystringlisthhqy gives both the id and the code; the
            // name must be present, and duplicates resolve to the first entry.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(tvGaSelectcomTEXT)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(tvGaSelectcomTEXT)).cd_partner_code;
            // Fetches the seals of the chosen partnership; the choice comes back as request 1011.
            AddSignInfo(cd_partner_code);
        }
        // Each selection handles exactly one event; the next search screen registers again.
        EventBus.getDefault().unregister(this);
    }






    //合伙人提交
    public void GASubmit() {
        // The proposed-name check runs first and returns early, before any other field is checked.
        if ("1".equals(isusevir)){
            if (TextUtils.isEmpty(etVirname.getText().toString())||TextUtils.isEmpty(etViraddress.getText().toString())){
                showToast("请完善企业拟用名信息");
                return;
            }
        }

        // Checks run in order and only the first failing one shows its message; the first three
        // also shake the offending view.
        if (TextUtils.isEmpty(tvGaSelectcom.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvGaSelectcom);
        } else if (TextUtils.isEmpty(etGaTimes.getText().toString())) {
            showToast("请输入合伙人大会举办次数");
            shakeview(etGaTimes);
        } else if (TextUtils.isEmpty(tvGaParentername.getText().toString())) {
            showToast("请输入合伙企业执行事务合伙人");
            shakeview(tvGaParentername);
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)){
            showToast("请选择合伙企业印章");
        }else if (TextUtils.isEmpty(zx_ParenterSignType)){
            showToast("请选择执行事务合伙人印章");
        }else {

            // Nothing is sent unless the positive button of the confirmation dialog is pressed.
            ShowSubmitDialog(this ,getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    // Customer rows are sent as a JSON string built from the adapter's current
                    // list.
                    postdemo(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()),hh_ParenterSignType,zx_ParenterType,zx_parenter_no,zx_ParenterSignType);
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }
            }).show();
        }
    }


    /**
     * Returns true as soon as any row misses one of the six required fields; an empty row list
     * yields false.
     */
    public boolean iscsuinfo() {
        boolean isempty = false;
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).con_money)) {
                isempty = true;
                break;
            }
        }
        return isempty;
    }


    //提交
    public void postdemo(String partner_id, String partner_name, String partner_meeting_times, String partner_managing_partner, String customer_info,String partner_seal_type,String manager_partner_type,String manager_partner_code_no,String manager_partner_seal_type) {
        // Sends the whole agreement in one post; con_type and sub_type are fixed, and project_no
        // and contract_type are read from preferences.
        Map<String, String> params = NewMap();
        params.put("con_type", "1");
        params.put("sub_type", "2");
        params.put("partner_id", partner_id);
        params.put("partner_name", partner_name);
        params.put("partner_meeting_times", partner_meeting_times);
        params.put("partner_managing_partner", partner_managing_partner);
        params.put("customer_info", customer_info);
        params.put("partner_seal_type", partner_seal_type);
        params.put("manager_partner_type", manager_partner_type);
        params.put("manager_partner_code_no", manager_partner_code_no);
        params.put("manager_partner_seal_type", manager_partner_seal_type);
        params.put("project_no", PreferenceUtil.getString("project_no", ""));
        params.put("contract_type", PreferenceUtil.getString("IsHadAccount", ""));
        // The proposed name and address are always sent; pse_partner_status carries the switch
        // state so both "0" and "1" cases share one request.
        params.put("pse_partner_status", isusevir);
        params.put("pse_partner_name", etVirname.getText().toString());
        params.put("pse_partner_address", etViraddress.getText().toString());
        Log.d("测试", "postdemo: "+params.keySet());
        HttpManager.postAsync("https://www.signature-service.example/crminterface/zput/submit_cd_con_data_5in1.html?", params, new HttpManager.ResultCallback<String>() {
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
                Log.d("常德提交普通合伙人协议", response);

                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
                    // On code 20011 the result screen gets the partner_name argument plus the ids,
                    // customer data, seal data and account fields from the reply.
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        Intent intent = new Intent(cdGeneralAgreeActivity.this, cdGeneralResultActivity.class)
                                .putExtra("mycon_type", "1")
                                .putExtra("partner_name", partner_name)
                                .putExtra("partner_id",bean.result.partner_id)
                                .putExtra("customer_info", (Serializable) bean.result.customer_info)
                                .putExtra("partner_seal_info",(Serializable) bean.result.partner_seal_info)
                                .putExtra("partner_account_lock",bean.result.partner_account_lock)
                                .putExtra("partner_account",bean.result.partner_account)
                                .putExtra("partner_account_name",bean.result.partner_account_name)
                                .putExtra("partner_account_bank",bean.result.partner_account_bank);
                        startActivity(intent);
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
     * 普通合伙人  合伙人列表相关接口接口
     *
     * @param conType
     * @param isaccont
     */
    public void InitData(String conType, String isaccont) {
        // Loads the partnership list: new entries are appended to mypanterlist and the name list
        // is rebuilt from the whole of it, keeping both lists aligned by position.
        Map<String, String> params = NewMap();
        params.put("con_type", conType);
        params.put("contract_type", isaccont);
        HttpManager.postAsync("https://www.signature-service.example/crminterface/Interf/confirmation_initializtion.html?", params, new HttpManager.ResultCallback<String>() {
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
                    PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(bean.code)) {

                        // mypanterlist is not cleared first, so a second call would keep the
                        // earlier entries as well.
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
                disProgressdialog();
            }
        });
    }


    /**
     * 合伙人印章
     *
     * @param backid
     */
    public void AddSignInfo(String backid) {
        // Requests the partnership's seals by partner_bus_no and opens the seal chooser with
        // request 1011; the chosen seals come back in onActivityResult.
        Map<String, String> params = NewMap();
        params.put("partner_bus_no", backid);
        HttpManager.postAsync("https://www.signature-service.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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

                        Intent intent = new Intent(cdGeneralAgreeActivity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);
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
     * 执行事务合伙人 印章
     *
     * @param backid
     */
    public void AddIndustorySignInfo(String backid) {
        // Same endpoint as AddSignInfo, keyed by in_company_bus_no; it also keeps
        // registration_number in zx_parenter_no, and its chooser uses request 2022.
        Map<String, String> params = NewMap();
        params.put("in_company_bus_no", backid);
        HttpManager.postAsync("https://www.signature-service.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                        zx_parenter_no = bean.registration_number;
                        Intent intent = new Intent(cdGeneralAgreeActivity.this, ChoseSignLogoDialogActivity.class);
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
                    Log.d("测试", "Exception: "+e.toString());
                }
                disProgressdialog();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser answers with result code 102; request 1011 means partnership seals, 2022
        // executive partner seals, and request 10 with result 2 the proposed-name screen.
        if (102 == resultCode && 1011 == requestCode) {
            //合伙人印章选择
            hsvSigninfo.removeAllViews();
            mylist2.clear();
            // The chooser's list replaces mylist2 and is the list the thumbnail click handlers
            // read later.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                // Each seal number is followed by a comma, e.g. seals 3 and 7 give "3,7,", and the
                // last character is cut afterwards to leave "3,7".
                sb.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType"+hh_ParenterSignType);
                // One thumbnail view per seal, loaded from the service host plus the seal's
                // relative url and captioned with its title.
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView ahib_iv = view.findViewById(R.id.item_iv);
                TextView ahib_tv = view.findViewById(R.id.item_tv);
                ahib_tv.setText(mylist2.get(i).title);
                Glide.with(this)
                        .load("https://www.signature-service.example/" + mylist2.get(i).url)
                        .into(ahib_iv);
                //添加view的点击事件
                final int finalI = i;
                ahib_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击图片的响应事件，这里是将当前图片进行了放大显示
                        final ZoomImageDialog dialog = new ZoomImageDialog(cdGeneralAgreeActivity.this);
                        dialog.setImgurl("https://www.signature-service.example/" + mylist2.get(finalI).url);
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
            // Cutting the trailing comma assumes at least one seal came back; an empty list leaves
            // nothing to cut.
            hh_ParenterSignType = sb.substring(0, sb.length() - 1);

        }else if (2022 == requestCode && 102 == resultCode) {

            // Thumbnails go to hsvDustorysigninfo, which handleEvent already emptied before this
            // company's seal request.
            mylist1.clear();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                sb.append(mylist1.get(i).seal_number + ",");
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView ahib_iv = view.findViewById(R.id.item_iv);
                TextView ahib_tv = view.findViewById(R.id.item_tv);
                ahib_tv.setText(mylist1.get(i).title);
                Glide.with(this)
                        .load("https://www.signature-service.example/" + mylist1.get(i).url)
                        .into(ahib_iv);

                final int finalI = i;
                ahib_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击图片的响应事件，这里是将当前图片进行了放大显示
                        final ZoomImageDialog dialog = new ZoomImageDialog(cdGeneralAgreeActivity.this);
                        dialog.setImgurl("https://www.signature-service.example/" + mylist1.get(finalI).url);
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
            // Same joining as for partnership seals, giving e.g. "3,7"; it also needs at least one
            // returned seal.
            zx_ParenterSignType = sb.substring(0, sb.length() - 1);
        }else if (10 == requestCode && 2 ==resultCode){
            //虚拟公司
            hsvSigninfo.removeAllViews();
            // A partnership chosen on the proposed-name screen discards earlier partnership seals,
            // so new ones must be picked.
            hh_ParenterSignType = "";
            pse_name = data.getStringExtra("pse_name");
            pse_address = data.getStringExtra("pse_address");
            partner_bus_no = data.getStringExtra("partner_bus_no");
            tvGaSelectcomTEXT = data.getStringExtra("cd_partner_name");
            mypanterlistid = data.getStringExtra("cd_partner_id");
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvGaSelectcom.setText(tvGaSelectcomTEXT);
            // Reuses the partnership seal request, so the selection ends in the request-1011
            // branch above.
            AddSignInfo(partner_bus_no);



        }
    }
}
