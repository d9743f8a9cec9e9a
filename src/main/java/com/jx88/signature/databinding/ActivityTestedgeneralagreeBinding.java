/*
 * Declares typed references to twelve views of activity_testedgeneralagree and a bindable
 * agreebean of type EDAgreeBean. It also offers static factories that inflate or bind that layout
 * through DataBindingUtil. A subclass supplies the views through the protected constructor and
 * implements setAgreebean; callers then reach the views through the public final fields and the
 * bean through getAgreebean. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their component-taking twin.
 */
package com.jx88.signature.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.EDAgreeBean;

public abstract class ActivityTestedgeneralagreeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etGaTimes;
    @NonNull
    public final EditText etLaMoney;
    @NonNull
    public final HorizontalScrollView hsv;
    @NonNull
    public final LinearLayout hsvDustorysigninfo;
    @NonNull
    public final LinearLayout hsvSigninfo;
    @NonNull
    public final View inTitle;
    @NonNull
    public final LinearLayout llGaAddperson;
    @NonNull
    public final LinearLayout llStep;
    @NonNull
    public final ListView lvGaInfo;
    @NonNull
    public final TextView tvGaParentername;
    @NonNull
    public final TextView tvGaSelectcom;
    @Bindable
    protected EDAgreeBean agreebean;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. Views are stored in parameter order, so
     * a subclass must pass them in exactly this sequence.
     */
    protected ActivityTestedgeneralagreeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                Button btnNext, EditText etGaTimes, EditText etLaMoney, HorizontalScrollView hsv,
                                                LinearLayout hsvDustorysigninfo, LinearLayout hsvSigninfo, View inTitle,
                                                LinearLayout llGaAddperson, LinearLayout llStep, ListView lvGaInfo,
                                                TextView tvGaParentername, TextView tvGaSelectcom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etGaTimes = etGaTimes;
        this.etLaMoney = etLaMoney;
        this.hsv = hsv;
        this.hsvDustorysigninfo = hsvDustorysigninfo;
        this.hsvSigninfo = hsvSigninfo;
        this.inTitle = inTitle;
        this.llGaAddperson = llGaAddperson;
        this.llStep = llStep;
        this.lvGaInfo = lvGaInfo;
        this.tvGaParentername = tvGaParentername;
        this.tvGaSelectcom = tvGaSelectcom;
    }

    /**
     * Abstract, so the subclass decides how storing the bean marks dirty state and schedules a
     * rebind.
     */
    public abstract void setAgreebean(@Nullable EDAgreeBean agreebean);

    @Nullable
    public EDAgreeBean getAgreebean() {
        return agreebean;
    }

    @NonNull
    public static ActivityTestedgeneralagreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view
        // stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestedgeneralagreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps activity_testedgeneralagree to a subclass of
        // this type.
        return (ActivityTestedgeneralagreeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_testedgeneralagree, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTestedgeneralagreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestedgeneralagreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller attaches getRoot() to a view tree itself.
        return (ActivityTestedgeneralagreeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_testedgeneralagree, null, false, bindingComponent);
    }

    public static ActivityTestedgeneralagreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTestedgeneralagreeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id, not the view, selects the binding class, so the view is expected to come
        // from activity_testedgeneralagree.
        return (ActivityTestedgeneralagreeBinding) bind(bindingComponent, view, R.layout.activity_testedgeneralagree);
    }
}
