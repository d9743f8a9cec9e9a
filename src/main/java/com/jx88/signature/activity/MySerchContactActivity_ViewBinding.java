/*
 * Butter Knife view binding: it finds each bound view by id under a root view and assigns it to
 * the activity's field, and unbind sets those fields back to null. The one-argument constructor
 * uses the window's decor view as the root.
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

public class MySerchContactActivity_ViewBinding implements Unbinder {
  private MySerchContactActivity target;

  @UiThread
  public MySerchContactActivity_ViewBinding(MySerchContactActivity target) {
    // The decor view is the top of the window's hierarchy, so every view in the layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySerchContactActivity_ViewBinding(MySerchContactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the id is absent or the
    // view has another type.
    target.lvMyserch = Utils.findRequiredViewAsType(source, R.id.lv_myserch, "field 'lvMyserch'", ListView.class);
    target.llSerchain = Utils.findRequiredViewAsType(source, R.id.ll_serchain, "field 'llSerchain'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchPic = Utils.findRequiredViewAsType(source, R.id.iv_search_pic, "field 'ivSearchPic'", ImageView.class);
    target.tvMyserchCancel = Utils.findRequiredViewAsType(source, R.id.tv_myserch_cancel, "field 'tvMyserchCancel'", TextView.class);
    target.ivDeldb = Utils.findRequiredViewAsType(source, R.id.iv_deldb, "field 'ivDeldb'", ImageView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySerchContactActivity target = this.target;
    // A second unbind fails, because the target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyserch = null;
    target.llSerchain = null;
    target.etSearch = null;
    target.ivSearchPic = null;
    target.tvMyserchCancel = null;
    target.ivDeldb = null;
    target.idFlowlayout = null;
  }
}
