/*
 * Binds the push setting screen to a PushSettingViewModel. isInit shows or hides a container, the
 * switch image's selected state follows pushSwitch, and taps on that image call onClickSwitch. The
 * view model is observed in local field slot 0, and onFieldChange turns each reported property
 * into a dirty bit. executeBindings later snapshots the bits and updates only the views whose
 * masks match. Bit 0x8 from invalidateAll refreshes everything and attaches the click listener.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;

public class ActivityPushSettingBindingImpl extends ActivityPushSettingBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by id, in slot 3; no values are bound to it here.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback46;

    public ActivityPushSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 to 2 are found by binding tag, and 3 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPushSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.settingPushSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x8. Every mask in executeBindings includes 0x8, so the
                // first pass after construction updates all views and attaches the listener.
                mDirtyFlags = 0x8L;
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
        // Variable id 163 is the only one accepted. A value that is not a PushSettingViewModel
        // throws ClassCastException, and other ids return false.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.PushSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.PushSettingViewModel ViewModel) {
        // Re-registers slot 0 on the new view model. Bit 0x1 then refreshes the visibility and
        // switch state, but not the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.PushSettingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Traced through the masks: fieldId 75 sets 0x2, which appears only in 0xb, so it updates the
     * container's visibility from isInit. fieldId 106 sets 0x4, which appears only in 0xd, so it
     * updates the switch's selected state. fieldId 0 marks everything bound to the view model.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.PushSettingViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during this pass stay pending for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPushSwitch = false;
        com.jalsalia.vshhc.sale.viewmodel.PushSettingViewModel viewModel = mViewModel;
        int viewModelIsInitMboundView1Visible = 0;
        boolean viewModelIsInit = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // With no view model, isInit reads as false, so the container becomes GONE.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInit
                        viewModelIsInit = viewModel.isInit();
                    }
                // 0x20 and 0x10 only record the isInit branch taken, in this local copy.
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelIsInit) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isInit ? View.VISIBLE : View.GONE
                    viewModelIsInitMboundView1Visible = ((viewModelIsInit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pushSwitch
                        viewModelPushSwitch = viewModel.isPushSwitch();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setVisibility(viewModelIsInitMboundView1Visible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.settingPushSwitch.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The switch is an ImageView, so on or off shows through its selected state; with no
            // view model it is false.
            this.settingPushSwitch.setSelected(viewModelPushSwitch);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.PushSettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;


        // Taps do nothing until a view model is set; the source id and the clicked view are not
        // used.
        ViewModelJavaLangObjectNull = (viewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            viewModel.onClickSwitch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
