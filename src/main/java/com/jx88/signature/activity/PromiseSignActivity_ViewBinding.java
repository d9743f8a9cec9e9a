/*
 * Wires the six view fields of PromiseSignActivity to views in its layout and clears them again.
 * The constructor looks up each view by id and casts it to the field's type. unbind may be called
 * at most once, and after it the activity holds none of these view references.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class PromiseSignActivity_ViewBinding implements Unbinder {
    private PromiseSignActivity target;

    @UiThread
    public PromiseSignActivity_ViewBinding(PromiseSignActivity target) {
        // Without an explicit root, the lookups search the activity's whole window, so the layout
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromiseSignActivity_ViewBinding(PromiseSignActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type.
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        target.cbPromise = Utils.findRequiredViewAsType(source, R.id.cb_promise, "field 'cbPromise'", CheckBox.class);
        target.ivProsign = Utils.findRequiredViewAsType(source, R.id.iv_prosign, "field 'ivProsign'", ImageView.class);
        target.contentTitleNext = Utils.findRequiredViewAsType(source, R.id.content_title_next, "field 'contentTitleNext'", TextView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        target.imgExit = Utils.findRequiredViewAsType(source, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromiseSignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTvTitle = null;
        target.cbPromise = null;
        target.ivProsign = null;
        target.contentTitleNext = null;
        target.tvAgree = null;
        target.imgExit = null;
    }
}
