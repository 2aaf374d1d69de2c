/*
 * Connects the return pickup layout to a FlowerReturnPickupViewModel. The goods list view gets the
 * order goods and the return preview; the address view gets the address, order detail, chosen
 * visit time and hour plus two click listeners; the money view gets the preview; a text view
 * submits. onChangeViewModel sets one bit per changed property, and executeBindings snapshots and
 * clears the flags, reads only the properties whose bits are set, and writes them to the views.
 * Click wrappers carry source ids 1 to 3, which _internalCallbackOnClick maps back to view model
 * actions.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class ActivityReturnPickupBindingImpl extends ActivityReturnPickupBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The title bar is looked up by id and never updated here. It takes slot 5 of the six-slot
     * bindings array and is passed to the superclass as title.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalsalia.vshhc.sdk.order.view.ReturnGoodsListView mboundView1;
    /**
     * The address view receives four view model values, both edit listeners and two fixed editable
     * switches.
     */
    @NonNull
    private final com.jalsalia.vshhc.sdk.order.view.ReturnAddressView mboundView2;
    @NonNull
    private final com.jalsalia.vshhc.sdk.order.view.ReturnMoneyView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Together with mCallback18 and mCallback20, this wraps the binding with source ids 1, 2 and
     * 3: address edit, date edit and submit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityReturnPickupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 to 4 for the bound views and 5 for the title listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityReturnPickupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalsalia.vshhc.sdk.order.view.ReturnGoodsListView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalsalia.vshhc.sdk.order.view.ReturnAddressView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jalsalia.vshhc.sdk.order.view.ReturnMoneyView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 3);
        // Sets 0x80 after the wrappers exist, so the first pass can attach them and set the fixed
        // switches on the address view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask executeBindings tests (0xff, 0x89, 0x91, 0xa1,
                // 0xc1, 0x83, 0x85 and 0x80 itself). So the next pass refreshes every view and
                // reattaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163 is the view model variable id, the same id setViewModel notifies. Other ids are
        // refused with false.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupViewModel ViewModel) {
        // Observes the new view model in slot 0 so that its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 belongs to every property mask, so a new view model refreshes all six
            // properties. The 0x80 listener block is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed and is folded into the view-model bit. Each other
        // known id sets the single bit the flag table below names; for example, the id that sets
        // 0x4 refreshes only the return preview. Unrecognised ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change reported during this
            // pass schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synerel.sdk.address.model.entity.AddressInfo viewModelAddressInfo = null;
        com.synerel.sdk.order.model.entity.OrderDetail viewModelOrderDetail = null;
        com.synerel.sdk.returngoods.model.result.ReturnVisitTime viewModelSelectVisitTime = null;
        java.util.List viewModelOrderGoodsList = null;
        // With a null view model every getter is skipped and each view receives null.
        com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupViewModel viewModel = mViewModel;
        com.synerel.sdk.returngoods.model.result.ReturnVisitTime.HourOptionList viewModelSelectHour = null;
        com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview viewModelReturnOrderPreview = null;

        // 0xff covers all eight bits this class can set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is one property bit plus 0x1 (view model replaced) and 0x80 (full rebind).
            // For example, 0x89 is 0x80 | 0x8 | 0x1 for addressInfo.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressInfo
                        viewModelAddressInfo = viewModel.getAddressInfo();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDetail
                        viewModelOrderDetail = viewModel.getOrderDetail();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectVisitTime
                        viewModelSelectVisitTime = viewModel.getSelectVisitTime();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectHour
                        viewModelSelectHour = viewModel.getSelectHour();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderGoodsList
                        viewModelOrderGoodsList = viewModel.getOrderGoodsList();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.returnOrderPreview
                        viewModelReturnOrderPreview = viewModel.getReturnOrderPreview();
                    }
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.mboundView1.setGoodsList(viewModelOrderGoodsList);
        }
        // The preview feeds both the goods list view and the money view, so one change to bit 0x4
        // (mask 0x85) updates both.
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView1.setReturnOrderPreview(viewModelReturnOrderPreview);
            this.mboundView3.setReturnOrderPreview(viewModelReturnOrderPreview);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView2.setAddressInfo(viewModelAddressInfo);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listeners and the two editable switches never change, so they are set only on a
            // full rebind.
            this.mboundView2.setOnClickAddressListener(mCallback18);
            this.mboundView2.setOnClickDateListener(mCallback19);
            this.mboundView2.setCanUpdateAddr(true);
            this.mboundView2.setCanUpdateTime(true);
            this.mboundView4.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView2.setOrderDetail(viewModelOrderDetail);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView2.setSelectVisitTime(viewModelSelectVisitTime);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView2.setSelectHour(viewModelSelectHour);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source ids match the constructor: 3 is submit from mboundView4, and 1 and 2 are
        // address edit and date edit from the address view. A click with no view model does
        // nothing.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickSubmit();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditAddress();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditDate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.orderGoodsList
        flag 2 (0x4L): viewModel.returnOrderPreview
        flag 3 (0x8L): viewModel.addressInfo
        flag 4 (0x10L): viewModel.orderDetail
        flag 5 (0x20L): viewModel.selectVisitTime
        flag 6 (0x40L): viewModel.selectHour
        flag 7 (0x80L): null
    flag mapping end*/
}
