/*
 * Binds a FlowerCartViewModel to the cart fragment's views and sends their clicks back to it.
 * View-model property changes, setViewModel and invalidateAll each set bits in mDirtyFlags, under
 * synchronized(this), and request a rebind. executeBindings then takes and clears those bits and
 * recomputes only the view state whose bits are set. Clicks on eight views go through one
 * OnClickListener class; each instance carries a numeric source id back to
 * _internalCallbackOnClick, which calls the matching view-model method. While no view model is
 * set, bindings fall back to defaults and clicks do nothing.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

/**
 * Implements the Listener interface so each OnClickListener built in the constructor can call back
 * into _internalCallbackOnClick with its source id.
 */
public class FragmentCartV4BindingImpl extends FragmentCartV4Binding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there are no include slots to pass to
        // mapBindings.
        sIncludes = null;
        // Maps view ids that have no binding expression to slots 15 to 22 of the 23-slot array
        // that mapBindings fills; the private constructor reads those slots back by the same
        // indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cart_status_bar, 15);
        sViewsWithIds.put(R.id.titlebar, 16);
        sViewsWithIds.put(R.id.titlebar_left_tv, 17);
        sViewsWithIds.put(R.id.cart_main_title_text, 18);
        sViewsWithIds.put(R.id.cart_main_title_timer, 19);
        sViewsWithIds.put(R.id.cart_main_warehouse_text, 20);
        sViewsWithIds.put(R.id.cart_price_fragment_container, 21);
        sViewsWithIds.put(R.id.cart_main_info_ll, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1; clicks on it (source id 1) call showAddressPopView.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 10; its selected state follows isSelectAll.
     */
    @Nullable
    private final android.widget.ImageView mboundView10;
    /**
     * Slot 11; shows the selected-count label built from getSelectTotal.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Slot 12; enabled only while the selected-goods set is non-empty, and its clicks (id 5) call
     * deleteAll.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Slot 13; visible only with a free-shipping supplier outside edit mode, and its clicks (id 6)
     * call onClickFreeShippingFeeSupplier.
     */
    @Nullable
    private final com.jalsalia.vshhc.sdk.cart.widget.FlowerCartFreeShippingFeeView mboundView13;
    /**
     * Slot 4; visible only in edit mode.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slot 6; its icon and visibility follow the brand and change-mode flags, and its clicks (id
     * 3) call onClickChangeShowMode.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Slot 8; visible only in edit mode, like slot 4.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * Slot 9; its clicks (id 4) call clickSelectDeleteAllGoods.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * The number in each callback field name is not its source id: 56 to 63 carry ids 1 to 8 in
     * order, and the switch in _internalCallbackOnClick matches on the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public FragmentCartV4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and puts each tagged or id-mapped view into a 23-slot
        // array, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCartV4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[22]
            , (com.jalsalia.vshhc.sdk.cart.widget.FlowerCartPriceView) bindings[14]
            , (com.jalsalia.vshhc.sdk.cart.widget.FlowerCartListView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (com.jalsalia.vshhc.base.widget.TimeTickerView) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.jalsalia.vshhc.sale.view.StatusBarHeightView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            );
        // Clearing the tags that mapBindings used to locate views keeps them from being read as
        // binding tags later.
        this.cartMainInfoPriceView.setTag(null);
        this.cartMainLv.setTag(null);
        this.cartMainManagerBtn.setTag(null);
        this.cartMainTitle.setTag(null);
        this.cartMainWarehouseLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.jalsalia.vshhc.sdk.cart.widget.FlowerCartFreeShippingFeeView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback59 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 4);
        mCallback62 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 7);
        mCallback56 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        mCallback63 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 8);
        mCallback57 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 5);
        mCallback58 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 6);
        // Runs after the callbacks exist, because the first pass (bit 0x1000) is the only one that
        // attaches them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is included in every mask tested in executeBindings, so this forces a
                // full pass; assigning rather than OR-ing also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1000L;
        }
        // The views are not touched here; requestRebind only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163 is the variable id for viewModel; any other id is reported as not handled by
        // returning false.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartViewModel ViewModel) {
        // Moves observable slot 0 to the new view model, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the listener-only 0x1000 block, so a new view model
            // refreshes all derived view state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartViewModel ViewModel, int fieldId) {
        // Each property id gets its own bit, 0x1 through 0x800; returning true tells the caller
        // that a rebind is needed, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every read in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartViewModel viewModel = mViewModel;
        java.lang.String selectTotalText = null;
        java.lang.String managerBtnText = null;
        boolean viewModelShowModeBrand = false;
        int modeIconRes = 0;
        com.synerel.sdk.cart.model.entity.cart.SupplierInfo viewModelGetFreeShippingFeeSupplier = null;
        boolean hasFreeShippingFeeSupplier = false;
        boolean viewModelIsEditting = false;
        int editVisibility = 0;
        int normalVisibility = 0;
        int cartTotal = 0;
        boolean hasSelectGoods = false;
        boolean viewModelSelectAll = false;
        boolean viewModelInitail = false;
        com.synerel.sdk.cart.model.result.CartInfo viewModelCartInfo = null;
        com.synerel.sdk.cart.model.entity.cart.CartDetail cartInfo = null;
        boolean isAllChecked = false;
        int changeModeVisibility = 0;
        boolean notEditting = false;
        boolean viewModelIsCartEmpty = false;
        boolean notEmpty = false;
        boolean showEmpty = false;
        int freeShippingVisibility = 0;
        int managerBtnVisibility = 0;
        int priceViewVisibility = 0;

        // 0x1fff covers the thirteen bits 0x1 to 0x1000 that can be stored in mDirtyFlags; the
        // higher bits are set only on the local copy, to choose branches later in this pass.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Bit 0x20 is the brand-mode property; with no view model the flag stays false, so the
            // brand icon is chosen.
            if ((dirtyFlags & 0x1021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowModeBrand()
                    viewModelShowModeBrand = viewModel.isShowModeBrand();
                }
                // These bits are not tested again in this pass.
                if(viewModelShowModeBrand) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }

                // read viewModel.isShowModeBrand() ? icon_cart_nav_mode_group : icon_cart_nav_mode_brand
                modeIconRes = ((viewModelShowModeBrand) ? (R.mipmap.icon_cart_nav_mode_group) : (R.mipmap.icon_cart_nav_mode_brand));
            }
            // Mask 0x1403 also includes 0x2 (editing), because the free-shipping bar's visibility
            // depends on both the supplier and the editing flag.
            if ((dirtyFlags & 0x1403L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFreeShippingFeeSupplier()
                    viewModelGetFreeShippingFeeSupplier = viewModel.getFreeShippingFeeSupplier();
                }
                // read viewModel.getFreeShippingFeeSupplier() != null
                hasFreeShippingFeeSupplier = (viewModelGetFreeShippingFeeSupplier) != (null);
                // 0x400000 marks a present supplier; only then is isEditting read at the block
                // below, which makes the later && short-circuit.
                if(hasFreeShippingFeeSupplier) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Editing (bit 0x2) drives the manager button label, title and warehouse visibility,
            // and both edit-only views at once.
            if ((dirtyFlags & 0x1003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEditting()
                    viewModelIsEditting = viewModel.isEditting();
                }
                if(viewModelIsEditting) {
                        dirtyFlags |= 0x4000000L | 0x40000000L | 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L | 0x20000000L | 0x800000000L;
                }

                // read viewModel.isEditting() ? View.VISIBLE : View.GONE
                editVisibility = ((viewModelIsEditting) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isEditting() ? "完成" : "管理"
                managerBtnText = ((viewModelIsEditting) ? ("完成") : ("管理"));
                // read viewModel.isEditting() ? View.GONE : View.VISIBLE
                normalVisibility = ((viewModelIsEditting) ? (View.GONE) : (View.VISIBLE));
            }
            // With no view model cartTotal stays 0.
            if ((dirtyFlags & 0x1801L) != 0 && viewModel != null) {
                // read viewModel.getCartTotal()
                cartTotal = viewModel.getCartTotal();
            }
            // A null set counts as size 0, so the delete button is disabled both with no view
            // model and with nothing selected.
            if ((dirtyFlags & 0x1201L) != 0) {
                java.util.Set<java.lang.String> selectGoods = null;
                if (viewModel != null) {
                    // read viewModel.getSelectGoods()
                    selectGoods = viewModel.getSelectGoods();
                }
                // read viewModel.getSelectGoods()?.size() != 0
                hasSelectGoods = (selectGoods != null ? selectGoods.size() : 0) != 0;
            }
            if ((dirtyFlags & 0x1081L) != 0 && viewModel != null) {
                // read viewModel.isSelectAll()
                viewModelSelectAll = viewModel.isSelectAll();
            }
            // isInitail feeds both showEmpty (mask 0x100d) and the price view (0x100f, which adds
            // editing bit 0x2), so the two inner checks can differ.
            if ((dirtyFlags & 0x100fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInitail()
                    viewModelInitail = viewModel.isInitail();
                }
                if ((dirtyFlags & 0x100dL) != 0) {
                    // 0x4000 set here asks the block at 424 to read isCartEmpty, which the
                    // showEmpty term needs only when the cart is initialised.
                    if(viewModelInitail) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x100fL) != 0) {
                    // 0x10000000 likewise asks for isCartEmpty, and also for computing notEmpty.
                    if(viewModelInitail) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCartInfo()
                    viewModelCartInfo = viewModel.getCartInfo();
                }
                // Each null link leaves cartInfo null and isAllChecked false rather than throwing.
                if (viewModelCartInfo != null) {
                    // read viewModel.getCartInfo().cartInfo
                    cartInfo = viewModelCartInfo.cartInfo;
                }
                if (cartInfo != null) {
                    // read viewModel.getCartInfo().cartInfo.isAllChecked
                    isAllChecked = cartInfo.isAllChecked;
                }
            }
            // Bit 0x10 controls only whether the mode toggle icon is visible.
            if ((dirtyFlags & 0x1011L) != 0) {
                boolean viewModelIsShowChangeMode = false;
                if (viewModel != null) {
                    // read viewModel.isShowChangeMode()
                    viewModelIsShowChangeMode = viewModel.isShowChangeMode();
                }
                if(viewModelIsShowChangeMode) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }

                // read viewModel.isShowChangeMode() ? View.VISIBLE : View.GONE
                changeModeVisibility = ((viewModelIsShowChangeMode) ? (View.VISIBLE) : (View.GONE));
            }
            // With no view model the count reads as 0.
            if ((dirtyFlags & 0x1101L) != 0) {
                // read "已选(" + viewModel.getSelectTotal()
                java.lang.String selectTotalPrefix = "已选(" + (viewModel != null ? viewModel.getSelectTotal() : 0);
                // read "已选(" + viewModel.getSelectTotal() + "件)"
                selectTotalText = selectTotalPrefix + "件)";
            }
        }
        // Runs only when a free-shipping supplier exists, so notEditting is computed only where
        // the && at 439 needs it.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isEditting()
                viewModelIsEditting = viewModel.isEditting();
            }
            // The same branch bits are set again here because this read can follow the earlier
            // one.
            if ((dirtyFlags & 0x1003L) != 0) {
                if(viewModelIsEditting) {
                        dirtyFlags |= 0x4000000L | 0x40000000L | 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L | 0x20000000L | 0x800000000L;
                }
            }
            // notEditting stays false when this block is skipped.
            notEditting = !viewModelIsEditting;
        }
        // Matches either request bit from the isInitail block; notEmpty is computed only for the
        // 0x10000000 request.
        if ((dirtyFlags & 0x10004000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isCartEmpty()
                viewModelIsCartEmpty = viewModel.isCartEmpty();
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                notEmpty = !viewModelIsCartEmpty;
            }
        }
        // Example: initialised and empty gives showEmpty true; an uninitialised cart never shows
        // the empty state, since isCartEmpty was not read and stays false.
        if ((dirtyFlags & 0x100dL) != 0) {
            // read viewModel.isInitail() && viewModel.isCartEmpty()
            showEmpty = viewModelInitail && viewModelIsCartEmpty;
        }
        if ((dirtyFlags & 0x1403L) != 0) {
            // the free shipping bar only shows with a supplier and outside edit mode
            boolean showFreeShipping = hasFreeShippingFeeSupplier && notEditting;
            if(showFreeShipping) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            freeShippingVisibility = ((showFreeShipping) ? (View.VISIBLE) : (View.GONE));
        }
        // Narrows notEmpty to an initialised cart; when the mask misses, notEmpty is reset to
        // false.
        if ((dirtyFlags & 0x100fL) != 0) {
            // read viewModel.isInitail() && !viewModel.isCartEmpty()
            notEmpty = viewModelInitail && notEmpty;
            if ((dirtyFlags & 0x100dL) != 0) {
                if(notEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x100fL) != 0) {
                if(notEmpty) {
                        // 0x1000000 requests the isEditting read at 474, so the price view's && is
                        // evaluated only when the cart is non-empty.
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x100dL) != 0) {
                // The manager button shows only for an initialised, non-empty cart.
                managerBtnVisibility = ((notEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        else {
            notEmpty = false;
        }
        // notEditting may already hold a value from the 409 block; this read refreshes it for the
        // price view.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isEditting()
                viewModelIsEditting = viewModel.isEditting();
            }
            if ((dirtyFlags & 0x1003L) != 0) {
                if(viewModelIsEditting) {
                        dirtyFlags |= 0x4000000L | 0x40000000L | 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L | 0x20000000L | 0x800000000L;
                }
            }
            notEditting = !viewModelIsEditting;
        }
        if ((dirtyFlags & 0x100fL) != 0) {
            // the price view only shows for a loaded, non-empty cart outside edit mode
            boolean showPriceView = notEmpty && notEditting;
            if(showPriceView) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }
            priceViewVisibility = ((showPriceView) ? (View.VISIBLE) : (View.GONE));
        }
        // Applying views starts here; each block uses the same mask that guarded the computation
        // of its values, so no stale default is written.
        if ((dirtyFlags & 0x100fL) != 0) {
            this.cartMainInfoPriceView.setVisibility(priceViewVisibility);
        }
        // Cart info changes push the detail, both select-all flags and the list data together.
        if ((dirtyFlags & 0x1041L) != 0) {
            this.cartMainInfoPriceView.setCartDetail(cartInfo);
            this.cartMainInfoPriceView.setSelectAllCheck(isAllChecked);
            this.cartMainInfoPriceView.setSelectAllVisible(isAllChecked);
            this.cartMainLv.setListData(viewModelCartInfo);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.cartMainInfoPriceView.setCheckCount(cartTotal);
        }
        // Only a full pass sets 0x1000, so listeners are attached once and are not reattached when
        // a single property changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.cartMainInfoPriceView.setOnSelectAllListener(this.mCallback62);
            this.cartMainInfoPriceView.setOnSubmitListener(this.mCallback63);
            this.cartMainInfoPriceView.setToggleNav(false);
            this.cartMainManagerBtn.setOnClickListener(this.mCallback57);
            this.mboundView1.setOnClickListener(this.mCallback56);
            this.mboundView12.setOnClickListener(this.mCallback60);
            this.mboundView13.setOnClickListener(this.mCallback61);
            this.mboundView6.setOnClickListener(this.mCallback58);
            this.mboundView9.setOnClickListener(this.mCallback59);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // setEditting, the manager label and all four visibility swaps share bit 0x2, so
            // normal and edit views switch together.
            this.cartMainLv.setEditting(viewModelIsEditting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartMainManagerBtn, managerBtnText);
            this.cartMainTitle.setVisibility(normalVisibility);
            this.cartMainWarehouseLayout.setVisibility(normalVisibility);
            this.mboundView4.setVisibility(editVisibility);
            this.mboundView8.setVisibility(editVisibility);
        }
        // Icon and list brand mode always update together.
        if ((dirtyFlags & 0x1021L) != 0) {
            this.cartMainLv.setShowBrand(viewModelShowModeBrand);
            this.mboundView6.setImageResource(modeIconRes);
        }
        if ((dirtyFlags & 0x100dL) != 0) {
            this.cartMainLv.setShowEmpty(showEmpty);
            this.cartMainManagerBtn.setVisibility(managerBtnVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.mboundView10.setSelected(viewModelSelectAll);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, selectTotalText);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.mboundView12.setEnabled(hasSelectGoods);
        }
        if ((dirtyFlags & 0x1403L) != 0) {
            this.mboundView13.setVisibility(freeShippingVisibility);
        }
        // Unlike the visibility at 548 (0x1403), the supplier itself does not depend on editing
        // bit 0x2, so editing changes leave it alone.
        if ((dirtyFlags & 0x1401L) != 0) {
            this.mboundView13.setSupplierInfo(viewModelGetFreeShippingFeeSupplier);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.mboundView6.setVisibility(changeModeVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartViewModel viewModel = mViewModel;



        // The view model is read once into a local, so the null check and the call hit the same
        // instance; each case does nothing while no view model is set.
        switch(sourceId) {
            // Id 8 is the price view's submit listener.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestCheckoutInfo();
                }
                break;
            }
            // Id 3 is the mode toggle icon in slot 6.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickChangeShowMode();
                }
                break;
            }
            // Id 5 is the slot 12 button.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.deleteAll();
                }
                break;
            }
            // Id 7 is the price view's select-all listener.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickSelectAll();
                }
                break;
            }
            // Id 2 is the manager button.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickEditting();
                }
                break;
            }
            // Id 4 is the slot 9 layout.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickSelectDeleteAllGoods();
                }
                break;
            }
            // Id 6 is the free-shipping bar in slot 13.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickFreeShippingFeeSupplier();
                }
                break;
            }
            // Id 1 is the slot 1 layout.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showAddressPopView();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
