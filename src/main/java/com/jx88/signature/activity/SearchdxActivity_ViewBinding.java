/*
 * Looks up the five views SearchdxActivity uses (exit icon, search box, empty placeholder, list
 * and refresh layout) by id, stores them in its fields, and nulls them on unbind.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchdxActivity_ViewBinding implements Unbinder {
  private SearchdxActivity target;

  @UiThread
  public SearchdxActivity_ViewBinding(SearchdxActivity target) {
    // Lookups begin at the window's decor view, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchdxActivity_ViewBinding(SearchdxActivity target, View source) {
    this.target = target;

    // Each view is required and cast-checked; a missing id or wrong type throws with the quoted
    // field name in the message.
    target.ivExist = Utils.findRequiredViewAsType(source, R.id.iv_exist, "field 'ivExist'", ImageView.class);
    target.mySearch = Utils.findRequiredViewAsType(source, R.id.my_search, "field 'mySearch'", SearchView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.searchRecycle = Utils.findRequiredViewAsType(source, R.id.search_recycle, "field 'searchRecycle'", ListView.class);
    // The refresh layout must be a SmartRefreshLayout, or this lookup throws.
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchdxActivity target = this.target;
    // Unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExist = null;
    target.mySearch = null;
    target.llNull = null;
    target.searchRecycle = null;
    target.refreshLayoutDetal = null;
  }
}
