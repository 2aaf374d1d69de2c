/*
 * Concrete binding for activity_group_goods that pushes V2ProductListViewModel state into the
 * header, filter and two recommend-brand views, and routes header clicks back to the model.
 * setViewModel and onChangeViewModel only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads just the model
 * properties whose bits are set, and calls just the matching view setters. Bit 0x200, set by
 * invalidateAll from the constructor, also applies one-time settings and attaches the three header
 * listeners, whose clicks return through the _internalCallback methods to onClickFav, onClickShare
 * and onClickMenu.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.ProductHeaderView;

public class ActivityGroupGoodsBindingImpl extends ActivityGroupGoodsBinding implements com.jalsalia.vshhc.generated.callback.OnMenuListener.Listener, com.jalsalia.vshhc.generated.callback.ProductHeaderViewOnShareListener.Listener, com.jalsalia.vshhc.generated.callback.ProductHeaderViewOnFavListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 10 of the 11-slot bindings array that mapBindings fills; the
        // root at slot 0 and slots 1 to 4 are not in this map, and those are the views
        // executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_list_scrollableLayout, 5);
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.loading_layout, 7);
        sViewsWithIds.put(R.id.aslv_product_list, 8);
        sViewsWithIds.put(R.id.product_goto_top_view, 9);
        sViewsWithIds.put(R.id.product_cart_flow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final ProductHeaderView.OnMenuListener mCallback55;
    @Nullable
    private final ProductHeaderView.OnShareListener mCallback54;
    @Nullable
    private final ProductHeaderView.OnFavListener mCallback53;

    public ActivityGroupGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, so every slot index used by the private
        // constructor below must stay under it and agree with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGroupGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: the view model, registered at local field id 0
        // by setViewModel. Each cast takes a view from its fixed slot, e.g. slot 3 is the
        // ProductHeaderView and slot 1 the productListRecommendVetical view.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.V2GoodsListView) bindings[8]
            , (com.jalsalia.vshhc.base.widget.FilterView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jalsalia.vshhc.base.widget.LoadingLayout) bindings[7]
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[10]
            , (com.jalsalia.vshhc.sale.view.GoodsListScrollTopView) bindings[9]
            , (com.jalsalia.vshhc.sale.view.ProductHeaderView) bindings[3]
            , (com.jalsalia.vshhc.sale.view.RecommendBrandView) bindings[4]
            , (com.jalsalia.vshhc.sale.view.RecommendBrandView) bindings[1]
            , (com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout) bindings[5]
            );
        // Tags are cleared only on the five views in slots 0 to 4, the ones not reached through
        // sViewsWithIds.
        this.filterView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productListHeader.setTag(null);
        this.productListRecommendHorizontal.setTag(null);
        this.productListRecommendVetical.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.jalsalia.vshhc.generated.callback.OnMenuListener(this, 3);
        mCallback54 = new com.jalsalia.vshhc.generated.callback.ProductHeaderViewOnShareListener(this, 2);
        mCallback53 = new com.jalsalia.vshhc.generated.callback.ProductHeaderViewOnFavListener(this, 1);
        // Replaces the all-ones initial flags with 0x200, so the first pass reads every property
        // and applies the one-time settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every block mask in executeBindings contains 0x200, so
                // this one bit already forces a full pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including a change that arrived after the last
            // executeBindings took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel ViewModel) {
        // Moves the change listener at slot 0 from the previous model to this one, so
        // onFieldChange hears property changes of the new model only.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every block mask except the one-time 0x200 block, so a new model
            // refreshes all derived values but does not reattach listeners or reset modes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // recommendBrands
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // selectRecommendBrand
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // goodsBaseParam
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // followed
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // dataSource
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // brandSummary
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // currentY
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // titleText
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that lands while views are being updated
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleText = null;
        com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam viewModelGoodsBaseParam = null;
        com.jalsalia.vshhc.sale.model.response.GroupGoodsBrandInfo viewModelSelectRecommendBrand = null;
        java.lang.String viewModelSelectRecommendBrandBrandStoreSn = null;
        int viewModelDataSourceSizeInt2 = 0;
        java.util.List<com.jalsalia.vshhc.sale.model.response.GroupGoodsBrandInfo> viewModelRecommendBrands = null;
        com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel viewModel = mViewModel;
        int viewModelCurrentYInt1 = 0;
        com.jalsalia.vshhc.sale.model.request.V2GoodsSource viewModelGoodsBaseParamSource = null;
        boolean viewModelFollowed = false;
        java.util.List<com.jalsalia.vshhc.sale.model.V2Goods> viewModelDataSource = null;
        boolean viewModelDataSourceSizeInt2Int1 = false;
        boolean viewModelBrandSummary = false;

        // 0x3ff covers bits 0 to 9; bits 10 and 11 are derived inside this method and added only
        // to the local copy.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
            }
            // With no model or no goodsBaseParam, both the param and its source stay null and
            // reach the filter view as null.
            if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsBaseParam
                    viewModelGoodsBaseParam = viewModel.getGoodsBaseParam();
                }


                if (viewModelGoodsBaseParam != null) {
                    // read viewModel.goodsBaseParam.source
                    viewModelGoodsBaseParamSource = viewModelGoodsBaseParam.source;
                }
            }
            // brandStoreSn stays null when no recommend brand is selected, and both recommend
            // views receive that null.
            if ((dirtyFlags & 0x205L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectRecommendBrand
                    viewModelSelectRecommendBrand = viewModel.getSelectRecommendBrand();
                }


                if (viewModelSelectRecommendBrand != null) {
                    // read viewModel.selectRecommendBrand.brandStoreSn
                    viewModelSelectRecommendBrandBrandStoreSn = viewModelSelectRecommendBrand.brandStoreSn;
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recommendBrands
                    viewModelRecommendBrands = viewModel.getRecommendBrands();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                if (viewModel != null) {
                    // read viewModel.followed
                    viewModelFollowed = viewModel.isFollowed();
                }
            }
            // Example: a dataSource of 3 items gives size 3 and true, so the share button shows; a
            // null list or a null model gives size 0 and false.
            if ((dirtyFlags & 0x221L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataSource
                    viewModelDataSource = viewModel.getDataSource();
                }


                // read viewModel.dataSource.size()
                viewModelDataSourceSizeInt2 = (viewModelDataSource != null) ? ((java.util.List)viewModelDataSource).size() : 0;
                // read (viewModel.dataSource.size()) != (0)
                viewModelDataSourceSizeInt2Int1 = (viewModelDataSourceSizeInt2) != (0);
            }
            // Reruns when the model, brandSummary or currentY changes (0x1, 0x40, 0x80) or on a
            // full pass. The result picks bit 0x800 when a brand summary exists, else 0x400, on
            // the local copy only.
            if ((dirtyFlags & 0x2c1L) != 0) {

                // read viewModel.brandSummary != null
                viewModelBrandSummary = (((viewModel) != (null)) ? viewModel.getBrandSummary() : null) != (null);
                if((dirtyFlags & 0x2c1L) != 0) {
                    if(viewModelBrandSummary) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // currentY is read only when brandSummary was found non-null in this pass; otherwise it
        // stays 0.
        if ((dirtyFlags & 0x800L) != 0) {

                // read viewModel != null ? viewModel.currentY : 0
                viewModelCurrentYInt1 = ((viewModel) != (null)) ? viewModel.getCurrentY() : 0;
        }

        boolean viewModelBrandSummaryCurrentYInt1BooleanViewModelBrandSummaryBooleanFalse = false;
        int viewModelBrandSummaryCurrentYInt1 = 0;

        // The fav button shows only when a brand summary exists and currentY is not 0. Example: a
        // summary with currentY 120 gives true, currentY 0 gives false, and no summary skips
        // currentY and gives false.
        if ((dirtyFlags & 0x2c1L) != 0) {

                // read viewModel.brandSummary != null ? viewModel.currentY : 0
                viewModelBrandSummaryCurrentYInt1 = ((viewModelBrandSummary) ? (viewModelCurrentYInt1) : (0));
                // read (viewModel.brandSummary != null ? viewModel.currentY : 0) != (0)
                viewModelBrandSummaryCurrentYInt1BooleanViewModelBrandSummaryBooleanFalse = ((viewModelBrandSummaryCurrentYInt1) != (0)) && (viewModelBrandSummary);
        }
        // batch finished

        if ((dirtyFlags & 0x209L) != 0) {

            // Runs when the model or goodsBaseParam changes; the source comes from that same param
            // object, so the two stay in step.
            this.filterView.setGoodsBaseParam(viewModelGoodsBaseParam);
            this.filterView.setGoodsSource(viewModelGoodsBaseParamSource);
        }
        // Only a full pass from invalidateAll reaches this block: fixed filter options, a
        // non-default header, the three listeners, and mode 1 for the horizontal and 0 for the
        // vertical recommend view.
        if ((dirtyFlags & 0x200L) != 0) {

            this.filterView.setEnableCategory(false);
            this.filterView.setEnableFilterNoStock(true);
            this.filterView.setEnableTagPms(true);
            this.productListHeader.setDefaultView(false);
            this.productListHeader.setOnFavListener(mCallback53);
            this.productListHeader.setOnShareListener(mCallback54);
            this.productListHeader.setOnMenuListener(mCallback55);
            this.productListRecommendHorizontal.setMode(1);
            this.productListRecommendVetical.setMode(0);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.productListHeader.setFavToggle(viewModelFollowed);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.productListHeader.setShowShareBtn(viewModelDataSourceSizeInt2Int1);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {

            this.productListHeader.setShowFav(viewModelBrandSummaryCurrentYInt1BooleanViewModelBrandSummaryBooleanFalse);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.productListHeader.setTitleText(viewModelTitleText);
        }
        // Both recommend views get the same list here and the same selected store sn below, under
        // the same masks.
        if ((dirtyFlags & 0x203L) != 0) {

            this.productListRecommendHorizontal.setListData(viewModelRecommendBrands);
            this.productListRecommendVetical.setListData(viewModelRecommendBrands);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.productListRecommendHorizontal.setSelectBrandStoreSn(viewModelSelectRecommendBrandBrandStoreSn);
            this.productListRecommendVetical.setSelectBrandStoreSn(viewModelSelectRecommendBrandBrandStoreSn);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnMenu(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was read once into a local, so a setViewModel on another thread cannot null
        // it between the check and the call; with no model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickMenu();
        }
    }
    /**
     * Same pattern for the share button (source id 2): with no model, onClickShare is not called.
     */
    public final void _internalCallbackProductHeaderViewOnShare(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickShare();
        }
    }
    /**
     * Same pattern for the fav button (source id 1).
     */
    public final void _internalCallbackProductHeaderViewOnFav(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickFav();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.recommendBrands
        flag 2 (0x4L): viewModel.selectRecommendBrand
        flag 3 (0x8L): viewModel.goodsBaseParam
        flag 4 (0x10L): viewModel.followed
        flag 5 (0x20L): viewModel.dataSource
        flag 6 (0x40L): viewModel.brandSummary
        flag 7 (0x80L): viewModel.currentY
        flag 8 (0x100L): viewModel.titleText
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): viewModel.brandSummary == null
        flag 11 (0x800L): viewModel.brandSummary != null
    flag mapping end*/
}
