/*
 * Looks up the views of an EdCMGeneralAgreeActivity layout and stores them in the activity's
 * fields. It connects seven of those views to the activity's single onviewclick handler, and
 * unbind later reverses both steps. All lookups happen in the constructor, so the layout must
 * already sit under the root passed in. Each clickable view is also kept in a field of this class,
 * which is how unbind can find it again to remove its listener. A binding works once only: after
 * unbind, target is null and a second call throws.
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

public class EdCMGeneralAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. That null is how unbind detects that it has
   * already run.
   */
  private EdCMGeneralAgreeActivity target;

  /**
   * Each View field below holds one clickable view solely so unbind can detach its listener.
   * Nothing else in this class reads them.
   */
  private View view2131296689;

  private View view2131297059;

  private View view2131296580;

  private View view2131296321;

  private View view2131297058;

  private View view2131297210;

  private View view2131297209;

  @UiThread
  public EdCMGeneralAgreeActivity_ViewBinding(EdCMGeneralAgreeActivity target) {
    // Searches the whole window from its decor view. If the content view is not yet set, the first
    // required lookup throws instead of returning null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdCMGeneralAgreeActivity_ViewBinding(final EdCMGeneralAgreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // text only names the field in that error message.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.etGaTimes = Utils.findRequiredViewAsType(source, R.id.et_ga_times, "field 'etGaTimes'", EditText.class);
    target.lvGaInfo = Utils.findRequiredViewAsType(source, R.id.lv_ga_info, "field 'lvGaInfo'", ListView.class);
    // For clickable views the lookup and the cast are split, so the uncast view can be stored for
    // unbind. The description names both the field and the handler, so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.ll_ga_addperson, "field 'llGaAddperson' and method 'onviewclick'");
    target.llGaAddperson = Utils.castView(view, R.id.ll_ga_addperson, "field 'llGaAddperson'", LinearLayout.class);
    view2131296689 = view;
    // DebouncingOnClickListener drops a click that comes right after a previous one, so a fast
    // double tap reaches onviewclick once. All seven listeners call the same method, so it must
    // branch on v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ga_selectcom, "field 'tvGaSelectcom' and method 'onviewclick'");
    target.tvGaSelectcom = Utils.castView(view, R.id.tv_ga_selectcom, "field 'tvGaSelectcom'", TextView.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296321 = view;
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
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
    // The switch is bound but gets no listener here. Any reaction to toggling it has to be set up
    // by the activity itself.
    target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
    view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
    target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
    target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
    view2131297209 = view;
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
    EdCMGeneralAgreeActivity target = this.target;
    // A second unbind reaches this throw because the first call nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared. This is what makes the check above fail on every later
    // call.
    this.target = null;

    // After this, the activity's view fields read as null, so activity code that runs after unbind
    // must not touch them.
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

    // Each anonymous listener holds the final target, so leaving it on the view would keep the
    // activity reachable for as long as the view lives.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
  }
}
