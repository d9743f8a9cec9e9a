/*
 * Binds the views of an EdCMGeneralResultActivity layout into that activity's fields. It routes
 * taps on nine of them to the activity's onviewclick method. The constructor performs every lookup
 * in one pass and fails on the first missing or wrongly typed view. The same nine views are
 * remembered in this class's View fields. The one-shot unbind clears the activity's fields, then
 * removes each remembered listener. Views that only display or accept input are assigned to the
 * activity and have nothing kept here.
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

public class EdCMGeneralResultActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as a bound/unbound flag: non-null from construction until unbind, after which unbind
   * refuses to run again.
   */
  private EdCMGeneralResultActivity target;

  /**
   * One field per clickable view, nine in all, kept only for the listener removal in unbind.
   */
  private View view2131296580;

  private View view2131297138;

  private View view2131297141;

  private View view2131297061;

  private View view2131296445;

  private View view2131296690;

  private View view2131296446;

  private View view2131296321;

  private View view2131297060;

  @UiThread
  public EdCMGeneralResultActivity_ViewBinding(EdCMGeneralResultActivity target) {
    // Delegates with the window's decor view as the search root, so it is only valid once the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdCMGeneralResultActivity_ViewBinding(final EdCMGeneralResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing id or a view that is not a TextView both end in an exception naming contentTvTitle.
    // No null is ever assigned here.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // findRequiredView only checks presence. castView then checks the type, and the view itself is
    // kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    // Every listener in this constructor forwards to onviewclick with the tapped view. The
    // debouncing base class discards a tap that follows another almost at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // This view is bound as a TextView and made clickable, so it acts as a tap target here. An
    // EditText in the layout would also pass the cast, since EditText extends TextView.
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Plain input fields are bound with no listener. Their text is read by the activity, not
    // reported through onviewclick.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    // Only the ListView reference is stored. Its adapter and item handling are left entirely to
    // the activity.
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend' and method 'onviewclick'");
    target.tvGrProjectdataend = Utils.castView(view, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // These title labels and the three RelativeLayouts below are bound for the activity's own use
    // and get no listener, so they need no field in this class.
    target.tvYearsTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_years_title1, "field 'tvYearsTitle1'", TextView.class);
    target.tvYearsTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_years_title2, "field 'tvYearsTitle2'", TextView.class);
    target.rlHhrYear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_year, "field 'rlHhrYear'", RelativeLayout.class);
    target.rlHpdate = Utils.findRequiredViewAsType(source, R.id.rl_hpdate, "field 'rlHpdate'", RelativeLayout.class);
    target.rlHhrTolyear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_tolyear, "field 'rlHhrTolyear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdCMGeneralResultActivity target = this.target;
    // Thrown if unbind is called twice. Callers that may unbind from more than one place must
    // guard against that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. Each becomes null on the activity, so later
    // activity code must check before use.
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
    target.rlHhrTolyear = null;

    // Removing each listener breaks the view-to-activity link the anonymous classes created. The
    // field is then nulled so this binding holds no views either.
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
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
