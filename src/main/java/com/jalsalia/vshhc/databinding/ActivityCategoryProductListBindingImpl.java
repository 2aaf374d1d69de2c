/*
 * Binds a CategoryProductViewModel to the category product list screen. Changes to the model, or
 * its replacement, are recorded as bits in mDirtyFlags. On the next rebind, executeBindings calls
 * only the getters whose bits are set and pushes the results into the share button, the title
 * arrow and text, the third-level category indicator and the subcategory filter. Share clicks,
 * indicator item clicks and filter changes go through three listener objects into the
 * _internalCallback methods, which forward them to whichever view model is set at that moment.
 * Every read or write of mDirtyFlags is done under this object's lock.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.generated.callback.OnClickListener;
import com.jalsalia.vshhc.generated.callback.OnFilterChangeListener;
import com.jalsalia.vshhc.generated.callback.CategoryThreeIndicatorViewOnItemClickListener;
import com.jalsalia.vshhc.sale.view.CategoryThreeIndicatorView;

/**
 * Implements the three callback Listener interfaces so that each listener object built in the
 * constructor can call back into this binding.
 */
public class ActivityCategoryProductListBindingImpl extends ActivityCategoryProductListBinding implements OnFilterChangeListener.Listener, OnClickListener.Listener, CategoryThreeIndicatorViewOnItemClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 8 to 17 are views looked up only by id. Index 0 is the root, and indices 1 to 7
        // are the views that carry binding expressions, found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.title_back, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.btn_header_menu, 11);
        sViewsWithIds.put(R.id.category_three_indicator_arrow_btn, 12);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 13);
        sViewsWithIds.put(R.id.loading_layout, 14);
        sViewsWithIds.put(R.id.product_listview, 15);
        sViewsWithIds.put(R.id.category_goto_top_view, 16);
        sViewsWithIds.put(R.id.cartFloatView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final FilterView.OnFilterChangeListener mCallback82;
    /**
     * These listeners are created once in the constructor and attached to their views only during
     * a full rebind (bit 0x200). Their source ids are 1 for the share click, 2 for the indicator
     * item click and 3 for the filter change.
     */
    private final View.OnClickListener mCallback80;
    private final CategoryThreeIndicatorView.OnItemClickListener mCallback81;

    public ActivityCategoryProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the view slot array, covering indices 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the view model, which is registered at
        // local id 0. The casts must stay in the order the parent constructor declares its view
        // parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[17]
            , (com.jalsalia.vshhc.sale.view.GoodsListScrollTopView) bindings[16]
            , (com.jalsalia.vshhc.sale.view.CategoryThreeIndicatorView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.jalsalia.vshhc.base.widget.LoadingLayout) bindings[14]
            , (com.jalsalia.vshhc.sale.view.V2GoodsListView) bindings[15]
            , (com.jalsalia.vshhc.base.widget.FilterView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate the bound views, once they have been stored in
        // fields.
        this.btnHeaderShare.setTag(null);
        this.categoryThreeIndicator.setTag(null);
        this.categoryThreeIndicatorArrow.setTag(null);
        this.categoryThreeIndicatorSelectHintText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subcategoryFilter.setTag(null);
        this.titleArrow.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new OnFilterChangeListener(this, 3);
        mCallback80 = new OnClickListener(this, 1);
        mCallback81 = new CategoryThreeIndicatorViewOnItemClickListener(this, 2);
        // Schedules a first pass with the full-invalidation bit set, so every value is bound and
        // the listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is never set by a property change. Every mask tested in executeBindings
                // contains it, so a full invalidation refreshes everything, and only this bit
                // wires the listeners. It replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x200L;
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
        // 163 is the same id that setViewModel notifies. Any other id returns false and leaves the
        // binding unchanged.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel ViewModel) {
        // Moves observation at local field 0 to the new model, so its property changes reach
        // onFieldChange; null is accepted.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model re-reads every bound value. It is not in
            // the listener-wiring test, so listeners are not attached again.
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
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel ViewModel, int fieldId) {
        // Each property id maps to one dirty bit, and fieldId 0 (whole object changed) maps to 0x1
        // like a replacement. Returning true requests a rebind; an unknown id returns false and
        // nothing is redrawn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: property 119 sets 0x2. Only masks 0x207 and 0x203 contain that bit, so the
            // pass re-reads the ad item and updates just the title arrow visibility and the title
            // text.
            case 119: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are pushed to the views only when their section's bits are set; otherwise
        // the views keep their current state.
        java.lang.String cateOneName = null;
        float categoryThreeIndicatorArrowRotation = 0f;
        com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel ViewModel = mViewModel;
        float titleArrowRotation = 0f;
        int categoryThreeIndicatorSelectHintTextVisibility = 0;
        int categoryThreeIndicatorVisibility = 0;
        boolean viewModelGetSalesADDataItemV2NotNull = false;
        java.lang.String viewModelGetCateThreeId = null;
        java.lang.String adDesc = null;
        com.jalsalia.vshhc.sale.model.SalesADDataItemV2 viewModelGetSalesADDataItemV2 = null;
        int btnHeaderShareVisibility = 0;
        int titleArrowVisibility = 0;
        java.lang.String viewModelGetCateOneId = null;
        java.util.List<com.jalsalia.vshhc.base.network.results.CategoryListModel> viewModelGetCateThreeListData = null;
        com.jalsalia.vshhc.sale.model.request.V2GoodsSource viewModelGoodsSource = null;

        // 0x3ff covers every bit that setViewModel, onChangeViewModel or invalidateAll can set.
        // Bits above it are recorded only inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x211 is full invalidation, a new model, or property 8 (bit 0x10).
            if ((dirtyFlags & 0x211L) != 0) {
                    boolean viewModelIsAllowShare = false;
                    if (ViewModel != null) {
                        // read viewModel.isAllowShare()
                        viewModelIsAllowShare = ViewModel.isAllowShare();
                    }
                // Records which branch the share flag took in the local copy, using bits above
                // 0x3ff that never reach mDirtyFlags.
                if((dirtyFlags & 0x211L) != 0) {
                    if(viewModelIsAllowShare) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read viewModel.isAllowShare() ? View.VISIBLE : View.GONE
                    btnHeaderShareVisibility = ((viewModelIsAllowShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x301L) != 0) {


                    // When the model is null the id stays null and is passed to the views as null.
                    // The same holds for each getter section below.
                    if (ViewModel != null) {
                        // read viewModel.getCateThreeId()
                        viewModelGetCateThreeId = ViewModel.getCateThreeId();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.getCateOneId()
                        viewModelGetCateOneId = ViewModel.getCateOneId();
                    }
            }
            // The list is re-read when property 29 (bit 0x40) changes or the model is replaced.
            if ((dirtyFlags & 0x241L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.getCateThreeListData()
                        viewModelGetCateThreeListData = ViewModel.getCateThreeListData();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                    boolean viewModelIsCateOnePopShow = false;
                    if (ViewModel != null) {
                        // read viewModel.isCateOnePopShow()
                        viewModelIsCateOnePopShow = ViewModel.isCateOnePopShow();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(viewModelIsCateOnePopShow) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.isCateOnePopShow() ? 180f : 0f
                    titleArrowRotation = ((viewModelIsCateOnePopShow) ? (180f) : (0f));
            }
            if ((dirtyFlags & 0x201L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.getGoodsSource()
                        viewModelGoodsSource = ViewModel.getGoodsSource();
                    }
            }
            // One flag drives three views. While the popup shows, the indicator goes INVISIBLE
            // (keeping its space), the hint becomes VISIBLE and the arrow turns 180 degrees.
            // Otherwise the indicator is VISIBLE, the hint GONE and the arrow at 0.
            if ((dirtyFlags & 0x221L) != 0) {
                    boolean viewModelIsCateThreePopShow = false;
                    if (ViewModel != null) {
                        // read viewModel.isCateThreePopShow()
                        viewModelIsCateThreePopShow = ViewModel.isCateThreePopShow();
                    }
                if((dirtyFlags & 0x221L) != 0) {
                    if(viewModelIsCateThreePopShow) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.isCateThreePopShow() ? View.INVISIBLE : View.VISIBLE
                    categoryThreeIndicatorVisibility = ((viewModelIsCateThreePopShow) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.isCateThreePopShow() ? 180f : 0f
                    categoryThreeIndicatorArrowRotation = ((viewModelIsCateThreePopShow) ? (180f) : (0f));
                    // read viewModel.isCateThreePopShow() ? View.VISIBLE : View.GONE
                    categoryThreeIndicatorSelectHintTextVisibility = ((viewModelIsCateThreePopShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The ad item is re-read for a new model, property 119 (0x2), property 26 (0x4) or
            // full invalidation.
            if ((dirtyFlags & 0x207L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.getSalesADDataItemV2()
                        viewModelGetSalesADDataItemV2 = ViewModel.getSalesADDataItemV2();
                    }
                    // read viewModel.getSalesADDataItemV2() != null
                    viewModelGetSalesADDataItemV2NotNull = (viewModelGetSalesADDataItemV2) != (null);
                // This mask is narrower than the section's. A change to property 26 alone does not
                // compute or apply the title arrow visibility.
                if((dirtyFlags & 0x203L) != 0) {
                    if(viewModelGetSalesADDataItemV2NotNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Bit 0x200000 means an ad item is present and 0x100000 means it is absent. These
                // bits decide below which string the title reads.
                if((dirtyFlags & 0x207L) != 0) {
                    if(viewModelGetSalesADDataItemV2NotNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                        // read (viewModel.getSalesADDataItemV2() != null) ? View.GONE : View.VISIBLE
                        titleArrowVisibility = ((viewModelGetSalesADDataItemV2NotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // The category-one name is read only when there is no ad item. With a null model, bit
        // 0x100000 is set but the name stays null.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.getCateOneName()
                    cateOneName = ViewModel.getCateOneName();
                }
        }
        if ((dirtyFlags & 0x200000L) != 0) {


                // adDesc is read only when the ad item is non-null, so this check always holds on
                // this path.
                if (viewModelGetSalesADDataItemV2 != null) {
                    // read viewModel.getSalesADDataItemV2().adDesc
                    adDesc = viewModelGetSalesADDataItemV2.adDesc;
                }
        }
        // With an ad item, the title shows its adDesc instead of the category-one name. Without
        // one, it keeps the name read above.
        if ((dirtyFlags & 0x207L) != 0) {

                if(viewModelGetSalesADDataItemV2NotNull) {
                        cateOneName = adDesc;
                }
        }
        // Runs only on full invalidation, so the filter's category option is switched off and the
        // listeners are attached on the constructor's pass and on any later invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnHeaderShare.setOnClickListener(mCallback80);
            this.categoryThreeIndicator.setOnItemClickListener(mCallback81);
            this.subcategoryFilter.setEnableCategory(false);
            this.subcategoryFilter.setOnFilterChangeListener(mCallback82);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.btnHeaderShare.setVisibility(btnHeaderShareVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.categoryThreeIndicator.setVisibility(categoryThreeIndicatorVisibility);
            this.categoryThreeIndicatorSelectHintText.setVisibility(categoryThreeIndicatorSelectHintTextVisibility);
            // View.setRotation exists only from API level 11, so older platforms keep the arrow
            // unrotated.
            if(getBuildSdkInt() >= 11) {
                this.categoryThreeIndicatorArrow.setRotation(categoryThreeIndicatorArrowRotation);
            }
        }
        // The list, the category-one id and the category-three id are set in this order when
        // several change in one pass.
        if ((dirtyFlags & 0x241L) != 0) {

            this.categoryThreeIndicator.setListData(viewModelGetCateThreeListData);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.categoryThreeIndicator.setSelectCateOneId(viewModelGetCateOneId);
            this.subcategoryFilter.setCateOneId(viewModelGetCateOneId);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.categoryThreeIndicator.setSelectCateThreeId(viewModelGetCateThreeId);
            this.subcategoryFilter.setCateThreeId(viewModelGetCateThreeId);
        }
        // The goods source is re-read only for a new model or full invalidation; no single
        // property bit covers it.
        if ((dirtyFlags & 0x201L) != 0) {

            this.subcategoryFilter.setGoodsSource(viewModelGoodsSource);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.titleArrow.setVisibility(titleArrowVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.titleArrow.setRotation(titleArrowRotation);
            }
        }
        if ((dirtyFlags & 0x207L) != 0) {

            // The text goes through the TextViewBindingAdapter, which leaves the view alone when
            // the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cateOneName);
        }
    }
    // callback impls
    public final void _internalCallbackOnChanged(int sourceId , com.jalsalia.vshhc.base.widget.FilterState filterState) {
        // The model is read at event time, so filter changes reach the current model and are
        // dropped while none is set.
        com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel ViewModel = mViewModel;
        if (ViewModel != null) {
            ViewModel.onFilterChanged(filterState);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // A share click calls onClickShare only when a view model is set.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onClickShare();
        }
    }
    public final void _internalCallbackCategoryThreeIndicatorViewOnItemClick(int sourceId , com.jalsalia.vshhc.base.network.results.CategoryListModel model, boolean isSelect, int index) {
        com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel ViewModel = mViewModel;
        if (ViewModel != null) {
            // Passes the clicked category, its selection state and its index on unchanged.
            ViewModel.onItemClickCateThree(model, isSelect, index);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
