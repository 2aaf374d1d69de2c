/*
 * Wraps each return-goods endpoint as a single call to AQueryCallbackUtil. That call takes the
 * address, the request param, the result class to parse into, and the caller's callback. Reads use
 * get and writes use post. The manager keeps no state and adds no handling of its own, so results
 * and failures reach the callback as AQueryCallbackUtil delivers them. Some addresses come from
 * APIConfig constants; others are written inline.
 */
package com.synerel.sdk.returngoods.control;

import com.synerel.sdk.returngoods.model.request.GetReturnProcessParam;
import com.synerel.sdk.returngoods.model.request.GetVisitTimeParam;
import com.synerel.sdk.returngoods.model.request.GetReturnInfoParam;
import com.synerel.sdk.returngoods.model.request.ReturnUpdateParam;
import com.synerel.sdk.returngoods.model.request.ReturnCreateParam;
import com.synerel.sdk.returngoods.model.result.GetReturnProcessResult;
import com.synerel.sdk.returngoods.model.result.GetVisitTimeResult;
import com.synerel.sdk.returngoods.model.result.GetReturnInfoResult;
import com.synerel.sdk.returngoods.model.result.ReturnCreateResult;
import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.CommonNullDataResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.returngoods.model.request.CancelReturnParam;
import com.synerel.sdk.returngoods.model.request.CommitReturnParam;
import com.synerel.sdk.returngoods.model.request.GetReturnDetailParam;
import com.synerel.sdk.returngoods.model.request.GetReturnGoodsParam;
import com.synerel.sdk.returngoods.model.request.ReturnOrderPreviewParam;
import com.synerel.sdk.returngoods.model.result.CommitReturnResult;
import com.synerel.sdk.returngoods.model.result.GetCancelOrderReturnMoneyResult;
import com.synerel.sdk.returngoods.model.result.GetReturnDetailResult;
import com.synerel.sdk.returngoods.model.result.GetReturnGoodsResult;
import com.synerel.sdk.returngoods.model.result.GetReturnOrderPreviewResult;

/**
 * 退货相关数据操作的Manager
 */
public class ReturnManager {

    /**
     * 获取可退商品列表
     */
    public void requestReturnGoodsList(GetReturnGoodsParam param, VipAPICallback callback) {
        // A GET parsed into GetReturnGoodsResult; ReturnController fills the param with the token,
        // the secret and the goods id list.
        AQueryCallbackUtil.get(APIConfig.GET_BACKGOODS_AND_REASON, param, GetReturnGoodsResult.class, callback);
    }

    /**
     * 申请退货
     */
    public void commitReturn(CommitReturnParam commitReturnParam, VipAPICallback callback) {
        // Posted, with the response parsed into CommitReturnResult.
        AQueryCallbackUtil.post(APIConfig.POST_RETURN, commitReturnParam, CommitReturnResult.class, callback);
    }

    /**
     * 退货预览
     * 
     * @param param
     * @param callback
     */
    public void getReturnOrderPreview(ReturnOrderPreviewParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get(APIConfig.GET_BACKGOODS_PREVIEW, param, GetReturnOrderPreviewResult.class, callback);
    }

    /**
     * 获取退货详情
     */
    public void getReturnDetail(GetReturnDetailParam getReturnDetailParam, VipAPICallback callback) {
        AQueryCallbackUtil.get(APIConfig.GET_RETURN_DETAIL, getReturnDetailParam, GetReturnDetailResult.class, callback);
    }

    /**
     * 请求取消退货
     */
    public void requestCancelReturn(CancelReturnParam cancelReturnParam, VipAPICallback callback) {
        // The cancel response is parsed into CommonNullDataResult, the same class updateReturn
        // uses.
        AQueryCallbackUtil.post(APIConfig.POST_CANCEL_RETURN, cancelReturnParam, CommonNullDataResult.class, callback);
    }

    /**
     * 查询取消订单的退款信息
     */
    public void requestCancelOrderReturnMoney(GetReturnDetailParam getReturnDetailParam, VipAPICallback callback) {
        // Takes the same GetReturnDetailParam as getReturnDetail but parses the response into
        // GetCancelOrderReturnMoneyResult.
        AQueryCallbackUtil.get(APIConfig.PGET_CANCEL_RETURN_MONEY, getReturnDetailParam, GetCancelOrderReturnMoneyResult.class, callback);
    }

    /**
     * 退货进度
     */
    public void getReturnProcess(GetReturnProcessParam param, VipAPICallback callback) {
        // From here on, every method uses an inline address instead of an APIConfig constant.
        AQueryCallbackUtil.get("https://shop-api.example/app/order/order_return/process/v1", param, GetReturnProcessResult.class, callback);
    }

    /**
     * 退货预估金额（按退货方式）
     */
    public void returnPreview(ReturnOrderPreviewParam param, VipAPICallback callback) {
        // getReturnOrderPreview and returnPreview both take a ReturnOrderPreviewParam and parse
        // GetReturnOrderPreviewResult, but they call different addresses.
        AQueryCallbackUtil.get("https://shop-api.example/app/order/order_return/preview/v1", param, GetReturnOrderPreviewResult.class, callback);
    }

    /**
     * 上门取件可预约的时间
     */
    public void getReturnVisitTime(GetVisitTimeParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get("https://shop-api.example/app/order/order_return/visit_time/v1", param, GetVisitTimeResult.class, callback);
    }

    /**
     * 退货单信息
     */
    public void getReturnInfo(GetReturnInfoParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get("https://shop-api.example/app/order/order_return/info/v1", param, GetReturnInfoResult.class, callback);
    }

    /**
     * 修改退货方式、地址或取件时间
     */
    public void updateReturn(ReturnUpdateParam param, VipAPICallback callback) {
        // Posted and parsed into CommonNullDataResult.
        AQueryCallbackUtil.post("https://shop-api.example/app/order/order_return/update/v1", param, CommonNullDataResult.class, callback);
    }

    /**
     * 创建退货单
     */
    public void createReturn(ReturnCreateParam param, VipAPICallback callback) {
        // Posted and parsed into ReturnCreateResult; ReturnController.createReturn adds the
        // RETURN_COMMIT broadcast on success.
        AQueryCallbackUtil.post("https://shop-api.example/app/order/order_return/create/v1", param, ReturnCreateResult.class, callback);
    }
}
