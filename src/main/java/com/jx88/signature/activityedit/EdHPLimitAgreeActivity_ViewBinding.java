/*
 * Binds the views of EdHPLimitAgreeActivity's layout to its fields and sends clicks on seven of
 * them to the activity's single onviewclick method. The constructor looks up each view under one
 * source root and stores it in the matching activity field. For clickable views it also keeps the
 * view in a private field and attaches a debounced listener. unbind reverses both steps, nulling
 * all nineteen activity fields and detaching the seven listeners. Construct once, then unbind
 * once; a second unbind throws.
 */
package com.jx88.signature.activityedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

/**
 * Implements Unbinder so the owner can release every bound view through one unbind call.
 */
public class EdHPLimitAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects that the binding
   * was already released.
   */
  private EdHPLimitAgreeActivity target;

  /**
   * Each of these seven fields keeps one view that received a click listener, because unbind needs
   * the view itself to remove the listener again; views without listeners need no such field.
   */
  private View view2131297098;

  private View view2131296699;

  private View view2131296580;

  private View view2131296321;

  private View view2131297097;

  private View view2131297210;

  private View view2131297209;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set or the required lookups below fail.
   */
  @UiThread
  public EdHPLimitAgreeActivity_ViewBinding(EdHPLimitAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdHPLimitAgreeActivity_ViewBinding(final EdHPLimitAgreeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws an IllegalStateException naming the quoted field when
    // the id is absent under source, and the typed variant also fails when the view is not of the
    // given class.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // Clickable views are found untyped first so the same View can be both cast into the activity
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_la_selectcom, "field 'tvLaSelectcom' and method 'onviewclick'");
    target.tvLaSelectcom = Utils.castView(view, R.id.tv_la_selectcom, "field 'tvLaSelectcom'", TextView.class);
    view2131297098 = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap enters onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity tells
        // them apart by that view; target here is the final parameter captured by the listener,
        // not the field.
        target.onviewclick(p0);
      }
    });
    target.etLaTimes = Utils.findRequiredViewAsType(source, R.id.et_la_times, "field 'etLaTimes'", EditText.class);
    target.etLaMoney = Utils.findRequiredViewAsType(source, R.id.et_la_money, "field 'etLaMoney'", EditText.class);
    target.lvLaInfo = Utils.findRequiredViewAsType(source, R.id.lv_la_info, "field 'lvLaInfo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_la_addperson, "field 'llLaAddperson' and method 'onviewclick'");
    target.llLaAddperson = Utils.castView(view, R.id.ll_la_addperson, "field 'llLaAddperson'", LinearLayout.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
    target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
    target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdHPLimitAgreeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views is what makes the check above reject any later call.
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds these views, and
    // reading them afterwards yields null.
    target.contentTvTitle = null;
    target.tvLaSelectcom = null;
    target.etLaTimes = null;
    target.etLaMoney = null;
    target.lvLaInfo = null;
    target.llLaAddperson = null;
    target.imgExit = null;
    target.btnNext = null;
    target.llStep = null;
    target.hsvSigninfo = null;
    target.tvLaParentername = null;
    target.hsvDustorysigninfo = null;
    target.tvHhrwarring = null;
    target.swVircompany = null;
    target.virSelectcompany = null;
    target.etVirname = null;
    target.virSelectaddress = null;
    target.etViraddress = null;
    target.llVir = null;

    // Each listener holds the activity through its captured target, so removing it breaks the
    // reference from the view back to the activity; the stored view is then dropped as well.
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
  }
}
