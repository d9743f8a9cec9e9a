/*
 * Connects the activity's title text, signature image and exit button fields to views under a
 * given root view, and routes exit-button clicks to onviewclick. The one-argument constructor uses
 * the window's decor view as the root. unbind nulls those fields and the click listener, and it
 * may run only once.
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
import com.jx88.signature.widget.MyImageView;

public class ReadWebsitePDFActivity_ViewBinding implements Unbinder {
  private ReadWebsitePDFActivity target;

  private View imgExitView;

  @UiThread
  public ReadWebsitePDFActivity_ViewBinding(ReadWebsitePDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadWebsitePDFActivity_ViewBinding(final ReadWebsitePDFActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.myimageSign = Utils.findRequiredViewAsType(source, R.id.myimage_sign, "field 'myimageSign'", MyImageView.class);
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // The debouncing listener ignores rapid repeated clicks before calling onviewclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadWebsitePDFActivity target = this.target;
    // A second call fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.myimageSign = null;
    target.imgExit = null;

    imgExitView.setOnClickListener(null);
    imgExitView = null;
  }
}
