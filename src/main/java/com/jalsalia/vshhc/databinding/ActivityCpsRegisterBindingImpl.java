/*
 * Binds the CPS register screen's views to a CpsRegisterViewModel through androidx data binding:
 * it finds sixteen views, wires seven click listeners that call back into the model, and refreshes
 * header text, list data, visibility and the checkbox state. setViewModel and onChangeViewModul
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose masks match. Bit 0x100
 * stands for a full refresh and is the only bit that attaches the click listeners. Every click
 * lands in _internalCallbackOnClick, which routes by source id to one model method.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.generated.callback.OnClickListener;

public class ActivityCpsRegisterBindingImpl extends ActivityCpsRegisterBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the bindings array; slots 12 to 15 are filled through this
     * table, and their tags are not cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cps_register_bottom_agreement_text, 12);
        sViewsWithIds.put(R.id.titlebar, 13);
        sViewsWithIds.put(R.id.normal_right, 14);
        sViewsWithIds.put(R.id.btn_header_menu, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Share view: clicking it calls doShare. It is visible only when hasInit is true and activeEnd
     * is false.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Visible only when hasInit and activeEnd are both true, which is the opposite case to the ad
     * list and its buttons.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Clicking it calls finish on the model, the same as btnHeadBack.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener's source id is its suffix minus ten (mCallback17 is id 7), and
     * _internalCallbackOnClick uses that id to pick the model action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 16-slot array with one slot per known view; the
     * private constructor then casts each slot.
     */
    public ActivityCpsRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCpsRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the view model is the only observable, tracked at local
        // id 0 as used by updateRegistration and onFieldChange. The slots passed here become the
        // base class's public view fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.jalsalia.vshhc.sale.view.CpsRegisterAdListView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnHeadBack.setTag(null);
        this.cpsRegisterAdList.setTag(null);
        this.cpsRegisterBottomAgreementCheckbox.setTag(null);
        this.cpsRegisterBottomLayout.setTag(null);
        this.cpsRegisterBtn.setTag(null);
        this.cpsRegisterGuide.setTag(null);
        this.cpsRegisterRule.setTag(null);
        this.mainHeaderIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 7);
        mCallback15 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 6);
        mCallback14 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 2);
        // Queues the first pass of executeBindings; until it runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x100 alone. The base masks 0x103, 0x181, 0x141, 0x13d and
     * 0x10d all contain it, so the next pass recomputes every value and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Schedules the pass instead of running it now, so several changes made before it runs are
        // handled together.
        requestRebind();
    }

    /**
     * Returns true while any bit waits, including bits set by setViewModel or onChangeViewModul
     * that a pass has not yet cleared.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only the variable id. Id 163 is the view model; any
     * other id returns false so the caller can tell the value was ignored. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters: updateRegistration first moves the change listener from the old model to
     * the new one, then the field is stored, bit 0x1 marks every expression that reads the model,
     * and observers of this binding are told about id 163.
     */
    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. Local id 0 is the model registered in
     * setViewModel; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModul((com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into dirty bits that match the masks in executeBindings. Id 5
     * refreshes the ad list (0x103), 63 the checkbox (0x141), 2 and 65 the page state and
     * visibility (0x10d and 0x13d), and 104 only the bottom layout (0x13d). Returning true asks
     * for a rebind; unknown ids return false.
     */
    private boolean onChangeViewModul(com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // Property 40 sets two bits. 0x80 reaches the header text through mask 0x181, and 0x10
            // reaches the bottom layout through 0x13d, but neither bit is in the visibility mask
            // 0x10d.
            synchronized(this) {
                    mDirtyFlags |= 0x90L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then computes without it, so a change that
     * arrives mid-pass sets fresh bits and gets its own pass. Bits above 0x100 are added only to
     * the local copy, to record which side of each ternary was taken, so later blocks read a model
     * property only when its value is used. With a null model every value keeps its default: list
     * null, flags false, every toggled view GONE, and the header gets the second string.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so a concurrent setViewModel cannot swap the model halfway through the pass.
        com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel viewModel = mViewModel;
        java.util.List viewModelAdList = null;
        java.lang.String viewModelCpsSharerCpsShareGoodsStrCpsBecomeStr = null;
        boolean viewModelCpsSharer = false;
        boolean viewModelHasCheckAgreement = false;
        boolean viewModelHasInit = false;
        boolean viewModelActiveEnd = false;
        boolean viewModelActiveEndNot = false;
        boolean viewModelHasInitActiveEnd = false;
        int viewModelHasInitActiveEndViewVISIBLEViewGONE = 0;
        boolean viewModelHasInitActiveEndNot = false;
        int viewModelHasInitActiveEndNotViewVISIBLEViewGONE = 0;
        boolean viewModelCpsSharerNot = false;
        boolean viewModelHasInitActiveEndNotCpsSharerNot = false;
        java.lang.String viewModelPromoteId = null;
        boolean viewModelPromoteIdNotEmpty = false;
        boolean viewModelBottomLayoutShown = false;
        int viewModelBottomLayoutViewVISIBLEViewGONE = 0;

        // 0x1ff covers the model bit, the seven property bits and the full-refresh bit; the reads
        // below run only when one of them is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adList
                        viewModelAdList = viewModel.getAdList();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cpsSharer
                        viewModelCpsSharer = viewModel.isCpsSharer();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelCpsSharer) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // header title depends on viewModel.cpsSharer
                    viewModelCpsSharerCpsShareGoodsStrCpsBecomeStr = ((viewModelCpsSharer) ? ("\u5206\u4eab\u5b98\u653b\u7565") : ("\u6210\u4e3a\u5206\u4eab\u5b98"));
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCheckAgreement
                        viewModelHasCheckAgreement = viewModel.isHasCheckAgreement();
                    }
            }
            // hasInit feeds both the visibility chain (0x10d) and the bottom-layout chain (0x13d),
            // so it is read under the wider mask.
            if ((dirtyFlags & 0x13dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasInit
                        viewModelHasInit = viewModel.isHasInit();
                    }
                // When hasInit is true, bit 0x400 tells the block below to read activeEnd for the
                // visibility ternary; when it is false, activeEnd is not read for this chain.
                if((dirtyFlags & 0x10dL) != 0) {
                    if(viewModelHasInit) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Bit 0x100000 asks for activeEnd under the wider mask. Example: with dirty bits
                // 0x20 alone and hasInit true, 0x400 stays clear but 0x100000 is set, so activeEnd
                // is still read.
                if((dirtyFlags & 0x13dL) != 0) {
                    if(viewModelHasInit) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // activeEnd is read once if either chain needs it; the negation is computed only for the
        // bottom-layout chain.
        if ((dirtyFlags & 0x100400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.activeEnd
                    viewModelActiveEnd = viewModel.isActiveEnd();
                }
            if ((dirtyFlags & 0x100000L) != 0) {

                    // read !viewModel.activeEnd
                    viewModelActiveEndNot = !viewModelActiveEnd;
            }
        }
        // Example: with hasInit true and activeEnd true, this gives VISIBLE for mboundView2, and
        // the block below gives GONE for the ad list, guide, rule and share views.
        if ((dirtyFlags & 0x10dL) != 0) {

                // read viewModel.hasInit ? viewModel.activeEnd : false
                viewModelHasInitActiveEnd = ((viewModelHasInit) ? (viewModelActiveEnd) : (false));
            if((dirtyFlags & 0x10dL) != 0) {
                if(viewModelHasInitActiveEnd) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                viewModelHasInitActiveEndViewVISIBLEViewGONE = ((viewModelHasInitActiveEnd) ? (View.VISIBLE) : (View.GONE));
        }
        // hasInit && !activeEnd drives both the ad list group (0x10d) and the first test for the
        // bottom layout (0x13d).
        if ((dirtyFlags & 0x13dL) != 0) {

                // read viewModel.hasInit ? !viewModel.activeEnd : false
                viewModelHasInitActiveEndNot = ((viewModelHasInit) ? (viewModelActiveEndNot) : (false));
            if((dirtyFlags & 0x13dL) != 0) {
                if(viewModelHasInitActiveEndNot) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x10dL) != 0) {
                if(viewModelHasInitActiveEndNot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Computed only under the visibility mask, because that is the only mask under which
            // it is applied at the end.
            if ((dirtyFlags & 0x10dL) != 0) {
                    viewModelHasInitActiveEndNotViewVISIBLEViewGONE = ((viewModelHasInitActiveEndNot) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // cpsSharer is read again because the earlier read runs only under 0x181. Bit 0x40000
        // means hasInit is true and activeEnd is false, so the sharer flag now decides the next
        // step.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cpsSharer
                    viewModelCpsSharer = viewModel.isCpsSharer();
                }
                viewModelCpsSharerNot = !viewModelCpsSharer;
        }
        if ((dirtyFlags & 0x13dL) != 0) {

                viewModelHasInitActiveEndNotCpsSharerNot = ((viewModelHasInitActiveEndNot) ? (viewModelCpsSharerNot) : (false));
            if((dirtyFlags & 0x13dL) != 0) {
                if(viewModelHasInitActiveEndNotCpsSharerNot) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // promoteId is read only when the other three conditions already hold (bit 0x1000000). A
        // null or empty id counts as empty.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.promoteId
                    viewModelPromoteId = viewModel.getPromoteId();
                }


                // read !TextUtils.isEmpty(viewModel.promoteId)
                viewModelPromoteIdNotEmpty = !android.text.TextUtils.isEmpty(viewModelPromoteId);

        }
        // Example: with hasInit true, activeEnd false, cpsSharer false and promoteId null, the
        // chain holds up to the last test, isEmpty(null) is true, and the bottom layout is set to
        // GONE.
        if ((dirtyFlags & 0x13dL) != 0) {

                // bottom layout is shown only for an initialised, running activity, a non-sharer and a known promote id
                viewModelBottomLayoutShown = ((viewModelHasInitActiveEndNotCpsSharerNot) ? (viewModelPromoteIdNotEmpty) : (false));
            if((dirtyFlags & 0x13dL) != 0) {
                if(viewModelBottomLayoutShown) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                viewModelBottomLayoutViewVISIBLEViewGONE = ((viewModelBottomLayoutShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on a full refresh, never on a plain property change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnHeadBack.setOnClickListener(mCallback16);
            this.cpsRegisterBottomAgreementCheckbox.setOnClickListener(mCallback12);
            this.cpsRegisterBtn.setOnClickListener(mCallback13);
            this.cpsRegisterGuide.setOnClickListener(mCallback15);
            this.cpsRegisterRule.setOnClickListener(mCallback14);
            this.mboundView11.setOnClickListener(mCallback17);
            this.mboundView3.setOnClickListener(mCallback11);
        }
        // The list is passed on exactly as read, so a null model or a null adList reaches
        // setListData as null.
        if ((dirtyFlags & 0x103L) != 0) {

            this.cpsRegisterAdList.setListData(viewModelAdList);
        }
        // The ad list, guide, rule and share views share one visibility value, and mboundView2
        // takes the other. When hasInit is false, both values are GONE.
        if ((dirtyFlags & 0x10dL) != 0) {

            this.cpsRegisterAdList.setVisibility(viewModelHasInitActiveEndNotViewVISIBLEViewGONE);
            this.cpsRegisterGuide.setVisibility(viewModelHasInitActiveEndNotViewVISIBLEViewGONE);
            this.cpsRegisterRule.setVisibility(viewModelHasInitActiveEndNotViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(viewModelHasInitActiveEndNotViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelHasInitActiveEndViewVISIBLEViewGONE);
        }
        // The agreement state is shown through the view's selected state, mirroring
        // hasCheckAgreement.
        if ((dirtyFlags & 0x141L) != 0) {
            this.cpsRegisterBottomAgreementCheckbox.setSelected(viewModelHasCheckAgreement);
        }
        if ((dirtyFlags & 0x13dL) != 0) {

            this.cpsRegisterBottomLayout.setVisibility(viewModelBottomLayoutViewVISIBLEViewGONE);
        }
        // The header switches between two fixed strings on cpsSharer and is rewritten only when
        // bit 0x80, 0x1 or 0x100 is set.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainHeaderIcon, viewModelCpsSharerCpsShareGoodsStrCpsBecomeStr);
        }
    }
    /**
     * Single entry point for all seven click listeners. Each case copies mViewModel to a local,
     * does nothing when it is null, and calls one model method; ids 1 and 6 both call finish.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.doShare();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.doRegister();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showRulePage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showGuidePage();
                }
                break;
            }
            // Toggles the agreement: it reads the current flag and writes its negation, so false
            // becomes true. The checkbox's selected state follows on the next pass that has bit
            // 0x40, 0x1 or 0x100 set.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.hasCheckAgreement
                boolean viewModelHasCheckAgreement = false;
                // viewModel.hasCheckAgreement != true
                boolean viewModelHasCheckAgreementTrue = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelHasCheckAgreement = viewModel.isHasCheckAgreement();
                    viewModelHasCheckAgreementTrue = (viewModelHasCheckAgreement) != (true);

                    viewModel.setHasCheckAgreement(viewModelHasCheckAgreementTrue);
                }
                break;
            }
        }
    }
}
