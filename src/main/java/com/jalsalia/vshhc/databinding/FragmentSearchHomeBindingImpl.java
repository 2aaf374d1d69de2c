/*
 * Binds a search home view model onto the search layout. Whether the keyword is empty toggles the
 * search icon and the clear button, the keyword and suggestion list feed the suggestion frame, and
 * clicks on a suggestion go back to the view model. The view model is registered as observable
 * slot 0, so its property changes arrive in onFieldChange and set bits in mDirtyFlags just as
 * setViewModel does. executeBindings snapshots those bits and reapplies the views chosen by mask:
 * keyword views under 0xb, list data under 0xd and frame visibility under 0xf, which depends on
 * both.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class FragmentSearchHomeBindingImpl extends FragmentSearchHomeBinding implements com.jalsalia.vshhc.generated.callback.SearchSuggestFrameOnItemClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding tags, so they go by id into slots 4 to 10;
        // mapBindings finds slots 0 to 3 by their tags.
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.search_home_back, 5);
        sViewsWithIds.put(R.id.search_home_title_layout, 6);
        sViewsWithIds.put(R.id.search_home_edt, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.search_home_btn, 9);
        sViewsWithIds.put(R.id.search_home_history_flow_frame, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final com.jalsalia.vshhc.sale.view.SearchSuggestFrame.OnItemClickListener mCallback33;

    public FragmentSearchHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, one for each view this binding refers to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.jalsalia.vshhc.sale.view.SearchHomeFrame) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.jalsalia.vshhc.sale.view.SearchSuggestFrame) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag used to find each bound view, once the view has been captured.
        this.searchHomeClear.setTag(null);
        this.searchHomeIcon.setTag(null);
        this.searchHomeSuggestFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.jalsalia.vshhc.generated.callback.SearchSuggestFrameOnItemClickListener(this, 1);
        // Sets bit 0x8 so the first pass covers every mask and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside the 0xb, 0xd and 0xf masks, so this one bit refreshes every
                // bound view.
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
        // 163 is the only variable id this layout accepts; any other id returns false.
        if (163 == variableId) {
            setViewModel((com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel ViewModel) {
        // Moves observation from the previous view model to this one, or drops it when null is
        // passed, so that changes to the new object reach onFieldChange as slot 0.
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
        // Only slot 0 is ever registered. Returning true reports a change that needs a rebind,
        // while false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel ViewModel, int fieldId) {
        // Field id 0 signals that the whole object changed, so it sets the same bit as replacing
        // the view model. Id 78 sets 0x2, which refreshes only the keyword views, and id 155 sets
        // 0x4, which refreshes only the list views. Any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 155) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel viewModel = mViewModel;
        java.util.List<com.jalsalia.vshhc.sale.model.SuggestModel> viewModelSuggestList = null;
        java.lang.String viewModelInputKeyword = null;
        boolean viewModelSuggestListSizeInt0 = false;
        boolean viewModelInputKeywordBoolean = false;
        boolean viewModelInputKeywordNotEmpty = false;
        boolean viewModelInputKeywordBooleanViewModelSuggestListSizeInt0Boolean = false;
        int searchHomeClearVisibility = 0;
        int searchHomeIconVisibility = 0;
        int searchHomeSuggestFrameVisibility = 0;


        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputKeyword
                        viewModelInputKeyword = viewModel.getInputKeyword();
                    }


                    // read TextUtils.isEmpty(viewModel.inputKeyword)
                    viewModelInputKeywordBoolean = android.text.TextUtils.isEmpty(viewModelInputKeyword);
                // The branch bits ORed in by these blocks live only in the local copy of the
                // flags.
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelInputKeywordBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !(TextUtils.isEmpty(viewModel.inputKeyword))
                    viewModelInputKeywordNotEmpty = !(viewModelInputKeywordBoolean);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelInputKeywordNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The local bit 0x800 marks a non-empty keyword and gates the list-size read
                // below. With an empty keyword, the suggestion list is never consulted for
                // visibility.
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelInputKeywordNotEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // For example, the keyword "ab" hides the search icon and shows the clear button,
                // while a null or empty keyword does the reverse.
                if ((dirtyFlags & 0xbL) != 0) {
                    // read !(TextUtils.isEmpty(viewModel.inputKeyword)) ? View.GONE : View.VISIBLE
                    searchHomeIconVisibility = ((viewModelInputKeywordNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(viewModel.inputKeyword) ? View.GONE : View.VISIBLE
                    searchHomeClearVisibility = ((viewModelInputKeywordBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The list is read here only for bits 0x1, 0x4 or 0x8, the mask under which it is
                // passed to the frame.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.suggestList
                            viewModelSuggestList = viewModel.getSuggestList();
                        }
                }
        }
        // the suggest list size is only needed while a keyword is entered
        if ((dirtyFlags & 0x800L) != 0) {

                // The list is read again here because a keyword-only change (0x2) skips the read
                // above, yet the frame's visibility still depends on the current list size.
                if (viewModel != null) {
                    // read viewModel.suggestList
                    viewModelSuggestList = viewModel.getSuggestList();
                }

                // read (viewModel.suggestList != null ? viewModel.suggestList.size() : 0) != 0
                viewModelSuggestListSizeInt0 = ((viewModelSuggestList != null) ? (viewModelSuggestList.size()) : (0)) != (0);
        }
        // For example, the keyword "ab" with three suggestions gives VISIBLE. The keyword "ab"
        // with a null or empty list gives GONE, and an empty keyword gives GONE without the list
        // being read.
        if ((dirtyFlags & 0xfL) != 0) {

                // read !(TextUtils.isEmpty(viewModel.inputKeyword)) && (viewModel.suggestList != null ? viewModel.suggestList.size() : 0) != 0
                viewModelInputKeywordBooleanViewModelSuggestListSizeInt0Boolean = (viewModelInputKeywordNotEmpty) && (viewModelSuggestListSizeInt0);
            if(viewModelInputKeywordBooleanViewModelSuggestListSizeInt0Boolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

                // read (!(TextUtils.isEmpty(viewModel.inputKeyword)) && (viewModel.suggestList != null ? viewModel.suggestList.size() : 0) != 0) ? View.VISIBLE : View.GONE
                searchHomeSuggestFrameVisibility = ((viewModelInputKeywordBooleanViewModelSuggestListSizeInt0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The keyword is passed to the frame for highlighting whenever anything keyword-related
        // changed, including when the keyword is cleared.
        if ((dirtyFlags & 0xbL) != 0) {
            this.searchHomeClear.setVisibility(searchHomeClearVisibility);
            this.searchHomeIcon.setVisibility(searchHomeIconVisibility);
            this.searchHomeSuggestFrame.setHighLightKeyword(viewModelInputKeyword);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.searchHomeSuggestFrame.setVisibility(searchHomeSuggestFrameVisibility);
        }
        // The list passed here may be null when the view model or its list is null.
        if ((dirtyFlags & 0xdL) != 0) {
            this.searchHomeSuggestFrame.setListData(viewModelSuggestList);
        }
        // The listener is installed only on a full rebind, not on ordinary data updates.
        if ((dirtyFlags & 0x8L) != 0) {
            this.searchHomeSuggestFrame.setOnItemClickListener(mCallback33);
        }
    }

    // invoked through mCallback33 when a suggestion is clicked
    @Override
    public final void _internalCallbackSearchSuggestFrameOnItemClick(int callbackArg_0, com.jalsalia.vshhc.sale.model.SuggestModel callbackArg_1) {
        // mViewModel is read when the click happens. If it is null, the click is dropped, and only
        // the clicked SuggestModel is forwarded.
        com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel vm = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (vm) != (null);
        if (viewModelJavaLangObjectNull) {



            vm.onClickSuggestItem(callbackArg_1);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 viewModel.inputKeyword, 0x4 viewModel.suggestList, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
