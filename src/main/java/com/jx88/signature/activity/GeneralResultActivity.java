/*
 * Collects the details of a general-partner resolution and submits them to the server. At start it
 * posts con_type and a fixed contract_type "0" to an initialization endpoint, and the reply fills
 * three lists: partners, sub-branch companies and projects. Each of the three pickers copies its
 * list's names into the shared mystringlist, registers with EventBus and opens
 * SearchParenter1Activity. The chosen name comes back as a prefixed String event, and handleEvent
 * maps that name back to an id by its position in mystringlist. Submit checks every field and the
 * adapter's customer rows, and then postdemo sends everything with the rows as JSON and closes the
 * screen on success.
 */
package com.jx88.signature.activity;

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
import com.jx88.signature.R;
import com.jx88.signature.adapter.GrAdaper;
import com.jx88.signature.bean.CusTomerInfo2;
import com.jx88.signature.bean.GeneralResultBean;
import com.jx88.signature.bean.PowerSureBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralResultActivity extends BaseActivity {

  /**
   * Holds the editable customer rows; iscsuinfo checks its getMlist() and postdemo sends that list
   * serialized as customer_data.
   */
  private GrAdaper grAdaper;

  @BindView(R.id.content_tv_title)
  TextView contentTvTitle;
  @BindView(R.id.imgExit)
  LinearLayout imgExit;
  /**
   * 合伙企业
   */
  @BindView(R.id.tv_selectcompany)
  TextView tvSelectcompany;
  /**
   * 子分公司选择
   */
  @BindView(R.id.tv_selectzicompany)
  TextView tvSelectzicompany;
  /**
   * 项目选择
   */
  @BindView(R.id.tv_gr_projectname)
  TextView tvGrProjectname;
  /**
   * 合伙人投资年限
   */
  @BindView(R.id.et_gl_parenteryear)
  TextView etGlParenteryear;
  /**
   * 公司账号
   */
  @BindView(R.id.et_gl_zhanghu)
  EditText etGlZhanghu;
  /**
   * 公司户名
   */
  @BindView(R.id.et_gl_humin)
  EditText etGlHumin;
  /**
   * 开户行
   */
  @BindView(R.id.et_gl_khh)
  EditText etGlKhh;
  /**
   * 人员列表
   */
  @BindView(R.id.lv_item_task)
  ListView lvItemTask;
  /**
   * 添加新人员
   */
  @BindView(R.id.ll_gl_addperson)
  LinearLayout llGlAddperson;
  /**
   * 投资预计年限
   */
  @BindView(R.id.et_gl_preyears)
  TextView etGlPreyears;

  /**
   * Filled by InitData on success code 20010. handleEvent reads it at a position taken from
   * mystringlist, so its order must match the order its names were copied in.
   */
  private List<PowerSureBean.MsgBean.PeopleListBean.ResultBeanX> mypanterlist;
  private List<PowerSureBean.MsgBean.CompanyListBean.ResultBean> zilist;
  private List<String> longtimelist;
  private List<PowerSureBean.MsgBean.ProjectListBean> projectlist;
  /**
   * Name list shared by whichever picker was opened last. Each picker click rebuilds it in the
   * same order as its source list, which is what lets handleEvent turn a name back into a list
   * position.
   */
  private List<String> mystringlist;
  @BindView(R.id.iv_top)
  ImageView ivTop;

  /**
   * These ids stay null until handleEvent receives the matching picker event, and it is these ids,
   * not the displayed names, that Submit sends.
   */
  private String mypanterlistid; // 合伙名企id
  private String zilistid; // 子分公司id
  private String projectlistID; //项目id
  private String con_type;
  @BindView(R.id.btn_next)
  Button btnNext;
  /**
   * Hold the chosen display names, which are the event text without its two-character prefix.
   */
  private String tvSelectcompanyTEXT = "";
  private String tvSelectzicompanyTEXT = "";
  private String tvPowerProjectnameTEXT = "";

  public void InitData(String con_type, String contract_type) {
    // The lists are appended to, not replaced, so each successful call adds the reply's entries
    // after any already present.
    Map<String, String> parmer = NewMap();
    parmer.put("con_type", con_type);
    parmer.put("contract_type", contract_type);
    HttpManager.postAsync("https://www.company.example/crminterface/Interf/confirmation_initializtion.html?",
        parmer,
        new HttpManager.ResultCallback<String>() {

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
              // A malformed reply or missing msg sections throws inside the try and goes to
              // showexception. disProgressdialog runs after the catch, so the dialog closes on
              // every path through onResponse.
              PowerSureBean powerSureBean = gson.fromJson(response, PowerSureBean.class);
              // The success code is checked before errcode, and any reply matching neither shows
              // the server's errmsg.
              if ("20010".equals(powerSureBean.code)) {
                mypanterlist.addAll(powerSureBean.msg.people_list.result);
                zilist.addAll(powerSureBean.msg.company_list.result);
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
   * 提交信息
   */
  public void Submit() {
    // Checks fields from top to bottom and stops at the first empty one with a toast and a shake,
    // so each tap reports only one problem.
    if (TextUtils.isEmpty(tvSelectcompany.getText().toString())) {
      showToast("请选择合伙企业");
      shakeview(tvSelectcompany);
    } else if (TextUtils.isEmpty(tvSelectzicompany.getText().toString())) {
      showToast("请选择子分公司");
      shakeview(tvSelectzicompany);
    } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
      showToast("请选择项目名称");
      shakeview(tvGrProjectname);
    } else if (TextUtils.isEmpty(etGlPreyears.getText().toString())) {
      showToast("请选择投资预计年限");
      shakeview(etGlPreyears);
    } else if (TextUtils.isEmpty(etGlParenteryear.getText().toString())) {
      showToast("请选择合伙人投资年限");
      shakeview(etGlParenteryear);
    } else if (TextUtils.isEmpty(tvGrProjectname.getText().toString())) {
      showToast("请选择项目名称");
      shakeview(tvGrProjectname);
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
    } else {
      Log.d("测试",
          "GASubmit: "
              + mypanterlistid
              + "--"
              + projectlistID
              + "--"
              + gson.toJson(grAdaper.getMlist()));
      // Sends the picker ids chosen in handleEvent together with the typed account fields and the
      // adapter rows as JSON.
      postdemo(mypanterlistid,
          zilistid,
          projectlistID,
          etGlPreyears.getText().toString(),
          etGlParenteryear.getText().toString(),
          etGlZhanghu.getText().toString(),
          etGlHumin.getText().toString(),
          etGlKhh.getText().toString(),
          gson.toJson(grAdaper.getMlist()));
    }
  }

  /**
   * Receives the picker's choice on the main thread as a String whose first two characters name
   * the picker: LX partner, NX sub-branch company, OX project. The rest is the name, and its
   * position in mystringlist selects the entry in the matching list. Example: with mystringlist
   * ["A","B"] built from zilist, the event "NXB" shows "B" and sets zilistid to
   * zilist.get(1).cd_company_id. If two names are the same, indexOf returns the first, so that
   * entry's id is used. Any other prefix only shows a toast.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEvent(String getcompany) {

    if (getcompany.startsWith("LX")) {

      tvSelectcompanyTEXT = getcompany.substring(2);
      tvSelectcompany.setText(tvSelectcompanyTEXT);
      mypanterlistid =
          mypanterlist.get(mystringlist.indexOf(getcompany.substring(2))).cd_partner_id;
      Log.d("测试", "handleEvent:mypanterlistid " + mypanterlistid);
    } else if (getcompany.startsWith("NX")) {
      tvSelectzicompanyTEXT = getcompany.substring(2);
      tvSelectzicompany.setText(tvSelectzicompanyTEXT);
      zilistid = zilist.get(mystringlist.indexOf(getcompany.substring(2))).cd_company_id;
      Log.d("测试", "handleEvent: zilistid" + zilistid);
    } else if (getcompany.startsWith("OX")) {
      tvPowerProjectnameTEXT = getcompany.substring(2);
      tvGrProjectname.setText(tvPowerProjectnameTEXT);
      projectlistID = projectlist.get(mystringlist.indexOf(getcompany.substring(2))).project_no;
      Log.d("测试", "handleEvent: projectlistID" + projectlistID);
    } else {
      showToast("数据异常");
    }

    // Unregistering here limits each picker launch to one handled event; the next picker click
    // registers again.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void initListener() {
    contentTvTitle.setText("普通合伙人决议信息完善");
    grAdaper = new GrAdaper(this, lvItemTask);
    lvItemTask.setAdapter(grAdaper);
    setListViewHeightBasedOnChildren(lvItemTask);
    // con_type comes from the launching intent's "mycon_type" extra and is passed on to the
    // initialization request.
    con_type = getIntent().getStringExtra("mycon_type");
    InitData(con_type, "0");
    ivTop.setVisibility(View.GONE);
    btnNext.setText("提交信息");
  }

  @Override
  public void initView() {
    // Creates all the lists empty before any request or click, so the addAll and clear calls
    // elsewhere always have a list to work on.
    setContentView(R.layout.activity_generalresult);
    mypanterlist = new ArrayList<>();
    zilist = new ArrayList<>();
    longtimelist = new ArrayList<>();
    projectlist = new ArrayList<>();
    mystringlist = new ArrayList<>();
  }


  /**
   * 客户信息是否有未填项
   */
  public boolean iscsuinfo() {
    // Returns true at the first row that is missing any of the five customer fields, and an empty
    // row list returns false. Every element is cast to CusTomerInfo2, so the adapter list must
    // hold only that type.
    for (int i = 0; i < grAdaper.getMlist().size(); i++) {
      if (TextUtils.isEmpty(((CusTomerInfo2) grAdaper.getMlist().get(i)).customer_name)
          || TextUtils.isEmpty(((CusTomerInfo2) grAdaper.getMlist().get(i)).customer_tel_phone)
          || TextUtils.isEmpty(((CusTomerInfo2) grAdaper.getMlist().get(i)).customer_certificate_id)
          || TextUtils.isEmpty(((CusTomerInfo2) grAdaper.getMlist().get(i)).customer_account)
          || TextUtils.isEmpty(((CusTomerInfo2) grAdaper.getMlist().get(i)).customer_account_bank)) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind looks views up in the activity's window, so the content view must be set
    // before this line runs.
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    // handleEvent unregisters only after an event arrives, so leaving a picker without choosing
    // keeps this activity registered until here. The check skips unregistering when it is not
    // registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  @OnClick({  R.id.tv_selectcompany,
      R.id.tv_selectzicompany,
      R.id.tv_gr_projectname,
      R.id.ll_gl_addperson,
      R.id.et_gl_preyears,
      R.id.et_gl_parenteryear,
      R.id.imgExit,R.id.btn_next})
  public void onviewclick(View view) {
    Intent intent;
    MaterialDialog.Builder dialog;
    switch (view.getId()) {
      case R.id.btn_next:
        Submit();
        break;
      case R.id.imgExit:
        finish();
        break;
      case R.id.ll_gl_addperson:
        Log.d("测试", "onviewclick: " + gson.toJson(grAdaper.getMlist()));
        // A new row is refused while any existing row is incomplete.
        if (iscsuinfo()) {
          showToast("请完善客户信息");
          return;
        }
        grAdaper.additem();
        break;
      case R.id.et_gl_preyears:
        // The options are reloaded from R.array.longtimearray on each open because both year
        // pickers share longtimelist. cancelable(false) stops back or an outside touch from
        // closing the dialog.
        longtimelist.clear();
        longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
        dialog = MaterialDialogUtils.showBasicListDialog(GeneralResultActivity.this, "请选择", longtimelist)
            .cancelable(false);
        dialog.itemsCallback(new MaterialDialog.ListCallback() {
          @Override
          public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence text) {
            etGlPreyears.setText(text.toString());
          }
        }).show();
        break;
      case R.id.et_gl_parenteryear:
        longtimelist.clear();
        longtimelist.addAll(Arrays.asList(getResources().getStringArray(R.array.longtimearray)));
        dialog = MaterialDialogUtils.showBasicListDialog(GeneralResultActivity.this, "请选择", longtimelist)
            .cancelable(false);
        dialog.itemsCallback(new MaterialDialog.ListCallback() {
          @Override
          public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence text) {
            etGlParenteryear.setText(text.toString());
          }
        }).show();
        break;
      case R.id.tv_selectcompany:
        // Names are copied in list order, so the index of the name that handleEvent receives back
        // is the same as its index in mypanterlist.
        mystringlist.clear();
        for (int i = 0; i < mypanterlist.size(); i++) {
          mystringlist.add(mypanterlist.get(i).cd_partner_name);
        }
        // Unregistering before registering keeps repeated picker clicks from registering the
        // activity twice; the other two pickers do the same.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        intent = new Intent(GeneralResultActivity.this, SearchParenter1Activity.class);
        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
        // handleEvent expects the reply to this picker to start with "LX"; the other pickers use
        // "NX" and "OX".
        intent.putExtra("MYTAGP", "LX");
        startActivity(intent);
        break;
      case R.id.tv_selectzicompany:
        mystringlist.clear();
        for (int i = 0; i < zilist.size(); i++) {
          mystringlist.add(zilist.get(i).cd_company_name);
        }
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        intent = new Intent(GeneralResultActivity.this, SearchParenter1Activity.class);
        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
        intent.putExtra("MYTAGP", "NX");
        startActivity(intent);
        break;
      case R.id.tv_gr_projectname:
        mystringlist.clear();
        for (int i = 0; i < projectlist.size(); i++) {
          mystringlist.add(projectlist.get(i).project_name);
        }
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        intent = new Intent(GeneralResultActivity.this, SearchParenter1Activity.class);
        intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
        intent.putExtra("MYTAGP", "OX");
        startActivity(intent);
        break;
    }
  }

  /**
   * 提交普通合伙人决议
   */
  public void postdemo(String partner_id,
      String company1_id,
      String pro_name,
      String contract_year,
      String project_cus_year,
      String partner_account,
      String partner_account_name,
      String partner_account_bank,
      String customer_data) {
    // Each argument is sent as given under the server's field names.
    Map<String, String> parmer = NewMap();
    parmer.put("partner_id", partner_id);
    parmer.put("company1_id", company1_id);
    parmer.put("pro_name", pro_name);
    parmer.put("contract_year", contract_year);
    parmer.put("project_cus_year", project_cus_year);
    parmer.put("partner_account", partner_account);
    parmer.put("partner_account_name", partner_account_name);
    parmer.put("partner_account_bank", partner_account_bank);
    parmer.put("customer_data", customer_data);

    HttpManager.postAsync("https://www.company.example/crminterface/Hdqz/req_ordinary_resolution.html?",
        parmer,
        new HttpManager.ResultCallback<String>() {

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
            Log.d("提交普通合伙人决议", response);
            try {
              GeneralResultBean generalresultBean =
                  gson.fromJson(response, GeneralResultBean.class);
              // On code 20011 the server's msg is shown and the activity finishes. errcode 10059
              // refreshes the token, and any other reply shows errmsg and leaves the form filled
              // in for another try.
              if ("20011".equals(generalresultBean.code)) {
                showToast(generalresultBean.msg);
                finish();
              } else if ("10059".equals(generalresultBean.errcode)) {
                reflashToken();
              } else {
                showToast(generalresultBean.errmsg);
              }
            } catch (Exception e) {
              showexception(e);
            }
            // Closes the dialog after success, server errors and parse errors alike; onError
            // closes it on its own path.
            disProgressdialog();
          }
        });
  }
}
