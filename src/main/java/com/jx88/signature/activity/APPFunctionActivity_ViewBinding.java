/*
 * Binds APPFunctionActivity's views by id and routes exit clicks to its onviewclick handler. The
 * constructor looks up each required view in the given root and casts it, and it fails if a view
 * is absent or of the wrong type. unbind later clears those fields and the click listener, and it
 * may run only once per instance.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class APPFunctionActivity_ViewBinding implements Unbinder {
  private APPFunctionActivity target;

  /**
   * Keeps the exit view so that unbind can detach its click listener after the target's field has
   * been cleared.
   */
  private View view2131296580;

  @UiThread
  public APPFunctionActivity_ViewBinding(APPFunctionActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public APPFunctionActivity_ViewBinding(final APPFunctionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    // The debouncing listener drops a rapid second tap, so a quick double tap triggers onviewclick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.contentTitleNext = Utils.findRequiredViewAsType(source, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    target.myweb = Utils.findRequiredViewAsType(source, R.id.myweb, "field 'myweb'", WebView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    APPFunctionActivity target = this.target;
    // target doubles as the bound flag: it is nulled just below on the first call, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.myweb = null;
    target.pro = null;

    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
