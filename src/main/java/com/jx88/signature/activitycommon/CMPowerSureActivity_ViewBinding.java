/*
 * Wires the views of CMPowerSureActivity's layout into the activity's fields and sends clicks on
 * seven of them to the activity's single onviewclick handler. The constructor looks up each view
 * by id inside a source view, which defaults to the window's decor view, and casts it to the
 * field's type. Each clickable view is also kept in a private field so unbind can detach its
 * listener later. unbind is meant to run once after construction: it nulls every activity field
 * and listener, and a second call throws.
 */
package com.jx88.signature.activitycommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class CMPowerSureActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: it is non-null from construction until unbind, and unbind
     * checks it first.
     */
    private CMPowerSureActivity target;
    /**
     * These seven references stay here, apart from the activity's own fields, so unbind can still
     * reach the views to remove their listeners after it has nulled those fields.
     */
    private View boundImgExitView;
    private View boundTvPowerTypeView;
    private View boundTvSelectzicompanyView;
    private View boundTvSelectcompanyView;
    private View boundTvRuhuocompanyView;
    private View boundLlPowerAddpersonView;
    private View boundBtnNextView;

    @UiThread
    public CMPowerSureActivity_ViewBinding(CMPowerSureActivity target) {
        // Searching from the decor view covers the whole window, so the activity must already have
        // set its content view, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CMPowerSureActivity_ViewBinding(final CMPowerSureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing from the source
        // tree. The quoted description names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        // castView throws if the found view is not a LinearLayout. The field's declared type and
        // the layout must agree.
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        boundImgExitView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a fast double tap calls onviewclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewclick(p0);
            }
        });
        // These view-only bindings have no click handler, so they use the single-call
        // find-and-cast and keep no extra reference.
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
        target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
        boundTvPowerTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
        target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
        boundTvSelectzicompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
        target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
        boundTvSelectcompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewclick(p0);
            }
        });
        // hsvSigninfo is bound as a LinearLayout, so the layout must declare that id with a
        // LinearLayout-compatible type.
        target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
        target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
        boundTvRuhuocompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewclick(p0);
            }
        });
        target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
        target.lvCmpowersure = Utils.findRequiredViewAsType(source, R.id.lv_cmpowersure, "field 'lvCmpowersure'", ListView.class);
        target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llPowerAddperson' and method 'onviewclick'");
        target.llPowerAddperson = Utils.castView(view, R.id.ll_power_addperson, "field 'llPowerAddperson'", LinearLayout.class);
        boundLlPowerAddpersonView = view;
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
        // tvIshad is the last required lookup. Any missing id above it stops construction with
        // partially assigned fields.
        target.tvIshad = Utils.findRequiredViewAsType(source, R.id.tv_ishad, "field 'tvIshad'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local because it is cleared next, and the activity's fields
        // still have to be reached through it.
        CMPowerSureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the rest of the cleanup means any later call fails at the
        // check above instead of clearing twice.
        this.target = null;

        target.imgExit = null;
        target.contentTvTitle = null;
        target.llStep = null;
        target.tvPowerType = null;
        target.tvSelectzicompany = null;
        target.tvSelectcompany = null;
        target.hsvSigninfo = null;
        target.tvRuhuocompany = null;
        target.rlRuhuo = null;
        target.lvCmpowersure = null;
        target.lvItemTask = null;
        target.llPowerAddperson = null;
        target.btnNext = null;
        target.tvIshad = null;

        // Each anonymous listener holds the activity. Removing the listener stops a view that
        // outlives the activity from keeping that activity reachable.
        boundImgExitView.setOnClickListener(null);
        boundImgExitView = null;
        boundTvPowerTypeView.setOnClickListener(null);
        boundTvPowerTypeView = null;
        boundTvSelectzicompanyView.setOnClickListener(null);
        boundTvSelectzicompanyView = null;
        boundTvSelectcompanyView.setOnClickListener(null);
        boundTvSelectcompanyView = null;
        boundTvRuhuocompanyView.setOnClickListener(null);
        boundTvRuhuocompanyView = null;
        boundLlPowerAddpersonView.setOnClickListener(null);
        boundLlPowerAddpersonView = null;
        boundBtnNextView.setOnClickListener(null);
        boundBtnNextView = null;
    }
}
