/*
 * Parses an Alipay SDK result string into resultStatus and memo, and answers success, cancel and
 * message queries from those two values. Parts are split on ";" and each key's value is read
 * between "={" and the last "}". A null or empty input leaves both fields null.
 */
package com.synerel.sdk.pay.otherpay.alipay;

import android.text.TextUtils;

/**
 * 支付宝 SDK 的支付结果，形如 resultStatus={9000};memo={...};result={...}
 */
public class AlipayResult {

    private String resultStatus;
    private String memo;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Parts that start with neither key are ignored; if a key repeats, the last part wins.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    private static String getValue(String content, String key) {
        // For "resultStatus={9000}", prefix length is 14, start 0 and end 18, so substring(14, 18)
        // gives "9000".
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        // A part with no closing brace gives null; "memo={}" gives "", which getResultStatusMsg
        // treats as empty.
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    /** 9000 订单支付成功 */
    public boolean isSuccess() {
        return "9000".equals(resultStatus);
    }

    /** 6001 用户中途取消 */
    public boolean isCanceled() {
        return "6001".equals(resultStatus);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultStatusMsg() {
        // A non-empty memo takes priority over the built-in text for the status code.
        if (!TextUtils.isEmpty(memo)) {
            return memo;
        }
        if ("8000".equals(resultStatus)) {
            return "正在处理中";
        } else if ("4000".equals(resultStatus)) {
            return "订单支付失败";
        } else if ("6002".equals(resultStatus)) {
            return "网络连接出错";
        }
        // Fallback for any other or missing status, including a null input.
        return "支付失败";
    }
}
