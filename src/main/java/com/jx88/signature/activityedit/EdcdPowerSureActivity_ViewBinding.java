/*
 * Binds an EdcdPowerSureActivity to its layout. For each required view ID it looks up the view,
 * checks its widget type and assigns it to the activity field of the same name. Eight views also
 * get a debounced listener that sends taps to the activity's onviewclick method. Those eight are
 * also kept here so unbind can clear the listeners. The constructor must run after the activity's
 * content is set, and unbind may run once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class EdcdPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; non-null until unbind, and the null check on it is what rejects a repeated
   * unbind.
   */
  private EdcdPowerSureActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove them.
   */
  private View imgExitClick;
  private View tvPowerTypeClick;
  private View tvSelectzicompanyClick;
  private View tvSelectcompanyClick;
  private View etPowerPreyearsClick;
  private View llPowerAddpersonClick;
  private View btnNextClick;
  private View tvPowerYearClick;

  /**
   * Uses the decor view as the search root, so lookups cover the whole window; if the content view
   * is not set yet, the first required ID throws.
   */
  @UiThread
  public EdcdPowerSureActivity_ViewBinding(EdcdPowerSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works against any root view containing these IDs; fields are assigned top to bottom, and
   * target is final so the listener classes below can capture it.
   */
  @UiThread
  public EdcdPowerSureActivity_ViewBinding(final EdcdPowerSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the ID is absent under source; the string
    // names both the field and the handler method for that error message.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // castView throws if the view is not a LinearLayout; the field name goes into the message.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClick = view;
    // Repeat taps are ignored until the listener's posted re-enable runs, so a fast double tap
    // calls onviewclick once, with the tapped view as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // Display-only views are fetched and cast in one call, with no listener attached.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    // All clickable views share onviewclick, so that method has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    tvPowerTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    target.tvPowerProjectname = Utils.findRequiredViewAsType(source, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_power_preyears, "field 'etPowerPreyears' and method 'onviewclick'");
    target.etPowerPreyears = Utils.castView(view, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
    etPowerPreyearsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // These six text inputs have no listeners; their contents are only reachable through the
    // activity fields.
    target.etPowerHhqyBack = Utils.findRequiredViewAsType(source, R.id.et_power_hhqy_back, "field 'etPowerHhqyBack'", EditText.class);
    target.etPowerHhrBack = Utils.findRequiredViewAsType(source, R.id.et_power_hhr_back, "field 'etPowerHhrBack'", EditText.class);
    target.etPowerHhqyLgback = Utils.findRequiredViewAsType(source, R.id.et_power_hhqy_lgback, "field 'etPowerHhqyLgback'", EditText.class);
    target.etPowerHhrLgback = Utils.findRequiredViewAsType(source, R.id.et_power_hhr_lgback, "field 'etPowerHhrLgback'", EditText.class);
    target.etPowerPthhrLgback = Utils.findRequiredViewAsType(source, R.id.et_power_pthhr_lgback, "field 'etPowerPthhrLgback'", EditText.class);
    target.etPowerYxhhrLgback = Utils.findRequiredViewAsType(source, R.id.et_power_yxhhr_lgback, "field 'etPowerYxhhrLgback'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llPowerAddperson' and method 'onviewclick'");
    target.llPowerAddperson = Utils.castView(view, R.id.ll_power_addperson, "field 'llPowerAddperson'", LinearLayout.class);
    llPowerAddpersonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // tvPowerYear is bound after btnNext, so a missing tv_power_year ID throws only after the
    // views above are already assigned.
    view = Utils.findRequiredView(source, R.id.tv_power_year, "field 'tvPowerYear' and method 'onviewclick'");
    target.tvPowerYear = Utils.castView(view, R.id.tv_power_year, "field 'tvPowerYear'", TextView.class);
    tvPowerYearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // The two RelativeLayouts and etPowerFff are lookups only; if any ID is missing, everything
    // bound earlier stays assigned because nothing is undone.
    target.rlPyfplr = Utils.findRequiredViewAsType(source, R.id.rl_pyfplr, "field 'rlPyfplr'", RelativeLayout.class);
    target.rlYxfplr = Utils.findRequiredViewAsType(source, R.id.rl_yxfplr, "field 'rlYxfplr'", RelativeLayout.class);
    target.etPowerFff = Utils.findRequiredViewAsType(source, R.id.et_power_fff, "field 'etPowerFff'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdcdPowerSureActivity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call hits the guard.
    this.target = null;

    // Afterwards the activity's fields read as null instead of holding old view references.
    target.imgExit = null;
    target.contentTvTitle = null;
    target.llStep = null;
    target.tvPowerType = null;
    target.tvSelectzicompany = null;
    target.tvSelectcompany = null;
    target.hsvSigninfo = null;
    target.tvPowerProjectname = null;
    target.etPowerPreyears = null;
    target.etPowerHhqyBack = null;
    target.etPowerHhrBack = null;
    target.etPowerHhqyLgback = null;
    target.etPowerHhrLgback = null;
    target.etPowerPthhrLgback = null;
    target.etPowerYxhhrLgback = null;
    target.lvItemTask = null;
    target.llPowerAddperson = null;
    target.btnNext = null;
    target.tvPowerYear = null;
    target.rlPyfplr = null;
    target.rlYxfplr = null;
    target.etPowerFff = null;

    // Every anonymous listener captures the activity, so clearing it removes the view's path back
    // to the activity; the local view reference is dropped right after.
    imgExitClick.setOnClickListener(null);
    imgExitClick = null;
    tvPowerTypeClick.setOnClickListener(null);
    tvPowerTypeClick = null;
    tvSelectzicompanyClick.setOnClickListener(null);
    tvSelectzicompanyClick = null;
    tvSelectcompanyClick.setOnClickListener(null);
    tvSelectcompanyClick = null;
    etPowerPreyearsClick.setOnClickListener(null);
    etPowerPreyearsClick = null;
    llPowerAddpersonClick.setOnClickListener(null);
    llPowerAddpersonClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
    tvPowerYearClick.setOnClickListener(null);
    tvPowerYearClick = null;
  }
}
