/*
 * Binds EdCMPowerSureActivity's view fields to the views of its layout, and routes clicks on seven
 * of them to the activity's onviewclick. The constructor finds each view under a root, casts it to
 * the field's type and assigns it. Views that take clicks are also kept in private fields and
 * given a debouncing listener. unbind clears the activity's fields, then detaches those listeners,
 * and it throws if it runs a second time.
 */
package com.jx88.signature.activityedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class EdCMPowerSureActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null only after unbind, which uses that to reject a repeat call.
   */
  private EdCMPowerSureActivity target;

  /**
   * Only the seven clickable views are kept here, because unbind needs them to remove their
   * listeners once the activity's fields are already null.
   */
  private View view2131296580;

  private View view2131297130;

  private View view2131297141;

  private View view2131297138;

  private View view2131297135;

  private View view2131296704;

  private View view2131296321;

  @UiThread
  public EdCMPowerSureActivity_ViewBinding(EdCMPowerSureActivity target) {
    // Searches from the decor view, so the activity's content view must already be set; otherwise
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdCMPowerSureActivity_ViewBinding(final EdCMPowerSureActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped, then castView checks that it is a LinearLayout. Either a missing
    // view or a wrong class raises IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable runs, so
    // rapid repeat taps across these views do not all reach onviewclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the single onviewclick, passing the clicked view as the only
        // clue to which one fired.
        target.onviewclick(v);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // Plain typed lookups: the view is required and cast, but gets no listener and no kept field.
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
    target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // hsvSigninfo must be a LinearLayout in the layout, or this lookup throws.
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
    target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    // Both ListView fields are only looked up; this binding sets no adapter and no item listener
    // on them.
    target.lvCmpowersure = Utils.findRequiredViewAsType(source, R.id.lv_cmpowersure, "field 'lvCmpowersure'", ListView.class);
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llPowerAddperson' and method 'onviewclick'");
    target.llPowerAddperson = Utils.castView(view, R.id.ll_power_addperson, "field 'llPowerAddperson'", LinearLayout.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Assignments happen in lookup order, so an exception at any step leaves the earlier fields
    // set and the later ones null.
    target.tvIshad = Utils.findRequiredViewAsType(source, R.id.tv_ishad, "field 'tvIshad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdCMPowerSureActivity target = this.target;
    // The null check makes a second unbind fail fast instead of clearing an already cleared
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.imgExit = null;
    target.contentTvTitle = null;
    target.llStep = null;
    target.tvPowerType = null;
    target.tvSelectzicompany = null;
    target.tvSelectcompany = null;
    target.hsvSigninfo = null;
    target.tvRuhuocompany = null;
    target.rlRuhuo = null;
    target.lvCmpowersure = null;
    target.lvItemTask = null;
    target.llPowerAddperson = null;
    target.btnNext = null;
    target.tvIshad = null;

    // Detaching each listener breaks the path from a view back to the captured activity before the
    // kept view is dropped.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
