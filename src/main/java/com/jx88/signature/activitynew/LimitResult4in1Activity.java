/*
 * Runs the limited-partner resolution step of a contract flow. It fills the form from intent
 * extras and fetches partner, subsidiary and project lists from the server. The user picks a
 * partner company, a subsidiary and a general partner on a shared search screen, and each choice
 * comes back as an EventBus string with a prefix. Picking a partner company or a general partner
 * sends a seal request, and the seal dialog's result arrives in onActivityResult, which redraws
 * the thumbnails and rebuilds a comma-joined string of seal numbers. Submit checks the fields in a
 * fixed order, asks for confirmation and passes every value to postdemo, which posts them and on
 * success opens the next step. mystringlist must still hold the entries built for the latest
 * search when its result arrives, because handleEvent finds the chosen item by its index in that
 * list.
 */
package com.jx88.signature.activitynew;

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
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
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

public class LimitResult4in1Activity extends BaseActivity {


    //合作人公司列表
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    //子公司列表
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    //项目名称列表
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    //实业公司列表
    private List<IndustoryListBean.MsgBean> myindustorylist;
    //搜索框要显示的列表
    private List<String> mystringlist;
    //投资预计年限和合伙人投资年限的选项
    private List<String> project_contract_year_t;
    /**
     * Option texts for the two year pickers. The value that is submitted is the index of the
     * picked option, not this text.
     */
    private List<String> project_cus_year_t;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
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
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;





    //合作人编号
    private String cd_partner_code;
    /**
     * Customer rows from the intent. The adapter shows them, and Submit reads them back through
     * getMlist and sends them as JSON.
     */
    private List<CustomerInfoBean> mylist;
    private Gr4in1Adaper grAdaper;
    /**
     * Seals passed in with the intent. InitYZview draws them when the screen starts.
     */
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    private List<String> longtimelist;
    /**
     * Seals returned for request 1011, which holds the partner company's chosen seals.
     */
    private List<MsgBean> mylist2;
    /**
     * Seals returned for request 2022, which holds the general partner's chosen seals.
     */
    private List<MsgBean> mylist11;
    /**
     * Display text of the chosen partner company. postdemo sends it as partner_name.
     */
    private String tvSelectcompanyTEXT="";
    /**
     * Subsidiary name taken from before the "--" separator. It is sent as company1_name.
     */
    private String tvSelectzicompanyTEXT="";
    private String tvPowerProjectnameTEXT="";
    /**
     * The value "1" makes the three account fields read-only in initListener.
     */
    private String partner_account_lock;
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;
    /**
     * Contract type from the intent. It is passed to InitData and sent as con_type.
     */
    private String con_type;
    /**
     * Zero-based index of the chosen option, kept as a string, so the third item gives "2". It
     * stays empty until the user picks, and while it is empty Submit stops at the year check.
     */
    private String Sub_project_contract_year_t;
    private String Sub_project_cus_year_t;
    //合作人ID
    private String mypanterlistid;
    //子公司的ID
    private String zilistid;
    //实业公司的编号
    private String in_company_bus_no="1";
    //项目ID
    private String projectlistID;
    /**
     * Set only by the OX branch of handleEvent. postdemo reads project_no from preferences
     * instead.
     */
    private String projectlistNo;
    private List<String> mystringlisthhqy;       //合伙企业有限合伙人盖章列表



    //合伙企业印章
    private String  hh_ParenterSignType="";
    /**
     * Position of the general-partner type picked in the mycustype dialog, counted from 1.
     * postdemo sends it as manager_partner_type.
     */
    private String  zx_ParenterType="";
    //执行合伙人的编号
    private String zx_parenter_no="";
    //执行合伙人印章
    private String  zx_ParenterSignType="";


    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人决议信息完善");
        tvGrProjectname.setText(PreferenceUtil.getString("project_name", ""));
        // The customer rows, seals, year options and account fields all come from the previous
        // step's intent.
        mylist= (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylist1= (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        project_contract_year_t = (List<String>) getIntent().getSerializableExtra("project_contract_year_t");
        project_cus_year_t = (List<String>) getIntent().getSerializableExtra("project_cus_year_t");
        partner_account_lock = getIntent().getStringExtra("partner_account_lock");
        partner_account = getIntent().getStringExtra("partner_account");
        partner_account_name = getIntent().getStringExtra("partner_account_name");
        partner_account_bank = getIntent().getStringExtra("partner_account_bank");
        // The list view is backed by the intent's customer rows. Later checks and submission read
        // the rows through the adapter.
        grAdaper=new Gr4in1Adaper(this,lvItemTask,mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");
        tvSelectcompanyTEXT = getIntent().getStringExtra("partner_name");
        tvSelectcompany.setText(tvSelectcompanyTEXT);
        mypanterlistid = getIntent().getStringExtra("partner_id");
        // Starts the asynchronous fetch of partner, subsidiary and project lists. Those lists stay
        // empty until the server answers with 20010, so a search opened earlier shows no entries.
        InitData(con_type,"0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // Adding customer rows is hidden in this step.
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 2,"2", false);
        // Draws the intent's seals and sets hh_ParenterSignType. A partner company carried over
        // from the previous step therefore already passes the partner-seal check in Submit.
        InitYZview(this,mylist1,hsvSigninfo);
        etGlZhanghu.setText(partner_account);
        etGlHumin.setText(partner_account_name);
        etGlKhh.setText(partner_account_bank);
        // A locked account keeps the prefilled values by making all three fields unfocusable, so
        // they cannot be edited.
        if ("1".equals(partner_account_lock)){
            etGlZhanghu.setFocusable(false);
            etGlZhanghu.setFocusableInTouchMode(false);
            etGlHumin.setFocusable(false);
            etGlHumin.setFocusableInTouchMode(false);
            etGlKhh.setFocusable(false);
            etGlKhh.setFocusableInTouchMode(false);
        }
        // Static note shown above the general partner seal area.
        tvHhrwarring.setText("备注:你已选中普通合伙人印章:");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_limitresult);
        // Creates the lists that network callbacks and the search flow append to. initListener
        // replaces the two year lists with the lists from the intent.
        mypanterlist=new ArrayList<>();
        zilist=new ArrayList<>();
        longtimelist=new ArrayList<>();
        projectlist=new ArrayList<>();
        mystringlist=new ArrayList<>();
        myindustorylist=new ArrayList<>();
        mystringlisthhqy=new ArrayList<>();
        mylist11=new ArrayList<>();
        mylist2=new ArrayList<>();
        project_contract_year_t=new ArrayList<>();
        project_cus_year_t=new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // handleEvent unregisters after each result it handles. This check covers a search screen
        // that was opened but never sent a result back.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    //初始化印章
    private void InitYZview(final Context context, final List<SendProBean.ResultBean.PartnerSealInfoBean> listyzinfo, LinearLayout parent) {
        // Each seal adds "n," to the builder. For seals 5 and 7 the builder holds "5,7,", which
        // the trim below turns into "5,7". With no seals the result is an empty string, which
        // Submit rejects.
        final StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < listyzinfo.size(); i++) {
            stringBuilder.append(listyzinfo.get(i).seal_number+",");
            // Final copy of the loop index so the click listener opens the matching seal.
            final int finalI = i;
            View inflate = View.inflate(context, R.layout.item_img_txt, null);
            ImageView view = (ImageView) inflate.findViewById(R.id.item_iv);
            TextView textView = (TextView) inflate.findViewById(R.id.item_tv);
            textView.setText(listyzinfo.get(i).title);
            // Seal urls are relative and are joined to the server base address.
            Glide.with(this)
                    .load("https://www.app.example/"+listyzinfo.get(i).url)
                    .into(view);
            // Tapping a thumbnail opens a zoom dialog on the same image, and its confirm button
            // only closes the dialog.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog imageDialog = new ZoomImageDialog(context);
                    String imgurl = "https://www.app.example/" + listyzinfo.get(finalI).url;
                    imageDialog.setImgurl(imgurl);
                    imageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            imageDialog.dismiss();
                        }
                    });
                    imageDialog.show();
                }
            });
            parent.addView(inflate);
        }
        //去掉末尾的逗号
        hh_ParenterSignType = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length()-1) : "";
    }

    //客户信息是否有未填项
    public boolean iscsuinfo(){
        // Returns true as soon as any row lacks one of the six required customer fields. An empty
        // row list returns false.
        boolean tag=false;
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone)||TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) ||TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account)||TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) ||TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)){
                tag=true;
                break;
            }
        }
        return tag;
    }


    //合伙人添加印章
    public void AddSignInfo(String cd_partner_code) {
        Map<String, String> params = NewMap();
        // The partner company's code, set by the LX branch of handleEvent.
        params.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: "+params.toString());
        HttpManager.postAsync("https://www.app.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                    // Success is code 20010. An expired token is reported in errcode as 10059 and
                    // triggers a token refresh. Any other result shows errmsg.
                    if ("20010".equals(addSignInfoBean.code)){
                        Intent intent=new Intent(LimitResult4in1Activity.this,CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO",(Serializable) addSignInfoBean.msg);
                        intent.putExtra("DialogFromTag","1");
                        intent.putExtra("Companyname",addSignInfoBean.name);
                        // The chosen seals come back in onActivityResult under request 1011 with
                        // result code 102.
                        startActivityForResult(intent, 1011);
                    }else if ("10059".equals(addSignInfoBean.errcode)){
                        reflashToken();
                    }else {
                        showToast(addSignInfoBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }

                // Closes the progress dialog whether parsing succeeded or threw.
                disProgressdialog();
            }
        });
    }

    //合伙人列表数据
    public void InitData(String con_type, String myflag) {
        // myflag is sent as contract_type, and initListener passes "0".
        Map<String, String> myparams = NewMap();
        myparams.put("con_type", con_type);
        myparams.put("contract_type", myflag);
        HttpManager.postAsync("https://www.app.example/crminterface/Interf/confirmation_initializtion.html?", myparams, new HttpManager.ResultCallback<String>() {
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
                Log.d("初始化", response );
                try {
                    PowerSureBean peopleBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(peopleBean.code)){
                        // addAll appends to the lists, so a second successful call would list
                        // every entry twice.
                        mypanterlist.addAll(peopleBean.msg.people_list.result);
                        //添加子公司
                        zilist.addAll(peopleBean.msg.company_list.result);
                        projectlist.addAll(peopleBean.msg.project_list);
                    }else if ("10059".equals(peopleBean.errcode)){
                        reflashToken();
                    }else {
                        showToast(peopleBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }

                disProgressdialog();
            }
        });
    }

    //搜索实业公司列表
    public void SearchIndustriallist(String in_status) {
        // in_status is the 1-based type picked in the general-partner dialog.
        Map<String, String> params = NewMap();
        params.put("in_status", in_status);
        HttpManager.postAsync("https://www.app.example/crminterface/Interf/industrial_list.html?", params, new HttpManager.ResultCallback<String>() {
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
                    if ("20010".equals(listBean.code)){
                        // Both lists are cleared and refilled in the same order. An index in
                        // mystringlist is therefore the same company's index in myindustorylist,
                        // which the OO branch of handleEvent depends on.
                        myindustorylist.clear();
                        myindustorylist.addAll(listBean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < listBean.msg.size(); i++) {
                            mystringlist.add(listBean.msg.get(i).in_company_name);
                        }

                        //要从新订阅事件
                        EventBus.getDefault().unregister(LimitResult4in1Activity.this);
                        EventBus.getDefault().register(LimitResult4in1Activity.this);
                        Intent intent = new Intent(LimitResult4in1Activity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        // The OO prefix sends the returned choice to the industrial-company branch
                        // of handleEvent.
                        intent.putExtra("MYTAGP", "OO");
                        startActivity(intent);
                    }else if ("10059".equals(listBean.errcode)){
                        reflashToken();
                    }else {
                        showToast(listBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: "+e.toString());
                }
                disProgressdialog();
            }
        });
    }

    //实业公司印章初始化
    public void AddIndustorySignInfo(String in_company_bus_no) {
        // Uses the same seal endpoint as AddSignInfo but sends in_company_bus_no instead of
        // partner_bus_no.
        Map<String, String> params = NewMap();
        params.put("in_company_bus_no", in_company_bus_no);
        HttpManager.postAsync("https://www.app.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean signInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(signInfoBean.code)){
                        // Kept for postdemo, which sends it as manager_partner_code_no.
                        zx_parenter_no = signInfoBean.registration_number;
                        Intent intent=new Intent(LimitResult4in1Activity.this,ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO",(Serializable) signInfoBean.msg);
                        intent.putExtra("Companyname",signInfoBean.name);
                        // The general partner's seals come back in onActivityResult under request
                        // 2022 with result code 102.
                        startActivityForResult(intent, 2022);
                    }else if ("10059".equals(signInfoBean.errcode)){
                        reflashToken();
                    }else {
                        showToast(signInfoBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: "+e.toString());
                }
                disProgressdialog();
            }
        });
    }


    //提交信息确认
    public void Submit() {
        // Checks run top to bottom and stop at the first failure. Each failure shows a toast, and
        // the form-field checks also shake the field. Customer rows and seal choices are checked
        // last, without a shake.
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())){
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
        }else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())){
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
        }else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())){
            showToast("请选择项目名称");
            shakeview(tvGrProjectname);
        }else if (TextUtils.isEmpty(tvLaParentername.getText().toString())){
            showToast("请输入普通合伙人");
            shakeview(tvLaParentername);
        }else if (TextUtils.isEmpty(Sub_project_contract_year_t)){
            showToast("请选择投资预计年限");
            shakeview(etGlPreyears);
        }else if (TextUtils.isEmpty(Sub_project_cus_year_t)){
            showToast("请选择合伙人投资年限");
            shakeview(etGlParenteryear);
        }else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())){
            showToast("请输入合伙企业账户");
            shakeview(etGlZhanghu);
        }else if (TextUtils.isEmpty(etGlHumin.getText().toString())){
            showToast("请输入合伙企业户名");
            shakeview(etGlHumin);
        }else if (TextUtils.isEmpty(etGlKhh.getText().toString())){
            showToast("请输入合伙企业开户行");
            shakeview(etGlKhh);
        }else if (iscsuinfo()){
            showToast("请完善客户信息");
        }else if (TextUtils.isEmpty(hh_ParenterSignType)){
            showToast("请选择合伙企业印章");
        }else if (TextUtils.isEmpty(zx_ParenterSignType)){
            showToast("请选择执行事务合伙人印章");
        }else {
            // Data is posted only when the user confirms the dialog. Cancelling leaves the form as
            // it is.
            ShowSubmitDialog(this,getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    //提交数据
                    postdemo(mypanterlistid,zilistid,tvSelectzicompanyTEXT,tvLaParentername.getText().toString(),Sub_project_contract_year_t,Sub_project_cus_year_t,etGlZhanghu.getText().toString(),etGlHumin.getText().toString(),etGlKhh.getText().toString(),gson.toJson(grAdaper.getMlist()),hh_ParenterSignType,zx_ParenterType,zx_parenter_no,zx_ParenterSignType);
                }
            }).show();
        }

    }


    @OnClick({R.id.imgExit,R.id.et_gl_parenteryear,R.id.et_gl_preyears,R.id.btn_next,R.id.ll_gl_addperson,R.id.tv_selectcompany,R.id.tv_selectzicompany,R.id.tv_la_parentername,R.id.tv_gr_projectname})
    public void onviewclick(View view) {
        int i = view.getId();
        if (i == R.id.imgExit) {
            finish();

        } else if (i == R.id.et_gl_preyears) {
            // The picker shows the intent's option texts and cannot be cancelled, so the user must
            // pick an option.
            MaterialDialogUtils.showBasicListDialog(this, "请选择",  project_contract_year_t)
                    .cancelable(false)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            etGlPreyears.setText(text.toString());
                            // Stores the index, not the text, so picking the first option stores
                            // "0".
                            Sub_project_contract_year_t = "" + which;
                        }
                    })
                    .show();
        } else if (i == R.id.et_gl_parenteryear) {
            MaterialDialogUtils.showBasicListDialog(this, "请选择",  project_cus_year_t)
                    .cancelable(false)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            etGlParenteryear.setText(text.toString());
                            Sub_project_cus_year_t = "" + which;
                        }
                    })
                    .show();
        } else if (i == R.id.ll_gl_addperson) {

            Log.d("测试", "onviewclick: "+gson.toJson(grAdaper.getMlist()));
            //获取添加客户信息，强制填写完善
            if (iscsuinfo()) {
                showToast("请完善客户信息");
            } else {
                grAdaper.additem();
            }


        } else if (i == R.id.tv_selectcompany) {
            // Rebuilds the shared search list from partner names in mypanterlist order. When the
            // LX result returns, an index in mystringlist then matches the same partner in
            // mypanterlist.
            mystringlist.clear();
            for (int j = 0; j < mypanterlist.size(); j++) {
                mystringlist.add(mypanterlist.get(j).cd_partner_name);
            }
            //要从新订阅事件
            EventBus.getDefault().unregister(LimitResult4in1Activity.this);
            EventBus.getDefault().register(LimitResult4in1Activity.this);
            Intent intent = new Intent(LimitResult4in1Activity.this, SearchParenter1Activity.class);
            intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
            //搜索结果回传时的前缀标志
            intent.putExtra("MYTAGP", "LX");
            startActivity(intent);

        } else if (i == R.id.tv_selectzicompany) {
            mystringlist.clear();
            for (int j = 0; j < zilist.size(); j++) {
                // Each entry is "company--name". handleEvent looks up the full entry and shows
                // only the part before "--".
                mystringlist.add(zilist.get(j).cd_company_name+"--"+zilist.get(j).company_name);
            }
            //要从新订阅事件
            EventBus.getDefault().unregister(LimitResult4in1Activity.this);
            EventBus.getDefault().register(LimitResult4in1Activity.this);
            Intent intent = new Intent(LimitResult4in1Activity.this, SearchParenter1Activity.class);
            intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
            //搜索结果回传时的前缀标志
            intent.putExtra("MYTAGP", "NX");
            startActivity(intent);

        } else if (i == R.id.tv_la_parentername) {
            // Choices come from the mycustype string array and start the general partner flow.
            MaterialDialogUtils.showBasicListDialog(LimitResult4in1Activity.this, "请选择", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype))))
                    .cancelable(false)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Picking the first type gives "1", and the same number is passed as
                            // the filter for the industrial company list.
                            zx_ParenterType=""+(which+1);
                            //初始化实业公司
                            SearchIndustriallist(""+(which+1));
                        }
                    })
                    .show();
        } else if (i == R.id.btn_next) {
            Submit();
        }
    }


    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String aa) {
        //合伙企业
        if (aa.startsWith("LX")) {
            //合伙企业印章归零
            hh_ParenterSignType="";
            // Removes the current partner-company seals so that only the seals chosen for the new
            // partner are shown and counted.
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT=aa.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // Finds the selection by its position in mystringlist, which the LX click built from
            // mypanterlist in the same order.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(aa.substring(2))).cd_partner_id;
            cd_partner_code=mypanterlist.get(mystringlist.indexOf(aa.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid "+mypanterlistid);
            // The seal choice for the new partner comes back under request 1011.
            AddSignInfo(cd_partner_code);

            //子分公司
        } else if (aa.startsWith("NX")) {
            // For "NXA--B" the screen shows "A", while the full "A--B" is looked up to get the
            // subsidiary id.
            tvSelectzicompanyTEXT=aa.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid=zilist.get(mystringlist.indexOf(aa.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid"+zilistid);
            //项目名称
        } else if (aa.startsWith("OX")) {
            // This branch is the only place the project fields are set. postdemo takes the project
            // values from preferences.
            tvPowerProjectnameTEXT=aa.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID=projectlist.get(mystringlist.indexOf(aa.substring(2))).project_id;
            projectlistNo=projectlist.get(mystringlist.indexOf(aa.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID"+projectlistID);
            //实业公司
        } else if (aa.startsWith("OO")) {
            //实业公司的印章归零
            hsvDustorysigninfo.removeAllViews();
            // Clearing the seal string makes Submit stop at the general-partner seal check until
            // seals for the new company are chosen.
            zx_ParenterSignType="";
            // Same index lookup as the other branches. It relies on SearchIndustriallist having
            // filled both lists in the same order.
            in_company_bus_no=myindustorylist.get(mystringlist.indexOf(aa.substring(2))).in_company_bus_no;
            //填写普通合伙人
            tvLaParentername.setText(aa.substring(2));
            //获取实业公司印章
            AddIndustorySignInfo(in_company_bus_no);

            //无任何事件
        } else {
            // A string with an unknown prefix changes no field.
            showToast("数据异常");
        }
        // Unsubscribing after every event means each search screen delivers at most one handled
        // result. The next search click registers the activity again.
        EventBus.getDefault().unregister(LimitResult4in1Activity.this);
    }

    //提交数据
    public void postdemo(String tvLaParentername,String tvSelectzicompany,String tvSelectzicompanyTEXT,String tvLaParentername1,String tvPowerPay,String SpecialTerms,String tvGlZhanghu,String tvGlHumin,String tvGlKhh,String editTextLiuyan,String mystampstr,String dialogFromTag,String hz_execute_no,String hz_execute_type) {
        // Builds the 4-in-1 submission. con_type and sub_type are fixed at "2" and "3", and
        // partner_name comes from the tvSelectcompanyTEXT field rather than from a parameter.
        Map<String, String> myparams = NewMap();
        myparams.put("con_type", "2");
        myparams.put("sub_type", "3");
        myparams.put("partner_id", tvLaParentername);
        myparams.put("partner_name", tvSelectcompanyTEXT);
        myparams.put("company1_id", tvSelectzicompany);
        myparams.put("company1_name", tvSelectzicompanyTEXT);
        // The project id, name and number are read from preferences, not from the search
        // selection.
        myparams.put("project_id", PreferenceUtil.getString("project_id", ""));
        myparams.put("project_name", PreferenceUtil.getString("project_name", ""));
        myparams.put("project_contract_year", tvPowerPay);
        myparams.put("project_cus_year", SpecialTerms);
        myparams.put("ordinary_name", tvLaParentername1);
        myparams.put("partner_account", tvGlZhanghu);
        myparams.put("partner_account_name", tvGlHumin);
        myparams.put("partner_account_bank", tvGlKhh);
        // Customer rows as the JSON string built in Submit.
        myparams.put("customer_info", editTextLiuyan);
        myparams.put("partner_seal_type", mystampstr);
        //管理人选择类型
        myparams.put("manager_partner_type", dialogFromTag);
        //管理人编号
        myparams.put("manager_partner_code_no", hz_execute_no);
        //管理人选择印章
        myparams.put("manager_partner_seal_type", hz_execute_type);
        myparams.put("project_no", PreferenceUtil.getString("project_no", ""));
        Log.d("测试", "postdemo: "+myparams.toString());
        HttpManager.postAsync("https://www.app.example/crminterface/zput/submit_con_data_4in1.html?", myparams, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交有限合伙人决议", response);
                try {
                    SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                    // Success here is code 20011, not the 20010 the fetch endpoints use, and msg
                    // is shown as the toast text.
                    if ("20011".equals(sendProBean.code)){
                        showToast(sendProBean.msg);
                        // Opens the next step with the values the server saved, and does not
                        // finish this activity.
                        startActivity(new Intent(LimitResult4in1Activity.this, PowerSure4in1Activity.class).putExtra("mycon_type","2").putExtra("partner_name", tvSelectcompanyTEXT).putExtra("partner_id",sendProBean.result.partner_id).putExtra("project_name", PreferenceUtil.getString("project_name", "")).putExtra("company1_name", sendProBean.result.company1_name).putExtra("project_id",sendProBean.result.project_id).putExtra("company_id",sendProBean.result.company_id).putExtra("company1_id",sendProBean.result.company1_id).putExtra("customer_info", (Serializable) sendProBean.result.customer_info).putExtra("partner_seal_info", (Serializable)sendProBean.result.partner_seal_info).putExtra("project_contract_year",sendProBean.result.project_contract_year).putExtra("project_contract_year_t", (Serializable) sendProBean.result.project_contract_year_t).putExtra("project_cus_year_t", (Serializable) sendProBean.result.project_cus_year_t).putExtra("pay_type_title", (Serializable) sendProBean.result.pay_type_title).putExtra("project_cus_year",sendProBean.result.project_cus_year));
                    }else if ("10059".equals(sendProBean.errcode)){
                        reflashToken();
                    }else {
                        showToast(sendProBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }

                disProgressdialog();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //合伙企业印章
        if ((102 == resultCode)&&(1011 == requestCode)){
            mylist2.clear();
            // The list is replaced by the seals the dialog activity returned under MYRESULTINFO.
            mylist2= (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            final StringBuilder stringBuilder1=new StringBuilder();
            // Thumbnails are appended to hsvSigninfo, which handleEvent cleared before sending
            // request 1011.
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder1.append(mylist2.get(i).seal_number+",");
                final int finalI = i;
                Log.d("测试"," hh_ParenterSignType"+hh_ParenterSignType);
                View inflate = View.inflate(this, R.layout.item_img_txt, null);
                ImageView view = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView textView = (TextView) inflate.findViewById(R.id.item_tv);
                textView.setText(mylist2.get(i).title);
                Glide.with(this)
                        .load("https://www.app.example/"+mylist2.get(i).url)
                        .into(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog imageDialog = new ZoomImageDialog(LimitResult4in1Activity.this);
                        String imgurl = "https://www.app.example/" + mylist2.get(finalI).url;
                        imageDialog.setImgurl(imgurl);
                        imageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                imageDialog.dismiss();
                            }
                        });
                        imageDialog.show();
                    }
                });
                hsvSigninfo.addView(inflate);
            }
            // Seals 3 and 8 give "3,8". An empty result leaves the string empty, and Submit then
            // asks for a partner company seal.
            hh_ParenterSignType = stringBuilder1.length() > 0 ? stringBuilder1.substring(0, stringBuilder1.length()-1) : "";
            //执行事务合伙人印章
        }else if((2022 == requestCode)&&(102 == resultCode)){
            mylist11.clear();
            mylist11= (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            final StringBuilder stringBuilder1=new StringBuilder();
            for (int i = 0; i < mylist11.size(); i++) {
                stringBuilder1.append(mylist11.get(i).seal_number+",");
                final int finalI = i;
                View inflate = View.inflate(this, R.layout.item_img_txt, null);
                ImageView view = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView textView = (TextView) inflate.findViewById(R.id.item_tv);
                textView.setText(mylist11.get(i).title);
                Glide.with(this)
                        .load("https://www.app.example/"+mylist11.get(i).url)
                        .into(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog imageDialog = new ZoomImageDialog(LimitResult4in1Activity.this);
                        String imgurl = "https://www.app.example/" + mylist11.get(finalI).url;
                        imageDialog.setImgurl(imgurl);
                        imageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                imageDialog.dismiss();
                            }
                        });
                        imageDialog.show();
                    }
                });
                // Appended to hsvDustorysigninfo, which the OO branch of handleEvent cleared
                // before the seal request.
                hsvDustorysigninfo.addView(inflate);
            }
            // Sent by postdemo as manager_partner_seal_type. An empty value blocks Submit at its
            // last check.
            zx_ParenterSignType = stringBuilder1.length() > 0 ? stringBuilder1.substring(0, stringBuilder1.length()-1) : "";
        }
    }
}
