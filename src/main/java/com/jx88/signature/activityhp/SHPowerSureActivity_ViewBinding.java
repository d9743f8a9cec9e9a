/*
 * Binds SHPowerSureActivity's layout views to that activity's fields and sends clicks on nine of
 * them to its one onviewclick method. Construction looks up each id under a root view, casts it to
 * the field's widget type, and for clickable ids stores the untyped View and installs a debouncing
 * listener. unbind clears all twenty-two activity fields and then detaches the listeners through
 * the stored Views. The activity's content must exist before the constructor runs, and unbind
 * works only once per instance. Beyond the ids the LA binding uses, it binds the end-date,
 * preyears, parenteryear and days views, and it has no et_power_third binding.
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

public class SHPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; a null here marks an instance that has
   * already been unbound.
   */
  private SHPowerSureActivity target;

  /**
   * Untyped handles to the nine views that receive listeners. They are needed because unbind sets
   * the activity's typed fields to null before it detaches the listeners.
   */
  private View imgExitView;
  private View tvPowerTypeView;
  private View tvSelectzicompanyView;
  private View tvSelectcompanyView;
  private View tvRuhuocompanyView;
  private View tvPowerProjectnameView;
  private View etPowerFirstdataView;
  private View llPowerAddpersonView;
  private View btnNextView;

  @UiThread
  public SHPowerSureActivity_ViewBinding(SHPowerSureActivity target) {
    // The decor view as root lets lookups reach any id in the window; calling this before the
    // content view exists makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHPowerSureActivity_ViewBinding(final SHPowerSureActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what findRequiredView puts into its IllegalStateException when
    // imgExit is not found under source.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // The debounced listener ignores clicks from any debounced view until a re-enable post runs on
    // the main thread, so two fast taps produce one onviewclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same onviewclick with the tapped View, so the activity tells
        // the sources apart only through that argument; adding a clickable id means handling it
        // there.
        target.onviewclick(clicked);
      }
    });
    // Non-clickable views are bound in one lookup-and-cast step and are not stored as raw Views.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    tvPowerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    tvRuhuocompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_power_projectname, "field 'tvPowerProjectname' and method 'onviewclick'");
    target.tvPowerProjectname = Utils.castView(view, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    tvPowerProjectnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    // The end-date and days fields are bound as EditText, so they are edited by typing and have no
    // click handler here.
    target.etPowerEnddate = Utils.findRequiredViewAsType(source, R.id.et_power_enddate, "field 'etPowerEnddate'", EditText.class);
    // The et_power_preyears and et_power_parenteryear ids are bound as TextView; castView accepts
    // any view of that type, including an EditText.
    target.etPowerPreyears = Utils.findRequiredViewAsType(source, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
    target.etPowerParenteryear = Utils.findRequiredViewAsType(source, R.id.et_power_parenteryear, "field 'etPowerParenteryear'", TextView.class);
    target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
    target.etPowerDays = Utils.findRequiredViewAsType(source, R.id.et_power_days, "field 'etPowerDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_power_firstdata, "field 'etPowerFirstdata' and method 'onviewclick'");
    // et_power_firstdata is typed as TextView yet is clickable, unlike the neighbouring EditText
    // fields.
    target.etPowerFirstdata = Utils.castView(view, R.id.et_power_firstdata, "field 'etPowerFirstdata'", TextView.class);
    etPowerFirstdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.rlFirstdata = Utils.findRequiredViewAsType(source, R.id.rl_firstdata, "field 'rlFirstdata'", RelativeLayout.class);
    // The service-rate input and its container are bound before the list and the two trailing
    // clickable views, so a layout missing either throws before btn_next is wired.
    target.etServicerate = Utils.findRequiredViewAsType(source, R.id.et_servicerate, "field 'etServicerate'", EditText.class);
    target.rlServiceRate = Utils.findRequiredViewAsType(source, R.id.rl_service_rate, "field 'rlServiceRate'", RelativeLayout.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llPowerAddperson' and method 'onviewclick'");
    target.llPowerAddperson = Utils.castView(view, R.id.ll_power_addperson, "field 'llPowerAddperson'", LinearLayout.class);
    llPowerAddpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHPowerSureActivity target = this.target;
    // Throws on a second unbind because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this binding no longer holds the activity once unbind
    // finishes.
    this.target = null;

    // Resets all twenty-two fields; activity code that reads any of them after unbind gets null.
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
    target.etPowerEnddate = null;
    target.etPowerPreyears = null;
    target.etPowerParenteryear = null;
    target.etPowerRate = null;
    target.etPowerDays = null;
    target.etPowerFirstdata = null;
    target.rlFirstdata = null;
    target.etServicerate = null;
    target.rlServiceRate = null;
    target.lvItemTask = null;
    target.llPowerAddperson = null;
    target.btnNext = null;

    // Listeners come off through the stored untyped references, which are then dropped; only the
    // nine clickable views are visited, since only they received listeners.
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
    etPowerFirstdataView.setOnClickListener(null);
    etPowerFirstdataView = null;
    llPowerAddpersonView.setOnClickListener(null);
    llPowerAddpersonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
