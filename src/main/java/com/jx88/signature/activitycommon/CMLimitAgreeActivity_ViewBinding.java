/*
 * Looks up CMLimitAgreeActivity's views by id, stores them in its fields, and wires seven
 * clickable views to its onviewclick method through debouncing listeners. Each clickable view is
 * also kept in a private field of this class, so unbind can still reach it after the activity's
 * own fields are nulled. Unbind first nulls all eighteen view fields, then detaches the listeners
 * and drops those references. Binding must happen before the activity touches any of these fields,
 * and unbind may run only once.
 */
package com.jx88.signature.activitycommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class CMLimitAgreeActivity_ViewBinding implements Unbinder {
  private CMLimitAgreeActivity target;

  /**
   * Held only so unbind can detach the listener; the matching target fields are already null by
   * then.
   */
  private View selectComBoundView;
  private View addPersonBoundView;
  private View imgExitBoundView;
  private View nextBoundView;
  private View parenterBoundView;
  private View virCompanyBoundView;
  private View virAddressBoundView;

  @UiThread
  public CMLimitAgreeActivity_ViewBinding(CMLimitAgreeActivity target) {
    // Binds against the decor view, so every id is searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMLimitAgreeActivity_ViewBinding(final CMLimitAgreeActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: findRequiredView gets the view once, then castView types it
    // for the field while the same object gets the listener.
    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_la_selectcom, "field 'tvLaSelectcom' and method 'onviewclick'");
    target.tvLaSelectcom = Utils.castView(view, R.id.tv_la_selectcom, "field 'tvLaSelectcom'", TextView.class);
    selectComBoundView = view;
    // Butter Knife's debouncing listener drops further clicks on every debounced view until the
    // main thread runs its re-enable post, so a fast double tap reaches onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so onviewclick has to tell the views apart by
        // v.getId().
        target.onviewclick(v);
      }
    });
    // Plain fields such as the edit texts, list and switch get no listener here and are only
    // looked up and type-checked.
    target.etLaTimes = Utils.findRequiredViewAsType(source, R.id.et_la_times, "field 'etLaTimes'", EditText.class);
    target.etLaMoney = Utils.findRequiredViewAsType(source, R.id.et_la_money, "field 'etLaMoney'", EditText.class);
    target.lvLaInfo = Utils.findRequiredViewAsType(source, R.id.lv_la_info, "field 'lvLaInfo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_la_addperson, "field 'llLaAddperson' and method 'onviewclick'");
    target.llLaAddperson = Utils.castView(view, R.id.ll_la_addperson, "field 'llLaAddperson'", LinearLayout.class);
    addPersonBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
    target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    parenterBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    // A missing id or a view of another type makes this lookup throw at bind time, naming the
    // field in the message.
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    virCompanyBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    virAddressBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
    // Last lookup; if any required view before this point failed, the constructor throws and the
    // earlier listeners stay attached.
    target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMLimitAgreeActivity target = this.target;
    // Guard against a second unbind: target is set to null right after, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.tvLaSelectcom = null;
    target.etLaTimes = null;
    target.etLaMoney = null;
    target.lvLaInfo = null;
    target.llLaAddperson = null;
    target.imgExit = null;
    target.btnNext = null;
    target.llStep = null;
    target.hsvSigninfo = null;
    target.tvLaParentername = null;
    target.hsvDustorysigninfo = null;
    target.swVircompany = null;
    target.virSelectcompany = null;
    target.etVirname = null;
    target.virSelectaddress = null;
    target.etViraddress = null;
    target.llVir = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the activity reachable after unbind.
    selectComBoundView.setOnClickListener(null);
    selectComBoundView = null;
    addPersonBoundView.setOnClickListener(null);
    addPersonBoundView = null;
    imgExitBoundView.setOnClickListener(null);
    imgExitBoundView = null;
    nextBoundView.setOnClickListener(null);
    nextBoundView = null;
    parenterBoundView.setOnClickListener(null);
    parenterBoundView = null;
    virCompanyBoundView.setOnClickListener(null);
    virCompanyBoundView = null;
    virAddressBoundView.setOnClickListener(null);
    virAddressBoundView = null;
  }
}
