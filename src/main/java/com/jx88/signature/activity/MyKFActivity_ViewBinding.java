/*
 * Connects MyKFActivity's annotated fields to views found by id under a root view and sends clicks
 * on the back area to onviewclick. Every lookup is required, so a missing id fails construction
 * with an exception naming the field. unbind clears the fields and the click listener once;
 * calling it again throws because target is already null.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyKFActivity_ViewBinding implements Unbinder {
  private MyKFActivity target;

  private View imgExitView;

  @UiThread
  public MyKFActivity_ViewBinding(MyKFActivity target) {
    // The decor view serves as the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKFActivity_ViewBinding(final MyKFActivity target, View source) {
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
    target.lvMykf = Utils.findRequiredViewAsType(source, R.id.lv_mykf, "field 'lvMykf'", ListView.class);
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.lvMykf = null;
    target.refreshLayoutDetal = null;
    target.llNull = null;

    // The saved view reference is needed because target.imgExit was already nulled above.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
  }
}
