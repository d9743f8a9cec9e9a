/*
 * Binds PreReadPdfActivity's back view, two title texts, WebView and progress bar by id, and sends
 * back-view clicks to onviewclick through a debouncing listener. unbind clears those fields and
 * the listener, and throws if the binding was already cleared.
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

public class PreReadPdfActivity_ViewBinding implements Unbinder {
  private PreReadPdfActivity target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View imgExitClick;

  @UiThread
  public PreReadPdfActivity_ViewBinding(PreReadPdfActivity target) {
    // The search starts at the window's decor view, so the layout must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreReadPdfActivity_ViewBinding(final PreReadPdfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.contentTitleNext = Utils.findRequiredViewAsType(source, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    // myweb and pro are looked up by id and checked by type; a missing id or a view of another
    // class makes construction throw.
    target.myweb = Utils.findRequiredViewAsType(source, R.id.myweb, "field 'myweb'", WebView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreReadPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.myweb = null;
    target.pro = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgExitClick.setOnClickListener(null);
    imgExitClick = null;
  }
}
