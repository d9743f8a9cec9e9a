/*
 * Connects CMChoseSignLogoDialogActivity to its layout. The constructor looks up the recycler,
 * cancel, OK and warning views by id and stores them in the activity's fields. Clicks on cancel
 * and OK are sent to onviewclick. unbind reverses all of this exactly once, nulling the four
 * fields and detaching both listeners.
 */
package com.jx88.signature.activitycommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class CMChoseSignLogoDialogActivity_ViewBinding implements Unbinder {
  private CMChoseSignLogoDialogActivity target;

  private View tvCancelClickView;

  private View tvOkClickView;

  @UiThread
  public CMChoseSignLogoDialogActivity_ViewBinding(CMChoseSignLogoDialogActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMChoseSignLogoDialogActivity_ViewBinding(final CMChoseSignLogoDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of the wrong class makes ButterKnife throw, with
    // the quoted text naming the field in the message.
    target.cslRecycle = Utils.findRequiredViewAsType(source, R.id.csl_recycle, "field 'cslRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onviewclick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onviewclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onviewclick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.tvWarring = Utils.findRequiredViewAsType(source, R.id.tv_warring, "field 'tvWarring'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMChoseSignLogoDialogActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cslRecycle = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvWarring = null;

    // The click views are held by this class rather than read back from the target, so their
    // listeners can still be removed after the target's fields were nulled above.
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;
  }
}
