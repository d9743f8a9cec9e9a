/*
 * Connects MyDqActivity's annotated fields to views found by id under a root view and routes
 * clicks on the back area to onviewclick. Every lookup is required, so a layout lacking one of the
 * ids fails during construction with an exception naming the field. unbind reverses this once: it
 * clears the fields and the click listener, and a second call throws because target is already
 * null.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDqActivity_ViewBinding implements Unbinder {
  private MyDqActivity target;

  private View imgExitView;

  @UiThread
  public MyDqActivity_ViewBinding(MyDqActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDqActivity_ViewBinding(final MyDqActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // The debouncing listener drops further clicks until its reset has been posted back through
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.contentTitleImg = Utils.findRequiredViewAsType(source, R.id.content_title_img, "field 'contentTitleImg'", ImageView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.rvFmTextinfo = Utils.findRequiredViewAsType(source, R.id.rv_fm_textinfo, "field 'rvFmTextinfo'", RecyclerView.class);
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.contentTitleImg = null;
    target.llNull = null;
    target.rvFmTextinfo = null;
    target.refreshLayoutDetal = null;

    // The listener is detached through the kept view reference because the activity's field has
    // already been nulled above.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
  }
}
