/*
 * Binds the view model's check-in data to the check-in header views and routes their clicks back
 * to that view model. setViewModel and onChangeViewModel set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes those bits, reads cpsSignInfo and noticeAd from the view
 * model, and pushes text, visibility, enabled state and task lists into the views and the included
 * week-info binding. The five listener objects made in the constructor carry source ids back into
 * the three _internalCallback methods, and each of those calls the view model only when one is
 * set.
 */
package com.jalsalia.vshhc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.generated.callback.OnClickListener;
import com.jalsalia.vshhc.generated.callback.OnClickShareListener;
import com.jalsalia.vshhc.generated.callback.OnClickSignListener;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.CpsCheckInDayTaskListView;
import com.jalsalia.vshhc.sale.view.CpsCheckInSignTaskListView;

/**
 * Implements the three callback listener interfaces so that one binding object receives every
 * click from its header views and task lists.
 */
public class IncludeCpsOfficerHeaderCheckinLayoutBindingImpl extends IncludeCpsOfficerHeaderCheckinLayoutBinding implements OnClickShareListener.Listener,
        OnClickListener.Listener, OnClickSignListener.Listener {

    /**
     * Describes a layout with 13 binding slots; the view in slot 4 holds an included layout whose
     * binding goes into slot 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Index 4 is the LinearLayout later exposed as cpsOfficerCheckinWeekInfoLayout, and its
        // included week-info binding is cast from bindings[10].
        sIncludes.setIncludes(4,
                new String[] {"include_cps_week_info_view"},
                new int[] {10},
                new int[] {R.layout.include_cps_week_info_view});
        // Views reached only by id get fixed slots 11 and 12, which the constructor reads as the
        // header background ImageView and the check-in label TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cps_officer_header_bg_img, 11);
        sViewsWithIds.put(R.id.cps_officer_checkin_label, 12);
    }

    /**
     * Bit 0 is the view model, bit 1 cpsSignInfo, bit 2 noticeAd and bit 3 a full rebind. The -1
     * start value has every bit set until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final android.widget.ImageView mboundView3;
    private final IncludeCpsWeekInfoViewBinding mboundView4;
    private final com.jalsalia.vshhc.sale.view.CpsCheckInSignTaskListView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final com.jalsalia.vshhc.sale.view.CpsCheckInDayTaskListView mboundView9;
    private final CpsCheckInDayTaskListView.OnClickShareListener mCallback25;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final CpsCheckInSignTaskListView.OnClickSignListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    public IncludeCpsOfficerHeaderCheckinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the Object[] of views and included
        // bindings that the private constructor casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeCpsOfficerHeaderCheckinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which matches the single registration slot
        // 0 used for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            );
        // Views carrying binding tags have them cleared so the tags are no longer set once binding
        // is done; setRootTag then tags the root with this binding.
        this.cpsOfficerCheckinBtn.setTag(null);
        this.cpsOfficerCheckinNoticeTv.setTag(null);
        this.cpsOfficerCheckinTitle.setTag(null);
        this.cpsOfficerCheckinWeekInfoLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (IncludeCpsWeekInfoViewBinding) bindings[10];
        // Registering the included binding lets its pending work and lifecycle owner follow this
        // one.
        setContainedBinding(this.mboundView4);
        this.mboundView7 = (com.jalsalia.vshhc.sale.view.CpsCheckInSignTaskListView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.jalsalia.vshhc.sale.view.CpsCheckInDayTaskListView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickShareListener(this, 5);
        // Each id given here comes back as the sourceId that _internalCallbackOnClick switches on:
        // 1 is the rule image, 2 the notice text and 3 the check-in button.
        mCallback23 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 1);
        mCallback24 = new OnClickSignListener(this, 4);
        mCallback22 = new OnClickListener(this, 2);
        // Runs last so that every view field and listener is assigned before the first bind pass
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but it is part of both the 0xb and 0xd masks, so the next
                // pass attaches the listeners and fills both the sign-info and notice views.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the week-info
        // views.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings also count as pending when only the included week-info binding has unapplied
        // changes.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 163 is accepted. Any other id leaves the binding unchanged and returns
        // false so the caller knows the id was not handled.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel ViewModel) {
        // Registering in local slot 0 makes property changes on this view model come back through
        // onFieldChange with localFieldId 0; a new view model replaces the previous registration
        // in that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in both masks, so replacing the view model re-reads both sign info and the
        // notice ad.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe lifecycle-aware data with the
        // same owner.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot reports no change.
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model as changed and sets the same bit that setViewModel
        // sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // This bit is tested only by the 0xb mask, so the change refreshes the sign-info views
            // and leaves the notice views alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    // This bit is tested only by the 0xd mask, so only the notice text and its
                    // visibility are refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown field ids return false, and no rebind is triggered for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being set marks new bits and leads to a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSignInfoSignIn = null;
        java.util.List<com.jalsalia.vshhc.base.network.results.CpsSignInfo.SignTask> viewModelSignInfoSignTaskList = null;
        final com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
        java.lang.String viewModelSignInfoTodayReward = null;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo viewModelSignInfo = null;
        boolean viewModelNoticeAdIsShow = false;
        SalesADDataItemV2 viewModelNoticeAd = null;
        boolean viewModelSignInfoSignInButtonStatus = false;
        java.util.List<com.jalsalia.vshhc.base.network.results.CpsSignInfo.DayTask> viewModelSignInfoDayTaskList = null;
        boolean viewModelSignInfoSignStatusSigned = false;
        int viewModelSignInfoSignStatusViewVisibility = 0;
        boolean viewModelSignInfoSignInTaskComplete = false;
        int viewModelSignInfoTaskStatusViewVisibility = 0;
        java.lang.String viewModelSignInfoTodayRewardJavaLangStringAndTodayReward = null;
        boolean viewModelSignInfoTodayRewardLengthIs0 = false;
        int viewModelNoticeAdIsShowViewGONEViewVISIBLE = 0;
        java.lang.String viewModelNoticeAdAdDesc = null;


        // 0xb combines the view model, cpsSignInfo and full-rebind bits. Any one of them makes the
        // sign-info values below be recomputed.
        if ((dirtyFlags & 0xbL) != 0) {



                // With no view model, or no sign info, every value keeps its default: lists null,
                // flags false and visibilities 0 until the conditional expressions below set them.
                if (viewModel != null) {
                    // read viewModel.cpsSignInfo
                    viewModelSignInfo = viewModel.getCpsSignInfo();
                }


                // The three status fields each count as true only when their value is exactly 1.
                // Any other value, such as 0 or 2, reads as false.
                if (viewModelSignInfo != null) {
                    // read viewModel.cpsSignInfo.signTaskList
                    viewModelSignInfoSignTaskList = viewModelSignInfo.signTaskList;
                    // read viewModel.cpsSignInfo.taskStatus
                    viewModelSignInfoSignInTaskComplete = viewModelSignInfo.taskStatus == 1;
                    // read viewModel.cpsSignInfo.dayTaskList
                    viewModelSignInfoDayTaskList = viewModelSignInfo.dayTaskList;
                    // read viewModel.cpsSignInfo.signStatus
                    viewModelSignInfoSignStatusSigned = viewModelSignInfo.signStatus == 1;
                    // read viewModel.cpsSignInfo.canSign
                    viewModelSignInfoSignInButtonStatus = viewModelSignInfo.canSign == 1;
                    // read viewModel.cpsSignInfo.todayReward
                    viewModelSignInfoTodayReward = viewModelSignInfo.todayReward;
                }
            // The branch bits OR-ed here go only into the local copy of the flags, above the four
            // bits defined in mDirtyFlags.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelSignInfoSignInTaskComplete) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelSignInfoSignStatusSigned) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelSignInfoSignInButtonStatus) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read TextUtils.isEmpty(viewModel.cpsSignInfo.todayReward)
                viewModelSignInfoTodayRewardLengthIs0 = TextUtils.isEmpty(viewModelSignInfoTodayReward);
            // TextUtils.isEmpty is true for both null and "", so a missing reward and an empty
            // reward take the same branch.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelSignInfoTodayRewardLengthIs0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(viewModel.cpsSignInfo.todayReward) ? "0" : viewModel.cpsSignInfo.todayReward
                viewModelSignInfoTodayRewardJavaLangStringAndTodayReward = (viewModelSignInfoTodayRewardLengthIs0) ? ("0") : (viewModelSignInfoTodayReward);
                // read viewModel.cpsSignInfo.canSign == 1 ? "立即签到" : "已签到"
                viewModelSignInfoSignIn = (viewModelSignInfoSignInButtonStatus) ? ("立即签到") : ("已签到");
                // read viewModel.cpsSignInfo.taskStatus == 1 ? View.VISIBLE : View.GONE
                viewModelSignInfoTaskStatusViewVisibility = ((viewModelSignInfoSignInTaskComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.cpsSignInfo.signStatus == 1 ? View.VISIBLE : View.GONE
                viewModelSignInfoSignStatusViewVisibility = ((viewModelSignInfoSignStatusSigned) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd combines the view model, noticeAd and full-rebind bits, so the notice block reruns
        // without touching the sign-info values.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.noticeAd
                    viewModelNoticeAd = viewModel.getNoticeAd();
                }


                // read viewModel.noticeAd != null
                viewModelNoticeAdIsShow = (viewModelNoticeAd) != (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelNoticeAdIsShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.noticeAd != null ? View.VISIBLE : View.GONE
                viewModelNoticeAdIsShowViewGONEViewVISIBLE = ((viewModelNoticeAdIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // With a null notice ad, adDesc stays null and the notice view is set to GONE just
                // above.
                if (viewModelNoticeAd != null) {
                    // read viewModel.noticeAd.adDesc
                    viewModelNoticeAdAdDesc = viewModelNoticeAd.adDesc;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on the 0x8 full-rebind pass, because the callback
            // objects are final and never change.
            this.cpsOfficerCheckinBtn.setOnClickListener(mCallback23);
            this.cpsOfficerCheckinNoticeTv.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback21);
            this.mboundView7.setOnClickSignListener(mCallback24);
            this.mboundView9.setOnClickShareListener(mCallback25);
        }
        // When no sign info is present the button shows the second label and is disabled, the two
        // sections are GONE, and both task lists receive null.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpsOfficerCheckinBtn, viewModelSignInfoSignIn);
            // The button is enabled only when canSign is 1, the same test that picks its label.
            this.cpsOfficerCheckinBtn.setEnabled(viewModelSignInfoSignInButtonStatus);
            // The reward is appended to a fixed prefix. A todayReward of "5" gives the prefix
            // followed by "5", and a null or "" reward gives the prefix followed by "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpsOfficerCheckinTitle, "今日任务已获得花生米+" + viewModelSignInfoTodayRewardJavaLangStringAndTodayReward);
            this.mboundView2.setVisibility(viewModelSignInfoSignStatusViewVisibility);
            // The sign-info object is handed to the included binding as-is, and that binding then
            // runs its own pending work in the call to executeBindingsOn below.
            this.mboundView4.setCpsSignInfo(viewModelSignInfo);
            this.mboundView7.setTasklist(viewModelSignInfoSignTaskList);
            this.mboundView8.setVisibility(viewModelSignInfoTaskStatusViewVisibility);
            this.mboundView9.setTasklist(viewModelSignInfoDayTaskList);
        }
        // The notice TextView gets its text and visibility together, so it shows only when
        // noticeAd is non-null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpsOfficerCheckinNoticeTv, viewModelNoticeAdAdDesc);
            this.cpsOfficerCheckinNoticeTv.setVisibility(viewModelNoticeAdIsShowViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work now, in the same pass, after setCpsSignInfo has
        // marked it changed.
        executeBindingsOn(mboundView4);
    }
    @Override
    public final void _internalCallbackCpsCheckInDayTaskListViewOnClick(int sourceId , com.jalsalia.vshhc.base.network.results.CpsSignInfo.DayTask callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        final com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;


        // mViewModel is read once into a final local, so a concurrent setViewModel cannot null it
        // between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickDayTask(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // sourceId is the id given to each OnClickListener in the constructor. Ids 4 and 5 go
        // through the two task-list callbacks, so no case handles them here.
        switch(sourceId) {
            // Source 1 is the listener on mboundView3, the image view.
            case 1: {
                // localize variables for thread safety
                // viewModel
                final com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickSignRule();
                }
                break;
            }
            // Source 2 is the listener on the notice TextView, which is visible only while a
            // notice ad exists.
            case 2: {
                // localize variables for thread safety
                // viewModel
                final com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickNoticeAd();
                }
                break;
            }
            // Source 3 is the check-in button, so this call can only follow a tap while canSign is
            // 1 and the button is enabled.
            case 3: {
                // localize variables for thread safety
                // viewModel
                final com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickSignIn();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackCpsCheckInSignTaskListViewOnClick(int sourceId , com.jalsalia.vshhc.base.network.results.CpsSignInfo.SignTask callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        final com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;


        // The sign-task list delivers the tapped SignTask, and it reaches the view model only when
        // one is set; otherwise the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickSignTask(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.cpsSignInfo
        flag 2 (0x4L): viewModel.noticeAd
        flag 3 (0x8L): null
    flag mapping end*/
}
