/*
 * Builds the concrete binding for the simple detail layout. mapBindings scans the root view once
 * and fills an array of seven views, and the constructor passes those views to the parent by
 * index. The binding then tracks its rebind state in the bit set mDirtyFlags: invalidateAll and
 * onChangeViewModel set bits, hasPendingBindings reads them, and executeBindings clears them
 * without writing to any view. Each method that touches mDirtyFlags does so inside
 * synchronized(this).
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;

public class ActivityGoodDetailSimpleBindingImpl extends ActivityGoodDetailSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is left for the root ConstraintLayout, and the six ids take indices 1 to 6. For
        // example, btn_good_detail_back goes to index 3, which the constructor casts to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_next_layout, 1);
        sViewsWithIds.put(R.id.good_detail_action_bar, 2);
        sViewsWithIds.put(R.id.btn_good_detail_back, 3);
        sViewsWithIds.put(R.id.good_detail_bottom_bar, 4);
        sViewsWithIds.put(R.id.good_detail_bottomView, 5);
        sViewsWithIds.put(R.id.goto_top_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGoodDetailSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root plus the six mapped ids. Adding an id here means
        // raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGoodDetailSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches onFieldChange, which handles only slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.jalsalia.vshhc.base.widget.PullToNext.PullToNextLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flags with 0x2 and schedules the first pass of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any bits set earlier, including bit 0x1, are
                // dropped when the binding is invalidated.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After executeBindings zeroes the flags, this returns
            // false until something sets a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 163 is accepted, and it is routed to setViewModel. Any other id leaves
        // the binding unchanged and returns false.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.SimpleGoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.SimpleGoodsDetailViewModel ViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so every other localFieldId falls through and
                // returns false.
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.SimpleGoodsDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.SimpleGoodsDetailViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other field id returns false
        // without touching the flags.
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
        synchronized(this) {
            // Clears every bit, so hasPendingBindings turns false; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
