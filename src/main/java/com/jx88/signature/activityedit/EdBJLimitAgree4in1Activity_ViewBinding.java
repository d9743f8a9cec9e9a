/*
 * Uses ButterKnife to link the views in EdBJLimitAgree4in1Activity's layout to that activity's
 * fields, and sends taps on seven of them to its onviewclick method. The two-argument constructor
 * finds each view by id under a source view and stores it in the matching field on the target. For
 * each clickable view it also keeps the view in this class and installs a debouncing click
 * listener. unbind undoes both steps: it nulls every field it set on the target and detaches each
 * listener, and it can succeed only once per binding. Create the binding on the UI thread after
 * the content view exists, and unbind it before the activity is thrown away.
 */
package com.jx88.signature.activityedit;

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

/**
 * Class for creating a binding between
 * EdBJLimitAgree4in1Activity and its view
 */
public class EdBJLimitAgree4in1Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and cleared at the start of unbind, so a null
     * value means the binding has already been released.
     */
    private EdBJLimitAgree4in1Activity target;

    /**
     * These views received a click listener and are kept only so unbind can remove those
     * listeners; each listener captures target, so a listener left attached would keep the
     * activity reachable through its view.
     */
    private View tvLaSelectcomClick;
    private View llLaAddpersonClick;
    private View imgExitClick;
    private View btnNextClick;
    private View tvLaParenternameClick;
    private View virSelectcompanyClick;
    private View virSelectaddressClick;

    @UiThread
    public EdBJLimitAgree4in1Activity_ViewBinding(EdBJLimitAgree4in1Activity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdBJLimitAgree4in1Activity_ViewBinding(final EdBJLimitAgree4in1Activity target, View source) {
        this.target = target;

        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        View view;
        // All seven clickable views share the single onviewclick handler, so the activity must
        // tell them apart from the View it is passed.
        view = Utils.findRequiredView(source, R.id.tv_la_selectcom, "field 'tvLaSelectcom' and method 'onviewclick'");
        target.tvLaSelectcom = Utils.castView(view, R.id.tv_la_selectcom, "field 'tvLaSelectcom'", TextView.class);
        tvLaSelectcomClick = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click
        // has been re-enabled on the main thread, so a quick double tap reaches onviewclick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        target.etLaTimes = Utils.findRequiredViewAsType(source, R.id.et_la_times, "field 'etLaTimes'", EditText.class);
        target.etLaMoney = Utils.findRequiredViewAsType(source, R.id.et_la_money, "field 'etLaMoney'", EditText.class);
        target.lvLaInfo = Utils.findRequiredViewAsType(source, R.id.lv_la_info, "field 'lvLaInfo'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_la_addperson, "field 'llLaAddperson' and method 'onviewclick'");
        target.llLaAddperson = Utils.castView(view, R.id.ll_la_addperson, "field 'llLaAddperson'", LinearLayout.class);
        llLaAddpersonClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        // The view with id imgExit must be a LinearLayout here; any other class makes castView
        // throw with this field named in the message.
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        imgExitClick = view;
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
        // The switch is bound as a field only and gets no listener in this binding.
        target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
        view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
        target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
        virSelectcompanyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
        target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
        virSelectaddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onviewclick(clickedView);
            }
        });
        target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
        target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before nulling the field, so the rest of the method can still
        // reach the activity while any later call sees null and throws.
        EdBJLimitAgree4in1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor placed on the activity, so the activity no
        // longer points into the old view hierarchy.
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

        // None of the stored views can be null here, because the constructor either assigns all
        // seven or throws before the binding object exists; removing the listener breaks the link
        // from the view back to the activity.
        tvLaSelectcomClick.setOnClickListener(null);
        tvLaSelectcomClick = null;
        llLaAddpersonClick.setOnClickListener(null);
        llLaAddpersonClick = null;
        imgExitClick.setOnClickListener(null);
        imgExitClick = null;
        btnNextClick.setOnClickListener(null);
        btnNextClick = null;
        tvLaParenternameClick.setOnClickListener(null);
        tvLaParenternameClick = null;
        virSelectcompanyClick.setOnClickListener(null);
        virSelectcompanyClick = null;
        virSelectaddressClick.setOnClickListener(null);
        virSelectaddressClick = null;
    }
}
