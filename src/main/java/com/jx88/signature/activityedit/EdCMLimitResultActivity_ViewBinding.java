/*
 * Connects EdCMLimitResultActivity's view fields to the views of its inflated layout, and sends
 * clicks on ten of those views to the activity's onviewclick. The constructor finds each view by
 * id under a root view, checks its class, and stores it in the matching activity field. For
 * clickable views it also keeps the view in a private field and attaches a debouncing listener.
 * unbind reverses both steps: it clears the activity's fields and detaches the listeners through
 * the kept views. unbind may succeed only once for each binding.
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

public class EdCMLimitResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets this to null, which is also how a second
   * unbind call is detected.
   */
  private EdCMLimitResultActivity target;

  /**
   * The numbered View fields hold only the views that were given a click listener, so unbind can
   * still reach them to detach it after the activity's own fields are cleared.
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

  @UiThread
  public EdCMLimitResultActivity_ViewBinding(EdCMLimitResultActivity target) {
    // The window's decor view is the search root, so this must run after the activity has set its
    // content view; before that the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdCMLimitResultActivity_ViewBinding(final EdCMLimitResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts the result. If the view is
    // absent or of another class, it throws IllegalStateException with the quoted description, so
    // a layout that drops or retypes a view fails here at bind time.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // A clickable view is fetched untyped first, so the same instance can be cast for the activity
    // field and also kept as a plain View for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    // DebouncingOnClickListener passes a click on to doClick only while a shared flag is enabled,
    // and re-enables the flag through a post to the main thread. A second tap on this or any other
    // debounced view before that post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same onviewclick with the clicked view, so the activity has
        // to tell the sources apart itself.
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
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    // The cast is to TextView, so the view in the layout may be a TextView or any subclass of it,
    // such as EditText.
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // These edit fields and the list get no listener, so they have no kept View field, and unbind
    // only clears them on the activity.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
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
    // hsvSigninfo is cast to LinearLayout; a view of any other class at that id makes this lookup
    // throw.
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
    target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend' and method 'onviewclick'");
    target.tvGrProjectdataend = Utils.castView(view, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.tvYearsTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_years_title1, "field 'tvYearsTitle1'", TextView.class);
    target.tvYearsTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_years_title2, "field 'tvYearsTitle2'", TextView.class);
    target.rlHhrYear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_year, "field 'rlHhrYear'", RelativeLayout.class);
    target.rlHpdate = Utils.findRequiredViewAsType(source, R.id.rl_hpdate, "field 'rlHpdate'", RelativeLayout.class);
    target.rlHhrTolrear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_tolrear, "field 'rlHhrTolrear'", RelativeLayout.class);
    // Fields are assigned in lookup order, so an exception partway through leaves the earlier
    // activity fields set and the later ones null.
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // use it while the binding already reads as cleared. A repeat call sees null and throws.
    EdCMLimitResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references into the view tree, so no view is
    // reached through the activity after unbind.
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

    // Each anonymous listener captures target. A view that outlived the binding would otherwise
    // still call onviewclick on the activity, so each listener is detached before its kept view is
    // dropped.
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
