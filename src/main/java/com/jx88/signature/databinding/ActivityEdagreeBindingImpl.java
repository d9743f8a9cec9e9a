/*
 * Shows agreebean.result.partner_name in tvGaSelectcom and refreshes it when the bean is replaced
 * or that ObservableField reports a change. setAgreebean and the field callback only set bits in
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one step, walks the null-checked chain bean → result → partner_name, re-registers
 * the field observer and writes the text. The constructor ends with invalidateAll, so the first
 * pass runs with flag 2 set and reads the whole chain.
 */
package com.jx88.signature.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.jx88.signature.R;
import com.jx88.signature.activityedit.EdAgreeModel;

public class ActivityEdagreeBindingImpl extends ActivityEdagreeBinding  {

    /**
     * sViewsWithIds maps layout ids to slots 3–13 of the bindings array. Slots 0–2 hold the root,
     * mboundView1 and tvGaSelectcom, which the constructor untags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.in_title, 3);
        sViewsWithIds.put(R.id.hsv, 4);
        sViewsWithIds.put(R.id.ll_step, 5);
        sViewsWithIds.put(R.id.hsv_signinfo, 6);
        sViewsWithIds.put(R.id.et_ga_times, 7);
        sViewsWithIds.put(R.id.tv_ga_parentername, 8);
        sViewsWithIds.put(R.id.hsv_dustorysigninfo, 9);
        sViewsWithIds.put(R.id.et_la_money, 10);
        sViewsWithIds.put(R.id.lv_ga_info, 11);
        sViewsWithIds.put(R.id.ll_ga_addperson, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityEdagreeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slots 0–13 cover the three untagged views and the eleven id-mapped
        // ones. A mapped slot above 13 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEdagreeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0 (partner_name) is ever registered.
        // Arguments must follow the base constructor's order, and each cast takes the slot
        // assigned above. For example, btn_next was put at 13, so bindings[13] is cast to Button.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ListView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags on the slot 0–2 views removes the markers they carried when
        // mapBindings located them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGaSelectcom.setTag(null);
        // setRootTag ties the root view to this binding before invalidateAll requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough because executeBindings tests the mask 0x7, and any single
        // set bit rereads everything.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any setter or field change until the next executeBindings zeroes the
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted; any other id returns false and changes nothing. A
        // non-null value of another type throws ClassCastException at the cast.
        if (2 == variableId) {
            setAgreebean((EdAgreeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgreebean(@Nullable EdAgreeModel Agreebean) {
        // No observer is put on the bean itself. Changes inside it reach the view only through the
        // partner_name field registered in executeBindings, or through another setAgreebean call.
        this.agreeBean = Agreebean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the partner_name field registered in executeBindings; any other slot
        // returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAgreebeanResultPartnerName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgreebeanResultPartnerName(android.databinding.ObservableField<java.lang.String> AgreebeanResultPartnerName, int fieldId) {
        // Only property id 0 marks the text dirty (0x1). Any other id returns false, so no rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a change that arrives during
        // the pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> agreebeanResultPartnerName = null;
        EdAgreeModel.ResultBean agreebeanResult = null;
        java.lang.String agreebeanResultPartnerNameGet = null;
        EdAgreeModel agreebean = this.agreeBean;

        // All three flags feed the one text, so any of 0x1, 0x2 or 0x4 rereads the chain. A null
        // bean, result or field leaves the string null, and null is what gets written.
        if ((dirtyFlags & 0x7L) != 0) {



                if (agreebean != null) {
                    // read agreebean.result
                    agreebeanResult = agreebean.result;
                }


                if (agreebeanResult != null) {
                    // read agreebean.result.partner_name
                    agreebeanResultPartnerName = agreebeanResult.partner_name;
                }

                // Registering on every pass moves the slot-0 listener to whichever partner_name
                // field is current. When the chain yields null, nothing is observed.
                updateRegistration(0, agreebeanResultPartnerName);


                if (agreebeanResultPartnerName != null) {
                    // read agreebean.result.partner_name.get()
                    agreebeanResultPartnerNameGet = agreebeanResultPartnerName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvGaSelectcom, agreebeanResultPartnerNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agreebean.result.partner_name
        flag 1 (0x2L): agreebean
        flag 2 (0x4L): null
    flag mapping end*/
}
