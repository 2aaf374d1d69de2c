/*
 * Binds a GoodsDetailBigImageViewModel to the big-image gallery layout: a page counter, the
 * selected color's label, and a color list with its touch area. Property changes set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, reads only the view model getters
 * whose bits are set, and applies the matching view updates. Two callbacks feed back into the view
 * model: a touch-area click calls onClickUseless, and a color list item pick calls onClickColor
 * with the chosen goods.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class ActivityGalleryGoodsDetailBigImageBindingImpl extends ActivityGalleryGoodsDetailBigImageBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener, com.jalsalia.vshhc.generated.callback.GoodsDetailBigImageColorListViewOnItemClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are views reached only by id and handed to the base class. Slot 0 is the
        // root parentView, and slots 1 to 4 are the views read in the constructor.
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.baseline, 6);
        sViewsWithIds.put(R.id.vp, 7);
        sViewsWithIds.put(R.id.back, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView pageIndexText;
    @NonNull
    private final android.widget.TextView colorText;
    @NonNull
    private final android.view.View colorTouchArea;
    @NonNull
    private final com.jalsalia.vshhc.base.activity.view.GoodsDetailBigImageColorListView colorListView;
    // listeners
    private final android.view.View.OnClickListener colorTouchAreaClickListener;
    private final com.jalsalia.vshhc.base.activity.view.GoodsDetailBigImageColorListView.OnItemClickListener colorItemClickListener;
    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGalleryGoodsDetailBigImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: indices 0 to 8 as used in sViewsWithIds and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryGoodsDetailBigImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only the view model is observed, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.internal.BaselineLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalsalia.vshhc.sale.view.StatusBarHeightView) bindings[5]
            , (com.jalsalia.vshhc.base.activity.view.GoodsDetailBigImageViewPager) bindings[7]
            );
        this.pageIndexText = (android.widget.TextView) bindings[1];
        this.pageIndexText.setTag(null);
        this.colorText = (android.widget.TextView) bindings[2];
        this.colorText.setTag(null);
        this.colorTouchArea = (android.view.View) bindings[3];
        this.colorTouchArea.setTag(null);
        this.colorListView = (com.jalsalia.vshhc.base.activity.view.GoodsDetailBigImageColorListView) bindings[4];
        this.colorListView.setTag(null);
        // parentView is the root (slot 0). Its tag is cleared like the others before the root tag
        // is set.
        this.parentView.setTag(null);
        setRootTag(root);
        // listeners
        colorTouchAreaClickListener = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        colorItemClickListener = new com.jalsalia.vshhc.generated.callback.GoodsDetailBigImageColorListViewOnItemClickListener(this, 2);
        // Schedules the first full pass so the page text, color views and listeners are set before
        // first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 overlaps every mask in executeBindings (0x1ff, 0x121, 0x141, 0x181, 0x10f,
                // 0x111 and 0x100), so the next pass refreshes everything and reattaches the
                // listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 163: id of the viewModel variable
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every value mask but not 0x100 alone, so a new view model refreshes all
            // values without reattaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (the whole object) sets 0x1. Each other recognised id sets one bit from the flag
     * mapping. Three of them (0x2, 0x4 and 0x8) all feed the single page index text. Unknown ids
     * return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock keeps a change that arrives
            // mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPositionPlus1Slash = null;
        int viewModelUrlsSize = 0;
        boolean viewModelIsShowSelectColorListView = false;
        int viewVISIBLEViewGONE0 = 0;
        int viewVISIBLEViewGONE1 = 0;
        int viewModelPositionPlus1 = 0;
        com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel viewModel = mViewModel;
        java.util.List viewModelUrls = null;
        java.util.List viewModelColorList = null;
        java.lang.String viewModelPositionPlus1ColorTextText = null;
        int viewModelVideoDataSize = 0;
        boolean viewModelVideoDataNotNull = false;
        java.lang.String viewModelColorLabel = null;
        java.lang.String viewModelGoodsId = null;
        int viewModelPosition = 0;
        java.util.List<com.jalsalia.vshhc.sale.model.V2GoodsDetail.VideoInfo> viewModelVideoData = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail viewModelSelectColor = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail.BaseInfo viewModelSelectColorBaseInfo = null;

        // 0x1ff is any of the nine input bits. When none is set, none of the view model getters
        // are called.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x121 covers showSelectColorListView. Both visibilities below get the same value,
            // VISIBLE or GONE.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSelectColorListView()
                        viewModelIsShowSelectColorListView = viewModel.isShowSelectColorListView();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelIsShowSelectColorListView) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isShowSelectColorListView() ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE0 = ((viewModelIsShowSelectColorListView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowSelectColorListView() ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE1 = ((viewModelIsShowSelectColorListView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getColorList()
                        viewModelColorList = viewModel.getColorList();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGoodsId()
                        viewModelGoodsId = viewModel.getGoodsId();
                    }
            }
            // 0x10f covers position, urls and videoData. The three are read together because the
            // page text depends on all of them.
            if ((dirtyFlags & 0x10fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPosition()
                        viewModelPosition = viewModel.getPosition();
                        // read viewModel.getVideoData()
                        viewModelVideoData = viewModel.getVideoData();
                        // read viewModel.getUrls()
                        viewModelUrls = viewModel.getUrls();
                    }
                // read viewModel.position + 1
                viewModelPositionPlus1 = (viewModelPosition) + (1);
                // read viewModel.videoData != null
                viewModelVideoDataNotNull = (viewModelVideoData) != (null);
            // 0x1000 is what later allows videoData.size() to be read. 0x800 marks the null case.
            if((dirtyFlags & 0x10fL) != 0) {
                if(viewModelVideoDataNotNull) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.urls != null ? viewModel.urls.size() : 0
                viewModelUrlsSize = ((viewModelUrls != null) ? (viewModelUrls.size()) : (0));

            // read `` + (viewModel.position + 1) + "/"
            viewModelPositionPlus1Slash = (("") + (viewModelPositionPlus1)) + ("/");
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectColor()
                        viewModelSelectColor = viewModel.getSelectColor();
                    }
                    // Each link in the chain is null-checked, so any null view model, selectColor
                    // or baseInfo leaves viewModelColorLabel null, and that null is what setText
                    // receives.
                    if (viewModelSelectColor != null) {
                        // read viewModel.selectColor.baseInfo
                        viewModelSelectColorBaseInfo = viewModelSelectColor.baseInfo;
                    }
                    if (viewModelSelectColorBaseInfo != null) {
                        // read viewModel.selectColor.baseInfo.color
                        viewModelColorLabel = viewModelSelectColorBaseInfo.color;
                    }
            }
        }
        // flag 0x1000L is only set when viewModel.videoData != null
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModelVideoData != null) {
                    // read viewModel.videoData.size()
                    viewModelVideoDataSize = viewModelVideoData.size();
                }
        }
        // Example: position 2, 5 urls and 2 videos give "3/" plus (5 + 2), which is "3/7". The
        // inner parentheses add the counts before concatenation, so the result is not "3/52". With
        // null videoData it gives "3/5". With a null view model it gives "1/0".
        if ((dirtyFlags & 0x10fL) != 0) {

                // page index text: position + 1, "/", then the number of images plus videos
                viewModelPositionPlus1ColorTextText = (viewModelPositionPlus1Slash) + ((viewModelUrlsSize) + ((viewModelVideoDataNotNull) ? (viewModelVideoDataSize) : (0)));
        }
        // batch finished

        if ((dirtyFlags & 0x10fL) != 0) {

            // Updated whenever any of position, urls, videoData or the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndexText, viewModelPositionPlus1ColorTextText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // All three color views share one visibility, so they appear and disappear together.
            this.colorText.setVisibility(viewVISIBLEViewGONE0);
            this.colorTouchArea.setVisibility(viewVISIBLEViewGONE1);
            this.colorListView.setVisibility(viewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorText, viewModelColorLabel);
        }
        // The listeners are attached only on a full rebind. They read mViewModel at event time, so
        // a later view model swap still reaches the current one.
        if ((dirtyFlags & 0x100L) != 0) {

            this.colorTouchArea.setOnClickListener(colorTouchAreaClickListener);
            this.colorListView.setOnItemClickListener(colorItemClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Receives a null list when there is no view model.
            this.colorListView.setData(viewModelColorList);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Gives the list the goods id, presumably to mark which entry is current.
            this.colorListView.setSelectGoodsId(viewModelGoodsId);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel viewModel = mViewModel;



        // Reads mViewModel once and ignores the click if it is null. The sourceId and the clicked
        // view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickUseless();
        }
    }
    public final void _internalCallbackGoodsDetailBigImageColorListViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2GoodsDetail callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Passes the picked V2GoodsDetail through unchanged. A pick made while no view model
            // is set is dropped.
            viewModel.onClickColor(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flags 1-3 (0xeL): viewModel.position, viewModel.urls, viewModel.videoData
        flag 4 (0x10L): viewModel.selectColor
        flag 5 (0x20L): viewModel.showSelectColorListView
        flag 6 (0x40L): viewModel.colorList
        flag 7 (0x80L): viewModel.goodsId
        flag 8 (0x100L): full rebind (listeners)
    flag mapping end*/
}
