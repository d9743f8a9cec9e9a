/*
 * Connects cdGeneralAgreeActivity's widget fields to the views of its layout and routes taps on
 * seven of those views to the activity's onviewclick method. The constructor looks up each view by
 * resource id, casts it to the field's widget type and assigns it. For the clickable views it also
 * keeps its own reference and installs a debouncing listener. unbind reverses both steps and may
 * run only once per instance. After it, the activity's eighteen view fields are null and the seven
 * views carry no click listener.
 */
package com.jx88.signature.activitycd;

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

/**
 * Each instance is single-use: target is non-null from construction until the one allowed unbind
 * call.
 */
public class cdGeneralAgreeActivity_ViewBinding implements Unbinder {
  private cdGeneralAgreeActivity target;

  /**
   * Each ...Click field holds a clickable view apart from the activity's field, so unbind can
   * still reach the view and remove its listener after the activity's fields have been set to
   * null.
   */
  private View llGaAddpersonClick;
  private View tvGaSelectcomClick;
  private View imgExitClick;
  private View btnNextClick;
  private View tvGaParenternameClick;
  private View virSelectcompanyClick;
  private View virSelectaddressClick;

  /**
   * Binds against the activity's whole window decor view, so every id looked up below must already
   * exist in the content set on that window.
   */
  @UiThread
  public cdGeneralAgreeActivity_ViewBinding(cdGeneralAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source, the lookup throws IllegalStateException, and the quoted field
   * text goes into that message; a view of the wrong class fails in the cast step the same way.
   * Nothing is rolled back, so fields assigned before a failure stay set.
   */
  @UiThread
  public cdGeneralAgreeActivity_ViewBinding(final cdGeneralAgreeActivity target, View source) {
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.etGaTimes = Utils.findRequiredViewAsType(source, R.id.et_ga_times, "field 'etGaTimes'", EditText.class);
    target.lvGaInfo = Utils.findRequiredViewAsType(source, R.id.lv_ga_info, "field 'lvGaInfo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_ga_addperson, "field 'llGaAddperson' and method 'onviewclick'");
    target.llGaAddperson = Utils.castView(view, R.id.ll_ga_addperson, "field 'llGaAddperson'", LinearLayout.class);
    llGaAddpersonClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a fast double tap on this or any other debounced view reaches onviewclick once. The tapped
    // view is passed on so the one handler can tell the seven views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ga_selectcom, "field 'tvGaSelectcom' and method 'onviewclick'");
    target.tvGaSelectcom = Utils.castView(view, R.id.tv_ga_selectcom, "field 'tvGaSelectcom'", TextView.class);
    tvGaSelectcomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ga_parentername, "field 'tvGaParentername' and method 'onviewclick'");
    target.tvGaParentername = Utils.castView(view, R.id.tv_ga_parentername, "field 'tvGaParentername'", TextView.class);
    tvGaParenternameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    virSelectcompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    virSelectaddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
    target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
  }

  /**
   * The local copy lets this.target be nulled before anything else is cleared, so a second call
   * throws IllegalStateException instead of running the clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    cdGeneralAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached after the activity fields are nulled, which works only because the
    // views were saved in this class's own fields. Removing them also drops the anonymous
    // listeners, each of which captured the activity.
    llGaAddpersonClick.setOnClickListener(null);
    llGaAddpersonClick = null;
    tvGaSelectcomClick.setOnClickListener(null);
    tvGaSelectcomClick = null;
    imgExitClick.setOnClickListener(null);
    imgExitClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
    tvGaParenternameClick.setOnClickListener(null);
    tvGaParenternameClick = null;
    virSelectcompanyClick.setOnClickListener(null);
    virSelectcompanyClick = null;
    virSelectaddressClick.setOnClickListener(null);
    virSelectaddressClick = null;
  }
}
