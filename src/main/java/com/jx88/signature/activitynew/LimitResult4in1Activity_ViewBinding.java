/*
 * Binds a LimitResult4in1Activity to the views in its layout. Construction fills eighteen activity
 * fields by resource id. Nine of those views also get a debounced listener that forwards clicks to
 * the activity's onviewclick, and they are kept in this object so their listeners can be removed.
 * Setup must happen on the UI thread after the layout is inflated. unbind then clears the
 * activity's fields and the listeners, and a second unbind throws because the target reference is
 * already gone.
 */
package com.jx88.signature.activitynew;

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

public class LimitResult4in1Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on that to reject a second call.
     */
    private LimitResult4in1Activity target;

    /**
     * Holds the nine views that received listeners, for unbind only; unbind clears the activity's
     * fields before removing listeners, so it cannot reach these views through them.
     */
    private View viewImgExit;
    private View viewTvSelectcompany;
    private View viewTvSelectzicompany;
    private View viewTvGrProjectname;
    private View viewEtGlParenteryear;
    private View viewLlGlAddperson;
    private View viewEtGlPreyears;
    private View viewBtnNext;
    private View viewTvLaParentername;

    @UiThread
    public LimitResult4in1Activity_ViewBinding(LimitResult4in1Activity target) {
        // The decor view is the search root here, so binding before the content view is set makes
        // the first required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LimitResult4in1Activity_ViewBinding(final LimitResult4in1Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup demands the id exist under source and match the given class; on failure the
        // quoted description identifies the field in the exception text.
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        // The same View instance is cast into the field and given the listener, so both always
        // point at one object.
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        viewImgExit = view;
        // The anonymous listener holds the final target parameter, keeping the activity reachable
        // from the view until unbind removes the listener; clicks arriving before an earlier
        // debounced click's posted re-enable has run are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here reaches onviewclick with itself as argument; a tap on
                // tvSelectcompany, for instance, passes tvSelectcompany.
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectcompany, "field 'tvSelectcompany' and method 'onviewclick'");
        target.tvSelectcompany = Utils.castView(view, R.id.tv_selectcompany, "field 'tvSelectcompany'", TextView.class);
        viewTvSelectcompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectzicompany, "field 'tvSelectzicompany' and method 'onviewclick'");
        target.tvSelectzicompany = Utils.castView(view, R.id.tv_selectzicompany, "field 'tvSelectzicompany'", TextView.class);
        viewTvSelectzicompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gr_projectname, "field 'tvGrProjectname' and method 'onviewclick'");
        target.tvGrProjectname = Utils.castView(view, R.id.tv_gr_projectname, "field 'tvGrProjectname'", TextView.class);
        viewTvGrProjectname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        // Bound as a TextView with a click listener, whereas the three fields after it are plain
        // EditText lookups with no listener.
        view = Utils.findRequiredView(source, R.id.et_gl_parenteryear, "field 'etGlParenteryear' and method 'onviewclick'");
        target.etGlParenteryear = Utils.castView(view, R.id.et_gl_parenteryear, "field 'etGlParenteryear'", TextView.class);
        viewEtGlParenteryear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.etGlZhanghu = Utils.findRequiredViewAsType(source, R.id.et_gl_zhanghu, "field 'etGlZhanghu'", EditText.class);
        target.etGlHumin = Utils.findRequiredViewAsType(source, R.id.et_gl_humin, "field 'etGlHumin'", EditText.class);
        target.etGlKhh = Utils.findRequiredViewAsType(source, R.id.et_gl_khh, "field 'etGlKhh'", EditText.class);
        // Only the list view itself is bound here; nothing in this binding sets its adapter or
        // items.
        target.lvItemTask = Utils.findRequiredViewAsType(source, R.id.lv_item_task, "field 'lvItemTask'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_gl_addperson, "field 'llGlAddperson' and method 'onviewclick'");
        target.llGlAddperson = Utils.castView(view, R.id.ll_gl_addperson, "field 'llGlAddperson'", LinearLayout.class);
        viewLlGlAddperson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_gl_preyears, "field 'etGlPreyears' and method 'onviewclick'");
        target.etGlPreyears = Utils.castView(view, R.id.et_gl_preyears, "field 'etGlPreyears'", TextView.class);
        viewEtGlPreyears = view;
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
        // These four lookups, through tvHhrwarring, get no listener and so need no entry among the
        // stored view fields.
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
        target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_la_parentername, "field 'tvLaParentername' and method 'onviewclick'");
        target.tvLaParentername = Utils.castView(view, R.id.tv_la_parentername, "field 'tvLaParentername'", TextView.class);
        viewTvLaParentername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
        target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
    }

    /**
     * Overriding subclasses must call this method, as the annotation requires, so the nine
     * listeners are still removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the activity to a local before clearing the field: the local serves the nulling
        // below, and the cleared field makes a second call throw.
        LimitResult4in1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first means that if unbind is called twice, the second call throws at the
        // check above without touching any field.
        this.target = null;

        // Nulling these eighteen fields lets the view tree be collected even if the activity
        // instance outlives it.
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

        // Detaching each listener drops the activity reference it captured; the stored view is
        // then set to null.
        viewImgExit.setOnClickListener(null);
        viewImgExit = null;
        viewTvSelectcompany.setOnClickListener(null);
        viewTvSelectcompany = null;
        viewTvSelectzicompany.setOnClickListener(null);
        viewTvSelectzicompany = null;
        viewTvGrProjectname.setOnClickListener(null);
        viewTvGrProjectname = null;
        viewEtGlParenteryear.setOnClickListener(null);
        viewEtGlParenteryear = null;
        viewLlGlAddperson.setOnClickListener(null);
        viewLlGlAddperson = null;
        viewEtGlPreyears.setOnClickListener(null);
        viewEtGlPreyears = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewTvLaParentername.setOnClickListener(null);
        viewTvLaParentername = null;
    }
}
