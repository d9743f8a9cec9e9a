/*
 * Declares typed references to views of the activity_edgeneralagree layout and a bindable
 * agreebean of type EDAgreeBean. It also offers static factories that inflate or bind that layout
 * through DataBindingUtil. A subclass fills the final fields through the protected constructor and
 * implements setAgreebean; callers then read views from the public fields and the bean from
 * getAgreebean. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * their component-taking twin.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.EDAgreeBean;

public abstract class ActivityEdgeneralagreeBinding extends ViewDataBinding {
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
    public final TextView representManagingPartner;
    /**
     * rlHhqyzxswr is the one RelativeLayout among the exposed views; the implementation drives its
     * visibility rather than text.
     */
    @NonNull
    public final RelativeLayout rlHhqyzxswr;
    @NonNull
    public final TextView tvGaParentername;
    @NonNull
    public final TextView tvGaSelectcom;
    @Bindable
    protected EDAgreeBean agreebean;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots a
     * subclass may register. Views are stored as passed, so argument order in the subclass call
     * decides which view lands in which field.
     */
    protected ActivityEdgeneralagreeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            Button btnNext, EditText etGaTimes, EditText etLaMoney, HorizontalScrollView hsv,
                                            LinearLayout hsvDustorysigninfo, LinearLayout hsvSigninfo, View inTitle,
                                            LinearLayout llGaAddperson, LinearLayout llStep, ListView lvGaInfo,
                                            TextView representManagingPartner, RelativeLayout rlHhqyzxswr, TextView tvGaParentername, TextView tvGaSelectcom) {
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
        this.representManagingPartner = representManagingPartner;
        this.rlHhqyzxswr = rlHhqyzxswr;
        this.tvGaParentername = tvGaParentername;
        this.tvGaSelectcom = tvGaSelectcom;
    }

    /**
     * Abstract so a subclass can store the bean, mark its dirty flag and schedule a rebind in one
     * call. Assigning the protected field directly does none of the last two.
     */
    public abstract void setAgreebean(@Nullable EDAgreeBean agreebean);

    @Nullable
    public EDAgreeBean getAgreebean() {
        return agreebean;
    }

    @NonNull
    public static ActivityEdgeneralagreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdgeneralagreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class tied to
        // R.layout.activity_edgeneralagree. With attachToRoot true, the inflated root is added to
        // root.
        return (ActivityEdgeneralagreeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edgeneralagree, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEdgeneralagreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdgeneralagreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller adds binding.getRoot() to a view tree itself.
        return (ActivityEdgeneralagreeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edgeneralagree, null, false, bindingComponent);
    }

    public static ActivityEdgeneralagreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEdgeneralagreeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells bind which binding class to build, so the view is expected to have
        // come from activity_edgeneralagree.
        return (ActivityEdgeneralagreeBinding) bind(bindingComponent, view, R.layout.activity_edgeneralagree);
    }
}
