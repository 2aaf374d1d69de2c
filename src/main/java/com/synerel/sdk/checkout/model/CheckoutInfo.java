/*
 * Checkout amount model. AmountTotalInfo keeps every money value as a string, so callers parse
 * before doing arithmetic, and it can hold a per-supplier list of itself in amountList. The
 * helpers test for an activity discount and join the supplier IDs of such a list through Utils.
 */
package com.synerel.sdk.checkout.model;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.Utils;

import java.util.List;

public class CheckoutInfo
{
    /**
     * Null until set; CheckoutManager's sample path fills it through setAmount.
     */
    public AmountTotalInfo amount;

    public static class AmountTotalInfo
    {
        public String goodsTotal;
        //原始总金额
        public String payTotal;
        //应付金额
        public String amountPre;
        //预付金额
        public String activeFavTotal;
        //活动优惠
        public String savingGoodsTotal;
        //结算优惠
        public String orderTotal;
        //订单总金额 = 商品原总价 + 运费
        public String shippingFee;
        public String virtualTotalMoney;
        //用于全额积分支付金额
        public String virtualMoney;
        public int virtualMoneyToPoints;
        //用于全额积分支付兑换点
        public String paymentFav;
        //支付优惠
        public String realPayTotal;
        //实际支付
        public String surplus;
        public String couponFavTotal;
        //使用优惠券总金额
        public String codeBonusTotal;
        //礼品卡金额
        public String couponTotal;
        public String supplierId;
        //供应商ID
        public String supplierName;
        //供应商名称
        public String virtualTotalMoneyToPoints;
        /**
         * Per-supplier breakdown using the same type; getSuppliers reads supplierId from each
         * entry.
         */
        public List<AmountTotalInfo> amountList;
        public boolean hasHaitaoGoods;
        public boolean canInvoice;
        public String exFavMoney; //商品优惠
        public String favTotal; // 优惠
        public String actFavTotal; // 多件多折活动
        public String hhcShippingFee;
        public String vipShippingFee;

        /**
         * 检测是否存在活动优惠
         *
         * @return
         */
        public boolean hasActiveFavTotal()
        {
            // Uses 0.0 as the fallback value, so only a value parsed above zero counts: "28.0"
            // gives true, "0.00" false.
            return NumberUtils.getDouble(activeFavTotal, 0.0) > 0;
        }

        public String getSuppliers()
        {
            // Guards the null list by returning an empty string; the static getSuppliers has no
            // such check.
            if (amountList == null)
            {
                return "";
            }
            return CheckoutInfo.getSuppliers(amountList);
        }
    }

    public AmountTotalInfo getAmount()
    {
        return amount;
    }

    public void setAmount(AmountTotalInfo amount)
    {
        this.amount = amount;
    }

    public static String getSuppliers(List<AmountTotalInfo> list)
    {
        return Utils.appendExtraCommaInListItem(list, new Utils.IListItemPropertyGetter<AmountTotalInfo>()
        {
            @Override
            public String getInterestProperty(AmountTotalInfo entity)
            {
                return entity.supplierId;
            }
        });
    }
}
