/*
 * Binds PdfZoonTepmActivity's exit area, title and PDF container from its layout and sends exit
 * clicks to onviewclick. unbind clears these fields and the listener, and throws if called twice.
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

public class PdfZoonTepmActivity_ViewBinding implements Unbinder {
  private PdfZoonTepmActivity target;

  /**
   * Held only so unbind can detach the exit area's click listener.
   */
  private View view2131296580;

  @UiThread
  public PdfZoonTepmActivity_ViewBinding(PdfZoonTepmActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfZoonTepmActivity_ViewBinding(final PdfZoonTepmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llZoommain = Utils.findRequiredViewAsType(source, R.id.ll_zoommain, "field 'llZoommain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfZoonTepmActivity target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.llZoommain = null;

    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
