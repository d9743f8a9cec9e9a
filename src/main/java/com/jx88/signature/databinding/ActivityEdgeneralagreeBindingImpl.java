/*
 * Binds an EDAgreeBean to activity_edgeneralagree: five strings from agreebean.result fill two
 * EditTexts and three TextViews. getViz() sets mboundView7's visibility and getViz1() sets
 * rlHhqyzxswr's. setAgreebean registers the bean itself as observable slot 0, so its notifications
 * reach onFieldChange, which sets 0x1 for property id 0 and 0x2 for id 3. executeBindings takes
 * and clears the bits under the lock and uses them to pick which group of views to refresh.
 * invalidateAll, run at the end of the constructor, sets 0x4, which selects both groups.
 */
package com.jx88.signature.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.jx88.signature.R;
import com.jx88.signature.bean.EDAgreeBean;

public class ActivityEdgeneralagreeBindingImpl extends ActivityEdgeneralagreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Layout ids map to slots 9–16; slots 0–8 hold the views bound by data, which the
        // constructor untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.in_title, 9);
        sViewsWithIds.put(R.id.hsv, 10);
        sViewsWithIds.put(R.id.ll_step, 11);
        sViewsWithIds.put(R.id.hsv_signinfo, 12);
        sViewsWithIds.put(R.id.hsv_dustorysigninfo, 13);
        sViewsWithIds.put(R.id.lv_ga_info, 14);
        sViewsWithIds.put(R.id.ll_ga_addperson, 15);
        sViewsWithIds.put(R.id.btn_next, 16);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    public ActivityEdgeneralagreeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0–8 for the bound views and 9–16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityEdgeneralagreeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable slot, the bean at 0. Casts follow the
        // slot plan: etGaTimes is bindings[3], tvGaParentername [4], rlHhqyzxswr [5],
        // representManagingPartner [6] and etLaMoney [8]. Swapping two arguments would send data
        // to the wrong view.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[16]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[8]
                , (android.widget.HorizontalScrollView) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.view.View) bindings[9]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ListView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Each of slots 0–8 is untagged here: the seven views executeBindings writes, plus the
        // root and mboundView1.
        this.etGaTimes.setTag(null);
        this.etLaMoney.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.representManagingPartner.setTag(null);
        this.rlHhqyzxswr.setTag(null);
        this.tvGaParentername.setTag(null);
        this.tvGaSelectcom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks tested in executeBindings (0x5 and 0x7) include 0x4, so an invalidation
            // refreshes the texts, mboundView7 and rlHhqyzxswr together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; a non-null value of another type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setAgreebean((EDAgreeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAgreebean(@Nullable EDAgreeBean Agreebean) {
        // Registering first moves slot 0 off the previous bean and onto the new one; passing null
        // leaves nothing observed.
        updateRegistration(0, Agreebean);
        this.agreebean = Agreebean;
        synchronized (this) {
            // 0x1 rather than 0x2, so the next pass rereads result and getViz() as well as
            // getViz1().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAgreebean((EDAgreeBean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is treated like a new bean (0x1), and fieldId 3 sets only 0x2. Any other id
     * returns false, so no rebind follows.
     */
    private boolean onChangeAgreebean(EDAgreeBean AgreebeanResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset in one locked step, so bits set during the pass survive for the next
        // rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EDAgreeBean.ResultBean agreebeanResultGet = null;
        java.lang.String agreebeanResultPartnerMeetingTimesHsvSigninfoBtnNextEtGaTimesGet = null;
        EDAgreeBean agreebean = this.agreebean;
        int viz1AgreebeanGetViz1 = 0;
        java.lang.String agreebeanResultRepresentManagingPartner = null;
        java.lang.String agreebeanResultPartnerConfusingFounds = null;
        java.lang.String agreebeanResultPartnerName = null;
        int viz = 0;
        java.lang.String agreebeanResultPartnerManagingPartner = null;

        // Example: a notification with fieldId 3 leaves dirtyFlags at 0x2. Since 0x2 & 0x5 is 0,
        // result and getViz() are not read and the texts stay as they are. Since 0x2 & 0x7 is
        // non-zero, getViz1() is read and only rlHhqyzxswr's visibility changes.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                // With a null bean, viz and viz1 stay 0 and the strings stay null. 0 equals
                // View.VISIBLE, so both layouts are shown and the five text views receive null.
                if (agreebean != null) {
                    // read agreebean.result
                    agreebeanResultGet = agreebean.result;
                    viz = agreebean.getViz();

                }


                // A null result leaves all five strings null, while viz read from the bean is
                // still applied.
                if (agreebeanResultGet != null) {
                    // read agreebean.result.partner_meeting_times
                    agreebeanResultPartnerMeetingTimesHsvSigninfoBtnNextEtGaTimesGet = agreebeanResultGet.partner_meeting_times;
                    // read agreebean.result.represent_managing_partner
                    agreebeanResultRepresentManagingPartner = agreebeanResultGet.represent_managing_partner;
                    // read agreebean.result.partner_confusing_founds
                    agreebeanResultPartnerConfusingFounds = agreebeanResultGet.partner_confusing_founds;
                    // read agreebean.result.partner_name
                    agreebeanResultPartnerName = agreebeanResultGet.partner_name;
                    // read agreebean.result.partner_managing_partner
                    agreebeanResultPartnerManagingPartner = agreebeanResultGet.partner_managing_partner;
                }

            }

            if (agreebean != null) {
                // read agreebean.viz1
                viz1AgreebeanGetViz1 = agreebean.getViz1();
            }
        }
        // This group runs for 0x1 or 0x4, the same mask as the reads above, so it only writes
        // values read in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.etGaTimes, agreebeanResultPartnerMeetingTimesHsvSigninfoBtnNextEtGaTimesGet);
            TextViewBindingAdapter.setText(this.etLaMoney, agreebeanResultPartnerConfusingFounds);
            this.mboundView7.setVisibility(viz);
            TextViewBindingAdapter.setText(this.representManagingPartner, agreebeanResultRepresentManagingPartner);
            TextViewBindingAdapter.setText(this.tvGaParentername, agreebeanResultPartnerManagingPartner);
            TextViewBindingAdapter.setText(this.tvGaSelectcom, agreebeanResultPartnerName);
        }
        // viz1 is applied for any dirty bit, matching the unconditional read under 0x7.
        if ((dirtyFlags & 0x7L) != 0) {

            this.rlHhqyzxswr.setVisibility(viz1AgreebeanGetViz1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agreebean
        flag 1 (0x2L): agreebean.viz1
        flag 2 (0x4L): null
    flag mapping end*/
}
