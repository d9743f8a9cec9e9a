/*
 * Finds the supply-info screen's views by resource id, stores them in the activity's fields, and
 * sends taps on the exit area and on the five info cards to one handler, target.onviewclick. The
 * one-argument constructor searches the window's decor view. The two-argument constructor searches
 * a given root. The six clickable views are also kept in this object so that unbind can remove
 * their listeners after it has cleared the activity's fields. unbind works once; a second call
 * throws.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyInfoListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how it detects a repeated unbind.
   */
  private SupplyInfoListActivity target;

  /**
   * This and the five fields below hold the clickable views apart from the activity's fields,
   * because unbind nulls those fields first and still needs the views to detach their listeners.
   */
  private View viewLlimgExit;

  private View viewLlInfo3;

  private View viewLlInfo2;

  private View viewLlInfo1;

  private View viewLlInfo5;

  private View viewLlInfo4;

  /**
   * The decor view covers the whole window, so the layout must already be set; otherwise each
   * required lookup finds nothing and throws.
   */
  @UiThread
  public SupplyInfoListActivity_ViewBinding(SupplyInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted description names the field in that error.
   */
  @UiThread
  public SupplyInfoListActivity_ViewBinding(final SupplyInfoListActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the same View is also stored in
    // viewLlimgExit and given a listener.
    view = Utils.findRequiredView(source, R.id.llimgExit, "field 'llimgExit' and method 'onviewclick'");
    target.llimgExit = Utils.castView(view, R.id.llimgExit, "field 'llimgExit'", LinearLayout.class);
    viewLlimgExit = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // re-enable it posts to the main thread has run, so a fast double tap reaches onviewclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so that the single shared handler can tell the six sources
        // apart by id.
        target.onviewclick(clickedView);
      }
    });
    // Display-only views are looked up and cast in one call, and no extra reference is kept
    // because they have no listener to remove.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.contentTitleImg = Utils.findRequiredViewAsType(source, R.id.content_title_img, "field 'contentTitleImg'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.tvSigntime4 = Utils.findRequiredViewAsType(source, R.id.tv_signtime4, "field 'tvSigntime4'", TextView.class);
    target.tvSigninfo4 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo4, "field 'tvSigninfo4'", TextView.class);
    target.tvSigninfo44 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo44, "field 'tvSigninfo44'", TextView.class);
    target.tvSigninfo444 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo444, "field 'tvSigninfo444'", TextView.class);
    target.tvSigntime3 = Utils.findRequiredViewAsType(source, R.id.tv_signtime3, "field 'tvSigntime3'", TextView.class);
    target.tvSigninfo3 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo3, "field 'tvSigninfo3'", TextView.class);
    target.tvSigninfo33 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo33, "field 'tvSigninfo33'", TextView.class);
    target.tvSigninfo333 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo333, "field 'tvSigninfo333'", TextView.class);
    target.tvSigntime2 = Utils.findRequiredViewAsType(source, R.id.tv_signtime2, "field 'tvSigntime2'", TextView.class);
    target.tvSigninfo2 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo2, "field 'tvSigninfo2'", TextView.class);
    target.tvSigninfo22 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo22, "field 'tvSigninfo22'", TextView.class);
    target.tvSigninfo222 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo222, "field 'tvSigninfo222'", TextView.class);
    target.tvSigntime1 = Utils.findRequiredViewAsType(source, R.id.tv_signtime1, "field 'tvSigntime1'", TextView.class);
    target.tvSigninfo1 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo1, "field 'tvSigninfo1'", TextView.class);
    target.tvSigninfo11 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo11, "field 'tvSigninfo11'", TextView.class);
    target.tvSigninfo111 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo111, "field 'tvSigninfo111'", TextView.class);
    // The layout must declare this view as a SmartRefreshLayout, or the cast fails and binding
    // throws.
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
    target.tvSigninfo5 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo5, "field 'tvSigninfo5'", TextView.class);
    target.tvSigninfo55 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo55, "field 'tvSigninfo55'", TextView.class);
    target.tvSigninfo555 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo555, "field 'tvSigninfo555'", TextView.class);
    target.tvSigntime5 = Utils.findRequiredViewAsType(source, R.id.tv_signtime5, "field 'tvSigntime5'", TextView.class);
    // The five cards are bound in the order 3, 2, 1, 5, 4; each lookup stands alone, so the order
    // changes nothing.
    view = Utils.findRequiredView(source, R.id.ll_info3, "field 'llInfo3' and method 'onviewclick'");
    // The field is named as a LinearLayout, but the cast is to CardView, so the layout element
    // must be a CardView.
    target.llInfo3 = Utils.castView(view, R.id.ll_info3, "field 'llInfo3'", CardView.class);
    viewLlInfo3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info2, "field 'llInfo2' and method 'onviewclick'");
    target.llInfo2 = Utils.castView(view, R.id.ll_info2, "field 'llInfo2'", CardView.class);
    viewLlInfo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info1, "field 'llInfo1' and method 'onviewclick'");
    target.llInfo1 = Utils.castView(view, R.id.ll_info1, "field 'llInfo1'", CardView.class);
    viewLlInfo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info5, "field 'llInfo5' and method 'onviewclick'");
    target.llInfo5 = Utils.castView(view, R.id.ll_info5, "field 'llInfo5'", CardView.class);
    viewLlInfo5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info4, "field 'llInfo4' and method 'onviewclick'");
    target.llInfo4 = Utils.castView(view, R.id.ll_info4, "field 'llInfo4'", CardView.class);
    viewLlInfo4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
  }

  /**
   * This must run on the same activity at most once, after which every bound field on the activity
   * is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplyInfoListActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing listeners that
    // were already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the rest of the work, so an exception further down still
    // leaves this object marked as unbound.
    this.target = null;

    // Clearing the fields stops the activity from holding the view hierarchy after unbinding.
    target.llimgExit = null;
    target.contentTvTitle = null;
    target.contentTitleImg = null;
    target.titleBar = null;
    target.tvSigntime4 = null;
    target.tvSigninfo4 = null;
    target.tvSigninfo44 = null;
    target.tvSigninfo444 = null;
    target.tvSigntime3 = null;
    target.tvSigninfo3 = null;
    target.tvSigninfo33 = null;
    target.tvSigninfo333 = null;
    target.tvSigntime2 = null;
    target.tvSigninfo2 = null;
    target.tvSigninfo22 = null;
    target.tvSigninfo222 = null;
    target.tvSigntime1 = null;
    target.tvSigninfo1 = null;
    target.tvSigninfo11 = null;
    target.tvSigninfo111 = null;
    target.refreshLayoutDetal = null;
    target.tvSigninfo5 = null;
    target.tvSigninfo55 = null;
    target.tvSigninfo555 = null;
    target.tvSigntime5 = null;
    target.llInfo3 = null;
    target.llInfo2 = null;
    target.llInfo1 = null;
    target.llInfo5 = null;
    target.llInfo4 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewLlimgExit.setOnClickListener(null);
    viewLlimgExit = null;
    viewLlInfo3.setOnClickListener(null);
    viewLlInfo3 = null;
    viewLlInfo2.setOnClickListener(null);
    viewLlInfo2 = null;
    viewLlInfo1.setOnClickListener(null);
    viewLlInfo1 = null;
    viewLlInfo5.setOnClickListener(null);
    viewLlInfo5 = null;
    viewLlInfo4.setOnClickListener(null);
    viewLlInfo4 = null;
  }
}
