/*
 * Connects SecretActivity's annotated fields to views found under a source view, routes exit
 * clicks to onviewclick, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root. Clicks pass through a
 * debouncing listener. The clicked view is kept so unbind can detach its listener, and a second
 * unbind throws IllegalStateException.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class SecretActivity_ViewBinding implements Unbinder {
  private SecretActivity target;

  private View viewImgExit;

  @UiThread
  public SecretActivity_ViewBinding(SecretActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretActivity_ViewBinding(final SecretActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    // Kept because unbind must remove this listener after the target's fields are nulled.
    viewImgExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.tvContain = Utils.findRequiredViewAsType(source, R.id.tv_contain, "field 'tvContain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.tvContain = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
  }
}
