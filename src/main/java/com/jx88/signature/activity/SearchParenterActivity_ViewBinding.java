/*
 * Finds the four views SearchParenterActivity declares with @BindView, assigns them to its fields,
 * and clears them again on unbind.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class SearchParenterActivity_ViewBinding implements Unbinder {
  private SearchParenterActivity target;

  @UiThread
  public SearchParenterActivity_ViewBinding(SearchParenterActivity target) {
    // The one-argument form searches from the window's decor view, which requires setContentView
    // to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchParenterActivity_ViewBinding(SearchParenterActivity target, View source) {
    this.target = target;

    // Lookups are required: an absent id or a view of the wrong class throws, and the quoted field
    // name goes into that message.
    target.mySearch = Utils.findRequiredViewAsType(source, R.id.my_search, "field 'mySearch'", SearchView.class);
    target.searchRecycle = Utils.findRequiredViewAsType(source, R.id.search_recycle, "field 'searchRecycle'", ListView.class);
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchParenterActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding counts as used
    // even though it still holds the local copy.
    this.target = null;

    target.mySearch = null;
    target.searchRecycle = null;
    target.contentTvTitle = null;
    target.imgExit = null;
  }
}
