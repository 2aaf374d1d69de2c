/*
 * Data binding for the goods detail description screen: four radio buttons act as tabs, and the
 * selectTab value decides which one is checked and which of four content areas is visible. The
 * setters record a dirty bit and request a rebind; executeBindings takes the bits and updates only
 * the views that depend on them. Clicks go through generated OnClickListener objects back to
 * _internalCallbackOnClick, which hands the tab number to the activity; the activity is expected
 * to set selectTab again, which drives the update. The consumer notice tab is shown only when the
 * goods detail is haitao.
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.generated.callback.OnClickListener;

/**
 * Binding of activity_goods_detail_description_v2: the four tabs are checked by selectTab and set it through the
 * activity when clicked; selectTab shows one tab's content; the consumer notice tab shows for haitao goods only.
 */
public class ActivityGoodsDetailDescriptionV2BindingImpl extends ActivityGoodsDetailDescriptionV2Binding implements OnClickListener.Listener {

    /**
     * null because the layout has no included layouts with bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that take no bound expressions to their slots, 9 to 17, in the array
     * mapBindings fills; slots 0 to 8 hold the views the bindings update.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_instruction, 9);
        sViewsWithIds.put(R.id.good_detail_info_service_layout, 10);
        sViewsWithIds.put(R.id.good_detail_info_tab_contant, 11);
        sViewsWithIds.put(R.id.good_detail_tab, 12);
        sViewsWithIds.put(R.id.sdk_titlebar, 13);
        sViewsWithIds.put(R.id.tv_good_detail_divide, 14);
        sViewsWithIds.put(R.id.tv_good_detail_know_content, 15);
        sViewsWithIds.put(R.id.tv_goto_return_detail, 16);
        sViewsWithIds.put(R.id.tv_return_tips, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final View.OnClickListener mCallback128;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback131;

    public ActivityGoodsDetailDescriptionV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 18-slot array that the private
        // constructor hands to the base class by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityGoodsDetailDescriptionV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalsalia.vshhc.sale.view.CommonAdListView) bindings[5]
            , (com.jalsalia.vshhc.sale.view.CommonAdListView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[13]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tags removes the marker tags mapBindings used to find these views, leaving
        // them free for other code.
        this.ivGoodDetailKnowHaitao.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.productDetailDescriptionLayout.setTag(null);
        this.productDetailKnowMoreLayout.setTag(null);
        this.tvGoodDetailConsultation.setTag(null);
        this.tvGoodDetailConsumerNotice.setTag(null);
        this.tvGoodDetailInfo.setTag(null);
        this.tvGoodDetailInfoKnowMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback130 = new OnClickListener(this, 3);
        mCallback128 = new OnClickListener(this, 1);
        mCallback131 = new OnClickListener(this, 4);
        mCallback129 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets visibilities, checked states
        // and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; the tests in executeBindings (0x9, 0xa, 0x8) all
                // include it, so every view is updated.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR has no ids for this layout's variables; the screen calls the setters.
        return false;
    }

    /**
     * Marks bit 0x1, which only affects the consumer notice tab's visibility.
     */
    public void setGoodDetail(@Nullable com.jalsalia.vshhc.sale.model.V2GoodsDetail GoodDetail) {
        this.mGoodDetail = GoodDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Marks bit 0x2, which drives the checked states and the four content visibilities.
     */
    public void setSelectTab(int SelectTab) {
        this.mSelectTab = SelectTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Marks bit 0x4; no update in executeBindings depends on it, because the click callback reads
     * mActivity at click time.
     */
    public void setActivity(@Nullable com.jalsalia.vshhc.sale.activity.V2GoodsDetailDescriptionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called during the update marks
        // a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsalia.vshhc.sale.model.V2GoodsDetail goodDetail = mGoodDetail;
        int selectTab = mSelectTab;
        boolean goodDetailIsHaitao = false;
        int tvGoodDetailConsumerNoticeVisibility = 0;
        boolean selectTabInt1 = false;
        boolean selectTabInt2 = false;
        boolean selectTabInt3 = false;
        boolean selectTabInt4 = false;
        int productDetailDescriptionLayoutVisibility = 0;
        int productDetailKnowMoreLayoutVisibility = 0;
        int ivGoodDetailKnowHaitaoVisibility = 0;
        int mboundView8Visibility = 0;

        // Runs for a goods detail change or a full refresh; a null goods detail leaves isHaitao
        // false, so the notice tab is GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                if (goodDetail != null) {
                    // read goodDetail.isHaitao()
                    goodDetailIsHaitao = goodDetail.isHaitao();
                }
                // goodDetail.isHaitao() ? View.VISIBLE : View.GONE
                tvGoodDetailConsumerNoticeVisibility = goodDetailIsHaitao ? View.VISIBLE : View.GONE;
        }
        // Exactly one of the four tests is true for 1 to 4; any other value, such as 0, hides all
        // four areas and unchecks every tab.
        if ((dirtyFlags & 0xaL) != 0) {
                // read selectTab == 1 .. selectTab == 4
                selectTabInt1 = (selectTab) == (1);
                selectTabInt2 = (selectTab) == (2);
                selectTabInt3 = (selectTab) == (3);
                selectTabInt4 = (selectTab) == (4);
                // Tab 1 shows the description layout, tab 2 the know-more layout, tab 3 the haitao
                // notice view and tab 4 the consultation area.
                productDetailDescriptionLayoutVisibility = selectTabInt1 ? View.VISIBLE : View.GONE;
                productDetailKnowMoreLayoutVisibility = selectTabInt2 ? View.VISIBLE : View.GONE;
                ivGoodDetailKnowHaitaoVisibility = selectTabInt3 ? View.VISIBLE : View.GONE;
                mboundView8Visibility = selectTabInt4 ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // For example, setSelectTab(3) alone sets 0x2: 0x2 & 0xa is non-zero, so this block
            // runs, while 0x2 & 0x9 is 0, so the notice tab's visibility is left alone.
            this.ivGoodDetailKnowHaitao.setVisibility(ivGoodDetailKnowHaitaoVisibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.productDetailDescriptionLayout.setVisibility(productDetailDescriptionLayoutVisibility);
            this.productDetailKnowMoreLayout.setVisibility(productDetailKnowMoreLayoutVisibility);
            // The checked state comes only from selectTab; a click does not check a tab by itself
            // until the activity sets selectTab back.
            CompoundButtonBindingAdapter.setChecked(this.tvGoodDetailConsultation, selectTabInt4);
            CompoundButtonBindingAdapter.setChecked(this.tvGoodDetailConsumerNotice, selectTabInt3);
            CompoundButtonBindingAdapter.setChecked(this.tvGoodDetailInfo, selectTabInt1);
            CompoundButtonBindingAdapter.setChecked(this.tvGoodDetailInfoKnowMore, selectTabInt2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvGoodDetailConsumerNotice.setVisibility(tvGoodDetailConsumerNoticeVisibility);
        }
        // The listeners never change, so they are attached only on a full refresh (0x8).
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvGoodDetailConsultation.setOnClickListener(mCallback131);
            this.tvGoodDetailConsumerNotice.setOnClickListener(mCallback130);
            this.tvGoodDetailInfo.setOnClickListener(mCallback128);
            this.tvGoodDetailInfoKnowMore.setOnClickListener(mCallback129);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        com.jalsalia.vshhc.sale.activity.V2GoodsDetailDescriptionActivity activity = mActivity;
        // With no activity set, a click does nothing.
        boolean activityJavaLangObjectNull = false;

        // The source id is the tab number, 1 to 4.
        switch(sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setSelectTab(1);
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setSelectTab(2);
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setSelectTab(3);
                }
                break;
            }
            case 4: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setSelectTab(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodDetail
        flag 1 (0x2L): selectTab
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
