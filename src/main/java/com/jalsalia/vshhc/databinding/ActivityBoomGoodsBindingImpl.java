/*
 * Connects a BoomGoodsViewModel to the boom goods screen's views and sends four view events back
 * to it. Pending work is kept as bits in mDirtyFlags. setViewModel and onChangeViewModel OR bits
 * in, and invalidateAll replaces them with 0x40. executeBindings takes and clears the bits under
 * the object's lock, reads only the view-model properties whose bits are set, and then pushes
 * those values to the views. The four callback objects built in the constructor call back into the
 * _internalCallback methods, which forward to whichever view model is current at click time.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;

public class ActivityBoomGoodsBindingImpl extends ActivityBoomGoodsBinding implements com.jalsalia.vshhc.generated.callback.BoomGoodsSnapshotViewOnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.OnShareListener.Listener, com.jalsalia.vshhc.generated.callback.OnSearchListener.Listener, com.jalsalia.vshhc.generated.callback.OnClickCartListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills array slots 8 to 13 with views found by their resource id; mapBindings fills slots 0
     * to 7, and the constructor clears the tags of the views in those slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goto_top_view, 8);
        sViewsWithIds.put(R.id.boom_goods_app_bar, 9);
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.boom_goods_category_choose_3_alpha, 12);
        sViewsWithIds.put(R.id.cart_flow_view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its visibility follows viewModel.isInit in executeBindings: VISIBLE when true, GONE
     * otherwise.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    // variables
    private final com.jalsalia.vshhc.sale.view.BoomGoodsSnapshotView.OnItemClickListener mCallback8;
    /**
     * These four listeners are built once per binding and attached to the views only in a pass
     * where the 0x40 bit is set.
     */
    private final com.jalsalia.vshhc.sale.view.BoomGoodsNavigationView.OnShareListener mCallback10;
    private final com.jalsalia.vshhc.sale.view.BoomGoodsNavigationView.OnSearchListener mCallback9;
    private final com.jalsalia.vshhc.sale.view.BoomGoodsSnapshotView.OnClickCartListener mCallback7;

    public ActivityBoomGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, matching slots 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBoomGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the view model is the single observed object, registered
        // as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.jalsalia.vshhc.sale.view.BoomGoodsCategoryChooseView) bindings[3]
            , (com.jalsalia.vshhc.sale.view.BoomGoodsCategoryChooseView) bindings[4]
            , (com.jalsalia.vshhc.sale.view.BoomGoodsCategoryChooseView) bindings[7]
            , (android.view.View) bindings[12]
            , (com.jalsalia.vshhc.sale.view.BoomGoodsViewPager) bindings[5]
            , (com.jalsalia.vshhc.sale.view.BoomGoodsNavigationView) bindings[6]
            , (com.jalsalia.vshhc.sale.view.BoomGoodsSnapshotView) bindings[2]
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[13]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            );
        this.boomGoodsCategoryChoose1.setTag(null);
        this.boomGoodsCategoryChoose2.setTag(null);
        this.boomGoodsCategoryChoose3.setTag(null);
        this.boomGoodsGoodsViewpager.setTag(null);
        this.boomGoodsHeaderNav.setTag(null);
        this.boomGoodsSnapshot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each second constructor argument below is a source id (cart 1, item 2, search 3, share
        // 4), handed back to the matching _internalCallback method; none of those methods reads
        // it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.jalsalia.vshhc.generated.callback.BoomGoodsSnapshotViewOnItemClickListener(this, 2);
        mCallback10 = new com.jalsalia.vshhc.generated.callback.OnShareListener(this, 4);
        mCallback9 = new com.jalsalia.vshhc.generated.callback.OnSearchListener(this, 3);
        mCallback7 = new com.jalsalia.vshhc.generated.callback.OnClickCartListener(this, 1);
        // Schedules the first full bind, so the listeners are attached even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 lies inside every mask tested in
                // executeBindings, so the next pass rereads all five properties and also
                // re-attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work even before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id but the viewModel one, so the caller can tell the variable is not
     * part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163: viewModel
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel ViewModel) {
        // Registers the new object as observed local field 0, replacing any earlier one, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every property mask, so a new view model refreshes every bound value,
            // but not the listeners, which need 0x40.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel ViewModel, int fieldId) {
        // Each field id sets one bit from the flag mapping, e.g. 75 sets 0x2 (isInit) and 32 sets
        // 0x8 (categoryList). Id 0 sets the same 0x1 bit as a new view model, so every property is
        // reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for an unknown field id tells the caller that nothing changed, so no
        // rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are updating
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model is null. Those nulls and the GONE
        // visibility are then what the setters below push.
        java.util.List<com.jalsalia.vshhc.sale.model.V2Goods> snapshotGoodsViewModel = null;
        java.util.List<com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel> categoryListViewModel = null;
        com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel viewModel = mViewModel;
        java.util.List<java.lang.String> defaultGoodsListIdsViewModel = null;
        int viewModelIsInitViewVISIBLEViewGONE = 0;
        boolean viewModelIsInit = false;
        com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel selectCategoryViewModel = null;

        // 0x7f covers bits 0 to 6, so any real change or a full invalidate gets to the property
        // reads.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is view model (0x1) plus defaultGoodsListIds (0x20) plus the full-rebind bit
            // (0x40). Each mask below pairs one property bit with those same two.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultGoodsListIds
                        defaultGoodsListIdsViewModel = viewModel.getDefaultGoodsListIds();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInit
                        viewModelIsInit = viewModel.isInit();
                    }
                // Example: with flags 0x2 and isInit true, the visibility value becomes VISIBLE.
                // With isInit false, or with no view model, it becomes GONE.
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelIsInit) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isInit() ? View.VISIBLE : View.GONE
                    viewModelIsInitViewVISIBLEViewGONE = ((viewModelIsInit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.snapshotGoods
                        snapshotGoodsViewModel = viewModel.getSnapshotGoods();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectCategory
                        selectCategoryViewModel = viewModel.getSelectCategory();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryList
                        categoryListViewModel = viewModel.getCategoryList();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {

            // The same category list goes to all three chooser views and to the pager, so they
            // always show one list.
            this.boomGoodsCategoryChoose1.setCategoryList(categoryListViewModel);
            this.boomGoodsCategoryChoose2.setCategoryList(categoryListViewModel);
            this.boomGoodsCategoryChoose3.setCategoryList(categoryListViewModel);
            this.boomGoodsGoodsViewpager.setCategoryModelList(categoryListViewModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The selected category goes only to the three choosers; the pager receives only the
            // list and the default ids.
            this.boomGoodsCategoryChoose1.setSelectCategory(selectCategoryViewModel);
            this.boomGoodsCategoryChoose2.setSelectCategory(selectCategoryViewModel);
            this.boomGoodsCategoryChoose3.setSelectCategory(selectCategoryViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.boomGoodsGoodsViewpager.setDefaultGoodsListIds(defaultGoodsListIdsViewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are set only on a 0x40 pass (after invalidateAll), not each time the view
            // model changes. They keep working with a new view model because each callback reads
            // mViewModel when it fires.
            this.boomGoodsHeaderNav.setOnSearchListener(mCallback9);
            this.boomGoodsHeaderNav.setOnShareListener(mCallback10);
            this.boomGoodsSnapshot.setOnClickCartListener(mCallback7);
            this.boomGoodsSnapshot.setOnItemClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The snapshot view gets the goods list whenever snapshotGoods or the view model
            // changes; the list may be null.
            this.boomGoodsSnapshot.setListData(snapshotGoodsViewModel);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // This uses the same 0x43 mask as the isInit read, so the value set here is always the
            // one just computed.
            this.mboundView1.setVisibility(viewModelIsInitViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackBoomGoodsSnapshotViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods goods, int position) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reads mViewModel once into a local; a click that arrives when no view model is set is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickGoods(goods, position);
        }
    }
    /**
     * The share, search and cart callbacks follow the same pattern: each reads the view model once
     * and does nothing when it is null.
     */
    @Override
    public final void _internalCallbackOnShare(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickShare();
        }
    }
    @Override
    public final void _internalCallbackOnSearch(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickSearch();
        }
    }
    /**
     * The goods item supplied by the snapshot view is passed on to onClickCart unchanged.
     */
    @Override
    public final void _internalCallbackOnClickCart(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods goods) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickCart(goods);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isInit
        flag 2 (0x4L): viewModel.snapshotGoods
        flag 3 (0x8L): viewModel.categoryList
        flag 4 (0x10L): viewModel.selectCategory
        flag 5 (0x20L): viewModel.defaultGoodsListIds
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isInit() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isInit() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
