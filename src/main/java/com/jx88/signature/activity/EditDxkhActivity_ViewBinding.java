/*
 * Connects the views of the EditDxkhActivity layout to the activity's fields, and sends clicks on
 * six of them to onviewclick. The constructor looks up every view by id, casts it to the field's
 * type, and for clickable views also keeps it in a field and sets a listener. unbind must be
 * called only once. It clears the activity's view fields and removes each listener set by the
 * constructor, and a second call throws IllegalStateException.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class EditDxkhActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value shows the bindings were already released.
   */
  private EditDxkhActivity target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its listener.
   */
  private View view2131296580;

  private View view2131296864;

  private View view2131296358;

  private View view2131297049;

  private View view2131296321;

  private View view2131297045;

  @UiThread
  public EditDxkhActivity_ViewBinding(EditDxkhActivity target) {
    // Uses the window's decor view as the root under which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDxkhActivity_ViewBinding(final EditDxkhActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    // The debouncing listener ignores repeat clicks that arrive too soon after an earlier one, so
    // onviewclick is not run twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Views that need no click handler are found and cast in one step without being kept in a
    // field.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_title_next, "field 'contentTitleNext' and method 'onviewclick'");
    target.contentTitleNext = Utils.castView(view, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.tvDxName = Utils.findRequiredViewAsType(source, R.id.tv_dx_name, "field 'tvDxName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dx_tel, "field 'tvDxTel' and method 'onviewclick'");
    target.tvDxTel = Utils.castView(view, R.id.tv_dx_tel, "field 'tvDxTel'", TextView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.tvDxSex = Utils.findRequiredViewAsType(source, R.id.tv_dx_sex, "field 'tvDxSex'", TextView.class);
    target.tvDxDate = Utils.findRequiredViewAsType(source, R.id.tv_dx_date, "field 'tvDxDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dx_dxname, "field 'tvDxDxname' and method 'onviewclick'");
    target.tvDxDxname = Utils.castView(view, R.id.tv_dx_dxname, "field 'tvDxDxname'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.swDxModel = Utils.findRequiredViewAsType(source, R.id.sw_dx_model, "field 'swDxModel'", Switch.class);
    target.tvContain = Utils.findRequiredViewAsType(source, R.id.tv_contain, "field 'tvContain'", TextView.class);
    target.tvDxHadregist = Utils.findRequiredViewAsType(source, R.id.tv_dx_hadregist, "field 'tvDxHadregist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editdx_date, "field 'rlEditdxDate' and method 'onviewclick'");
    target.rlEditdxDate = Utils.castView(view, R.id.rl_editdx_date, "field 'rlEditdxDate'", RelativeLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDxkhActivity target = this.target;
    // Guards against a second unbind, since the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of its layout.
    target.imgExit = null;
    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.tvDxName = null;
    target.tvDxTel = null;
    target.tvDxSex = null;
    target.tvDxDate = null;
    target.tvDxDxname = null;
    target.swDxModel = null;
    target.tvContain = null;
    target.tvDxHadregist = null;
    target.btnNext = null;
    target.rlEditdxDate = null;

    // Removing the listeners drops the references the views hold to the activity through the
    // anonymous listeners.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
  }
}
