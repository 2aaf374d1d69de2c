/*
 * Stock-reminder subscriptions for goods: add, cancel and list, plus two V2 overloads on another
 * endpoint. The first three each check the login state and build a param carrying the session's
 * token and secret. When no one is logged in they return without sending anything, and the
 * callback is never called. The V2 overloads always send: one takes a param the caller has filled
 * in, the other builds one from goods, size and remind status.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.module.InternalModuleRegister;
import com.jalsalia.vshhc.base.helper.goods.subscribe.SubListResult;
import com.jalsalia.vshhc.base.network.params.RegisterSubParam;
import com.jalsalia.vshhc.base.network.params.StockRemindParam;
import com.jalsalia.vshhc.base.network.params.SubscribeListParam;
import com.jalsalia.vshhc.base.network.params.UnRegisterParam;
import com.jalsalia.vshhc.base.network.results.GoodSubscribeRemindResult;

public class SubscribeNetworks extends NetworkBase {


    /**
     * 商品预约
     *
     * @param goodsId
     * @param sizeId
     */
    public static void registerSub(String goodsId, String sizeId, VipAPICallback callback) {
        // When logged out, nothing is posted and the callback gets no call at all.
        if (InternalModuleRegister.getSession().isLogin()) {
            RegisterSubParam param = new RegisterSubParam();
            param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
            param.goodsId = goodsId;
            param.sizeId = sizeId;
            param.device = "android";
            // The device id followed by the fixed app string; StringBuffer here only joins the
            // two.
            param.deviceToken = new StringBuffer(AndroidUtils.getDeviceId()).append("huahaicang_android").toString();
            AQueryCallbackUtil.post("https://mobile-api.example/neptune/subscribe/goods/add_goods_subscribe/v1", param, BaseResult.class, callback);
        }
    }


    /**
     * 撤销预约
     *
     * @param goodsId
     * @param sizeId
     */
    public static void unRegisterSub(String goodsId, String sizeId, VipAPICallback callback) {
        if (InternalModuleRegister.getSession().isLogin()) {
            // Like registerSub but without the device fields: only the credentials and the goods
            // and size ids are sent.
            UnRegisterParam param = new UnRegisterParam();
            param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
            param.goodsId = goodsId;
            param.sizeId = sizeId;
            AQueryCallbackUtil.post("https://mobile-api.example/neptune/subscribe/goods/cancel_goods_subscribe/v1", param, BaseResult.class, callback);
        }
    }


    /**
     * 已预约列表
     */
    public static void subscribeList(VipAPICallback callback) {
        if (InternalModuleRegister.getSession().isLogin()) {
            // Only the credentials are sent, so the list is the one for the session's user.
            SubscribeListParam param = new SubscribeListParam();
            param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
            AQueryCallbackUtil.post("https://mobile-api.example/neptune/subscribe/goods/list_goods_subscribe/v1", param, SubListResult.class, callback);
        }
    }


    /**
     * The detail page's form: the caller fills the whole param (goodsFav too); the answer is a
     * GoodSubscribeRemindResponse.
     */
    public static void registerSubV2(StockRemindParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/goods/stock_remind/subscribe/v1", param, GoodSubscribeRemindResult.class, callback);
    }

    /**
     * Unlike the other overload, this one parses the reply as BaseResult rather than
     * GoodSubscribeRemindResult, so callers of the two receive different result types.
     */
    public static void registerSubV2(String goodsId, String sizeId,int remindStatus, VipAPICallback callback) {

        // Only goods, size and remind status are set here; no session credentials are added,
        // unlike registerSub.
        StockRemindParam param = new StockRemindParam();
        param.goodsId = goodsId;
        param.sizeId = sizeId;
        param.remindStatus = remindStatus;
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/goods/stock_remind/subscribe/v1", param, BaseResult.class, callback);

    }


}
