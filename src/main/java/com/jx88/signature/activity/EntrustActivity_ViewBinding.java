/*
 * Connects EntrustActivity's layout to its annotated fields and click method. The constructor
 * looks up each required view in the source view, casts it, stores it in the activity, and wires
 * the company and exit views to onviewclick through debouncing listeners, keeping those two views
 * for later. unbind reverses all of this and can run only once.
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

public class EntrustActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private EntrustActivity target;

  /**
   * This view and the one below are the two clickable views, kept so that unbind can detach their
   * listeners.
   */
  private View view2131297138;

  private View view2131296580;

  @UiThread
  public EntrustActivity_ViewBinding(EntrustActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustActivity_ViewBinding(final EntrustActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, so a layout change fails at bind time.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    view2131297138 = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // double tap calls onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.etEntrustName = Utils.findRequiredViewAsType(source, R.id.et_entrust_name, "field 'etEntrustName'", EditText.class);
    target.etEntrustIdcard = Utils.findRequiredViewAsType(source, R.id.et_entrust_idcard, "field 'etEntrustIdcard'", EditText.class);
    target.etEntrustTell = Utils.findRequiredViewAsType(source, R.id.et_entrust_tell, "field 'etEntrustTell'", EditText.class);
    target.etEntrustAddress = Utils.findRequiredViewAsType(source, R.id.et_entrust_address, "field 'etEntrustAddress'", EditText.class);
    target.etEntrustByname = Utils.findRequiredViewAsType(source, R.id.et_entrust_byname, "field 'etEntrustByname'", EditText.class);
    target.etEntrustMoney = Utils.findRequiredViewAsType(source, R.id.et_entrust_money, "field 'etEntrustMoney'", EditText.class);
    target.etEntrustBigmoney = Utils.findRequiredViewAsType(source, R.id.et_entrust_bigmoney, "field 'etEntrustBigmoney'", TextView.class);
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
    EntrustActivity target = this.target;
    // A second call to unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.tvSelectcompany = null;
    target.etEntrustName = null;
    target.etEntrustIdcard = null;
    target.etEntrustTell = null;
    target.etEntrustAddress = null;
    target.etEntrustByname = null;
    target.etEntrustMoney = null;
    target.etEntrustBigmoney = null;
    target.imgExit = null;

    // Removing the listeners lets the views drop their reference to the activity.
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
