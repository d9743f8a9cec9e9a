/*
 * Binds SafeActivity's annotated fields to views found under a root view. For four of those views
 * it also attaches debouncing click listeners that forward to onviewclick. The clickable views are
 * kept in this object's own fields so that unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  private View imgExitView;
  private View rlBindtelView;
  private View rlChangetelView;
  private View rlChangepswView;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    // With no root given, the activity window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife's error message names if the view is missing or
    // has the wrong type.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // Wrapping the forward in ButterKnife's debouncing listener collapses rapid repeated taps into
    // one onviewclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bindtel, "field 'rlBindtel' and method 'onviewclick'");
    target.rlBindtel = Utils.castView(view, R.id.rl_bindtel, "field 'rlBindtel'", RelativeLayout.class);
    rlBindtelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changetel, "field 'rlChangetel' and method 'onviewclick'");
    target.rlChangetel = Utils.castView(view, R.id.rl_changetel, "field 'rlChangetel'", RelativeLayout.class);
    rlChangetelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepsw, "field 'rlChangepsw' and method 'onviewclick'");
    target.rlChangepsw = Utils.castView(view, R.id.rl_changepsw, "field 'rlChangepsw'", RelativeLayout.class);
    rlChangepswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // tvHadbind and rlExit are bound without listeners; rlExit's click comes from
    // SafeActivity.initListener.
    target.tvHadbind = Utils.findRequiredViewAsType(source, R.id.tv_hadbind, "field 'tvHadbind'", TextView.class);
    target.rlExit = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // A null target marks the bindings as already released, so a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.imgExit = null;
    target.rlBindtel = null;
    target.rlChangetel = null;
    target.rlChangepsw = null;
    target.tvHadbind = null;
    target.rlExit = null;

    // Removing the listeners drops the anonymous callbacks that hold the target, then the view
    // references are cleared too.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    rlBindtelView.setOnClickListener(null);
    rlBindtelView = null;
    rlChangetelView.setOnClickListener(null);
    rlChangetelView = null;
    rlChangepswView.setOnClickListener(null);
    rlChangepswView = null;
  }
}
