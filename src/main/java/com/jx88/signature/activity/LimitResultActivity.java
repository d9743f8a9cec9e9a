/*
 * Collects a limited-partner resolution form: the activity loads partner firms, sub-companies and
 * projects from the server, lets the user pick each one on a search screen, picks year values from
 * a dialog, gathers customer rows in an adapter, and posts everything back. Picks come back as
 * EventBus string events whose two-letter prefix says which list they belong to. Each pick is
 * matched to its record by its position in mystringlist, so that list must be rebuilt from the
 * right source list just before the picker opens. The server ids from those picks, not the
 * displayed names, are what gets submitted.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.jx88.signature.R;
import com.jx88.signature.adapter.GrAdaper;
import com.jx88.signature.bean.GeneralResultBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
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

public class LimitResultActivity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;


    /**
     * Names of whichever source list was last sent to the picker, in the same order as that list;
     * handleEvent relies on this to map a chosen name back to its record.
     */
    private List<String> mystringlist;
    /**
     * Year options for both year dialogs, refilled from the string array each time a dialog opens.
     */
    private List<String> longtimelist;
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Must be "1" or "2" from the launching intent, otherwise initListener closes the screen.
     */
    private String FROMTAG = "";
    /**
     * Server ids set by handleEvent and sent by postdemo; they stay null until the matching pick
     * is made.
     */
    private String zilistid;
    private String mypanterlistid;
    private String projectlistID;
    /**
     * These hold the chosen names for display only; submission uses the ids above.
     */
    private String tvSelectcompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    private String con_type;
    private GrAdaper grAdaper;

    /**
     * 请求初始化，获取合伙企业、子分公司及项目列表
     */
    public void InitData(String con_type, String con_type2) {
        // The salesman number comes from saved preferences, with an empty string if none is
        // stored.
        Map<String, String> map = new HashMap<String, String>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("con_type", con_type);
        map.put("contract_type", con_type2);

        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            // The progress dialog is dismissed after the try block, so it also closes when parsing
            // throws.
            @Override
            public void onResponse(String response) {
                Log.d("初始化", response);
                try {
                    PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);
                    // "20010" is the success code. Results are appended with addAll and the lists
                    // are never cleared, so they are only correct if this request runs once per
                    // screen.
                    if ("20010".equals(bean.code)) {
                        mypanterlist.addAll(bean.msg.people_list.result);
                        zilist.addAll(bean.msg.company_list.result);
                        projectlist.addAll(bean.msg.project_list);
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


    @Override
    public void initView() {
        // The lists are created here so that they exist before initListener starts the request
        // that fills them.
        setContentView(R.layout.activity_limitresult);

        mypanterlist = new ArrayList<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX>();
        zilist = new ArrayList<PowerSureBean.MsgBean.CompanyListBean.ResultBean>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<String>();

    }

    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人决议信息完善");


        grAdaper = new GrAdaper(this, lvItemTask);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");
        // "0" is passed as contract_type, next to the con_type taken from the intent.
        InitData(con_type, "0");
        FROMTAG = getIntent().getStringExtra("FROMTAG");
        // Typed here: the sign flows that share the layout pick it with a tap.
        tvLaParentername.setFocusableInTouchMode(true);
        tvLaParentername.setInputType(InputType.TYPE_CLASS_TEXT);

        // "1" hides the top image and labels the button as a final submit; "2" shows it and labels
        // the button as a next step. Any other value, including a missing extra, shows a
        // data-error toast and closes the screen.
        if ("1".equals(FROMTAG)) {
            ivTop.setVisibility(View.GONE);
            btnNext.setText("提交信息");
        } else if ("2".equals(FROMTAG)) {
            ivTop.setVisibility(View.VISIBLE);
            btnNext.setText("下一步");
        } else {
            showToast("数据异常");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding looks the views up in the content view, so the layout set in initView must
        // already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // handleEvent may already have unregistered this subscriber, so it is checked before
        // unregistering again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.et_gl_parenteryear, R.id.et_gl_preyears, R.id.ll_gl_addperson, R.id.btn_next, R.id.tv_gr_projectname, R.id.imgExit})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_selectcompany:
                // The names are rebuilt in mypanterlist order, so position i here matches record i
                // there.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Unregistering first keeps at most one registration, because registering a
                // subscriber that is already registered throws in EventBus. Registration lasts
                // until handleEvent takes one result.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);    // 注册监听
                Intent itewj = new Intent(this, SearchParenter1Activity.class);
                itewj.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The picker is given "LX" and is expected to send the chosen name back with this
                // prefix; the other two pickers use "NX" and "OX" in the same way.
                itewj.putExtra("MYTAGP", "LX");
                startActivity(itewj);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    mystringlist.add(zilist.get(i).cd_company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);    // 注册监听
                Intent itewj1 = new Intent(this, SearchParenter1Activity.class);
                itewj1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                itewj1.putExtra("MYTAGP", "NX");
                startActivity(itewj1);
                break;
            case R.id.tv_gr_projectname:
                mystringlist.clear();
                for (int i = 0; i < projectlist.size(); i++) {
                    mystringlist.add(projectlist.get(i).project_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);    // 注册监听
                Intent itewj3 = new Intent(this, SearchParenter1Activity.class);
                itewj3.putExtra("MYTAGLIST", (Serializable) mystringlist);
                itewj3.putExtra("MYTAGP", "OX");
                startActivity(itewj3);
                break;
            case R.id.et_gl_parenteryear:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                // cancelable(false) stops the dialog from closing on back or an outside tap, so
                // the user has to pick from the list. The chosen text goes straight into the
                // field.
                MaterialDialog dialog = MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                etGlParenteryear.setText(text.toString());
                            }
                        })
                        .show();
                break;
            case R.id.et_gl_preyears:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialog dialog2 = MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                etGlPreyears.setText(text.toString());
                            }
                        })
                        .show();
                break;
            case R.id.ll_gl_addperson:
                // A new customer row is only added when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                grAdaper.additem();
                break;
            case R.id.btn_next:
                Submit();
                break;
        }
    }

    /**
     * Returns true when any adapter row lacks a name, phone, certificate id, account or bank; with
     * no rows it returns false.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).customer_name)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).customer_tel_phone)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).customer_certificate_id)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).customer_account)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).customer_account_bank)
                    ) {
                return true;
            }
        }
        return false;
    }

    public void Submit() {
        // Keeps the first empty field found, so that only that field is shaken at the end. Fields
        // are checked in order and only the first problem is reported.
        TextView mytext = null;
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            mytext = tvSelectcompany;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            mytext = tvSelectzicompany;
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            mytext = tvGrProjectname;
        } else if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入普通合伙人");
            mytext = tvLaParentername;
        } else if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
            showToast("请选择投资预计年限");
            mytext = etGlPreyears;
        } else if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            mytext = etGlParenteryear;
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            mytext = tvGrProjectname;
        } else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            mytext = etGlZhanghu;
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            mytext = etGlHumin;
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            mytext = etGlKhh;
        } else if (iscsuinfo()) {
            // Incomplete customer rows return before the shake because there is no single field to
            // point at.
            showToast("请完善客户信息");
            return;
        } else {
            // The ids chosen through handleEvent are sent in place of the displayed names, and the
            // customer rows go as one JSON string.
            postdemo(this.mypanterlistid, this.zilistid, projectlistID, tvLaParentername.getText().toString(), etGlPreyears.getText().toString(), etGlParenteryear.getText().toString(), etGlZhanghu.getText().toString(), etGlHumin.getText().toString(), etGlKhh.getText().toString(), gson.toJson(grAdaper.getMlist()));
            return;
        }
        shakeview(mytext);
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {

        // The event is the two-letter tag plus the chosen name. For example, "LXAlpha" gives
        // "Alpha"; if mystringlist is ["Beta", "Alpha"], its index is 1, and the id is read from
        // mypanterlist.get(1).
        if (event.startsWith("LX")) {
            tvSelectcompanyTEXT = event.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            this.mypanterlistid = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:mypanterlistid "+ mypanterlistid);
        } else if (event.startsWith("NX")) {
            tvSelectzicompanyTEXT = event.substring(2);
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            this.zilistid = zilist.get(mystringlist.indexOf(event.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid"+zilistid);
        } else if (event.startsWith("OX")) {
            tvPowerProjectnameTEXT = event.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            this.projectlistID = projectlist.get(mystringlist.indexOf(event.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else {
            showToast("数据异常");
        }
        //单次注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提交有限合伙人决议信息
     */
    public void postdemo(String partner_id, String company1_id, String pro_name, String ordinary_name, String contract_year, String project_cus_year, String partner_account, String partner_account_name, String partner_account_bank, String customer_data) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("partner_id", partner_id);
        map.put("company1_id", company1_id);
        // pro_name is filled with projectlistID, the project number that Submit passes in.
        map.put("pro_name", pro_name);
        map.put("ordinary_name", ordinary_name);
        map.put("contract_year", contract_year);
        map.put("project_cus_year", project_cus_year);
        map.put("partner_account", partner_account);
        map.put("partner_account_name", partner_account_name);
        map.put("partner_account_bank", partner_account_bank);
        // The keys here follow the parameter order of postdemo, so callers must pass the values in
        // that order.
        map.put("customer_data", customer_data);


        HttpManager.postAsync("https://www.crm.example/crminterface/Hdqz/req_co_resolution.html?", map, new HttpManager.ResultCallback<String>() {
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
                    GeneralResultBean bean = gson.fromJson(response, GeneralResultBean.class);
                    // "20011" is the success code; the server message is shown and the screen
                    // closes. On any other code the form stays open so it can be sent again.
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        finish();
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
}
