/*
 * Binds the views of a SupplyGeneralAgree4in1Activity layout to the activity's fields and sends
 * clicks on five of them to its onviewclick method, using ButterKnife's Utils lookups. The
 * constructor finds each required view by id under a root view and stores it on the target. For
 * each clickable view it also keeps its own reference so the listener can be removed later. unbind
 * undoes this: it may succeed only once, nulls every bound field and detaches each listener.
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

public class SupplyGeneralAgree4in1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private SupplyGeneralAgree4in1Activity target;

  /**
   * Held apart from the target's fields because unbind nulls those first yet still needs these
   * views to remove their listeners.
   */
  private View llGaAddpersonView;
  private View tvGaSelectcomView;
  private View imgExitView;
  private View btnNextView;
  private View tvGaParenternameView;

  @UiThread
  public SupplyGeneralAgree4in1Activity_ViewBinding(SupplyGeneralAgree4in1Activity target) {
    // Uses the window's decor view as the root, so each id may sit anywhere in the activity's
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyGeneralAgree4in1Activity_ViewBinding(final SupplyGeneralAgree4in1Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.etGaTimes = Utils.findRequiredViewAsType(source, R.id.et_ga_times, "field 'etGaTimes'", EditText.class);
    target.lvGaInfo = Utils.findRequiredViewAsType(source, R.id.lv_ga_info, "field 'lvGaInfo'", ListView.class);
    // For clickable views the lookup and the cast are separate steps, so the untyped View can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_ga_addperson, "field 'llGaAddperson' and method 'onviewclick'");
    target.llGaAddperson = Utils.castView(view, R.id.ll_ga_addperson, "field 'llGaAddperson'", LinearLayout.class);
    llGaAddpersonView = view;
    // Drops a click that comes too soon after an earlier one; all five listeners call the same
    // onviewclick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ga_selectcom, "field 'tvGaSelectcom' and method 'onviewclick'");
    target.tvGaSelectcom = Utils.castView(view, R.id.tv_ga_selectcom, "field 'tvGaSelectcom'", TextView.class);
    tvGaSelectcomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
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
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ga_parentername, "field 'tvGaParentername' and method 'onviewclick'");
    target.tvGaParentername = Utils.castView(view, R.id.tv_ga_parentername, "field 'tvGaParentername'", TextView.class);
    tvGaParenternameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyGeneralAgree4in1Activity target = this.target;
    // A second unbind on the same binding fails here instead of touching listeners that were
    // already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.contentTvTitle = null;
    target.etGaTimes = null;
    target.lvGaInfo = null;
    target.llGaAddperson = null;
    target.tvGaSelectcom = null;
    target.imgExit = null;
    target.btnNext = null;
    target.llStep = null;
    target.tvGaParentername = null;
    target.hsvSigninfo = null;
    target.hsvDustorysigninfo = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping a
    // reference to the activity.
    llGaAddpersonView.setOnClickListener(null);
    llGaAddpersonView = null;
    tvGaSelectcomView.setOnClickListener(null);
    tvGaSelectcomView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvGaParenternameView.setOnClickListener(null);
    tvGaParenternameView = null;
  }
}
