/*
 * Adds a goods size to the cart. The public overloads first run the login flow and go on only if a
 * session exists afterwards. All of them end in the private addToCartTask. That task shows a
 * progress indicator and calls Cart.addToCart. On success it broadcasts CART_ADD_SUCCESS and shows
 * a tip; when called from V2GoodDetailActivity with a non-empty cart, it also schedules an
 * add-cart statistics event on the thread pool. On failure it rewrites the message for some codes,
 * shows a toast and passes the status on, and in both cases the caller's callback comes last.
 */
package com.jalsalia.vshhc.sale.manager;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.ActivityPageStack;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class AddToCartManager {
    /**
     * 加入购物车
     *
     * @param context
     * @param sizeId
     * @param goodId
     * @param page_from       商品详情页来源
     * @param fromGood 若true 则为商品模块，统计上报则记为商品详情，反之为促销活动
     * @param callback
     */
    public static void addToCart(final Context context, final String sizeId, final String goodId, final String page_from, final boolean fromGood, final VipAPICallback callback) {
        // If login ends without a session, nothing more happens: no request is made and callback
        // is never called.
        Session.startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    addToCartTask(sizeId, goodId, context, page_from, fromGood, callback);
                }
            }
        });
    }

    /**
     * 加入购物车（旧详情页等）：结果只告知成功或失败
     */
    public static void addToCart(final Context context, final String sizeId, final String goodId, final String page_from, final boolean fromGood, final ICallBackForGoodDetail callback) {
        // Adapts the two-outcome callback: the result object and the failure status are dropped,
        // and a null callback is allowed.
        addToCart(context, sizeId, goodId, page_from, fromGood, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * 加入购物车：指定尺码和件数
     *
     * @param couponNos 商品可用券（只用于下单时的券，加购不传）
     * @param price     所选尺码的价格
     */
    public static void addToCart(final Context context, final String goodsId, final String sizeId, final String couponNos, final String count, final String price, final VipAPICallback callback) {
        // Same as the next overload, with no video play record.
        addToCart(context, goodsId, sizeId, couponNos, count, price, null, callback);
    }

    /**
     * 加入购物车：指定尺码和件数，带详情页视频播放记录
     */
    public static void addToCart(final Context context, final String goodsId, final String sizeId, final String couponNos, final String count, final String price, final GoodsDetailVideoManager.VideoPlayRecord videoPlayRecord, final VipAPICallback callback) {
        // As in the first overload, the add starts only once a session exists; count is passed on
        // as a string.
        Session.startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    addToCartTask(sizeId, goodsId, count, context, callback);
                }
            }
        });
    }

    /**
     * Adds exactly one piece and does not run the login step itself.
     */
    public static void addToCartTask(final String sizeId, final String goodId, final Context context, final String page_from, final boolean fromGood, final VipAPICallback callback) {
        addToCartTask(sizeId, goodId, "1", context, callback);
    }

    private static void addToCartTask(final String sizeId, final String goodId, final String count, final Context context, final VipAPICallback callback) {
        // The progress is hidden in both onSuccess and onFailed, so it is shown once per request.
        FLowerSupport.showProgress(context);
        // Adds count of the given size. goodId is used only in the statistics map.
        Cart.addToCart(context, sizeId, count, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(context);
                // The broadcast and the tip go out before the report check and before the caller's
                // callback.
                LocalBroadcasts.sendLocalBroadcast("CART_ADD_SUCCESS");

                FLowerSupport.showTip(context, context.getString(R.string.add_to_cart_success));
                // The report needs a V2GoodDetailActivity context and at least one supplier in the
                // cart; otherwise the caller is told of success with no report.
                if (context instanceof V2GoodDetailActivity && Cart.getSuppliers() != null && Cart.getSuppliers().size() > 0) {
                    // Only the V2GoodDetailActivity page reports its source. Concatenating
                    // with "" turns a null page source into "null", so only an empty source stops
                    // the report.
                    String pageFrom = "" + ((V2GoodDetailActivity) context).getPageFrom();
                    if (TextUtils.isEmpty(pageFrom)) {
                        // Returning here skips the report; the caller's onSuccess is still called.
                        if (null != callback) {
                            callback.onSuccess(o);
                        }
                        return;
                    }
                    // Raw map of string values; uploadCp adds cart_sequence_id to this same map
                    // before it becomes event parameters.
                    final Map map = new HashMap();
                    map.put("goods_id", goodId);
                    map.put("now_time", DateUtil.getCurrentTime());
                    map.put("shangpinlaiyuan", pageFrom);
                    // This entry is fixed at "2" for every add.
                    map.put("shangpinleixing", String.valueOf(2));
                    // Page depth and recent path names are read now, on the calling thread, not
                    // when the report runs.
                    map.put("totalPathLeght", String.valueOf(ActivityPageStack.instance().getPageDepth()));
                    map.put("lastPathsName", ActivityPageStack.instance().getLastSixPathsName());
                    //CP_ADD_CART
                    ThreadPoolUtil.execute(new ProvityRunnable() {
                        @Override
                        public void job() {
                            uploadCp(context, map);
                        }
                    });
                }
                if (null != callback) {
                    callback.onSuccess(o);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(context);
                // Code 90003 gets a fixed message and the api_token_error broadcast; 10029 gets
                // the repurchase_error string. The changed message is what both the toast and the
                // callback see.
                if (error.getCode() == 90003) {
                    error.message("token失效，请重新登录");
                    LocalBroadcasts.sendLocalBroadcast("api_token_error");
                } else if (error.getCode() == 10029) {
                    error.message(context.getResources().getString(R.string.repurchase_error));
                }
                // Code -1 shows a fixed long toast instead of the status message; every other code
                // shows its message through ToastUtils.
                if (error.getCode() == -1) {
                    ToastUtils.showLongToast(context.getString(R.string.cart_captcha_addtocart_tip_cancel));
                } else {
                    ToastUtils.showToast(error.getCode(), error.getMessage());
                }
                LogUtils.debug("code = " + error.getCode() + "   msg=" + error.getMessage());
                // The status passed on is the same object, carrying any message set above.
                if (null != callback) {
                    callback.onFailed(error);
                }
            }
        });
    }

    /**
     * Runs on a pool thread and checks everything again: a V2GoodDetailActivity context, a
     * non-empty supplier list, a non-empty cart id and a non-empty page source. Failing any check,
     * including any Throwable from Cart.getCartId, drops the event silently.
     */
    private static void uploadCp(Context context, Map map) {
        if (!(context instanceof V2GoodDetailActivity)) {
            return;
        }
        String cart_sequence_id = null;
        if (Cart.getSuppliers() != null && Cart.getSuppliers().size() > 0) {
            try {
                cart_sequence_id = Cart.getCartId();
                if (TextUtils.isEmpty(cart_sequence_id)) {
                    return;
                }
            } catch (Throwable e) {
                return;
            }
        } else {
            return;
        }

        String pageFrom = "" + ((V2GoodDetailActivity) context).getPageFrom();
        if (TextUtils.isEmpty(pageFrom)) {
            return;
        }
        map.put("cart_sequence_id", cart_sequence_id);
        final String eventName = CpBaseDefine.EVENT_ADD_CART;
        // The map is turned into one parameter string; an empty result sends no event.
        String event_params = StringUtil.appendCpProperty(map);
        if (!TextUtils.isEmpty(event_params)) {
            //CP 埋点
            CpEvent.trig(eventName, event_params);
        }
    }

    private static void uploadCp(Context context, String goodId) {
    }

    /**
     * Two-outcome result of an add; onError gets no status or message.
     */
    public interface ICallBackForGoodDetail {
        void onSuccess();

        void onError();
    }
}
