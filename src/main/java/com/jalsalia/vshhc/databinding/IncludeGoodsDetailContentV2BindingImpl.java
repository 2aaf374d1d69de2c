/*
 * Keeps the views of a goods-detail content layout in step with a V2GoodsDetailViewModel and sends
 * the layout's clicks back into it. Property-change events from the view model arrive at
 * onFieldChange, which sets one bit per changed property in mDirtyFlags and asks the Android data
 * binding library for a rebind. executeBindings later takes a snapshot of those bits, reads only
 * the properties they cover and pushes the values into the views. Bit 0x100 is set only by
 * invalidateAll, and it makes the next pass attach the click listeners as well as refresh every
 * view. Clicks come back through the five mCallback objects, whose source ids pick the view model
 * method to call.
 */
package com.jalsalia.vshhc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

/**
 * Implements the three listener interfaces so that each mCallback object can hand its event back
 * to one of the _internalCallback methods below, tagged with the source id it was built with.
 */
public class IncludeGoodsDetailContentV2BindingImpl extends IncludeGoodsDetailContentV2Binding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener, com.jalsalia.vshhc.generated.callback.OnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.GoodsDetailColorViewOnItemClickListener.Listener {

    /**
     * Stays null because this layout binds no included sub-layouts, so mapBindings receives null
     * for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view id detail_count_num_modify_ll to binding slot 16, the only slot located by
        // view id rather than by a binding tag; slot 16 is the ConstraintLayout passed to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_count_num_modify_ll, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsalia.vshhc.sale.view.GoodsDetailOtherInfoView mboundView10;
    /**
     * Slot 12 container, visible only when the selected color has a non-empty defectiveImgUrl.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final com.jalsalia.vshhc.sale.view.GoodsDetailInfoView mboundView2;
    /**
     * Slot 3 color picker: it shows the current color and the color list, and reports a chosen
     * color through mCallback1.
     */
    @NonNull
    private final com.jalsalia.vshhc.sale.view.GoodsDetailColorView mboundView3;
    /**
     * Slot 8 container whose visibility follows viewModel.showFindSimilar.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * Slot 9 text view; its clicks go through mCallback5 to viewModel.onClickSimilar.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 2: passes a size picked in goodDetailSizeLayout to viewModel.setSelectSize.
     */
    @Nullable
    private final com.jalsalia.vshhc.sale.view.GoodsDetailSizeInfoView.OnItemClickListener mCallback2;
    /**
     * Source id 5, attached to mboundView9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 3, attached to detailCountNumRedTv and routed to onClickReduce.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 1: passes a color picked in mboundView3 to viewModel.reselectGoodsByColor.
     */
    @Nullable
    private final com.jalsalia.vshhc.sale.view.GoodsDetailColorView.OnItemClickListener mCallback1;

    /**
     * Finds the 17 views of the layout (slots 0 to 16) in one pass over root, using binding tags
     * plus the id table in sViewsWithIds. It then hands the resulting array to the private
     * constructor.
     */
    public IncludeGoodsDetailContentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IncludeGoodsDetailContentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches, and slot 0 is the view
        // model registered in setViewModel. The array elements passed here become the superclass's
        // named view fields.
        super(bindingComponent, root, 1
            , (com.synerel.sdk.cart.ui.view.CartProgressCounterButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.synerel.sdk.cart.ui.view.CartProgressCounterButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.jalsalia.vshhc.sale.view.GoodsDetailBrandInfoView) bindings[14]
            , (com.jalsalia.vshhc.sale.view.GoodsDetailSizeInfoView) bindings[4]
            , (com.jalsalia.vshhc.sale.view.GoodsDetailGalleryView) bindings[1]
            , (com.jalsalia.vshhc.sale.view.GoodsDetailFaultImageView) bindings[13]
            , (com.jalsalia.vshhc.base.widget.ProductDescriptionView) bindings[11]
            , (com.jalsalia.vshhc.sale.view.GoodsDetailRecommendNearbyView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate each view, so after construction
        // these views carry no binding tag.
        this.detailCountNumIncTv.setTag(null);
        this.detailCountNumRedTv.setTag(null);
        this.detailCountNumShowTv.setTag(null);
        this.detailRecommendBrandView.setTag(null);
        this.goodDetailSizeLayout.setTag(null);
        this.goodsDetailGalleryView.setTag(null);
        this.imageFaultStatement.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.jalsalia.vshhc.sale.view.GoodsDetailOtherInfoView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.jalsalia.vshhc.sale.view.GoodsDetailInfoView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jalsalia.vshhc.sale.view.GoodsDetailColorView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.productDetailDescription.setTag(null);
        this.recommendListLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from root.
        setRootTag(root);
        // listeners
        mCallback4 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 4);
        // The source ids 1 to 5 given here are the values the _internalCallback methods switch on.
        // The listeners must exist before invalidateAll, because the first pass attaches them.
        mCallback2 = new com.jalsalia.vshhc.generated.callback.OnItemClickListener(this, 2);
        mCallback5 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.jalsalia.vshhc.generated.callback.GoodsDetailColorViewOnItemClickListener(this, 1);
        // Schedules the first pass with only bit 0x100 set; every block mask in executeBindings
        // includes 0x100, so that pass reads every property and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x100 is part of every mask, no pending bit it
                // overwrites is lost, and the all-ones starting value of mDirtyFlags is replaced
                // here.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x100 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 163, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 163: viewModel
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel ViewModel) {
        // Moves the observer on slot 0 from the old view model to the new one, or drops it when
        // the new one is null, so later property changes of the new model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so the next pass rereads all view-model
            // properties. For example, binding a null model makes every read fall back to null,
            // false or 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel variable changed, then schedules
        // the rebind.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId falls through to false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into one dirty bit. Returning true makes the library
     * schedule a rebind; false means this layout does not show that property. For example, a
     * buynum change (id 17) sets 0x40, and the next pass uses it to refresh the count text and
     * both button states.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel ViewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means all properties changed. It maps to bit 0x1, which every
                    // block in executeBindings tests.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // goodDetails
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // selectColor
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // paramGoodsId
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // selectSize
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // allowanceInfo
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // buynum
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showFindSimilar
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids not listed here do not affect this layout.
        return false;
    }

    /**
     * Works in two stages. First it reads view-model values for the dirty bits and records which
     * branch each null check took by adding extra bits to its local copy. Then it pushes the
     * values into the views under the same masks. The extra bits live only in the local copy and
     * never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a property that changes while the
        // pass runs sets a fresh bit in mDirtyFlags and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setViewModel runs
        // concurrently; with a null model every value below keeps its default.
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelParamGoodsId = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail.Size viewModelSelectSize = null;
        boolean viewModelSelectSizeJavaLangObjectNull = false;
        java.util.List<com.jalsalia.vshhc.sale.model.V2GoodsDetail> viewModelGoodDetails = null;
        boolean viewModelShowFindSimilar = false;
        int viewModelShowFindSimilarViewVISIBLEViewGONE = 0;
        com.jalsalia.vshhc.sale.model.response.AllowanceResponse viewModelAllowanceInfo = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail viewModelSelectColor = null;
        boolean viewModelSelectColorJavaLangObjectNull = false;
        int viewModelSelectColorJavaLangObjectNullViewVISIBLEViewGONE = 0;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail.BaseInfo viewModelSelectColorBaseInfo = null;
        java.util.LinkedHashMap<java.lang.String,java.lang.String> viewModelSelectColorBaseInfoGoodsProps = null;
        java.lang.String viewModelSelectColorBaseInfoDefectiveImgUrl = null;
        boolean textUtilsIsEmptyViewModelSelectColorBaseInfoDefectiveImgUrl = false;
        int textUtilsIsEmptyViewModelSelectColorBaseInfoDefectiveImgUrlViewVISIBLEViewGONE = 0;
        int viewModelBuynum = 0;
        java.lang.String javaLangStringViewModelBuynum = null;
        int viewModelSelectSizeBuyMinNum = 0;
        int viewModelSelectSizeBuyMaxNum = 0;
        boolean viewModelBuynumGreaterThanEqualsViewModelSelectSizeBuyMinNum = false;
        boolean viewModelBuynumLessThanEqualsViewModelSelectSizeBuyMaxNum = false;
        boolean viewModelSelectSizeJavaLangObjectNullViewModelBuynumLessThanEqualsViewModelSelectSizeBuyMaxNumBooleanFalse = false;
        boolean viewModelSelectSizeJavaLangObjectNullViewModelBuynumGreaterThanEqualsViewModelSelectSizeBuyMinNumBooleanFalse = false;

        // 0x1ff covers the eight property bits plus 0x100. If none is set, no extra bit is added
        // either, and the whole pass changes nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x109 matches the paramGoodsId bit, the whole-model bit, or invalidateAll.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paramGoodsId
                        viewModelParamGoodsId = viewModel.getParamGoodsId();
                    }
            }
            // Mask 0x151 also includes buynum, because both quantity-button states below depend on
            // buynum as well as on selectSize.
            if ((dirtyFlags & 0x151L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectSize
                        viewModelSelectSize = viewModel.getSelectSize();
                    }


                    // read viewModel.selectSize != null
                    viewModelSelectSizeJavaLangObjectNull = (viewModelSelectSize) != (null);
                // Records the null check as extra bits. With a size, 0x1000 and 0x40000 request
                // the reads of buyMaxNum and buyMinNum further down. Without one, those reads are
                // skipped and both buttons end up disabled.
                if((dirtyFlags & 0x151L) != 0) {
                    if(viewModelSelectSizeJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Mask 0x103: the color list feeds both the gallery and the color picker.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodDetails
                        viewModelGoodDetails = viewModel.getGoodDetails();
                    }
            }
            // With no view model, showFindSimilar stays false and mboundView8 is set to GONE.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFindSimilar
                        viewModelShowFindSimilar = viewModel.isShowFindSimilar();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelShowFindSimilar) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.showFindSimilar ? View.VISIBLE : View.GONE
                    viewModelShowFindSimilarViewVISIBLEViewGONE = ((viewModelShowFindSimilar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allowanceInfo
                        viewModelAllowanceInfo = viewModel.getAllowanceInfo();
                    }
            }
            // Mask 0x105: selectColor drives most of the section, so every view that takes the
            // color is refreshed together.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectColor
                        viewModelSelectColor = viewModel.getSelectColor();
                    }


                    // read viewModel.selectColor != null
                    viewModelSelectColorJavaLangObjectNull = (viewModelSelectColor) != (null);
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelSelectColorJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // Walks selectColor.baseInfo one level at a time. A null at either level
                    // leaves defectiveImgUrl and goodsProps null, which hides mboundView12.
                    if (viewModelSelectColor != null) {
                        // read viewModel.selectColor.baseInfo
                        viewModelSelectColorBaseInfo = viewModelSelectColor.baseInfo;
                    }


                    // read viewModel.selectColor != null ? View.VISIBLE : View.GONE
                    viewModelSelectColorJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelSelectColorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if (viewModelSelectColorBaseInfo != null) {
                        // read viewModel.selectColor.baseInfo.defectiveImgUrl
                        viewModelSelectColorBaseInfoDefectiveImgUrl = viewModelSelectColorBaseInfo.defectiveImgUrl;
                        // read viewModel.selectColor.baseInfo.goodsProps
                        viewModelSelectColorBaseInfoGoodsProps = viewModelSelectColorBaseInfo.goodsProps;
                    }


                    // read !TextUtils.isEmpty(viewModel.selectColor.baseInfo.defectiveImgUrl)
                    textUtilsIsEmptyViewModelSelectColorBaseInfoDefectiveImgUrl = !TextUtils.isEmpty(viewModelSelectColorBaseInfoDefectiveImgUrl);
                if((dirtyFlags & 0x105L) != 0) {
                    if(textUtilsIsEmptyViewModelSelectColorBaseInfoDefectiveImgUrl) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !TextUtils.isEmpty(viewModel.selectColor.baseInfo.defectiveImgUrl) ? View.VISIBLE : View.GONE
                    textUtilsIsEmptyViewModelSelectColorBaseInfoDefectiveImgUrlViewVISIBLEViewGONE = ((textUtilsIsEmptyViewModelSelectColorBaseInfoDefectiveImgUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Converts buynum by string concatenation, so 2 becomes the text 2; with no view model
            // the count shows 0.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buynum
                        viewModelBuynum = viewModel.getBuynum();
                    }


                    // read ("") + (viewModel.buynum)
                    javaLangStringViewModelBuynum = ("") + (viewModelBuynum);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x40000L) != 0) {

                // Reached only when selectSize is non-null (bit 0x40000), so buyMinNum is never
                // read from a missing size.
                if (viewModelSelectSize != null) {
                    // read viewModel.selectSize.buyMinNum
                    viewModelSelectSizeBuyMinNum = viewModelSelectSize.buyMinNum;
                }
        }
        // buynum is read again because the 0x141 block above is skipped when only selectSize
        // changed. With only bit 0x10 dirty, viewModelBuynum would otherwise still be 0 and both
        // comparisons would use 0.
        if ((dirtyFlags & 0x41000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buynum
                    viewModelBuynum = viewModel.getBuynum();
                }

            if ((dirtyFlags & 0x40000L) != 0) {

                    // read (viewModel.buynum) >= (viewModel.selectSize.buyMinNum)
                    viewModelBuynumGreaterThanEqualsViewModelSelectSizeBuyMinNum = (viewModelBuynum) >= (viewModelSelectSizeBuyMinNum);
            }
        }
        // Example: buynum 3 with buyMaxNum 3 gives true, and buynum 4 gives false. The result
        // feeds the increment button's enabled state.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModelSelectSize != null) {
                    // read viewModel.selectSize.buyMaxNum
                    viewModelSelectSizeBuyMaxNum = viewModelSelectSize.buyMaxNum;
                }


                // read (viewModel.buynum) <= (viewModel.selectSize.buyMaxNum)
                viewModelBuynumLessThanEqualsViewModelSelectSizeBuyMaxNum = (viewModelBuynum) <= (viewModelSelectSizeBuyMaxNum);
        }

        // Picks false for both buttons when no size is selected, and the comparison results
        // otherwise. For example, buynum 1 with buyMinNum 1 and buyMaxNum 5 enables both the
        // increment and the reduce button.
        if ((dirtyFlags & 0x151L) != 0) {

                // read viewModel.selectSize != null ? (viewModel.buynum) <= (viewModel.selectSize.buyMaxNum) : false
                viewModelSelectSizeJavaLangObjectNullViewModelBuynumLessThanEqualsViewModelSelectSizeBuyMaxNumBooleanFalse = ((viewModelSelectSizeJavaLangObjectNull) ? (viewModelBuynumLessThanEqualsViewModelSelectSizeBuyMaxNum) : (false));
                // read viewModel.selectSize != null ? (viewModel.buynum) >= (viewModel.selectSize.buyMinNum) : false
                viewModelSelectSizeJavaLangObjectNullViewModelBuynumGreaterThanEqualsViewModelSelectSizeBuyMinNumBooleanFalse = ((viewModelSelectSizeJavaLangObjectNull) ? (viewModelBuynumGreaterThanEqualsViewModelSelectSizeBuyMinNum) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are attached only on a pass that carries 0x100. They need no reattaching
            // when the view model changes, because each click reads mViewModel at the moment it
            // happens.
            this.detailCountNumIncTv.setOnClickListener(mCallback4);
            this.detailCountNumRedTv.setOnClickListener(mCallback3);
            this.goodDetailSizeLayout.setOnItemClickListener(mCallback2);
            this.mboundView3.setOnItemClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x151L) != 0) {

            // The increment button follows the buyMaxNum check and the reduce button follows the
            // buyMinNum check.
            this.detailCountNumIncTv.setBtnEnabled(viewModelSelectSizeJavaLangObjectNullViewModelBuynumLessThanEqualsViewModelSelectSizeBuyMaxNumBooleanFalse);
            this.detailCountNumRedTv.setBtnEnabled(viewModelSelectSizeJavaLangObjectNullViewModelBuynumGreaterThanEqualsViewModelSelectSizeBuyMinNumBooleanFalse);
        }
        // Refreshes the quantity text whenever buynum or the whole model changes.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailCountNumShowTv, javaLangStringViewModelBuynum);
        }
        // A null selectColor is passed to each of these views as null, and the brand view is also
        // set to GONE.
        if ((dirtyFlags & 0x105L) != 0) {

            this.detailRecommendBrandView.setVisibility(viewModelSelectColorJavaLangObjectNullViewVISIBLEViewGONE);
            this.detailRecommendBrandView.setData(viewModelSelectColor);
            this.goodDetailSizeLayout.setSelectColor(viewModelSelectColor);
            this.goodsDetailGalleryView.setGoodsData(viewModelSelectColor);
            this.imageFaultStatement.setFaultStatement(viewModelSelectColor);
            this.mboundView10.setData(viewModelSelectColor);
            // Visible only for a non-empty defectiveImgUrl; a null selectColor or baseInfo hides
            // it.
            this.mboundView12.setVisibility(textUtilsIsEmptyViewModelSelectColorBaseInfoDefectiveImgUrlViewVISIBLEViewGONE);
            this.mboundView2.setGoodsData(viewModelSelectColor);
            this.mboundView3.setSelectColor(viewModelSelectColor);
            // Receives the goodsProps map, which stays null when selectColor or its baseInfo is
            // null.
            this.productDetailDescription.setProducts(viewModelSelectColorBaseInfoGoodsProps);
            this.recommendListLayout.setData(viewModelSelectColor);
        }
        // Mask 0x111 leaves out buynum, because these views take the size itself and not the
        // quantity.
        if ((dirtyFlags & 0x111L) != 0) {

            this.goodDetailSizeLayout.setSelectSize(viewModelSelectSize);
            this.goodsDetailGalleryView.setSizeData(viewModelSelectSize);
            this.mboundView2.setSizeData(viewModelSelectSize);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Both views get the same list reference.
            this.goodsDetailGalleryView.setColorList(viewModelGoodDetails);
            this.mboundView3.setGoodsDetails(viewModelGoodDetails);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Only the gallery uses the goods id.
            this.goodsDetailGalleryView.setParamGoodsId(viewModelParamGoodsId);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Only the info view shows the allowance data.
            this.mboundView2.setAllowanceInfo(viewModelAllowanceInfo);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Visibility is VISIBLE when showFindSimilar is true and GONE otherwise.
            this.mboundView8.setVisibility(viewModelShowFindSimilarViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match those set when the mCallback objects were built: 4 is the increment
        // view, 3 the reduce view and 5 mboundView9. Any other id does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound, the click is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickAdd(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickSimilar();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickReduce(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Only mCallback2 is built for this method, so sourceId is not checked; the clicked size is
     * handed to the view model as its selectSize.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2GoodsDetail.Size callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model bound is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.setSelectSize(callbackArg_0);
        }
    }
    /**
     * Only mCallback1 is built for this method; the clicked color entry goes to
     * reselectGoodsByColor, and nothing happens when no view model is bound.
     */
    @Override
    public final void _internalCallbackGoodsDetailColorViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2GoodsDetail callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.reselectGoodsByColor(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.goodDetails
        flag 2 (0x4L): viewModel.selectColor
        flag 3 (0x8L): viewModel.paramGoodsId
        flag 4 (0x10L): viewModel.selectSize
        flag 5 (0x20L): viewModel.allowanceInfo
        flag 6 (0x40L): viewModel.buynum
        flag 7 (0x80L): viewModel.showFindSimilar
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.selectColor != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.selectColor != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.selectSize != null ? (viewModel.buynum) <= (viewModel.selectSize.buyMaxNum) : false
        flag 12 (0x1000L): viewModel.selectSize != null ? (viewModel.buynum) <= (viewModel.selectSize.buyMaxNum) : false
        flag 13 (0x2000L): !TextUtils.isEmpty(viewModel.selectColor.baseInfo.defectiveImgUrl) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): !TextUtils.isEmpty(viewModel.selectColor.baseInfo.defectiveImgUrl) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.showFindSimilar ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.showFindSimilar ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.selectSize != null ? (viewModel.buynum) >= (viewModel.selectSize.buyMinNum) : false
        flag 18 (0x40000L): viewModel.selectSize != null ? (viewModel.buynum) >= (viewModel.selectSize.buyMinNum) : false
    flag mapping end*/
}
