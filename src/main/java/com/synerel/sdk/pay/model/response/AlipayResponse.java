/*
 * Extends the pay BaseResponse with status, sign and a nested Content object holding the order's
 * partner, seller, trade number, subject, body, fee and notify URL fields.
 */
package com.synerel.sdk.pay.model.response;

/**
 * 支付宝客户端支付参数（status、签名及订单内容）
 */
public class AlipayResponse extends BaseResponse {
    public String status;
    public String sign;
    public Content content;

    public static class Content {
        public String partner;
        public String seller;
        public String seller_id;
        public String out_trade_no;
        public String subject;
        public String body;
        public String total_fee;
        public String notify_url;
    }
}
