/*
 * Connects EDCMAgreeActivity's layout to its fields with Butter Knife. Fourteen views are looked
 * up by id and cast to their field types. Five of them (add person, company picker, exit, next,
 * parent name) also send clicks to the activity's single onviewclick method, which has to tell
 * them apart by view id. Each clickable view is also kept in a field of this class so unbind can
 * detach its listener. Construction has to happen after the activity's content view is set, and
 * unbind may run only once.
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

public class EDCMAgreeActivity_ViewBinding implements Unbinder {
  private EDCMAgreeActivity target;

  /**
   * Each of these five view fields exists so unbind can clear the matching click listener; the
   * constructor sets them in the same order it adds the listeners.
   */
  private View llGaAddpersonView;

  private View tvGaSelectcomView;

  private View imgExitView;

  private View btnNextView;

  private View tvGaParenternameView;

  @UiThread
  public EDCMAgreeActivity_ViewBinding(EDCMAgreeActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDCMAgreeActivity_ViewBinding(final EDCMAgreeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view until the view is cast, stored for
    // unbind and given its listener.
    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.etGaTimes = Utils.findRequiredViewAsType(source, R.id.et_ga_times, "field 'etGaTimes'", EditText.class);
    target.lvGaInfo = Utils.findRequiredViewAsType(source, R.id.lv_ga_info, "field 'lvGaInfo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_ga_addperson, "field 'llGaAddperson' and method 'onviewclick'");
    target.llGaAddperson = Utils.castView(view, R.id.ll_ga_addperson, "field 'llGaAddperson'", LinearLayout.class);
    llGaAddpersonView = view;
    // The debouncing listener drops a click that comes in before the main thread has finished with
    // the previous one, so a quick double tap on add person does not reach onviewclick twice.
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
    // hsvSigninfo is bound as a LinearLayout; the cast fails if the layout's view with that id is
    // of another type.
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ga_parentername, "field 'tvGaParentername' and method 'onviewclick'");
    target.tvGaParentername = Utils.castView(view, R.id.tv_ga_parentername, "field 'tvGaParentername'", TextView.class);
    tvGaParenternameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    target.etLaMoney = Utils.findRequiredViewAsType(source, R.id.et_la_money, "field 'etLaMoney'", EditText.class);
    target.representManagingPartner = Utils.findRequiredViewAsType(source, R.id.represent_managing_partner, "field 'representManagingPartner'", TextView.class);
    target.rlHhqyzxswr = Utils.findRequiredViewAsType(source, R.id.rl_hhqyzxswr, "field 'rlHhqyzxswr'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDCMAgreeActivity target = this.target;
    // Clearing target first makes a second call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.etGaTimes = null;
    target.lvGaInfo = null;
    target.llGaAddperson = null;
    target.tvGaSelectcom = null;
    target.imgExit = null;
    target.btnNext = null;
    target.llStep = null;
    target.hsvSigninfo = null;
    target.tvGaParentername = null;
    target.hsvDustorysigninfo = null;
    target.etLaMoney = null;
    target.representManagingPartner = null;
    target.rlHhqyzxswr = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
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
