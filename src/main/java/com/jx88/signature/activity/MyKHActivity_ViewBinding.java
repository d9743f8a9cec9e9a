/*
 * Connects MyKHActivity's fields to the views in its layout and routes clicks on the three
 * clickable views to onviewclick. The constructor looks up each view under the given root, casts
 * it and assigns it to the matching field. It keeps references to the clickable views so that
 * unbind can clear their listeners. unbind nulls every field and may run only once per binding.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyKHActivity_ViewBinding implements Unbinder {
  private MyKHActivity target;

  private View viewIvExist;

  private View viewTvMyserchCancel;

  private View viewBtnNext;

  @UiThread
  public MyKHActivity_ViewBinding(MyKHActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKHActivity_ViewBinding(final MyKHActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_exist, "field 'ivExist' and method 'onviewclick'");
    target.ivExist = Utils.castView(view, R.id.iv_exist, "field 'ivExist'", ImageView.class);
    // Kept so unbind can detach this view's click listener.
    viewIvExist = view;
    // The debouncing listener drops a click that arrives before a previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myserch_cancel, "field 'tvMyserchCancel' and method 'onviewclick'");
    target.tvMyserchCancel = Utils.castView(view, R.id.tv_myserch_cancel, "field 'tvMyserchCancel'", TextView.class);
    viewTvMyserchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Views with no click handler are bound by lookup and cast in one call, so no reference to
    // them is kept.
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.lvMykf = Utils.findRequiredViewAsType(source, R.id.lv_mykf, "field 'lvMykf'", ListView.class);
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.mySearch = Utils.findRequiredViewAsType(source, R.id.my_search, "field 'mySearch'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKHActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding no longer holds the activity.
    this.target = null;

    target.ivExist = null;
    target.tvMyserchCancel = null;
    target.llNull = null;
    target.lvMykf = null;
    target.refreshLayoutDetal = null;
    target.btnNext = null;
    target.mySearch = null;

    // Removing the listeners stops the views from keeping the activity alive through the click
    // callbacks.
    viewIvExist.setOnClickListener(null);
    viewIvExist = null;
    viewTvMyserchCancel.setOnClickListener(null);
    viewTvMyserchCancel = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
