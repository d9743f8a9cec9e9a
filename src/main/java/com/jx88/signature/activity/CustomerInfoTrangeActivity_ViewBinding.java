/*
 * Connects CustomerInfoTrangeActivity to its layout. The constructor finds each required view by
 * id, casts it and stores it in the activity's fields, and routes clicks on imgExit and
 * content_title_next to onviewclick through debouncing listeners. unbind reverses this by nulling
 * the fields and detaching both listeners, and it can run only once per binding.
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

public class CustomerInfoTrangeActivity_ViewBinding implements Unbinder {
  private CustomerInfoTrangeActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these two views.
   */
  private View imgExitClick;
  private View contentTitleNextClick;

  @UiThread
  public CustomerInfoTrangeActivity_ViewBinding(CustomerInfoTrangeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoTrangeActivity_ViewBinding(final CustomerInfoTrangeActivity target,
      View source) {
    this.target = target;

    View view;
    // A view missing from the layout or of the wrong type makes the lookup throw, and the quoted
    // text names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.myweb = Utils.findRequiredViewAsType(source, R.id.myweb, "field 'myweb'", WebView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.content_title_next, "field 'contentTitleNext' and method 'onviewclick'");
    target.contentTitleNext = Utils.castView(view, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    contentTitleNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.tvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'tvE'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoTrangeActivity target = this.target;
    // Clearing target first makes a second call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.myweb = null;
    target.pro = null;
    target.contentTitleNext = null;
    target.tvE = null;
    target.tvS = null;

    imgExitClick.setOnClickListener(null);
    imgExitClick = null;
    contentTitleNextClick.setOnClickListener(null);
    contentTitleNextClick = null;
  }
}
