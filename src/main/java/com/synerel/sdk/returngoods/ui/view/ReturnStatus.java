/*
 * Maps the status strings sent by the backend onto return-goods stages, each with a numeric
 * progress step. transfer scans the constants in declaration order and falls back to NONE, whose
 * progress is -1, when no string matches.
 */
package com.synerel.sdk.returngoods.ui.view;

import com.synerel.sdk.base.utils.ObjectUtils;

/**
 * 退货状态
 */
public enum ReturnStatus {

	/**
	 * Each constant pairs a progress step with the backend codes that select it. NONE passes no
	 * codes, so its values array is empty.
	 */
	Submited(0, "1"), // 已提交
	Checked(1, "2"), // 已审核
	GoodsReturned(2, "3"), // 已收货
	Refunded(3, "4"), // 已退款
	Failed(4, "5"), // 失败
	NONE(-1); // 进度状态未知

	private int progress; // 进度

	private String[] values;

	private ReturnStatus(int progress, String... values) {
		this.progress = progress;
		this.values = values;
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * Compares each stored code with ObjectUtils.equals. For NONE the empty array returns false at
	 * once, so NONE never matches any input.
	 */
	public boolean contains(String value) {
		if (values == null || values.length == 0) {
			return false;
		}

		for (int i = 0; i < values.length; ++i) {
			if (ObjectUtils.equals(values[i], value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否退货相关的状态（属于退货状态中的一种）
	 */
	public static boolean isReturnRelatedStatus(String value) {
		return NONE != transfer(value);
	}

	/**
	 * 将后台传过来的状态值，转为对应的ReturnStatus枚举
	 */
	public static ReturnStatus transfer(String value) {
		// Example: "3" fails on Submited and Checked, then matches GoodsReturned, whose progress
		// is 2. "9" matches nothing and yields NONE.
		ReturnStatus[] vals = ReturnStatus.values();
		for (int i = 0; i < vals.length; ++i) {
			if (vals[i].contains(value)) {
				return vals[i];
			}
		}
		return ReturnStatus.NONE;
	}

}
