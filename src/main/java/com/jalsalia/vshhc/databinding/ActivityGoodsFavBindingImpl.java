/*
 * Binds a goods list screen, with edit, filter and category controls, to a V2GoodsFavViewModel.
 * setViewModel observes the view model as local field 0, so its property changes reach
 * onChangeViewModel and each one sets a bit in the dirty mask. executeBindings takes and clears
 * that mask under the object's lock. It then reads only the view-model values the set bits need
 * and pushes them into the title bar, list view, category view, labels and panel visibility.
 * Clicks, load-more requests and item selections come back through ten callback objects, each
 * tagged with a source id, and are routed to view-model methods; they do nothing while no view
 * model is set.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsalia.vshhc.R;

/**
 * Implements all five listener interfaces, so this one object receives every callback; each
 * callback object built in the constructor holds this instance and a source id.
 */
public class ActivityGoodsFavBindingImpl extends ActivityGoodsFavBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener, com.jalsalia.vshhc.generated.callback.V2GoodsFavListViewOnLoadMoreListener.Listener, com.jalsalia.vshhc.generated.callback.V2GoodsFavCategoryViewOnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.V2GoodsFavListViewOnClickCarListener.Listener, com.jalsalia.vshhc.generated.callback.V2GoodsFavListViewOnItemClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three views found by id rather than by layout tag to their slots 16, 17 and 18;
     * these slots must match the casts of bindings[16] to bindings[18] in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_fav_filter, 16);
        sViewsWithIds.put(R.id.goods_fav_refresh_layout, 17);
        sViewsWithIds.put(R.id.cart_flow_view, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 10; its click (source id 8) turns filter mode off.
     */
    @Nullable
    private final android.view.View mboundView10;
    /**
     * Clicking it (source id 9) runs onClickSelectAll.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Shows the loaded-count label built from the goods list size.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * The delete control: enabled only while the selection is non-empty, and its click (source id
     * 10) runs onClickDelete.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Clicking it (source id 2) runs onClickActive.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Its text colour follows active mode.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Clicking it (source id 3) runs onClickFilter.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * The category label, whose text and colour depend on the selected category and filter mode.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Receives the goods list, the selection, edit mode, paging values and three of the listeners.
     */
    @NonNull
    private final com.jalsalia.vshhc.sale.view.V2GoodsFavListView mboundView6;
    /**
     * Visible only when the goods list is empty and the view model reports the goods as
     * initialised.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Visible only in filter mode.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Receives the category list and the selected category, and reports item clicks through source
     * id 7.
     */
    @NonNull
    private final com.jalsalia.vshhc.sale.view.V2GoodsFavCategoryView mboundView9;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    /**
     * Source id 1, set as the title bar's right-click listener; it runs onClickEdit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.V2GoodsFavListView.OnLoadMoreListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.V2GoodsFavCategoryView.OnItemClickListener mCallback121;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.V2GoodsFavListView.OnClickCarListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.V2GoodsFavListView.OnItemClickListener mCallback119;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;

    /**
     * mapBindings walks the root and fills a 19-slot array, indices 0 to 18: tagged views go by
     * their tag index and the three id-mapped views go to slots 16 to 18.
     */
    public ActivityGoodsFavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the base constructor is the count of observed local fields; only the view
     * model is observed. Slots 18, 11, 16, 17, 13 and 1 fill the base class's named view fields in
     * that order.
     */
    private ActivityGoodsFavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[1]
            );
        // Each setTag(null) clears the layout tag that mapBindings read to place the view in the
        // array.
        this.goodsFavBottom.setTag(null);
        this.itemRecyFavGoodsCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jalsalia.vshhc.sale.view.V2GoodsFavListView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.jalsalia.vshhc.sale.view.V2GoodsFavCategoryView) bindings[9];
        this.mboundView9.setTag(null);
        this.sdkTitlebar.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback122 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 8);
        // The source ids 1 to 10 given here are what the callback methods switch on; a new
        // listener needs an unused id and a matching case.
        mCallback115 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        mCallback120 = new com.jalsalia.vshhc.generated.callback.V2GoodsFavListViewOnLoadMoreListener(this, 6);
        mCallback116 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        mCallback121 = new com.jalsalia.vshhc.generated.callback.V2GoodsFavCategoryViewOnItemClickListener(this, 7);
        mCallback118 = new com.jalsalia.vshhc.generated.callback.V2GoodsFavListViewOnClickCarListener(this, 4);
        mCallback123 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 9);
        mCallback117 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 3);
        mCallback119 = new com.jalsalia.vshhc.generated.callback.V2GoodsFavListViewOnItemClickListener(this, 5);
        mCallback124 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 10);
        // Called last, so the first binding pass runs only after every view field and callback
        // field has been assigned.
        invalidateAll();
    }

    /**
     * Replaces the mask with the full-rebind bit 0x1000, which every mask tested against stored
     * flags includes. This bit alone triggers the listener block, so listeners are attached only
     * after a full invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True from the first change notification until executeBindings takes and clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 163, the same id setViewModel notifies. A value of another type
     * makes the cast throw, and other ids return false so the caller can tell the variable was not
     * set here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration comes first, so the previous view model stops being observed and the new one is
     * observed under local id 0. Bit 0x1 is in the mask of every value block, so the next pass
     * rereads everything from the new object.
     */
    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Only local id 0 is ever registered, so any other id returns false and schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id ORs in one bit, and returning true tells the base class to
     * schedule a rebind; an unknown id returns false and is ignored. Example: a change to id 125
     * sets 0x200, which wakes the blocks masked 0x1221 and 0x1201 and so refreshes the selection,
     * the delete label and the all-selected checkbox.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel ViewModel, int fieldId) {
        // Data binding uses field id 0 for a change to all properties; it sets the same bit as
        // assigning a new view model, so every value block reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // edit mode
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // active mode
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // selected category
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // filter mode
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // goods list
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // load more complete
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // load more tips
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // page number
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // selected goods
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // goods initialised
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // category list
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model once, computes each value only when a bit in its mask is set, then
     * writes each view under the same mask. Bits from 0x2000 upward are set only in the local copy
     * of the mask. They record which side of a condition was taken and gate the later derived
     * blocks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under one lock means a notification during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one object even if setViewModel runs meanwhile.
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel viewModel = mViewModel;
        java.lang.String viewModelLoadMoreTips = null;
        boolean viewModelIsActive = false;
        int viewModelActiveColor = 0;
        java.util.List<com.jalsalia.vshhc.sale.model.V2Goods> viewModelGoodsList = null;
        int viewModelGoodsListSize = 0;
        java.lang.String viewModelGoodsListSizeText = null;
        boolean viewModelGoodsListEmpty = false;
        boolean viewModelInFiterMode = false;
        int viewModelInFiterModeViewVisibilityVISIBLEViewVisibilityGONE = 0;
        java.util.List<com.jalsalia.vshhc.sale.model.response.CategoryFilterModel> viewModelCategoryList = null;
        boolean viewModelIsEditMode = false;
        int viewModelIsEditModeViewVisibilityVISIBLEViewVisibilityGONE = 0;
        int viewModelIsEditModeColorResVipRed333333 = 0;
        java.lang.String viewModelIsEditModeAndroidStringTitleBarSdkRightText = null;
        int viewModelPageNum = 0;
        java.util.Map<java.lang.String, com.jalsalia.vshhc.sale.model.V2Goods> viewModelSelectGoods = null;
        int viewModelSelectGoodsSize = 0;
        boolean viewModelSelectGoodsIsNotEmpty = false;
        boolean viewModelSelectGoodsSizeViewModelGoodsListSize = false;
        boolean viewModelIsLoadMoreComplete = false;
        com.jalsalia.vshhc.sale.model.response.CategoryFilterModel viewModelSelectCategory = null;
        boolean viewModelSelectCategoryIsNotEmpty = false;
        boolean viewModelHasGoodsInit = false;
        boolean viewModelIsNotInFiterMode = false;
        java.lang.String viewModelSelectGoodsSizeText = null;
        boolean allGoodsSelected = false;
        java.lang.String deleteText = null;
        int viewModelHasGoodsInitViewVisibilityVISIBLEViewVisibilityGONE = 0;
        boolean categoryHighlighted = false;
        int categoryTextColor = 0;
        java.lang.String viewModelSelectCategoryCategoryName = null;
        java.lang.String categoryText = null;

        // 0x1fff covers the thirteen stored bits, 0x1 through 0x1000; when none is set, only the
        // derived blocks below are tested.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1081L) != 0) {
                // With no view model each value keeps its default: null text and lists, false
                // flags and zero sizes.
                if (viewModel != null) {
                    // read viewModel.getLoadMoreTips()
                    viewModelLoadMoreTips = viewModel.getLoadMoreTips();
                }
            }
            // Active mode picks c_dd2628 or c_333333 as mboundView3's text colour; a null view
            // model counts as inactive.
            if ((dirtyFlags & 0x1005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInActiveMode()
                    viewModelIsActive = viewModel.isInActiveMode();
                }
                if(viewModelIsActive) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                    // read viewModel.isInActiveMode() ? @color/c_dd2628 : @color/c_333333
                    viewModelActiveColor = viewModelIsActive ? getColorFromResource(mboundView3, R.color.c_dd2628) : getColorFromResource(mboundView3, R.color.c_333333);
            }
            // The list is also read when the selection (0x200) or the initialised flag (0x400)
            // changes, because those blocks need its size; a null list counts as size 0.
            if ((dirtyFlags & 0x1621L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getGoodsList()
                    viewModelGoodsList = viewModel.getGoodsList();
                }
                if (viewModelGoodsList != null) {
                    // read viewModel.getGoodsList().size()
                    viewModelGoodsListSize = viewModelGoodsList.size();
                }
                // Example: a list of 12 goods gives the label "已加载(12)".
                if ((dirtyFlags & 0x1021L) != 0) {
                    // read ("已加载(" + viewModel.getGoodsList().size()) + ")"
                    viewModelGoodsListSizeText = ("已加载(" + viewModelGoodsListSize) + ")";
                }
                // An empty list sets 0x10000000, and only then is isHasGoodsInit read further
                // down.
                if ((dirtyFlags & 0x1421L) != 0) {
                    // read viewModel.getGoodsList().size() == 0
                    viewModelGoodsListEmpty = viewModelGoodsListSize == 0;
                    if(viewModelGoodsListEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Filter mode gives mboundView8 VISIBLE or GONE.
            if ((dirtyFlags & 0x1011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInFiterMode()
                    viewModelInFiterMode = viewModel.isInFiterMode();
                }
                if(viewModelInFiterMode) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }

                    // read viewModel.isInFiterMode() ? View.VISIBLE : View.GONE
                    viewModelInFiterModeViewVisibilityVISIBLEViewVisibilityGONE = viewModelInFiterMode ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCategoryList()
                    viewModelCategoryList = viewModel.getCategoryList();
                }
            }
            // Edit mode drives the bottom bar's visibility, the list's edit mode, and the title
            // bar's right text ("完成" or "管理") and its colour.
            if ((dirtyFlags & 0x1003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInEditMode()
                    viewModelIsEditMode = viewModel.isInEditMode();
                }
                if(viewModelIsEditMode) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }

                    // read viewModel.isInEditMode() ? View.VISIBLE : View.GONE
                    viewModelIsEditModeViewVisibilityVISIBLEViewVisibilityGONE = viewModelIsEditMode ? View.VISIBLE : View.GONE;

                    // read viewModel.isInEditMode() ? @color/c_dd2628 : @color/c_333333
                    viewModelIsEditModeColorResVipRed333333 = getColorFromResource(sdkTitlebar, viewModelIsEditMode ? R.color.c_dd2628 : R.color.c_333333);

                    // read viewModel.isInEditMode() ? "完成" : "管理"
                    viewModelIsEditModeAndroidStringTitleBarSdkRightText = viewModelIsEditMode ? "完成" : "管理";
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPageNum()
                    viewModelPageNum = viewModel.getPageNum();
                }
            }
            // The selection is also read when the goods list (0x20) changes, because the
            // all-selected check compares both sizes.
            if ((dirtyFlags & 0x1221L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSelectGoods()
                    viewModelSelectGoods = viewModel.getSelectGoods();
                }
                if (viewModelSelectGoods != null) {
                    // read viewModel.getSelectGoods().size()
                    viewModelSelectGoodsSize = viewModelSelectGoods.size();
                }
                // 0x10000 is set only for a non-empty selection and gates the "(n)" text built
                // below.
                if ((dirtyFlags & 0x1201L) != 0) {
                    // read viewModel.getSelectGoods().size() != 0
                    viewModelSelectGoodsIsNotEmpty = viewModelSelectGoodsSize != 0;
                    if(viewModelSelectGoodsIsNotEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                        // read viewModel.getSelectGoods().size() == viewModel.getGoodsList().size()
                        viewModelSelectGoodsSizeViewModelGoodsListSize = (viewModelSelectGoodsSize) == (viewModelGoodsListSize);
                // With a null or empty list and an empty selection both sizes are 0 and the
                // equality holds; allGoodsSelected adds the non-zero check so that case stays
                // unchecked.
                if((dirtyFlags & 0x1221L) != 0) {
                    if(viewModelSelectGoodsSizeViewModelGoodsListSize) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Passed straight to the list view through the 0x1041 mask.
            if ((dirtyFlags & 0x1041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoadMoreComplete()
                    viewModelIsLoadMoreComplete = viewModel.isLoadMoreComplete();
                }
            }
            // The category is read when the category, filter mode or view model changes, since the
            // label depends on both the category and filter mode.
            if ((dirtyFlags & 0x1019L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSelectCategory()
                    viewModelSelectCategory = viewModel.getSelectCategory();
                }

                // read viewModel.getSelectCategory() != null
                viewModelSelectCategoryIsNotEmpty = (viewModelSelectCategory) != (null);
                // A non-null category sets 0x40000000, which makes the filter-mode read below run;
                // a null category leaves viewModelIsNotInFiterMode false.
                if(viewModelSelectCategoryIsNotEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Reached only for an empty list; for a non-empty list the initialised flag is never read
        // and stays false.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isHasGoodsInit()
                viewModelHasGoodsInit = viewModel.isHasGoodsInit();
            }
        }
        // Reread here because the earlier filter-mode read runs only under mask 0x1011. A change
        // to the category alone (0x8) skips that read and would otherwise leave the value false.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isInFiterMode()
                viewModelInFiterMode = viewModel.isInFiterMode();
            }
            if((dirtyFlags & 0x1011L) != 0) {
                if(viewModelInFiterMode) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read !viewModel.isInFiterMode()
                viewModelIsNotInFiterMode = !viewModelInFiterMode;
        }
        // Example: 4 selected goods give "(4)".
        if ((dirtyFlags & 0x10000L) != 0) {
                // read ("(" + viewModel.getSelectGoods().size()) + ")"
                viewModelSelectGoodsSizeText = ("(" + viewModelSelectGoodsSize) + ")";
        }
        // Example: 3 selected out of 3 gives true, 2 out of 3 gives false, and 0 out of 0 gives
        // false.
        if ((dirtyFlags & 0x1221L) != 0) {
                // every goods of a non-empty list is selected
                allGoodsSelected = viewModelSelectGoodsSizeViewModelGoodsListSize && (dirtyFlags & 0x4000L) != 0 && viewModelGoodsListSize != 0;
        }
        // Example: 2 selected gives "删除(2)"; an empty selection gives "删除" alone, and the control
        // is disabled further down.
        if ((dirtyFlags & 0x1201L) != 0) {
                // read "删除" + (viewModel.getSelectGoods().size() != 0 ? "(" + size + ")" : "")
                deleteText = "删除" + (viewModelSelectGoodsIsNotEmpty ? viewModelSelectGoodsSizeText : "");
        }
        if ((dirtyFlags & 0x1421L) != 0) {
            // the empty view is shown only for an empty list that has been initialised
            if (!viewModelGoodsListEmpty) {
                viewModelHasGoodsInit = false;
            }
            // Example: an empty list with the initialised flag true shows mboundView7; a list of 3
            // forces the flag false and hides it.
            if(viewModelHasGoodsInit) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
                viewModelHasGoodsInitViewVisibilityVISIBLEViewVisibilityGONE = viewModelHasGoodsInit ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1019L) != 0) {
            // a selected category is highlighted outside of filter mode
            if (viewModelSelectCategoryIsNotEmpty) {
                // Stays false for a null category, so the label falls back to the default text.
                categoryHighlighted = viewModelIsNotInFiterMode;
            }
            if(categoryHighlighted) {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x800000000L;
            }
                // Highlighted text uses c_dd2628, otherwise c_333333.
                categoryTextColor = getColorFromResource(mboundView5, categoryHighlighted ? R.color.c_dd2628 : R.color.c_333333);
        }
        // The name is read only when the category is highlighted, which already implies it is
        // non-null.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if(viewModelSelectCategory != null) {
                    // read viewModel.getSelectCategory().categoryName
                    viewModelSelectCategoryCategoryName = viewModelSelectCategory.categoryName;
            }
        }
        if ((dirtyFlags & 0x1019L) != 0) {
                // Example: with a category selected and filter mode off, the label shows its
                // categoryName in c_dd2628; with filter mode on or no category it shows "分类" in
                // c_333333.
                categoryText = categoryHighlighted ? viewModelSelectCategoryCategoryName : "分类";
        }
        // All four edit-mode outputs are written together, so the bottom bar, the list and the
        // title bar never disagree.
        if ((dirtyFlags & 0x1003L) != 0) {
            this.goodsFavBottom.setVisibility(viewModelIsEditModeViewVisibilityVISIBLEViewVisibilityGONE);
            this.mboundView6.setInEditMode(viewModelIsEditMode);
            this.sdkTitlebar.setRightText(viewModelIsEditModeAndroidStringTitleBarSdkRightText);
            this.sdkTitlebar.setRightTextColor(viewModelIsEditModeColorResVipRed333333);
        }
        // The checkbox view is marked selected rather than checked; it stays unselected for an
        // empty list.
        if ((dirtyFlags & 0x1221L) != 0) {
            this.itemRecyFavGoodsCheckbox.setSelected(allGoodsSelected);
        }
        // Runs only on a full rebind, since the callback objects are final and never need
        // replacing.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView10.setOnClickListener(mCallback122);
            this.mboundView12.setOnClickListener(mCallback123);
            this.mboundView15.setOnClickListener(mCallback124);
            this.mboundView2.setOnClickListener(mCallback116);
            this.mboundView4.setOnClickListener(mCallback117);
            this.mboundView6.setOnClickCarListener(mCallback118);
            this.mboundView6.setOnItemClickListener(mCallback119);
            this.mboundView6.setOnLoadMoreListener(mCallback120);
            this.mboundView9.setOnItemClickListener(mCallback121);
            this.sdkTitlebar.setOnRightClickListener(mCallback115);
        }
        // The loaded-count label and the list data are written together from the same list read.
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelGoodsListSizeText);
            this.mboundView6.setListData(viewModelGoodsList);
        }
        // The delete control and the list view's selection both come from the same selection map.
        if ((dirtyFlags & 0x1201L) != 0) {
            this.mboundView15.setEnabled(viewModelSelectGoodsIsNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView15, deleteText);
            this.mboundView6.setSelectGoods(viewModelSelectGoods);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.mboundView3.setTextColor(viewModelActiveColor);
        }
        if ((dirtyFlags & 0x1019L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, categoryText);
            this.mboundView5.setTextColor(categoryTextColor);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.mboundView6.setLoadMoreComplete(viewModelIsLoadMoreComplete);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.mboundView6.setLoadMoreTips(viewModelLoadMoreTips);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.mboundView6.setPageNum(viewModelPageNum);
        }
        if ((dirtyFlags & 0x1421L) != 0) {
            this.mboundView7.setVisibility(viewModelHasGoodsInitViewVisibilityVISIBLEViewVisibilityGONE);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.mboundView8.setVisibility(viewModelInFiterModeViewVisibilityVISIBLEViewVisibilityGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.mboundView9.setListData(viewModelCategoryList);
        }
        // Its mask leaves out filter mode, so the category view is updated only when the category
        // or the view model changes, while the label above also reacts to filter mode.
        if ((dirtyFlags & 0x1009L) != 0) {
            this.mboundView9.setSelectCategory(viewModelSelectCategory);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;

        // Id 1 is the title bar's right click, 2 is mboundView2, 3 is mboundView4, 8 is
        // mboundView10, 9 is mboundView12 and 10 is mboundView15. Ids 4 to 7 have no case here, so
        // they do nothing, and every case does nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickEdit();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onClickActive();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.onClickFilter();
                }
                break;
            }
            case 8: {
                boolean viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    // Turns filter mode off directly instead of calling a click handler.
                    viewModel.setInFiterMode(false);
                }
                break;
            }
            case 9: {
                boolean viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {
                    viewModel.onClickSelectAll();
                }
                break;
            }
            case 10: {
                boolean viewModelJavaLangObjectNull6 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull6) {
                    viewModel.onClickDelete();
                }
                break;
            }
        }
    }
    /**
     * Forwards the goods to onClickCar; sourceId is not checked because only one listener of this
     * kind exists.
     */
    @Override
    public final void _internalCallbackV2GoodsFavListViewOnClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickCar(callbackArg_0);
        }
        }
    /**
     * Forwards the clicked category model to onClickCategory; sourceId is not checked.
     */
    @Override
    public final void _internalCallbackV2GoodsFavCategoryViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.response.CategoryFilterModel callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickCategory(callbackArg_0);
        }
        }
    /**
     * Forwards both the goods and the int argument, in that order, to onItemClick.
     */
    @Override
    public final void _internalCallbackV2GoodsFavListViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(callbackArg_0, callbackArg_1);
        }
        }
    /**
     * loadMore takes no arguments, so the int passed in here is dropped and sourceId is not
     * checked.
     */
    @Override
    public final void _internalCallbackV2GoodsFavListViewOnLoadMore(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadMore();
        }
        }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
