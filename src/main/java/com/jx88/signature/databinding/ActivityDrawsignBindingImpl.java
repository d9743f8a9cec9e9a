/*
 * Builds the binding in two steps. The public constructor fills a five-slot array once through
 * mapBindings. The private constructor then casts slots 3, 4, 1 and 2 to the clear and save
 * Buttons, the SignatureView and the warning TextView, in the parent constructor's parameter
 * order.
 */
package com.jx88.signature.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.widget.SignatureView;

/**
 * Binds layout/activity_drawsign (root tag "layout/activity_drawsign_0"), and through
 * ActivityDrawsignBindingLandImpl its layout-land variant. Slot 0 is the tagged root, slots 1 to 4
 * the views found by id; no expression is bound.
 */
public class ActivityDrawsignBindingImpl extends ActivityDrawsignBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.war_text, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.save, 4);
    }

    public ActivityDrawsignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The detour through this(...) lets the array be built before super(...) runs, because
        // Java allows no statement ahead of that call. mapBindings is static, so it may appear in
        // the argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityDrawsignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (SignatureView) bindings[1]
                , (TextView) bindings[2]
        );
    }
}
