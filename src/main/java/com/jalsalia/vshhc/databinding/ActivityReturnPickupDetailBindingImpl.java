/*
 * Keeps the return pickup detail screen in step with a FlowerReturnPickupDetailViewModel.
 * setViewModel registers the view model in observer slot 0, and onChangeViewModel turns each
 * property change it reports into one bit of mDirtyFlags. requestRebind later runs
 * executeBindings, which copies and clears those bits under the object's lock, reads only the
 * properties whose masks match and pushes them into the custom child views. The click and
 * item-click listeners built in the constructor each carry a source id, and the two callback
 * methods map that id back to a view-model method, ignoring the event when no view model is set.
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.order.view.ReturnGoodsListView;

/**
 * Implements both callback Listener interfaces so the listener objects built in the constructor
 * can call back into this binding with their source id.
 */
public class ActivityReturnPickupDetailBindingImpl extends ActivityReturnPickupDetailBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener, com.jalsalia.vshhc.generated.callback.ReturnGoodsListViewOnItemClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * One bit per thing to rebind: 0x1 the view model reference, 0x2 to 0x40 single properties,
     * and 0x80 a full refresh; the constructor's invalidateAll replaces the initial -1 with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar has no bound expression, so it is located by its id into slot 9 of the
        // bindings array, which the constructor hands to the superclass as the title view.
        sViewsWithIds.put(R.id.title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final com.jalsalia.vshhc.sdk.order.view.ReturnPickupProcessView mboundView2;
    @NonNull
    private final com.jalsalia.vshhc.sdk.order.view.ReturnAddressView mboundView3;
    @NonNull
    private final com.jalsalia.vshhc.sdk.order.view.ReturnGoodsListView mboundView4;
    @NonNull
    private final com.jalsalia.vshhc.sdk.order.view.ReturnMoneyView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * mboundView7 gets the listener with source id 4 and mboundView8 the one with source id 5;
     * mboundView8 is also hidden unless returnInfo allows cancelling.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback98;
    /**
     * This is the only goods-list item listener; its source id 3 is handled by
     * _internalCallbackReturnGoodsListViewOnItemClick rather than by the click switch.
     */
    private final ReturnGoodsListView.OnItemClickListener mCallback96;
    private final View.OnClickListener mCallback97;
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback95;

    public ActivityReturnPickupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: slots 0 to 8 hold the bound views cast below, and
        // slot 9 holds the view found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityReturnPickupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, which setViewModel fills as slot 0.
        super(bindingComponent, root, 1
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalsalia.vshhc.sdk.order.view.ReturnPickupProcessView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jalsalia.vshhc.sdk.order.view.ReturnAddressView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.jalsalia.vshhc.sdk.order.view.ReturnGoodsListView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jalsalia.vshhc.sdk.order.view.ReturnMoneyView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback98 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 5);
        mCallback96 = new com.jalsalia.vshhc.generated.callback.ReturnGoodsListViewOnItemClickListener(this, 3);
        mCallback97 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 4);
        mCallback94 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x80, which every mask in executeBindings includes, so the first pass reads
        // every property and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x80 alone already selects every branch, so
                // earlier bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 163 is the only one this layout accepts; any other id returns false so the
        // caller knows the variable was not set here.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupDetailViewModel ViewModel) {
        // Registers the new view model in observer slot 0, so its property changes arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model re-reads all properties, but
            // it is not in the 0x80 listener block, because the listener objects do not change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a report from any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupDetailViewModel ViewModel, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object, so it sets 0x1 and
        // re-reads everything just as a new view model would.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            // Field id 115 sets 0x2, which only the returnInfo mask 0x83 contains; the later ids
            // set 0x4 to 0x40, each matched by exactly one property mask in executeBindings
            // (addressInfo 0x85, hourTime 0x89, visitTime 0x91, goodsList 0xa1, returnOrderPreview
            // 0xc1).
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown field ids leave the flags untouched and return false, reporting that nothing
        // needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so every property in this pass comes from the same view model,
        // even if setViewModel runs meanwhile.
        com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupDetailViewModel viewModel = mViewModel;
        java.util.List viewModelGoodsList = null;
        com.synerel.sdk.address.model.entity.AddressInfo viewModelAddressInfo = null;
        com.synerel.sdk.returngoods.model.result.ReturnVisitTime viewModelVisitTime = null;
        // These defaults are overwritten in the 0x83 branch, the only place they are applied, so a
        // null view model yields GONE for both visibilities and false for every flag.
        int buttonCancelVisibility = 0;
        int returnRefundInfoVisibility = 0;
        boolean viewModelReturnInfoCanUpdateTime = false;
        boolean viewModelReturnInfoCanUpdateAddr = false;
        com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview viewModelOrderPreview = null;
        boolean viewModelReturnInfoCanCancelButtonCancelVisibility = false;
        com.synerel.sdk.returngoods.model.result.ReturnVisitTime.HourOptionList viewModelHourTime = null;
        com.synerel.sdk.returngoods.model.result.ReturnPickupInfo viewModelReturnInfo = null;
        boolean viewModelReturnInfoCanUpdateAddrButtonCancelButtonCancelVisibility = false;

        // 0xff covers bits 0x1 to 0x80; every later test uses a subset of these bits, so with none
        // set nothing is read or pushed.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: field id 7 leaves dirtyFlags at 0x4; 0x4 & 0x85 is nonzero, so addressInfo
            // is read, while 0x4 & 0x83 is zero, so returnInfo and its derived values are skipped.
            if ((dirtyFlags & 0x85L) != 0) {
                    // read viewModel.addressInfo
                if (viewModel != null) {
                    viewModelAddressInfo = viewModel.getAddressInfo();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    // read viewModel.visitTime
                if (viewModel != null) {
                    viewModelVisitTime = viewModel.getVisitTime();
                }
            }
            // When the view model is null, returnInfo stays null, so the derived values below fall
            // back to false and GONE.
            if ((dirtyFlags & 0x83L) != 0) {

                    // read viewModel.returnInfo
                    if (viewModel != null) {
                        viewModelReturnInfo = viewModel.getReturnInfo();
                    }


                // read viewModel.returnInfo != null
                boolean viewModelReturnInfoJavaLangObjectNull = (viewModelReturnInfo) != (null);
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewModelReturnInfoJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.returnInfo.canUpdateAddr
                    viewModelReturnInfoCanUpdateAddr = viewModelReturnInfo != null ? viewModelReturnInfo.canUpdateAddr : false;
                    // read viewModel.returnInfo.canUpdateTime
                    viewModelReturnInfoCanUpdateTime = viewModelReturnInfo != null ? viewModelReturnInfo.canUpdateTime : false;
                    // read viewModel.returnInfo.canCancel
                    viewModelReturnInfoCanCancelButtonCancelVisibility = viewModelReturnInfo != null ? viewModelReturnInfo.canCancel : false;
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewModelReturnInfoCanCancelButtonCancelVisibility) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.returnInfo.canUpdateAddr ? true : false
                viewModelReturnInfoCanUpdateAddrButtonCancelButtonCancelVisibility = ((viewModelReturnInfoCanUpdateAddr) ? (true) : (false));
                // read viewModel.returnInfo.canCancel ? 0 : 8
                buttonCancelVisibility = ((viewModelReturnInfoCanCancelButtonCancelVisibility) ? (0) : (android.view.View.GONE));
                // read viewModel.returnInfo != null ? android.view.View.VISIBLE : android.view.View.GONE
                returnRefundInfoVisibility = ((viewModelReturnInfoJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The returnOrderPreview value feeds both mboundView4 and mboundView5 in the 0xc1
            // block below.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.returnOrderPreview
                if (viewModel != null) {
                    viewModelOrderPreview = viewModel.getReturnOrderPreview();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    // read viewModel.hourTime
                if (viewModel != null) {
                    viewModelHourTime = viewModel.getHourTime();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read viewModel.goodsList
                if (viewModel != null) {
                    viewModelGoodsList = viewModel.getGoodsList();
                }
            }
        }
        // Applied only when the returnInfo group was recomputed; mboundView1 and mboundView6 share
        // one visibility, so both are hidden together when returnInfo is null.
        if ((dirtyFlags & 0x83L) != 0) {

            this.mboundView1.setVisibility(returnRefundInfoVisibility);
            this.mboundView2.setReturnPickupInfo(viewModelReturnInfo);
            // The address and time permissions of mboundView3 come from canUpdateAddr and
            // canUpdateTime; both are false when returnInfo is null.
            this.mboundView3.setCanUpdateAddr(viewModelReturnInfoCanUpdateAddrButtonCancelButtonCancelVisibility);
            this.mboundView3.setCanUpdateTime(viewModelReturnInfoCanUpdateTime);
            this.mboundView6.setVisibility(returnRefundInfoVisibility);
            this.mboundView8.setVisibility(buttonCancelVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView3.setAddressInfo(viewModelAddressInfo);
        }
        // The listeners are the same objects for the whole life of the binding, so they are
        // attached only on a full refresh (bit 0x80) and never reattached on later passes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView3.setOnClickAddressListener(mCallback94);
            this.mboundView3.setOnClickDateListener(mCallback95);
            this.mboundView4.setOnItemClickListener(mCallback96);
            this.mboundView7.setOnClickListener(mCallback97);
            this.mboundView8.setOnClickListener(mCallback98);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView3.setSelectHour(viewModelHourTime);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView3.setSelectVisitTime(viewModelVisitTime);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView4.setGoodsList(viewModelGoodsList);
        }
        // mboundView4 gets its goods list and its preview under separate masks, so either can
        // change without resetting the other.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView4.setReturnOrderPreview(viewModelOrderPreview);
            this.mboundView5.setReturnOrderPreview(viewModelOrderPreview);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 3 never reaches this switch because its listener type calls the item-click
        // method instead; an unmatched id or a null view model does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onEditAddress() 
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditAddress();
                }
                break;
            }
            case 2: {
                // viewModel.onEditDate() 
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditDate();
                }
                break;
            }
            case 4: {
                // viewModel.onClickProcess() 
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickProcess();
                }
                break;
            }
            case 5: {
                // viewModel.onClickCancel() 
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCancel();
                }
                break;
            }
        }
    }
    /**
     * Only one listener of this type exists, so sourceId is not checked; the clicked OrderGoods
     * goes unchanged to onClickGoodsItem, and a null view model drops the click.
     */
    @Override
    public final void _internalCallbackReturnGoodsListViewOnItemClick(int sourceId , com.synerel.sdk.order.model.entity.OrderDetail.OrderGoods callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel.onClickGoodsItem(callbackArg_0)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickGoodsItem(callbackArg_0);
        }
    }
}
