/*
 * Binds the views of an HPGeneralAgreeActivity layout to the activity's fields and sends taps on
 * seven of them to the activity's onviewclick method. The constructor finds each view by id under
 * a root view, checks its class and stores it on the activity, keeping the clickable views
 * separately. unbind clears every bound field and removes each stored listener, and it may be
 * called only once.
 */
package com.jx88.signature.activityhp;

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

public class HPGeneralAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which lets unbind reject a repeated call.
   */
  private HPGeneralAgreeActivity target;

  /**
   * One stored view per click binding, seven in total, kept so unbind can detach each listener.
   */
  private View llGaAddpersonClickView;

  private View tvGaSelectcomClickView;

  private View imgExitClickView;

  private View btnNextClickView;

  private View tvGaParenternameClickView;

  private View virSelectcompanyClickView;

  private View virSelectaddressClickView;

  /**
   * Uses the window decor view as the search root, so the activity's content layout must be set
   * before this runs.
   */
  @UiThread
  public HPGeneralAgreeActivity_ViewBinding(HPGeneralAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup below throws if its id is not found under source or the view is not of
   * the stated class.
   */
  @UiThread
  public HPGeneralAgreeActivity_ViewBinding(final HPGeneralAgreeActivity target, View source) {
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.etGaTimes = Utils.findRequiredViewAsType(source, R.id.et_ga_times, "field 'etGaTimes'", EditText.class);
    target.lvGaInfo = Utils.findRequiredViewAsType(source, R.id.lv_ga_info, "field 'lvGaInfo'", ListView.class);
    // Clickable views are found, cast, remembered and given a debouncing listener; plain fields
    // skip the last two steps.
    view = Utils.findRequiredView(source, R.id.ll_ga_addperson, "field 'llGaAddperson' and method 'onviewclick'");
    target.llGaAddperson = Utils.castView(view, R.id.ll_ga_addperson, "field 'llGaAddperson'", LinearLayout.class);
    llGaAddpersonClickView = view;
    // All seven listeners call the same onviewclick with the clicked view, so the handler has to
    // tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ga_selectcom, "field 'tvGaSelectcom' and method 'onviewclick'");
    target.tvGaSelectcom = Utils.castView(view, R.id.tv_ga_selectcom, "field 'tvGaSelectcom'", TextView.class);
    tvGaSelectcomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // ll_step and hsv_signinfo must both be LinearLayouts in the layout, or the typed lookup
    // throws.
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ga_parentername, "field 'tvGaParentername' and method 'onviewclick'");
    target.tvGaParentername = Utils.castView(view, R.id.tv_ga_parentername, "field 'tvGaParentername'", TextView.class);
    tvGaParenternameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
    // The switch is bound as a field only and gets no click listener here.
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    virSelectcompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    virSelectaddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // The EditText fields are bound without listeners, so reading their text is left to the
    // activity.
    target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
    target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept locally so the field can be cleared first, which makes any later unbind call fail the
    // null check.
    HPGeneralAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches these fields after unbind will see null.
    target.contentTvTitle = null;
    target.etGaTimes = null;
    target.lvGaInfo = null;
    target.llGaAddperson = null;
    target.tvGaSelectcom = null;
    target.imgExit = null;
    target.btnNext = null;
    target.llStep = null;
    target.hsvSigninfo = null;
    target.tvGaParentername = null;
    target.hsvDustorysigninfo = null;
    target.tvHhrwarring = null;
    target.swVircompany = null;
    target.virSelectcompany = null;
    target.etVirname = null;
    target.virSelectaddress = null;
    target.etViraddress = null;
    target.llVir = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity reachable.
    llGaAddpersonClickView.setOnClickListener(null);
    llGaAddpersonClickView = null;
    tvGaSelectcomClickView.setOnClickListener(null);
    tvGaSelectcomClickView = null;
    imgExitClickView.setOnClickListener(null);
    imgExitClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    tvGaParenternameClickView.setOnClickListener(null);
    tvGaParenternameClickView = null;
    virSelectcompanyClickView.setOnClickListener(null);
    virSelectcompanyClickView = null;
    virSelectaddressClickView.setOnClickListener(null);
    virSelectaddressClickView = null;
  }
}
