/*
 * Flattens the cart into the ordered row list the cart goods list adapter draws, each CartDataItem
 * carrying an integer row type and its data. transfer clears the list and adds each supplier's
 * rows: header, promotion headers, goods, dividers, settlement footer and extra info. After those
 * it may add the haitao invoice tip, PMS info and the V2 coupon row, and finally the empty-cart
 * row and history rows. While building, it records the product count, the history header position
 * and whether the coupon guide shows; the getters read these after transfer returns. It also
 * writes the static CartFragment.sCouponGuiderEndIndex.
 */
package com.synerel.sdk.cart.ui.adapter;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.common.CartConstant;
import com.synerel.sdk.cart.model.IGoods;
import com.synerel.sdk.cart.model.entity.cart.CartActiveWrapper;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.cart.ui.fragment.CartFragment;

import java.util.List;

/**
 * 购物车列表数据转换
 */
public class CartGoodsListAdapterDataTransfer {
    /**
     * Integer.MAX_VALUE stands for "no history section", which is its value whenever transfer adds
     * no history rows.
     */
    protected int historySectionPosition;// 历史足迹标题位置
    /**
     * Number of goods rows added by the last transfer, across all suppliers.
     */
    protected int cartProductCount;
    protected boolean shownCouponGuider;
    /**
     * addHitaoInvoiceTip resets this to false on every transfer, so it has to be set true again
     * before each transfer for the tip row to appear.
     */
    protected boolean hasHitao = false;

    /**
     * 数据转换，decorator结构数据到list结构
     *
     * @param adapterData
     * @param cartDetail
     */
    public void transfer(List<CartGoodsListAdapter.CartDataItem> adapterData, CartInfo cartDetail, List<SupplierInfo> suppliers,
            List<IGoods> historyList) {
        adapterData.clear();
        // 初始化一些值
        historySectionPosition = Integer.MAX_VALUE;
        cartProductCount = 0;
        // Product count stored in preferences, default 0; this method only reads it and compares
        // it with the new count below.
        int originProdcutCount = PreferenceUtils.getValue(BaseApplication.getAppContext(), CartConstant.CART_SHARE,
                "key_cart_product_count", 0);

        // 购物车数据赋值
        if (suppliers != null && !suppliers.isEmpty()) {
            for (int i = 0; i < suppliers.size(); i++) {
                addCartSections(adapterData, suppliers.get(i));
            }
        }
        // Records the row count just after the supplier sections, before the tip, PMS, coupon and
        // history rows are appended.
        CartFragment.sCouponGuiderEndIndex = adapterData.size();
        // Worked example: 5 products with 4 stored gives true, 5 with 5 stored gives false, and 3
        // or fewer products never shows the guide.
        shownCouponGuider = (cartProductCount > 3 && originProdcutCount != cartProductCount);

        // 海淘发票提示
        addHitaoInvoiceTip(adapterData);

        // The haitao tip counts here too, so a tip row alone is enough for the PMS row to be
        // added.
        if (!adapterData.isEmpty()) {
            addPMSInfo(adapterData);
        }
        //加载V2优惠券相关信息。
        if (cartDetail != null && cartDetail.cartInfo != null && cartDetail.cartInfo.couponList != null && cartDetail.cartInfo.couponList.size() != 0) {
            addV2CouponItem(adapterData, cartDetail.cartInfo);
        }

        // 历史足迹
        boolean hasHistoryGoods = historyList != null && !historyList.isEmpty();
        // Without history the method returns early, so the empty-cart row (type 7) is added only
        // when there is history to show below it.
        if (!hasHistoryGoods) {
            return;
        }

        if (adapterData.isEmpty()) {
            // 空购物车
            CartGoodsListAdapter.CartDataItem emptyItem = new CartGoodsListAdapter.CartDataItem();
            emptyItem.type = 7;
            emptyItem.data = null;
            adapterData.add(emptyItem);
        }
        // 历史足迹标题
        CartGoodsListAdapter.CartDataItem historyTitleItem = new CartGoodsListAdapter.CartDataItem();
        historyTitleItem.type = 5;
        historyTitleItem.data = null;
        adapterData.add(historyTitleItem);
        // Index of the history title row, read through getHistorySectionPosition.
        historySectionPosition = adapterData.size() - 1;

        // 历史足迹子项，每行两个
        int size = historyList.size();
        if (size > 0) {
            // Worked example: 5 history goods give itemIndex 2 and rows (0,1), (2,3), (4, none),
            // with right left null on the last; 4 goods give rows (0,1) and (2,3).
            int itemIndex = (size - 1) / 2;
            for (int i = 0; i <= itemIndex; i++) {
                int firstPosition = i * 2;
                CartGoodsListAdapter.HistoryGoodsWrapper historyGoodsItem = new CartGoodsListAdapter.HistoryGoodsWrapper();
                historyGoodsItem.left = historyList.get(firstPosition);
                int secondPosition = firstPosition + 1;
                if (secondPosition < size) {
                    historyGoodsItem.right = historyList.get(secondPosition);
                }

                CartGoodsListAdapter.CartDataItem item = new CartGoodsListAdapter.CartDataItem();
                item.type = 6;
                item.data = historyGoodsItem;
                adapterData.add(item);
            }
        }
    }

    /**
     * 加载V2版本优惠券相关信息数据。
     *
     * @param adapterData
     * @param cartDetail
     */
    private void addV2CouponItem(List<CartGoodsListAdapter.CartDataItem> adapterData, CartDetail cartDetail) {
        CartGoodsListAdapter.CartDataItem item = new CartGoodsListAdapter.CartDataItem();
        CartGoodsListAdapter.CouponV2InfoWrapper cartDataItem = new CartGoodsListAdapter.CouponV2InfoWrapper();
        // When amounts is null, couponFavTotal keeps the wrapper's default value.
        if (cartDetail.amounts != null) cartDataItem.couponFavTotal = cartDetail.amounts.couponFavTotal;
        cartDataItem.couponList = cartDetail.couponList;
        item.type = 11;
        item.data = cartDataItem;
        adapterData.add(item);
    }

    /**
     * 加载购物车模板内容（活动）及商品数据
     *
     * @param adapterData
     * @param supplierInfo
     */
    protected void addCartSections(List<CartGoodsListAdapter.CartDataItem> adapterData, SupplierInfo supplierInfo) {
        // A null supplier adds no rows at all.
        if (supplierInfo == null) return;

        // 供应商标题
        CartGoodsListAdapter.CartDataItem sectionItem = new CartGoodsListAdapter.CartDataItem();
        sectionItem.type = 0;
        sectionItem.data = supplierInfo;
        adapterData.add(sectionItem);

        // 活动名称及商品数据
        List<CartActiveWrapper> cartActiveWrapperList = supplierInfo.getCartActiveWrapper();
        // A supplier with no promotion wrappers gets only its header row; its footer and extra
        // info rows are skipped as well.
        if (cartActiveWrapperList != null && !cartActiveWrapperList.isEmpty()) {

            // Counts goods across every promotion of the supplier; for example, promotions with 2
            // and 3 goods give indexInSupplier 0 to 4.
            int promotionGoodsIndex = 0;
            for (int i = 0; i < cartActiveWrapperList.size(); i++) {
                CartActiveWrapper promotionWrapper = cartActiveWrapperList.get(i);

                // A skipped empty promotion still uses up index i, so indexInBrand keeps each
                // wrapper's position in the full list.
                if (promotionWrapper.goodsList == null || promotionWrapper.goodsList.isEmpty()) continue;

                // 有PMS活动，添加活动标题
                if (promotionWrapper.hasPMSActive()) {
                    CartGoodsListAdapter.FavActiviveInfoWrapper infoWrapper = new CartGoodsListAdapter.FavActiviveInfoWrapper();
                    infoWrapper.activeWrapper = promotionWrapper;
                    // 在供应商内，不是在活动内
                    infoWrapper.indexInBrand = i;
                    CartGoodsListAdapter.CartDataItem infoItem = new CartGoodsListAdapter.CartDataItem();
                    infoItem.type = 9;
                    infoItem.data = infoWrapper;
                    adapterData.add(infoItem);
                }
                // 添加商品数据
                for (int k = 0; k < promotionWrapper.goodsList.size(); k++) {
                    CartGoodsListAdapter.GoodsInfoWrapper goodsWrapper = new CartGoodsListAdapter.GoodsInfoWrapper();
                    goodsWrapper.goodsModel = promotionWrapper.goodsList.get(k);
                    // 在供应商内，不是在活动内
                    goodsWrapper.indexInSupplier = promotionGoodsIndex++;
                    CartGoodsListAdapter.CartDataItem product = new CartGoodsListAdapter.CartDataItem();
                    product.type = 1;
                    goodsWrapper.isHaitao = supplierInfo.isHaitaoSupplier();

                    product.data = goodsWrapper;
                    adapterData.add(product);
                    cartProductCount++;
                    // 活动之间的分隔线
                    if (k == promotionWrapper.goodsList.size() - 1 && i != cartActiveWrapperList.size() - 1) {
                        CartGoodsListAdapter.CartDataItem dividerItem = new CartGoodsListAdapter.CartDataItem();
                        dividerItem.type = 10;
                        adapterData.add(dividerItem);
                    }
                }
            }

            // 结算模块，只有可用供应商才会加。
            CartGoodsListAdapter.CartDataItem footItem = new CartGoodsListAdapter.CartDataItem();
            footItem.type = 2;
            footItem.data = supplierInfo;
            // The footer is built every time but added only when the cart manager reports the
            // supplier as available.
            if (CartCreator.getCartManager().getCartInfo().isSupplierAvailable(supplierInfo)) {
                adapterData.add(footItem);
            }

            // 供应商附加信息
            CartGoodsListAdapter.ExtraInfoWrapper extraInfoWrapper = getExtraInfoWrapper(supplierInfo);
            if (extraInfoWrapper != null) {
                CartGoodsListAdapter.CartDataItem extraInfoItem = new CartGoodsListAdapter.CartDataItem();
                extraInfoItem.type = 3;
                extraInfoItem.data = extraInfoWrapper;
                adapterData.add(extraInfoItem);
            }
        }
    }

    protected CartGoodsListAdapter.ExtraInfoWrapper getExtraInfoWrapper(SupplierInfo supplierInfo) {
        CartGoodsListAdapter.ExtraInfoWrapper extraInfoWrapper = null;
        // Only VIP or haitao suppliers get an extra info row; for every other supplier this
        // returns null.
        if (supplierInfo.isVIPSupplier() || supplierInfo.isHaitaoSupplier()) {
            extraInfoWrapper = new CartGoodsListAdapter.ExtraInfoWrapper();
            extraInfoWrapper.supplierInfo = supplierInfo;
        }

        return extraInfoWrapper;
    }

    protected void addHitaoInvoiceTip(List<CartGoodsListAdapter.CartDataItem> adapterData) {
        if (hasHitao) {
            CartGoodsListAdapter.CartDataItem hitaoInvoiceTip = new CartGoodsListAdapter.CartDataItem();
            hitaoInvoiceTip.type = 4;
            hitaoInvoiceTip.data = null;
            adapterData.add(hitaoInvoiceTip);
        }
        hasHitao = false;
    }

    protected void addPMSInfo(List<CartGoodsListAdapter.CartDataItem> adapterData) {
        // Reads the global cart info from Cart, not the cartDetail passed to transfer.
        CartInfo cartInfo = Cart.getCartInfo();
        if (cartInfo != null && cartInfo.usablePMSInfo != null) {
            CartGoodsListAdapter.CartDataItem item = new CartGoodsListAdapter.CartDataItem();
            item.type = 8;
            item.data = cartInfo;
            adapterData.add(item);
        }
    }

    public int getHistorySectionPosition() {
        return historySectionPosition;
    }

    public int getCartProductCount() {
        return cartProductCount;
    }

    public boolean isShownCouponGuider() {
        return shownCouponGuider;
    }
}
