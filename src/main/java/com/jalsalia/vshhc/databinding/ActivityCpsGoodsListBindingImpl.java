/*
 * Binds the CPS goods list screen to one CpsGoodsListViewModel: it maps the layout's views,
 * observes the view model, and pushes its values into those views. setViewModel and the view
 * model's property notifications only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots the bits, reads just the properties whose bits are set, and
 * updates the matching views. Six listener objects route view events through the _internalCallback
 * methods back to the view model, and do nothing while no view model is set. Bits 0x1 to 0x400
 * record what changed; higher bits are set only inside one executeBindings pass to record which
 * side of each condition was taken.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements six Listener interfaces so each listener field can forward to one _internalCallback
 * method here; the int given to each listener's constructor comes back as sourceId, which these
 * methods ignore.
 */
public class ActivityCpsGoodsListBindingImpl extends ActivityCpsGoodsListBinding implements com.jalsalia.vshhc.generated.callback.CpsGoodsListViewOnLoadMoreListener.Listener, com.jalsalia.vshhc.generated.callback.CpsGoodsListNavigationViewOnShareListener.Listener, com.jalsalia.vshhc.generated.callback.CpsCategoryViewOnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.CpsGoodsListViewOnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.CpsGoodsListViewOnClickShareListener.Listener, com.jalsalia.vshhc.generated.callback.OnFilterChangeListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 9 to 13 of the bindings array to views found by id; slots 0 to 8 are
        // filled from the layout's own tags, and each of those except rootLayout is updated in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.cps_goods_list_app_bar, 9);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.toolbar_layout, 10);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.toolbar, 11);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.cps_goods_list_header_ad, 12);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.cps_goods_list_header_banner, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Visible only when the category list is non-empty.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Receives the category list, the selected ad item and the category click listener.
     */
    @NonNull
    private final com.jalsalia.vshhc.sale.view.CpsCategoryView cpsCategoryView;
    /**
     * Visible only after init when the category list is empty; gone in every other case.
     */
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    // listeners
    private final com.jalsalia.vshhc.sale.view.CpsGoodsListView.OnLoadMoreListener mLoadMoreCallback;
    /**
     * Listener fields are created once in the constructor and attached to their views only on a
     * full rebind (bit 0x400).
     */
    private final com.jalsalia.vshhc.sale.view.CpsGoodsListNavigationView.OnShareListener mShareGoodsListCallback;
    private final com.jalsalia.vshhc.sale.view.CpsCategoryView.OnItemClickListener mCategoryClickCallback;
    private final com.jalsalia.vshhc.sale.view.CpsGoodsListView.OnItemClickListener mGoodsItemClickCallback;
    private final com.jalsalia.vshhc.sale.view.CpsGoodsListView.OnClickShareListener mShareGoodsCallback;
    private final com.jalsalia.vshhc.base.widget.FilterView.OnFilterChangeListener mFilterChangeCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // ViewDataBinding methods

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 163 is the id this binding accepts for its viewModel variable; any other id leaves the
        // binding unchanged and returns false so the caller knows it was not taken.
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel viewModel) {
        // Puts the new view model in observable slot 0, replacing any earlier registration there,
        // so its later property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask in executeBindings, so a new view model causes all of
            // its properties to be read again.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding's own viewModel property hear that it changed.
        notifyPropertyChanged(163);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // pass are handled together.
        super.requestRebind();
    }

    public ActivityCpsGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slots 0 to 8 come from layout tags and 9 to 13
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityCpsGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: only the view model is observed, in slot 0.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.jalsalia.vshhc.sale.view.CpsGoodsListView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.jalsalia.vshhc.base.widget.adview.MainBannerView) bindings[13]
            , (com.jalsalia.vshhc.sale.view.CpsGoodsListNavigationView) bindings[4]
            , (com.jalsalia.vshhc.sale.view.CpsGoodsListNavigationView) bindings[6]
            , (com.jalsalia.vshhc.base.widget.FilterView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            );
        // The tags were only needed by mapBindings to place each view in the array, so they are
        // cleared once the views are stored.
        this.cartFlowView.setTag(null);
        this.cpsGoodsListGoodsList.setTag(null);
        this.cpsGoodsListNavigation.setTag(null);
        this.cpsGoodsListNavigation2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.cpsCategoryView = (com.jalsalia.vshhc.sale.view.CpsCategoryView) bindings[2];
        this.cpsCategoryView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[7];
        this.linearLayout.setTag(null);
        this.pagerStrip.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mLoadMoreCallback = new com.jalsalia.vshhc.generated.callback.CpsGoodsListViewOnLoadMoreListener(this, 5);
        mShareGoodsListCallback = new com.jalsalia.vshhc.generated.callback.CpsGoodsListNavigationViewOnShareListener(this, 3);
        mCategoryClickCallback = new com.jalsalia.vshhc.generated.callback.CpsCategoryViewOnItemClickListener(this, 1);
        mGoodsItemClickCallback = new com.jalsalia.vshhc.generated.callback.CpsGoodsListViewOnItemClickListener(this, 6);
        mShareGoodsCallback = new com.jalsalia.vshhc.generated.callback.CpsGoodsListViewOnClickShareListener(this, 4);
        mFilterChangeCallback = new com.jalsalia.vshhc.generated.callback.OnFilterChangeListener(this, 2);
        // Replaces the all-ones value mDirtyFlags starts with by 0x400, so the first pass binds
        // every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x400 is in every mask in executeBindings, so this
                // bit alone forces a full rebind.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a property change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is ever registered, so every other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed view model property; each one marks its dirty bits
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel ViewModel, int fieldId) {
        // Id 0 marks 0x1, the bit every read mask includes, so all view model properties are read
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    // 0x2 is tested by masks 0x403 and 0x603: the category list, the
                    // category-dependent visibilities and the init-dependent ones.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    // 0x4 is tested only by 0x405, which sets the selected ad item on
                    // cpsCategoryView.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    // 0x8 is tested by 0x409 and 0x419: setShowEmpty on the goods list and the
                    // pagerStrip visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    // Sets two bits: 0x10 makes the pagerStrip visibility (0x419) recompute and
                    // 0x100 makes setInFilter (0x501) run, since the visibility formula also reads
                    // isInFilter.
                    mDirtyFlags |= 0x110L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    // 0x20 is tested only by 0x421, which passes the filter ad id to pagerStrip.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    // 0x40 is tested only by 0x441, which reads goodsBaseParam and its source for
                    // pagerStrip.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    // 0x80 is tested only by 0x481, the goods list size that shows or hides the
                    // share button.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    // 0x200 is tested only by 0x603, the isHasInit-dependent visibility of
                    // cartFlowView and linearLayout.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unrecognized property id returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every null check and read below uses the same view model.
        com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel viewModel = mViewModel;
        com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam viewModelGoodsBaseParam = null;
        com.jalsalia.vshhc.sale.model.request.V2GoodsSource viewModelGoodsBaseParamSource = null;
        java.lang.String viewModelFilterAdId = null;
        java.util.List<com.jalsalia.vshhc.sale.model.V2Goods> viewModelGoodsList = null;
        int viewModelGoodsListSize = 0;
        boolean viewModelGoodsListSizeInt0 = false;
        com.jalsalia.vshhc.sale.model.SalesADDataItemV2 viewModelSelectSalesADData = null;
        boolean viewModelIsShowEmpty = false;
        java.util.List<com.jalsalia.vshhc.sale.model.SalesADDataItemV2> viewModelCpsCategory = null;
        int viewModelCpsCategorySize = 0;
        boolean viewModelCpsCategorySizeInt0 = false;
        boolean viewModelCpsCategorySizeInt01 = false;
        int viewModelCpsCategorySizeInt0ViewVISIBLEViewGONE = 0;
        int viewModelCpsCategorySizeInt01ViewVISIBLEViewGONE = 0;
        boolean viewModelIsHasInit = false;
        boolean viewModelIsInFilter = false;
        boolean viewModelIsInFilterNot = false;
        boolean viewModelIsShowEmptyViewModelIsInFilterNotFalse = false;
        int viewModelIsShowEmptyViewModelIsInFilterNotFalseViewGONEViewVISIBLE = 0;
        boolean viewModelIsHasInitViewModelCpsCategorySizeInt01False = false;
        boolean viewModelIsHasInitViewModelCpsCategorySizeInt0False = false;
        int viewModelIsHasInitViewModelCpsCategorySizeInt01FalseViewVISIBLEViewGONE = 0;
        int viewModelIsHasInitViewModelCpsCategorySizeInt0FalseViewVISIBLEViewGONE = 0;

        // 0x7ff covers the change bits 0x1 to 0x400; the higher bits tested later are set only in
        // this local copy.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // If the view model or goodsBaseParam is null, both values stay null and are still
            // passed to pagerStrip.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsBaseParam
                        viewModelGoodsBaseParam = viewModel.getGoodsBaseParam();
                    }


                    if (viewModelGoodsBaseParam != null) {
                        // read viewModel.goodsBaseParam.source
                        viewModelGoodsBaseParamSource = viewModelGoodsBaseParam.source;
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterAdId
                        viewModelFilterAdId = viewModel.getFilterAdId();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsList
                        viewModelGoodsList = viewModel.getGoodsList();
                    }


                    // A null list counts as size 0, so the first navigation bar hides share; for
                    // example, 3 goods give size 3, which is not 0, so share is shown.
                    if (viewModelGoodsList != null) {
                        // read viewModel.goodsList.size()
                        viewModelGoodsListSize = viewModelGoodsList.size();
                    }


                    // read viewModel.goodsList.size() != 0
                    viewModelGoodsListSizeInt0 = (viewModelGoodsListSize) != (0);
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectSalesADData
                        viewModelSelectSalesADData = viewModel.getSelectSalesADData();
                    }
            }
            if ((dirtyFlags & 0x419L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowEmpty()
                        viewModelIsShowEmpty = viewModel.isShowEmpty();
                    }
                // The bit chosen here records which side of isShowEmpty was taken; only 0x100000,
                // the true side, later asks for isInFilter.
                if((dirtyFlags & 0x419L) != 0) {
                    if(viewModelIsShowEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x403L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cpsCategory
                        viewModelCpsCategory = viewModel.getCpsCategory();
                    }


                    // A null category list counts as size 0, so it is treated as empty.
                    if (viewModelCpsCategory != null) {
                        // read viewModel.cpsCategory.size()
                        viewModelCpsCategorySize = viewModelCpsCategory.size();
                    }


                    // read viewModel.cpsCategory.size() == 0
                    viewModelCpsCategorySizeInt0 = (viewModelCpsCategorySize) == (0);
                    // read viewModel.cpsCategory.size() != 0
                    viewModelCpsCategorySizeInt01 = (viewModelCpsCategorySize) != (0);
                // These bits record the two size tests; the 0x5000000 block below sets the same
                // bits when only isHasInit changed.
                if((dirtyFlags & 0x403L) != 0) {
                    if(viewModelCpsCategorySizeInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x403L) != 0) {
                    if(viewModelCpsCategorySizeInt01) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.cpsCategory.size() == 0 ? View.VISIBLE : View.GONE
                    viewModelCpsCategorySizeInt0ViewVISIBLEViewGONE = ((viewModelCpsCategorySizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.cpsCategory.size() != 0 ? View.VISIBLE : View.GONE
                    viewModelCpsCategorySizeInt01ViewVISIBLEViewGONE = ((viewModelCpsCategorySizeInt01) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x603L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHasInit()
                        viewModelIsHasInit = viewModel.isHasInit();
                    }
                // Only the true side's bits, 0x1000000 and 0x4000000, are tested later; when
                // isHasInit is false neither size test is needed, because both combined results
                // are then false.
                if((dirtyFlags & 0x603L) != 0) {
                    if(viewModelIsHasInit) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // This read feeds setInFilter; the pagerStrip visibility reads isInFilter again under
            // 0x100000.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInFilter()
                        viewModelIsInFilter = viewModel.isInFilter();
                    }
            }
        }
        // the category size is needed again once the view model has been initialized
        if ((dirtyFlags & 0x5000000L) != 0) {

                // A change to isHasInit alone (0x200) skips the 0x403 block, so the category list
                // and its size are read here; a null list leaves the size at 0.
                if (viewModel != null) {
                    // read viewModel.cpsCategory
                    viewModelCpsCategory = viewModel.getCpsCategory();
                }


                if (viewModelCpsCategory != null) {
                    // read viewModel.cpsCategory.size()
                    viewModelCpsCategorySize = viewModelCpsCategory.size();
                }
            // 0x4000000 asks for the size == 0 test and 0x1000000 below for size != 0; both come
            // from isHasInit being true.
            if ((dirtyFlags & 0x4000000L) != 0) {

                    // read viewModel.cpsCategory.size() == 0
                    viewModelCpsCategorySizeInt0 = (viewModelCpsCategorySize) == (0);
                if((dirtyFlags & 0x403L) != 0) {
                    if(viewModelCpsCategorySizeInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {

                    // read viewModel.cpsCategory.size() != 0
                    viewModelCpsCategorySizeInt01 = (viewModelCpsCategorySize) != (0);
                if((dirtyFlags & 0x403L) != 0) {
                    if(viewModelCpsCategorySizeInt01) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // isInFilter is read only when isShowEmpty was true, matching the ternary below; a null
        // view model counts as not in filter.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read !viewModel.isInFilter()
                viewModelIsInFilterNot = !((viewModel != null) ? (viewModel.isInFilter()) : (false));
        }
        // pagerStrip is gone only when isShowEmpty is true and isInFilter is false; for example,
        // showEmpty true and inFilter true gives VISIBLE, and showEmpty false gives VISIBLE
        // whatever the filter state.
        if ((dirtyFlags & 0x419L) != 0) {

                // read viewModel.isShowEmpty() ? !viewModel.isInFilter() : false
                viewModelIsShowEmptyViewModelIsInFilterNotFalse = ((viewModelIsShowEmpty) ? (viewModelIsInFilterNot) : (false));
            if((dirtyFlags & 0x419L) != 0) {
                if(viewModelIsShowEmptyViewModelIsInFilterNotFalse) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read viewModel.isShowEmpty() ? !viewModel.isInFilter() : false ? View.GONE : View.VISIBLE
                viewModelIsShowEmptyViewModelIsInFilterNotFalseViewGONEViewVISIBLE = ((viewModelIsShowEmptyViewModelIsInFilterNotFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both combined results are false until isHasInit is true, which hides cartFlowView and
        // linearLayout; after init a non-empty category list shows cartFlowView and an empty one
        // shows linearLayout.
        if ((dirtyFlags & 0x603L) != 0) {

                // read viewModel.isHasInit() ? viewModel.cpsCategory.size() != 0 : false
                viewModelIsHasInitViewModelCpsCategorySizeInt01False = ((viewModelIsHasInit) ? (viewModelCpsCategorySizeInt01) : (false));
                // read viewModel.isHasInit() ? viewModel.cpsCategory.size() == 0 : false
                viewModelIsHasInitViewModelCpsCategorySizeInt0False = ((viewModelIsHasInit) ? (viewModelCpsCategorySizeInt0) : (false));
            if((dirtyFlags & 0x603L) != 0) {
                if(viewModelIsHasInitViewModelCpsCategorySizeInt01False) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x603L) != 0) {
                if(viewModelIsHasInitViewModelCpsCategorySizeInt0False) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.isHasInit() ? viewModel.cpsCategory.size() != 0 : false ? View.VISIBLE : View.GONE
                viewModelIsHasInitViewModelCpsCategorySizeInt01FalseViewVISIBLEViewGONE = ((viewModelIsHasInitViewModelCpsCategorySizeInt01False) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isHasInit() ? viewModel.cpsCategory.size() == 0 : false ? View.VISIBLE : View.GONE
                viewModelIsHasInitViewModelCpsCategorySizeInt0FalseViewVISIBLEViewGONE = ((viewModelIsHasInitViewModelCpsCategorySizeInt0False) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x603L) != 0) {

        // For example, with isHasInit true and 4 categories, cartFlowView is VISIBLE and
        // linearLayout GONE; with isHasInit false both are GONE whatever the list holds.
        this.cartFlowView.setVisibility(viewModelIsHasInitViewModelCpsCategorySizeInt01FalseViewVISIBLEViewGONE);
        this.linearLayout.setVisibility(viewModelIsHasInitViewModelCpsCategorySizeInt0FalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x409L) != 0) {

        // Runs when the view model or the 0x8 property changes, or on a full rebind.
        this.cpsGoodsListGoodsList.setShowEmpty(viewModelIsShowEmpty);
        }
        if ((dirtyFlags & 0x501L) != 0) {

        this.cpsGoodsListGoodsList.setInFilter(viewModelIsInFilter);
        }
        if ((dirtyFlags & 0x400L) != 0) {


        // The listeners and setShowShare(false) do not depend on the view model, so they are set
        // only on a full rebind (0x400), not on each property change.
        this.cpsGoodsListGoodsList.setOnClickShareListener(mShareGoodsCallback);
        this.cpsGoodsListGoodsList.setOnLoadMoreListener(mLoadMoreCallback);
        this.cpsGoodsListGoodsList.setOnItemClickListener(mGoodsItemClickCallback);
        this.cpsGoodsListNavigation.setOnShareListener(mShareGoodsListCallback);
        // The second navigation bar always hides share; the first shows it only while the goods
        // list is non-empty.
        this.cpsGoodsListNavigation2.setShowShare(false);
        this.cpsCategoryView.setOnItemClickListener(mCategoryClickCallback);
        this.pagerStrip.setOnFilterChangeListener(mFilterChangeCallback);
        }
        if ((dirtyFlags & 0x481L) != 0) {

        this.cpsGoodsListNavigation.setShowShare(viewModelGoodsListSizeInt0);
        }
        if ((dirtyFlags & 0x403L) != 0) {

        // The two are opposite: with an empty category list navigation2 is VISIBLE and
        // coordinatorLayout GONE, and with 4 categories the reverse.
        this.cpsGoodsListNavigation2.setVisibility(viewModelCpsCategorySizeInt0ViewVISIBLEViewGONE);
        this.coordinatorLayout.setVisibility(viewModelCpsCategorySizeInt01ViewVISIBLEViewGONE);
        // Receives the same list whose size chose the visibilities above; it may be null.
        this.cpsCategoryView.setListData(viewModelCpsCategory);
        }
        if ((dirtyFlags & 0x405L) != 0) {

        this.cpsCategoryView.setSelectSaleADData(viewModelSelectSalesADData);
        }
        if ((dirtyFlags & 0x419L) != 0) {

        // The visibility computed from isShowEmpty and isInFilter earlier in this method.
        this.pagerStrip.setVisibility(viewModelIsShowEmptyViewModelIsInFilterNotFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x421L) != 0) {

        this.pagerStrip.setAdId(viewModelFilterAdId);
        }
        if ((dirtyFlags & 0x441L) != 0) {

        // The source comes from the same goodsBaseParam; both are null when the view model or the
        // param is null.
        this.pagerStrip.setGoodsSource(viewModelGoodsBaseParamSource);
        this.pagerStrip.setGoodsBaseParam(viewModelGoodsBaseParam);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackCpsGoodsListViewOnLoadMore(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Events that arrive before a view model is set, or after it is set to null, are dropped;
        // the local copy keeps the check and the call on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached when cpsGoodsListGoodsList asks for more items through mLoadMoreCallback
            // (source 5).
            viewModel.loadMore();
        }
    }
    @Override
    public final void _internalCallbackCpsGoodsListNavigationViewOnShare(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached from cpsGoodsListNavigation's share action through mShareGoodsListCallback;
            // cpsGoodsListNavigation2 has no share listener here.
            viewModel.doShareGoodsList();
        }
    }
    @Override
    public final void _internalCallbackCpsCategoryViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.SalesADDataItemV2 callbackArg_0, boolean callbackArg_1, java.lang.String callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Category click from cpsCategoryView: the item and the boolean are passed on, and the
            // String argument is not used.
            viewModel.onClickCategory(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackCpsGoodsListViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Goods item click from cpsGoodsListGoodsList; the item and its int argument go to
            // onClickItem unchanged.
            viewModel.onClickItem(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackCpsGoodsListViewOnClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Share request for a single goods item from cpsGoodsListGoodsList, through
            // mShareGoodsCallback (source 4).
            viewModel.doShareGoods(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnChanged(int sourceId , com.jalsalia.vshhc.base.widget.FilterState callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Filter change from pagerStrip; the new FilterState goes straight to onFilterChange.
            viewModel.onFilterChange(callbackArg_0);
        }
    }
}
