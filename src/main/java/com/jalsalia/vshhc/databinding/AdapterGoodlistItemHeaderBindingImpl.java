/*
 * Binds a GoodListCacheBean to the goods-list header views. Each rebind reads the bean's
 * saleSortStatus, priceStatus, discountStatus, brandListData, filterNoStock, filterEmpty and
 * tagPms. It turns them into three sort icons, a brand visibility, two selected states and one
 * checkbox state. setCacheBean and invalidateAll only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the object lock and applies
 * every view update in one pass. The bean is not observed, so edits made inside it reach the views
 * only when setCacheBean or invalidateAll is called again.
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;

import java.util.List;

public class AdapterGoodlistItemHeaderBindingImpl extends AdapterGoodlistItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8–16 of the bindings array; executeBindings never updates these
        // views, they are only handed to the base class as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goodlist_header_sale_layout, 8);
        sViewsWithIds.put(R.id.tv_item_header_sale, 9);
        sViewsWithIds.put(R.id.goodlist_header_price_layout, 10);
        sViewsWithIds.put(R.id.tv_item_header_price, 11);
        sViewsWithIds.put(R.id.goodlist_header_discount_layout, 12);
        sViewsWithIds.put(R.id.tv_item_header_discount, 13);
        sViewsWithIds.put(R.id.goodlist_header_subcategory_layout, 14);
        sViewsWithIds.put(R.id.tv_item_header_subcategory, 15);
        sViewsWithIds.put(R.id.goodlist_header_tag_useless, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterGoodlistItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array: slots 0–7 are the views this class clears tags on and
        // updates, slots 8–16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterGoodlistItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable object is registered, which is why
        // onFieldChange always returns false. Arguments follow the base constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[7]
            , (View) bindings[16]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            );
        // mapBindings located these views by the tags set in the layout; clearing them leaves
        // getTag free for other code.
        this.cbItemHeaderHasGoodSubcategory.setTag(null);
        this.goodlistHeaderBrand.setTag(null);
        this.goodlistHeaderFilterNoStock.setTag(null);
        this.goodlistHeaderTagPms.setTag(null);
        this.ivItemHeaderDiscount.setTag(null);
        this.ivItemHeaderPrice.setTag(null);
        this.ivItemHeaderSale.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Forces a full first bind even before a bean is set. With a null bean filterEmpty reads
        // as false, so the checkbox starts checked, the brand view INVISIBLE, both filters
        // unselected and price and discount on goodlist_sort_bg.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone is enough because every update in
                // executeBindings is gated by mask 0x3, which covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested but executeBindings has not yet
            // consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false so the caller knows this
        // layout lacks it. An object of the wrong type fails the cast with ClassCastException.
        if (18 == variableId) {
            setCacheBean((GoodListCacheBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCacheBean(@Nullable GoodListCacheBean cacheBean) {
        this.mCacheBean = cacheBean;
        // Bit 0x1 marks a new bean. No updateRegistration is made, so later edits inside the same
        // bean do not trigger a rebind by themselves.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set by a setCacheBean that runs after this
        // point queue a fresh rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null bean leaves every local at its default: statuses 0, flags false, brand list null.
        GoodListCacheBean cacheBean = mCacheBean;
        int cacheBeanDiscountStatus = 0;
        int cacheBeanPriceStatus = 0;
        boolean cacheBeanFilterNoStockEquals1 = false;
        boolean cacheBeanDiscountStatusEquals0 = false;
        boolean cacheBeanTagPmsEquals1 = false;
        boolean cacheBeanFilterEmptyNot = false;
        int ivItemHeaderSaleImage = 0;
        boolean cacheBeanPriceStatusEquals0 = false;
        int goodlistHeaderBrandVisibility = 0;

        // Every value depends on the bean, so either input bit (0x1 new bean, 0x2 invalidate)
        // recomputes all of them.
        if ((dirtyFlags & 0x3L) != 0) {
            int cacheBeanFilterNoStock = 0;
            boolean cacheBeanFilterEmpty = false;
            boolean cacheBeanSaleSortStatus = false;
            int cacheBeanTagPms = 0;
            List<BrandListModel> cacheBeanBrandListData = null;

                if (cacheBean != null) {
                    // read cacheBean.filterNoStock
                    cacheBeanFilterNoStock = cacheBean.isFilterNoStock();
                    // read cacheBean.discountStatus
                    cacheBeanDiscountStatus = cacheBean.discountStatus;
                    // read cacheBean.tagPms
                    cacheBeanTagPms = cacheBean.getTagPms();
                    // read cacheBean.brandListData
                    cacheBeanBrandListData = cacheBean.getBrandListData();
                    // read cacheBean.filterEmpty
                    cacheBeanFilterEmpty = cacheBean.isFilterEmpty();
                    // read cacheBean.saleSortStatus
                    cacheBeanSaleSortStatus = cacheBean.saleSortStatus;
                    // read cacheBean.priceStatus
                    cacheBeanPriceStatus = cacheBean.priceStatus;
                }
            // Bits from 0x4 upward are set only on the local copy and record which branch a
            // condition took. Of them, only 0x40 and 0x100 are read later, to decide whether a
            // sort-direction image must be looked up.
            if((dirtyFlags & 0x3L) != 0) {
                if(cacheBeanSaleSortStatus) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read cacheBean.filterNoStock == 1
                cacheBeanFilterNoStockEquals1 = (cacheBeanFilterNoStock) == (1);
                // read cacheBean.discountStatus == 0
                cacheBeanDiscountStatusEquals0 = (cacheBeanDiscountStatus) == (0);
                // read cacheBean.tagPms == 1
                cacheBeanTagPmsEquals1 = (cacheBeanTagPms) == (1);
                // read !cacheBean.filterEmpty
                cacheBeanFilterEmptyNot = !cacheBeanFilterEmpty;
                // read cacheBean.saleSortStatus ? icon_filter_sale_red : icon_filter_sale
                ivItemHeaderSaleImage = cacheBeanSaleSortStatus ? R.mipmap.icon_filter_sale_red : R.mipmap.icon_filter_sale;
                // read cacheBean.priceStatus == 0
                cacheBeanPriceStatusEquals0 = (cacheBeanPriceStatus) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(cacheBeanDiscountStatusEquals0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cacheBeanFilterEmptyNot) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // priceStatus 0 sets 0x80 and keeps the neutral image; any other value sets 0x40,
            // which enables the direction lookup below.
            if((dirtyFlags & 0x3L) != 0) {
                if(cacheBeanPriceStatusEquals0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read cacheBean.brandListData != null ? cacheBean.brandListData.size() : 0 > 1
                boolean brandListDataSizeGt1 = ((cacheBeanBrandListData != null) ? (cacheBeanBrandListData.size()) : (0)) > (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(brandListDataSizeGt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // A null list counts as size 0. Two or more brands show the brand view; zero or one
            // hide it with INVISIBLE, so it still occupies its space in the layout.
            goodlistHeaderBrandVisibility = brandListDataSizeGt1 ? View.VISIBLE : View.INVISIBLE;
        }

        int ivItemHeaderPriceSortImage = 0;
        // Runs only when priceStatus is nonzero: 2 maps to goodlist_sort_up, any other value such
        // as 1 to goodlist_sort_down.
        if ((dirtyFlags & 0x40L) != 0) {
                // read cacheBean.priceStatus == 2
                boolean cacheBeanPriceStatusEquals2 = (cacheBeanPriceStatus) == (2);
            if((dirtyFlags & 0x40L) != 0) {
                if(cacheBeanPriceStatusEquals2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            ivItemHeaderPriceSortImage = cacheBeanPriceStatusEquals2 ? R.drawable.goodlist_sort_up : R.drawable.goodlist_sort_down;
        }
        boolean cacheBeanFilterEmptyNotOrTagPmsEquals1 = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Short-circuits: a non-empty filter is enough; otherwise tagPms must be 1. The result
            // feeds the checkbox below.
            cacheBeanFilterEmptyNotOrTagPmsEquals1 = cacheBeanFilterEmptyNot ? true : cacheBeanTagPmsEquals1;
            if((dirtyFlags & 0x3L) != 0) {
                if(cacheBeanFilterEmptyNotOrTagPmsEquals1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        int ivItemHeaderDiscountSortImage = 0;
        // Same rule for discountStatus, entered only when it is nonzero via bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
                // read cacheBean.discountStatus == 2
                boolean cacheBeanDiscountStatusEquals2 = (cacheBeanDiscountStatus) == (2);
            if((dirtyFlags & 0x100L) != 0) {
                if(cacheBeanDiscountStatusEquals2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            ivItemHeaderDiscountSortImage = cacheBeanDiscountStatusEquals2 ? R.drawable.goodlist_sort_up : R.drawable.goodlist_sort_down;
        }
        int ivItemHeaderPriceImage = 0;
        int ivItemHeaderDiscountImage = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: priceStatus 0 gives goodlist_sort_bg, 2 gives goodlist_sort_up, 1 gives
            // goodlist_sort_down; discountStatus follows the same mapping.
            ivItemHeaderPriceImage = cacheBeanPriceStatusEquals0 ? R.drawable.goodlist_sort_bg : ivItemHeaderPriceSortImage;
            ivItemHeaderDiscountImage = cacheBeanDiscountStatusEquals0 ? R.drawable.goodlist_sort_bg : ivItemHeaderDiscountSortImage;
        }
        // Checked when the filter is not empty, tagPms is 1 or filterNoStock is 1; otherwise
        // unchecked.
        boolean cbItemHeaderHasGoodSubcategoryChecked = ((dirtyFlags & 0x3L) != 0) ? (cacheBeanFilterEmptyNotOrTagPmsEquals1 ? true : cacheBeanFilterNoStockEquals1) : false;
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven updates share the 0x3 gate, so they are always applied together.
            this.cbItemHeaderHasGoodSubcategory.setChecked(cbItemHeaderHasGoodSubcategoryChecked);
            this.goodlistHeaderBrand.setVisibility(goodlistHeaderBrandVisibility);
            this.goodlistHeaderFilterNoStock.setSelected(cacheBeanFilterNoStockEquals1);
            this.goodlistHeaderTagPms.setSelected(cacheBeanTagPmsEquals1);
            this.ivItemHeaderDiscount.setImageResource(ivItemHeaderDiscountImage);
            this.ivItemHeaderPrice.setImageResource(ivItemHeaderPriceImage);
            this.ivItemHeaderSale.setImageResource(ivItemHeaderSaleImage);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
