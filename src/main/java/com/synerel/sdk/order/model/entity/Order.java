/*
 * Mutable order record whose public fields carry identity, payment, status, invoice, goods,
 * address and group-buy data, most of them as strings. updateOrder copies another Order's fields
 * into this one, and reset reuses it with a blank instance, so one object can be refreshed in
 * place. The remaining hourglass is stored as text and read back through a per-instance Timer;
 * getHourglass and isHourglassEnd both parse it, so it must hold a long. OrderStatus reads these
 * fields in its static checks and writes status, statusName, canceledOrderFlag and hasBackOrder
 * after a local cancel or return.
 */
package com.synerel.sdk.order.model.entity;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.entity.Group;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.common.Timer;
import com.synerel.sdk.cart.model.entity.cart.SizeInfo;
import com.synerel.sdk.checkout.model.CheckoutInfo;

import java.util.List;

public class Order {

    // ************************** 订单信息 **************************
    public String orderId; // 订单id

    public String orderSn; // 订单编号

    // ************************** 用户信息 **************************
    public String userId; // 用户id

    public String userName; // 用户名

    public String warehouse; // J订单需要warehouse

    // ************************** 时间相关 **************************
    public String addType; // 业务类型 1 普通订单无时间限制，3 预售商品，4

    public String addTime; // 下单时间

    public String expireTime; // 过期时间 (预售订单专用),精确到小时

    private String hourglass; // 等待付款时判断订单是否过期,剩下的毫秒

    /**
     * Each instance owns its Timer, and updateOrder never copies it, so it survives both
     * updateOrder and reset.
     */
    private Timer timer = new Timer();

    // ************************** 支付相关 **************************
    public String payTypeId; // 支付类型id

    public String payId; // 支付id

    public String payType; // 支付类型 1：货到付款，2：在线支付

    public String payTypeName; // 支付类型名称 在线支付，面交支付，货到付款等

    public String bankId; // 银行类型ID

    public String usePurse; // 使用优惠券

    public String payStatus; // 支付状态：0未支付，1已支付

    public String payStatusName; // 订单支付状态名字

    /**
     * isUsePurse reads surplus from this object; a null value makes isUsePurse false.
     */
    public CheckoutInfo.AmountTotalInfo amounts; // 金额对象

    public String isVipOrder; // VIP订单标识 1:美免订单

    public String isHaitaoOrder; // 海淘订单标识 非0为海淘订单

    public String vipAwh; // 保税仓出仓模式 1-跨境，3-国内，4-空

    // ************************** 订单类型 **************************

    public String jitType; // 1: 订单为准时达订单 2: 自营预售账期商品 其余为非准时达普通商品

    public String standBy; // 限时达订单类型 1：预警，2：超时未出库订单，空代表正常订单

    public String orderType; // 订单类型 详见OrderType.java

    public String typeName; // 订单类型名

    public String source; // 订单来源 1.在线预约地推订单，2手机二维码扫商品预订，3.微信企业号 4:app    35：BN APP

    public String couponType; // 折扣券类型

    public String favourabledId; // 折扣券id

    public String hasGoodsLeft; // 1 : 订单存在剩货,该字段作废

    public String invoiceTitle; // 发票抬头名称

    public String invoiceType; // 发票类型 1:电子发票, 2:普通发票, 3:增值税发票

    public String taxId; // 纳税人识别号

    /**
     * The OrderStatus checks compare this with enum keys such as "97" (CANCEL_STATUS) or "22"
     * (ORDER_DELIVER_GOODS), and setStatusLocal writes it together with statusName.
     */
    public String status; // 订单状态

    public String statusName; // 订单状态名字

    /**
     * OrderStatus.isCancelable treats true as cancellable without checking payment, unless
     * canceledOrderFlag is also true.
     */
    public boolean eligibleToCancelFlag; // true, 订单显示“取消”；false, 订单显示“取消审核中”

    public boolean canceledOrderFlag; // 已取消的订单，true布局中显示“该订单已取消，订单状态不能操作”

    //退货相关
    public boolean canBackOrder; //true可退款，false不可以退款

    public boolean hasBackOrder; //true已退款，false不可退款

    // ************************** 商品相关 **************************
    public List<SizeInfo> productList;

    // ************************** 用户收货地址 **************************
    public AddressInfo userAddress;

    public boolean isSplitOrder;

    /**
     * isPintuan and OrderStatus.deleteable read isGroupOrder and groupBuyStatus from this; null
     * means no group-buy data.
     */
    public Group group; //拼团信息

    public boolean isFromSplitOrder; // 是否是拆单

    public String payer; // 支付人
    public String idCard; // 身份证号

    public boolean canModifyPayer; // 是否可以修改支付人信息

    public boolean hasRejectOrder; // true:使用了换货卡免拒收

    public boolean rebuySwitch; // 是否可以重新购买

    public boolean orderReturnDetailSwitch; // 是否展示退货退款详情

    public String supplierId; // 6:达令, 0:通用

    public String virtualMoney; // 赠送的唯品币

    public String virtualMoneyToPoints; //抵扣的唯品币，原因唯品币1：100积分兑换
    
    /**
     * Field-by-field copy from targetOrder, which must be non-null; a field added to this class
     * keeps its old value on update and reset unless it is also copied here.
     */
    public void updateOrder(Order targetOrder) {

        this.orderId = targetOrder.orderId;
        this.orderSn = targetOrder.orderSn;

        this.userId = targetOrder.userId;
        this.userName = targetOrder.userName;
        this.warehouse = targetOrder.warehouse;

        this.addType = targetOrder.addType;
        this.addTime = targetOrder.addTime;
        this.expireTime = targetOrder.expireTime;
        // The private hourglass is copied directly, without going through the timer.
        this.hourglass = targetOrder.hourglass;

        this.payTypeId = targetOrder.payTypeId;
        this.payId = targetOrder.payId;
        this.payType = targetOrder.payType;
        this.payTypeName = targetOrder.payTypeName;
        this.bankId = targetOrder.bankId;
        this.usePurse = targetOrder.usePurse;
        this.payStatus = targetOrder.payStatus;
        this.payStatusName = targetOrder.payStatusName;
        this.isVipOrder = targetOrder.isVipOrder;
        this.isHaitaoOrder = targetOrder.isHaitaoOrder;
        this.vipAwh = targetOrder.vipAwh;
        this.jitType = targetOrder.jitType;
        this.standBy = targetOrder.standBy;
        this.orderType = targetOrder.orderType;
        this.typeName = targetOrder.typeName;
        this.source = targetOrder.source;
        this.couponType = targetOrder.couponType;
        this.favourabledId = targetOrder.favourabledId;
        this.hasGoodsLeft = targetOrder.hasGoodsLeft;
        this.invoiceTitle = targetOrder.invoiceTitle;
        this.invoiceType = targetOrder.invoiceType;
        this.taxId = targetOrder.taxId;

        this.status = targetOrder.status;
        this.statusName = targetOrder.statusName;
        // Object and list fields are assigned by reference, so after this call both orders share
        // the same productList, userAddress, amounts and group instances.
        this.productList = targetOrder.productList;
        this.userAddress = targetOrder.userAddress;
        this.amounts = targetOrder.amounts;

        this.canBackOrder = targetOrder.canBackOrder;
        this.hasBackOrder = targetOrder.hasBackOrder;
        this.eligibleToCancelFlag = targetOrder.eligibleToCancelFlag;
        this.canceledOrderFlag = targetOrder.canceledOrderFlag;
        this.rebuySwitch = targetOrder.rebuySwitch;
        this.supplierId = targetOrder.supplierId;
        this.virtualMoney = targetOrder.virtualMoney;
        this.virtualMoneyToPoints = targetOrder.virtualMoneyToPoints;

        this.isFromSplitOrder = targetOrder.isFromSplitOrder;
        this.group = targetOrder.group;
        this.isSplitOrder = targetOrder.isSplitOrder;

        this.canModifyPayer = targetOrder.canModifyPayer;
        this.payer = targetOrder.payer;
        this.idCard = targetOrder.idCard;

        this.hasRejectOrder = targetOrder.hasRejectOrder;

        this.orderReturnDetailSwitch = targetOrder.orderReturnDetailSwitch;
    }

    /**
     * A blank Order holding the defaults, null for every reference and false for every boolean. It
     * is private and only read as the source for reset.
     */
    private final static Order EMPTY = new Order();

    /**
     * Copies EMPTY into this object, so every field updateOrder handles becomes null or false.
     * This instance and its timer are kept.
     */
    public void reset() {
        updateOrder(EMPTY);
    }

    /**
     * Parses the stored text with Long.parseLong, passes the number to the timer and returns the
     * timer's value as a string. A null or non-numeric hourglass throws NumberFormatException.
     */
    public String getHourglass() {
        timer.setHourglass(Long.parseLong(hourglass));
        return timer.getHourglass() + "";
    }

    public void setHourglass(String hourglass) {
        this.hourglass = hourglass;
    }

    /**
     * 订单是否过期
     */
    public boolean isHourglassEnd() {
        // The result depends on the timer's returned value, not on the raw field: "0" or any
        // negative value counts as ended, and "1" does not.
        return Long.parseLong(getHourglass()) <= 0;
    }

    public boolean isUsePurse() {
        // NumberUtils.getDouble reads surplus, and only a value above zero counts.
        return amounts != null && NumberUtils.getDouble(amounts.surplus) > 0;
    }

    /**
     * True only for a group-buy order whose groupBuyStatus is 2, 3 or 4. For example, status 1
     * gives false. OrderStatus.isUnReceive uses this to leave such orders out when their status is
     * "1".
     */
    public boolean isPintuan() {
        return group != null && group.isGroupOrder
                && (group.groupBuyStatus == 2 || group.groupBuyStatus == 3 || group
                        .groupBuyStatus == 4);
    }

    public boolean hasGroup() {
        return group != null;
    }

    @Override
    public String toString() {
        // Prints only the fields from orderId through amounts; the boolean flags and the group,
        // payer, supplier and virtual-money fields are not included.
        return "Order{" +
                "orderId='" + orderId + '\'' +
                ", orderSn='" + orderSn + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", warehouse='" + warehouse + '\'' +
                ", addType='" + addType + '\'' +
                ", addTime='" + addTime + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", hourglass='" + hourglass + '\'' +
                ", payTypeId='" + payTypeId + '\'' +
                ", payId='" + payId + '\'' +
                ", payType='" + payType + '\'' +
                ", payTypeName='" + payTypeName + '\'' +
                ", bankId='" + bankId + '\'' +
                ", usePurse='" + usePurse + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", payStatusName='" + payStatusName + '\'' +
                ", isVipOrder='" + isVipOrder + '\'' +
                ", isHaitaoOrder='" + isHaitaoOrder + '\'' +
                ", vipAwh='" + vipAwh + '\'' +
                ", jitType='" + jitType + '\'' +
                ", standBy='" + standBy + '\'' +
                ", orderType='" + orderType + '\'' +
                ", typeName='" + typeName + '\'' +
                ", source='" + source + '\'' +
                ", couponType='" + couponType + '\'' +
                ", favourabledId='" + favourabledId + '\'' +
                ", hasGoodsLeft='" + hasGoodsLeft + '\'' +
                ", invoiceTitle='" + invoiceTitle + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", status='" + status + '\'' +
                ", statusName='" + statusName + '\'' +
                ", productList=" + productList +
                ", userAddress=" + userAddress +
                ", amounts=" + amounts +
                '}';
    }

    /**
     * Gives Utils.appendExtraCommaInListItem the productInfo.id of each product. Unlike the
     * OrderDetail version, there is no empty-list shortcut here, so a null or empty productList is
     * handled by that Utils call.
     */
    public String getGoodsIdListFromOrder() {
        return Utils.appendExtraCommaInListItem(productList, new Utils.IListItemPropertyGetter<SizeInfo>() {

            @Override
            public String getInterestProperty(SizeInfo entity) {
                // Each SizeInfo must have a non-null productInfo, or this throws
                // NullPointerException.
                return entity.productInfo.id;
            }
        });
    }
}
