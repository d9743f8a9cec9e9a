/*
 * Collects the details of a limited-partner agreement and submits them to the server. The customer
 * rows come from the launching intent and are kept in Ga4in1Adaper. The partnership firm is picked
 * on a search screen that posts its choice back as an EventBus String; handleEvent looks up that
 * firm's id and code, and AddSignInfo opens a seal chooser whose result (request 1011) comes back
 * in onActivityResult. The executive partner follows a parallel route: a type dialog leads to
 * SearchIndustriallist, then to an "OX"-prefixed event, then to AddIndustorySignInfo and request
 * 2022. LASubmit checks every field and then calls postdemo, which opens the result screen on
 * success.
 */
package com.jx88.signature.activitynew;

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
 * 有限合伙人协议信息完善
 */
public class LimitAgree4in1Activity extends BaseActivity {

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;

    /**
     * Holds the note about the executive-partner seal; its text is set in initListener.
     */
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.et_virname)
    EditText etVirname;
    /**
     * Turning this on shows the proposed-name block and sets isusevir, which LASubmit and postdemo
     * both read.
     */
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    /*
    * 所有的合伙人信息
    * */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Names of the industrial companies, index-aligned with myindustorylist, so handleEvent can
     * map a chosen name back to its record with indexOf.
     */
    private List<String> mystringlist;
    /**
     * Names of the partnership firms, index-aligned with mypanterlist; it is sent to the search
     * screen and used to map the chosen name back to its id and code.
     */
    private List<String> mystringlisthhqy;
    /*
    * 存储行业公司印章信息的列表
    * */
    private List<MsgBean> mylist1;
    /**
     * Seals chosen for the partnership firm (request 1011); the preview click listeners read them
     * by index when clicked.
     */
    private List<MsgBean> mylist2;
    /**
     * Industrial company records from the last successful SearchIndustriallist call, in the same
     * order as mystringlist.
     */
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * Owns the editable customer rows; iscsuinfo and the submit step read them through getMlist.
     */
    private Ga4in1Adaper gaAdaper;
    /**
     * 存储合伙企业印章数据类型
     */
    private String hh_ParenterSignType = "";
    /**
     * One-based position of the type picked in the executive-partner dialog, sent as
     * manager_partner_type.
     */
    private String zx_ParenterType = "";
    /**
     * Registration number returned by AddIndustorySignInfo, sent as manager_partner_code_no.
     */
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal numbers for the executive partner, built from the request-2022 result and
     * cleared whenever a new executive partner is chosen.
     */
    private String zx_ParenterSignType = "";
    private String mypanterlistid;    //合伙方的id
    private String tvGaSelectcomTEXT; //合伙方的名称
    /**
     * Starts at "1" and is replaced by the chosen company's number in handleEvent before its seals
     * are fetched.
     */
    private String in_company_bus_no = "1";    //执行事务合伙方的编号
    /**
     * Code of the chosen partnership firm, passed to AddSignInfo to fetch that firm's seals.
     */
    private String cd_partner_code;       //合伙方的CODE
    /**
     * "1" while the proposed-name switch is on and "0" while it is off; posted as
     * pse_partner_status.
     */
    private String isusevir = "0";
    /**
     * These three values come back from SearchVirnameActivity under request code 10.
     */
    private String pse_name = "";
    private String pse_address = "";
    private String partner_bus_no = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The activity registers only while a search screen is open, and handleEvent unregisters
        // after one event, so this check stops a second unregister on exit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_limitagree);
        // Each list starts empty, so callbacks that clear and refill them never work on an unset
        // field.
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
        // Loads the partnership firm list in the background; until it returns, the search screen
        // is given an empty name list.
        InitData("2", "0");
        // The customer rows passed in by the launching screen become the adapter's data, and both
        // the add-row check and the submitted customer_info JSON are built from them.
        List<CustomerInfoBean> mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("CustomerInfoInitBean");
        gaAdaper = new Ga4in1Adaper(this, lvLaInfo, mylist);
        lvLaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvLaInfo);
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // With this row hidden, the add-person branch of the click handler cannot be reached from
        // the layout.
        llLaAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 1, "2", false);
        tvHhrwarring.setText("备注:你已选中执行事务合伙人印章:");
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With the switch on, LASubmit also requires the proposed name and address to be
                // filled in.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The seal chooser opened by AddSignInfo reports back under request 1011 with result 102;
        // the old previews are removed before the returned list replaces mylist2.
        if ((102 == resultCode) && (1011 == requestCode)) {//请求合伙企业印章的返回
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                String seal_number = mylist2.get(i).seal_number;
                stringBuilder.append(seal_number + ",");
                // The join is rebuilt on every pass with its last comma dropped, so once the loop
                // ends it holds all seal numbers, e.g. "A" then "B" gives "A,B". An empty list
                // leaves the previous value in place.
                hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView textView = (TextView) view.findViewById(R.id.item_tv);
                textView.setText(mylist2.get(i).title);
                // Each preview loads the seal's relative url under the server root, and the same
                // address is used for the zoom dialog.
                Glide.with(this).load("https://www.crm-host.example/" + mylist2.get(i).url).into(imageView);
                // The index is copied into a final local so that each click listener opens the
                // image at its own position.
                final int index = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(LimitAgree4in1Activity.this);
                        dialog.setImgurl("https://www.crm-host.example/" + mylist2.get(index).url);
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
        } else if ((2022 == requestCode) && (102 == resultCode)) {//请求行业公司印章的返回
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                String seal_number = mylist1.get(i).seal_number;
                stringBuilder.append(seal_number);
                stringBuilder.append(",");
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView textView = (TextView) view.findViewById(R.id.item_tv);
                textView.setText(mylist1.get(i).title);
                Glide.with(this).load("https://www.crm-host.example/" + mylist1.get(i).url).into(imageView);
                final int index = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(LimitAgree4in1Activity.this);
                        dialog.setImgurl("https://www.crm-host.example/" + mylist1.get(index).url);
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
            // Unlike the partnership branch, the join is cut once after the loop: seals "X" and
            // "Y" give "X,Y," and then "X,Y".
            zx_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        } else if ((10 == requestCode) && (2 == resultCode)) {//选择企业拟用名的返回
            hsvSigninfo.removeAllViews();
            hh_ParenterSignType = "";
            pse_name = data.getStringExtra("pse_name");
            pse_address = data.getStringExtra("pse_address");
            partner_bus_no = data.getStringExtra("partner_bus_no");
            tvGaSelectcomTEXT = data.getStringExtra("cd_partner_name");
            mypanterlistid = data.getStringExtra("cd_partner_id");
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            AddSignInfo(partner_bus_no);
        }
    }

    /**
     * ButterKnife sends clicks on all listed views here, and the view id picks the action.
     */
    @OnClick({R.id.tv_la_parentername, R.id.tv_la_selectcom, R.id.btn_next, R.id.imgExit, R.id.ll_la_addperson, R.id.vir_selectcompany, R.id.vir_selectaddress})
    public void onviewclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_next:
                LASubmit();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.ll_la_addperson:
                // A new row can be added only after every existing row has all five required
                // fields filled in.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
            case R.id.tv_la_selectcom:
                // EventBus throws if a subscriber registers twice, so the activity unregisters
                // first and then registers to receive the chosen firm name as a String event.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.tv_la_parentername:
                //请求行业初始化寻找
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mycustype))))
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The dialog index is zero-based, so the second entry gives type
                                // "2", which is stored and also sent as in_status.
                                zx_ParenterType = "" + (which + 1);
                                SearchIndustriallist((which + 1) + "");
                            }
                        }).show();
                break;
            // Choosing the proposed company and choosing its address open the same search under
            // request 10, and both results are handled the same way.
            case R.id.vir_selectcompany:
                intent = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.vir_selectaddress:
                intent = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;
        }
    }

    /*
     * 提交有限合伙人协议北京接口
     * */
    public void postdemo(String partner_id, final String partner_name, String partner_meeting_times,
                         String partner_managing_partner, String customer_info, String partner_confusing_founds,
                         String partner_seal_type, String manager_partner_type, String manager_partner_code_no,
                         String manager_partner_seal_type) {
        // Besides the form values, the request has fixed con_type and sub_type of "2", the
        // project_no saved in preferences, and the proposed-name fields. Those fields are read
        // from the edit texts even when the switch is off, and pse_partner_status tells which case
        // applies.
        Map<String, String> map = NewMap();
        map.put("con_type", "2");
        map.put("sub_type", "2");
        map.put("partner_id", partner_id);
        map.put("partner_name", partner_name);
        map.put("partner_meeting_times", partner_meeting_times);
        map.put("partner_managing_partner", partner_managing_partner);
        map.put("partner_confusing_founds", partner_confusing_founds);
        map.put("customer_info", customer_info);
        map.put("partner_seal_type", partner_seal_type);
        map.put("manager_partner_type", manager_partner_type);
        map.put("manager_partner_code_no", manager_partner_code_no);
        map.put("manager_partner_seal_type", manager_partner_seal_type);
        map.put("project_no", PreferenceUtil.getString("project_no", ""));
        map.put("pse_partner_status", isusevir);
        map.put("pse_partner_name", etVirname.getText().toString());
        map.put("pse_partner_address", etViraddress.getText().toString());
        Log.d("测试", "postdemo: " + map.toString());
        HttpManager.postAsync("https://www.crm-host.example/crminterface/zput/submit_con_data_4in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交有限合伙人协议北京", response.toString());
                try {
                    SendProBean powerSureBean = gson.fromJson(response, SendProBean.class);
                    // Only code "20011" opens the result screen. It gets partner_name from this
                    // method's argument and the other values from the response's result. Errcode
                    // "10059" calls reflashToken, and any other reply shows errmsg.
                    if ("20011".equals(powerSureBean.code)) {
                        showToast(powerSureBean.msg);
                        Intent intent = new Intent(LimitAgree4in1Activity.this, LimitResult4in1Activity.class);
                        intent.putExtra("mycon_type", "2");
                        intent.putExtra("partner_name", partner_name).putExtra("partner_id", powerSureBean.result.partner_id)
                                .putExtra("customer_info", (Serializable) powerSureBean.result.customer_info)
                                .putExtra("partner_seal_info", (Serializable) powerSureBean.result.partner_seal_info)
                                .putExtra("partner_account_lock", powerSureBean.result.partner_account_lock)
                                .putExtra("partner_account", powerSureBean.result.partner_account)
                                .putExtra("partner_account_name", powerSureBean.result.partner_account_name)
                                .putExtra("project_contract_year_t", (Serializable) powerSureBean.result.project_contract_year_t)
                                .putExtra("project_cus_year_t", (Serializable) powerSureBean.result.project_cus_year_t)
                                .putExtra("partner_account_bank", powerSureBean.result.partner_account_bank);
                        startActivity(intent);
                    } else if ("10059".equals(powerSureBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(powerSureBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after the try/catch, so the progress dialog is dismissed whether the reply
                // parses or throws.
                disProgressdialog();
            }
        });
    }

    /*
    * 判断客户信息是否完善
    * */
    public boolean iscsuinfo() {
        // Returns true when a row is incomplete, that is, when any of its five fields is empty. An
        // empty row list returns false.
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_name)
                    || TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_id_name)
                    || TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_id_card)
                    || TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_address)
                    || TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_phone)) {
                return true;
            }
        }
        return false;
    }

    public void LASubmit() {


        // The checks run in a fixed order and the first failure shows its message and stops; the
        // checks on a visible field also shake that field.
        if ("1".equals(isusevir)) {
            if (TextUtils.isEmpty(etVirname.getText().toString())
                    || TextUtils.isEmpty(etViraddress.getText().toString())) {
                showToast("请完善企业拟用名信息");
                return;
            }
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
        // The customer rows and the two seal choices are checked only after all text fields pass.
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }
        if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }
        if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;
        }
        // Only the positive button sends the form. The customer rows are sent as Gson JSON, the
        // money field is sent untrimmed as partner_confusing_founds, and the times and
        // executive-partner fields are trimmed.
        ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        postdemo(mypanterlistid, tvGaSelectcomTEXT,
                                etLaTimes.getText().toString().trim(),
                                tvLaParentername.getText().toString().trim()
                                , gson.toJson(gaAdaper.getMlist())
                                , etLaMoney.getText().toString()
                                , hh_ParenterSignType
                                , zx_ParenterType
                                , zx_parenter_no
                                , zx_ParenterSignType);
                    }
                }).show();
    }

    /*
    * 监听合伙方选择的eventbus
    * */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(final String tag) {
        // Tags starting with "OX" come from the industrial company search that
        // SearchIndustriallist opens. The two-character prefix is stripped, so "OXAcme" is looked
        // up as "Acme" in mystringlist, and that company's old seal choice is cleared before its
        // seals are fetched.
        if (tag.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType ="";
            int i = mystringlist.indexOf(tag.substring(2));
            in_company_bus_no = myindustorylist.get(i).in_company_bus_no;
            tvLaParentername.setText(tag.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            // Any other tag is a partnership firm name. Its position in mystringlisthhqy gives the
            // id and code from mypanterlist, and the firm's earlier seal choice is dropped.
            hh_ParenterSignType ="";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = tag;
            tvLaSelectcom.setText(tag);
            int i = mystringlisthhqy.indexOf(tag);
            mypanterlistid = mypanterlist.get(i).cd_partner_id;
            cd_partner_code = mypanterlist.get(i).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        // Unregisters after one event, so later posts are ignored until the next search screen
        // registers the activity again.
        EventBus.getDefault().unregister(this);
    }

    /*
   * 添加合伙企业印章数据
   * */
    public void AddSignInfo(final String code) {
        // Gets the seals for one firm, by cd_partner_code from handleEvent or by partner_bus_no
        // from the proposed-name result. On code "20010" it opens the seal chooser with the seal
        // list and company name, and the result comes back under request 1011.
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", code);
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(final String response) {
                Log.d("印章初始化", response.toString());
                try {
                    AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    // Errcode "10059" calls reflashToken, and any other failure shows the server's
                    // errmsg.
                    if ("20010".equals(addSignInfoBean.code)) {
                        final Intent intent = new Intent(LimitAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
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
                // Runs after the try/catch, so the progress dialog is dismissed on both parse
                // success and failure.
                disProgressdialog();
            }
        });

    }

    /*
    * 添加行业公司印章数据
    * */
    public void AddIndustorySignInfo(final String code) {
        // Same seal request as AddSignInfo, but keyed by in_company_bus_no, and the result comes
        // back under request 2022.
        Map<String, String> map = NewMap();
        map.put("in_company_bus_no", code);
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(final String response) {
                Log.d("印章初始化1", response.toString());
                try {
                    AddSignInfoBean addSignInfoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(addSignInfoBean.code)) {
                        // The registration number is saved before the chooser opens, so it is
                        // already set when the form is submitted.
                        zx_parenter_no = addSignInfoBean.registration_number;
                        final Intent intent = new Intent(LimitAgree4in1Activity.this, ChoseSignLogoDialogActivity.class);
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
                // Runs after the try/catch, so the progress dialog is dismissed even when parsing
                // throws.
                disProgressdialog();
            }
        });
    }

    /*
    * 请求行业公司初始化寻找接口
    * */
    public void SearchIndustriallist(final String st) {
        // Lists the industrial companies for the chosen type, sent as in_status.
        Map<String, String> map = NewMap();
        map.put("in_status", st);
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(final String response) {
                Log.d("实业公司初始化", response.toString());
                try {
                    IndustoryListBean industoryListBean = gson.fromJson(response, IndustoryListBean.class);
                    // On "20010" both index-aligned lists are rebuilt from the reply. The activity
                    // is registered for the answer, and SearchParenter1Activity is opened with the
                    // "OX" marker that handleEvent uses to tell this reply from a partnership firm
                    // choice.
                    if ("20010".equals(industoryListBean.code)) {
                        myindustorylist.clear();
                        myindustorylist.addAll(industoryListBean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < industoryListBean.msg.size(); i++) {
                            mystringlist.add(industoryListBean.msg.get(i).in_company_name);
                        }
                        EventBus.getDefault().unregister(LimitAgree4in1Activity.this);
                        EventBus.getDefault().register(LimitAgree4in1Activity.this);
                        Intent intent = new Intent(LimitAgree4in1Activity.this, SearchParenter1Activity.class);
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
                // Runs after the try/catch, so the progress dialog is dismissed whether the list
                // was shown or an error was reported.
                disProgressdialog();
            }
        });
    }

    /*
   * 有限合伙人初始化接口
   * */
    public void InitData(String contype, String contract_type) {
        // Loads the partnership firms for contract type contype and sub-type contract_type;
        // initListener calls it with "2" and "0".
        Map<String, String> map = NewMap();
        map.put("con_type", contype);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("初始化", response.toString());
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)) {
                        // New records are added to mypanterlist, and the name list is cleared and
                        // rebuilt from the whole record list, so name positions and record
                        // positions match.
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
                // Runs after the try/catch, so the progress dialog is dismissed on success, on
                // server errors and on parse failures.
                disProgressdialog();
            }
        });
    }
}
