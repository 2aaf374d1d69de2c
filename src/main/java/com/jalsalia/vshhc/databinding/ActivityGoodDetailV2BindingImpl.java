/*
 * Binds a goods-detail screen's views to a V2GoodsDetailViewModel. The constructor fills 33 view
 * slots from the inflated layout, hands them to the superclass, clears their tags and schedules a
 * first full bind. Later changes arrive through setViewModel or through onFieldChange, when the
 * registered view model reports a property id; each path ORs one bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then snapshots and clears those bits, reads
 * only the view-model values whose masks are hit, and writes the results into text, visibility,
 * typeface, size and selection state of the views and into the bottom add-cart view. Two click
 * callbacks route both share controls back to the view model's onClickShare.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also serves as the listener for the two click callbacks built in the constructor; the id each
 * callback was built with comes back into _internalCallbackOnClick.
 */
public class ActivityGoodDetailV2BindingImpl extends ActivityGoodDetailV2Binding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings resolves no included layouts for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to slots 15 to 32 of the bindings array,
        // after the tagged views in slots 0 to 14. The constructor casts each slot to the type the
        // superclass expects, so a slot number here must agree with the cast that reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.goods_detail_content_framelayout, 15);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_title_bar_layout, 16);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_action_bar, 17);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.btn_good_detail_back, 18);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.btn_header_menu, 19);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.btn_good_detail_share_active, 20);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_search_edt, 21);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_search_edt_icon, 22);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_title_bar_anchors, 23);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_anchor_baseInfo, 24);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_anchor_dctImage, 25);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_limit_sale_bar, 26);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_limit_sale_close, 27);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_cps_bar, 28);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_cps_logo_img, 29);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.goto_top_view, 30);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.good_detail_lottery_float, 31);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.pull_anim_iv, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 14, kept here because the superclass constructor takes no parameter for it;
     * executeBindings writes the reward text into it.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Both callbacks are created once in the constructor and attached only on a full rebind, when
     * bit 0x200 is set. mDirtyFlags starts at -1 so every bit is set until the constructor's
     * invalidateAll narrows it to 0x200.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root, using sViewsWithIds and the view tags, to fill a 33-slot array
     * that the private constructor consumes.
     */
    public ActivityGoodDetailV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * bindings is indexed by slot: slots 0 to 14 hold tagged views and 15 to 32 the ids listed in
     * sViewsWithIds.
     */
    private ActivityGoodDetailV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single slot 0 that setViewModel
        // registers. Each cast must match the view type at its slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (com.jalsalia.vshhc.sale.view.LoopOneGifImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jalsalia.vshhc.sale.view.ProductDetailsAddCartView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.jalsalia.vshhc.sale.view.LotteryFloatView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            );
        // Bound views carry layout tags only so mapBindings can find them; once the slots are
        // filled, the tags are reset to null.
        this.btnGoodDetailShare.setTag(null);
        this.goodDetailAnchorBaseInfoLine.setTag(null);
        this.goodDetailAnchorBaseInfoTitle.setTag(null);
        this.goodDetailAnchorDctImageLine.setTag(null);
        this.goodDetailAnchorDctImageTitle.setTag(null);
        this.goodDetailAnchorRecommend.setTag(null);
        this.goodDetailAnchorRecommendLine.setTag(null);
        this.goodDetailAnchorRecommendTitle.setTag(null);
        this.goodDetailBottomBar.setTag(null);
        this.goodDetailBottomView.setTag(null);
        this.goodDetailHotkeyText.setTag(null);
        this.goodDetailLimitSaleMsg.setTag(null);
        this.goodDetailLimitSaleTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback106 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        // Both callbacks pass this as their listener; the int is the id that
        // _internalCallbackOnClick switches on.
        mCallback107 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to exactly 0x200, a bit that every mask in executeBindings includes, so
        // the next pass recomputes every value and reattaches the click listeners. For example,
        // 0x221 & 0x200 is nonzero, so selectSize is read even though bit 0x20 is clear.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules the pass; no views are written during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including bits already set but not yet consumed by executeBindings, counts
        // as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 163, so a caller that sets several variables can tell
     * which ones this layout accepts.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (163 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with id
            // 163.
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel ViewModel) {
        // Registers the new view model in observable slot 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every per-property mask (0x203, 0x205, 0x209, 0x211, 0x221,
            // 0x241, 0x281, 0x301), so swapping the view model refreshes all derived views. It
            // does not reattach the click listeners, which need 0x200.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 163 changed, then schedules the rebind.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, matching the count passed to the superclass constructor; any
        // other slot returns false, which reports that nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the view model to one dirty bit: 0 to 0x1, 8 to 0x2, 124 to
     * 0x4, 10 to 0x8, 19 to 0x10, 134 to 0x20, 117 to 0x40, 80 to 0x80 and 81 to 0x100. Any other
     * id returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as replacing the view model, so every derived value is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first computes every needed value into locals, then writes them to
     * views. Both phases test the same masks, so a view is written only when its value was
     * recomputed in the same pass. Bits above 0x200 are set only on the local copy, to record
     * which side of a conditional was taken; they never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so one pass reads a single view model even if setViewModel runs
        // meanwhile.
        com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel viewModel = mViewModel;
        // Locals default to null, 0 or false. A block skipped by its mask keeps the default, but
        // the matching view write is skipped by the same mask.
        com.jalsalia.vshhc.sale.model.V2GoodsDetail.Size viewModelSelectSize = null;
        java.lang.String viewModelLimitSaleStockTips = null;
        java.lang.String viewModelLimitSaleTips = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail viewModelSelectColor = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail.ExtInfo viewModelSelectColorExtInfo = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail.BrandStoreInfo viewModelSelectColorBrandStoreInfo = null;
        java.lang.String viewModelSelectColorExtInfoSearchKeyWord = null;
        int viewModelSelectColorExtInfoIsFavGoods = 0;
        java.lang.String viewModelSelectColorBrandStoreInfoBrandLogo = null;
        int viewModelSelectColorJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean viewModelSelectColorExtInfoIsFavGoodsInt1 = false;
        java.lang.String viewModelRewardMoney = null;
        java.lang.String viewModelRewardMoneyText = null;
        boolean viewModelRewardMoneyNotEmpty = false;
        int viewModelAnchorIndex = 0;
        boolean viewModelAnchorIndex0 = false;
        boolean viewModelAnchorIndex1 = false;
        boolean viewModelAnchorIndex2 = false;
        float goodDetailAnchorBaseInfoTitleTextSize = 0;
        float goodDetailAnchorDctImageTitleTextSize = 0;
        float goodDetailAnchorRecommendTitleTextSize = 0;
        int goodDetailAnchorBaseInfoLineAndroidViewGoneVisibility = 0;
        int goodDetailAnchorDctImageLineAndroidViewGoneVisibility = 0;
        int goodDetailAnchorRecommendLineAndroidViewGoneVisibility = 0;
        android.graphics.Typeface goodDetailAnchorBaseInfoTitleTypeface = null;
        android.graphics.Typeface goodDetailAnchorDctImageTitleTypeface = null;
        android.graphics.Typeface goodDetailAnchorRecommendTitleTypeface = null;
        java.lang.String viewModelPuid = null;
        boolean viewModelPuidEmpty = false;
        boolean viewModelPuidNotEmpty = false;
        boolean viewModelCanShowRecommend = false;
        int viewModelCanShowRecommendViewVISIBLEViewGONE = 0;
        boolean viewModelAllowShare = false;
        boolean goodDetailBottomViewShowShare = false;
        int btnGoodDetailShareVisibility = 0;

        // 0x3ff covers bits 0x1 through 0x200, every bit that mDirtyFlags can hold; when none is
        // set, nothing is recomputed.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // A null view model yields null here, which is passed unchanged to setSelectSize.
                if ((dirtyFlags & 0x221L) != 0) {
                        // read viewModel != null ? viewModel.getSelectSize() : null
                        viewModelSelectSize = ((viewModel) != null) ? viewModel.getSelectSize() : null;
                }
                if ((dirtyFlags & 0x281L) != 0) {
                        // read viewModel != null ? viewModel.getLimitSaleStockTips() : null
                        viewModelLimitSaleStockTips = ((viewModel) != null) ? viewModel.getLimitSaleStockTips() : null;
                }
                if ((dirtyFlags & 0x301L) != 0) {
                        // read viewModel != null ? viewModel.getLimitSaleTips() : null
                        viewModelLimitSaleTips = ((viewModel) != null) ? viewModel.getLimitSaleTips() : null;
                }
                // The selected color drives the bottom bar visibility, brand logo, favourite
                // state, hot-key text and the bottom view's color in one block.
                if ((dirtyFlags & 0x205L) != 0) {
                        // read viewModel != null ? viewModel.getSelectColor() : null
                        viewModelSelectColor = ((viewModel) != null) ? viewModel.getSelectColor() : null;


                        // A null color leaves extInfo and brandStoreInfo null, so the reads below
                        // fall back to null and 0.
                        if (viewModelSelectColor != null) {
                                viewModelSelectColorExtInfo = viewModelSelectColor.extInfo;
                                viewModelSelectColorBrandStoreInfo = viewModelSelectColor.brandStoreInfo;
                        }
                        if((dirtyFlags & 0x205L) != 0) {
                            if(viewModelSelectColor != null) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read viewModel.selectColor.extInfo.searchKeyWord / isFavGoods
                        if (viewModelSelectColorExtInfo != null) {
                                // isFavGoods stays 0 when extInfo is null, so the favourite state
                                // becomes false; only a value of exactly 1 gives true, so 2 also
                                // gives false.
                                viewModelSelectColorExtInfoSearchKeyWord = viewModelSelectColorExtInfo.searchKeyWord;
                                viewModelSelectColorExtInfoIsFavGoods = viewModelSelectColorExtInfo.isFavGoods;
                        }
                        // read viewModel.selectColor.brandStoreInfo.brandLogo
                        viewModelSelectColorBrandStoreInfoBrandLogo = (viewModelSelectColorBrandStoreInfo != null) ? viewModelSelectColorBrandStoreInfo.brandLogo : null;
                        // read viewModel.selectColor != null ? View.VISIBLE : View.GONE
                        viewModelSelectColorJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelSelectColor != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.selectColor.extInfo.isFavGoods == 1
                        viewModelSelectColorExtInfoIsFavGoodsInt1 = (viewModelSelectColorExtInfoIsFavGoods) == (1);
                }
                // With a null view model, the concatenation below puts the text null between the
                // fixed prefix and suffix, while the flag for setShowMoney is false. For
                // rewardMoney "5", the text is the prefix, 5 and the suffix, and the flag is true.
                if ((dirtyFlags & 0x241L) != 0) {
                        // read viewModel != null ? viewModel.getRewardMoney() : null
                        viewModelRewardMoney = ((viewModel) != null) ? viewModel.getRewardMoney() : null;


                        // read "推荐商品好友下单预计可获得" + viewModel.rewardMoney + "花生米"
                        viewModelRewardMoneyText = ("推荐商品好友下单预计可获得" + viewModelRewardMoney + "花生米");
                        // read !TextUtils.isEmpty(viewModel.rewardMoney)
                        viewModelRewardMoneyNotEmpty = !android.text.TextUtils.isEmpty(viewModelRewardMoney);
                }
                // A null view model gives 0, so the goodDetailAnchorBaseInfo tab is highlighted. A
                // value outside 0 to 2 leaves all three tabs in the unselected style.
                if ((dirtyFlags & 0x209L) != 0) {
                        // read viewModel != null ? viewModel.getAnchorIndex() : 0
                        viewModelAnchorIndex = ((viewModel) != null) ? viewModel.getAnchorIndex() : 0;


                        // read viewModel.anchorIndex == 0
                        viewModelAnchorIndex0 = (viewModelAnchorIndex) == (0);
                        // read viewModel.anchorIndex == 1
                        viewModelAnchorIndex1 = (viewModelAnchorIndex) == (1);
                        // read viewModel.anchorIndex == 2
                        viewModelAnchorIndex2 = (viewModelAnchorIndex) == (2);
                        if((dirtyFlags & 0x209L) != 0) {
                            if(viewModelAnchorIndex0) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        if((dirtyFlags & 0x209L) != 0) {
                            if(viewModelAnchorIndex1) {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x200000000L;
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x100000000L;
                                    dirtyFlags |= 0x400000000L;
                            }
                        }
                        if((dirtyFlags & 0x209L) != 0) {
                            if(viewModelAnchorIndex2) {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x800000L;
                                    dirtyFlags |= 0x2000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x1000000000L;
                            }
                        }


                        // read viewModel.anchorIndex == 0 ? 15.f : 13.f
                        goodDetailAnchorBaseInfoTitleTextSize = ((viewModelAnchorIndex0) ? (15.f) : (13.f));
                        // read viewModel.anchorIndex == 0 ? android.view.View.VISIBLE : android.view.View.GONE
                        goodDetailAnchorBaseInfoLineAndroidViewGoneVisibility = ((viewModelAnchorIndex0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.anchorIndex == 0 ? android.graphics.Typeface.DEFAULT_BOLD : android.graphics.Typeface.DEFAULT
                        goodDetailAnchorBaseInfoTitleTypeface = ((viewModelAnchorIndex0) ? (android.graphics.Typeface.DEFAULT_BOLD) : (android.graphics.Typeface.DEFAULT));
                        // read viewModel.anchorIndex == 1 ? 15.f : 13.f
                        goodDetailAnchorDctImageTitleTextSize = ((viewModelAnchorIndex1) ? (15.f) : (13.f));
                        // read viewModel.anchorIndex == 1 ? android.graphics.Typeface.DEFAULT_BOLD : android.graphics.Typeface.DEFAULT
                        goodDetailAnchorDctImageTitleTypeface = ((viewModelAnchorIndex1) ? (android.graphics.Typeface.DEFAULT_BOLD) : (android.graphics.Typeface.DEFAULT));
                        // read viewModel.anchorIndex == 1 ? android.view.View.VISIBLE : android.view.View.GONE
                        goodDetailAnchorDctImageLineAndroidViewGoneVisibility = ((viewModelAnchorIndex1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.anchorIndex == 2 ? 15.f : 13.f
                        goodDetailAnchorRecommendTitleTextSize = ((viewModelAnchorIndex2) ? (15.f) : (13.f));
                        // read viewModel.anchorIndex == 2 ? android.graphics.Typeface.DEFAULT_BOLD : android.graphics.Typeface.DEFAULT
                        goodDetailAnchorRecommendTitleTypeface = ((viewModelAnchorIndex2) ? (android.graphics.Typeface.DEFAULT_BOLD) : (android.graphics.Typeface.DEFAULT));
                        // read viewModel.anchorIndex == 2 ? android.view.View.VISIBLE : android.view.View.GONE
                        goodDetailAnchorRecommendLineAndroidViewGoneVisibility = ((viewModelAnchorIndex2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // puid and allowShare decide which share control appears. With a non-empty puid
                // the share lives in the bottom view; with an empty or null puid it is the header
                // button. In both cases it appears only when allowShare is true.
                if ((dirtyFlags & 0x203L) != 0) {
                        // read (viewModel != null ? viewModel.getPuid() : null)
                        viewModelPuid = ((viewModel) != null) ? viewModel.getPuid() : null;


                        // read TextUtils.isEmpty(viewModel.puid)
                        viewModelPuidEmpty = android.text.TextUtils.isEmpty(viewModelPuid);
                        // Exactly one of 0x80000000 (puid empty) or 0x20000000 (puid not empty) is
                        // set whenever this block runs; the 0xa0000000 test below checks for them
                        // before reading allowShare.
                        if((dirtyFlags & 0x203L) != 0) {
                            if(viewModelPuidEmpty) {
                                    dirtyFlags |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000L;
                            }
                        }


                        // read !TextUtils.isEmpty(viewModel.puid)
                        viewModelPuidNotEmpty = !(viewModelPuidEmpty);
                        if((dirtyFlags & 0x203L) != 0) {
                            if(viewModelPuidNotEmpty) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }
                }
                // A null view model gives false, which hides the recommend anchor.
                if ((dirtyFlags & 0x211L) != 0) {
                        // read viewModel != null ? viewModel.isCanShowRecommend() : false
                        viewModelCanShowRecommend = ((viewModel) != null) ? viewModel.isCanShowRecommend() : false;


                        if((dirtyFlags & 0x211L) != 0) {
                            if(viewModelCanShowRecommend) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }


                        // read viewModel.canShowRecommend ? android.view.View.VISIBLE : android.view.View.GONE
                        viewModelCanShowRecommendViewVISIBLEViewGONE = ((viewModelCanShowRecommend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // allowShare is only needed when one of the puid branches above was taken
        if ((dirtyFlags & 0xa0000000L) != 0) {
                // A null view model leaves allowShare false, so both share controls end up off.
                if (viewModel != null) {
                        // read viewModel.allowShare
                        viewModelAllowShare = viewModel.isAllowShare();
                }
        }
        // For example, puid "abc" with allowShare true gives showShare true for the bottom view
        // and GONE for the header button; an empty puid with allowShare true gives the reverse.
        // allowShare false turns both off.
        if ((dirtyFlags & 0x203L) != 0) {
                // read !TextUtils.isEmpty(viewModel.puid) ? viewModel.allowShare : false
                goodDetailBottomViewShowShare = ((viewModelPuidNotEmpty) ? (viewModelAllowShare) : (false));
                // read TextUtils.isEmpty(viewModel.puid) ? viewModel.allowShare : false
                boolean viewModelPuidEmptyAllowShare = ((viewModelPuidEmpty) ? (viewModelAllowShare) : (false));
                if((dirtyFlags & 0x203L) != 0) {
                    if(viewModelPuidEmptyAllowShare) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                btnGoodDetailShareVisibility = ((viewModelPuidEmptyAllowShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only when bit 0x200 is set, which the constructor's invalidateAll
        // guarantees for the first pass. They read mViewModel at click time, so they follow a
        // replaced view model without being reattached.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnGoodDetailShare.setOnClickListener(mCallback106);
            this.goodDetailBottomView.setOnClickShareListener(mCallback107);
        }
        // Header button visibility and the bottom view's share flag are written together; since
        // puid is either empty or not, at most one of them is on.
        if ((dirtyFlags & 0x203L) != 0) {
            this.btnGoodDetailShare.setVisibility(btnGoodDetailShareVisibility);
            this.goodDetailBottomView.setShowShare(goodDetailBottomViewShowShare);
        }
        // Each tab gets four writes from one comparison: line VISIBLE or GONE, bold or default
        // typeface, 15 or 13 sp text, and selected state. For example, anchorIndex 1 makes the
        // DctImage line VISIBLE with a bold 15 sp title, and the other two lines GONE with default
        // 13 sp titles.
        if ((dirtyFlags & 0x209L) != 0) {
            this.goodDetailAnchorBaseInfoLine.setVisibility(goodDetailAnchorBaseInfoLineAndroidViewGoneVisibility);
            this.goodDetailAnchorBaseInfoTitle.setTypeface(goodDetailAnchorBaseInfoTitleTypeface);
            this.goodDetailAnchorBaseInfoTitle.setSelected(viewModelAnchorIndex0);
            this.goodDetailAnchorBaseInfoTitle.setTextSize(goodDetailAnchorBaseInfoTitleTextSize);
            this.goodDetailAnchorDctImageLine.setVisibility(goodDetailAnchorDctImageLineAndroidViewGoneVisibility);
            this.goodDetailAnchorDctImageTitle.setTypeface(goodDetailAnchorDctImageTitleTypeface);
            this.goodDetailAnchorDctImageTitle.setSelected(viewModelAnchorIndex1);
            this.goodDetailAnchorDctImageTitle.setTextSize(goodDetailAnchorDctImageTitleTextSize);
            this.goodDetailAnchorRecommendLine.setVisibility(goodDetailAnchorRecommendLineAndroidViewGoneVisibility);
            this.goodDetailAnchorRecommendTitle.setTypeface(goodDetailAnchorRecommendTitleTypeface);
            this.goodDetailAnchorRecommendTitle.setTextSize(goodDetailAnchorRecommendTitleTextSize);
            this.goodDetailAnchorRecommendTitle.setSelected(viewModelAnchorIndex2);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Only the recommend tab's container can be hidden; the other two tab containers are
            // never written here.
            this.goodDetailAnchorRecommend.setVisibility(viewModelCanShowRecommendViewVISIBLEViewGONE);
        }
        // The bottom bar is GONE until a color is selected; the bottom view also receives the
        // color object itself.
        if ((dirtyFlags & 0x205L) != 0) {
            this.goodDetailBottomBar.setVisibility(viewModelSelectColorJavaLangObjectNullViewVISIBLEViewGONE);
            this.goodDetailBottomView.setBrandLogo(viewModelSelectColorBrandStoreInfoBrandLogo);
            this.goodDetailBottomView.setFavState(viewModelSelectColorExtInfoIsFavGoodsInt1);
            this.goodDetailBottomView.setSelectColor(viewModelSelectColor);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodDetailHotkeyText, viewModelSelectColorExtInfoSearchKeyWord);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // The size is written independently of the color, so a size change alone does not push
            // the color again.
            this.goodDetailBottomView.setSelectSize(viewModelSelectSize);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The reward line and the bottom view's money flag come from the same single
            // rewardMoney read.
            this.goodDetailBottomView.setShowMoney(viewModelRewardMoneyNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelRewardMoneyText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Limit-sale message and stock tag have separate bits, so each text refreshes on its
            // own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodDetailLimitSaleMsg, viewModelLimitSaleTips);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodDetailLimitSaleTag, viewModelLimitSaleStockTips);
        }
    }
    // callback listeners
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Receives the id each callback was built with in the constructor. Both ids end in the
        // same onClickShare, so the header button and the bottom view's share action behave alike.
        // A click while no view model is set does nothing.
        boolean viewModelJavaLangObjectNull = false;

        switch(id) {
        case 1: {


            // read viewModel != null
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            // mViewModel is read at click time rather than captured during a bind.
            if (viewModelJavaLangObjectNull) {



                    mViewModel.onClickShare();
            }
            break;
        }
        case 2: {



                // read viewModel != null
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                // Same null check as id 1, for clicks delivered through the bottom view's share
                // listener.
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClickShare();
                }
                break;
            }
        }
    }
}
