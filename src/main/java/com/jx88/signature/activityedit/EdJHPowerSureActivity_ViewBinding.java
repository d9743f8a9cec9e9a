/*
 * Looks up the views of an EdJHPowerSureActivity layout by resource id, stores each one into a
 * field of the activity, and attaches click listeners to eleven of them that all forward to the
 * activity's single onviewclick method. Each view that gets a listener is also kept in a private
 * field here, so that unbind can later detach those listeners. The constructor must run after the
 * activity's content view is in place, because every lookup is required and a missing id fails at
 * once. unbind then nulls the activity's fields and may be called only once.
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

public class EdJHPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private EdJHPowerSureActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other ten View fields below do
   * the same for the other clickable views. Views bound without a listener get no such field,
   * because nothing has to be detached from them.
   */
  private View imgExitView;
  private View tvPowerTypeView;
  private View tvSelectzicompanyView;
  private View tvSelectcompanyView;
  private View tvRuhuocompanyView;
  private View tvPowerProjectnameView;
  private View etPowerPreyearsView;
  private View etPowerParenteryearView;
  private View etPowerFirstdataView;
  private View llPowerAddpersonView;
  private View btnNextView;

  /**
   * Searches from the window's decor view, so the layout must already be inflated into the window,
   * for example by setContentView; otherwise the first required lookup throws.
   */
  @UiThread
  public EdJHPowerSureActivity_ViewBinding(EdJHPowerSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdJHPowerSureActivity_ViewBinding(final EdJHPowerSureActivity target,
                                           View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is not found; it names
    // both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // castView checks the found view against the declared class and throws if the layout puts an
    // incompatible widget type under this id.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click's
    // re-enable has run on the main thread. That gate is shared by all such listeners, so two
    // quick taps on different views produce one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onviewclick, so the activity has to tell the
        // views apart from p0, for example by its id.
        target.onviewclick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; views bound this way
    // get no listener and no private View field.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    tvPowerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    tvRuhuocompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_power_projectname, "field 'tvPowerProjectname' and method 'onviewclick'");
    target.tvPowerProjectname = Utils.castView(view, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    tvPowerProjectnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Although named like an edit field, this view is bound and checked as a TextView and gets a
    // click listener like the selectors above.
    view = Utils.findRequiredView(source, R.id.et_power_preyears, "field 'etPowerPreyears' and method 'onviewclick'");
    target.etPowerPreyears = Utils.castView(view, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
    etPowerPreyearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_power_parenteryear, "field 'etPowerParenteryear' and method 'onviewclick'");
    target.etPowerParenteryear = Utils.castView(view, R.id.et_power_parenteryear, "field 'etPowerParenteryear'", TextView.class);
    etPowerParenteryearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // These five EditText views are bound without listeners, so unbind only has to null their
    // fields.
    target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
    target.etPowerDays = Utils.findRequiredViewAsType(source, R.id.et_power_days, "field 'etPowerDays'", EditText.class);
    target.etPowerFirst = Utils.findRequiredViewAsType(source, R.id.et_power_first, "field 'etPowerFirst'", EditText.class);
    target.etPowerSecond = Utils.findRequiredViewAsType(source, R.id.et_power_second, "field 'etPowerSecond'", EditText.class);
    target.etPowerThird = Utils.findRequiredViewAsType(source, R.id.et_power_third, "field 'etPowerThird'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_power_firstdata, "field 'etPowerFirstdata' and method 'onviewclick'");
    target.etPowerFirstdata = Utils.castView(view, R.id.et_power_firstdata, "field 'etPowerFirstdata'", TextView.class);
    etPowerFirstdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.rlFirstdata = Utils.findRequiredViewAsType(source, R.id.rl_firstdata, "field 'rlFirstdata'", RelativeLayout.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llPowerAddperson' and method 'onviewclick'");
    target.llPowerAddperson = Utils.castView(view, R.id.ll_power_addperson, "field 'llPowerAddperson'", LinearLayout.class);
    llPowerAddpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // These last two bindings run after all listeners are attached. If either id is missing, the
    // exception is thrown with listeners already set on the earlier views.
    target.etServicerate = Utils.findRequiredViewAsType(source, R.id.et_servicerate, "field 'etServicerate'", EditText.class);
    target.rlServiceRate = Utils.findRequiredViewAsType(source, R.id.rl_service_rate, "field 'rlServiceRate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the method clear this.target before it touches the
    // activity's fields.
    EdJHPowerSureActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity gets null instead of a stale view.
    target.imgExit = null;
    target.contentTvTitle = null;
    target.llStep = null;
    target.tvPowerType = null;
    target.tvSelectzicompany = null;
    target.tvSelectcompany = null;
    target.hsvSigninfo = null;
    target.tvRuhuocompany = null;
    target.rlRuhuo = null;
    target.tvPowerProjectname = null;
    target.etPowerPreyears = null;
    target.etPowerParenteryear = null;
    target.etPowerRate = null;
    target.etPowerDays = null;
    target.etPowerFirst = null;
    target.etPowerSecond = null;
    target.etPowerThird = null;
    target.etPowerFirstdata = null;
    target.rlFirstdata = null;
    target.lvItemTask = null;
    target.llPowerAddperson = null;
    target.btnNext = null;
    target.etServicerate = null;
    target.rlServiceRate = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable. The private View reference is then dropped as well.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    tvPowerTypeView.setOnClickListener(null);
    tvPowerTypeView = null;
    tvSelectzicompanyView.setOnClickListener(null);
    tvSelectzicompanyView = null;
    tvSelectcompanyView.setOnClickListener(null);
    tvSelectcompanyView = null;
    tvRuhuocompanyView.setOnClickListener(null);
    tvRuhuocompanyView = null;
    tvPowerProjectnameView.setOnClickListener(null);
    tvPowerProjectnameView = null;
    etPowerPreyearsView.setOnClickListener(null);
    etPowerPreyearsView = null;
    etPowerParenteryearView.setOnClickListener(null);
    etPowerParenteryearView = null;
    etPowerFirstdataView.setOnClickListener(null);
    etPowerFirstdataView = null;
    llPowerAddpersonView.setOnClickListener(null);
    llPowerAddpersonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
