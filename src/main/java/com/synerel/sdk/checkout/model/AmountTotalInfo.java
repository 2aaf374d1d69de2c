/*
 * Serializable checkout amount summary whose money values are kept as strings exactly as received,
 * alongside a few flags and supplier fields. The same type nests in amountList, where each entry
 * holds one supplier's totals and its supplierId, and getSuppliers builds one string from those
 * ids.
 */
package com.synerel.sdk.checkout.model;

import com.synerel.sdk.base.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class AmountTotalInfo implements Serializable {

    public String goodsTotal; // 商品金额
    public String marketTotal; // 市场价
    public String favTotal; // 优惠
    public String couponTotal; // 优惠卷
    public String couponFavTotal; // 优惠券优惠金额
    public String activeCouponTotal; // 活动优惠券优惠
    public String payTotal; // 应付款
    public String virtualMoney;// 抽奖额度
    public String codeBonusTotal;// 红包合计优惠金额
    public String surplus; // 使用+乐点/余额 抵用的
    public int virtualMoneyToPoints;
    public String virtualTotalMoney; // 使用+乐点/抽奖额度 下单最多可抵用金额
    public String virtualTotalMoneyToPoints;// 使用+乐点抵用
    public boolean hasHaitaoGoods;
    public String amountPre; // 预存款
    public String paymentFav; // 支付优惠
    public String orderTotal; // 订单总金额(订单合计金额)
    public List<AmountTotalInfo> amountList; //供应商的合计信息（含运费）
    public String actFavTotal; // 多件多折活动
    public String realPayTotal; // 实际金额（实际支付款项）
    public String shippingFee; // 运费
    public String hhcShippingFee;
    public boolean canInvoice; // 能否开具发票
    public String exFavMoney;//下单立减优惠金额

    public String supplierId;
    public String supplierName;

    public String vipShippingFee;


    /**
     * Returns an empty string when no per-supplier list is set; otherwise delegates to the static
     * overload on amountList.
     */
    public String getSuppliers() {
        if (amountList == null) {
            return "";
        }
        return getSuppliers(amountList);
    }

    /**
     * Hands Utils.appendExtraCommaInListItem the list with a getter that picks supplierId from
     * each entry, and returns whatever string it builds.
     */
    public static String getSuppliers(List<AmountTotalInfo> list) {
        return Utils.appendExtraCommaInListItem(list,
                new Utils.IListItemPropertyGetter<AmountTotalInfo>() {
                    @Override
                    public String getInterestProperty(AmountTotalInfo object) {
                        return object.supplierId;
                    }
                });
    }
}
