/*
 * Lets the user edit a saved general-partner resolution in the four-in-one contract flow and
 * resubmit it. On start it loads option lists for partners, sub-companies and projects, and then
 * the saved record. The record fills the form, the two year pickers and a row of partner seal
 * images. A partner or sub-company is picked on a search screen, and the choice comes back as a
 * tagged string over EventBus. Picking a partner also fetches that partner's seals and opens a
 * seal chooser, whose result replaces the seal row. Fields hold the ids, names, year indices and
 * comma-joined seal numbers that Submit checks and postdemo sends.
 */
package com.jx88.signature.activityedit;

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
import com.jx88.signature.bean.EdcdResultBean;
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

/**
 * Form state is kept in fields as well as in views, because several values sent on submit are ids
 * or indices that the views never show.
 */
public class EdBJGeneralResult4in1Activity extends BaseActivity {


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.ll_step)
    LinearLayout llStep;

    /**
     * Adapter over mylist; its getMlist rows are what iscsuinfo checks and what Submit serializes
     * to JSON as customer_info.
     */
    private Gr4in1Adaper grAdaper;
    /**
     * Partner options from the initialization response. Positions line up with mystringlist when
     * the search list is built from this list, and handleEvent relies on that to find the chosen
     * entry.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<String> longtimelist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Labels sent to the search screen. It is rebuilt on each search click from either
     * mypanterlist or zilist, so indexOf on a returned label gives the position in the list it was
     * built from.
     */
    private List<String> mystringlist;
    /**
     * Year labels from the saved record. The pickers show these, but only the chosen index is
     * kept.
     */
    private List<String> project_contract_year_t;
    private List<String> project_cus_year_t;
    private List<CustomerInfoBean> mylist;
    private List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylist1;//老的合伙人印章集合
    private List<MsgBean> mylist2;//新的合伙人印章集合
    /**
     * Chosen contract-year index as a decimal string, for example "0" for the first label. It is
     * sent unchanged as project_contract_year and is non-empty once the saved record loads.
     */
    private String Sub_project_contract_year_t;
    private String Sub_project_cus_year_t;
    private String uniq_key;
    private String project_no;
    /**
     * Contract type used both for the initialization request and for the submit.
     */
    private String con_type = "1";

    private String partner_account_lock;//合伙人账号是否可以编辑

    private String partner_account;//合伙人账号
    private String partner_account_bank;//合伙人开户行
    private String partner_account_name;//合伙人户名

    /**
     * Id of the selected partner, from the saved record or from a search pick; sent as partner_id.
     */
    private String mypanterlistid;
    private String tvSelectcompanyTEXT = "";

    /**
     * Id of the selected sub-company, from the saved record or from a search pick; sent as
     * company1_id.
     */
    private String zilistid;
    private String tvSelectzicompanyTEXT = "";

    private String tvPowerProjectnameTEXT = "";
    private String projectlistID;
    private String tvPowerProjectname_id = "";

    /**
     * Comma-joined seal numbers of the seals shown, for example "12,15". While it is empty Submit
     * refuses to go on. It is reset whenever a different partner is picked.
     */
    private String hh_ParenterSignType = "";
    private String cd_partner_code;//合伙人印章初始化code

    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人决议信息完善");
        // Both extras are needed later: InitData() sends them to load the saved record, and
        // postdemo sends project_no again.
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        // The customer passed in becomes the first and only starting row of the list, with its
        // contract_no replaced by the contract_no_3 extra.
        CustomerInfoBean info = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        info.contract_no = getIntent().getStringExtra("contract_no_3");
        mylist.add(info);
        grAdaper = new Gr4in1Adaper(EdBJGeneralResult4in1Activity.this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        // Sizes the list view to its rows after the adapter is set, since it needs the adapter's
        // items to measure.
        setListViewHeightBasedOnChildren(lvItemTask);
        // Starts the load chain. The saved record is requested only from this request's success
        // callback, so option lists come first.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        // The add-customer row is hidden on this edit screen, so the ll_gl_addperson click branch
        // cannot be reached while it stays hidden.
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep,2, "1", false);
    }


    @Override
    public void initView() {
        // Sets the layout and creates every list. initListener adds to mylist, so this must
        // already have run.
        setContentView(R.layout.activity_generalresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        project_contract_year_t = new ArrayList<>();
        project_cus_year_t = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // Guarded because registration only happens when a search screen is opened, and
        // handleEvent unregisters again after each event.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife looks up views in the current content view, so the bound fields stay null
        // until a layout has been set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.et_gl_preyears, R.id.et_gl_parenteryear, R.id.ll_gl_addperson, R.id.imgExit, R.id.btn_next, R.id.tv_selectcompany, R.id.tv_selectzicompany, 2131297061})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.et_gl_preyears:
                // The dialog cannot be dismissed without a pick. The labels come from the saved
                // record, replaced in InitData().
                MaterialDialogUtils.showBasicListDialog(EdBJGeneralResult4in1Activity.this, "请选择", project_contract_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        etGlPreyears.setText(text.toString());
                        Log.d("测试", "onSelection: 选择索引" + which);
                        // Keeps the index, not the label. Picking the third label stores "2",
                        // which postdemo sends as project_contract_year.
                        Sub_project_contract_year_t = which + "";
                    }
                }).show();
                break;
            case R.id.et_gl_parenteryear:
                MaterialDialogUtils.showBasicListDialog(EdBJGeneralResult4in1Activity.this, "请选择", project_cus_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        etGlParenteryear.setText(text.toString());
                        Log.d("测试", "onSelection: 选择索引" + which);
                        // Same index rule for the partner investment years; sent as
                        // project_cus_year.
                        Sub_project_cus_year_t = which + "";
                    }
                }).show();
                break;
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                // iscsuinfo returns true when some row has an empty field, so a new row is only
                // added after every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    grAdaper.additem();
                }
                break;
            case R.id.tv_selectcompany://跳转搜索
                // Rebuilt from the partner list each time, so the labels match mypanterlist
                // positions when handleEvent runs.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregistering before registering leaves exactly one subscription. It ends when
                // the next event arrives and handleEvent unregisters.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent gdd = new Intent(EdBJGeneralResult4in1Activity.this, SearchParenter1Activity.class);
                gdd.putExtra("MYTAGLIST", (Serializable) mystringlist);
                gdd.putExtra("MYTAGP", "LX");
                startActivity(gdd);
                break;
            case R.id.tv_selectzicompany://跳转搜索
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    // Each label joins two names with "--", for example "Alpha--Beta". handleEvent
                    // shows only the part before "--" but looks up the full label.
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent gxx = new Intent(EdBJGeneralResult4in1Activity.this, SearchParenter1Activity.class);
                gxx.putExtra("MYTAGLIST", (Serializable) mystringlist);
                gxx.putExtra("MYTAGP", "NX");
                startActivity(gxx);
                break;
            case R.id.btn_next://提交数据
                Submit();
                break;
        }
    }

    /**
     * 初始化
     */
    public void InitData(String cusType, String s) {
        // Adds the contract type and the contract_type flag to the base parameters from NewMap
        // before posting.
        Map<String, String> map = NewMap();
        map.put("con_type", cusType);
        map.put("contract_type", s);
        HttpManager.postAsync("https://www.app.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    // On code "20010" it requests the saved record and then appends the three
                    // option lists. Appending without clearing means a second successful call
                    // would duplicate the entries.
                    if ("20010".equals(powerSureBean.code)) {
                        InitData();
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);
                    } else if ("10059".equals(powerSureBean.errcode)) {
                        // Error code "10059" goes to reflashToken instead of showing the error
                        // message.
                        reflashToken();
                    } else {
                        showToast(powerSureBean.errmsg);
                    }
                } catch (Exception e) {
                    // Parse failures and missing fields in the response land here. The progress
                    // dialog is still dismissed below.
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Loads the saved resolution for uniq_key and project_no with sub_type "3", and fills the form
     * from it.
     */
    public void InitData() {
        Map<String, String> map = NewMap();
        map.put("sub_type", "3");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + map.toString());
        HttpManager.postAsync("https://www.app.example/crminterface/contractv2/init_con_info_class2.html?", map, new HttpManager.ResultCallback<String>() {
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
                    EdcdResultBean edcdResultBean = gson.fromJson(response, EdcdResultBean.class);
                    // This request counts as successful on "20011", not on the "20010" used by the
                    // initialization and seal requests.
                    if ("20011".equals(edcdResultBean.code)) {
                        tvPowerProjectnameTEXT=edcdResultBean.result.project_name;
                        tvGrProjectname.setText(tvPowerProjectnameTEXT);
                        // Saved year values are label indices kept as strings, the same form the
                        // pickers store, so an untouched form resubmits them unchanged.
                        Sub_project_contract_year_t = edcdResultBean.result.project_contract_year;
                        Sub_project_cus_year_t = edcdResultBean.result.project_cus_year;
                        projectlistID = edcdResultBean.result.project_id;
                        mylist1 = edcdResultBean.result.partner_seal_info;
                        partner_account_lock = edcdResultBean.result.partner_account_lock;
                        partner_account = edcdResultBean.result.partner_account;
                        partner_account_name = edcdResultBean.result.partner_account_name;
                        partner_account_bank = edcdResultBean.result.partner_account_bank;
                        // Parses each saved index and shows the label at that position. For
                        // example, project_contract_year "1" with labels ["A", "B"] shows "B".
                        etGlPreyears.setText(edcdResultBean.result.project_contract_year_t.get(Integer.parseInt(edcdResultBean.result.project_contract_year)));
                        etGlParenteryear.setText(edcdResultBean.result.project_cus_year_t.get(Integer.parseInt(edcdResultBean.result.project_cus_year)));
                        // The picker lists are replaced with the server labels, so later picks
                        // index into the same lists the saved values refer to.
                        project_contract_year_t = edcdResultBean.result.project_contract_year_t;
                        project_cus_year_t = edcdResultBean.result.project_cus_year_t;
                        tvSelectcompanyTEXT = edcdResultBean.result.partner_name;
                        mypanterlistid = edcdResultBean.result.partner_id;
                        zilistid = edcdResultBean.result.company1_id;
                        tvSelectzicompanyTEXT = edcdResultBean.result.company1_name;
                        tvSelectzicompany.setText(edcdResultBean.result.company1_name);
                        // Builds one seal view per saved seal and sets hh_ParenterSignType. The
                        // loop below rebuilds the same string from partner_seal_info.
                        InitYZview(EdBJGeneralResult4in1Activity.this, mylist1, hsvSigninfo);
                        tvSelectcompany.setText(tvSelectcompanyTEXT);
                        etGlZhanghu.setText(partner_account);
                        etGlHumin.setText(partner_account_name);
                        etGlKhh.setText(partner_account_bank);
                        // Only the value "1" makes the three account fields read-only, by removing
                        // both kinds of focus. Any other value leaves them editable.
                        if ("1".equals(partner_account_lock)) {
                            etGlZhanghu.setFocusable(false);
                            etGlZhanghu.setFocusableInTouchMode(false);
                            etGlHumin.setFocusable(false);
                            etGlHumin.setFocusableInTouchMode(false);
                            etGlKhh.setFocusable(false);
                            etGlKhh.setFocusableInTouchMode(false);
                        }
                        tvGrProjectname.setText(edcdResultBean.result.project_name);
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < edcdResultBean.result.partner_seal_info.size(); i++) {
                            stringBuilder.append(edcdResultBean.result.partner_seal_info.get(i).seal_number + ",");
                        }
                        // Drops the trailing comma. Seal numbers 12 and 15 build "12,15," and end
                        // as "12,15".
                        hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
                    } else if ("10059".equals(edcdResultBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(edcdResultBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * 合伙人印章初始化
     */
    public void AddSignInfo(String partner_bus_no) {
        // Sends the salesperson number stored in preferences, defaulting to an empty string, with
        // the code of the chosen partner.
        Map<String, String> map = NewMap();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.app.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    // On success it opens the seal chooser with the returned seals and the company
                    // name, for a result under request code 1011.
                    if ("20010".equals(addSignInfoBean.code)) {
                        Intent signintent = new Intent(EdBJGeneralResult4in1Activity.this, CMChoseSignLogoDialogActivity.class);
                        signintent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        signintent.putExtra("DialogFromTag", "1");
                        signintent.putExtra("Companyname", addSignInfoBean.name);
                        startActivityForResult(signintent, 1011);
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a chooser result of 102 for request 1011 is handled. Any other result leaves the
        // current seals and hh_ParenterSignType as they were.
        if (102 == resultCode && 1011 == requestCode) { // 合伙人印章选择返回
            mylist2.clear();
            // Old views are removed before the rebuild, so the row shows only the newly chosen
            // seals.
            hsvSigninfo.removeAllViews();
            // The chosen seals replace mylist2, and every view below is built from this returned
            // list.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < mylist2.size(); j++) {
                stringBuilder.append(mylist2.get(j).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(EdBJGeneralResult4in1Activity.this, R.layout.item_img_txt, null);
                ImageView item_iv = view.findViewById(R.id.item_iv);
                TextView itme_tv = view.findViewById(R.id.item_tv);
                itme_tv.setText(mylist2.get(j).title);
                Glide.with(EdBJGeneralResult4in1Activity.this).load("https://www.app.example/" + mylist2.get(j).url).into(item_iv);
                // A final copy of the loop index lets the click listener open the image of its own
                // seal.
                final int a = j;
                item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(EdBJGeneralResult4in1Activity.this);
                        // The zoom dialog shows the same image as the thumbnail and reads mylist2
                        // at click time. Its confirm button only closes it.
                        dialog.setImgurl("https://www.app.example/" + mylist2.get(a).url);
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
            // Drops the trailing comma, so seals 3 and 7 give "3,7" as the value submitted for
            // partner_seal_type.
            hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
    }
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        // Events carry a two-character tag in front of the chosen label: "LX" for a partner, "NX"
        // for a sub-company, "OX" for a project. substring(2) removes the tag.
        if (event.startsWith("LX")) {//合伙人回调
            // A new partner clears the shown seals and their numbers, so a seal has to be chosen
            // again. AddSignInfo below opens the chooser for that partner.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = event.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // The label's position in mystringlist is its position in mypanterlist, because both
            // lists were filled in the same order. Label "B" from ["A", "B"] picks entry 1.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            cd_partner_code=mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            AddSignInfo(cd_partner_code);
        } else if (event.startsWith("NX")) {//子分公司回调
            // Only the part before "--" is shown and sent as the name. "Alpha--Beta" gives
            // "Alpha", while the id lookup below uses the whole label.
            tvSelectzicompanyTEXT = event.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(event.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (event.startsWith("OX")) {//项目
            tvPowerProjectnameTEXT = event.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            // The project id is stored in both fields, but postdemo sends only projectlistID as
            // project_id.
            projectlistID = projectlist.get(mystringlist.indexOf(event.substring(2))).project_id;
            tvPowerProjectname_id = projectlist.get(mystringlist.indexOf(event.substring(2))).project_id;//项目ID
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else {
            showToast("数据异常");
        }
        // Unregistering after each event means a subscription lasts for one search round trip; the
        // next search click registers again.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 提交数据
     */
    public void Submit() {
        // Checks run in this order, and the first failure shows its message, shakes its view if it
        // has one, and stops.
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvGrProjectname);
        } else if (TextUtils.isEmpty(Sub_project_contract_year_t)) {
            showToast("请选择投资预计年限");
            shakeview(etGlPreyears);
        } else if (TextUtils.isEmpty(Sub_project_cus_year_t)) {
            showToast("请选择合伙人投资年限");
            shakeview(etGlParenteryear);
        } else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            shakeview(etGlZhanghu);
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            shakeview(etGlHumin);
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            shakeview(etGlKhh);
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
        } else {
            // Nothing is sent unless the user confirms; the negative button only closes the
            // dialog.
            ShowSubmitDialog(EdBJGeneralResult4in1Activity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    postdemo(mypanterlistid, tvSelectcompanyTEXT, zilistid, tvSelectzicompanyTEXT, tvPowerProjectname_id, projectlistID, Sub_project_contract_year_t, Sub_project_cus_year_t, etGlZhanghu.getText().toString(), etGlHumin.getText().toString(), etGlKhh.getText().toString(), gson.toJson(grAdaper.getMlist()), hh_ParenterSignType);
                }
            }).show();
        }
    }


    /**
     * Returns true as soon as any row has an empty name, phone, id card, account, bank or account
     * name. An empty list returns false. For example, one complete row plus one row without a
     * phone returns true.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                return true;
            }
        }
        return false;
    }


    //合伙人印章
    private void InitYZview(final Context context, final List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylist1, LinearLayout hsvSigninfo) {
        // Builds an image-and-title view for each saved seal in the given list, adds it to the
        // given container, and collects the seal numbers.
        StringBuilder hh_ParenterSignType1 = new StringBuilder();
        for (int i = 0; i < mylist1.size(); i++) {
            hh_ParenterSignType1.append(mylist1.get(i).seal_number + ",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            ImageView item_iv = view.findViewById(R.id.item_iv);
            TextView itme_tv = view.findViewById(R.id.item_tv);
            itme_tv.setText(mylist1.get(i).title);
            // Images load from the server by appending each seal's relative url to the base
            // address.
            Glide.with(this).load("https://www.app.example/" + mylist1.get(i).url).into(item_iv);
            final int c = i;
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog dialog = new ZoomImageDialog(context);
                    dialog.setImgurl("https://www.app.example/" + mylist1.get(c).url);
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
        // Drops the trailing comma, so seal numbers 4 and 9 give "4,9", which becomes the value
        // Submit requires and postdemo sends.
        hh_ParenterSignType = hh_ParenterSignType1.substring(0, hh_ParenterSignType1.length() - 1);
    }


    /**
     * 提交普通合伙人决议信息
     *
     * @param mypanterlistid
     * @param tvSelectcompanyTEXT
     * @param zilistid
     * @param tvSelectzicompanyTEXT
     * @param tvPowerProjectname_id
     * @param projectlistID
     * @param sub_project_contract_year_t
     * @param sub_project_cus_year_t
     * @param zhangHu
     * @param huMing
     * @param kaiHuHang
     * @param customer_info
     * @param hhr_sign
     */
    public void postdemo(final String mypanterlistid, final String tvSelectcompanyTEXT, final String zilistid, final String tvSelectzicompanyTEXT, final String tvPowerProjectname_id, final String projectlistID, final String sub_project_contract_year_t, final String sub_project_cus_year_t, final String zhangHu, final String huMing, final String kaiHuHang, final String customer_info, final String hhr_sign) {
        // Adds to the NewMap base parameters the selections, the account fields and customer_info,
        // with is_update "1" and sub_type "3".
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("sub_type", "3");
        map.put("partner_id", mypanterlistid);//合伙企业ID
        map.put("partner_name", tvSelectcompanyTEXT);//合伙企业
        map.put("company1_id", zilistid);//子公司ID
        map.put("company1_name", tvSelectzicompanyTEXT);//子公司名称
        map.put("project_id", projectlistID);//项目ID
        // The project name comes from the field last set by InitData() or by an "OX" event, not
        // from a parameter.
        map.put("project_name", tvPowerProjectnameTEXT);//项目名称
        map.put("project_contract_year", sub_project_contract_year_t);//投资预计年限
        map.put("project_cus_year", sub_project_cus_year_t);//合伙人投资年限
        map.put("partner_account", zhangHu);//合伙企业账号
        map.put("partner_account_name", huMing);//合伙企业户名
        map.put("partner_account_bank", kaiHuHang);//合伙企业开户行
        // customer_info is the JSON array of the adapter's customer rows built in Submit.
        map.put("customer_info", customer_info);
        map.put("partner_seal_type", hhr_sign);//合伙企业印章
        map.put("project_no", project_no);
        map.put("is_update", "1");
        Log.d("测试", "postdemo: " + map.toString());
        HttpManager.postAsync("https://www.app.example/crminterface/zput/submit_con_data_4in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交普通合伙人决议", response);
                try {
                    SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
                    // On "20011" it shows the server message and closes the screen; any other
                    // result keeps the form so it can be sent again.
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
