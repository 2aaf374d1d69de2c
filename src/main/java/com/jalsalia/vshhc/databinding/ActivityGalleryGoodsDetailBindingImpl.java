/*
 * Connects the gallery view model to the gallery layout. Property changes reported by the model
 * set bits in mDirtyFlags, one bit per property. requestRebind later runs executeBindings, which
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Bit
 * 0x1 means the whole model changed and 0x40 means a full refresh, so both appear in every mask.
 * Taps on the clickable view and on a color item come back through two callback objects, which
 * forward them to the view model.
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.generated.callback.OnClickListener;
import com.jalsalia.vshhc.generated.callback.GoodsDetailGalleryColorListViewOnItemClickListener;

public class ActivityGalleryGoodsDetailBindingImpl extends ActivityGalleryGoodsDetailBinding implements GoodsDetailGalleryColorListViewOnItemClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no bound expressions and fill slots 6 to 8 of the bindings
        // array; slots 0 to 5 are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.baseline, 7);
        sViewsWithIds.put(R.id.vp, 8);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView pageIndexView;
    @NonNull
    private final android.widget.TextView colorView;
    @NonNull
    private final android.view.View clickableView;
    @NonNull
    private final com.jalsalia.vshhc.base.activity.view.GoodsDetailGalleryColorListView colorListView;
    @NonNull
    private final com.jalsalia.vshhc.base.activity.view.GoodsDetailGalleryColorListView.OnItemClickListener mItemClickCallback;
    @NonNull
    private final View.OnClickListener mClickCallback;

    public ActivityGalleryGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total number of views collected, in slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is tracked: the view model, under local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.internal.BaselineLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalsalia.vshhc.base.activity.view.GoodsDetailGalleryViewPager) bindings[8]
            );
        // Clears the lookup tags that mapBindings used to locate these views.
        this.goodDetailViewpagerCount.setTag(null);
        this.pageIndexView = (android.widget.TextView) bindings[1];
        this.pageIndexView.setTag(null);
        this.colorView = (android.widget.TextView) bindings[2];
        this.colorView.setTag(null);
        this.clickableView = (android.view.View) bindings[4];
        this.clickableView.setTag(null);
        this.colorListView = (com.jalsalia.vshhc.base.activity.view.GoodsDetailGalleryColorListView) bindings[5];
        this.colorListView.setTag(null);
        this.parentView.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new GoodsDetailGalleryColorListViewOnItemClickListener(this, 2);
        mClickCallback = new OnClickListener(this, 1);
        // Schedules the first binding pass with the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already triggers every view update
                // in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 133 is accepted; any other id leaves the state untouched and returns false.
        if (133 == variableId) {
            setViewModel((com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailGalleryViewModel ViewModel) {
        // Moves the change listener from the previous model to this one, so later property
        // notifications arrive in onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, before the rebind runs.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailGalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailGalleryViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as replacing the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id, such as the one setDisplayWidth raises, is ignored and causes no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, a change made during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsIdJavaLangString = null;
        java.lang.String viewModelIndexViewandroidSubstituteAppNameIndex = null;
        java.lang.String viewModelSelectColorBaseInfoColor = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail.BaseInfo viewModelSelectColorBaseInfo = null;
        java.util.List<com.jalsalia.vshhc.sale.model.V2GoodsDetail> viewModelColorList = null;
        com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailGalleryViewModel viewModel = mViewModel;
        java.lang.String viewModelIndexViewJavaLangStringArrayBeforeviewModelPositionview = null;
        com.jalsalia.vshhc.sale.model.V2GoodsDetail viewModelSelectColor = null;
        java.lang.String viewModelIndexViewandroidSubstituteAppName = null;
        int viewModelIndex = 0;
        int viewModelPosition = 0;
        int viewModelPositionInt1 = 0;
        java.lang.String viewModelIndexViewJavaLangStringArrayBeforeviewModelPosition = null;
        java.util.List<java.lang.String> viewModelUrls = null;

        // 0x7f covers all six property bits plus full refresh; when none of them is set, all reads
        // are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the goodsId bit 0x20 plus model change 0x1 and full refresh 0x40; 0x51, 0x47
            // and 0x49 follow the same pattern for their properties.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsId
                        viewModelGoodsIdJavaLangString = viewModel.getGoodsId();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.colorList
                        viewModelColorList = viewModel.getColorList();
                    }
            }
            // For example, position 2 with five URLs gives "3/5". With no URL list the size counts
            // as 0, so position 0 gives "1/0". Both counter strings are built from the same values
            // and come out identical.
            if ((dirtyFlags & 0x47L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urls
                        viewModelUrls = viewModel.getUrls();
                        // read viewModel.position
                        viewModelPosition = viewModel.getPosition();
                    }


                    // read viewModel.position + 1
                    viewModelPositionInt1 = viewModelPosition + 1;
                    // read (viewModel.position + 1) + "/"
                    viewModelIndexViewJavaLangStringArrayBeforeviewModelPositionview = (viewModelPositionInt1) + ("/");
                    // read viewModel.urls.size(), or 0 without urls
                    viewModelIndex = ((viewModelUrls) == null) ? ((0)) : (viewModelUrls.size());
                    // read ((viewModel.position + 1) + "/") + size
                    viewModelIndexViewandroidSubstituteAppName = (viewModelIndexViewJavaLangStringArrayBeforeviewModelPositionview) + (viewModelIndex);
                    // read (viewModel.position + 1) + ""
                    viewModelIndexViewJavaLangStringArrayBeforeviewModelPosition = (viewModelPositionInt1) + ("");
                    // read (((viewModel.position + 1) + "") + "/") + size
                    viewModelIndexViewandroidSubstituteAppNameIndex = (viewModelIndexViewJavaLangStringArrayBeforeviewModelPosition) + ("/") + (viewModelIndex);
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectColor
                        viewModelSelectColor = viewModel.getSelectColor();
                    }


                    // Each step of the chain is null-checked, so a missing model, color or
                    // baseInfo leaves the color text null.
                    if ((viewModelSelectColor) != null) {
                        // read viewModel.selectColor.baseInfo
                        viewModelSelectColorBaseInfo = viewModelSelectColor.baseInfo;
                    }


                    if ((viewModelSelectColorBaseInfo) != null) {
                        // read viewModel.selectColor.baseInfo.color
                        viewModelSelectColorBaseInfoColor = viewModelSelectColorBaseInfo.color;
                    }
            }
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodDetailViewpagerCount, viewModelIndexViewandroidSubstituteAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndexView, viewModelIndexViewandroidSubstituteAppNameIndex);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorView, viewModelSelectColorBaseInfoColor);
        }
        // Listeners are attached only on a full refresh, because the callback objects never
        // change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clickableView.setOnClickListener(mClickCallback);
            this.colorListView.setOnItemClickListener(mItemClickCallback);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The list is set before the selected goods id, so the color list view has its data
            // when the selection arrives.
            this.colorListView.setData(viewModelColorList);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.colorListView.setSelectGoodsId(viewModelGoodsIdJavaLangString);
        }
    }
    // callback impls
    public final void _internalCallbackGoodsDetailGalleryColorListViewOnItemClick(int sourceId , com.jalsalia.vshhc.sale.model.V2GoodsDetail data) {
        // localize variables for thread safety
        com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailGalleryViewModel viewModel = mViewModel;



        // The model field is read once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and the call; without a model the tap is dropped.
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickColor(data);
        }
    }
    /**
     * Follows the same pattern for taps on the clickable view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailGalleryViewModel viewModel = mViewModel;



        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickUseless();
        }
    }
}
