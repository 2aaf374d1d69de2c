/*
 * Concrete officer-main binding that wires the title bar's left button to the view model's finish
 * method. mapBindings collects the views once into a three-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 the title bar and slot 2 the list view, which is found by its id. A
 * long of dirty flags records what must be rebound: bit 0x1 marks a new or changed view model, and
 * bit 0x2 marks the one-time listener setup. executeBindings clears the flags under the object
 * lock and applies the listener only when 0x2 is set. Clicks reach _internalCallbackOnClick
 * through the callback object made in the constructor.
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.generated.callback.OnClickListener;

public class ActivityCpsOfficerMainBindingImpl extends ActivityCpsOfficerMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cps_officer_list_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback135;

    public ActivityCpsOfficerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots to collect; sViewsWithIds supplies only slot 2, and
        // mapBindings fills slots 0 and 1 itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCpsOfficerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.CpsOfficerListView) bindings[2]
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the mapped views are cleared, and setRootTag then stores this binding on the
        // root so that bind can find it again.
        this.mboundView0.setTag(null);
        this.sdkTitlebar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback135 = new OnClickListener(this, 1);
        // This call schedules the first binding pass, which installs the title bar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending 0x1 bit is replaced by 0x2, the
                // only bit executeBindings acts on.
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
        boolean variableSet = true;
        // 163 is the only variable id this binding accepts. Any other id returns false, which
        // tells the caller the variable does not belong to this layout.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel ViewModel) {
        // The model is registered in observable slot 0, so its change events arrive in
        // onFieldChange with localFieldId 0. Passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 163 changed, and a rebind is scheduled.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot ever registered, so any other localFieldId reports no
                // change.
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel ViewModel, int fieldId) {
        // Field id 0 counts as a change of the whole model. Other ids are ignored because no
        // binding here reads a single property.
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
        // The flags are copied and cleared under the lock, so a bit set by another thread during
        // this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
        // A model change (0x1) alone does nothing here, because the callback reads mViewModel when
        // the click happens. Only 0x2 re-installs the same callback object.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sdkTitlebar.setOnLeftClickListener(mCallback135);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;



        // mViewModel is read once into a local; a click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
