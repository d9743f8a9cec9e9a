/*
 * Connects ChoseSignLogoDialogActivity's @BindView fields and its @OnClick method to views in its
 * layout, and detaches them again in unbind. The one-argument constructor looks the views up in
 * the window's decor view. The two-argument one does the lookups and wires both buttons to
 * onviewclick.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class ChoseSignLogoDialogActivity_ViewBinding implements Unbinder {
    private ChoseSignLogoDialogActivity target;

    /**
     * These views are kept so unbind can remove the click listeners set on them.
     */
    private View tvCancelView;
    private View tvOkView;

    @UiThread
    public ChoseSignLogoDialogActivity_ViewBinding(ChoseSignLogoDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoseSignLogoDialogActivity_ViewBinding(final ChoseSignLogoDialogActivity target, View source) {
        this.target = target;

        // findRequiredView and its typed form throw if the id is missing from source. The quoted
        // text names the field or method in that error message.
        target.cslRecycle = Utils.findRequiredViewAsType(source, R.id.csl_recycle, "field 'cslRecycle'",
                RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onviewclick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap on OK or cancel reaches onviewclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onviewclick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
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
        ChoseSignLogoDialogActivity target = this.target;
        // A second unbind throws. Clearing target first is what marks the binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cslRecycle = null;
        target.tvCancel = null;
        target.tvOk = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
