/*
 * Connects the view fields of JHPowerSureActivity to views by id and sends clicks on eleven of
 * those views to the activity's onviewclick method. For each clickable view, the constructor looks
 * the view up once, casts it into the field, keeps the uncast reference in a private field and
 * attaches a debouncing listener. Views without a click handler are fetched and cast in one step.
 * unbind clears every activity field and then detaches each stored listener, so no view keeps a
 * listener that reaches the activity.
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

public class JHPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how unbind detects a repeated call.
   */
  private JHPowerSureActivity target;

  /**
   * These eleven fields hold the clickable views so unbind can remove their listeners after the
   * activity fields are already null.
   */
  private View viewImgExit;

  private View viewTvPowerType;

  private View viewTvSelectzicompany;

  private View viewTvSelectcompany;

  private View viewTvRuhuocompany;

  private View viewTvPowerProjectname;

  private View viewEtPowerPreyears;

  private View viewEtPowerParenteryear;

  private View viewEtPowerFirstdata;

  private View viewLlPowerAddperson;

  private View viewBtnNext;

  /**
   * Searches the window's decor view, so it only finds the views after the activity has set its
   * layout.
   */
  @UiThread
  public JHPowerSureActivity_ViewBinding(JHPowerSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener calls target.onviewclick on it.
   */
  @UiThread
  public JHPowerSureActivity_ViewBinding(final JHPowerSureActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps. The plain View can then be stored for unbind and
    // given the listener, while the typed reference goes to the field. The description names both
    // field and method, so a missing view's error mentions both.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    viewImgExit = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after a click. That state is shared by all such listeners, so a quick double tap, even
    // across two views here, reaches onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Views without a handler only need the typed lookup.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    viewTvPowerType = view;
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
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    viewTvSelectcompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // hsvSigninfo is bound as a LinearLayout, so the layout's view with this id must be a
    // LinearLayout or a subclass, or binding throws.
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    viewTvRuhuocompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_power_projectname, "field 'tvPowerProjectname' and method 'onviewclick'");
    target.tvPowerProjectname = Utils.castView(view, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    viewTvPowerProjectname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // et_power_preyears, et_power_parenteryear and et_power_firstdata are cast only to TextView
    // and respond to clicks. etPowerRate, etPowerDays and the first, second and third fields below
    // are bound as EditText with no click handler.
    view = Utils.findRequiredView(source, R.id.et_power_preyears, "field 'etPowerPreyears' and method 'onviewclick'");
    target.etPowerPreyears = Utils.castView(view, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
    viewEtPowerPreyears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_power_parenteryear, "field 'etPowerParenteryear' and method 'onviewclick'");
    target.etPowerParenteryear = Utils.castView(view, R.id.et_power_parenteryear, "field 'etPowerParenteryear'", TextView.class);
    viewEtPowerParenteryear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
    target.etPowerDays = Utils.findRequiredViewAsType(source, R.id.et_power_days, "field 'etPowerDays'", EditText.class);
    target.etPowerFirst = Utils.findRequiredViewAsType(source, R.id.et_power_first, "field 'etPowerFirst'", EditText.class);
    target.etPowerSecond = Utils.findRequiredViewAsType(source, R.id.et_power_second, "field 'etPowerSecond'", EditText.class);
    target.etPowerThird = Utils.findRequiredViewAsType(source, R.id.et_power_third, "field 'etPowerThird'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_power_firstdata, "field 'etPowerFirstdata' and method 'onviewclick'");
    target.etPowerFirstdata = Utils.castView(view, R.id.et_power_firstdata, "field 'etPowerFirstdata'", TextView.class);
    viewEtPowerFirstdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.rlFirstdata = Utils.findRequiredViewAsType(source, R.id.rl_firstdata, "field 'rlFirstdata'", RelativeLayout.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llPowerAddperson' and method 'onviewclick'");
    target.llPowerAddperson = Utils.castView(view, R.id.ll_power_addperson, "field 'llPowerAddperson'", LinearLayout.class);
    viewLlPowerAddperson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Each listener passes only the clicked view, which is all onviewclick receives to tell the
    // eleven sources apart.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etServicerate = Utils.findRequiredViewAsType(source, R.id.et_servicerate, "field 'etServicerate'", EditText.class);
    target.rlServiceRate = Utils.findRequiredViewAsType(source, R.id.rl_service_rate, "field 'rlServiceRate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JHPowerSureActivity target = this.target;
    // A second call finds target null and throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first. The stored view references below keep the clickable views
    // reachable just long enough to remove their listeners.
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

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives it can no longer call onviewclick.
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
    viewTvPowerType.setOnClickListener(null);
    viewTvPowerType = null;
    viewTvSelectzicompany.setOnClickListener(null);
    viewTvSelectzicompany = null;
    viewTvSelectcompany.setOnClickListener(null);
    viewTvSelectcompany = null;
    viewTvRuhuocompany.setOnClickListener(null);
    viewTvRuhuocompany = null;
    viewTvPowerProjectname.setOnClickListener(null);
    viewTvPowerProjectname = null;
    viewEtPowerPreyears.setOnClickListener(null);
    viewEtPowerPreyears = null;
    viewEtPowerParenteryear.setOnClickListener(null);
    viewEtPowerParenteryear = null;
    viewEtPowerFirstdata.setOnClickListener(null);
    viewEtPowerFirstdata = null;
    viewLlPowerAddperson.setOnClickListener(null);
    viewLlPowerAddperson = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
