/*
 * Wires the views of a SupplyLimitResult4in1Activity layout into the activity's fields and sends
 * clicks on eight of them to the activity's single onviewclick handler. The constructor looks up
 * each view by resource id under a root view and casts it to the field's declared type. For each
 * clickable view it also keeps a private reference and attaches a debouncing listener. unbind
 * undoes this exactly once: it nulls the activity's fields, detaches each listener and drops the
 * stored references.
 */
package com.jx88.signature.activitynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class SupplyLimitResult4in1Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private SupplyLimitResult4in1Activity target;

  /**
   * Each of these eight fields holds a clickable view found in the constructor, so unbind can
   * still detach its listener after the activity's own fields have been nulled.
   */
  private View imgExitView;
  private View tvSelectzicompanyView;
  private View tvGrProjectnameView;
  private View etGlParenteryearView;
  private View llGlAddpersonView;
  private View etGlPreyearsView;
  private View btnNextView;
  private View tvLaParenternameView;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set;
   * otherwise the first required lookup fails and construction throws.
   */
  @UiThread
  public SupplyLimitResult4in1Activity_ViewBinding(SupplyLimitResult4in1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of an incompatible class makes the
   * constructor throw rather than leave a field null.
   */
  @UiThread
  public SupplyLimitResult4in1Activity_ViewBinding(final SupplyLimitResult4in1Activity target,
      View source) {
    this.target = target;

    // Holds the raw View between lookup and cast, so the same instance can be stored and given a
    // listener.
    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // The description string is used only in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // The debouncing listener ignores a repeated click that arrives before it re-enables, so a
    // quick double tap reaches onviewclick once. Every clickable view shares this handler, which
    // must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.tvSelectcompany = Utils.findRequiredViewAsType(source, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    tvGrProjectnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    // Cast to TextView, so an EditText under this id also passes, because EditText extends
    // TextView.
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    etGlParenteryearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    // Non-clickable views such as this list are assigned directly, with no listener and no stored
    // reference.
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    llGlAddpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    etGlPreyearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
    target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    tvLaParenternameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
  }

  /**
   * After this runs, the activity's bound fields are null, so any later code that touches them
   * sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplyLimitResult4in1Activity target = this.target;
    // target is cleared on the first call, so a repeat call throws here instead of dereferencing
    // the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvLaParentername = null;
    target.hsvSigninfo = null;
    target.hsvDustorysigninfo = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // above. This releases the anonymous listeners, which capture the activity.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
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
    tvLaParenternameView.setOnClickListener(null);
    tvLaParenternameView = null;
  }
}
