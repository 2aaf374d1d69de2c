/*
 * Drives the order header's three tabs from one selected index. setSelectPosition records the
 * value, sets dirty bit 0x2 and requests a rebind. executeBindings then marks the matching label
 * as selected and shows the matching indicator view while hiding the other two. No object is
 * observed, and the two reward values are stored without touching any view.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class IncludeCpsOrderHeaderLayoutBindingImpl extends IncludeCpsOrderHeaderLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 7 to 10 are found by id; slots 0 to 6 are the
        // layout's bound views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cps_order_header_bottom, 7);
        sViewsWithIds.put(R.id.cps_order_header_tab_all, 8);
        sViewsWithIds.put(R.id.cps_order_header_tab_unpaid, 9);
        sViewsWithIds.put(R.id.cps_order_header_tab_finish, 10);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Labels mboundView1, 3 and 5 pair with indicator views mboundView2, 4 and 6 for tabs 0, 1 and
     * 2.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    public IncludeCpsOrderHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeCpsOrderHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. Slot 10 (the finish tab) comes before slot 9 (the unpaid
        // tab) because the parent constructor takes the tabs in the order all, finish, unpaid.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the tabs show the initial selectPosition of 0.
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of the only mask used (0xa), so a full invalidation redraws all three tabs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Accepts ids 1, 129 and 74, and returns false for any other id. selectPosition is unboxed
     * from an Integer, so a null value throws a NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // accumulatedReward
        if (1 == variableId) {
            setAccumulatedReward((java.lang.String) variable);
        }
        // selectPosition
        else if (129 == variableId) {
            setSelectPosition((int) variable);
        }
        // inTransitReward
        else if (74 == variableId) {
            setInTransitReward((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads the field, so no view changes.
     */
    @Override
    public void setAccumulatedReward(@Nullable java.lang.String AccumulatedReward) {
        this.mAccumulatedReward = AccumulatedReward;
    }
    /**
     * Sets bit 0x2 and notifies listeners of property 129 before requesting a rebind; the views
     * change on the next executeBindings pass, not here.
     */
    @Override
    public void setSelectPosition(int SelectPosition) {
        this.mSelectPosition = SelectPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    /**
     * Like setAccumulatedReward, it only stores the value for getInTransitReward.
     */
    @Override
    public void setInTransitReward(@Nullable java.lang.String InTransitReward) {
        this.mInTransitReward = InTransitReward;
    }

    /**
     * Nothing is registered as an observed field, so there is no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mSelectPosition is read once, so all three tabs are computed from the same value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectPosition = mSelectPosition;
        boolean selectPositionTab2 = false;
        boolean selectPositionTab1 = false;
        boolean selectPositionTab0 = false;
        int androidXBaseViewInvisibleGone4 = 0;
        int androidXBaseViewInvisibleGone3 = 0;
        int androidXBaseViewInvisibleGone2 = 0;

        // Example: selectPosition 1 makes only selectPositionTab1 true, so mboundView3 is selected
        // and mboundView4 is VISIBLE, while the other two labels are unselected and their
        // indicators INVISIBLE. A value outside 0 to 2, such as -1, leaves every label unselected
        // and every indicator INVISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read selectPosition == 2
            selectPositionTab2 = (selectPosition) == (2);
            // read selectPosition == 1
            selectPositionTab1 = (selectPosition) == (1);
            // read selectPosition == 0
            selectPositionTab0 = (selectPosition) == (0);
            // Bits 0x10 to 0x200 are set only on the local copy and record which branch each
            // comparison took; nothing below reads them.
            if((dirtyFlags & 0xaL) != 0) {
                if(selectPositionTab2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(selectPositionTab1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(selectPositionTab0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read selectPosition == 2 ? View.VISIBLE : View.INVISIBLE
                androidXBaseViewInvisibleGone4 = ((selectPositionTab2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read selectPosition == 1 ? View.VISIBLE : View.INVISIBLE
                androidXBaseViewInvisibleGone3 = ((selectPositionTab1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read selectPosition == 0 ? View.VISIBLE : View.INVISIBLE
                androidXBaseViewInvisibleGone2 = ((selectPositionTab0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // INVISIBLE rather than GONE keeps each hidden indicator's space, so the tab row does not
        // shift when the selection moves.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setSelected(selectPositionTab0);
            this.mboundView2.setVisibility(androidXBaseViewInvisibleGone2);
            this.mboundView3.setSelected(selectPositionTab1);
            this.mboundView4.setVisibility(androidXBaseViewInvisibleGone3);
            this.mboundView5.setSelected(selectPositionTab2);
            this.mboundView6.setVisibility(androidXBaseViewInvisibleGone4);
        }
    }
}
