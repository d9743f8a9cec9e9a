/*
 * Binds AboutAPPActivity's views by id and forwards clicks on the exit control, the feature row
 * and the check-version row to its onviewclick handler. The constructor looks up each view in the
 * given root and casts it, and it fails fast if a view is missing or of another type. unbind
 * clears every field and detaches the three click listeners, and it is allowed only once per
 * instance.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class AboutAPPActivity_ViewBinding implements Unbinder {
  private AboutAPPActivity target;

  /**
   * Keeps the three clickable views so that unbind can remove their listeners after the target's
   * own fields are set to null.
   */
  private View view2131296580;

  private View view2131296869;

  private View view2131296858;

  @UiThread
  public AboutAPPActivity_ViewBinding(AboutAPPActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAPPActivity_ViewBinding(final AboutAPPActivity target, View source) {
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.contentTitleImg = Utils.findRequiredViewAsType(source, R.id.content_title_img, "field 'contentTitleImg'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    // All three listeners funnel into the single onviewclick method, which tells them apart by
    // view id. The debouncing listener drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_function, "field 'rlFunction' and method 'onviewclick'");
    target.rlFunction = Utils.castView(view, R.id.rl_function, "field 'rlFunction'", RelativeLayout.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.tvAppversion = Utils.findRequiredViewAsType(source, R.id.tv_appversion, "field 'tvAppversion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_checkversion, "field 'rlCheckversion' and method 'onviewclick'");
    target.rlCheckversion = Utils.castView(view, R.id.rl_checkversion, "field 'rlCheckversion'", RelativeLayout.class);
    view2131296858 = view;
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
    AboutAPPActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.contentTitleImg = null;
    target.titleBar = null;
    target.imgExit = null;
    target.rlFunction = null;
    target.tvAppversion = null;
    target.rlCheckversion = null;

    // The clickable views are held here, not read back from the cleared target fields, so their
    // listeners can still be detached. Detaching them releases each listener's reference to the
    // activity.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
  }
}
