/*
 * Keeps the layout's views in step with a FlowerCartGoodsSizeViewModel and sends clicks from the
 * color and size list views back to it. The constructor maps 17 views into slots, creates two
 * click listeners and marks everything dirty. setViewModel and property-change notifications from
 * the model only OR bits into mDirtyFlags. executeBindings later takes a snapshot of those bits,
 * reads only the model properties they cover, derives prices, visibilities and the confirm button
 * state, and then writes only the affected views. mDirtyFlags is the shared state, and every
 * access to it is guarded by synchronized(this).
 */
package com.jalsalia.vshhc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartGoodsSizeViewModel;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartBindingUtils;

import java.util.List;

public class FragmentCartGoodsSizeBindingImpl extends FragmentCartGoodsSizeBinding implements com.jalsalia.vshhc.generated.callback.FlowerCartGoodsColorViewOnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.FlowerCartGoodsSizeViewOnItemClickListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 16, for views that mapBindings locates by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; for example, slot 15
        // becomes cartGoodsSizeClose.
        sViewsWithIds.put(R.id.cart_goods_size_title_layout, 12);
        sViewsWithIds.put(R.id.cart_goods_size_price_layout, 13);
        sViewsWithIds.put(R.id.cart_goods_size_price_base, 14);
        sViewsWithIds.put(R.id.cart_goods_size_close, 15);
        sViewsWithIds.put(R.id.cart_goods_size_scrollview, 16);
    }
    // views
    @NonNull
    private final com.jalsalia.vshhc.sdk.cart.widget.FlowerCartGoodsColorView mboundView7;
    /**
     * These bound views have no public field in the base class, so they are kept here under their
     * slot numbers 7, 8 and 9.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.jalsalia.vshhc.sdk.cart.widget.FlowerCartGoodsSizeView mboundView9;
    // listeners
    private final com.jalsalia.vshhc.sdk.cart.widget.FlowerCartGoodsColorView.OnItemClickListener mCallback68;
    /**
     * Both listeners are built once in the constructor, each given this object and its own id (1
     * or 2). They are attached only on a full rebind (bit 0x40).
     */
    private final com.jalsalia.vshhc.sdk.cart.widget.FlowerCartGoodsSizeView.OnItemClickListener mCallback69;

    public FragmentCartGoodsSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 17 slots, indices 0 to 16, from the tagged views and from
        // the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCartGoodsSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed. Slot 0 is the root, slot
        // 11 the confirm button and slot 10 the cover image.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.internal.BaselineLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Only views reached through slots 0 to 11 have their tags cleared; the five views mapped
        // by id keep theirs.
        this.cartGoodsSizeBtnConfirm.setTag(null);
        this.cartGoodsSizeCover.setTag(null);
        this.cartGoodsSizeDiscount.setTag(null);
        this.cartGoodsSizeMarketprice.setTag(null);
        this.cartGoodsSizePrice.setTag(null);
        this.cartGoodsSizePriceCouponAfter.setTag(null);
        this.cartGoodsSizePriceQi.setTag(null);
        this.cartGoodsSizeRoot.setTag(null);
        this.cartGoodsSizeTable.setTag(null);
        this.mboundView7 = (com.jalsalia.vshhc.sdk.cart.widget.FlowerCartGoodsColorView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.jalsalia.vshhc.sdk.cart.widget.FlowerCartGoodsSizeView) bindings[9];
        this.mboundView9.setTag(null);
        // Lets this binding be looked up again from the root view later.
        setRootTag(root);
        // listeners
        mCallback68 = new com.jalsalia.vshhc.generated.callback.FlowerCartGoodsColorViewOnItemClickListener(this, 1);
        mCallback69 = new com.jalsalia.vshhc.generated.callback.FlowerCartGoodsSizeViewOnItemClickListener(this, 2);
        // The first pass must compute every view and attach the listeners, so all bits are
        // invalidated here. This replaces mDirtyFlags' all-ones starting value with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone is enough, because every mask tested in executeBindings
                // includes 0x40.
                mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; bits are cleared only when executeBindings takes its
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 163 is the one routed to setViewModel. Any other id leaves this binding unchanged and
        // returns false.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartGoodsSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartGoodsSizeViewModel ViewModel) {
        // Observes the new model as local field 0, so later notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the listener-only 0x40 test, so a new model
            // refreshes all views but does not re-attach the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id 163 that setVariable accepts.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot returns false and triggers no
                // rebind.
                return onChangeViewModel((com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartGoodsSizeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to one dirty bit: 0 to 0x1, 134 to 0x2, 126 to 0x4, 54 to 0x8,
     * 69 to 0x10 and 77 to 0x20. Returning true requests a rebind; an unknown id returns false.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartGoodsSizeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Example: id 134 sets 0x2, which matches the masks 0x47 and 0x43. It therefore refreshes
        // the prices, the confirm button and the selected size, but not the cover or the lists.
        if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Starts at 0; the flags are copied and cleared in one locked step below.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a change that arrives during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, and every read below uses this local.
        FlowerCartGoodsSizeViewModel viewModel = mViewModel;
        // These defaults (null, false, 0) are what the views receive whenever the model or a
        // nested object is null.
        String confirmText = null;
        V2GoodsDetail.Size viewModelSelectSize = null;
        V2GoodsDetail viewModelSelectGoodsDetail = null;
        boolean viewModelSelectSizeIsNull = false;
        boolean viewModelSelectSizeNotNull = false;
        String viewModelSelectSizeJalsaliaPrice = null;
        String viewModelSelectSizeMarketPrice = null;
        String viewModelSelectSizeDiscount = null;
        String viewModelSelectSizeCouponAfterPrice = null;
        V2GoodsDetail.PriceSummary viewModelPriceSummary = null;
        String viewModelPriceSummaryMinJalsaliaPrice = null;
        String viewModelPriceSummaryLowDiscount = null;
        String viewModelPriceSummaryMaxMarketPrice = null;
        String viewModelPriceSummaryMinCouponAfterPrice = null;
        boolean viewModelPriceSummaryIsShowCouponAfterQi = false;
        List<V2GoodsDetail.Size> viewModelSelectGoodsDetailSizes = null;
        boolean viewModelSelectGoodsDetailSizesNotNull = false;
        int viewModelSizeTableVisibility = 0;
        List<V2GoodsDetail> viewModelGoodDetails = null;
        String viewModelImageUrl = null;
        boolean viewModelInitial = false;

        // 0x7f covers every bit from 0x1 to 0x40. Higher bits are set only on the local copy, to
        // record which branch was taken.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x47 covers the model, ids 134 and 126, and a full rebind.
            if ((dirtyFlags & 0x47L) != 0) {
                if (viewModel != null) {
                    viewModelSelectSize = viewModel.getSelectSize();
                    viewModelSelectGoodsDetail = viewModel.getSelectGoodsDetail();
                }
                // 0x400 (no size selected) later allows isShowQi to be read; 0x200 records the
                // opposite case.
                viewModelSelectSizeIsNull = viewModelSelectSize == null;
                if (viewModelSelectSizeIsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // With no selected size, the four size prices stay null, leaving only the summary
                // values for the formatters.
                if (viewModelSelectSize != null) {
                    viewModelSelectSizeJalsaliaPrice = viewModelSelectSize.jalsaliaPrice;
                    viewModelSelectSizeCouponAfterPrice = viewModelSelectSize.couponAfterPrice;
                    viewModelSelectSizeMarketPrice = viewModelSelectSize.marketPrice;
                    viewModelSelectSizeDiscount = viewModelSelectSize.discount;
                }
                if (viewModelSelectGoodsDetail != null) {
                    viewModelPriceSummary = viewModelSelectGoodsDetail.priceSummary;
                }
                if (viewModelPriceSummary != null) {
                    viewModelPriceSummaryMinJalsaliaPrice = viewModelPriceSummary.minJalsaliaPrice;
                    viewModelPriceSummaryIsShowCouponAfterQi = viewModelPriceSummary.isShowCouponAfterQi();
                    viewModelPriceSummaryLowDiscount = viewModelPriceSummary.lowDiscount;
                    viewModelPriceSummaryMaxMarketPrice = viewModelPriceSummary.maxMarketPrice;
                    viewModelPriceSummaryMinCouponAfterPrice = viewModelPriceSummary.minCouponAfterPrice;
                }
                // 0x1000 is set only when a size is selected, and it gates the stock lookup below.
                if ((dirtyFlags & 0x43L) != 0) {
                    viewModelSelectSizeNotNull = viewModelSelectSize != null;
                    if (viewModelSelectSizeNotNull) {
                        dirtyFlags |= 0x1000L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x800000L;
                    }
                }
                // 0x45 covers the model, id 126, and a full rebind.
                if ((dirtyFlags & 0x45L) != 0) {
                    V2GoodsDetail.BaseInfo viewModelSelectGoodsDetailBaseInfo = null;
                    if (viewModelSelectGoodsDetail != null) {
                        viewModelSelectGoodsDetailBaseInfo = viewModelSelectGoodsDetail.baseInfo;
                        viewModelSelectGoodsDetailSizes = viewModelSelectGoodsDetail.sizes;
                    }
                    String sizeTableId = viewModelSelectGoodsDetailBaseInfo != null ? viewModelSelectGoodsDetailBaseInfo.sizeTableId : null;
                    // 0x4000 records a non-null sizes list; sizesNotEmpty below requires it.
                    viewModelSelectGoodsDetailSizesNotNull = viewModelSelectGoodsDetailSizes != null;
                    if (viewModelSelectGoodsDetailSizesNotNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                    // the size table entry is only shown when the goods has a size table id
                    boolean hasSizeTable = !TextUtils.isEmpty(sizeTableId);
                    // Example: a null or zero-length sizeTableId gives GONE.
                    dirtyFlags |= hasSizeTable ? 0x400000L : 0x200000L;
                    viewModelSizeTableVisibility = hasSizeTable ? View.VISIBLE : View.GONE;
                }
            }
            // 0x71 covers the model, ids 69 and 77, and a full rebind. A change to id 77 alone
            // (0x20) reaches only this block and the cover load.
            if ((dirtyFlags & 0x71L) != 0 && viewModel != null) {
                viewModelInitial = viewModel.isInitial();
                viewModelImageUrl = viewModel.getImageUrl();
            }
            // 0x49: a change to id 54 alone (0x8) refreshes only the color list.
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                viewModelGoodDetails = viewModel.getGoodDetails();
            }
        }

        // True only for a non-null, non-empty list. Example: an empty list gives size() 0, so the
        // value is false and both size views become GONE.
        boolean sizesNotEmpty = (dirtyFlags & 0x4000L) != 0
                && (viewModelSelectGoodsDetailSizes != null ? viewModelSelectGoodsDetailSizes.size() : 0) != 0;

        boolean soldOut = false;
        boolean viewModelSelectSizeHasStock = false;
        // 0x1001000 is set only when a size is selected, so hasStock is never called on a null
        // size.
        if ((dirtyFlags & 0x1001000L) != 0) {
            if (viewModelSelectSize != null) {
                viewModelSelectSizeHasStock = viewModelSelectSize.hasStock();
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                // soldOut becomes true when the selected size reports no stock.
                soldOut = !viewModelSelectSizeHasStock;
            }
        }

        boolean viewModelPriceSummaryIsShowQi = false;
        // isShowQi is read only while no size is selected, because 0x400 is set only in that case.
        if ((dirtyFlags & 0x400L) != 0 && viewModelPriceSummary != null) {
            viewModelPriceSummaryIsShowQi = viewModelPriceSummary.isShowQi();
        }

        int priceQiVisibility = 0;
        // Example: with no size selected and isShowQi true, the marker is VISIBLE; with any size
        // selected it is GONE.
        if ((dirtyFlags & 0x47L) != 0) {
            // the "from" marker is only relevant while no size is selected
            if (!viewModelSelectSizeIsNull) {
                viewModelPriceSummaryIsShowQi = false;
            }
            dirtyFlags |= viewModelPriceSummaryIsShowQi ? 0x100L : 0x80L;
            priceQiVisibility = viewModelPriceSummaryIsShowQi ? View.VISIBLE : View.GONE;
        }

        int confirmTextColor = 0;
        if ((dirtyFlags & 0x43L) != 0) {
            // With no size selected, soldOut and hasStock are both false. The button is then
            // disabled but keeps the white color and the non-sold-out text.
            if (!viewModelSelectSizeNotNull) {
                soldOut = false;
                viewModelSelectSizeHasStock = false;
            }
            dirtyFlags |= soldOut ? (0x40000L | 0x100000L) : (0x20000L | 0x80000L);
            // Resolves the color resource against the button's context.
            confirmTextColor = getColorFromResource(cartGoodsSizeBtnConfirm, soldOut ? R.color.color_666666 : R.color.white);
            // Picks one of two fixed strings depending on soldOut.
            confirmText = soldOut ? "\u5df2\u552e\u5b8c" : "\u786e\u5b9a";
        } else {
            // Outside 0x43 the button is not written, so this reset has no visible effect.
            viewModelSelectSizeHasStock = false;
        }

        int sizesVisibility = 0;
        if ((dirtyFlags & 0x45L) != 0) {
            // A null list forces GONE even though 0x4000 was never set.
            if (!viewModelSelectGoodsDetailSizesNotNull) {
                sizesNotEmpty = false;
            }
            dirtyFlags |= sizesNotEmpty ? 0x10000L : 0x8000L;
            sizesVisibility = sizesNotEmpty ? View.VISIBLE : View.GONE;
        }

        // Example: a selected size with stock gives an enabled button, white text and the second
        // string.
        if ((dirtyFlags & 0x43L) != 0) {
            this.cartGoodsSizeBtnConfirm.setEnabled(viewModelSelectSizeHasStock);
            TextViewBindingAdapter.setText(this.cartGoodsSizeBtnConfirm, confirmText);
            this.cartGoodsSizeBtnConfirm.setTextColor(confirmTextColor);
            // The size list receives the selected size under the same bits as the button.
            this.mboundView9.setSelectSize(viewModelSelectSize);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // Reloads the cover whenever the url, the initial flag or the model changes.
            FlowerCartBindingUtils.loadImage(this.cartGoodsSizeCover, viewModelImageUrl, viewModelInitial);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // Each formatter receives the selected size's value together with the summary value;
            // with no size selected, the first value is null.
            FlowerCartBindingUtils.setDiscountFormat(this.cartGoodsSizeDiscount, viewModelSelectSizeDiscount, viewModelPriceSummaryLowDiscount);
            FlowerCartBindingUtils.marketPriceFormat(this.cartGoodsSizeMarketprice, viewModelSelectSizeMarketPrice, viewModelPriceSummaryMaxMarketPrice);
            FlowerCartBindingUtils.vipPriceFormat(this.cartGoodsSizePrice, viewModelSelectSizeJalsaliaPrice, viewModelPriceSummaryMinJalsaliaPrice);
            FlowerCartBindingUtils.couponAfterPrice(this.cartGoodsSizePriceCouponAfter, viewModelSelectSizeCouponAfterPrice, viewModelPriceSummaryMinCouponAfterPrice, viewModelPriceSummaryIsShowCouponAfterQi);
            this.cartGoodsSizePriceQi.setVisibility(priceQiVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.cartGoodsSizeTable.setVisibility(viewModelSizeTableVisibility);
            // The color view receives the selected goods detail under the same bits as the size
            // table and the size list.
            this.mboundView7.setSelectColor(viewModelSelectGoodsDetail);
            // mboundView8 and the size list always share one visibility.
            this.mboundView8.setVisibility(sizesVisibility);
            this.mboundView9.setVisibility(sizesVisibility);
            this.mboundView9.setListData(viewModelSelectGoodsDetailSizes);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView7.setListData(viewModelGoodDetails);
        }
        // Listeners are attached only on a full rebind. They survive later model changes because
        // clicks read mViewModel when they happen.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView7.setOnItemClickListener(mCallback68);
            this.mboundView9.setOnItemClickListener(mCallback69);
        }
    }
    /**
     * Handles a click from the color view: it forwards the clicked V2GoodsDetail and ignores the
     * position argument.
     */
    @Override
    public final void _internalCallbackFlowerCartGoodsColorViewOnItemClick(int callbackArg_0, com.jalsalia.vshhc.sale.model.V2GoodsDetail callbackArg_1) {
        // localize variables for thread safety
        com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartGoodsSizeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no model is set is dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickColor(callbackArg_1);
        }
    }
    /**
     * Handles a click from the size view: it forwards the clicked view and size, and ignores the
     * first argument.
     */
    @Override
    public final void _internalCallbackFlowerCartGoodsSizeViewOnItemClick(int callbackArg_0, android.view.View callbackArg_1, com.jalsalia.vshhc.sale.model.V2GoodsDetail.Size callbackArg_2) {
        // localize variables for thread safety
        com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartGoodsSizeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // As with color clicks, nothing happens while no model is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickSize(callbackArg_1, callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
