/*
 * Binds views from EdcdGeneralResultActivity's layout to the activity's fields, and sends clicks
 * on nine of them to the activity's onviewclick method. The constructor finds each required id
 * under a root view and casts it to the field's widget type. For clickable ids it also keeps the
 * view in a private field and attaches a debounced listener. unbind nulls the activity's fields
 * and detaches those listeners through the kept views. The constructor needs the layout already in
 * place, and unbind works only once per instance.
 */
package com.jx88.signature.activityedit;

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

public class EdcdGeneralResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null. A null value here means the bindings are
     * already cleared.
     */
    private EdcdGeneralResultActivity target;

    /**
     * Kept so unbind can remove listeners after it has already nulled the activity's own
     * references to these views.
     */
    private View imgExitClickView;
    private View tvSelectcompanyClickView;
    private View tvSelectzicompanyClickView;
    private View tvGrProjectnameClickView;
    private View etGlPreyearsClickView;
    private View etGlParenteryearClickView;
    private View llGlAddpersonClickView;
    private View btnNextClickView;
    private View tvRuhuocompanyClickView;

    @UiThread
    public EdcdGeneralResultActivity_ViewBinding(EdcdGeneralResultActivity target) {
        // Looks the ids up under the window's decor view. If setContentView has not run, the first
        // required lookup finds nothing and throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdcdGeneralResultActivity_ViewBinding(final EdcdGeneralResultActivity target, View source) {
        // Each lookup throws as soon as an id is missing or has the wrong widget class, naming the
        // field from the quoted text. Assignments made before that point are not rolled back.
        this.target = target;

        // Reused for each clickable view. Every view is saved to its ClickView field before the
        // local is overwritten by the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        imgExitClickView = view;
        // The debounced listener ignores further clicks, on this or any other debounced view,
        // until its re-enable posted to the main thread has run, so one tap sequence yields one
        // onviewclick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views share this handler, so onviewclick must choose its
                // action from the view passed in.
                target.onviewclick(v);
            }
        });
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
        target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
        tvSelectcompanyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
        target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
        tvSelectzicompanyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
        target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
        tvGrProjectnameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        // Bound as a clickable TextView, so a tap on this id goes to onviewclick rather than
        // opening text entry through this binding.
        view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
        target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
        etGlPreyearsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
        target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
        etGlParenteryearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        // These three are read-only bindings. findRequiredViewAsType casts them to EditText and
        // attaches nothing.
        target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
        target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
        target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
        target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
        target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
        llGlAddpersonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
        target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
        tvRuhuocompanyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        // Cast to RelativeLayout. A layout change to another container class for this id makes
        // binding fail here.
        target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EdcdGeneralResultActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so the instance is already marked unbound if a later
        // line throws.
        this.target = null;

        // All seventeen activity fields set by the constructor are nulled. Any activity code that
        // runs after unbind sees null for these views.
        target.imgExit = null;
        target.contentTvTitle = null;
        target.llStep = null;
        target.tvSelectcompany = null;
        target.hsvSigninfo = null;
        target.tvSelectzicompany = null;
        target.tvGrProjectname = null;
        target.etGlPreyears = null;
        target.etGlParenteryear = null;
        target.etGlZhanghu = null;
        target.etGlHumin = null;
        target.etGlKhh = null;
        target.lvItemTask = null;
        target.llGlAddperson = null;
        target.btnNext = null;
        target.tvRuhuocompany = null;
        target.rlRuhuo = null;

        // Removing each listener releases the reference to the activity that the anonymous
        // listener holds. The stored views are non-null here, because a constructor that returned
        // normally set all nine.
        imgExitClickView.setOnClickListener(null);
        imgExitClickView = null;
        tvSelectcompanyClickView.setOnClickListener(null);
        tvSelectcompanyClickView = null;
        tvSelectzicompanyClickView.setOnClickListener(null);
        tvSelectzicompanyClickView = null;
        tvGrProjectnameClickView.setOnClickListener(null);
        tvGrProjectnameClickView = null;
        etGlPreyearsClickView.setOnClickListener(null);
        etGlPreyearsClickView = null;
        etGlParenteryearClickView.setOnClickListener(null);
        etGlParenteryearClickView = null;
        llGlAddpersonClickView.setOnClickListener(null);
        llGlAddpersonClickView = null;
        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
        tvRuhuocompanyClickView.setOnClickListener(null);
        tvRuhuocompanyClickView = null;
    }
}
