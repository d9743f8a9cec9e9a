/*
 * Edits an existing general partnership agreement: it loads the partnership list and the saved
 * agreement, lets the user pick a partnership and an executing partner company and choose their
 * seals, then resubmits the form. initListener starts InitData(String, String), and only that
 * request's success calls InitData() to fill the fields and seal thumbnails. A pick on a search
 * screen comes back as a String EventBus event in handleEvent, which requests the matching seals
 * and opens a chooser. onActivityResult turns the chosen seals into comma-joined seal numbers and
 * thumbnails. GASubmit validates the form and, after confirmation, posts it through postBJ or
 * postCM depending on type_id.
 */
package com.jx88.signature.activityedit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adaptercommon.EDGa4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EDAgreeBean;
import com.jx88.signature.bean.IndustoryListBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.databinding.ActivityEdgeneralagreeBinding;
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
 * Holds form state shared by the network callbacks, the EventBus handler and onActivityResult; the
 * string fields below are the values the submit methods send.
 */
public class EDCMAgreeActivity extends BaseActivity {


    /**
     * Partner id of the chosen partnership, sent as partner_id; InitData() sets it from the saved
     * agreement and handleEvent replaces it when a partnership is picked.
     */
    private String mypanterlistid;
    /**
     * Partnership entries from the initialization request; entry i belongs to name i of
     * mystringlisthhqy, which handleEvent relies on to map a picked name back to its id and code.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Partnership names shown by SearchParenterActivity, rebuilt from mypanterlist so both lists
     * stay index-aligned.
     */
    private List<String> mystringlisthhqy;
    /**
     * Company names for SearchParenter1Activity, built from myindustorylist in the same order, so
     * indexOf on a name finds its company entry.
     */
    private List<String> mystringlist;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * Seals returned by the chooser: mylist1 for request 2022 (executing partner company), mylist2
     * for request 1011 (partnership); thumbnail click listeners read these fields at click time.
     */
    private List<MsgBean> mylist1, mylist2;
    /**
     * Comma-joined seal numbers of the partnership, e.g. seals 11 and 12 give "11,12"; while it is
     * empty GASubmit refuses to send.
     */
    private String hh_ParenterSignType = "";
    /**
     * Comma-joined seal numbers of the executing partner company, sent as
     * manager_partner_seal_type; cleared when a new executing partner is being chosen.
     */
    private String zx_ParenterSignType = "";
    /**
     * Type picked from the mycustype list as a 1-based index string, sent as manager_partner_type.
     */
    private String zx_ParenterType = "";
    /**
     * Registration number of the executing partner company, taken from its seal response; set to
     * empty when that request reports an error.
     */
    private String zx_parenter_no = "";
    private String uniq_key;
    private String project_no;
    /**
     * Chooses the submit call in GASubmit: "1" goes to postBJ, "9" to postCM, and any other value
     * sends nothing.
     */
    private String type_id;
    /**
     * Agreement type restored by InitData() and sent by postCM; postBJ sends "1" instead.
     */
    private String con_type = "";
    private String contract_type;
    /**
     * Code of the picked partnership, passed as partner_bus_no when requesting its seals.
     */
    private String cd_partner_code;
    private String represent_managing_partner = "";
    private EDGa4in1Adaper gaAdaper;
    List<CustomerInfoBean> customerList;
    /**
     * Business number of the picked company; starts as "1" and handleEvent replaces it before the
     * seal request is made.
     */
    private String in_company_bus_no = "1";

    /**
     * Data binding for the layout set in initView; InitData() hands it the loaded agreement bean.
     */
    ActivityEdgeneralagreeBinding binding;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_hhqyzxswr)
    RelativeLayout rlHhqyzxswr;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;
    @BindView(R.id.represent_managing_partner)
    TextView representManagingPartner;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the current content view, so the bound fields are valid
        // only once the layout from initView is in place and this bind has run; initListener reads
        // them, e.g. contentTvTitle.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Sets the layout through data binding, which also makes it the content view; the lists
        // are created here so the callbacks and handleEvent never find them null.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edgeneralagree);
        mypanterlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        customerList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // Registration is otherwise dropped only in handleEvent after a pick, so a search screen
        // left without a selection can leave this activity subscribed; unregistering here stops
        // events reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人协议信息完善");
        // Starts the load chain; InitData() runs only after this request succeeds and reads
        // uniq_key and project_no then, so the intent extras below must already be stored when its
        // response arrives.
        InitData("1", "0");
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        contract_type = getIntent().getStringExtra("contract_type");
        // Overwrites the bean's contract_no with the contract_no_2 extra before the bean becomes
        // the adapter's first customer.
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_2");
        type_id = getIntent().getStringExtra("type_id");
        customerList.add(customerInfoBean);
        // The adapter edits customerList, which starts with the single customer from the intent;
        // iscsuinfo and the submit read it back through getMlist.
        gaAdaper = new EDGa4in1Adaper(this, lvGaInfo, customerList);
        lvGaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvGaInfo);
        llStep.setVisibility(View.VISIBLE);
        // The add-person control is hidden, so in this screen the list keeps the customers it was
        // given.
        llGaAddperson.setVisibility(View.GONE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        AddStepView(this, llStep, 1, "1", false);
    }

    @OnClick({R.id.tv_ga_selectcom, R.id.ll_ga_addperson, R.id.tv_ga_parentername, R.id.btn_next, R.id.imgExit})
    public void onviewclick(View view) {
        switch (view.getId()) {
            // Choosing a new executing partner first drops its current seals, then asks for a
            // type; the chosen position plus one, e.g. the first item gives "1", becomes
            // zx_ParenterType and the in_status filter of the company search.
            case R.id.tv_ga_parentername:
                hsvDustorysigninfo.removeAllViews();
                zx_ParenterSignType = "";
                MaterialDialogUtils.showBasicListDialog(this, "请选择", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype)))).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        zx_ParenterType = (position+1) +"";
                        SearchIndustriallist((position + 1) + "");

                    }
                }).show();

                break;
            // Clears the partnership seals and opens the partnership search with the loaded names;
            // the pick returns as an EventBus string handled by handleEvent.
            case R.id.tv_ga_selectcom:
                hh_ParenterSignType = "";
                hsvSigninfo.removeAllViews();
                // greenrobot EventBus throws when the same subscriber registers twice, so
                // unregistering first keeps a single registration if the search is opened again
                // before a pick arrives.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.ll_ga_addperson:
                // iscsuinfo returns true when a customer is incomplete, so a new row is added only
                // once every existing row is filled.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    gaAdaper.additem();
                }
                break;
            case R.id.btn_next:
                GASubmit();
                break;
            case R.id.imgExit:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in a fixed order and reports only the first problem found; the three
     * empty-field cases also shake the offending view, while incomplete customers or a missing
     * partnership seal only show a toast and return.
     */
    public void GASubmit() {
        // the empty field that gets shaken
        TextView emptyView;
        if (TextUtils.isEmpty(tvGaSelectcom.getText().toString())) {
            showToast("请选择合伙企业");
            emptyView = tvGaSelectcom;
        } else if (TextUtils.isEmpty(etGaTimes.getText().toString())) {
            showToast("请输入合伙人大会举办次数");
            emptyView = etGaTimes;
        } else if (TextUtils.isEmpty(tvGaParentername.getText().toString())) {
            showToast("请输入合伙企业执行事务合伙人");
            emptyView = tvGaParentername;
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        } else {
            // Nothing is sent until the positive button; the partnership name comes from
            // tvGaSelectcomTEXT and the customers are serialized to JSON from the adapter list.
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    // type_id picks the endpoint; for any value other than "1" or "9" the
                    // confirmation closes without sending.
                    if ("1".equals(type_id)) {
                        postBJ(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(),
                                tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                    } else if ("9".equals(type_id)) {
                        postCM(mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(),
                                tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                    }
                }
            }).show();
            // Returning here skips shakeview, so it is reached only from the three empty-field
            // branches.
            return;
        }
        shakeview(emptyView);
    }

    /**
     * Returns true as soon as any customer has an empty cus_name, cus_id_name, cus_id_card,
     * cus_address or cus_phone; an empty list returns false.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_name)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_id_card)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_address)
                    || TextUtils.isEmpty(gaAdaper.getMlist().get(i).cus_phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the companies for the chosen type and, on code 20010, opens SearchParenter1Activity
     * with their names; the MYTAGP extra "OX" matches the prefix handleEvent checks to tell a
     * company pick from a partnership pick.
     */
    public void SearchIndustriallist(String in_status) {
        Map<String, String> map = NewMap();
        map.put("in_status", in_status);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                    IndustoryListBean bean = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(bean.code)) {
                        // Both lists are cleared and refilled in the same order, keeping the name
                        // at index i paired with the company at index i.
                        myindustorylist.clear();
                        myindustorylist.addAll(bean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < bean.msg.size(); i++) {
                            mystringlist.add(bean.msg.get(i).in_company_name);
                        }
                        // Re-registers just before the search opens, using the same
                        // unregister-then-register pair so a repeated search does not register
                        // twice.
                        EventBus.getDefault().unregister(EDCMAgreeActivity.this);
                        EventBus.getDefault().register(EDCMAgreeActivity.this);
                        Intent intent = new Intent(EDCMAgreeActivity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent.putExtra("MYTAGP", "OX");
                        startActivity(intent);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                // Reached after parsing in every branch, including when parsing throws, since the
                // catch does not return.
                disProgressdialog();
            }
        });

    }

    /**
     * Name of the picked partnership as sent on submit; set from the saved agreement or from
     * handleEvent.
     */
    private String tvGaSelectcomTEXT;

    /**
     * Runs on the main thread because it changes views; each string is one pick from a search
     * screen, and the subscription is dropped after it, so later strings are ignored until a
     * search is reopened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String str) {
        // A string such as "OXabc" is a company pick: substring(2) gives "abc", which is looked up
        // in mystringlist to find its business number and representative; the name must be in that
        // list, since the index is used directly.
        if (str.startsWith("OX")) {
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(str.substring(2))).in_company_bus_no;
            represent_managing_partner = myindustorylist.get(mystringlist.indexOf(str.substring(2))).in_corporation;
            representManagingPartner.setText(represent_managing_partner);
            tvGaParentername.setText(str.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            tvGaSelectcomTEXT = str;
            tvGaSelectcom.setText(tvGaSelectcomTEXT);
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(str)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(str)).cd_partner_code;
            AddSignInfo(cd_partner_code);
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Loads the saved agreement for uniq_key and project_no; the binding gets the whole bean, and
     * on code 20011 the partner fields, executing-partner fields and seal thumbnails are restored.
     */
    public void InitData() {
        Map<String, String> map = NewMap();
        map.put("sub_type", "2");
        map.put("uniq_key", uniq_key);
        map.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/contractv2/init_con_info_class2.html?", map, new HttpManager.ResultCallback<String>() {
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
                    EDAgreeBean bean = gson.fromJson(response, EDAgreeBean.class);
                    // Bound before the code is checked, so the layout also receives the bean of an
                    // error response.
                    binding.setAgreebean(bean);
                    if ("20011".equals(bean.code)) {

                        tvGaSelectcomTEXT = bean.result.partner_name;
                        represent_managing_partner = bean.result.partner_managing_partner;

                        mypanterlistid = bean.result.partner_id;
                        // Seal numbers are appended each with a comma and the last character is
                        // cut, e.g. 11 and 12 give "11,12," then "11,12"; the size check keeps the
                        // cut off an empty builder, where substring(0, -1) would throw.
                        if (bean.result.partner_seal_info.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < bean.result.partner_seal_info.size(); i++) {
                                builder.append(bean.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = builder.substring(0, builder.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }

                        if (bean.result.manager_partner_seal_info.size() > 0) {
                            StringBuilder builder1 = new StringBuilder();
                            for (int i = 0; i < bean.result.manager_partner_seal_info.size(); i++) {
                                builder1.append(bean.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = builder1.substring(0, builder1.length() - 1);
                        } else {
                            zx_ParenterSignType = "";
                        }
                        zx_ParenterType = bean.result.manager_partner_type;
                        zx_parenter_no = bean.result.manager_partner_code_no;
                        con_type = bean.result.con_type;

                        // Each partnership seal becomes a thumbnail in hsvSigninfo; position is
                        // copied to a final local so each click listener opens the zoom dialog for
                        // its own seal.
                        for (int i = 0; i < bean.result.partner_seal_info.size(); i++) {
                            final int position = i;
                            View viewitem = View.inflate(EDCMAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView imgIV = (ImageView) viewitem.findViewById(R.id.item_iv);
                            TextView imgTV = (TextView) viewitem.findViewById(R.id.item_tv);
                            imgTV.setText(bean.result.partner_seal_info.get(i).title);
                            // Seal urls are relative, so the site root is prefixed for both the
                            // thumbnail and the zoomed image.
                            Glide.with(EDCMAgreeActivity.this).load("https://www.signature.example/" + bean.result.partner_seal_info.get(i).url).into(imgIV);
                            imgIV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EDCMAgreeActivity.this);
                                    zoomImageDialog.setImgurl("https://www.signature.example/" + bean.result.partner_seal_info.get(position).url);
                                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            zoomImageDialog.dismiss();
                                        }
                                    });
                                    zoomImageDialog.show();
                                }
                            });
                            hsvSigninfo.addView(viewitem);
                        }

                        // Executing-partner seals go to hsvDustorysigninfo, the same container the
                        // chooser result for request 2022 refills.
                        for (int i = 0; i < bean.result.manager_partner_seal_info.size(); i++) {
                            final int position = i;
                            View viewitem = View.inflate(EDCMAgreeActivity.this, R.layout.item_img_txt, null);
                            ImageView imgIV = (ImageView) viewitem.findViewById(R.id.item_iv);
                            TextView imgTV = (TextView) viewitem.findViewById(R.id.item_tv);
                            imgTV.setText(bean.result.manager_partner_seal_info.get(i).title);
                            Glide.with(EDCMAgreeActivity.this).load("https://www.signature.example/" + bean.result.manager_partner_seal_info.get(i).url).into(imgIV);
                            imgIV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EDCMAgreeActivity.this);
                                    zoomImageDialog.setImgurl("https://www.signature.example/" + bean.result.manager_partner_seal_info.get(position).url);
                                    zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            zoomImageDialog.dismiss();
                                        }
                                    });
                                    zoomImageDialog.show();
                                }
                            });
                            hsvDustorysigninfo.addView(viewitem);
                        }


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
     * Loads the partnership list for the given con_type and contract_type; its success is what
     * starts InitData(), so the saved agreement is loaded only after this request returns code
     * 20010.
     */
    public void InitData(String con_type, String contract_type) {
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", map, new HttpManager.ResultCallback<String>() {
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
                // Dismissing before parsing means this callback cannot close the progress dialog
                // that the nested InitData() request opens.
                disProgressdialog();
                try {
                    PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);

                    if ("20010".equals(bean.code)) {
                        InitData();
                        // Entries are appended to mypanterlist and the name list is rebuilt from
                        // all of it, so names and entries stay index-aligned.
                        mypanterlist.addAll(bean.msg.people_list.result);
                        mystringlisthhqy.clear();
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }

            }
        });
    }

    /**
     * Requests the seals of the company with this business number; on code 20010 stores its
     * registration number as zx_parenter_no and opens the seal chooser with request 2022 and
     * DialogFromTag "2".
     */
    public void AddIndustorySignInfo(String in_company_bus_no) {
        Map<String, String> map = NewMap();
        map.put("in_company_bus_no", in_company_bus_no);
        Log.d("实业公司公章", map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean bean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(bean.code)) {
                        zx_parenter_no = bean.registration_number;
                        Intent intent = new Intent(EDCMAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("DialogFromTag", "2");
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);
                        startActivityForResult(intent, 2022);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        zx_parenter_no = "";
                        showToast(bean.errmsg);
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
     * Requests the seals of the partnership with this code and opens the chooser with request 1011
     * and DialogFromTag "1"; onActivityResult uses that request code to route the result to the
     * partnership fields.
     */
    public void AddSignInfo(String partner_bus_no) {
        Map<String, String> map = NewMap();
        map.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: " + map.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                        Intent intent = new Intent(EDCMAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", bean.name);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {
            // Clears the old list and thumbnails before taking the returned list, so the strip
            // shows only the new selection.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < mylist2.size(); i++) {
                builder.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);


                View viewitem = View.inflate(this, R.layout.item_img_txt, null);
                ImageView imgIV = (ImageView) viewitem.findViewById(R.id.item_iv);
                TextView imgTV = (TextView) viewitem.findViewById(R.id.item_tv);
                imgTV.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.signature.example/" + mylist2.get(i).url).into(imgIV);
                final int position = i;
                imgIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EDCMAgreeActivity.this);
                        zoomImageDialog.setImgurl("https://www.signature.example/" + mylist2.get(position).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });

                hsvSigninfo.addView(viewitem);
            }
            // Cuts the trailing comma, e.g. "11,12," becomes "11,12", which is sent later as
            // partner_seal_type.
            hh_ParenterSignType = builder.substring(0, builder.length() - 1);
        } else if (2022 == requestCode && 102 == resultCode) {
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder builder1 = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                builder1.append(mylist1.get(i).seal_number);
                builder1.append(",");

                View viewitem = View.inflate(this, R.layout.item_img_txt, null);
                ImageView imgIV = (ImageView) viewitem.findViewById(R.id.item_iv);
                TextView imgTV = (TextView) viewitem.findViewById(R.id.item_tv);
                imgTV.setText(mylist1.get(i).title);
                Glide.with(this).load("https://www.signature.example/" + mylist1.get(i).url).into(imgIV);
                final int finalI = i;
                imgIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EDCMAgreeActivity.this);
                        zoomImageDialog.setImgurl("https://www.signature.example/" + mylist1.get(finalI).url);
                        zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                zoomImageDialog.dismiss();
                            }
                        });
                        zoomImageDialog.show();
                    }
                });
                hsvDustorysigninfo.addView(viewitem);
            }
            zx_ParenterSignType = builder1.substring(0, builder1.length() - 1);
        }
    }


    /**
     * Submits to the 5in1 endpoint with con_type from the loaded agreement and project_no from the
     * intent; code 20011 shows the message and closes the screen, errcode 10059 calls
     * reflashToken, and anything else shows errmsg.
     */
    public void postCM(String partner_id, String partner_name, String partner_meeting_times, String partner_managing_partner, String customer_info,
                       String partner_seal_type, String manager_partner_type, String manager_partner_code_no, String manager_partner_seal_type) {
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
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
        map.put("project_no", project_no);
        // Read from the field at send time and sent trimmed; GASubmit does not check it, so it may
        // go out empty.
        map.put("partner_confusing_founds", etLaMoney.getText().toString().trim());
        Log.d("测试", "postdemo: " + map.keySet());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_new_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("通用修改提交普通合伙人协议", response);
                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        finish();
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
     * Sends the same form as postCM but to the 4in1 endpoint, with con_type fixed to "1",
     * project_no taken from preferences rather than the intent, and is_update set to "1".
     */
    public void postBJ(String partner_id, String partner_name, String partner_meeting_times, String partner_managing_partner, String customer_info,
                       String partner_seal_type, String manager_partner_type, String manager_partner_code_no, String manager_partner_seal_type) {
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
        map.put("project_no", PreferenceUtil.getString("project_no", ""));
        map.put("partner_confusing_founds", etLaMoney.getText().toString().trim());
        map.put("is_update", "1");
        Log.d("测试", "postdemo: " + map.keySet());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_con_data_4in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("提交修改协议北京", response);
                try {
                    SendProBean bean = gson.fromJson(response, SendProBean.class);
                    if ("20011".equals(bean.code)) {
                        showToast(bean.msg);
                        finish();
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
}
