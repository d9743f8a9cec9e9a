/*
 * Looks up the views of an EarlyStopActivity screen, stores them in the activity's fields and
 * sends clicks on six of them to the activity's onviewclick method; unbind later reverses both
 * steps. The constructor finds each view by resource id under a root view and casts it to the
 * field's type. For the clickable views it also keeps the untyped View in a private field, so
 * unbind can remove the listener. unbind is meant to run once after construction: it clears the
 * target fields, detaches listeners and drops the held views, and a second call throws.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

/**
 * Holds the activity only between construction and unbind; a null target field is the only record
 * that the binding has already been cleared.
 */
public class EarlyStopActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; unbind nulls this first, so a repeated unbind sees null and
   * fails fast.
   */
  private EarlyStopActivity target;

  /**
   * This and the five fields below keep only the views that got click listeners, so unbind can
   * reach them after the activity's own fields are nulled.
   */
  private View etEarlystopYearsView;

  private View etEarlystopStartdateView;

  private View etEarlystopEnddateView;

  private View etEarlystopApplyenddateView;

  private View etEarlynewKefutellView;

  private View imgExitView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout is found;
   * the content view must already be set, or the required lookups below throw because the ids are
   * absent.
   */
  @UiThread
  public EarlyStopActivity_ViewBinding(EarlyStopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyStopActivity_ViewBinding(final EarlyStopActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, holding the untyped View between lookup,
    // cast and listener setup.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text only names the field in that error message.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.etEarlystopReason = Utils.findRequiredViewAsType(source, R.id.et_earlystop_reason, "field 'etEarlystopReason'", EditText.class);
    target.etEarlystopNum = Utils.findRequiredViewAsType(source, R.id.et_earlystop_num, "field 'etEarlystopNum'", EditText.class);
    target.etEarlystopProjectname = Utils.findRequiredViewAsType(source, R.id.et_earlystop_projectname, "field 'etEarlystopProjectname'", EditText.class);
    // Clickable views are found untyped first and cast separately, because the same View object is
    // stored for unbind and receives the listener; the description also names the click method for
    // error reporting.
    view = Utils.findRequiredView(source, R.id.et_earlystop_years, "field 'etEarlystopYears' and method 'onviewclick'");
    target.etEarlystopYears = Utils.castView(view, R.id.et_earlystop_years, "field 'etEarlystopYears'", TextView.class);
    etEarlystopYearsView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all debounced
    // listeners. A second tap on any of these views before the main thread re-enables the flag is
    // dropped, so a quick double tap calls onviewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same method, so onviewclick has to tell them apart by
        // v.getId().
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_earlystop_startdate, "field 'etEarlystopStartdate' and method 'onviewclick'");
    target.etEarlystopStartdate = Utils.castView(view, R.id.et_earlystop_startdate, "field 'etEarlystopStartdate'", TextView.class);
    etEarlystopStartdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_earlystop_enddate, "field 'etEarlystopEnddate' and method 'onviewclick'");
    target.etEarlystopEnddate = Utils.castView(view, R.id.et_earlystop_enddate, "field 'etEarlystopEnddate'", TextView.class);
    etEarlystopEnddateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_earlystop_applyenddate, "field 'etEarlystopApplyenddate' and method 'onviewclick'");
    target.etEarlystopApplyenddate = Utils.castView(view, R.id.et_earlystop_applyenddate, "field 'etEarlystopApplyenddate'", TextView.class);
    etEarlystopApplyenddateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    // Name and id card fields are bound as TextView while the fields around them are EditText;
    // each class here must match both the field's declared type and the layout's widget, or
    // binding throws at this call.
    target.etEarlystopName = Utils.findRequiredViewAsType(source, R.id.et_earlystop_name, "field 'etEarlystopName'", TextView.class);
    target.etEarlystopIdcard = Utils.findRequiredViewAsType(source, R.id.et_earlystop_idcard, "field 'etEarlystopIdcard'", TextView.class);
    target.etEarlystopRmname = Utils.findRequiredViewAsType(source, R.id.et_earlystop_rmname, "field 'etEarlystopRmname'", EditText.class);
    target.etEarlystopRmbank = Utils.findRequiredViewAsType(source, R.id.et_earlystop_rmbank, "field 'etEarlystopRmbank'", EditText.class);
    target.etEarlystopRmnum = Utils.findRequiredViewAsType(source, R.id.et_earlystop_rmnum, "field 'etEarlystopRmnum'", EditText.class);
    target.etEarlystopRealpayment = Utils.findRequiredViewAsType(source, R.id.et_earlystop_realpayment, "field 'etEarlystopRealpayment'", EditText.class);
    target.etEarlystopExpected = Utils.findRequiredViewAsType(source, R.id.et_earlystop_expected, "field 'etEarlystopExpected'", EditText.class);
    target.etEarlystopDefaultRatio = Utils.findRequiredViewAsType(source, R.id.et_earlystop_default_ratio, "field 'etEarlystopDefaultRatio'", EditText.class);
    target.etEarlystopPenaltyPayable = Utils.findRequiredViewAsType(source, R.id.et_earlystop_penalty_payable, "field 'etEarlystopPenaltyPayable'", EditText.class);
    target.etEarlystopApplypay = Utils.findRequiredViewAsType(source, R.id.et_earlystop_applypay, "field 'etEarlystopApplypay'", EditText.class);
    target.etEarlystopBitapplypay = Utils.findRequiredViewAsType(source, R.id.et_earlystop_bitapplypay, "field 'etEarlystopBitapplypay'", TextView.class);
    target.etEarlystopRealpay = Utils.findRequiredViewAsType(source, R.id.et_earlystop_realpay, "field 'etEarlystopRealpay'", EditText.class);
    target.etEarlystopBitrealpay = Utils.findRequiredViewAsType(source, R.id.et_earlystop_bitrealpay, "field 'etEarlystopBitrealpay'", TextView.class);
    target.etEarlynewCompanyname = Utils.findRequiredViewAsType(source, R.id.et_earlynew_companyname, "field 'etEarlynewCompanyname'", EditText.class);
    target.etEarlynewManager = Utils.findRequiredViewAsType(source, R.id.et_earlynew_manager, "field 'etEarlynewManager'", EditText.class);
    target.etEarlynewDirecter = Utils.findRequiredViewAsType(source, R.id.et_earlynew_directer, "field 'etEarlynewDirecter'", EditText.class);
    target.etEarlynewInspector = Utils.findRequiredViewAsType(source, R.id.et_earlynew_inspector, "field 'etEarlynewInspector'", EditText.class);
    target.etEarlynewGmanager = Utils.findRequiredViewAsType(source, R.id.et_earlynew_gmanager, "field 'etEarlynewGmanager'", EditText.class);
    // Same found-then-cast pattern as the date fields: this TextView is both stored on the target
    // and made clickable.
    view = Utils.findRequiredView(source, R.id.et_earlynew_kefutell, "field 'etEarlynewKefutell' and method 'onviewclick'");
    target.etEarlynewKefutell = Utils.castView(view, R.id.et_earlynew_kefutell, "field 'etEarlynewKefutell'", TextView.class);
    etEarlynewKefutellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
    target.etEarlynewAccount = Utils.findRequiredViewAsType(source, R.id.et_earlynew_account, "field 'etEarlynewAccount'", EditText.class);
    target.etEarlynewShoudincome = Utils.findRequiredViewAsType(source, R.id.et_earlynew_shoudincome, "field 'etEarlynewShoudincome'", EditText.class);
    target.etEarlynewRealincome = Utils.findRequiredViewAsType(source, R.id.et_earlynew_realincome, "field 'etEarlynewRealincome'", EditText.class);
    target.etEarlynewReturnincome = Utils.findRequiredViewAsType(source, R.id.et_earlynew_returnincome, "field 'etEarlynewReturnincome'", EditText.class);
    target.etEarlynewShoudservice = Utils.findRequiredViewAsType(source, R.id.et_earlynew_shoudservice, "field 'etEarlynewShoudservice'", EditText.class);
    target.etEarlynewRealservice = Utils.findRequiredViewAsType(source, R.id.et_earlynew_realservice, "field 'etEarlynewRealservice'", EditText.class);
    target.etEarlynewReturnservice = Utils.findRequiredViewAsType(source, R.id.et_earlynew_returnservice, "field 'etEarlynewReturnservice'", EditText.class);
    target.etEarlynewRealpayment = Utils.findRequiredViewAsType(source, R.id.et_earlynew_realpayment, "field 'etEarlynewRealpayment'", EditText.class);
    target.tvEarlynewBigrealpayment = Utils.findRequiredViewAsType(source, R.id.tv_earlynew_bigrealpayment, "field 'tvEarlynewBigrealpayment'", TextView.class);
    target.etEarlynewTranslatePay = Utils.findRequiredViewAsType(source, R.id.et_earlynew_translatePay, "field 'etEarlynewTranslatePay'", EditText.class);
    target.etEarlynewBigtranslatePay = Utils.findRequiredViewAsType(source, R.id.et_earlynew_bigtranslatePay, "field 'etEarlynewBigtranslatePay'", TextView.class);
    // The exit control is a LinearLayout, not a button, so its click reaches onviewclick through
    // this listener like the other clickable fields.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onviewclick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, since it alone clears these fields and
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    EarlyStopActivity target = this.target;
    // Guards against a double unbind: the first call leaves target null, so the second throws
    // instead of nulling fields on no object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding is marked done even if a later step fails.
    this.target = null;

    // From here on any activity code that reads these fields gets null; they must not be touched
    // after unbind without binding again.
    target.contentTvTitle = null;
    target.recycler = null;
    target.etEarlystopReason = null;
    target.etEarlystopNum = null;
    target.etEarlystopProjectname = null;
    target.etEarlystopYears = null;
    target.etEarlystopStartdate = null;
    target.etEarlystopEnddate = null;
    target.etEarlystopApplyenddate = null;
    target.etEarlystopName = null;
    target.etEarlystopIdcard = null;
    target.etEarlystopRmname = null;
    target.etEarlystopRmbank = null;
    target.etEarlystopRmnum = null;
    target.etEarlystopRealpayment = null;
    target.etEarlystopExpected = null;
    target.etEarlystopDefaultRatio = null;
    target.etEarlystopPenaltyPayable = null;
    target.etEarlystopApplypay = null;
    target.etEarlystopBitapplypay = null;
    target.etEarlystopRealpay = null;
    target.etEarlystopBitrealpay = null;
    target.etEarlynewCompanyname = null;
    target.etEarlynewManager = null;
    target.etEarlynewDirecter = null;
    target.etEarlynewInspector = null;
    target.etEarlynewGmanager = null;
    target.etEarlynewKefutell = null;
    target.etEarlynewAccount = null;
    target.etEarlynewShoudincome = null;
    target.etEarlynewRealincome = null;
    target.etEarlynewReturnincome = null;
    target.etEarlynewShoudservice = null;
    target.etEarlynewRealservice = null;
    target.etEarlynewReturnservice = null;
    target.etEarlynewRealpayment = null;
    target.tvEarlynewBigrealpayment = null;
    target.etEarlynewTranslatePay = null;
    target.etEarlynewBigtranslatePay = null;
    target.imgExit = null;

    // Each anonymous listener captures the activity, so leaving it attached would keep the
    // activity reachable from its views; the listener is removed before the held view is dropped.
    etEarlystopYearsView.setOnClickListener(null);
    etEarlystopYearsView = null;
    etEarlystopStartdateView.setOnClickListener(null);
    etEarlystopStartdateView = null;
    etEarlystopEnddateView.setOnClickListener(null);
    etEarlystopEnddateView = null;
    etEarlystopApplyenddateView.setOnClickListener(null);
    etEarlystopApplyenddateView = null;
    etEarlynewKefutellView.setOnClickListener(null);
    etEarlynewKefutellView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
  }
}
