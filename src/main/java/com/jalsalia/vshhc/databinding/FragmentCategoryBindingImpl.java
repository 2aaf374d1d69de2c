/*
 * Keeps the category screen's views in step with a CategoryProductViewModel and sends three user
 * actions back to it. Property changes from the model arrive through onFieldChange, which sets one
 * bit each in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock, reads only the getters the dirty bits cover, and pushes the results into
 * the views. setViewModel and invalidateAll feed the same flags, so every update to the screen
 * goes through executeBindings. Share clicks, category-three indicator item clicks and filter
 * changes reach the model through the callback methods at the end, which do nothing while no model
 * is set.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsalia.vshhc.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding implements com.jalsalia.vshhc.generated.callback.CategoryThreeIndicatorViewOnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.OnFilterChangeListener.Listener, com.jalsalia.vshhc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views without binding expressions to slots 8 to 16 of the bindings array; slots 0
        // to 7 hold the views that have expressions, which are the ones whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.title_back, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.category_three_indicator_arrow_btn, 11);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 12);
        sViewsWithIds.put(R.id.loading_layout, 13);
        sViewsWithIds.put(R.id.product_listview, 14);
        sViewsWithIds.put(R.id.category_goto_top_view, 15);
        sViewsWithIds.put(R.id.cartFloatView, 16);
    }
    /**
     * Root LinearLayout at slot 0; it has no field in the parent class, so it is kept here to
     * clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final com.jalsalia.vshhc.sale.view.CategoryThreeIndicatorView.OnItemClickListener mCallback126;
    /**
     * Each listener is created once in the constructor and attached only during a full rebind (bit
     * 0x200).
     */
    private final com.jalsalia.vshhc.base.widget.FilterView.OnFilterChangeListener mCallback127;
    private final android.view.View.OnClickListener mCallback125;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Slot 0 is the only observable registered (by setViewModel's updateRegistration(0, ...)), so
     * any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit layout: 0x1 for the model as a whole (fieldId 0), then 0x2, 0x4, 0x8, 0x10, 0x20, 0x40,
     * 0x80 and 0x100 for field ids 119, 26, 27, 8, 31, 29, 25 and 28; 0x200 marks a full rebind.
     * Returning true asks the base class to schedule a rebind, while unknown ids return false and
     * leave the views untouched.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // Only mask 0x207 contains 0x4, so this change refreshes the title text but not the
            // title arrow's visibility, which needs 0x203.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // 0x10 appears only in mask 0x211, so this change re-reads allowShare and nothing
            // else.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * 17 is the number of view slots, indexes 0 to 16, which the private constructor below reads.
     */
    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots, matching the single view-model registration in slot
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[16]
            , (com.jalsalia.vshhc.sale.view.GoodsListScrollTopView) bindings[15]
            , (com.jalsalia.vshhc.sale.view.CategoryThreeIndicatorView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.jalsalia.vshhc.base.widget.LoadingLayout) bindings[13]
            , (com.jalsalia.vshhc.sale.view.V2GoodsListView) bindings[14]
            , (com.jalsalia.vshhc.base.widget.FilterView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the views located by tag during mapping; setRootTag then records this
        // binding on the root view so it can be looked up from that view later.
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
        mCallback126 = new com.jalsalia.vshhc.generated.callback.CategoryThreeIndicatorViewOnItemClickListener(this, 2);
        mCallback127 = new com.jalsalia.vshhc.generated.callback.OnFilterChangeListener(this, 3);
        mCallback125 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind flag so the first executeBindings also attaches the listeners and
        // disables the filter's category option.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough because every mask tested in
                // executeBindings includes it, so all values are recomputed; this also replaces
                // the initial -1L.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163 is the only variable id this binding accepts; any other id returns false so the
        // caller can tell nothing was set.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel ViewModel) {
        // Registers the new model in observable slot 0, replacing the previous registration so
        // only the current model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so a new model refreshes every bound view, but
            // listeners are not reattached because the 0x200-only block needs a full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its view-model variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes arriving during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel viewModel = mViewModel;
        // Locals keep their defaults (0, which is View.VISIBLE, 0f or null) when their mask is
        // clean; each value is applied to a view only under the same mask that computed it.
        int btnHeaderShareVisibility = 0;
        java.lang.String viewModelCateThreeId = null;
        java.lang.String viewModelCateOneId = null;
        java.util.List<com.jalsalia.vshhc.base.network.results.CategoryListModel> viewModelCateThreeListData = null;
        float titleArrowRotation = 0f;
        com.jalsalia.vshhc.sale.model.request.V2GoodsSource viewModelGoodsSource = null;
        int categoryThreeIndicatorVisibility = 0;
        int selectHintTextVisibility = 0;
        float categoryThreeIndicatorArrowRotation = 0f;
        com.jalsalia.vshhc.sale.model.SalesADDataItemV2 viewModelSalesADDataItemV2 = null;
        boolean hasSalesADDataItemV2 = false;
        int titleArrowVisibility = 0;
        java.lang.String viewModelCateOneName = null;
        java.lang.String salesADDataItemV2AdDesc = null;
        java.lang.String titleTextValue = null;

        // 0x3ff covers every bit that onFieldChange, setViewModel or invalidateAll can set; bits
        // above it are set only within this pass.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x211L) != 0) {
                boolean viewModelAllowShare = false;
                // With no model, allowShare counts as false and the share button becomes GONE.
                if (viewModel != null) {
                    viewModelAllowShare = viewModel.isAllowShare();
                }
                if(viewModelAllowShare) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                // read viewModel.allowShare ? View.VISIBLE : View.GONE
                btnHeaderShareVisibility = ((viewModelAllowShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelCateThreeId = viewModel.getCateThreeId();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    viewModelCateOneId = viewModel.getCateOneId();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    viewModelCateThreeListData = viewModel.getCateThreeListData();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                boolean viewModelCateOnePopShow = false;
                if (viewModel != null) {
                    viewModelCateOnePopShow = viewModel.isCateOnePopShow();
                }
                if(viewModelCateOnePopShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // read viewModel.cateOnePopShow ? 180f : 0f
                titleArrowRotation = ((viewModelCateOnePopShow) ? (180f) : (0f));
            }
            // The goods source is re-read only for a new model or a full rebind (mask 0x201); no
            // field id maps to it on its own.
            if ((dirtyFlags & 0x201L) != 0) {
                if (viewModel != null) {
                    viewModelGoodsSource = viewModel.getGoodsSource();
                }
            }
            // Example: fieldId 31 sets 0x20; if cateThreePopShow is true the indicator becomes
            // INVISIBLE, its arrow turns 180 degrees and the hint text shows, and if false the
            // indicator shows, the arrow returns to 0 and the hint is GONE.
            if ((dirtyFlags & 0x221L) != 0) {
                boolean viewModelCateThreePopShow = false;
                if (viewModel != null) {
                    viewModelCateThreePopShow = viewModel.isCateThreePopShow();
                }
                if(viewModelCateThreePopShow) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                // read viewModel.cateThreePopShow ? View.INVISIBLE : View.VISIBLE
                categoryThreeIndicatorVisibility = ((viewModelCateThreePopShow) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.cateThreePopShow ? 180f : 0f
                categoryThreeIndicatorArrowRotation = ((viewModelCateThreePopShow) ? (180f) : (0f));
                // read viewModel.cateThreePopShow ? View.VISIBLE : View.GONE
                selectHintTextVisibility = ((viewModelCateThreePopShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x207 reacts to field ids 119 and 26 and to a new model; a null model leaves
            // the ad item null, so hasSalesADDataItemV2 is false.
            if ((dirtyFlags & 0x207L) != 0) {
                if (viewModel != null) {
                    viewModelSalesADDataItemV2 = viewModel.getSalesADDataItemV2();
                }
                hasSalesADDataItemV2 = viewModelSalesADDataItemV2 != null;
                // The arrow's visibility depends only on bits 0x203, so a fieldId 26 change (0x4)
                // recomputes the title text but leaves titleArrowVisibility at its default and
                // unapplied.
                if((dirtyFlags & 0x203L) != 0) {
                    if(hasSalesADDataItemV2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // These two local bits choose which title source is read below, so only the getter
                // for the shown branch is called.
                if(hasSalesADDataItemV2) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                if((dirtyFlags & 0x203L) != 0) {
                    // read viewModel.salesADDataItemV2 != null ? View.GONE : View.VISIBLE
                    titleArrowVisibility = ((hasSalesADDataItemV2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // Example: with no ad item, 0x100000 is set and the title comes from cateOneName; with an
        // ad item, 0x200000 is set and adDesc is used even if it is null.
        if ((dirtyFlags & 0x100000L) != 0 && viewModel != null) {
            viewModelCateOneName = viewModel.getCateOneName();
        }
        if ((dirtyFlags & 0x200000L) != 0 && viewModelSalesADDataItemV2 != null) {
            salesADDataItemV2AdDesc = viewModelSalesADDataItemV2.adDesc;
        }
        if ((dirtyFlags & 0x207L) != 0) {
            // read viewModel.salesADDataItemV2 != null ? salesADDataItemV2.adDesc : viewModel.cateOneName
            titleTextValue = ((hasSalesADDataItemV2) ? (salesADDataItemV2AdDesc) : (viewModelCateOneName));
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners and the disabled category option are applied only on a full rebind, since
            // the listener fields are final and the flag is constant.
            this.btnHeaderShare.setOnClickListener(mCallback125);
            this.categoryThreeIndicator.setOnItemClickListener(mCallback126);
            this.subcategoryFilter.setEnableCategory(false);
            this.subcategoryFilter.setOnFilterChangeListener(mCallback127);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.btnHeaderShare.setVisibility(btnHeaderShareVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.categoryThreeIndicator.setVisibility(categoryThreeIndicatorVisibility);
            this.categoryThreeIndicatorSelectHintText.setVisibility(selectHintTextVisibility);
            // setRotation exists from API level 11, so on older builds the arrow is simply not
            // rotated.
            if(getBuildSdkInt() >= 11) {

                this.categoryThreeIndicatorArrow.setRotation(categoryThreeIndicatorArrowRotation);
            }
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.categoryThreeIndicator.setListData(viewModelCateThreeListData);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The same cateOneId drives both the indicator's selection and the filter, so the two
            // show the same category.
            this.categoryThreeIndicator.setSelectCateOneId(viewModelCateOneId);
            this.subcategoryFilter.setCateOneId(viewModelCateOneId);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.categoryThreeIndicator.setSelectCateThreeId(viewModelCateThreeId);
            this.subcategoryFilter.setCateThreeId(viewModelCateThreeId);
        }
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
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, avoiding
            // a needless relayout.
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackCategoryThreeIndicatorViewOnItemClick(int callbackArg_0, com.jalsalia.vshhc.base.network.results.CategoryListModel callbackArg_1, boolean callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel viewModel = mViewModel;
        // The null check on the local copy means item clicks are dropped while no model is set;
        // the first int argument is not passed on.
        if (viewModel != null) {
            viewModel.onItemClickCateThree(callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    public final void _internalCallbackOnChanged(int callbackArg_0, com.jalsalia.vshhc.base.widget.FilterState callbackArg_1) {
        // localize variables for thread safety
        com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel viewModel = mViewModel;
        // Only the new FilterState reaches the model; with no model, the change is ignored.
        if (viewModel != null) {
            viewModel.onFilterChanged(callbackArg_1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel viewModel = mViewModel;
        // Reached through callback id 1 from the share button; neither sourceId nor the clicked
        // view is passed to the model.
        if (viewModel != null) {
            viewModel.onClickShare();
        }
    }
}
