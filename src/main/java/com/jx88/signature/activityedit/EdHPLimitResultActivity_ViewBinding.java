/*
 * Binds the views of EdHPLimitResultActivity's layout to twenty-three of its fields and sends
 * clicks on ten of them to the activity's single onviewclick method. The constructor walks the
 * layout once under a source root. Plain views are looked up and type-checked straight into
 * activity fields, while clickable ones are also kept in private fields and given a debounced
 * listener. unbind undoes both halves, nulling every activity field and detaching every listener,
 * and throws if the binding was already released. Both calls are marked for the main thread.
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

/**
 * Exposes its teardown only through the Unbinder interface, so whoever holds it need not know the
 * activity type.
 */
public class EdHPLimitResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats a null value as a repeated call.
   */
  private EdHPLimitResultActivity target;

  /**
   * One field per clickable view, ten in all, kept solely so unbind can find each view again and
   * remove its listener.
   */
  private View view2131296580;

  private View view2131297138;

  private View view2131297141;

  private View view2131297061;

  private View view2131296445;

  private View view2131296690;

  private View view2131296446;

  private View view2131296321;

  private View view2131297097;

  private View view2131297060;

  /**
   * Convenience entry that roots every lookup at the window's decor view; calling it before the
   * activity's layout is in place makes the first required lookup throw.
   */
  @UiThread
  public EdHPLimitResultActivity_ViewBinding(EdHPLimitResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener below captures it.
   */
  @UiThread
  public EdHPLimitResultActivity_ViewBinding(final EdHPLimitResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name in the message if content_tv_title is missing under source
    // or is not a TextView.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // Found as a plain View first because it is needed twice: cast into the activity field and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    // Debouncing means a second tap that arrives before the first debounced click has been
    // processed is ignored, so one double tap does not enter onviewclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // castView checks only that the found view is a TextView, so any TextView subclass placed
    // under this id in the layout also passes.
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // These three inputs get no listener, so no private field is kept for them and unbind only
    // nulls the activity fields.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Every listener forwards to the same method, so adding another clickable view means adding
    // another private field here and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
    target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend' and method 'onviewclick'");
    target.tvGrProjectdataend = Utils.castView(view, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // The remaining views are plain lookups; a mismatch between the layout and these classes fails
    // here at construction rather than later, when the activity uses the field.
    target.tvYearsTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_years_title1, "field 'tvYearsTitle1'", TextView.class);
    target.tvYearsTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_years_title2, "field 'tvYearsTitle2'", TextView.class);
    target.rlHhrYear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_year, "field 'rlHhrYear'", RelativeLayout.class);
    target.rlHpdate = Utils.findRequiredViewAsType(source, R.id.rl_hpdate, "field 'rlHpdate'", RelativeLayout.class);
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdHPLimitResultActivity target = this.target;
    // Without this guard a repeated unbind would call setOnClickListener on fields already nulled
    // below and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds none of the bound views, so reading any of these fields
    // afterwards yields null.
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
    target.tvHhrwarring = null;

    // Removing the listener drops the view's reference to the captured activity, and nulling the
    // field drops this binding's reference to the view; these ten pairs must match the ten
    // listener assignments in the constructor.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
