/*
 * Binds PreReadWebsitePDFActivity's title text, next text and back view by id, and routes clicks
 * on the last two to onviewclick through debouncing listeners. Only these three views are bound;
 * the activity finds its WebView and progress bar itself. unbind clears them once and throws on a
 * second call.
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

public class PreReadWebsitePDFActivity_ViewBinding implements Unbinder {
  private PreReadWebsitePDFActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners from the same instances.
   */
  private View contentTitleNextClick;
  private View imgExitClick;

  @UiThread
  public PreReadWebsitePDFActivity_ViewBinding(PreReadWebsitePDFActivity target) {
    // The search starts at the decor view, so the layout must be set before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreReadWebsitePDFActivity_ViewBinding(final PreReadWebsitePDFActivity target,
      View source) {
    this.target = target;

    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    View view;
    // content_title_next is both stored and clickable, so it is found as a plain View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.content_title_next, "field 'contentTitleNext' and method 'onviewclick'");
    target.contentTitleNext = Utils.castView(view, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    contentTitleNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClick = view;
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
    PreReadWebsitePDFActivity target = this.target;
    // A second unbind throws here, because the line after this check nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.imgExit = null;

    // Detaching the listeners removes their captured reference to the activity after its fields
    // have been nulled.
    contentTitleNextClick.setOnClickListener(null);
    contentTitleNextClick = null;
    imgExitClick.setOnClickListener(null);
    imgExitClick = null;
  }
}
