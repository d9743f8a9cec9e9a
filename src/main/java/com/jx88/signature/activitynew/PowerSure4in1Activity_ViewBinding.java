/*
 * Wires the PowerSure4in1Activity layout into that activity through ButterKnife. The constructor
 * looks up twenty-two views by id and stores each in a field of the activity. It also hooks eleven
 * of them to the activity's onviewclick(View) through a debouncing listener. Those eleven
 * clickable views are kept in this object's own fields as well, because unbind() needs them to
 * detach their listeners after it has nulled the activity's fields. Binding must happen on the UI
 * thread once the layout exists, and unbind() may run only once, since a second call throws.
 */
package com.jx88.signature.activitynew;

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

public class PowerSure4in1Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set by the constructor and nulled by unbind(), which
   * uses that null to detect a repeated call.
   */
  private PowerSure4in1Activity target;

  /**
   * Each of these View fields holds one clickable view so unbind() can clear its listener; by that
   * point the activity's own field has already been nulled, so this copy is the only reference
   * left.
   */
  private View llAddtaskView;

  private View tvPowerTypeView;

  private View tvSelectzicompanyView;

  private View tvSelectcompanyView;

  private View tvRuhuocompanyView;

  private View tvPowerProjectnameView;

  private View etPowerParenteryearView;

  private View imgExitView;

  private View btnNextView;

  private View etPowerPreyearsView;

  private View tvPaywayView;

  @UiThread
  public PowerSure4in1Activity_ViewBinding(PowerSure4in1Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerSure4in1Activity_ViewBinding(final PowerSure4in1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted field description in its message, if the id
    // is absent from source or the view is not of the given class. A layout change that drops or
    // retypes one of these ids therefore breaks binding here rather than later.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    // For clickable views the lookup and the cast are separate steps, because the untyped View is
    // also stored in a field of this class and given a listener; the same pattern repeats for each
    // of the eleven clickable views.
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llAddtask' and method 'onviewclick'");
    target.llAddtask = Utils.castView(view, R.id.ll_power_addperson, "field 'llAddtask'", LinearLayout.class);
    llAddtaskView = view;
    // DebouncingOnClickListener ignores further clicks until the UI thread has finished the one
    // being handled, so a fast double tap reaches onviewclick once; every clickable view routes to
    // that single method, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    tvPowerTypeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    tvRuhuocompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_projectname, "field 'tvPowerProjectname' and method 'onviewclick'");
    target.tvPowerProjectname = Utils.castView(view, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    tvPowerProjectnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // rlRuhuo is bound but gets no listener, so taps on it are not forwarded to onviewclick.
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    target.etPowerEnddate = Utils.findRequiredViewAsType(source, R.id.et_power_enddate, "field 'etPowerEnddate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_power_parenteryear, "field 'etPowerParenteryear' and method 'onviewclick'");
    // This view is bound as a TextView and is clickable; an EditText in the layout would still
    // pass the cast, since EditText extends TextView.
    target.etPowerParenteryear = Utils.castView(view, R.id.et_power_parenteryear, "field 'etPowerParenteryear'", TextView.class);
    etPowerParenteryearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // The rate, days and three numbered entries are EditText fields bound without any listener.
    target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
    target.etPowerDays = Utils.findRequiredViewAsType(source, R.id.et_power_days, "field 'etPowerDays'", EditText.class);
    target.etPowerFirst = Utils.findRequiredViewAsType(source, R.id.et_power_first, "field 'etPowerFirst'", EditText.class);
    target.etPowerSecond = Utils.findRequiredViewAsType(source, R.id.et_power_second, "field 'etPowerSecond'", EditText.class);
    target.etPowerThird = Utils.findRequiredViewAsType(source, R.id.et_power_third, "field 'etPowerThird'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // imgExit is bound as a LinearLayout, so the layout must keep that id on a LinearLayout or a
    // subclass of it.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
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
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_power_preyears, "field 'etPowerPreyears' and method 'onviewclick'");
    target.etPowerPreyears = Utils.castView(view, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
    etPowerPreyearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onviewclick'");
    target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    tvPaywayView = view;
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
    PowerSure4in1Activity target = this.target;
    // Capturing the target locally before clearing this.target lets the method still null the
    // activity's fields, while any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is nulled, including the non-clickable ones; a field added
    // to the constructor needs a matching line here.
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
    target.tvPayway = null;

    // Listeners are removed through this object's own references because the activity's fields
    // were just cleared; each anonymous listener holds the activity, so leaving one on a view
    // would keep the activity reachable from that view.
    llAddtaskView.setOnClickListener(null);
    llAddtaskView = null;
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
    etPowerParenteryearView.setOnClickListener(null);
    etPowerParenteryearView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    etPowerPreyearsView.setOnClickListener(null);
    etPowerPreyearsView = null;
    tvPaywayView.setOnClickListener(null);
    tvPaywayView = null;
  }
}
