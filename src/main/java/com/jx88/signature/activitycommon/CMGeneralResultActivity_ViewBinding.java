/*
 * Binds CMGeneralResultActivity's fields to its layout and routes clicks to it. The constructor
 * resolves twenty-one views by id. Nine of them also get a debouncing click listener that forwards
 * to the activity's single onviewclick(View), which has to tell them apart by id. Each of those
 * nine views is also remembered here. unbind may be called once; it clears every bound field on
 * the activity, then uses the remembered views to remove the nine listeners, so a view still alive
 * after unbind holds no reference back to the activity.
 */
package com.jx88.signature.activitycommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class CMGeneralResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; when it is null, unbind has already run and a
   * second call throws.
   */
  private CMGeneralResultActivity target;

  /**
   * One remembered view per click target, held only so unbind can detach its listener after the
   * target's fields are gone.
   */
  private View imgExitClickView;

  private View tvSelectcompanyClickView;

  private View tvSelectzicompanyClickView;

  private View tvGrProjectnameClickView;

  private View etGlParenteryearClickView;

  private View llGlAddpersonClickView;

  private View etGlPreyearsClickView;

  private View btnNextClickView;

  private View tvGrProjectdataendClickView;

  @UiThread
  public CMGeneralResultActivity_ViewBinding(CMGeneralResultActivity target) {
    // Searches from the window's decor view, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMGeneralResultActivity_ViewBinding(final CMGeneralResultActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the id is absent or the view is not a TextView, ButterKnife throws at
    // bind time, naming the field from the quoted description.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // Clickable views are fetched once as View, cast for the activity's field, and the same
    // instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClickView = view;
    // Debounced: after one click, further clicks are ignored until the main thread re-enables the
    // listener, so a double tap calls onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // tvSelectcompany and tvSelectzicompany are two separate click targets; both reach
    // onviewclick, which distinguishes them by view id.
    view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
    target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
    tvSelectcompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
    target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
    tvSelectzicompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
    target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
    tvGrProjectnameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // etGlParenteryear is bound as a TextView and made clickable, so it is handled as a tap target
    // rather than through text input here.
    view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
    target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
    etGlParenteryearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // etGlZhanghu, etGlHumin and etGlKhh are stored as EditText only, with no listener from this
    // class.
    target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
    target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
    target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
    // lvItemTask is stored as a ListView only; no item click handling is attached here.
    target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
    target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
    llGlAddpersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // etGlPreyears, like etGlParenteryear, is bound as a TextView and routed to onviewclick.
    view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
    target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
    etGlPreyearsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // btnNext uses the same id as in CMGeneralAgreeActivity's binding, so each activity's
    // onviewclick sees the same id for its own next button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // llStep and hsvSigninfo are bound as LinearLayout; the layout views with these ids must be
    // LinearLayouts or subclasses, or castView throws.
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
    // tvGrProjectdataend is the ninth and last clickable view; each of the nine gets its own
    // listener instance.
    view = Utils.findRequiredView(source, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend' and method 'onviewclick'");
    target.tvGrProjectdataend = Utils.castView(view, R.id.tv_gr_projectdataend, "field 'tvGrProjectdataend'", TextView.class);
    tvGrProjectdataendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewclick(p0);
      }
    });
    // The two title TextViews and the three RelativeLayout rows are stored only; the activity can
    // show or hide them, but this class gives them no behaviour.
    target.tvYearsTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_years_title1, "field 'tvYearsTitle1'", TextView.class);
    target.tvYearsTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_years_title2, "field 'tvYearsTitle2'", TextView.class);
    target.rlHhrYear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_year, "field 'rlHhrYear'", RelativeLayout.class);
    target.rlHpdate = Utils.findRequiredViewAsType(source, R.id.rl_hpdate, "field 'rlHpdate'", RelativeLayout.class);
    // After this line all twenty-one fields on the activity are non-null, or an exception has
    // already aborted the constructor.
    target.rlHhrTolyear = Utils.findRequiredViewAsType(source, R.id.rl_hhr_tolyear, "field 'rlHhrTolyear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMGeneralResultActivity target = this.target;
    // Guards against a double unbind: the second call throws IllegalStateException rather than
    // acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields are nulled first; the listener removal below does not depend on them
    // because it goes through this class's own view references.
    target.contentTvTitle = null;
    target.imgExit = null;
    target.tvSelectcompany = null;
    target.tvSelectzicompany = null;
    target.tvGrProjectname = null;
    target.etGlParenteryear = null;
    target.etGlZhanghu = null;
    target.etGlHumin = null;
    target.etGlKhh = null;
    target.lvItemTask = null;
    target.llGlAddperson = null;
    target.etGlPreyears = null;
    target.btnNext = null;
    target.llStep = null;
    target.hsvSigninfo = null;
    target.tvGrProjectdataend = null;
    target.tvYearsTitle1 = null;
    target.tvYearsTitle2 = null;
    target.rlHhrYear = null;
    target.rlHpdate = null;
    target.rlHhrTolyear = null;

    // setOnClickListener(null) drops the anonymous listener that captured the activity, so these
    // views stop referencing it even if they outlive the activity.
    imgExitClickView.setOnClickListener(null);
    imgExitClickView = null;
    tvSelectcompanyClickView.setOnClickListener(null);
    tvSelectcompanyClickView = null;
    tvSelectzicompanyClickView.setOnClickListener(null);
    tvSelectzicompanyClickView = null;
    tvGrProjectnameClickView.setOnClickListener(null);
    tvGrProjectnameClickView = null;
    etGlParenteryearClickView.setOnClickListener(null);
    etGlParenteryearClickView = null;
    llGlAddpersonClickView.setOnClickListener(null);
    llGlAddpersonClickView = null;
    etGlPreyearsClickView.setOnClickListener(null);
    etGlPreyearsClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    tvGrProjectdataendClickView.setOnClickListener(null);
    tvGrProjectdataendClickView = null;
  }
}
