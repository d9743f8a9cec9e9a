/*
 * Holds the single SignatureView of the layout. A subclass finds the view and hands it to the
 * constructor, which stores it in the final field view once the superclass has the root.
 */
package com.jx88.signature.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jx88.signature.widget.SignatureView;

/** Typed access to the signing pad of activity_drawsign1, which binds no variables. */
public abstract class ActivityDrawsign1Binding extends NoExpressionBinding {
    @NonNull
    public final SignatureView view;

    protected ActivityDrawsign1Binding(@Nullable DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       SignatureView view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
    }
}
