/*
 * Finds UndoBusinessActivity's title text, contract list and exit area by resource id and stores
 * them in the activity's fields, searching the window's decor view unless a root is given. Each
 * lookup is required and throws if the id is missing or the view has another class. No listeners
 * are attached here; unbind nulls the three fields and throws if it is called twice.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class UndoBusinessActivity_ViewBinding implements Unbinder {
  private UndoBusinessActivity target;

  @UiThread
  public UndoBusinessActivity_ViewBinding(UndoBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndoBusinessActivity_ViewBinding(UndoBusinessActivity target, View source) {
    this.target = target;

    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.undoRecycle = Utils.findRequiredViewAsType(source, R.id.undo_recycle, "field 'undoRecycle'", RecyclerView.class);
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndoBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.undoRecycle = null;
    target.imgExit = null;
  }
}
