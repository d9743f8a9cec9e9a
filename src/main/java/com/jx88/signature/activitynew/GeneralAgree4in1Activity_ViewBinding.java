/*
 * Binds GeneralAgree4in1Activity's layout views into its fields and routes taps on seven of them
 * to its onviewclick method. The constructor looks up each view by resource id under a root view,
 * checks its type and assigns it to the activity field. For the clickable views it also keeps the
 * view in a private field and attaches a debouncing listener. unbind reverses this: it nulls every
 * activity field, detaches each stored listener, drops the stored views, and may run only once per
 * binding.
 */
package com.jx88.signature.activitynew;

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

public class GeneralAgree4in1Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set in the constructor and nulled by unbind, which uses that
   * null to detect a second call.
   */
  private GeneralAgree4in1Activity target;

  /**
   * Each View field below keeps one clicked view so unbind can remove its listener after the
   * activity's typed field has been cleared.
   */
  private View llGaAddpersonView;

  private View tvGaSelectcomView;

  private View imgExitView;

  private View btnNextView;

  private View tvGaParenternameView;

  private View virSelectcompanyView;

  private View virSelectaddressView;

  @UiThread
  public GeneralAgree4in1Activity_ViewBinding(GeneralAgree4in1Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the window must already hold the layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same bindings can work against any view tree holding these ids.
   * A missing id or a view of the wrong class makes the lookup throw instead of leaving the field
   * null.
   */
  @UiThread
  public GeneralAgree4in1Activity_ViewBinding(final GeneralAgree4in1Activity target, View source) {
    this.target = target;

    View view;
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.etGaTimes = Utils.findRequiredViewAsType(source, R.id.et_ga_times, "field 'etGaTimes'", EditText.class);
    target.lvGaInfo = Utils.findRequiredViewAsType(source, R.id.lv_ga_info, "field 'lvGaInfo'", ListView.class);
    // findRequiredView and then castView are used for clickable views because the raw View is
    // needed for the listener and the cast one for the field; the description string only feeds
    // the error message.
    view = Utils.findRequiredView(source, R.id.ll_ga_addperson, "field 'llGaAddperson' and method 'onviewclick'");
    target.llGaAddperson = Utils.castView(view, R.id.ll_ga_addperson, "field 'llGaAddperson'", LinearLayout.class);
    llGaAddpersonView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // a double tap calls onviewclick once. Every click view shares this one handler, which must
    // tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ga_selectcom, "field 'tvGaSelectcom' and method 'onviewclick'");
    target.tvGaSelectcom = Utils.castView(view, R.id.tv_ga_selectcom, "field 'tvGaSelectcom'", TextView.class);
    tvGaSelectcomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ga_parentername, "field 'tvGaParentername' and method 'onviewclick'");
    target.tvGaParentername = Utils.castView(view, R.id.tv_ga_parentername, "field 'tvGaParentername'", TextView.class);
    tvGaParenternameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
    // swVircompany is bound but gets no listener here; any reaction to toggling it has to be set
    // up by the activity itself.
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    virSelectcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    virSelectaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
    target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralAgree4in1Activity target = this.target;
    // Calling unbind twice throws rather than doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown means a failure later in this method still
    // leaves the binding marked as cleared.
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

    // Removing the listeners cuts the path from these views back to the activity through the
    // anonymous classes, which captured target.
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
