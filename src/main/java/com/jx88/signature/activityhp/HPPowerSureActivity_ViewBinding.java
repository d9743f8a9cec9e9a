/*
 * Binds an HPPowerSureActivity's fields to the views of its layout and releases them again. The
 * constructor finds each id under a root view, casts it to the declared widget type and assigns it
 * to the activity. Eleven of those views also get a debouncing click listener that passes the
 * clicked view to the activity's onviewclick, and this object keeps those eleven views in its own
 * fields. unbind first marks the binding as cleared, then nulls the 25 activity fields, then
 * detaches and drops the eleven listeners. Build it on the UI thread after the content view is
 * set, and unbind it no more than once.
 */
package com.jx88.signature.activityhp;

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

public class HPPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests this field to reject being called twice.
   */
  private HPPowerSureActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, because unbind must still reach
   * them after those fields are nulled.
   */
  private View addPersonView;
  private View powerTypeView;
  private View selectZiCompanyView;
  private View selectCompanyView;
  private View ruhuoCompanyView;
  private View powerProjectnameView;
  private View parenterYearView;
  private View imgExitView;
  private View nextView;
  private View preyearsView;
  private View firstdataView;

  @UiThread
  public HPPowerSureActivity_ViewBinding(HPPowerSureActivity target) {
    // Searches from the decor view, so this overload only works after setContentView has attached
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPPowerSureActivity_ViewBinding(final HPPowerSureActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes this throw, with the quoted field name
    // in the message.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    // The quoted name says llAddtask while the id is ll_power_addperson; that text appears only in
    // a failure message and changes no behaviour.
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llAddtask' and method 'onviewclick'");
    target.llAddtask = Utils.castView(view, R.id.ll_power_addperson, "field 'llAddtask'", LinearLayout.class);
    addPersonView = view;
    // A debouncing listener turns repeated taps within one pass of the main thread into a single
    // onviewclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor routes to the same onviewclick, and the clicked view
        // is the only way to tell which of the eleven fired.
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    powerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    selectZiCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    selectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    ruhuoCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_projectname, "field 'tvPowerProjectname' and method 'onviewclick'");
    target.tvPowerProjectname = Utils.castView(view, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    powerProjectnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // Bound with no listener; only its field is set here and cleared in unbind.
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    target.etPowerEnddate = Utils.findRequiredViewAsType(source, R.id.et_power_enddate, "field 'etPowerEnddate'", EditText.class);
    // Declared as TextView although the id starts with et; an EditText in the layout still
    // satisfies the cast.
    view = Utils.findRequiredView(source, R.id.et_power_parenteryear, "field 'etPowerParenteryear' and method 'onviewclick'");
    target.etPowerParenteryear = Utils.castView(view, R.id.et_power_parenteryear, "field 'etPowerParenteryear'", TextView.class);
    parenterYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // The five numeric-looking inputs are bound as EditText, so the layout must supply an EditText
    // or a subclass at each of these ids.
    target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
    target.etPowerDays = Utils.findRequiredViewAsType(source, R.id.et_power_days, "field 'etPowerDays'", EditText.class);
    target.etPowerFirst = Utils.findRequiredViewAsType(source, R.id.et_power_first, "field 'etPowerFirst'", EditText.class);
    target.etPowerSecond = Utils.findRequiredViewAsType(source, R.id.et_power_second, "field 'etPowerSecond'", EditText.class);
    target.etPowerThird = Utils.findRequiredViewAsType(source, R.id.et_power_third, "field 'etPowerThird'", EditText.class);
    // The exit control is bound late in this class; the order of lookups has no effect, because
    // each one is independent.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_power_preyears, "field 'etPowerPreyears' and method 'onviewclick'");
    target.etPowerPreyears = Utils.castView(view, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
    preyearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    // Like the other et-prefixed clickable views, this one is cast to TextView and wired to
    // onviewclick.
    view = Utils.findRequiredView(source, R.id.et_power_firstdata, "field 'etPowerFirstdata' and method 'onviewclick'");
    target.etPowerFirstdata = Utils.castView(view, R.id.et_power_firstdata, "field 'etPowerFirstdata'", TextView.class);
    firstdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // The last three views are bound for the activity to read or show and get no click handling.
    target.rlFirstdata = Utils.findRequiredViewAsType(source, R.id.rl_firstdata, "field 'rlFirstdata'", RelativeLayout.class);
    target.etServicerate = Utils.findRequiredViewAsType(source, R.id.et_servicerate, "field 'etServicerate'", EditText.class);
    target.rlServiceRate = Utils.findRequiredViewAsType(source, R.id.rl_service_rate, "field 'rlServiceRate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HPPowerSureActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so that even a partial failure below still counts as unbound.
    this.target = null;

    // Sets each of the 25 activity fields assigned in the constructor back to null, so later reads
    // of them in the activity get null.
    target.contentTvTitle = null;
    target.lvItemTask = null;
    target.llAddtask = null;
    target.tvPowerType = null;
    target.tvSelectzicompany = null;
    target.tvSelectcompany = null;
    target.tvRuhuocompany = null;
    target.tvPowerProjectname = null;
    target.rlRuhuo = null;
    target.etPowerEnddate = null;
    target.etPowerParenteryear = null;
    target.etPowerRate = null;
    target.etPowerDays = null;
    target.etPowerFirst = null;
    target.etPowerSecond = null;
    target.etPowerThird = null;
    target.imgExit = null;
    target.btnNext = null;
    target.llStep = null;
    target.etPowerPreyears = null;
    target.hsvSigninfo = null;
    target.etPowerFirstdata = null;
    target.rlFirstdata = null;
    target.etServicerate = null;
    target.rlServiceRate = null;

    // Detaches each of the eleven listeners before dropping the view reference, which breaks the
    // link from view to listener to activity.
    addPersonView.setOnClickListener(null);
    addPersonView = null;
    powerTypeView.setOnClickListener(null);
    powerTypeView = null;
    selectZiCompanyView.setOnClickListener(null);
    selectZiCompanyView = null;
    selectCompanyView.setOnClickListener(null);
    selectCompanyView = null;
    ruhuoCompanyView.setOnClickListener(null);
    ruhuoCompanyView = null;
    powerProjectnameView.setOnClickListener(null);
    powerProjectnameView = null;
    parenterYearView.setOnClickListener(null);
    parenterYearView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    preyearsView.setOnClickListener(null);
    preyearsView = null;
    firstdataView.setOnClickListener(null);
    firstdataView = null;
  }
}
