/*
 * Binds the views of an EdLAPowerSureActivity layout into that activity's fields by resource id
 * and gives nine of them a debounced click listener that calls the activity's onviewclick. Views
 * with a listener are also remembered in private fields, because unbind has to clear those
 * listeners as well as null the activity's fields. Construct the binding only once the layout is
 * present, since a missing id throws; after one unbind, the binding cannot be used again.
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

public class EdLAPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a null here makes any further unbind throw.
   */
  private EdLAPowerSureActivity target;

  /**
   * Each of these nine fields holds one clickable view, so that unbind can call
   * setOnClickListener(null) on it.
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

  /**
   * Uses the decor view as the search root, so setContentView, or an equivalent, must have run
   * first.
   */
  @UiThread
  public EdLAPowerSureActivity_ViewBinding(EdLAPowerSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdLAPowerSureActivity_ViewBinding(final EdLAPowerSureActivity target, View source) {
    this.target = target;

    View view;
    // The string only labels the failure when R.id.imgExit is absent, naming the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // Debounced clicks share one gate: after one is handled, further clicks on any such view are
    // dropped until a re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A single handler serves all nine views, so onviewclick must branch on which view p0 is.
        target.onviewclick(p0);
      }
    });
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
    // Of the rate and amount inputs, only etPowerRate and etPowerThird are bound in this layout,
    // together with etServicerate further down, and none of them gets a listener.
    target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
    target.etPowerThird = Utils.findRequiredViewAsType(source, R.id.et_power_third, "field 'etPowerThird'", EditText.class);
    // Bound as a clickable TextView rather than an EditText, so the field's declared type has to
    // accept a TextView.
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
    // A missing id in either of these last two lookups throws after the listeners above are
    // already attached.
    target.etServicerate = Utils.findRequiredViewAsType(source, R.id.et_servicerate, "field 'etServicerate'", EditText.class);
    target.rlServiceRate = Utils.findRequiredViewAsType(source, R.id.rl_service_rate, "field 'rlServiceRate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdLAPowerSureActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, including the ones without listeners, so the activity no longer
    // reaches the view tree through them.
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

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target, and the View field is dropped afterward.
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
