/*
 * Connects a CMLimitResultActivity to the views in its layout and later releases those links,
 * through the butterknife Unbinder contract. The constructor looks up each view by resource id,
 * casts it to the type the activity's field expects and stores it in that field. Ten of those
 * views also get a click listener that forwards every click to the activity's single onviewclick
 * method, and the binding keeps its own reference to each of them. unbind() clears the activity
 * fields, removes the ten listeners and can run only once per binding.
 */
package com.jx88.signature.activitycommon;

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

public class CMLimitResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind(), and null afterwards
   * marks the binding as already cleared.
   */
  private CMLimitResultActivity target;

  /**
   * Each of these ten references holds a view that received a click listener, so unbind() can find
   * it again and detach the listener without going through the activity's fields, which it has
   * already set to null by then.
   */
  private View imgExitViewRef;
  private View selectCompanyViewRef;
  private View selectZiCompanyViewRef;
  private View projectNameViewRef;
  private View parenterYearViewRef;
  private View addPersonViewRef;
  private View preYearsViewRef;
  private View nextViewRef;
  private View parenterNameViewRef;
  private View projectDataEndViewRef;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must already be set, or the first required lookup fails.
   */
  @UiThread
  public CMLimitResultActivity_ViewBinding(CMLimitResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, and the first id that is missing or whose view has the wrong type
   * throws, leaving any later fields unassigned; the quoted description string only feeds that
   * error message.
   */
  @UiThread
  public CMLimitResultActivity_ViewBinding(final CMLimitResultActivity target, View source) {
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // Clickable views take two steps: findRequiredView returns the plain View, which is kept for
    // its listener and in a ViewRef field, while castView gives the typed reference stored in the
    // activity field.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitViewRef = view;
    // Every listener calls the same onviewclick with the clicked view, so the activity has to tell
    // the views apart by id; DebouncingOnClickListener ignores a further click that arrives before
    // its re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    selectCompanyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    selectZiCompanyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    projectNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // Although the field name suggests an edit box, the view is cast to TextView, so the layout
    // only has to supply a TextView or a subclass of it here.
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    parenterYearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // These four views have no click handler, so findRequiredViewAsType does the lookup and the
    // cast in one call, and the binding keeps no reference of its own to them.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    addPersonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    preYearsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // The next button sends its clicks to the same onviewclick method as the selector fields
    // above, so it differs from them only by its id.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    // The cast type has to match the view the layout declares under this id, or castView throws
    // during binding.
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
    target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    parenterNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend' and method 'onviewclick'");
    target.tvGrProjectdataend = Utils.castView(view, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend'", TextView.class);
    projectDataEndViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // The rest of the bindings are display-only, with no listeners; they are the fields from here
    // to the end of the constructor.
    target.tvYearsTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_years_title1, "field 'tvYearsTitle1'", TextView.class);
    target.tvYearsTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_years_title2, "field 'tvYearsTitle2'", TextView.class);
    target.rlHhrYear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_year, "field 'rlHhrYear'", RelativeLayout.class);
    target.rlHpdate = Utils.findRequiredViewAsType(source, R.id.rl_hpdate, "field 'rlHpdate'", RelativeLayout.class);
    target.rlHhrTolrear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_tolrear, "field 'rlHhrTolrear'", RelativeLayout.class);
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
  }

  /**
   * Must be called on the UI thread before the activity's views are discarded; if it is not, the
   * listeners keep the activity reachable from its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CMLimitResultActivity target = this.target;
    // A second call throws because the first one cleared target, so callers must not unbind the
    // same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means that, once the fields start being nulled, any
    // later call fails at the check above.
    this.target = null;

    // All twenty-four activity view fields are nulled, including those without listeners, so the
    // activity no longer holds the views after unbinding.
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
    target.tvLaParentername = null;
    target.hsvDustorysigninfo = null;
    target.tvGrProjectdataend = null;
    target.tvYearsTitle1 = null;
    target.tvYearsTitle2 = null;
    target.rlHhrYear = null;
    target.rlHpdate = null;
    target.rlHhrTolrear = null;
    target.tvHhrwarring = null;

    // Each anonymous listener captured the activity, so removing it breaks the reference from the
    // view back to the activity; nulling the stored reference then releases the view from this
    // binding.
    imgExitViewRef.setOnClickListener(null);
    imgExitViewRef = null;
    selectCompanyViewRef.setOnClickListener(null);
    selectCompanyViewRef = null;
    selectZiCompanyViewRef.setOnClickListener(null);
    selectZiCompanyViewRef = null;
    projectNameViewRef.setOnClickListener(null);
    projectNameViewRef = null;
    parenterYearViewRef.setOnClickListener(null);
    parenterYearViewRef = null;
    addPersonViewRef.setOnClickListener(null);
    addPersonViewRef = null;
    preYearsViewRef.setOnClickListener(null);
    preYearsViewRef = null;
    nextViewRef.setOnClickListener(null);
    nextViewRef = null;
    parenterNameViewRef.setOnClickListener(null);
    parenterNameViewRef = null;
    projectDataEndViewRef.setOnClickListener(null);
    projectDataEndViewRef = null;
  }
}
