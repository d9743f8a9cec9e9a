/*
 * Connects GeneralResultActivity's annotated fields to the views in its layout and sends clicks on
 * its clickable views to onviewclick. The constructor looks up each view by id and stores it in
 * the target's field. For clickable views it also keeps its own reference and attaches a
 * DebouncingOnClickListener. unbind reverses this by clearing the target's fields and removing the
 * listeners, and it may run only once.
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

public class GeneralResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private GeneralResultActivity target;

  /**
   * Kept only for the views that get click listeners, so unbind can detach those listeners after
   * the target's fields are nulled.
   */
  private View viewImgExit;
  private View viewTvSelectcompany;
  private View viewTvSelectzicompany;
  private View viewTvGrProjectname;
  private View viewEtGlParenteryear;
  private View viewLlGlAddperson;
  private View viewEtGlPreyears;
  private View viewBtnNext;

  @UiThread
  public GeneralResultActivity_ViewBinding(GeneralResultActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralResultActivity_ViewBinding(final GeneralResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the layout lacks the id or the view is not of the
    // requested type.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can be
    // stored in the field and also be given a listener.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    viewImgExit = view;
    // The debouncing listener ignores a second click that arrives before it has re-enabled itself,
    // so a quick double tap does not reach onviewclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    viewTvSelectcompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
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
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    viewEtGlParenteryear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // These inputs and the list need only a field assignment because they have no click handler.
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
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralResultActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call is caught by the check above.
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
    target.ivTop = null;
    target.btnNext = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
    viewTvSelectcompany.setOnClickListener(null);
    viewTvSelectcompany = null;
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
