/*
 * Binds the ranking screen's layout to a RankingMainViewModel using the Android data binding
 * library. setViewModel, or a property change the view model reports through onFieldChange, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock, reads only the properties whose bits are set, and writes the values into
 * the title bar, tab view, goods list and two containers. Six listener wrappers built in the
 * constructor route clicks, tab taps, item taps and load-more events back here by a numeric source
 * id, and each handler forwards to the view model only when one is set.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class ActivityRankingMainBindingImpl extends ActivityRankingMainBinding implements com.jalsalia.vshhc.generated.callback.OnLoadMoreListener.Listener, com.jalsalia.vshhc.generated.callback.RankingMainGoodsListViewOnItemClickListener.Listener, com.jalsalia.vshhc.generated.callback.OnClickListener.Listener, com.jalsalia.vshhc.generated.callback.OnTabClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds gives slots 7 and 8 of the bindings array to
     * two views that are looked up by id and handed to the superclass but never updated in
     * executeBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ranking_main_header_iv, 7);
        sViewsWithIds.put(R.id.cart_float_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * executeBindings shows this container only when the tab list is non-empty.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView2;
    /**
     * executeBindings shows this container only when topOneHasInit is true and the tab list is
     * empty or null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final com.jalsalia.vshhc.sale.view.RankingMainGoodsListView.OnLoadMoreListener mCallback87;
    /**
     * Each listener field wraps this binding with a fixed source id from 1 to 6, set in the
     * constructor. They are attached to views only when executeBindings sees the full-rebind bit
     * 0x20.
     */
    @Nullable
    private final com.jalsalia.vshhc.sale.view.RankingMainGoodsListView.OnItemClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final com.jalsalia.vshhc.sale.view.RankingMainTabView.OnTabClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    /**
     * mapBindings walks the inflated root and returns 9 slots: 0 to 6 for the bound views, and 7
     * and 8 for the id-only views listed in sViewsWithIds.
     */
    public ActivityRankingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRankingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the view model registered in
        // setViewModel, and it is the only localFieldId that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[8]
            , (com.jalsalia.vshhc.sale.view.RankingMainGoodsListView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.jalsalia.vshhc.sale.view.RankingMainTabView) bindings[3]
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rankingMainGoodsList.setTag(null);
        this.rankingMainTabView.setTag(null);
        this.sdkTitlebar.setTag(null);
        this.topOneErrorBtn.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback87 = new com.jalsalia.vshhc.generated.callback.OnLoadMoreListener(this, 5);
        // Source ids: 1 is the title bar's left button, 2 its right button, 3 a tab click, 4 a
        // goods item click, 5 load more and 6 topOneErrorBtn. The callback methods below switch on
        // these same numbers.
        mCallback86 = new com.jalsalia.vshhc.generated.callback.RankingMainGoodsListViewOnItemClickListener(this, 4);
        mCallback84 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        mCallback88 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 6);
        mCallback85 = new com.jalsalia.vshhc.generated.callback.OnTabClickListener(this, 3);
        mCallback83 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        // Runs after the wrappers exist, so the first executeBindings can attach them. It also
        // replaces the all-ones initial value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in each of the masks 0x3f, 0x23, 0x35, 0x25 and 0x29 and in
                // the listener test. So this bit alone makes the next pass read every property and
                // reattach all listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including bits set after the last executeBindings
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163 is the id of the view model variable; setViewModel notifies the same id. Any other
        // id is refused and reported with false.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel ViewModel) {
        // Observes the new view model in slot 0 so that its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model makes all properties be read
            // again. Listeners are not reattached, because 0x20 stays clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its view model variable changed.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed and is folded into the same bit as replacing the
        // view model. Each other recognised id sets the one bit that the flag table at the end of
        // the class assigns to a single property. An unknown id returns false and leaves the flags
        // untouched.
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
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change reported while the views
            // are being updated then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelGoodsList = null;
        int viewModelShareVisibility = 0;
        boolean viewModelIsAllowShare = false;
        boolean viewModelTopOneHasInit = false;
        java.util.List<com.jalsalia.vshhc.sale.model.TopInfo> viewModelTabList = null;
        int viewModelTabListSize = 0;
        int viewModelTabListVisibility = 0;
        boolean viewModelTabListSizeZero = false;
        int viewModelTopOneVisibility = 0;
        // Read once into a local. If it is null, every getter is skipped and the views get null
        // lists, and the share button, tab container and mboundView5 are all GONE.
        com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel viewModel = mViewModel;

        // 0x3f covers bits 0 to 5, every bit that invalidateAll, setViewModel or onChangeViewModel
        // can set. The bits from 0x40 upward are only set inside this method.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x23 covers a replaced view model, an allowShare change or a full rebind.
            // allowShare true gives 0 (View.VISIBLE) for the title bar's right side; false gives 8
            // (View.GONE).
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allowShare
                        viewModelIsAllowShare = viewModel.isAllowShare();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelIsAllowShare) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.allowShare ? View.VISIBLE : View.GONE
                    viewModelShareVisibility = ((viewModelIsAllowShare) ? (0) : (8));
            }
            // Mask 0x35 also includes the tabList bit 0x4, because mboundView5's visibility
            // depends on both topOneHasInit and the tab list size.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topOneHasInit
                        viewModelTopOneHasInit = viewModel.isTopOneHasInit();
                    }
                if((dirtyFlags & 0x35L) != 0) {
                    // 0x80 records that topOneHasInit is true; only then is the tab list size read
                    // again further down.
                    if(viewModelTopOneHasInit) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Mask 0x25 covers a tab list change or a replaced view model. A null list counts as
            // size 0, so null and empty both hide mboundView2; three tabs give size 3 and
            // visibility 0 (VISIBLE).
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabList
                        viewModelTabList = viewModel.getTabList();
                    }
                    if (viewModelTabList != null) {
                        // read viewModel.tabList.size()
                        viewModelTabListSize = viewModelTabList.size();
                    }

                    // read viewModel.tabList.size() != 0
                    boolean viewModelTabListSizeInt0 = (viewModelTabListSize) != (0);
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelTabListSizeInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.tabList.size() != 0 ? View.VISIBLE : View.GONE
                    viewModelTabListVisibility = ((viewModelTabListSizeInt0) ? (0) : (8));
            }
            // The goods list is handed to the list view as it is, possibly null.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsList
                        viewModelGoodsList = viewModel.getGoodsList();
                    }
            }
        }
        // This is needed when only topOneHasInit changed (bit 0x10): 0x10 & 0x25 is 0, so the tab
        // list block above did not run and the size is still 0 here.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabList
                    viewModelTabList = viewModel.getTabList();
                }
                if (viewModelTabList != null) {
                    // read viewModel.tabList.size()
                    viewModelTabListSize = viewModelTabList.size();
                }

                // read viewModel.tabList.size() == 0
                viewModelTabListSizeZero = (viewModelTabListSize) == (0);
        }

        // Trace: topOneHasInit true with an empty or null tab list gives true, so mboundView5 gets
        // 0 (VISIBLE). topOneHasInit false short-circuits to false and 8 (GONE) without looking at
        // the list.
        if ((dirtyFlags & 0x35L) != 0) {

            // read viewModel.topOneHasInit ? viewModel.tabList.size() == 0 : false
            boolean viewModelTopOneHasInitViewModelTabListSizeInt0 = ((viewModelTopOneHasInit) ? (viewModelTabListSizeZero) : (false));
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelTopOneHasInitViewModelTabListSizeInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.topOneHasInit ? viewModel.tabList.size() == 0 : false ? View.VISIBLE : View.GONE
                viewModelTopOneVisibility = ((viewModelTopOneHasInitViewModelTabListSizeInt0) ? (0) : (8));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Both values were computed in the 0x25 block of this same pass.
            this.mboundView2.setVisibility(viewModelTabListVisibility);
            this.rankingMainTabView.setListData(viewModelTabList);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.mboundView5.setVisibility(viewModelTopOneVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.rankingMainGoodsList.setListData(viewModelGoodsList);
        }
        // The listener wrappers never change, so they are attached only on a full rebind, after
        // the constructor or an explicit invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rankingMainGoodsList.setOnItemClickListener(mCallback86);
            this.rankingMainGoodsList.setOnLoadMoreListener(mCallback87);
            this.rankingMainTabView.setOnTabClickListener(mCallback85);
            this.sdkTitlebar.setOnLeftClickListener(mCallback83);
            this.sdkTitlebar.setOnRightClickListener(mCallback84);
            this.topOneErrorBtn.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.sdkTitlebar.setRightVisibility(viewModelShareVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A load-more event that arrives while no view model is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadMore();
        }
    }
    @Override
    public final void _internalCallbackRankingMainGoodsListViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2Goods goods, int position) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel viewModel = mViewModel;



        // Forwards the tapped goods and its position to the view model unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(goods, position);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId picks the view: 6 is topOneErrorBtn (retry), 2 the title bar's right button
        // (share) and 1 its left button (finish). Any other id does nothing, and so does a click
        // with no view model.
        switch(sourceId) {
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickRetry();
                }
                break;
            }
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
    public final void _internalCallbackOnTabClick(int sourceId , com.jalsalia.vshhc.sale.model.TopInfo topInfo, int position) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Forwards the tapped TopInfo and its position; the tap is ignored without a view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTabClick(topInfo, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.allowShare
        flag 2 (0x4L): viewModel.tabList
        flag 3 (0x8L): viewModel.goodsList
        flag 4 (0x10L): viewModel.topOneHasInit
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.topOneHasInit ? viewModel.tabList.size() == 0 : false
        flag 7 (0x80L): viewModel.topOneHasInit ? viewModel.tabList.size() == 0 : false
        flag 8 (0x100L): viewModel.topOneHasInit ? viewModel.tabList.size() == 0 : false ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.topOneHasInit ? viewModel.tabList.size() == 0 : false ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.tabList.size() != 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.tabList.size() != 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.allowShare ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.allowShare ? View.VISIBLE : View.GONE
    flag mapping end*/
}
