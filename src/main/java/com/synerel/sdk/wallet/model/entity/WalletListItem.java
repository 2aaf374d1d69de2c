/*
 * Holds one funds-detail entry as plain fields and classifies it by its type string: the four type
 * checks compare case-insensitively, isDecType groups withdraw and buy as decreases, and isIncType
 * groups return and recharge as increases.
 */
package com.synerel.sdk.wallet.model.entity;

import java.io.Serializable;

/**
 * 资金明细 - 列表项
 */
public class WalletListItem implements Serializable {
	public String typeName;
	public String money;
	public String id;
	public long addTime;
	/**
	 * 1成功 0处理中
	 */
	public int status;
	/**
	 * 明细状态描述 ：充值成功/退款成功/购物/提现
	 */
	public String statusName;
	/**
	 * type为recharge时 为充值渠道（"支付宝充值"/"微信"/"银行卡充值"），type为buy时为“购物”，type为return时为“ 退款”，type为withdraw时 为“ 提现”
	 */
	public String target;

	/**
	 * “测试号”
	 */
	public String operator;

	/**
	 * 明细类型：withdraw/buy/return/recharge
	 */
	public String type;

	/**
	 * 资金明细描述：充值“银行卡充值”
	 */

	public String remark;

	/**
	 * withdraw（提现）
	 */
	public boolean isWithdraw() {
		// Calling equalsIgnoreCase on the literal means a null type returns false instead of
		// throwing, so an item without a type counts as neither an increase nor a decrease.
		return "withdraw".equalsIgnoreCase(type);
	}

	/**
	 * buy（购物）
	 */
	public boolean isBuy() {
		return "buy".equalsIgnoreCase(type);
	}

	/**
	 * return（退款）
	 */
	public boolean isReturn() {
		return "return".equalsIgnoreCase(type);
	}

	/**
	 * recharge（充值）
	 */
	public boolean isRecharge() {
		return "recharge".equalsIgnoreCase(type);
	}

	/**
	 * 提现和购物为减少
	 */
	public boolean isDecType() {
		return isWithdraw() || isBuy();
	}

	/**
	 * 充值（recharge）和退款（return）为增加
	 */
	public boolean isIncType() {
		return isReturn() || isRecharge();
	}

}
