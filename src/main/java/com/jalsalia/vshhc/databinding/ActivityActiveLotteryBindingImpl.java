/*
 * Binds a LotteryViewModel to the lottery layout's views and sends four click targets back to it.
 * setViewModel registers the model as observed field 0, so its property changes arrive in
 * onFieldChange, which sets one dirty bit per property, and requestRebind later runs
 * executeBindings. executeBindings takes a snapshot of the bits, clears them, reads only the model
 * values whose bits are set, derives texts, visibilities and enabled states, and writes each view
 * only when a bit it depends on is set. The click listeners carry source ids 1 to 4, which
 * _internalCallbackOnClick maps to model methods, reading mViewModel at the moment of the click.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.LotteryInfo;
import com.jalsalia.vshhc.sale.model.LotteryItem;

import java.util.List;

public class ActivityActiveLotteryBindingImpl extends ActivityActiveLotteryBinding implements com.jalsalia.vshhc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but take no binding expression get fixed slots 15 to 22 in the
        // array that mapBindings fills; slots 0 to 14 hold the views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottery_bg_adlist, 15);
        sViewsWithIds.put(R.id.lottery_machine_msg, 16);
        sViewsWithIds.put(R.id.lottery_raward_label, 17);
        sViewsWithIds.put(R.id.lottery_raward_money, 18);
        sViewsWithIds.put(R.id.lottery_raward_money_yuan, 19);
        sViewsWithIds.put(R.id.lottery_limit_time, 20);
        sViewsWithIds.put(R.id.baseline, 21);
        sViewsWithIds.put(R.id.lottery_header_view, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields are views without a public field, each kept under its slot index; for
     * example mboundView3 and mboundView7 receive click listeners and mboundView12 and
     * mboundView13 receive visibilities.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final pl.droidsonroids.gif.GifImageView mboundView12;
    @NonNull
    private final pl.droidsonroids.gif.GifImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Created once in the constructor with source ids 2, 3 and 4 (mCallback70 has 1), so a click
     * reports its id to _internalCallbackOnClick instead of needing a separate listener class for
     * each view.
     */
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 23 is the size of the slot array, covering indices 0 through 22.
     */
    public ActivityActiveLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityActiveLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed; each argument is the
        // slot holding that view, for example lotteryContentView at slot 2 and lotteryLuckView at
        // slot 5.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[21]
            , (com.jalsalia.vshhc.sale.view.CommonAdListView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.jalsalia.vshhc.mine.view.LotteryHeaderView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (com.jalsalia.vshhc.sale.view.LotteryGridView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.jalsalia.vshhc.sale.view.LotteryRewardMoneyView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags the layout placed on these views, which mapBindings used to find them,
        // so the tags are free once the lookup is done.
        this.lotteryContentView.setTag(null);
        this.lotteryErrorMsg.setTag(null);
        this.lotteryLiveTime.setTag(null);
        this.lotteryLuckView.setTag(null);
        this.lotteryMachineBtnShare.setTag(null);
        this.lotteryMachineBtnStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (pl.droidsonroids.gif.GifImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (pl.droidsonroids.gif.GifImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 2);
        mCallback72 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.jalsalia.vshhc.generated.callback.OnClickListener(this, 4);
        // Sets the full-refresh bit so that the first executeBindings writes every view, including
        // the listeners and minimum height that are set only on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and each mask tested in executeBindings includes
                // it, so every view block runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, whether it came from a model property, a
            // new model or a full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.LotteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.LotteryViewModel ViewModel) {
        // Registers the new model under local field 0, so its property change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model object itself as replaced, and every mask in executeBindings
            // includes it, so a new model refreshes every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed, so any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.LotteryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.LotteryViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasInit
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // lotteryInfo
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showStartGuild
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showShareGuild
        else if (fieldId == 150) {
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
        // Taking the bits and resetting them inside the same lock means a change that arrives
        // while views are being written sets fresh bits and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsalia.vshhc.sale.viewmodel.LotteryViewModel viewModel = mViewModel;
        LotteryInfo viewModelLotteryInfo = null;
        List<LotteryItem> lotteryInfoLotteryItems = null;
        java.lang.String lotteryInfoLotteryShowTimeText = null;
        java.lang.String lotteryInfoPromoteStatusTips = null;
        java.lang.String lotteryLiveCntText = null;
        java.lang.String inviteLiveCntText = null;
        java.lang.String lotteryErrorMsgText = null;
        boolean viewModelHasInit = false;
        boolean viewModelLotteryInfoNotNull = false;
        boolean lotteryInfoPromoteStatusOne = false;
        boolean lotteryInfoInviteLiveCntZero = false;
        int lotteryInfoPromoteStatus = 0;
        int lotteryInfoLotteryLiveCnt = 0;
        int viewModelHasInitViewVISIBLEViewGONE = 0;
        int lotteryInfoPromoteStatusOneViewVISIBLEViewGONE = 0;
        int viewModelShowStartGuildViewVISIBLEViewGONE = 0;
        int viewModelShowShareGuildViewVISIBLEViewGONE = 0;

        // 0x3f is the union of the six input bits. Bits from 0x40 upward are set only on the local
        // copy below, to record which branch each condition took in this pass.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x27 covers a new model, hasInit, lotteryInfo and full refresh, which are the inputs
            // for everything derived from hasInit and lotteryInfo. If the model is null, hasInit
            // stays false and lotteryInfo stays null.
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasInit
                    viewModelHasInit = viewModel.isHasInit();
                    // read viewModel.lotteryInfo
                    viewModelLotteryInfo = viewModel.getLotteryInfo();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModelHasInit) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Bit 0x800000 is later required before the invite-default check, and bit
                // 0x200000000 before the promote-status-not-one check, so both stay false unless
                // hasInit is true.
                if (viewModelHasInit) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x100000000L;
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    // read viewModel.hasInit ? View.VISIBLE : View.GONE
                    viewModelHasInitViewVISIBLEViewGONE = viewModelHasInit ? View.VISIBLE : View.GONE;
                }
                // 0x25 leaves out hasInit, so a change to hasInit alone does not rebuild texts or
                // the grid data. With a null lotteryInfo every field keeps its default of null or
                // 0.
                if ((dirtyFlags & 0x25L) != 0) {
                    int lotteryInfoLotteryType = 0;
                    int lotteryInfoInviteLiveCnt = 0;
                    if (viewModelLotteryInfo != null) {
                        lotteryInfoLotteryItems = viewModelLotteryInfo.lotteryItems;
                        lotteryInfoLotteryShowTimeText = viewModelLotteryInfo.lotteryShowTimeText;
                        lotteryInfoPromoteStatusTips = viewModelLotteryInfo.promoteStatusTips;
                        lotteryInfoPromoteStatus = viewModelLotteryInfo.promoteStatus;
                        lotteryInfoLotteryLiveCnt = viewModelLotteryInfo.lotteryLiveCnt;
                        lotteryInfoLotteryType = viewModelLotteryInfo.lotteryType;
                        lotteryInfoInviteLiveCnt = viewModelLotteryInfo.inviteLiveCnt;
                    }
                    // read viewModel.lotteryInfo.promoteStatus == 1
                    lotteryInfoPromoteStatusOne = lotteryInfoPromoteStatus == 1;
                    // Appends the remaining count to a fixed prefix. For example, lotteryLiveCnt 3
                    // gives the prefix followed by "3", and a null lotteryInfo gives the prefix
                    // followed by "0".
                    lotteryLiveCntText = "\u5269\u4f59\u6b21\u6570\uff1a" + lotteryInfoLotteryLiveCnt;
                    // read viewModel.lotteryInfo.lotteryType == 2
                    boolean lotteryInfoLotteryTypeTwo = lotteryInfoLotteryType == 2;
                    // read viewModel.lotteryInfo.inviteLiveCnt == 0
                    lotteryInfoInviteLiveCntZero = lotteryInfoInviteLiveCnt == 0;
                    if (lotteryInfoPromoteStatusOne) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                    }
                    if (lotteryInfoLotteryTypeTwo) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                    if (lotteryInfoInviteLiveCntZero) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                    lotteryInfoPromoteStatusOneViewVISIBLEViewGONE = lotteryInfoPromoteStatusOne ? View.VISIBLE : View.GONE;
                    // An inviteLiveCnt of 0 gives an empty text; any other value gives one fixed
                    // text.
                    inviteLiveCntText = lotteryInfoInviteLiveCntZero ? "" : "+1\u6b21";
                    // lotteryType 2 chooses the message that contains a line break; every other
                    // type, including the default 0 for a null lotteryInfo, chooses the
                    // single-line one.
                    lotteryErrorMsgText = lotteryInfoLotteryTypeTwo
                            ? "\u4eca\u65e5\u62bd\u6d25\u8d34\u6b21\u6570\u5df2\u7528\u5b8c\n\u8bf7\u660e\u65e5\u518d\u6765~"
                            : "\u4eca\u65e5\u62bd\u6d25\u8d34\u6b21\u6570\u5df2\u7528\u5b8c~";
                }
                // read viewModel.lotteryInfo != null
                viewModelLotteryInfoNotNull = viewModelLotteryInfo != null;
                // Bit 0x2000 records that lotteryInfo exists, and it later allows promoteStatus to
                // be read again outside the 0x25 block.
                if (viewModelLotteryInfoNotNull) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // 0x29 and 0x31 each pair one guide flag with a new model and full refresh, so
            // toggling one guide leaves the other guide's view untouched.
            if ((dirtyFlags & 0x29L) != 0) {
                // read viewModel != null ? viewModel.showStartGuild : false
                boolean viewModelShowStartGuild = (viewModel) != (null) ? viewModel.isShowStartGuild() : false;
                if(viewModelShowStartGuild) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                viewModelShowStartGuildViewVISIBLEViewGONE = ((viewModelShowStartGuild) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel != null ? viewModel.showShareGuild : false
                boolean viewModelShowShareGuild = (viewModel) != (null) ? viewModel.isShowShareGuild() : false;
                if(viewModelShowShareGuild) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                viewModelShowShareGuildViewVISIBLEViewGONE = ((viewModelShowShareGuild) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // read viewModel.lotteryInfo.inviteDefaultCnt > 0, only while initialized
        boolean lotteryInfoInviteDefaultCntGtZero = (dirtyFlags & 0x800000L) != 0
                && (viewModelLotteryInfo != null ? viewModelLotteryInfo.inviteDefaultCnt : 0) > 0;
        boolean lotteryInfoPromoteStatusNotOne = false;
        // promoteStatus is read again here because the 0x25 block may have been skipped. With only
        // hasInit dirty (0x2), the 0x27 block runs, lotteryInfo is non-null, bit 0x2000 is set,
        // and the status is taken here so the button state below still uses the current value.
        if ((dirtyFlags & 0x200002000L) != 0) {
            // read viewModel.lotteryInfo.promoteStatus
            if (viewModelLotteryInfo != null) {
                lotteryInfoPromoteStatus = viewModelLotteryInfo.promoteStatus;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                lotteryInfoPromoteStatusOne = lotteryInfoPromoteStatus == 1;
                if ((dirtyFlags & 0x25L) != 0) {
                    if (lotteryInfoPromoteStatusOne) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // read viewModel.lotteryInfo.promoteStatus != 1, only while initialized
            lotteryInfoPromoteStatusNotOne = (dirtyFlags & 0x200000000L) != 0 && lotteryInfoPromoteStatus != 1;
        }
        boolean lotteryInfoNotNullPromoteStatusOne = false;
        int promoteStatusTipsVisibility = 0;
        int shareBtnVisibility = 0;
        if ((dirtyFlags & 0x27L) != 0) {
            // read viewModel.lotteryInfo != null ? viewModel.lotteryInfo.promoteStatus == 1 : false
            lotteryInfoNotNullPromoteStatusOne = viewModelLotteryInfoNotNull && lotteryInfoPromoteStatusOne;
            // Before initialization, both the share button and the promote-status tip are forced
            // hidden, whatever lotteryInfo holds.
            if (!viewModelHasInit) {
                lotteryInfoInviteDefaultCntGtZero = false;
                lotteryInfoPromoteStatusNotOne = false;
            }
            if (lotteryInfoNotNullPromoteStatusOne) {
                dirtyFlags |= 0x800000000L;
            }
            else {
                dirtyFlags |= 0x400000000L;
            }
            if (lotteryInfoInviteDefaultCntGtZero) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            if (lotteryInfoPromoteStatusNotOne) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            promoteStatusTipsVisibility = lotteryInfoPromoteStatusNotOne ? View.VISIBLE : View.GONE;
            // For example, hasInit true and inviteDefaultCnt 2 shows the share button;
            // inviteDefaultCnt 0 hides it.
            shareBtnVisibility = lotteryInfoInviteDefaultCntGtZero ? View.VISIBLE : View.GONE;
        }
        // read viewModel.lotteryInfo.lotteryLiveCnt == 0
        boolean lotteryInfoLotteryLiveCntZero = (dirtyFlags & 0x8000L) != 0 && lotteryInfoLotteryLiveCnt == 0;
        // the buttons are enabled only when initialized and the promotion is running
        boolean lotteryButtonsEnabled = (dirtyFlags & 0x27L) != 0 && lotteryInfoNotNullPromoteStatusOne && viewModelHasInit;
        // lotteryLiveCnt 0 counts only when bit 0x8000 shows that promoteStatus is 1 in this pass.
        int lotteryErrorMsgVisibility = 0;
        if ((dirtyFlags & 0x25L) != 0) {
            // The result: with promoteStatus 1, lotteryLiveCnt 0 and inviteLiveCnt 0 the message
            // is visible, while inviteLiveCnt 2 hides it, and so does any promoteStatus other than
            // 1.
            if (!lotteryInfoPromoteStatusOne) {
                lotteryInfoLotteryLiveCntZero = false;
            }
            if (lotteryInfoLotteryLiveCntZero) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
            // the error message shows once both the lottery and the invite chances are used up
            if (!lotteryInfoLotteryLiveCntZero) {
                lotteryInfoInviteLiveCntZero = false;
            }
            if (lotteryInfoInviteLiveCntZero) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            lotteryErrorMsgVisibility = lotteryInfoInviteLiveCntZero ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {
            // Each view block below is guarded by the same mask as the values it uses, so a view
            // is written only when one of its inputs changed in this snapshot.
            this.lotteryContentView.setVisibility(viewModelHasInitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.lotteryErrorMsg, lotteryErrorMsgText);
            this.lotteryErrorMsg.setVisibility(lotteryErrorMsgVisibility);
            TextViewBindingAdapter.setText(this.lotteryLiveTime, lotteryInfoLotteryShowTimeText);
            // A null list is passed through as is when lotteryInfo is null.
            this.lotteryLuckView.setListData(lotteryInfoLotteryItems);
            TextViewBindingAdapter.setText(this.mboundView11, inviteLiveCntText);
            this.mboundView11.setVisibility(lotteryInfoPromoteStatusOneViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView14, lotteryInfoPromoteStatusTips);
            TextViewBindingAdapter.setText(this.mboundView9, lotteryLiveCntText);
            this.mboundView9.setVisibility(lotteryInfoPromoteStatusOneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // The share button's visibility follows inviteDefaultCnt, but both buttons are enabled
            // only when hasInit is true, lotteryInfo is non-null and promoteStatus is 1.
            this.lotteryMachineBtnShare.setVisibility(shareBtnVisibility);
            this.lotteryMachineBtnShare.setEnabled(lotteryButtonsEnabled);
            this.lotteryMachineBtnStart.setEnabled(lotteryButtonsEnabled);
            this.mboundView14.setVisibility(promoteStatusTipsVisibility);
        }
        // Listeners and the minimum height do not depend on the model, so they are set only on a
        // full refresh; the minimum height is taken from AndroidUtils.getDisplayHeight().
        if ((dirtyFlags & 0x20L) != 0) {
            this.lotteryMachineBtnShare.setOnClickListener(mCallback73);
            this.lotteryMachineBtnStart.setOnClickListener(mCallback72);
            this.mboundView1.setMinHeight(AndroidUtils.getDisplayHeight());
            this.mboundView3.setOnClickListener(mCallback70);
            this.mboundView7.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView12.setVisibility(viewModelShowStartGuildViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView13.setVisibility(viewModelShowShareGuildViewVISIBLEViewGONE);
        }
    }
    /**
     * Source id 1 comes from mboundView3 and calls onClickRule, 2 from mboundView7 calls
     * onCLickPoint, 3 from the start button calls startLottery, and 4 from the share button calls
     * onClickShare. The model is read at the moment of the click, so clicks made while no model is
     * set do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.jalsalia.vshhc.sale.viewmodel.LotteryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickRule
                    viewModel.onClickRule();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.onCLickPoint
                    viewModel.onCLickPoint();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    // viewModel.startLottery
                    viewModel.startLottery();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    // viewModel.onClickShare
                    viewModel.onClickShare();
                }
                break;
            }
        }
    }
}
