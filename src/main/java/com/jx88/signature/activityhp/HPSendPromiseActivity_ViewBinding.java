/*
 * Connects the six view fields of HPSendPromiseActivity to the views with matching ids, and clears
 * them again in unbind. Each lookup throws if a view is missing or has another type, so the
 * activity's layout must contain all six.
 */
package com.jx88.signature.activityhp;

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

public class HPSendPromiseActivity_ViewBinding implements Unbinder {
  private HPSendPromiseActivity target;

  @UiThread
  public HPSendPromiseActivity_ViewBinding(HPSendPromiseActivity target) {
    // Uses the window's decor view as the search root, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPSendPromiseActivity_ViewBinding(HPSendPromiseActivity target, View source) {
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
    HPSendPromiseActivity target = this.target;
    // The target reference is dropped first, so a second unbind throws instead of clearing the
    // fields twice.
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
