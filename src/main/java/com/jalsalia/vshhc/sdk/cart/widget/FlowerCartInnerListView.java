/*
 * A RecyclerView that does no nested scrolling and lists one cart group's rows through a
 * multi-type adapter. It registers four row kinds: goods, brand header, haitao tips and divider
 * line. setData reads the current CartInfo from the cart manager and looks up each goods by size
 * id in cartInfo.goodsList. It builds a flat list of wrapper objects in display order and hands
 * that list to the adapter. The pmsGroup overload picks one of two layouts: a plain goods list, or
 * brand headers each followed by their goods. A stored preference chooses the layout, falling back
 * to an A/B test.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.model.entity.cart.BrandGroup;
import com.synerel.sdk.cart.model.entity.cart.PmsGroup;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartBrandProvider;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartGoodsProvider;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartHaitaoTipsProvider;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartLineProvider;

import java.util.ArrayList;
import java.util.List;

public class FlowerCartInnerListView extends RecyclerView {
    LinearLayoutManager layoutManager;
    QuickMultiAdapter adapter;

    public FlowerCartInnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Nested scrolling is turned off so that scroll gestures are handled by an outer scrolling
        // parent instead.
        setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        adapter = new QuickMultiAdapter();
        // Each list item's wrapper class selects its provider, so everything passed to refreshList
        // must be one of these four wrapper types.
        adapter.registerProvider(V4CartGoodsProvider.DataWrapper.class, new V4CartGoodsProvider());
        adapter.registerProvider(V4CartBrandProvider.DataWrapper.class, new V4CartBrandProvider());
        adapter.registerProvider(V4CartHaitaoTipsProvider.DataWrapper.class, new V4CartHaitaoTipsProvider());
        adapter.registerProvider(V4CartLineProvider.DataWrapper.class, new V4CartLineProvider());
        setAdapter(adapter);
    }

    public void setData(PmsGroup pmsGroup, boolean addLastLine) {
        CartInfo cartInfo = CartCreator.getCartManager().getCartInfo();
        adapter.clear();
        List list = new ArrayList();

        boolean isSelectable = false;
        // showBrand starts from the A/B result. Any non-empty stored mode overrides it, and it is
        // true only for "group". When true the plain goods list is built; otherwise brand headers
        // are added.
        boolean showBrand = isABTest_B();
        String storeShowMode = PreferenceUtils.getValue(getContext(), "cart_show_mode_node", "cart_show_mode", null);
        if (!TextUtils.isEmpty(storeShowMode)) {
            showBrand = storeShowMode.equals("group");
        }
        // 购物车
        if (cartInfo != null) {
            if (showBrand) {
                // 默认的商户维度
                if (cartInfo != null && cartInfo.supplierGroup != null) {
                    // isSelectable becomes true only for a haitao supplier. It is copied onto
                    // every goods row as isHaitao and also adds a tips row.
                    SupplierInfo supplierInfo = cartInfo.supplierGroup.get(pmsGroup.supplierId);
                    if (supplierInfo != null) {
                        if (supplierInfo.isHaitaoSupplier()) {
                            isSelectable = true;
                        }
                    }
                }
                if (cartInfo.goodsList != null) {
                    // Every size id yields a goods row; when goodsList has no entry for that id,
                    // goodsModel is null.
                    for (String str : pmsGroup.sizeIds) {
                        V2GoodsModel goods = cartInfo.goodsList.get(str);

                        V4CartGoodsProvider.DataWrapper goodsDataWrapper = new V4CartGoodsProvider.DataWrapper();
                        goodsDataWrapper.goodsModel = goods;
                        goodsDataWrapper.isHaitao = isSelectable;

                        list.add(goodsDataWrapper);
                    }
                    // The resulting order is goods rows, then the tips row for haitao, then the
                    // line.
                    if (isSelectable) {
                        list.add(new V4CartHaitaoTipsProvider.DataWrapper());
                    }
                    if (addLastLine) {
                        // In this layout the single line is always flagged true.
                        list.add(new V4CartLineProvider.DataWrapper(true));
                    }
                }
            } else {
                // 商品品牌维度
                if (cartInfo != null && cartInfo.supplierGroup != null) {
                    SupplierInfo supplierInfo = cartInfo.supplierGroup.get(pmsGroup.supplierId);
                    if (supplierInfo != null) {
                        if (supplierInfo.isHaitaoSupplier()) {
                            isSelectable = true;
                        }
                    }
                }
                if (pmsGroup != null && pmsGroup.brandGroupList != null) {
                    // Ends at the index of the last brand group that has size ids, or -1 if none
                    // has any.
                    int lastShownIndex = -1;
                    for (int j = 0; j < pmsGroup.brandGroupList.size(); j++) {
                        BrandGroup brandGroup = pmsGroup.brandGroupList.get(j);
                        if (brandGroup.sizeIds != null && brandGroup.sizeIds.size() > 0) {
                            lastShownIndex = j;
                        }
                    }
                    for (int i = 0; i < pmsGroup.brandGroupList.size(); i++) {
                        BrandGroup savedBrandGroup = pmsGroup.brandGroupList.get(i);
                        // A group without size ids adds no header, no goods and no line, and it is
                        // never lastShownIndex.
                        if (savedBrandGroup.sizeIds == null || savedBrandGroup.sizeIds.size() == 0) {
                            continue;
                        }
                        // A null goodsList skips every group, so the list stays empty.
                        if (cartInfo.goodsList == null) {
                            continue;
                        }

                        // The header wrapper carries both its brand group and the enclosing
                        // pmsGroup.
                        V4CartBrandProvider.DataWrapper brandDataWrapper = new V4CartBrandProvider.DataWrapper();
                        brandDataWrapper.brandGroup = savedBrandGroup;
                        brandDataWrapper.pmsGroup = pmsGroup;
                        list.add(brandDataWrapper);

                        for (String str : savedBrandGroup.sizeIds) {
                            V2GoodsModel goods = cartInfo.goodsList.get(str);
                            V4CartGoodsProvider.DataWrapper goodsDataWrapper = new V4CartGoodsProvider.DataWrapper();
                            goodsDataWrapper.goodsModel = goods;
                            goodsDataWrapper.isHaitao = isSelectable;

                            list.add(goodsDataWrapper);
                        }
                        if (addLastLine) {
                            // Only the last group's line is flagged. With three groups the flags
                            // are false, false, true. Skipped groups are ignored, so the last shown
                            // group's line is flagged.
                            list.add(new V4CartLineProvider.DataWrapper(i == lastShownIndex));
                        } 
                    }
                }
            }
        }
        // refreshList receives the new list after the clear above.
        adapter.refreshList(list);
    }

    /**
     * Builds a flat goods list for the given ids, with no haitao flag, tips row or line. cartInfo
     * and its goodsList must be non-null, and sizeIds must not be null.
     */
    public void setData(List<String> sizeIds) {
        CartInfo cartInfo = CartCreator.getCartManager().getCartInfo();
        adapter.clear();
        List list = new ArrayList();

        for (String str : sizeIds) {
            V2GoodsModel goods = cartInfo.goodsList.get(str);
            V4CartGoodsProvider.DataWrapper goodsDataWrapper = new V4CartGoodsProvider.DataWrapper();
            goodsDataWrapper.goodsModel = goods;
            list.add(goodsDataWrapper);
        }

        adapter.refreshList(list);
    }

    public boolean isABTest_B() {
        // The default layout choice in setData; a stored show mode overrides it.
        return StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.CART_STYLE);
    }
}
