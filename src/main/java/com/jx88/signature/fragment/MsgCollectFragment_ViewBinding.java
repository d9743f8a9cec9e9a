/*
 * Binds the views of MsgCollectFragment's layout to its fields and routes clicks to its
 * onviewclick method, in ButterKnife's Unbinder form. The constructor looks up each id in source,
 * casts the view to the field's type and assigns it on target. For the nine clickable views it
 * also keeps the found view in a field of this class and attaches a debouncing listener. unbind
 * reverses all of this, clearing target's fields and the listeners, and it can succeed only once
 * per binding.
 */
package com.jx88.signature.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class MsgCollectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private MsgCollectFragment target;

  /**
   * Each ...Click field keeps the exact view a listener was set on. This lets unbind remove that
   * listener after target's own field has been nulled.
   */
  private View contentTitleTextClick;

  private View llCbNewClick;

  private View llCbOldClick;

  private View imgExitClick;

  private View tvEntrustClick;

  private View tvEarlystopClick;

  private View tvNewLongtimeClick;

  private View tvNewSelectkefuClick;

  private View tvNewPartnernameClick;

  @UiThread
  public MsgCollectFragment_ViewBinding(final MsgCollectFragment target, View source) {
    this.target = target;

    // Holds each clickable view between lookup and cast, so the same instance is both cast into
    // target's field and remembered here.
    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Looked up as a plain View first, so the description string can name both the field and the
    // click method in any error.
    view = Utils.findRequiredView(source, R.id.content_title_text, "field 'contentTitleText' and method 'onviewclick'");
    target.contentTitleText = Utils.castView(view, R.id.content_title_text, "field 'contentTitleText'", TextView.class);
    contentTitleTextClick = view;
    // DebouncingOnClickListener forwards to doClick but drops a click that arrives while a
    // previous one is still being handled. All nine listeners call the same target.onviewclick and
    // pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.tvFujian = Utils.findRequiredViewAsType(source, R.id.tv_fujian, "field 'tvFujian'", TextView.class);
    target.cbNew = Utils.findRequiredViewAsType(source, R.id.cb_new, "field 'cbNew'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_cb_new, "field 'llCbNew' and method 'onviewclick'");
    target.llCbNew = Utils.castView(view, R.id.ll_cb_new, "field 'llCbNew'", LinearLayout.class);
    llCbNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_old, "field 'llCbOld' and method 'onviewclick'");
    target.llCbOld = Utils.castView(view, R.id.ll_cb_old, "field 'llCbOld'", LinearLayout.class);
    llCbOldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // imgExit is cast to TextView here, so the layout's imgExit must be a TextView or castView
    // throws.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", TextView.class);
    imgExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and casts in one step
    // and keeps no reference in this class.
    target.cbOld = Utils.findRequiredViewAsType(source, R.id.cb_old, "field 'cbOld'", CheckBox.class);
    target.includeNew = Utils.findRequiredViewAsType(source, R.id.include_new, "field 'includeNew'", ScrollView.class);
    target.includeOld = Utils.findRequiredViewAsType(source, R.id.include_old, "field 'includeOld'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_entrust, "field 'tvEntrust' and method 'onviewclick'");
    target.tvEntrust = Utils.castView(view, R.id.tv_entrust, "field 'tvEntrust'", TextView.class);
    tvEntrustClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earlystop, "field 'tvEarlystop' and method 'onviewclick'");
    target.tvEarlystop = Utils.castView(view, R.id.tv_earlystop, "field 'tvEarlystop'", TextView.class);
    tvEarlystopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.tvNewCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_new_companyname, "field 'tvNewCompanyname'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    // These inputs are cast to EditText, so each id must name an EditText or a subclass of it in
    // the layout.
    target.etNewName = Utils.findRequiredViewAsType(source, R.id.et_new_name, "field 'etNewName'", EditText.class);
    target.etNewIdcard = Utils.findRequiredViewAsType(source, R.id.et_new_idcard, "field 'etNewIdcard'", EditText.class);
    target.etNewMoneyaccount = Utils.findRequiredViewAsType(source, R.id.et_new_moneyaccount, "field 'etNewMoneyaccount'", EditText.class);
    target.etNewBankcard = Utils.findRequiredViewAsType(source, R.id.et_new_bankcard, "field 'etNewBankcard'", EditText.class);
    target.etNewBank = Utils.findRequiredViewAsType(source, R.id.et_new_bank, "field 'etNewBank'", EditText.class);
    target.etNewTell = Utils.findRequiredViewAsType(source, R.id.et_new_tell, "field 'etNewTell'", EditText.class);
    target.etNewAddress = Utils.findRequiredViewAsType(source, R.id.et_new_address, "field 'etNewAddress'", EditText.class);
    target.etNewWantmoney = Utils.findRequiredViewAsType(source, R.id.et_new_wantmoney, "field 'etNewWantmoney'", EditText.class);
    target.etNewRealmoney = Utils.findRequiredViewAsType(source, R.id.et_new_realmoney, "field 'etNewRealmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_longtime, "field 'tvNewLongtime' and method 'onviewclick'");
    target.tvNewLongtime = Utils.castView(view, R.id.tv_new_longtime, "field 'tvNewLongtime'", TextView.class);
    tvNewLongtimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_selectkefu, "field 'tvNewSelectkefu' and method 'onviewclick'");
    target.tvNewSelectkefu = Utils.castView(view, R.id.tv_new_selectkefu, "field 'tvNewSelectkefu'", TextView.class);
    tvNewSelectkefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_partnername, "field 'tvNewPartnername' and method 'onviewclick'");
    target.tvNewPartnername = Utils.castView(view, R.id.tv_new_partnername, "field 'tvNewPartnername'", TextView.class);
    tvNewPartnernameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before anything else. A second unbind then
    // throws instead of clearing the fields twice.
    MsgCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, 27 in all. After unbind the fragment holds no
    // views and must not touch them until it binds again.
    target.recycler = null;
    target.contentTitleText = null;
    target.tvFujian = null;
    target.cbNew = null;
    target.llCbNew = null;
    target.llCbOld = null;
    target.imgExit = null;
    target.cbOld = null;
    target.includeNew = null;
    target.includeOld = null;
    target.tvEntrust = null;
    target.tvEarlystop = null;
    target.contentTvTitle = null;
    target.tvNewCompanyname = null;
    target.titleBar = null;
    target.etNewName = null;
    target.etNewIdcard = null;
    target.etNewMoneyaccount = null;
    target.etNewBankcard = null;
    target.etNewBank = null;
    target.etNewTell = null;
    target.etNewAddress = null;
    target.etNewWantmoney = null;
    target.etNewRealmoney = null;
    target.tvNewLongtime = null;
    target.tvNewSelectkefu = null;
    target.tvNewPartnername = null;

    // Detaches each stored listener before dropping the reference. Views that are still alive then
    // no longer call back into the fragment.
    contentTitleTextClick.setOnClickListener(null);
    contentTitleTextClick = null;
    llCbNewClick.setOnClickListener(null);
    llCbNewClick = null;
    llCbOldClick.setOnClickListener(null);
    llCbOldClick = null;
    imgExitClick.setOnClickListener(null);
    imgExitClick = null;
    tvEntrustClick.setOnClickListener(null);
    tvEntrustClick = null;
    tvEarlystopClick.setOnClickListener(null);
    tvEarlystopClick = null;
    tvNewLongtimeClick.setOnClickListener(null);
    tvNewLongtimeClick = null;
    tvNewSelectkefuClick.setOnClickListener(null);
    tvNewSelectkefuClick = null;
    tvNewPartnernameClick.setOnClickListener(null);
    tvNewPartnernameClick = null;
  }
}
