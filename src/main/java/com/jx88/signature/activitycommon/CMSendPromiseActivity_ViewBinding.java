/*
 * Wires CMSendPromiseActivity's six view fields to its layout and sends clicks on the title-next
 * text, exit area and next button to onviewclick. The constructor looks up each view by id under a
 * source view, the decor view by default, and keeps the three clickable views so unbind can remove
 * their listeners. unbind is meant to run once: it nulls the activity's fields, clears the
 * listeners, and throws if called again.
 */
package com.jx88.signature.activitycommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class CMSendPromiseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. unbind checks it to detect a repeated call.
     */
    private CMSendPromiseActivity target;
    private View boundContentTitleNextView;
    private View boundImgExitView;
    private View boundBtnNextView;

    @UiThread
    public CMSendPromiseActivity_ViewBinding(CMSendPromiseActivity target) {
        // The content view must already be set, since every id below is required and a missing one
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CMSendPromiseActivity_ViewBinding(final CMSendPromiseActivity target, View source) {
        this.target = target;

        View view;
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.content_title_next, "field 'contentTitleNext' and method 'onviewclick'");
        target.contentTitleNext = Utils.castView(view, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
        boundContentTitleNextView = view;
        // The debouncing listener lets only the first of rapid repeated taps reach onviewclick, so
        // a double tap does not launch the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        boundImgExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        boundBtnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewclick(p0);
            }
        });
        // lvSendtel and llStep are only looked up and get no listener here. initListener sets the
        // list's item clicks itself.
        target.lvSendtel = Utils.findRequiredViewAsType(source, R.id.lv_sendtel, "field 'lvSendtel'", ListView.class);
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after the field is cleared, so its bound
        // fields can still be nulled.
        CMSendPromiseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTvTitle = null;
        target.contentTitleNext = null;
        target.imgExit = null;
        target.btnNext = null;
        target.lvSendtel = null;
        target.llStep = null;

        // Removing each listener drops its hidden reference to the activity, so a view that
        // outlives the activity does not keep it in memory.
        boundContentTitleNextView.setOnClickListener(null);
        boundContentTitleNextView = null;
        boundImgExitView.setOnClickListener(null);
        boundImgExitView = null;
        boundBtnNextView.setOnClickListener(null);
        boundBtnNextView = null;
    }
}
