/*
 * Activity screen where the user builds a list of customer name and phone rows, then posts them in
 * one request. Rows come from two routes: a customer search screen whose result arrives in
 * onActivityResult, or a dialog opened from the list, where the footer row adds and any other row
 * edits in place. initView must run before initListener, since the adapter is built over the list
 * that initView creates. On confirm, Submit serializes the list with Gson and posts it with the
 * last chosen rlssp_id and bankid. On success it may move to one of two agreement screens,
 * depending on the intent extras kefuType and FROMTAG.
 */
package com.jx88.signature.activitycd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activitycommon.SearchFastCustomerActivity;
import com.jx88.signature.adapter.ProAdaper;
import com.jx88.signature.bean.SendPpro;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.SelfDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class cdSendPromiseActivity extends BaseActivity {
  @BindView(R.id.content_tv_title)
  TextView contentTvTitle;
  @BindView(R.id.content_title_next)
  TextView contentTitleNext;
  @BindView(R.id.imgExit)
  LinearLayout imgExit;
  @BindView(R.id.btn_next)
  Button btnNext;
  ProAdaper adapter;
  @BindView(R.id.lv_sendtel)
  ListView lvSendtel;
  @BindView(R.id.ll_step)
  LinearLayout llStep;
  /**
   * Rows shown by the list view through the adapter built in initListener, and serialized by
   * Submit.
   */
  private List<SendPpro> mylist;
  /**
   * Set only by a customer search result and 0 until one arrives; every later manual row and the
   * submit request use whatever values the last result left.
   */
  private int rlssp_id;
  private int bankid;
  private String cus_name;
  private String cus_telephone;
  private String kefuType = "";
  private String FROMTAG = "";
  /**
   * Row chosen for editing by an item click; Addtel takes it and clears it, so it applies to one
   * dialog only.
   */
  private SendPpro editing;

  /**
   * Request code for the customer search screen; onActivityResult accepts results only for this
   * code.
   */
  private final int FASTTAG = 101;

  //添加电话
  public void Addtel(String myName, String myTel) {
    // The pending edit row is captured locally and cleared at once, so a later add dialog never
    // edits it. Cancelling the dialog leaves the row untouched.
    final SendPpro target = editing;
    editing = null;
    final SelfDialog dialog = new SelfDialog(this);
    dialog.setMyname(myName);
    dialog.setMytel(myTel);
    dialog.setYesOnclickListener("添加", new SelfDialog.onYesOnclickListener() {
      @Override
      public void onYesClick() {
        // An empty name or phone keeps the dialog open, shows a toast and shakes the empty field.
        // The check uses the untrimmed text, so input of only spaces passes and is saved as an
        // empty string after trim.
        if (dialog.getName().getText().toString().length() == 0) {
          showToast("请输入姓名");
          YoYo.with(Techniques.Shake).playOn(dialog.getName());
          return;
        }
        if (dialog.getTel().getText().toString().length() == 0) {
          showToast("请输入手机号");
          YoYo.with(Techniques.Shake).playOn(dialog.getTel());
          return;
        }
        // In edit mode the existing row object is changed in place, keeping its position, rlssp_id
        // and bankid; otherwise a new row is appended with the current rlssp_id and bankid.
        if (target != null) {
          target.cus_name = dialog.getName().getText().toString().trim();
          target.cus_phone = dialog.getTel().getText().toString().trim();
        } else {
          mylist.add(new SendPpro(dialog.getName().getText().toString().trim(),
              dialog.getTel().getText().toString().trim(), rlssp_id, bankid));
        }
        adapter.notifyDataSetChanged();
        dialog.dismiss();
      }
    });
    dialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
      @Override
      public void onNoClick() {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Opens the customer search for a result, the same as the title-bar action in onClick; the
   * picked customer arrives in onActivityResult.
   */
  public void SelectCustomer(View v) {
    startActivityForResult(new Intent(this, SearchFastCustomerActivity.class), FASTTAG);
  }

  public void Submit() {
    // With no rows nothing is sent, and the user is only asked to add a customer phone.
    if (mylist.size() > 0) {
      Map<String, String> map = NewMap();
      map.put("con_type", kefuType);
      map.put("sub_type", "1");
      // customer_info is the Gson JSON array of all rows; for example, two rows become an array of
      // two objects.
      map.put("customer_info", gson.toJson(mylist));
      //这个是固定的
      map.put("resource_type", "2");
      // These top-level ids come from the last search result, not from the rows. Rows added before
      // a newer search keep their older values.
      map.put("rlssp_id", rlssp_id + "");
      map.put("bankid", bankid + "");
      map.put("project_no", PreferenceUtil.getString("project_no", ""));
      map.put("contract_type", PreferenceUtil.getString("IsHadAccount", ""));
      Log.d("测试", "Submit: " + map.toString());
      HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_cd_con_data_5in1.html?", map,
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
          Log.d("常德合伙人承诺书提交", response);
          try {
            SendProBean sendProBean = gson.fromJson(response, SendProBean.class);
            // Success is code 20011, and only FROMTAG 2 moves on: kefuType 1 goes to
            // cdGeneralAgreeActivity and anything else to cdLimitAgreeActivity, both receiving the
            // returned customer_info. With FROMTAG 1 the user stays here after the toast.
            if ("20011".equals(sendProBean.code)) {
              showToast(sendProBean.msg);
              if ("2".equals(FROMTAG)) {
                if ("1".equals(kefuType)){
                  startActivity(new Intent(cdSendPromiseActivity.this, cdGeneralAgreeActivity.class)
                          .putExtra("kefuType", kefuType)
                          .putExtra("CustomerInfoInitBean", (Serializable) sendProBean.result.customer_info)
                          .putExtra("FROMTAG", FROMTAG));
                }else {
                  startActivity(new Intent(cdSendPromiseActivity.this, cdLimitAgreeActivity.class)
                          .putExtra("CustomerInfoInitBean", (Serializable) sendProBean.result.customer_info)
                          .putExtra("kefuType", kefuType)
                          .putExtra("FROMTAG", FROMTAG));
                }
              }
              disProgressdialog();
            } else {
              // On failure, errcode decides between a token refresh and showing errmsg.
              if ("10059".equals(sendProBean.errcode)) {
                reflashToken();
              } else {
                showToast(sendProBean.errmsg);
              }
            }
          } catch (Exception e) {
            // Any failure in the block above, such as a response that is not valid JSON, is passed
            // to showexception rather than escaping the callback.
            showexception(e);
          }
          // Runs after both branches and after a caught exception, so the progress dialog closes
          // in every case; on success it is called a second time.
          disProgressdialog();
        }
      });
    } else {
      showToast("请添加客户电话");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding searches the window for required views and throws if one is missing, so the content
    // view set in initView must be in place by this point.
    ButterKnife.bind(this);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void initListener() {
    contentTitleNext.setText("快速添加客户");

    // kefuType picks the title and later the agreement screen; FROMTAG picks the button text and
    // whether a successful submit moves on.
    kefuType = getIntent().getStringExtra("kefuType");
    FROMTAG = getIntent().getStringExtra("FROMTAG");
    Log.d("测试", "initListener: FROMTAG" + FROMTAG + "kefuType" + kefuType);

    if ("1".equals(kefuType)) {
      contentTvTitle.setText("添加普通合伙客户");
    } else if ("2".equals(kefuType)) {
      contentTvTitle.setText("添加有限合伙客户");
    } else {
      showToast("数据异常");
      // finish() does not return from this method, so the rest of setup still runs for an activity
      // that is closing.
      finish();
    }

    if ("1".equals(FROMTAG)) {
      btnNext.setText("提交信息");
    } else if ("2".equals(FROMTAG)) {
      btnNext.setText("下一步");
    } else {
      showToast("数据异常");
      finish();
    }

    imgExit.setOnClickListener(this);
    contentTitleNext.setOnClickListener(this);
    btnNext.setOnClickListener(this);

    // mylist must already exist here; initView creates it.
    adapter = new ProAdaper(this, mylist);
    lvSendtel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        if (FastClickUtils.isNotFastClick()) {
          // The footer sits just after the last row, so its position equals mylist.size(). With
          // three rows, positions 0 to 2 edit and position 3 adds.
          if (position == mylist.size()) {
            //点添加按钮
            Addtel("", "");
          } else {
            //点编辑按钮
            editing = mylist.get(position);
            Addtel(mylist.get(position).cus_name, mylist.get(position).cus_phone);
            // The original row is kept. If confirmed, the dialog updates it in place.
          }
        }
      }
    });

    View footerView = View.inflate(this, R.layout.item_addperson, null);
    // The footer is added before setAdapter, which ListView requires on platform versions before
    // API 19.
    lvSendtel.addFooterView(footerView);
    lvSendtel.setAdapter(adapter);

    AddStepView(this, llStep, 0, kefuType,false);
  }

  @Override
  public void initView() {
    this.setContentView(R.layout.activity_sendpromise);
    mylist = new ArrayList<>();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for FASTTAG with result code 10020 are taken; any other code, such as a back
    // press, adds nothing.
    if (FASTTAG == requestCode && 10020 == resultCode) {
      assert data != null;
      // Missing extras fall back to 0 or null. These ids also replace the ones used for later
      // manual rows and for Submit.
      rlssp_id = data.getIntExtra("rlssp_id", 0);
      bankid = data.getIntExtra("bankid", 0);
      cus_name = data.getStringExtra("cus_name");
      cus_telephone = data.getStringExtra("cus_telephone");
      Log.d("测试", "onActivityResult: 22222222222" + rlssp_id + ":" + bankid + ":" + cus_name + ":" + cus_telephone);
      mylist.add(new SendPpro(cus_name, cus_telephone, rlssp_id, bankid));
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.btn_next:
        // Submission always goes through a confirmation dialog; only the positive button calls
        // Submit.
        ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect))
            .callback(new MaterialDialog.ButtonCallback() {
              @Override
              public void onPositive(MaterialDialog dialog) {
                Submit();
              }

              @Override
              public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
              }
            }).show();
        break;
      case R.id.imgExit:
        finish();
        break;
      case R.id.content_title_next:
        // Same action as SelectCustomer.
        startActivityForResult(new Intent(this, SearchFastCustomerActivity.class), FASTTAG);
        break;
    }
  }

}
