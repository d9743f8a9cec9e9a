/*
 * Collects the remaining data for a rights-confirmation form and posts it to the server. The
 * launching intent supplies the change values, customer rows, partner seals and company names and
 * ids. InitData then fetches the partner, subsidiary, joining-partner and project lists. Picking a
 * partner company goes through a search screen that replies with an EventBus string; that reply
 * triggers a seal lookup, and the seal chooser's result comes back through onActivityResult as the
 * comma-joined hh_ParenterSignType. Submit checks the fields in a fixed order, asks for
 * confirmation, and AddProject posts everything before opening the next screen.
 */
package com.jx88.signature.activitycommon;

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
import com.jx88.signature.adapter.CMPowerSureAdapter;
import com.jx88.signature.adapternew.CMPowerSureCustomerAdaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CMResultBean;
import com.jx88.signature.bean.ChangeValueBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSubmit4in1Bean;
import com.jx88.signature.bean.PowerSureBean;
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

public class CMPowerSureActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_ishad)
    TextView tvIshad;
    @BindView(R.id.tv_ruhuocompany)
    TextView tvRuhuocompany;
    @BindView(R.id.rl_ruhuo)
    RelativeLayout rlRuhuo;
    @BindView(R.id.lv_cmpowersure)
    ListView lvCmpowersure;
    @BindView(R.id.ll_power_addperson)
    LinearLayout llPowerAddperson;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    /**
     * Reused buffer for the confirmation-type dialog; it is cleared and refilled from the
     * powertype string array each time that dialog opens.
     */
    private List<String> longtimelist;

    /**
     * Partner companies filled by InitData; an entry's name position in mystringlist is used to
     * find its id and code after a search result arrives.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist ;//合伙人
    /**
     * Shared name list for both search screens. Each search click rebuilds it from one source list
     * in that list's order, so indexOf on a returned name maps back to the same position in that
     * source list.
     */
    private List<String> mystringlist ;
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist ;
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist ;//子公司
    /**
     * Joining-partner companies from InitData, offered only when the no-account type is chosen.
     */
    private List<PowerSureBean.MsgBean.CooperationPeopleListBean.ResultBeanXX> ruhuolist ;
    private CMPowerSureAdapter cmpoweradapter;
    /**
     * Field-change rows. The list created in initView is replaced by the intent's change_value
     * extra.
     */
    private List<ChangeValueBean> change_valuelist ;
    private List<CustomerInfoBean> mylist;
    private String company_name;
    private String project_name;
    private String company_id;
    private String company1_name;
    private String company1_id;
    /**
     * Seals already chosen for the partner, taken from the intent and drawn as thumbnails at
     * start-up.
     */
    private List<CMResultBean.ResultBean.PartnerSealInfoBean> mylistpartner ;
    private CMPowerSureCustomerAdaper powerSureAdaper;
    private String projectlistID;
    /**
     * Stays empty unless a joining partner is picked, so the account type sends an empty
     * partner_id.
     */
    private String ruhuolistid="";
    /**
     * Intent value "1" or "2"; it picks the title and is sent as con_type by both InitData and
     * AddProject.
     */
    private String con_type;
    /**
     * Fixed submission subtype sent with every AddProject call.
     */
    private String sub_type = "4";


    /**
     * The search clicks register this activity with EventBus, and only handleEvent unregisters it.
     * If the search screen closes without a reply, the registration remains, so it is dropped
     * here.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Creates empty lists so later code can call addAll and size on them before any network
        // data arrives.
        setContentView(R.layout.activity_cmpowersure);
        longtimelist = new ArrayList<>();
        mypanterlist  = new ArrayList<>();//合伙人
        mystringlist = new ArrayList<>();
        projectlist = new ArrayList<>();
        zilist = new ArrayList<>();
        ruhuolist = new ArrayList<>();
        mylistpartner = new ArrayList<>();
        change_valuelist = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // Reads all prefilled values from the launching intent. The two adapters below are built
        // from these lists, so the reads must come first.
        change_valuelist = (List<ChangeValueBean>) getIntent().getSerializableExtra("change_value");
        company_name = getIntent().getStringExtra("partner_name");
        project_name = getIntent().getStringExtra("project_name");

        company1_name = getIntent().getStringExtra("company1_name");
        projectlistID = getIntent().getStringExtra("project_id");
        company_id = getIntent().getStringExtra("company_id");
        company1_id = getIntent().getStringExtra("company1_id");
        mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
        mylistpartner = (List<CMResultBean.ResultBean.PartnerSealInfoBean>) getIntent().getSerializableExtra("partner_seal_info");
        tvSelectcompany.setText(company_name);
        tvSelectzicompany.setText(company1_name);
        powerSureAdaper = new CMPowerSureCustomerAdaper(CMPowerSureActivity.this, lvItemTask, mylist);
        lvItemTask.setAdapter(powerSureAdaper);
        // Measures the list's height from the rows the adapter now has.
        setListViewHeightBasedOnChildren(lvItemTask);

        con_type = getIntent().getStringExtra("mycon_type");
        if ("1".equals(con_type)) {
            contentTvTitle.setText("普通权益确认书完善信息");
        }else if("2".equals(con_type)){
            contentTvTitle.setText("有限权益确认书完善信息");
        }
        // Requests the selection lists with contract_type "0". The response only fills the lists
        // and does not change the contract_type field, which stays null until the user picks a
        // type.
        InitData(con_type,"0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // Draws the step indicator for this screen as step 3.
        AddStepView(this, llStep, 3, con_type, false);
        // Shows the seals that came with the intent and sets hh_ParenterSignType from them, so
        // Submit can pass without a new seal choice.
        InitYZview(this, mylistpartner, hsvSigninfo);
        // Hides the add-customer row, so the only customer rows are those from the intent.
        llPowerAddperson.setVisibility(View.GONE);

        cmpoweradapter = new CMPowerSureAdapter(this, change_valuelist);
        lvCmpowersure.setAdapter(cmpoweradapter);
        setListViewHeightBasedOnChildren(lvCmpowersure);

        Log.d("测试",PreferenceUtil.getString("project_name", "") + "initListener: " + projectlistID + ":" +  PreferenceUtil.getString("project_id", ""));
        // For one stored project number, the type selector's label is replaced with a longer text
        // that lists both options.
        if ("20190605fvs7".equals(PreferenceUtil.getString("project_no", ""))) {
            tvIshad.setText("权益确认书类型【有账户(无嵌套)/无账户(嵌套)】");
        }
    }

    /**
     * Inflates one image-and-title view per seal into the container. It collects the seal numbers
     * as comma-separated text; for example, seals numbered 3 and 7 give "3,7". Each image opens a
     * zoom dialog on tap.
     */
    private void InitYZview(Context context, List<CMResultBean.ResultBean.PartnerSealInfoBean> yzimglist, LinearLayout hsv_signinfo) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < yzimglist.size(); i++) {
            sb.append(yzimglist.get(i).seal_number).append(",");

            View v_img = View.inflate(context, R.layout.item_img_txt, null);
            ImageView img_yz = (ImageView) v_img.findViewById(R.id.item_iv);
            TextView tv_yz = (TextView) v_img.findViewById(R.id.item_tv);
            tv_yz.setText(yzimglist.get(i).title);
            // Seal URLs are relative and are joined to the server base address.
            Glide.with(this).load("https://www.crm-server.example/" + yzimglist.get(i).url).into(img_yz);

            // Copies the loop index into a final local so the click listener opens the seal of its
            // own row.
            final int index = i;
            img_yz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog d = new ZoomImageDialog(context);
                    d.setImgurl("https://www.crm-server.example/" + yzimglist.get(index).url);
                    d.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            d.dismiss();
                        }
                    });
                    d.show();
                }
            });
            hsv_signinfo.addView(v_img);
        }
        // drop the trailing comma; an empty seal list leaves no selection
        hh_ParenterSignType = sb.length() > 0 ? sb.substring(0, sb.length() -1) : "";
    }

    @OnClick({R.id.imgExit, R.id.tv_power_type, R.id.tv_selectcompany, R.id.tv_ruhuocompany, R.id.ll_power_addperson,
            R.id.btn_next,
            R.id.tv_selectzicompany})
    public void onviewclick(View v) {
        Intent in;
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_power_type:
                // Rebuilt on each open so repeated opens do not append duplicate entries.
                longtimelist.clear();
                longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.powertype)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tvPowerType.setText(text.toString());
                                // "无账户" ("no account") needs a joining partner, so it shows that
                                // row and sets contract_type "0". Any other choice sets "1" and
                                // hides the row. In both cases contract_type becomes non-null,
                                // which is what Submit checks first.
                                if ("无账户".equals(text.toString())){


                                    rlRuhuo.setVisibility(View.VISIBLE);
                                    contract_type = "0";
                                }else{
                                    contract_type = "1";

                                    rlRuhuo.setVisibility(View.GONE);
                                }
                            }
                        }).show();
                break;
            // The subsidiary comes from the intent and cannot be changed here.
            case R.id.tv_selectzicompany:
                break;
            case R.id.tv_selectcompany:
                mystringlist.clear();
                // Uses partner names in list order, so handleEvent can turn a returned name back
                // into a partner through indexOf.
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Registration is reset just before the search screen opens, so handleEvent
                // receives only this search's reply.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                in = new Intent(this, SearchParenter1Activity.class);
                in.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // Tag "LX" marks a partner-company search; the reply string starts with the same
                // tag, followed by the chosen name.
                in.putExtra("MYTAGP", "LX");
                startActivity(in);
                break;
            case R.id.tv_ruhuocompany:
                mystringlist.clear();
                for (int i = 0; i < ruhuolist.size(); i++) {
                    mystringlist.add(ruhuolist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                in = new Intent(this, SearchParenter1Activity.class);
                in.putExtra("MYTAGLIST", (Serializable) mystringlist);
                // Tag "MX" marks a joining-partner search, handled by the second branch of
                // handleEvent.
                in.putExtra("MYTAGP", "MX");
                startActivity(in);
                break;
            case R.id.ll_power_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(powerSureAdaper.getMlist()));
                // A new customer row is added only when every existing row has all six required
                // fields filled.
                if (iscsuinfo()){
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
     * Chosen joining-partner name, sent as partner_name; it stays empty for the account type.
     */
    private String tvRuhuocompanyTEXT = "";

    /**
     * Receives the search screen's reply as a two-character tag followed by the chosen name, for
     * example "LX" plus a company name, on the main thread.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String result) {
        // A new partner company makes the earlier seal choice invalid. The seal text and
        // thumbnails are cleared before the seal lookup for the new partner starts.
        if (result.startsWith("LX")) {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            company_name = result.substring(2);
            tvSelectcompany.setText(company_name);
        // mystringlist was built from mypanterlist in the same order, so the name's index selects
        // the matching partner for both the id and the business code.
        company_id = mypanterlist.get(mystringlist.indexOf(result.substring(2))).cd_partner_id;
        cd_partner_code = mypanterlist.get(mystringlist.indexOf(result.substring(2))).cd_partner_code;
        // Starts the seal request; on success it opens the chooser, whose result is handled in
        // onActivityResult.
        AddSignInfo(cd_partner_code);
        } else if (result.startsWith("MX")) {
            tvRuhuocompanyTEXT = result.substring(2);
            tvRuhuocompany.setText(tvRuhuocompanyTEXT);
        // Same index mapping as above, but against ruhuolist, because the "MX" search built
        // mystringlist from that list.
        ruhuolistid = ruhuolist.get(mystringlist.indexOf(result.substring(2))).cd_partner_id;
            Log.d("测试", "handleEvent:ruhuolistid "+ ruhuolistid);
        }
         else {
            showToast("数据异常");
        }

        // Listening ends after one reply, whatever its tag, until the next search click registers
        // again.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Checks run in a fixed order and only the first failure is shown: type, subsidiary, partner
     * company, joining partner (only for type "0"), customer rows, change values, then seals. Only
     * when all pass does a confirmation dialog appear, and its positive button calls AddProject.
     */
    public void Submit() {
        // Null means no type has been picked yet in the type dialog.
        if (contract_type == null) {
            showToast("请选择权益书类型");
            shakeview(tvPowerType);
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            shakeview(tvSelectzicompany);
        } else if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            shakeview(tvSelectcompany);
        } else if (contract_type.equals("0") && TextUtils.isEmpty(tvRuhuocompany.getText().toString())) {
            showToast("请选择入伙合伙企业");
            shakeview(tvRuhuocompany);
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
        } else if (ismsgfull()) {
            showToast("请核对信息是否完善");
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
        } else {
            ShowSubmitDialog(CMPowerSureActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);

                    // Customer rows are sent as JSON from the adapter's current list, so edits
                    // made in the list are included.
                    AddProject(con_type,sub_type,contract_type,ruhuolistid,tvRuhuocompanyTEXT, gson.toJson(powerSureAdaper.getMlist()),hh_ParenterSignType);
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }
            }).show();
        }
    }
    /**
     * Comma-joined seal numbers of the chosen seals, sent as partner_seal_type. It is set at
     * start-up, cleared on a partner change and set again from the chooser result.
     */
    private String hh_ParenterSignType = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply from the seal chooser started in AddSignInfo (request 1011) that also
        // returns result code 102 is handled; anything else leaves the current seals unchanged.
        if (102 == resultCode && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The chooser's seal list replaces the earlier one, and the thumbnails are rebuilt
            // from it the same way as in InitYZview.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                sb.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View v_img = View.inflate(this,R.layout.item_img_txt, null);
                ImageView img_yz = (ImageView) v_img.findViewById(R.id.item_iv);
                TextView tv_yz = (TextView) v_img.findViewById(R.id.item_tv);
                tv_yz.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.crm-server.example/" + mylist2.get(i).url).into(img_yz);
                // A final copy of the index so each zoom listener opens its own seal's image.
                final int index = i;
                img_yz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog d = new ZoomImageDialog(CMPowerSureActivity.this);
                        d.setImgurl("https://www.crm-server.example/" + mylist2.get(index).url);
                        d.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                d.dismiss();
                            }
                        });
                        d.show();
                    }
                });
                hsvSigninfo.addView(v_img);
            }
            // Removes the trailing comma; for example, "3,7," becomes "3,7". An empty result gives
            // "", which Submit rejects.
            hh_ParenterSignType = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";

        }
    }

    /**
     * Seals returned by the chooser; the zoom listeners read from this list when tapped.
     */
    private List<MsgBean> mylist2;

    /**
     * Returns true as soon as any value in the change-value map is empty. An empty map returns
     * false.
     */
    public boolean ismsgfull() {
        for (String value : cmpoweradapter.getMlist().values()) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Returns true if any customer row is missing its amount, contract amount, phone, address, ID
     * number or name. With no rows it returns false, so the check passes.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < powerSureAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).con_money) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_phone) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_address) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_id_card) ||
                    TextUtils.isEmpty(powerSureAdaper.getMlist().get(i).cus_name)
                    ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null until the user picks a type, then "0" (no account) or "1".
     */
    private String contract_type;
    /**
     * Posts the type and the contract_type parameter to the initialization endpoint. On code
     * "20010" it appends the partner, subsidiary, joining-partner and project lists to the fields.
     */
    public void InitData(String con_type, final String contract_type) {

        Map<String, String> m = NewMap();
        m.put("con_type", con_type);
        m.put("contract_type", contract_type);

        HttpManager.postAsync("https://www.crm-server.example/crminterface/Interf/confirmation_initializtion.html?",
                m, new HttpManager.ResultCallback<String>() {
                    @Override
                    public void onBefore(Request request) {
                        // The progress dialog opened here is closed in onError, or after
                        // onResponse finishes, whether parsing succeeds or fails.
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
                            PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);
                            // Success is read from code, but the token case is read from errcode.
                            // "10059" refreshes the token, and any other reply shows errmsg.
                            if ("20010".equals(bean.code)) {
                                // addAll appends to the existing lists, so calling this method
                                // again would add duplicate entries.
                                mypanterlist.addAll(bean.msg.people_list.result);
                                zilist.addAll(bean.msg.company_list.result);
                                ruhuolist.addAll(bean.msg.cooperation_people_list.result);
                                projectlist.addAll(bean.msg.project_list);
                            } else if ("10059".equals(bean.errcode)) {
                                reflashToken();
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
    /**
     * Business code of the chosen partner, set in handleEvent and sent as partner_bus_no.
     */
    private String cd_partner_code;
    /**
     * Fetches the seals of the partner with the given business code. On code "20010" it opens the
     * seal chooser for request 1011, passing the seal list, a source tag of "1" and the partner
     * name.
     */
    public void AddSignInfo(String cd_partner_code) {

        Map<String, String> m = NewMap();
        m.put("partner_bus_no", cd_partner_code);

        Log.d("测试", "AddSignInfo: " + m.toString());
        HttpManager.postAsync("https://www.crm-server.example/crminterface/Interf/seal.html?",
                m, new HttpManager.ResultCallback<String>() {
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
                            AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                            if ("20010".equals(bean.code)) {
                                Intent intent = new Intent(CMPowerSureActivity.this, CMChoseSignLogoDialogActivity.class);
                                intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                                intent.putExtra("DialogFromTag", "1");
                                intent.putExtra("Companyname",bean.name );
                                startActivityForResult(intent, 1011);
                            } else if ("10059".equals(bean.errcode)) {
                                reflashToken();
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
    /**
     * Builds the final submission. The project id, number and name come from stored preferences,
     * the company ids and names come from the fields, and the change values are serialized from
     * the change adapter when the call is made. The other values arrive as parameters.
     */
    private void AddProject(String con_type, String sub_type, String contract_type,String partner_id,String partner_name, String customer_info,String partner_seal_type) {

        Map<String, String> m = NewMap();
        m.put("con_type", con_type);
        m.put("sub_type", sub_type);
        m.put("project_id", PreferenceUtil.getString("project_id", ""));
        m.put("project_no", PreferenceUtil.getString("project_no", ""));
        m.put("project_name", PreferenceUtil.getString("project_name", ""));
        m.put("company_id", company_id);
        m.put("company_name", company_name);
        m.put("contract_type", contract_type);
        m.put("company1_id", company1_id);
        m.put("company1_name", company1_name);
        m.put("partner_id", partner_id);
        m.put("partner_name", partner_name);
        m.put("customer_info", customer_info);
        m.put("partner_seal_type", partner_seal_type);
        // The change values are serialized at send time, so edits made after Submit's checks but
        // before confirmation are included.
        m.put("change_value", gson.toJson(cmpoweradapter.getMlist()));
        Log.d("测试", "通用权益提交");
        HttpManager.postAsync("https://www.crm-server.example//crminterface/zput/submit_new_con_data_5in1.html?",
                m, new HttpManager.ResultCallback<String>() {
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
                            PowerSubmit4in1Bean bean = gson.fromJson(response, PowerSubmit4in1Bean.class);
                            // This endpoint signals success with code "20011" instead of "20010".
                            // On success it opens the next step with the type, salesperson, check
                            // flag, subsidiary id and the customer list returned by the server.
                            if ("20011".equals(bean.code)) {
                                showToast(bean.msg);
                                startActivity(new Intent(CMPowerSureActivity.this, CMGivePowerActivity.class)
                                        .putExtra("kefuType", bean.result.con_type)
                                        .putExtra("saleman_name", bean.result.saleman_name)
                                        .putExtra("guakao_check", bean.result.guakao_check)
                                        .putExtra("company1_id", company1_id)
                                        .putExtra("customer_info", (Serializable) bean.result.customer_info)
                                );
                            } else if ("10059".equals(bean.errcode)) {
                                reflashToken();
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            showexception(e);
                        }
                        // Closes the dialog in every outcome except a network error, which onError
                        // already handles.
                        disProgressdialog();
                    }
                });
    }



}
