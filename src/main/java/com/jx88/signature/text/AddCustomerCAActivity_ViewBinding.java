/*
 * Wires AddCustomerCAActivity's layout views to its fields and routes their clicks to one handler.
 * The constructor finds each required id under the given root view and casts it to the field's
 * declared type. It assigns the result to the activity field, and for clickable views it attaches
 * a debouncing listener that calls target.onviewclick. Those clickable views are also kept in
 * private fields. unbind undoes this: it nulls every activity field, detaches each saved listener
 * and drops the saved views. It may run only once per binding.
 */
package com.jx88.signature.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddCustomerCAActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the binding as already cleared.
   */
  private AddCustomerCAActivity target;

  /**
   * Each *View field keeps a view that got a click listener, so unbind can detach it after the
   * activity's own field has been nulled.
   */
  private View imgExitView;

  private View contentTitleNextView;

  private View ivAddcusScanView;

  private View etKhZjlxView;

  private View ivSfzzView;

  private View ivSfzfView;

  private View tvSelectdiquView;

  private View etKhSexView;

  private View etKhBirthView;

  private View etKhStydyView;

  private View rlSelecthobbyView;

  private View btnNextView;

  private View tvKhResetView;

  private View tvKhSureView;

  @UiThread
  public AddCustomerCAActivity_ViewBinding(AddCustomerCAActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerCAActivity_ViewBinding(final AddCustomerCAActivity target, View source) {
    this.target = target;

    // Reused as a temporary for every view that needs both a field cast and a click listener.
    View view;
    // The description string only feeds the exception message ButterKnife throws when the id is
    // not found under source.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    // castView throws an IllegalStateException naming the field if the found view is not a
    // LinearLayout, so the layout's view types must match these classes.
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all instances and
    // re-enables it on the next main-thread post, so taps landing on two bound views in that gap
    // deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view below forwards to this same method, which must tell them apart by
        // the clicked view's id.
        target.onviewclick(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one call, used for views that get no listener
    // and need no saved reference.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_title_next, "field 'contentTitleNext' and method 'onviewclick'");
    target.contentTitleNext = Utils.castView(view, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    contentTitleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etKhName = Utils.findRequiredViewAsType(source, R.id.et_kh_name, "field 'etKhName'", EditText.class);
    target.tvAddcusTel = Utils.findRequiredViewAsType(source, R.id.tv_addcus_tel, "field 'tvAddcusTel'", TextView.class);
    target.etAddcusTel = Utils.findRequiredViewAsType(source, R.id.et_addcus_tel, "field 'etAddcusTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_kh_zjlx, "field 'etKhZjlx' and method 'onviewclick'");
    // This field is bound as a TextView, so the layout element only needs to be a TextView or a
    // subclass of it.
    target.etKhZjlx = Utils.castView(view, R.id.et_kh_zjlx, "field 'etKhZjlx'", TextView.class);
    etKhZjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etAddcusIdcard = Utils.findRequiredViewAsType(source, R.id.et_addcus_idcard, "field 'etAddcusIdcard'", EditText.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.iv_addcus_scan, "field 'ivAddcusScan' and method 'onviewclick'");
    target.ivAddcusScan = Utils.castView(view, R.id.iv_addcus_scan, "field 'ivAddcusScan'", ImageView.class);
    ivAddcusScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etAddcusbAddress = Utils.findRequiredViewAsType(source, R.id.et_addcusb_address, "field 'etAddcusbAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzz, "field 'ivSfzz' and method 'onviewclick'");
    target.ivSfzz = Utils.castView(view, R.id.iv_sfzz, "field 'ivSfzz'", ImageView.class);
    ivSfzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.tvWarring = Utils.findRequiredViewAsType(source, R.id.tv_warring, "field 'tvWarring'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzf, "field 'ivSfzf' and method 'onviewclick'");
    target.ivSfzf = Utils.castView(view, R.id.iv_sfzf, "field 'ivSfzf'", ImageView.class);
    ivSfzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.tvWarring1 = Utils.findRequiredViewAsType(source, R.id.tv_warring1, "field 'tvWarring1'", TextView.class);
    // Third-party view types are cast the same way; the layout must declare this id as a
    // SwipeRecyclerView or a subclass.
    target.rvAddcusBank = Utils.findRequiredViewAsType(source, R.id.rv_addcus_bank, "field 'rvAddcusBank'", SwipeRecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selectdiqu, "field 'tvSelectdiqu' and method 'onviewclick'");
    target.tvSelectdiqu = Utils.castView(view, R.id.tv_selectdiqu, "field 'tvSelectdiqu'", TextView.class);
    tvSelectdiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Despite its tv prefix this field is cast to EditText, so the layout must provide an EditText
    // under tv_detail_diqu.
    target.tvDetailDiqu = Utils.findRequiredViewAsType(source, R.id.tv_detail_diqu, "field 'tvDetailDiqu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_kh_sex, "field 'etKhSex' and method 'onviewclick'");
    target.etKhSex = Utils.castView(view, R.id.et_kh_sex, "field 'etKhSex'", TextView.class);
    etKhSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_kh_birth, "field 'etKhBirth' and method 'onviewclick'");
    target.etKhBirth = Utils.castView(view, R.id.et_kh_birth, "field 'etKhBirth'", TextView.class);
    etKhBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etKhAge = Utils.findRequiredViewAsType(source, R.id.et_kh_age, "field 'etKhAge'", EditText.class);
    target.etKhWeixin = Utils.findRequiredViewAsType(source, R.id.et_kh_weixin, "field 'etKhWeixin'", EditText.class);
    target.etKhQq = Utils.findRequiredViewAsType(source, R.id.et_kh_qq, "field 'etKhQq'", EditText.class);
    target.etKhEmil = Utils.findRequiredViewAsType(source, R.id.et_kh_emil, "field 'etKhEmil'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_kh_stydy, "field 'etKhStydy' and method 'onviewclick'");
    target.etKhStydy = Utils.castView(view, R.id.et_kh_stydy, "field 'etKhStydy'", TextView.class);
    etKhStydyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etKhTechang = Utils.findRequiredViewAsType(source, R.id.et_kh_techang, "field 'etKhTechang'", EditText.class);
    target.tvKhHobby = Utils.findRequiredViewAsType(source, R.id.tv_kh_hobby, "field 'tvKhHobby'", TextView.class);
    // A RelativeLayout container is made clickable here, so clicks on its children that don't
    // consume them also reach onviewclick.
    view = Utils.findRequiredView(source, R.id.rl_selecthobby, "field 'rlSelecthobby' and method 'onviewclick'");
    target.rlSelecthobby = Utils.castView(view, R.id.rl_selecthobby, "field 'rlSelecthobby'", RelativeLayout.class);
    rlSelecthobbyView = view;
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
    target.llBtnnext = Utils.findRequiredViewAsType(source, R.id.ll_btnnext, "field 'llBtnnext'", LinearLayout.class);
    // TagFlowLayout comes from a flow-layout library; the cast fails at bind time, not at first
    // use, if the layout declares another type.
    target.tabLayoutMan = Utils.findRequiredViewAsType(source, R.id.tabLayout_man, "field 'tabLayoutMan'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kh_reset, "field 'tvKhReset' and method 'onviewclick'");
    target.tvKhReset = Utils.castView(view, R.id.tv_kh_reset, "field 'tvKhReset'", TextView.class);
    tvKhResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kh_sure, "field 'tvKhSure' and method 'onviewclick'");
    target.tvKhSure = Utils.castView(view, R.id.tv_kh_sure, "field 'tvKhSure'", TextView.class);
    tvKhSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // The remaining fields are bound without listeners, so unbind only needs to null them.
    target.mydrawerLayout = Utils.findRequiredViewAsType(source, R.id.mydrawerLayout, "field 'mydrawerLayout'", DrawerLayout.class);
    target.rlKhRv = Utils.findRequiredViewAsType(source, R.id.rl_kh_rv, "field 'rlKhRv'", RelativeLayout.class);
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
    target.etJjName = Utils.findRequiredViewAsType(source, R.id.et_jj_name, "field 'etJjName'", EditText.class);
    target.etJjZjlx = Utils.findRequiredViewAsType(source, R.id.et_jj_zjlx, "field 'etJjZjlx'", EditText.class);
    // If any required id is missing, the constructor throws at that point, leaving earlier fields
    // assigned and earlier listeners attached.
    target.etJjIdcard = Utils.findRequiredViewAsType(source, R.id.et_jj_idcard, "field 'etJjIdcard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first while the fields are still
    // reachable.
    AddCustomerCAActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgExit = null;
    target.contentTvTitle = null;
    target.contentTitleNext = null;
    target.etKhName = null;
    target.tvAddcusTel = null;
    target.etAddcusTel = null;
    target.etKhZjlx = null;
    target.etAddcusIdcard = null;
    target.viewLine = null;
    target.ivAddcusScan = null;
    target.etAddcusbAddress = null;
    target.ivSfzz = null;
    target.tvWarring = null;
    target.ivSfzf = null;
    target.tvWarring1 = null;
    target.rvAddcusBank = null;
    target.llTop = null;
    target.tvSelectdiqu = null;
    target.tvDetailDiqu = null;
    target.etKhSex = null;
    target.etKhBirth = null;
    target.etKhAge = null;
    target.etKhWeixin = null;
    target.etKhQq = null;
    target.etKhEmil = null;
    target.etKhStydy = null;
    target.etKhTechang = null;
    target.tvKhHobby = null;
    target.rlSelecthobby = null;
    target.btnNext = null;
    target.llBtnnext = null;
    target.tabLayoutMan = null;
    target.tvKhReset = null;
    target.tvKhSure = null;
    target.mydrawerLayout = null;
    target.rlKhRv = null;
    target.refreshLayoutDetal = null;
    target.etJjName = null;
    target.etJjZjlx = null;
    target.etJjIdcard = null;

    // Listeners are removed through the saved views because the activity fields are already null;
    // each anonymous listener captures target, so detaching breaks the link from the view back to
    // the activity.
    imgExitView.setOnClickListener(null);
    imgExitView = null;
    contentTitleNextView.setOnClickListener(null);
    contentTitleNextView = null;
    etKhZjlxView.setOnClickListener(null);
    etKhZjlxView = null;
    ivAddcusScanView.setOnClickListener(null);
    ivAddcusScanView = null;
    ivSfzzView.setOnClickListener(null);
    ivSfzzView = null;
    ivSfzfView.setOnClickListener(null);
    ivSfzfView = null;
    tvSelectdiquView.setOnClickListener(null);
    tvSelectdiquView = null;
    etKhSexView.setOnClickListener(null);
    etKhSexView = null;
    etKhBirthView.setOnClickListener(null);
    etKhBirthView = null;
    etKhStydyView.setOnClickListener(null);
    etKhStydyView = null;
    rlSelecthobbyView.setOnClickListener(null);
    rlSelecthobbyView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvKhResetView.setOnClickListener(null);
    tvKhResetView = null;
    tvKhSureView.setOnClickListener(null);
    tvKhSureView = null;
  }
}
