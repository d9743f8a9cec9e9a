/*
 * Binds six fields of SupplyGivePower4in1Activity to views of its layout by resource id, casting
 * each to its declared widget type. No click listeners are set here; the activity attaches its own
 * in initListener. unbind nulls those fields and throws if it is called a second time.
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

public class SupplyGivePower4in1Activity_ViewBinding implements Unbinder {
  private SupplyGivePower4in1Activity target;

  @UiThread
  public SupplyGivePower4in1Activity_ViewBinding(SupplyGivePower4in1Activity target) {
    // Searches from the decor view, so the activity's content layout must be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyGivePower4in1Activity_ViewBinding(SupplyGivePower4in1Activity target, View source) {
    this.target = target;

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
    SupplyGivePower4in1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind call sees null and throws instead of running twice.
    this.target = null;

    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.imgExit = null;
    target.btnNext = null;
    target.lvSendtel = null;
    target.llStep = null;
  }
}
