/*
 * Wraps the order HTTP endpoints. Each method sends a parameter object through AQueryCallbackUtil,
 * names the result class used to parse the response and reports back through a VipAPICallback. The
 * thin methods pass the caller's callback straight through. The others wrap it to widen the set of
 * success codes, to fill in user-facing failure messages from string resources, or to unwrap the
 * parsed payload so the caller gets a single order, a split order or a reason list.
 * getOrdersByPage also fills in the user's credentials from the current session.
 */
package com.synerel.sdk.order.control;

import android.content.Context;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.NoDataResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.checkout.CheckoutConfig;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.OrderConstants;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderCancelReasonEntity;
import com.synerel.sdk.order.model.entity.OrderDetailEntity;
import com.synerel.sdk.order.model.entity.SplitOrder;
import com.synerel.sdk.order.model.request.CancelOrderParam;
import com.synerel.sdk.order.model.request.CreateOrderParam;
import com.synerel.sdk.order.model.request.DeleteOrderParam;
import com.synerel.sdk.order.model.request.GetOrderAllParam;
import com.synerel.sdk.order.model.request.OrderDetailParam;
import com.synerel.sdk.order.model.request.PostEditOrderPaymentParam;
import com.synerel.sdk.order.model.request.SplitOrderDetailParam;
import com.synerel.sdk.order.model.request.V2CancelOrderParam;
import com.synerel.sdk.order.model.request.V2CreateOrderParam;
import com.synerel.sdk.order.model.request.V2OrderCancelReasonParam;
import com.synerel.sdk.order.model.request.V2OrderDetailParam;
import com.synerel.sdk.order.model.result.CancelOrderResult;
import com.synerel.sdk.order.model.result.CreateOrderResult;
import com.synerel.sdk.order.model.result.OrderAllResult;
import com.synerel.sdk.order.model.result.OrderDetailResult;
import com.synerel.sdk.order.model.result.PostEditOrderPaymentResult;
import com.synerel.sdk.order.model.result.ReturnPackageTimeResult;
import com.synerel.sdk.order.model.result.SplitOrderDetailResult;
import com.synerel.sdk.order.model.result.V2CreateOrderResult;
import com.synerel.sdk.order.model.result.V2OrderCancelReasonResult;
import com.synerel.sdk.order.model.result.V2OrderDetailResult;
import com.synerel.sdk.returngoods.model.request.ReturnPackageParam;
import com.synerel.sdk.returngoods.model.request.ReturnPackageTimeParam;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.List;

public class OrderManager{

    /**
     * Page identifiers for the all, unpaid and to-be-received order lists.
     */
    public final static int PAGE_ALL = 0;
    public final static int PAGE_UNPAID = 1;
    public final static int PAGE_UNRECEIVE = 2;
    public final static int REQUEST_ORDERS_IN_PROCESS = 0;
    public final static int REQUEST_ORDERS_FINISH = 1;
    /**
     * Starts at REQUEST_ORDERS_FINISH. The field is protected, so only this class, its package and
     * subclasses can change it, and getRequestOrderStatus reports it.
     */
    protected int requestOrderStatus = REQUEST_ORDERS_FINISH;
    /**
     * Application context captured at construction. It is used only to look up fallback message
     * strings from resources.
     */
    protected Context mContext = BaseApplication.getAppContext();

    public OrderManager() {
        
    }

    public void createOrder(CreateOrderParam param, final VipAPICallback callback){
        // The wrapper callback changes both what counts as success and what failure message the
        // caller sees before forwarding to it.
        AQueryCallbackUtil.post(APIConfig.POST_CREATE_ORDER, param, CreateOrderResult.class,new VipAPICallback() {
            
            @Override
            public void onSuccess(Object object) {
                List data = (List) object;
                callback.onSuccess(object);
            }

            @Override
            public boolean isAPISuccessCode(int code){
                // Code 200 always succeeds. Code 201 succeeds only when
                // CheckoutConfig.useCrossHosue is set, and in that case it also fires the crossbin
                // statistics event with situation_all "3". Example: code 201 with the flag off
                // returns false and fires no event.
                if (code == OrderConstants.ORDER_CROSS_STOCK_OK && CheckoutConfig.useCrossHosue) {
                    CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix+"active_sdk_crossbin_allgoods",
                        "situation_all", "3");
                }
                return code == OrderConstants.ORDER_CROSS_OK || (code == OrderConstants.ORDER_CROSS_STOCK_OK&&CheckoutConfig.useCrossHosue);
            }

            @Override 
            public void onFailed(VipAPIStatus status) {
                // The empty-cart and coupon-unavailable codes get a local prompt even when the
                // server sent a message. Any other code keeps the server's message unless that
                // message is null or empty, in which case order_create_failed is used. Example:
                // code 15002 with a server message still reaches the caller carrying
                // cart_empty_prompt.
                if(OrderActionConstants.ORDER_CATE_EMPTY_STATUS_CODE == status.getCode()){ // 购物车为空
                    status.message(mContext.getString(R.string.cart_empty_prompt));
                }else if(OrderActionConstants.ORDER_COUPON_STATUS_CODE == status.getCode()){ // 优惠券不可用
                    status.message(mContext.getString(R.string.coupon_disabled_prompt));
                }else if (status.getMessage() == null|| status.getMessage().length() == 0) {
                    status.message(mContext.getString(R.string.order_create_failed));
                }
                callback.onFailed(status);
            }
        });
    }

    /**
     * 创建订单V2接口
     *
     * @param param
     * @param callback
     */
    public void createOrderV2(V2CreateOrderParam param, final VipAPICallback callback) {
        // Uses the same success and statistics rule as createOrder, but posts to a fixed address
        // instead of an APIConfig constant and parses the response as V2CreateOrderResult.
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/order/create/v1", param,
                V2CreateOrderResult.class, new VipAPICallback() {

                    @Override
                    public void onSuccess(Object object) {
                        callback.onSuccess(object);
                    }

                    @Override
                    public boolean isAPISuccessCode(int code) {
                        if (code == OrderConstants.ORDER_CROSS_STOCK_OK
                                && CheckoutConfig.useCrossHosue) {
                            CpEvent.trigWithJsonKeyValuePair(
                                    CpConfig.event_prefix + "active_sdk_crossbin_allgoods",
                                    "situation_all", "3");
                        }
                        return code == OrderConstants.ORDER_CROSS_OK
                                || (code == OrderConstants.ORDER_CROSS_STOCK_OK && CheckoutConfig.useCrossHosue);
                    }

                    @Override
                    public void onFailed(VipAPIStatus status) {
                        // This version has no coupon branch, so a coupon-unavailable code keeps
                        // whatever message the server sent.
                        if (OrderActionConstants.ORDER_CATE_EMPTY_STATUS_CODE == status.getCode()) { // 购物车为空
                            status.message(mContext.getString(R.string.cart_empty_prompt));
                        } else if (status.getMessage() == null
                                || status.getMessage().length() == 0) {
                            status.message(mContext.getString(R.string.order_create_failed));
                        }
                        callback.onFailed(status);
                    }
                });
    }

    public void updateOrderPayment(PostEditOrderPaymentParam param,final VipAPICallback callback){
        // Both outcomes are forwarded unchanged, and the wrapper adds no handling of its own.
        AQueryCallbackUtil.post(APIConfig.POST_EDIT_ORDER_PAYMENT, param, PostEditOrderPaymentResult.class, new VipAPICallback() {
            
            @Override
            public void onSuccess(Object object) {
                callback.onSuccess(object);
            }
            
            @Override
            public void onFailed(VipAPIStatus status) {
                callback.onFailed(status);
            }
        });
    }
    
    /**
     * 请求订单列表
     * 
     * @param param
     *            订单列表请求所需的参数封装
     * @param callBack
     *            请求回调
     */
    public void requestOrders(GetOrderAllParam param,VipAPICallback callBack) {
        // The caller's callback is handed straight to the GET, so it receives whatever
        // OrderAllResult parses to.
        AQueryCallbackUtil.get(APIConfig.GET_ORDERS, param, OrderAllResult.class, callBack);
    }
    
    public void requestPostOrders(GetOrderAllParam param, VipAPICallback callBack) {
        // Same as requestOrders, but against GET_POST_ORDERS.
        AQueryCallbackUtil.get(APIConfig.GET_POST_ORDERS, param, OrderAllResult.class, callBack);
    }

    public void requestOrderDetail(OrderDetailParam param,final VipAPICallback callBack) {
        AQueryCallbackUtil.get(APIConfig.GET_ORDER_DETAIL, param, OrderDetailResult.class, new VipAPICallback() {
            
            @Override
            public void onSuccess(Object object) {
                List<Order> data = (List<Order>) object;
                // The response parses to a list, and only its first order is passed on. A null or
                // empty list becomes a failure with code -1 and order_detail_failed, so onSuccess
                // is called only with a non-null order.
                Order order = (data != null && !data.isEmpty()) ? data.get(0) : null;
                if(order != null){
                    callBack.onSuccess(order);
                }else{
                    callBack.onFailed(new VipAPIStatus(-1,mContext.getString(R.string.order_detail_failed)));
                }
            }
            
            @Override
            public void onFailed(VipAPIStatus status) {
                callBack.onFailed(status);
            }
        });
    }

    /**
     * 获取订单详情的v2接口
     *
     * @param param
     * @param callBack
     */
    public void requestOrderDetailV2(V2OrderDetailParam param, final VipAPICallback callBack) {
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/order/get_detail/v1", param, V2OrderDetailResult.class,
                new VipAPICallback() {

                    @Override
                    public void onSuccess(Object object) {
                        // The V2 response parses to an OrderDetailEntity, and the caller receives
                        // the first element of its orderDetailList rather than the entity itself.
                        // A null entity, a null list or an empty list becomes a -1 failure.
                        OrderDetailEntity entity = (OrderDetailEntity) object;
                        if (entity != null && entity.orderDetailList != null && !entity.orderDetailList.isEmpty()) {
                            callBack.onSuccess(entity.orderDetailList.get(0));
                        } else {
                            callBack.onFailed(new VipAPIStatus(-1, mContext.getString(R.string.order_detail_failed)));
                        }
                    }

                    @Override
                    public void onFailed(VipAPIStatus status) {
                        callBack.onFailed(status);
                    }
                });
    }
    
    
    public void requestSplitOrderDetail(SplitOrderDetailParam param,final VipAPICallback callBack) {
        AQueryCallbackUtil.get(APIConfig.GET_SPLIT_ORDER_DETAIL, param, SplitOrderDetailResult.class, new VipAPICallback() {

            @Override
            public void onSuccess(Object object) {
                SplitOrder order = (SplitOrder) object;
                // A null split order becomes a -1 failure. Otherwise the object is passed on as
                // parsed.
                if(order != null){
                    callBack.onSuccess(order);
                }else{
                    callBack.onFailed(new VipAPIStatus(-1,mContext.getString(R.string.order_detail_failed)));
                }
            }
            @Override
            public void onFailed(VipAPIStatus status) {
               callBack.onFailed(status);
            }
          
        });
    }

    public void cancelOrder(CancelOrderParam param, final VipAPICallback callBack) {
        // The caller's callback goes straight to the POST, parsed as CancelOrderResult.
        AQueryCallbackUtil.post(APIConfig.POST_CANCEL_ORDER, param,
                CancelOrderResult.class, callBack);
    }

    /**
     * 取消订单时获取拒绝理由
     *
     * @param param
     * @param callBack
     */
    public void requestOrderCancelReason(V2OrderCancelReasonParam param,
            final VipAPICallback callBack) {
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/order/list_cancel_reason/v1", param,
                V2OrderCancelReasonResult.class, new VipAPICallback() {

                    @Override
                    public void onSuccess(Object object) {
                        OrderCancelReasonEntity data = (OrderCancelReasonEntity) object;
                        // Unlike the detail requests, this passes on the whole reason list. A
                        // missing or empty list is reported as a -1 failure with
                        // order_cancel_reason_failed, so an order with no reasons looks to the
                        // caller like a failed request.
                        if (data != null && data.orderCancelReasonVoList != null
                                && !data.orderCancelReasonVoList.isEmpty()) {
                            callBack.onSuccess(data.orderCancelReasonVoList);
                        } else {
                            callBack.onFailed(new VipAPIStatus(-1,
                                    mContext.getString(R.string.order_cancel_reason_failed)));
                        }
                    }

                    @Override
                    public void onFailed(VipAPIStatus status) {
                        callBack.onFailed(status);
                    }
                });
    }

    /**
     * 取消订单v2接口
     *
     * @param param
     * @param callBack
     */
    public void cancelOrderV2(V2CancelOrderParam param, final VipAPICallback callBack) {
        // Posts to a fixed address, parses the response with NoDataResult and hands the caller's
        // callback straight through.
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/order/cancel/v1", param,
                NoDataResult.class, callBack);
    }

    public int getRequestOrderStatus() {
        return requestOrderStatus;
    }
    
    
    public void getOrdersByPage(int page, String status, String sn, int payStatus, final VipAPICallback callback){
        GetOrderAllParam param = new GetOrderAllParam();
        // Requires an active session with a user entity, because both are dereferenced without
        // checks when the secret and token are read.
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.page = page;
        param.statusList = status;
        // When payStatus is 1, the request sends payStatus "0" and keeps the caller's status list.
        // Any other value leaves payStatus unset and replaces the caller's status with a fixed
        // list of codes. Example: getOrdersByPage(2, "1", sn, 0, cb) requests page 2 with the
        // fixed list, not with "1".
        if(payStatus == 1){
            param.payStatus = "0";
        }else {
            param.statusList = "10,1,11,12,13,14,20,21,22,0";
        }
        AQueryCallbackUtil.get(APIConfig.GET_ORDERS, param, OrderAllResult.class, callback);
    }
    
    /**
     * 删除订单
     * @param param
     * @param callback
     */
    public void deleteOrder(DeleteOrderParam param, final VipAPICallback callback){
        // Deletion is parsed with the generic BaseResult, and the caller's callback is used
        // unchanged.
        AQueryCallbackUtil.post(APIConfig.POST_DELETE_ORDER, param, BaseResult.class, callback);
    }

    /**
     * 获取订单退货时间说明
     * @param param
     * @param callback 
     */
    public void getOrderReturnPackageTime(ReturnPackageTimeParam param,final VipAPICallback callback){
        // The return-time query parses as ReturnPackageTimeResult and is passed straight through.
        AQueryCallbackUtil.get(APIConfig.GET_RETURN_PACKAGE_TIME, param, ReturnPackageTimeResult.class, callback);
    }

    /**
     * 订单是否允许退货
     * @param param
     * @param callback 
     */
    public void checkOrderReturnPackage(ReturnPackageParam param,final VipAPICallback callback){
        // Like deleteOrder, this uses the generic BaseResult parser.
        AQueryCallbackUtil.get(APIConfig.GET_RETURN_PACKAGE, param, BaseResult.class, callback);
    }
}
