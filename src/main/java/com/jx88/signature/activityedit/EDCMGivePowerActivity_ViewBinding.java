/*
 * Fills EDCMGivePowerActivity's six view fields with Butter Knife by looking up each id in the
 * given view tree and casting the view to the field's type. No click listeners are attached here,
 * because the activity registers its own in initListener. So unbind only needs to clear the fields
 * and mark the binding as used.
 */
package com.jx88.signature.activityedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class EDCMGivePowerActivity_ViewBinding implements Unbinder {
  private EDCMGivePowerActivity target;

  @UiThread
  public EDCMGivePowerActivity_ViewBinding(EDCMGivePowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDCMGivePowerActivity_ViewBinding(EDCMGivePowerActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view has
    // another type.
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.contentTitleNext = Utils.findRequiredViewAsType(source, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.lvSendtel = Utils.findRequiredViewAsType(source, R.id.lv_sendtel, "field 'lvSendtel'", ListView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDCMGivePowerActivity target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExit = null;
    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.llStep = null;
    target.lvSendtel = null;
    target.btnNext = null;
  }
}
