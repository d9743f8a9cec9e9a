/*
 * Looks up GivePower4in1Activity's six annotated views by id and assigns them to its fields.
 * Unlike the other bindings it attaches no listeners, because the activity sets its own in
 * initListener. unbind nulls those fields and may be called only once.
 */
package com.jx88.signature.activitynew;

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

public class GivePower4in1Activity_ViewBinding implements Unbinder {
  private GivePower4in1Activity target;

  @UiThread
  public GivePower4in1Activity_ViewBinding(GivePower4in1Activity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GivePower4in1Activity_ViewBinding(GivePower4in1Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.contentTitleNext = Utils.findRequiredViewAsType(source, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.lvSendtel = Utils.findRequiredViewAsType(source, R.id.lv_sendtel, "field 'lvSendtel'", ListView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivePower4in1Activity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.imgExit = null;
    target.btnNext = null;
    target.lvSendtel = null;
    target.llStep = null;
  }
}
