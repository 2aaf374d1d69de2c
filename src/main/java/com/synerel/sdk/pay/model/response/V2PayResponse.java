/*
 * Plain data holder for a payment reply; AlipayUtil reads jsonResult to validate it and build the
 * order string.
 */
package com.synerel.sdk.pay.model.response;

public class V2PayResponse {
  /** 支付去往第三方支付类型 */
  public String payType;

  /** 商家向第三方支付方的订单号 */
  public String paySn;

  /** 回调地址，支付结果成功跳转的地址 */
  public String returnUrl;

  /** 支付总金额 */
  public String amount;

  /** 默认结果,如果有(包含签名等) */
  public String jsonResult;

  /** 支付行为类型 */
  public String payActionType;
}
