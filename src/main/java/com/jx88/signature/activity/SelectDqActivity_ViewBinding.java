/*
 * Fills SelectDqActivity's five annotated view fields from a source view and sets them back to
 * null in unbind. The one-argument constructor uses the window's decor view as the source. Each
 * lookup throws an exception naming the field if the id is missing or the view is of another
 * class. No click listeners are attached here, because the activity wires its own.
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

public class SelectDqActivity_ViewBinding implements Unbinder {
  private SelectDqActivity target;

  @UiThread
  public SelectDqActivity_ViewBinding(SelectDqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDqActivity_ViewBinding(SelectDqActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchPic = Utils.findRequiredViewAsType(source, R.id.iv_search_pic, "field 'ivSearchPic'", ImageView.class);
    target.tvMyserchCancel = Utils.findRequiredViewAsType(source, R.id.tv_myserch_cancel, "field 'tvMyserchCancel'", TextView.class);
    target.lvMyserch = Utils.findRequiredViewAsType(source, R.id.lv_myserch, "field 'lvMyserch'", ListView.class);
    target.llSerchain = Utils.findRequiredViewAsType(source, R.id.ll_serchain, "field 'llSerchain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind detect that it already ran and throw.
    this.target = null;

    target.etSearch = null;
    target.ivSearchPic = null;
    target.tvMyserchCancel = null;
    target.lvMyserch = null;
    target.llSerchain = null;
  }
}
