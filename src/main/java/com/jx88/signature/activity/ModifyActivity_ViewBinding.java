/*
 * Connects ModifyActivity's fields to views found by id under a given root and routes clicks on
 * nine of them to onviewclick. The one-argument constructor uses the window's decor view as that
 * root. Each clickable view is also kept in its own field so unbind can detach its listener later.
 * unbind nulls every bound field of the target and detaches those listeners; a second call throws
 * IllegalStateException.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings cleared.
   */
  private ModifyActivity target;

  /**
   * Search icon view, kept so unbind can remove its click listener; the other view fields below
   * play the same role for their own ids.
   */
  private View view2131296654;

  private View view2131297110;

  private View view2131296628;

  private View view2131296621;

  private View view2131297170;

  private View view2131297054;

  private View view2131297134;

  private View view2131297171;

  private View view2131296712;

  /**
   * Binds against the activity's whole window, so the content view must already be set.
   */
  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText; the string names the field in
    // that message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Clickable views are looked up once, then cast and stored, and given a click handler.
    view = Utils.findRequiredView(source, R.id.iv_search_pic, "field 'ivSearchPic' and method 'onviewclick'");
    target.ivSearchPic = Utils.castView(view, R.id.iv_search_pic, "field 'ivSearchPic'", ImageView.class);
    view2131296654 = view;
    // Repeated clicks posted before the previous one is handled are ignored; each accepted click
    // calls onviewclick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myserch_cancel, "field 'tvMyserchCancel' and method 'onviewclick'");
    target.tvMyserchCancel = Utils.castView(view, R.id.tv_myserch_cancel, "field 'tvMyserchCancel'", TextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Views without click handling are only looked up and cast.
    target.rvMyserch = Utils.findRequiredViewAsType(source, R.id.rv_myserch, "field 'rvMyserch'", RecyclerView.class);
    target.llSerchain = Utils.findRequiredViewAsType(source, R.id.ll_serchain, "field 'llSerchain'", LinearLayout.class);
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_exist, "field 'ivExist' and method 'onviewclick'");
    target.ivExist = Utils.castView(view, R.id.iv_exist, "field 'ivExist'", ImageView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.lvProject = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lvProject'", ListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_closemenu, "field 'ivClosemenu' and method 'onviewclick'");
    target.ivClosemenu = Utils.castView(view, R.id.iv_closemenu, "field 'ivClosemenu'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onviewclick'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onviewclick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onviewclick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onviewclick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toselect, "field 'llToselect' and method 'onviewclick'");
    target.llToselect = Utils.castView(view, R.id.ll_toselect, "field 'llToselect'", LinearLayout.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // Last field bound; all seventeen annotated fields are set once this returns.
    target.tvHadselect = Utils.findRequiredViewAsType(source, R.id.tv_hadselect, "field 'tvHadselect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Nulls the activity's references so it no longer holds views after unbinding.
    target.etSearch = null;
    target.ivSearchPic = null;
    target.tvMyserchCancel = null;
    target.rvMyserch = null;
    target.llSerchain = null;
    target.refreshLayoutDetal = null;
    target.llNull = null;
    target.ivExist = null;
    target.lvProject = null;
    target.drawerLayout = null;
    target.ivClosemenu = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvReset = null;
    target.tvSure = null;
    target.llToselect = null;
    target.tvHadselect = null;

    // Removes each listener, which holds the target, before dropping the view reference.
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
