/*
 * Looks up the six views CMGivePowerActivity needs by id, stores them in its fields, and clears
 * those fields on unbind. It sets no click listeners, because the activity registers itself as
 * listener in initListener.
 */
package com.jx88.signature.activitycommon;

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

public class CMGivePowerActivity_ViewBinding implements Unbinder {
  private CMGivePowerActivity target;

  @UiThread
  public CMGivePowerActivity_ViewBinding(CMGivePowerActivity target) {
    // Uses the window's decor view as the root, so the views are searched in the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMGivePowerActivity_ViewBinding(CMGivePowerActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws when the id is missing or the view has another type,
    // so a layout change fails here at bind time.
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
    CMGivePowerActivity target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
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
