/*
 * Binds CMGeneralAgreeActivity's fields to its layout and routes clicks to it. The constructor
 * resolves seventeen views by id. Seven of those views also get a debouncing click listener that
 * calls the activity's single onviewclick(View), so that method must tell them apart by view id.
 * Each clickable view is also remembered in a field here. unbind can be called once; it nulls
 * every bound field on the activity and then uses the remembered views to detach the seven
 * listeners.
 */
package com.jx88.signature.activitycommon;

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

public class CMGeneralAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private CMGeneralAgreeActivity target;

  /**
   * Remembered click views, one per view wired to onviewclick, kept only so unbind can remove
   * their listeners.
   */
  private View llGaAddpersonClickView;

  private View tvGaSelectcomClickView;

  private View imgExitClickView;

  private View btnNextClickView;

  private View tvGaParenternameClickView;

  private View virSelectcompanyClickView;

  private View virSelectaddressClickView;

  @UiThread
  public CMGeneralAgreeActivity_ViewBinding(CMGeneralAgreeActivity target) {
    // Uses the decor view as the lookup root, so the activity must have called setContentView
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMGeneralAgreeActivity_ViewBinding(final CMGeneralAgreeActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of the wrong class throws at bind
    // time, and the quoted description names the field in the error.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.etGaTimes = Utils.findRequiredViewAsType(source, R.id.et_ga_times, "field 'etGaTimes'", EditText.class);
    target.lvGaInfo = Utils.findRequiredViewAsType(source, R.id.lv_ga_info, "field 'lvGaInfo'", ListView.class);
    // Views that are both stored and clickable are fetched once as plain View, then cast to the
    // field's type; the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_ga_addperson, "field 'llGaAddperson' and method 'onviewclick'");
    target.llGaAddperson = Utils.castView(view, R.id.ll_ga_addperson, "field 'llGaAddperson'", LinearLayout.class);
    llGaAddpersonClickView = view;
    // The debouncing listener drops clicks until the main thread re-enables it, so a double tap on
    // this view reaches onviewclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ga_selectcom, "field 'tvGaSelectcom' and method 'onviewclick'");
    target.tvGaSelectcom = Utils.castView(view, R.id.tv_ga_selectcom, "field 'tvGaSelectcom'", TextView.class);
    tvGaSelectcomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // imgExit is bound as a LinearLayout, so the layout element with this id must be a
    // LinearLayout or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // llStep and hsvSigninfo are bound as LinearLayout and get no click handling here.
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    // tvGaParentername shares the same onviewclick entry point as the other clickable views; only
    // its id distinguishes it there.
    view = Utils.findRequiredView(source, R.id.tv_ga_parentername, "field 'tvGaParentername' and method 'onviewclick'");
    target.tvGaParentername = Utils.castView(view, R.id.tv_ga_parentername, "field 'tvGaParentername'", TextView.class);
    tvGaParenternameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // hsvDustorysigninfo and swVircompany are stored only; any change listener on the Switch would
    // have to be attached by the activity itself.
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    // The last two clickable views, virSelectcompany and virSelectaddress, are TextViews, and each
    // gets its own debouncing listener.
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    virSelectcompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    virSelectaddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // etViraddress and llVir are the last views bound; by the end of the constructor all seventeen
    // fields are non-null.
    target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
    target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMGeneralAgreeActivity target = this.target;
    // Throws IllegalStateException on a second call instead of dereferencing the already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are detached; this is safe because the listeners are
    // reached through this class's remembered views, not through the target's fields.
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
    target.swVircompany = null;
    target.virSelectcompany = null;
    target.etVirname = null;
    target.virSelectaddress = null;
    target.etViraddress = null;
    target.llVir = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds a
    // reference to the activity, so the view no longer keeps it alive.
    llGaAddpersonClickView.setOnClickListener(null);
    llGaAddpersonClickView = null;
    tvGaSelectcomClickView.setOnClickListener(null);
    tvGaSelectcomClickView = null;
    imgExitClickView.setOnClickListener(null);
    imgExitClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    tvGaParenternameClickView.setOnClickListener(null);
    tvGaParenternameClickView = null;
    virSelectcompanyClickView.setOnClickListener(null);
    virSelectcompanyClickView = null;
    virSelectaddressClickView.setOnClickListener(null);
    virSelectaddressClickView = null;
  }
}
