/*
 * Loads a saved four-in-one limited-partner resolution, lets the user change its partnership,
 * subsidiary, general partner, year options, account fields, customer rows and seals, then posts
 * it back as an update. initListener reads the intent extras and calls InitData(con_type, "0"),
 * which loads the pick lists and, on a matching response code, chains to the no-argument InitData
 * that fills every field with the saved values. Picker screens are opened only after the activity
 * re-registers with EventBus, and the chosen label comes back to handleEvent behind a two-letter
 * tag; handleEvent then unregisters. Seal pickers use startActivityForResult with request codes
 * 1011 and 2022, and onActivityResult turns their results into comma-joined seal-number strings.
 * Submit checks the fields in a fixed order before postdemo sends the form.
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
import com.jx88.signature.activity.ChoseSignLogoDialogActivity;
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EdcdResultBean;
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
 * Edit screen for the limited-partner resolution. Its string fields hold both the text shown on
 * screen and the ids and codes that postdemo sends, so each picker callback must update both
 * together.
 */
public class EdBJLimitResult4in1Activity extends BaseActivity {

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    /**
     * 展示那些人的列表
     */
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    /**
     * Sent to the initialisation request as con_type. postdemo sends the literal "2" rather than
     * reading this field.
     */
    private String con_type = "2";
    /**
     * Partnerships appended from the initialisation response. While the "LX" picker is open,
     * mystringlist holds their names in the same order, which is what lets handleEvent map a
     * chosen name back to an entry.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
    /**
     * Subsidiaries from the initialisation response. Their picker labels are built as
     * cd_company_name + "--" + company_name.
     */
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
    private List<String> longtimelist;
    /**
     * Projects from the initialisation response. Only the "OX" branch of handleEvent reads this
     * list, to look up project_id and project_no.
     */
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
    /**
     * Label list shared by every picker. It is cleared and rebuilt just before each launch, so its
     * positions match the source list of the most recent picker. handleEvent resolves labels with
     * indexOf, so when two labels are the same it always picks the first entry.
     */
    private List<String> mystringlist;
    /**
     * Candidate general partners loaded by SearchIndustriallist, kept in the same order as
     * mystringlist so that the "OO" branch can index into it.
     */
    private List<IndustoryListBean.MsgBean> myindustorylist;
    /**
     * Backs the customer ListView. Its getMlist() is checked by iscsuinfo and serialised to JSON
     * as customer_info on submit.
     */
    private Gr4in1Adaper grAdaper;
    private String tvSelectcompanyTEXT = "";
    private String tvSelectzicompanyTEXT = "";
    private String tvPowerProjectnameTEXT = "";
    /**
     * Business number of the chosen general partner. It starts at "1" and is replaced in the "OO"
     * branch before being passed to AddIndustorySignInfo.
     */
    private String in_company_bus_no = "1";
    /**
     * Together with project_no this comes from the launching intent and identifies the record that
     * the no-argument InitData loads. project_no is also sent again on submit.
     */
    private String uniq_key;
    private String project_no;
    /**
     * Comma-joined seal numbers of the chosen partnership seals; for example, seals 3 and 7 give
     * "3,7". An empty value means no seal is chosen, and Submit refuses it.
     */
    private String hh_ParenterSignType = "";
    /**
     * Registration number of the general partner. It is first set from the saved record, and
     * AddIndustorySignInfo overwrites it as soon as a new partner's seals are looked up.
     */
    private String zx_parenter_no = "";
    /**
     * Comma-joined seal numbers of the general partner's seals, built the same way as
     * hh_ParenterSignType. Submit requires it to be non-empty.
     */
    private String zx_ParenterSignType = "";


    /**
     * Sets the layout and creates every list field, including the ones declared further down, so
     * that later callbacks can clear and append without null checks. Until the server data
     * arrives, the year dialogs show these empty lists.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_limitresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist11 = new ArrayList<>();
        project_contract_year_t = new ArrayList<>();
        project_cus_year_t = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    /**
     * Customer rows handed to the adapter. It starts with the single customer passed in the
     * intent, and grAdaper.additem() may add more.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Partnership seal records from the saved data, drawn as tiles by InitYZview. This reference
     * is replaced with the server's list, not filled in place.
     */
    private List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylist1;
    /**
     * Manager seals returned for request 2022. The reference is replaced on every result.
     */
    private List<MsgBean> mylist11;
    /**
     * Partnership seals returned for request 1011. The reference is replaced on every result.
     */
    private List<MsgBean> mylist2;
    /**
     * Position, as a string, of the chosen entry in project_contract_year_t; choosing the third
     * option stores "2". The saved record's project_contract_year is read back as that same index,
     * and Submit checks this value rather than the text view.
     */
    private String Sub_project_contract_year_t;
    private String Sub_project_cus_year_t;
    /**
     * When the saved record has "1" here, the three account fields are made non-focusable, so
     * their saved values cannot be edited.
     */
    private String partner_account_lock;
    private String partner_account;
    private String partner_account_name;
    private String partner_account_bank;
    /**
     * Option labels for the two year dialogs. The server's lists replace the empty lists created
     * in initView.
     */
    private List<String> project_contract_year_t;
    private List<String> project_cus_year_t;

    /**
     * Reads uniq_key, project_no and the serialised CustomerInfoBean from the intent.
     * customer_info must be present, because its contract_no is set straight away from the
     * contract_no_3 extra. It then builds the customer list, starts the two-step data load and
     * switches the button and step view into edit mode. Adding customers is hidden on this screen.
     */
    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人决议信息完善");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        CustomerInfoBean bean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        bean.contract_no = getIntent().getStringExtra("contract_no_3");
        mylist.add(bean);
        grAdaper = new Gr4in1Adaper(this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        /*初始化*/
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        llGlAddperson.setVisibility(View.GONE);
        AddStepView(this, llStep, 2, "2", false);
        tvHhrwarring.setText("备注:你已选中普通合伙人印章:");
    }

    /**
     * 初始化印章信息
     */
    private void InitYZview(Context context, final List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylist1, final LinearLayout mylinearlayout) {
        // For each seal, inflates an image-and-title tile, loads the seal image from the server
        // path with Glide and opens a zoom dialog when the tile is tapped. Whatever layout it is
        // given, it rewrites hh_ParenterSignType from the seal numbers of the list.
        StringBuilder mystring = new StringBuilder();
        for (int i = 0; i < mylist1.size(); i++) {
            mystring.append(mylist1.get(i).seal_number + ",");
            View view = View.inflate(context, R.layout.item_img_txt, null);
            final ImageView imageView = (ImageView) view
                    .findViewById(R.id.item_iv);
            TextView textView1 = (TextView) view
                    .findViewById(R.id.item_tv);
            textView1.setText(mylist1.get(i).title);
            // Copies the loop index into a final local, because the anonymous listener needs an
            // effectively-final value. The listener reads the list at tap time.
            final int finalI2 = i;
            Glide.with(this).load("https://www.signature.example/" + mylist1.get(i).url).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZoomImageDialog mydialog = new ZoomImageDialog(context);
                    mydialog.setImgurl("https://www.signature.example/" + mylist1.get(finalI2).url);
                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            mydialog.dismiss();
                        }
                    });
                    mydialog.show();
                }
            });
            mylinearlayout.addView(view);
        }
        // Drops the trailing comma; for example, "2,5," becomes "2,5". The length check is needed
        // because substring(0, -1) would throw when the list is empty.
        if (mystring.length() > 0) {
            hh_ParenterSignType = mystring.substring(0, mystring.length() - 1);
        } else {
            hh_ParenterSignType = "";
        }
    }

    private List<String> mystringlisthhqy;

    /**
     * ButterKnife routes clicks on all listed views to this one handler, which branches on the
     * view id.
     */
    @OnClick({R.id.imgExit, R.id.tv_selectcompany, R.id.tv_selectzicompany, R.id.et_gl_preyears, R.id.et_gl_parenteryear,
            R.id.ll_gl_addperson, R.id.btn_next, R.id.tv_la_selectcom, R.id.tv_la_parentername})
    public void onviewclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
                // A new customer row is added only when every existing row has all six required
                // fields filled; otherwise a toast is shown.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    grAdaper.additem();
                }
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.et_gl_preyears:
                // The dialog cannot be dismissed without choosing an option. The choice sets both
                // the visible label and the stored index that is submitted.
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t).
                        itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                etGlPreyears.setText(text.toString());
                                Sub_project_contract_year_t = position + "";
                            }
                        }).cancelable(false).show();
                break;
            case R.id.et_gl_parenteryear:
                // Works the same way as the contract-year dialog, but for the partner
                // investment-year options and Sub_project_cus_year_t.
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t).
                        itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                etGlParenteryear.setText(text.toString());
                                Sub_project_cus_year_t = position + "";
                            }
                        }).
                        cancelable(false).show();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_selectcompany:
                // Rebuilds the shared label list from the partnership names. It unregisters and
                // then registers because EventBus throws when an object that is already registered
                // is registered again. The picker is tagged "LX", and handleEvent expects the
                // chosen label back behind that prefix.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "LX");
                startActivity(intent);
                break;
            case R.id.tv_la_parentername:
                // Choosing a partner type stores position + 1 (the first entry gives "1") as
                // zx_ParenterType and uses the same value as in_status when fetching candidate
                // partners.
                ArrayList<String> mylist = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mycustype)));
                MaterialDialogUtils.showBasicListDialog(this, "请选择", mylist).
                        itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                zx_ParenterType = position + 1 + "";
                                SearchIndustriallist(position + 1 + "");
                            }
                        }).cancelable(false).show();
                break;
            case R.id.tv_selectzicompany:
                // Labels join the two subsidiary names with "--", so handleEvent can show the
                // first part and still find the full label by index.
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenter1Activity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                intent.putExtra("MYTAGP", "NX");
                startActivity(intent);
                break;
            case R.id.tv_la_selectcom:
                // Opens SearchParenterActivity with mystringlisthhqy and without the MYTAGP tag
                // that the other pickers pass.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                intent = new Intent(this, SearchParenterActivity.class);
                intent.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handler to this activity once super.onCreate has
        // run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A picker may have been opened without an event coming back, leaving the activity
        // registered. The isRegistered check removes that registration only when it exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Returns true as soon as any customer row is missing any of name, phone, ID card, account,
     * bank or account name. An empty list returns false.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name)) {
                return true;
            } else if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone)) {
                return true;
            } else if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card)) {
                return true;
            } else if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account)) {
                return true;
            } else if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank)) {
                return true;
            } else if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                return true;
            } else {
                continue;
            }
        }
        return false;
    }

    private String zx_ParenterType = "";
    private String mypanterlistid;
    private String zilistid;
    private String projectlistID;
    private String projectlistNo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 102 && 1011 == requestCode) {
            mylist2.clear();
            // Old tiles must be removed first, or each new pick would add to the previous tiles
            // instead of replacing them.
            hsvSigninfo.removeAllViews();
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            final StringBuilder mystring = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                mystring.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View view = View.inflate(this, R.layout.item_img_txt, null);
                final ImageView imageView = (ImageView) view.findViewById(R.id.item_iv);
                TextView textView1 = (TextView) view.findViewById(R.id.item_tv);
                textView1.setText(mylist2.get(i).title);
                final int finalI2 = i;
                Glide.with(this).load("https://www.signature.example/" + mylist2.get(i).url).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdBJLimitResult4in1Activity.this);
                        mydialog.setImgurl("https://www.signature.example/" + mylist2.get(finalI2).url);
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
            // Trims the trailing comma from the joined seal numbers; for example, "4,9," becomes
            // "4,9".
            hh_ParenterSignType = mystring.substring(0, mystring.length() - 1);

        } else if (requestCode == 2022 && resultCode == 102) {
            // Mirrors the 1011 branch, but writes to hsvDustorysigninfo and zx_ParenterSignType.
            mylist11.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist11 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder mystring1 = new StringBuilder();
            for (int i = 0; i < mylist11.size(); i++) {
                mystring1.append(mylist11.get(i).seal_number + ",");
                View view = View.inflate(this, R.layout.item_img_txt, null);
                final ImageView imageView = (ImageView) view
                        .findViewById(R.id.item_iv);
                TextView textView1 = (TextView) view
                        .findViewById(R.id.item_tv);
                textView1.setText(mylist11.get(i).title);
                final int finalI2 = i;
                Glide.with(this).load("https://www.signature.example/" + mylist11.get(i).url).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdBJLimitResult4in1Activity.this);
                        mydialog.setImgurl("https://www.signature.example/" + mylist11.get(finalI2).url);
                        mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();
                    }
                });
                hsvDustorysigninfo.addView(view);
            }
            zx_ParenterSignType = mystring1.substring(0, mystring1.length() - 1);
        }
    }

    /**
     * Code of the partnership chosen in the "LX" branch, sent as partner_bus_no when its seals are
     * looked up.
     */
    private String cd_partner_code;

    /**
     * 初始化合伙企业、子分公司和项目列表
     */
    public void InitData(String con_type, String contract_type) {
        // Loads the partnership, subsidiary and project lists. On a matching response code it
        // first starts the saved-record request and then appends the lists. Because the lists are
        // appended rather than replaced, a second call would add duplicate entries. An errcode of
        // 10059 calls reflashToken(), and any other response shows errmsg.
        Map<String, String> params = NewMap();
        params.put("con_type", con_type);
        params.put("contract_type", contract_type);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", params, new HttpManager.ResultCallback<String>() {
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
                disProgressdialog();
                try {
                    PowerSureBean bean = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(bean.code)) {
                        InitData();
                        mypanterlist.addAll(bean.msg.people_list.result);
                        zilist.addAll(bean.msg.company_list.result);
                        projectlist.addAll(bean.msg.project_list);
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
     * Loads the saved record by uniq_key and project_no with sub_type 3, then fills every field,
     * id and seal string from it. The saved year values are indexes into the option lists: a
     * project_contract_year of "1" shows the second label. If the value does not parse or is out
     * of range, the exception goes to showexception.
     */
    public void InitData() {
        Map<String, String> params = NewMap();
        params.put("sub_type", "3");
        params.put("uniq_key", uniq_key);
        params.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + params.toString());

        HttpManager.postAsync("https://www.signature.example/crminterface/contractv2/init_con_info_class2.html?", params, new HttpManager.ResultCallback<String>() {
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
                    EdcdResultBean bean1 = BaseActivity.gson.fromJson(response, EdcdResultBean.class);
                    if ("20011".equals(bean1.code)) {
                        mylist1 = bean1.result.partner_seal_info;
                        partner_account_lock = bean1.result.partner_account_lock;
                        partner_account = bean1.result.partner_account;
                        partner_account_name = bean1.result.partner_account_name;
                        partner_account_bank = bean1.result.partner_account_bank;
                        // The label is looked up in the server's own option list before that list
                        // replaces project_contract_year_t.
                        etGlPreyears.setText(bean1.result.project_contract_year_t.
                                get(Integer.parseInt(bean1.result.project_contract_year)));
                        etGlParenteryear.setText(bean1.result.project_cus_year_t.
                                get(Integer.parseInt(bean1.result.project_cus_year)));
                        Sub_project_contract_year_t = bean1.result.project_contract_year;
                        Sub_project_cus_year_t = bean1.result.project_cus_year;
                        project_contract_year_t = bean1.result.project_contract_year_t;
                        project_cus_year_t = bean1.result.project_cus_year_t;
                        tvSelectcompanyTEXT = bean1.result.partner_name;
                        mypanterlistid = bean1.result.partner_id;
                        tvLaParentername.setText(bean1.result.manager_partner_info.in_company_name);
                        // The general partner's type and registration number come from the saved
                        // record, so the record can be submitted unchanged without picking a new
                        // partner.
                        zx_ParenterType = bean1.result.manager_partner_info.in_company_type;
                        zx_parenter_no = bean1.result.manager_partner_info.in_company_bus_no;
                        zilistid = bean1.result.company1_id;
                        projectlistID = bean1.result.project_id;
                        tvSelectzicompanyTEXT = bean1.result.company1_name;
                        tvSelectzicompany.setText(bean1.result.company1_name);
                        // Draws the saved partnership seals and, as a side effect, sets
                        // hh_ParenterSignType.
                        InitYZview(EdBJLimitResult4in1Activity.this, mylist1, hsvSigninfo);
                        /*合伙企业*/
                        tvSelectcompany.setText(tvSelectcompanyTEXT);
                        /*账号信息*/
                        etGlZhanghu.setText(partner_account);
                        etGlHumin.setText(partner_account_name);
                        etGlKhh.setText(partner_account_bank);
                        // Only the exact string "1" locks the account fields. Any other value,
                        // including null, leaves them editable.
                        if ("1".equals(partner_account_lock)) {
                            etGlZhanghu.setFocusable(false);
                            etGlZhanghu.setFocusableInTouchMode(false);
                            etGlHumin.setFocusable(false);
                            etGlHumin.setFocusableInTouchMode(false);
                            etGlKhh.setFocusable(false);
                            etGlKhh.setFocusableInTouchMode(false);
                        }

                        tvPowerProjectnameTEXT = bean1.result.project_name;
                        tvGrProjectname.setText(tvPowerProjectnameTEXT);
                        // Rebuilds hh_ParenterSignType from the same seal list that InitYZview has
                        // just used, so the value is the same either way.
                        if (bean1.result.partner_seal_info.size() > 0) {
                            StringBuilder mystring = new StringBuilder();
                            for (int i = 0; i < bean1.result.partner_seal_info.size(); i++) {
                                mystring.append(bean1.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = mystring.substring(0, mystring.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }
                        // Joins the general partner's saved seal numbers into zx_ParenterSignType,
                        // or sets it to empty when there are none.
                        if (bean1.result.manager_partner_seal_info.size() > 0) {
                            StringBuilder mystring2 = new StringBuilder();
                            for (int i = 0; i < bean1.result.manager_partner_seal_info.size(); i++) {
                                mystring2.append(bean1.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = mystring2.substring(0, mystring2.length() - 1);
                        } else {
                            zx_ParenterSignType = "";
                        }
                        // Draws the general partner's saved seals into their own row. Each tap
                        // listener reads the URL from the captured response bean.
                        for (int i = 0; i < bean1.result.manager_partner_seal_info.size(); i++) {
                            View view = View.inflate(EdBJLimitResult4in1Activity.this, R.layout.item_img_txt, null);
                            final ImageView imageView = (ImageView) view
                                    .findViewById(R.id.item_iv);
                            TextView textView1 = (TextView) view
                                    .findViewById(R.id.item_tv);
                            textView1.setText(bean1.result.manager_partner_seal_info.get(i).title);
                            final int finalI3 = i;
                            Glide.with(EdBJLimitResult4in1Activity.this).load("https://www.signature.example/" + bean1.result.manager_partner_seal_info.get(i).url).into(imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ZoomImageDialog mydialog = new ZoomImageDialog(EdBJLimitResult4in1Activity.this);
                                    mydialog.setImgurl("https://www.signature.example/" + bean1.result.manager_partner_seal_info.get(finalI3).url);
                                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            mydialog.dismiss();
                                        }
                                    });
                                    mydialog.show();
                                }
                            });
                            hsvDustorysigninfo.addView(view);
                        }
                    } else if ("10059".equals(bean1.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean1.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // The progress dialog is dismissed after every branch, including the one that
                // catches an exception.
                disProgressdialog();
            }
        });
    }

    /**
     * 查询合伙企业印章
     */
    public void AddSignInfo(String partner_bus_no) {
        // Looks up the seals of the partnership with the given code. On a matching response it
        // opens CMChoseSignLogoDialogActivity with request code 1011, passing the seal list and
        // the company name, and onActivityResult receives the selection.
        Map<String, String> params = NewMap();
        params.put("partner_bus_no", partner_bus_no);
        Log.d("测试", "AddSignInfo: " + params.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                        Intent intent = new Intent(EdBJLimitResult4in1Activity.this, CMChoseSignLogoDialogActivity.class);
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

    /**
     * 查询执行事务合伙人印章
     */
    public void AddIndustorySignInfo(String in_company_bus_no) {
        // Looks up the general partner's seals at the same endpoint, keyed by in_company_bus_no.
        // It stores the returned registration_number in zx_parenter_no before opening the picker
        // with code 2022, so the number changes even if no seal is then chosen.
        Map<String, String> params = NewMap();
        params.put("in_company_bus_no", in_company_bus_no);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", params, new HttpManager.ResultCallback<String>() {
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
                        Intent intent = new Intent(EdBJLimitResult4in1Activity.this, ChoseSignLogoDialogActivity.class);
                        intent.putExtra("SIGNINFO", (Serializable) bean.msg);
                        intent.putExtra("Companyname", bean.name);
                        startActivityForResult(intent, 2022);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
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
     * Fetches the candidate general partners for the chosen type. It replaces myindustorylist and
     * mystringlist in the same order so the "OO" lookup in handleEvent matches, then re-registers
     * with EventBus and opens the picker with that tag.
     */
    public void SearchIndustriallist(String in_status) {
        Map<String, String> params = NewMap();
        params.put("in_status", in_status);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/industrial_list.html?", params, new HttpManager.ResultCallback<String>() {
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
                        myindustorylist.clear();
                        myindustorylist.addAll(bean.msg);
                        mystringlist.clear();
                        for (int i = 0; i < bean.msg.size(); i++) {
                            mystringlist.add(bean.msg.get(i).in_company_name);
                        }
                        EventBus.getDefault().unregister(EdBJLimitResult4in1Activity.this);
                        EventBus.getDefault().register(EdBJLimitResult4in1Activity.this);
                        Intent intent = new Intent(EdBJLimitResult4in1Activity.this, SearchParenter1Activity.class);
                        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        intent.putExtra("MYTAGP", "OO");
                        EdBJLimitResult4in1Activity.this.startActivity(intent);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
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
     * Each event is a two-letter tag followed by the chosen label, and the label must be present
     * in mystringlist for the index lookup to work. For example, "NXA--B" shows "A" and takes the
     * id at the index of "A--B". Every event, including an unknown one, ends with unregistering,
     * so each registration serves exactly one pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String event) {
        if (event.startsWith("LX")) {
            // A new partnership clears its old seals and seal string first, then fetches the new
            // partnership's seals; hh_ParenterSignType stays empty until the user chooses again.
            hh_ParenterSignType = "";
            hsvSigninfo.removeAllViews();
            tvSelectcompanyTEXT = event.substring(2);
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            AddSignInfo(cd_partner_code);
        } else if (event.startsWith("NX")) {
            tvSelectzicompanyTEXT = event.substring(2).split("--")[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            zilistid = zilist.get(mystringlist.indexOf(event.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (event.startsWith("OX")) {
            tvPowerProjectnameTEXT = event.substring(2);
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(event.substring(2))).project_id;
            projectlistNo = projectlist.get(mystringlist.indexOf(event.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else if (event.startsWith("OO")) {
            // A new general partner clears the old manager seals and zx_ParenterSignType, then
            // requests the new partner's seals using its business number.
            hsvDustorysigninfo.removeAllViews();
            zx_ParenterSignType = "";
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(event.substring(2))).in_company_bus_no;
            tvLaParentername.setText(event.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            showToast("数据异常");
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks the fields in order and stops at the first one that fails. For the field checks, the
     * offending view is shaken after the toast; the customer and seal checks return without
     * shaking. When every check passes, a confirmation dialog is shown, and only its positive
     * button calls postdemo.
     */
    public void Submit() {
        View mView = null;
        if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
            showToast("请选择合伙企业");
            mView = tvSelectcompany;
        } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
            showToast("请选择子分公司");
            mView = tvSelectzicompany;
        } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
            showToast("请选择项目名称");
            mView = tvGrProjectname;
        } else if (TextUtils.isEmpty(tvLaParentername.getText().toString())) {
            showToast("请输入普通合伙人");
            mView = tvLaParentername;
        } else if (TextUtils.isEmpty(Sub_project_contract_year_t)) {
            showToast("请选择投资预计年限");
            mView = etGlPreyears;
        } else if (TextUtils.isEmpty(Sub_project_cus_year_t)) {
            showToast("请选择合伙人投资年限");
            mView = etGlParenteryear;
        } else if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
            showToast("请输入合伙企业账户");
            mView = etGlZhanghu;
        } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
            showToast("请输入合伙企业户名");
            mView = etGlHumin;
        } else if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
            showToast("请输入合伙企业开户行");
            mView = etGlKhh;
        } else if (iscsuinfo()) {
            showToast("请完善客户信息");
            return;
        } else if (TextUtils.isEmpty(hh_ParenterSignType)) {
            showToast("请选择合伙企业印章");
            return;
        } else if (TextUtils.isEmpty(zx_ParenterSignType)) {
            showToast("请选择执行事务合伙人印章");
            return;
        } else {
            MaterialDialog.Builder mybuilder = ShowSubmitDialog(EdBJLimitResult4in1Activity.this, getResources().getString(R.string.info_iscollect));
            mybuilder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    /*提交*/
                    postdemo(mypanterlistid, zilistid, tvSelectzicompanyTEXT, tvLaParentername.getText().toString(),
                            Sub_project_contract_year_t, Sub_project_cus_year_t, etGlZhanghu.getText().toString(),
                            etGlHumin.getText().toString(), etGlKhh.getText().toString(), gson.toJson(grAdaper.getMlist()),
                            hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);

                }
            }).show();
            return;
        }
        shakeview(mView);
    }

    /**
     * 提交数据的地方
     */
    public void postdemo(String partner_id, String company1_id, String company1_name, String ordinary_name,
                         String Sub_project_contract_year_t, String Sub_project_cus_year_t, String partner_account,
                         String partner_account_name, String partner_account_bank, String customer_info,
                         String hh_ParenterSignType, String zx_ParenterType, String zx_parenter_no, String zx_ParenterSignType) {
        // Builds the update form with sub_type 3 and is_update "1". Some values come from the
        // arguments, while partner_name, project_id, project_name and project_no are read directly
        // from fields. The selected seal numbers are sent as comma-joined strings.
        Map<String, String> params = NewMap();
        params.put("con_type", "2");
        params.put("sub_type", "3");
        params.put("partner_id", partner_id);
        params.put("partner_name", tvSelectcompanyTEXT);
        params.put("company1_id", company1_id);
        params.put("company1_name", company1_name);
        params.put("project_id", projectlistID);
        params.put("project_name", tvPowerProjectnameTEXT);
        params.put("project_contract_year", Sub_project_contract_year_t);
        params.put("project_cus_year", Sub_project_cus_year_t);
        params.put("ordinary_name", ordinary_name);
        params.put("partner_account", partner_account);
        params.put("partner_account_name", partner_account_name);
        params.put("partner_account_bank", partner_account_bank);
        params.put("customer_info", customer_info);
        params.put("partner_seal_type", hh_ParenterSignType);
        params.put("manager_partner_type", zx_ParenterType);
        params.put("manager_partner_code_no", zx_parenter_no);
        params.put("manager_partner_seal_type", zx_ParenterSignType);
        params.put("project_no", project_no);
        params.put("is_update", "1");
        Log.d("测试", "postdemo: " + params.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_con_data_4in1.html?", params, new HttpManager.ResultCallback<String>() {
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
                    SendProBean bean1 = gson.fromJson(response, SendProBean.class);
                    // On a matching code it shows the returned message and closes the screen. An
                    // errcode of 10059 calls reflashToken(), and any other response shows errmsg
                    // while the screen stays open.
                    if ("20011".equals(bean1.code)) {
                        showToast(bean1.msg);
                        finish();
                    } else if ("10059".equals(bean1.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean1.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
}
