/*
 * Connects the views of a SupplyPowerSure4in1Activity layout to the activity's fields and sends
 * clicks on ten of them to the activity's one onviewclick method. Construction resolves every id
 * under a root view and casts each view to the field's type. For each clickable view it also saves
 * the view privately and installs a debouncing listener. unbind reverses this exactly once by
 * nulling the activity's fields, then detaching each saved listener and clearing the saved
 * references. The saved references and the target field are the state shared between the two
 * phases.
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

public class SupplyPowerSure4in1Activity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind nulls it so that a repeated call can be detected.
   */
  private SupplyPowerSure4in1Activity target;

  /**
   * Ten saved clickable views, one per listener installed in the constructor. unbind reads them
   * after the activity's fields are gone, so each must be non-null when unbind runs.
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

  /**
   * Searches the activity window's decor view, so the content layout must already be set, or the
   * first required lookup throws.
   */
  @UiThread
  public SupplyPowerSure4in1Activity_ViewBinding(SupplyPowerSure4in1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id throws with the description string in its
   * message, and a view of the wrong class fails the cast. As a result, no field is left null
   * after a successful construction.
   */
  @UiThread
  public SupplyPowerSure4in1Activity_ViewBinding(final SupplyPowerSure4in1Activity target,
      View source) {
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    // The field llAddtask is filled from the id ll_power_addperson. Because the field name and the
    // resource id differ, searching the layout for the field name will not find this view.
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llAddtask' and method 'onviewclick'");
    target.llAddtask = Utils.castView(view, R.id.ll_power_addperson, "field 'llAddtask'", LinearLayout.class);
    llAddtaskView = view;
    // A second click arriving before the listener re-enables is ignored, so a quick double tap on
    // this view calls onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners forward to the same onviewclick, which receives the clicked view and
        // has to branch on it.
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    tvPowerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    tvRuhuocompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_projectname, "field 'tvPowerProjectname' and method 'onviewclick'");
    target.tvPowerProjectname = Utils.castView(view, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    tvPowerProjectnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // Plain field bindings such as this one get no listener and no saved reference; unbind only
    // nulls them.
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    target.etPowerEnddate = Utils.findRequiredViewAsType(source, R.id.et_power_enddate, "field 'etPowerEnddate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_power_parenteryear, "field 'etPowerParenteryear' and method 'onviewclick'");
    // Cast to TextView, so an EditText under this id would also pass, because EditText extends
    // TextView.
    target.etPowerParenteryear = Utils.castView(view, R.id.et_power_parenteryear, "field 'etPowerParenteryear'", TextView.class);
    etPowerParenteryearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
    target.etPowerDays = Utils.findRequiredViewAsType(source, R.id.et_power_days, "field 'etPowerDays'", EditText.class);
    target.etPowerFirst = Utils.findRequiredViewAsType(source, R.id.et_power_first, "field 'etPowerFirst'", EditText.class);
    target.etPowerSecond = Utils.findRequiredViewAsType(source, R.id.et_power_second, "field 'etPowerSecond'", EditText.class);
    target.etPowerThird = Utils.findRequiredViewAsType(source, R.id.et_power_third, "field 'etPowerThird'", EditText.class);
    // The exit view is bound as a LinearLayout, so a tap anywhere inside that container reaches
    // onviewclick.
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
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_power_preyears, "field 'etPowerPreyears' and method 'onviewclick'");
    target.etPowerPreyears = Utils.castView(view, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
    etPowerPreyearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
  }

  /**
   * Call once, on the UI thread, when the activity's views are no longer used. Afterwards every
   * bound field of the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplyPowerSure4in1Activity target = this.target;
    // Because target is cleared before anything else, a second call fails here rather than
    // reaching the already-nulled saved views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached through the saved views because the activity's fields were just
    // nulled. Dropping them releases the anonymous listeners, each of which holds a reference to
    // the activity.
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
  }
}
