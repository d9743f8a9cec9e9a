/*
 * Collects the details of a partnership agreement and posts them to the server. The details are a
 * chosen partnership company, a meeting count, a managing party, an amount, the customer rows held
 * by the list adapter, seal selections, and an optional alternate name and address. Picking the
 * company or the managing party registers this activity on EventBus and opens a search screen.
 * handleEvent then maps the returned name back to its record and requests that record's seals. The
 * seals are chosen in CMChoseSignLogoDialogActivity, and onActivityResult turns its result into
 * thumbnails and comma-joined seal numbers. LASubmit checks every field before postdemo sends the
 * form and opens CMLimitResultActivity.
 */
package com.jx88.signature.activitycommon;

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

public class CMLimitAgreeActivity extends BaseActivity {
    /**
     * Partnership records filled by InitData; mystringlisthhqy holds their names at the same
     * indices, so an index found in the name list is used directly on this list.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Names of myindustorylist entries in the same order, passed to the second search screen and
     * searched by handleEvent.
     */
    private List<String> mystringlist;
    /**
     * Names matching mypanterlist index for index; sent to SearchParenterActivity and searched in
     * handleEvent.
     */
    private List<String> mystringlisthhqy;
    /**
     * Seal entries returned for request 2022; the thumbnail click listeners read this field when
     * clicked, not when built.
     */
    private List<MsgBean> mylist1;
    /**
     * Seal entries returned for request 1011, read by the thumbnail click listeners at click time.
     */
    private List<MsgBean> mylist2;
    /**
     * Records from SearchIndustriallist, looked up by index to find in_company_bus_no.
     */
    private List<IndustoryListBean.MsgBean> myindustorylist;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    /**
     * Sent as partner_id; set either from handleEvent or from the request 10 result.
     */
    private String mypanterlistid;
    /**
     * Sent as partner_name and shown in tvLaSelectcom.
     */
    private String tvGaSelectcomTEXT;
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    /**
     * Key passed to AddSignInfo when the company comes through handleEvent.
     */
    private String cd_partner_code;

    /**
     * Comma-joined seal numbers from the request 1011 result; LASubmit refuses to submit while it
     * is empty, and every company change resets it to empty.
     */
    private String hh_ParenterSignType = "";
    /**
     * One-based position picked in the list dialog, sent as manager_partner_type.
     */
    private String zx_ParenterType = "";
    /**
     * registration_number from AddIndustorySignInfo, sent as manager_partner_code_no.
     */
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal numbers from the request 2022 result; handleEvent clears it when a new
     * managing party is picked.
     */
    private String zx_ParenterSignType = "";
    /**
     * Replaced in handleEvent by the chosen record's value before AddIndustorySignInfo uses it.
     */
    private String in_company_bus_no = "1";
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    /**
     * Filled from the SearchVirnameActivity result and copied into the two edit fields.
     */
    private String pse_name = "";
    private String pse_address = "";
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    /**
     * Key that the request 10 result passes to AddSignInfo in place of cd_partner_code.
     */
    private String partner_bus_no = "";
    /**
     * "1" while the switch is on, "0" otherwise; sent as pse_partner_status, and "1" makes
     * LASubmit require the name and address fields.
     */
    private String isusevir = "0";
    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    /**
     * Holds the customer rows; LASubmit serialises its list with gson, and iscsuinfo reads it.
     */
    private Ga4in1Adaper gaAdaper;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;


    /**
     * Requests the seals of the chosen managing party. A response with code 20010 stores the
     * registration number and opens the seal chooser with tag "2" and request 2022, whose result
     * is handled in onActivityResult.
     */
    public void AddIndustorySignInfo(String in_company_bus_no) {
        Map<String, String> map = NewMap();
        map.put("in_company_bus_no", in_company_bus_no);
        Log.d("测试", "AddIndustorySignInfo: " + map.toString());

        // Uses the same endpoint as AddSignInfo; only the parameter key differs.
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
                Log.d("印章初始化1", response);
                try {
                    AddSignInfoBean hpb = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(hpb.code)) {
                        zx_parenter_no = hpb.registration_number;
                        Intent intent = new Intent(CMLimitAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("DialogFromTag","2");
                        intent.putExtra("SIGNINFO",(Serializable) hpb.msg);
                        intent.putExtra("Companyname",hpb.name);
                        startActivityForResult(intent,2022);

                    } else if ("10059".equals(hpb.errcode)) {
                        reflashToken();
                    } else {
                        // Clearing it keeps a number from an earlier pick from being submitted
                        // with the new one.
                        zx_parenter_no = "";
                        showToast(hpb.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: " + e.toString());
                }
                // Runs after every parsed or failed response, so the dialog shown in onBefore is
                // always closed; onError closes it on its own.
                disProgressdialog();
            }
        });
    }

    /**
     * Requests the seals of the chosen partnership company. A response with code 20010 opens the
     * seal chooser with tag "1" and request 1011; the chosen seals come back through
     * onActivityResult.
     */
    public void AddSignInfo(String partner_bus_no) {
        Map<String, String> map = NewMap();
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
                Log.d("印章初始化", response);
                try {
                    AddSignInfoBean hpb = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(hpb.code)) {
                        Intent intent = new Intent(CMLimitAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO",(Serializable) hpb.msg);
                        intent.putExtra("DialogFromTag","1");
                        intent.putExtra("Companyname",hpb.name);
                        startActivityForResult(intent,1011);
                    } else if ("10059".equals(hpb.errcode)) {
                        reflashToken();
                    } else {
                        showToast(hpb.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Loads the partnership records shown in the company search; initListener calls it with "2"
     * and "0".
     */
    public void InitData(String con_type, String contract_type) {
        Map<String, String> map = NewMap();
        map.put("con_type", con_type);
        map.put("contract_type", contract_type);
        Log.d("测试", "InitData: " + map.toString());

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
                    PowerSureBean hpb = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(hpb.code)) {
                        // Appends to mypanterlist rather than replacing it, then rebuilds the name
                        // list from the whole of mypanterlist so both lists keep the same length
                        // and order.
                        mypanterlist.addAll(hpb.msg.people_list.result);
                        mystringlisthhqy.clear();
                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }

                    } else if ("10059".equals(hpb.errcode)) {
                        reflashToken();
                    } else {
                        showToast(hpb.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Checks the form in a fixed order and stops at the first gap with a toast, shaking the view
     * where there is one. The checks are the alternate name fields, company, meeting count,
     * managing party, amount, customer rows, and finally the company seal. Only after all of them
     * pass does it ask for confirmation and call postdemo.
     */
    public void LASubmit() {
        // The name and address are required only when the switch has set isusevir to "1".
        if ("1".equals(isusevir) && (TextUtils.isEmpty(etVirname.getText().toString()) || TextUtils.isEmpty(etViraddress.getText().toString()))) {
            showToast("请完善企业拟用名信息");
            return;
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

        // iscsuinfo returns true when any customer row has an empty field.
        if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        }


        // hh_ParenterSignType is non-empty only after seals were chosen for the current company,
        // so this blocks submitting without a seal.
        if (!TextUtils.isEmpty(hh_ParenterSignType)) {
            ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    // Arguments are positional and must match postdemo's parameter order; the
                    // customer rows go as one JSON string.
                    postdemo(mypanterlistid, tvGaSelectcomTEXT, etLaTimes.getText().toString().trim(),
                            tvLaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()),
                            etLaMoney.getText().toString().trim(),
                            hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                }
            }).show();

        } else {
            showToast("请选择合伙企业印章");
        }


    }

    /**
     * Loads the candidate managing parties for the picked type, then opens SearchParenter1Activity
     * with their names and the "OX" tag.
     */
    public void SearchIndustriallist(String in_status) {

        Map<String, String> map = NewMap();
        map.put("in_status", in_status);
        HttpManager.postAsync("https://www.app.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                    IndustoryListBean hpb = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(hpb.code)) {
                        // Both lists are cleared and refilled in the same loop order, which keeps
                        // the index lookup in handleEvent valid.
                        myindustorylist.clear();
                        myindustorylist.addAll(hpb.msg);
                        mystringlist.clear();
                        for (int i = 0; i < hpb.msg.size(); i++) {
                            mystringlist.add(hpb.msg.get(i).in_company_name);
                        }
                        // Registering an object that is already registered makes EventBus throw,
                        // so unregistering first ensures exactly one registration.
                        EventBus.getDefault().unregister(CMLimitAgreeActivity.this);
                        EventBus.getDefault().register(CMLimitAgreeActivity.this);
                        Intent intent = new Intent(CMLimitAgreeActivity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent.putExtra("MYTAGP", "OX");
                        startActivity(intent);

                    } else if ("10059".equals(hpb.errcode)) {
                        reflashToken();
                    } else {
                        showToast(hpb.errmsg);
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
     * Takes the name picked on a search screen. A string starting with "OX" is treated as a
     * managing-party pick and anything else as a company pick. Each branch resets the earlier seal
     * choice, finds the record by name and requests its seals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String result) {
        // For example "OXAbc" gives "Abc", whose index in mystringlist picks the record; the name
        // must be in the list, because indexOf returns -1 and get(-1) throws.
        if (result.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            // The old seal thumbnails and numbers are dropped because they belong to the previous
            // managing party.
            zx_ParenterSignType = "";
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(result.substring(2))).in_company_bus_no;
            tvLaParentername.setText(result.substring(2));
            AddIndustorySignInfo(in_company_bus_no);

        } else {
            // Resetting forces a new seal choice for the new company before LASubmit allows a
            // submit.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = result;
            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            // The string must equal one of the names in mystringlisthhqy for the index lookup to
            // succeed.
            mypanterlistid = mypanterlist.get(mystringlisthhqy.indexOf(result)).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlisthhqy.indexOf(result)).cd_partner_code;
            AddSignInfo(cd_partner_code);

        }


        // Unregistering after one event means a later pick is received only after a click
        // registers the activity again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人协议信息完善");
        InitData("2", "0");
        // An untyped list; iscsuinfo later casts each of its items to CustomerInfoBean.
        List mylist = (List) getIntent().getSerializableExtra("CustomerInfoInitBean");
        gaAdaper = new Ga4in1Adaper(this, lvLaInfo, mylist);
        lvLaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvLaInfo);

        llStep.setVisibility(View.VISIBLE);
        btnNext.setText("下一步");
        // The add-person row is hidden here, so its click branch cannot be reached from this
        // screen.
        llLaAddperson.setVisibility(View.GONE);
        AddStepView(CMLimitAgreeActivity.this, llStep, 1, "2", false);
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isusevir follows the switch, and the block's visibility is set directly as well
                // as animated.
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
    public void initView() {
        setContentView(R.layout.activity_limitagree);
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        myindustorylist = new ArrayList<>();

    }

    /**
     * Returns true as soon as one row has any of its five customer fields empty, and false for an
     * empty list. For example, rows with phones "1" and "" give true on the second row.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_name) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_id_name) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_id_card) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_address) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(i)).cus_phone)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 102 for request 1011 carries the seals chosen for the partnership company.
        if (resultCode == 102 && 1011 == requestCode) {
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The field is replaced by the returned list, so the clear only empties the earlier
            // list.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                stringBuilder.append(mylist2.get(i).seal_number + ",");
                // Recomputed each pass without the trailing comma. For seal numbers 7 and 9, pass
                // one gives "7" and pass two gives "7,9". An empty list leaves the earlier value
                // in place.
                hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(this, R.layout.item_img_txt, null);
                final ImageView imgview = (ImageView) view.findViewById(R.id.item_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_tv);
                tv.setText(mylist2.get(i).title);
                Glide.with(this).load("https://www.app.example/" + mylist2.get(i).url).into(imgview);
                // The loop index is copied into a final local so the click listener can use it.
                final int finalI = i;
                imgview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(CMLimitAgreeActivity.this);
                        dialog.setImgurl("https://www.app.example/" + mylist2.get(finalI).url);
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

        } else if (requestCode == 2022 && 102 == resultCode) {
            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mylist1.size(); i++) {
                stringBuilder.append(mylist1.get(i).seal_number);
                stringBuilder.append(",");
                View view = View.inflate(this, R.layout.item_img_txt, null);
                final ImageView imgview = (ImageView) view.findViewById(R.id.item_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_tv);
                tv.setText(mylist1.get(i).title);
                Glide.with(this).load("https://www.app.example/" + mylist1.get(i).url).into(imgview);
                final int finalI = i;
                imgview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog dialog = new ZoomImageDialog(CMLimitAgreeActivity.this);
                        dialog.setImgurl("https://www.app.example/" + mylist1.get(finalI).url);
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
            // Drops the trailing comma once after the loop. This needs at least one entry, since
            // an empty builder makes substring(0, -1) throw.
            zx_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        } else if (10 == requestCode && 2 == resultCode) {
            // Clears the earlier seal choice, as a company pick in handleEvent does.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            pse_name = data.getStringExtra("pse_name");
            pse_address = data.getStringExtra("pse_address");
            partner_bus_no = data.getStringExtra("partner_bus_no");
            tvGaSelectcomTEXT = data.getStringExtra("cd_partner_name");
            mypanterlistid = data.getStringExtra("cd_partner_id");
            etVirname.setText(pse_name);
            etViraddress.setText(pse_address);
            tvLaSelectcom.setText(tvGaSelectcomTEXT);
            // Requests seals with partner_bus_no, whereas handleEvent uses cd_partner_code.
            AddSignInfo(partner_bus_no);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate connects the @BindView fields and the @OnClick handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Guards against unregistering an activity that is no longer registered, which happens
        // after handleEvent has already run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Routes clicks on the bound views. The company and managing-party views open searches that
     * answer through EventBus, and the two alternate name views open SearchVirnameActivity with
     * request 10.
     */
    @OnClick({R.id.tv_la_selectcom, R.id.imgExit, R.id.ll_la_addperson, R.id.btn_next,
            R.id.tv_la_parentername, R.id.vir_selectaddress, R.id.vir_selectcompany})
    public void onviewclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_la_selectcom:
                // Same unregister-then-register pattern as SearchIndustriallist, so handleEvent
                // can receive the pick.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(CMLimitAgreeActivity.this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.ll_la_addperson:
                // A new row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;
                }
                gaAdaper.additem();
                break;
            case R.id.btn_next:
                LASubmit();
                break;
            case R.id.tv_la_parentername:
                MaterialDialogUtils.showBasicListDialog(CMLimitAgreeActivity.this,
                        "请选择", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype))))
                        .cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The position is zero-based, so the first item gives "1", and the same
                        // value is sent to SearchIndustriallist.
                        zx_ParenterType = position + 1 + "";
                        SearchIndustriallist(position + 1 + "");
                    }
                }).show();
                break;
            case R.id.vir_selectaddress:
                intent = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;
            // Opens the same screen with the same request code as the address view, so both lead
            // to the request 10 branch.
            case R.id.vir_selectcompany:
                intent = new Intent(this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;

        }
    }

    /**
     * Sends the form with fixed con_type and sub_type of "2", together with project_no from
     * preferences (empty if unset) and the alternate name fields. Code 20011 opens
     * CMLimitResultActivity with the fields returned in the response's result.
     */
    public void postdemo(String partner_id, String partner_name, String partner_meeting_times,
                         String partner_managing_partner, String customer_info, String partner_confusing_founds,
                         String partner_seal_type, String manager_partner_type, String manager_partner_code_no,
                         String manager_partner_seal_type) {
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
        // Logs only the keys, not the submitted values.
        Log.d("测试", "postdemo: " + map.keySet());
        HttpManager.postAsync("https://www.app.example/crminterface/zput/submit_new_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                Log.d("通用提交有限合伙人协议", response);
                try {
                    SendProBean hpb = gson.fromJson(response, SendProBean.class);
                    // Only the partner name comes from the argument; every other extra is taken
                    // from hpb.result.
                    if ("20011".equals(hpb.code)) {
                        showToast(hpb.msg);
                        startActivity(new Intent(CMLimitAgreeActivity.this, CMLimitResultActivity.class).
                                putExtra("mycon_type", "2").
                                putExtra("partner_name", partner_name).
                                putExtra("partner_id", hpb.result.partner_id).
                                putExtra("customer_info", (Serializable) hpb.result.customer_info).
                                putExtra("partner_seal_info", (Serializable) hpb.result.partner_seal_info).
                                putExtra("partner_account_lock", hpb.result.partner_account_lock).
                                putExtra("partner_account", hpb.result.partner_account).
                                putExtra("partner_account_name", hpb.result.partner_account_name).
                                putExtra("partner_account_bank", hpb.result.partner_account_bank).
                                putExtra("contract_year_lock", hpb.result.contract_year_lock).
                                putExtra("project_cus_year_lock", hpb.result.project_cus_year_lock).
                                putExtra("project_contract_year_t", (Serializable) hpb.result.project_contract_year_t).
                                putExtra("project_cus_year_t", (Serializable) hpb.result.project_cus_year_t).
                                putExtra("project_contract_year_title", hpb.result.project_contract_year_title).
                                putExtra("project_cus_year_title", hpb.result.project_cus_year_title).
                                putExtra("manager_partner_info", hpb.result.manager_partner_info).
                                putExtra("manager_partner_seal_info", (Serializable) hpb.result.manager_partner_seal_info));

                    } else if ("10059".equals(hpb.errcode)) {
                        reflashToken();
                    } else {
                        showToast(hpb.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
}
