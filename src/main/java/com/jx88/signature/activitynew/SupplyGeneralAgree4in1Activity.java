/*
 * Collects a general-partner agreement and submits it. It loads the partnership list when set up,
 * then lets the user pick a partnership and an executing partner. Each pick comes back from a
 * search screen as a String EventBus event, which triggers a seal lookup and a seal chooser. The
 * chooser's result fills a thumbnail row and a comma-joined seal number string. GASubmit checks
 * every input, asks for confirmation and posts everything through postdemo. Search screens are
 * opened only after this activity registers with EventBus, and handleEvent unregisters it after
 * the first event, so each pick is handled once.
 */
package com.jx88.signature.activitynew;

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
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.adapternew.SupplyGa4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.IndustoryListBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.bean.SupplyPowerBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.ZoomImageDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplyGeneralAgree4in1Activity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;

    /**
     * Partnership name exactly as chosen in the search screen; it is sent as partner_name on
     * submit and passed on to the result screen.
     */
    private String tvGaSelectcomTEXT;
    String contractNo;
    /**
     * Partner records from InitData. Index i matches index i of mystringlisthhqy, which is how
     * handleEvent turns a chosen name back into its id and code.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Industrial company names, kept at the same indexes as myindustorylist; both are replaced
     * together by SearchIndustriallist.
     */
    private List<String> mystringlist;
    private List<String> mystringlisthhqy;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * Seals chosen for the executing partner (request 2022). mylist2 holds the ones chosen for the
     * partnership (request 1011).
     */
    private List<MsgBean> mylist1;
    private List<MsgBean> mylist2;


    private SupplyGa4in1Adaper gaAdaper;
    private List<CustomerInfoBean> mylist;
    /**
     * con_type and uniq_key come from the starting intent and are read only by InitSupplyData.
     */
    private String con_type;
    private String cd_partner_code;
    private String mypanterlistid;
    private String uniq_key;
    /**
     * Company number of the chosen executing partner, overwritten in handleEvent before the seal
     * lookup that uses it.
     */
    private String in_company_bus_no = "1";
    /**
     * Sent by InitSupplyData; postdemo writes its own "2" instead of reading this field.
     */
    private String sub_type = "2";

    /**
     * Comma-joined seal numbers chosen for the partnership. Empty means nothing is chosen yet,
     * which blocks GASubmit; it is reset whenever the partnership is picked again.
     */
    private String hh_ParenterSignType = "";
    /**
     * Executing partner type as a 1-based string taken from the type dialog's position.
     */
    private String zx_ParenterType = "";
    /**
     * Registration number returned by AddIndustorySignInfo, submitted as manager_partner_code_no.
     */
    private String zx_parenter_no = "";
    private String zx_ParenterSignType = "";

    /**
     * Both branches need result code 102 and are told apart by request code: 1011 comes from
     * AddSignInfo and 2022 from AddIndustorySignInfo. Each branch rebuilds its own thumbnail row
     * and seal number string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 102 && requestCode == 1011) {
            StringBuilder stringBuilder = new StringBuilder();
            // Clearing the old list and views makes a new choice replace the earlier row rather
            // than add to it.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The chosen seals come back as a serialized list under the extra "MYRESULTINFO".
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            for (int i = 0; i < mylist2.size(); i++) {
                // A comma follows every seal number; the last one is cut off after the loop.
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view1 = View.inflate(this, R.layout.item_img_txt, null);
                ImageView itemIv = (ImageView) view1.findViewById(R.id.item_iv);
                TextView itemTv = (TextView) view1.findViewById(R.id.item_tv);
                itemTv.setText(mylist2.get(i).title);
                // Thumbnail URL is the server base joined with the seal's relative url.
                Glide.with(this).load("https://crm.example/" + mylist2.get(i).url).into(itemIv);
                // The listener keeps the index and reads mylist2 when clicked, so it opens the
                // seal at that position in the current list.
                final int position = i;
                itemIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the seal enlarged; the dialog's yes button only closes it.
                        final ZoomImageDialog dialog = new ZoomImageDialog(SupplyGeneralAgree4in1Activity.this);
                        dialog.setImgurl("https://crm.example/" + mylist2.get(position).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvSigninfo.addView(view1);
            }
            // Trims the trailing comma: seal numbers 7 and 9 build "7,9," and store "7,9".
            hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        } else if (requestCode == 2022 && resultCode == 102) {
            StringBuilder stringBuilder = new StringBuilder();
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            for (int i = 0; i < mylist1.size(); i++) {
                // The number and the comma are appended separately, but the result has the same
                // "n,n," form as the first branch.
                stringBuilder.append(mylist1.get(i).seal_number);
                stringBuilder.append(",");
                View view1 = View.inflate(this, R.layout.item_img_txt, null);
                ImageView itemIv = (ImageView) view1.findViewById(R.id.item_iv);
                TextView itemTv = (TextView) view1.findViewById(R.id.item_tv);
                itemTv.setText(mylist1.get(i).title);
                Glide.with(this).load("https://crm.example/" + mylist1.get(i).url).into(itemIv);
                final int position = i;
                itemIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(SupplyGeneralAgree4in1Activity.this);
                        dialog.setImgurl("https://crm.example/" + mylist1.get(position).url);
                        dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                hsvDustorysigninfo.addView(view1);
            }
            // Strips the final comma in the same way as the partnership branch.
            zx_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding can find the @BindView fields only once the layout set in initView is in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The activity is registered only while a search screen is pending, so it is checked
        // before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Receives the name posted back by a search screen, on the main thread. A leading "OX" marks
     * an executing-partner pick (SearchIndustriallist passes that tag); any other string is a
     * partnership pick.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String str) {
        if (str.startsWith("OX")) {
            // The prefix is stripped before lookup: "OXAbc" is looked up as "Abc" in mystringlist,
            // and the same index picks the record in myindustorylist.
            int i = mystringlist.indexOf(str.substring(2));
            in_company_bus_no = myindustorylist.get(i).in_company_bus_no;
            tvGaParentername.setText(str.substring(2));
            // Fetches this company's seals, which then opens the seal chooser for request 2022.
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            tvGaSelectcomTEXT = str;
            tvGaSelectcom.setText(str);
            // The chosen name's index in mystringlisthhqy picks the matching record in
            // mypanterlist, where the id and code are read.
            int i = mystringlisthhqy.indexOf(str);
            mypanterlistid = mypanterlist.get(i).cd_partner_id;
            cd_partner_code = mypanterlist.get(i).cd_partner_code;
            // Looks up the partnership's seals by its code; success opens the chooser for request
            // 1011.
            AddSignInfo(cd_partner_code);
        }
        // Unregistering after one event stops later posts from landing here; the next pick click
        // registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the form: it starts loading the partnership list with con_type "1" and contract_type
     * "0", reads the contract number and customer rows from the intent, and marks step 1 in the
     * step bar.
     */
    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人协议信息完善");
        InitData("1", "0");
        contractNo = getIntent().getStringExtra("contract_no");
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        con_type = getIntent().getStringExtra("mycon_type");
        uniq_key = getIntent().getStringExtra("uniq_key");
        // The adapter holds the customer rows. iscsuinfo and the submit step read them back
        // through getMlist, so edits made in the list reach the submission.
        gaAdaper = new SupplyGa4in1Adaper(this, lvGaInfo, mylist);
        lvGaInfo.setAdapter(gaAdaper);
        // The list's height is set from its rows once, at setup.
        setListViewHeightBasedOnChildren(lvGaInfo);
        llStep.setVisibility(View.VISIBLE);
        // The add-person row is hidden, so its click case in onviewclick can't be reached while it
        // stays GONE.
        llGaAddperson.setVisibility(View.GONE);
        btnNext.setText("下一步");
        AddStepView(SupplyGeneralAgree4in1Activity.this, this.llStep, 1, "1", true);
    }

    @Override
    public void initView() {
        // The lists are created here, before any network callback or event adds to them.
        setContentView(R.layout.activity_generalagree);
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    /**
     * 判断客户信息是否不完整
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name)) {
                return true;
            }
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name)) {
                return true;
            }
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card)) {
                return true;
            }
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address)) {
                return true;
            }
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.ll_ga_addperson, R.id.btn_next, R.id.tv_ga_parentername, R.id.tv_ga_selectcom, R.id.imgExit})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.tv_ga_selectcom:
                // The seals chosen earlier belong to the previous partnership, so both the string
                // and the thumbnail row are cleared before a new pick.
                hh_ParenterSignType = "";
                this.hsvSigninfo.removeAllViews();
                // Registering a subscriber that is already registered makes EventBus throw, so the
                // activity unregisters first and then registers.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(this, SearchParenterActivity.class);
                // Passes the partnership names to the search screen; the chosen name returns
                // through handleEvent.
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                this.startActivity(intent);
                break;
            case R.id.tv_ga_parentername:
                hsvDustorysigninfo.removeAllViews();
                //弹出类型选择框
                zx_ParenterSignType = "";
                // The dialog lists the R.array.mycustype entries. Choosing one stores its 1-based
                // position as the type (the second entry, which=1, gives "2") and searches for
                // companies of that status.
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype)))).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                zx_ParenterType = which + 1 + "";
                                SearchIndustriallist(which + 1 + "");
                            }
                        }).show();
                break;
            case R.id.ll_ga_addperson:
                // A new customer row is added only when every existing row has all five fields
                // filled.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    gaAdaper.additem();
                }
                break;
        }
    }

    /**
     * 提交合伙人协议
     */
    public void GASubmit() {
        // Checks run in this order and stop at the first failure; the three form fields also shake
        // to show which one is missing.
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
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }
        // Seal checks come last: each pick clears its seal string, so re-picking a partnership or
        // executing partner needs a new seal choice.
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }
        if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;
        }
        //确认提交对话框
        MaterialDialogUtils.showBasicDialogNoTitle(SupplyGeneralAgree4in1Activity.this, getResources().getString(R.string.info_iscollect)).cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The contract number goes only into the first customer row, then all rows
                        // are serialized to JSON.
                        gaAdaper.getMlist().get(0).contract_no=contractNo;
                        // Arguments follow postdemo's parameter order. The partnership name comes
                        // from the stored pick text, and the executing partner's name comes from
                        // its TextView.
                        postdemo(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                    }
                }).show();
    }

    /**
     * 初始化合伙企业列表
     */
    public void InitData(String mycon_type, String contract_type) {
        // Loads the partnership list for this salesperson. Success, code "20010", appends the
        // records to mypanterlist and rebuilds the names list from the whole list, so the two stay
        // aligned by index.
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("con_type", mycon_type);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://crm.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                // Every request in this class shows a progress dialog here and closes it in both
                // onError and onResponse.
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
                    PowerSureBean p = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(p.code)) {
                        // The records are appended, not replaced; the names list is cleared and
                        // rebuilt from all of them.
                        mypanterlist.addAll(p.msg.people_list.result);
                        mystringlisthhqy.clear();
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }
                    } else {
                        showToast(p.errmsg);
                    }
                } catch (Exception e) {
                    // A response that fails to parse is reported through showexception, and the
                    // progress dialog still closes below.
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * 查询合伙企业印章信息
     */
    public void AddSignInfo(String mycusname) {
        // The parameter carries the partnership code, sent as partner_bus_no. On "20010" the
        // returned seals and company name go to the seal chooser, whose result is handled in
        // onActivityResult under request 1011.
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("partner_bus_no", mycusname);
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
            public void onResponse(String response) {
                Log.d("印章初始化", response);
                try {
                    AddSignInfoBean p = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(p.code)) {
                        Intent intent = new Intent(SupplyGeneralAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) p.msg);
                        intent.putExtra("Companyname", p.name);
                        startActivityForResult(intent, 1011);
                    } else {
                        showToast(p.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * 查询执行事务合伙人印章信息
     */
    public void AddIndustorySignInfo(String mycusname) {
        // Same seal endpoint as AddSignInfo, but keyed by in_company_bus_no. It also stores the
        // registration number for submission and opens the chooser under request 2022.
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("in_company_bus_no", mycusname);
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
            public void onResponse(String response) {
                Log.d("印章初始化1", response);
                try {
                    AddSignInfoBean p = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(p.code)) {
                        // Kept for postdemo's manager_partner_code_no, so it must come from the
                        // company whose seals are chosen next.
                        zx_parenter_no = p.registration_number;
                        Intent intent = new Intent(SupplyGeneralAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) p.msg);
                        intent.putExtra("Companyname", p.name);
                        startActivityForResult(intent, 2022);
                    } else {
                        showToast(p.errmsg);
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
     * 搜索实业公司
     */
    public void SearchIndustriallist(String mytype) {
        // Fetches industrial companies with the chosen status. On "20010" it replaces both lists,
        // registers for the returned pick and opens the second search screen.
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("in_status", mytype);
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
            public void onResponse(String response) {
                Log.d("实业公司初始化", response);
                try {
                    IndustoryListBean p = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(p.code)) {
                        myindustorylist.clear();
                        myindustorylist.addAll(p.msg);
                        mystringlist.clear();
                        for (int i = 0; i < p.msg.size(); i++) {
                            mystringlist.add(p.msg.get(i).in_company_name);
                        }
                        // Same unregister-then-register order as the partnership pick, so a repeat
                        // search can't register twice.
                        EventBus.getDefault().unregister(SupplyGeneralAgree4in1Activity.this);
                        EventBus.getDefault().register(SupplyGeneralAgree4in1Activity.this);
                        Intent intent = new Intent(SupplyGeneralAgree4in1Activity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        // The "OX" tag makes the search screen's reply carry the prefix that
                        // handleEvent uses to tell the two picks apart.
                        intent.putExtra("MYTAGP", "OX");
                        startActivity(intent);
                    } else {
                        showToast(p.errmsg);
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
     * 补录协议初始化
     */
    public void InitSupplyData() {
        // Posts the supply-initialisation request with con_type, uniq_key and sub_type. Any code
        // other than "20011" shows the server's error; a successful response is parsed but nothing
        // else is done with it.
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("con_type", con_type);
        map.put("uniq_key", uniq_key);
        map.put("sub_type", sub_type);
        HttpManager.postAsync("https://crm.example/crminterface/zput/data_repair_initalize.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("补录普通协议初始化", response);
                try {
                    SupplyPowerBean p = gson.fromJson(response, SupplyPowerBean.class);
                    if (!"20011".equals(p.code)) {
                        showToast(p.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }


    /**
     * 提交普通合伙人协议
     */
    public void postdemo(String mypartner_id, String partner_name, String partner_meeting_times
            , String partner_managing_partner, String customer_info, String partner_seal_type
            , String manager_partner_type, String manager_partner_code_no, String manager_partner_seal_type) {
        // Builds the submission with fixed con_type "1" and sub_type "2", plus the project number
        // from preferences. On "20011" it opens GeneralResult4in1Activity with the partner, seal,
        // year, account and customer data from the response, then finishes, so Back does not
        // return to the filled form.
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("con_type", "1");
        map.put("sub_type", "2");
        map.put("partner_id", mypartner_id);
        map.put("partner_name", partner_name);
        map.put("partner_meeting_times", partner_meeting_times);
        map.put("partner_managing_partner", partner_managing_partner);
        map.put("customer_info", customer_info);
        map.put("partner_seal_type", partner_seal_type);
        map.put("manager_partner_type", manager_partner_type);
        map.put("manager_partner_code_no", manager_partner_code_no);
        map.put("manager_partner_seal_type", manager_partner_seal_type);
        map.put("project_no", PreferenceUtil.getString("project_no", ""));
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
                Log.d("提交普通合伙人协议", response);
                try {
                    SendProBean top = gson.fromJson(response, SendProBean.class);
                    // Any other code leaves the form open with its values, so the user can correct
                    // it and submit again.
                    if ("20011".equals(top.code)) {
                        showToast(top.msg);
                        Intent intent = new Intent(SupplyGeneralAgree4in1Activity.this, GeneralResult4in1Activity.class);
                        intent.putExtra("mycon_type", "1");
                        intent.putExtra("partner_name", partner_name);
                        intent.putExtra("partner_id", top.result.partner_id);
                        intent.putExtra("partner_seal_info", (Serializable) top.result.partner_seal_info);
                        intent.putExtra("project_contract_year_t", (Serializable) top.result.project_contract_year_t).putExtra("project_cus_year_t", (Serializable) top.result.project_cus_year_t);
                        intent.putExtra("partner_account_lock", top.result.partner_account_lock).putExtra("partner_account", top.result.partner_account).putExtra("partner_account_name", top.result.partner_account_name).putExtra("partner_account_bank", top.result.partner_account_bank);
                        intent.putExtra("customer_info", (Serializable) top.result.customer_info);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(top.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

}
