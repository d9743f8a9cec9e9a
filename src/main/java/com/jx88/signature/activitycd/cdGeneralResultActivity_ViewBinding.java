/*
 * Wires cdGeneralResultActivity's seventeen view fields to its layout by resource id and sends
 * taps on nine of them to the activity's onviewclick handler through debouncing listeners. The
 * constructor does every lookup, cast and listener registration in one pass on the UI thread.
 * Later, unbind nulls all seventeen fields and strips the nine listeners, using view references
 * this class saved while binding. One instance serves a single bind and unbind cycle.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class cdGeneralResultActivity_ViewBinding implements Unbinder {
  private cdGeneralResultActivity target;

  /**
   * Holds one saved view per click binding. These are the only references unbind uses to reach the
   * views whose listeners it removes, because target's own fields are cleared first.
   */
  private View imgExitClick;
  private View tvSelectcompanyClick;
  private View tvSelectzicompanyClick;
  private View tvGrProjectnameClick;
  private View etGlPreyearsClick;
  private View etGlParenteryearClick;
  private View llGlAddpersonClick;
  private View btnNextClick;
  private View tvRuhuocompanyClick;

  /**
   * Used when binding an activity: it passes getWindow().getDecorView() as the search root, so the
   * layout must already be set on the window or the first required lookup fails.
   */
  @UiThread
  public cdGeneralResultActivity_ViewBinding(cdGeneralResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. The first absent id or wrong-typed view aborts with
   * IllegalStateException, leaving earlier fields bound and later ones null. This instance keeps a
   * reference to target until unbind, so the activity stays reachable through it for as long as
   * the binding object is held.
   */
  @UiThread
  public cdGeneralResultActivity_ViewBinding(final cdGeneralResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of findRequiredViewAsType wherever the view also gets a
    // listener, because the untyped View is both stored for unbind and cast for the field.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClick = view;
    // The anonymous listener captures target, so a tap on any of the nine views reaches the same
    // onviewclick. That method receives the tapped view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    tvGrProjectnameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // The cast here asks for TextView, so any TextView subclass in the layout satisfies it. This
    // view is also registered for taps.
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    etGlPreyearsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    etGlParenteryearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // These three text inputs and the list are bound as plain fields with no click routing, so
    // unbind only nulls them.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    llGlAddpersonClick = view;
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
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    tvRuhuocompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException because this.target is nulled before anything else.
   * The local copy keeps the activity reachable for the field clearing that follows.
   */
  @Override
  @CallSuper
  public void unbind() {
    cdGeneralResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.llStep = null;
    target.tvSelectcompany = null;
    target.hsvSigninfo = null;
    target.tvSelectzicompany = null;
    target.tvGrProjectname = null;
    target.etGlPreyears = null;
    target.etGlParenteryear = null;
    target.etGlZhanghu = null;
    target.etGlHumin = null;
    target.etGlKhh = null;
    target.lvItemTask = null;
    target.llGlAddperson = null;
    target.btnNext = null;
    target.tvRuhuocompany = null;
    target.rlRuhuo = null;

    // Each saved view gets a null listener, which drops the anonymous listener and the activity
    // reference it captured; then the saved view itself is released.
    imgExitClick.setOnClickListener(null);
    imgExitClick = null;
    tvSelectcompanyClick.setOnClickListener(null);
    tvSelectcompanyClick = null;
    tvSelectzicompanyClick.setOnClickListener(null);
    tvSelectzicompanyClick = null;
    tvGrProjectnameClick.setOnClickListener(null);
    tvGrProjectnameClick = null;
    etGlPreyearsClick.setOnClickListener(null);
    etGlPreyearsClick = null;
    etGlParenteryearClick.setOnClickListener(null);
    etGlParenteryearClick = null;
    llGlAddpersonClick.setOnClickListener(null);
    llGlAddpersonClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
    tvRuhuocompanyClick.setOnClickListener(null);
    tvRuhuocompanyClick = null;
  }
}
