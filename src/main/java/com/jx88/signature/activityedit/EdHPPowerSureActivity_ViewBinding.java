/*
 * Fills the view fields of an EdHPPowerSureActivity from its layout and sends clicks on eleven of
 * those views to the activity's onviewclick method, so the activity never looks views up itself.
 * The constructor does every lookup in one pass over a source view, which defaults to the window's
 * decor view. Each clickable view is also kept in a private field here, because unbind needs that
 * same instance again to detach its listener. unbind clears the activity's fields and these
 * listeners, and works only once per binding.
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

public class EdHPPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EdHPPowerSureActivity target;

  /**
   * Views that carry a click listener, kept so unbind can remove each listener even after the
   * activity's own fields have been nulled.
   */
  private View addtaskClickView;
  private View powerTypeClickView;
  private View selectZiCompanyClickView;
  private View selectCompanyClickView;
  private View ruhuoCompanyClickView;
  private View projectNameClickView;
  private View parenterYearClickView;
  private View exitClickView;
  private View nextClickView;
  private View preYearsClickView;
  private View firstDataClickView;

  /**
   * Binds against the whole window, so every id below must be somewhere in the activity's content.
   * The layout therefore has to be set before this constructor runs, or the required lookups fail.
   */
  @UiThread
  public EdHPPowerSureActivity_ViewBinding(EdHPPowerSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent from source, or the view is not of the field's
   * type, ButterKnife's Utils throws an IllegalStateException whose message includes the quoted
   * description naming the field and any click method. Lookups run in order, so a failure leaves
   * the earlier fields set and the later ones unset.
   */
  @UiThread
  public EdHPPowerSureActivity_ViewBinding(final EdHPPowerSureActivity target, View source) {
    this.target = target;

    // Reused holder for views that need both a field and a listener: the view is fetched once,
    // cast for the field, and that same instance gets the listener.
    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llAddtask' and method 'onviewclick'");
    target.llAddtask = Utils.castView(view, R.id.ll_power_addperson, "field 'llAddtask'", LinearLayout.class);
    addtaskClickView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled on the main thread, so a quick double tap does not reach onviewclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this one method, so onviewclick has to tell the views apart
        // from the view it receives.
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    powerTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    selectZiCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    selectCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    ruhuoCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_projectname, "field 'tvPowerProjectname' and method 'onviewclick'");
    target.tvPowerProjectname = Utils.castView(view, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
    projectNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Containers and plain input fields get no listener; only their reference is stored.
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    target.etPowerEnddate = Utils.findRequiredViewAsType(source, R.id.et_power_enddate, "field 'etPowerEnddate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_power_parenteryear, "field 'etPowerParenteryear' and method 'onviewclick'");
    // Bound as TextView rather than EditText, and clicks on it go to onviewclick like the other
    // listener views. The layout view for this id must be a TextView or a subclass of it.
    target.etPowerParenteryear = Utils.castView(view, R.id.et_power_parenteryear, "field 'etPowerParenteryear'", TextView.class);
    parenterYearClickView = view;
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
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // imgExit is cast to LinearLayout, so the view with this id in the layout must be a
    // LinearLayout or a subclass.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_power_preyears, "field 'etPowerPreyears' and method 'onviewclick'");
    target.etPowerPreyears = Utils.castView(view, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
    preYearsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_power_firstdata, "field 'etPowerFirstdata' and method 'onviewclick'");
    target.etPowerFirstdata = Utils.castView(view, R.id.et_power_firstdata, "field 'etPowerFirstdata'", TextView.class);
    firstDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.rlFirstdata = Utils.findRequiredViewAsType(source, R.id.rl_firstdata, "field 'rlFirstdata'", RelativeLayout.class);
    target.etServicerate = Utils.findRequiredViewAsType(source, R.id.et_servicerate, "field 'etServicerate'", EditText.class);
    target.rlServiceRate = Utils.findRequiredViewAsType(source, R.id.rl_service_rate, "field 'rlServiceRate'", RelativeLayout.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must still call this method so that the
   * fields and listeners here are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    EdHPPowerSureActivity target = this.target;
    // The first call nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree. Any activity code that
    // reads these fields afterwards gets null.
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

    // Each anonymous listener captures target, so leaving the listeners in place would keep the
    // activity referenced from its views after unbind.
    addtaskClickView.setOnClickListener(null);
    addtaskClickView = null;
    powerTypeClickView.setOnClickListener(null);
    powerTypeClickView = null;
    selectZiCompanyClickView.setOnClickListener(null);
    selectZiCompanyClickView = null;
    selectCompanyClickView.setOnClickListener(null);
    selectCompanyClickView = null;
    ruhuoCompanyClickView.setOnClickListener(null);
    ruhuoCompanyClickView = null;
    projectNameClickView.setOnClickListener(null);
    projectNameClickView = null;
    parenterYearClickView.setOnClickListener(null);
    parenterYearClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    preYearsClickView.setOnClickListener(null);
    preYearsClickView = null;
    firstDataClickView.setOnClickListener(null);
    firstDataClickView = null;
  }
}
