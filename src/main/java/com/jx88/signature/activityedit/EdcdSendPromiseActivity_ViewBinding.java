/*
 * Connects EdcdSendPromiseActivity's @BindView fields to their views and later clears them. The
 * one-argument constructor searches the activity's whole window through its decor view. The
 * two-argument constructor looks up each id in the given view, checks the view's type and stores
 * it on the activity, and it fails if a view is missing. unbind nulls those same fields and may
 * run only once.
 */
package com.jx88.signature.activityedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class EdcdSendPromiseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null so that a second call can be detected.
     */
    private EdcdSendPromiseActivity target;

    @UiThread
    public EdcdSendPromiseActivity_ViewBinding(EdcdSendPromiseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdcdSendPromiseActivity_ViewBinding(EdcdSendPromiseActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name appears in that error.
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        target.contentTitleNext = Utils.findRequiredViewAsType(source, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
        target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.lvSendtel = Utils.findRequiredViewAsType(source, R.id.lv_sendtel, "field 'lvSendtel'", ListView.class);
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
        target.cbYes = Utils.findRequiredViewAsType(source, R.id.cb_yes, "field 'cbYes'", CheckBox.class);
        target.cbNo = Utils.findRequiredViewAsType(source, R.id.cb_no, "field 'cbNo'", CheckBox.class);
        target.llEdcd = Utils.findRequiredViewAsType(source, R.id.ll_edcd, "field 'llEdcd'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EdcdSendPromiseActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTvTitle = null;
        target.contentTitleNext = null;
        target.imgExit = null;
        target.btnNext = null;
        target.lvSendtel = null;
        target.llStep = null;
        target.cbYes = null;
        target.cbNo = null;
        target.llEdcd = null;
    }
}
