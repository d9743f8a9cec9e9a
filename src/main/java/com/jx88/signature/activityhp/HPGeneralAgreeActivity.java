/*
 * Collects the details of a general partnership agreement: the partnership company, how many
 * partner meetings it holds, the managing partner and its type, a seal for each company, and the
 * customer rows passed in through the intent. The partnership company is chosen either from a name
 * list fetched at start-up or from a name-search screen. The managing partner is chosen by picking
 * a type and then a company from a second fetched list. Pickers that return a name do so through
 * an EventBus String event. Each company choice fetches that company's seals and opens a seal
 * chooser. The chosen seals come back through onActivityResult, which stores their numbers as a
 * comma-joined string that GASubmit requires before it posts the whole form.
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
 * Screen state is kept in fields that network callbacks, the EventBus handler and activity results
 * all read and write, so a value set in one path is often consumed in another.
 */
public class HPGeneralAgreeActivity extends BaseActivity {


    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;

    /**
     * Holds the editable customer rows. Its getMlist() is checked by iscsuinfo and serialized to
     * JSON as customer_info on submit.
     */
    private Ga4in1Adaper gaAdaper;
    /**
     * Partnership company names, index-aligned with mypanterlist. handleEvent depends on that
     * alignment to turn a chosen name back into its id and code.
     */
    private List<String> mystringlisthhqy;
    /**
     * Partnership companies from the initialization response. Each entry supplies cd_partner_name,
     * cd_partner_id and cd_partner_code.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Business number of the chosen managing-partner company. It is overwritten from
     * myindustorylist when handleEvent receives an "OX" event.
     */
    private String in_company_bus_no = "1";
    /**
     * Company names from SearchIndustriallist, index-aligned with myindustorylist because both are
     * refilled in the same loop.
     */
    private List<String> mystringlist;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * Set only from the name-search result (request 10) and used there as the seal-lookup key.
     */
    private String partner_bus_no = "";
    /**
     * Comma-joined seal numbers for the partnership company. GASubmit refuses to submit while it
     * is empty, and it is reset to empty whenever a different company is chosen.
     */
    private String hh_ParenterSignType = "";
    /**
     * One-based index of the chosen entry in R.array.mycustype. It is sent as in_status when
     * listing companies and as manager_partner_type on submit.
     */
    private String zx_ParenterType = "";
    /**
     * Registration number taken from the managing partner's seal response, and sent as
     * manager_partner_code_no.
     */
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal numbers for the managing partner, built from the request-2022 result and
     * cleared when a new managing partner is picked.
     */
    private String zx_ParenterSignType = "";
    /**
     * Seals returned for the partnership (mylist2) and for the managing partner (mylist1). They
     * are kept as fields so each thumbnail's click handler can look up its image URL by position.
     */
    private List<MsgBean> mylist2;
    private List<MsgBean> mylist1;

    /**
     * Partner code of the company picked from the list, passed to AddSignInfo as partner_bus_no.
     */
    private String cd_partner_code;
    /**
     * Partnership name sent as partner_name. It is set by both selection paths rather than read
     * back from the TextView.
     */
    private String tvGaSelectcomTEXT;
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    /**
     * Either "1" or "0", following the switch. Only "1" makes GASubmit require the proposed name
     * and address, and it is sent as pse_partner_status.
     */
    private String isusevir = "0";
    private String pse_name="";
    private String pse_address="";
    /**
     * Id of the chosen partnership company, sent as partner_id.
     */
    private String mypanterlistid;

    /**
     * Sets the title and starts the initialization request with con_type "1" and contract_type
     * "0". It then builds the customer list from the serialized "CustomerInfoInitBean" extra,
     * hides the add-row button and attaches the switch listener.
     */
    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人协议信息完善");

        // The request is asynchronous, so the partnership name list stays empty until its response
        // arrives. A picker opened before then receives an empty list.
        InitData("1","0");
        List<CustomerInfoBean> mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("CustomerInfoInitBean");
        gaAdaper = new Ga4in1Adaper(this, lvGaInfo, mylist);
        lvGaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvGaInfo);
        llStep.setVisibility(View.VISIBLE);
        llGaAddperson.setVisibility(View.GONE);
        btnNext.setText("下一步");
        AddStepView(this, llStep, 1, "1", false);

        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章");



        // Showing llVir only when the switch is checked keeps the proposed-name fields hidden
        // while isusevir is "0". Those fields are still sent on submit either way.
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isusevir="1";
                    llVir.setVisibility(View.VISIBLE);
                } else {
                    isusevir="0";
                    llVir.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Creating every list here, before any request or event can touch them, lets the callbacks
     * clear and fill them without null checks.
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Unregistering here stops the bus from holding the activity after it is destroyed, in case a
     * picker was opened and no event came back.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(HPGeneralAgreeActivity.this);
        super.onDestroy();
    }




    /**
     * A single click handler for every bound control, dispatched by view id.
     */
    @OnClick({R.id.imgExit, R.id.ll_ga_addperson, R.id.btn_next, R.id.tv_ga_selectcom, R.id.tv_ga_parentername,R.id.vir_selectcompany,R.id.vir_selectaddress})
    public void onviewclick(View view) {
        switch (view.getId()) {
            // Both the name and the address controls open the same search screen with request code
            // 10. A result code of 2 is handled in onActivityResult, which fills the company, name
            // and address together.
            case R.id.vir_selectcompany:
                startActivityForResult(new Intent(this,SearchVirnameActivity.class),10);
                break;
            case R.id.vir_selectaddress:
                startActivityForResult(new Intent(this,SearchVirnameActivity.class),10);
                break;
            case R.id.imgExit:
                finish();
                break;
            // A new customer row is added only when every existing row has all five required
            // fields filled.
            case R.id.ll_ga_addperson:
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.tv_ga_selectcom:

                // Unregistering first means a repeated tap does not register the same subscriber
                // twice, which EventBus rejects. The registration lasts until handleEvent receives
                // one event.
                EventBus.getDefault().unregister(HPGeneralAgreeActivity.this);
                EventBus.getDefault().register(HPGeneralAgreeActivity.this);

                Intent intent = new Intent(HPGeneralAgreeActivity.this, SearchParenterActivity.class);
                // The picker gets the partnership names. Its chosen name comes back as a plain
                // String event with no "OX" prefix.
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);


                break;
            case R.id.tv_ga_parentername:
                // The type is the one-based list position. For example, tapping the second entry
                // gives "2", which SearchIndustriallist sends as in_status.
                MaterialDialogUtils.showBasicListDialog(HPGeneralAgreeActivity.this, "请选择", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype)))).
                        cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        zx_ParenterType = position + 1 + "";
                        SearchIndustriallist(zx_ParenterType);
                    }
                }).show();
                break;
        }

    }

    /**
     * Validates in a fixed order and stops at the first failure, showing a toast and shaking the
     * three text fields. Only when every check passes does it ask for confirmation, and only the
     * positive button posts the form.
     */
    public void GASubmit() {

        // When a proposed name is in use, both the name and the address must be non-empty.
        if ("1".equals(isusevir)) {
            if (TextUtils.isEmpty(etVirname.getText().toString())||TextUtils.isEmpty(etViraddress.getText().toString())) {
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
       else if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }
        else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }else if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;
        } else {
            // The dialog is built by the base class. Nothing is sent until onPositive runs.
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).
                    callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // The customer rows are serialized to JSON at the moment of
                            // confirmation, so edits made up to that point are included.
                            postdemo(mypanterlistid,tvGaSelectcomTEXT,etGaTimes.getText().toString().trim(),tvGaParentername.getText().toString().trim(),
                                    gson.toJson(gaAdaper.getMlist()),hh_ParenterSignType,zx_ParenterType,zx_parenter_no,zx_ParenterSignType);
                        }
                    }).show();
        }
    }

    /**
     * Returns true when any row has a blank name, id name, id card, address or phone, meaning the
     * data is incomplete. An empty row list returns false.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name)
                    ||TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name)
                    ||TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card)
                    ||TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address)
                    ||TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Handles three results: the partnership seals (1011/102), the managing-partner seals
     * (2022/102) and the name search (10/2). Any other pair is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (102 == resultCode && 1011 == requestCode) {

            // The old thumbnails are removed and the list is replaced by the returned one, so only
            // the latest choice is shown and submitted.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                // Each seal number is appended with a trailing comma. For example, seals 3 and 7
                // build "3,7," here, which becomes "3,7" once the last comma is cut.
                builder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView textView = (TextView) view.findViewById(R.id.item_tv);

                textView.setText(mylist2.get(i).title);

                // Image paths in the seal data are relative and are joined to the service's base
                // address.
                Glide.with(this)
                        .load("https://www.signapp.example/" + mylist2.get(i).url)
                        .into(imageView);

                // A final copy of the index is captured because the anonymous listener cannot use
                // the loop variable. It reads mylist2 at click time.
                final int position = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(HPGeneralAgreeActivity.this);
                        dialog.setImgurl("https://www.signapp.example/" + mylist2.get(position).url);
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

            // Cuts the trailing comma left by the loop.
            hh_ParenterSignType = builder.substring(0, builder.length() - 1);

        } else if (2022 == requestCode && 102 == resultCode) {
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                // The number and the comma are appended separately, which gives the same "3,7,"
                // form that is trimmed below.
                builder.append(mylist1.get(i).seal_number);
                builder.append(",");

                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView textView = (TextView) view.findViewById(R.id.item_tv);

                textView.setText(mylist1.get(i).title);

                Glide.with(this)
                        .load("https://www.signapp.example/" + mylist1.get(i).url)
                        .into(imageView);
                final int position = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog dialog = new ZoomImageDialog(HPGeneralAgreeActivity.this);
                        dialog.setImgurl("https://www.signapp.example/" + mylist1.get(position).url);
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
            zx_ParenterSignType = builder.substring(0, builder.length() - 1);


        }else if (10 == requestCode && 2 == resultCode) {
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
     * Fetches the partnership company list. On code "20010" it appends the result to mypanterlist
     * and rebuilds the name list from all entries, keeping the two lists aligned. An errcode of
     * "10059" refreshes the token, and any other reply shows errmsg.
     */
    public void InitData(String conType, String contract_type) {
        Map<String, String> map = NewMap();

        map.put("con_type", conType);
        map.put("contract_type", contract_type);

        HttpManager.postAsync("https://www.signapp.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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


                // Parse failures go to showexception. The progress dialog is still closed
                // afterwards because the dismissal sits outside the try.
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)) {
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
     * Lists companies for the chosen managing-partner type. On success it replaces both
     * index-aligned lists, re-registers on the bus and opens the picker with MYTAGP set to "OX".
     */
    public void SearchIndustriallist(String in_status) {
        Map<String, String> map = NewMap();

        map.put("in_status", in_status);

        HttpManager.postAsync("https://www.signapp.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                        myindustorylist.clear();
                        myindustorylist.addAll(industoryListBean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < industoryListBean.msg.size(); i++) {
                            mystringlist.add(industoryListBean.msg.get(i).in_company_name);
                        }
                        // Same unregister-then-register step as the partnership picker, so a
                        // single registration is waiting when the chosen name arrives.
                        EventBus.getDefault().unregister(HPGeneralAgreeActivity.this);
                        EventBus.getDefault().register(HPGeneralAgreeActivity.this);
                        Intent intent = new Intent(HPGeneralAgreeActivity.this, SearchParenter1Activity.class);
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
                disProgressdialog();
            }
        });
    }

    /**
     * Runs on the main thread because it changes views. An event beginning with "OX" is handled as
     * a managing-partner choice, and any other string as a partnership name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String event) {

        if (event.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";

            // The two-character prefix is stripped before the lookup. For example, "OXName" finds
            // "Name" in mystringlist, and the same index gives its business number in
            // myindustorylist.
            int i = mystringlist.indexOf(event.substring(2));
            in_company_bus_no = myindustorylist.get(i).in_company_bus_no;
            tvGaParentername.setText(event.substring(2));

            AddIndustorySignInfo(in_company_bus_no);
        } else {
            // A new partnership company invalidates its earlier seals, so they are cleared before
            // the new seal lookup.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = event;
            tvGaSelectcom.setText(tvGaSelectcomTEXT);
            // The name's index in mystringlisthhqy selects the same company in mypanterlist,
            // because both lists are filled from one source in the same order.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(tvGaSelectcomTEXT)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(tvGaSelectcomTEXT)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }


        // Dropping the registration after one event means later posts are ignored until a picker
        // is opened again.
        EventBus.getDefault().unregister(HPGeneralAgreeActivity.this);
    }

    /**
     * Fetches the seals of a partnership company keyed by partner_bus_no. On success it opens the
     * seal chooser with the seal list and company name under request 1011, whose result sets
     * hh_ParenterSignType.
     */
    public void AddSignInfo(String partner_bus_no) {
        Map<String, String> map = NewMap();

        map.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: "+map.toString());
        HttpManager.postAsync("https://www.signapp.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                        Intent intent = new Intent(HPGeneralAgreeActivity.this, ChoseSignLogoDialogActivity.class);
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
                disProgressdialog();
            }
        });
    }


    /**
     * Fetches the managing-partner company's seals from the same endpoint, keyed by
     * in_company_bus_no. It opens the chooser under request 2022 so the result goes to the
     * managing-partner branch.
     */
    public void AddIndustorySignInfo(String in_company_bus_no) {
        Map<String, String> map = NewMap();

        map.put("in_company_bus_no", in_company_bus_no);
        Log.d("实业公司公章", map.toString());
        HttpManager.postAsync("https://www.signapp.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                        // The registration number is saved before the chooser opens, and it is
                        // sent later as manager_partner_code_no.
                        zx_parenter_no = addSignInfoBean.registration_number;
                        Intent intent = new Intent(HPGeneralAgreeActivity.this, ChoseSignLogoDialogActivity.class);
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
     * Posts the full agreement with fixed con_type "1" and sub_type "2". It adds the stored
     * project_no (empty if none is saved) and the proposed-name fields. On code "20011" it shows
     * the message and opens the result screen.
     */
    public void postdemo(String partner_id, String partner_name, String partner_meeting_times, String partner_managing_partner,
                         String customer_info, String partner_seal_type, String manager_partner_type, String manager_partner_code_no, String manager_partner_seal_type) {
        Map<String, String> map = NewMap();

        map.put("con_type", "1");
        map.put("sub_type", "2");
        map.put("partner_id", partner_id);
        map.put("partner_name", partner_name);
        map.put("partner_meeting_times", partner_meeting_times);
        map.put("partner_managing_partner", partner_managing_partner);
        map.put("customer_info", customer_info);
        map.put("partner_seal_type", partner_seal_type);
        map.put("manager_partner_type", manager_partner_type);
        map.put("manager_partner_code_no", manager_partner_code_no);
        map.put("manager_partner_seal_type", manager_partner_seal_type);
        // project_no is read from preferences at send time, not passed in.
        map.put("project_no", PreferenceUtil.getString("project_no", ""));
        map.put("pse_partner_status", isusevir);
        // The proposed name and address are sent even when the switch is off, along with status
        // "0".
        map.put("pse_partner_name", etVirname.getText().toString());
        map.put("pse_partner_address", etViraddress.getText().toString()
        );

        Log.d("测试", "postdemo: " + map.toString());

        HttpManager.postAsync("https://www.signapp.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("汇票提交普通合伙人协议", response);


                try {
                    SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                    if ("20011".equals(sendProBean.code)) {
                        showToast(sendProBean.msg);
                        // The result screen gets partner_name from this call's argument. Every
                        // other value, including partner_id, comes from the server's result
                        // object.
                        startActivity(new Intent(HPGeneralAgreeActivity.this, HPGeneralResultActivity.class)
                                .putExtra("mycon_type", "1")
                                .putExtra("partner_name", partner_name)
                                .putExtra("partner_id", sendProBean.result.partner_id)
                                .putExtra("customer_info", (Serializable) sendProBean.result.customer_info)
                                .putExtra("partner_seal_info", (Serializable) sendProBean.result.partner_seal_info)
                                .putExtra("partner_account_lock", sendProBean.result.partner_account_lock)
                                .putExtra("partner_account", sendProBean.result.partner_account)
                                .putExtra("partner_account_name", sendProBean.result.partner_account_name)
                                .putExtra("partner_account_bank", sendProBean.result.partner_account_bank)
                                .putExtra("contract_year_lock", sendProBean.result.contract_year_lock)
                                .putExtra("project_cus_year_lock", sendProBean.result.project_cus_year_lock)
                                .putExtra("project_contract_year_t", (Serializable) sendProBean.result.project_contract_year_t)
                                .putExtra("project_cus_year_t", (Serializable) sendProBean.result.project_cus_year_t)
                                .putExtra("project_contract_year_title", sendProBean.result.project_contract_year_title)
                                .putExtra("project_cus_year_title", sendProBean.result.project_cus_year_title)

                        );

                    } else if ("10059".equals(sendProBean.errcode)) {
                        // Same token-refresh handling as the other requests when errcode is
                        // "10059".
                        reflashToken();
                    } else {
                        showToast(sendProBean.errmsg);

                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // The progress dialog is closed after success, failure or a parse exception alike.
                disProgressdialog();
            }
        });
    }
}
