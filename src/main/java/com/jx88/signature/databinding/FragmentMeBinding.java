package com.jx88.signature.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;

/** The binding of fragment_me, which binds no variables; MeFragment finds its views itself. */
public abstract class FragmentMeBinding extends NoExpressionBinding {
    protected FragmentMeBinding(@Nullable DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
