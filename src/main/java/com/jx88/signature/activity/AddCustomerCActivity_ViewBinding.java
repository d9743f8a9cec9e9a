/*
 * Binds the views of AddCustomerCActivity's layout to the activity's fields and sends clicks on 17
 * of them to its single onviewclick method. These views include a DrawerLayout, a TagFlowLayout
 * and many text and edit views. The two-argument constructor does every lookup under one root view
 * in a single pass. It casts each view to its field's type and, for clickable views, remembers the
 * view so its listener can be removed. unbind is the only way back: it works once, clears every
 * activity field it set, then detaches each listener in the order it was attached.
 */
package com.jx88.signature.activity;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddCustomerCActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills; it is null after unbind, which is what makes a second
   * unbind throw.
   */
  private AddCustomerCActivity target;

  /**
   * The 17 viewXxx fields hold only views given a click listener, so unbind can clear those
   * listeners. A clickable view added to the constructor needs a matching field here and a
   * clearing step in unbind, or it keeps its listener after unbinding.
   */
  private View viewImgExit;

  private View viewIvSfzz;

  private View viewIvSfzf;

  private View viewBtnNext;

  private View viewIvAddcusScan;

  private View viewIvYhkz;

  private View viewIvYhkf;

  private View viewIvAddbankScan;

  private View viewEtKhZjlx;

  private View viewContentTitleNext;

  private View viewTvSelectdiqu;

  private View viewRlSelecthobby;

  private View viewEtKhSex;

  private View viewEtKhBirth;

  private View viewEtKhStydy;

  private View viewTvKhReset;

  private View viewTvKhSure;

  /**
   * Looks views up under the window's decor view, so call it after the activity's content view is
   * set; otherwise the first required lookup fails.
   */
  @UiThread
  public AddCustomerCActivity_ViewBinding(AddCustomerCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and forwards clicks to it.
   */
  @UiThread
  public AddCustomerCActivity_ViewBinding(final AddCustomerCActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is missing under source; the description string
    // only serves to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    viewImgExit = view;
    // Debouncing suppresses clicks that arrive in quick succession before onviewclick sees them.
    // All 17 listeners call that same method, so it has to branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Views bound without a listener are looked up and cast in one call and are not stored on this
    // object, so unbind only nulls their activity fields.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzz, "field 'ivSfzz' and method 'onviewclick'");
    target.ivSfzz = Utils.castView(view, R.id.iv_sfzz, "field 'ivSfzz'", ImageView.class);
    viewIvSfzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfzf, "field 'ivSfzf' and method 'onviewclick'");
    target.ivSfzf = Utils.castView(view, R.id.iv_sfzf, "field 'ivSfzf'", ImageView.class);
    viewIvSfzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addcus_scan, "field 'ivAddcusScan' and method 'onviewclick'");
    target.ivAddcusScan = Utils.castView(view, R.id.iv_addcus_scan, "field 'ivAddcusScan'", ImageView.class);
    viewIvAddcusScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // No lookup depends on another: each statement binds one id on its own. Entries can be
    // reordered as long as each castView stays after the findRequiredView for the same id.
    target.etAddcusIdcard = Utils.findRequiredViewAsType(source, R.id.et_addcus_idcard, "field 'etAddcusIdcard'", EditText.class);
    // tvAddcusTel and etAddcusTel are separate views with separate ids, and each must exist in the
    // layout because every lookup in this constructor is a required one.
    target.tvAddcusTel = Utils.findRequiredViewAsType(source, R.id.tv_addcus_tel, "field 'tvAddcusTel'", TextView.class);
    target.etAddcusTel = Utils.findRequiredViewAsType(source, R.id.et_addcus_tel, "field 'etAddcusTel'", EditText.class);
    // viewLine is bound without a cast, so its activity field can be of any View type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvWarring = Utils.findRequiredViewAsType(source, R.id.tv_warring, "field 'tvWarring'", TextView.class);
    target.tvWarring1 = Utils.findRequiredViewAsType(source, R.id.tv_warring1, "field 'tvWarring1'", TextView.class);
    target.tvAddcusId = Utils.findRequiredViewAsType(source, R.id.tv_addcus_id, "field 'tvAddcusId'", TextView.class);
    target.etAddcusBankname = Utils.findRequiredViewAsType(source, R.id.et_addcus_bankname, "field 'etAddcusBankname'", EditText.class);
    target.etAddcusBanknum = Utils.findRequiredViewAsType(source, R.id.et_addcus_banknum, "field 'etAddcusBanknum'", EditText.class);
    target.etAddcusBankadress = Utils.findRequiredViewAsType(source, R.id.et_addcus_bankadress, "field 'etAddcusBankadress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yhkz, "field 'ivYhkz' and method 'onviewclick'");
    target.ivYhkz = Utils.castView(view, R.id.iv_yhkz, "field 'ivYhkz'", ImageView.class);
    viewIvYhkz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yhkf, "field 'ivYhkf' and method 'onviewclick'");
    target.ivYhkf = Utils.castView(view, R.id.iv_yhkf, "field 'ivYhkf'", ImageView.class);
    viewIvYhkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addbank_scan, "field 'ivAddbankScan' and method 'onviewclick'");
    target.ivAddbankScan = Utils.castView(view, R.id.iv_addbank_scan, "field 'ivAddbankScan'", ImageView.class);
    viewIvAddbankScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etKhName = Utils.findRequiredViewAsType(source, R.id.et_kh_name, "field 'etKhName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_kh_zjlx, "field 'etKhZjlx' and method 'onviewclick'");
    // Like etKhSex, etKhBirth and etKhStydy below, this view is cast to TextView, not EditText, so
    // the activity field must accept a TextView.
    target.etKhZjlx = Utils.castView(view, R.id.et_kh_zjlx, "field 'etKhZjlx'", TextView.class);
    viewEtKhZjlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etAddcusbAddress = Utils.findRequiredViewAsType(source, R.id.et_addcusb_address, "field 'etAddcusbAddress'", EditText.class);
    // contentTitleNext must be a TextView in the layout; its clicks, like every other bound click,
    // reach onviewclick only after debouncing.
    view = Utils.findRequiredView(source, R.id.content_title_next, "field 'contentTitleNext' and method 'onviewclick'");
    target.contentTitleNext = Utils.castView(view, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
    viewContentTitleNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.ivFinalSfzz = Utils.findRequiredViewAsType(source, R.id.iv_final_sfzz, "field 'ivFinalSfzz'", ImageView.class);
    target.ivFinalSfzf = Utils.findRequiredViewAsType(source, R.id.iv_final_sfzf, "field 'ivFinalSfzf'", ImageView.class);
    // llTop and llBtnnext are LinearLayout containers stored without listeners, for the activity
    // to use directly.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBtnnext = Utils.findRequiredViewAsType(source, R.id.ll_btnnext, "field 'llBtnnext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selectdiqu, "field 'tvSelectdiqu' and method 'onviewclick'");
    target.tvSelectdiqu = Utils.castView(view, R.id.tv_selectdiqu, "field 'tvSelectdiqu'", TextView.class);
    viewTvSelectdiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selecthobby, "field 'rlSelecthobby' and method 'onviewclick'");
    // rlSelecthobby is cast to RelativeLayout, so the layout element with this id must be one, or
    // binding fails with an error naming the field.
    target.rlSelecthobby = Utils.castView(view, R.id.rl_selecthobby, "field 'rlSelecthobby'", RelativeLayout.class);
    viewRlSelecthobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // The DrawerLayout and TagFlowLayout are only stored, and this object attaches no listener to
    // them.
    target.mydrawerLayout = Utils.findRequiredViewAsType(source, R.id.mydrawerLayout, "field 'mydrawerLayout'", DrawerLayout.class);
    target.tabLayoutMan = Utils.findRequiredViewAsType(source, R.id.tabLayout_man, "field 'tabLayoutMan'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.et_kh_sex, "field 'etKhSex' and method 'onviewclick'");
    target.etKhSex = Utils.castView(view, R.id.et_kh_sex, "field 'etKhSex'", TextView.class);
    viewEtKhSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_kh_birth, "field 'etKhBirth' and method 'onviewclick'");
    target.etKhBirth = Utils.castView(view, R.id.et_kh_birth, "field 'etKhBirth'", TextView.class);
    viewEtKhBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_kh_stydy, "field 'etKhStydy' and method 'onviewclick'");
    target.etKhStydy = Utils.castView(view, R.id.et_kh_stydy, "field 'etKhStydy'", TextView.class);
    viewEtKhStydy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kh_reset, "field 'tvKhReset' and method 'onviewclick'");
    target.tvKhReset = Utils.castView(view, R.id.tv_kh_reset, "field 'tvKhReset'", TextView.class);
    viewTvKhReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kh_sure, "field 'tvKhSure' and method 'onviewclick'");
    target.tvKhSure = Utils.castView(view, R.id.tv_kh_sure, "field 'tvKhSure'", TextView.class);
    viewTvKhSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // tvDetailDiqu is cast to EditText, so a plain TextView with this id in the layout would make
    // binding fail.
    target.tvDetailDiqu = Utils.findRequiredViewAsType(source, R.id.tv_detail_diqu, "field 'tvDetailDiqu'", EditText.class);
    target.etKhAge = Utils.findRequiredViewAsType(source, R.id.et_kh_age, "field 'etKhAge'", EditText.class);
    target.etKhWeixin = Utils.findRequiredViewAsType(source, R.id.et_kh_weixin, "field 'etKhWeixin'", EditText.class);
    target.etKhQq = Utils.findRequiredViewAsType(source, R.id.et_kh_qq, "field 'etKhQq'", EditText.class);
    target.etKhEmil = Utils.findRequiredViewAsType(source, R.id.et_kh_emil, "field 'etKhEmil'", EditText.class);
    target.etKhTechang = Utils.findRequiredViewAsType(source, R.id.et_kh_techang, "field 'etKhTechang'", EditText.class);
    target.tvKhHobby = Utils.findRequiredViewAsType(source, R.id.tv_kh_hobby, "field 'tvKhHobby'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local, checked, then nulled before any clearing. So a second call
    // throws IllegalStateException instead of running the steps below on null listener views.
    AddCustomerCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; activity code that
    // reads these fields after unbind gets null.
    target.imgExit = null;
    target.contentTvTitle = null;
    target.ivSfzz = null;
    target.ivSfzf = null;
    target.btnNext = null;
    target.ivAddcusScan = null;
    target.etAddcusIdcard = null;
    target.tvAddcusTel = null;
    target.etAddcusTel = null;
    target.viewLine = null;
    target.tvWarring = null;
    target.tvWarring1 = null;
    target.tvAddcusId = null;
    target.etAddcusBankname = null;
    target.etAddcusBanknum = null;
    target.etAddcusBankadress = null;
    target.ivYhkz = null;
    target.ivYhkf = null;
    target.ivAddbankScan = null;
    target.etKhName = null;
    target.etKhZjlx = null;
    target.etAddcusbAddress = null;
    target.contentTitleNext = null;
    target.ivFinalSfzz = null;
    target.ivFinalSfzf = null;
    target.llTop = null;
    target.llBtnnext = null;
    target.tvSelectdiqu = null;
    target.rlSelecthobby = null;
    target.mydrawerLayout = null;
    target.tabLayoutMan = null;
    target.etKhSex = null;
    target.etKhBirth = null;
    target.etKhStydy = null;
    target.tvKhReset = null;
    target.tvKhSure = null;
    target.tvDetailDiqu = null;
    target.etKhAge = null;
    target.etKhWeixin = null;
    target.etKhQq = null;
    target.etKhEmil = null;
    target.etKhTechang = null;
    target.tvKhHobby = null;

    // Each listener is an anonymous class holding the activity. Clearing it stops a view that
    // outlives the activity from keeping the activity reachable, and nulling the field makes this
    // object drop the view too.
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
    viewIvSfzz.setOnClickListener(null);
    viewIvSfzz = null;
    viewIvSfzf.setOnClickListener(null);
    viewIvSfzf = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvAddcusScan.setOnClickListener(null);
    viewIvAddcusScan = null;
    viewIvYhkz.setOnClickListener(null);
    viewIvYhkz = null;
    viewIvYhkf.setOnClickListener(null);
    viewIvYhkf = null;
    viewIvAddbankScan.setOnClickListener(null);
    viewIvAddbankScan = null;
    viewEtKhZjlx.setOnClickListener(null);
    viewEtKhZjlx = null;
    viewContentTitleNext.setOnClickListener(null);
    viewContentTitleNext = null;
    viewTvSelectdiqu.setOnClickListener(null);
    viewTvSelectdiqu = null;
    viewRlSelecthobby.setOnClickListener(null);
    viewRlSelecthobby = null;
    viewEtKhSex.setOnClickListener(null);
    viewEtKhSex = null;
    viewEtKhBirth.setOnClickListener(null);
    viewEtKhBirth = null;
    viewEtKhStydy.setOnClickListener(null);
    viewEtKhStydy = null;
    viewTvKhReset.setOnClickListener(null);
    viewTvKhReset = null;
    // tvKhSure is the last listener attached in the constructor and the last cleared here; a new
    // clickable view needs both steps added.
    viewTvKhSure.setOnClickListener(null);
    viewTvKhSure = null;
  }
}
