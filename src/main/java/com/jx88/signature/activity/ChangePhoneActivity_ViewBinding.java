/*
 * Connects ChangePhoneActivity's annotated fields to views found by id and sends clicks on three
 * of them to its onviewclick method. The constructor looks up each view inside source, casts it to
 * the field's type, and for clickable views keeps the view and attaches a
 * DebouncingOnClickListener. unbind reverses this: it nulls every injected field and detaches the
 * three listeners. Calling unbind a second time throws IllegalStateException.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * These hold the three clickable views only so that unbind can remove their listeners later.
   */
  private View view2131296358;
  private View view2131296580;
  private View view2131296663;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_title_next, "field 'contentTitleNext' and method 'onviewclick'");
    target.contentTitleNext = Utils.castView(view, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNewpasswordagain = Utils.findRequiredViewAsType(source, R.id.et_newpasswordagain, "field 'etNewpasswordagain'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yzm, "field 'ivYzm' and method 'onviewclick'");
    target.ivYzm = Utils.castView(view, R.id.iv_yzm, "field 'ivYzm'", TextView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // target doubles as the bound flag: it becomes null after the first unbind, and any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.etPhone = null;
    target.etNewpasswordagain = null;
    target.etYzm = null;
    target.ivYzm = null;

    // Detaching each listener drops the anonymous class's reference to the activity along with the
    // stored view.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}
