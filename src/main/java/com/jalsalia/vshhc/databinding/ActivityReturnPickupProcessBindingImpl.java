/*
 * Binds a FlowerReturnPickupProcessViewModel's list data to the ReturnPickupProcessListView of the
 * activity_return_pickup_process layout. setViewModel and the view model's change reports set bits
 * in mDirtyFlags; requestRebind later runs executeBindings, which clears those bits under the
 * object's lock and pushes getListData into the list view. Any of the three bits leads to the same
 * single read and write.
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class ActivityReturnPickupProcessBindingImpl extends ActivityReturnPickupProcessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new view model, 0x2 a change with field id 82, and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar is located by its id into slot 2 of the three-slot array from mapBindings;
        // slot 0 holds the root LinearLayout and slot 1 the list view.
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReturnPickupProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityReturnPickupProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sdk.order.view.ReturnPickupProcessListView) bindings[1]
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.returnPickupProcessListview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass after construction pushes the
                // list even before a view model is set, and setListData then receives null.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Variable id 163 is the only one accepted; other ids return false.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupProcessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupProcessViewModel ViewModel) {
        // Registers the view model in observer slot 0 so its changes come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupProcessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupProcessViewModel ViewModel, int fieldId) {
        // Field id 0 marks a change to the whole object and field id 82 a single property; both
        // cause the same rebind, because executeBindings tests them with one mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id sets no bit and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupProcessViewModel viewModel = mViewModel;
        java.util.List viewModelListData = null;

        // With a null view model, listData stays null and null is passed to the view.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.listData
                    if (viewModel != null) {
                        viewModelListData = viewModel.getListData();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.returnPickupProcessListview.setListData(viewModelListData);
        }
    }
}
