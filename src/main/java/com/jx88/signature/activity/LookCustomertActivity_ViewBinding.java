/*
 * Binds the single FrameLayout of LookCustomertActivity's layout to the activity's myframelayout
 * field, and clears that field again on unbind. A second unbind throws.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class LookCustomertActivity_ViewBinding implements Unbinder {
  private LookCustomertActivity target;

  @UiThread
  public LookCustomertActivity_ViewBinding(LookCustomertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookCustomertActivity_ViewBinding(LookCustomertActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if myframelayout is missing from source or is not a
    // FrameLayout.
    target.myframelayout = Utils.findRequiredViewAsType(source, R.id.myframelayout, "field 'myframelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookCustomertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so any later unbind call throws.
    this.target = null;

    target.myframelayout = null;
  }
}
