/*
 * Wires the general-result screen's layout views into HPGeneralResultActivity's fields and routes
 * clicks on nine of them to the activity's single onviewclick handler. The constructor looks up
 * every view by id, casts it to the field's type and stores it. For the clickable ones it also
 * keeps the raw view in a private field, so unbind can later detach the listener. unbind clears
 * the activity's fields and listeners, and it can run only once per binding.
 */
package com.jx88.signature.activityhp;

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

/**
 * Holds the binding between one activity instance and its views, from construction until unbind.
 */
public class HPGeneralResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null value marks the bindings as
   * already cleared.
   */
  private HPGeneralResultActivity target;

  /**
   * Only views that get a click listener are kept here. Views bound without a listener need no
   * reference after the constructor, because unbind just nulls the activity's field for them.
   */
  private View imgExitView;
  private View tvSelectcompanyView;
  private View tvSelectzicompanyView;
  private View tvGrProjectnameView;
  private View etGlParenteryearView;
  private View llGlAddpersonView;
  private View etGlPreyearsView;
  private View btnNextView;
  private View tvGrProjectdataendView;

  @UiThread
  public HPGeneralResultActivity_ViewBinding(HPGeneralResultActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPGeneralResultActivity_ViewBinding(final HPGeneralResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming contentTvTitle if the id is not found or the view is not
    // a TextView, so a layout mismatch fails here instead of later as a null field.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // Finds the raw view first so the same instance can be cast into the activity field and also
    // stored for unbind. The description string is what appears in the exception if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // The debouncing listener lets only the first click of a rapid burst through to onviewclick.
    // target is a final parameter so this anonymous class can capture it, and that captured
    // reference is why unbind must remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with the clicked view, so the activity has
        // to tell the sources apart by the view it receives.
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
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    tvGrProjectnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    etGlParenteryearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // These three inputs and the list are bound without listeners, so the activity reads or fills
    // them itself.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    llGlAddpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    etGlPreyearsView = view;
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
    // Bound for the activity's own use only, so these fields have no matching View field for
    // unbind.
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend' and method 'onviewclick'");
    target.tvGrProjectdataend = Utils.castView(view, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend'", TextView.class);
    tvGrProjectdataendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // The remaining title texts and layouts are plain lookups, and the constructor ends without
    // attaching any more listeners.
    target.tvYearsTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_years_title1, "field 'tvYearsTitle1'", TextView.class);
    target.tvYearsTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_years_title2, "field 'tvYearsTitle2'", TextView.class);
    target.rlHhrYear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_year, "field 'rlHhrYear'", RelativeLayout.class);
    target.rlHpdate = Utils.findRequiredViewAsType(source, R.id.rl_hpdate, "field 'rlHpdate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HPGeneralResultActivity target = this.target;
    // A second unbind call on the same binding fails here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the activity's fields, so this object no longer
    // points at the activity after the call.
    this.target = null;

    // Nulls all twenty bound fields so the activity cannot reach views of a torn-down layout
    // through them.
    target.contentTvTitle = null;
    target.imgExit = null;
    target.tvSelectcompany = null;
    target.tvSelectzicompany = null;
    target.tvGrProjectname = null;
    target.etGlParenteryear = null;
    target.etGlZhanghu = null;
    target.etGlHumin = null;
    target.etGlKhh = null;
    target.lvItemTask = null;
    target.llGlAddperson = null;
    target.etGlPreyears = null;
    target.btnNext = null;
    target.llStep = null;
    target.hsvSigninfo = null;
    target.tvGrProjectdataend = null;
    target.tvYearsTitle1 = null;
    target.tvYearsTitle2 = null;
    target.rlHhrYear = null;
    target.rlHpdate = null;

    // Each of the nine stored views had a listener set in the constructor, so none is null here.
    // Removing the listener drops the anonymous object that holds the activity, and nulling the
    // field releases the view itself.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    tvSelectcompanyView.setOnClickListener(null);
    tvSelectcompanyView = null;
    tvSelectzicompanyView.setOnClickListener(null);
    tvSelectzicompanyView = null;
    tvGrProjectnameView.setOnClickListener(null);
    tvGrProjectnameView = null;
    etGlParenteryearView.setOnClickListener(null);
    etGlParenteryearView = null;
    llGlAddpersonView.setOnClickListener(null);
    llGlAddpersonView = null;
    etGlPreyearsView.setOnClickListener(null);
    etGlPreyearsView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvGrProjectdataendView.setOnClickListener(null);
    tvGrProjectdataendView = null;
  }
}
