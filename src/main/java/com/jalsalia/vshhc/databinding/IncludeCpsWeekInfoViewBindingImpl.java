/*
 * Pushes a CpsSignInfo into seven day cells and labels the cells Monday to Sunday. Setting the
 * variable or invalidating marks bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of those bits, clears them under the object lock, and updates only what the
 * bits cover. The first pass, started by the constructor's invalidateAll, writes both the weekday
 * labels and the day signs. Later setCpsSignInfo calls refresh only the day signs.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeCpsWeekInfoViewBindingImpl extends IncludeCpsWeekInfoViewBinding  {

    /**
     * Both are null because the layout has no included layouts and no views that are found only by
     * id, so mapBindings locates every view from its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeCpsWeekInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots: index 0 is the root ConstraintLayout and indexes 1 to 7
        // are the day cells in week order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeCpsWeekInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (com.jalsalia.vshhc.sale.view.CpsDayInfoItemView) bindings[1]
            , (com.jalsalia.vshhc.sale.view.CpsDayInfoItemView) bindings[2]
            , (com.jalsalia.vshhc.sale.view.CpsDayInfoItemView) bindings[3]
            , (com.jalsalia.vshhc.sale.view.CpsDayInfoItemView) bindings[4]
            , (com.jalsalia.vshhc.sale.view.CpsDayInfoItemView) bindings[5]
            , (com.jalsalia.vshhc.sale.view.CpsDayInfoItemView) bindings[6]
            , (com.jalsalia.vshhc.sale.view.CpsDayInfoItemView) bindings[7]
            );
        // Drops each view's tag once mapping has found the view.
        this.cpsWeekInfo1.setTag(null);
        this.cpsWeekInfo2.setTag(null);
        this.cpsWeekInfo3.setTag(null);
        this.cpsWeekInfo4.setTag(null);
        this.cpsWeekInfo5.setTag(null);
        this.cpsWeekInfo6.setTag(null);
        this.cpsWeekInfo7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so labels and signs appear without any caller setting a
        // variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 1 set. Because executeBindings tests
                // 0x3 for the signs, this single bit still refreshes both the labels and the
                // signs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 41 is accepted; any other id returns false, so the caller knows this
        // layout has no such variable.
        boolean variableSet = true;
        // 41: binding variable id of cpsSignInfo
        if (41 == variableId) {
            setCpsSignInfo((com.jalsalia.vshhc.base.network.results.CpsSignInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCpsSignInfo(@Nullable com.jalsalia.vshhc.base.network.results.CpsSignInfo CpsSignInfo) {
        this.mCpsSignInfo = CpsSignInfo;
        synchronized(this) {
            // Sets only bit 0, so the next pass re-reads the day signs but leaves the weekday
            // labels untouched.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 41 changed, before the rebind
        // is queued.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock. A flag set by another thread after this
        // point stays set for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsalia.vshhc.base.network.results.CpsSignInfo cpsSignInfo = mCpsSignInfo;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo.DaySign cpsSignInfoGetDaySign2 = null;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo.DaySign cpsSignInfoGetDaySign3 = null;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo.DaySign cpsSignInfoGetDaySign4 = null;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo.DaySign cpsSignInfoGetDaySign5 = null;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo.DaySign cpsSignInfoGetDaySign0 = null;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo.DaySign cpsSignInfoGetDaySign6 = null;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo.DaySign cpsSignInfoGetDaySign1 = null;

        // Mask 0x3 matches either a variable change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null CpsSignInfo all seven locals stay null, so every cell is handed a
                // null day sign.
                if (cpsSignInfo != null) {
                    // read cpsSignInfo.getDaySign(2)
                    cpsSignInfoGetDaySign2 = cpsSignInfo.getDaySign(2);
                    // read cpsSignInfo.getDaySign(3)
                    cpsSignInfoGetDaySign3 = cpsSignInfo.getDaySign(3);
                    // read cpsSignInfo.getDaySign(4)
                    cpsSignInfoGetDaySign4 = cpsSignInfo.getDaySign(4);
                    // read cpsSignInfo.getDaySign(0)
                    cpsSignInfoGetDaySign0 = cpsSignInfo.getDaySign(0);
                    // read cpsSignInfo.getDaySign(6)
                    cpsSignInfoGetDaySign6 = cpsSignInfo.getDaySign(6);
                    // read cpsSignInfo.getDaySign(5)
                    cpsSignInfoGetDaySign5 = cpsSignInfo.getDaySign(5);
                    // read cpsSignInfo.getDaySign(1)
                    cpsSignInfoGetDaySign1 = cpsSignInfo.getDaySign(1);
                }
        }
        // Only a full invalidate sets the fixed weekday labels; the labels never depend on
        // CpsSignInfo.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cpsWeekInfo1.setDefaultText("周一");
            this.cpsWeekInfo2.setDefaultText("周二");
            this.cpsWeekInfo3.setDefaultText("周三");
            this.cpsWeekInfo4.setDefaultText("周四");
            this.cpsWeekInfo5.setDefaultText("周五");
            this.cpsWeekInfo6.setDefaultText("周六");
            this.cpsWeekInfo7.setDefaultText("周日");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Index i of getDaySign goes to cell i+1. For example, index 0 feeds cpsWeekInfo1,
            // labelled Monday, and index 6 feeds cpsWeekInfo7, labelled Sunday.
            this.cpsWeekInfo1.setDaySign(cpsSignInfoGetDaySign0);
            this.cpsWeekInfo2.setDaySign(cpsSignInfoGetDaySign1);
            this.cpsWeekInfo3.setDaySign(cpsSignInfoGetDaySign2);
            this.cpsWeekInfo4.setDaySign(cpsSignInfoGetDaySign3);
            this.cpsWeekInfo5.setDaySign(cpsSignInfoGetDaySign4);
            this.cpsWeekInfo6.setDaySign(cpsSignInfoGetDaySign5);
            this.cpsWeekInfo7.setDaySign(cpsSignInfoGetDaySign6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cpsSignInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
