/*
 * Every view is handed in once by a subclass and kept in a final field, so none can be swapped
 * after construction. agreeBean is the one non-final field, and setAgreebean, left abstract, is
 * where the implementation stores it.
 */
package com.jx88.signature.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.activityedit.EdAgreeModel;

/**
 * Typed access to the views of activity_edagree and its bindable view model (variable agreebean).
 * The fields are set in parameter order, so a subclass passes its views in this order.
 */
public abstract class ActivityEdagreeBinding extends ViewDataBinding {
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
    /**
     * Typed as a plain View, so reaching anything inside it needs findViewById or a cast.
     */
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
    /** Set through setAgreebean, which also schedules the rebind. */
    @Bindable
    protected EdAgreeModel agreeBean;

    /**
     * Twelve view parameters follow the three base arguments. Swapping two of one type, such as
     * hsvDustorysigninfo and hsvSigninfo or etGaTimes and etLaMoney, still compiles but binds the
     * wrong fields. _localFieldCount tells ViewDataBinding how many observed objects this binding
     * tracks.
     */
    protected ActivityEdagreeBinding(@Nullable DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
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

    public abstract void setAgreebean(@Nullable EdAgreeModel agreebean);
}
