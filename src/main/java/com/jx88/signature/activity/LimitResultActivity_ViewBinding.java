/*
 * Binds the views of LimitResultActivity's layout to its fields and sends clicks on eight of them
 * to the activity's single onviewclick method. The constructor looks up each view by resource id
 * under a root view, casts it to the widget type the field expects, and stores it on the activity.
 * Each clickable view is also kept in a private field of this binding. unbind later uses those
 * fields to remove the listeners after it has nulled the activity's fields. unbind is meant to run
 * once per binding, and a second call throws.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class LimitResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, which is how it detects a
   * repeated call.
   */
  private LimitResultActivity target;

  /**
   * Each *Click field holds the same view a listener was attached to, so unbind can detach it
   * without reading the activity fields it has already cleared.
   */
  private View imgExitClick;
  private View tvSelectcompanyClick;
  private View tvSelectzicompanyClick;
  private View tvGrProjectnameClick;
  private View etGlParenteryearClick;
  private View llGlAddpersonClick;
  private View etGlPreyearsClick;
  private View btnNextClick;

  @UiThread
  public LimitResultActivity_ViewBinding(LimitResultActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must already be in the
    // activity's inflated hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitResultActivity_ViewBinding(final LimitResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, if the id
    // is absent under source, so a layout lacking any of these ids fails here rather than later
    // with a null field.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // castView throws if the view found for imgExit is not a LinearLayout.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClick = view;
    // Every listener forwards the clicked view to onviewclick, so that method must tell the eight
    // sources apart by the view itself (for example its id). The debouncing base class drops
    // clicks that arrive before it re-enables itself.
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
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    tvGrProjectnameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    etGlParenteryearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // These three EditTexts, like lvItemTask, ivTop and tvLaParentername, get no listener, so they
    // have no *Click field and unbind only nulls them.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    llGlAddpersonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    etGlPreyearsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.tvLaParentername = Utils.findRequiredViewAsType(source, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitResultActivity target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call on this binding sees it as already unbound.
    this.target = null;

    // Releases the activity's references to its views.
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
    target.ivTop = null;
    target.btnNext = null;
    target.tvLaParentername = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target, so the views no longer keep the activity reachable.
    imgExitClick.setOnClickListener(null);
    imgExitClick = null;
    tvSelectcompanyClick.setOnClickListener(null);
    tvSelectcompanyClick = null;
    tvSelectzicompanyClick.setOnClickListener(null);
    tvSelectzicompanyClick = null;
    tvGrProjectnameClick.setOnClickListener(null);
    tvGrProjectnameClick = null;
    etGlParenteryearClick.setOnClickListener(null);
    etGlParenteryearClick = null;
    llGlAddpersonClick.setOnClickListener(null);
    llGlAddpersonClick = null;
    etGlPreyearsClick.setOnClickListener(null);
    etGlPreyearsClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
