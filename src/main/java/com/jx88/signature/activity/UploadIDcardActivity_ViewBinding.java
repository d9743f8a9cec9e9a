/*
 * Assigns UploadIDcardActivity's fifteen view fields from the layout and sends clicks on five of
 * them (imgExit, iv_sfzz, iv_sfzf, iv_yhkz, iv_yhkf) to target.onviewclick. Each clickable view is
 * looked up once, cast to its field type and also kept in a private view field, so unbind can
 * detach its listener; the other ten views are only assigned. unbind nulls all fifteen fields,
 * removes the five listeners and can run only once per binding.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UploadIDcardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null check in unbind relies on this to reject
   * a second call.
   */
  private UploadIDcardActivity target;

  /**
   * Holds the clickable view itself so unbind can remove its listener after the target's field has
   * already been cleared; the four fields below do the same for their views.
   */
  private View viewImgExit;

  private View viewIvSfzz;

  private View viewIvSfzf;

  private View viewIvYhkz;

  private View viewIvYhkf;

  @UiThread
  public UploadIDcardActivity_ViewBinding(UploadIDcardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIDcardActivity_ViewBinding(final UploadIDcardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // plain View is needed to attach the listener and to keep for unbind; the description names
    // both the field and the method for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    viewImgExit = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a fast
    // double tap does not reach onviewclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward to the same onviewclick, which has to tell the views apart by
        // the v it receives.
        target.onviewclick(v);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzz, "field 'ivSfzz' and method 'onviewclick'");
    target.ivSfzz = Utils.castView(view, R.id.iv_sfzz, "field 'ivSfzz'", ImageView.class);
    viewIvSfzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.ivFinalSfzz = Utils.findRequiredViewAsType(source, R.id.iv_final_sfzz, "field 'ivFinalSfzz'", ImageView.class);
    target.tvWarring = Utils.findRequiredViewAsType(source, R.id.tv_warring, "field 'tvWarring'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzf, "field 'ivSfzf' and method 'onviewclick'");
    target.ivSfzf = Utils.castView(view, R.id.iv_sfzf, "field 'ivSfzf'", ImageView.class);
    viewIvSfzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // The cast succeeds only if the layout really holds a SmartRefreshLayout at this id; otherwise
    // binding throws.
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yhkz, "field 'ivYhkz' and method 'onviewclick'");
    target.ivYhkz = Utils.castView(view, R.id.iv_yhkz, "field 'ivYhkz'", ImageView.class);
    viewIvYhkz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yhkf, "field 'ivYhkf' and method 'onviewclick'");
    target.ivYhkf = Utils.castView(view, R.id.iv_yhkf, "field 'ivYhkf'", ImageView.class);
    viewIvYhkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.ivFinalSfzf = Utils.findRequiredViewAsType(source, R.id.iv_final_sfzf, "field 'ivFinalSfzf'", ImageView.class);
    target.tvWarring1 = Utils.findRequiredViewAsType(source, R.id.tv_warring1, "field 'tvWarring1'", TextView.class);
    target.ivFinalYhkz = Utils.findRequiredViewAsType(source, R.id.iv_final_yhkz, "field 'ivFinalYhkz'", ImageView.class);
    target.tvWarring2 = Utils.findRequiredViewAsType(source, R.id.tv_warring2, "field 'tvWarring2'", TextView.class);
    target.ivFinalYhkf = Utils.findRequiredViewAsType(source, R.id.iv_final_yhkf, "field 'ivFinalYhkf'", ImageView.class);
    target.tvWarring3 = Utils.findRequiredViewAsType(source, R.id.tv_warring3, "field 'tvWarring3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIDcardActivity target = this.target;
    // target is nulled immediately after this check, so a repeated unbind throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.ivSfzz = null;
    target.ivFinalSfzz = null;
    target.tvWarring = null;
    target.ivSfzf = null;
    target.refreshLayoutDetal = null;
    target.ivYhkz = null;
    target.ivYhkf = null;
    target.ivFinalSfzf = null;
    target.tvWarring1 = null;
    target.ivFinalYhkz = null;
    target.tvWarring2 = null;
    target.ivFinalYhkf = null;
    target.tvWarring3 = null;

    // Listeners are removed through the kept views, because the matching target fields are already
    // null at this point.
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
    viewIvSfzz.setOnClickListener(null);
    viewIvSfzz = null;
    viewIvSfzf.setOnClickListener(null);
    viewIvSfzf = null;
    viewIvYhkz.setOnClickListener(null);
    viewIvYhkz = null;
    viewIvYhkf.setOnClickListener(null);
    viewIvYhkf = null;
  }
}
