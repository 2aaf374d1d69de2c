/*
 * Keeps the ranking screen's views in step with a RankingViewModel. Property changes from the view
 * model set bits in mDirtyFlags, and executeBindings later reads those bits, re-reads only the
 * affected view model getters and pushes visibility, list data and title text into the views.
 * Visibility follows a chain of conditions: the right title-bar button needs base init and goods,
 * the goods list and more section also need more init, and the scroll content shows when either
 * list has entries. Clicks on the title bar, the more button and both lists are routed through
 * sourceId-numbered callbacks to whatever view model is set at click time.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

/**
 * Implements the three generated Listener interfaces so that each callback object created in the
 * constructor can call back into this binding with its sourceId.
 */
public class ActivityRankingBindingImpl extends ActivityRankingBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener, com.jalsalia.vshhc.generated.callback.RankingSubListViewOnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.RankingListViewOnItemClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 10 and 11 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ranking_list_more_icon, 10);
        sViewsWithIds.put(R.id.ranking_list_more_label, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final com.jalsalia.vshhc.sale.view.RankingSubListView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback carries the sourceId given in the constructor: 1 and 2 are the title bar's
     * left and right clicks, 3 the goods list item click, 4 the more button and 5 the sub list
     * item click.
     */
    private final android.view.View.OnClickListener mCallback29;
    private final com.jalsalia.vshhc.sale.view.RankingSubListView.OnItemClickListener mCallback30;
    private final com.jalsalia.vshhc.sale.view.RankingListView.OnItemClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings fills a 12-slot array (indices 0 to 11) from the root view, and the private
     * constructor casts those slots into typed fields, so each index must match the slot the
     * layout assigned.
     */
    public ActivityRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0, the view model, is watched for
        // changes.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.RankingListView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.jalsalia.vshhc.base.widget.LoadingLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.jalsalia.vshhc.sale.view.RankingSubListView) bindings[9];
        this.mboundView9.setTag(null);
        this.rankingList.setTag(null);
        this.rankingListMoreBtn.setTag(null);
        this.rankingLoadingLayout.setTag(null);
        this.rankingTopTitle.setTag(null);
        this.rankingTopUseless.setTag(null);
        this.sdkTitlebar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.jalsalia.vshhc.generated.callback.RankingSubListViewOnItemClickListener(this, 5);
        mCallback28 = new com.jalsalia.vshhc.generated.callback.RankingListViewOnItemClickListener(this, 3);
        mCallback26 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass with every expression marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because every mask tested in executeBindings
        // includes 0x40, so this bit alone makes every setter run on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains; executeBindings clears them all at the
        // start of a pass.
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
        // 163 is the variable id this binding uses for its view model; any other id returns false
        // and changes nothing, and a non-RankingViewModel object under id 163 fails the cast with
        // ClassCastException.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.RankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.RankingViewModel ViewModel) {
        // Registers the new view model in local slot 0 so its property change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings except the listener one, so a new view
            // model, or null, recomputes all derived values; with null every getter is skipped and
            // lists, title and counts fall back to null, false and 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.RankingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.RankingViewModel ViewModel, int fieldId) {
        // Field id 0 means any property may have changed, so it sets the same bit as a new view
        // model; unknown field ids return false and trigger no rebind. As one example of the
        // masks, 0x20 from field 14 is tested only by mask 0x61, so that change refreshes just the
        // title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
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
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock so that a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsalia.vshhc.sale.viewmodel.RankingViewModel viewModel = mViewModel;
        // Locals default to null, false or 0 and keep those values when the view model is null or
        // their branch is skipped; bits above 0x40 are set only on the local copy and record which
        // side of each condition was taken.
        java.util.List<com.jalsalia.vshhc.sale.model.V2Goods> viewModelGoodsList = null;
        java.util.List<com.jalsalia.vshhc.sale.model.TopInfo> viewModelMoreTopInfo = null;
        com.jalsalia.vshhc.sale.model.TopInfo viewModelBaseTopInfo = null;
        java.lang.String viewModelBaseTopInfoTopName = null;
        boolean viewModelBaseHasInit = false;
        boolean viewModelMoreHasInit = false;
        int viewModelGoodsListSize = 0;
        int viewModelMoreTopInfoSize = 0;
        boolean hasGoods = false;
        boolean hasMoreTopInfo = false;
        boolean goodsEmpty = false;
        boolean moreTopInfoEmpty = false;
        boolean showContent = true;
        int rightVisibility = 0;
        int rankingListVisibility = 0;
        int moreVisibility = 0;
        int contentVisibility = 0;
        int loadingVisibility = 0;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x5fL) != 0) {
                    if (viewModel != null) {
                        viewModelBaseHasInit = viewModel.isBaseHasInit();
                    }
                if((dirtyFlags & 0x5fL) != 0) {
                    if(viewModelBaseHasInit) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x47L) != 0) {
                    if(viewModelBaseHasInit) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // A null goods list counts as size 0, so hasGoods is false; bit 0x40000 or 0x20000
            // records the outcome, and 0x20000 later pulls in the more-top-info size that content
            // visibility falls back on.
            if ((dirtyFlags & 0x55L) != 0) {

                    if (viewModel != null) {
                        viewModelGoodsList = viewModel.getGoodsList();
                    }

                if (viewModelGoodsList != null) {
                        viewModelGoodsListSize = viewModelGoodsList.size();
                }

                    hasGoods = viewModelGoodsListSize != 0;
                if((dirtyFlags & 0x55L) != 0) {
                    if(hasGoods) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        viewModelMoreTopInfo = viewModel.getMoreTopInfo();
                    }
            }
            // A null base top info leaves the title text null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelBaseTopInfo = viewModel.getBaseTopInfo();
                    }

                    if (viewModelBaseTopInfo != null) {
                        viewModelBaseTopInfoTopName = viewModelBaseTopInfo.topName;
                    }
            }
        }
        // moreHasInit is only read once the base part has been initialised
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    viewModelMoreHasInit = viewModel.isMoreHasInit();
                }
        }
        // Reads the goods list even when no goods bit is dirty, because the right title-bar button
        // needs hasGoods once the base is initialised. Example: only field 13 changes (bit 0x2),
        // mask 0x55 misses so the earlier goods read is skipped, but mask 0x47 matches and, with
        // base init true, the list is fetched here.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    viewModelGoodsList = viewModel.getGoodsList();
                }

            if (viewModelGoodsList != null) {
                    viewModelGoodsListSize = viewModelGoodsList.size();
            }

                hasGoods = viewModelGoodsListSize != 0;
            if((dirtyFlags & 0x55L) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x5fL) != 0) {

                // Forcing moreHasInit false when the base is not initialised makes it mean base
                // init and more init together; the bits set below mark which later values need its
                // true branch.
                if(!viewModelBaseHasInit) {
                    viewModelMoreHasInit = false;
                }
            if((dirtyFlags & 0x5fL) != 0) {
                if(viewModelMoreHasInit) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x4fL) != 0) {
                if(viewModelMoreHasInit) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x5bL) != 0) {
                if(viewModelMoreHasInit) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        if ((dirtyFlags & 0x47L) != 0) {

                // Example: base init true and 5 goods give VISIBLE; base init false hides the
                // button whatever the list holds.
                boolean showRight = viewModelBaseHasInit ? hasGoods : false;
            if((dirtyFlags & 0x47L) != 0) {
                if(showRight) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                rightVisibility = showRight ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x410000 joins the two cases that need the goods count here: more init true (0x10000)
        // for goodsEmpty, and the list visibility path (0x400000).
        if ((dirtyFlags & 0x410000L) != 0) {

                if (viewModel != null) {
                    viewModelGoodsList = viewModel.getGoodsList();
                }

            if (viewModelGoodsList != null) {
                    viewModelGoodsListSize = viewModelGoodsList.size();
            }
                // goodsEmpty is true only when more init is true and the list is null or empty.
                goodsEmpty = (dirtyFlags & 0x10000L) != 0 && viewModelGoodsListSize == 0;
            if((dirtyFlags & 0x400000L) != 0) {

                    hasGoods = viewModelGoodsListSize != 0;
                if((dirtyFlags & 0x55L) != 0) {
                    if(hasGoods) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (viewModel != null) {
                    viewModelMoreTopInfo = viewModel.getMoreTopInfo();
                }

                if (viewModelMoreTopInfo != null) {
                    viewModelMoreTopInfoSize = viewModelMoreTopInfo.size();
                }

                // A null or empty more-top-info list gives false.
                hasMoreTopInfo = viewModelMoreTopInfoSize != 0;
        }
        if ((dirtyFlags & 0x5fL) != 0) {

                if(!viewModelMoreHasInit) {
                    // Example: moreHasInit false with an empty goods list still leaves goodsEmpty
                    // false, so the loading layout stays gone.
                    goodsEmpty = false;
                }
            if((dirtyFlags & 0x5fL) != 0) {
                if(goodsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x4fL) != 0) {

                // showList needs both more init and at least one goods item; the same visibility
                // is applied to the goods list and rankingTopUseless.
                boolean showList = viewModelMoreHasInit ? hasGoods : false;
            if((dirtyFlags & 0x4fL) != 0) {
                if(showList) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                rankingListVisibility = showList ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5bL) != 0) {

                // Example: more init true with 3 more top infos shows mboundView7; 0 entries or
                // more init false hide it.
                boolean showMore = viewModelMoreHasInit ? hasMoreTopInfo : false;
            if((dirtyFlags & 0x5bL) != 0) {
                if(showMore) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                moreVisibility = showMore ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The more-top-info count is needed when there are no goods (0x20000), where content
        // visibility falls back on it, or when goodsEmpty is true (0x100000), for
        // moreTopInfoEmpty.
        if ((dirtyFlags & 0x120000L) != 0) {

                if (viewModel != null) {
                    viewModelMoreTopInfo = viewModel.getMoreTopInfo();
                }

                if (viewModelMoreTopInfo != null) {
                    viewModelMoreTopInfoSize = viewModelMoreTopInfo.size();
                }
            if((dirtyFlags & 0x20000L) != 0) {

                    hasMoreTopInfo = viewModelMoreTopInfoSize != 0;
            }
                moreTopInfoEmpty = (dirtyFlags & 0x100000L) != 0 && viewModelMoreTopInfoSize == 0;
        }
        if ((dirtyFlags & 0x55L) != 0) {

                // showContent is hasGoods or hasMoreTopInfo: an empty goods list with 2 more top
                // infos keeps the scroll content visible, and both empty hide it.
                if(!hasGoods) {
                    showContent = hasMoreTopInfo;
                }
            if((dirtyFlags & 0x55L) != 0) {
                if(showContent) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                contentVisibility = showContent ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5fL) != 0) {

                // the loading layout is shown once everything is loaded and both lists are empty
                if(!goodsEmpty) {
                    moreTopInfoEmpty = false;
                }
            if((dirtyFlags & 0x5fL) != 0) {
                if(moreTopInfoEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // Example: more init true, goods size 0 and more-top-info size 0 make goodsEmpty
                // and moreTopInfoEmpty both true, so the loading layout turns VISIBLE; any entry
                // in either list keeps it GONE.
                loadingVisibility = moreTopInfoEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each setter runs only when a bit of its mask is dirty, matching the mask its value was
        // computed under, so views are not touched by unrelated changes.
        if ((dirtyFlags & 0x55L) != 0) {

            this.mboundView3.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x5bL) != 0) {

            this.mboundView7.setVisibility(moreVisibility);
        }
        // The listeners look up mViewModel when clicked, so replacing the view model needs no
        // reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView9.setOnItemClickListener(mCallback30);
            this.rankingList.setOnItemClickListener(mCallback28);
            this.rankingListMoreBtn.setOnClickListener(mCallback29);
            this.sdkTitlebar.setOnLeftClickListener(mCallback26);
            this.sdkTitlebar.setOnRightClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Receives null when the view model or its list is null.
            this.mboundView9.setListData(viewModelMoreTopInfo);
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            this.rankingList.setVisibility(rankingListVisibility);
            this.rankingTopUseless.setVisibility(rankingListVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.rankingList.setListData(viewModelGoodsList);
        }
        if ((dirtyFlags & 0x5fL) != 0) {

            this.rankingLoadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTopTitle, viewModelBaseTopInfoTopName);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            this.sdkTitlebar.setRightVisibility(rightVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId selects the action: 2, the title bar's right click, calls doShare; 4, the more
        // button, calls onClickMore; 1, the left click, calls finish. With no view model set the
        // click is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.RankingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.doShare();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.RankingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickMore();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.RankingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.finish();
                }
                break;
            }
        }
    }
    /**
     * Only the sub list listener (sourceId 5) uses this path, so sourceId is not checked; the
     * clicked TopInfo goes to onItemClickMore, and a missing view model drops the click.
     */
    @Override
    public final void _internalCallbackRankingSubListViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.TopInfo callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.RankingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClickMore(callbackArg_0);
        }
    }
    /**
     * Only the goods list listener (sourceId 3) uses this path; the goods item and promotionType
     * are passed on unchanged, and a missing view model drops the click.
     */
    @Override
    public final void _internalCallbackRankingListViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods goods, int promotionType) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.RankingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(goods, promotionType);
        }
    }
    // dirty flag; 0x40 marks the initial full binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
