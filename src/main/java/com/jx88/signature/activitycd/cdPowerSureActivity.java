/*
 * Collects and submits a partner rights-confirmation form. initListener fills the form from intent
 * extras, preferences and year presets, shows the partner's seals, and calls InitData to load the
 * partner, company and project lists from the server. Tapping the partner field opens a search
 * screen; the pick comes back through EventBus to handleEvent, which fetches that partner's seals
 * in AddSignInfo and opens a seal chooser. onActivityResult turns the chosen seals into tiles and
 * into the comma-joined hh_ParenterSignType. btn_next runs Submit, which checks the fields in a
 * fixed order, asks for confirmation and posts everything through AddProject.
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
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.PowerSure4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSubmit4in1Bean;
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
 * Screen for the fourth step of the confirmation flow. hh_ParenterSignType, company_id and
 * company_name hold the current partner choice, and Submit reads them together with the form
 * fields.
 */
public class cdPowerSureActivity extends BaseActivity {
    @BindView(R.id.et_power_fff)
    EditText etPowerFff;
    @BindView(R.id.et_power_hhqy_lgback)
    EditText etPowerHhqyLgback;
    @BindView(R.id.et_power_hhr_lgback)
    EditText etPowerHhrLgback;
    @BindView(R.id.et_power_hhr_back)
    EditText etPowerHhrBack;
    @BindView(R.id.et_power_hhqy_back)
    EditText etPowerHhqyBack;
    @BindView(R.id.et_power_preyears)
    TextView etPowerPreyears;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_power_year)
    TextView tvPowerYear;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_power_projectname)
    TextView tvPowerProjectname;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.rl_pyfplr)
    RelativeLayout rlPyfplr;
    @BindView(R.id.et_power_pthhr_lgback)
    EditText etPowerPthhrLgback;
    @BindView(R.id.rl_yxfplr)
    RelativeLayout rlYxfplr;
    @BindView(R.id.et_power_yxhhr_lgback)
    EditText etPowerYxhhrLgback;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    /**
     * Consultation fee from the intent extra "service_charge"; it is copied into etPowerFff, and
     * Submit sends the field's text, not this value.
     */
    private String service_charge;
    private String project_name;
    /**
     * Filled from contract_list.con_title when InitData succeeds; it stays "" if that request
     * fails.
     */
    private String con_title = "";
    private String company1_id;
    private String company1_name;
    private String projectlistID;
    /**
     * Partner id sent as partner_id. It starts from the intent and is replaced by handleEvent when
     * a new partner is picked.
     */
    private String company_id;
    private String contract_type;
    private String project_contract_year;
    private String project_cus_year;
    /**
     * Set only by an "MX" event in handleEvent, from the ruhuolist entry at the picked name's
     * index; it starts as "".
     */
    private String ruhuolistid = "";
    private String company_name;
    /**
     * Partner code of the last partner picked; AddSignInfo sends it as partner_bus_no to fetch
     * that partner's seals.
     */
    private String cd_partner_code;
    /**
     * Confirmation type from the "mycon_type" extra: "1" hides the two net-profit rows and "2"
     * makes Submit require them.
     */
    private String con_type;
    /**
     * Sent unchanged as sub_type on every submit.
     */
    private String sub_type = "4";
    /**
     * Comma-joined seal numbers of the partner seals shown in hsvSigninfo, e.g. seals 7 and 9 give
     * "7,9". Submit refuses to go on while it is empty, and a new partner pick clears it.
     */
    private String hh_ParenterSignType = "";
    /**
     * Partner names built from mypanterlist in the same order, so an index into this list also
     * finds the matching entry in mypanterlist.
     */
    private List<String> mystringlist;
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    private List<CustomerInfoBean> mylist;
    /**
     * Partners loaded by InitData; handleEvent looks up the id and code of the picked partner
     * here.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Seals passed in by the previous screen through "partner_seal_info"; InitYZview draws them on
     * first display.
     */
    private List<SendProBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /**
     * Holds the editable customer rows. iscsuinfo checks its list, and Submit serialises the same
     * list to JSON as customer_info.
     */
    private PowerSure4in1Adaper powerSureAdaper;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Seals returned by the seal chooser in onActivityResult; the zoom handlers of the tiles read
     * from it by index.
     */
    private List<MsgBean> mylist2;
    /**
     * Reused buffer for the year choices in R.array.longtimearray; it is cleared and refilled each
     * time a year dialog opens.
     */
    private List<String> longtimelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler onviewclick to the views of this
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The activity registers itself only while a partner search is open, so it may not be
        // registered here; checking first avoids unregistering a subscriber that is not there.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Sets the layout and creates the working lists empty. Later code appends to these lists
        // and never checks them for null.
        setContentView(R.layout.activity_cdpowersure);
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }
    @Override
    public void initListener() {
        // "1" in the IsHadAccount preference shows the account-holding label; any other value,
        // including a missing one read as "", shows the no-account label.
        contract_type = PreferenceUtil.getString("IsHadAccount", "");
        tvPowerType.setText(contract_type.equals("1") ? "有账户" : "无账户");
        llPowerAddperson.setVisibility(View.GONE);
        company_name = getIntent().getStringExtra("partner_name");
        service_charge = getIntent().getStringExtra("service_charge");
        project_name = getIntent().getStringExtra("project_name");
        company1_name = getIntent().getStringExtra("company1_name");
        projectlistID = getIntent().getStringExtra("project_id");
        company_id = getIntent().getStringExtra("company_id");
        company1_id = getIntent().getStringExtra("company1_id");
        project_contract_year = getIntent().getStringExtra("project_contract_year");
        project_cus_year = getIntent().getStringExtra("project_cus_year");
        // Unchecked casts of Serializable extras. The previous screen must pass lists of these
        // bean types, or later use fails with a ClassCastException.
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylistpartner = (List<SendProBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        tvSelectcompany.setText(company_name);
        // The project label comes from the stored project_name preference, not from the
        // project_name extra read above; AddProject sends the stored value too.
        tvPowerProjectname.setText(PreferenceUtil.getString("project_name", ""));
        tvSelectzicompany.setText(company1_name);
        etPowerPreyears.setText(project_contract_year);
        etPowerFff.setText(service_charge);
        // Fills the return fields with presets for a customer term of 1, 2 or 3 years. Any other
        // value leaves the fields as the layout gives them. The extra must be present, because
        // switching on a null String throws NullPointerException. The tv_power_year dialog repeats
        // the same figures, so change both places together.
        switch (project_cus_year) {
            case "1":
                tvPowerYear.setText("1");
                etPowerHhqyBack.setText("30");
                etPowerHhrBack.setText("12");
                etPowerHhqyLgback.setText("37.06");
                etPowerHhrLgback.setText("14.82");
                etPowerPthhrLgback.setText("60");
                etPowerYxhhrLgback.setText("40");
                break;
            case "2":
                tvPowerYear.setText("2");
                etPowerHhqyBack.setText("60");
                etPowerHhrBack.setText("30");
                etPowerHhqyLgback.setText("74");
                etPowerHhrLgback.setText("37");
                etPowerPthhrLgback.setText("50");
                etPowerYxhhrLgback.setText("50");
                break;
            case "3":
                tvPowerYear.setText("3");
                etPowerHhqyBack.setText("103");
                etPowerHhrBack.setText("61.8");
                etPowerHhqyLgback.setText("111");
                etPowerHhrLgback.setText("66.6");
                etPowerPthhrLgback.setText("40");
                etPowerYxhhrLgback.setText("60");
                break;
        }
        //添加成员内容
        powerSureAdaper = new PowerSure4in1Adaper(this, lvItemTask, mylist);
        // The list height is fixed after the adapter is set, so that all customer rows are laid
        // out in full.
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        con_type = getIntent().getStringExtra("mycon_type");

        // For type "1" the two net-profit rows are hidden and their fields emptied, so AddProject
        // sends "" for them. Submit checks them only when the type is "2".
        if ("1".equals(con_type)) {
            contentTvTitle.setText("普通权益确认书完善信息");
            rlPyfplr.setVisibility(View.GONE);
            rlYxfplr.setVisibility(View.GONE);
            etPowerPthhrLgback.setText("");
            etPowerYxhhrLgback.setText("");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        // Loads the selection lists from the server in the background. The partner picker builds
        // its choices from mypanterlist, so it offers none until this request has answered.
        InitData(con_type, PreferenceUtil.getString("IsHadAccount", ""));
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // Draws the step indicator with step 3 as the current step.
        AddStepView(this, llStep, 3, con_type, false);
        InitYZview(this, mylistpartner, hsvSigninfo);
    }

    /**
     * Adds one image-and-title tile to linearLayout for each seal in the list and rebuilds
     * hh_ParenterSignType from their seal numbers. The list must not be null.
     */
    private void InitYZview(Context mContext, final List<SendProBean.ResultBean.PartnerSealInfoBean> mylistpartner, LinearLayout linearLayout) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mylistpartner.size(); i++) {
            // Each number gets a trailing comma; the last one is cut off after the loop.
            builder.append(mylistpartner.get(i).seal_number + ",");
            View view = View.inflate(mContext, R.layout.item_img_txt, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
            TextView textView = (TextView) view.findViewById(R.id.item_tv);
            textView.setText(mylistpartner.get(i).title);
            Glide.with(this).load("https://www.appserver.example/" + mylistpartner.get(i).url).into(imageView);

            // Copies the loop index into an effectively final local so the click listener can
            // capture the position of its own tile.
            int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tile opens that seal's image full size; the dialog's confirm
                    // button only closes it.
                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(mContext);
                    zoomImageDialog.setImgurl("https://www.appserver.example/" + mylistpartner.get(finalI).url);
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
        // drop the trailing comma; no seals leaves the type empty
        hh_ParenterSignType = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the seal chooser that AddSignInfo starts with request code 1011, and only
        // when it answers with result code 102. Any other result leaves the current seals in
        // place.
        if (102 == resultCode && 1011 == requestCode) {
            //------合伙人印章 选择后的操作
            mylist2.clear();
            // The chooser must return the picked seals under "MYRESULTINFO"; data is used without
            // a null check.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();

            // New tiles are appended to hsvSigninfo. handleEvent has already emptied it when the
            // partner changed, so the tiles shown match the new hh_ParenterSignType.
            for (int i = 0; i < mylist2.size(); i++) {
                builder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView textView = (TextView) view.findViewById(R.id.item_tv);
                textView.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.appserver.example/" + mylist2.get(i).url).into(imageView);
                // The index is captured so that each tile zooms to its own entry in mylist2.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(cdPowerSureActivity.this);
                        zoomImageDialog.setImgurl("https://www.appserver.example/" + mylist2.get(finalI).url);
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
            // Same trimming as in InitYZview: "7,9," becomes "7,9", and an empty choice leaves the
            // value "", which Submit then refuses.
            hh_ParenterSignType = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    @OnClick({R.id.imgExit, R.id.ll_power_addperson, R.id.btn_next, R.id.tv_selectcompany, R.id.tv_power_year, R.id.et_power_preyears, R.id.tv_power_type, R.id.tv_selectzicompany})
    public void onviewclick(View view) {
        // Cases are matched by view id, so the position of the default label does not change which
        // branch runs.
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_selectcompany:
                // Rebuilds the name list from mypanterlist in the same order, because handleEvent
                // uses an index in this list to find the partner.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Registers this activity for the one String event that the search screen posts
                // with the "LX" prefix set in MYTAGP. handleEvent unregisters after each event, so
                // the registration is renewed each time the picker opens.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent mIntent = new Intent(this, SearchParenter1Activity.class);
                mIntent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                mIntent.putExtra("MYTAGP", "LX");
                startActivity(mIntent);
                break;
            case R.id.imgExit:
                finish();
                break;
            // Dialog positions 0, 1 and 2 stand for 1, 2 and 3 years and load the same return
            // presets as initListener; any other position changes nothing.
            case R.id.tv_power_year:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        tvPowerYear.setText("1");
                                        etPowerHhqyBack.setText("30");
                                        etPowerHhrBack.setText("12");
                                        etPowerHhqyLgback.setText("37.06");
                                        etPowerHhrLgback.setText("14.82");
                                        etPowerPthhrLgback.setText("60");
                                        etPowerYxhhrLgback.setText("40");
                                        break;
                                    case 1:
                                        tvPowerYear.setText("2");
                                        etPowerHhqyBack.setText("60");
                                        etPowerHhrBack.setText("30");
                                        etPowerHhqyLgback.setText("74");
                                        etPowerHhrLgback.setText("37");
                                        etPowerPthhrLgback.setText("50");
                                        etPowerYxhhrLgback.setText("50");
                                        break;
                                    case 2:
                                        tvPowerYear.setText("3");
                                        etPowerHhqyBack.setText("103");
                                        etPowerHhrBack.setText("61.8");
                                        etPowerHhqyLgback.setText("111");
                                        etPowerHhrLgback.setText("66.6");
                                        etPowerPthhrLgback.setText("40");
                                        etPowerYxhhrLgback.setText("60");
                                        break;
                                }
                            }
                        }).show();
                break;
            // The projected investment term is written exactly as the picked text, with none of
            // the return fields changed.
            case R.id.et_power_preyears:
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist)
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                etPowerPreyears.setText(text.toString());
                            }
                        }).show();
                break;
            // A new customer row is added only when every existing row is complete, so at most one
            // row can be left unfilled at a time.
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: "+gson.toJson(powerSureAdaper.getMlist()));
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                powerSureAdaper.additem();
                break;
            case R.id.btn_next:
                Submit();
                break;
        }
    }

    /**
     * 信息初始化
     *
     * @param con_type
     * @param contract_type
     */
    public void InitData(String con_type, String contract_type) {
        // Success is code "20010". Its partner, company, cooperation-partner and project lists are
        // appended to the existing lists, so a second successful call would add duplicates. Error
        // code "10059" refreshes the token and other codes show errmsg. The progress dialog is
        // closed whatever the outcome, including on a parse exception.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.appserver.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("权益确认书初始化", response);
                try {
                    PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(powerSureBean.code)) {
                        con_title = powerSureBean.msg.contract_list.con_title;
                        mypanterlist.addAll(powerSureBean.msg.people_list.result);
                        zilist.addAll(powerSureBean.msg.company_list.result);
                        ruhuolist.addAll(powerSureBean.msg.cooperation_people_list.result);
                        projectlist.addAll(powerSureBean.msg.project_list);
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
     * 权益确认书提交
     */
    public void Submit() {
        // Checks run in this order and stop at the first empty field, which is shaken to draw
        // attention. The two net-profit fields are needed only for type "2", then come complete
        // customer rows and at least one partner seal. Only a form that passes every check reaches
        // the confirmation dialog.
        if (TextUtils.isEmpty(tvPowerYear.getText().toString())) {
            showToast("权益确认书年限");
            shakeview(tvPowerYear);
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
        } else if (TextUtils.isEmpty(etPowerPreyears.getText().toString())) {
            showToast("请输入投资预计年限");
            shakeview(etPowerPreyears);
        } else if (TextUtils.isEmpty(etPowerHhqyBack.getText().toString())) {
            showToast("请输入合伙企业预期回报");
            shakeview(etPowerHhqyBack);
        } else if (TextUtils.isEmpty(etPowerHhrBack.getText().toString())) {
            showToast("请输入合伙人预期回报");
            shakeview(etPowerHhrBack);
        } else if (TextUtils.isEmpty(etPowerHhqyLgback.getText().toString())) {
            showToast("请输入合伙企业乐观预期回报");
            shakeview(etPowerHhqyLgback);
        } else if (TextUtils.isEmpty(etPowerHhrLgback.getText().toString())) {
            showToast("请输入合伙人乐观预期回报");
            shakeview(etPowerHhrLgback);
        } else if (TextUtils.isEmpty(etPowerFff.getText().toString())) {
            showToast("请输入咨询服务费");
            shakeview(etPowerFff);
        } else if (con_type.equals("2") && TextUtils.isEmpty(etPowerPthhrLgback.getText().toString())) {
            showToast("请输入普通合伙人分配净利润");
            shakeview(etPowerPthhrLgback);
        } else if (con_type.equals("2") && TextUtils.isEmpty(etPowerYxhhrLgback.getText().toString())) {
            showToast("请输入有限合伙人分配净利润");
            shakeview(etPowerYxhhrLgback);
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
        } else {
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    // The field values are trimmed before sending. The customer rows are sent as
                    // one JSON string of the adapter's list.
                    AddProject(etPowerPreyears.getText().toString().trim(), tvPowerYear.getText().toString().trim(), etPowerHhqyBack.getText().toString().trim(), etPowerHhrBack.getText().toString().trim(),
                            etPowerHhqyLgback.getText().toString().trim(), etPowerHhrLgback.getText().toString().trim(), etPowerPthhrLgback.getText().toString().trim(), etPowerYxhhrLgback.getText().toString().trim(),
                            company_name, company_id, gson.toJson(powerSureAdaper.getMlist()), hh_ParenterSignType, etPowerFff.getText().toString().trim());
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }
            }).show();
        }
    }

    /**
     * 权益确认书提交
     *
     * @param project_contract_year
     * @param settlement_date
     * @param industry_company_rewards
     * @param partner_company_rewards
     * @param limited_partners_net_margin
     * @param general_partners_net_margin
     * @param industry_company_max_rewards
     * @param partner_company_max_rewards
     * @param partner_name
     * @param partner_id
     * @param customer_info
     * @param partner_seal_type
     * @param serviceCharge
     */
    private void AddProject(String project_contract_year, String settlement_date,
                            String industry_company_rewards,
                            String partner_company_rewards,
                            String limited_partners_net_margin,
                            String general_partners_net_margin,
                            String industry_company_max_rewards,
                            String partner_company_max_rewards,
                            String partner_name,
                            String partner_id,
                            String customer_info,
                            String partner_seal_type,
                            String serviceCharge) {
        // Project id, name and number come from preferences, not from this activity's fields.
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("sub_type", sub_type);
        map.put("project_id", PreferenceUtil.getString("project_id", ""));
        map.put("project_name", PreferenceUtil.getString("project_name", ""));
        map.put("project_contract_year", project_contract_year);
        map.put("settlement_date", settlement_date);
        // The wire keys are filled from the parameters in crossed pairs, so this map decides where
        // each field is sent. Traced from Submit: etPowerHhqyBack goes out as
        // partner_company_rewards, etPowerHhrBack as industry_company_rewards, etPowerHhqyLgback
        // as partner_company_max_rewards, etPowerHhrLgback as industry_company_max_rewards,
        // etPowerPthhrLgback as general_partners_net_margin and etPowerYxhhrLgback as
        // limited_partners_net_margin.
        map.put("partner_company_rewards", industry_company_rewards);
        map.put("industry_company_rewards", partner_company_rewards);
        map.put("partner_company_max_rewards", limited_partners_net_margin);
        map.put("industry_company_max_rewards", general_partners_net_margin);
        map.put("general_partners_net_margin", industry_company_max_rewards);
        map.put("limited_partners_net_margin", partner_company_max_rewards);
        map.put("partner_name", partner_name);
        map.put("contract_type", PreferenceUtil.getString("IsHadAccount", ""));
        map.put("company1_id", company1_id);
        map.put("company1_name", company1_name);
        map.put("partner_id", partner_id);
        map.put("customer_info", customer_info);
        map.put("partner_seal_type", partner_seal_type);
        map.put("project_no", PreferenceUtil.getString("project_no", ""));
        map.put("service_charge", serviceCharge);
        Log.d("测试", "AddProject: " + map.toString());
        // Success is code "20011". It shows the message and opens cdGivePowerActivity with the
        // result's con_type as kefuType, the salesman name and the customer list, and this
        // activity stays open behind it. "10059" refreshes the token and any other code shows
        // errmsg.
        HttpManager.postAsync("https://www.appserver.example/crminterface/zput/submit_cd_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("常德权益确认书提交", response);
                try {
                    PowerSubmit4in1Bean powerSubmitBean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                    if ("20011".equals(powerSubmitBean.code)) {
                        showToast(powerSubmitBean.msg);
                        startActivity(new Intent(cdPowerSureActivity.this, cdGivePowerActivity.class)
                                .putExtra("kefuType", powerSubmitBean.result.con_type)
                                .putExtra("saleman_name", powerSubmitBean.result.saleman_name)
                                .putExtra("customer_info", (Serializable) powerSubmitBean.result.customer_info));
                    } else if ("10059".equals(powerSubmitBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(powerSubmitBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }


    /**
     * 判断客户信息是否填写完成
     *
     * @return
     */
    public boolean iscsuinfo() {
        // Returns true as soon as any row lacks a customer amount, contract amount, phone,
        // address, id card or name. An empty row list returns false.
        boolean res = false;
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money)) {
                res = true;
                break;
            } else if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).con_money)) {
                res = true;
                break;
            } else if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_phone)) {
                res = true;
                break;
            } else if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address)) {
                res = true;
                break;
            } else if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card)) {
                res = true;
                break;
            } else if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)) {
                res = true;
                break;
            }
        }
        return res;
    }


    /**
     * Name taken from the last "MX" event; nothing else in this activity reads it.
     */
    private String tvRuhuocompanyTEXT = "";

    /**
     * Receives the search screen's pick as a String on the main thread. The first two characters
     * are a tag and the rest is the name, so "LX" followed by a name selects that partner.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String str) {
        if (str.startsWith("LX")) {
            // A new partner makes the old seals invalid, so the seal tiles and seal list are
            // cleared before that partner's seals are fetched.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();

            company_name = str.substring(2);

            tvSelectcompany.setText(str.substring(2));
            // Finds the partner by the name's position in mystringlist, which lines up with
            // mypanterlist because both were filled in the same order. A name not in the list
            // gives index -1, and get then throws IndexOutOfBoundsException.
            company_id = mypanterlist.get(mystringlist.indexOf(str.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(str.substring(2))).cd_partner_code;
            AddSignInfo(cd_partner_code);
        } else if (str.startsWith("MX")) {
            tvRuhuocompanyTEXT = str.substring(2);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(str.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Unregisters after any event, so a later event is ignored until the partner picker is
        // opened again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the partner code as partner_bus_no. On code "20010" it opens the seal chooser with the
     * returned seals and company name, using request code 1011, which onActivityResult listens
     * for. "10059" refreshes the token and other codes show errmsg.
     */
    public void AddSignInfo(String mction) {
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", mction);
        Log.d("测试", "AddSignInfo: "+map.toString());
        HttpManager.postAsync("https://www.appserver.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                        Intent intent = new Intent(cdPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) addSignInfoBean.msg);
                        intent.putExtra("DialogFromTag", "1");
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
}
