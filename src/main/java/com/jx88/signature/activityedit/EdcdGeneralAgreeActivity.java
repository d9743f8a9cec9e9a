/*
 * Edits a general partner agreement that was already submitted. It loads the partnership list and
 * the saved agreement from the server, shows the customer rows in a list adapter, lets the user
 * re-pick the partnership, the managing partner and both sets of seals, and then re-submits
 * everything as an update. Partner and company picks come back on the EventBus as plain strings
 * through handleEvent. Seal picks and the virtual-name search come back through onActivityResult
 * using request codes 1011, 2022 and 10. Seal choices are kept as comma-joined seal-number strings
 * in fields. GASubmit checks those fields before postdemo sends them.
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
import com.jx88.signature.adapternew.cdGa4in1Adaper;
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

public class EdcdGeneralAgreeActivity extends BaseActivity {


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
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
    /**
     * Adapter over the customer rows; its getMlist() is what iscsuinfo validates and what GASubmit
     * serialises to JSON for submission.
     */
    private cdGa4in1Adaper gaAdaper;
    /**
     * Backing list handed to the adapter; it starts with the single customer passed in through the
     * intent.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Partnership beans from the init request, kept index-aligned with mystringlisthhqy so a
     * picked name can be mapped back to its bean.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Managing-partner (industrial company) seals last returned by the 2022 seal chooser;
     * thumbnail click handlers read this field when clicked.
     */
    private List<MsgBean> mylist1;
    /**
     * Partnership seals last returned by the 1011 seal chooser; thumbnail click handlers read this
     * field when clicked.
     */
    private List<MsgBean> mylist2;
    /**
     * Industrial company names, index-aligned with myindustorylist and sent to the company search
     * screen.
     */
    private List<String> mystringlist;
    /**
     * Partnership names rebuilt from mypanterlist, sent to SearchParenterActivity and used by
     * handleEvent to find the matching bean.
     */
    private List<String> mystringlisthhqy;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * project_no, uniq_key and contract_type come from the launching intent; cd_partner_code is
     * set when a partnership is picked from the list.
     */
    private String project_no, uniq_key, type_id, contract_type, cd_partner_code;
    /**
     * Partnership id sent as partner_id; set from the saved agreement, a list pick or a
     * virtual-name result.
     */
    private String mypanterlistid;
    /**
     * Business number of the picked industrial company, used to ask for that company's seals.
     */
    private String in_company_bus_no = "1";
    /**
     * Comma-joined seal numbers of the partnership, e.g. "3,7"; empty means none chosen, which
     * blocks submission.
     */
    private String hh_ParenterSignType = "";
    /**
     * One-based managing-partner type taken from the type dialog, or from the saved agreement.
     */
    private String zx_ParenterType = "";
    /**
     * zx_parenter_no holds the registration number returned with the company seals;
     * zx_ParenterSignType holds that company's chosen seal numbers, comma-joined like
     * hh_ParenterSignType.
     */
    private String zx_parenter_no = "", zx_ParenterSignType = "";
    /**
     * isusevir is "1" when the virtual-company switch is on and "0" when it is off;
     * tvGaSelectcomTEXT is the partnership name actually submitted, kept apart from the label
     * text.
     */
    private String pse_name = "", pse_address = "", partner_bus_no = "",tvGaSelectcomTEXT,isusevir="0";
    @BindView(R.id.ll_vir)
    LinearLayout llVir;


    @Override
    public void initView() {
        // Sets the layout and creates every list up front, so the callbacks that later clear or
        // fill them never see null lists.
        setContentView(R.layout.activity_generalagree);
        mypanterlist = new ArrayList<>();//合伙人列表
        mystringlisthhqy = new ArrayList<>();//合伙人名称列表
        mystringlist = new ArrayList<>();//实业公司名称列表
        myindustorylist = new ArrayList<>();//实业公司列表
        mylist = new ArrayList<>();//客户信息数据集合
        mylist1 = new ArrayList<>();//实业公司印章
        mylist2 = new ArrayList<>();//合伙人印章

    }

    @Override
    protected void onDestroy() {
        // Registration is switched on and off around each search screen, so it may or may not be
        // active here; checking first avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Returns true when any customer row has an empty name, ID type, ID number, address, phone or
     * amount; true means incomplete. An empty row list returns false, so it passes as complete.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone) || TextUtils.isEmpty(gaAdaper.getMlist().get(i).con_money)) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人协议信息修改");
        // These extras are needed by both init requests and by postdemo, so they are read before
        // InitData is called.
        contract_type = getIntent().getStringExtra("contract_type");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        // Starts the chain: this request loads the partnership list, and its success handler then
        // calls the no-arg InitData to fill the form with the saved agreement.
        InitData("1", contract_type);
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        // The existing customer row is edited under the contract number passed separately as
        // contract_no_2, overriding the value carried in the serialized bean.
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_2");
        mylist.add(customerInfoBean);
        gaAdaper = new cdGa4in1Adaper(this, lvGaInfo, mylist);
        lvGaInfo.setAdapter(gaAdaper);
        // A ListView inside a scrolling layout needs its height set from its children, or only
        // part of the rows would show.
        setListViewHeightBasedOnChildren(lvGaInfo);
        llStep.setVisibility(View.VISIBLE);
        // Only the existing customer row is edited here, so the add-person control is hidden and
        // the submit button is relabelled for an edit.
        llGaAddperson.setVisibility(View.GONE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        AddStepView(this, llStep, 1, "1", false);
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章:");
        // The switch drives both the isusevir flag sent to the server and whether the virtual-name
        // inputs are shown; GASubmit only requires those inputs when the flag is "1".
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
     * Receives the name picked on a search screen. A leading "OX" marks a pick from the industrial
     * company list sent by SearchIndustriallist; any other string is a partnership name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String namep) {
        // Example: "OXAcme" is a company pick, so substring(2) gives "Acme", whose index in
        // mystringlist selects the bean in myindustorylist.
        if (namep.startsWith("OX")) {
            // A new company invalidates its earlier seal choice, so the shown seals and
            // zx_ParenterSignType are cleared before the new seal request.
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(namep.substring(2))).in_company_bus_no;
            tvGaParentername.setText(namep.substring(2));
            AddIndustorySignInfo(in_company_bus_no);

        } else {
            // Choosing a different partnership discards the previous partnership seal choice; the
            // user must pick again through AddSignInfo.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT=namep;
            tvGaSelectcom.setText(namep);
            // The name is expected to come from mystringlisthhqy, so the same index finds the bean
            // holding the id and the code in mypanterlist.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(namep)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(namep)).cd_partner_code;
            //校验印章
            AddSignInfo(cd_partner_code);
        }
        // Unregistering after one event means a pick is only received while a search screen opened
        // by this activity is active; onviewclick and SearchIndustriallist register again before
        // each search.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks inputs in a fixed order and stops at the first gap with a prompt: virtual-name fields
     * (only when the switch is on), partnership, meeting count, managing partner, customer rows,
     * partnership seals, then managing-partner seals.
     */
    public void GASubmit() {
        if ("1".equals(isusevir)){
            if (TextUtils.isEmpty(etVirname.getText().toString()) || TextUtils.isEmpty(etViraddress.getText().toString())) {
                showToast("请完善企业拟用名信息");
                return;
            }
        }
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
        //客户信息
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }
        //合伙企业印章类型
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }
        //执行事务合伙人印章
        if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;
        }
        // Only after every check passes does a confirmation dialog appear; nothing is sent unless
        // the user confirms.
        String content = getResources().getString(R.string.info_iscollect);
        ShowSubmitDialog(EdcdGeneralAgreeActivity.this, content).callback(
                new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The partnership name is taken from tvGaSelectcomTEXT rather than the
                        // label, and the customer rows are sent as one JSON string from the
                        // adapter list.
                        postdemo(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(),gson.toJson(gaAdaper.getMlist())
                                , hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);

                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the @BindView ids in the layout that initView sets, so that layout
        // must be in place before this call.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_ga_selectcom, R.id.btn_next, R.id.tv_ga_parentername, R.id.imgExit,R.id.vir_selectcompany,R.id.vir_selectaddress,R.id.ll_ga_addperson})
    public void onviewclick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_ga_selectcom:
                // EventBus throws if a subscriber registers twice, so any earlier registration is
                // dropped first and the result arrives once through handleEvent.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.tv_ga_parentername:
                //选择执行事务合伙人类型后获取实业公司列表
                List<String> mylist = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype)));
                MaterialDialogUtils.showBasicListDialog(EdcdGeneralAgreeActivity.this, "请选择", mylist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The dialog index is zero-based, so the second item gives type "2"; the
                        // same value is kept for submission and used as the in_status filter for
                        // the company list.
                        zx_ParenterType = (which + 1) + "";
                        SearchIndustriallist((which + 1) + "");
                    }
                }).show();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.vir_selectcompany:
                // Both the name and the address controls open the same virtual-name search with
                // request code 10; onActivityResult handles its result code 2.
                intent = new Intent(EdcdGeneralAgreeActivity.this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.vir_selectaddress:
                intent = new Intent(EdcdGeneralAgreeActivity.this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.ll_ga_addperson:
                //如果数据不完整不添加
                if (iscsuinfo()){
                    // A new customer row is only added once every existing row is complete.
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 102 with request code 1011 is the partnership seal chooser opened by
        // AddSignInfo.
        if (102 == resultCode && 1011 == requestCode) {
            // The old list is emptied and the old thumbnails removed before the new selection
            // replaces them, so only the latest seals are shown.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                // Each seal number is followed by a comma, e.g. "3,7,"; after the loop the final
                // comma is cut off, giving "3,7".
                b.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(EdcdGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                final ImageView item_iv = (ImageView) view.findViewById(R.id.item_iv);
                TextView item_tv = (TextView) view.findViewById(R.id.item_tv);
                item_tv.setText(mylist2.get(i).title);
                Glide.with(EdcdGeneralAgreeActivity.this).load("https://www.sign-portal.example/" + mylist2.get(i).url).into(item_iv);
                final int po = i;
                // The handler reads mylist2 by captured index when clicked, so it shows the
                // full-size image of the seal at that position in the current list.
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdcdGeneralAgreeActivity.this);
                        dialog.setImgurl("https://www.sign-portal.example/" + mylist2.get(po).url);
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
            hh_ParenterSignType = b.toString().substring(0, b.length() - 1);
        } else if (2022 == requestCode && 102 == resultCode) {
            // Result code 102 with request code 2022 is the managing-partner seal chooser opened
            // by AddIndustorySignInfo, handled the same way into mylist1 and zx_ParenterSignType.
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();

            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");

            StringBuilder b1 = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                b1.append(mylist1.get(i).seal_number);
                b1.append(",");
                View view = View.inflate(EdcdGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                TextView item_tv = (TextView) view.findViewById(R.id.item_tv);
                final ImageView item_iv = (ImageView) view.findViewById(R.id.item_iv);
                item_tv.setText(mylist1.get(i).title);
                Glide.with(EdcdGeneralAgreeActivity.this).load("https://www.sign-portal.example/" + mylist1.get(i).url).into(item_iv);
                final int po2 = i;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdcdGeneralAgreeActivity.this);
                        dialog.setImgurl("https://www.sign-portal.example/" + mylist1.get(po2).url);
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

            // Trimming the last comma gives the managing-partner seal string, e.g. "2,5" from
            // "2,5,".
            zx_ParenterSignType = b1.toString().substring(0, b1.length() - 1);
        }else if (requestCode==10&&resultCode==2){
            // Request code 10 with result code 2 is the virtual-name search: it replaces the
            // partnership, so the partnership seal choice is reset here.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            pse_name = data.getStringExtra("pse_name");
            pse_address = data.getStringExtra("pse_address");
            partner_bus_no = data.getStringExtra("partner_bus_no");
            // The partnership name and id come straight from the search result, while
            // cd_partner_code keeps whatever value it had before.
            tvGaSelectcomTEXT=data.getStringExtra("cd_partner_name");
            mypanterlistid = data.getStringExtra("cd_partner_id");
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            // The seal request below uses the partner_bus_no returned by the search rather than a
            // code from the partnership list.
            tvGaSelectcom.setText(tvGaSelectcomTEXT);
            //校验印章
            AddSignInfo(partner_bus_no);
        }
    }
    /**
     * Asks the seal endpoint for the partnership's seals by business number. On code "20010" it
     * opens ChoseSignLogoDialogActivity with request code 1011, errcode "10059" triggers a token
     * refresh, and any other reply shows the server message.
     */
    public void AddSignInfo(final String cd_partner_code) {
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", cd_partner_code);
        // The progress dialog opened in onBefore is closed in onError and at the end of
        // onResponse, so it closes whether parsing succeeds or fails.
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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

                        Intent intent = new Intent(EdcdGeneralAgreeActivity.this, ChoseSignLogoDialogActivity.class);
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
                // This runs after the try block, so the progress dialog also closes when parsing
                // throws.
                disProgressdialog();

            }
        });
    }

    /**
     * 加载已提交的协议信息
     */
    public void InitData() {
        // Loads the saved agreement with sub_type "2". Success here is code "20011", while the
        // other requests in this class expect "20010".
        Map<String, String> map = NewMap();
        map.put("sub_type", "2");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: "+map.toString());
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/contractv2/init_con_info_class2.html?", map, new HttpManager.ResultCallback<String>() {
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
                    EDAgreeBean agreeBean = gson.fromJson(response, EDAgreeBean.class);
                    // On success every form field and seal string is filled from the saved record,
                    // so submitting unchanged re-sends the same values.
                    if ("20011".equals(agreeBean.code)) {
                        pse_name = agreeBean.result.pse_partner_name;
                        pse_address = agreeBean.result.pse_partner_address;
                        // The saved status sets the virtual-company switch; its listener also
                        // updates isusevir and the visibility of the name inputs.
                        isusevir=agreeBean.result.pse_partner_status;
                        if ("1".equals(isusevir)){
                            etVirname.setText(pse_name);
                            etViraddress.setText(pse_address);
                            swVircompany.setChecked(true);
                        }else {
                            swVircompany.setChecked(false);
                        }
                        tvGaSelectcomTEXT=agreeBean.result.partner_name;
                        tvGaSelectcom.setText(agreeBean.result.partner_name);
                        mypanterlistid = agreeBean.result.partner_id;
                        etGaTimes.setText(agreeBean.result.partner_meeting_times);
                        tvGaParentername.setText(agreeBean.result.partner_managing_partner);
                        // The saved seal lists are joined the same way as a fresh pick, e.g. seals
                        // 4 and 9 give "4,9"; an empty list leaves the field empty, so GASubmit
                        // will ask for a seal.
                        if (agreeBean.result.partner_seal_info.size()>0){
                            final StringBuilder b1 = new StringBuilder();
                            for (int i = 0; i < agreeBean.result.partner_seal_info.size(); i++) {
                                b1.append(agreeBean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = b1.toString().substring(0, b1.length() - 1);
                        }else {
                            hh_ParenterSignType="";
                        }
                        if (agreeBean.result.manager_partner_seal_info.size()>0){
                            final StringBuilder b1 = new StringBuilder();
                            for (int i = 0; i < agreeBean.result.manager_partner_seal_info.size(); i++) {
                                b1.append(agreeBean.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = b1.toString().substring(0, b1.length() - 1);
                        }else {
                            zx_ParenterSignType="";
                        }
                        // The managing partner's type and registration number are restored too, so
                        // postdemo sends them without a new company pick.
                        zx_ParenterType = agreeBean.result.manager_partner_type;
                        zx_parenter_no = agreeBean.result.manager_partner_code_no;

                        // Saved seals are drawn as tappable thumbnails in the same containers that
                        // the later pick handlers clear and refill.
                        for (int i = 0; i < agreeBean.result.partner_seal_info.size(); i++) {
                            View view = View.inflate(EdcdGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                            final ImageView item_iv = (ImageView) view.findViewById(R.id.item_iv);
                            TextView item_tv = (TextView) view.findViewById(R.id.item_tv);
                            item_tv.setText(agreeBean.result.partner_seal_info.get(i).title);
                            Glide.with(EdcdGeneralAgreeActivity.this).load("https://www.sign-portal.example/" + agreeBean.result.partner_seal_info.get(i).url).into(item_iv);
                            final int index = i;
                            // agreeBean is captured by the handler, so a tap opens the saved seal
                            // at this index even after the fields are changed.
                            item_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog dialog = new ZoomImageDialog(EdcdGeneralAgreeActivity.this);
                                    dialog.setImgurl("https://www.sign-portal.example/" + agreeBean.result.partner_seal_info.get(index).url);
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
                        for (int i = 0; i < agreeBean.result.manager_partner_seal_info.size(); i++) {
                            View view = View.inflate(EdcdGeneralAgreeActivity.this, R.layout.item_img_txt, null);
                            final ImageView item_iv = (ImageView) view.findViewById(R.id.item_iv);
                            TextView item_tv = (TextView) view.findViewById(R.id.item_tv);
                            item_tv.setText(agreeBean.result.manager_partner_seal_info.get(i).title);
                            Glide.with(EdcdGeneralAgreeActivity.this).load("https://www.sign-portal.example/" + agreeBean.result.manager_partner_seal_info.get(i).url).into(item_iv);
                            final int index = i;
                            item_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog dialog = new ZoomImageDialog(EdcdGeneralAgreeActivity.this);
                                    dialog.setImgurl("https://www.sign-portal.example/" + agreeBean.result.manager_partner_seal_info.get(index).url);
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
                    } else if ("10059".equals(agreeBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(agreeBean.errmsg);
                    }

                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();

            }
        });

    }

    /**
     * 常德协议修改，初始化，获取合伙人列表
     */
    public void InitData(String type, final String contract_type) {
        // Fetches the partnership list for the given con_type and contract_type. Success code
        // "20010" first fires the saved-agreement request, then rebuilds the partnership name
        // list.
        Map<String, String> map = NewMap();
        map.put("con_type", type);
        map.put("contract_type", contract_type);
        Log.d("测试", "常德协议修改InitData: " + map.toString());
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                // The progress dialog is closed before parsing because the no-arg InitData called
                // below opens its own.
                disProgressdialog();
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)) {
                        //加载已提交的协议信息
                        InitData();
                        // Beans are appended and the name list is then cleared and rebuilt from
                        // all beans, which keeps the two lists index-aligned for handleEvent.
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
            }
        });
    }
    //获取实业公司列表后跳转选择
    public void SearchIndustriallist(final String type) {
        // Loads industrial companies filtered by the one-based managing-partner type, then opens
        // the company search with the names.
        Map<String, String> map = NewMap();
        map.put("in_status", type);
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                    // Company beans and names are replaced together in the same order, which the
                    // "OX" branch of handleEvent relies on when it maps a name back by index.
                    if ("20010".equals(industoryListBean.code)) {
                        myindustorylist.clear();
                        myindustorylist.addAll(industoryListBean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < industoryListBean.msg.size(); i++) {
                            mystringlist.add(industoryListBean.msg.get(i).in_company_name);
                        }

                        // Registration is renewed just before the search opens so the pick returns
                        // once through handleEvent.
                        EventBus.getDefault().unregister(EdcdGeneralAgreeActivity.this);
                        EventBus.getDefault().register(EdcdGeneralAgreeActivity.this);
                        Intent intent = new Intent(EdcdGeneralAgreeActivity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        // The "OX" tag is passed so the picked name comes back with that prefix
                        // and handleEvent can tell it apart from a partnership name.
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
                disProgressdialog();

            }
        });
    }
    /**
     * 实业公司印章初始化
     */
    public void AddIndustorySignInfo(final String in_company_bus_no) {
        // Same seal endpoint as AddSignInfo but keyed by company business number; success opens
        // the seal chooser with request code 2022.
        Map<String, String> map = NewMap();
        map.put("in_company_bus_no", in_company_bus_no);
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                        // The company's registration number is stored as zx_parenter_no only after
                        // a successful reply and is submitted as manager_partner_code_no.
                        zx_parenter_no = addSignInfoBean.registration_number;
                        Intent intent = new Intent(EdcdGeneralAgreeActivity.this, ChoseSignLogoDialogActivity.class);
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

    /**
     * 提交信息
     */
    public void postdemo(String mypanterlistid, String partnername, String meetingtimes, String managepartner, String customerinfo, String hh_ParenterSignType1, String zx_ParenterType, String zx_parenter_no, String zx_ParenterSignType1) {
        // Posts the edited agreement. The parameters carry the validated values from GASubmit,
        // while project and contract type come from the fields and the virtual-name inputs are
        // read straight from the screen.
        Map<String, String> map = NewMap();
        map.put("con_type", "1");
        map.put("sub_type", "2");
        map.put("partner_id", mypanterlistid);
        map.put("partner_name", partnername);
        map.put("partner_meeting_times", meetingtimes);
        map.put("partner_managing_partner", managepartner);
        map.put("customer_info", customerinfo);
        map.put("partner_seal_type", hh_ParenterSignType1);
        map.put("manager_partner_type", zx_ParenterType);
        map.put("manager_partner_code_no", zx_parenter_no);
        map.put("manager_partner_seal_type", zx_ParenterSignType1);
        map.put("project_no", project_no);
        map.put("contract_type", contract_type);

        // is_update "1" makes this an edit of the saved record, together with sub_type "2" used
        // when loading it.
        map.put("is_update", "1");
        map.put("pse_partner_status", isusevir);
        // The virtual-name text is sent whatever the switch state; pse_partner_status tells the
        // server whether it applies.
        map.put("pse_partner_name", etVirname.getText().toString());
        map.put("pse_partner_address", etViraddress.getText().toString());
        // Only the parameter names are logged, not their values.
        Log.d("测试", "postdemo: "+map.keySet());
        HttpManager.postAsync("https://www.sign-portal.example/crminterface/zput/submit_cd_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                    SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                    // Success code "20011" shows the server message and closes the screen; other
                    // replies keep the form open so the user can retry.
                    if ("20011".equals(sendProBean.code)) {
                        showToast(sendProBean.msg);
                        finish();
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
}
