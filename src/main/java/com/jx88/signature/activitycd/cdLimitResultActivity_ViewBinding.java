/*
 * Binds the views of cdLimitResultActivity's layout onto the activity's fields and sends clicks on
 * nine of them to its onviewclick method; unbind later reverses both. Each id is looked up under a
 * root view and cast to its field's widget type, and a wrong type or a missing id throws at once.
 * For each clickable view it also keeps a private reference, so unbind can remove the listener.
 * The constructor must run on the UI thread after the layout is inflated, and unbind must run
 * exactly once.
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

public class cdLimitResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a later unbind call uses that null to reject
   * itself.
   */
  private cdLimitResultActivity target;

  /**
   * Each clickable view is also stored here, apart from the activity's typed field, so unbind can
   * detach its listener after those fields are cleared; the eight fields below follow the same
   * pattern.
   */
  private View imgExitView;

  private View tvSelectcompanyView;

  private View tvSelectzicompanyView;

  private View tvGrProjectnameView;

  private View etGlPreyearsView;

  private View etGlParenteryearView;

  private View tvRuhuocompanyView;

  private View llGlAddpersonView;

  private View btnNextView;

  @UiThread
  public cdLimitResultActivity_ViewBinding(cdLimitResultActivity target) {
    // The decor view serves as the root, so the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root that must contain every id below. The target is final because
   * every anonymous listener captures it.
   */
  @UiThread
  public cdLimitResultActivity_ViewBinding(final cdLimitResultActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws IllegalStateException with this description
    // string. castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // The debouncing listener ignores a repeated click that comes in quick succession and passes
    // the clicked view unchanged to the shared onviewclick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Fields without click handling use findRequiredViewAsType, which does the lookup and the cast
    // together and keeps no extra reference.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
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
    // Unlike the click-bound views around it, tvLaParentername gets no listener here, so no
    // private reference is kept for unbind.
    target.tvLaParentername = Utils.findRequiredViewAsType(source, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    // etGlPreyears is cast to TextView, not EditText, and its clicks go to onviewclick. An
    // EditText in the layout would still pass the cast, because it extends TextView.
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    etGlPreyearsView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    tvRuhuocompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // These lookups also check the type: rl_ruhuo must be a RelativeLayout and the three et_gl_*
    // ids must be EditText views, or binding throws.
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    // lvItemTask is bound as a plain ListView field; this binding attaches no item-click handling
    // to it.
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Every id must exist in source. Each lookup is independent, so the order of these statements
    // only decides which missing id is reported first.
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    cdLimitResultActivity target = this.target;
    // A repeat call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the check above rejects any later call, even one made after a
    // failure partway through.
    this.target = null;

    // Nulling every bound field releases the activity's hold on the old views; reads of these
    // fields afterward return null.
    target.imgExit = null;
    target.contentTvTitle = null;
    target.llStep = null;
    target.tvSelectcompany = null;
    target.hsvSigninfo = null;
    target.tvSelectzicompany = null;
    target.tvGrProjectname = null;
    target.tvLaParentername = null;
    target.hsvDustorysigninfo = null;
    target.etGlPreyears = null;
    target.etGlParenteryear = null;
    target.tvRuhuocompany = null;
    target.rlRuhuo = null;
    target.etGlZhanghu = null;
    target.etGlHumin = null;
    target.etGlKhh = null;
    target.lvItemTask = null;
    target.llGlAddperson = null;
    target.btnNext = null;
    target.tvHhrwarring = null;

    // Clearing each listener drops the anonymous listener's captured reference to the activity,
    // and the stored view reference is then nulled too.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    tvSelectcompanyView.setOnClickListener(null);
    tvSelectcompanyView = null;
    tvSelectzicompanyView.setOnClickListener(null);
    tvSelectzicompanyView = null;
    tvGrProjectnameView.setOnClickListener(null);
    tvGrProjectnameView = null;
    etGlPreyearsView.setOnClickListener(null);
    etGlPreyearsView = null;
    etGlParenteryearView.setOnClickListener(null);
    etGlParenteryearView = null;
    tvRuhuocompanyView.setOnClickListener(null);
    tvRuhuocompanyView = null;
    llGlAddpersonView.setOnClickListener(null);
    llGlAddpersonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
