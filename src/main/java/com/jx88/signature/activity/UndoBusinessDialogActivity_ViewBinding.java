/*
 * Assigns the undo_recycle RecyclerView to UndoBusinessDialogActivity.undoRecycle when constructed
 * and clears it in unbind. The one-argument constructor searches the activity's decor view, and
 * unbind works only once per binding: a second call throws IllegalStateException.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class UndoBusinessDialogActivity_ViewBinding implements Unbinder {
  private UndoBusinessDialogActivity target;

  @UiThread
  public UndoBusinessDialogActivity_ViewBinding(UndoBusinessDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndoBusinessDialogActivity_ViewBinding(UndoBusinessDialogActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.undoRecycle = Utils.findRequiredViewAsType(source, R.id.undo_recycle, "field 'undoRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndoBusinessDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.undoRecycle = null;
  }
}
