/*
 * Connects each annotated view field of CustomerInfoActivity to the view with the matching id
 * under a root view, cast to the field's type, and clears those fields on unbind. The one-argument
 * constructor uses the activity's decor view as the root, so the layout must be set before it
 * runs. A missing view, or one of the wrong type, makes findRequiredViewAsType throw, and the
 * field name string is used in that error message.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class CustomerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private CustomerInfoActivity target;

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.infoNum = Utils.findRequiredViewAsType(source, R.id.info_num, "field 'infoNum'", TextView.class);
    target.infoYears = Utils.findRequiredViewAsType(source, R.id.info_years, "field 'infoYears'", TextView.class);
    target.infoCusname = Utils.findRequiredViewAsType(source, R.id.info_cusname, "field 'infoCusname'", TextView.class);
    target.infoCustel = Utils.findRequiredViewAsType(source, R.id.info_custel, "field 'infoCustel'", TextView.class);
    target.infoAmountPay = Utils.findRequiredViewAsType(source, R.id.info_amount_pay, "field 'infoAmountPay'", TextView.class);
    target.infoRealPayment = Utils.findRequiredViewAsType(source, R.id.info_real_payment, "field 'infoRealPayment'", TextView.class);
    target.tvInfoCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_info_companyname, "field 'tvInfoCompanyname'", TextView.class);
    target.tvInfoPartnername = Utils.findRequiredViewAsType(source, R.id.tv_info_partnername, "field 'tvInfoPartnername'", TextView.class);
    target.infoIdcard = Utils.findRequiredViewAsType(source, R.id.info_idcard, "field 'infoIdcard'", TextView.class);
    target.infoZhanghu = Utils.findRequiredViewAsType(source, R.id.info_zhanghu, "field 'infoZhanghu'", TextView.class);
    target.infoBanknum = Utils.findRequiredViewAsType(source, R.id.info_banknum, "field 'infoBanknum'", TextView.class);
    target.infoOpenbank = Utils.findRequiredViewAsType(source, R.id.info_openbank, "field 'infoOpenbank'", TextView.class);
    target.infoAddress = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'infoAddress'", TextView.class);
    target.infoKefutel = Utils.findRequiredViewAsType(source, R.id.info_kefutel, "field 'infoKefutel'", TextView.class);
    target.llPointContain = Utils.findRequiredViewAsType(source, R.id.ll_point_contain, "field 'llPointContain'", LinearLayout.class);
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoActivity target = this.target;
    // unbind may run only once, because a second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the check above fails on any later
    // call.
    this.target = null;

    // Nulls every field set in the constructor, which lets the views be released together with
    // this binding.
    target.recycler = null;
    target.contentTvTitle = null;
    target.infoNum = null;
    target.infoYears = null;
    target.infoCusname = null;
    target.infoCustel = null;
    target.infoAmountPay = null;
    target.infoRealPayment = null;
    target.tvInfoCompanyname = null;
    target.tvInfoPartnername = null;
    target.infoIdcard = null;
    target.infoZhanghu = null;
    target.infoBanknum = null;
    target.infoOpenbank = null;
    target.infoAddress = null;
    target.infoKefutel = null;
    target.llPointContain = null;
    target.imgExit = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
  }
}
