/*
 * Shows the five supplementary-record documents of one customer as cards, each with its title,
 * update time and whether it still needs data, and opens the entry screen for the next document to
 * fill in. InitList posts the customer key and project number to the server. From the reply it
 * stores the contract numbers, the customer info and a signStep code, then fills the cards.
 * onviewclick reads signStep to decide whether a tapped card opens its entry screen or only shows
 * a toast. The list is reloaded on pull-to-refresh and on every resume, so returning from a
 * finished step updates the cards.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.activitynew.SupplyGeneralAgree4in1Activity;
import com.jx88.signature.activitynew.SupplyGeneralResult4in1Activity;
import com.jx88.signature.activitynew.SupplyGivePower4in1Activity;
import com.jx88.signature.activitynew.SupplyLimitAgree4in1Activity;
import com.jx88.signature.activitynew.SupplyLimitResult4in1Activity;
import com.jx88.signature.activitynew.SupplyPowerSure4in1Activity;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.SupplyInfoListBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.DateUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SupplyInfoListActivity extends BaseActivity {

  /**
   * Set from the launching intent in initListener; uniqKey identifies the customer for the list
   * request and is passed on to the entry screens.
   */
  String uniqKey;
  String customerName;
  String conType;
  /**
   * signStep stays null until the first successful reply; after that it holds "1" to "5", as
   * chosen in InitList.
   */
  String signStep;
  String salesmanName;
  @BindView(R.id.refreshLayout_detal)
  SmartRefreshLayout refreshLayoutDetal;

  @BindView(R.id.tv_signinfo1)
  TextView tvSigninfo1;
  @BindView(R.id.tv_signinfo2)
  TextView tvSigninfo2;
  @BindView(R.id.tv_signinfo3)
  TextView tvSigninfo3;
  @BindView(R.id.tv_signinfo4)
  TextView tvSigninfo4;
  @BindView(R.id.tv_signinfo5)
  TextView tvSigninfo5;
  @BindView(R.id.ll_info1)
  CardView llInfo1;
  @BindView(R.id.ll_info2)
  CardView llInfo2;
  @BindView(R.id.ll_info3)
  CardView llInfo3;
  @BindView(R.id.ll_info4)
  CardView llInfo4;
  @BindView(R.id.ll_info5)
  CardView llInfo5;
  @BindView(R.id.tv_signinfo11)
  TextView tvSigninfo11;
  @BindView(R.id.tv_signinfo111)
  TextView tvSigninfo111;
  @BindView(R.id.tv_signinfo22)
  TextView tvSigninfo22;
  @BindView(R.id.tv_signinfo222)
  TextView tvSigninfo222;
  @BindView(R.id.tv_signinfo33)
  TextView tvSigninfo33;
  @BindView(R.id.tv_signinfo333)
  TextView tvSigninfo333;
  @BindView(R.id.tv_signinfo44)
  TextView tvSigninfo44;
  @BindView(R.id.tv_signinfo444)
  TextView tvSigninfo444;
  @BindView(R.id.tv_signinfo55)
  TextView tvSigninfo55;
  @BindView(R.id.tv_signinfo555)
  TextView tvSigninfo555;
  @BindView(R.id.tv_signtime1)
  TextView tvSigntime1;
  @BindView(R.id.tv_signtime2)
  TextView tvSigntime2;
  @BindView(R.id.tv_signtime3)
  TextView tvSigntime3;
  @BindView(R.id.tv_signtime4)
  TextView tvSigntime4;
  @BindView(R.id.tv_signtime5)
  TextView tvSigntime5;


  /**
   * Contract numbers from the last reply, one per document, each handed to the matching entry
   * screen as contract_no.
   */
  String rightsContractNo;
  String resolutionContractNo;
  String agreementContractNo;
  String promiseContractNo;
  String authorizationContractNo;
  /**
   * Holds only the customer info from the last reply; it is passed as a Serializable list extra,
   * which works because ArrayList is serializable.
   */
  private List<CustomerInfoBean> mylist;

  @BindView(R.id.title_bar)
  RelativeLayout titleBar;
  @BindView(R.id.llimgExit)
  LinearLayout llimgExit;
  @BindView(R.id.content_title_img)
  ImageView contentTitleImg;
  @BindView(R.id.content_tv_title)
  TextView contentTvTitle;

  @Override
  public void initView() {
    setContentView(R.layout.activity_supplycustomersigninfo);
    mylist = new ArrayList<>();
  }

  @Override
  public void initListener() {
    uniqKey = getIntent().getStringExtra("uniq_key");
    customerName = getIntent().getStringExtra("cus_name");
    conType = getIntent().getStringExtra("con_type");
    contentTvTitle.setText(customerName);
    refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Ends the refresh animation after a 1000 ms delay, whatever the request does; the request
        // shows its own progress dialog.
        refreshlayout.finishRefresh(1000);
        InitList(uniqKey);
      }
    });
    refreshLayoutDetal.setRefreshHeader(
        new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));
    InitList(uniqKey);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding looks up views in the inflated layout, so it can only succeed once the
    // setContentView call in initView has run.
    ButterKnife.bind(this);
  }

  //补录列表初始化
  public void InitList(final String uniq_key) {
    // The parameter map comes from NewMap on the base class; the project number defaults to an
    // empty string when none is stored.
    Map<String, String> pars = NewMap();
    pars.put("uniq_key", uniq_key);
    pars.put("project_no", PreferenceUtil.getString("project_no", ""));
    HttpManager.postAsync("https://www.crm-host.example/crminterface/zput/cus_repair_list.html?",
        pars, new
            HttpManager.ResultCallback<String>() {
          @Override
          public void onBefore(Request request) {
            super.onBefore(request);
            showProgressdialog();
          }

          @Override
          public void onError(Request request, Exception e) {
            showToast(getResources().getString(R.string.net_error));
            // Errors close the progress dialog here because onResponse, where it is otherwise
            // closed, is not reached.
            disProgressdialog();
          }

          @Override
          public void onResponse(String json) {
            Log.d("补录列表初始化", json);
            try {
              SupplyInfoListBean bean = gson.fromJson(json, SupplyInfoListBean.class);
              // Only code "20011" counts as success; any other reply is checked for errcode
              // "10059", and otherwise its errmsg is shown.
              if ("20011".equals(bean.code)) {
                salesmanName = bean.result.saleman_name;
                rightsContractNo = bean.result.rights.contract_no;
                resolutionContractNo = bean.result.resolution.contract_no;
                agreementContractNo = bean.result.agreement.contract_no;
                promiseContractNo = bean.result.promise.contract_no;
                authorizationContractNo = bean.result.authorization.contract_no;

                //按顺序找出第一份未完善的文件
                if ("0".equals(bean.result.agreement.complete_state)) {
                  signStep = "1";
                } else if ("0".equals(bean.result.resolution.complete_state)) {
                  // For example, agreement state "1" and resolution state "0" land here with step
                  // "2"; a later document is checked only when every earlier one is non-"0".
                  signStep = "2";
                } else if ("0".equals(bean.result.rights.complete_state)) {
                  signStep = "3";
                } else if (
                    !"0".equals(bean.result.authorization.complete_state)) {//全部补录完成则关闭页面
                  // Every checked document is non-"0" here; the promise document's state plays no
                  // part in choosing the step.
                  signStep = "5";
                  showToast("补录完成");
                  // finish does not return from this method, so the cards below are still filled
                  // in before the activity closes.
                  finish();
                } else {
                  signStep = "4";
                }

                // Clearing first keeps exactly one customer_info entry in the list across repeated
                // reloads.
                mylist.clear();
                mylist.add(bean.result.customer_info);
                // Cards map to documents in the order rights, resolution, agreement, promise,
                // authorization, which is why card 3 is the agreement even though it is step 1.
                tvSigntime1.setText(DateUtils.timedate(bean.result.rights.update_time));
                tvSigntime2.setText(DateUtils.timedate(bean.result.resolution.update_time));
                tvSigntime3.setText(DateUtils.timedate(bean.result.agreement.update_time));
                tvSigntime4.setText(DateUtils.timedate(bean.result.promise.update_time));
                tvSigntime5.setText(DateUtils.timedate(bean.result.authorization.update_time));
                tvSigninfo11.setText("【" + bean.result.rights.title + "】");
                tvSigninfo22.setText("【" + bean.result.resolution.title + "】");
                tvSigninfo33.setText("【" + bean.result.agreement.title + "】");
                tvSigninfo44.setText("【" + bean.result.promise.title + "】");
                tvSigninfo55.setText("【" + bean.result.authorization.title + "】");
                tvSigninfo1.setText("客户" + customerName);
                tvSigninfo2.setText("客户" + customerName);
                tvSigninfo3.setText("客户" + customerName);
                tvSigninfo4.setText("客户" + customerName);
                tvSigninfo5.setText("客户" + customerName);
                // Unlike the step checks, these call equals on complete_state itself, so a null
                // state throws here and the reply ends in the catch block's toast.
                tvSigninfo111.setText(
                    bean.result.rights.complete_state.equals("0") ? "需进行完善,点击完善信息。" : "信息补录完成。");
                tvSigninfo222.setText(
                    bean.result.resolution.complete_state.equals("0") ? "需进行完善,点击完善信息。" : "信息补录完成。");
                tvSigninfo333.setText(
                    bean.result.agreement.complete_state.equals("0") ? "需进行完善,点击完善信息。" : "信息补录完成。");
                tvSigninfo444.setText(
                    bean.result.promise.complete_state.equals("0") ? "需进行完善,点击完善信息。" : "信息补录完成。");
                tvSigninfo555.setText(
                    bean.result.authorization.complete_state.equals("0") ? "需进行完善,点击完善信息。" : "信息补录完成。");

              } else if ("10059".equals(bean.errcode)) {
                reflashToken();
              } else {
                showToast(bean.errmsg);
              }
            } catch (Exception e) {
              showToast(e.toString());
            }
            // Runs after success and after handled failures alike; the network-error path closes
            // the dialog in onError instead.
            disProgressdialog();
          }
        });
  }

  /**
   * ButterKnife routes clicks on the five cards and the exit button to this method.
   */
  @OnClick({R.id.ll_info1, R.id.ll_info2, R.id.ll_info3, R.id.ll_info4, R.id.ll_info5, R.id.llimgExit
  }) public void onviewclick(View view) {
    switch (view.getId()) {
      case R.id.llimgExit:
        this.finish();
        break;
      case R.id.ll_info1:
        // The rights card is step 3. Before the first response signStep is null, so the tap is
        // ignored.
        if (signStep == null) {
          break;
        }
        if ("3".equals(signStep)) {
          startActivity(
              new Intent(this, SupplyPowerSure4in1Activity.class).putExtra("mycon_type", conType)
                  .putExtra("uniq_key", uniqKey)
                  .putExtra("contract_no", rightsContractNo)
                  .putExtra("customer_info", (Serializable) mylist));
        } else if ("2".equals(signStep) || "1".equals(signStep)) {
          showToast("请依次补录信息");
        } else {
          showToast("权益确认书信息已完善,无需补录");
        }
        break;
      // The resolution card opens only at step 2; conType "1" selects the general variant of the
      // entry screen and any other value the limited one. At step 1 the user is asked to go in
      // order, and steps 3 to 5 report the document complete.
      case R.id.ll_info2:
        if (signStep == null) {
          break;
        }
        if ("2".equals(signStep)) {
          Intent intent = "1".equals(conType)
              ? new Intent(this, SupplyGeneralResult4in1Activity.class)
              : new Intent(this, SupplyLimitResult4in1Activity.class);
          startActivity(
              intent.putExtra("mycon_type", conType).putExtra("uniq_key", uniqKey)
                  .putExtra("contract_no", resolutionContractNo)
                  .putExtra("customer_info", (Serializable) mylist));
        } else if ("1".equals(signStep)) {
          showToast("请依次补录信息");
        } else {
          showToast("合伙人决议信息已完善,无需补录");
        }
        break;
      case R.id.ll_info3:
        // Only step 1 opens the agreement card; every other known step reports it complete.
        // Before the first response signStep is null, so the tap is ignored.
        if (signStep == null) {
          break;
        }
        if ("1".equals(signStep)) {
          Intent intent = "1".equals(conType)
              ? new Intent(this, SupplyGeneralAgree4in1Activity.class)
              : new Intent(this, SupplyLimitAgree4in1Activity.class);
          startActivity(
              intent.putExtra("mycon_type", conType).putExtra("uniq_key", uniqKey)
                  .putExtra("contract_no", agreementContractNo)
                  .putExtra("customer_info", (Serializable) mylist));
        } else {
          showToast("合伙人协议信息已完善,无需补录");
        }
        break;
      // The promise card never opens an entry screen; it always reports the document complete,
      // which matches its absence from the step choice.
      case R.id.ll_info4:
        showToast("合同承诺书信息已完善,无需补录");
        break;
      case R.id.ll_info5:
        // Step 4 opens the authorization screen, which receives kefuType and saleman_name rather
        // than mycon_type and uniq_key. For example, step "3" shows the go-in-order toast, and
        // step "5" reports the document complete.
        if (signStep == null) {
          break;
        }
        if ("4".equals(signStep)) {
          Intent intent =
              new Intent(this, SupplyGivePower4in1Activity.class).putExtra("kefuType", conType)
                  .putExtra("saleman_name", salesmanName);
          startActivity(
              intent.putExtra("contract_no", authorizationContractNo)
                  .putExtra("customer_info", (Serializable) mylist));
        } else if ("2".equals(signStep) || "1".equals(signStep) || "3".equals(signStep)) {
          showToast("请依次补录信息");
        } else {
          showToast("授权书信息已完善,无需补录");
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on resume picks up steps completed in the screens opened from onviewclick.
    InitList(uniqKey);
  }
}
