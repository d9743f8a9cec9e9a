/*
 * Lets a user edit an existing equity confirmation contract and submit it again. initListener
 * reads the contract keys and one customer record from the launching Intent, then
 * InitData(con_type, "0") loads the pick-lists for sales companies, sub-companies, joining
 * partnerships and projects, and on success chains to InitData(), which loads the saved contract
 * values, the editable change-value list and the partner seals. Picking a sales or joining company
 * opens SearchParenter1Activity, whose choice comes back as an EventBus String prefixed "LX" or
 * "MX". A new sales company clears the seals and fetches that company's seal list, which is chosen
 * in CMChoseSignLogoDialogActivity and returned to onActivityResult. Submit checks the fields and
 * the comma-joined seal string hh_ParenterSignType, asks for confirmation, and AddProject posts
 * everything with is_update set to "1".
 */
package com.jx88.signature.activityedit;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapter.CMPowerSureAdapter;
import com.jx88.signature.adapternew.CMPowerSureCustomerAdaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.ChangeValueBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EdPowersureBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSubmit4in1Bean;
import com.jx88.signature.bean.PowerSureBean;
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

public class EdCMPowerSureActivity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.lv_cmpowersure)
    ListView lvCmpowersure;
    @BindView(R.id.tv_ishad)
    TextView tvIshad;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;

    /**
     * 列表数据
     */
    private List<String> longtimelist;
    /**
     * Display names for whichever picker was opened last, in the same order as ruhuolist or
     * mypanterlist; handleEvent maps a returned name back to its source entry through indexOf on
     * this list, so it must not be rebuilt between opening the picker and the reply.
     */
    private List<String> mystringlist;
    private String project_name;
    private String projectlistID;
    private String project_no;
    private String company_name;
    private String company_id;
    private String company1_name;
    private String company1_id;
    /**
     * Key of the contract being edited, taken from the Intent and sent by InitData() to load that
     * contract's saved values.
     */
    private String uniq_key;
    private List<EdPowersureBean.ResultBean.PartnerSealInfoBean> mylistpartner;
    private List<ChangeValueBean> change_valuelist;
    private CMPowerSureCustomerAdaper powerSureAdaper;
    private CMPowerSureAdapter cmpoweradapter;
    private List<CustomerInfoBean> mylist;
    /**
     * 弹窗数据
     */
    /*拟销售单位*/
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /*子分公司*/
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    /*入伙单位*/
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist;
    /*项目名*/
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;

    private String con_type; //1普通权益确认书 2 有限权益确认书
    private String sub_type = "4"; //默认是4
    private String contract_type;   //0无账户  1有账户  默认为空
    private String ruhuolistid = ""; //入伙单位ID
    private String tvRuhuocompanyTEXT = "";
    /**
     * Comma-joined seal numbers of the chosen partner seals, for example seals numbered 3 and 7
     * give "3,7"; it is set by InitYZview, InitData(), handleEvent and onActivityResult, and
     * Submit refuses to continue while it is empty.
     */
    private String hh_ParenterSignType = ""; //公司章
    /**
     * Code of the chosen sales company, set in handleEvent and passed to AddSignInfo to fetch that
     * company's seals.
     */
    private String cd_partner_code;
    /**
     * Seals returned by the seal chooser; the click listeners built in onActivityResult read from
     * this list by index.
     */
    private List<MsgBean> mylist2;

    /**
     * 通用权益状况确认书提交数据
     */
    private void AddProject(String partnercode, String sub_type, String partnerprojectid, String partneridnew, String strings, String mjson, String cdJson) {
        // Parameter names do not match the keys: partnercode is sent as con_type, partnerprojectid
        // as contract_type, partneridnew as partner_id and strings as partner_name; the rest of
        // the payload comes from fields filled by InitData() and handleEvent.
        Map<String, String> map = NewMap();
        map.put("con_type", partnercode);  //普通还是有限权益
        map.put("sub_type", sub_type);  //权益显示那个
        map.put("project_id", projectlistID);  // 项目ID
        map.put("project_no", project_no);  //项目编码
        map.put("project_name", project_name);  //项目名称
        map.put("company_id", company_id);  //拟销售单位表id
        map.put("company_name", company_name);  //拟销售单位名称
        map.put("contract_type", partnerprojectid);  //是否有账户  有账户 1   无账户 0
        map.put("company1_id", company1_id);  //子分公司id
        map.put("company1_name", company1_name);  //子分公司名称
        map.put("partner_id", partneridnew);
        map.put("partner_name", strings);
        map.put("customer_info", mjson); // 客户信息json
        map.put("partner_seal_type", cdJson);
        // cmpoweradapter exists only after InitData() has succeeded, and its map of edited change
        // values is sent as JSON.
        map.put("change_value", gson.toJson(cmpoweradapter.getMlist())); // 自定义修改数值列表json
        map.put("is_update", "1"); //是否是修改合同
        Log.d("测试", "AddProject: " + map.toString());
        HttpManager.postAsync("https://www.contracts.example//crminterface/zput/submit_new_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {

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
                Log.d("通用权益确认书提交", response);
                try {
                    PowerSubmit4in1Bean mbean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                    // Success is code 20011; the screen closes only then, so on any other reply
                    // the user stays and can retry.
                    if ("20011".equals(mbean.code)) {
                        showToast(mbean.msg);
                        finish();
                    } else if ("10059".equals(mbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });

    }

    /**
     * 合作人印章展示
     */
    private void InitYZview(final Context c, final List<EdPowersureBean.ResultBean.PartnerSealInfoBean> partner_seal_info, LinearLayout ll) {
        // Builds one image-and-title view per seal, adds it to ll, and rebuilds
        // hh_ParenterSignType from the same list.
        View view;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < partner_seal_info.size(); i++) {
            sb.append(partner_seal_info.get(i).seal_number).append(",");
            view = View.inflate(c, R.layout.item_img_txt, null);
            final ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setText(partner_seal_info.get(i).title);
            // 加载图片
            Glide.with(this).load("https://www.contracts.example/" + partner_seal_info.get(i).url).into(iv);
            // The anonymous listener needs a final copy of the loop index so that each image opens
            // its own seal when tapped.
            final int finalI = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog mydialog = new ZoomImageDialog(c);
                    mydialog.setImgurl("https://www.contracts.example/" + partner_seal_info.get(finalI).url);
                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            mydialog.dismiss();
                        }
                    });
                    mydialog.show();
                }
            });
            ll.addView(view);
        }
        // 去掉末尾的逗号，无印章时为空
        hh_ParenterSignType = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }


    /**
     * 合作人印章状态初始化
     */
    public void AddSignInfo(String partnercode) {
        // Fetches the seal list for one sales company; on success the chooser is opened for result
        // 1011, which onActivityResult handles.
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", partnercode);  //合作伙伴编号
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {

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
                    AddSignInfoBean mbean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(mbean.code)) {
                        Intent mintent = new Intent(EdCMPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                        // The seal list is passed as a Serializable extra, so mbean.msg must be a
                        // serializable List for the cast to succeed.
                        mintent.putExtra("SIGNINFO", (Serializable) mbean.msg);
                        mintent.putExtra("DialogFromTag", "1");
                        mintent.putExtra("Companyname", mbean.name);
                        startActivityForResult(mintent, 1011);
                    } else if ("10059".equals(mbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mbean.errmsg);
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
        setContentView(R.layout.activity_cmpowersure);
        // Creates every list before initListener runs, so that the network callbacks and the click
        // handlers can call addAll and clear on them without null checks.
        longtimelist = new ArrayList<>();
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        change_valuelist = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist2 = new ArrayList<>();

    }

    @Override
    protected void onDestroy() {
        // EventBus is registered only while a picker is open and handleEvent unregisters after
        // each reply, so the check avoids unregistering an object that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        contract_type = getIntent().getStringExtra("contract_type");
        // Only contract type "0" (no account) shows the joining-partnership row; any other value,
        // including a missing extra, shows "有账户" and hides the row.
        if ("0".equals(contract_type)) {
            rlRuhuo.setVisibility(View.VISIBLE);
            tvPowerType.setText("无账户");
        } else {
            tvPowerType.setText("有账户");
            rlRuhuo.setVisibility(View.GONE);
        }
        uniq_key = getIntent().getStringExtra("uniq_key"); //ID
        project_no = getIntent().getStringExtra("project_no"); //项目编码
        // One specific project code gets a different label for the contract-type row.
        if ("20190605fvs7".equals(project_no)) {
            tvIshad.setText("权益确认书类型【有账户(无嵌套)/无账户(嵌套)】");
        }
        con_type = getIntent().getStringExtra("kefuType"); //1普通权益确认书 2 有限权益确认书
        if ("1".equals(con_type)) {
            contentTvTitle.setText("普通权益确认书完善信息");
        } else if ("2".equals(con_type)) {
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        //基本数据初始化
        InitData(con_type, "0");
        // The customer record passed in is given its contract number from the separate
        // "contract_no_4" extra, then wrapped as the only item of the adapter's list.
        CustomerInfoBean mylist = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        mylist.contract_no = getIntent().getStringExtra("contract_no_4");
        this.mylist.add(mylist);
        powerSureAdaper = new CMPowerSureCustomerAdaper(this, lvItemTask, this.mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        AddStepView(this, llStep, 3, con_type, false);
        llPowerAddperson.setVisibility(View.GONE);
    }

    /**
     * Loads the option lists; on success it first starts the second request InitData() and then
     * fills mypanterlist, zilist, ruhuolist and projectlist, each of which only grows and is never
     * cleared here.
     */
    public void InitData(final String sub_type, String s) {
        Map<String, String> mmap = NewMap();
        mmap.put("con_type", sub_type);  //权益确认书确认类型
        mmap.put("contract_type", s);  //合同类型
        Log.d("测试", "InitData: " + mmap.toString());
        HttpManager.postAsync("https://www.contracts.example/crminterface/Interf/confirmation_initializtion.html?", mmap, new HttpManager.ResultCallback<String>() {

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
                // The progress dialog is dismissed before parsing because the chained InitData()
                // shows its own dialog.
                disProgressdialog();
                try {
                    PowerSureBean mbean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(mbean.code)) {
                        InitData();
                        mypanterlist.addAll(mbean.msg.people_list.result);
                        zilist.addAll(mbean.msg.company_list.result);
                        ruhuolist.addAll(mbean.msg.cooperation_people_list.result);
                        projectlist.addAll(mbean.msg.project_list);
                    } else if ("10059".equals(mbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });

    }

    /**
     * 获取权益变更内容，合同内容
     */
    public void InitData() {
        Map<String, String> mmap = NewMap();
        mmap.put("sub_type", "4");  //权益确认书确认类型
        mmap.put("uniq_key", uniq_key);
        mmap.put("project_no", project_no);  //项目编码
        Log.d("测试", "通用修改提交数据Submit: " + mmap.toString());
        HttpManager.postAsync("https://www.contracts.example/crminterface/contractv2/init_con_info_class2.html?", mmap, new HttpManager.ResultCallback<String>() {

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
                Log.d("通用权益修改提交", response);
                try {
                    EdPowersureBean mbean = gson.fromJson(response, EdPowersureBean.class);
                    if ("20011".equals(mbean.code)) {
                        // The server's change-value list replaces the empty one, and a new adapter
                        // is built on it; ismsgfull and AddProject depend on this adapter, so they
                        // only work after this response succeeded.
                        change_valuelist = mbean.result.change_value;  //权益变更列表
                        company_name = mbean.result.company_name;
                        tvSelectcompany.setText(company_name);
                        project_name = mbean.result.project_name;
                        company1_name = mbean.result.company1_name; //子分公司
                        tvSelectzicompany.setText(company1_name);
                        projectlistID = mbean.result.project_id;
                        company_id = mbean.result.company_id;
                        company1_id = mbean.result.company1_id;
                        mylistpartner = mbean.result.partner_seal_info;  //合作伙伴印章列表
                        cmpoweradapter = new CMPowerSureAdapter(EdCMPowerSureActivity.this, change_valuelist);
                        lvCmpowersure.setAdapter(cmpoweradapter);
                        setListViewHeightBasedOnChildren(lvCmpowersure);
                        InitYZview(EdCMPowerSureActivity.this, mylistpartner, hsvSigninfo);// 合作伙伴的图章展示
                        // Joins the seal numbers with commas and trims the last comma, for example
                        // "3," then "3,7," becomes "3,7"; no seals gives "", which Submit rejects.
                        if (mbean.result.partner_seal_info.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < mbean.result.partner_seal_info.size(); i++) {
                                sb.append(mbean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = sb.substring(0, sb.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }
                        tvRuhuocompanyTEXT = mbean.result.partner_name;
                        tvRuhuocompany.setText(tvRuhuocompanyTEXT);
                        // The saved joining partnership is restored, so Submit does not require
                        // choosing it again for a no-account contract.
                        ruhuolistid = mbean.result.partner_id;
                    } else if ("10059".equals(mbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mbean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "onResponse2: " + e.toString());
                }
                disProgressdialog();
            }
        });
    }

    //判断客户信息是否完善
    public boolean iscsuinfo() {
        // Returns true as soon as any customer lacks an amount, contract amount, phone, address,
        // ID card or name, meaning "incomplete"; an empty list returns false.
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money) || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).con_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_phone) || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address) || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)) {
                return true;
            }
        }
        return false;
    }
    //权益变更信息是否完善
    public boolean ismsgfull(){
        // Returns true if any edited change value is empty, meaning "incomplete"; an empty map
        // returns false.
        for (String msg:cmpoweradapter.getMlist().values()){
            if (TextUtils.isEmpty(msg)){
                return true;
            }

        }
        return false;
    }

    public void Submit() {
        // The checks run in a fixed order and stop at the first failure, so only one message is
        // shown at a time; the shaking views point the user at the field to fix.
        if (contract_type == null) {
            showToast("请选择权益书类型");
            shakeview(tvPowerType);
            return;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
            return;
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
            return;
        } else if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            showToast("请选择入伙合伙企业");
            shakeview(tvRuhuocompany);
            return;
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        } else if (ismsgfull()) {
            showToast("请核对信息是否完善");
            return;
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        }
        ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // Customers are sent as JSON of the adapter's current list, so edits made in the
                // list rows are included.
                AddProject(con_type, sub_type, contract_type, ruhuolistid, tvRuhuocompanyTEXT, gson.toJson(powerSureAdaper.getMlist()), hh_ParenterSignType);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }
        }).show();
    }


    @OnClick({R.id.imgExit, R.id.tv_power_type, R.id.tv_ruhuocompany, R.id.tv_selectcompany, R.id.ll_power_addperson, R.id.btn_next, R.id.tv_selectzicompany})
    public void onviewclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_power_type:
                //选择有无账户
                longtimelist.clear();
                // The options come from the powertype array resource; the handler below matches
                // only the literal "无账户", and every other entry counts as having an account.
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(EdCMPowerSureActivity.this, "请选择", longtimelist)
                        .cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        tvPowerType.setText(text.toString());
                        if ("无账户".equals(text.toString())) {
                            rlRuhuo.setVisibility(View.VISIBLE);
                            contract_type = "0";
                        } else {
                            contract_type = "1";
                            rlRuhuo.setVisibility(View.GONE);
                        }

                    }
                }).show();
                break;
            case R.id.tv_ruhuocompany:
                //入伙单位
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                // 需要注册和解注册
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // The tag "MX" comes back as the prefix of the picker's reply, which tells
                // handleEvent which list the name belongs to.
                intent.putExtra("MYTAGP", "MX");
                startActivity(intent);
                break;
            case R.id.tv_selectcompany:
                //拟销售企业
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // 需要注册和解注册
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: "+gson.toJson(powerSureAdaper.getMlist()));
                // Another customer row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    powerSureAdaper.additem();
                }
                break;

            case R.id.btn_next:
                Submit();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String msg) {
        // The first two characters are the picker tag and the rest is the chosen name, for example
        // "LX" followed by a name sets company_name to that name; if the name appears more than
        // once, indexOf picks the first match.
        if (msg.startsWith("LX")) {
            // A new sales company invalidates the old seals, so the string and the seal views are
            // cleared before that company's seals are fetched.
            hh_ParenterSignType = ""; //章初始化

            hsvSigninfo.removeAllViews();
            company_name = msg.substring(2);
            /*拟销售单位*/
            tvSelectcompany.setText(company_name);
            company_id = mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_code;
            //选择后初始化该公司的状态
            AddSignInfo(cd_partner_code);
        } else if (msg.startsWith("MX")) {
            /*入伙单位*/
            tvRuhuocompanyTEXT = msg.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
            ruhuolistid = ruhuolist.get(mystringlist.indexOf(msg.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid " + ruhuolistid);
        } else {
            showToast("数据异常");
        }
        // Unregisters after every reply, so events posted while no picker is open are not
        // received.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the seal chooser started by AddSignInfo with request 1011 and a result code of 102
        // is handled; a cancelled or different result leaves the current seals unchanged.
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The returned seal list replaces the current one, and the views are rebuilt from it
            // in the same way as InitYZview.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                sb.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                final int c = i;
                View view = View.inflate(this, R.layout.item_img_txt, null);
                ImageView iv = (ImageView) view.findViewById(R.id.item_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(i).title);
                // 加载图片
                Glide.with(this).load("https://www.contracts.example/" + mylist2.get(i).url).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdCMPowerSureActivity.this);
                        mydialog.setImgurl("https://www.contracts.example/" + mylist2.get(c).url);
                        mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();
                    }
                });
                hsvSigninfo.addView(view);
            }
            // Trims the trailing comma, so two seals numbered 3 and 7 give "3,7".
            hh_ParenterSignType = sb.substring(0, sb.length() - 1);
        }

    }

}
