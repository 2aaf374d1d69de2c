/*
 * Server reply listing the available payment types and an ad text. The cash-on-delivery helpers on
 * Payment read isPos as either "1"/"0" or true/false text.
 */
package com.synerel.sdk.pay.model.response;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

public class GetPayTypeResponse extends BaseResult<GetPayTypeResponse.Result> {
	public static class Payment {
		public String payType;
		public String payId;
		public String payName;
		/**
		 * 货到付款是否支持pos刷卡 1、支持 0、不支持 主要区别是是否pos机上门刷卡，如果1则支持，就显示1个货到付款渠道，
		 * 否则显示2个现金和pos，这2个是独立的payId ispos=='1' 只支援pos机刷卡 ispos=='0' 只支援现金
		 */
		public String isPos;
		public String version;

		/**
		 * 是否支持pos刷卡
		 */
		public boolean isCODPos() {
			return "1".equals(this.isPos) || "true".equalsIgnoreCase(this.isPos);
		}

		/**
		 * 是否支持现金
		 */
		public boolean isCODCash() {
			// A null isPos, or any value other than these, makes both isCODCash and isCODPos
			// return false.
			return "0".equals(this.isPos) || "false".equalsIgnoreCase(this.isPos);
		}
	}

	public static class Result {
		public String payAd;
		public ArrayList<Payment> payTypes;

	}
}
