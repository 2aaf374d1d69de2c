/*
 * Coordinates the shopping cart for the UI by wrapping each CartManager request, obtained through
 * CartCreator, in a callback. For fetching and changing cart contents, that callback restarts the
 * countdown, answers the caller and then sends CART_REFRESH as a local broadcast. This controller
 * holds edit mode, the item showing a delete button and cached usable-coupon info, while the
 * selection and checked sets live in the CartManager. A receiver registered in the constructor
 * clears and reloads the cart when the timer finishes and reloads it when promotion use changes.
 * The same receiver clears the cart after an order is created or on logout. The countdown is
 * delegated to a lazily created CartTimer.
 */
package com.synerel.sdk.cart.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.api.DummyVipAPICallback;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.CartConfig;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.IGoods;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.cart.model.entity.cart.CountDownTimeInfo;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.cart.model.request.AddToCartParam;
import com.synerel.sdk.cart.model.request.ExtendCartTimeParam;
import com.synerel.sdk.cart.model.request.GetAddToCartCaptchaParam;
import com.synerel.sdk.cart.model.request.GetCartHistoryParam;
import com.synerel.sdk.cart.model.request.PostDelCartHistoryParam;
import com.synerel.sdk.cart.model.request.UpdateSizeParam;
import com.synerel.sdk.cart.model.request.V2AddToCartParam;
import com.synerel.sdk.cart.model.request.V2DeleteProductParam;
import com.synerel.sdk.cart.model.request.V2GetCartParam;
import com.synerel.sdk.cart.model.request.V2ModifyCartParam;
import com.synerel.sdk.cart.model.request.V2SelectCartItemParam;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.model.request.AddOrderGoodsParam;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.vippms.VipPMS;
import com.synerel.sdk.vippms.VipPMSActionConstants;
import com.synerel.sdk.vippms.VipPMSConfig;
import com.synerel.sdk.vippms.control.callback.CheckFilterPMSCallback;
import com.synerel.sdk.vippms.control.callback.UsablePMSInfo;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.control.callback.VipPMSType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 购物车控制器
 * 
 *
 */
public class CartController {

	/**
	 * Created on first use by getCartTimer; every timer call here goes through that method rather
	 * than this field.
	 */
	protected CartTimer mCartTimer;
	
	/**
	 * 通知弹窗的时间，剩余时间到达此值时通知，单位毫秒
	 */
	protected long mNotificationTime = 1000 * 60 * 5;
	
	/**
	 * 缓存的可用优惠券信息，更新购物车时沿用
	 */
	protected UsablePMSInfo mCachedUsablePMS = null;
	
	/**
	 * Registered in the constructor for four actions; its final else branch covers SESSION_LOGOUT,
	 * the only registered action not tested by name.
	 */
	protected BroadcastReceiver mBroadcastReceiver;

	// 当前是否停留在购物车页
	protected boolean mInCartPage;

	// 是否处于编辑（批量删除）模式
	protected boolean mEditting;

	// 长按后显示删除按钮的商品
	protected String mCartDeleteingSizeId;
	
	public CartController() {
		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (VipPMSActionConstants.PMS_USE_STATE_CHANGED.equals(intent.getAction())
				) {
					// 优惠使用状态变化，刷新购物车
					requestCartProducts(context, DummyVipAPICallback.INSTANCE);
				} else if (CartActionConstants.CART_TIMER_FINISH.equals(intent.getAction())) {
					// 计时到时
					// 清空购物车后再刷新下
					clearCart();
					// clearCart stops the countdown, drops local cart data and sends CART_REFRESH
					// at once, so the reload starts from an empty cart before the server answers.
					requestCartProducts(context, DummyVipAPICallback.INSTANCE);
				} else if (OrderActionConstants.ORDER_CREATE_ACTION.equals(intent.getAction())) {
					// 订单创建成功
					clearCart();
				} else {
					// session 退出登录
					clearCart();
				}
			}
		};
		// This action list must stay in step with the branches above: any further action
		// registered here would fall into the else branch and clear the cart.
		LocalBroadcasts.registerLocalReceiver(mBroadcastReceiver,
				CartActionConstants.CART_TIMER_FINISH,
				VipPMSActionConstants.PMS_USE_STATE_CHANGED,
				OrderActionConstants.ORDER_CREATE_ACTION,
				SessionActionConstants.SESSION_LOGOUT);
	}

	private CartManager getCartManager() {
		return CartCreator.getCartManager();
	}

	/**
	 * Zero or negative values are ignored and the previous threshold is kept. AlarmCartTimer reads
	 * this field only when startTickTimer runs, so a new value applies from the next start.
	 */
	public void setNotificationTime(long notificationTime) {
		//数据校验,时间必须大于0
		if (notificationTime<=0){
			return;
		}
		this.mNotificationTime = notificationTime;	
	}
	
	
	public void enterCart(final Context context) {
		// Login comes first; the cart page opens only if the session reports a logged-in user when
		// the login callback returns, otherwise nothing opens.
		InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
			@Override
			public void callback(UserEntity result) {
				if (InternalModuleRegister.getSession().isLogin()) {
					CartCreator.getCartFlow().enterCart(context);
				}
			}
		});
	}

	public boolean isCartEmpty() {
		return getCartManager().isCartEmpty();
	}

	public CartInfo getCartInfo() {
		return getCartManager().getCartInfo();
	}

	public CartDetail getCartDetail() {
		return getCartManager().getCartDetail();
	}

	public String getCartId() {
		return getCartManager().getCartId();
	}

	public String getUserCartId() {
		return getCartManager().getUserCartId();
	}
	
	public List<SupplierInfo> getSuppliers() {
		return getCartManager().getSuppliers();
	}

	/**
	 * 购物车剩余时间，单位毫秒
	 * @return
	 */
	public long getRemainingTime() {
		return getCartManager().getRemainingTime();
	}

	public int getCartNumber() {
		return getCartManager().getCartNumber();
	}

	/**
	 * 悬浮购物车（底部购物车 tab）上显示的商品件数
	 */
	public int getCartFloatNumber() {
		// Returns the same count as getCartNumber.
		return getCartNumber();
	}

	public void setInCartPage(boolean inCartPage) {
		this.mInCartPage = inCartPage;
	}

	public boolean isEditting() {
		return mEditting;
	}

	/**
	 * 进入或退出编辑模式，两种情况都从空选择开始
	 */
	public void setEditting(boolean editting) {
		mEditting = editting;
		getCartManager().getSelectGoods().clear();
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
	}

	public String getCartDeleteingSizeId() {
		return mCartDeleteingSizeId;
	}

	public void setCartDeleteingSizeId(String sizeId) {
		mCartDeleteingSizeId = sizeId;
	}

	/**
	 * 收起正在显示的删除按钮
	 */
	public void resetDeleteStatus() {
		// Broadcasts only when a delete button was actually showing, so repeated calls cause no
		// extra refresh.
		if (mCartDeleteingSizeId != null) {
			mCartDeleteingSizeId = null;
			LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
		}
	}

	/**
	 * 编辑模式下选中的商品
	 */
	public Set<String> getSelectGoods() {
		return getCartManager().getSelectGoods();
	}

	public void toggleGoodsSelect(V2GoodsModel goods) {
		Set<String> select = getSelectGoods();
		// Set.remove returns false when the sizeId was absent, so one call flips membership:
		// selected becomes unselected and unselected becomes selected.
		if (!select.remove(goods.sizeId)) {
			select.add(goods.sizeId);
		}
	}

	public boolean isSelectAll() {
		List<V2GoodsModel> all = getCartManager().getAllGoods();
		// An empty cart never counts as all selected.
		if (all.isEmpty()) {
			return false;
		}
		for (V2GoodsModel goods : all) {
			if (!getSelectGoods().contains(goods.sizeId)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 全选；已全选时取消全选
	 */
	public void selectAllGoods() {
		// Must be read before the clear below, since an emptied set would always make isSelectAll
		// false and the toggle could never deselect. Example: with 3 goods all selected it is true
		// and the set stays empty; with 2 of 3 selected it is false and all 3 are added.
		boolean selectAll = isSelectAll();
		getSelectGoods().clear();
		if (!selectAll) {
			for (V2GoodsModel goods : getCartManager().getAllGoods()) {
				getSelectGoods().add(goods.sizeId);
			}
		}
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
	}

	/**
	 * 已勾选结算的商品
	 */
	public Set<String> getCheckGoods() {
		return getCartManager().getCheckGoodsMap();
	}

	/**
	 * 勾选或取消勾选商品（多个 sizeId 以逗号分隔）
	 */
	public void checkCartItem(final String sizeIds, boolean isChecked, final VipAPICallback callback) {
		// The caller's callback runs before CART_REFRESH, so listeners redraw after the caller has
		// handled the result; a failure sends no broadcast and does not restart the countdown.
		getCartManager().checkCartItem(new V2SelectCartItemParam(sizeIds, isChecked), new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				callback.onSuccess(result);
				LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
			}

			@Override
			public void onFailed(VipAPIStatus apiStatus) {
				callback.onFailed(apiStatus);
			}
		});
	}

	public void checkAllGoods(Context context, List<String> sizeIds) {
		checkCartItem(joinSizeIds(sizeIds), true, DummyVipAPICallback.INSTANCE);
	}

	public void clearCheckGoods(Context context, List<String> sizeIds) {
		checkCartItem(joinSizeIds(sizeIds), false, DummyVipAPICallback.INSTANCE);
	}

	/**
	 * 取消勾选全部已勾选的商品
	 */
	public void cancelAllCartItem(VipAPICallback callback) {
		// Unchecks exactly the sizeIds currently in the checked set, sent as one comma-joined
		// request.
		checkCartItem(joinSizeIds(getCheckGoods()), false, callback);
	}

	/**
	 * Joins in the collection's iteration order with commas and no trailing separator:
	 * ["a","b","c"] gives "a,b,c", a single id gives itself, and an empty collection gives an
	 * empty string.
	 */
	protected static String joinSizeIds(java.util.Collection<String> sizeIds) {
		StringBuilder builder = new StringBuilder();
		for (String sizeId : sizeIds) {
			if (builder.length() > 0) {
				builder.append(',');
			}
			builder.append(sizeId);
		}
		return builder.toString();
	}

	/**
	 * 更换购物车商品的尺码
	 */
	public void updateGoodSize(String sourceSizeId, String targetSizeId, final VipAPICallback callback) {
		// On success CART_REFRESH follows the caller's callback; unlike adding or deleting, a size
		// change does not restart the countdown.
		UpdateSizeParam param = new UpdateSizeParam();
		param.sourceSizeId = sourceSizeId;
		param.targetSizeId = targetSizeId;
		getCartManager().updateGoodSize(param, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				callback.onSuccess(result);
				LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
			}

			@Override
			public void onFailed(VipAPIStatus apiStatus) {
				callback.onFailed(apiStatus);
			}
		});
	}

	/**
	 * 购物车商品按可用优惠券分组
	 */
	public Map<String, List<V2GoodsModel>> getCouponGoodsMap() {
		// Goods without a couponSn are left out, and the rest are grouped by couponSn in
		// getAllGoods order. A cart with no coupon goods yields an empty map, not null.
		Map<String, List<V2GoodsModel>> map = new HashMap<String, List<V2GoodsModel>>();
		for (V2GoodsModel goods : getCartManager().getAllGoods()) {
			if (goods.couponSn == null) {
				continue;
			}
			List<V2GoodsModel> list = map.get(goods.couponSn);
			if (list == null) {
				list = new ArrayList<V2GoodsModel>();
				map.put(goods.couponSn, list);
			}
			list.add(goods);
		}
		return map;
	}

	/**
	 * 运费说明
	 */
	public void showShippingFeeDescription(Context context, boolean isHaitao) {
		// Haitao goods get their own description text under the same title.
		new CustomDialogBuilder(context)
				.title(R.string.cart_shipping_fee_desc_title)
				.text(isHaitao ? R.string.cart_haitao_shipping_fee_desc : R.string.cart_shipping_fee_desc)
				.midBtn(R.string.know, null)
				.build().show();
	}

	public List<CountDownTimeInfo> getTimeLists() {
		// Returns null, not an empty list, when no cart info is loaded, so callers must check for
		// it.
		if (getCartManager().getCartInfo() == null)
			return null;

		return getCartManager().getCartInfo().specialProductCountDownTime;
	}

	// ********************* app request & callback *******************
	public void requestCartProducts(final Context context, final VipAPICallback callback) {
		final V2GetCartParam param = new V2GetCartParam();
		param.source = CartSupport.getSource();
		// Unlike the other request wrappers here, this one is built with the caller's network
		// handler.
		getCartManager().requestCartProductsV2(param, new VipAPICallback(callback.getNetworkHandler()) {

			@Override
			public void onSuccess(Object result) {
				onRequestCartProductSuccess(context, param, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus apiStatus) {
				onRequestCartProductFailed(context, param, callback, apiStatus);
			}
		});
	}

	/**
	 * Order for listeners: CART_TIMER_REFRESH and the timer restart come first, then the caller's
	 * callback, then CART_REFRESH. These protected hooks receive the original request param for
	 * subclasses that override them.
	 */
	protected void onRequestCartProductSuccess(Context context, V2GetCartParam param, VipAPICallback callback, Object result) {
		updateRemainingTimeOnCartChanged(context);

		callback.onSuccess(result);
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
	}

	protected void onRequestCartProductFailed(Context context, V2GetCartParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
		callback.onFailed(apiStatus);
	}

	public void addToCart(final Context context, String sizeId, String sizeNum, final VipAPICallback callback) {
		// Adds without a captcha.
		addToCart(context, sizeId, sizeNum, null, null, callback);
	}

	/**
	 * captcha and uuid are copied into the request as given, and CartSupport supplies the source
	 * for every add.
	 */
	public void addToCart(final Context context, String sizeId, String sizeNum, String captcha, String uuid, final VipAPICallback callback) {
		final AddToCartParam param = new AddToCartParam();
		param.sizeId = sizeId;
		param.sizeNum = sizeNum;
		param.source = CartSupport.getSource();
		param.captcha = captcha;
		param.uuid = uuid;
		getCartManager().addToCartV2(param, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				// An AddToCartParam is handed to a hook typed V2AddToCartParam, so it must be a
				// subtype of it.
				onAddToCardSuccess(context, param, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus apiStatus) {
				onAddToCardFailed(context, param, callback, apiStatus);
			}
		});
	}

	protected void onAddToCardSuccess(Context context, V2AddToCartParam param, VipAPICallback callback, Object result) {
		// 更新倒计时
		updateRemainingTimeOnCartChanged(context);

		callback.onSuccess(result);
		// 广播刷新数据
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
	}

	protected void onAddToCardFailed(Context context, V2AddToCartParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
		callback.onFailed(apiStatus);
	}

	public void addOrderGoodsToCart(String orderId, String warehouse, final VipAPICallback callback) {
		AddOrderGoodsParam param = new AddOrderGoodsParam();
		param.ordersn = orderId;
		param.warehouse = warehouse;
		// Requires a logged-in session, since getUserEntity() is dereferenced directly. The
		// caller's callback is passed straight through, so no timer restart or CART_REFRESH
		// follows.
		param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
		param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
		getCartManager().addOrderGoodsToCart(param, callback);
	}

	/**
	 * Returns true only when all three conditions hold: CartConfig enables captcha, the request
	 * carried no captcha yet, and the server failed with CODE_CART_CAPTCHA. The confirmation flow
	 * then owns the caller's callback. Otherwise it does nothing and returns false, leaving the
	 * caller to report the failure.
	 */
	protected boolean checkAddToCartCaptchaIfNeeded(final Context context, AddToCartParam param, final VipAPICallback callback, final VipAPIStatus outerStatus) {
		if (!CartConfig.useAddToCartCaptcha) {
			return false;
		}
		if (param.hasCaptcha()) {
			return false;
		}
		if (outerStatus.getCode() != CartManager.CODE_CART_CAPTCHA) {
			return false;
		}

		CartCreator.getCartFlow().confirmAddToCart(context,
				new Intent().putExtra("sizeId", param.sizeId).putExtra("sizeNum", param.sizeNum),
				new ConfirmAddToCardCallback() {
					@Override
					public void onAddToCartSuccess(Object result) {
						callback.onSuccess(result);
					}

					@Override
					public void onCanceled(VipAPIStatus apiStatus) {
						// A cancel without its own status reports the original captcha failure,
						// which was already dereferenced above and so is non-null, so the caller
						// always gets a non-null status.
						if (apiStatus == null) {
							callback.onFailed(outerStatus);
						} else {
							callback.onFailed(apiStatus);
						}
					}
				});
		return true;
	}

	public void requestCaptcha(final Context context, final VipAPICallback callback) {
		GetAddToCartCaptchaParam param = new GetAddToCartCaptchaParam();
		// Like addOrderGoodsToCart, this needs a logged-in user entity.
		param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
		param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
		getCartManager().requestCaptcha(param, callback);
	}

	public void updateProductNumber(final Context context, String sizeId, String sizeNum, final VipAPICallback callback) {
		final V2ModifyCartParam param = new V2ModifyCartParam();
		param.sizeNum = sizeNum;
		param.sizeId = sizeId;
		getCartManager().updateProductNumberV2(param, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				onUpdateProductNumberSuccess(context, param, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus apiStatus) {
				onUpdateProductNumberFailed(context, param, callback, apiStatus);
			}
		});
	}

	protected void onUpdateProductNumberSuccess(Context context, V2ModifyCartParam param, VipAPICallback callback, Object result) {
		updateRemainingTimeOnCartChanged(context);

		callback.onSuccess(result);
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
	}

	protected void onUpdateProductNumberFailed(Context context, V2ModifyCartParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
		callback.onFailed(apiStatus);
	}

	public void deleteProduct(final Context context, String sizeIds, final VipAPICallback callback) {
		final V2DeleteProductParam param = new V2DeleteProductParam();
		param.sizeIds = sizeIds;
		getCartManager().deleteProductV2(param, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				onDeleteProductSuccess(context, param, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus apiStatus) {
				onDeleteProductFailed(context, param, callback, apiStatus);
			}
		});
	}

	/**
	 * Follows the same order as the other content changes: timer refresh and restart, then the
	 * caller's callback, then CART_REFRESH.
	 */
	protected void onDeleteProductSuccess(Context context, V2DeleteProductParam param, VipAPICallback callback, Object result) {
		updateRemainingTimeOnCartChanged(context);

		callback.onSuccess(result);
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
	}

	protected void onDeleteProductFailed(Context context, V2DeleteProductParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
		callback.onFailed(apiStatus);
	}

	/**
	 * The broadcast updates countdown displays, and startTickTimer reschedules from the remaining
	 * time the manager now holds.
	 */
	protected void updateRemainingTimeOnCartChanged(Context context) {
		// 更新倒计时
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_TIMER_REFRESH);
		startTickTimer(context);
	}

	protected void doOnCartRefreshed(final Context context) {
		CartInfo cartInfo = getCartInfo();

		// With the old coupon API, a platform promotion in use is cancelled quietly when cart info
		// is missing or its VIP goods total no longer qualifies. With the new API the check is
		// delegated below.
		if (!VipPMSConfig.useNewUsableCouponAPI) {
			// 已使用的平台优惠不能使用时取消使用
			if (VipPMS.getCurrentUsedSelectPMSInfo() != null) {
				if (cartInfo == null || !VipPMS.canUse(cartInfo.getVipGoodsTotal())) {
					VipPMS.cancelUseQuietly(context);
				}
			}
		} else {
			checkPMSInfoOnCartRefreshed(context);
		}
	}

	protected void checkPMSInfoOnCartRefreshed(final Context context) {
		final CartInfo cartInfo = getCartInfo();
		if(!isCartEmpty() && cartInfo != null) {
			// Shows the last known usable-coupon info at once, so the cart is not drawn without it
			// while the new check runs.
			cartInfo.usablePMSInfo = mCachedUsablePMS;

			UsablePMSParam param = new UsablePMSParam();
			param.goodsTotal = cartInfo.getGoodsTotal();
			// payTotal is given the goods total too, the same value as goodsTotal.
			param.payTotal = cartInfo.getGoodsTotal();
			param.supplierId = cartInfo.getSupplierIdForPMS();
			
			VipPMS.checkMayFilterCurrentUsed(context, param, new CheckFilterPMSCallback(){
				@Override
				public void callback(boolean changed,VipPMSType vipPMSType) {
					if(changed) {
						// A change to the promotion in use alters prices, so the cart is fetched
						// again.
						requestCartProducts(context, DummyVipAPICallback.INSTANCE);
					}
				}
				@Override
				public void callback(UsablePMSInfo usablePMSInfo) {
					// CART_REFRESH is sent only when "has any usable coupon" flips, and null info
					// counts as none. Example: a cached count of 0 then a new count of 3 goes from
					// false to true and refreshes, while counts of 2 then 5 stay true and send
					// nothing.
					boolean canCancel = (mCachedUsablePMS != null)
							&& (mCachedUsablePMS.totalCount()>0);
					cartInfo.usablePMSInfo = usablePMSInfo;
					mCachedUsablePMS = usablePMSInfo;
					
					boolean canCancelNow = ((mCachedUsablePMS != null)
							&& (mCachedUsablePMS.totalCount()>0));
					if (canCancel != canCancelNow) {
						LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
					}
				}});
		} else {
			// With an empty cart or no cart info, any promotion in use is cancelled quietly.
			VipPMS.cancelUseQuietly(context);
		}
	}

	/**
	 * 延长购物车的时间
	 */
	public void extendCartTime(final Context context, final VipAPICallback callback) {
		ExtendCartTimeParam param = new ExtendCartTimeParam();
		param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
		param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
		// Warehouse and source come from CartSupport, and the token and secret need a logged-in
		// user entity.
		param.warehouse = CartSupport.getWarehouse(context);
		param.source = CartSupport.getSource();
		getCartManager().extendCartTime(param, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				onExtendCartTimeSuccess(context, param, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus apiStatus) {
				onExtendCartTimeFailed(context, param, callback, apiStatus);
			}
		});
	}

	protected void onExtendCartTimeSuccess(Context context, ExtendCartTimeParam param, VipAPICallback callback, Object result) {
		// Unlike the other success hooks, the caller hears first and the countdown is refreshed
		// afterwards, and no CART_REFRESH is sent.
		callback.onSuccess(result);
		updateRemainingTimeOnCartChanged(context);
	}

	protected void onExtendCartTimeFailed(Context context, ExtendCartTimeParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
		callback.onFailed(apiStatus);
	}

	/**
	 * 获得历史购物车
	 */
	public List<IGoods> getHistoryGoods() {
		return getCartManager().getHistoryGoods();
	}
	
	/**
	 * 清除缓存中的历史购物车
	 */
	public void clearHistoryGoods() {
		getCartManager().clearHistoryGoods();
	}

	public void getCartHistory(final Context context, Class clazz, final VipAPICallback callback) {
		GetCartHistoryParam param = new GetCartHistoryParam();
		// clazz is handed straight to CartManager, and results reach the caller's callback with no
		// broadcast from here.
		getCartManager().getCartHistory(param, clazz, callback);
	}

	public void onGetCartHistorySuccess() {
		// Success and failure both send HISTORY_REFRESH, so history listeners redraw either way.
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.HISTORY_REFRESH);
	}

	public void onGetCartHistoryFailed() {
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.HISTORY_REFRESH);
	}

	public void deleteCartHistory(final Context context, String sizeIds, final VipAPICallback callback) {
		final PostDelCartHistoryParam param = new PostDelCartHistoryParam();
		param.sizeIds = sizeIds;
		getCartManager().deleteCartHistory(param, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				// The base VipAPICallback handling runs first, then the hook that answers the
				// caller.
				super.onSuccess(result);
				onDeleteCartHistorySuccess(context, param, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus apiStatus) {
				super.onFailed(apiStatus);
				onDeleteCartHistoryFailed(context, param, callback, apiStatus);
			}
		});
	}

	protected void onDeleteCartHistorySuccess(Context context, PostDelCartHistoryParam param, VipAPICallback callback, Object result) {
		callback.onSuccess(result);
		// History deletion refreshes only history listeners; the cart countdown is untouched.
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.HISTORY_REFRESH);
	}

	protected void onDeleteCartHistoryFailed(Context context, PostDelCartHistoryParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
		callback.onFailed(apiStatus);
	}

	//********************* app request & callback end ****************

	protected synchronized CartTimer getCartTimer() {
		// synchronized keeps concurrent first calls from building two timers; the instance comes
		// from CartTimer.createInstance.
		if(mCartTimer == null) {
			mCartTimer = CartTimer.createInstance(this);
		}
		return mCartTimer;
	}
	
	
	protected void startTickTimer(Context context) {
		getCartTimer().startTickTimer(context);
	}

	protected void stopCountDownTimer() {
		// Going through getCartTimer means this creates the timer if none exists yet.
		getCartTimer().stopCountDownTimer();
	}

	public void clearCart() {
		// Stops the countdown before the data is cleared, then sends CART_REFRESH so listeners see
		// the emptied cart.
		stopCountDownTimer();
		getCartManager().clearCart();
		LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
	}
	
	public long getElapsedRemainingTime(long currentTime) {
		return getCartManager().getElapsedRemainingTime(currentTime);
	}

}
