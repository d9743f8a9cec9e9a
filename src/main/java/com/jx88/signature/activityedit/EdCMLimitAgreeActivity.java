/*
 * Loads one saved limited-partnership agreement into an edit form, lets the user change its
 * partnership enterprise, executive partner, seals and proposed company name, and posts the edited
 * record back. Loading is chained: the partner-list request fires first, and only its success
 * starts the request for the saved agreement. Each picker screen reports back in one of two ways.
 * The seal chooser and the proposed-name search return through onActivityResult, keyed by request
 * codes 1011, 2022 and 10. The two name pickers post a String over EventBus to handleEvent, which
 * then requests the matching seals. Selected seals are kept as comma-joined seal-number strings in
 * hh_ParenterSignType and zx_ParenterSignType, which LASubmit checks and postdemo sends along with
 * the other fields.
 */
package com.jx88.signature.activityedit;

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
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Ga4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EDAgreeBean;
import com.jx88.signature.bean.IndustoryListBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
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

/**
 * Screen state lives in plain fields rather than in the views, so the values submitted can differ
 * from what a TextView shows; for example, the partnership name sent is tvGaSelectcomTEXT, not the
 * text of tvLaSelectcom.
 */
public class EdCMLimitAgreeActivity extends BaseActivity {

    @BindView(R.id.sw_vircompany)
    Switch swVircompany;
    @BindView(R.id.et_virname)
    EditText etVirname;
    @BindView(R.id.et_viraddress)
    EditText etViraddress;
    @BindView(R.id.vir_selectcompany)
    TextView virSelectcompany;
    @BindView(R.id.vir_selectaddress)
    TextView virSelectaddress;
    @BindView(R.id.ll_vir)
    LinearLayout llVir;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;

    /**
     * Executive partner's code number. It is filled from the saved manager_partner_code_no or from
     * a seal lookup's registration_number, and cleared when that lookup returns an error message.
     */
    private String zx_parenter_no = "";
    /**
     * Partnership enterprise name submitted as partner_name; handleEvent also uses it as the key
     * to find the matching index in mystringlisthhqy.
     */
    private String tvGaSelectcomTEXT;
    private Ga4in1Adaper gaAdaper;
    /**
     * Partner records from the initialization request. They are index-aligned with
     * mystringlisthhqy, so position i in both lists refers to the same partner.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Industrial company names, index-aligned with myindustorylist so a picked name can be mapped
     * back to its in_company_bus_no.
     */
    private List<String> mystringlist;
    private List<String> mystringlisthhqy;
    /**
     * Seals returned by the chooser: mylist1 holds those for the executive partner (request 2022),
     * mylist2 those for the partnership (request 1011).
     */
    private List<MsgBean> mylist1;
    private List<MsgBean> mylist2;
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * Customer rows backing Ga4in1Adaper; on this screen it starts with the single customer passed
     * in the intent.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Partnership id submitted as partner_id, taken from the saved data, the name search or the
     * partner list.
     */
    private String mypanterlistid;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    /**
     * Comma-joined seal numbers for the partnership. Seal numbers 3 and 7, for example, give
     * "3,7". While it is empty, LASubmit refuses to submit.
     */
    private String hh_ParenterSignType = "";
    /**
     * Executive partner type: the saved manager_partner_type, or the dialog position plus one, so
     * picking the second item gives "2".
     */
    private String zx_ParenterType = "";
    private String zx_ParenterSignType = "";
    /**
     * Business number of the chosen industrial company. It starts as "1" and is replaced when an
     * "OX" event arrives.
     */
    private String in_company_bus_no = "1";
    private String pse_name = "";
    private String pse_address = "";
    private String partner_bus_no = "";
    /**
     * "1" when the proposed-name switch is on, "0" otherwise; it is sent as pse_partner_status and
     * decides whether the name fields are validated.
     */
    private String isusevir = "0";
    private String uniq_key, project_no;
    /**
     * Partner code looked up in handleEvent and passed to AddSignInfo as the partnership's
     * partner_bus_no.
     */
    private String cd_partner_code;


    /**
     * Creates every list empty so that the later network callbacks and handleEvent can add to them
     * and search them without null checks.
     */
    @Override
    public void initView() {

        setContentView(R.layout.activity_limitagree);
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mylist = new ArrayList<>();


    }

    /**
     * Registration is switched on and off around each picker, so the activity may or may not be
     * registered at this point; the check avoids unregistering a subscriber that is not
     * registered.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Reads the record keys from the intent, starts the chained load and seeds the customer list
     * with the customer carried in the intent.
     */
    @Override
    public void initListener() {


        contentTvTitle.setText("修改有限合伙人协议信息");
        btnNext.setText(getResources().getString(R.string.submit_editmsg));


        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");

        // Starts the partner-list request with con_type "2" and contract_type "0"; the saved
        // agreement itself is requested only from that request's success callback.
        InitData("2","0");

        // The customer_info extra is dereferenced on the next line, so the screen must be started
        // with it present.
        CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");

        // Overwrites the customer's contract number with the contract_no_2 extra before the row
        // reaches the adapter, so that this value is the one later serialized as customer_info.
        customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_2");


        mylist.add(customerInfoBean);


        gaAdaper = new Ga4in1Adaper(EdCMLimitAgreeActivity.this, lvLaInfo, mylist);
        lvLaInfo.setAdapter(gaAdaper);

        setListViewHeightBasedOnChildren(lvLaInfo);
        llStep.setVisibility(View.VISIBLE);
        // Hides the add-person row, so on this screen the list keeps only the customer that was
        // passed in.
        llLaAddperson.setVisibility(View.GONE);
        AddStepView(EdCMLimitAgreeActivity.this, llStep, 1,"2",false);

        // Keeps isusevir and the visibility of the name block in step with the switch. A
        // setChecked call that changes the state also lands here, which is how InitData() shows
        // the block.
        swVircompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (isChecked) {
                    isusevir = "1";
                    llVir.setVisibility(View.VISIBLE);

                } else {
                    isusevir = "0";
                    llVir.setVisibility(View.GONE);

                }

            }
        });

    }

    /**
     * Fetches the saved agreement for uniq_key and project_no with sub_type "2" and copies each
     * field into the views and state fields. It is called only after the partner list has loaded.
     */
    public void InitData() {

        Map<String, String> mapq = NewMap();
        mapq.put("sub_type","2");
        mapq.put("uniq_key",uniq_key);
        mapq.put("project_no",project_no);

        Log.d("测试", "通用协议修改提交数据Submit: " + mapq.toString());


        HttpManager.postAsync("https://www.signservice.example/crminterface/contractv2/init_con_info_class2.html?", mapq, new HttpManager.ResultCallback<String>() {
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
                    EDAgreeBean test = gson.fromJson(response, EDAgreeBean.class);
                    // A code of "20011" is the branch that fills the form. The other two branches
                    // test errcode, a separate field, for "10059" or show errmsg.
                    if ("20011".equals(test.code)) {



                        pse_name = test.result.pse_partner_name;
                        pse_address = test.result.pse_partner_address;
                        // The server status is stored first, and then setChecked brings the switch
                        // and the name block in line with it. Switching from off to on also runs
                        // the listener, which sets isusevir to "1" again.
                        isusevir = test.result.pse_partner_status;

                        if ("1".equals(isusevir)) {

                            etVirname.setText(pse_name);
                            etViraddress.setText(pse_address);

                            swVircompany.setChecked(true);

                        } else {
                            swVircompany.setChecked(false);
                        }








                        //合伙协议

                        tvGaSelectcomTEXT=test.result.partner_name;

                        etLaMoney.setText(test.result.partner_confusing_founds);

                        tvLaSelectcom.setText(test.result.partner_name);

                        // The saved partner id is kept so that an unchanged form resubmits the
                        // same partner_id.
                        mypanterlistid=test.result.partner_id;

                        etLaTimes.setText(test.result.partner_meeting_times);

                        tvLaParentername.setText(test.result.partner_managing_partner);


                        // Rebuilds the submit string from the saved seals. A comma follows each
                        // number and the last character is then cut off, so seals 3 and 7 become
                        // "3,7,", then "3,7".
                        if(test.result.partner_seal_info.size()>0){

                            StringBuilder stringBuilder=new StringBuilder();

                            for(int i=0;i<test.result.partner_seal_info.size();i++){

                                stringBuilder.append(test.result.partner_seal_info.get(i).seal_number+",");

                            }

                            hh_ParenterSignType=stringBuilder.substring(0,stringBuilder.length()-1);

                        }else{
                            hh_ParenterSignType="";
                        }

                        //***执行事务合伙协议


                        StringBuilder in_company_bus_noStringBuilder=new StringBuilder();

                        // Same join for the executive partner's seals into zx_ParenterSignType;
                        // with no seals the string is set to empty.
                        if(test.result.manager_partner_seal_info.size()>0){

                            for(int i=0;i<test.result.manager_partner_seal_info.size();i++){

                                in_company_bus_noStringBuilder.append(test.result.manager_partner_seal_info.get(i).seal_number+",");

                            }

                            zx_ParenterSignType=in_company_bus_noStringBuilder.substring(0,in_company_bus_noStringBuilder.length()-1);

                        }else{
                            zx_ParenterSignType="";
                        }

                        // Restores the executive partner's type and code so that they are
                        // resubmitted unless the user picks a new company.
                        zx_ParenterType = test.result.manager_partner_type;

                        zx_parenter_no=test.result.manager_partner_code_no;

                        //普通合伙人签章

                        for (int h = 0; h < test.result.partner_seal_info.size(); h++) {

                            // One image-and-title item per saved partnership seal. The seal's
                            // relative url is appended to the service host to load the thumbnail.
                            final View view = View.inflate(EdCMLimitAgreeActivity.this, R.layout.item_img_txt, null);

                            ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);

                            TextView textView = (TextView) view.findViewById(R.id.item_tv);

                            textView.setText(test.result.partner_seal_info.get(h).title);

                            Glide.with(EdCMLimitAgreeActivity.this)
                                    .load("https://www.signservice.example/" + test.result.partner_seal_info.get(h).url)
                                    .into(imageView);
                            // A copy of the loop index that the click listener can capture; a tap
                            // opens a ZoomImageDialog on the same image, and its yes button only
                            // dismisses it.
                            final int finalH = h;
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdCMLimitAgreeActivity.this);
                                    zoomImageDialog.setImgurl("https://www.signservice.example/" + test.result.partner_seal_info.get(finalH).url);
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

                        //执行事务合伙人

                        for (int h = 0; h < test.result.manager_partner_seal_info.size(); h++) {

                            // Same thumbnail building for the executive partner's seals, placed in
                            // hsvDustorysigninfo rather than hsvSigninfo.
                            final View view = View.inflate(EdCMLimitAgreeActivity.this, R.layout.item_img_txt, null);

                            ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);

                            TextView textView = (TextView) view.findViewById(R.id.item_tv);

                            textView.setText(test.result.manager_partner_seal_info.get(h).title);

                            Glide.with(EdCMLimitAgreeActivity.this)
                                    .load("https://www.signservice.example/" + test.result.manager_partner_seal_info.get(h).url)
                                    .into(imageView);
                            final int finalH = h;
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdCMLimitAgreeActivity.this);
                                    zoomImageDialog.setImgurl("https://www.signservice.example/" + test.result.manager_partner_seal_info.get(finalH).url);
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


                    } else if ("10059".equals(test.errcode)) {
                        reflashToken();
                    } else {
                        showToast(test.errmsg);
                    }


                } catch (Exception e) {

                    // Parse or field errors go to showexception; the progress dialog is then
                    // dismissed below, whichever branch was taken.
                    showexception(e);


                }
                disProgressdialog();
            }
        });



    }

    /**
     * Fetches the partnership enterprises offered for selection and fills mypanterlist and its
     * name list. Its success also triggers the saved-agreement load.
     */
    public void InitData(String contype, String contracttype){

        Map<String, String> mapq = NewMap();
        mapq.put("con_type", contype);
        mapq.put("contract_type", contracttype);


        HttpManager.postAsync("https://www.signservice.example/crminterface/Interf/confirmation_initializtion.html?", mapq, new HttpManager.ResultCallback<String>() {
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
                // Dismissed before the response is parsed; InitData() shows the progress dialog
                // again when its own request begins.
                disProgressdialog();

                try {
                    PowerSureBean test = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(test.code)) {

                        // The saved agreement is requested only on this success path, so a failed
                        // or rejected partner-list request leaves the form unfilled.
                        InitData();

                        // Records are appended, and the name list is then cleared and rebuilt from
                        // the whole record list, so the two lists stay index-aligned for
                        // handleEvent.
                        mypanterlist.addAll(test.msg.people_list.result);

                        mystringlisthhqy.clear();

                        for (int i = 0; i < mypanterlist.size(); i++) {
                            mystringlisthhqy.add(mypanterlist.get(i).cd_partner_name);
                        }


                    } else if ("10059".equals(test.errcode)) {
                        reflashToken();
                    } else {
                        showToast(test.errmsg);
                    }


                } catch (Exception e) {

                    showexception(e);
                }

            }
        });


    }

    /**
     * Requests the seals for a partnership, sending the given value as partner_bus_no. On success
     * it opens the seal chooser with tag "1" under request code 1011, whose result rebuilds the
     * partnership seal row.
     */
    public void AddSignInfo(String id) {

        Map<String, String> map = NewMap();

        map.put("partner_bus_no", id);

        HttpManager.postAsync("https://www.signservice.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean infoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(infoBean.code)) {

                        Intent intent = new Intent(EdCMLimitAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        // The seal list is passed as a Serializable extra; if the cast fails, the
                        // exception goes to the catch block below.
                        intent.putExtra("SIGNINFO", (Serializable) infoBean.msg);
                        intent.putExtra("DialogFromTag", "1");
                        intent.putExtra("Companyname", infoBean.name);
                        startActivityForResult(intent, 1011);


                    } else if ("10059".equals(infoBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(infoBean.errmsg);
                    }

                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Requests the seals for an industrial company by in_company_bus_no through the same endpoint,
     * then opens the chooser with tag "2" under request code 2022 for the executive partner.
     */
    public void AddIndustorySignInfo(String id) {

        Map<String, String> map = NewMap();

        map.put("in_company_bus_no", id);

        HttpManager.postAsync("https://www.signservice.example/crminterface/Interf/seal.html?", map, new HttpManager.ResultCallback<String>() {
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
                    AddSignInfoBean infoBean = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(infoBean.code)) {

                        // The company's registration number becomes the executive partner code
                        // that postdemo submits.
                        zx_parenter_no = infoBean.registration_number;
                        Intent intent = new Intent(EdCMLimitAgreeActivity.this, CMChoseSignLogoDialogActivity.class);
                        intent.putExtra("DialogFromTag", "2");
                        intent.putExtra("SIGNINFO", (Serializable) infoBean.msg);
                        intent.putExtra("Companyname", infoBean.name);
                        startActivityForResult(intent, 2022);


                    } else if ("10059".equals(infoBean.errcode)) {
                        reflashToken();
                    } else {

                        // Cleared only when the server returns an error message. On the "10059"
                        // branch, or on a network error, the earlier code is kept.
                        zx_parenter_no="";

                        showToast(infoBean.errmsg);
                    }

                } catch (Exception e) {
                    showexception(e);
                    Log.d("测试", "Exception: "+e.toString());
                }
                disProgressdialog();
            }
        });
    }

    /**
     * ButterKnife binds the annotated views only once super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles three results: partnership seals (request 1011, result 102), executive partner seals
     * (request 2022, result 102), and a proposed-name search (request 10, result 2). Any other
     * combination is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (102 == resultCode && 1011 == requestCode) {

            // Empties the old list object before the field is pointed at the returned list, and
            // clears the old thumbnails before the new ones are added.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder stringBuilder = new StringBuilder();
            for (int n = 0; n < mylist2.size(); n++) {
                stringBuilder.append(mylist2.get(n).seal_number + ",");
                // Recomputed on every pass, so after the last pass it holds every number. For
                // seals A and B it is "A" after the first pass and "A,B" after the second.
                hh_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                final View view = View.inflate(EdCMLimitAgreeActivity.this, R.layout.item_img_txt, null);

                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);

                TextView textView = (TextView) view.findViewById(R.id.item_tv);

                textView.setText(mylist2.get(n).title);

                Glide.with(EdCMLimitAgreeActivity.this)
                        .load("https://www.signservice.example/" + mylist2.get(n).url)
                        .into(imageView);
                final int finalN = n;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdCMLimitAgreeActivity.this);
                        zoomImageDialog.setImgurl("https://www.signservice.example/" + mylist2.get(finalN).url);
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

        } else if (2022 == requestCode && 102 == resultCode) {

            mylist1.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist1 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");

            StringBuilder stringBuilder = new StringBuilder();

            for (int m = 0; m < mylist1.size(); m++) {
                // Appends each number with a trailing comma; the final comma is cut off after the
                // loop, so 4 and 9 give "4,9".
                stringBuilder.append(mylist1.get(m).seal_number).append(",");
                final View view = View.inflate(EdCMLimitAgreeActivity.this, R.layout.item_img_txt, null);

                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);

                TextView textView = (TextView) view.findViewById(R.id.item_tv);

                textView.setText(mylist1.get(m).title);

                Glide.with(EdCMLimitAgreeActivity.this)
                        .load("https://www.signservice.example/" + mylist1.get(m).url)
                        .into(imageView);
                final int finalM = m;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(EdCMLimitAgreeActivity.this);
                        zoomImageDialog.setImgurl("https://www.signservice.example/" + mylist1.get(finalM).url);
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
            zx_ParenterSignType = stringBuilder.substring(0, stringBuilder.length() - 1);
        } else if (10 == requestCode && 2 == resultCode) {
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

            // The seal chooser that this opens returns under request 1011 and fills
            // hh_ParenterSignType again.
            AddSignInfo(partner_bus_no);


        }

    }


    /**
     * Routes the screen's clickable views. Several of them open pickers whose answers come back
     * later through onActivityResult or handleEvent rather than here.
     */
    @OnClick({R.id.tv_la_selectcom, R.id.vir_selectcompany, R.id.vir_selectaddress, R.id.ll_la_addperson, R.id.imgExit, R.id.btn_next, R.id.tv_la_parentername})
    public void onviewclick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Both proposed-name fields open the same search under request code 10, so the name
            // and the address always change together.
            case R.id.vir_selectcompany:
                intent = new Intent(EdCMLimitAgreeActivity.this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;

            case R.id.vir_selectaddress:
                intent = new Intent(EdCMLimitAgreeActivity.this, SearchVirnameActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_la_selectcom:


                // Unregistering first means the register call cannot fail on a subscriber that is
                // already registered. handleEvent unregisters again after it handles one
                // selection.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent0 = new Intent(EdCMLimitAgreeActivity.this, SearchParenterActivity.class);
                // The picker receives only names; the chosen name comes back as a plain String
                // event, and handleEvent maps it to a record by its position in mystringlisthhqy.
                intent0.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent0);
                break;
            case R.id.ll_la_addperson:

                // iscsuinfo returns true when some customer row is incomplete, so no new row is
                // added until every existing row is filled in.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                    return;

                }

                gaAdaper.additem();

                break;
            case R.id.tv_la_parentername:

                // Lists the types from R.array.mycustype. The chosen position plus one is both the
                // executive partner type and the in_status of the company search, so the first
                // item sends "1".
                MaterialDialogUtils
                        .showBasicListDialog(EdCMLimitAgreeActivity.this, "请选择", new ArrayList<String>
                                (Arrays.asList(getResources().getStringArray(R.array.mycustype))))
                        .cancelable(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence
                                    text) {
                                zx_ParenterType = "" + (which + 1);
                                SearchIndustriallist("" + (which + 1));
                            }
                        }).show();

                break;

            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:

                // Validation and the confirmation dialog run inside LASubmit; nothing is sent from
                // here directly.
                LASubmit();

                break;
        }
    }

    /**
     * Loads the industrial companies of the given type and refills the two parallel lists. It then
     * opens the picker with MYTAGP "OX", whose answer reaches handleEvent as an "OX"-prefixed
     * String.
     */
    public void SearchIndustriallist(String type) {

        Map<String, String> map = NewMap();
        map.put("in_status", type);
        HttpManager.postAsync("https://www.signservice.example/crminterface/Interf/industrial_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                        // The name list is rebuilt from the same response as myindustorylist, so
                        // name position i matches company i.
                        mystringlist.clear();

                        for (int i = 0; i < industoryListBean.msg.size(); i++) {
                            mystringlist.add(industoryListBean.msg.get(i).in_company_name);
                        }
                        // Re-registers just before the picker opens, for the same reason as the
                        // partnership picker: handleEvent must be registered to receive the
                        // choice.
                        EventBus.getDefault().unregister(EdCMLimitAgreeActivity.this);
                        EventBus.getDefault().register(EdCMLimitAgreeActivity.this);
                        Intent intent1 = new Intent(EdCMLimitAgreeActivity.this, SearchParenter1Activity.class);
                        intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent1.putExtra("MYTAGP", "OX");
                        startActivity(intent1);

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

    /**
     * Returns true as soon as one adapter row has an empty name, id type, id number, address or
     * phone. It returns false for an empty list or when every row is complete.
     */
    public boolean iscsuinfo() {


        for (int m = 0; m < gaAdaper.getMlist().size(); m++) {
            if (TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(m)).cus_name) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(m)).cus_id_name) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(m)).cus_id_card) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(m)).cus_address) ||
                    TextUtils.isEmpty(((CustomerInfoBean) gaAdaper.getMlist().get(m)).cus_phone)
                    ) {

                return true;
            }
        }

        return false;
    }

    /**
     * Checks the form in a fixed order and stops at the first gap with a toast, shaking the field
     * where one applies. Only if every check passes does it show the confirmation dialog that
     * leads to postdemo.
     */
    public void LASubmit() {


        // The proposed name and address are required only while the switch is on.
        if ("1".equals(isusevir)) {
            if (TextUtils.isEmpty(etVirname.getText().toString()) || TextUtils.isEmpty(etViraddress.getText().toString())) {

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


        if (iscsuinfo()) {

            showToast("请完善客户信息");

            return;
        }

        // Only the partnership seals are required here; the executive partner's seal string may be
        // empty.
        if (TextUtils.isEmpty(hh_ParenterSignType)) {

            showToast("请选择合伙企业印章");

            return;
        }


        ShowSubmitDialog(EdCMLimitAgreeActivity.this, EdCMLimitAgreeActivity.this.

                getResources().

                getString(R.string.info_iscollect)).

                callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }

                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);


                        // The ids and seal strings come from state fields, while the text inputs
                        // are read and trimmed now; the customer rows are serialized to JSON with
                        // gson.
                        postdemo(mypanterlistid,
                                tvGaSelectcomTEXT,
                                EdCMLimitAgreeActivity.this.etLaTimes.getText().toString().trim(),
                                EdCMLimitAgreeActivity.this.tvLaParentername.getText().toString().trim(),
                                gson.toJson(gaAdaper.getMlist()),
                                EdCMLimitAgreeActivity.this.etLaMoney.getText().toString().trim(),
                                hh_ParenterSignType,
                                zx_ParenterType,
                                zx_parenter_no,
                                zx_ParenterSignType


                        );


                    }


                }).show();

    }

    /**
     * Receives picker selections as Strings. A leading "OX" marks an industrial company name; any
     * other value is a partnership name. Either way, the old seals are cleared and a seal request
     * is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String selectpos) {

        if (selectpos.startsWith("OX")) {
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            // Strips the two-character marker, so "OX" followed by a name yields the bare name.
            // That name must be in mystringlist, because indexOf returns -1 when it is not and
            // get(-1) throws.
            int pos = mystringlist.indexOf(selectpos.substring(2));
            in_company_bus_no = myindustorylist.get(pos).in_company_bus_no;
            tvLaParentername.setText(selectpos.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvGaSelectcomTEXT = selectpos;
            tvLaSelectcom.setText(selectpos);
            // Maps the chosen name to its record through the index-aligned lists, and takes both
            // the submitted partner id and the partner code used for the seal lookup from that
            // record.
            int pos = mystringlisthhqy.indexOf(tvGaSelectcomTEXT);
            mypanterlistid = mypanterlist.get(pos).cd_partner_id;
            cd_partner_code=mypanterlist.get(pos).cd_partner_code;
            AddSignInfo(cd_partner_code);

        }

        // Unregisters after a single selection, so only the picker opened next, which registers
        // again first, can deliver another String.
        EventBus.getDefault().unregister(this);


    }

    /**
     * Builds the update request from the arguments plus fixed markers: con_type and sub_type "2"
     * and is_update "1". On code "20011" it shows the server message and closes the screen.
     */
    public void postdemo(String cd_partner_id,
                         String cd_partner_name,
                         String partner_meeting_times,
                         String partner_managing_partner,
                         String customer_info,
                         String partner_confusing_founds,
                         String partner_seal_type,
                         String manager_partner_type,
                         String manager_partner_code_no,
                         String manager_partner_seal_type
    ) {


        Map<String, String> map = NewMap();


        map.put("con_type", "2");
        map.put("sub_type", "2");

        map.put("partner_id", cd_partner_id);

        map.put("partner_name", cd_partner_name);

        map.put("partner_meeting_times", partner_meeting_times);
        map.put("partner_managing_partner", partner_managing_partner);
        map.put("partner_confusing_founds", partner_confusing_founds);

        map.put("customer_info", customer_info);

        map.put("partner_seal_type", partner_seal_type);

        map.put("manager_partner_type", manager_partner_type);
        map.put("manager_partner_code_no", manager_partner_code_no);
        map.put("manager_partner_seal_type", manager_partner_seal_type);

        map.put("project_no", project_no);

        map.put("is_update", "1");




        //传输企业名称
        map.put("pse_partner_status", isusevir);

        // The name and address are read from the edit texts rather than from pse_name and
        // pse_address, so manual edits are sent. They are sent even while the status is "0".
        map.put("pse_partner_name", this.etVirname.getText().toString());

        map.put("pse_partner_address", this.etViraddress.getText().toString());


        Log.d("测试", "postdemo: "+map.toString());


        HttpManager.postAsync("https://www.signservice.example/crminterface/zput/submit_new_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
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
                    SendProBean test = gson.fromJson(response, SendProBean.class);

                    // Only this branch finishes the activity; on an error the form stays open with
                    // its values, ready to be submitted again.
                    if ("20011".equals(test.code)) {

                        showToast(test.msg);

                        finish();


                    } else if ("10059".equals(test.errcode)) {
                        reflashToken();
                    } else {
                        showToast(test.errmsg);
                    }


                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

}
