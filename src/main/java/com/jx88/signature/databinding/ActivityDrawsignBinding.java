package com.jx88.signature.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.widget.SignatureView;

/**
 * Typed access to the views of activity_drawsign (portrait, and layout-land). The layout binds no
 * variables. The fields are set in parameter order, so a subclass passes its views in this order.
 */
public abstract class ActivityDrawsignBinding extends NoExpressionBinding {
    @NonNull
    public final Button clear;
    @NonNull
    public final Button save;
    @NonNull
    public final SignatureView view;
    @NonNull
    public final TextView warText;

    protected ActivityDrawsignBinding(@Nullable DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      Button clear, Button save, SignatureView view, TextView warText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.save = save;
        this.view = view;
        this.warText = warText;
    }

    /** Inflates activity_drawsign with no parent (the caller sets it as the content) and binds it. */
    @NonNull
    public static ActivityDrawsignBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_drawsign, null, false);
    }
}
