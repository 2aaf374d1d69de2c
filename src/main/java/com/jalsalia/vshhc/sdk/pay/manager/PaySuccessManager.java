/*
 * Issues the after-payment requests: checking whether a coupon is available after sharing, sending
 * that coupon, fetching the points earned for orders, and loading group-buy information. The first
 * three build a PaySuccessParam the same way: they copy the order number when it is non-empty, and
 * add the stored user token and secret only when a token is present. Each call then hands the
 * parameters to AQueryCallbackUtil along with the class the response is parsed into. Every method
 * returns at once, and results arrive only through the given callback.
 */
package com.jalsalia.vshhc.sdk.pay.manager;

import android.text.TextUtils;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.jalsalia.vshhc.sdk.pay.model.response.CouponResult;
import com.jalsalia.vshhc.sdk.pay.model.response.GrouponInfoParam;
import com.jalsalia.vshhc.sdk.pay.model.response.GrouponInfoResult;
import com.jalsalia.vshhc.sdk.pay.model.response.PaySuccessParam;
import com.jalsalia.vshhc.sdk.pay.model.response.PointResult;

public class PaySuccessManager {

    public static void requestHasCouponData(String orderSn, VipAPICallback callback) {
        PaySuccessParam paySuccessParam = new PaySuccessParam();
        // An empty or null order number leaves orderSn unset rather than sending an empty value.
        if (!TextUtils.isEmpty(orderSn)) {
            paySuccessParam.orderSn = orderSn;
        }

        String userToken = UserEntityKeeper.readAccessToken().getUserToken();
        // The token and secret are added together, so a user with an empty token sends neither.
        if(userToken.length() != 0) {
            paySuccessParam.userToken = userToken;
            paySuccessParam.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }

        // The response is parsed as a plain BaseResult with no typed data class, unlike the other
        // calls.
        AQueryCallbackUtil.get("https://api.shop.example/coupon/have_coupon_after_shared", paySuccessParam, BaseResult.class, callback);
    }

    public static void requestSendCouponData(String orderSn, VipAPICallback callback) {
        PaySuccessParam paySuccessParam = new PaySuccessParam();
        if (!TextUtils.isEmpty(orderSn)) {
            paySuccessParam.orderSn = orderSn;
        }

        String userToken = UserEntityKeeper.readAccessToken().getUserToken();
        if(userToken.length() != 0) {
            paySuccessParam.userToken = userToken;
            paySuccessParam.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }

        // Unlike the check, this call is a POST and its data is parsed into a CouponResult.
        AQueryCallbackUtil.post("https://api.shop.example/coupon/send_coupon_after_shared", paySuccessParam, CouponResult.class, callback);
    }

    public static void requestGetPoint(String orderSns, VipAPICallback callback) {
        PaySuccessParam paySuccessParam = new PaySuccessParam();
        if (!TextUtils.isEmpty(orderSns)) {
            // This call fills orderSns instead of orderSn, passing the string through as given.
            paySuccessParam.orderSns = orderSns;
        }

        String userToken = UserEntityKeeper.readAccessToken().getUserToken();
        if(userToken.length() != 0) {
            paySuccessParam.userToken = userToken;
            paySuccessParam.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }

        AQueryCallbackUtil.get("https://api.shop.example/neptune/user/point/ordered/v1", paySuccessParam, PointResult.class, callback);
    }


    public static void requestGrouponInfo(GrouponInfoParam param, VipAPICallback callback) {
        // The caller's param goes out unchanged, and no user token is added here.
        AQueryCallbackUtil.get("https://api.shop.example/check_out/buy_now/groupon/get", param, GrouponInfoResult.class, callback);
    }



}
