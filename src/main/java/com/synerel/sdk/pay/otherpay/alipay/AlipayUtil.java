/*
 * Helpers for the Alipay flows. They detect which Alipay client package is installed, check that a
 * server reply carries partner and seller, and turn a reply into the quoted key=value order string
 * passed to the SDK. AlipayExecutor runs the V2PayResponse check before executeAlipay, so
 * getAlipaySdkOrderInfo normally sees a parsed content object. The AlipayResponse overloads do the
 * same for the AlipayResponse model.
 */
package com.synerel.sdk.pay.otherpay.alipay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.synerel.sdk.pay.model.response.AlipayResponse;
import com.synerel.sdk.pay.model.response.V2PayResponse;

import org.json.JSONObject;

/**
 * 支付宝工具类
 * 
 */
public class AlipayUtil {

    private AlipayUtil() {

    }

    // 已安装的支付宝客户端类型
    public static int ALIPAY_KEY_NONE = 0; // 默认没有结果
    public static int ALIPAY_KEY_APP = 1; // 指定key1为app
    public static int ALIPAY_KEY_GPHONE = 2; // 指定key2为GPHONE

    /**
     * 检测当前支付宝安装客户端的类型
     */
    static public int checkAliPayClientState(Context context) {
        // getPackageInfo throws when a package is absent, and the empty catches treat that as not
        // installed. The GPHONE check runs second, so key ends as 2 with both installed, 1 with
        // only the first, and 0 with neither.
        PackageManager m = context.getPackageManager();
        // 两个客户端都检测到时，以GPHONE为准
        int key = ALIPAY_KEY_NONE;
        try {
            if (m.getPackageInfo("com.alipay.android.app", PackageManager.GET_META_DATA) != null) {
                key = ALIPAY_KEY_APP;
            }
        } catch (Exception e) {
        }
        try {
            if (m.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_META_DATA) != null) {
                key = ALIPAY_KEY_GPHONE;
            }
        } catch (Exception e) {
        }
        return key;
    }

    static public boolean checkAlipayConfigInfo(AlipayResponse alipayResponse) {
        // A status of "-1" or a null content counts as invalid before any field is read. For
        // example, partner "p" with seller "" and seller_id "s" passes with seller "s", while
        // partner "p" with both seller fields empty fails.
        if (alipayResponse == null || "-1".equals(alipayResponse.status) || alipayResponse.content == null) {
            return false;
        }

        String partner = alipayResponse.content.partner;
        String seller = alipayResponse.content.seller;
        if (TextUtils.isEmpty(alipayResponse.content.seller)) {
            seller = alipayResponse.content.seller_id;
        }

        if (TextUtils.isEmpty(partner) || TextUtils.isEmpty(seller)) {
            return false;
        }
        return true;
    }

    static public boolean checkAlipayConfigInfo(V2PayResponse alipayResponse) {
        if (alipayResponse == null || TextUtils.isEmpty(alipayResponse.jsonResult)) {
            return false;
        }

        String partner = null;
        String seller = null;
        try {
            // A malformed jsonResult throws JSONException, and a missing content object makes
            // optString throw on null; both are caught and return false. optString gives an empty
            // string for absent keys, which the emptiness checks below then reject.
            JSONObject root = new JSONObject(alipayResponse.jsonResult);
            JSONObject alipayContent = root.optJSONObject("content");
            partner = alipayContent.optString("partner");
            seller = alipayContent.optString("seller");
            if (TextUtils.isEmpty(seller)) {
                seller = alipayContent.optString("seller_id");
            }
        } catch (Exception e) {
            return false;
        }

        if (TextUtils.isEmpty(partner) || TextUtils.isEmpty(seller)) {
            return false;
        }
        return true;
    }

    /**
     * Builds key="value" pairs joined by "&", ending with sign and sign_type="RSA". Values are
     * inserted as they are, except that an empty seller falls back to seller_id, and a null field
     * appears as the text null. content must be non-null,
     * so call this only after checkAlipayConfigInfo has returned true.
     */
    static public String getAppOrderInfo(AlipayResponse alipayResponse) {
        StringBuilder orderInfo = new StringBuilder();
        orderInfo.append("partner=\"").append(alipayResponse.content.partner).append("\"");
        orderInfo.append("&");
        orderInfo.append("seller=\"").append(TextUtils.isEmpty(alipayResponse.content.seller)
                ? alipayResponse.content.seller_id : alipayResponse.content.seller).append("\"");
        orderInfo.append("&");
        orderInfo.append("out_trade_no=\"").append(alipayResponse.content.out_trade_no).append("\"");
        orderInfo.append("&");
        orderInfo.append("subject=\"").append(alipayResponse.content.subject).append("\"");
        orderInfo.append("&");
        orderInfo.append("body=\"").append(alipayResponse.content.body).append("\"");
        orderInfo.append("&");
        orderInfo.append("total_fee=\"").append(alipayResponse.content.total_fee).append("\"");
        orderInfo.append("&");
        orderInfo.append("notify_url=\"").append(alipayResponse.content.notify_url).append("\"");
        orderInfo.append("&");
        orderInfo.append("sign=\"").append(alipayResponse.sign).append("\"");
        orderInfo.append("&");
        // sign_type is always the fixed RSA pair here, unlike getAlipaySdkOrderInfo, which copies
        // it from content.
        orderInfo.append(getSignType());
        return new String(orderInfo);
    }

    static public String getAlipaySdkOrderInfo(V2PayResponse alipayResponse) {
        try {
            // Fields are read from content in a fixed order, each quoted and joined by "&". Absent
            // keys appear as empty quotes, because optString returns an empty string for them.
            // sign is read from the root object, not from content.
            JSONObject root = new JSONObject(alipayResponse.jsonResult);
            JSONObject alipayContent = root.optJSONObject("content");
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("service=\"" + alipayContent.optString("service") + "\"");
            orderInfo.append("&");
            orderInfo.append("partner=\"" + alipayContent.optString("partner") + "\"");
            orderInfo.append("&");
            orderInfo.append("_input_charset=\"" + alipayContent.optString("_input_charset") + "\"");
            orderInfo.append("&");
            orderInfo.append("notify_url=\"" + alipayContent.optString("notify_url") + "\"");
            orderInfo.append("&");
            orderInfo.append("out_trade_no=\"" + alipayContent.optString("out_trade_no") + "\"");
            orderInfo.append("&");
            orderInfo.append("subject=\"" + alipayContent.optString("subject") + "\"");
            orderInfo.append("&");
            orderInfo.append("payment_type=\"" + alipayContent.optString("payment_type") + "\"");
            orderInfo.append("&");
            orderInfo.append("seller_id=\"" + alipayContent.optString("seller_id") + "\"");

            orderInfo.append("&");
            orderInfo.append("total_fee=\"" + alipayContent.optString("total_fee") + "\"");
            orderInfo.append("&");
            orderInfo.append("body=\"" + alipayContent.optString("body") + "\"");
            // rn_check is the only pair that is optional; it is left out entirely when empty.
            if (!TextUtils.isEmpty(alipayContent.optString("rn_check"))) {
                orderInfo.append("&");
                orderInfo.append("rn_check=\"" + alipayContent.optString("rn_check") + "\"");
            }
            orderInfo.append("&");
            orderInfo.append("it_b_pay=\"" + alipayContent.optString("it_b_pay") + "\"");
            orderInfo.append("&");
            orderInfo.append("show_url=\"" + alipayContent.optString("show_url") + "\"");
            orderInfo.append("&");
            orderInfo.append("sign_type=\"" + alipayContent.optString("sign_type") + "\"");
            orderInfo.append("&");
            orderInfo.append("sign=\"" + root.optString("sign") + "\"");

            return orderInfo.toString();
        } catch (Exception e) {
            return null;
        }
    }

    static private String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
