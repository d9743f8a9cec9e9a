/*
 * Collects and submits the details of a limited-partner resolution as one step of a multi-step
 * form. Customer rows, seal lists, account fields and the executive partner's company details
 * arrive in the launching Intent. The partner, branch, project and joining-partner pick lists come
 * from the server. Picks go through a search screen that posts back a string with a two-letter
 * prefix over EventBus, while seal choices return through onActivityResult as comma-joined seal
 * numbers. Submit checks every required value in a fixed order, asks for confirmation, and then
 * postdemo sends the form; a response code of 20011 opens cdPowerSureActivity with values taken
 * from the response.
 */
package com.jx88.signature.activitycd;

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
import android.widget.RelativeLayout;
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

/**
 * State is shared between the click handlers, the EventBus handler and the network callbacks, all
 * of which run on the main thread: the pick lists, the chosen ids and names, and the seal-number
 * strings that Submit checks and postdemo sends.
 */
public class cdLimitResultActivity extends BaseActivity {
    /**
     * Display name of the chosen partner company; it is sent as partner_name and passed on to
     * cdPowerSureActivity after a successful submit.
     */
    private String tvSelectcompanyTEXT = "";
    /**
     * Holds only the part before "--" of the chosen branch entry, which is sent as company1_name.
     */
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    /**
     * Name of the chosen joining partner; it stays empty unless an MX pick arrives, and is sent as
     * ins_partner_name.
     */
    private String tvRuhuocompanyTEXT = "";
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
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
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;


    /**
     * Filled by InitData; an LX pick is resolved by finding the picked name in mystringlist and
     * reading the entry at the same index here.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Branch companies from InitData; an NX pick maps back to this list by index.
     */
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<String> longtimelist; //有限合伙人维护关系年限时间
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist; //项目名称列表
    /**
     * Shared scratch list of display names, rebuilt just before each search screen opens.
     * handleEvent resolves a pick by indexOf in this list, so it must still match the list it was
     * built from when the event arrives.
     */
    private List<String> mystringlist;
    /**
     * Customer rows taken from the Intent and handed to the adapter, which owns the rows that are
     * edited and submitted.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Limited-partner seals from the Intent; InitYZview shows them and builds the starting
     * hh_ParenterSignType.
     */
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylist1;
    /**
     * Executive-partner seals from the Intent; Fullview shows them and builds the starting
     * zx_ParenterSignType.
     */
    private List<SendProBean.ResultBean.ManagerPartnerSealInfoBean> mylist2;
    /**
     * Single bean read from the Intent; it supplies the executive partner's displayed name,
     * business number and type, and it must be non-null because initListener reads it directly.
     */
    private SendProBean.ResultBean.ManagerPartnerInfoBean mylist3;
    /**
     * Industrial companies loaded by SearchIndustriallist; an OO pick maps back to this list by
     * index.
     */
    private List<IndustoryListBean.MsgBean> myindustorylist;
    private List<String> mystringlisthhqy;
    private List<MsgBean> mylist11;  //合伙人 企业信息
    /**
     * Replaced by the seal list returned for request 1011.
     */
    private List<MsgBean> mylist4;  //普通合伙人
    /**
     * Joining partners from InitData; an MX pick maps back to this list by index.
     */
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist; //入伙列表名称
    private String con_type;
    /**
     * Starts from the partner_id extra and is replaced by an LX pick; it is sent as partner_id.
     */
    private String mypanterlistid;
    private String zilistid;
    /**
     * Set only by an OX pick; postdemo takes the project id and number from preferences instead.
     */
    private String projectlistID; //项目名称id
    private String projectlistNo; //项目名称no
    /**
     * Comma-joined seal numbers of the limited-partner seals; Submit refuses to proceed while it
     * is empty.
     */
    private String hh_ParenterSignType = "";
    /**
     * Executive partner type, taken from mylist3 and sent as manager_partner_type.
     */
    private String zx_ParenterType = "";
    /**
     * Sent as manager_partner_code_no; it starts from mylist3 and is overwritten by the
     * registration number that AddIndustorySignInfo returns.
     */
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal numbers of the executive-partner seals; Submit refuses to proceed while it
     * is empty.
     */
    private String zx_ParenterSignType = "";

    private String ruhuolistid = "";



    /**
     * Code of the partner chosen through an LX pick; it is sent to the seal endpoint as
     * partner_bus_no.
     */
    private String cd_partner_code;
    /**
     * Read from the IsHadAccount preference; "0" shows the joining-partner row, and the value is
     * sent as contract_type on submit.
     */
    private String contract_type;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;

    /**
     * Adapter whose getMlist rows are serialized to JSON as customer_info and checked by
     * iscsuinfo.
     */
    private Gr4in1Adaper grAdaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Registration exists only between a search launch and the event that answers it, so it
        // may already be gone by now; the check avoids unregistering a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The lists are created here and are appended to later by the network callbacks, so they
        // must exist before InitData's response arrives.
        setContentView(R.layout.activity_cdlimitresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist11 = new ArrayList<>();

        ruhuolist = new ArrayList<>();

        mylist4 = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // Reads the launch extras and preferences into fields and views, starts the pick-list
        // request, and renders both seal strips.
        contentTvTitle.setText("有限合伙人决议信息完善");
        //传递的值
        contract_type = PreferenceUtil.getString("IsHadAccount", "");
        Log.d("测试", "initListener:contract_typecontract_type " + contract_type);
        // Only contract type "0" shows the joining-partner row; in every other case the MX pick
        // cannot be opened.
        if ("0".equals(contract_type)) {
            rlRuhuo.setVisibility(View.VISIBLE);
        } else {
            rlRuhuo.setVisibility(View.GONE);
        }

        tvGrProjectname.setText(PreferenceUtil.getString("project_name", ""));
        // These casts assume the launching screen put lists of exactly these types under these
        // keys.
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylist1 = (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        mylist2 = (List<SendProBean.ResultBean.ManagerPartnerSealInfoBean>) getIntent().getSerializableExtra("manager_partner_seal_info");
        mylist3 = (SendProBean.ResultBean.ManagerPartnerInfoBean) getIntent().getSerializableExtra("manager_partner_info");
        partner_account_lock = getIntent().getStringExtra("partner_account_lock");
        partner_account = getIntent().getStringExtra("partner_account");
        partner_account_name = getIntent().getStringExtra("partner_account_name");
        partner_account_bank = getIntent().getStringExtra("partner_account_bank");

        // The adapter receives the Intent list itself, so customer rows edited in the list are the
        // ones submitted.
        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        //套系
        con_type = getIntent().getStringExtra("mycon_type");
        // The partner's name and id start from the Intent, so Submit can pass without an LX pick.
        tvSelectcompanyTEXT = getIntent().getStringExtra("partner_name");
        tvSelectcompany.setText(tvSelectcompanyTEXT);
        mypanterlistid = getIntent().getStringExtra("partner_id");


        // The request runs asynchronously, so a search opened before its response arrives shows
        // whatever the lists hold at that moment, possibly nothing.
        InitData(con_type, "0");

        //5合1 逻辑
        //信息初始化
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // Hiding this row also hides the add-customer action that onviewclick handles for
        // ll_gl_addperson.
        llGlAddperson.setVisibility(View.GONE);

        AddStepView(this, llStep, 2, "2", false);

        //动态显示印章
        InitYZview(this, mylist1, hsvSigninfo);

        // This name is what Submit checks for the "ordinary partner" field and what it sends as
        // ordinary_name.
        tvLaParentername.setText(mylist3.in_company_name);

        // Same as above for the executive-partner seals and zx_ParenterSignType.
        Fullview(this, mylist2, hsvDustorysigninfo);
        //合伙人状态控制
        zx_parenter_no = mylist3.in_company_bus_no;
        zx_ParenterType = mylist3.in_company_type;


        etGlZhanghu.setText(partner_account);
        etGlHumin.setText(partner_account_name);
        etGlKhh.setText(partner_account_bank);

        // With lock "1" the three account fields cannot take focus, so the values from the Intent
        // are the ones submitted.
        if ("1".equals(partner_account_lock)) {
            etGlZhanghu.setFocusable(false);
            etGlZhanghu.setFocusableInTouchMode(false);

            etGlHumin.setFocusable(false);
            etGlHumin.setFocusableInTouchMode(false);
            etGlKhh.setFocusable(false);
            etGlKhh.setFocusableInTouchMode(false);
        }

        tvHhrwarring.setText("备注:你已选中普通合伙人印章:");

    }

    /*
    填充印章
     */
    private void Fullview(Context ctx, final List<SendProBean.ResultBean.ManagerPartnerSealInfoBean> mylist, LinearLayout linearLayout) {
        StringBuilder builder = new StringBuilder();
        // Each seal number is appended with a trailing comma, for example 3 and 7 give "3,7,".
        for (int i = 0; i < mylist.size(); i++) {
            builder.append(mylist.get(i).seal_number + ",");
            View view = View.inflate(ctx, R.layout.item_img_txt, null);
            ImageView my_img = (ImageView) view.findViewById(R.id.item_iv);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setText(mylist.get(i).title);
            Glide.with(cdLimitResultActivity.this).load("https://www.app-server.example/" + mylist.get(i).url).into(my_img);
            // A final copy of the index is captured for the listener, which reads the list when
            // the image is tapped.
            final int finalI = i;
            my_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(ctx);
                    zoomImageDialog.setImgurl("https://www.app-server.example/" + mylist.get(finalI).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            linearLayout.addView(view);
        }
        // Dropping the last character turns "3,7," into "3,7", and an empty list leaves "".
        zx_ParenterSignType = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
    }

    //动态显示有限合伙人的印章
    private void InitYZview(Context ctx, final List<SendProBean.ResultBean.PartnerSealInfoBean> mylist, LinearLayout linearLayout) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mylist.size(); i++) {
            builder.append(mylist.get(i).seal_number + ",");
            View view = View.inflate(ctx, R.layout.item_img_txt, null);
            ImageView my_img = (ImageView) view.findViewById(R.id.item_iv);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setText(mylist.get(i).title);
            Glide.with(cdLimitResultActivity.this).load("https://www.app-server.example/" + mylist.get(i).url).into(my_img);
            final int finalI = i;
            my_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(ctx);
                    zoomImageDialog.setImgurl("https://www.app-server.example/" + mylist.get(finalI).url);
                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            zoomImageDialog.dismiss();
                        }
                    });
                    zoomImageDialog.show();
                }
            });
            linearLayout.addView(view);
        }
        // As in Fullview: "3,7," becomes "3,7", and an empty list gives "".
        hh_ParenterSignType = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
    }

    /**
     * Pick actions open a search screen with MYTAGLIST (the names) and MYTAGP (the prefix the
     * answer will carry); the answer comes back through handleEvent.
     */
    @OnClick({R.id.tv_la_selectcom, R.id.ll_gl_addperson, R.id.et_gl_preyears, R.id.et_gl_parenteryear, R.id.btn_next, R.id.imgExit, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.tv_ruhuocompany})
    public void onviewclick(View view) {
        switch (view.getId()) {

            case R.id.tv_ruhuocompany:
                // The names are built in the same order as ruhuolist, so handleEvent can map an MX
                // pick back by index.
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                // Unregistering first keeps exactly one registration: EventBus rejects a second
                // register of the same subscriber, which would happen if an earlier search was
                // left without a pick.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);

                Intent intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "MX");
                startActivity(intent);
                break;


            case R.id.btn_next:
                //判断条件
                Submit();
                break;
            case R.id.tv_selectcompany:
                //列表项添加
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                //注册EVentbus
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);

                Intent intent2 = new Intent(this, SearchParenter1Activity.class);
                intent2.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent2.putExtra("MYTAGP", "LX");
                startActivity(intent2);
                break;

            case R.id.ll_gl_addperson:
                // A new customer row is added only when every existing row has all six required
                // fields filled.
                Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                grAdaper.additem();
                break;
            case R.id.et_gl_preyears:
                // The list is refilled from the resource array each time, because both year
                // pickers share it.
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Only the chosen text is kept; the position is not stored.
                        etGlPreyears.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.et_gl_parenteryear:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        etGlParenteryear.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.imgExit:
                finish();
                break;

            // Entries have the form "cd_company_name--company_name", so two branches with the same
            // short name remain distinct in the index lookup.
            case R.id.tv_selectzicompany:
                //列表项添加
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                //注册EVentbus
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);

                Intent intent3 = new Intent(this, SearchParenter1Activity.class);
                intent3.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent3.putExtra("MYTAGP", "NX");
                startActivity(intent3);
                break;
            // This opens SearchParenterActivity with mystringlisthhqy and no MYTAGP extra.
            case R.id.tv_la_selectcom:
                //注册EVentbus
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);

                Intent intent4 = new Intent(this, SearchParenterActivity.class);
                intent4.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent4);
                break;
        }
    }

    /**
     * The first two characters choose the branch and substring(2) is the picked entry, which is
     * then located in mystringlist to find the matching source record. Any other prefix shows a
     * toast. The subscriber always unregisters at the end, so each search launch answers once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String name) {
        if (name.startsWith("LX")) {
            // The previous limited-partner seals are cleared before new ones are requested, so
            // Submit stays blocked until request 1011 returns a choice.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = name.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(name.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(name.substring(2))).cd_partner_code;
            //合伙人印章初始化
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);

            AddSignInfo(cd_partner_code);

        } else if (name.startsWith("NX")) {
            // For "NXA--B" the label shows "A", while the index lookup uses the whole "A--B".
            tvSelectzicompanyTEXT = name.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(name.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (name.startsWith("OX")) {
            tvPowerProjectnameTEXT = name.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(name.substring(2))).project_id;
            projectlistNo = projectlist.get(mystringlist.indexOf(name.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else if (name.startsWith("OO")) {
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(name.substring(2))).in_company_bus_no;
            tvLaParentername.setText(name.substring(2));
            //开始请求实业公司的数据
            AddIndustorySignInfo(in_company_bus_no);
        }else if(name.startsWith("MX")){
            // The joining partner's id and name are kept for submit as ins_partner_id and
            // ins_partner_name.
            tvRuhuocompanyTEXT = name.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(name.substring(2))).cd_partner_id;

        }

        else {
            showToast("数据异常");
        }

        EventBus.getDefault().unregister(this);
    }


    /**
     * Both seal choosers report success with result code 102. Request 1011 replaces the
     * limited-partner seals and hh_ParenterSignType; request 2022 replaces the executive-partner
     * seals and zx_ParenterSignType. Any other result leaves the strips as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Context ctx = this;
        if (102 == resultCode) {
            if (1011 == requestCode) {

                mylist4.clear();
                // The old images are removed so the strip shows only the seals just chosen.
                hsvSigninfo.removeAllViews();
                // MYRESULTINFO holds the chosen seals as MsgBean items.
                mylist4 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mylist4.size(); i++) {
                    builder.append(mylist4.get(i).seal_number + ",");
                    Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                    View view = View.inflate(this, R.layout.item_img_txt, null);
                    ImageView my_img = (ImageView) view.findViewById(R.id.item_iv);
                    TextView tv = (TextView) view.findViewById(R.id.item_tv);
                    tv.setText(mylist4.get(i).title);
                    Glide.with(cdLimitResultActivity.this).load("https://www.app-server.example/" + mylist4.get(i).url).into(my_img);
                    final int finalI = i;
                    my_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(ctx);
                            zoomImageDialog.setImgurl("https://www.app-server.example/" + mylist4.get(finalI).url);
                            zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    zoomImageDialog.dismiss();
                                }
                            });
                            zoomImageDialog.show();
                        }
                    });
                    hsvSigninfo.addView(view);
                }
                // The trailing comma is removed, so seals 2 and 5 become "2,5".
                hh_ParenterSignType = builder.substring(0, builder.length() - 1);

            }
        }
        if (2022 == requestCode) {
            if (102 == resultCode) {
                mylist11.clear();
                // The old images are removed so the strip shows only the seals just chosen.
                hsvDustorysigninfo.removeAllViews();
                mylist11 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mylist11.size(); i++) {
                    builder.append(mylist11.get(i).seal_number + ",");
                    View view = View.inflate(this, R.layout.item_img_txt, null);
                    ImageView my_img = (ImageView) view.findViewById(R.id.item_iv);
                    TextView tv = (TextView) view.findViewById(R.id.item_tv);
                    tv.setText(mylist11.get(i).title);
                    Glide.with(cdLimitResultActivity.this).load("https://www.app-server.example/" + mylist11.get(i).url).into(my_img);
                    final int finalI = i;
                    my_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(ctx);
                            zoomImageDialog.setImgurl("https://www.app-server.example/" + mylist11.get(finalI).url);
                            zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    zoomImageDialog.dismiss();
                                }
                            });
                            zoomImageDialog.show();
                        }
                    });
                    hsvDustorysigninfo.addView(view);
                }
                // The trailing comma is removed in the same way, for example "4,9," becomes "4,9".
                zx_ParenterSignType = builder.substring(0, builder.length() - 1);
            }
        }
    }

    /*
    提供Post提交的数据
     */
    public void postdemo(String partner_id, String company1_id, String company1Name, String ordinary_name, String project_contract_year, String project_cus_year,
                         String partner_account, String partner_account_name, String partner_account_bank, String customer_info, String partner_seal_type,
                         String manager_partner_type, String manager_partner_code_no, String manager_partner_seal_type, String ins_partner_id, String ins_partner_name) {
        // Builds the submit map and posts it. con_type and sub_type are fixed at "2" and "3".
        // partner_name, the project id, name and number come from the field and preferences rather
        // than the parameters, and contract_type comes from the field. The progress dialog opens
        // in onBefore and closes on both error and response.
        Map<String, String> postParmap = NewMap();
        // Adding an empty string turns the int into the string "2" that the map needs.
        postParmap.put("con_type", 2 + "");
        postParmap.put("sub_type", 3 + "");
        postParmap.put("partner_id", partner_id);
        postParmap.put("partner_name", tvSelectcompanyTEXT);
        postParmap.put("company1_id", company1_id);
        postParmap.put("company1_name", company1Name);
        postParmap.put("project_id", PreferenceUtil.getString("project_id", ""));
        postParmap.put("project_name", PreferenceUtil.getString("project_name", ""));
        //项目期限
        postParmap.put("project_contract_year", project_contract_year);
        postParmap.put("project_cus_year", project_cus_year);
        postParmap.put("ordinary_name", ordinary_name);
        postParmap.put("partner_account", partner_account);
        postParmap.put("partner_account_name", partner_account_name);
        postParmap.put("partner_account_bank", partner_account_bank);
        postParmap.put("customer_info", customer_info);
        postParmap.put("partner_seal_type", partner_seal_type);
        postParmap.put("manager_partner_type", manager_partner_type);
        postParmap.put("manager_partner_code_no", manager_partner_code_no);
        postParmap.put("manager_partner_seal_type", manager_partner_seal_type);
        postParmap.put("project_no", PreferenceUtil.getString("project_no", ""));
        postParmap.put("ins_partner_id", ins_partner_id);
        postParmap.put("ins_partner_name", ins_partner_name);

        postParmap.put("contract_type", contract_type);

        Log.d("测试", "postdemo: " + postParmap.toString());
        HttpManager.postAsync("https://www.app-server.example/crminterface/zput/submit_cd_con_data_5in1.html?", postParmap, new HttpManager.ResultCallback<String>() {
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
                    // Code 20011 shows the server message and opens cdPowerSureActivity with the
                    // ids, names, lists and years that the response returns; this screen stays
                    // open.
                    if ("20011".equals(sendProBean.code)) {
                        showToast(sendProBean.msg);
                        startActivity(new Intent(cdLimitResultActivity.this, cdPowerSureActivity.class)
                                .putExtra("mycon_type", "2")
                                .putExtra("partner_name", tvSelectcompanyTEXT)
                                .putExtra("partner_id", sendProBean.result.partner_id)
                                .putExtra("project_name", PreferenceUtil.getString("project_name", ""))
                                .putExtra("company1_name", sendProBean.result.company1_name)
                                .putExtra("project_id", sendProBean.result.project_id)
                                .putExtra("company_id", sendProBean.result.company_id)
                                .putExtra("company1_id", sendProBean.result.company1_id)
                                .putExtra("customer_info", (Serializable) sendProBean.result.customer_info)
                                .putExtra("partner_seal_info", (Serializable) sendProBean.result.partner_seal_info)
                                .putExtra("project_contract_year", sendProBean.result.project_contract_year)
                                .putExtra("service_charge", sendProBean.result.service_charge)
                                .putExtra("project_cus_year", sendProBean.result.project_cus_year));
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


    /*提交函数条件验证*/
    public void Submit() {
        //判断条件
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            shakeview(tvGrProjectname);
        } else if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入普通合伙人");
            shakeview(tvLaParentername);
        } else if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
            showToast("请选择投资预计年限");
            shakeview(etGlPreyears);
        } else if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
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
        } else if (TextUtils.isEmpty(zx_ParenterSignType)) {

            showToast("请选择执行事务合伙人印章");
        } else {
            //将上次数据提交到服务器
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    //立即提交数据到服务器
                    postdemo(mypanterlistid, zilistid, tvSelectzicompanyTEXT,
                            tvLaParentername.getText().toString().trim(), etGlPreyears.getText().toString().trim(), etGlParenteryear.getText().toString().trim(),
                            etGlZhanghu.getText().toString().trim(), etGlHumin.getText().toString().trim(), etGlKhh.getText().toString(),
                            gson.toJson(grAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType, ruhuolistid,tvRuhuocompanyTEXT);
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }
            }).show();
        }
    }

    /**
     * Returns true as soon as any row has any of the six fields empty; with no rows it returns
     * false, so an empty customer list passes.
     */
    public boolean iscsuinfo() {
        boolean iscs = false;
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) ||
                    TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)
                    ) {
                iscs = true;
                break;
            }
        }
        return iscs;
    }


    /**
     * The joining-partner row, visible only when contract_type is "0".
     */
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    /**
     * The four partner_account values come from the Intent; partner_account_lock "1" makes the
     * account fields read-only.
     */
    private String partner_account;
    private String partner_account_lock;
    private String partner_account_name;
    private String partner_account_bank;
    /**
     * Starts as "1" and is replaced by an OO pick with the chosen company's business number.
     */
    private String in_company_bus_no = "1";


    /*
    初始化传递过来的数据
     */
    public void InitData(String con_type, String sub_type) {
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", sub_type);
        HttpManager.postAsync("https://www.app-server.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                    if ("20010".equals(powerSureBean.code)) {
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);
                        ruhuolist.addAll(powerSureBean.msg.cooperation_people_list.result);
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


    /*
    查询实业公司列表
     */
    public void SearchIndustriallist(String in_status) {
        Map<String, String> map = NewMap();
        map.put("in_status", in_status);
        HttpManager.postAsync("https://www.app-server.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                        //注册EVentbus
                        EventBus.getDefault().unregister(cdLimitResultActivity.this);
                        EventBus.getDefault().register(cdLimitResultActivity.this);

                        Intent intent = new Intent(cdLimitResultActivity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent.putExtra("MYTAGP", "OO");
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


    /*
    根据ID查询合伙人
     */
    public void AddSignInfo(String ins_partner_id) {
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", ins_partner_id);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.app-server.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    if ("20010".equals(addSignInfoBean.code)) {
                        //启动CHOSESIGN
                        startActivityForResult(new Intent(cdLimitResultActivity.this, CMChoseSignLogoDialogActivity.class)
                                .putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg)
                                .putExtra("DialogFromTag", "1")
                                .putExtra("Companyname", addSignInfoBean.name), 1011);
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


    /*
       根据ID查询实业公司
        */
    public void AddIndustorySignInfo(String ins_partner_id) {
        Map<String, String> map = NewMap();
        map.put("in_company_bus_no", ins_partner_id);
        HttpManager.postAsync("https://www.app-server.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                        // This is set before the chooser opens, so it changes even if the user
                        // later backs out without choosing seals.
                        zx_parenter_no = addSignInfoBean.registration_number;
                        //启动CHOSESIGN
                        startActivityForResult(new Intent(cdLimitResultActivity.this, ChoseSignLogoDialogActivity.class)
                                .putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg)
                                .putExtra("Companyname", addSignInfoBean.name), 2022);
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
}
