/*
 * Butter Knife view binding for the contract-customer search screen: it looks up each bound view
 * by id under a root view and assigns it to the activity, and unbind sets those fields to null.
 * The one-argument constructor uses the window's decor view as the root.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MySerchTextInfoActivity_ViewBinding implements Unbinder {
  private MySerchTextInfoActivity target;

  @UiThread
  public MySerchTextInfoActivity_ViewBinding(MySerchTextInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySerchTextInfoActivity_ViewBinding(MySerchTextInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with the field description if the id is missing or the view has the wrong
    // type.
    target.lvMyserch = Utils.findRequiredViewAsType(source, R.id.lv_myserch, "field 'lvMyserch'", ListView.class);
    target.llSerchain = Utils.findRequiredViewAsType(source, R.id.ll_serchain, "field 'llSerchain'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchPic = Utils.findRequiredViewAsType(source, R.id.iv_search_pic, "field 'ivSearchPic'", ImageView.class);
    target.tvMyserchCancel = Utils.findRequiredViewAsType(source, R.id.tv_myserch_cancel, "field 'tvMyserchCancel'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.ivDeldb = Utils.findRequiredViewAsType(source, R.id.iv_deldb, "field 'ivDeldb'", ImageView.class);
  }

  /**
   * Clears the target first, so a second unbind throws instead of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySerchTextInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyserch = null;
    target.llSerchain = null;
    target.etSearch = null;
    target.ivSearchPic = null;
    target.tvMyserchCancel = null;
    target.idFlowlayout = null;
    target.ivDeldb = null;
  }
}
