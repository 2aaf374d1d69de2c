/*
 * Keeps the check-in header views in step with a CpsOfficerMainViewModel and sends their clicks
 * back to it. mDirtyFlags records what changed. Bit 0x1 means a new view model, 0x2 means its
 * cpsSignInfo changed, 0x4 means its noticeAd changed, and 0x8 means a full invalidation.
 * setViewModel and onFieldChange set these bits and ask for a rebind. executeBindings then takes
 * the bits, recomputes only the values that depend on them, and writes those values to the views.
 * It also passes cpsSignInfo down to the nested week-info binding. Click callbacks carry source
 * ids 1 to 6, and _internalCallbackOnClick uses the id to pick the view model method to call.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing both listener interfaces lets the click wrappers built in the constructor call back
 * into this instance with their source id.
 */
public class IncludeCpsOfficerCheckinHeaderLayoutBindingImpl extends IncludeCpsOfficerCheckinHeaderLayoutBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener, com.jalsalia.vshhc.generated.callback.OnClickSignListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 13 slots. Slot 10 holds the binding of include_cps_week_info_view,
        // placed inside the view at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(6, 
            new String[] {"include_cps_week_info_view"},
            new int[] {10},
            new int[] {com.jalsalia.vshhc.R.layout.include_cps_week_info_view});
        // Slots 11 and 12 are views found by id rather than by binding tag. They are only stored
        // as fields and never written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.cps_officer_header_bg_img, 11);
        sViewsWithIds.put(com.jalsalia.vshhc.R.id.cps_officer_checkin_label, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.jalsalia.vshhc.databinding.IncludeCpsWeekInfoViewBinding mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.jalsalia.vshhc.sale.view.CpsCheckInSignTaskListView mboundView9;
    // listeners
    private com.jalsalia.vshhc.generated.callback.OnClickListener mCallback40;
    /**
     * Each wrapper is built once, with a fixed source id: 38 is id 1, 39 is 2, 40 is 3, 41 is 4,
     * 42 is 5, and 43 is id 6 on the sign-task list.
     */
    private com.jalsalia.vshhc.generated.callback.OnClickListener mCallback42;
    private com.jalsalia.vshhc.generated.callback.OnClickListener mCallback39;
    private com.jalsalia.vshhc.generated.callback.OnClickListener mCallback41;
    private com.jalsalia.vshhc.generated.callback.OnClickListener mCallback38;
    private com.jalsalia.vshhc.generated.callback.OnClickSignListener mCallback43;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeCpsOfficerCheckinHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the array that the private constructor
        // indexes by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeCpsOfficerCheckinHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves a single observable slot, number 0, which updateRegistration later
        // uses for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            );
        // This clears the tags that mapBindings used to find these views, so the views' tags go
        // back to being free for other code.
        this.cpsOfficerCheckinBtn.setTag(null);
        this.cpsOfficerCheckinNoticeTv.setTag(null);
        this.cpsOfficerCheckinPointBtn.setTag(null);
        this.cpsOfficerCheckinRuleBtn.setTag(null);
        this.cpsOfficerCheckinTitle.setTag(null);
        this.cpsOfficerCheckinWeekInfoLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        mboundView6 = (com.jalsalia.vshhc.databinding.IncludeCpsWeekInfoViewBinding) bindings[10];
        // Registering the included binding makes it a child of this binding.
        setContainedBinding(this.mboundView6);
        this.mboundView9 = (com.jalsalia.vshhc.sale.view.CpsCheckInSignTaskListView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 5);
        mCallback39 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        // Creating all six callbacks before invalidateAll means they already exist when the first
        // executeBindings attaches them under the 0x8 flag.
        mCallback43 = new com.jalsalia.vshhc.generated.callback.OnClickSignListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with only the full-invalidation bit. Because 0x8 falls
                // in both the 0xd and 0xb masks, the next pass recomputes every value and also
                // reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so it rebinds too.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if this binding has any dirty bit set or if its included
            // binding has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163: viewModel
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel ViewModel) {
        // This moves observation in slot 0 from any earlier model to the new one, so the new
        // model's property changes reach onFieldChange, and it is done before the model is stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        // Setting 0x1 dirties both the notice and the sign-info groups, so the new model's notice
        // and check-in values are recomputed. Listeners are reattached only after a full
        // invalidation.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner so that it can observe lifecycle-aware data
        // too.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Events from any other slot return false, which means
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = all, 41 = cpsSignInfo, 93 = noticeAd
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel ViewModel, int fieldId) {
        // Field 0 stands for a change to every property, so it is treated like a new view model
        // and marks both groups. A field not listed here returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset together under the lock, so any change that arrives during
        // this pass sets fresh bits and leads to another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCpsSignInfoRewardSValueNumber = null;
        boolean viewModelCpsSignInfoCanSignEqual1 = false;
        int viewModelCpsSignInfoSignStatusEqual1ViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeAdNull = false;
        java.lang.String viewModelCanReward = null;
        com.jalsalia.vshhc.sale.model.SalesADDataItemV2 viewModelNoticeAd = null;
        int viewModelCpsSignInfoSignStatus = 0;
        boolean viewModelCpsSignInfoSignStatusEqual1 = false;
        int viewModelNoticeAdNullViewVISIBLEViewGONE = 0;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo viewModelCpsSignInfo = null;
        java.lang.String viewModelNoticeAdAdDesc = null;
        java.lang.String viewModelCpsSignInfoTodayReward = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCpsSignInfoTodayRewardViewModelCpsSignInfoTodayRewardEmpty0 = null;
        java.util.List<com.jalsalia.vshhc.base.network.results.CpsSignInfo.SignTask> viewModelCpsSignInfoSignTaskList = null;
        boolean viewModelCpsSignInfoTodayRewardEmpty = false;
        com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
        int viewModelCpsSignInfoCanSign = 0;
        java.lang.String viewModelCpsSignInfoCanSignEqual1Viewmodel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers a new model, a noticeAd change or full invalidation. For example, a
            // change to cpsSignInfo alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.noticeAd
                    viewModelNoticeAd = (viewModel != null) ? viewModel.getNoticeAd() : null;


                    // read viewModel.noticeAd != null
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeAdNull = (viewModelNoticeAd) != (null);
                // The 0x800 and 0x400 bits are set only on the local copy and record which branch
                // of the noticeAd test was taken.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeAdNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (viewModel.noticeAd != null) ? View.VISIBLE : View.GONE
                    viewModelNoticeAdNullViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeAdNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.noticeAd.adDesc
                    viewModelNoticeAdAdDesc = (viewModelNoticeAd != null) ? viewModelNoticeAd.adDesc : null;
            }
            // Mask 0xb covers a new model, a cpsSignInfo change or full invalidation, so a change
            // to noticeAd alone (0x4) leaves the check-in views as they are.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read viewModel.cpsSignInfo
                    viewModelCpsSignInfo = (viewModel != null) ? viewModel.getCpsSignInfo() : null;

                // When cpsSignInfo is null, the defaults stay: status 0 and canSign 0, so the
                // panel is hidden and the button is disabled, and the reward is null.
                if (viewModelCpsSignInfo != null) {
                    // read viewModel.cpsSignInfo.signTaskList
                    viewModelCpsSignInfoSignTaskList = viewModelCpsSignInfo.signTaskList;
                    // read viewModel.cpsSignInfo.signStatus
                    viewModelCpsSignInfoSignStatus = viewModelCpsSignInfo.signStatus;
                    // read viewModel.cpsSignInfo.canSign
                    viewModelCpsSignInfoCanSign = viewModelCpsSignInfo.canSign;
                    // read viewModel.cpsSignInfo.todayReward
                    viewModelCanReward = viewModelCpsSignInfo.todayReward;
                }


                // read viewModel.cpsSignInfo.signStatus == 1
                viewModelCpsSignInfoSignStatusEqual1 = (viewModelCpsSignInfoSignStatus) == (1);
                // read viewModel.cpsSignInfo.canSign == 1
                viewModelCpsSignInfoCanSignEqual1 = (viewModelCpsSignInfoCanSign) == (1);
                // read android.text.TextUtils.isEmpty(viewModel.cpsSignInfo.todayReward)
                viewModelCpsSignInfoTodayRewardEmpty = android.text.TextUtils.isEmpty(viewModelCanReward);
                // Like the notice test, these branch bits live only in the local copy and are
                // never written back to mDirtyFlags.
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelCpsSignInfoSignStatusEqual1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelCpsSignInfoCanSignEqual1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelCpsSignInfoTodayRewardEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (viewModel.cpsSignInfo.canSign == 1) ? "立即签到" : "已签到"
                    viewModelCpsSignInfoCanSignEqual1Viewmodel = ((viewModelCpsSignInfoCanSignEqual1) ? ("立即签到") : ("已签到"));
                    // read viewModel.cpsSignInfo.todayReward
                    viewModelCpsSignInfoTodayReward = viewModelCanReward;


                    // read (viewModel.cpsSignInfo.signStatus == 1) ? View.VISIBLE : View.GONE
                    viewModelCpsSignInfoSignStatusEqual1ViewVISIBLEViewGONE = ((viewModelCpsSignInfoSignStatusEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewModel.cpsSignInfo.todayReward.isEmpty()) ? "0" : viewModel.cpsSignInfo.todayReward
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCpsSignInfoTodayRewardViewModelCpsSignInfoTodayRewardEmpty0 = ((viewModelCpsSignInfoTodayRewardEmpty) ? ("0") : (viewModelCpsSignInfoTodayReward));
                    // read ("今日任务已获得花生米+") + ((viewModel.cpsSignInfo.todayReward.isEmpty()) ? "0" : viewModel.cpsSignInfo.todayReward)
                    viewModelCpsSignInfoRewardSValueNumber = ("今日任务已获得花生米+") + (androidxDatabindingViewDataBindingSafeUnboxViewModelCpsSignInfoTodayRewardViewModelCpsSignInfoTodayRewardEmpty0);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only under 0x8. A later setViewModel does not reattach them,
            // and the callbacks read mViewModel when they fire anyway.
            this.cpsOfficerCheckinBtn.setOnClickListener(mCallback42);
            this.cpsOfficerCheckinNoticeTv.setOnClickListener(mCallback41);
            this.cpsOfficerCheckinPointBtn.setOnClickListener(mCallback40);
            this.cpsOfficerCheckinRuleBtn.setOnClickListener(mCallback39);
            this.mboundView3.setOnClickListener(mCallback38);
            this.mboundView9.setOnClickSignListener(mCallback43);
        }
        // Example: canSign 1 enables the button with the first label, while any other value
        // disables it with the second. A todayReward of "" or null shows the prefix followed by
        // "0", and "15" shows the prefix followed by "15".
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpsOfficerCheckinBtn, viewModelCpsSignInfoCanSignEqual1Viewmodel);
            this.cpsOfficerCheckinBtn.setEnabled(viewModelCpsSignInfoCanSignEqual1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpsOfficerCheckinTitle, viewModelCpsSignInfoRewardSValueNumber);
            // The container at slot 2 is VISIBLE only while signStatus equals 1, and GONE
            // otherwise.
            this.mboundView2.setVisibility(viewModelCpsSignInfoSignStatusEqual1ViewVISIBLEViewGONE);
            this.mboundView6.setCpsSignInfo(viewModelCpsSignInfo);
            this.mboundView9.setTasklist(viewModelCpsSignInfoSignTaskList);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The notice text shows only when noticeAd is non-null. With a null noticeAd, the view
            // is GONE and its text is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpsOfficerCheckinNoticeTv, viewModelNoticeAdAdDesc);
            this.cpsOfficerCheckinNoticeTv.setVisibility(viewModelNoticeAdNullViewVISIBLEViewGONE);
        }
        // This runs after setCpsSignInfo, so the included week-info view takes the new sign info
        // in this same pass.
        executeBindingsOn(mboundView6);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing while no model is bound.
        // Source id 3 calls onClickPoint, 5 calls onClickSignIn, 4 calls onClickNoticeAd, and 1
        // and 2 both call onClickSignRule.
        switch(sourceId) {
            case 3: {
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickPoint();
                }
                break;
            }
            case 5: {
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickSignIn();
                }
                break;
            }
            case 2: {
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickSignRule();
                }
                break;
            }
            case 4: {
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickNoticeAd();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickSignRule();
                }
                break;
            }
        }
    }
    /**
     * This passes the tapped SignTask to onClickSignTask when a view model is bound. sourceId is
     * never read, because only one sign listener exists.
     */
    public final void _internalCallbackCpsCheckInSignTaskListViewOnClick(int sourceId , com.jalsalia.vshhc.base.network.results.CpsSignInfo.SignTask data) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickSignTask(data);
        }
    }
}
