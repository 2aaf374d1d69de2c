/*
 * Keeps the product list screen's product header, brand header, filter view (pagerStrip) and two
 * recommendation category views in step with a V2ProductListViewModel. The view model is observed
 * in local field slot 0. Each property change reported through onFieldChange sets one bit in
 * mDirtyFlags. requestRebind later runs executeBindings, which snapshots and clears those bits,
 * calls only the getters whose bits are set, and pushes the values into the views. Bit 0x100, set
 * by invalidateAll, forces every update and is the only case that attaches the click listener
 * wrappers. Taps on the headers come back through the four _internalCallback methods, which
 * forward to the view model only while one is set.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;

public class ActivityProductRecyclerviewBindingImpl extends ActivityProductRecyclerviewBinding implements com.jalsalia.vshhc.generated.callback.ProductHeaderViewOnShareListener.Listener, com.jalsalia.vshhc.generated.callback.OnMenuListener.Listener, com.jalsalia.vshhc.generated.callback.ProductHeaderViewOnFavListener.Listener, com.jalsalia.vshhc.generated.callback.OnFavListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 11 of the bindings array, for views located by id rather than by
     * binding tag; executeBindings pushes no values into any of these views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_list_scrollableLayout, 6);
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.header_imageview, 8);
        sViewsWithIds.put(R.id.aslv_product_list, 9);
        sViewsWithIds.put(R.id.goto_top_view, 10);
        sViewsWithIds.put(R.id.product_cart_flow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final com.jalsalia.vshhc.sale.view.ProductHeaderView.OnShareListener mCallback37;
    /**
     * Listener wrappers for the header callbacks; they are built once in the constructor and
     * handed to the views only when bit 0x100 is set.
     */
    private final com.jalsalia.vshhc.sale.view.ProductHeaderView.OnMenuListener mCallback35;
    private final com.jalsalia.vshhc.sale.view.ProductHeaderView.OnFavListener mCallback36;
    private final com.jalsalia.vshhc.sale.view.ProductBrandHeaderView.OnFavListener mCallback34;

    public ActivityProductRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: slots 0 to 5 hold views located by their binding
        // tags, and slots 6 to 11 hold the views listed in sViewsWithIds; the private constructor
        // casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProductRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the view model, registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.V2GoodsListView) bindings[9]
            , (com.jalsalia.vshhc.sale.view.GoodsListScrollTopView) bindings[10]
            , (com.jalsalia.vshhc.sale.view.AutoSizeImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalsalia.vshhc.base.widget.FilterView) bindings[3]
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[11]
            , (com.jalsalia.vshhc.sale.view.ProductBrandHeaderView) bindings[1]
            , (com.jalsalia.vshhc.sale.view.ProductHeaderView) bindings[4]
            , (com.jalsalia.vshhc.sale.view.RecommendCategoryView) bindings[5]
            , (com.jalsalia.vshhc.sale.view.RecommendCategoryView) bindings[2]
            , (com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once slots 0 to 5 are held in fields, the tags mapBindings used to find them are
        // cleared, and setRootTag marks root with this binding.
        this.mboundView0.setTag(null);
        this.pagerStrip.setTag(null);
        this.productListBrandHeader.setTag(null);
        this.productListHeader.setTag(null);
        this.productListRecommendHorizontal.setTag(null);
        this.productListRecommendVetical.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.jalsalia.vshhc.generated.callback.ProductHeaderViewOnShareListener(this, 4);
        // Each wrapper receives this binding as its Listener together with a distinct source id
        // from 1 to 4.
        mCallback35 = new com.jalsalia.vshhc.generated.callback.OnMenuListener(this, 2);
        mCallback36 = new com.jalsalia.vshhc.generated.callback.ProductHeaderViewOnFavListener(this, 3);
        mCallback34 = new com.jalsalia.vshhc.generated.callback.OnFavListener(this, 1);
        // Schedules the first full bind; the all-ones initial value of mDirtyFlags is overwritten
        // here with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is part of every mask tested in executeBindings,
                // so all views refresh and the listeners and recommend-view modes are set again.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any change until executeBindings takes its snapshot and zeroes
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 163 is recognised. A value that is not a V2ProductListViewModel throws
        // ClassCastException, and any other id returns false so the caller knows the value was not
        // used.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel ViewModel) {
        // Moves the slot 0 observer from any previous view model to this one, so later property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so a new view model refreshes all bound values. It
            // does not reattach the listeners, which need 0x100.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other localFieldId returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised fieldId sets its own bit and returns true to request a rebind, and fieldId 0
     * marks the whole view model changed. What a bit refreshes follows from the masks in
     * executeBindings. For example, fieldId 158 sets 0x80, which appears only in masks 0x1ff and
     * 0x181, so it refreshes just the header title. Unknown ids return false.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set by changes arriving while views are
            // updated stay pending for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleText = null;
        boolean viewModelBrandSource = false;
        boolean viewModelBrandFollow = false;
        boolean viewModelBrandSummaryNotNull = false;
        java.util.List<com.jalsalia.vshhc.sale.model.response.CategoryModel> viewModelRecommendCategorys = null;
        com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse.BrandSummary viewModelBrandSummary = null;
        com.jalsalia.vshhc.sale.model.response.CategoryModel viewModelSelectRecommendCategory = null;
        int viewModelCurrentY = 0;
        com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectRecommendCategoryCategoryId = null;

        // 0x1ff covers bits 0x1 to 0x100, the only bits that onFieldChange, setViewModel and
        // invalidateAll set. The higher bits are set only in this local copy, to record which
        // branch was taken.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x107L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandSource
                        viewModelBrandSource = viewModel.isBrandSource();
                    }
                // 0x4000 records a true brandSource, so the block after this one reads
                // brandSummary even when no bit of mask 0x145 is set.
                if((dirtyFlags & 0x107L) != 0) {
                    if(viewModelBrandSource) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recommendCategorys
                        viewModelRecommendCategorys = viewModel.getRecommendCategorys();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followed
                        viewModelBrandFollow = viewModel.isFollowed();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectRecommendCategory
                        viewModelSelectRecommendCategory = viewModel.getSelectRecommendCategory();
                    }


                    // With no selected category, the id stays null and null is passed to both
                    // recommend views.
                    if (viewModelSelectRecommendCategory != null) {
                        // read viewModel.selectRecommendCategory.categoryId
                        viewModelSelectRecommendCategoryCategoryId = viewModelSelectRecommendCategory.categoryId;
                    }
            }
            if ((dirtyFlags & 0x145L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandSummary
                        viewModelBrandSummary = viewModel.getBrandSummary();
                    }


                    // read viewModel.brandSummary != null
                    viewModelBrandSummaryNotNull = (viewModelBrandSummary != null) ? true : false;
                // 0x400 records a non-null brandSummary; currentY is read below only when this bit
                // is set.
                if((dirtyFlags & 0x145L) != 0) {
                    if(viewModelBrandSummaryNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // Worked case: only fieldId 15 changed, so dirtyFlags is 0x2. Mask 0x107 matches and
        // brandSource is read; if it is true, 0x4000 is set. Mask 0x145 does not match 0x2, so
        // brandSummary is read only here, which lets the visibility below use it. The 0x145 check
        // inside then fails, so 0x400 stays clear and the header's fav state is left as it was.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.brandSummary
                    viewModelBrandSummary = viewModel.getBrandSummary();
                }


                // read viewModel.brandSummary != null
                viewModelBrandSummaryNotNull = (viewModelBrandSummary != null) ? true : false;
            if((dirtyFlags & 0x145L) != 0) {
                if(viewModelBrandSummaryNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        int brandHeaderVisibility = 0;

        // The brand header shows only when brandSource is true and brandSummary is non-null.
        // brandHeaderVisibility keeps 0 when this block is skipped, but the view is updated only
        // under the same 0x107 mask.
        if ((dirtyFlags & 0x107L) != 0) {

                // read viewModel.brandSource ? viewModel.brandSummary != null : false
                boolean brandHeaderVisible = (viewModelBrandSource) ? (viewModelBrandSummaryNotNull) : false;
            if((dirtyFlags & 0x107L) != 0) {
                if(brandHeaderVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // VISIBLE when shown, GONE otherwise
                brandHeaderVisibility = (brandHeaderVisible) ? 0 : 8;
        }

        boolean viewModelCurrentYNotZero = false;

        // With brandSummary null in this pass, currentY is not read and viewModelCurrentYNotZero
        // stays false.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentY
                    viewModelCurrentY = viewModel.getCurrentY();
                }


                // read viewModel.currentY != 0
                viewModelCurrentYNotZero = (viewModelCurrentY != 0);
        }

        boolean headerShowFav = false;

        // headerShowFav needs both a non-null brandSummary and a non-zero currentY; for example, a
        // summary present with currentY 0 gives false.
        if ((dirtyFlags & 0x145L) != 0) {

                // read viewModel.brandSummary != null ? viewModel.currentY != 0 : false
                headerShowFav = (viewModelBrandSummaryNotNull) ? (viewModelCurrentYNotZero) : false;
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The filter view receives the whole selected category, while both recommend views
            // receive only its categoryId.
            this.pagerStrip.setSelectRecommendCategory(viewModelSelectRecommendCategory);
            this.productListRecommendHorizontal.setSelectCategoryId(viewModelSelectRecommendCategoryCategoryId);
            this.productListRecommendVetical.setSelectCategoryId(viewModelSelectRecommendCategoryCategoryId);
        }
        if ((dirtyFlags & 0x107L) != 0) {

            this.productListBrandHeader.setVisibility(brandHeaderVisibility);
        }
        // The brand header's fav button shows whenever a brandSummary exists, unlike the product
        // header's, which also needs a non-zero currentY.
        if ((dirtyFlags & 0x105L) != 0) {

            this.productListBrandHeader.setBrandData(viewModelBrandSummary);
            this.productListBrandHeader.setShowFav(viewModelBrandSummaryNotNull);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Both headers always receive the same followed state.
            this.productListBrandHeader.setFavToggle(viewModelBrandFollow);
            this.productListHeader.setFavToggle(viewModelBrandFollow);
        }
        // These run only on a pass that includes 0x100. The horizontal recommend view gets mode 1
        // and the vertical one mode 0.
        if ((dirtyFlags & 0x100L) != 0) {

            this.productListBrandHeader.setOnFavListener(mCallback34);
            this.productListHeader.setOnMenuListener(mCallback35);
            this.productListHeader.setOnFavListener(mCallback36);
            this.productListHeader.setOnShareListener(mCallback37);
            this.productListRecommendHorizontal.setMode(1);
            this.productListRecommendVetical.setMode(0);
        }
        if ((dirtyFlags & 0x145L) != 0) {

            this.productListHeader.setShowFav(headerShowFav);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.productListHeader.setTitleText(viewModelTitleText);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Both recommend views share one category list; with no view model, both receive null.
            this.productListRecommendHorizontal.setListData(viewModelRecommendCategorys);
            this.productListRecommendVetical.setListData(viewModelRecommendCategorys);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackProductHeaderViewOnShare(int sourceId) {
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel viewModel = mViewModel;


        // A share tap reaches the view model only while one is bound; sourceId is not used.
        ViewModelJavaLangObjectNull = (viewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



            viewModel.onClickShare();
        }
    }
    /**
     * Menu taps from the product header call onClickMenu when a view model is bound, and otherwise
     * do nothing.
     */
    public final void _internalCallbackOnMenu(int sourceId) {
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel viewModel = mViewModel;


        ViewModelJavaLangObjectNull = (viewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



            viewModel.onClickMenu();
        }
    }
    /**
     * The product header's fav tap ends in the same onClickFav as the tap handled by
     * _internalCallbackOnFav.
     */
    public final void _internalCallbackProductHeaderViewOnFav(int sourceId) {
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;


        ViewModelJavaLangObjectNull = (viewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            viewModel.onClickFav();
        }
    }
    /**
     * Handler matching the OnFavListener wrapper, which is attached to the brand header; it calls
     * onClickFav only when a view model is bound.
     */
    public final void _internalCallbackOnFav(int sourceId) {
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel viewModel = mViewModel;


        ViewModelJavaLangObjectNull = (viewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



            viewModel.onClickFav();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
