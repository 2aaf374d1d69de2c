/*
 * Concrete order binding that pushes three view-model values into the header view and routes the
 * header's tab selection and the title bar's left button back to the view model. The model is
 * observed in slot 0, and onChangeViewModel turns each reported field id into one dirty bit.
 * executeBindings reads only the getters whose own bit, the whole-model bit 0x1 or the
 * full-refresh bit 0x10 is set. All values are first read into locals, and the header setters run
 * afterwards, each under the same mask as its read. Tab and click events arrive in the two
 * _internalCallback methods through callback objects made in the constructor with source ids 2 and
 * 1.
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.generated.callback.OnClickListener;
import com.jalsalia.vshhc.generated.callback.OnTabSelectListener;

public class ActivityCpsOrderBindingImpl extends ActivityCpsOrderBinding implements OnTabSelectListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cps_order_listview, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final com.jalsalia.vshhc.sale.view.CpsOrderHeaderView.OnTabSelectListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ActivityCpsOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are collected: 0 the root layout, 1 the title bar, 2 the header and 3 the
        // list view. Only slot 3 is located through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCpsOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.CpsOrderHeaderView) bindings[2]
            , (com.jalsalia.vshhc.sale.view.CpsOrderListView) bindings[3]
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[1]
            );
        // The tags of the views that receive bindings are cleared after mapping, and the root then
        // gets this binding's tag.
        this.cpsOrderHeaderAd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdkTitlebar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnTabSelectListener(this, 2);
        mCallback44 = new OnClickListener(this, 1);
        // A full invalidation is queued so that the first pass sets the listeners and all three
        // header values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet every read mask (0x13, 0x15, 0x19) includes it, so the
                // first pass reads all three getters and also installs both listeners.
                mDirtyFlags = 0x10L;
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
        // 163 is the only variable id handled; for any other id this returns false and nothing
        // changes.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CpsOrderViewModel ViewModel) {
        // Registering in slot 0 routes the model's property notifications into onFieldChange; null
        // unregisters the old model.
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
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.CpsOrderViewModel ViewModel, int fieldId) {
        // Each recognised field id sets a single bit. 0 means the whole model, 42 sets 0x2 (the
        // current-position read), 74 sets 0x4 (the in-transit read) and 1 sets 0x8 (the
        // accumulated read). Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a change reported during this pass
            // triggers a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetInTransitRewardViewModelInTransitReward = null;
        int currentPosition = 0;
        com.jalsalia.vshhc.sale.viewmodel.CpsOrderViewModel viewModel = mViewModel;
        java.lang.String viewModelGetAccumulatedRewardViewModelAccumulatedReward = null;

        // 0x1f covers all five bits; when none is set, no getter runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x1 | 0x4 | 0x10. For example, if only field id 74 was reported, the flags
            // are 0x4, this block runs, and the 0x13 and 0x19 blocks are skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInTransitReward()
                        viewModelGetInTransitRewardViewModelInTransitReward = viewModel.getInTransitReward();
                    }
            }
            // 0x13 = 0x1 | 0x2 | 0x10, so the position is re-read after field id 42, a new model
            // or a full refresh.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCurrentPosition()
                        currentPosition = viewModel.getCurrentPosition();
                    }
            }
            // 0x19 = 0x1 | 0x8 | 0x10, matching field id 1, a new model or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAccumulatedReward()
                        viewModelGetAccumulatedRewardViewModelAccumulatedReward = viewModel.getAccumulatedReward();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // With a null model the locals keep their defaults, so the header receives position 0
            // and null reward strings rather than being skipped.
            this.cpsOrderHeaderAd.setSelectPosition(currentPosition);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.cpsOrderHeaderAd.setInTransitReward(viewModelGetInTransitRewardViewModelInTransitReward);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.cpsOrderHeaderAd.setAccumulatedReward(viewModelGetAccumulatedRewardViewModelAccumulatedReward);
        }
        // The listener objects are created once in the constructor, so only the full-refresh bit
        // re-applies them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cpsOrderHeaderAd.setOnTabSelectListener(mCallback45);
            this.sdkTitlebar.setOnLeftClickListener(mCallback44);
        }
    }
    // callback impls
    public final void _internalCallbackOnTabChange(int sourceId , int position) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsOrderViewModel viewModel = mViewModel;



        // The model is read once into a local; a tab change while no model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The header's position argument is forwarded unchanged; any update to currentPosition
            // returns through field id 42.
            viewModel.onClickTab(position);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsOrderViewModel viewModel = mViewModel;



        // As with tabs, a title bar click does nothing while mViewModel is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.currentPosition
        flag 2 (0x4L): viewModel.inTransitReward
        flag 3 (0x8L): viewModel.accumulatedReward
        flag 4 (0x10L): null
    flag mapping end*/
}
