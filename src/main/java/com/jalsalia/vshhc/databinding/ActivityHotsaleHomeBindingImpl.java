/*
 * Binds a HotSaleTodayViewModel to the hot-sale home screen. The constructor locates the views,
 * wires two click listeners and schedules a full bind. Property changes on the view model set bits
 * in mDirtyFlags, and executeBindings reads only the dirty properties and pushes them into the
 * three category choosers, the goods pager and the snapshot view. Clicks come back through the two
 * _internalCallback methods, which forward share and goods taps to whichever view model is set at
 * that moment. mDirtyFlags is shared state guarded by synchronized(this), so changes can be
 * flagged while a binding pass runs.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.HotSaleTodayNavigationView;
import com.jalsalia.vshhc.sale.view.HotSaleTodaySnapshotView;

/**
 * Implements both listener interfaces so the callback objects created in the constructor can route
 * share and item clicks back into this binding.
 */
public class ActivityHotsaleHomeBindingImpl extends ActivityHotsaleHomeBinding implements com.jalsalia.vshhc.generated.callback.HotSaleTodayNavigationViewOnShareListener.Listener, com.jalsalia.vshhc.generated.callback.HotSaleTodaySnapshotViewOnItemClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry no binding expression to slots 7 to 12 of the bindings array;
        // slots 0 to 6 hold the bound views passed to the superclass and kept in fields below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goto_top_view, 7);
        sViewsWithIds.put(R.id.hotsale_today_app_bar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.hotsale_today_category_choose_3_alpha, 11);
        sViewsWithIds.put(R.id.cart_flow_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.jalsalia.vshhc.sale.view.HotSaleTodaySnapshotView mboundView1;
    // listeners
    private final HotSaleTodayNavigationView.OnShareListener mCallback32;
    private final HotSaleTodaySnapshotView.OnItemClickListener mCallback31;

    public ActivityHotsaleHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering every index from 0 to 12 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHotsaleHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the view model, in slot 0, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[12]
            , (android.view.View) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.jalsalia.vshhc.sale.view.HotSaleTodayCategoryChooseView) bindings[2]
            , (com.jalsalia.vshhc.sale.view.HotSaleTodayCategoryChooseView) bindings[3]
            , (com.jalsalia.vshhc.sale.view.HotSaleTodayCategoryChooseView) bindings[6]
            , (android.view.View) bindings[11]
            , (com.jalsalia.vshhc.sale.view.HotSaleTodayViewPager) bindings[4]
            , (com.jalsalia.vshhc.sale.view.HotSaleTodayNavigationView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            );
        // Bound views have their tags reset to null once mapBindings has placed them in the array.
        this.hotsaleTodayCategoryChoose1.setTag(null);
        this.hotsaleTodayCategoryChoose2.setTag(null);
        this.hotsaleTodayCategoryChoose3.setTag(null);
        this.hotsaleTodayGoodsViewpager.setTag(null);
        this.hotsaleTodayHeaderNav.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalsalia.vshhc.sale.view.HotSaleTodaySnapshotView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.jalsalia.vshhc.generated.callback.HotSaleTodayNavigationViewOnShareListener(this, 2);
        mCallback31 = new com.jalsalia.vshhc.generated.callback.HotSaleTodaySnapshotViewOnItemClickListener(this, 1);
        // Sets flag 0x20 so the first executeBindings pass both attaches the listeners and reads
        // every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x20 is part of
                // every mask in executeBindings, so this one bit triggers every read and every
                // view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is left over from a change not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163 is the only variable id this layout accepts; any other id returns false so the
        // caller can tell the variable does not belong here.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.HotSaleTodayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.HotSaleTodayViewModel ViewModel) {
        // Registers the new model in observed slot 0, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is in all four property masks, so a new model refreshes every bound value
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; any slot other than 0 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.HotSaleTodayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.HotSaleTodayViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole model dirty, like setViewModel; each other id sets one bit.
        // Example: fieldId 32 sets 0x4, which among the inner masks only 0x25 matches, so only the
        // category list is reread and pushed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Property ids not listed cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes that arrive while views are being updated set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelDefaultGoodsListIds = null;
        java.util.List<com.jalsalia.vshhc.sale.model.V2Goods> viewModelSnapshotGoods = null;
        java.util.List<com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel> viewModelCategoryList = null;
        com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel viewModelSelectCategory = null;
        // The field is read once so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.jalsalia.vshhc.sale.viewmodel.HotSaleTodayViewModel viewModel = mViewModel;

        // 0x3f covers all six flags, so any dirty bit leads into the reads below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {
                    // With no view model the locals stay null and null is pushed into the views.
                    if (viewModel != null) {
                        // read viewModel.defaultGoodsListIds
                        viewModelDefaultGoodsListIds = viewModel.getDefaultGoodsListIds();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.snapshotGoods
                        viewModelSnapshotGoods = viewModel.getSnapshotGoods();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.selectCategory
                        viewModelSelectCategory = viewModel.getSelectCategory();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.categoryList
                        viewModelCategoryList = viewModel.getCategoryList();
                    }
            }
        }
        // Each mask joins one property bit with 0x1 and 0x20: 0x25 is 0x20 | 0x4 | 0x1, so the
        // category list is pushed on full invalidation, model replacement or its own change.
        if ((dirtyFlags & 0x25L) != 0) {

            this.hotsaleTodayCategoryChoose1.setCategoryList(viewModelCategoryList);
            this.hotsaleTodayCategoryChoose2.setCategoryList(viewModelCategoryList);
            this.hotsaleTodayCategoryChoose3.setCategoryList(viewModelCategoryList);
            this.hotsaleTodayGoodsViewpager.setCategoryModelList(viewModelCategoryList);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.hotsaleTodayCategoryChoose1.setSelectCategory(viewModelSelectCategory);
            this.hotsaleTodayCategoryChoose2.setSelectCategory(viewModelSelectCategory);
            this.hotsaleTodayCategoryChoose3.setSelectCategory(viewModelSelectCategory);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.hotsaleTodayGoodsViewpager.setDefaultGoodsListIds(viewModelDefaultGoodsListIds);
        }
        // Listeners are attached only on full invalidation, because the callback objects are final
        // and never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.hotsaleTodayHeaderNav.setOnShareListener(mCallback32);
            this.mboundView1.setOnItemClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // 0x23 is 0x20 | 0x2 | 0x1, the same mask under which snapshotGoods was read above.
            this.mboundView1.setListData(viewModelSnapshotGoods);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackHotSaleTodayNavigationViewOnShare(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.HotSaleTodayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses the local copy so the null check and the call see the same model; a share tap with
        // no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickShare();
        }
    }
    public final void _internalCallbackHotSaleTodaySnapshotViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.HotSaleTodayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Same local-copy check as the share callback; a goods tap with no model is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The tapped goods and the int from the listener are passed on unchanged.
            viewModel.onClickGoods(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.snapshotGoods
        flag 2 (0x4L): viewModel.categoryList
        flag 3 (0x8L): viewModel.selectCategory
        flag 4 (0x10L): viewModel.defaultGoodsListIds
        flag 5 (0x20L): null
    flag mapping end*/
}
