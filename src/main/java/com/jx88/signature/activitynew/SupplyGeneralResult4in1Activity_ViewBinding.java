/*
 * Connects a SupplyGeneralResult4in1Activity to the views of its layout. Each bound field is
 * looked up by resource id and cast to its widget type. Seven of those views also get a debounced
 * click listener that forwards to the activity's onviewclick. The private view fields keep those
 * seven clickable views so that unbind can detach their listeners after the activity's fields are
 * cleared. Binding must run on the UI thread after the layout is set, and unbind may run only
 * once: a second call throws.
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

public class SupplyGeneralResult4in1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a repeated
   * call.
   */
  private SupplyGeneralResult4in1Activity target;

  /**
   * Held only so unbind can remove this view's click listener; the other six private view fields
   * below serve the same purpose for their views.
   */
  private View viewImgExit;

  private View viewTvSelectzicompany;

  private View viewTvGrProjectname;

  private View viewEtGlParenteryear;

  private View viewLlGlAddperson;

  private View viewEtGlPreyears;

  private View viewBtnNext;

  @UiThread
  public SupplyGeneralResult4in1Activity_ViewBinding(SupplyGeneralResult4in1Activity target) {
    // Uses the window's decor view as the search root, so any view in the content layout can be
    // found; the layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyGeneralResult4in1Activity_ViewBinding(final SupplyGeneralResult4in1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout edit that drops or retypes one of these ids
    // fails here at bind time rather than later with a null.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // Clickable views take two steps: find the view once and cast it into the field, then reuse
    // the same reference for the listener and for unbinding. The description names both the field
    // and the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    viewImgExit = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onviewclick once, with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Bound as a plain field with no click listener, unlike the neighbouring tv_selectzicompany.
    target.tvSelectcompany = Utils.findRequiredViewAsType(source, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    viewTvSelectzicompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    viewTvGrProjectname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    // Cast to TextView, while the three et_ fields after it are EditText; if the activity field's
    // type changes, this cast must change with it.
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    viewEtGlParenteryear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    viewLlGlAddperson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    viewEtGlPreyears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still has a
    // reference while any later call sees null and throws.
    SupplyGeneralResult4in1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding on to the view hierarchy after
    // unbinding.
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

    // Each anonymous listener holds the activity as its target. Clearing it stops a view that
    // outlives the activity from calling onviewclick on it. Only the seven clickable views need
    // this step.
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
    viewTvSelectzicompany.setOnClickListener(null);
    viewTvSelectzicompany = null;
    viewTvGrProjectname.setOnClickListener(null);
    viewTvGrProjectname = null;
    viewEtGlParenteryear.setOnClickListener(null);
    viewEtGlParenteryear = null;
    viewLlGlAddperson.setOnClickListener(null);
    viewLlGlAddperson = null;
    viewEtGlPreyears.setOnClickListener(null);
    viewEtGlPreyears = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
