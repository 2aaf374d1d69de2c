/*
 * Binds the EDLP activity layout to an EdlpViewModel. It keeps the layout's views in fields,
 * pushes the view model's banner ads, category list, selected category and init state into them,
 * and sends goods-list and header-nav events back to the view model. A change only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits under the lock and
 * refreshes just the views whose masks they hit. All shared state is mDirtyFlags, guarded by
 * synchronized(this), plus mViewModel, which each callback reads once into a local.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class ActivityEdlpBindingImpl extends ActivityEdlpBinding implements com.jalsalia.vshhc.generated.callback.EdlpListViewOnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.EdlpNavigationViewOnSearchListener.Listener, com.jalsalia.vshhc.generated.callback.OnClickCarListener.Listener, com.jalsalia.vshhc.generated.callback.EdlpNavigationViewOnShareListener.Listener, com.jalsalia.vshhc.generated.callback.EdlpListViewOnLoadMoreListener.Listener {

    /**
     * Null means this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 0 to 8 are the tagged views and 9 to 15 come from this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goto_top_view, 9);
        sViewsWithIds.put(R.id.edlp_app_bar, 10);
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.edlp_loading_dialog, 13);
        sViewsWithIds.put(R.id.edlp_category_choose_3_alpha, 14);
        sViewsWithIds.put(R.id.cart_flow_view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its visibility tracks viewModel.isInit(), and it is GONE whenever the view model is null.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    // listeners
    private final com.jalsalia.vshhc.sale.view.EdlpListView.OnItemClickListener mCallback89;
    /**
     * Each listener is built around this binding with a distinct id from 1 to 5. The
     * _internalCallback methods ignore that id.
     */
    private final com.jalsalia.vshhc.sale.view.EdlpNavigationView.OnSearchListener mCallback92;
    private final com.jalsalia.vshhc.sale.view.EdlpListView.OnClickCarListener mCallback90;
    private final com.jalsalia.vshhc.sale.view.EdlpNavigationView.OnShareListener mCallback93;
    private final com.jalsalia.vshhc.sale.view.EdlpListView.OnLoadMoreListener mCallback91;

    public ActivityEdlpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 matches the slot count: tagged views 0 to 8 plus the seven ids registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEdlpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the view model is watched, in slot 0,
        // as registered by setViewModel.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.jalsalia.vshhc.sale.view.EdlpBannerView) bindings[2]
            , (com.jalsalia.vshhc.sale.view.EdlpCategoryChooseView) bindings[3]
            , (com.jalsalia.vshhc.sale.view.EdlpCategoryChooseView) bindings[4]
            , (com.jalsalia.vshhc.sale.view.EdlpCategoryChooseView) bindings[8]
            , (android.view.View) bindings[14]
            , (com.jalsalia.vshhc.base.widget.FilterView) bindings[5]
            , (com.jalsalia.vshhc.sale.view.EdlpListView) bindings[6]
            , (com.jalsalia.vshhc.sale.view.EdlpNavigationView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            );
        // The layout tags only served to locate these views, so they are cleared once the views
        // are captured in fields.
        this.edlpBanner.setTag(null);
        this.edlpCategoryChoose1.setTag(null);
        this.edlpCategoryChoose2.setTag(null);
        this.edlpCategoryChoose3.setTag(null);
        this.edlpFilterStrip.setTag(null);
        this.edlpGoodsList.setTag(null);
        this.edlpHeaderNav.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so it can be found from the root later.
        setRootTag(root);
        // listeners
        mCallback89 = new com.jalsalia.vshhc.generated.callback.EdlpListViewOnItemClickListener(this, 1);
        mCallback92 = new com.jalsalia.vshhc.generated.callback.EdlpNavigationViewOnSearchListener(this, 4);
        mCallback90 = new com.jalsalia.vshhc.generated.callback.OnClickCarListener(this, 2);
        mCallback93 = new com.jalsalia.vshhc.generated.callback.EdlpNavigationViewOnShareListener(this, 5);
        mCallback91 = new com.jalsalia.vshhc.generated.callback.EdlpListViewOnLoadMoreListener(this, 3);
        // Without this, the first executeBindings would find no dirty bits and leave listeners and
        // filter-strip options unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so this single bit forces
                // a full rebind. It is also the only bit that installs the listeners and
                // filter-strip options. Assigning rather than OR-ing loses nothing, because 0x20
                // covers every other bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so a rebind is pending until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 163, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // viewModel
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel ViewModel) {
        // Moves the change listener for local field 0 to the new view model. Its later changes
        // then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every read mask, so a new view model refreshes the banner, categories,
            // selection and visibility, but not the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty. Unknown slots or field ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isInit
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // bannerAdList
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // categoryList
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // selectCategory
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null: lists and selection are pushed as null and
        // isInit stays false.
        java.util.List categoryListModel = null;
        int javaLangObjectNullBooleanBooleanFalseIsInitMViewModelViewVISIBLEViewGONE = 0;
        com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel viewModel = mViewModel;
        java.util.List bannerAdList = null;
        com.jalsalia.vshhc.base.network.results.CategoryListModel selectCategory = null;
        boolean isInit = false;

        // 0x3f covers bits 0 to 5, so any view-model bit or the full-rebind bit leads to reading
        // values.
        if ((dirtyFlags & 0x3fL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // 0x25 is the view-model bit, the banner-list bit and the full-rebind bit.
                if ((dirtyFlags & 0x25L) != 0 && viewModelJavaLangObjectNull) {
                    // read viewModel.getBannerAdList()
                    bannerAdList = viewModel.getBannerAdList();
                }

            // 0x23 is the view-model bit, the isInit bit and the full-rebind bit.
            if ((dirtyFlags & 0x23L) != 0) {

                    // read viewModel != null ? viewModel.isInit() : false
                    isInit = ((viewModel) != (null)) ? (viewModel.isInit()) : (false);
                if((dirtyFlags & 0x23L) != 0) {
                    if(isInit) {
                            // These bits are set only in the local copy and are not tested again
                            // in this method.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel != null ? viewModel.isInit() : false ? android.view.View.VISIBLE : android.view.View.GONE
                    javaLangObjectNullBooleanBooleanFalseIsInitMViewModelViewVISIBLEViewGONE = ((isInit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x31L) != 0 && viewModelJavaLangObjectNull) {

                    // read viewModel.getSelectCategory()
                    selectCategory = viewModel.getSelectCategory();
            }
            if ((dirtyFlags & 0x29L) != 0 && viewModelJavaLangObjectNull) {
                // read viewModel.getCategoryList()
                categoryListModel = viewModel.getCategoryList();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // bannerAdList may be null here when no view model is set.
            this.edlpBanner.setAdList(bannerAdList);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // All three category choosers get the same list, so they always show the same
            // categories.
            this.edlpCategoryChoose1.setCategoryList(categoryListModel);
            this.edlpCategoryChoose2.setCategoryList(categoryListModel);
            this.edlpCategoryChoose3.setCategoryList(categoryListModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.edlpCategoryChoose1.setSelectCategory(selectCategory);
            this.edlpCategoryChoose2.setSelectCategory(selectCategory);
            this.edlpCategoryChoose3.setSelectCategory(selectCategory);
        }
        // Only a full rebind reaches this block, so the listeners and the disabled sort, no-stock
        // and tag-pms filter options are set during the first bind and after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.edlpFilterStrip.setEnableSaleSort(false);
            this.edlpFilterStrip.setEnableFilterNoStock(false);
            this.edlpFilterStrip.setEnableTagPms(false);
            this.edlpGoodsList.setOnItemClickListener(mCallback89);
            this.edlpGoodsList.setOnClickCarListener(mCallback90);
            this.edlpGoodsList.setOnLoadMoreListener(mCallback91);
            this.edlpHeaderNav.setOnSearchListener(mCallback92);
            this.edlpHeaderNav.setOnShareListener(mCallback93);
        }
        // Uses the value computed under the same 0x23 mask, so it is always fresh when applied.
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView1.setVisibility(javaLangObjectNullBooleanBooleanFalseIsInitMViewModelViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackEdlpListViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods goods, int index) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local first, so a concurrent setViewModel(null) cannot null
        // it between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model, the click is dropped silently.
            viewModel.onClickGoods(goods, index);
        }
    }
    public final void _internalCallbackEdlpNavigationViewOnSearch(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Does nothing when no view model is set, as with every callback here.
            viewModel.onClickSearch();
        }
    }
    public final void _internalCallbackEdlpListViewOnClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods goods) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Forwards the tapped goods item unchanged. The sourceId is not used.
            viewModel.onClickCart(goods);
        }
    }
    public final void _internalCallbackEdlpNavigationViewOnShare(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The view model receives no argument; sharing is decided entirely there.
            viewModel.onClickShare();
        }
    }
    public final void _internalCallbackEdlpListViewOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Each load-more event from the list is forwarded with no throttling in this class.
            viewModel.loadMore();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isInit
        flag 2 (0x4L): viewModel.bannerAdList
        flag 3 (0x8L): viewModel.categoryList
        flag 4 (0x10L): viewModel.selectCategory
        flag 5 (0x20L): static bindings (listeners and filter strip options)
        flag 6 (0x40L): viewModel.isInit() false ? View.GONE
        flag 7 (0x80L): viewModel.isInit() true ? View.VISIBLE
    flag mapping end*/
}
