/*
 * Binds the views of a cdPowerSureActivity into its fields and sends clicks on eight of them to
 * its onviewclick method. The constructor looks each view up by resource id under a root view,
 * casts it to the declared widget type and assigns it to the activity. Clickable views are also
 * kept in this object's own fields so unbind can remove their listeners later. Construction must
 * happen on the UI thread after the layout is set, and unbind may run only once, after which every
 * activity field this object assigned is null.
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

public class cdPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private cdPowerSureActivity target;

  /**
   * Clickable views are kept apart from the activity's fields because unbind clears the activity's
   * fields first and still needs these to remove the click listeners.
   */
  private View imgExitView;
  private View tvPowerTypeView;
  private View tvSelectzicompanyView;
  private View tvSelectcompanyView;
  private View etPowerPreyearsView;
  private View llPowerAddpersonView;
  private View btnNextView;
  private View tvPowerYearView;

  @UiThread
  public cdPowerSureActivity_ViewBinding(cdPowerSureActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public cdPowerSureActivity_ViewBinding(final cdPowerSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent from the layout, and castView throws when the view is not a LinearLayout, so a layout
    // change fails here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has run
    // the re-enable step it posts, so a fast double tap reaches onviewclick once. Every clickable
    // view below shares this handler, which gets the clicked view so it can tell the eight sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, since no listener needs removing
    // for them later.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    tvPowerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    target.tvPowerProjectname = Utils.findRequiredViewAsType(source, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_power_preyears, "field 'etPowerPreyears' and method 'onviewclick'");
    // castView infers its result type from the class argument, so this assignment compiles only if
    // the activity declares etPowerPreyears as TextView or a supertype of it.
    target.etPowerPreyears = Utils.castView(view, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
    etPowerPreyearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.etPowerHhqyBack = Utils.findRequiredViewAsType(source, R.id.et_power_hhqy_back, "field 'etPowerHhqyBack'", EditText.class);
    target.etPowerHhrBack = Utils.findRequiredViewAsType(source, R.id.et_power_hhr_back, "field 'etPowerHhrBack'", EditText.class);
    target.etPowerHhqyLgback = Utils.findRequiredViewAsType(source, R.id.et_power_hhqy_lgback, "field 'etPowerHhqyLgback'", EditText.class);
    target.etPowerHhrLgback = Utils.findRequiredViewAsType(source, R.id.et_power_hhr_lgback, "field 'etPowerHhrLgback'", EditText.class);
    target.etPowerPthhrLgback = Utils.findRequiredViewAsType(source, R.id.et_power_pthhr_lgback, "field 'etPowerPthhrLgback'", EditText.class);
    target.etPowerYxhhrLgback = Utils.findRequiredViewAsType(source, R.id.et_power_yxhhr_lgback, "field 'etPowerYxhhrLgback'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llPowerAddperson' and method 'onviewclick'");
    target.llPowerAddperson = Utils.castView(view, R.id.ll_power_addperson, "field 'llPowerAddperson'", LinearLayout.class);
    llPowerAddpersonView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_power_year, "field 'tvPowerYear' and method 'onviewclick'");
    target.tvPowerYear = Utils.castView(view, R.id.tv_power_year, "field 'tvPowerYear'", TextView.class);
    tvPowerYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.rlPyfplr = Utils.findRequiredViewAsType(source, R.id.rl_pyfplr, "field 'rlPyfplr'", RelativeLayout.class);
    target.rlYxfplr = Utils.findRequiredViewAsType(source, R.id.rl_yxfplr, "field 'rlYxfplr'", RelativeLayout.class);
    target.etPowerFff = Utils.findRequiredViewAsType(source, R.id.et_power_fff, "field 'etPowerFff'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    cdPowerSureActivity target = this.target;
    // A second call finds target null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references means that using a view after unbind gives a
    // NullPointerException instead of a stale widget.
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

    // Removing each listener breaks the link from view to activity, since every anonymous listener
    // above captured target; the view field is then cleared too.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    tvPowerTypeView.setOnClickListener(null);
    tvPowerTypeView = null;
    tvSelectzicompanyView.setOnClickListener(null);
    tvSelectzicompanyView = null;
    tvSelectcompanyView.setOnClickListener(null);
    tvSelectcompanyView = null;
    etPowerPreyearsView.setOnClickListener(null);
    etPowerPreyearsView = null;
    llPowerAddpersonView.setOnClickListener(null);
    llPowerAddpersonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvPowerYearView.setOnClickListener(null);
    tvPowerYearView = null;
  }
}
