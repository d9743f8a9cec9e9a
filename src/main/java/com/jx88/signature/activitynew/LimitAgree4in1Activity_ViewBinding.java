/*
 * Connects a LimitAgree4in1Activity to the views of its layout. The constructor looks up each view
 * by resource id and stores it in the activity's own fields. It also wires seven of them to the
 * activity's single onviewclick handler through debounced listeners, and keeps those seven here so
 * unbind can detach their listeners later. Binding must run on the UI thread once the layout is in
 * place, and unbind may run only once; after it, every bound field in the activity is null.
 */
package com.jx88.signature.activitynew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class LimitAgree4in1Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set by the constructor and cleared first in unbind; a null value here is
     * how unbind detects a second call.
     */
    private LimitAgree4in1Activity target;

    /**
     * Each of these holds a view that was given a click listener, kept only so unbind can remove
     * it; the activity's fields cannot serve, because unbind nulls those before it reaches the
     * listeners.
     */
    private View viewTvLaSelectcom;
    private View viewLlLaAddperson;
    private View viewImgExit;
    private View viewBtnNext;
    private View viewTvLaParentername;
    private View viewVirSelectcompany;
    private View viewVirSelectaddress;

    @UiThread
    public LimitAgree4in1Activity_ViewBinding(LimitAgree4in1Activity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LimitAgree4in1Activity_ViewBinding(final LimitAgree4in1Activity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is not found under source, and the quoted text names
        // the field in that error; a view of another class fails the cast the same way.
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        // A clickable view is found once as a plain View, then cast for the field and reused for
        // the listener, so the field and the listener always refer to one instance.
        view = Utils.findRequiredView(source, R.id.tv_la_selectcom, "field 'tvLaSelectcom' and method 'onviewclick'");
        target.tvLaSelectcom = Utils.castView(view, R.id.tv_la_selectcom, "field 'tvLaSelectcom'", TextView.class);
        viewTvLaSelectcom = view;
        // The listener captures target, so the activity stays reachable from this view until
        // unbind removes it; the debouncing base ignores a click that arrives before the re-enable
        // posted by an earlier click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views reach this same handler with themselves as the
                // argument; a tap on btnNext, for example, passes btnNext.
                target.onviewclick(v);
            }
        });
        target.etLaTimes = Utils.findRequiredViewAsType(source, R.id.et_la_times, "field 'etLaTimes'", EditText.class);
        target.etLaMoney = Utils.findRequiredViewAsType(source, R.id.et_la_money, "field 'etLaMoney'", EditText.class);
        target.lvLaInfo = Utils.findRequiredViewAsType(source, R.id.lv_la_info, "field 'lvLaInfo'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_la_addperson, "field 'llLaAddperson' and method 'onviewclick'");
        target.llLaAddperson = Utils.castView(view, R.id.ll_la_addperson, "field 'llLaAddperson'", LinearLayout.class);
        viewLlLaAddperson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        viewImgExit = view;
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
        target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
        view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
        target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
        viewVirSelectcompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
        target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
        viewVirSelectaddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
        target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
    }

    /**
     * Overriders must call this method, as the annotation requires, or the listeners below stay
     * attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the activity into a local before clearing the field, so the nulling below still
        // has a reference while any repeated call sees null and throws.
        LimitAgree4in1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected even while the activity object
        // itself is still reachable.
        target.contentTvTitle = null;
        target.tvLaSelectcom = null;
        target.etLaTimes = null;
        target.etLaMoney = null;
        target.lvLaInfo = null;
        target.llLaAddperson = null;
        target.imgExit = null;
        target.btnNext = null;
        target.llStep = null;
        target.hsvSigninfo = null;
        target.tvLaParentername = null;
        target.hsvDustorysigninfo = null;
        target.tvHhrwarring = null;
        target.swVircompany = null;
        target.virSelectcompany = null;
        target.etVirname = null;
        target.virSelectaddress = null;
        target.etViraddress = null;
        target.llVir = null;

        // Removing each listener releases the activity reference it captured; the stored view is
        // then cleared as well.
        viewTvLaSelectcom.setOnClickListener(null);
        viewTvLaSelectcom = null;
        viewLlLaAddperson.setOnClickListener(null);
        viewLlLaAddperson = null;
        viewImgExit.setOnClickListener(null);
        viewImgExit = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewTvLaParentername.setOnClickListener(null);
        viewTvLaParentername = null;
        viewVirSelectcompany.setOnClickListener(null);
        viewVirSelectcompany = null;
        viewVirSelectaddress.setOnClickListener(null);
        viewVirSelectaddress = null;
    }
}
