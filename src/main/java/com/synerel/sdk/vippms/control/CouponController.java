/*
 * Implements coupon operations on top of CouponManager, which holds state and makes the network
 * requests, and CouponFlow, which opens screens; both are fetched from CouponCreator on each call.
 * Request methods build parameter objects from the session user's token and secret and the cart
 * warehouse, then return results through VipAPICallback, while list refreshes and selection
 * changes go out as local broadcasts. The constructor registers a receiver that resets coupon
 * state on order creation or logout. Usable-coupon lookups go through requestUsableCouponCompat,
 * which wraps old-API results in a CouponListV2Info to match the new API's shape.
 */
package com.synerel.sdk.vippms.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.vippms.CouponActionConstants;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.VipPMSConfig;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.ActivateCouponCallback;
import com.synerel.sdk.vippms.control.callback.ActivatedCouponInfo;
import com.synerel.sdk.vippms.control.callback.CheckUsableCouponCallback;
import com.synerel.sdk.vippms.control.callback.UsableCouponParam;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.model.CouponListV2Info;
import com.synerel.sdk.vippms.model.entity.GoodsCouponListEntity;
import com.synerel.sdk.vippms.model.request.CouponBindParam;
import com.synerel.sdk.vippms.model.request.GetCouponParam;
import com.synerel.sdk.vippms.model.request.GetHaitaoCouponParam;
import com.synerel.sdk.vippms.model.request.GetUsableCouponParam;
import com.synerel.sdk.vippms.model.request.GetUsableCouponV2Param;
import com.synerel.sdk.vippms.model.request.GoodsCouponListParam;
import com.synerel.sdk.vippms.model.request.MyCouponListParam;
import com.synerel.sdk.vippms.model.request.PostActivateCouponParam;

import java.util.List;

/**
 * 用于提供优惠券相关接口
 * 
 */
public class CouponController {

	/**
	 * Each order-creation or logout broadcast triggers resetCoupon, which clears manager state and
	 * broadcasts COUPON_LIST_REFRESH.
	 */
	public CouponController() {
		LocalBroadcasts.registerLocalReceiver(mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				resetCoupon();
			}
		}, OrderActionConstants.ORDER_CREATE_ACTION, SessionActionConstants.SESSION_LOGOUT);
	}

	/**
	 * Looked up on every call rather than cached, so a manager installed through
	 * CouponCreator.setCouponManager is used immediately.
	 */
	protected CouponManager getCouponManager() {
		return CouponCreator.getCouponManager();
	}

	protected CouponFlow getCouponFlow() {
		return CouponCreator.getCouponFlow();
	}

	public List<CouponItem> getCouponList() {
		return getCouponManager().getCouponList();
	}

	public List<CouponItem> getUseableCouponList() {
		return getCouponManager().getUseableCouponList();
	}

	public List<CouponItem> getUselessCouponList() {
		return getCouponManager().getUselessCouponList();
	}

	public boolean canUse(CouponItem item, double subTotalAmount) {
		return getCouponManager().canUse(item, subTotalAmount);
	}

	/**
	 * COUPON_USE_STATE_CHANGED is broadcast only when the manager returns true; the context
	 * argument is not used.
	 */
	public void useCoupon(Context context, CouponItem item) {
		if (getCouponManager().useCoupon(item)) {
			LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_USE_STATE_CHANGED);
		}
	}

	public CouponItem getCurrentUsedCoupon() {
		return getCouponManager().getCurrentUsedCoupon();
	}

	public void cancelUse(Context context) {
		if (getCouponManager().cancelUse()) {
			LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_USE_STATE_CHANGED);
		}
	}

	public boolean isUsed(CouponItem item) {
		return getCouponManager().isUsed(item);
	}

	/**
	 * param must be non-null, since its supplierId is read first. The result is (true,
	 * info.usable) when usable coupons exist, and (false, null) for null info, no usable coupons
	 * or an API failure.
	 */
	public void checkUsableCoupon(final Context context, final UsableCouponParam param, final CheckUsableCouponCallback callback) {
		// 通过requestUsableCouponCompat屏蔽新旧两套API的差异
		requestUsableCouponCompat(context, param.supplierId, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                final CouponListV2Info info = (CouponListV2Info) data;
                if (info != null && info.hasUsable()) {
                    callback.callback(true, info.usable);
                } else {
                    callback.callback(false, null);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                callback.callback(false, null);
            }
        });
	}

	/**
	 * Success and failure go through protected hooks that subclasses may override; the default
	 * success hook calls back, then broadcasts COUPON_LIST_REFRESH.
	 */
	public void requestCouponList(final Context context, final VipAPICallback callback) {
		final GetCouponParam param = new GetCouponParam();
		param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
		param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
		param.warehouse = CartSupport.getWarehouse(context);
		getCouponManager().requestCouponList(param, new VipAPICallback() {

			@Override
			public void onSuccess(Object data) {
				onRequestCouponListSuccess(context, param, callback, data);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				onRequestCouponListFailed(context, param, callback, error);
			}
		});
	}

    /**
     * The base-class onSuccess and onFailed run first, and then the caller receives only the
     * entity's list, not the whole entity.
     */
    public void requestGoodCouponList(String goodsId, final VipAPICallback callback) {
        GoodsCouponListParam param = new GoodsCouponListParam();
        param.goodsId = goodsId;
        getCouponManager().requestGoodCouponList(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                GoodsCouponListEntity entity = (GoodsCouponListEntity) data;
                callback.onSuccess(entity.list);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                callback.onFailed(error);
            }
        });
    }

	/**
	 * The caller's callback is invoked before the COUPON_LIST_REFRESH broadcast is sent.
	 */
	protected void onRequestCouponListSuccess(Context context, GetCouponParam param, VipAPICallback callback, Object o) {
		callback.onSuccess(o);
		LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_LIST_REFRESH);
	}

	protected void onRequestCouponListFailed(Context context, GetCouponParam param, VipAPICallback callback, VipAPIStatus error) {
		callback.onFailed(error);
	}

	public void requestUsableCoupon(final Context context, final String supplierId, final VipAPICallback callback) {
		final GetUsableCouponParam param = new GetUsableCouponParam();
		param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
		param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
		param.supplierId = supplierId;
		param.warehouse = CartSupport.getWarehouse(context);
		getCouponManager().requestUsableCoupon(param, callback);
	}

	/**
	 * Builds the same fields as requestUsableCoupon but uses the V2 parameter type and passes the
	 * manager's result straight through.
	 */
	public void requestUsableCouponV2(final Context context, final String supplierId, final VipAPICallback callback) {
		final GetUsableCouponV2Param param = new GetUsableCouponV2Param();
		param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
		param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
		param.supplierId = supplierId;
		param.warehouse = CartSupport.getWarehouse(context);
		getCouponManager().requestUsableCouponV2(param, callback);
	}

	/**
	 * Example: with useNewUsableCouponAPI false and the old API returning three coupons, the
	 * caller gets a CouponListV2Info whose usable list holds those three. An empty list, null, or
	 * data that is not a List (the cast exception is caught) yields onSuccess(null).
	 */
	public void requestUsableCouponCompat(final Context context, final String supplierId, final VipAPICallback callback) {
		// 根据配置选择新旧API，结果统一为CouponListV2Info
		if (VipPMSConfig.useNewUsableCouponAPI) {
			// 新版API
			requestUsableCouponV2(context, supplierId, callback);
		} else {
			// 旧版API，将结果转换为新接口的格式
			requestUsableCoupon(context, supplierId, new VipAPICallback() {
				@Override
				public void onSuccess(Object data) {
					CouponListV2Info info = null;
					try {
						List<CouponItem> list = (List<CouponItem>) data;
						if (list != null && !list.isEmpty()) {
							// 构造一个合并data，兼容新接口
							info = new CouponListV2Info();
							info.usable = list;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Success is reported even when info stays null, and callers such as
					// checkUsableCoupon treat null as having no usable coupons.
					callback.onSuccess(info);
				}

				@Override
				public void onFailed(VipAPIStatus error) {
					super.onFailed(error);
					callback.onFailed(error);
				}
			});
		}
	}

	/**
	 * Only the session token, the session secret and couponSn are set; no warehouse is sent for
	 * activation.
	 */
	public void requestActivateCoupon(final Context context, final String couponSn, final VipAPICallback callback) {
		final PostActivateCouponParam param = new PostActivateCouponParam();
		param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
		param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
		param.couponSn = couponSn;
		getCouponManager().requestActivateCoupon(param, callback);
	}

	/**
	 * Holds the callback from the latest enterActivateCoupon until dispatchActivateCoupon consumes
	 * it; calling enter again before a dispatch replaces the earlier callback.
	 */
	protected ActivateCouponCallback mActivateCouponCallback;

	/**
	 * 进入激活优惠券界面，结果通过callback返回
	 * 
	 * @param context
	 */
	public void enterActivateCoupon(Context context, ActivateCouponCallback callback) {
		// Stored before the screen opens so that dispatchActivateCoupon can deliver the result to
		// it.
		mActivateCouponCallback = callback;
		getCouponFlow().enterActivateCoupon(context);
	}

	/**
	 * 校验激活的优惠券对当前购物车是否可用
	 * 
	 * @param context
	 * @param couponSn
	 *            对比用来测试购物车可用的优惠券号
	 * @param executeCallback
	 */
	public void checkActivatedCouponForCart(final Context context, final String couponSn, final VipAPICallback executeCallback) {

		// With no selection parameter held by the VipPMS controller, the check is skipped and
		// reported as success.
		UsablePMSParam param = VipPMSCreator.getVipPMSController().getSelectPMSParam();
		if (param == null) {
			executeCallback.onSuccess(null);
			return;
		}
		requestUsableCouponCompat(context, param.supplierId, new VipAPICallback() {
			@Override
			public void onSuccess(Object o) {
                try {
                    CouponListV2Info info = (CouponListV2Info) o;
                    if (info != null && info.hasUsable()) {
                        // Passes only if couponSn matches, by ObjectUtils.equals, the couponSn of
                        // a usable coupon for the supplier. For example, with usable coupons A and
                        // B, couponSn B succeeds, while C reaches onFailed(null).
                        for (int i = 0; i < info.usable.size(); i++) {
                            CouponItem itemInfo = info.usable.get(i);
                            if (ObjectUtils.equals(couponSn, itemInfo.couponSn)) {
                                executeCallback.onSuccess(null);
                                return;
                            }
                        }
                    }
                    // The failure carries null instead of a VipAPIStatus, so handlers must not
                    // dereference the error.
                    executeCallback.onFailed(null);
                } catch (Exception e) {
                    // 网络或者数据导致的失败，保底放过
                    executeCallback.onSuccess(null);
                }
            }

			@Override
			public void onFailed(VipAPIStatus error) {
				// 网络或者数据导致的失败，保底放过
				executeCallback.onSuccess(null);
			}
		});

	}

	/**
	 * A non-null coupon is delivered as activated and null as a user cancel. The stored callback
	 * is cleared in both cases, so each enterActivateCoupon yields at most one result.
	 */
	public void dispatchActivateCoupon(Context context, ActivatedCouponInfo selectCoupon) {
		ActivateCouponCallback callback = mActivateCouponCallback;
		if (callback != null) {
			if (selectCoupon != null) {
				callback.onCouponActivated(selectCoupon);
			} else {
				callback.onUserCancel();
			}
		}
		mActivateCouponCallback = null;
	}

	/**
	 * Called by the constructor's receiver and by Coupon.resetCoupon; the refresh broadcast is
	 * sent unconditionally.
	 */
	public void resetCoupon() {
		getCouponManager().resetCoupon();
		LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_LIST_REFRESH);
	}
	
	/**
	 * Uses the caller's param as given and routes through the two-argument hooks, which likewise
	 * call back and then broadcast COUPON_LIST_REFRESH.
	 */
	public void requestCouponList(GetHaitaoCouponParam param, final VipAPICallback callback) {
		
		getCouponManager().requestCouponList(param, new VipAPICallback() {
			
			@Override
			public void onSuccess(Object data) {
				onRequestCouponListSuccess(callback, data);
			}
			
			@Override
			public void onFailed(VipAPIStatus error) {
				onRequestCouponListFailed(callback, error);
			}
		});
	}
	
    /**
     * This method and the two that follow hand the caller's param and callback straight to the
     * manager, with no session fields filled in and no broadcast.
     */
    public void requestCouponBind(CouponBindParam param, final VipAPICallback callback) {
        getCouponManager().requestCouponBind(param, callback);
    }

    public void requestGoodCouponList(GoodsCouponListParam param, final VipAPICallback callback) {
        getCouponManager().requestGoodCouponList(param, callback);
    }

    public void requestCouponListV2(MyCouponListParam param, final VipAPICallback callback) {
        getCouponManager().requestCouponListV2(param, callback);
    }
	
	protected void onRequestCouponListSuccess(VipAPICallback callback, Object o) {
		callback.onSuccess(o);
		LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_LIST_REFRESH);
	}
	
	protected void onRequestCouponListFailed(VipAPICallback callback, VipAPIStatus error) {
		callback.onFailed(error);
	}
	
    /**
     * Receiver registered in the constructor for order creation and logout.
     */
    protected BroadcastReceiver mBroadcastReceiver;
}
