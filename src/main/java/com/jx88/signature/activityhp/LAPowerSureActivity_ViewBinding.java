/*
 * Wires the views of LAPowerSureActivity's layout into that activity's fields and routes clicks on
 * nine of them to its single onviewclick method. The constructor looks up each id under a root
 * view and casts it to the field's declared widget type. For the clickable views it also keeps the
 * raw View and attaches a debouncing listener. unbind reverses this: it nulls every activity
 * field, then uses the kept View references to detach the listeners. The layout must be in place
 * before construction, and unbind may run only once per binding instance.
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

public class LAPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private LAPowerSureActivity target;

  /**
   * Raw references to the nine clickable views. They are kept separately because unbind nulls the
   * activity's fields before removing the listeners and could no longer reach the views through
   * those fields. Views without a click handler get no such field.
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
  public LAPowerSureActivity_ViewBinding(LAPowerSureActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the window can be
    // found; if the content view has not been set yet, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LAPowerSureActivity_ViewBinding(final LAPowerSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent
    // under source, so a layout without imgExit cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // castView throws if the found view is not a LinearLayout; the same type check guards every
    // typed binding below.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // DebouncingOnClickListener drops further clicks from any debounced view until the main thread
    // runs its re-enable post, so a quick double tap reaches onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method with itself as the argument, so
        // onviewclick has to tell the nine sources apart from that View; a new clickable id needs
        // a matching case there.
        target.onviewclick(clicked);
      }
    });
    // Views without a click handler are bound with a single lookup-and-cast call and get neither a
    // listener nor a raw reference.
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
    target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
    target.etPowerThird = Utils.findRequiredViewAsType(source, R.id.et_power_third, "field 'etPowerThird'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_power_firstdata, "field 'etPowerFirstdata' and method 'onviewclick'");
    // The et_power_firstdata id is bound as a TextView, not an EditText, and is one of the
    // clickable views.
    target.etPowerFirstdata = Utils.castView(view, R.id.et_power_firstdata, "field 'etPowerFirstdata'", TextView.class);
    etPowerFirstdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.rlFirstdata = Utils.findRequiredViewAsType(source, R.id.rl_firstdata, "field 'rlFirstdata'", RelativeLayout.class);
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
    // The service-rate input and its container come last in the lookup order, so a layout missing
    // either fails only after every clickable view has already been wired.
    target.etServicerate = Utils.findRequiredViewAsType(source, R.id.et_servicerate, "field 'etServicerate'", EditText.class);
    target.rlServiceRate = Utils.findRequiredViewAsType(source, R.id.rl_service_rate, "field 'rlServiceRate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LAPowerSureActivity target = this.target;
    // A second unbind call lands here and throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity once unbind returns.
    this.target = null;

    // All nineteen bound fields on the activity are reset, and code that touches them after unbind
    // sees null.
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
    target.etPowerRate = null;
    target.etPowerThird = null;
    target.etPowerFirstdata = null;
    target.rlFirstdata = null;
    target.lvItemTask = null;
    target.llPowerAddperson = null;
    target.btnNext = null;
    target.etServicerate = null;
    target.rlServiceRate = null;

    // Listeners are removed through the kept raw references, which still point at the nine
    // clickable views; each reference is then dropped.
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
