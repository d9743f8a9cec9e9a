/*
 * Uses ButterKnife to link the views in EdBJLimitResult4in1Activity's layout to that activity's
 * fields, and routes taps on nine of them to its onviewclick method. The constructor that takes a
 * source view finds each view by id, writes it into the target's field, and for clickable views
 * also keeps a copy here and attaches a debouncing click listener. unbind reverses this by nulling
 * each field it set on the target and clearing each listener; a second call throws. Build the
 * binding on the UI thread once the layout is in place, and release it before the activity is
 * discarded.
 */
package com.jx88.signature.activityedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

/**
 * Class for creating a binding between
 * EdBJLimitResult4in1Activity and its view
 */
public class EdBJLimitResult4in1Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity, non-null from construction until unbind; unbind checks it to detect that
     * it has already run.
     */
    private EdBJLimitResult4in1Activity target;

    /**
     * Views that received a click listener, held only so unbind can detach them; the anonymous
     * listeners capture target, so leaving them attached would keep the activity alive through the
     * views.
     */
    private View imgExitClick;
    private View tvSelectcompanyClick;
    private View tvSelectzicompanyClick;
    private View tvGrProjectnameClick;
    private View etGlParenteryearClick;
    private View llGlAddpersonClick;
    private View etGlPreyearsClick;
    private View btnNextClick;
    private View tvLaParenternameClick;

    @UiThread
    public EdBJLimitResult4in1Activity_ViewBinding(EdBJLimitResult4in1Activity target) {
        // Uses the window's decor view as the search root, so it works only after the activity has
        // set its content view; earlier, the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdBJLimitResult4in1Activity_ViewBinding(final EdBJLimitResult4in1Activity target, View source) {
        this.target = target;

        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        View view;
        // The view with id imgExit must be a LinearLayout, or castView throws with this field
        // named in its message.
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        imgExitClick = view;
        // The debouncing listener drops a click that arrives before a previous debounced click has
        // been re-enabled on the main thread, so a rapid double tap calls onviewclick once; every
        // clickable view in this binding uses the same onviewclick, which must distinguish them by
        // the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
        target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
        tvSelectcompanyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
        target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
        tvSelectzicompanyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
        target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
        tvGrProjectnameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
        // The view is cast only to TextView, so an EditText in the layout would also pass; taps on
        // it go to onviewclick like the other clickable views.
        target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
        etGlParenteryearClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        // These three text inputs and the list view are bound without listeners, so this binding
        // only gives the activity references to them.
        target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
        target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
        target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
        target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
        target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
        llGlAddpersonClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
        // Like etGlParenteryear, this view is bound as a TextView and its taps are forwarded to
        // onviewclick.
        target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
        etGlPreyearsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        // These containers and the warning text are bound as plain fields; a missing id throws,
        // just as it does for the clickable views.
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
        target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
        target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
        tvLaParenternameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
        target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before any clearing, so the method can
        // still reach the activity while any repeated call sees null and throws
        // IllegalStateException.
        EdBJLimitResult4in1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets every field the constructor assigned on the activity, so it keeps no references
        // into the view hierarchy after unbinding.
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
        target.tvLaParentername = null;
        target.hsvDustorysigninfo = null;
        target.tvHhrwarring = null;

        // The nine stored views are always non-null at this point, because a constructor that did
        // not throw assigned each of them; clearing each listener removes the view's reference
        // back to the activity before the stored view is dropped.
        imgExitClick.setOnClickListener(null);
        imgExitClick = null;
        tvSelectcompanyClick.setOnClickListener(null);
        tvSelectcompanyClick = null;
        tvSelectzicompanyClick.setOnClickListener(null);
        tvSelectzicompanyClick = null;
        tvGrProjectnameClick.setOnClickListener(null);
        tvGrProjectnameClick = null;
        etGlParenteryearClick.setOnClickListener(null);
        etGlParenteryearClick = null;
        llGlAddpersonClick.setOnClickListener(null);
        llGlAddpersonClick = null;
        etGlPreyearsClick.setOnClickListener(null);
        etGlPreyearsClick = null;
        btnNextClick.setOnClickListener(null);
        btnNextClick = null;
        tvLaParenternameClick.setOnClickListener(null);
        tvLaParenternameClick = null;
    }
}
