/*
 * Binds SFWebsitePDFActivity's title, "next" and exit views by id. Clicks on the next and exit
 * views are sent to onviewclick through DebouncingOnClickListener. The two clickable views are
 * kept in fields so unbind can remove their listeners, and unbind can run only once.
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

public class SFWebsitePDFActivity_ViewBinding implements Unbinder {
  private SFWebsitePDFActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View contentTitleNextView;

  private View imgExitView;

  @UiThread
  public SFWebsitePDFActivity_ViewBinding(SFWebsitePDFActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SFWebsitePDFActivity_ViewBinding(final SFWebsitePDFActivity target, View source) {
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // Found first as a plain View so it can both be cast into the field and receive the click
    // listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.content_title_next, "field 'contentTitleNext' and method 'onviewclick'");
    target.contentTitleNext = Utils.castView(view, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    contentTitleNextView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SFWebsitePDFActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.imgExit = null;

    // The listeners are removed so the views no longer reference the activity after unbinding.
    contentTitleNextView.setOnClickListener(null);
    contentTitleNextView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
  }
}
