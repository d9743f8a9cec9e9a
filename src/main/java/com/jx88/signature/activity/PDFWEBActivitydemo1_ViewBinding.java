/*
 * Connects the views of PDFWEBActivitydemo1 to its fields by resource id and sends clicks on the
 * sign button and the exit area to its onviewclick. unbind clears the fields and both listeners.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class PDFWEBActivitydemo1_ViewBinding implements Unbinder {
  private PDFWEBActivitydemo1 target;

  private View btnTosignView;
  private View llimgExitView;

  /**
   * Uses the window's decor view as the root, so all ids are looked up in the whole content of the
   * activity.
   */
  @UiThread
  public PDFWEBActivitydemo1_ViewBinding(PDFWEBActivitydemo1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFWEBActivitydemo1_ViewBinding(final PDFWEBActivitydemo1 target, View source) {
    this.target = target;

    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    View view;
    // Fails at bind time if the layout lacks this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.btn_tosign, "field 'btnTosign' and method 'onviewclick'");
    target.btnTosign = Utils.castView(view, R.id.btn_tosign, "field 'btnTosign'", TextView.class);
    btnTosignView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts DrawSignActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.contentTitleImg = Utils.findRequiredViewAsType(source, R.id.content_title_img, "field 'contentTitleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llimgExit, "field 'llimgExit' and method 'onviewclick'");
    target.llimgExit = Utils.castView(view, R.id.llimgExit, "field 'llimgExit'", LinearLayout.class);
    llimgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
    target.vpPdf = Utils.findRequiredViewAsType(source, R.id.vp_pdf, "field 'vpPdf'", ViewPager.class);
  }

  /**
   * The two clickable views are kept so their listeners can be removed here. A second call throws,
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PDFWEBActivitydemo1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.btnTosign = null;
    target.contentTitleImg = null;
    target.llimgExit = null;
    target.vpPdf = null;

    btnTosignView.setOnClickListener(null);
    btnTosignView = null;
    llimgExitView.setOnClickListener(null);
    llimgExitView = null;
  }
}
