/*
 * Top-level payload of a get-cart response: the cart summary, supplier list, countdowns, deleted
 * items and maps of goods and suppliers. The helpers only read this data. Totals come from the
 * cart's amounts object with "0" as the fallback. VIP sums add up per-supplier amount strings. The
 * availability checks walk supplier, activity wrapper and goods in turn and stop at the first
 * available item.
 */
package com.synerel.sdk.cart.model.result;

import android.text.TextUtils;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.model.entity.cart.CartActiveWrapper;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.cart.model.entity.cart.CountDownTimeInfo;
import com.synerel.sdk.cart.model.entity.cart.DelSizeInfo;
import com.synerel.sdk.cart.model.entity.cart.ExtendInfo;
import com.synerel.sdk.cart.model.entity.cart.OtherGroup;
import com.synerel.sdk.cart.model.entity.cart.PmsGroup;
import com.synerel.sdk.cart.model.entity.cart.HHCSizeInfo;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.checkout.model.CheckoutInfo;
import com.synerel.sdk.vippms.control.callback.UsablePMSInfo;

import java.util.List;
import java.util.Map;

public class CartInfo {
	public CartDetail cartInfo;
	public List<SupplierInfo> supplierList;
	public List<CountDownTimeInfo> specialProductCountDownTime;
	public List<DelSizeInfo> delSizeIds;
	//囤货购活动（HHC）商品的本期活动身份标示
	public List<HHCSizeInfo> hhcSizeInfo;

    public UsablePMSInfo usablePMSInfo;

	// 按 sizeId 索引的购物车商品
	public Map<String, V2GoodsModel> goodsList;
	// 按 supplierId 索引的供应商
	public Map<String, SupplierInfo> supplierGroup;
	// 按活动分组的商品
	public List<PmsGroup> pmsGroup;
	// 其他分组（失效等）的商品
	public List<OtherGroup> otherGroup;
	public ExtendInfo extend;

	/**
	 * Returns "0" when cartInfo, its amounts or amounts.goodsTotal is null or empty, so callers
	 * always get a string.
	 */
	public String getGoodsTotal() {
		String goodsTotal = "0";
		if (cartInfo != null) {
			CheckoutInfo.AmountTotalInfo amounts = cartInfo.amounts;
			if (amounts != null && !TextUtils.isEmpty(amounts.goodsTotal)) {
				goodsTotal = amounts.goodsTotal;
			}
		}
		return goodsTotal;
	}
	
	/**
	 * Same fallback as getGoodsTotal, applied to payTotal; an empty payTotal also becomes "0".
	 */
	public String getPayTotal() {
		String payTotal = "0";
		if (cartInfo != null) {
			CheckoutInfo.AmountTotalInfo amounts = cartInfo.amounts;
			if (amounts != null && !TextUtils.isEmpty(amounts.payTotal)) {
				payTotal = amounts.payTotal;
			}
		}
		return payTotal;
	}
	
	/**
	 * Returns true at the first supplier whose id equals the VIP constant; a null or empty list
	 * gives false.
	 */
	public boolean hasSuppliersFromVip() {
		if (supplierList != null) {
			for (SupplierInfo item: supplierList) {
				if (item.isVIPSupplier()) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Parses each VIP supplier's goodsTotal with NumberUtils.getDouble and adds them; e.g. "10.5"
	 * and "4" give 14.5.
	 */
	public double getVipGoodsTotal() {
		double total = 0;
		if (supplierList != null) {
			for (SupplierInfo item: supplierList) {
				if (item.isVIPSupplier()) {
					total += NumberUtils.getDouble(item.getSupplierAmounts().goodsTotal);
				}
			}
		}
		return total;
	}
	
	/**
	 * Same summation over payTotal; with no VIP suppliers the result is 0.0.
	 */
	public double getVipPayTotal() {
		double total = 0;
		if (supplierList != null) {
			for (SupplierInfo item: supplierList) {
				if (item.isVIPSupplier()) {
					total += NumberUtils.getDouble(item.getSupplierAmounts().payTotal);
				}
			}
		}
		return total;
	}
	
	/**
	 * Joins the supplier ids with Utils.appendExtraCommaInListItem; a null list yields the empty
	 * string.
	 */
	public String getSuppliers() {
		if (supplierList != null) {
			return Utils.appendExtraCommaInListItem(supplierList, new Utils.IListItemPropertyGetter<SupplierInfo>() {
				@Override
				public String getInterestProperty(SupplierInfo t) {
					return t.getSupplierId();
				}
			});
		}
		return "";
	}

    /**
     * Ignores sizeId and always returns false.
     */
    public boolean isFixPrice(String sizeId) {
        return false;
    }

    //获取用于PMS hostOnly 的supplierId
    public String getSupplierIdForPMS() {
        // Returns a supplier id only when the list holds exactly one supplier; zero, two or more
        // suppliers give the empty string.
        if (supplierList != null && !supplierList.isEmpty()) {
            if (supplierList.size() < 2) {
                return supplierList.get(0).getSupplierId();
            }
        }

        return "";
    }

    /**
     * Returns true as soon as any goods item in any supplier's activity wrappers is available. For
     * example, goods with available "0" then "1" give true. It returns false when no item is
     * available or the lists are null or empty.
     */
    public boolean isAllAvailable() {
        if (supplierList != null && !supplierList.isEmpty()) {
            for (SupplierInfo info : supplierList) {
                // Null suppliers and missing or empty wrapper lists are skipped, and the scan goes
                // on to the next supplier.
                if (info != null && info.getCartActiveWrapper() != null && info.getCartActiveWrapper().size() > 0) {
                    for (CartActiveWrapper wrapper : info.getCartActiveWrapper()) {
                        if (wrapper.goodsList != null && wrapper.goodsList.size() > 0) {
                            for (V2GoodsModel model : wrapper.goodsList) {
                                if (model.isAvailable()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * The same scan as isAllAvailable, limited to one supplier; a null supplier gives false.
     */
    public boolean isSupplierAvailable(SupplierInfo info) {
        if (info != null && info.getCartActiveWrapper() != null && info.getCartActiveWrapper().size() > 0) {
            for (CartActiveWrapper wrapper : info.getCartActiveWrapper()) {
                if (wrapper.goodsList != null && wrapper.goodsList.size() > 0) {
                    for (V2GoodsModel model : wrapper.goodsList) {
                        if (model.isAvailable()) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }
}
