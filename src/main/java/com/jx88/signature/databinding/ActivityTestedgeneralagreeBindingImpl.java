/*
 * Binds the agreement screen's views to an EDAgreeBean. The constructor sorts the 15 mapped views
 * into the parent's fields, clears their tags and marks everything dirty. setAgreebean, or a
 * change the bean reports through onFieldChange, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings takes and clears the flags under the lock, then writes the four result texts and
 * the row's visibility. Every read is null-checked, so a missing bean or result clears the texts.
 */
package com.jx88.signature.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx88.signature.BR;
import com.jx88.signature.R;
import com.jx88.signature.bean.EDAgreeBean;

/**
 * Binds layout/activity_testedgeneralagree (root tag "layout/activity_testedgeneralagree_0") to an
 * EDAgreeBean: the partner, meeting count, managing partner and contribution texts from its result,
 * and the contribution row's visibility from viz. Slots 0 to 6 are the views tagged binding_N,
 * 7 to 14 the views found by id.
 */
public class ActivityTestedgeneralagreeBindingImpl extends ActivityTestedgeneralagreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.in_title, 7);
        sViewsWithIds.put(R.id.hsv, 8);
        sViewsWithIds.put(R.id.ll_step, 9);
        sViewsWithIds.put(R.id.hsv_signinfo, 10);
        sViewsWithIds.put(R.id.hsv_dustorysigninfo, 11);
        sViewsWithIds.put(R.id.lv_ga_info, 12);
        sViewsWithIds.put(R.id.ll_ga_addperson, 13);
        sViewsWithIds.put(R.id.btn_next, 14);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView5;

    public ActivityTestedgeneralagreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 must stay one past the highest slot used, 14, which both the id table and the casts
        // below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityTestedgeneralagreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0, the bean that setAgreebean
        // registers. The casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 1
                , (Button) bindings[14]
                , (EditText) bindings[3]
                , (EditText) bindings[6]
                , (HorizontalScrollView) bindings[8]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (View) bindings[7]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[9]
                , (ListView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // The binding_N tags have served to find these views, so they are cleared and no leftover
        // tag stays on the views.
        this.etGaTimes.setTag(null);
        this.etLaMoney.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvGaParentername.setTag(null);
        this.tvGaSelectcom.setTag(null);
        // Setting the root tag lets this binding be looked up again from the root view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view even before a
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. That costs nothing, because
            // executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
            mDirtyFlags = 0x2L;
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
        if (BR.agreebean == variableId) {
            setAgreebean((EDAgreeBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAgreebean(@Nullable EDAgreeBean agreebean) {
        // Moves observation of field 0 from the old bean to the new one, so the new bean's change
        // notices arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, agreebean);
        this.agreebean = agreebean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.agreebean);
        // Schedules executeBindings rather than running it, so several setter calls in a row bind
        // once.
        super.requestRebind();
    }

    /** Any change the bean announces rebinds what is read from it. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, so any other id is declined.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset in one locked step. A change that arrives while binding
            // runs sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, 0x1 after setAgreebean or 0x2 after invalidateAll passes the 0x3 mask,
        // while 0 returns without touching any view.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        EDAgreeBean agreebean = this.agreebean;
        EDAgreeBean.ResultBean result = agreebean == null ? null : agreebean.result;
        TextViewBindingAdapter.setText(this.tvGaSelectcom, result == null ? null : result.partner_name);
        TextViewBindingAdapter.setText(this.etGaTimes, result == null ? null : result.partner_meeting_times);
        TextViewBindingAdapter.setText(this.tvGaParentername, result == null ? null : result.partner_managing_partner);
        TextViewBindingAdapter.setText(this.etLaMoney, result == null ? null : result.partner_confusing_founds);
        // With no bean the row is shown. Otherwise getViz() goes straight to setVisibility, so it
        // has to be VISIBLE, INVISIBLE or GONE.
        this.mboundView5.setVisibility(agreebean == null ? View.VISIBLE : agreebean.getViz());
    }

    /* flag 0 (0x1L): agreebean; flag 1 (0x2L): everything */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
