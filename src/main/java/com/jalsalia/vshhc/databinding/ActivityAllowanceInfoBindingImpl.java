/*
 * Keeps the allowance-info screen's views in step with an observable AllowanceInfoViewModel and
 * forwards three clicks back to it. Model changes arrive through onFieldChange, which sets one bit
 * per property in mDirtyFlags; setViewModel and invalidateAll also set bits and request a rebind.
 * executeBindings then snapshots the bits, reads only the properties those bits cover, and pushes
 * visibility, list data and click listeners to the views. Derived bits above 0x20 exist only in
 * that local snapshot. Clicks pass through OnClickListener wrappers, each tagged with a source id,
 * into _internalCallbackOnClick, which picks the view-model method to call.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;

public class ActivityAllowanceInfoBindingImpl extends ActivityAllowanceInfoBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the navigation view is found by its id and placed at index 7 of the bindings array;
        // the other indices come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.allowance_info_navigation_view, 7);
    }
    /**
     * Views that receive bound values or listeners but have no public field: the root, the GIF
     * image that triggers doAccept, the error container and the text that triggers onClickHome.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final pl.droidsonroids.gif.GifImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback134;
    /**
     * Click wrappers are created once in the constructor; source ids 3, 1 and 2 select the
     * rule-page, accept and home actions in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback133;

    public ActivityAllowanceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 8-slot array, indices 0 to 7, with one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAllowanceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; slot 0 holds the view model, which matches
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.AllowanceInfoAdListView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.jalsalia.vshhc.sale.view.AllowanceInfoNavigationView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Resets each bound view's tag to null before setRootTag links the root to this binding.
        this.allowanceInfoAdList.setTag(null);
        this.allowanceInfoLayout.setTag(null);
        this.allowanceInfoRule.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (pl.droidsonroids.gif.GifImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 3);
        mCallback132 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        mCallback133 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        // Starts with every binding pending, so the first executeBindings fills all views and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value. Nothing
                // pending is lost, because 0x20 falls inside every mask executeBindings tests
                // (0x29, 0x31, 0x25, 0x37, 0x27, 0x33).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has view updates to push.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 163, so the caller knows the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 163: viewModel
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.AllowanceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.AllowanceInfoViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one, so later property
        // notifications reach onFieldChange; a null model leaves nothing registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every read mask, so a new model makes the next pass re-read
            // adList, allowanceInfo, showError and hasInit.
            mDirtyFlags |= 0x1L;
        }
        // Announces the viewModel variable change to observers of this binding before the rebind
        // is scheduled.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the parent that a rebind is needed; any other slot returns
                // false and causes none.
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.AllowanceInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.AllowanceInfoViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            // Field id 0 means all properties changed, so it sets the same bit as a new model and
            // forces a full re-read.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasInit
        else if (fieldId == 65) {
            synchronized(this) {
                    // Each property sets its own bit. For example, a hasInit change (0x2) passes
                    // only the 0x37, 0x27 and 0x33 tests, so adList is not re-read and setListData
                    // is skipped.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // showError
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // adList
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // allowanceInfo
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Property ids with no bound view are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that lands after this point sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelAdList = null;
        com.jalsalia.vshhc.sale.model.response.AllowanceResponse viewModelAllowanceInfo = null;
        com.jalsalia.vshhc.sale.model.response.AllowanceResponse.AllowanceInfo viewModelAllowanceInfoAllowanceInfo = null;
        com.jalsalia.vshhc.sale.viewmodel.AllowanceInfoViewModel viewModel = mViewModel;
        boolean viewModelShowError = false;
        boolean viewModelHasInit = false;
        boolean viewModelShowErrorNot = false;
        boolean viewModelAllowanceInfoNotNull = false;
        boolean viewModelAllowanceInfoAllowanceInfoIsAccept = false;
        boolean viewModelAllowanceInfoAllowanceInfoIsAcceptNot = false;
        boolean adListShown = false;
        boolean allowanceInfoReady = false;
        boolean allowanceInfoLayoutShown = false;
        // The visibility results default to 0, which is View.VISIBLE, but each is applied to a
        // view only under the same mask that computes it.
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        int adListShownViewVISIBLEViewGONE = 0;
        int allowanceInfoLayoutShownViewVISIBLEViewGONE = 0;

        // 0x3f covers the five property bits plus the initial-binding bit; the nested tests decide
        // which getters to call.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.adList
                    viewModelAdList = ((viewModel != null) ? viewModel.getAdList() : null);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.allowanceInfo
                    viewModelAllowanceInfo = ((viewModel != null) ? viewModel.getAllowanceInfo() : null);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    // read viewModel.showError
                    viewModelShowError = ((viewModel != null) ? viewModel.isShowError() : false);
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelShowError) {
                            // 0x40 and 0x80 record the showError outcome in the local snapshot
                            // only.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.showError ? View.VISIBLE : View.GONE
                    viewModelShowErrorViewVISIBLEViewGONE = ((viewModelShowError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hasInit feeds both derived visibilities, so it is read when either the ad-list
            // inputs (0x27) or the allowance-layout inputs (0x33) changed.
            if ((dirtyFlags & 0x37L) != 0) {
                    // read viewModel.hasInit
                    viewModelHasInit = ((viewModel != null) ? viewModel.isHasInit() : false);
                if((dirtyFlags & 0x27L) != 0) {
                    if(viewModelHasInit) {
                            // 0x2000 is set only when hasInit is true, so the later block reads
                            // showError only in that case; adListShown ignores showError when
                            // hasInit is false.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x33L) != 0) {
                    if(viewModelHasInit) {
                            // In the same way, 0x20000 gates the allowanceInfo null check on
                            // hasInit being true.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }

        // Re-reads allowanceInfo even though it may already have been read under 0x31, because
        // that read is skipped when only hasInit changed.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read viewModel.allowanceInfo
                viewModelAllowanceInfo = ((viewModel != null) ? viewModel.getAllowanceInfo() : null);
                // read viewModel.allowanceInfo != null
                viewModelAllowanceInfoNotNull = viewModelAllowanceInfo != null;
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.showError
                viewModelShowError = ((viewModel != null) ? viewModel.isShowError() : false);
            if((dirtyFlags & 0x25L) != 0) {
                if(viewModelShowError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read !viewModel.showError
                viewModelShowErrorNot = !viewModelShowError;
        }

        // adListShown is true only when hasInit is true and showError is false. For example,
        // hasInit true with showError true gives false, so the ad list is set to GONE.
        if ((dirtyFlags & 0x27L) != 0) {

                // read viewModel.hasInit ? !viewModel.showError : false
                adListShown = ((viewModelHasInit) ? (viewModelShowErrorNot) : (false));
            if((dirtyFlags & 0x27L) != 0) {
                if(adListShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read viewModel.hasInit ? !viewModel.showError : false ? View.VISIBLE : View.GONE
                adListShownViewVISIBLEViewGONE = ((adListShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // allowanceInfoReady requires both hasInit and a non-null allowanceInfo; its 0x200 bit
        // unlocks the isAccept read below.
        if ((dirtyFlags & 0x33L) != 0) {

                // read viewModel.hasInit ? viewModel.allowanceInfo != null : false
                allowanceInfoReady = ((viewModelHasInit) ? (viewModelAllowanceInfoNotNull) : (false));
            if((dirtyFlags & 0x33L) != 0) {
                if(allowanceInfoReady) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel.allowanceInfo
                viewModelAllowanceInfo = ((viewModel != null) ? viewModel.getAllowanceInfo() : null);
            // Each level is null-checked. If the inner allowanceInfo is null, isAccept stays
            // false, its negation is true, and the layout below is shown.
            if (viewModelAllowanceInfo != null) {
                    // read viewModel.allowanceInfo.allowanceInfo
                    viewModelAllowanceInfoAllowanceInfo = viewModelAllowanceInfo.allowanceInfo;
            }
            if (viewModelAllowanceInfoAllowanceInfo != null) {
                    // read viewModel.allowanceInfo.allowanceInfo.isAccept
                    viewModelAllowanceInfoAllowanceInfoIsAccept = viewModelAllowanceInfoAllowanceInfo.isAccept;
            }

                // read !viewModel.allowanceInfo.allowanceInfo.isAccept
                viewModelAllowanceInfoAllowanceInfoIsAcceptNot = !viewModelAllowanceInfoAllowanceInfoIsAccept;
        }

        // The allowance layout is VISIBLE only when allowanceInfoReady is true and isAccept is not
        // true; otherwise it is GONE.
        if ((dirtyFlags & 0x33L) != 0) {

                // read viewModel.hasInit ? viewModel.allowanceInfo != null : false ? !viewModel.allowanceInfo.allowanceInfo.isAccept : false
                allowanceInfoLayoutShown = ((allowanceInfoReady) ? (viewModelAllowanceInfoAllowanceInfoIsAcceptNot) : (false));
            if((dirtyFlags & 0x33L) != 0) {
                if(allowanceInfoLayoutShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read ... ? View.VISIBLE : View.GONE
                allowanceInfoLayoutShownViewVISIBLEViewGONE = ((allowanceInfoLayoutShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x27L) != 0) {
            // api target 1

            this.allowanceInfoAdList.setVisibility(adListShownViewVISIBLEViewGONE);
        }
        // Passes the list as read, which is null when there is no view model.
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            this.allowanceInfoAdList.setListData(viewModelAdList);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.allowanceInfoAdList.setAllowanceInfo(viewModelAllowanceInfo);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // api target 1

            this.allowanceInfoLayout.setVisibility(allowanceInfoLayoutShownViewVISIBLEViewGONE);
        }
        // Listeners are attached only when the initial-binding bit is set; they call through
        // mViewModel at click time and need no refresh when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.allowanceInfoRule.setOnClickListener(mCallback134);
            this.mboundView3.setOnClickListener(mCallback132);
            this.mboundView5.setOnClickListener(mCallback133);
        }
        // The error container follows showError directly, whatever the value of hasInit.
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.AllowanceInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first, so a concurrent setViewModel cannot null it
        // between the check and the call; with no model, a click does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showRulePage();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.doAccept();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickHome();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.hasInit
        0x4L: viewModel.showError
        0x8L: viewModel.adList
        0x10L: viewModel.allowanceInfo
        0x20L: initial binding
        0x40L / 0x80L: viewModel.showError false / true
        0x100L / 0x200L: viewModel.hasInit ? viewModel.allowanceInfo != null : false, false / true
        0x400L / 0x800L: viewModel.hasInit ? !viewModel.showError : false, false / true
        0x1000L / 0x2000L: viewModel.hasInit false / true
        0x4000L / 0x8000L: allowance info layout shown false / true
        0x10000L / 0x20000L: viewModel.hasInit false / true
    flag mapping end*/
}
