/*
 * Connects the exit button, title and list fields of SelectKFActivity to views by id, and sets
 * them back to null in unbind.
 */
package com.jx88.signature.activitycommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class SelectKFActivity_ViewBinding implements Unbinder {
  private SelectKFActivity target;

  @UiThread
  public SelectKFActivity_ViewBinding(SelectKFActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectKFActivity_ViewBinding(SelectKFActivity target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view has another type.
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.myListview = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'myListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectKFActivity target = this.target;
    // Once target is cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.myListview = null;
  }
}
