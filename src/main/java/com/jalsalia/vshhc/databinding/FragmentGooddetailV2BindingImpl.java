/*
 * Feeds a V2GoodsDetailViewModel into the goods detail recycler view, passing its
 * recommendGoodsId, selectColor, that color's image URL list and goodDetails. It also sends the
 * recycler's recommend-data callback back to the view model. The view model is watched in
 * observable slot 0, and each property change sets its own dirty bit. executeBindings then reads
 * only the dirty properties and calls the matching recycler setters. The listener is installed
 * only on a full pass (bit 0x10).
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;

public class FragmentGooddetailV2BindingImpl extends FragmentGooddetailV2Binding implements com.jalsalia.vshhc.generated.callback.OnRecommendDataChangeListenerV2.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with callback id 1 and wrapping this binding as its
     * Listener, so recycler notifications arrive in _internalCallbackOnChange.
     */
    @Nullable
    private final V2RecommendGoodsAdapter.OnRecommendDataChangeListenerV2 mCallback6;

    public FragmentGooddetailV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: slot 0 is the pull-to-refresh root and slot 1 is the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGooddetailV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that the view model uses.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.GoodsDetailRecyclerView) bindings[1]
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0]
            );
        this.goodsDetailRecyclerview.setTag(null);
        this.rotateHeaderWebViewFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.jalsalia.vshhc.generated.callback.OnRecommendDataChangeListenerV2(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in masks 0x13, 0x15 and 0x19, and is also the only bit in 0x10. A full
                // pass therefore pushes every value and also installs the listener.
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
        // Only id 163 (viewModel) is accepted here. Any other id returns false.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel ViewModel) {
        // Re-registers slot 0 to the new view model, so its property changes reach onFieldChange
        // and changes from the previous model no longer count.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in all three read masks but not in 0x10, so replacing the view model
            // re-pushes every property without installing the listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object reported a change, which is treated like a new view
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            // recommendGoodsId
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // selectColor
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // goodDetails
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
            mDirtyFlags = 0;
        }
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel viewModel = mViewModel;
        java.util.List goodsDetailsViewModelGoodDetails2 = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail viewModelSelectColor = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail.BaseInfo selectColorBaseInfo2 = null;
        java.util.List selectColorBaseInfoDcImageURLs5 = null;
        java.lang.String viewModelRecommendGoodsId = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 covers the view model, selectColor and a full pass. Example: if only
            // selectColor changed, the flags are 0x4. Then 0x4 & 0x15 is nonzero while the 0x13
            // and 0x19 tests fail, so only setSelectColor and setDctImageURLs run.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectColor
                        viewModelSelectColor = viewModel.getSelectColor();
                    }


                if ((dirtyFlags & 0x15L) != 0) {

                        // read viewModel.selectColor.baseInfo
                        selectColorBaseInfo2 = ((viewModelSelectColor) != (null) ? (viewModelSelectColor.baseInfo) : null);
                }


                    // read viewModel.selectColor.baseInfo != null ? viewModel.selectColor.baseInfo.dcImageURLs : null
                    selectColorBaseInfoDcImageURLs5 = ((selectColorBaseInfo2) != (null) ? (selectColorBaseInfo2.dcImageURLs) : null);
            }

            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recommendGoodsId
                        viewModelRecommendGoodsId = viewModel.getRecommendGoodsId();
                    }
            }

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodDetails
                        goodsDetailsViewModelGoodDetails2 = viewModel.getGoodDetails();
                    }
            }
        }
        // With a null view model the values read stay null and are still pushed, which clears the
        // recycler's previous data.
        if ((dirtyFlags & 0x13L) != 0) {

            this.goodsDetailRecyclerview.setRecommendGoodsId(viewModelRecommendGoodsId);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                this.goodsDetailRecyclerview.setSelectColor(viewModelSelectColor);

                this.goodsDetailRecyclerview.setDctImageURLs(selectColorBaseInfoDcImageURLs5);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.goodsDetailRecyclerview.setGoodsDetails(goodsDetailsViewModelGoodDetails2);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is set only when bit 0x10 is dirty, which happens on invalidateAll.
            this.goodsDetailRecyclerview.setOnRecommendDataChangeListener(mCallback6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.recommendGoodsId
        flag 2 (0x4L): viewModel.selectColor
        flag 3 (0x8L): viewModel.goodDetails
        flag 4 (0x10L): null
    flag mapping end*/

    // callback impls
    @Override
    public final void _internalCallbackOnChange(int position, java.util.List<com.jalsalia.vshhc.sale.model.response.SortGoodsDataList> datas) {
        // localize variables for thread safety
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads the view model into a local once. If no model is bound, the recycler's data change
        // is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRecommendDataChange(datas);
        }
    }
}
