/*
 * Connects a PowerSureActivity's views to its fields and sends clicks on nine of them to its
 * onviewclick method, using Butter Knife helpers. The constructor looks up each view by id under a
 * source view and stores twenty of them in the activity's fields. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing listener that calls back into the
 * activity. unbind reverses both steps and can run only once per binding, because it clears the
 * stored target and throws if that target is already gone.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class PowerSureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PowerSureActivity target;

  /**
   * These nine fields hold the clickable views separately from the activity's fields, so unbind
   * can still detach each listener after it has nulled the activity's references.
   */
  private View llAddtaskClick;
  private View tvPowerTypeClick;
  private View tvSelectzicompanyClick;
  private View tvSelectcompanyClick;
  private View tvRuhuocompanyClick;
  private View tvPowerProjectnameClick;
  private View etPowerParenteryearClick;
  private View imgExitClick;
  private View btnNextClick;

  @UiThread
  public PowerSureActivity_ViewBinding(PowerSureActivity target) {
    // The window's decor view is used as the search root, so every id below must already be in the
    // activity's content; if the layout is not set yet, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerSureActivity_ViewBinding(final PowerSureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    View view;
    // A clickable view is found first as a plain View and then cast, so the same instance can be
    // stored for unbind and given a listener; the field llAddtask is bound to the
    // ll_power_addperson id.
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llAddtask' and method 'onviewclick'");
    target.llAddtask = Utils.castView(view, R.id.ll_power_addperson, "field 'llAddtask'", LinearLayout.class);
    llAddtaskClick = view;
    // The debouncing listener suppresses rapid repeated clicks and passes the clicked view p0 on
    // unchanged, so the single onviewclick method sees which of the nine views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    tvPowerTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    tvRuhuocompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_projectname, "field 'tvPowerProjectname' and method 'onviewclick'");
    target.tvPowerProjectname = Utils.castView(view, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    tvPowerProjectnameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // rlRuhuo and etPowerEnddate are bound without a click listener, unlike the views around them.
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    target.etPowerEnddate = Utils.findRequiredViewAsType(source, R.id.et_power_enddate, "field 'etPowerEnddate'", EditText.class);
    // etPowerParenteryear is bound as a TextView rather than an EditText, and it gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_power_parenteryear, "field 'etPowerParenteryear' and method 'onviewclick'");
    target.etPowerParenteryear = Utils.castView(view, R.id.et_power_parenteryear, "field 'etPowerParenteryear'", TextView.class);
    etPowerParenteryearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
    target.etPowerDays = Utils.findRequiredViewAsType(source, R.id.et_power_days, "field 'etPowerDays'", EditText.class);
    target.etPowerFirst = Utils.findRequiredViewAsType(source, R.id.et_power_first, "field 'etPowerFirst'", EditText.class);
    target.etPowerSecond = Utils.findRequiredViewAsType(source, R.id.et_power_second, "field 'etPowerSecond'", EditText.class);
    target.etPowerThird = Utils.findRequiredViewAsType(source, R.id.et_power_third, "field 'etPowerThird'", EditText.class);
    // imgExit is cast to LinearLayout, so the layout must put that id on a LinearLayout or a
    // subclass of it, or the cast throws.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // etPowerPreyears is bound last, as a TextView, without a listener.
    target.etPowerPreyears = Utils.findRequiredViewAsType(source, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerSureActivity target = this.target;
    // This guards against a second call: target is cleared on the next line, so calling unbind
    // again throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree; activity code
    // that reads these fields after unbind gets null.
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
    target.ivTop = null;
    target.btnNext = null;
    target.etPowerPreyears = null;

    // The anonymous listeners capture target, so they are removed through the stored views; if
    // they stayed attached, those views would keep the activity reachable.
    llAddtaskClick.setOnClickListener(null);
    llAddtaskClick = null;
    tvPowerTypeClick.setOnClickListener(null);
    tvPowerTypeClick = null;
    tvSelectzicompanyClick.setOnClickListener(null);
    tvSelectzicompanyClick = null;
    tvSelectcompanyClick.setOnClickListener(null);
    tvSelectcompanyClick = null;
    tvRuhuocompanyClick.setOnClickListener(null);
    tvRuhuocompanyClick = null;
    tvPowerProjectnameClick.setOnClickListener(null);
    tvPowerProjectnameClick = null;
    etPowerParenteryearClick.setOnClickListener(null);
    etPowerParenteryearClick = null;
    imgExitClick.setOnClickListener(null);
    imgExitClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
