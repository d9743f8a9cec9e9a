/*
 * Connects FindPswActivity's layout to its annotated fields and click method. The constructor
 * looks up each required view in the source view, casts it, stores it in the activity, and routes
 * clicks on the code button and the exit view to onviewclick through debouncing listeners. unbind
 * nulls the fields, detaches both listeners and refuses a second call.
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

public class FindPswActivity_ViewBinding implements Unbinder {
  private FindPswActivity target;

  /**
   * This view and the one below are the two clickable views, kept only so that unbind can remove
   * their listeners.
   */
  private View view2131296663;

  private View view2131296580;

  @UiThread
  public FindPswActivity_ViewBinding(FindPswActivity target) {
    // Searches for ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPswActivity_ViewBinding(final FindPswActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yzm, "field 'ivYzm' and method 'onviewclick'");
    target.ivYzm = Utils.castView(view, R.id.iv_yzm, "field 'ivYzm'", TextView.class);
    view2131296663 = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a double
    // tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPswagain = Utils.findRequiredViewAsType(source, R.id.et_pswagain, "field 'etPswagain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPswActivity target = this.target;
    // Throws when the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etYzm = null;
    target.ivYzm = null;
    target.etPsw = null;
    target.etPswagain = null;
    target.imgExit = null;

    // Detaching the listeners breaks the link from the views back to the activity.
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
