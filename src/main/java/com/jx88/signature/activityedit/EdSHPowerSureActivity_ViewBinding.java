/*
 * Binds views from EdSHPowerSureActivity's layout to the activity's fields, and sends clicks on
 * nine of them to the activity's single onviewclick method. The constructor finds each id under a
 * root view and casts it to the field's widget type. For a clickable view it also keeps that view
 * in a private field and attaches a debounced listener. unbind later nulls the activity's fields,
 * then uses the private fields to detach the listeners. Create the binding only after the
 * activity's content view is set, and call unbind once per instance.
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

public class EdSHPowerSureActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and its null value
     * is what makes a second unbind call fail.
     */
    private EdSHPowerSureActivity target;

    /**
     * Each ...ClickView field keeps the exact view that got a listener. unbind nulls the
     * activity's fields first, so it needs these separate references to detach the listeners
     * afterwards.
     */
    private View imgExitClickView;
    private View tvPowerTypeClickView;
    private View tvSelectzicompanyClickView;
    private View tvSelectcompanyClickView;
    private View tvRuhuocompanyClickView;
    private View tvPowerProjectnameClickView;
    private View etPowerFirstdataClickView;
    private View llPowerAddpersonClickView;
    private View btnNextClickView;

    @UiThread
    public EdSHPowerSureActivity_ViewBinding(EdSHPowerSureActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after setContentView.
        // Before that, none of the ids are under the decor view, and the first required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdSHPowerSureActivity_ViewBinding(final EdSHPowerSureActivity target, View source) {
        // Ids are looked up one by one. Utils.findRequiredView throws IllegalStateException when
        // an id is missing, and castView throws when the view is of another class; the quoted
        // description names the field in the message. Fields and listeners set before a failing
        // lookup stay on the activity.
        this.target = target;

        // One local is reused for every clickable view, so each view is copied into its ClickView
        // field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        imgExitClickView = view;
        // DebouncingOnClickListener calls doClick only if no debounced click has been accepted
        // since its re-enable was last posted to the main thread. A quick double tap, even across
        // two different bound views, therefore reaches onviewclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call this same method, so onviewclick has to tell views apart
                // through v, for example by its id. The anonymous listener also holds target until
                // unbind removes it.
                target.onviewclick(v);
            }
        });
        // Views without a click method go through findRequiredViewAsType, which does the lookup
        // and the cast in one call and keeps no reference here.
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_power_type, "field 'tvPowerType' and method 'onviewclick'");
        target.tvPowerType = Utils.castView(view, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
        tvPowerTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
        target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
        tvSelectzicompanyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
        target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
        tvSelectcompanyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        // Cast to LinearLayout. If the layout gives this id to another widget class, binding fails
        // at this line.
        target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ruhuocompany, "field 'tvRuhuocompany' and method 'onviewclick'");
        target.tvRuhuocompany = Utils.castView(view, R.id.tv_ruhuocompany, "field 'tvRuhuocompany'", TextView.class);
        tvRuhuocompanyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.rlRuhuo = Utils.findRequiredViewAsType(source, R.id.rl_ruhuo, "field 'rlRuhuo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_power_projectname, "field 'tvPowerProjectname' and method 'onviewclick'");
        target.tvPowerProjectname = Utils.castView(view, R.id.tv_power_projectname, "field 'tvPowerProjectname'", TextView.class);
        tvPowerProjectnameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.etPowerEnddate = Utils.findRequiredViewAsType(source, R.id.et_power_enddate, "field 'etPowerEnddate'", EditText.class);
        // Cast to TextView rather than EditText. Changing this cast means changing the activity
        // field's declared type to match.
        target.etPowerPreyears = Utils.findRequiredViewAsType(source, R.id.et_power_preyears, "field 'etPowerPreyears'", TextView.class);
        target.etPowerParenteryear = Utils.findRequiredViewAsType(source, R.id.et_power_parenteryear, "field 'etPowerParenteryear'", TextView.class);
        target.etPowerRate = Utils.findRequiredViewAsType(source, R.id.et_power_rate, "field 'etPowerRate'", EditText.class);
        target.etPowerDays = Utils.findRequiredViewAsType(source, R.id.et_power_days, "field 'etPowerDays'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_power_firstdata, "field 'etPowerFirstdata' and method 'onviewclick'");
        // This id is clickable as well as read, so it goes through castView with a listener
        // instead of findRequiredViewAsType.
        target.etPowerFirstdata = Utils.castView(view, R.id.et_power_firstdata, "field 'etPowerFirstdata'", TextView.class);
        etPowerFirstdataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.rlFirstdata = Utils.findRequiredViewAsType(source, R.id.rl_firstdata, "field 'rlFirstdata'", RelativeLayout.class);
        target.etServicerate = Utils.findRequiredViewAsType(source, R.id.et_servicerate, "field 'etServicerate'", EditText.class);
        target.rlServiceRate = Utils.findRequiredViewAsType(source, R.id.rl_service_rate, "field 'rlServiceRate'", RelativeLayout.class);
        target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_power_addperson, "field 'llPowerAddperson' and method 'onviewclick'");
        target.llPowerAddperson = Utils.castView(view, R.id.ll_power_addperson, "field 'llPowerAddperson'", LinearLayout.class);
        llPowerAddpersonClickView = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        EdSHPowerSureActivity target = this.target;
        // A second call finds target already null and throws, instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the instance counts as unbound even if a later step
        // throws.
        this.target = null;

        // After this, code that reads these activity fields gets null, so nothing in the activity
        // should touch them once unbind has run.
        target.imgExit = null;
        target.contentTvTitle = null;
        target.llStep = null;
        target.tvPowerType = null;
        target.tvSelectzicompany = null;
        target.tvSelectcompany = null;
        target.hsvSigninfo = null;
        target.tvRuhuocompany = null;
        target.rlRuhuo = null;
        target.tvPowerProjectname = null;
        target.etPowerEnddate = null;
        target.etPowerPreyears = null;
        target.etPowerParenteryear = null;
        target.etPowerRate = null;
        target.etPowerDays = null;
        target.etPowerFirstdata = null;
        target.rlFirstdata = null;
        target.etServicerate = null;
        target.rlServiceRate = null;
        target.lvItemTask = null;
        target.llPowerAddperson = null;
        target.btnNext = null;

        // Removing each listener drops the anonymous listener's reference to the activity. The
        // ClickView fields are always non-null here, because the constructor sets all nine before
        // it returns.
        imgExitClickView.setOnClickListener(null);
        imgExitClickView = null;
        tvPowerTypeClickView.setOnClickListener(null);
        tvPowerTypeClickView = null;
        tvSelectzicompanyClickView.setOnClickListener(null);
        tvSelectzicompanyClickView = null;
        tvSelectcompanyClickView.setOnClickListener(null);
        tvSelectcompanyClickView = null;
        tvRuhuocompanyClickView.setOnClickListener(null);
        tvRuhuocompanyClickView = null;
        tvPowerProjectnameClickView.setOnClickListener(null);
        tvPowerProjectnameClickView = null;
        etPowerFirstdataClickView.setOnClickListener(null);
        etPowerFirstdataClickView = null;
        llPowerAddpersonClickView.setOnClickListener(null);
        llPowerAddpersonClickView = null;
        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
    }
}
