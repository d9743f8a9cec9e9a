/*
 * Shows an authorization form for one customer. initListener reads the project and key extras,
 * builds the step bar and a footer row for picking an audit company, and then InitData fetches the
 * contract info. A successful reply fills shared fields (sign date, company ids, guakao_check,
 * salesperson) and creates the list adapter over mylist, which holds the customer passed in the
 * intent. onClick checks that every listed customer has a sign date and, when guakao_check is "1",
 * that a company is shown; it then asks for confirmation, and Submit posts mylist as JSON.
 * onActivityResult stores the picked company id in aff_com_id for that submit.
 */
package com.jx88.signature.activityedit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activitycommon.SelectKFActivity;
import com.jx88.signature.adapternew.GivePowerAdapter;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.EdGivepowerBean;
import com.jx88.signature.manager.HttpManager;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EDCMGivePowerActivity extends BaseActivity {


  @BindView(R.id.imgExit)
  LinearLayout imgExit;
  @BindView(R.id.content_tv_title)
  TextView contentTvTitle;
  @BindView(R.id.content_title_next)
  TextView contentTitleNext;
  @BindView(R.id.ll_step)
  LinearLayout llStep;
  @BindView(R.id.lv_sendtel)
  ListView lvSendtel;
  @BindView(R.id.btn_next)
  Button btnNext;
  private GivePowerAdapter sendproAdapter;
  /**
   * Created in initView; InitData adds the intent's customer to it, and Submit sends the whole
   * list as JSON.
   */
  private List<CustomerInfoBean> mylist;


  public void InitData() {
    Map<String, String> map = NewMap();
    map.put("sub_type", "5");
    map.put("uniq_key", uniq_key);
    map.put("project_no", project_no);
    Log.d("测试", "通用修改提交数据Submit: " + map.toString());
    HttpManager.postAsync("https://www.app.example/crminterface/contractv2/init_con_info_class2.html?", map,
        new HttpManager.ResultCallback<String>() {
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
            Log.d("通用修改提交", response);
            try {
              EdGivepowerBean infobean = gson.fromJson(response, EdGivepowerBean.class);
              // Only code "20011" counts as success; errcode "10059" triggers a token refresh, and
              // other replies show errmsg.
              if ("20011".equals(infobean.code)) {
                sign_date = infobean.result.sign_date;
                company1_id = infobean.result.company1_id;
                guakao_check = infobean.result.guakao_check;
                saleman_name = infobean.result.saleman_name;
                aff_com_id = infobean.result.aff_com_id;
                // The footer's company text starts as company1_name, so the company check in
                // onClick already passes when the server returns a name.
                tv_selectkf.setText(infobean.result.company1_name);
                CustomerInfoBean customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
                // The intent's customer object is changed before it is listed: its contract number
                // comes from the contract_no_5 extra and its sign date from the server.
                customerInfoBean.contract_no = getIntent().getStringExtra("contract_no_5");
                customerInfoBean.sign_date= sign_date;
                mylist.add(customerInfoBean);
                sendproAdapter = new GivePowerAdapter(EDCMGivePowerActivity.this, lvSendtel, mylist, saleman_name);
                lvSendtel.setAdapter(sendproAdapter);
                // The audit-company footer row is added only when guakao_check is "1"; otherwise
                // it never appears.
                if ("1".equals(guakao_check)) {    //判断是否需要选择挂靠
                  lvSendtel.addFooterView(mview);
                }
              } else if ("10059".equals(infobean.errcode)) {
                reflashToken();
              } else {
                showToast(infobean.errmsg);
              }
            } catch (Exception e) {
              showexception(e);
            }
            // Runs after success, failure and parse errors alike, so the progress dialog is closed
            // once a reply arrives.
            disProgressdialog();
          }
        });
  }

  public void Submit() {
    Map<String, String> paramsMap = NewMap();
    // aff_com_id is "0" unless a company was picked in SelectKFActivity; kefuType comes from the
    // intent.
    paramsMap.put("con_type", kefuType);
    paramsMap.put("sub_type", "5");
    paramsMap.put("customer_info", gson.toJson(mylist));
    paramsMap.put("saleman_name", saleman_name);
    paramsMap.put("project_no", project_no);
    paramsMap.put("aff_com_id", aff_com_id);
    paramsMap.put("is_update", "1");
    Log.d("测试", "Submit: " + paramsMap.toString());
    HttpManager.postAsync("https://www.app.example/crminterface/zput/submit_new_con_data_5in1.html?", paramsMap, new HttpManager.ResultCallback<String>() {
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
        Log.d("通用授权书提交", response);
        try {
          Commonbean infobean = gson.fromJson(response, Commonbean.class);
          // On success the screen finishes; other outcomes leave it open for another try.
          if ("20011".equals(infobean.code)) {
            showToast(infobean.msg);
            disProgressdialog();
            finish();
          } else if ("10059".equals(infobean.errcode)) {
            reflashToken();
          } else {
            showToast(infobean.errmsg);
          }
        } catch (Exception e) {
          showexception(e);
        }
        disProgressdialog();
      }
    });
  }

  /**
   * Shared by InitData, Submit, onClick and onActivityResult; kefuType and aff_com_id start with
   * defaults that the intent and the picker replace.
   */
  private String guakao_check,company1_id,kefuType="",project_no,saleman_name,aff_com_id="0",uniq_key,sign_date;
  private View mview;
  private TextView tv_selectkf;
  @Override
  @SuppressLint("RestrictedApi")
  public void initListener() {
    contentTitleNext.setText("记录");
    contentTitleNext.setVisibility(View.GONE);
    // Intent extras are read before InitData runs at the end of this method, since its request
    // uses uniq_key and project_no.
    kefuType=getIntent().getStringExtra("kefuType");
    uniq_key = getIntent().getStringExtra("uniq_key");
    project_no = getIntent().getStringExtra("project_no");
    contentTvTitle.setText("授权书");
    btnNext.setText(getResources().getString(R.string.submit_editmsg));
    imgExit.setOnClickListener(this);
    contentTitleNext.setOnClickListener(this);
    btnNext.setOnClickListener(this);
    AddStepView(this, llStep, 4,kefuType , false);
    // The footer row is inflated here and kept in mview so InitData's reply can attach it to the
    // list.
    mview=View.inflate(this,R.layout.item_shkf,null);
    tv_selectkf= (TextView) mview.findViewById(R.id.tv_selectkf);
    tv_selectkf.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent=new Intent(EDCMGivePowerActivity.this, SelectKFActivity.class);
        intent.putExtra("company1_id",company1_id);
        startActivityForResult(intent,10);
      }
    });
    InitData();
  }

  @Override
  public void initView() {
    setContentView(R.layout.activity_cmgivepower);
    // mylist has to exist before InitData's reply adds to it.
    mylist=new ArrayList<>();
  }
  /**
   * Returns true when no data has loaded yet or any listed customer has an empty sign_date. Relies
   * on sendproAdapter, which is set only by a successful InitData reply.
   */
  public boolean isnull() {
    if (sendproAdapter == null) {
      return true;
    }
    for (int i = 0; i < sendproAdapter.getMlist().size(); i++) {
      if (TextUtils.isEmpty(((CustomerInfoBean) sendproAdapter.getMlist().get(i)).sign_date)) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Branches on resultCode 10, not on requestCode; the picker's result extras carry the company
    // id under "guakao_check" and the display name under "cd_company_name".
    if (10==resultCode){
      Log.d("测试", "onActivityResult: "+data.getStringExtra("guakao_check"));
      aff_com_id=data.getStringExtra("guakao_check");
      tv_selectkf.setText(data.getStringExtra("cd_company_name"));
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    String msg = "";
    switch (view.getId()) {
      case R.id.btn_next:
        // Worked example: with one listed customer whose sign_date is empty, isnull returns true
        // and only the date prompt is shown; with the date filled, guakao_check "1" and empty
        // company text, the company prompt is shown instead.
        if (isnull()) {
          msg = "请选择签订日期";
        } else if ("1".equals(guakao_check)&&TextUtils.isEmpty(tv_selectkf.getText().toString())) {
          msg = "请选择审核客服";
        } else {
          ShowSubmitDialog(this,getResources().getString(R.string.info_iscollect)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
              Submit();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
              super.onNegative(dialog);
            }
          }).show();
          // Returning here skips the toast below, since msg is still empty when the dialog opens.
          return;
        }
        showToast(msg);
        break;
      case R.id.imgExit:
        finish();
        break;
      case R.id.content_title_next:
        // The title action is hidden in initListener, so this branch runs only if that view is
        // made visible.
        msg="记录开发中...";
        showToast(msg);
        break;
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the fields declared with BindView through the matching binding class.
    ButterKnife.bind(this);
  }

}
