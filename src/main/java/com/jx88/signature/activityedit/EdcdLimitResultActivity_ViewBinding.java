/*
 * Binds an EdcdPowerSureActivity to its layout. Each required view is found by resource ID, cast
 * to its widget type and stored in the activity's field of the same name. Eight of them also get a
 * debounced click listener that calls the activity's single onviewclick method. Those eight are
 * also kept in this object's own fields so unbind can remove their listeners. The object is either
 * bound (target set) or unbound (target null), and unbind works only once.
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

public class EdcdLimitResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it stays non-null from construction until unbind, and a null
   * value here is what makes a second unbind fail.
   */
  private EdcdLimitResultActivity target;

  /**
   * Views that were given click listeners, held only so unbind can detach those listeners later.
   */
  private View imgExitClick;
  private View tvSelectcompanyClick;
  private View tvSelectzicompanyClick;
  private View tvGrProjectnameClick;
  private View etGlPreyearsClick;
  private View etGlParenteryearClick;
  private View tvRuhuocompanyClick;
  private View llGlAddpersonClick;
  private View btnNextClick;

  /**
   * Searches from the window's decor view, so IDs are looked up across the whole window; the
   * layout must already be set, or the first required lookup throws.
   */
  @UiThread
  public EdcdLimitResultActivity_ViewBinding(EdcdLimitResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any source view that contains the listed IDs and assigns fields in the order written;
   * target is final because every anonymous listener below captures it.
   */
  @UiThread
  public EdcdLimitResultActivity_ViewBinding(final EdcdLimitResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when source has no view with this ID, and the
    // description string names the field and method so the message shows what was expected.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // castView throws if the found view is not a LinearLayout, again quoting the field name.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClick = view;
    // The debouncing listener drops repeat taps until the re-enable it posts to the view has run,
    // so a quick double tap reaches onviewclick once; the tapped view is passed on so the activity
    // can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // Views that only display use findRequiredViewAsType, which looks up and casts in one step and
    // attaches no listener.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    // Every clickable view calls the same onviewclick, so telling them apart is left to that
    // method.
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
    target.tvLaParentername = Utils.findRequiredViewAsType(source, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    etGlPreyearsClick = view;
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
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    tvRuhuocompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    // Text inputs get no listener here; the activity reads them through these fields.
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // A failed lookup is not rolled back: fields and listeners set before the missing ID stay in
    // place while the exception propagates.
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdcdLimitResultActivity target = this.target;
    // A second call finds target already null and throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // After this, code in the activity that reads these fields sees null rather than an old view
    // reference.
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

    // Each anonymous listener holds the activity, so removing it cuts that link from the view back
    // to the activity; the local reference is then dropped too.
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
    tvRuhuocompanyClick.setOnClickListener(null);
    tvRuhuocompanyClick = null;
    llGlAddpersonClick.setOnClickListener(null);
    llGlAddpersonClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
