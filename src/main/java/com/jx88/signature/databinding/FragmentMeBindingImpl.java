/*
 * Binds a layout that has no expressions: it passes 0 observed fields up, and the base class
 * clears the root tag, sets the binding tag and marks itself dirty.
 */
package com.jx88.signature.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/** Binds layout/fragment_me (root tag "layout/fragment_me_0"); no expression is bound. */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
