package com.jx88.signature.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds layout-land/activity_drawsign (root tag "layout-land/activity_drawsign_0"), which has the
 * portrait layout's views under the same ids: ActivityDrawsignBindingImpl binds both.
 */
public class ActivityDrawsignBindingLandImpl extends ActivityDrawsignBindingImpl {

    public ActivityDrawsignBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
