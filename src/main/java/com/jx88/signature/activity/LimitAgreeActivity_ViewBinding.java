/*
 * Connects LimitAgreeActivity's fields to the views in its layout. The constructor looks up each
 * view by id, fails on a missing one, and assigns it to the matching field. It routes clicks on
 * the select, add-person, exit and submit views to onviewclick through debounced listeners. unbind
 * nulls the fields, detaches those four listeners and may be called only once.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class LimitAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LimitAgreeActivity target;

  /**
   * Kept only so that unbind can remove its click listener later.
   */
  private View tvLaSelectcomView;

  private View llLaAddpersonView;

  private View imgExitView;

  private View btnNextView;

  @UiThread
  public LimitAgreeActivity_ViewBinding(LimitAgreeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitAgreeActivity_ViewBinding(final LimitAgreeActivity target, View source) {
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // The description string names both the field and the method, and is used in the error if the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_la_selectcom, "field 'tvLaSelectcom' and method 'onviewclick'");
    target.tvLaSelectcom = Utils.castView(view, R.id.tv_la_selectcom, "field 'tvLaSelectcom'", TextView.class);
    tvLaSelectcomView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one's
    // post cycle ends. This stops a double tap from, for example, submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.etLaTimes = Utils.findRequiredViewAsType(source, R.id.et_la_times, "field 'etLaTimes'", EditText.class);
    target.etLaMoney = Utils.findRequiredViewAsType(source, R.id.et_la_money, "field 'etLaMoney'", EditText.class);
    target.lvLaInfo = Utils.findRequiredViewAsType(source, R.id.lv_la_info, "field 'lvLaInfo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_la_addperson, "field 'llLaAddperson' and method 'onviewclick'");
    target.llLaAddperson = Utils.castView(view, R.id.ll_la_addperson, "field 'llLaAddperson'", LinearLayout.class);
    llLaAddpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.tvLaParentername = Utils.findRequiredViewAsType(source, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitAgreeActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.tvLaSelectcom = null;
    target.etLaTimes = null;
    target.etLaMoney = null;
    target.lvLaInfo = null;
    target.llLaAddperson = null;
    target.imgExit = null;
    target.ivTop = null;
    target.btnNext = null;
    target.tvLaParentername = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    tvLaSelectcomView.setOnClickListener(null);
    tvLaSelectcomView = null;
    llLaAddpersonView.setOnClickListener(null);
    llLaAddpersonView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
