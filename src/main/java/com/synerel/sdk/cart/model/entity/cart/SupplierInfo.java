/*
 * Per-supplier slice of the cart: goods groups, promotion wrappers, amounts and free-shipping
 * status. The supplier kind is found by comparing the supplier id with two static ids.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.util.List;

/**
 * 供应商信息
 *
 */
public class SupplierInfo {
	/**
	 * Static and not final, so reassigning it changes isVIPSupplier for every instance.
	 */
	public static String VIP_SUPPLIER = "0";
	/**
	 * Also static and mutable; isHaitaoSupplier compares against whatever value it holds.
	 */
	public static String HAITAO_SUPPLIER = "1";
	public String supplierId;
	public String supplierName; //供应商名称
	public String supplierShippingFee;
	/**
	 * Protected and exposed only through getCartActiveWrapper, which returns this same list
	 * reference.
	 */
	protected List<CartActiveWrapper> activeInfos;
	public String hasInvoice; //是否提供发票
	public String weight; //重量
	/**
	 * 1个供应商凑单免运费（0－已满足， 1、2....122－凑单差价， -1-不凑单免运费）
	 */

	public String freeFeeTips;
	protected SupplierAmounts supplierAmounts;
	public String skuNumTotal;
	// 该供应商下的商品 sizeId
	public List<String> sizeIds;
	protected List<GoodsGroup> goodsList;
	
	/**
	 * The constant is the receiver of equals, so a null supplierId gives false.
	 */
	public boolean isVIPSupplier() {
		return VIP_SUPPLIER.equals(supplierId);
	}
	
	public boolean isHaitaoSupplier() {
		return HAITAO_SUPPLIER.equals(supplierId);
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	
	/**
	 * Amount strings for one supplier; CartInfo parses goodsTotal and payTotal with
	 * NumberUtils.getDouble when summing VIP suppliers.
	 */
	public static class SupplierAmounts {
		public String goodsTotal; //	商品总价
	    public String orderTotal; // 当前供应商订单待支付金额
	    public String shippingFee;// 运费
	    public String payTotal;// 当前供应商商品+费用总额
		public String marketTotal;  // 显示的总金额
	    public String pmsFormula; // 商品价格公式
        public String remainingMoneyToFreeFee; //当前购物车未满足免运费的价值金额
    }
    
    public List<CartActiveWrapper> getCartActiveWrapper() {
        return activeInfos;
    }

    public List<GoodsGroup> getGoodsList() {
        return goodsList;
    }

    public SupplierAmounts getSupplierAmounts() {
        return supplierAmounts;
    }

	@Deprecated
	public boolean hasHaiTaoGoods() {

		// Always returns false whatever goods are held; isHaitaoSupplier tests the supplier id
		// instead.
		return false;

	}
}
