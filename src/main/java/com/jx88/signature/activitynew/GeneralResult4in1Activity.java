/*
 * Collects the details of a general-partner resolution for one project and submits them as one
 * step of a multi-step flow. Starting values come from the launching Intent: customer rows, the
 * partner's current seals, the year option lists and the bank account fields. InitData fetches the
 * partner, sub-company and project lists that the pickers draw from. Picking a partner or
 * sub-company opens SearchParenter1Activity, whose answer arrives through EventBus in handleEvent
 * and is resolved against mystringlist. Picking a new partner also reloads that partner's seals,
 * which the user chooses in a dialog activity that answers through onActivityResult. Submit
 * validates each field in order and, after confirmation, postdemo sends the form and opens
 * PowerSure4in1Activity with the server's reply.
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
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralResult4in1Activity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;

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
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    /**
     * Contract type read from the "mycon_type" extra; it is sent both with the initial list
     * request and with the final submission.
     */
    private String con_type;
    /**
     * Customer rows from the Intent; the same list is given to the adapter, which later hands rows
     * back through getMlist.
     */
    private List<CustomerInfoBean> mylist;
    private Gr4in1Adaper grAdaper;
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<String> longtimelist;
    /**
     * Display labels for whichever picker was opened last, rebuilt in the same order as that
     * picker's source list so handleEvent can turn a picked label back into a list index.
     */
    private List<String> mystringlist;
    private List<String> project_contract_year_t;
    private List<String> project_cus_year_t;

    /**
     * Identifiers resolved from picker answers; mypanterlistid starts from the "partner_id" extra
     * and is replaced when another partner is picked.
     */
    private String zilistid;
    private String mypanterlistid;
    private String cd_partner_code;
    private String projectlistID;
    /**
     * Texts of the chosen partner, sub-company and project, kept apart from the views so the
     * submission sends exactly the picked values.
     */
    private String tvSelectcompanyTEXT="";
    private String tvSelectzicompanyTEXT="";
    private String tvPowerProjectnameTEXT="";
    /**
     * Zero-based positions, as strings, of the chosen entries in the two year option lists; they
     * stay null until the user picks, and Submit treats null as missing.
     */
    private String Sub_project_contract_year_t;
    private String Sub_project_cus_year_t;
    private String tvPowerProjectname_id="";
    private List<MsgBean> mylist2;
    /**
     * Comma-joined seal numbers of the seals currently shown, for example "3,7"; an empty value
     * blocks Submit, and picking a new partner clears it.
     */
    private String hh_ParenterSignType="";
    /**
     * Only the value "1" makes the three bank account fields read-only.
     */
    private String partner_account_lock;
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;


    /**
     * Handles the picker answer posted as a string whose two-letter prefix names the picker (LX
     * partner, NX sub-company, OX project), followed by the chosen label. The label must equal an
     * entry of mystringlist as built just before the picker opened, because its indexOf position
     * selects the record; a label not in the list gives -1, and get then throws.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String msg) {
        if (msg.startsWith("LX")){
            // A new partner makes the previous partner's seals meaningless, so the joined seal
            // numbers and the seal views are reset before the new partner's seals are requested.
            hh_ParenterSignType="";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT=msg.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            mypanterlistid=mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_id;
            cd_partner_code=mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid "+mypanterlistid);
            AddSignInfo(cd_partner_code);
        }else if (msg.startsWith("NX")){
            // Sub-company labels are cd_company_name, "--", company_name; the view shows only the
            // text before the first "--" (label "A--B" shows "A"), while the lookup below uses the
            // whole label.
            tvSelectzicompanyTEXT=msg.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(msg.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid"+zilistid);
        }else if (msg.startsWith("OX")){
            tvPowerProjectnameTEXT=msg.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            // project_no and project_id are both taken from the same project entry.
            projectlistID = projectlist.get(mystringlist.indexOf(msg.substring(2))).project_no;

            tvPowerProjectname_id= projectlist.get(mystringlist.indexOf(msg.substring(2))).project_id;
            Log.d("测试", "handleEvent: projectlistID"+projectlistID);
        }else{
            showToast("数据异常");
        }

        // Drops the subscription after one answer so a later post is not applied to this form;
        // onviewclick registers again before each picker launch.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initListener() {
        // Fills the form from the launching Intent; the two year option lists replace the empty
        // ones made in initView.
        contentTvTitle.setText("普通合伙人决议信息完善");
        tvPowerProjectnameTEXT=PreferenceUtil.getString("project_name","");
        tvGrProjectname.setText(tvPowerProjectnameTEXT);
        mylist= (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylist1= (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        project_contract_year_t= (List<String>) getIntent().getSerializableExtra("project_contract_year_t");
        project_cus_year_t= (List<String>) getIntent().getSerializableExtra("project_cus_year_t");

        partner_account_lock=getIntent().getStringExtra("partner_account_lock");
        partner_account=getIntent().getStringExtra("partner_account");
        partner_account_name=getIntent().getStringExtra("partner_account_name");
        partner_account_bank=getIntent().getStringExtra("partner_account_bank");

        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");
        tvSelectcompanyTEXT= getIntent().getStringExtra("partner_name");
        tvSelectcompany.setText(tvSelectcompanyTEXT);
        mypanterlistid= getIntent().getStringExtra("partner_id");
        // Sends contract_type "0"; a successful reply fills the partner, sub-company and project
        // lists used by the pickers.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 2, "1", false);
        // Shows the seals passed in the Intent and sets hh_ParenterSignType from them, so the form
        // can be submitted without picking seals again.
        InitYZview(this, mylist1, hsvSigninfo);

         etGlZhanghu.setText(partner_account);
         etGlHumin.setText(partner_account_name);
         etGlKhh.setText(partner_account_bank);


        // Null or any value other than "1" leaves the fields editable. Removing focus in both
        // normal and touch mode keeps the keyboard from opening on them.
        if ("1".equals(partner_account_lock)){
            etGlZhanghu.setFocusable(false);
            etGlZhanghu.setFocusableInTouchMode(false);


            etGlHumin.setFocusable(false);
            etGlHumin.setFocusableInTouchMode(false);

            etGlKhh.setFocusable(false);
            etGlKhh.setFocusableInTouchMode(false);
        }
    }

    /**
     * Adds one image-and-title view per seal to hsvsign and joins the seal numbers with commas.
     * The list must be non-null; an empty list adds nothing and leaves hh_ParenterSignType
     * unchanged.
     */
    private void InitYZview(Context context, List<SendProBean.ResultBean.PartnerSealInfoBean> urldatalist, LinearLayout hsvsign) {
        final StringBuilder mystrsign= new StringBuilder();
        for (int i = 0; i < urldatalist.size(); i++) {
            // Every number is followed by a comma, so seals 3 and 7 build "3,7,"; the trailing
            // comma is cut after the loop to give "3,7".
            mystrsign.append(urldatalist.get(i).seal_number+",");
            View itemView = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv = (ImageView) itemView.findViewById(R.id.item_iv);
            TextView item_tv = (TextView) itemView.findViewById(R.id.item_tv);
            item_tv.setText(urldatalist.get(i).title);
            Glide.with(this).load("https://www.crm.example/" + urldatalist.get(i).url).into(item_iv);
            // Final copy of the loop index so each click handler opens its own seal.
            final int position=i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the seal image enlarged; the dialog's confirm button only closes it.
                    final ZoomImageDialog dialog = new ZoomImageDialog(context);
                    dialog.setImgurl("https://www.crm.example/" + urldatalist.get(position).url);
                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            hsvsign.addView(itemView);
        }

        // 去掉末尾的逗号
        if (mystrsign.length() > 0) {
            hh_ParenterSignType=mystrsign.substring(0,mystrsign.length()-1);
        }


    }

//    查询合伙人印章
    public void AddSignInfo(String cd_partner_code) {
        // Posts the partner's business code as partner_bus_no. With code 20010 the returned seals
        // go to CMChoseSignLogoDialogActivity, and the user's pick comes back in onActivityResult.
        // Errcode 10059 calls reflashToken; any other reply shows errmsg.
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", cd_partner_code);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                GeneralResult4in1Activity.this.showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(GeneralResult4in1Activity.this.getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {

                Log.d("合伙人印章初始化", response);

                try {

                    // A parse failure or a missing field goes to showexception; the progress
                    // dialog is closed after any reply.
                    AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(addSignInfoBean.code)){
                        Intent intent = new Intent(GeneralResult4in1Activity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO",(Serializable) addSignInfoBean.msg);

                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", addSignInfoBean.name);
                        // Request code 1011 must match the one checked in onActivityResult.
                        startActivityForResult(intent, 1011);


                    }else if("10059".equals(addSignInfoBean.errcode)){
                        reflashToken();
                    }else{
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
     * 加载合伙人、子分公司及项目列表
     *
     * @param con_type
     * @param contract_type
     */
    public void InitData(String con_type, String contract_type) {
        // Results are appended to the lists made in initView rather than replacing them, so a
        // second call would duplicate entries. If the reply fails or carries another code, the
        // lists stay empty and the pickers offer nothing.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                GeneralResult4in1Activity.this.showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(GeneralResult4in1Activity.this.getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("初始化", response);

                try {

                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)){

                        // people_list, company_list and project_list must all be present; a null
                        // among them throws into showexception, possibly after earlier lists were
                        // already filled.
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);

                        projectlist.addAll(powerSureBean.msg.project_list);

                    }else if("10059".equals(powerSureBean.errcode)){
                        reflashToken();
                    }else{
                        showToast(powerSureBean.errmsg);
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
        // Sets the layout and creates every list before any network reply or picker answer can add
        // to them.
        setContentView(R.layout.activity_generalresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        project_contract_year_t = new ArrayList<>();
        project_cus_year_t = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the layout set in initView.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A subscription made when a picker opened stays active if the picker never answered, so
        // it is dropped here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.imgExit, R.id.ll_gl_addperson, R.id.tv_gr_projectname, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.et_gl_preyears, R.id.et_gl_parenteryear, R.id.btn_next})
    public void onviewclick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            // Adds a blank customer row only when iscsuinfo finds every existing row complete.
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    grAdaper.additem();

                }
                break;
            case R.id.tv_selectcompany:
                // Labels follow mypanterlist order, so indexOf in handleEvent maps back to the
                // right partner.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregistering first keeps the activity from being registered twice when a picker
                // is opened again; EventBus rejects a second registration of the same subscriber.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    // A company name that itself contains "--" would show only its text before the
                    // first "--" after handleEvent splits the label.
                    mystringlist.add(zilist.get(i).cd_company_name+"--"+zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "NX");
                startActivity(intent);
                break;

            case R.id.et_gl_preyears:
                // With cancelable(false), back and outside taps do not close the list; only
                // picking an item stores a value. The position is stored, not the text, so picking
                // the third entry stores "2".
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                etGlPreyears.setText(text.toString());
                                Log.d("测试", "onSelection: 选择索引" + position);
                                Sub_project_contract_year_t = position + "";
                            }
                        })
                        .show();
                break;
            case R.id.et_gl_parenteryear:
                // Same as the contract-year picker, but for the partner investment years; picking
                // the first entry stores "0".
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                etGlParenteryear.setText(text.toString());
                                Log.d("测试", "onSelection: 选择索引" + position);
                                Sub_project_cus_year_t = position + "";
                            }
                        })
                        .show();
                break;

            case R.id.btn_next:
                Submit();
                break;
        }

    }

    /**
     * Checks fields in screen order and stops at the first gap, showing its message and shaking
     * its view. Customer rows and the seal choice have no single view, so they only show a
     * message. When all checks pass, a confirm dialog calls postdemo; cancelling sends nothing.
     */
    public void Submit() {
        View veiwshake = null;
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            veiwshake = tvSelectcompany;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            veiwshake = tvSelectzicompany;
        }else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            veiwshake = tvGrProjectname;
        } else if (TextUtils.isEmpty(Sub_project_contract_year_t)) {
            showToast("请选择投资预计年限");
            veiwshake = etGlPreyears;
        } else if (TextUtils.isEmpty(Sub_project_cus_year_t)) {
            showToast("请选择合伙人投资年限");
            veiwshake = etGlParenteryear;
        } else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            veiwshake = etGlZhanghu;
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            veiwshake = etGlHumin;
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            veiwshake = etGlKhh;
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        }else if(TextUtils.isEmpty(hh_ParenterSignType)){
            showToast("请选择合伙企业印章");
        } else {
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // Identifiers and picked texts come from fields, while the three
                            // account values and the customer rows are read at the moment of
                            // confirming.
                            postdemo(mypanterlistid, tvSelectcompanyTEXT, zilistid, tvSelectzicompanyTEXT, tvPowerProjectname_id, projectlistID, Sub_project_contract_year_t, Sub_project_cus_year_t, etGlZhanghu.getText().toString(), etGlHumin.getText().toString(), etGlKhh.getText().toString(), gson.toJson(grAdaper.getMlist()),hh_ParenterSignType);

                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);

                        }
                    })
                    .show();
        }
        if (veiwshake != null) {
            shakeview(veiwshake);
        }

    }

    /**
     * Returns true when any customer row lacks its name, phone, ID card number, account, bank or
     * account name, stopping at the first such row; an empty list returns false.
     */
    public boolean iscsuinfo() {
        boolean isgone = false;
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CustomerInfoBean) grAdaper.getMlist().get(i)).cus_name) || TextUtils.isEmpty(((CustomerInfoBean) grAdaper.getMlist().get(i)).cus_phone) || TextUtils.isEmpty(((CustomerInfoBean) grAdaper.getMlist().get(i)).cus_id_card) || TextUtils.isEmpty(((CustomerInfoBean) grAdaper.getMlist().get(i)).cus_account) || TextUtils.isEmpty(((CustomerInfoBean) grAdaper.getMlist().get(i)).cus_account_bank) || TextUtils.isEmpty(((CustomerInfoBean) grAdaper.getMlist().get(i)).cus_account_name)) {
                isgone = true;
                break;
            }
        }
        return isgone;
    }

    public void postdemo(final String mypanterlistid, final String tvSelectcompanyTEXT, final String zilistid, final String tvSelectzicompanyTEXT, final String projectlistID, final String projectlistIDNAME, final String Sub_project_contract_year_t, final String tvParenterYearstxt, final String etGlZhanghutxt, final String etGlHumintxt, final String etGlKhhtxt, final String jsonlist, final String hh_ParenterSignType) {
        // Builds the submission form with sub_type fixed at "3" and posts it.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("sub_type", "3");
        map.put("partner_id", mypanterlistid);
        map.put("partner_name", tvSelectcompanyTEXT);


        map.put("company1_id", zilistid);
        map.put("company1_name", tvSelectzicompanyTEXT);


        // Project id, name and number are read from values stored under project_id, project_name
        // and project_no.
        map.put("project_id", PreferenceUtil.getString("project_id",""));
        map.put("project_name", PreferenceUtil.getString("project_name",""));


        map.put("project_contract_year", Sub_project_contract_year_t);
        map.put("project_cus_year", tvParenterYearstxt);
        map.put("partner_account", etGlZhanghutxt);
        map.put("partner_account_name", etGlHumintxt);
        map.put("partner_account_bank", etGlKhhtxt);

        // Customer rows are sent as one JSON string built from the adapter's list.
        map.put("customer_info", jsonlist);
        // Comma-joined seal numbers, for example "3,7".
        map.put("partner_seal_type", hh_ParenterSignType);
        map.put("project_no", PreferenceUtil.getString("project_no",""));

        Log.d("测试", "postdemo: " + map.toString());
        HttpManager.postAsync("https://www.crm.example/crminterface/zput/submit_con_data_4in1.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                GeneralResult4in1Activity.this.showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(GeneralResult4in1Activity.this.getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {

                Log.d("提交普通合伙人决议", response);

                try {

                    SendProBean jbean = gson.fromJson(response, SendProBean.class);
                    // On code 20011, the server's result seeds PowerSure4in1Activity. This
                    // activity is not finished, so going back returns to the filled form.
                    if ("20011".equals(jbean.code)){
                        showToast(jbean.msg);
                        startActivity((new Intent(GeneralResult4in1Activity.this, PowerSure4in1Activity.class)).putExtra("mycon_type", "1").putExtra("partner_name", tvSelectcompanyTEXT).putExtra("partner_id", jbean.result.partner_id).putExtra("project_name", tvPowerProjectnameTEXT).putExtra("company1_name", jbean.result.company1_name).putExtra("project_id", jbean.result.project_id).putExtra("company_id", jbean.result.company_id).putExtra("company1_id", jbean.result.company1_id).putExtra("customer_info", (Serializable) jbean.result.customer_info).putExtra("partner_seal_info", (Serializable) jbean.result.partner_seal_info).putExtra("project_contract_year", jbean.result.project_contract_year).putExtra("project_contract_year_t", (Serializable) jbean.result.project_contract_year_t).putExtra("project_cus_year_t", (Serializable) jbean.result.project_cus_year_t).putExtra("pay_type_title", (Serializable) jbean.result.pay_type_title).putExtra("project_cus_year", jbean.result.project_cus_year));


                    }else if("10059".equals(jbean.errcode)){
                        reflashToken();
                    }else{
                        showToast(jbean.errmsg);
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
        // Reacts only to the seal dialog started with 1011 that returns result code 102; data must
        // then carry MYRESULTINFO.
        if (102 == resultCode && 1011 == requestCode) {
            // Empties the old list and views before the returned list replaces the field and the
            // views are rebuilt.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2= (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
             StringBuilder namelist= new StringBuilder();
                for (int i = 0; i < mylist2.size(); i++) {
                    // Joins seal numbers as InitYZview does; an empty pick yields "", and Submit
                    // will then ask for a seal.
                    namelist.append(mylist2.get(i).seal_number+",");
                    Log.d("测试", " hh_ParenterSignType"+hh_ParenterSignType);
                    View itemView = View.inflate(this, R.layout.item_img_txt, null);
                    ImageView item_iv = (ImageView) itemView.findViewById(R.id.item_iv);
                    TextView item_tv = (TextView) itemView.findViewById(R.id.item_tv);
                    item_tv.setText(mylist2.get(i).title);
                    Glide.with(this).load("https://www.crm.example/" + mylist2.get(i).url).into(item_iv);
                    final int position=i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog dialog = new ZoomImageDialog(GeneralResult4in1Activity.this);
                    // Reads mylist2 at click time; because the views are rebuilt whenever the list
                    // is replaced, position matches the current list.
                    dialog.setImgurl("https://www.crm.example/" + mylist2.get(position).url);
                    dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
                    hsvSigninfo.addView(itemView);
            }
            // 去掉末尾的逗号
            hh_ParenterSignType = namelist.length() > 0 ? namelist.substring(0,namelist.length()-1) : "";


        }

    }//onActivityResult
}
