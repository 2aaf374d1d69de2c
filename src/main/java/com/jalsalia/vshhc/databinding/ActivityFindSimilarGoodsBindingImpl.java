/*
 * Binds a FindSimilarGoodsViewModel to the find-similar-goods screen. It maps the inflated views,
 * listens for view model property changes, and on each rebind pushes tab selection, goods, empty
 * state and init visibility into the views. Change callbacks set bits in mDirtyFlags.
 * executeBindings snapshots and clears those bits under the lock, then recomputes and applies only
 * the updates whose masks overlap the snapshot. The two tab layouts send clicks through listener
 * objects tagged with source ids 1 and 2 into _internalCallbackOnClick, which calls onClickTab
 * with index 0 or 1.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class ActivityFindSimilarGoodsBindingImpl extends ActivityFindSimilarGoodsBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener {

    /**
     * Null means this layout has no included layouts to pass to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 11 to 18 are views that are
        // only reached by id and are handed to the base class. Slots 0 to 10 are the views the
        // constructor casts and clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goto_top_view, 11);
        sViewsWithIds.put(R.id.find_similar_goods_app_bar, 12);
        sViewsWithIds.put(R.id.toolbar_layout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.error_img, 15);
        sViewsWithIds.put(R.id.error_text, 16);
        sViewsWithIds.put(R.id.find_similar_goods_header_nav, 17);
        sViewsWithIds.put(R.id.cart_flow_view, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView contentScrollView;
    @NonNull
    private final com.jalsalia.vshhc.sale.view.FindSimilarGoodsView goodsView;
    @NonNull
    private final android.widget.LinearLayout firstTabLayout;
    @NonNull
    private final android.widget.TextView firstTabText;
    @NonNull
    private final android.view.View firstTabIndicator;
    @NonNull
    private final android.widget.LinearLayout secondTabLayout;
    @NonNull
    private final android.widget.TextView secondTabText;
    @NonNull
    private final android.view.View secondTabIndicator;
    // listeners
    private final android.view.View.OnClickListener secondTabClickListener;
    private final android.view.View.OnClickListener firstTabClickListener;
    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFindSimilarGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest index (18) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFindSimilarGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only the view model is observed, as local field 0. That
        // index is the one used by updateRegistration(0, ...) and by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.jalsalia.vshhc.sale.view.CartFloatView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.jalsalia.vshhc.sale.view.FindSimilarGoodsNavigationView) bindings[17]
            , (com.jalsalia.vshhc.sale.view.FindSimilarGoodsListView) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            );
        // Clears the tag that mapBindings used to find this view, so the tag is free for other
        // use.
        this.findSimilarGoodsListView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.contentScrollView = (androidx.core.widget.NestedScrollView) bindings[10];
        this.contentScrollView.setTag(null);
        this.goodsView = (com.jalsalia.vshhc.sale.view.FindSimilarGoodsView) bindings[2];
        this.goodsView.setTag(null);
        this.firstTabLayout = (android.widget.LinearLayout) bindings[3];
        this.firstTabLayout.setTag(null);
        this.firstTabText = (android.widget.TextView) bindings[4];
        this.firstTabText.setTag(null);
        this.firstTabIndicator = (android.view.View) bindings[5];
        this.firstTabIndicator.setTag(null);
        this.secondTabLayout = (android.widget.LinearLayout) bindings[6];
        this.secondTabLayout.setTag(null);
        this.secondTabText = (android.widget.TextView) bindings[7];
        this.secondTabText.setTag(null);
        this.secondTabIndicator = (android.view.View) bindings[8];
        this.secondTabIndicator.setTag(null);
        // Links the root view to this binding so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        secondTabClickListener = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        firstTabClickListener = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so every view gets its value and listener before first
        // display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 overlaps every mask tested in executeBindings (0x29, 0x25, 0x31, 0x23 and
                // 0x20). The next pass therefore recomputes all values and reattaches the click
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a single property or a full invalidate, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163: id of the viewModel variable
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.FindSimilarGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.FindSimilarGoodsViewModel ViewModel) {
        // Moves the property-change registration for local field 0 from the old view model to the
        // new one, so later changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every value mask, so a new view model refreshes tabs, goods,
            // empty state and init. The listeners (mask 0x20 only) are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.FindSimilarGoodsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the whole object and sets 0x1, which forces all value
     * sections. Each other recognised id sets one bit, as given in the flag mapping. Unknown ids
     * return false, so no rebind is requested for them.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.FindSimilarGoodsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 142) {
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
            // Taking and clearing the bits together under the lock means a change that arrives
            // during this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: position 0 selects the first tab, showEmpty
        // false shows the list, init false hides the coordinator, and goods stays null.
        int viewModelShowEmptyViewGONEViewVISIBLE = 0;
        int viewModelShowEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelIsInit = false;
        com.jalsalia.vshhc.sale.viewmodel.FindSimilarGoodsViewModel viewModel = mViewModel;
        boolean viewModelSelectPosition1 = false;
        boolean viewModelSelectPosition0 = false;
        boolean viewModelShowEmpty = false;
        int viewModelSelectPosition1ViewVISIBLEViewINVISIBLE = 0;
        int viewModelInitViewVISIBLE = 0;
        int viewModelSelectPosition = 0;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail viewModelGoods = null;
        int viewModelSelectPosition0ViewVISIBLEViewINVISIBLE = 0;

        // 0x29 is viewModel, selectPosition or a full rebind, the inputs that decide which tab is
        // selected.
        if ((dirtyFlags & 0x29L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectPosition
                    viewModelSelectPosition = viewModel.getSelectPosition();
                }


                // read viewModel.selectPosition == 0
                viewModelSelectPosition0 = (viewModelSelectPosition) == (0);
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelSelectPosition0) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.selectPosition == 0 ? View.VISIBLE : View.INVISIBLE
                viewModelSelectPosition0ViewVISIBLEViewINVISIBLE = ((viewModelSelectPosition0) ? (View.VISIBLE) : (View.INVISIBLE));


                // read viewModel.selectPosition == 1
                viewModelSelectPosition1 = (viewModelSelectPosition) == (1);
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelSelectPosition1) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.selectPosition == 1 ? View.VISIBLE : View.INVISIBLE
                viewModelSelectPosition1ViewVISIBLEViewINVISIBLE = ((viewModelSelectPosition1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // 0x25 covers viewModel, goods or a full rebind. Only then is getGoods read.
        if ((dirtyFlags & 0x25L) != 0) {



                if (viewModel != null) {
                    // read viewModel.goods
                    viewModelGoods = viewModel.getGoods();
                }
        }
        // 0x31 covers showEmpty. The two visibilities computed here are always opposite to each
        // other.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.isShowEmpty();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelShowEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.showEmpty ? View.GONE : View.VISIBLE
                viewModelShowEmptyViewGONEViewVISIBLE = ((viewModelShowEmpty) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.showEmpty ? View.VISIBLE : View.GONE
                viewModelShowEmptyViewVISIBLEViewGONE = ((viewModelShowEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x23 covers init. A false value yields GONE, so the coordinator takes no space at all.
        if ((dirtyFlags & 0x23L) != 0) {



                if (viewModel != null) {
                    // read viewModel.init
                    viewModelIsInit = viewModel.isInit();
                }
            if((dirtyFlags & 0x23L) != 0) {
                if(viewModelIsInit) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.init ? View.VISIBLE : View.GONE
                viewModelInitViewVISIBLE = ((viewModelIsInit) ? (View.VISIBLE) : (View.GONE));
        }

        // When showEmpty is false the list is VISIBLE and the scroll view GONE, and the reverse
        // when it is true. Exactly one of the two is shown.
        if ((dirtyFlags & 0x31L) != 0) {

            this.findSimilarGoodsListView.setVisibility(viewModelShowEmptyViewGONEViewVISIBLE);
            this.contentScrollView.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The coordinator stays GONE until the view model reports init as true.
            this.coordinatorLayout.setVisibility(viewModelInitViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Receives null when there is no view model.
            this.goodsView.setGoods(viewModelGoods);
        }
        // The listeners are attached only on a full rebind because they never change. They read
        // mViewModel at click time, so a later view model swap still reaches the current one.
        if ((dirtyFlags & 0x20L) != 0) {

            this.firstTabLayout.setOnClickListener(firstTabClickListener);
            this.secondTabLayout.setOnClickListener(secondTabClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Example: selectPosition 1 gives the first text unselected and its indicator
            // INVISIBLE, while the second text is selected and its indicator VISIBLE. Position 2
            // leaves both tabs unselected with both indicators INVISIBLE. INVISIBLE keeps the
            // indicator's space in the layout.
            this.firstTabText.setSelected(viewModelSelectPosition0);
            this.firstTabIndicator.setVisibility(viewModelSelectPosition0ViewVISIBLEViewINVISIBLE);
            this.secondTabText.setSelected(viewModelSelectPosition1);
            this.secondTabIndicator.setVisibility(viewModelSelectPosition1ViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source 1 is the first tab layout and maps to onClickTab(0). Source 2 is the second and
        // maps to onClickTab(1). Other ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.FindSimilarGoodsViewModel viewModel = mViewModel;



                // Checks the single read of mViewModel, so a click before any view model is set,
                // or after it is set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTab(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.FindSimilarGoodsViewModel viewModel = mViewModel;



                // Same null guard as case 1, applied to the second tab.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTab(1);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.init
        flag 2 (0x4L): viewModel.goods
        flag 3 (0x8L): viewModel.selectPosition
        flag 4 (0x10L): viewModel.showEmpty
        flag 5 (0x20L): full rebind (click listeners)
    flag mapping end*/
}
