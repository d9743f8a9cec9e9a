package com.jx88.signature.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The binding of a layout that binds no variable and no expression (activity_drawsign,
 * activity_drawsign1, fragment_me): the root's layout tag gives way to the binding, setVariable
 * takes nothing, and executeBindings only clears the dirty flags.
 */
public abstract class NoExpressionBinding extends ViewDataBinding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected NoExpressionBinding(@Nullable DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        _root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
