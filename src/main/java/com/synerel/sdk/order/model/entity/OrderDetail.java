/*
 * Model for one order's detail: amounts, a nested Order with status and payment fields, operation
 * flags, the receiving address and the goods list. Inside this class the name Order means the
 * nested OrderDetail.Order, not the top-level Order entity. Its fields differ in name and type,
 * such as orderStatus instead of status and an int isHaitaoOrder. The hourglass lives in the
 * nested order but is read through this object's own Timer, so order must be set before
 * getHourglass or setHourglass is called. OrderStatus has OrderDetail overloads of its checks, and
 * they read order and orderOpStatus.
 */
package com.synerel.sdk.order.model.entity;

import android.text.TextUtils;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.common.Timer;

import java.util.List;

public class OrderDetail {

	public Amounts amounts;
	public Order order;
	public OrderOpStatus orderOpStatus;
	public OrderReceiveAddr orderReceiveAddr;
	public List<OrderGoods> orderGoodsList;

	/**
	 * Belongs to this detail object, not to the nested order, and is given order.hourglass on each
	 * getHourglass call.
	 */
	private Timer timer = new Timer();

	/**
	 * All amounts are kept as strings, and nothing in this class parses them.
	 */
	public static class Amounts {

		/**
		 * 快递费
		 */
		public String carriage;

		/**
		 * 代金券金额以及优惠的价格
		 */
		public String exFavMoney;

		/**
		 * 赠送的唯品币,原唯品币,此字段除了代表赠送的唯品币之外，还代表抵扣的唯品币，原因唯品币金额:积分金额=100:1
		 */
		public String virtualMoney;

		/**
		 * 折扣优惠的金额,产品总金额,包括剩余的部分
		 */
		public String goodsTotalAmount;

		/**
		 * 支付金额
		 */
		public String payTotal;

		/** Coupon discount. */
		public String couponFavMoney;

		/** Promotion discount. */
		public String actFavMoney;
	}

	/**
	 * OrderStatus reads orderStatus, payType and payStatus from this class, so renaming them
	 * changes the results of those checks.
	 */
	public static class Order {
		/**
		 * 订单ID
		 */
		public String orderId;

		/**
		 * 订单SN
		 */
		public String orderSn;

		/**
		 * 用户ID
		 */
		public String userId;

		/**
		 * 用户名
		 */
		public String userName;

		/**
		 * 备注
		 */
		public String remark;

		/**
		 * 订单标识
		 * 1-惠卡订单，2-穿衣矩阵模特图，3-穿衣矩阵用户图，4-模卡订单
		 */
		public String orderFlag;

		/**
		 * 业务类型
		 * 0 普通订单 ；1普通预售订单；2 秒杀预售订单；3全球购预售订单；
		 * 4民族馆订单；5尖货预售订单；6准时达预售订单; 9原保类目售卖模式；
		 * 10尖货现货订单;12魅力惠订单；13:穿衣券；15实验专区订单；20:美免入仓订单；
		 * 21:美免验收订单；22:美免确认收货订单；23:美免验收并代储订单；24:代储订单；25:找货订单；26:许愿单；
		 */
		public String orderType;

		/**
		 * 业务类型名
		 */
		public String orderTypeName;

		/**
		 * 1-APP，2-H5，3-IPAD，4-飞团
		 */
		public String source;

		/**
		 * 1是标准订单,2是极速订单,3是bn进口订单
		 */
		public int isHaitaoOrder;

		/**
		 * 是否是拆单
		 */
		public boolean isSplitOrder;

		/**
		 * 仓库(1：常温，2：保税)
		 */
		public String warehouse;

		/**
		 * 开票状态展示
		 */
		public String hasAlert;

		/**
		 * 订单类型
		 * 1-正式订单，2-待审核订单，3-检尺订单，4-待发货订单（用于拆分中包含待发货的拆分订单）
		 * ，5-首次回电订单，6-返修订单，7-待挂勾订单，8-已配发订单，9-实验订单，10-图上样残检已留货订单，11-待图上样订单
		 */
		public String saleType;

		/**
		 * 订单添加时间
		 */
		public String orderAddTime;

		/**
		 * The OrderDetail overloads in OrderStatus compare this with enum keys, for example "97"
		 * for CANCEL_STATUS.
		 */
		public String orderStatus;

		public String orderStatusName;

		/**
		 * Stored as text and parsed by OrderDetail.getHourglass, so it must hold a long when read.
		 */
		public String hourglass;

		/**
		 * 支付方式ID
		 */
		public String payId;

		/**
		 * 支付类型
		 * 1-货到付款，2-在线支付
		 */
		public String payType;

		/**
		 * 支付类型名称
		 */
		public String payTypeName;

		/**
		 * 支付状态
		 */
		public String payStatus;

		/**
		 * 支付状态名称
		 * 未付款,已付款
		 */
		public String payStatusName;

		/**
		 * 已取消的订单，true 布局中显示”该订单已取消，订单状态不能操作“
		 */
		public boolean canceledOrderFlag;

		/**
		 * 支付人
		 */
		public String payer;

		/**
		 * 海淘订单展示身份证号
		 */
		public String idcard;

		/**
		 * true:使用了换货卡免拒收
		 */
		public boolean hasRejectOrder;

		/**
		 * 发票抬头（名称）
		 */
		public String invoiceTitle;

		/**
		 * 发票种类：1-电子发票，2-普通发票，3-增值税发票
		 * 当invoice_type 为空或不填时，即为不开发票
		 */
		public String invoiceType;

		/**
		 * 发票类型名称
		 */
		public String invoiceTypeDesc;

		/**
		 * 纳税人识别号
		 */
		public String taxPayerNo;
	}

	public static class OrderReceiveAddr {
		/**
		 * 收货人
		 */
		public String consignee;

		/**
		 * 省份ID
		 */
		public String areaId;

		/**
		 * 地址
		 */
		public String address;

		/**
		 * 邮政编码
		 */
		public String postcode;

		/**
		 * 电话
		 */
		public String tel;

		/**
		 * 用户地址ID
		 */
		public String addressId;

		/**
		 * 不可选的时间字段（此处字段暂时作废）
		 */
		public String transportDay;

		/**
		 * 手机
		 */
		public String mobile;

		/**
		 * 省份名字
		 */
		public String areaName;

		/**
		 * Joins areaName and address with no separator. An areaName that is empty or the text
		 * "null" in any letter case is skipped. For example, areaName "A" and address "B" give
		 * "AB", areaName "NULL" and address "B" give "B", and both empty give "".
		 */
		public String getFullAddressName() {
			String addressName = "";
			if (!TextUtils.isEmpty(areaName) && !"null".equalsIgnoreCase(areaName)) {
				addressName += areaName;
			}

			if (!TextUtils.isEmpty(address)) {
				addressName += address;
			}
			return addressName;
		}

		/**
		 * The same address as an AddressInfo, field by field (postcode and tel under their
		 * AddressInfo names).
		 */
		public AddressInfo transfer() {
			// Each call builds a new AddressInfo, so changing the result does not change this
			// object's fields.
			AddressInfo info = new AddressInfo();
			info.consignee = consignee;
			info.areaId = areaId;
			info.address = address;
			info.postCode = postcode;
			info.telephone = tel;
			info.addressId = addressId;
			info.transportDay = transportDay;
			info.mobile = mobile;
			info.areaName = areaName;
			return info;
		}

	}

	// 订单操作状态
	public static class OrderOpStatus {

		/**
		 * 可否退款
		 */
		public boolean canReturn;

		/**
		 * 已有退款
		 */
		public boolean hasBackOrder;

		/**
		 * 是否可以确认收货
		 */
		public boolean canConfirmSign;

		/**
		 * 是否可以申请售后
		 */
		public boolean canAfterSale;

		/**
		 * 能否取消订单
		 */
		public boolean canCancel;

		/**
		 * 是否可以修改支付人信息
		 */
		public boolean canModifyPayer;

		public boolean rebuySwitch;

		public boolean orderReturnDetailSwitch;

		/**
		 * OrderStatus.isCanceled(OrderDetail) reads canceledOrderFlag on the nested order, not
		 * this flag.
		 */
		public boolean canceledOrderFlag;

		/** Whether the order's snapshot entry is shown. */
		public boolean snapshotSwitch;
	}

	public static class OrderGoods {

		/**
		 * getGoodsIdListFromOrder collects this field from each item.
		 */
		public String goodsId;

		/**
		 * 商品收益（花生米）
		 */
		public String goodsReward;

		/**
		 * 虚拟商品ID
		 */
		public String vSpuId;

		/**
		 * 小图地址
		 */
		public String smallImage;

		/**
		 * 类别编号
		 */
		public String cateId;

		/**
		 * 新类别编号
		 */
		public String newCateId;

		/**
		 * 商品颜色
		 */
		public String color;

		/**
		 * 商品货号
		 */
		public String sn;

		/**
		 * 商品数量
		 */
		public String goodsNum;

		/**
		 * 已退货数量
		 */
		public String returnedGood;

		/**
		 * 品牌编号
		 */
		public String brandId;

		/**
		 * 商品名称
		 */
		public String goodsName;

		/**
		 * 唯品价
		 */
		public String jalsaliaPrice;

		/**
		 * 市场价
		 */
		public String marketPrice;

		/**
		 * 商品尺码id
		 */
		public String sizeId;

		/**
		 * 尺码名称
		 */
		public String sizeName;

		/**
		 * 仓库(1：常温，2：保税)
		 */
		public String warehouse;

		/**
		 * 品牌名称
		 */
		public String brandName;
	}

	/**
	 * Writes into the nested order, which must be non-null.
	 */
	public void setHourglass(String hourglass) {
		order.hourglass = hourglass;
	}

	/**
	 * Parses the nested order's hourglass with Long.parseLong, so order and a numeric hourglass
	 * must both be present. Returns this object's timer value as text.
	 */
	public String getHourglass() {
		timer.setHourglass(Long.parseLong(order.hourglass));
		return timer.getHourglass() + "";
	}

	public String getGoodsIdListFromOrder() {
		// A null or empty goods list returns "" at once, without calling Utils.
		if (orderGoodsList == null || orderGoodsList.isEmpty()) {
			return "";
		}
		// Gives Utils.appendExtraCommaInListItem the goodsId of each item, in list order.
		return Utils.appendExtraCommaInListItem(orderGoodsList, new Utils.IListItemPropertyGetter<OrderGoods>() {
			@Override
			public String getInterestProperty(OrderGoods entity) {
				return entity.goodsId;
			}
		});
	}

}
