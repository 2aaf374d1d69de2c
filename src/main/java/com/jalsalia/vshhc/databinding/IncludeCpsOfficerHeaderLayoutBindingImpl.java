/*
 * Keeps the officer header layout in step with a CpsOfficerMainViewModel. It observes the view
 * model and records each changed property as a bit in mDirtyFlags; on the next rebind,
 * executeBindings reads only those properties and pushes text, visibility, marquee data and click
 * listeners onto the views. The nested check-in header is a contained binding. It receives the
 * same view model and lifecycle owner, and it is invalidated, checked for pending work and
 * executed together with this one. Four click listeners route back through
 * _internalCallbackOnClick by source id to view model actions.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class IncludeCpsOfficerHeaderLayoutBindingImpl extends IncludeCpsOfficerHeaderLayoutBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener {

    /**
     * Describes the nested check-in header; the size 27 matches the slot count passed to
     * mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The include sits under the root view (slot 0), and its binding is stored at slot 11,
        // which the private constructor reads back as mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"include_cps_officer_header_checkin_layout"},
            new int[] {11},
            new int[] {R.layout.include_cps_officer_header_checkin_layout});
        // Views that carry an id but no bound value are found by id and placed in slots 12 to 26;
        // the lower slots come from the layout's own bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cps_officer_header_bg, 12);
        sViewsWithIds.put(R.id.baseline, 13);
        sViewsWithIds.put(R.id.cps_officer_header_title_bg, 14);
        sViewsWithIds.put(R.id.cps_officer_header_title, 15);
        sViewsWithIds.put(R.id.cps_officer_header_left, 16);
        sViewsWithIds.put(R.id.cps_officer_header_left_label, 17);
        sViewsWithIds.put(R.id.cps_officer_header_left_other, 18);
        sViewsWithIds.put(R.id.cps_officer_header_right, 19);
        sViewsWithIds.put(R.id.cps_officer_header_right_label, 20);
        sViewsWithIds.put(R.id.cps_officer_header_right_other, 21);
        sViewsWithIds.put(R.id.cps_officer_marquee_layout, 22);
        sViewsWithIds.put(R.id.cps_officer_menu, 23);
        sViewsWithIds.put(R.id.cps_officer_menu_order_img, 24);
        sViewsWithIds.put(R.id.cps_officer_menu_order_text, 25);
        sViewsWithIds.put(R.id.cps_officer_menu_order_baseline, 26);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The check-in header's binding; its root gets the same visibility as baseline2 in
     * executeBindings.
     */
    @NonNull
    private final com.jalsalia.vshhc.databinding.IncludeCpsOfficerHeaderCheckinLayoutBinding mboundView01;
    /**
     * Container whose visibility follows showEmpty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * mboundView6, mboundView7 and mboundView8 only receive click listeners, for source ids 2, 3
     * and 4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    /**
     * mapBindings uses sIncludes and sViewsWithIds to collect the layout's views into a 27-slot
     * array, which the private constructor then unpacks.
     */
    public IncludeCpsOfficerHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private IncludeCpsOfficerHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the view model, which setViewModel
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.internal.BaselineLayout) bindings[13]
            , (com.google.android.material.internal.BaselineLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.jalsalia.vshhc.sale.view.CpsOfficerMarqueeViewV2) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.internal.BaselineLayout) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[25]
            );
        // The tags on bound views only let mapBindings locate them, so each tag is cleared once
        // its view is captured.
        this.baseline2.setTag(null);
        this.cpsOfficerHeaderBtnRule.setTag(null);
        this.cpsOfficerHeaderLeftCount.setTag(null);
        this.cpsOfficerHeaderRightCount.setTag(null);
        this.cpsOfficerMarquee2.setTag(null);
        this.cpsOfficerMenuOrderNotice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.jalsalia.vshhc.databinding.IncludeCpsOfficerHeaderCheckinLayoutBinding) bindings[11];
        // Marks the check-in binding as contained in this one; executeBindings ends by running its
        // bindings too.
        setContainedBinding(this.mboundView01);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 3);
        // Each listener carries a source id from 1 to 4 that _internalCallbackOnClick switches on.
        // The field suffix does not match the id: mCallback47 has id 1 and is set on
        // cpsOfficerHeaderBtnRule.
        mCallback47 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        // Queues the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, which every mask in executeBindings includes, so the next pass refreshes
     * every view and reattaches the listeners. Any pending view-model bits from 0x1 to 0x40 are
     * replaced rather than kept, and the check-in binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the check-in binding has pending
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 163, the view model, is accepted. Any other id returns false and leaves the
     * binding unchanged, and a value that is not a CpsOfficerMainViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers ViewModel as observed local field 0 so its property changes reach onFieldChange,
     * then stores it and sets bit 0x1. Bit 0x1 is part of every view-model mask, so the next pass
     * rereads every property. With null, each read falls back to its default: both notices become
     * GONE, both texts become null, and baseline2 is hidden, because taskStatus and signStatus
     * both stay 0.
     */
    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    /**
     * Forwards the owner to the check-in binding so that both bindings observe with the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only observed object. A true result marks a rebind as needed; false
     * ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model property id to its own dirty bit. For example, field 74 (inTransitReward)
     * sets 0x4, which only the 0x85 blocks test, so only the left count text is rewritten. Field 0
     * means the whole object changed and sets 0x1; unknown ids return false.
     */
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // cpsSignInfo
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // inTransitReward
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // accumulatedReward
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // atmosphereList
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // showOrderNotice
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showEmpty
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change made during binding sets fresh
     * bits for the next pass instead of being lost. Bits 0x100 and above are set only on the local
     * copy and record which branch each condition took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or its sign info is null.
        int rtlCpsSignInfoTaskStatus = 0;
        int rtlCpsSignInfoSignStatus = 0;
        int androidXBaseViewGoneVisible = 0;
        com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
        com.jalsalia.vshhc.base.network.results.CpsSignInfo viewModelCpsSignInfo = null;
        java.lang.String viewModelInTransitReward = null;
        java.util.List viewModelAtmosphereList = null;
        boolean viewModelShowOrderNotice = false;
        boolean isCpsSignTaskStatus0 = false;
        boolean viewModelShowEmpty = false;
        boolean rtlCpsSignInfoSignStatus0 = false;
        boolean androidXBaseViewGoneVisible2RtlCpsSignInfoSignStatus0 = false;
        java.lang.String viewModelAccumulatedReward = null;
        int androidXBaseViewGoneVisible2 = 0;
        int androidXBaseViewGoneVisible3 = 0;

        // 0xff covers all seven property bits plus the full-invalidation bit; each inner mask
        // pairs one property bit with 0x1 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            // Order notice: it is visible only when showOrderNotice is true; a null view model
            // leaves that false, so the notice is GONE.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showOrderNotice
                        viewModelShowOrderNotice = viewModel.isShowOrderNotice();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelShowOrderNotice) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.showOrderNotice ? View.VISIBLE : View.GONE
                    androidXBaseViewGoneVisible = ((viewModelShowOrderNotice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null view model or a null cpsSignInfo leaves taskStatus at 0, so
            // isCpsSignTaskStatus0 comes out true.
            if ((dirtyFlags & 0x83L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cpsSignInfo
                        viewModelCpsSignInfo = viewModel.getCpsSignInfo();
                    }


                    if (viewModelCpsSignInfo != null) {
                        // read rtl_cpsSignInfo.taskStatus
                        rtlCpsSignInfoTaskStatus = viewModelCpsSignInfo.taskStatus;
                    }
                    // read rtl_cpsSignInfo.taskStatus == 0
                    isCpsSignTaskStatus0 = (rtlCpsSignInfoTaskStatus) == (0);
                if((dirtyFlags & 0x83L) != 0) {
                    // Bit 0x2000 records that taskStatus is 0. Only then is signStatus read below,
                    // which matches the short-circuit of the later &&.
                    if(isCpsSignTaskStatus0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inTransitReward
                        viewModelInTransitReward = viewModel.getInTransitReward();
                    }
            }
            // The empty-state container is VISIBLE when showEmpty is true and GONE otherwise.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.isShowEmpty();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.showEmpty ? View.VISIBLE : View.GONE
                    androidXBaseViewGoneVisible3 = ((viewModelShowEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accumulatedReward
                        viewModelAccumulatedReward = viewModel.getAccumulatedReward();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.atmosphereList
                        viewModelAtmosphereList = viewModel.getAtmosphereList();
                    }
            }
        }
        // Runs only when taskStatus was 0. For example, taskStatus 0 with signStatus 1 gives
        // false, so baseline2 stays VISIBLE. A taskStatus of 2 skips this block and also gives
        // VISIBLE. A null cpsSignInfo reads as 0 and 0, so baseline2 is GONE.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModelCpsSignInfo != null) {
                    // read rtl_cpsSignInfo.signStatus
                    rtlCpsSignInfoSignStatus = viewModelCpsSignInfo.signStatus;
                }
                // read rtl_cpsSignInfo.signStatus == 0
                rtlCpsSignInfoSignStatus0 = (rtlCpsSignInfoSignStatus) == (0);
        }
        if ((dirtyFlags & 0x83L) != 0) {

                // read (rtl_cpsSignInfo.taskStatus == 0) && (rtl_cpsSignInfo.signStatus == 0)
                androidXBaseViewGoneVisible2RtlCpsSignInfoSignStatus0 = ((isCpsSignTaskStatus0) && (rtlCpsSignInfoSignStatus0));
            if((dirtyFlags & 0x83L) != 0) {
                if(androidXBaseViewGoneVisible2RtlCpsSignInfoSignStatus0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // hidden once both the task and the sign-in are still open
                androidXBaseViewGoneVisible2 = ((androidXBaseViewGoneVisible2RtlCpsSignInfoSignStatus0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // baseline2 and the check-in header's root always share one visibility.
        if ((dirtyFlags & 0x83L) != 0) {

            this.baseline2.setVisibility(androidXBaseViewGoneVisible2);
            this.mboundView01.getRoot().setVisibility(androidXBaseViewGoneVisible2);
        }
        // Listeners are attached only on full invalidation (bit 0x80). They read mViewModel at
        // click time, so replacing the view model needs no new listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cpsOfficerHeaderBtnRule.setOnClickListener(mCallback47);
            this.mboundView6.setOnClickListener(mCallback48);
            this.mboundView7.setOnClickListener(mCallback49);
            this.mboundView8.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The left count shows inTransitReward and the right count shows accumulatedReward;
            // the adapter skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpsOfficerHeaderLeftCount, viewModelInTransitReward);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cpsOfficerHeaderRightCount, viewModelAccumulatedReward);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The marquee receives the list itself, or null when there is no view model.
            this.cpsOfficerMarquee2.setListData(viewModelAtmosphereList);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.cpsOfficerMenuOrderNotice.setVisibility(androidXBaseViewGoneVisible);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The check-in header receives the view model only when it is replaced (0x1) or on
            // full invalidation.
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView10.setVisibility(androidXBaseViewGoneVisible3);
        }
        // Runs the check-in binding's pending work in the same pass, after its view model has been
        // set.
        executeBindingsOn(mboundView01);
    }
    /**
     * Routes each click by the source id its listener was built with: 1 is the rule button, and 2
     * to 4 are mboundView6, mboundView7 and mboundView8. Each case copies mViewModel once, so the
     * null check and the call use the same reference; with no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showRulePage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 comes from mCallback48 on mboundView6.
                    viewModel.onClickPoint();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3 comes from mCallback49 on mboundView7.
                    viewModel.onClickCpsGoodsList();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 4 comes from mCallback50 on mboundView8.
                    viewModel.onClickCpsOrder();
                }
                break;
            }
        }
    }
}
