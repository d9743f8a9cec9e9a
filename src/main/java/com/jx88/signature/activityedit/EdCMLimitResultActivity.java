/*
 * Edits an existing limited-partner resolution: it loads the saved record, lets the user change
 * the partnership, subsidiary, project, managing partner, years, account details and seals, then
 * resubmits it. On start, initListener calls InitData(type, number), which fills the pick lists
 * and then calls InitData() to load the saved record into the form. Picker screens send back
 * strings with a two-letter prefix through EventBus, and handleEvent matches them against the
 * shared mystringlist. Seal choices come back through onActivityResult and are kept as
 * comma-joined seal numbers. Submit validates the form and, once confirmed, calls postdemo to send
 * everything to the server.
 */
package com.jx88.signature.activityedit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.activitycommon.CMChoseSignLogoDialogActivity;
import com.jx88.signature.adapternew.Gr4in1Adaper;
import com.jx88.signature.bean.AddSignInfoBean;
import com.jx88.signature.bean.CMResultBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EdcdResultBean;
import com.jx88.signature.bean.IndustoryListBean;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.ZoomImageDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EdCMLimitResultActivity extends BaseActivity {

    private List<IndustoryListBean.MsgBean> myindustorylist;//实业公司
    /**
     * Protocol type sent by initListener to the initialization request; postdemo sends the same
     * value as a literal.
     */
    private final String con_type = "2";

    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    @BindView(R.id.et_gl_khh)
    EditText etGlKhh;
    @BindView(R.id.et_gl_zhanghu)
    EditText etGlZhanghu;
    @BindView(R.id.et_gl_humin)
    EditText etGlHumin;
    @BindView(R.id.et_gl_parenteryear)
    TextView etGlParenteryear;
    @BindView(R.id.et_gl_preyears)
    TextView etGlPreyears;
    @BindView(R.id.lv_item_task)
    ListView lvItemTask;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Filled by InitData(type, number); when the "LX" picker is open, entry i matches entry i of
     * mystringlist, which handleEvent relies on.
     */
    private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;//合伙企业的公司列表方便粗我公司名称
    private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;//子公司的列表方便粗我公司名称
    private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;//项目列表方便粗我公司名称
    /**
     * Shared label list for every picker. It is rebuilt just before each picker opens, and
     * handleEvent looks up the returned text in it, so it must not change while a picker is
     * showing.
     */
    private List<String> mystringlist;
    private List<String> mystringlisthhqy;
    private List<String> longtimelist;
    private List<String> project_contract_year_t;//自述年限
    private List<String> project_cus_year_t;//合伙人年限计算


    @BindView(R.id.tv_years_title1)
    TextView tvYearsTitle1;
    @BindView(R.id.tv_years_title2)
    TextView tvYearsTitle2;
    @BindView(R.id.rl_hhr_year)
    RelativeLayout rlHhrYear;
    @BindView(R.id.rl_hhr_tolrear)
    RelativeLayout rlHhrTolrear;
    @BindView(R.id.hsv_signinfo)
    LinearLayout hsvSigninfo;
    @BindView(R.id.hsv_dustorysigninfo)
    LinearLayout hsvDustorysigninfo;
    @BindView(R.id.tv_hhrwarring)
    TextView tvHhrwarring;

    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.tv_selectzicompany)
    TextView tvSelectzicompany;
    @BindView(R.id.tv_gr_projectname)
    TextView tvGrProjectname;
    @BindView(R.id.tv_gr_projectdataend)
    TextView tvGrProjectdataend;
    @BindView(R.id.ll_gl_addperson)
    LinearLayout llGlAddperson;
    @BindView(R.id.rl_hpdate)
    RelativeLayout rlHpdate;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    private Gr4in1Adaper grAdaper;
    /**
     * Sent as partner_name by postdemo, which reads this field directly rather than a parameter.
     */
    private String tvSelectcompanyTEXT = "";//合伙企业公司
    private String tvSelectzicompanyTEXT = "";//子公司
    private String tvPowerProjectnameTEXT = "";//项目


    private String in_company_bus_no = "1";
    private String project_cus_year_title;//合伙人投资年粉
    private String project_contract_year_title;//自述年份title
    /**
     * Comma-joined seal numbers of the chosen partner seals, for example "A1,B2"; an empty value
     * makes Submit refuse with a toast.
     */
    private String hh_ParenterSignType = "";//自述合伙人印章id
    private String zx_ParenterType = "";//执行事务合伙人类型
    /**
     * Set from the saved record, from a successful seal lookup in AddIndustorySignInfo, or cleared
     * when that lookup returns a plain error.
     */
    private String zx_parenter_no = "";//执行事务合伙人印章编号
    private String zx_ParenterSignType = "";//执行事务合伙人印章id
    /**
     * One-based index into project_contract_year_t, stored as text, because the server stores the
     * index and the list holds the labels.
     */
    private String submit_year_pre = "";//修改自述年限
    /**
     * One-based index into project_cus_year_t, stored the same way as submit_year_pre.
     */
    private String submit_year_final = "";//修改合伙人年限
    private String mypanterlistid;//合伙企业公司id
    private String zilistid;//子公司id
    private String projectlistID;//项目id
    /**
     * Partner code taken from the picked partner; it is passed to AddSignInfo as the
     * partner_bus_no key.
     */
    private String cd_partner_code;//合伙人code码
    private String projectlistNo;//项目编号

    /**
     * Customers shown by Gr4in1Adaper; initListener starts it with the single customer passed in
     * the intent.
     */
    private List<CustomerInfoBean> mylist;
    /**
     * Partner seals from the saved record, drawn by InitYZview into hsvSigninfo.
     */
    private List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylist1;
    /**
     * Partner seals last returned by the seal chooser for request 1011; the zoom dialogs read from
     * this field when clicked.
     */
    private List<MsgBean> mylist2;
    /**
     * Managing-partner seals last returned by the seal chooser for request 2022.
     */
    private List<MsgBean> mylist11;

    private String partner_account_lock; //1隐藏 0可用
    private String partner_account; //账号
    private String partner_account_name; //户名
    private String partner_account_bank; //开户行
    private String contract_year_lock; //1隐藏 0可用
    private String project_cus_year_lock; //1隐藏 0可用

    /**
     * Record key read from the intent and sent by InitData() to load the saved data.
     */
    private String uniq_key;

    /**
     * Project number read from the intent; both the load request and the resubmission send it.
     */
    private String project_no;


    /**
     * Receives the seal chooser's result: request 1011 comes from AddSignInfo (partner seals) and
     * request 2022 from AddIndustorySignInfo (managing-partner seals). Only result code 102 is
     * handled, and then data must carry a "MYRESULTINFO" list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == resultCode && 1011 == requestCode) {
            // The old list and the preview row are emptied first so that a second selection
            // replaces the earlier seals instead of adding to them.
            mylist2.clear();
            hsvSigninfo.removeAllViews();
            // The field now points to the returned list, so the click listeners created below read
            // the newest selection by position.
            mylist2 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            // Seal numbers are joined with a trailing comma, and the last character is cut off
            // afterwards; seals "A1" and "B2" give "A1,B2," and then "A1,B2". If nothing is chosen
            // the value becomes empty.
            StringBuilder mysb = new StringBuilder();
            for (int i = 0; i < mylist2.size(); i++) {
                mysb.append(mylist2.get(i).seal_number + ",");
                Log.d("测试", " hh_ParenterSignType" + hh_ParenterSignType);
                View inflate = View.inflate(this, R.layout.item_img_txt, null);
                ImageView mine1 = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView mine2 = (TextView) inflate.findViewById(R.id.item_tv);
                mine2.setText(mylist2.get(i).title);
                Glide.with(EdCMLimitResultActivity.this).load("https://www.signature.example/" + mylist2.get(i).url).into(mine1);
                // The loop index is copied into a final local so that each anonymous listener
                // opens the image of its own seal.
                final int position = i;
                mine1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a seal thumbnail opens a zoom dialog on the same server-relative
                        // image path, and its confirm button only closes the dialog.
                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdCMLimitResultActivity.this);
                        mydialog.setImgurl("https://www.signature.example/" + EdCMLimitResultActivity.this.mylist2.get(position).url);
                        mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();
                    }
                });
                hsvSigninfo.addView(inflate);
            }
            // 未选择印章时为空
            hh_ParenterSignType = mysb.length() > 0 ? mysb.substring(0, mysb.length() - 1) : "";
        } else if (2022 == requestCode && 102 == resultCode) {
            // Same flow as the partner branch, but it fills the managing-partner preview row and
            // sets zx_ParenterSignType.
            mylist11.clear();
            hsvDustorysigninfo.removeAllViews();
            mylist11 = (List<MsgBean>) data.getSerializableExtra("MYRESULTINFO");
            StringBuilder mysb = new StringBuilder();
            for (int i = 0; i < mylist11.size(); i++) {
                mysb.append(mylist11.get(i).seal_number + ",");
                View inflate = View.inflate(this, R.layout.item_img_txt, null);
                ImageView mine1 = (ImageView) inflate.findViewById(R.id.item_iv);
                TextView mine2 = (TextView) inflate.findViewById(R.id.item_tv);
                mine2.setText(mylist11.get(i).title);
                Glide.with(EdCMLimitResultActivity.this).load("https://www.signature.example/" + mylist11.get(i).url).into(mine1);
                final int position = i;
                mine1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZoomImageDialog mydialog = new ZoomImageDialog(EdCMLimitResultActivity.this);
                        mydialog.setImgurl("https://www.signature.example/" + EdCMLimitResultActivity.this.mylist11.get(position).url);
                        mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();
                    }
                });
                hsvDustorysigninfo.addView(inflate);
            }
            // 未选择印章时为空
            zx_ParenterSignType = mysb.length() > 0 ? mysb.substring(0, mysb.length() - 1) : "";
        }
    }

    /**
     * Draws one thumbnail with a title for each saved seal into the given row and stores the
     * joined seal numbers in hh_ParenterSignType. That field is always the target, whichever row
     * is passed, so callers must pass partner seals only.
     */
    private void InitYZview(final Context mactivity, final List<EdcdResultBean.ResultBean.PartnerSealInfoBean> mylistview, LinearLayout myview) {
        StringBuilder mysb = new StringBuilder();
        // Views are appended and the row is not cleared first, so calling this twice on the same
        // row would show every seal twice.
        for (int i = 0; i < mylistview.size(); i++) {
            mysb.append(mylistview.get(i).seal_number + ",");
            View inflate = View.inflate(mactivity, R.layout.item_img_txt, null);
            ImageView mine1 = (ImageView) inflate.findViewById(R.id.item_iv);
            TextView mine2 = (TextView) inflate.findViewById(R.id.item_tv);
            mine2.setText(mylistview.get(i).title);
            Glide.with(EdCMLimitResultActivity.this).load("https://www.signature.example/" + mylistview.get(i).url).into(mine1);
            final int position = i;
            mine1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ZoomImageDialog mydialog = new ZoomImageDialog(mactivity);
                    mydialog.setImgurl("https://www.signature.example/" + mylistview.get(position).url);
                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            mydialog.dismiss();
                        }
                    });
                    mydialog.show();
                }
            });
            myview.addView(inflate);
        }
        // 没有印章时为空
        hh_ParenterSignType = mysb.length() > 0 ? mysb.substring(0, mysb.length() - 1) : "";
    }

    /**
     * 获取普通合伙人印章sign type
     */
    public void AddSignInfo(String cd_partner_bus_no) {
        // Asks the server for the seals of the given partner code. On success it opens
        // CMChoseSignLogoDialogActivity with request code 1011, and the choice arrives in
        // onActivityResult.
        Map<String, String> sp = NewMap();
        sp.put("partner_bus_no", cd_partner_bus_no);
        Log.d("测试", "AddSignInfo: " + sp.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", sp, new HttpManager.ResultCallback<String>() {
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
                    final AddSignInfoBean mydata = gson.fromJson(response, AddSignInfoBean.class);
                    // "20010" means success here; an errcode of "10059" triggers reflashToken and
                    // no chooser opens; any other reply shows the server's errmsg.
                    if ("20010".equals(mydata.code)) {
                        Intent mine = new Intent(EdCMLimitResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        mine.putExtra("SIGNINFO", (Serializable) mydata.msg);
                        mine.putExtra("DialogFromTag", "1");
                        mine.putExtra("Companyname", mydata.name);
                        startActivityForResult(mine, 1011);
                    } else if ("10059".equals(mydata.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mydata.errmsg);
                    }
                } catch (Exception ex) {
                    showexception(ex);
                }
                // The progress dialog is dismissed after the response is handled, whether it
                // succeeded, failed or threw.
                disProgressdialog();
            }
        });
    }

    /**
     * 获取执行事务合伙人印章signtype
     *
     * @param companyBusNo
     */
    public void AddIndustorySignInfo(String companyBusNo) {
        // Looks up the managing partner's seals by company business number and opens the chooser
        // with request code 2022 and tag "2".
        Map<String, String> sp = NewMap();
        sp.put("in_company_bus_no", companyBusNo);// 实业公司代码
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/seal.html?", sp, new HttpManager.ResultCallback<String>() {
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
                    final AddSignInfoBean mydata = gson.fromJson(response, AddSignInfoBean.class);
                    if ("20010".equals(mydata.code)) {
                        // The registration number from this reply becomes the
                        // manager_partner_code_no that postdemo later sends.
                        zx_parenter_no = mydata.registration_number;
                        Intent mine = new Intent(EdCMLimitResultActivity.this, CMChoseSignLogoDialogActivity.class);
                        mine.putExtra("DialogFromTag", "2");
                        mine.putExtra("SIGNINFO", (Serializable) mydata.msg);
                        mine.putExtra("Companyname", mydata.name);
                        startActivityForResult(mine, 2022);
                    } else if ("10059".equals(mydata.errcode)) {
                        reflashToken();
                    } else {
                        // A plain error clears the stored number, so an old managing-partner code
                        // is not resubmitted; the token-refresh branch leaves it unchanged.
                        zx_parenter_no = "";
                        showToast(mydata.errmsg);
                    }
                } catch (Exception ex) {
                    showexception(ex);
                    Log.d("测试", "Exception: " + ex.toString());
                }
                disProgressdialog();
            }
        });
    }

    /**
     * 根据业务编号:编辑初始化这个界面
     */
    public void InitData() {
        // sub_type "3" together with uniq_key and project_no asks the server for the saved record.
        // It is called from InitData(type, number) only after the pick lists have loaded.
        Map<String, String> sp = NewMap();
        sp.put("sub_type", "3");
        sp.put("uniq_key", uniq_key);
        sp.put("project_no", project_no);
        Log.d("测试", "通用协议修改提交数据Submit: " + sp.toString());
        HttpManager.postAsync("https://www.signature.example/crminterface/contractv2/init_con_info_class2.html?", sp, new HttpManager.ResultCallback<String>() {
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
                    final EdcdResultBean mycmdata = gson.fromJson(response, EdcdResultBean.class);
                    // "20011" is the success code for this request; the whole form is filled from
                    // result.
                    if ("20011".equals(mycmdata.code)) {
                        mylist1 = mycmdata.result.partner_seal_info;
                        partner_account_lock = mycmdata.result.partner_account_lock; //1隐藏 0可用
                        partner_account = mycmdata.result.partner_account; //账号
                        partner_account_name = mycmdata.result.partner_account_name; //户名
                        partner_account_bank = mycmdata.result.partner_account_bank; //开户行
                        contract_year_lock = mycmdata.result.contract_year_lock; //1隐藏 0可用
                        project_cus_year_lock = mycmdata.result.project_cus_year_lock; //1隐藏 0可用
                        project_contract_year_title = mycmdata.result.project_contract_year_title;//自述年份
                        project_cus_year_title = mycmdata.result.project_cus_year_title;//合伙人投资年份
                        project_contract_year_t = mycmdata.result.project_contract_year_t;
                        project_cus_year_t = mycmdata.result.project_cus_year_t;
                        tvSelectcompanyTEXT = mycmdata.result.partner_name;//合伙人名称
                        mypanterlistid = mycmdata.result.partner_id;//合伙人id
                        tvYearsTitle1.setText(project_contract_year_title);
                        tvYearsTitle2.setText(project_cus_year_title);
                        if (!TextUtils.isEmpty(project_contract_year_title)) {
                            // The server stores a zero-based year index. For example,
                            // project_contract_year "2" shows the label at position 2 and keeps
                            // "3" as submit_year_pre, matching the one-based value that the year
                            // dialog produces.
                            submit_year_pre = Integer.parseInt(mycmdata.result.project_contract_year) + 1 + "";
                            etGlPreyears.setText(project_contract_year_t.get(Integer.parseInt(mycmdata.result.project_contract_year)));//自述年限
                        }
                        if (!TextUtils.isEmpty(project_cus_year_title)) {
                            submit_year_final = Integer.parseInt(mycmdata.result.project_cus_year) + 1 + "";
                            etGlParenteryear.setText(project_cus_year_t.get(Integer.parseInt(mycmdata.result.project_cus_year)));//合伙人年限
                        }
                        // A missing title means the project has no such year field, so its row is
                        // hidden and Submit skips checking it.
                        if (project_cus_year_title.isEmpty()) {
                            rlHhrYear.setVisibility(View.GONE);
                        }
                        if (project_contract_year_title.isEmpty()) {
                            rlHhrTolrear.setVisibility(View.GONE);
                        }
                        // The managing partner's name, type and business number come from
                        // manager_partner_info, so an unchanged form resubmits the same managing
                        // partner.
                        tvLaParentername.setText(mycmdata.result.manager_partner_info.in_company_name);//执行事务合伙人换成实业公司列表
                        zx_ParenterType = mycmdata.result.manager_partner_info.in_company_type;
                        zx_parenter_no = mycmdata.result.manager_partner_info.in_company_bus_no;
                        zilistid = mycmdata.result.company1_id;
                        tvPowerProjectnameTEXT = mycmdata.result.project_name;
                        tvGrProjectname.setText(tvPowerProjectnameTEXT);
                        projectlistID = mycmdata.result.project_id;
                        tvSelectzicompanyTEXT = mycmdata.result.company1_name;
                        tvSelectzicompany.setText(mycmdata.result.company1_name);
                        // Partner seal thumbnails go into hsvSigninfo here; managing-partner
                        // thumbnails are drawn inline below into hsvDustorysigninfo.
                        InitYZview(EdCMLimitResultActivity.this, mylist1, hsvSigninfo);
                        tvSelectcompany.setText(tvSelectcompanyTEXT);
                        etGlZhanghu.setText(partner_account);
                        etGlHumin.setText(partner_account_name);
                        etGlKhh.setText(partner_account_bank);
                        // A lock value of "1" makes the three account fields non-focusable, so
                        // their values can be seen but not typed over.
                        if ("1".equals(partner_account_lock)) {
                            etGlZhanghu.setFocusable(false);
                            etGlZhanghu.setFocusableInTouchMode(false);
                            etGlHumin.setFocusable(false);
                            etGlHumin.setFocusableInTouchMode(false);
                            etGlKhh.setFocusable(false);
                            etGlKhh.setFocusableInTouchMode(false);
                        }
                        //这个是合伙人印章
                        if (mycmdata.result.partner_seal_info.size() > 0) {
                            // hh_ParenterSignType is rebuilt here from the same partner_seal_info
                            // list that InitYZview just joined, so it ends up with the same value.
                            StringBuilder mysb = new StringBuilder();
                            for (int i = 0, size = mycmdata.result.partner_seal_info.size(); i < size; i++) {
                                mysb.append(mycmdata.result.partner_seal_info.get(i).seal_number + ",");
                            }
                            hh_ParenterSignType = mysb.substring(0, mysb.length() - 1);
                        } else {
                            hh_ParenterSignType = "";
                        }
                        //这个是执行合伙人印章
                        if (mycmdata.result.manager_partner_seal_info.size() > 0) {
                            StringBuilder mysb = new StringBuilder();
                            for (int i = 0, size = mycmdata.result.manager_partner_seal_info.size(); i < size; i++) {
                                mysb.append(mycmdata.result.manager_partner_seal_info.get(i).seal_number + ",");
                            }
                            zx_ParenterSignType = mysb.substring(0, mysb.length() - 1);
                        } else {
                            zx_ParenterSignType = "";
                        }
                        // Draws the managing-partner seals; each click reads the image path from
                        // the response object captured by the listener.
                        for (int i = 0, size = mycmdata.result.manager_partner_seal_info.size(); i < size; i++) {
                            View inflate = View.inflate(EdCMLimitResultActivity.this, R.layout.item_img_txt, null);
                            ImageView mine1 = (ImageView) inflate.findViewById(R.id.item_iv);
                            TextView mine2 = (TextView) inflate.findViewById(R.id.item_tv);
                            mine2.setText(mycmdata.result.manager_partner_seal_info.get(i).title);
                            Glide.with(EdCMLimitResultActivity.this).load("https://www.signature.example/" + mycmdata.result.manager_partner_seal_info.get(i).url).into(mine1);
                            final int position = i;
                            mine1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final ZoomImageDialog mydialog = new ZoomImageDialog(EdCMLimitResultActivity.this);
                                    mydialog.setImgurl("https://www.signature.example/" + mycmdata.result.manager_partner_seal_info.get(position).url);
                                    mydialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            mydialog.dismiss();
                                        }
                                    });
                                    mydialog.show();
                                }
                            });
                            hsvDustorysigninfo.addView(inflate);
                        }
                    } else if ("10059".equals(mycmdata.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mycmdata.errmsg);
                    }
                } catch (Exception ex) {
                    showexception(ex);
                }
                disProgressdialog();
            }
        });
    }


    /**
     * 通用协议初始化
     */
    public void InitData(String type, final String number) {
        // Loads the partner, subsidiary and project lists for the given protocol type and company
        // type. On success it chains into InitData() to fill the form.
        Map<String, String> sp = NewMap();
        sp.put("con_type", type);//协议类型
        sp.put("contract_type", number);//公司类型
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/confirmation_initializtion.html?", sp, new HttpManager.ResultCallback<String>() {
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
                // The progress dialog is closed right away because InitData(), started on success,
                // shows its own.
                disProgressdialog();
                Log.d("初始化", response);
                try {
                    final PowerSureBean mydata = gson.fromJson(response, PowerSureBean.class);
                    if ("20010".equals(mydata.code)) {
                        // InitData() only queues a request, so the lists below are already filled
                        // before its response can arrive.
                        InitData();
                        mypanterlist.addAll(mydata.msg.people_list.result);
                        zilist.addAll(mydata.msg.company_list.result);
                        projectlist.addAll(mydata.msg.project_list);
                    } else if ("10059".equals(mydata.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mydata.errmsg);
                    }
                } catch (Exception ex) {
                    showexception(ex);
                }
            }
        });
    }

    /**
     * 搜索实业公司列表
     *
     * @param in_status
     */
    public void SearchIndustriallist(String in_status) {
        // Loads the industrial companies for the given status, copies their names into
        // mystringlist in the same order, and opens the picker with tag "OO". The pick comes back
        // to handleEvent, which then calls AddIndustorySignInfo.
        Map<String, String> sp = NewMap();
        sp.put("in_status", in_status);
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/industrial_list.html?", sp, new HttpManager.ResultCallback<String>() {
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
                    final IndustoryListBean partner = gson.fromJson(response, IndustoryListBean.class);
                    if ("20010".equals(partner.code)) {
                        // myindustorylist and mystringlist are rebuilt together so that an index
                        // into one is valid in the other.
                        myindustorylist.clear();
                        myindustorylist.addAll(partner.msg);
                        mystringlist.clear();
                        for (int i = 0; i < partner.msg.size(); i++) {
                            mystringlist.add(partner.msg.get(i).in_company_name);
                        }
                        // Unregistering first and then registering leaves exactly one
                        // subscription, because greenrobot EventBus throws when a subscriber
                        // registers twice.
                        EventBus.getDefault().unregister(EdCMLimitResultActivity.this);
                        EventBus.getDefault().register(EdCMLimitResultActivity.this);
                        Intent my_inten = new Intent(EdCMLimitResultActivity.this, SearchParenter1Activity.class);
                        my_inten.putExtra("MYTAGLIST", (Serializable) mystringlist);
                        my_inten.putExtra("MYTAGP", "OO");
                        startActivity(my_inten);
                    } else if ("10059".equals(partner.errcode)) {
                        reflashToken();
                    } else {
                        showToast(partner.errmsg);
                    }
                } catch (Exception ex) {
                    showexception(ex);
                    Log.d("测试", "Exception: " + ex.toString());
                }
                disProgressdialog();
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast and a shake.
     * It opens a confirm dialog only when every check passes, and the confirm button sends the
     * form through postdemo.
     */
    public void Submit() {
        // Set to true only when the selection and year checks pass; the account, customer and seal
        // checks that follow depend on it.
        boolean iscanSubmit=false;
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
        } else if (!TextUtils.isEmpty(project_contract_year_title) && !"8".equals(PreferenceUtil.getString("project_id", ""))) {
            if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
                showToast("请选择投资预计年限");
                shakeview(etGlPreyears);
            } else if (!TextUtils.isEmpty(project_cus_year_title) && TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
                showToast("请选择合伙人投资年限");
                shakeview(etGlParenteryear);
            } else {
                iscanSubmit = true;
            }
        } else if (!TextUtils.isEmpty(project_cus_year_title) && TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
            showToast("请选择合伙人投资年限");
            shakeview(etGlParenteryear);
        } else {
            iscanSubmit = true;
        }
        if (iscanSubmit) {
            if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
                showToast("请输入合伙企业账户");
                shakeview(etGlZhanghu);
            } else if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
                showToast("请输入合伙企业户名");
                shakeview(etGlHumin);
            } else if (!TextUtils.isEmpty(etGlKhh.getText().toString())) {
                // Once the bank field is filled, each customer row must be complete, and at least
                // one partner seal must be chosen before the confirm dialog appears.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else if (!TextUtils.isEmpty(hh_ParenterSignType)) {
                    ShowSubmitDialog(EdCMLimitResultActivity.this, getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // The customer rows are sent as JSON from the adapter's current list,
                            // so changes made in the list are included.
                            postdemo(mypanterlistid, zilistid, tvSelectzicompanyTEXT, tvLaParentername.getText().toString().trim(), submit_year_pre, submit_year_final, etGlZhanghu.getText().toString().trim(), etGlHumin.getText().toString().trim(), etGlKhh.getText().toString().trim(), gson.toJson(grAdaper.getMlist()), hh_ParenterSignType, zx_ParenterType, zx_parenter_no, zx_ParenterSignType);
                        }
                    }).show();
                } else {
                    showToast("请选择合伙企业印章");
                }
            } else {
                showToast("请输入合伙企业开户行");
                shakeview(etGlKhh);
            }
        }
    }

    /**
     * Receives the picker choice as the picker's tag followed by the chosen text. The text is
     * looked up in mystringlist, which must still hold the list that was shown; if the text is
     * missing, indexOf gives -1 and get throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        // "LX" is a partner choice, "NX" a subsidiary, "OX" a project and "OO" an industrial
        // company used as the managing partner.
        if (event.startsWith("LX")) {
            hh_ParenterSignType = "";//只要合伙人一变就进来，就再次初始化合伙人的印章值
            hsvSigninfo.removeAllViews();//也就删除合伙人印章显示区
            tvSelectcompanyTEXT = event.substring(2);//合伙人名称
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            // The partner id and code come from the same index in mypanterlist, which is valid
            // because mystringlist was built from mypanterlist in order before the picker opened.
            mypanterlistid = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_id;
            cd_partner_code = mypanterlist.get(mystringlist.indexOf(event.substring(2))).cd_partner_code;
            Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
            AddSignInfo(cd_partner_code);
        } else if (event.startsWith("NX")) {
            // Subsidiary entries are shown as "branch--company"; only the first part is displayed,
            // while the full text is used for the lookup.
            String[] split = event.substring(2).split("--");
            tvSelectzicompanyTEXT = split[0];
            tvSelectzicompany.setText(tvSelectzicompanyTEXT);
            // The lookup uses the whole text after the prefix, because mystringlist holds the
            // joined strings built in onviewclick.
            zilistid = zilist.get(mystringlist.indexOf(event.substring(2))).cd_company_id;
            Log.d("测试", "handleEvent: zilistid" + zilistid);
        } else if (event.startsWith("OX")) {
            tvPowerProjectnameTEXT = event.substring(2);//项目名称
            tvGrProjectname.setText(tvPowerProjectnameTEXT);
            projectlistID = projectlist.get(mystringlist.indexOf(event.substring(2))).project_id;
            projectlistNo = projectlist.get(mystringlist.indexOf(event.substring(2))).project_no;
            Log.d("测试", "handleEvent: projectlistID" + projectlistID);
        } else if (event.startsWith("OO")) {
            hsvDustorysigninfo.removeAllViews();//也就删除实业印章显示区
            zx_ParenterSignType = "";//只要合伙人一变就进来，就再次初始化合伙人的印章值
            // Changing the managing partner clears its old seals, stores the new business number,
            // and immediately asks for the new seals.
            in_company_bus_no = myindustorylist.get(mystringlist.indexOf(event.substring(2))).in_company_bus_no;
            tvLaParentername.setText(event.substring(2));
            AddIndustorySignInfo(in_company_bus_no);
        } else {
            showToast("数据异常");
        }
        // Handling one choice ends the subscription, so the next picker must register again before
        // it opens.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the record key, project number and customer passed in the intent. The "customer_info"
     * extra must be present, because its contract number is set right away. Then the loading chain
     * starts with InitData(con_type, "0").
     */
    @Override
    public void initListener() {
        contentTvTitle.setText("修改有限合伙人决议信息");
        uniq_key = getIntent().getStringExtra("uniq_key");
        project_no = getIntent().getStringExtra("project_no");
        CustomerInfoBean cusdata = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        cusdata.contract_no = getIntent().getStringExtra("contract_no_3");
        mylist.add(cusdata);
        grAdaper = new Gr4in1Adaper(EdCMLimitResultActivity.this, lvItemTask, mylist);
        lvItemTask.setAdapter(grAdaper);
        setListViewHeightBasedOnChildren(lvItemTask);
        // Starts the request chain: pick lists first, then the saved record.
        InitData(con_type, "0");
        llStep.setVisibility(View.VISIBLE);
        btnNext.setText(getResources().getString(R.string.submit_editmsg));
        llGlAddperson.setVisibility(View.GONE);
        // Shows the step bar at step 2 and hides the add-customer row and the date row, so this
        // screen edits the single customer passed in.
        AddStepView(EdCMLimitResultActivity.this, llStep, 2, "2", false);
        tvHhrwarring.setText("备注:普通合伙人印章如果不需要则不选择点击确定即可:");
        rlHpdate.setVisibility(View.GONE);


    }

    @Override
    public void initView() {

        // The lists are created here so the handlers and network callbacks that fill or read them
        // find them ready.
        setContentView(R.layout.activity_hplimitresult);
        mypanterlist = new ArrayList<>();
        zilist = new ArrayList<>();
        longtimelist = new ArrayList<>();
        projectlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
        myindustorylist = new ArrayList<>();
        mystringlisthhqy = new ArrayList<>();
        mylist11 = new ArrayList<>();
        mylist = new ArrayList<>();
        mylist1 = new ArrayList<>();
        mylist2 = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // A picker may be left without sending a choice, which leaves the activity still
        // registered, so the subscription is removed here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 判断客户信息是否完善
     *
     * @return
     */
    public boolean iscsuinfo() {
        // Returns true when any customer is missing any of name, phone, ID card, account, bank or
        // account name; an empty list returns false.
        for (int i = 0; i < grAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank)
                    || TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One handler for all clickable views; each case either opens a picker or dialog, or submits
     * or closes the screen.
     */
    @OnClick({R.id.btn_next, R.id.tv_la_selectcom, R.id.tv_gr_projectdataend, R.id.ll_gl_addperson, R.id.imgExit, R.id.et_gl_preyears, R.id.et_gl_parenteryear, R.id.tv_selectcompany, R.id.tv_selectzicompany, 2131297097})
    public void onviewclick(View view) {
        Intent my_inten;
        switch (view.getId()) {
            //添加客户
            case R.id.ll_gl_addperson:
                Log.d("测试", "onviewclick: " + grAdaper.getMlist().size());
                // A new customer row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    grAdaper.additem();
                }
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.imgExit:
                finish();
                break;
            case R.id.et_gl_preyears:
                // The list dialog cannot be cancelled, and the chosen position becomes a one-based
                // value; position 0 is stored as "1".
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_contract_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        submit_year_pre = which + 1 + "";
                        etGlPreyears.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.et_gl_parenteryear:
                MaterialDialogUtils.showBasicListDialog(this, "请选择", project_cus_year_t).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        submit_year_final = which + 1 + "";
                        etGlParenteryear.setText(text.toString());
                    }
                }).show();
                break;
            case R.id.tv_selectcompany:
                // mystringlist is rebuilt from mypanterlist in the same order just before the
                // picker opens; handleEvent depends on that order.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).cd_partner_name);
                }
                // Same single-registration step as in SearchIndustriallist; handleEvent removes it
                // after one choice.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                my_inten = new Intent(EdCMLimitResultActivity.this, SearchParenter1Activity.class);
                my_inten.putExtra("MYTAGLIST", (Serializable) mystringlist);
                my_inten.putExtra("MYTAGP", "LX");
                startActivity(my_inten);
                break;
            case R.id.tv_selectzicompany:
                mystringlist.clear();
                for (int i = 0; i < zilist.size(); i++) {
                    mystringlist.add(zilist.get(i).cd_company_name + "--" + zilist.get(i).company_name);
                }
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                my_inten = new Intent(EdCMLimitResultActivity.this, SearchParenter1Activity.class);
                my_inten.putExtra("MYTAGLIST", (Serializable) mystringlist);
                my_inten.putExtra("MYTAGP", "NX");
                startActivity(my_inten);
                break;
            case R.id.tv_gr_projectdataend:
                // The picker opens on today's date taken from the device calendar.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 获取当前年份
                int mMonth = c.get(Calendar.MONTH);// 获取当前月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                DatePickerDialog datepic1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The month from DatePicker is zero-based, so 1 is added; month index 2 is
                        // shown as 3.
                        tvGrProjectdataend.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                datepic1.show();

                break;
            // Opens the other picker with mystringlisthhqy and no tag; the result would reach
            // handleEvent only through one of the four prefixes.
            case R.id.tv_la_selectcom:
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                my_inten = new Intent(this, SearchParenterActivity.class);
                my_inten.putExtra("MYTAGLIST", (Serializable) mystringlisthhqy);
                startActivity(my_inten);
                break;
        }
    }

    /**
     * 提交修改后的有限合伙人决议信息
     */
    public void postdemo(String mypanterlistid, String zilistid, String tvSelectzicompanyTEXT, String tvLaParentername, String submit_year_pre, String submit_year_final, String ziliao, String ziliao1, String ziliao2, String ziliao3, String ziliao4, String ziliao5, String ziliao6, String ziliao7) {
        // Builds the resubmission: con_type "2", sub_type "3" and is_update "1" mark it as an edit
        // of the record identified by project_no. The parameters ziliao through ziliao7 carry, in
        // order, the account, the account name, the bank, the customer JSON, the partner seal
        // numbers, the managing-partner type, the managing-partner code and the managing-partner
        // seal numbers.
        Map<String, String> sp = NewMap();
        sp.put("con_type", "2");
        sp.put("sub_type", "3");
        sp.put("partner_id", mypanterlistid);
        // The partner name is read from the field tvSelectcompanyTEXT, and the project id and name
        // also come from fields, not from parameters.
        sp.put("partner_name", tvSelectcompanyTEXT);
        sp.put("company1_id", zilistid);
        sp.put("company1_name", tvSelectzicompanyTEXT);
        sp.put("project_id", projectlistID);
        sp.put("project_name", tvPowerProjectnameTEXT);
        sp.put("project_contract_year", submit_year_pre);
        sp.put("project_cus_year", submit_year_final);
        sp.put("ordinary_name", tvLaParentername);
        sp.put("partner_account", ziliao);
        sp.put("partner_account_name", ziliao1);
        sp.put("partner_account_bank", ziliao2);
        sp.put("customer_info", ziliao3);
        sp.put("partner_seal_type", ziliao4);
        sp.put("manager_partner_type", ziliao5);
        sp.put("manager_partner_code_no", ziliao6);
        sp.put("manager_partner_seal_type", ziliao7);
        sp.put("project_no", project_no);
        sp.put("is_update", "1");
        Log.d("测试", "postdemo: " + sp.keySet());
        HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_new_con_data_5in1.html?", sp, new HttpManager.ResultCallback<String>() {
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
                Log.d("汇票提交有限合伙人决议", response);
                try {
                    final CMResultBean mycmdata = gson.fromJson(response, CMResultBean.class);
                    // On "20011" the server's message is shown and the screen closes; "10059"
                    // refreshes the token and leaves the form open for another try.
                    if ("20011".equals(mycmdata.code)) {
                        showToast(mycmdata.msg);
                        finish();
                    } else if ("10059".equals(mycmdata.errcode)) {
                        reflashToken();
                    } else {
                        showToast(mycmdata.errmsg);
                    }
                } catch (Exception ex) {
                    showexception(ex);
                }
                disProgressdialog();
            }
        });
    }


}
