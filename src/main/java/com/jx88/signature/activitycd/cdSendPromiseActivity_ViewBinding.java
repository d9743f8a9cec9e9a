/*
 * Binds six views of a cdSendPromiseActivity into its fields by resource id, adding no click
 * handlers, since that activity sets its own listeners in initListener. Binding must happen on the
 * UI thread once the layout is set, and unbind may run only once.
 */
package com.jx88.signature.activitycd;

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

public class cdSendPromiseActivity_ViewBinding implements Unbinder {
  private cdSendPromiseActivity target;

  @UiThread
  public cdSendPromiseActivity_ViewBinding(cdSendPromiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public cdSendPromiseActivity_ViewBinding(cdSendPromiseActivity target, View source) {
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
    cdSendPromiseActivity target = this.target;
    // A second call finds target null and throws; otherwise each of the six fields is cleared, so
    // the activity no longer holds its views.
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
