/*
 * Connects an EdBJGeneralResult4in1Activity to its views. The constructor looks up each id under a
 * root view, casts it and stores it in one of the activity's fields. For eight of those views it
 * also installs a debounced click listener that forwards to the activity's onviewclick. Those
 * eight views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind may run only once; it clears the activity's view fields and the listeners, which
 * breaks the references between the views and the activity.
 */
package com.jx88.signature.activityedit;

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

public class EdBJGeneralResult4in1Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private EdBJGeneralResult4in1Activity target;

  /**
   * Plain View references for every view that gets a click listener. They are held apart from the
   * typed fields in the activity, so unbind can still clear the listeners after it has nulled
   * those fields.
   */
  private View imgExitClickable;
  private View tvSelectcompanyClickable;
  private View tvSelectzicompanyClickable;
  private View tvGrProjectnameClickable;
  private View etGlParenteryearClickable;
  private View llGlAddpersonClickable;
  private View etGlPreyearsClickable;
  private View btnNextClickable;

  @UiThread
  public EdBJGeneralResult4in1Activity_ViewBinding(EdBJGeneralResult4in1Activity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdBJGeneralResult4in1Activity_ViewBinding(final EdBJGeneralResult4in1Activity target,
      View source) {
    // Each findRequiredView call throws if the id is absent under source, and castView throws if
    // the view is not of the requested class. A layout change that removes or retypes any of these
    // ids therefore fails here, at bind time, rather than later as a null field.
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // The same view is kept twice: as a LinearLayout in the activity and as a plain View here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClickable = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding. Every clickable
    // view calls the same onviewclick, which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    tvGrProjectnameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    // Despite the et prefix, this id is bound as a TextView and is clickable. An EditText would
    // also pass the cast, since EditText extends TextView.
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    etGlParenteryearClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // These four views are bound without listeners, so they are not tracked for unbind.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    llGlAddpersonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    etGlPreyearsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    // hsv_signinfo is cast to LinearLayout, so the layout element must be a LinearLayout or a
    // subclass of it.
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdBJGeneralResult4in1Activity target = this.target;
    // Copying target into a local and nulling the field first makes a second unbind throw instead
    // of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even if the activity object
    // outlives them.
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

    // Removing each listener drops the anonymous class's reference to target, so a view held
    // elsewhere no longer keeps the activity alive.
    imgExitClickable.setOnClickListener(null);
    imgExitClickable = null;
    tvSelectcompanyClickable.setOnClickListener(null);
    tvSelectcompanyClickable = null;
    tvSelectzicompanyClickable.setOnClickListener(null);
    tvSelectzicompanyClickable = null;
    tvGrProjectnameClickable.setOnClickListener(null);
    tvGrProjectnameClickable = null;
    etGlParenteryearClickable.setOnClickListener(null);
    etGlParenteryearClickable = null;
    llGlAddpersonClickable.setOnClickListener(null);
    llGlAddpersonClickable = null;
    etGlPreyearsClickable.setOnClickListener(null);
    etGlPreyearsClickable = null;
    btnNextClickable.setOnClickListener(null);
    btnNextClickable = null;
  }
}
