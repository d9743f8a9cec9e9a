/*
 * Binds eighteen views of EdBJGeneralAgree4in1Activity into its fields and routes clicks on seven
 * of them to the activity's onviewclick. Each of those seven views is also kept in a private field
 * here, so unbind can later detach its listener. unbind clears all eighteen fields, removes the
 * seven listeners and refuses a second call.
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

public class EdBJGeneralAgree4in1Activity_ViewBinding implements Unbinder {
  private EdBJGeneralAgree4in1Activity target;

  /**
   * These seven references exist only for unbind, which uses them after the activity's fields have
   * already been nulled.
   */
  private View llGaAddpersonView;
  private View tvGaSelectcomView;
  private View imgExitView;
  private View btnNextView;
  private View tvGaParenternameView;
  private View virSelectcompanyView;
  private View virSelectaddressView;

  @UiThread
  public EdBJGeneralAgree4in1Activity_ViewBinding(EdBJGeneralAgree4in1Activity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller bind against any root, not only the window.
   */
  @UiThread
  public EdBJGeneralAgree4in1Activity_ViewBinding(final EdBJGeneralAgree4in1Activity target,
      View source) {
    this.target = target;

    // A reused scratch reference for each clickable view: it is looked up untyped, cast into the
    // field, saved, then given a listener.
    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.etGaTimes = Utils.findRequiredViewAsType(source, R.id.et_ga_times, "field 'etGaTimes'", EditText.class);
    target.lvGaInfo = Utils.findRequiredViewAsType(source, R.id.lv_ga_info, "field 'lvGaInfo'", ListView.class);
    // The description names both the field and onviewclick, so a missing id reports which binding
    // failed when findRequiredView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.ll_ga_addperson, "field 'llGaAddperson' and method 'onviewclick'");
    target.llGaAddperson = Utils.castView(view, R.id.ll_ga_addperson, "field 'llGaAddperson'", LinearLayout.class);
    llGaAddpersonView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable has run on the main thread, so a quick double tap calls onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view goes to the same onviewclick, which receives the clicked view and
        // so can tell the views apart by id.
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ga_selectcom, "field 'tvGaSelectcom' and method 'onviewclick'");
    target.tvGaSelectcom = Utils.castView(view, R.id.tv_ga_selectcom, "field 'tvGaSelectcom'", TextView.class);
    tvGaSelectcomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    // Views with no click handler are bound by type in one step; a view of another class than the
    // requested one makes the lookup throw.
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ga_parentername, "field 'tvGaParentername' and method 'onviewclick'");
    target.tvGaParentername = Utils.castView(view, R.id.tv_ga_parentername, "field 'tvGaParentername'", TextView.class);
    tvGaParenternameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
    // The Switch is only bound here; no listener is attached to it in this class.
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    virSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    virSelectaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewclick(clickedView);
      }
    });
    target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
    target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdBJGeneralAgree4in1Activity target = this.target;
    // Without this check a second call would reach the already-nulled listener views below and
    // throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTvTitle = null;
    target.etGaTimes = null;
    target.lvGaInfo = null;
    target.llGaAddperson = null;
    target.tvGaSelectcom = null;
    target.imgExit = null;
    target.btnNext = null;
    target.llStep = null;
    target.hsvSigninfo = null;
    target.tvGaParentername = null;
    target.hsvDustorysigninfo = null;
    target.tvHhrwarring = null;
    target.swVircompany = null;
    target.virSelectcompany = null;
    target.etVirname = null;
    target.virSelectaddress = null;
    target.etViraddress = null;
    target.llVir = null;

    // Each anonymous listener captures the activity, so clearing them stops a view that outlives
    // the binding from keeping the activity reachable.
    llGaAddpersonView.setOnClickListener(null);
    llGaAddpersonView = null;
    tvGaSelectcomView.setOnClickListener(null);
    tvGaSelectcomView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvGaParenternameView.setOnClickListener(null);
    tvGaParenternameView = null;
    virSelectcompanyView.setOnClickListener(null);
    virSelectcompanyView = null;
    virSelectaddressView.setOnClickListener(null);
    virSelectaddressView = null;
  }
}
