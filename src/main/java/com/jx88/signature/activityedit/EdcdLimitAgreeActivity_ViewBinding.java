/*
 * Connects EdcdLimitAgreeActivity's view fields to the inflated layout and sends clicks on eight
 * of those views to the activity's onviewclick method. Each clickable view is also kept in a field
 * of this class, so unbind can later remove its listener; the other views are only looked up and
 * cast. unbind reverses both steps and can run only once per instance.
 */
package com.jx88.signature.activityedit;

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

public class EdcdLimitAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null to mark the binding as cleared.
   */
  private EdcdLimitAgreeActivity target;

  /**
   * These fields exist only so unbind can detach the listeners set in the constructor; the
   * activity's own fields are nulled separately.
   */
  private View imgExitView;
  private View tvLaSelectcomView;
  private View tvLaParenternameView;
  private View llLaAddpersonView;
  private View btnNextView;
  private View tvLaSelectxieyiView;
  private View virSelectcompanyView;
  private View virSelectaddressView;

  @UiThread
  public EdcdLimitAgreeActivity_ViewBinding(EdcdLimitAgreeActivity target) {
    // Binds against the window's decor view, which holds the layout only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdcdLimitAgreeActivity_ViewBinding(final EdcdLimitAgreeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is first found as a plain View, so the same reference can be cast into
    // the activity field, kept for unbind and given the listener; the error text names both the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // handling the previous one, so a fast double tap calls onviewclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners forward to this one method, which must tell the views apart by id.
        target.onviewclick(v);
      }
    });
    // Views without a click handler are found and type-checked in one step; a missing id or a
    // wrong class throws at bind time.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_la_selectcom, "field 'tvLaSelectcom' and method 'onviewclick'");
    target.tvLaSelectcom = Utils.castView(view, R.id.tv_la_selectcom, "field 'tvLaSelectcom'", TextView.class);
    tvLaSelectcomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // The hsv views are bound as LinearLayout, so the layout must declare them as LinearLayout or
    // a subclass, or the cast check throws.
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    target.etLaTimes = Utils.findRequiredViewAsType(source, R.id.et_la_times, "field 'etLaTimes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
    target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    tvLaParenternameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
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
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_la_selectxieyi, "field 'tvLaSelectxieyi' and method 'onviewclick'");
    target.tvLaSelectxieyi = Utils.castView(view, R.id.tv_la_selectxieyi, "field 'tvLaSelectxieyi'", TextView.class);
    tvLaSelectxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Of the views bound from here to the end, only virSelectcompany and virSelectaddress get
    // listeners.
    target.representManagingPartner = Utils.findRequiredViewAsType(source, R.id.represent_managing_partner, "field 'representManagingPartner'", TextView.class);
    target.rlHhqyzxswr = Utils.findRequiredViewAsType(source, R.id.rl_hhqyzxswr, "field 'rlHhqyzxswr'", RelativeLayout.class);
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
    // The Switch gets no listener here, so any handling of its toggle has to be attached by the
    // activity itself.
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    virSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    virSelectaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
    target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdcdLimitAgreeActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, so the activity no longer refers to the views after
    // unbinding.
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

    // Each kept view loses its listener before its reference is dropped; the listeners hold
    // target, so removing them stops the views from keeping the activity reachable.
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
