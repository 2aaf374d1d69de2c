/*
 * Checkout result model for the payment-centre endpoint. It holds top-level totals as strings, a
 * per-supplier Amount list, goods keyed by size ID, supplier groups and coupons. Its helpers
 * mirror CheckoutInfo: one joins the supplier IDs from amountList, the other tests activeFavTotal.
 */
package com.synerel.sdk.checkout.model;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.vippms.model.V2CouponItem;

import java.util.List;
import java.util.Map;

/**
 * 支付中心版本的-结算信息
 *
 */
public class V2CheckoutInfo {

    /**
     * Per-supplier amounts; getSuppliers reads supplierId from each and returns an empty string
     * when the list is null.
     */
    public List<Amount> amountList;
    // 立即购买（单商品）结算的金额汇总
    public CheckoutInfo.AmountTotalInfo amount;
    // 按 sizeId 索引的结算商品
    public Map<String, V2GoodsModel> goodsList;
    // 结算商品所属的供应商（含各自的 sizeIds）
    public List<SupplierInfo> supplierGroup;
    public String orderTotal;
    public String shippingFee;
    //运费
    public String goodsTotal;
    //原始总金额
    public String payTotal;
    //门店里面的按照goodsTotal显示，整单则按照该值显示；
    public String savingGoodsTotal;
    //公式 savingGoodsTotal = 商品结算优惠 + 优惠券
    public String activeFavTotal;
    public String virtualTotalMoney;
    public String virtualMoney;
    //积分抵扣金额
    public int virtualMoneyToPoints;
    //用于全额积分支付兑换点
    public String virtualTotalMoneyToPoints;
    public List<V2CouponItem> couponList;
    //优惠券列表
    public boolean canInvoice;
    public boolean hasHaitaoGoods;
    //判断是否含有海淘商品


    public String getSuppliers() {
        if (amountList == null) {
            return "";
        }
        return getSuppliers(amountList);
    }

    /**
     * 检测是否存在活动优惠
     *
     * @return
     */
    public boolean hasActiveFavTotal() {
        // Same rule as CheckoutInfo: only an activeFavTotal parsed above 0.0 counts, so "0" yields
        // false.
        return NumberUtils.getDouble(activeFavTotal, 0.0) > 0;
    }

    /**
     * The static form works on any Amount list but has no null guard, unlike the instance method.
     */
    public static String getSuppliers(List<Amount> list) {
        return Utils.appendExtraCommaInListItem(list, new Utils.IListItemPropertyGetter<Amount>() {
            @Override
            public String getInterestProperty(Amount entity) {
                return entity.supplierId;
            }
        });
    }

    /**
     * One supplier's share of the amounts, identified by supplierId and supplierName, with values
     * kept as strings like the top level.
     */
    public static class Amount
    {

        public String goodsTotal;
        public String activeFavTotal;
        //one-to-one corresponding to amount details from BE
        public String shippingFee;
        public String payTotal;
        public String supplierId;
        public String virtualMoney;
        // VMoney 血牛（用于显示具体的血牛金额）
        public String paymentFav;
        //one-to-one corresponding to amount details from BE
        public String supplierName;
        public String couponTotal;
        public String surplus;
    }
}
