/*
 * Looks up each of the eleven annotated views of a JBDsignActivity by id in a root view and stores
 * them in its fields, and unbind sets the same fields back to null. The one-argument constructor
 * uses the activity window's decor view as that root.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class JBDsignActivity_ViewBinding implements Unbinder {
  private JBDsignActivity target;

  @UiThread
  public JBDsignActivity_ViewBinding(JBDsignActivity target) {
    // The decor view holds the layout set by setContentView, so that must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JBDsignActivity_ViewBinding(JBDsignActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.rlJia = Utils.findRequiredViewAsType(source, R.id.rl_jia, "field 'rlJia'", LinearLayout.class);
    target.rlBing = Utils.findRequiredViewAsType(source, R.id.rl_bing, "field 'rlBing'", LinearLayout.class);
    target.rlDing = Utils.findRequiredViewAsType(source, R.id.rl_ding, "field 'rlDing'", LinearLayout.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.tvBing = Utils.findRequiredViewAsType(source, R.id.tv_bing, "field 'tvBing'", TextView.class);
    target.tvDing = Utils.findRequiredViewAsType(source, R.id.tv_ding, "field 'tvDing'", TextView.class);
    target.rlYi = Utils.findRequiredViewAsType(source, R.id.rl_yi, "field 'rlYi'", LinearLayout.class);
    target.etJbdMoney = Utils.findRequiredViewAsType(source, R.id.et_jbd_money, "field 'etJbdMoney'", EditText.class);
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JBDsignActivity target = this.target;
    // Unbinding can happen only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.contentTvTitle = null;
    target.rlJia = null;
    target.rlBing = null;
    target.rlDing = null;
    target.tvJia = null;
    target.tvYi = null;
    target.tvBing = null;
    target.tvDing = null;
    target.rlYi = null;
    target.etJbdMoney = null;
    target.imgExit = null;
  }
}
