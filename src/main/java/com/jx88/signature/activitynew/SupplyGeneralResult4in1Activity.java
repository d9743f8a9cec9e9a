/*
 * Runs a form screen that fills in and submits a partner resolution record. On start it makes two
 * POST requests. The first fills the company, partner and project lists used for picking. The
 * second loads the stored partner name and id and the partner's seal images, and builds the seal
 * strip from them. The sub-company is picked on a separate search screen, and the chosen name
 * comes back as an EventBus string event that handleEvent maps back to an id. Submit checks every
 * field in a fixed order and asks for confirmation. postdemo then posts the form, and on success
 * opens the next screen with values from the response and closes this one.
 */
package com.jx88.signature.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.jx88.signature.activity.SearchParenter1Activity;
import com.jx88.signature.adapternew.SupplyGr4in1Adaper;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.bean.SupplyPowerBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.ZoomImageDialog;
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

public class SupplyGeneralResult4in1Activity extends BaseActivity {
  @BindView(R.id.imgExit)
  LinearLayout imgExit;
  @BindView(R.id.content_tv_title)
  TextView contentTvTitle;
  @BindView(R.id.tv_selectcompany)
  TextView tvSelectcompany;
  @BindView(R.id.tv_selectzicompany)
  TextView tvSelectzicompany;
  @BindView(R.id.tv_gr_projectname)
  TextView tvGrProjectname;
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
  @BindView(R.id.ll_step)
  LinearLayout llStep;
  @BindView(R.id.lv_item_task)
  ListView lvItemTask;
  @BindView(R.id.ll_gl_addperson)
  LinearLayout llGlAddperson;
  @BindView(R.id.btn_next)
  Button btnNext;
  @BindView(R.id.hsv_signinfo)
  LinearLayout hsvSigninfo;
  /**
   * Shared by both year pickers and refilled from R.array.longtimearray on every open, so it never
   * builds up duplicates.
   */
  private List<String> longtimelist;
  private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
  private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
  private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
  /**
   * Names sent to the search screen, kept in the same order as zilist so that an index found here
   * also selects the matching company entry.
   */
  private List<String> mystringlist;
  private String tvSelectcompanyTEXT = "";
  private String tvSelectzicompanyTEXT = "";
  private String tvPowerProjectnameTEXT = "";
  private String tvPowerProjectname_id = "";
  private String mypanterlistid;
  private String zilistid;
  private String projectlistID;
  private SupplyGr4in1Adaper grAdaper;
  private List<CustomerInfoBean> mylist;
  private String con_type;
  private String uniq_key;
  /**
   * Sent by InitSupplyData; postdemo sends the same value as a literal.
   */
  private String sub_type = "3";
  String contractNo;

  /**
   * Adds one thumbnail view per seal to the container and records all seal numbers in
   * hh_ParenterSignType. Views are appended and never cleared, so each call adds another full set.
   */
  private void InitYZview(final Context context, final List<SupplyPowerBean.ResultBean.PartnerSealInfoBean> partner_seal_info, LinearLayout hsvSigninfo) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < partner_seal_info.size(); i++) {
      // Each number is followed by a comma; for seals "A1" and "B2" this builds "A1,B2,", and the
      // substring below trims it to "A1,B2".
      sb.append(partner_seal_info.get(i).seal_number + ",");
      View items_img = View.inflate(context, R.layout.item_img_txt, null);
      ImageView item_iv = (ImageView) items_img.findViewById(R.id.item_iv);
      TextView item_tv = (TextView) items_img.findViewById(R.id.item_tv);
      item_tv.setText(partner_seal_info.get(i).title);
      // The image address is the server base joined with the seal's relative path; the click
      // handler builds the same address for the enlarged view.
      Glide.with(SupplyGeneralResult4in1Activity.this).load("https://www.crm-server.example/" + partner_seal_info.get(i).url).into(item_iv);
      // The anonymous listener can only capture an effectively final copy of the loop index, so it
      // reads its seal through finalI.
      final int finalI = i;
      item_iv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(context);
          zoomImageDialog.setImgurl("https://www.crm-server.example/" + partner_seal_info.get(finalI).url);
          zoomImageDialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
              zoomImageDialog.dismiss();
            }
          });
          zoomImageDialog.show();
        }
      });
      hsvSigninfo.addView(items_img);
    }
    // With no seals the builder stays empty, hh_ParenterSignType keeps "", and Submit stops at the
    // seal check.
    if (sb.length() > 0) {
      hh_ParenterSignType = sb.substring(0, sb.length() - 1);
    }
  }

  /**
   * Comma-joined seal numbers from InitYZview, sent as partner_seal_type; an empty value blocks
   * Submit.
   */
  private String hh_ParenterSignType = "";

  @Override
  public void initListener() {
    contentTvTitle.setText("普通合伙人决议信息完善");
    tvGrProjectname.setText(PreferenceUtil.getString("project_name", ""));
    // Customer rows passed in by the caller; the adapter edits them, and they are later read back
    // through grAdaper.getMlist().
    mylist = (List<CustomerInfoBean>) getIntent().getSerializableExtra("customer_info");
    con_type = getIntent().getStringExtra("mycon_type");
    uniq_key = getIntent().getStringExtra("uniq_key");
    contractNo = getIntent().getStringExtra("contract_no");
    grAdaper = new SupplyGr4in1Adaper(this, lvItemTask, mylist);
    lvItemTask.setAdapter(grAdaper);
    setListViewHeightBasedOnChildren(lvItemTask);
    // InitData and InitSupplyData both start async requests here without waiting for each other;
    // each shows and hides the progress dialog on its own.
    InitData(con_type, "0");
    llStep.setVisibility(View.VISIBLE);
    btnNext.setText("下一步");
    llGlAddperson.setVisibility(View.GONE);
    InitSupplyData();
    AddStepView(SupplyGeneralResult4in1Activity.this, llStep, 2, "1", true);
  }


  /**
   * Posts the initialization request; only a response code of "20010" fills the partner, company
   * and project lists. Any other code shows the server's errmsg. A parse failure goes to
   * showexception, and the progress dialog is closed in every case.
   */
  public void InitData(String con_type, String contract_type) {
    Map<String, String> params = new HashMap<>();
    params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
    params.put("con_type", con_type);
    params.put("contract_type", contract_type);
    String url = "https://www.crm-server.example/crminterface/Interf/confirmation_initializtion.html?";
    HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
      @Override
      public void onBefore(Request request) {
        showProgressdialog();


      }

      @Override
      public void onError(Request request, Exception e) {
        showToast("请检查网络");
        disProgressdialog();
      }

      @Override
      public void onResponse(String response) {
        Log.d("初始化", response);

        try {
          PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
          if ("20010".equals(powerSureBean.code)) {
            // The lists are added to, not replaced, so they must already exist from initView
            // before a response arrives.
            mypanterlist.addAll(powerSureBean.msg.people_list.result);
            zilist.addAll(powerSureBean.msg.company_list.result);
            projectlist.addAll(powerSureBean.msg.project_list);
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
   * Loads the stored record for this uniq_key and con_type. On code "20011" it sets the partner
   * name and id, shows the name, and builds the seal strip from partner_seal_info.
   */
  public void InitSupplyData() {
    Map<String, String> params = new HashMap<>();
    params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
    params.put("con_type", con_type);
    params.put("uniq_key", uniq_key);
    params.put("sub_type", sub_type);
    params.put("project_no", PreferenceUtil.getString("project_no", ""));
    String url = "https://www.crm-server.example/crminterface/zput/data_repair_initalize.html?";
    HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
      @Override
      public void onBefore(Request request) {
        showProgressdialog();

      }

      @Override
      public void onError(Request request, Exception e) {
        showToast("请检查网络");
        disProgressdialog();
      }

      @Override
      public void onResponse(String response) {
        Log.d("补录普通决议初始化", response);
        try {
          SupplyPowerBean powerSureBean = gson.fromJson(response, SupplyPowerBean.class);
          if ("20011".equals(powerSureBean.code)) {
            tvSelectcompanyTEXT = powerSureBean.result.partner_name;
            mypanterlistid = powerSureBean.result.partner_id;
            tvSelectcompany.setText(tvSelectcompanyTEXT);
            mylist1.addAll(powerSureBean.result.partner_seal_info);
            // The seal list is passed to InitYZview, which also sets hh_ParenterSignType as it
            // walks the list.
            InitYZview(SupplyGeneralResult4in1Activity.this, mylist1, hsvSigninfo);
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

  private List<SupplyPowerBean.ResultBean.PartnerSealInfoBean> mylist1;

  /**
   * Sets the layout and creates every list that the response handlers and click cases write into.
   */
  @Override
  public void initView() {
    setContentView(R.layout.activity_generalresult);
    mypanterlist = new ArrayList<>();
    zilist = new ArrayList<>();
    mylist1 = new ArrayList<>();
    longtimelist = new ArrayList<>();
    projectlist = new ArrayList<>();
    mystringlist = new ArrayList<>();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife resolves the @BindView fields and the @OnClick method against the activity's
    // current content view.
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    // Registration happens only when the sub-company picker opens, so this check avoids
    // unregistering a subscriber that was never registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  @OnClick({2131296580, 2131297141, 2131297061, 2131296690, 2131296446, 2131296445, 2131296321})
  public void onviewclick(View view) {
    MaterialDialog.Builder listDialog;
    MaterialDialog.ListCallback callback;
    switch (view.getId()) {
      case R.id.btn_next:
        Submit();
        break;
      case R.id.tv_selectzicompany:
        // The name list is rebuilt from zilist on every open, so handleEvent's index lookup
        // follows the current zilist order.
        mystringlist.clear();
        for (int i = 0; i < zilist.size(); i++) {
          mystringlist.add(zilist.get(i).cd_company_name);
        }
        // EventBus throws if a subscriber registers twice, so any earlier registration is dropped
        // first; handleEvent unregisters again once a result arrives.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        Intent intent = new Intent(this, SearchParenter1Activity.class);
        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
        // The "NX" tag is the prefix handleEvent expects on the returned name.
        intent.putExtra("MYTAGP", "NX");
        startActivity(intent);
        break;
      case R.id.et_gl_preyears:
        longtimelist.clear();
        longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
        // cancelable(false) keeps the dialog open until a year is picked, so the field is only set
        // by a selection.
        listDialog = MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false);
        callback = new MaterialDialog.ListCallback() {
          @Override
          public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            etGlPreyears.setText(text.toString());
          }
        };
        listDialog.itemsCallback(callback).show();
        break;
      case R.id.et_gl_parenteryear:
        longtimelist.clear();
        longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
        listDialog = MaterialDialogUtils.showBasicListDialog(this, "请选择", longtimelist).cancelable(false);
        callback = new MaterialDialog.ListCallback() {
          @Override
          public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            etGlParenteryear.setText(text.toString());
          }
        };
        listDialog.itemsCallback(callback).show();
        break;
      case R.id.ll_gl_addperson:
        Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
        // A new row is added only when every existing row is complete.
        if (iscsuinfo()) {
          showToast("请完善客户信息");
          return;
        }
        grAdaper.additem();
        break;
      case R.id.imgExit:
        finish();
        break;
    }
  }

  /**
   * Returns true as soon as any customer row has an empty name, phone, id card, account, bank or
   * account name. An empty row list returns false.
   */
  public boolean iscsuinfo() {
    for (int i = 0; i < grAdaper.getMlist().size(); i++) {
      if (TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_name) ||
        TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_phone) ||
        TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_id_card) ||
        TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account) ||
        TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_bank) ||
        TextUtils.isEmpty(grAdaper.getMlist().get(i).cus_account_name)) {
        return true;
      }
    }
    return false;
  }

  public void Submit() {
    // Each check stops at the first empty field, shows a toast and shakes that view, so only one
    // problem is reported per tap.
    if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
      showToast("请选择合伙企业");
      shakeview(tvSelectcompany);
      return;
    }
    if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
      showToast("请选择子分公司");
      shakeview(tvSelectzicompany);
      return;
    }
    if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
      showToast("请选择项目名称");
      shakeview(tvGrProjectname);
      return;
    }
    if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
      showToast("请选择投资预计年限");
      shakeview(etGlPreyears);
      return;
    }
    if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
      showToast("请选择合伙人投资年限");
      shakeview(etGlParenteryear);
      return;
    }
    if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
      showToast("请选择项目名称");
      shakeview(tvGrProjectname);
      return;
    }

    if (TextUtils.isEmpty(etGlZhanghu.getText().toString())) {
      showToast("请输入合伙企业账户");
      shakeview(etGlZhanghu);
      return;
    }
    if (TextUtils.isEmpty(etGlHumin.getText().toString())) {
      showToast("请输入合伙企业户名");
      shakeview(etGlHumin);
      return;
    }
    if (TextUtils.isEmpty(etGlKhh.getText().toString())) {
      showToast("请输入合伙企业开户行");
      shakeview(etGlKhh);
      return;
    }
    // All customer rows must be complete before the seal check runs.
    if (iscsuinfo()) {
      showToast("请完善客户信息");
      return;
    }
    if (TextUtils.isEmpty(hh_ParenterSignType)) {
      showToast("请选择合伙企业印章");
      return;
    }

    MaterialDialogUtils.showBasicDialogNoTitle(this, getResources().getString(R.string.info_iscollect)).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
      @Override
      public void onPositive(MaterialDialog dialog) {
        // The contract number goes only on the first row, and this line assumes at least one row
        // exists.
        grAdaper.getMlist().get(0).contract_no=contractNo;
        // The customer rows are serialized to JSON and sent as one customer_info string.
        postdemo(mypanterlistid, tvSelectcompanyTEXT,
          zilistid,
          tvSelectzicompanyTEXT, tvPowerProjectname_id, projectlistID,
          etGlPreyears.getText().toString(), etGlParenteryear.getText().toString(),
          etGlZhanghu.getText().toString(), etGlHumin.getText().toString(), etGlKhh.getText().toString()
          , gson.toJson(grAdaper.getMlist()), hh_ParenterSignType);
      }

      @Override
      public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
      }
    }).show();

  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
  public void handleEvent(String EventBusFlag) {
    if (EventBusFlag.startsWith("NX")) {
      tvSelectzicompanyTEXT = EventBusFlag.substring(2);
      tvSelectzicompany.setText(tvSelectzicompanyTEXT);
      zilistid = zilist.get(mystringlist.indexOf(EventBusFlag.substring(2))).cd_company_id;
      Log.d("测试", "handleEvent: zilistid" + zilistid);
    } else if (EventBusFlag.startsWith("OX")) {
      tvPowerProjectnameTEXT = EventBusFlag.substring(2);
      tvGrProjectname.setText(tvPowerProjectnameTEXT);
      projectlistID = projectlist.get(mystringlist.indexOf(EventBusFlag.substring(2))).project_no;
      tvPowerProjectname_id = projectlist.get(mystringlist.indexOf(EventBusFlag.substring(2))).project_id;
      Log.d("测试", "handleEvent: projectlistID" + projectlistID);
    } else {
      showToast("数据异常");
    }
    // The subscription lasts only for one picker round trip and is renewed each time the picker
    // opens.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Builds the submit parameters and posts them. project_id, project_name and project_no come from
   * preferences, like saleman_no.
   */
  public void postdemo(final String partner_id, final String partner_name, String company1_id, String company1_name, String project_id, String project_no, String project_contract_year, String project_cus_year,
                       String partner_account, String partner_account_name, String partner_account_bank, String customer_info, String partner_seal_type) {
    Map<String, String> params = new HashMap<>();
    params.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
    params.put("con_type", con_type);
    params.put("sub_type", "3");
    params.put("partner_id", partner_id);
    params.put("partner_name", partner_name);
    params.put("company1_id", company1_id);
    params.put("company1_name", company1_name);
    params.put("project_id", PreferenceUtil.getString("project_id", ""));
    params.put("project_name", PreferenceUtil.getString("project_name", ""));
    params.put("project_contract_year", project_contract_year);
    params.put("project_cus_year", project_cus_year);
    params.put("partner_account", partner_account);
    params.put("partner_account_name", partner_account_name);
    params.put("partner_account_bank", partner_account_bank);
    params.put("customer_info", customer_info);
    params.put("partner_seal_type", partner_seal_type);
    params.put("project_no", PreferenceUtil.getString("project_no", ""));
    Log.d("测试", "postdemo: " + params.toString());
    String url = "https://www.crm-server.example/crminterface/zput/submit_con_data_4in1.html?";
    HttpManager.postAsync(url, params, new HttpManager.ResultCallback<String>() {
      @Override
      public void onBefore(Request request) {
        showProgressdialog();

      }

      @Override
      public void onError(Request request, Exception e) {
        showToast("请检查网络");
        disProgressdialog();
      }

      @Override
      public void onResponse(String response) {

        Log.d("提交普通合伙人决议", response);
        try {
          SendProBean powerSureBean = gson.fromJson(response, SendProBean.class);
          // On code "20011" the next screen receives the partner name sent in this request, plus
          // ids, names, year values, customer info and seal info taken from the response. This
          // screen then finishes, so going back skips it.
          if ("20011".equals(powerSureBean.code)) {
            showToast(powerSureBean.msg);
            startActivity(new Intent(SupplyGeneralResult4in1Activity.this, PowerSure4in1Activity.class)
              .putExtra("mycon_type","1")
              .putExtra("partner_name", partner_name)
              .putExtra("partner_id", powerSureBean.result.partner_id)
              .putExtra("project_name", tvGrProjectname.getText().toString())
              .putExtra("company1_name", powerSureBean.result.company1_name)
              .putExtra("project_id", powerSureBean.result.project_id)
              .putExtra("company_id", powerSureBean.result.company_id)
              .putExtra("company1_id", powerSureBean.result.company1_id)
              .putExtra("project_contract_year", powerSureBean.result.project_contract_year).putExtra("project_cus_year", powerSureBean.result.project_cus_year)
              .putExtra("project_contract_year_t", (Serializable) powerSureBean.result.project_contract_year_t).putExtra("project_cus_year_t", (Serializable) powerSureBean.result.project_cus_year_t).putExtra("pay_type_title", (Serializable) powerSureBean.result.pay_type_title)
              .putExtra("customer_info", (Serializable) powerSureBean.result.customer_info)
              .putExtra("partner_seal_info", (Serializable) powerSureBean.result.partner_seal_info));
            finish();
          } else {
            showToast(powerSureBean.errmsg);
          }
        } catch (Exception e) {
          showexception(e);
        }
        // The progress dialog is closed after success, error code or parse failure alike.
        disProgressdialog();

      }
    });
  }
}
