/*
 * Finds the five views SearchVirnameActivity binds, including the llNull placeholder, by id and
 * assigns them to its fields; unbind nulls all five again.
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

public class SearchVirnameActivity_ViewBinding implements Unbinder {
  private SearchVirnameActivity target;

  @UiThread
  public SearchVirnameActivity_ViewBinding(SearchVirnameActivity target) {
    // Starting from the decor view means the layout must already be attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchVirnameActivity_ViewBinding(SearchVirnameActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked; a missing or mistyped view throws, naming the
    // quoted field.
    target.mySearch = Utils.findRequiredViewAsType(source, R.id.my_search, "field 'mySearch'", SearchView.class);
    target.searchRecycle = Utils.findRequiredViewAsType(source, R.id.search_recycle, "field 'searchRecycle'", ListView.class);
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    // llNull needs an ll_null view in the layout, or binding fails here.
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVirnameActivity target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySearch = null;
    target.searchRecycle = null;
    target.contentTvTitle = null;
    target.imgExit = null;
    target.llNull = null;
  }
}
