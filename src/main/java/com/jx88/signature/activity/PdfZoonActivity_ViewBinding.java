/*
 * Connects PdfZoonActivity's fields to views in its layout and routes clicks on the exit area and
 * the sign button to onviewclick. unbind reverses all of this and may run only once.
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

public class PdfZoonActivity_ViewBinding implements Unbinder {
  private PdfZoonActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296580;

  private View view2131296326;

  @UiThread
  public PdfZoonActivity_ViewBinding(PdfZoonActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfZoonActivity_ViewBinding(final PdfZoonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.llZoommain = Utils.findRequiredViewAsType(source, R.id.ll_zoommain, "field 'llZoommain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tosign, "field 'btnTosign' and method 'onviewclick'");
    target.btnTosign = Utils.castView(view, R.id.btn_tosign, "field 'btnTosign'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfZoonActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.llZoommain = null;
    target.btnTosign = null;

    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
