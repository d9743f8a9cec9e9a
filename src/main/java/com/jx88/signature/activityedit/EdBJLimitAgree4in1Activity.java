/*
 * Edits an existing limited-partnership agreement and sends the changed version back to the
 * server. initListener reads the intent extras and calls InitData("2", "0") to fetch the
 * partnership enterprises. Only when that succeeds does it call InitData(), which fills the form
 * with the saved agreement and its seal thumbnails. After that the user can change the choices in
 * three ways. A partnership enterprise name or an industrial company name arrives as an EventBus
 * String event handled by handleEvent. A seal choice or a virtual-name choice comes back through
 * onActivityResult, under request code 1011, 2022 or 10. Each path writes into the shared fields,
 * such as the seal strings, partner ids and isusevir, which LASubmit checks and postdemo sends.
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

/**
 * The fields below hold both values loaded from the server and values the user picks later, and
 * LASubmit reads them together. Any path that changes one choice, such as the enterprise, has to
 * reset the fields that depend on it, such as that enterprise's seal string.
 */
public class EdBJLimitAgree4in1Activity extends BaseActivity {
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;
    /**
     * uniq_key and project_no come from the launching intent. InitData() sends both, and postdemo
     * sends project_no again.
     */
    private String uniq_key;
    private String project_no;
    /**
     * mypanterlist and mystringlisthhqy are parallel lists: the name at index i of
     * mystringlisthhqy is cd_partner_name of mypanterlist item i. handleEvent depends on this when
     * it maps a chosen name back to its id and code through indexOf.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * mystringlist is built from myindustorylist in the same order. handleEvent uses an index in
     * one list to read the other.
     */
    private List<String> mystringlist;
    private List<String> mystringlisthhqy;
    /**
     * mylist1 holds the executive partner seals returned under request 2022. mylist2 holds the
     * partnership seals returned under 1011. Each one is replaced as a whole on every result.
     */
    private List<MsgBean> mylist1;
    private List<MsgBean> mylist2;
    /**
     * cd_partner_code is set only in handleEvent and is used only as the lookup key for
     * AddSignInfo.
     */
    private String cd_partner_code;
    /**
     * mypanterlistid is sent as partner_id. It is set by the loaded agreement, by a picked
     * enterprise name, or by a virtual-name result, and the latest of these wins.
     */
    private String mypanterlistid;
    private String tvGaSelectcomTEXT;
    /**
     * hh_ParenterSignType holds the chosen partnership seal numbers joined by commas, for example
     * seals 3 and 7 give "3,7". An empty string means no seal is chosen, and LASubmit refuses to
     * submit in that case.
     */
    private String hh_ParenterSignType = "";//合伙企业印鉴
    /**
     * zx_ParenterType is the 1-based position picked from R.array.mycustype, so the first entry
     * gives "1". It is also overwritten by the loaded agreement.
     */
    private String zx_ParenterType = "";//执行合伙人
    /**
     * zx_parenter_no is filled from the loaded agreement or from registration_number in the
     * industrial seal response. It is sent as manager_partner_code_no.
     */
    private String zx_parenter_no = "";//执行合伙人注册号
    private String zx_ParenterSignType = "";//执行合伙人印鉴
    /**
     * The adapter owns the customer rows. getMlist() is what iscsuinfo checks and what is
     * serialized to JSON as customer_info.
     */
    private Ga4in1Adaper gaAdaper;
    private List<CustomerInfoBean> mylist;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * in_company_bus_no starts at "1" and is replaced with the bus number of the industrial
     * company picked in handleEvent.
     */
    private String in_company_bus_no = "1";
    private String pse_name = "";
    private String pse_address = "";
    /**
     * partner_bus_no is set only by the virtual-name result, and it is the key passed to
     * AddSignInfo in that case.
     */
    private String partner_bus_no = "";
    /**
     * isusevir is "1" when the switch is on and "0" when it is off. It also takes
     * pse_partner_status from the loaded agreement and is sent back under that same key.
     */
    private String isusevir = "0";//是否使用虚拟公司名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onviewclick from the current
        // content view, which initView sets. Every later use of those fields depends on this
        // binding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Every list is created empty here, so later callbacks can clear, addAll or indexOf them
        // without null checks.
        setContentView(R.layout.activity_limitagree);
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        mylist = new ArrayList<>();
        myindustorylist = new ArrayList<>();

    }

    @Override
    protected void onDestroy() {
        // handleEvent and the selection paths register and unregister this activity repeatedly.
        // The isRegistered check lets destruction tidy up whichever state is current, so no event
        // reaches a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("修改有限合伙人协议信息");
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章:");
        // These two values must be read before InitData starts, because the chained InitData()
        // request sends them.
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        // This starts the load chain. The partnership-enterprise request runs first, and its
        // success handler calls InitData() to fetch the saved agreement.
        InitData("2", "0");
        // The customer_info extra is expected to be present. Its contract_no is replaced by the
        // contract_no_2 extra before the row reaches the adapter.
        CustomerInfoBean customerinfobean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        customerinfobean.contract_no = getIntent().getStringExtra("contract_no_2");
        mylist.add(customerinfobean);
        gaAdaper = new Ga4in1Adaper(this, lvLaInfo, mylist);
        lvLaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvLaInfo);
        llStep.setVisibility(View.VISIBLE);
        // The add-person row is hidden, so this edit screen shows only the one customer row passed
        // in.
        llLaAddperson.setVisibility(View.GONE);
        AddStepView(EdBJLimitAgree4in1Activity.this, llStep, 1, "2", false);
        // The listener keeps isusevir and the visibility of the virtual-name fields in step with
        // the switch. Because CompoundButton fires it when setChecked changes the state, the
        // loaded value set in InitData() also runs through here.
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
     * Returns true when the form is incomplete: at least one row has an empty name, id type, id
     * number, address or phone. An empty list returns false.
     */
    public boolean iscsuinfo() {//检查客户信息是否填完
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.btn_next, R.id.imgExit, R.id.tv_la_selectcom, R.id.ll_la_addperson, R.id.tv_la_parentername, R.id.vir_selectcompany, R.id.vir_selectaddress})
    public void onviewclick(View view) {
        Intent inten;
        switch (view.getId()) {
            // Both virtual-name entries open the same search under request code 10. Its result
            // also replaces the partnership enterprise and then requests that enterprise's seals.
            case R.id.vir_selectaddress:
                inten = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(inten, 10);
                break;
            case R.id.vir_selectcompany:
                inten = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(inten, 10);
                break;
            case R.id.btn_next:
                LASubmit();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.ll_la_addperson:
                // A new customer row is added only when every existing row is complete, so at most
                // one row is ever unfinished.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();

                break;
            case R.id.tv_la_parentername:
                MaterialDialogUtils.showBasicListDialog(EdBJLimitAgree4in1Activity.this, "请选择",
                        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype))))
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // The list position is zero-based, so picking the second entry
                                // stores "2". The same value is sent as in_status to filter the
                                // industrial company list.
                                zx_ParenterType = position + 1 + "";
                                SearchIndustriallist(position + 1 + "");
                            }
                        }).show();
                break;
            case R.id.tv_la_selectcom:
                // With greenrobot EventBus, registering the same subscriber twice throws.
                // Unregistering first means exactly one registration is active while
                // SearchParenterActivity posts the chosen name.
                EventBus.getDefault().unregister(EdBJLimitAgree4in1Activity.this);
                EventBus.getDefault().register(EdBJLimitAgree4in1Activity.this);
                Intent intet = new Intent(EdBJLimitAgree4in1Activity.this, SearchParenterActivity.class);
                // The enterprise names are passed as a Serializable extra. The list was created as
                // an ArrayList, which is Serializable.
                intet.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intet);
                break;
        }
    }

    /**
     * A posted String is routed by its prefix. SearchIndustriallist opens its search with the tag
     * "OX", so a name starting with "OX" is an industrial company. Any other name is a partnership
     * enterprise from the list built in InitData(contype, subtype).
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String mycomname) {//EVentBus总线处理
        if (mycomname.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            // The previous executive seals are cleared, both on screen and in zx_ParenterSignType.
            // Submission stays blocked until seals are picked again for the new company.
            zx_ParenterSignType = "";
            // The two-character prefix is removed before the lookup. For example "OXAcme" becomes
            // "Acme", and its index in mystringlist is used to read myindustorylist, because both
            // lists were built in the same order.
            int mysub = mystringlist.indexOf(mycomname.substring(2));
            in_company_bus_no = myindustorylist.get(mysub).in_company_bus_no;
            tvLaParentername.setText(mycomname.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            // Changing the enterprise clears the old partnership seals in the same way, so the
            // seal string always belongs to the enterprise that is shown.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = mycomname;
            tvLaSelectcom.setText(mycomname);
            // The index of the name in mystringlisthhqy selects the matching mypanterlist entry,
            // which supplies the partner id and the code used to fetch seals.
            int mysub = mystringlisthhqy.indexOf(mycomname);
            mypanterlistid = mypanterlist.get(mysub).cd_partner_id;
            cd_partner_code = mypanterlist.get(mysub).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // Unregistering after one event means a later post from another screen cannot change this
        // form without a new selection.
        EventBus.getDefault().unregister(EdBJLimitAgree4in1Activity.this);//销毁EventBus避免重复接受
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a toast and
     * shaking the field where one is shown. The request is sent only after the confirmation dialog
     * is accepted.
     */
    public void LASubmit() {//检查并提交
        // The virtual name and address are required only while the switch has set isusevir to "1".
        if ("1".equals(isusevir) && (TextUtils.isEmpty(etVirname.getText().toString()) || TextUtils.isEmpty(etViraddress.getText().toString()))) {
            showToast("请完善企业拟用名信息");
            return;
        }
        if (TextUtils.isEmpty(tvLaSelectcom.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvLaSelectcom);
            return;
        }
        if (TextUtils.isEmpty(etLaTimes.getText().toString())) {
            showToast("请输入合伙人大会举办次数");
            shakeview(etLaTimes);
            return;
        }
        if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入合伙企业执行事务合伙人");
            shakeview(tvLaParentername);
            return;
        }
        if (TextUtils.isEmpty(etLaMoney.getText().toString())) {
            showToast("请输入普通合伙人认缴资金");
            shakeview(etLaMoney);
            return;
        }
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }
        // The two seal strings are checked last. Only InitData() or the 1011 and 2022 results fill
        // them, and an enterprise or company change empties them again.
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }
        if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;
        }
        ShowSubmitDialog(EdBJLimitAgree4in1Activity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The current values are read when the user confirms, not when validation ran. The
                // customer rows are serialized to a JSON string with gson.
                postdemo(mypanterlistid, tvGaSelectcomTEXT, etLaTimes.getText().toString().trim(), tvLaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()), etLaMoney.getText().toString(), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
            }
        }).show();
    }

    /**
     * Loads the saved agreement for uniq_key and project_no and puts it into the form, the switch
     * and both seal strips. It is called only from the success path of InitData(contype, subtype).
     */
    public void InitData() {//初始化数据
        Map map = NewMap();
        map.put("sub_type", "2");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + map.toString());
        HttpManager.postAsync("https://crm.example/crminterface/contractv2/init_con_info_class2.html?", map, new HttpManager.ResultCallback<String>() {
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
                    // This endpoint reports success with 20011, while the list and seal endpoints
                    // in this class check for 20010.
                    if ("20011".equals(bean.code)) {//数据正确
                        pse_name = bean.result.pse_partner_name;
                        pse_address = bean.result.pse_partner_address;
                        // When the switch state changes, setChecked calls the listener from
                        // initListener, which sets isusevir again and shows or hides the
                        // virtual-name fields.
                        isusevir = bean.result.pse_partner_status;
                        if ("1".equals(isusevir)) {
                            etVirname.setText(pse_name);
                            etViraddress.setText(pse_address);
                            swVircompany.setChecked(true);
                        } else {
                            swVircompany.setChecked(false);
                        }
                        tvGaSelectcomTEXT = bean.result.partner_name;
                        etLaMoney.setText(bean.result.partner_confusing_founds);
                        etLaTimes.setText(bean.result.partner_meeting_times);
                        tvLaSelectcom.setText(bean.result.partner_name);
                        mypanterlistid = bean.result.partner_id;//获取合伙企业id
                        tvLaParentername.setText(bean.result.partner_managing_partner);
                        // Seal numbers are joined with commas and the last comma is cut off, for
                        // example 5 and 9 become "5,9," and then "5,9". The size check keeps
                        // substring away from an empty builder, where the end index would be -1.
                        if (bean.result.partner_seal_info.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < bean.result.partner_seal_info.size(); i++) {
                                sb.append(bean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = sb.substring(0, sb.length() - 1).toString();
                        } else {
                            hh_ParenterSignType = "";
                        }
                        if (bean.result.manager_partner_seal_info.size() > 0) {
                            StringBuilder sbzx = new StringBuilder();
                            for (int i = 0; i < bean.result.manager_partner_seal_info.size(); i++) {
                                sbzx.append(bean.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = sbzx.substring(0, sbzx.length() - 1).toString();
                        } else {
                            zx_ParenterSignType = "";
                        }
                        // The loaded type and registration number are kept, so an unchanged
                        // executive partner is sent back as it was.
                        zx_ParenterType = bean.result.manager_partner_type;
                        zx_parenter_no = bean.result.manager_partner_code_no;
                        // Each saved partnership seal gets a thumbnail. finalI copies the loop
                        // index into a final variable so the click listener can open that seal's
                        // image in a ZoomImageDialog.
                        for (int i = 0; i < bean.result.partner_seal_info.size(); i++) {
                            View inflate = View.inflate(EdBJLimitAgree4in1Activity.this, R.layout.item_img_txt, null);
                            ImageView iv = (ImageView) inflate.findViewById(R.id.item_iv);
                            TextView tv = (TextView) inflate.findViewById(R.id.item_tv);
                            tv.setText(bean.result.partner_seal_info.get(i).title);
                            Glide.with(EdBJLimitAgree4in1Activity.this).load("https://crm.example/" + bean.result.partner_seal_info.get(i).url).into(iv);
                            final int finalI = i;
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog zm = new ZoomImageDialog(EdBJLimitAgree4in1Activity.this);
                                    zm.setImgurl("https://crm.example/" + bean.result.partner_seal_info.get(finalI).url);
                                    zm.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            zm.dismiss();
                                        }
                                    });
                                    zm.show();
                                }
                            });
                            hsvSigninfo.addView(inflate);
                        }
                        // The executive partner seals go into their own strip, hsvDustorysigninfo,
                        // which handleEvent and the 2022 result clear and refill.
                        for (int i = 0; i < bean.result.manager_partner_seal_info.size(); i++) {
                            View inflate = View.inflate(EdBJLimitAgree4in1Activity.this, R.layout.item_img_txt, null);
                            ImageView iv = (ImageView) inflate.findViewById(R.id.item_iv);
                            TextView tv = (TextView) inflate.findViewById(R.id.item_tv);
                            tv.setText(bean.result.manager_partner_seal_info.get(i).title);
                            Glide.with(EdBJLimitAgree4in1Activity.this).load("https://crm.example/" + bean.result.manager_partner_seal_info.get(i).url).into(iv);
                            final int finalI1 = i;
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog zm = new ZoomImageDialog(EdBJLimitAgree4in1Activity.this);
                                    zm.setImgurl("https://crm.example/" + bean.result.manager_partner_seal_info.get(finalI1).url);
                                    zm.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            zm.dismiss();
                                        }
                                    });
                                    zm.show();
                                }
                            });
                            hsvDustorysigninfo.addView(inflate);
                        }
                    } else {
                        // Error code 10059 marks an expired token and calls reflashToken. Any
                        // other error shows the server's errmsg.
                        if ("10059".equals(bean.errcode)) {//TOKEN过期
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                        }
                    }

                } catch (Exception e) {
                    showexception(e);
                }
                // The progress dialog is dismissed after success, failure or a parse exception. It
                // also closes the dialog that the chained partner-list request left open.
                disProgressdialog();
            }
        });
    }

    /**
     * Fetches the partnership enterprises for the given contract type. It fills mypanterlist and
     * the parallel name list that handleEvent and the enterprise search use.
     */
    public void InitData(String contype, String subtype) {//PowerSureBean初始化数据
        Map<String, String> paramsinit = NewMap();
        paramsinit.put("con_type", contype);
        paramsinit.put("contract_type", subtype);
        HttpManager.postAsync("https://crm.example/crminterface/Interf/confirmation_initializtion.html?", paramsinit, new HttpManager.ResultCallback<String>() {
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
                    if ("20010".equals(bean.code)) {//数据正确
                        // On success the progress dialog stays open here. InitData() is started
                        // next, and its own response dismisses the dialog.
                        InitData();
                        mypanterlist.addAll(bean.msg.people_list.result);
                        mystringlisthhqy.clear();
                        // The names are rebuilt from the whole mypanterlist so that name index i
                        // matches partner index i.
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }
                    } else {
                        // On failure the chain stops here, so this branch has to dismiss the
                        // progress dialog itself.
                        disProgressdialog();
                        if ("10059".equals(bean.errcode)) {//TOKEN过期
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                        }
                    }
                } catch (Exception e) {
                    showexception(e);
                    disProgressdialog();
                }


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch handles the seal picker opened by AddSignInfo under request 1011, which
        // returns the chosen seals under the extra MYRESULTINFO.
        if (102 == resultCode && 1011 == requestCode) {//选择合伙企业印章后返回
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The returned list replaces mylist2, so the clear() above only emptied the previous
            // list object.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                sb.append(mylist2.get(i).seal_number + ",");
                // The joined string is rebuilt on every pass without the trailing comma. After the
                // last seal it holds every number, for example "2,4".
                hh_ParenterSignType = sb.substring(0, sb.length() - 1).toString();
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View inflate = View.inflate(EdBJLimitAgree4in1Activity.this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView tv = (TextView) inflate.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(i).title);
                Glide.with(EdBJLimitAgree4in1Activity.this).load("https://crm.example/" + mylist2.get(i).url).into(iv);
                final int finalI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zm = new ZoomImageDialog(EdBJLimitAgree4in1Activity.this);
                        zm.setImgurl("https://crm.example/" + mylist2.get(finalI).url);
                        zm.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zm.dismiss();
                            }
                        });
                        zm.show();
                    }
                });
                hsvSigninfo.addView(inflate);
            }

        } else if (2022 == requestCode && 102 == resultCode) {
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                sb.append(mylist1.get(i).seal_number);
                sb.append(",");
                View inflate = View.inflate(EdBJLimitAgree4in1Activity.this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView tv = (TextView) inflate.findViewById(R.id.item_tv);
                tv.setText(mylist1.get(i).title);
                Glide.with(EdBJLimitAgree4in1Activity.this).load("https://crm.example/" + mylist1.get(i).url).into(iv);
                final int finalI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zm = new ZoomImageDialog(EdBJLimitAgree4in1Activity.this);
                        zm.setImgurl("https://crm.example/" + mylist1.get(finalI).url);
                        zm.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zm.dismiss();
                            }
                        });
                        zm.show();
                    }
                });
                hsvDustorysigninfo.addView(inflate);
            }
            zx_ParenterSignType = sb.substring(0, sb.length() - 1).toString();
        } else if (10 == requestCode && 2 == resultCode) {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            pse_name = data.getStringExtra("pse_name");//拟用名
            pse_address = data.getStringExtra("pse_address");//拟用名地址
            partner_bus_no = data.getStringExtra("partner_bus_no");//合伙人 企业id
            tvGaSelectcomTEXT = data.getStringExtra("cd_partner_name");//合伙企业
            mypanterlistid = data.getStringExtra("cd_partner_id");//合伙人id
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            AddSignInfo(partner_bus_no);
        }
    }

    /**
     * Loads the industrial companies whose in_status matches the chosen executive type and
     * rebuilds the parallel company and name lists. It then registers for the reply and opens the
     * search screen with the "OX" tag, so the chosen name comes back through handleEvent's
     * industrial branch.
     */
    public void SearchIndustriallist(String tag) {//实业公司搜索
        Map<String, String> paramslist = NewMap();
        paramslist.put("in_status", tag);
        HttpManager.postAsync("https://crm.example/crminterface/Interf/industrial_list.html?", paramslist, new HttpManager.ResultCallback<String>() {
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
                    if ("20010".equals(bean.code)) {//数据成功
                        myindustorylist.clear();
                        myindustorylist.addAll(bean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < bean.msg.size(); i++) {
                            mystringlist.add(bean.msg.get(i).in_company_name);
                        }
                        // The same unregister and register pair as the enterprise search leaves
                        // exactly one subscription, which handleEvent removes after the reply.
                        EventBus.getDefault().unregister(EdBJLimitAgree4in1Activity.this);//销毁EventBus避免重复接受
                        EventBus.getDefault().register(EdBJLimitAgree4in1Activity.this);
                        Intent intet = new Intent(EdBJLimitAgree4in1Activity.this, SearchParenter1Activity.class);
                        intet.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intet.putExtra("MYTAGP", "OX");
                        startActivity(intet);
                    } else {
                        if ("10059".equals(bean.errcode)) {//TOKEN过期
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                        }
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
     * Fetches the seals of a partnership enterprise by its bus number and opens
     * ChoseSignLogoDialogActivity under request 1011. The choice is handled in onActivityResult,
     * which writes hh_ParenterSignType.
     */
    public void AddSignInfo(String partner_bus_no) {//添加印章
        Map<String, String> paramsinit = NewMap();
        paramsinit.put("partner_bus_no", partner_bus_no);
        HttpManager.postAsync("https://crm.example/crminterface/Interf/seal.html?", paramsinit, new HttpManager.ResultCallback<String>() {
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
                    if ("20010".equals(bean.code)) {//数据成功
                        Intent intent = new Intent(EdBJLimitAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);//公司名
                        startActivityForResult(intent, 1011);

                    } else {
                        if ("10059".equals(bean.errcode)) {//TOKEN过期
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                        }
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Sends the edited agreement: con_type "2", sub_type "2" and is_update "1" mark it as an
     * update of project_no. The virtual name and address are read directly from the EditTexts,
     * whatever the switch state, and pse_partner_status tells the server whether to use them.
     */
    public void postdemo(String partner_id, String partner_name, String partner_meeting_times, String partner_managing_partner, String customer_info, String partner_confusing_founds,
                         String partner_seal_type, String manager_partner_type, String manager_partner_code_no, String manager_partner_seal_type) {//提交接口数据
        Map map = NewMap();
        map.put("con_type", "2");
        map.put("sub_type", "2");//修改
        map.put("partner_id", partner_id);//合伙人id
        map.put("partner_name", partner_name);//合伙企业名称
        map.put("partner_meeting_times", partner_meeting_times);//合伙人大会举办次数
        map.put("partner_managing_partner", partner_managing_partner);//合伙企业执行事务合伙人名称
        map.put("partner_confusing_founds", partner_confusing_founds);//规定合伙人以外的普通合伙人认缴出资资金
        map.put("customer_info", customer_info);//多个用户信息
        map.put("partner_seal_type", partner_seal_type);//合伙企业普通合伙人印章类型
        map.put("manager_partner_type", manager_partner_type);//合伙企业执行事务合伙人
        map.put("manager_partner_code_no", manager_partner_code_no);//合伙企业注册号
        map.put("manager_partner_seal_type", manager_partner_seal_type);//执行事务合伙人印章类型
        map.put("project_no", project_no);//项目编号
        map.put("is_update", "1");//是否修改
        map.put("pse_partner_status", isusevir);
        map.put("pse_partner_name", etVirname.getText().toString());//拟用名名称
        map.put("pse_partner_address", etViraddress.getText().toString());//拟用名注册地址
        Log.d("测试", "postdemo: " + map.toString());
        HttpManager.postAsync("https://crm.example/crminterface/zput/submit_con_data_4in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交有限合伙人协议北京", response);
                try {
                    SendProBean sendbean = gson.fromJson(response, SendProBean.class);
                    // Submission reports success with 20011. The screen closes after showing the
                    // server's message.
                    if ("20011".equals(sendbean.code)) {//提交成功
                        showToast(sendbean.msg);
                        finish();
                    } else {
                        if ("10059".equals(sendbean.errcode)) {//TOKEN过期
                            reflashToken();
                        } else {
                            showToast(sendbean.errmsg);
                        }
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });

    }

    /**
     * The argument is sent as in_company_bus_no, and handleEvent passes the company's bus number
     * here. zx_parenter_no is set before the picker opens, so it changes even if no executive seal
     * is picked afterwards.
     */
    public void AddIndustorySignInfo(String in_company_name) {//实业公司获取印鉴
        Map<String, String> paramsinit = NewMap();
        paramsinit.put("in_company_bus_no", in_company_name);
        HttpManager.postAsync("https://crm.example/crminterface/Interf/seal.html?", paramsinit, new HttpManager.ResultCallback<String>() {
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
                    if ("20010".equals(bean.code)) {//数据成功
                        zx_parenter_no = bean.registration_number;
                        Intent intent = new Intent(EdBJLimitAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);//公司名
                        // The seal picker returns under request 2022, and onActivityResult writes
                        // zx_ParenterSignType and refills the executive seal strip.
                        startActivityForResult(intent, 2022);

                    } else {
                        if ("10059".equals(bean.errcode)) {//TOKEN过期
                            reflashToken();
                        } else {
                            showToast(bean.errmsg);
                        }
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }

                disProgressdialog();
            }
        });
    }
}
