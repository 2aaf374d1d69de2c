/*
 * Keeps the box category drawer's views in step with a V2BoxCategoryViewModel and routes the
 * drawer widgets' events back to it. Setting a view model, or a change the model reports, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the outputs they touch: the visibility of the category grid and the size grid, and
 * the enabled state of the reset button. The five listener fields are built once in the
 * constructor and attached on the first full bind. Each forwards its event with a source id to one
 * of the _internalCallback methods, which calls the matching view model method if a model is set.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class ActivityBoxcategoryV2BindingImpl extends ActivityBoxcategoryV2Binding implements com.jalsalia.vshhc.generated.callback.BoxCategoryAllViewOnCategorySelectListener.Listener, com.jalsalia.vshhc.generated.callback.OnClickMoreListener.Listener, com.jalsalia.vshhc.generated.callback.OnPriceTagSelectListener.Listener, com.jalsalia.vshhc.generated.callback.OnSizeSelectListener.Listener, com.jalsalia.vshhc.generated.callback.OnValueChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array that mapBindings fills; slots
        // 0 to 4 hold the views the layout tags for binding, and slots 5 to 10 hold these id-only
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.left_drawer, 6);
        sViewsWithIds.put(R.id.good_list_header, 7);
        sViewsWithIds.put(R.id.subcategory_action_bar_cancel, 8);
        sViewsWithIds.put(R.id.category_pop_bottom_layout, 9);
        sViewsWithIds.put(R.id.category_box_btn_confirm, 10);
    }
    @Nullable
    private final com.jalsalia.vshhc.sale.view.BoxCategoryAllView.OnCategorySelectListener mCallback8;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.BoxCategoryPriceRangeGridView.OnPriceTagSelectListener mCallback6;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.BoxCategorySizeView.OnSizeSelectListener mCallback9;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.BoxCategoryAllView.OnClickMoreListener mCallback7;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.BoxCategoryPriceRangeView.OnValueChangeListener mCallback5;

    public ActivityBoxcategoryV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 11 views, indexed as in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBoxcategoryV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.BoxCategoryAllView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.jalsalia.vshhc.sale.view.BoxCategoryPriceRangeView) bindings[1]
            , (com.jalsalia.vshhc.sale.view.BoxCategorySizeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are free
        // once lookup is done.
        this.categoryBoxAllGrid.setTag(null);
        this.categoryBoxBtnReset.setTag(null);
        this.categoryBoxPriceRange.setTag(null);
        this.categoryBoxSizeGrid.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.jalsalia.vshhc.generated.callback.BoxCategoryAllViewOnCategorySelectListener(this, 4);
        // Source ids 1 to 5 are passed back to the _internalCallback methods with each event; here
        // each listener type has its own method, so the id only tells which listener fired.
        mCallback6 = new com.jalsalia.vshhc.generated.callback.OnPriceTagSelectListener(this, 2);
        mCallback9 = new com.jalsalia.vshhc.generated.callback.OnSizeSelectListener(this, 5);
        mCallback7 = new com.jalsalia.vshhc.generated.callback.OnClickMoreListener(this, 3);
        mCallback5 = new com.jalsalia.vshhc.generated.callback.OnValueChangeListener(this, 1);
        // mDirtyFlags starts with every bit set; this narrows it to the full-rebind bit, so the
        // first executeBindings reads every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit; it is part of each of the masks 0x47, 0x59 and
                // 0x61, and it alone gates attaching the listeners, so assigning rather than
                // OR-ing loses nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id under which the layout knows the viewModel variable, matching
        // notifyPropertyChanged(12) in setViewModel; any other id returns false so the caller
        // knows it was not handled.
        if (12 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel ViewModel) {
        // Observes the new model in local slot 0, so its property changes arrive at onFieldChange;
        // passing null drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three output masks (0x47, 0x59, 0x61), so a new model refreshes
            // both grids and the reset button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other slot id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel ViewModel, int fieldId) {
        // Each known property id sets its own bit, and field id 0 sets 0x1 just as a new model
        // does, so every output is rebuilt. Returning true asks the base class to schedule a
        // rebind, while an unknown id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // Bits 0x2 and 0x4 (ids 1 and 3) fall only in mask 0x47, so they refresh the category
            // grid alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Bits 0x8 and 0x10 (ids 11 and 4) fall only in mask 0x59, so they refresh the size
            // grid alone.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // Bit 0x20 (id 2) falls only in mask 0x61 and re-reads isCleanAble for the reset
            // button.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change reported while binding
        // runs sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.jalsalia.vshhc.sale.model.response.CategoryModel> categoryModels = null;
        boolean viewmodelSizesNotEmpty = false;
        java.util.List<com.jalsalia.vshhc.sale.model.response.V2CategorySize> sizes = null;
        boolean viewmodelCategoryModelsNotEmpty = false;
        boolean viewmodelIsCleanAble = false;
        com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel viewmodel = mViewModel;
        boolean viewmodelEnableCategory = false;
        boolean viewmodelEnableSize = false;
        boolean showCategory = false;
        boolean showSizes = false;
        int categoryGridVisibility = 0;
        int sizeGridVisibility = 0;

        // 0x7f covers every bit that can be set from outside; the local copy may gain higher bits
        // below, and those only steer this pass.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x59 = 0x40|0x10|0x08|0x01: a full rebind, a new model, or property id 4 or 11. A
            // null model or a null list counts as empty.
            if ((dirtyFlags & 0x59L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.sizes
                        sizes = viewmodel.getSizes();
                    }


                    // read viewmodel.sizes.size() != 0
                    viewmodelSizesNotEmpty = ((sizes != null) ? sizes.size() : 0) != 0;
                if((dirtyFlags & 0x59L) != 0) {
                    // Marks 0x400 only for a non-empty list, so isEnableSize is called only when
                    // there are sizes to show.
                    if(viewmodelSizesNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x47 = 0x40|0x04|0x02|0x01: a full rebind, a new model, or property id 1 or 3.
            if ((dirtyFlags & 0x47L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.categoryModels
                        categoryModels = viewmodel.getCategoryModels();
                    }


                    // read viewmodel.categoryModels.size() != 0
                    viewmodelCategoryModelsNotEmpty = ((categoryModels != null) ? categoryModels.size() : 0) != 0;
                if((dirtyFlags & 0x47L) != 0) {
                    // Marks 0x4000 only for a non-empty list, so isEnableCategory is skipped when
                    // there are no categories.
                    if(viewmodelCategoryModelsNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x61 = 0x40|0x20|0x01: a full rebind, a new model, or property id 2; with no model,
            // the reset button ends up disabled.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cleanAble
                        viewmodelIsCleanAble = viewmodel.isCleanAble();
                    }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.enableSize
                    viewmodelEnableSize = viewmodel.isEnableSize();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.enableCategory
                    viewmodelEnableCategory = viewmodel.isEnableCategory();
                }
        }

        // Example: three sizes with isEnableSize true give showSizes true and visibility 0
        // (View.VISIBLE); an empty or null list, or a false flag, gives 8 (View.GONE).
        if ((dirtyFlags & 0x59L) != 0) {

                // read viewmodel.sizes.size() != 0 ? viewmodel.enableSize : false
                showSizes = ((viewmodelSizesNotEmpty) ? (viewmodelEnableSize) : (false));
            if((dirtyFlags & 0x59L) != 0) {
                dirtyFlags |= showSizes ? 0x100L : 0x80L;
            }
                sizeGridVisibility = ((showSizes) ? (0) : (8));
        }
        // The same rule applies to the category grid: it is shown only when categoryModels is
        // non-empty and isEnableCategory is true.
        if ((dirtyFlags & 0x47L) != 0) {

                // read viewmodel.categoryModels.size() != 0 ? viewmodel.enableCategory : false
                showCategory = ((viewmodelCategoryModelsNotEmpty) ? (viewmodelEnableCategory) : (false));
            if((dirtyFlags & 0x47L) != 0) {
                dirtyFlags |= showCategory ? 0x1000L : 0x800L;
            }
                categoryGridVisibility = ((showCategory) ? (0) : (8));
        }
        if ((dirtyFlags & 0x47L) != 0) {

            this.categoryBoxAllGrid.setVisibility(categoryGridVisibility);
        }
        // The callbacks are final fields, so they are attached once, on a full rebind, and not
        // again on each property change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.categoryBoxAllGrid.setOnClickMoreListener(mCallback7);
            this.categoryBoxAllGrid.setOnCategorySelectListener(mCallback8);
            this.categoryBoxPriceRange.setOnValueChangeListener(mCallback5);
            this.categoryBoxPriceRange.setOnPriceTagSelectListener(mCallback6);
            this.categoryBoxSizeGrid.setOnSizeSelectListener(mCallback9);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.categoryBoxBtnReset.setEnabled(viewmodelIsCleanAble);
        }
        // Tested with the same mask that computed sizeGridVisibility, so the value written is the
        // one just worked out in this pass.
        if ((dirtyFlags & 0x59L) != 0) {

            this.categoryBoxSizeGrid.setVisibility(sizeGridVisibility);
        }
    }
    /**
     * Receives selections from mCallback8 (source id 4), the all-category grid's listener; a
     * selection is dropped when no view model is set.
     */
    public final void _internalCallbackBoxCategoryAllViewOnCategorySelect(int sourceId , com.jalsalia.vshhc.sale.model.response.CategoryModel callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onCategorySelect(model)
        com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCategorySelect(callbackArg_0);
        }
    }
    /**
     * Receives price tag selections from mCallback6 (source id 2) and passes the tag to
     * onPriceTagChange, or drops it when no model is set.
     */
    public final void _internalCallbackOnSelect(int sourceId , com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse.PriceTag callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onPriceTagChange(priceTag)
        com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPriceTagChange(callbackArg_0);
        }
    }
    /**
     * Receives size selections from mCallback9 (source id 5); they are dropped when no model is
     * set.
     */
    public final void _internalCallbackOnSizeSelect(int sourceId , com.jalsalia.vshhc.sale.model.response.V2CategorySize callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onSizeSelect(size)
        com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSizeSelect(callbackArg_0);
        }
    }
    /**
     * Receives the grid's OnClickMoreListener event from mCallback7 (source id 3) and calls
     * onClickCategoryMore if a model is set.
     */
    public final void _internalCallbackOnClickMore(int sourceId ) {
        // localize variables for thread safety
        // viewModel.onClickCategoryMore()
        com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickCategoryMore();
        }
    }
    /**
     * Receives the two strings from the price range view through mCallback5 (source id 1) and
     * hands them, in the same order, to onPriceChange.
     */
    public final void _internalCallbackOnChange(int sourceId , java.lang.String callbackArg_0, java.lang.String callbackArg_1) {
        // localize variables for thread safety
        // viewModel.onPriceChange(min, max)
        com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPriceChange(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
