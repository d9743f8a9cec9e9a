/*
 * Finds the signing pad once, at construction. sViewsWithIds maps R.id.view to slot 1, mapBindings
 * fills an array from the root, and slot 1 is cast to SignatureView and passed up with no observed
 * local fields.
 */
package com.jx88.signature.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.jx88.signature.R;
import com.jx88.signature.widget.SignatureView;

/** Binds layout/activity_drawsign1 (root tag "layout/activity_drawsign1_0"); no expression is bound. */
public class ActivityDrawsign1BindingImpl extends ActivityDrawsign1Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view, 1);
    }

    public ActivityDrawsign1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 must exceed every slot number in sViewsWithIds, or the view's slot
        // would fall outside it; slot 0 is not read here.
        super(bindingComponent, root, 0, (SignatureView) mapBindings(bindingComponent, root, 2, null, sViewsWithIds)[1]);
    }
}
