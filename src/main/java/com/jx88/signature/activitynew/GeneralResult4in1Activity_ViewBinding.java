/*
 * Binds GeneralResult4in1Activity's layout views into its fields and sends taps on eight of them
 * to its onviewclick method. The constructor resolves each id under the root and assigns the typed
 * view to the activity. For clickable views it also stores the raw view and attaches a debouncing
 * listener that forwards to onviewclick. unbind then nulls every activity field, removes those
 * listeners and drops the stored views; a second unbind throws.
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

public class GeneralResult4in1Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the repeat-call check in unbind tests.
   */
  private GeneralResult4in1Activity target;

  /**
   * Stored click views, one per listener attached in the constructor, kept so unbind can detach
   * each listener.
   */
  private View imgExitView;

  private View tvSelectcompanyView;

  private View tvSelectzicompanyView;

  private View tvGrProjectnameView;

  private View etGlParenteryearView;

  private View llGlAddpersonView;

  private View etGlPreyearsView;

  private View btnNextView;

  @UiThread
  public GeneralResult4in1Activity_ViewBinding(GeneralResult4in1Activity target) {
    // Binds against the decor view, so the layout must be set on the window before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view whose class doesn't match, throws
   * IllegalStateException naming the field from the description string.
   */
  @UiThread
  public GeneralResult4in1Activity_ViewBinding(final GeneralResult4in1Activity target,
      View source) {
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // All eight listeners call the same onviewclick with the tapped view, so the activity tells
    // them apart by id. The debouncing base class lets only the first of rapid repeat taps
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    tvGrProjectnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Despite the et prefix, etGlParenteryear is cast to TextView, not EditText, and gets a click
    // handler like the selector views above; the same holds for etGlPreyears.
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    etGlParenteryearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // These three EditText fields and lvItemTask are looked up without listeners, so any input
    // handling for them belongs to the activity.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    llGlAddpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    etGlPreyearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // hsvSigninfo is bound as a LinearLayout; if the layout used a class that isn't one, the
    // lookup would throw at bind time.
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralResult4in1Activity target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind fail fast with
    // the already-cleared error.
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
    target.hsvSigninfo = null;

    // Detaching the listeners drops the anonymous classes that captured target, so the views no
    // longer reach the activity; the stored fields are then nulled as well.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    tvSelectcompanyView.setOnClickListener(null);
    tvSelectcompanyView = null;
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
  }
}
