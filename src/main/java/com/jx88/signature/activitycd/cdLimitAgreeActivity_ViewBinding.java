/*
 * Binds the views of cdLimitAgreeActivity's layout onto the activity's fields and sends clicks on
 * eight of them to its onviewclick method; unbind later undoes both. The constructor looks up each
 * id under a root view and casts the result to the field's widget type. For each clickable view it
 * also keeps its own reference, so the listener can be removed later. Binding runs on the UI
 * thread once the layout exists. unbind may run only once; it clears the activity's fields and
 * then every listener this class set.
 */
package com.jx88.signature.activitycd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class cdLimitAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a later unbind call uses that null to detect
   * the repeat and reject it.
   */
  private cdLimitAgreeActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's typed field, so unbind can
   * still detach its listener after those fields are nulled; the seven fields below follow the
   * same pattern.
   */
  private View imgExitView;

  private View tvLaSelectcomView;

  private View tvLaParenternameView;

  private View llLaAddpersonView;

  private View btnNextView;

  private View tvLaSelectxieyiView;

  private View virSelectcompanyView;

  private View virSelectaddressView;

  /**
   * The window's decor view is the search root, so setContentView must already have run; otherwise
   * the required lookups below find nothing and throw.
   */
  @UiThread
  public cdLimitAgreeActivity_ViewBinding(cdLimitAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view that must contain every id looked up below. The target
   * parameter is final because each anonymous listener captures it.
   */
  @UiThread
  public cdLimitAgreeActivity_ViewBinding(final cdLimitAgreeActivity target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws IllegalStateException with the
    // description string in the message. A layout missing any of these ids therefore fails at bind
    // time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // castView checks the found view against LinearLayout and throws if the layout uses a
    // different widget type for imgExit.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeated click that comes in quick
    // succession and passes the clicked view to doClick. Every clickable view in this file goes to
    // the same onviewclick, with the view itself as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference for unbind.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_la_selectcom, "field 'tvLaSelectcom' and method 'onviewclick'");
    target.tvLaSelectcom = Utils.castView(view, R.id.tv_la_selectcom, "field 'tvLaSelectcom'", TextView.class);
    tvLaSelectcomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    target.etLaTimes = Utils.findRequiredViewAsType(source, R.id.et_la_times, "field 'etLaTimes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
    target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    tvLaParenternameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    target.etLaMoney = Utils.findRequiredViewAsType(source, R.id.et_la_money, "field 'etLaMoney'", EditText.class);
    target.lvLaInfo = Utils.findRequiredViewAsType(source, R.id.lv_la_info, "field 'lvLaInfo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_la_addperson, "field 'llLaAddperson' and method 'onviewclick'");
    target.llLaAddperson = Utils.castView(view, R.id.ll_la_addperson, "field 'llLaAddperson'", LinearLayout.class);
    llLaAddpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_la_selectxieyi, "field 'tvLaSelectxieyi' and method 'onviewclick'");
    target.tvLaSelectxieyi = Utils.castView(view, R.id.tv_la_selectxieyi, "field 'tvLaSelectxieyi'", TextView.class);
    tvLaSelectxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.representManagingPartner = Utils.findRequiredViewAsType(source, R.id.represent_managing_partner, "field 'representManagingPartner'", TextView.class);
    target.rlHhqyzxswr = Utils.findRequiredViewAsType(source, R.id.rl_hhqyzxswr, "field 'rlHhqyzxswr'", RelativeLayout.class);
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
    // swVircompany is only assigned to a field; this binding attaches no change listener to it.
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    virSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    virSelectaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
    target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    cdLimitAgreeActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are touched, so the check above rejects any repeat call,
    // even one made after a failure partway through.
    this.target = null;

    // Nulling the activity's fields stops it from holding the old view hierarchy. Activity code
    // that reads them after this point gets null.
    target.imgExit = null;
    target.contentTvTitle = null;
    target.llStep = null;
    target.tvLaSelectcom = null;
    target.hsvSigninfo = null;
    target.etLaTimes = null;
    target.tvLaParentername = null;
    target.hsvDustorysigninfo = null;
    target.etLaMoney = null;
    target.lvLaInfo = null;
    target.llLaAddperson = null;
    target.btnNext = null;
    target.tvLaSelectxieyi = null;
    target.representManagingPartner = null;
    target.rlHhqyzxswr = null;
    target.tvHhrwarring = null;
    target.swVircompany = null;
    target.virSelectcompany = null;
    target.etVirname = null;
    target.virSelectaddress = null;
    target.etViraddress = null;
    target.llVir = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity;
    // the saved view reference is then nulled as well.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    tvLaSelectcomView.setOnClickListener(null);
    tvLaSelectcomView = null;
    tvLaParenternameView.setOnClickListener(null);
    tvLaParenternameView = null;
    llLaAddpersonView.setOnClickListener(null);
    llLaAddpersonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvLaSelectxieyiView.setOnClickListener(null);
    tvLaSelectxieyiView = null;
    virSelectcompanyView.setOnClickListener(null);
    virSelectcompanyView = null;
    virSelectaddressView.setOnClickListener(null);
    virSelectaddressView = null;
  }
}
