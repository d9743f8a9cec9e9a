/*
 * Binds the views of AddCustomerActivity's layout to the activity's fields and sends clicks on
 * five of them to its one onviewclick method, under the ButterKnife Unbinder contract. The
 * two-argument constructor finds each view by id under a root view, casts it to the field's type
 * and stores it on the activity. For clickable views it also keeps its own reference, so unbind
 * can detach the listener later. unbind undoes all of this once and throws if called again.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  private AddCustomerActivity target;

  /**
   * Each viewXxx field holds a view that was given a click listener, kept only so unbind can clear
   * it; views bound without a listener are not kept here.
   */
  private View viewImgExit;

  private View viewIvSfzz;

  private View viewIvSfzf;

  private View viewBtnNext;

  private View viewIvAddcusScan;

  /**
   * Uses the window's decor view as the lookup root, so call it only after the activity's content
   * view is set; before that the required views are absent and binding fails.
   */
  @UiThread
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source; the description
    // string only names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // castView reports an error naming the field if the view is not a LinearLayout, so layout and
    // field type must agree.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    viewImgExit = view;
    // The debouncing listener suppresses clicks that arrive in quick succession. It then passes
    // the view to onviewclick, which all five clickable views share, so that method must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzz, "field 'ivSfzz' and method 'onviewclick'");
    target.ivSfzz = Utils.castView(view, R.id.iv_sfzz, "field 'ivSfzz'", ImageView.class);
    viewIvSfzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.ivFinalSfzz = Utils.findRequiredViewAsType(source, R.id.iv_final_sfzz, "field 'ivFinalSfzz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzf, "field 'ivSfzf' and method 'onviewclick'");
    target.ivSfzf = Utils.castView(view, R.id.iv_sfzf, "field 'ivSfzf'", ImageView.class);
    viewIvSfzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.ivFinalSfzf = Utils.findRequiredViewAsType(source, R.id.iv_final_sfzf, "field 'ivFinalSfzf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.rvAddcusBank = Utils.findRequiredViewAsType(source, R.id.rv_addcus_bank, "field 'rvAddcusBank'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_addcus_scan, "field 'ivAddcusScan' and method 'onviewclick'");
    target.ivAddcusScan = Utils.castView(view, R.id.iv_addcus_scan, "field 'ivAddcusScan'", ImageView.class);
    viewIvAddcusScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etAddcusIdcard = Utils.findRequiredViewAsType(source, R.id.et_addcus_idcard, "field 'etAddcusIdcard'", EditText.class);
    target.etAddcusAddress = Utils.findRequiredViewAsType(source, R.id.et_addcus_address, "field 'etAddcusAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerActivity target = this.target;
    // A second call finds target already null and throws, so the listener views below are never
    // touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.ivSfzz = null;
    target.ivFinalSfzz = null;
    target.ivSfzf = null;
    target.ivFinalSfzf = null;
    target.btnNext = null;
    target.recyclerView = null;
    target.rvAddcusBank = null;
    target.ivAddcusScan = null;
    target.etAddcusIdcard = null;
    target.etAddcusAddress = null;

    // The anonymous listener holds the activity, so removing it stops a view that outlives the
    // activity from keeping the activity reachable.
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
    viewIvSfzz.setOnClickListener(null);
    viewIvSfzz = null;
    viewIvSfzf.setOnClickListener(null);
    viewIvSfzf = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvAddcusScan.setOnClickListener(null);
    viewIvAddcusScan = null;
  }
}
