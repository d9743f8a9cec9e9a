/*
 * Binds views from EdcdGeneralAgreeActivity's layout to the activity's fields, and sends clicks on
 * seven of them to the activity's onviewclick method. The constructor finds each id under a root
 * view, casts it, and for clickable views stores the view in a private field and attaches a
 * debounced listener. unbind nulls the activity's fields, then uses those private fields to remove
 * the listeners. Binding must wait until the layout is attached, and unbind may run only once.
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

public class EdcdGeneralAgreeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. Setting it to null is what lets unbind detect a
     * repeated call.
     */
    private EdcdGeneralAgreeActivity target;

    /**
     * These seven fields exist only so unbind can reach the clicked views after it has already
     * nulled the activity's matching fields.
     */
    private View llGaAddpersonClickView;
    private View tvGaSelectcomClickView;
    private View imgExitClickView;
    private View btnNextClickView;
    private View tvGaParenternameClickView;
    private View virSelectcompanyClickView;
    private View virSelectaddressClickView;

    @UiThread
    public EdcdGeneralAgreeActivity_ViewBinding(EdcdGeneralAgreeActivity target) {
        // The decor view holds the content set by setContentView, so this constructor gives wrong
        // results if called before the layout is set. The first missing id throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdcdGeneralAgreeActivity_ViewBinding(final EdcdGeneralAgreeActivity target, View source) {
        // The lookups are independent of each other, so their order only decides which missing id
        // gets reported first. A failure leaves the earlier assignments and listeners in place on
        // the activity.
        this.target = target;

        View view;
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        target.etGaTimes = Utils.findRequiredViewAsType(source, R.id.et_ga_times, "field 'etGaTimes'", EditText.class);
        target.lvGaInfo = Utils.findRequiredViewAsType(source, R.id.lv_ga_info, "field 'lvGaInfo'", ListView.class);
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
        // view must also be kept and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_ga_addperson, "field 'llGaAddperson' and method 'onviewclick'");
        target.llGaAddperson = Utils.castView(view, R.id.ll_ga_addperson, "field 'llGaAddperson'", LinearLayout.class);
        llGaAddpersonClickView = view;
        // The debounced listener drops clicks that arrive before its main-thread re-enable runs,
        // so a double tap on the add or next controls triggers onviewclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the tapped view itself, so onviewclick must branch on
                // which view it received.
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ga_selectcom, "field 'tvGaSelectcom' and method 'onviewclick'");
        target.tvGaSelectcom = Utils.castView(view, R.id.tv_ga_selectcom, "field 'tvGaSelectcom'", TextView.class);
        tvGaSelectcomClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        imgExitClickView = view;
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
        // These two lookups come after clickable ones only in source order; moving them does not
        // change the result.
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
        target.hsvSigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'hsvSigninfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ga_parentername, "field 'tvGaParentername' and method 'onviewclick'");
        target.tvGaParentername = Utils.castView(view, R.id.tv_ga_parentername, "field 'tvGaParentername'", TextView.class);
        tvGaParenternameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.hsvDustorysigninfo = Utils.findRequiredViewAsType(source, R.id.hsv_dustorysigninfo, "field 'hsvDustorysigninfo'", LinearLayout.class);
        target.tvHhrwarring = Utils.findRequiredViewAsType(source, R.id.tv_hhrwarring, "field 'tvHhrwarring'", TextView.class);
        // The Switch gets only a reference. No listener is attached to it here, so unbind has
        // nothing to detach for it.
        target.swVircompany = Utils.findRequiredViewAsType(source, R.id.sw_vircompany, "field 'swVircompany'", Switch.class);
        // The description string names the method, so if the id is missing, the exception message
        // mentions both the field and onviewclick.
        view = Utils.findRequiredView(source, R.id.vir_selectcompany, "field 'virSelectcompany' and method 'onviewclick'");
        target.virSelectcompany = Utils.castView(view, R.id.vir_selectcompany, "field 'virSelectcompany'", TextView.class);
        virSelectcompanyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.etVirname = Utils.findRequiredViewAsType(source, R.id.et_virname, "field 'etVirname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.vir_selectaddress, "field 'virSelectaddress' and method 'onviewclick'");
        target.virSelectaddress = Utils.castView(view, R.id.vir_selectaddress, "field 'virSelectaddress'", TextView.class);
        virSelectaddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        target.etViraddress = Utils.findRequiredViewAsType(source, R.id.et_viraddress, "field 'etViraddress'", EditText.class);
        target.llVir = Utils.findRequiredViewAsType(source, R.id.ll_vir, "field 'llVir'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EdcdGeneralAgreeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even a failure later in unbind leaves this instance marked as unbound.
        this.target = null;

        // The activity's eighteen bound fields are all nulled, including the ones that never got a
        // listener.
        target.contentTvTitle = null;
        target.etGaTimes = null;
        target.lvGaInfo = null;
        target.llGaAddperson = null;
        target.tvGaSelectcom = null;
        target.imgExit = null;
        target.btnNext = null;
        target.llStep = null;
        target.hsvSigninfo = null;
        target.tvGaParentername = null;
        target.hsvDustorysigninfo = null;
        target.tvHhrwarring = null;
        target.swVircompany = null;
        target.virSelectcompany = null;
        target.etVirname = null;
        target.virSelectaddress = null;
        target.etViraddress = null;
        target.llVir = null;

        // Detaching through the stored views, not the activity's fields, works because those
        // fields are already null at this point. It also drops each listener's reference to the
        // activity.
        llGaAddpersonClickView.setOnClickListener(null);
        llGaAddpersonClickView = null;
        tvGaSelectcomClickView.setOnClickListener(null);
        tvGaSelectcomClickView = null;
        imgExitClickView.setOnClickListener(null);
        imgExitClickView = null;
        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
        tvGaParenternameClickView.setOnClickListener(null);
        tvGaParenternameClickView = null;
        virSelectcompanyClickView.setOnClickListener(null);
        virSelectcompanyClickView = null;
        virSelectaddressClickView.setOnClickListener(null);
        virSelectaddressClickView = null;
    }
}
