/*
 * Fills SendPromiseActivity's six annotated view fields from a source view and sets them back to
 * null in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws an exception naming the field if the id is absent or the view is of another class, so the
 * layout must contain all six ids. No listeners are attached here; the activity registers its own
 * click handlers in initListener. Calling unbind twice throws IllegalStateException.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class SendPromiseActivity_ViewBinding implements Unbinder {
  private SendPromiseActivity target;

  @UiThread
  public SendPromiseActivity_ViewBinding(SendPromiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPromiseActivity_ViewBinding(SendPromiseActivity target, View source) {
    this.target = target;

    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.contentTitleNext = Utils.findRequiredViewAsType(source, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    // imgExit is cast to LinearLayout, so the exit control in this layout must be one.
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.lvSendtel = Utils.findRequiredViewAsType(source, R.id.lv_sendtel, "field 'lvSendtel'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPromiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.imgExit = null;
    target.ivTop = null;
    target.btnNext = null;
    target.lvSendtel = null;
  }
}
