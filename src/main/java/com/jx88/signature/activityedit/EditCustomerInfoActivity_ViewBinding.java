/*
 * Binds the views of an EditCustomerInfoActivity layout to the activity's fields and routes taps
 * on its exit area and next button to the activity's onviewclick method. The constructor looks up
 * each view by resource id under a root view, checks its type and stores it on the activity.
 * unbind later reverses this by clearing those fields and detaching the two click listeners. Call
 * unbind only once, after the constructor has run.
 */
package com.jx88.signature.activityedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditCustomerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private EditCustomerInfoActivity target;

  /**
   * Kept only so unbind can remove the listener attached below; the activity's own field is
   * cleared separately.
   */
  private View imgExitClickView;

  private View btnNextClickView;

  /**
   * Searches the activity's window decor view, so the content layout must already be set;
   * otherwise the first required lookup fails with an exception.
   */
  @UiThread
  public EditCustomerInfoActivity_ViewBinding(EditCustomerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source, which must contain all the ids used below, because a missing
   * id makes the required lookups throw.
   */
  @UiThread
  public EditCustomerInfoActivity_ViewBinding(final EditCustomerInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is absent or the view
    // has the wrong class.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    imgExitClickView = view;
    // The debouncing listener drops further clicks that arrive before the main thread next runs,
    // which guards against double taps opening screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views in this class call the same onviewclick, passing the clicked view
        // so the handler can tell which one fired.
        target.onviewclick(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the class check; a view of another class
    // throws instead of being stored.
    target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
    // Five matching groups follow, numbered 1 to 5: a sign-time text, four sign-info texts and an
    // enclosing CardView each.
    target.tvSigntime4 = Utils.findRequiredViewAsType(source, R.id.tv_signtime4, "field 'tvSigntime4'", TextView.class);
    target.tvSigninfo4 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo4, "field 'tvSigninfo4'", TextView.class);
    target.tvSigninfo4444 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo4444, "field 'tvSigninfo4444'", TextView.class);
    target.tvSigninfo44 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo44, "field 'tvSigninfo44'", TextView.class);
    target.tvSigninfo444 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo444, "field 'tvSigninfo444'", TextView.class);
    target.llInfo4 = Utils.findRequiredViewAsType(source, R.id.ll_info4, "field 'llInfo4'", CardView.class);
    target.tvSigntime3 = Utils.findRequiredViewAsType(source, R.id.tv_signtime3, "field 'tvSigntime3'", TextView.class);
    target.tvSigninfo3 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo3, "field 'tvSigninfo3'", TextView.class);
    target.tvSigninfo3333 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo3333, "field 'tvSigninfo3333'", TextView.class);
    target.tvSigninfo33 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo33, "field 'tvSigninfo33'", TextView.class);
    target.tvSigninfo333 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo333, "field 'tvSigninfo333'", TextView.class);
    target.llInfo3 = Utils.findRequiredViewAsType(source, R.id.ll_info3, "field 'llInfo3'", CardView.class);
    target.tvSigntime2 = Utils.findRequiredViewAsType(source, R.id.tv_signtime2, "field 'tvSigntime2'", TextView.class);
    target.tvSigninfo2 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo2, "field 'tvSigninfo2'", TextView.class);
    target.tvSigninfo2222 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo2222, "field 'tvSigninfo2222'", TextView.class);
    target.tvSigninfo22 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo22, "field 'tvSigninfo22'", TextView.class);
    target.tvSigninfo222 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo222, "field 'tvSigninfo222'", TextView.class);
    target.llInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info2, "field 'llInfo2'", CardView.class);
    target.tvSigntime1 = Utils.findRequiredViewAsType(source, R.id.tv_signtime1, "field 'tvSigntime1'", TextView.class);
    target.tvSigninfo1 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo1, "field 'tvSigninfo1'", TextView.class);
    target.tvSigninfo1111 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo1111, "field 'tvSigninfo1111'", TextView.class);
    target.tvSigninfo11 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo11, "field 'tvSigninfo11'", TextView.class);
    target.tvSigninfo111 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo111, "field 'tvSigninfo111'", TextView.class);
    target.llInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_info1, "field 'llInfo1'", CardView.class);
    target.tvSigntime5 = Utils.findRequiredViewAsType(source, R.id.tv_signtime5, "field 'tvSigntime5'", TextView.class);
    target.tvSigninfo5 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo5, "field 'tvSigninfo5'", TextView.class);
    target.tvSigninfo5555 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo5555, "field 'tvSigninfo5555'", TextView.class);
    target.tvSigninfo55 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo55, "field 'tvSigninfo55'", TextView.class);
    target.tvSigninfo555 = Utils.findRequiredViewAsType(source, R.id.tv_signinfo555, "field 'tvSigninfo555'", TextView.class);
    target.llInfo5 = Utils.findRequiredViewAsType(source, R.id.ll_info5, "field 'llInfo5'", CardView.class);
    // The refresh layout is a SmartRefreshLayout from a third-party library and must be that class
    // in the layout.
    target.refreshLayoutDetal = Utils.findRequiredViewAsType(source, R.id.refreshLayout_detal, "field 'refreshLayoutDetal'", SmartRefreshLayout.class);
    target.tvNocompany = Utils.findRequiredViewAsType(source, R.id.tv_nocompany, "field 'tvNocompany'", TextView.class);
    // Five separate text views numbered 1 to 5, bound in the same way as the groups above.
    target.tvUppdf1 = Utils.findRequiredViewAsType(source, R.id.tv_uppdf1, "field 'tvUppdf1'", TextView.class);
    target.tvUppdf2 = Utils.findRequiredViewAsType(source, R.id.tv_uppdf2, "field 'tvUppdf2'", TextView.class);
    target.tvUppdf3 = Utils.findRequiredViewAsType(source, R.id.tv_uppdf3, "field 'tvUppdf3'", TextView.class);
    target.tvUppdf4 = Utils.findRequiredViewAsType(source, R.id.tv_uppdf4, "field 'tvUppdf4'", TextView.class);
    target.tvUppdf5 = Utils.findRequiredViewAsType(source, R.id.tv_uppdf5, "field 'tvUppdf5'", TextView.class);
    // The same lookup-then-cast pattern as imgExit, because this view needs both a field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onviewclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's views are released.
    EditCustomerInfoActivity target = this.target;
    // A second unbind call, or a call with no target, fails here rather than dereferencing null
    // views later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any activity code that still uses these fields after unbind gets a
    // NullPointerException.
    target.imgExit = null;
    target.contentTvTitle = null;
    target.tvSigntime4 = null;
    target.tvSigninfo4 = null;
    target.tvSigninfo4444 = null;
    target.tvSigninfo44 = null;
    target.tvSigninfo444 = null;
    target.llInfo4 = null;
    target.tvSigntime3 = null;
    target.tvSigninfo3 = null;
    target.tvSigninfo3333 = null;
    target.tvSigninfo33 = null;
    target.tvSigninfo333 = null;
    target.llInfo3 = null;
    target.tvSigntime2 = null;
    target.tvSigninfo2 = null;
    target.tvSigninfo2222 = null;
    target.tvSigninfo22 = null;
    target.tvSigninfo222 = null;
    target.llInfo2 = null;
    target.tvSigntime1 = null;
    target.tvSigninfo1 = null;
    target.tvSigninfo1111 = null;
    target.tvSigninfo11 = null;
    target.tvSigninfo111 = null;
    target.llInfo1 = null;
    target.tvSigntime5 = null;
    target.tvSigninfo5 = null;
    target.tvSigninfo5555 = null;
    target.tvSigninfo55 = null;
    target.tvSigninfo555 = null;
    target.llInfo5 = null;
    target.refreshLayoutDetal = null;
    target.tvNocompany = null;
    target.tvUppdf1 = null;
    target.tvUppdf2 = null;
    target.tvUppdf3 = null;
    target.tvUppdf4 = null;
    target.tvUppdf5 = null;
    target.btnNext = null;

    // The anonymous listeners hold the activity, so removing them lets the activity be released
    // even if the views live on.
    imgExitClickView.setOnClickListener(null);
    imgExitClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
