/*
 * Binds the ranking home screen's views to a RankingHomeViewModel. It observes the view model and
 * records each changed property as a bit in mDirtyFlags. On each rebind it recomputes list data
 * and the visibility of the goods section, the recommend section, the loading layout and the
 * title-bar right button, touching only the values whose bits are set. setViewModel or a property
 * change sets bits and requests a rebind, and executeBindings then takes and clears them. View
 * events return through five numbered callbacks, source ids 1 to 5, and reach the view model only
 * when one is set.
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.generated.callback.OnClickListener;
import com.jalsalia.vshhc.generated.callback.RankingHomeListViewOnItemClickListener;
import com.jalsalia.vshhc.generated.callback.RankingHomeRecommendListViewOnItemClickListener;
import com.jalsalia.vshhc.generated.callback.RankingHomeRecommendListViewOnLoadMoreListener;
import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.RankingHomeListView;
import com.jalsalia.vshhc.sale.view.RankingHomeRecommendListView;
import com.jalsalia.vshhc.sale.viewmodel.RankingHomeViewModel;

import java.util.List;

/**
 * Implements the four callback listener interfaces so that each generated listener object can
 * route its event back here, tagged with its numeric source id.
 */
public class ActivityRankingHomeBindingImpl extends ActivityRankingHomeBinding implements OnClickListener.Listener, RankingHomeRecommendListViewOnLoadMoreListener.Listener, RankingHomeRecommendListViewOnItemClickListener.Listener, RankingHomeListViewOnItemClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression, mapped to their slot in the
        // 12-entry bindings array; slots 0 to 6 are the views that expressions update.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_img, 7);
        sViewsWithIds.put(R.id.error_text, 8);
        sViewsWithIds.put(R.id.error_btn, 9);
        sViewsWithIds.put(R.id.ranking_home_title_tv_1, 10);
        sViewsWithIds.put(R.id.ranking_home_title_tv_2, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final RankingHomeListView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final RankingHomeRecommendListView mboundView6;
    // listeners
    private final View.OnClickListener mCallback99;
    /**
     * The listener fields are created once in the constructor, mCallback99 to mCallback103 with
     * source ids 1 to 5, and executeBindings attaches them to their views only when bit 0x40 is
     * set.
     */
    private final View.OnClickListener mCallback100;
    private final RankingHomeListView.OnItemClickListener mCallback101;
    private final RankingHomeRecommendListView.OnLoadMoreListener mCallback102;
    private final RankingHomeRecommendListView.OnItemClickListener mCallback103;

    /**
     * mapBindings walks the view tree under root and fills a 12-slot array, and the private
     * constructor unpacks that array.
     */
    public ActivityRankingHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRankingHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, as local field 0, is
        // ever registered.
        super(bindingComponent, root, 1
            , (Button) bindings[9]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[2]
            , (SDKTitleBar) bindings[1]
            );
        // Views in slots 0 and 3 to 6 are kept private because only expressions write to them;
        // their binding tags are cleared once they have been found.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RankingHomeListView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RankingHomeRecommendListView) bindings[6];
        this.mboundView6.setTag(null);
        this.rankingLoadingLayout.setTag(null);
        this.sdkTitlebar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new RankingHomeRecommendListViewOnLoadMoreListener(this, 4);
        // These ids must match the case labels in _internalCallbackOnClick, where 1 finishes and 2
        // shares; ids 3 to 5 go to their own dispatch methods, which ignore the id.
        mCallback100 = new OnClickListener(this, 2);
        mCallback99 = new OnClickListener(this, 1);
        mCallback103 = new RankingHomeRecommendListViewOnItemClickListener(this, 5);
        mCallback101 = new RankingHomeListViewOnItemClickListener(this, 3);
        // Runs after every listener field is assigned, so the first rebind never attaches a null
        // listener; it also replaces the all-ones start value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested in executeBindings, so a full invalidate
                // rereads every property; it is also the only bit that reattaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set since executeBindings last cleared them counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163 is the only variable id this binding accepts; any other id changes nothing and
        // returns false.
        if (163 == variableId) {
            setViewModel((RankingHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankingHomeViewModel ViewModel) {
        // Registers the new view model as observed local field 0 and drops the previous one, so
        // that its later property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so the next pass recomputes every derived value; unlike
            // 0x40, it does not reattach the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RankingHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RankingHomeViewModel ViewModel, int fieldId) {
        // Field id 0 means that all properties changed and maps to 0x1. Each other id maps to one
        // bit, which the masks in executeBindings use to rerun only the dependent steps. For
        // example, id 59 sets 0x4, which is in 0x45 (goods list read and setListData), 0x47 (share
        // button) and 0x4f/0x5f (goods and loading visibility), but not in 0x51 or 0x61. Returning
        // true marks the change as handled, and a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so that a change arriving during binding sets
        // fresh bits for another pass instead of being lost. The local copy then gains higher bits
        // that record which way each condition went. These bits never reach mDirtyFlags and only
        // gate the extra reads below.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stand for skipped reads. With no view model, every read falls back to false
        // or null, so both lists get null and all four areas become GONE. Each visibility int is
        // written only under the same mask that computes it, so its default of 0 (View.VISIBLE) is
        // never applied.
        boolean viewModelLoadMoreEnable = false;
        boolean viewModelRecommendHasInit = false;
        boolean viewModelHomeHasInit = false;
        RankingHomeViewModel viewModel = mViewModel;
        List viewModelGoodsList = null;
        List viewModelRecommendTopInfo = null;
        int goodsListSize = 0;
        int recommendTopInfoSize = 0;
        boolean goodsListNotEmpty = false;
        boolean goodsListEmpty = false;
        boolean recommendTopInfoNotEmpty = false;
        boolean recommendTopInfoEmpty = false;
        boolean homeHasInitAndRecommendHasInit = false;
        boolean recommendHasInitAndHomeHasInit = false;
        boolean showShare = false;
        int sdkTitlebarRightVisibility = 0;
        boolean bothHasInitAndGoodsListEmpty = false;
        boolean showRecommend = false;
        int mboundView5Visibility = 0;
        boolean showLoading = false;
        int rankingLoadingLayoutVisibility = 0;
        boolean showGoodsList = false;
        int mboundView3Visibility = 0;

        // the extra dirty bits set below decide which of the later reads run
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 covers invalidate, a whole view model change, and bit 0x20.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.loadMoreEnable
                    viewModelLoadMoreEnable = viewModel != null ? viewModel.isLoadMoreEnable() : false;
            }
            if ((dirtyFlags & 0x4fL) != 0) {
                    // read viewModel.recommendHasInit
                    viewModelRecommendHasInit = viewModel != null ? viewModel.isRecommendHasInit() : false;
                if((dirtyFlags & 0x4fL) != 0) {
                    if(viewModelRecommendHasInit) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    // read viewModel.goodsList
                    viewModelGoodsList = viewModel != null ? viewModel.getGoodsList() : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    // read viewModel.recommendTopInfo
                    viewModelRecommendTopInfo = viewModel != null ? viewModel.getRecommendTopInfo() : null;
            }
            if ((dirtyFlags & 0x5fL) != 0) {
                    // read viewModel.homeHasInit
                    viewModelHomeHasInit = viewModel != null ? viewModel.isHomeHasInit() : false;
                // 0x1000 is set only when homeHasInit is true, so the goods list is sized only
                // when the share button could show.
                if((dirtyFlags & 0x47L) != 0) {
                    if(viewModelHomeHasInit) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5fL) != 0) {
                    if(viewModelHomeHasInit) {
                            // When homeHasInit is true, 0x10000000 makes the next step read
                            // recommendHasInit again, under the same conditions as the first read.
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x10000000L) != 0) {
                    // read viewModel.recommendHasInit
                    viewModelRecommendHasInit = viewModel != null ? viewModel.isRecommendHasInit() : false;
                if((dirtyFlags & 0x4fL) != 0) {
                    if(viewModelRecommendHasInit) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                    // read viewModel.goodsList.size() != 0
                    viewModelGoodsList = (viewModel != null) ? viewModel.getGoodsList() : null;
                    // A null goods list counts as size 0, so goodsListNotEmpty stays false.
                    goodsListSize = (viewModelGoodsList != null) ? viewModelGoodsList.size() : 0;
                    goodsListNotEmpty = goodsListSize != 0;
        }

        if ((dirtyFlags & 0x47L) != 0) {
                    // read viewModel.homeHasInit ? goodsList not empty : false
                    showShare = viewModelHomeHasInit ? goodsListNotEmpty : false;
                if((dirtyFlags & 0x47L) != 0) {
                    if(showShare) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    sdkTitlebarRightVisibility = showShare ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5fL) != 0) {
                    // read viewModel.homeHasInit ? viewModel.recommendHasInit : false
                    homeHasInitAndRecommendHasInit = viewModelHomeHasInit ? viewModelRecommendHasInit : false;
                if((dirtyFlags & 0x5fL) != 0) {
                    if(homeHasInitAndRecommendHasInit) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x5bL) != 0) {
                    if(homeHasInitAndRecommendHasInit) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                    // read viewModel.goodsList.size() == 0
                    viewModelGoodsList = (viewModel != null) ? viewModel.getGoodsList() : null;
                    // If the list is null, the size computed earlier in this pass is kept; it is 0
                    // when that earlier step did not run.
                    if (viewModelGoodsList != null) {
                        goodsListSize = viewModelGoodsList.size();
                    }
                    goodsListEmpty = goodsListSize == 0;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                    // read viewModel.recommendTopInfo.size() != 0
                    viewModelRecommendTopInfo = (viewModel != null) ? viewModel.getRecommendTopInfo() : null;
                    recommendTopInfoSize = (viewModelRecommendTopInfo != null) ? viewModelRecommendTopInfo.size() : 0;
                    recommendTopInfoNotEmpty = recommendTopInfoSize != 0;
        }

        if ((dirtyFlags & 0x4fL) != 0) {
                    // read viewModel.recommendHasInit ? viewModel.homeHasInit : false
                    recommendHasInitAndHomeHasInit = viewModelRecommendHasInit ? viewModelHomeHasInit : false;
                if((dirtyFlags & 0x4fL) != 0) {
                    if(recommendHasInitAndHomeHasInit) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }
        if ((dirtyFlags & 0x5fL) != 0) {
                    // Candidate for the loading state: both init flags are true and the goods list
                    // is empty.
                    bothHasInitAndGoodsListEmpty = homeHasInitAndRecommendHasInit ? goodsListEmpty : false;
                if((dirtyFlags & 0x5fL) != 0) {
                    if(bothHasInitAndGoodsListEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        if ((dirtyFlags & 0x5bL) != 0) {
                    // Example: both flags true with 2 recommend entries gives VISIBLE for the
                    // recommend section; an empty or null list gives GONE.
                    showRecommend = homeHasInitAndRecommendHasInit ? recommendTopInfoNotEmpty : false;
                if((dirtyFlags & 0x5bL) != 0) {
                    if(showRecommend) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    mboundView5Visibility = showRecommend ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                    // read viewModel.goodsList.size() != 0
                    viewModelGoodsList = (viewModel != null) ? viewModel.getGoodsList() : null;
                    // Runs only when both init flags are true; a null list falls back to the goods
                    // size computed earlier in this pass.
                    goodsListNotEmpty = ((viewModelGoodsList != null) ? viewModelGoodsList.size() : goodsListSize) != 0;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                    // read viewModel.recommendTopInfo.size() == 0
                    viewModelRecommendTopInfo = (viewModel != null) ? viewModel.getRecommendTopInfo() : null;
                    // Runs only when both flags are true and the goods list is empty; a null list
                    // reuses the earlier recommend size.
                    recommendTopInfoEmpty = ((viewModelRecommendTopInfo != null) ? viewModelRecommendTopInfo.size() : recommendTopInfoSize) == 0;
        }
        if ((dirtyFlags & 0x5fL) != 0) {
                    // Example: both flags true, 0 goods and 0 recommend entries gives a VISIBLE
                    // loading layout; adding one goods item makes goodsListEmpty false, so the
                    // layout becomes GONE.
                    showLoading = bothHasInitAndGoodsListEmpty ? recommendTopInfoEmpty : false;
                if((dirtyFlags & 0x5fL) != 0) {
                    if(showLoading) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    rankingLoadingLayoutVisibility = showLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4fL) != 0) {
                    // Needs the same goods condition as the share button, and additionally needs
                    // recommendHasInit to be true.
                    showGoodsList = recommendHasInitAndHomeHasInit ? goodsListNotEmpty : false;
                if((dirtyFlags & 0x4fL) != 0) {
                    if(showGoodsList) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    mboundView3Visibility = showGoodsList ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4fL) != 0) {
            // From here each view is updated only under the mask its value was computed with, so
            // unchanged views are left alone.
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView4.setListData(viewModelGoodsList);
        }
        // Runs only under 0x40, which means on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView4.setOnItemClickListener(mCallback101);
            this.mboundView6.setOnLoadMoreListener(mCallback102);
            this.mboundView6.setOnItemClickListener(mCallback103);
            this.sdkTitlebar.setOnLeftClickListener(mCallback99);
            this.sdkTitlebar.setOnRightClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView6.setListData(viewModelRecommendTopInfo);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Writes the loadMoreEnable value read under the same 0x61 mask; it is false when no
            // view model is set.
            this.mboundView6.setLoadingMoreEnabled(viewModelLoadMoreEnable);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            this.rankingLoadingLayout.setVisibility(rankingLoadingLayoutVisibility);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            this.sdkTitlebar.setRightVisibility(sdkTitlebarRightVisibility);
        }
    }
    @Override
    public final void _internalCallbackRankingHomeRecommendListViewOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        RankingHomeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Each dispatcher does nothing while no view model is set, so events that arrive before
        // setViewModel are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadMoreRecommend();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        RankingHomeViewModel viewModel = mViewModel;

        // 1 comes from the title bar's left-click listener and 2 from its right-click listener; no
        // other id is handled.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.doShare();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finish();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackRankingHomeRecommendListViewOnItemClick(int sourceId , TopInfo callbackArg_0) {
        // localize variables for thread safety
        RankingHomeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Forwards the TopInfo item that the recommend list reported as clicked.
            viewModel.onSubItemClick(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackRankingHomeListViewOnItemClick(int sourceId , V2Goods callbackArg_0) {
        // localize variables for thread safety
        RankingHomeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Forwards the V2Goods item that the goods list reported as clicked.
            viewModel.onItemClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
