/*
 * Connects SupplyLimitAgree4in1Activity to its layout. Each field is found by resource id and cast
 * to its widget type, and five views also get a debounced click listener that forwards to the
 * activity's onviewclick. The five private view fields hold those clickable views so unbind can
 * detach their listeners. Lookups must run on the UI thread after the layout is set, and a missing
 * or mistyped id fails during construction. unbind nulls all twelve fields, clears the five
 * listeners and throws if called again.
 */
package com.jx88.signature.activitynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class SupplyLimitAgree4in1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value here marks the bindings as cleared.
   */
  private SupplyLimitAgree4in1Activity target;

  /**
   * Held only so unbind can remove this view's listener; the other four private view fields serve
   * the same purpose.
   */
  private View viewTvLaSelectcom;

  private View viewLlLaAddperson;

  private View viewImgExit;

  private View viewBtnNext;

  private View viewTvLaParentername;

  @UiThread
  public SupplyLimitAgree4in1Activity_ViewBinding(SupplyLimitAgree4in1Activity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyLimitAgree4in1Activity_ViewBinding(final SupplyLimitAgree4in1Activity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered, and then given its listener.
    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // A failed lookup or cast throws with this description, which names both the field and the
    // onviewclick method tied to it.
    view = Utils.findRequiredView(source, R.id.tv_la_selectcom, "field 'tvLaSelectcom' and method 'onviewclick'");
    target.tvLaSelectcom = Utils.castView(view, R.id.tv_la_selectcom, "field 'tvLaSelectcom'", TextView.class);
    viewTvLaSelectcom = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, then hands
    // the tapped view to onviewclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Plain EditText fields; no listener is attached to them here.
    target.etLaTimes = Utils.findRequiredViewAsType(source, R.id.et_la_times, "field 'etLaTimes'", EditText.class);
    target.etLaMoney = Utils.findRequiredViewAsType(source, R.id.et_la_money, "field 'etLaMoney'", EditText.class);
    target.lvLaInfo = Utils.findRequiredViewAsType(source, R.id.lv_la_info, "field 'lvLaInfo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_la_addperson, "field 'llLaAddperson' and method 'onviewclick'");
    target.llLaAddperson = Utils.castView(view, R.id.ll_la_addperson, "field 'llLaAddperson'", LinearLayout.class);
    viewLlLaAddperson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    viewImgExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Bound between two clickable views but gets no listener. Each lookup is independent, so the
    // order of these statements does not affect the result.
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
    target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    viewTvLaParentername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still works
    // while any later call sees null and throws.
    SupplyLimitAgree4in1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding on to views after unbinding.
    target.contentTvTitle = null;
    target.tvLaSelectcom = null;
    target.etLaTimes = null;
    target.etLaMoney = null;
    target.lvLaInfo = null;
    target.llLaAddperson = null;
    target.imgExit = null;
    target.btnNext = null;
    target.llStep = null;
    target.tvLaParentername = null;
    target.hsvSigninfo = null;
    target.hsvDustorysigninfo = null;

    // Each listener captures the activity, so clearing it stops a view that outlives the activity
    // from calling onviewclick on it.
    viewTvLaSelectcom.setOnClickListener(null);
    viewTvLaSelectcom = null;
    viewLlLaAddperson.setOnClickListener(null);
    viewLlLaAddperson = null;
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvLaParentername.setOnClickListener(null);
    viewTvLaParentername = null;
  }
}
