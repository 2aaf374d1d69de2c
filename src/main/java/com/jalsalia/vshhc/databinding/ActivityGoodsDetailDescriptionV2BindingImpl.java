package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;

/**
 * Binding of activity_goods_detail_description_v2: its views by id and its three variables. The layout's
 * expressions are not in the tree, so no view reads the variables here.
 */
public class ActivityGoodsDetailDescriptionV2BindingImpl extends ActivityGoodsDetailDescriptionV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.good_detail_info_service_layout, 1);
        sViewsWithIds.put(R.id.good_detail_info_tab_contant, 2);
        sViewsWithIds.put(R.id.good_detail_tab, 3);
        sViewsWithIds.put(R.id.iv_good_detail_know_haitao, 4);
        sViewsWithIds.put(R.id.product_detail_description_layout, 5);
        sViewsWithIds.put(R.id.product_detail_know_more_layout, 6);
        sViewsWithIds.put(R.id.return_instruction, 7);
        sViewsWithIds.put(R.id.sdk_titlebar, 8);
        sViewsWithIds.put(R.id.tv_good_detail_consultation, 9);
        sViewsWithIds.put(R.id.tv_good_detail_consumer_notice, 10);
        sViewsWithIds.put(R.id.tv_good_detail_divide, 11);
        sViewsWithIds.put(R.id.tv_good_detail_info, 12);
        sViewsWithIds.put(R.id.tv_good_detail_info_know_more, 13);
        sViewsWithIds.put(R.id.tv_good_detail_know_content, 14);
        sViewsWithIds.put(R.id.tv_goto_return_detail, 15);
        sViewsWithIds.put(R.id.tv_return_tips, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsDetailDescriptionV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityGoodsDetailDescriptionV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jalsalia.vshhc.sale.view.CommonAdListView) bindings[5]
            , (com.jalsalia.vshhc.sale.view.CommonAdListView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.synerel.sdk.customui.titlebar.SDKTitleBar) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR has no ids for this layout's variables; the screen calls the setters.
        return false;
    }

    public void setGoodDetail(@Nullable com.jalsalia.vshhc.sale.model.V2GoodsDetail GoodDetail) {
        this.mGoodDetail = GoodDetail;
    }

    public void setSelectTab(int SelectTab) {
        this.mSelectTab = SelectTab;
    }

    public void setActivity(@Nullable com.jalsalia.vshhc.sale.activity.V2GoodsDetailDescriptionActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
