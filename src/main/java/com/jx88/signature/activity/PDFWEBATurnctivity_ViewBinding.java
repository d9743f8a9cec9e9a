/*
 * Connects the activity's exit layout, title and sign button from its window's decor view, and
 * routes both clicks to onviewclick through debouncing listeners. unbind reverses this.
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

public class PDFWEBATurnctivity_ViewBinding implements Unbinder {
  private PDFWEBATurnctivity target;

  private View view2131296326;

  private View view2131296716;

  @UiThread
  public PDFWEBATurnctivity_ViewBinding(PDFWEBATurnctivity target) {
    // Binding against the decor view lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFWEBATurnctivity_ViewBinding(final PDFWEBATurnctivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.llimgExit, "field 'llimgExit' and method 'onviewclick'");
    target.llimgExit = Utils.castView(view, R.id.llimgExit, "field 'llimgExit'", LinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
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
    PDFWEBATurnctivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llimgExit = null;
    target.contentTvTitle = null;
    target.btnTosign = null;

    // Listeners are detached so the views no longer call back into the activity.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
