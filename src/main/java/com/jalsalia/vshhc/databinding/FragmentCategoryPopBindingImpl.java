/*
 * Binds a category popup layout to a BoxCategoryPopViewModel. The constructor maps the seven-slot
 * view tree into fields and wraps each interactive view's event in a forwarder tagged with a
 * source id. It then forces a full first bind. Setting the view model, or a change to its
 * selectCategory property, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, derives the confirm label and the reset button's enabled state
 * from the selection size, and attaches listeners only on the full-invalidate bit. Clicks and
 * selections return through the two _internalCallback methods, which dispatch by source id to the
 * current view model.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class FragmentCategoryPopBindingImpl extends FragmentCategoryPopBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener, com.jalsalia.vshhc.generated.callback.OnCategorySelectListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category_pop_title, 5);
        sViewsWithIds.put(R.id.category_pop_bottom_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback forwards to this binding with its own source id: 1 close, 2 category
     * selection, 3 reset, 4 confirm. These ids must match the cases in the _internalCallback
     * methods.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.BoxCategoryExpandGridView.OnCategorySelectListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCategoryPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indices 0 to 6, which the private constructor casts to their view
        // types; changing the layout's view count means changing this size and those casts
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, at local id 0, is
        // tracked through updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.jalsalia.vshhc.sale.view.BoxCategoryExpandGridView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.categoryBoxBtnConfirm.setTag(null);
        this.categoryBoxBtnReset.setTag(null);
        this.categoryPopClose.setTag(null);
        this.categoryPopExpandView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root back to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.jalsalia.vshhc.generated.callback.OnCategorySelectListener(this, 2);
        mCallback3 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, yet this still triggers every step of the first executeBindings,
        // because the text step tests the 0x7 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so the initial all-ones value is replaced by the single
            // full-invalidate bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by a view model change that
            // executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: viewModel
        if (12 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.BoxCategoryPopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.BoxCategoryPopViewModel ViewModel) {
        // Re-registers local field 0 on the new view model so its property changes reach
        // onFieldChange; null is accepted and leaves nothing to observe.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; a true result means the change marked something dirty
                // and a rebind is needed.
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.BoxCategoryPopViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.BoxCategoryPopViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 7: selectCategory
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change that arrives mid-bind sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectCategorySize = 0;
        java.lang.String confirmButtonText = null;
        java.lang.String viewModelSelectCategorySizeConfirm = null;
        java.util.LinkedHashMap<java.lang.String, com.jalsalia.vshhc.sale.model.response.CategoryModel> viewModelSelectCategory = null;
        boolean viewModelSelectCategorySizeConfirmJavaLangObjectNull = false;
        boolean viewModelSelectCategorySizeInt0 = false;
        com.jalsalia.vshhc.sale.viewmodel.BoxCategoryPopViewModel viewModel = mViewModel;

        // Any of bits 0x1, 0x2 or 0x4 recomputes the derived values. A null view model or a null
        // selection map leaves the size at 0, so it is treated as an empty selection.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectCategory
                    viewModelSelectCategory = viewModel.getSelectCategory();
                }


                if (viewModelSelectCategory != null) {
                    // read viewModel.selectCategory.size()
                    viewModelSelectCategorySize = viewModelSelectCategory.size();
                }


                // read viewModel.selectCategory.size() == 0
                viewModelSelectCategorySizeInt0 = (viewModelSelectCategorySize) == (0);
            // Bits 0x8 and 0x10 exist only in this local copy; they choose which label branch
            // needs its suffix string built.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectCategorySizeInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.selectCategory.size() != 0
                viewModelSelectCategorySizeConfirmJavaLangObjectNull = ((viewModelSelectCategorySizeInt0) ? (false) : (true));
        }

        // The suffix is built only for a non-empty selection. With 3 selected categories it
        // becomes "(3)", so the label is the base text plus "(3)". With 0 selected the label is
        // the base text alone and reset is disabled.
        if ((dirtyFlags & 0x8L) != 0) {
            // read "(" + viewModel.selectCategory.size() + ")"
            viewModelSelectCategorySizeConfirm = ("(" + (viewModelSelectCategorySize)) + (")");
        }


        // read viewModel.selectCategory.size() == 0 ? "确定" : "确定" + ("(" + viewModel.selectCategory.size() + ")")
        confirmButtonText = ((viewModelSelectCategorySizeInt0) ? ("确定") : ("确定" + (viewModelSelectCategorySizeConfirm)));
        // Listeners attach only on a full invalidate. They point at this binding rather than at
        // the view model, so swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.categoryBoxBtnConfirm.setOnClickListener(mCallback4);
            this.categoryBoxBtnReset.setOnClickListener(mCallback3);
            this.categoryPopClose.setOnClickListener(mCallback1);
            this.categoryPopExpandView.setOnCategorySelectListener(mCallback2);
        }
        // The label and the reset enabled state refresh whenever the view model or its selection
        // changed. Reset is enabled only when at least one category is selected.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryBoxBtnConfirm, confirmButtonText);
            this.categoryBoxBtnReset.setEnabled(viewModelSelectCategorySizeConfirmJavaLangObjectNull);
        }
    }
    /**
     * Reads mViewModel once into a local, so the null check and the call see the same object.
     * Clicks are dropped while no view model is set, and unknown source ids fall through the
     * switch with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.BoxCategoryPopViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 4: {
                // viewModel.onClickConfirm()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickConfirm();
                }
                break;
            }
            case 3: {
                // viewModel.onClickReset()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickReset();
                }
                break;
            }
            case 1: {
                // viewModel.onClickCancel()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickCancel();
                }
                break;
            }
        }
    }
    /**
     * There is only one selection source, so no switch is needed. The category model is passed
     * through unchanged, and the event is ignored when no view model is set.
     */
    @Override
    public final void _internalCallbackOnCategorySelect(int sourceId , com.jalsalia.vshhc.sale.model.response.CategoryModel callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.BoxCategoryPopViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCategorySelect(callbackArg_0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.selectCategory
        0x4L: all (listeners)
        0x8L: viewModel.selectCategory.size() != 0
        0x10L: viewModel.selectCategory.size() == 0
    */
}
