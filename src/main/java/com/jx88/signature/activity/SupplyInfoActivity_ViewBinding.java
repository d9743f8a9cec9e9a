/*
 * Connects SupplyInfoActivity's view fields to views looked up by id, and routes clicks on three
 * of them to its onviewclick method. The constructor finds every view from a root view (the
 * window's decor view by default) and installs debouncing click listeners. unbind later nulls
 * those fields and detaches the listeners, and it may be called only once per binding.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyInfoActivity_ViewBinding implements Unbinder {
  private SupplyInfoActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields have already been cleared.
   */
  private View tvNewcusView;
  private View tvOldcusView;
  private View imgExitView;

  @UiThread
  public SupplyInfoActivity_ViewBinding(SupplyInfoActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyInfoActivity_ViewBinding(final SupplyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception if the id is absent from the layout, and the given text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_newcus, "field 'tvNewcus' and method 'onviewclick'");
    target.tvNewcus = Utils.castView(view, R.id.tv_newcus, "field 'tvNewcus'", TextView.class);
    tvNewcusView = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oldcus, "field 'tvOldcus' and method 'onviewclick'");
    target.tvOldcus = Utils.castView(view, R.id.tv_oldcus, "field 'tvOldcus'", TextView.class);
    tvOldcusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.accountrecycle = Utils.findRequiredViewAsType(source, R.id.accountrecycle, "field 'accountrecycle'", RecyclerView.class);
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rlSearchBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_searchBarContainer, "field 'rlSearchBarContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyInfoActivity target = this.target;
    // Clearing target first makes a second unbind call fail here, before it can reach the listener
    // views that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewcus = null;
    target.tvOldcus = null;
    target.llNull = null;
    target.accountrecycle = null;
    target.refreshLayoutDetal = null;
    target.llMain = null;
    target.rlSearchBarContainer = null;
    target.imgExit = null;

    tvNewcusView.setOnClickListener(null);
    tvNewcusView = null;
    tvOldcusView.setOnClickListener(null);
    tvOldcusView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
  }
}
