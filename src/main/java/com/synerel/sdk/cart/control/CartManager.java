/*
 * Keeps the app's copy of the shopping cart and wraps the cart HTTP calls. The V2 edits (select,
 * size change, add, quantity, delete) post a request. After a successful post they re-fetch the
 * cart through reloadCartProductsV2. The response then passes through commonCartReloadSuccess,
 * which sets mCartInfo, the cart and user-cart ids, and the countdown base. Error code 11008 is
 * turned into an empty-cart success. Remaining time is stored as a millisecond value plus the
 * SystemClock.elapsedRealtime stamp at which it was taken, and readers subtract the time passed
 * since. Protected on* hooks let subclasses change how each result is handled.
 */
package com.synerel.sdk.cart.control;

import android.os.SystemClock;
import android.text.TextUtils;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.NoData;
import com.synerel.sdk.api.NoDataResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.cart.model.IGoods;
import com.synerel.sdk.cart.model.entity.cart.CartActiveWrapper;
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
import com.synerel.sdk.cart.model.result.AddToCartResult;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.cart.model.result.DeleteProductResult;
import com.synerel.sdk.cart.model.result.ExtendCartTimeResult;
import com.synerel.sdk.cart.model.result.GetAddToCartCaptchaResult;
import com.synerel.sdk.cart.model.result.GetCartResult;
import com.synerel.sdk.cart.model.result.ModifyCartResult;
import com.synerel.sdk.cart.model.result.V2GetCartResult;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.order.model.request.AddOrderGoodsParam;
import com.synerel.sdk.order.model.result.AddOrderGoodsResult;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.vippms.model.V2CouponItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CartManager {
	/**
	 * Set only together with mUserCartId by getCartIdInner; null while no cart goods carries a
	 * userCartId.
	 */
	protected String mCartId;
	protected String mUserCartId;
	// 打开购物车时要定位到的商品尺码
	protected String mCartAnchorSizeId;
	// 编辑模式下选中的商品
	protected final Set<String> mSelectGoods = new LinkedHashSet<String>();
	/**
	 * Last cart response; every getter below derives its answer from it, so a reload changes them
	 * all at once.
	 */
	protected CartInfo mCartInfo;
	protected boolean mIsCardEmpty = true;
	/**
	 * Milliseconds left at the moment stored in mRemainingTimeUpdateTimeMillis, not at the moment
	 * of reading.
	 */
	protected long mRemainingTime;
	/**
	 * In milliseconds: 1200000 ms is 1200 s, or 20 minutes, until setDefaultExpireTime replaces
	 * it.
	 */
	protected long mDefaultExpireTime = 1200000l;
	/**
	 * Taken from SystemClock.elapsedRealtime rather than the wall clock, so changing the device
	 * clock does not shift the countdown.
	 */
	protected long mRemainingTimeUpdateTimeMillis;
	/**
	 * Server code that commonCartReloadFailed reports as an empty cart instead of a failure.
	 */
	protected static int CODE_EMPTY_CARD = 11008;
	protected static int CODE_CART_CAPTCHA = 11030;
	/**
	 * Replaced as a whole by onGetCartHistorySuccess; getHistoryGoods returns this same list.
	 */
	protected List<IGoods> mHistoryGoods = new ArrayList<IGoods>(10);

	/**
	 * 设置购物车默认过期时间。
	 * 
	 * @param defaultExpireTime 购物车时间，单位是秒
	 */
	public void setDefaultExpireTime(long defaultExpireTime) {
		// Zero or negative input is ignored so the previous default stays; 600 seconds becomes
		// 600000 ms.
		if(defaultExpireTime <= 0) {
			return ;
		}
		mDefaultExpireTime = defaultExpireTime * 1000;
	}

	public boolean isCartEmpty() {
		return mIsCardEmpty;
	}

	/**
	 * 获取购物车ID
	 */
	public String getCartId() {
		return mCartId;
	}

	/**
	 * 获取用户购物车ID
	 */
	public String getUserCartId() {
		return mUserCartId;
	}

	protected void getCartIdInner() {
		// Both ids are cleared first, so a cart with no goods carrying a userCartId leaves them
		// null instead of stale.
		mCartId = null;
		mUserCartId = null;
		CartDetail cartDetail = getCartDetail();
		if (cartDetail != null && !TextUtils.isEmpty(cartDetail.cartId)) {
			List<SupplierInfo> supplierList = getSuppliers();
			if (supplierList != null && !supplierList.isEmpty()) {
				for (SupplierInfo supplier : supplierList) {
					if (supplier == null || supplier.getCartActiveWrapper() == null) {
						continue;
					}

					for (CartActiveWrapper cartActiveWrapper : supplier.getCartActiveWrapper()) {
						if (cartActiveWrapper == null || cartActiveWrapper.goodsList == null) {
							continue;
						}

						// 取第一个userCartId不为空的商品
						for (V2GoodsModel goods : cartActiveWrapper.goodsList) {
							// The first match in supplier, wrapper, goods order wins, and cartId
							// is copied only on a match, so the two ids are always set as a pair.
							if (!TextUtils.isEmpty(goods.userCartId)) {
								mUserCartId = goods.userCartId;
								mCartId = cartDetail.cartId;
								return;
							}
						}
					}
				}
			}
		}
	}

	public CartInfo getCartInfo() {
		return mCartInfo;
	}

	/**
	 * 编辑模式下选中（待删除）的商品 sizeId
	 */
	public Set<String> getSelectGoods() {
		return mSelectGoods;
	}

	/**
	 * 购物车中的商品；V4 接口带 goodsList 索引时直接取，否则在供应商分组中查找
	 */
	public V2GoodsModel getGoodsBySizeId(String sizeId) {
		// Read once into a local so the whole lookup works on one snapshot even if a reload
		// replaces the field.
		CartInfo cartInfo = mCartInfo;
		if (cartInfo == null || sizeId == null) {
			return null;
		}
		// When the sizeId-keyed map exists its answer is final; a missing key returns null without
		// searching the supplier groups.
		if (cartInfo.goodsList != null) {
			return cartInfo.goodsList.get(sizeId);
		}
		for (V2GoodsModel goods : getAllGoods()) {
			if (sizeId.equals(goods.sizeId)) {
				return goods;
			}
		}
		return null;
	}

	/**
	 * 购物车中全部商品
	 */
	public List<V2GoodsModel> getAllGoods() {
		// Always returns a new list, empty when there is no cart, so callers may change it without
		// touching the cart structure.
		List<V2GoodsModel> all = new ArrayList<V2GoodsModel>();
		CartInfo cartInfo = mCartInfo;
		if (cartInfo == null) {
			return all;
		}
		if (cartInfo.goodsList != null) {
			all.addAll(cartInfo.goodsList.values());
			return all;
		}
		if (cartInfo.supplierList != null) {
			for (SupplierInfo supplier : cartInfo.supplierList) {
				if (supplier == null || supplier.getCartActiveWrapper() == null) {
					continue;
				}
				for (CartActiveWrapper wrapper : supplier.getCartActiveWrapper()) {
					if (wrapper != null && wrapper.goodsList != null) {
						all.addAll(wrapper.goodsList);
					}
				}
			}
		}
		return all;
	}

	/**
	 * 已勾选结算的商品 sizeId
	 */
	public Set<String> getCheckGoodsMap() {
		// Keeps the order of getAllGoods; goods sharing a sizeId collapse to one entry.
		Set<String> checked = new LinkedHashSet<String>();
		for (V2GoodsModel goods : getAllGoods()) {
			if (goods.isChecked) {
				checked.add(goods.sizeId);
			}
		}
		return checked;
	}

	/**
	 * 购物车优惠券，按 couponSn 索引
	 */
	public Map<String, V2CouponItem> getCouponMap() {
		Map<String, V2CouponItem> map = new HashMap<String, V2CouponItem>();
		CartDetail detail = getCartDetail();
		if (detail != null && detail.couponList != null) {
			for (V2CouponItem item : detail.couponList) {
				// A later coupon with the same couponSn replaces the earlier one.
				map.put(item.couponSn, item);
			}
		}
		return map;
	}

	/**
	 * 勾选/取消勾选购物车商品，成功后重新拉取购物车
	 */
	public void checkCartItem(final V2SelectCartItemParam requestParam, final VipAPICallback callback) {
		// On success the caller gets the re-fetched cart, not this response; on failure code 11008
		// still ends in onSuccess with a null cart.
		AQueryCallbackUtil.post("https://cart-api.example/app/cart/select/v1", requestParam, NoDataResult.class, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				reloadCartProductsV2(callback);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				commonCartReloadFailed(callback, error);
			}
		});
	}

	/**
	 * 更换购物车商品的尺码，成功后重新拉取购物车
	 */
	public void updateGoodSize(final UpdateSizeParam requestParam, final VipAPICallback callback) {
		// Same flow as checkCartItem: reload on success, empty-cart code mapped to success on
		// failure.
		AQueryCallbackUtil.post("https://cart-api.example/app/cart/update_size/v1", requestParam, NoDataResult.class, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				reloadCartProductsV2(callback);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				commonCartReloadFailed(callback, error);
			}
		});
	}

	public String getCartAnchorSizeId() {
		return mCartAnchorSizeId;
	}

	public void setCartAnchorSizeId(String sizeId) {
		this.mCartAnchorSizeId = sizeId;
	}

	public int getCartNumber() {
		// Returns 0 when logged out or without supplier groups; otherwise it adds num of every
		// goods, so goods with num 2 and 3 give 5. It reads only supplierList, not the goodsList
		// map.
		int cartNumber = 0;
		if (Session.isLogin()) {
			CartInfo cartInfo = mCartInfo;
			if (cartInfo != null && cartInfo.supplierList != null) {
				for (SupplierInfo supplierInfo : cartInfo.supplierList) {
					if (supplierInfo == null || supplierInfo.getCartActiveWrapper() == null)
						continue;

					for (CartActiveWrapper cartActive : supplierInfo.getCartActiveWrapper()) {
						if (cartActive == null || cartActive.goodsList == null)
							continue;

						for (V2GoodsModel goodsModel : cartActive.goodsList) {
							if (goodsModel == null)
								continue;

							cartNumber += Integer.valueOf(goodsModel.num);
						}
					}
				}
			}
		}
		return cartNumber;
	}

	public CartDetail getCartDetail() {
		return mCartInfo == null ? null : mCartInfo.cartInfo;
	}

	public List<SupplierInfo> getSuppliers() {
		return mCartInfo == null ? null : mCartInfo.supplierList;
	}

	/**
	 * 同步客户端时间取得插件倒计时使用的剩余时间
	 * 
	 * @return 返回的剩余时间，单位是毫秒
	 */
	public long getRemainingTime() {
		CartInfo cartInfo = getCartInfo();
		// Special-product countdowns, when present, take precedence over the cart's own remaining
		// time.
		if (cartInfo != null && cartInfo.specialProductCountDownTime != null && cartInfo.specialProductCountDownTime.size() > 0) {
			int minRelativeTime = Integer.MAX_VALUE;
			for(CountDownTimeInfo info : cartInfo.specialProductCountDownTime) {
				minRelativeTime = Math.min(info.relativeCountDownTime, minRelativeTime);
			}
			// The smallest countdown is in seconds: with a minimum of 300 and 60000 ms passed
			// since the last stamp this gives 300000 - 60000 = 240000 ms, never below 0.
			return Math.max(0, minRelativeTime * 1000L - (SystemClock.elapsedRealtime() - mRemainingTimeUpdateTimeMillis));
		}
		return Math.max(0, mRemainingTime - (SystemClock.elapsedRealtime() - mRemainingTimeUpdateTimeMillis));
	}
	
	/**
	 * 从购物车信息中提取剩余时间，单位是毫秒
	 */
	protected long getRemainingTimeInner() {
		CartDetail cartDetail = getCartDetail();
		// aliveTime is in seconds, so "900" gives 900000 ms; there is no cart detail after an
		// empty response, so this is 0.
		return cartDetail != null ? NumberUtils.getLong(cartDetail.aliveTime) * 1000 : 0;
	}

	public long getRemainingTimeUpdateTimeMillis() {
		return mRemainingTimeUpdateTimeMillis;
	}

	/**
	 * 请求购物车商品
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void requestCartProducts(V2GetCartParam requestParam, final VipAPICallback callback) {
		VipAPICallback getAllCartCallback = new VipAPICallback(callback.getNetworkHandler()) {
			@Override
			public void onSuccess(Object result) {}

			@Override
			public void onFailed(VipAPIStatus error) {}
		};

		AQueryCallbackUtil.get(APIConfig.CART_GET_PRODUCTS, requestParam, GetCartResult.class, getAllCartCallback);
	}

	/**
	 * 请求购物车商品(V2)
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void requestCartProductsV2(final V2GetCartParam requestParam, final VipAPICallback callback) {
		// Built with the caller's network handler; both outcomes go through the overridable hooks
		// below.
		VipAPICallback getAllCartCallback = new VipAPICallback(callback.getNetworkHandler()) {
			@Override
			public void onSuccess(Object result) {
				onRequestCartProductSuccess(requestParam, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				onRequestCartProductFailed(requestParam, callback, error);
			}
		};

		AQueryCallbackUtil.get("https://cart-api.example/app/cart/get_cart/v1", requestParam, V2GetCartResult.class, getAllCartCallback);
	}

	/**
	 * 重新请求购物车商品(V2)
	 * 
	 * @param callback
	 */
	protected void reloadCartProductsV2(VipAPICallback callback) {
		// A fresh parameter carries only source, so no other option of an earlier request is
		// repeated on reload.
		V2GetCartParam param = new V2GetCartParam();
		param.source = CartSupport.getSource();
		requestCartProductsV2(param, callback);
	}

	/**
	 * 子类处理:请求购物车商品(V2)成功
	 * 
	 * @param requestParam
	 * @param callback
	 * @param result
	 */
	protected void onRequestCartProductSuccess(V2GetCartParam requestParam, final VipAPICallback callback, Object result) {
		// The default just stores the cart; subclasses can override this to act before or instead
		// of that.
		commonCartReloadSuccess(callback, result);
	}

	/**
	 * 子类处理:请求购物车商品(V2)失败
	 * 
	 * @param requestParam
	 * @param callback
	 * @param error
	 */
	protected void onRequestCartProductFailed(V2GetCartParam requestParam, final VipAPICallback callback, VipAPIStatus error) {
		commonCartReloadFailed(callback, error);
	}

	/**
	 * 通用的请求购物车成功处理
	 * 
	 * @param callback
	 * @param result
	 */
	protected void commonCartReloadSuccess(final VipAPICallback callback, Object result) {
		// Expects a CartInfo or null as the result.
		CartInfo cartInfo = (CartInfo) result;
		mCartInfo = cartInfo;
		mIsCardEmpty = false;
		// The cart counts as empty when the response or its cartInfo detail is null.
		if (cartInfo == null || cartInfo.cartInfo == null) {
			mIsCardEmpty = true;
		}
		// Both steps read mCartInfo, so they must follow its assignment; the callback runs last so
		// the caller sees the updated state.
		getCartIdInner();
		updateRemainingTimeOnCartChanged();
		callback.onSuccess(result);
	}

	/**
	 * 通用的请求购物车失败处理
	 * 
	 * @param callback
	 * @param error
	 */
	protected void commonCartReloadFailed(final VipAPICallback callback, VipAPIStatus error) {
		// Code 11008 clears the cart, recomputes the countdown (0 without detail) and reports
		// success with a null cart; any other error goes to onFailed.
		if (error.getCode() == CODE_EMPTY_CARD) {
			mCartInfo = null;
			mIsCardEmpty = true;
			mCartId = null;
			updateRemainingTimeOnCartChanged();
			callback.onSuccess(mCartInfo);
		} else {
			callback.onFailed(error);
		}
	}

	/**
	 * 购物车内容改变时,更新购物车的剩余时间
	 */
	protected void updateRemainingTimeOnCartChanged() {
		// The stamp is renewed with the value so getRemainingTime subtracts only time passed since
		// this response.
		mRemainingTime = getRemainingTimeInner();
		updateRemainingTimeUpdateTime();
	}

	/**
	 * 购物车的剩余时间，服务器会返回一个倒计时的秒数，我们从客户端获取了秒数那时，记录一下系统时间，之后就按照这个时间+秒数来算倒计时
	 */
	protected void updateRemainingTimeUpdateTime() {
		// elapsedRealtime keeps counting during deep sleep, so the countdown also runs while the
		// device sleeps.
		mRemainingTimeUpdateTimeMillis = SystemClock.elapsedRealtime();
	}

	/**
	 * 添加到购物车
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void addToCart(AddToCartParam requestParam, final VipAPICallback callback) {
		VipAPICallback apiCallback = new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
			}

			@Override
			public void onFailed(VipAPIStatus error) {
			}
		};

		AQueryCallbackUtil.post(APIConfig.CART_ADD_PRODUCT, requestParam, AddToCartResult.class, apiCallback);
	}

	/**
	 * 添加到购物车(V2)
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void addToCartV2(final V2AddToCartParam requestParam, final VipAPICallback callback) {
		// Both outcomes go through overridable hooks.
		VipAPICallback apiCallback = new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				onAddToCartSuccess(requestParam, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				onAddToCartFailed(requestParam, callback, error);
			}
		};

		AQueryCallbackUtil.post("https://cart-api.example/app/cart/add/v1", requestParam, NoDataResult.class, apiCallback);
	}

	/**
	 * 加入购物车成功处理,追加添加后,重新拉数据刷新购物车
	 * 
	 * @param requestParam
	 * @param callback
	 * @param result
	 */
	protected void onAddToCartSuccess(V2AddToCartParam requestParam, final VipAPICallback callback, Object result) {
		// Reloads so the caller receives the full cart rather than the add response.
		reloadCartProductsV2(callback);
	}

	/**
	 * 加入购物车失败处理
	 * 
	 * @param requestParam
	 * @param callback
	 * @param error
	 */
	protected void onAddToCartFailed(V2AddToCartParam requestParam, final VipAPICallback callback, VipAPIStatus error) {
		// Unlike most other failures here, this skips the 11008 empty-cart mapping and passes the
		// error straight on.
		callback.onFailed(error);
	}

	/**
	 * 将订单商品加入购物车
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void addOrderGoodsToCart(AddOrderGoodsParam requestParam, VipAPICallback callback) {
		// The caller's callback gets the raw result; the cached cart is not refreshed here.
		AQueryCallbackUtil.commonPost(APIConfig.CART_ADD_ORDER_GOODS, requestParam, AddOrderGoodsResult.class, callback);
	}

	/**
	 * 请求验证码
	 * 
	 * @param param
	 * @param callback
	 */
	public void requestCaptcha(GetAddToCartCaptchaParam param, VipAPICallback callback) {
		AQueryCallbackUtil.get(APIConfig.CART_ADD_CAPTCHA, param, GetAddToCartCaptchaResult.class, callback);
	}

	/**
	 * 修改产品数量
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void updateProductNumber(V2ModifyCartParam requestParam, VipAPICallback callback) {
		VipAPICallback apiCallback = new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
			}

			@Override
			public void onFailed(VipAPIStatus error) {
			}
		};

		AQueryCallbackUtil.post(APIConfig.CART_UPDATE_PRODUCT, requestParam, ModifyCartResult.class, apiCallback);
	}

	/**
	 * 修改产品数量(V2)
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void updateProductNumberV2(final V2ModifyCartParam requestParam, final VipAPICallback callback) {
		// Both outcomes go through overridable hooks.
		VipAPICallback apiCallback = new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				onUpdateProductNumberSuccess(requestParam, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				onUpdateProductNumberFailed(requestParam, callback, error);
			}
		};

		AQueryCallbackUtil.post("https://cart-api.example/app/cart/update/v1", requestParam, NoDataResult.class, apiCallback);
	}

	/**
	 * 修改产品数量成功处理,重新拉数据刷新购物车
	 * 
	 * @param requestParam
	 * @param callback
	 * @param result
	 */
	protected void onUpdateProductNumberSuccess(V2ModifyCartParam requestParam, final VipAPICallback callback, Object result) {
		// Reloads only when the response is a NoData whose result flag is set.
		if (result instanceof NoData && ((NoData) result).result) {
			reloadCartProductsV2(callback);
		}
	}

	/**
	 * 修改产品数量失败处理
	 * 
	 * @param requestParam
	 * @param callback
	 * @param error
	 */
	protected void onUpdateProductNumberFailed(V2ModifyCartParam requestParam, final VipAPICallback callback, VipAPIStatus error) {
		// Failure handling shared with the other edits, including the empty-cart code.
		commonCartReloadFailed(callback, error);
	}

	/**
	 * 删除购物车中产品
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void deleteProduct(V2DeleteProductParam requestParam, VipAPICallback callback) {
		VipAPICallback apiCallback = new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {}

			@Override
			public void onFailed(VipAPIStatus error) {}
		};

		AQueryCallbackUtil.post(APIConfig.CART_DELETE_PRODUCT, requestParam, DeleteProductResult.class, apiCallback);
	}

	/**
	 * 删除购物车中产品(V2)
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void deleteProductV2(final V2DeleteProductParam requestParam, final VipAPICallback callback) {
		VipAPICallback apiCallback = new VipAPICallback() {

			@Override
			public void onSuccess(Object result) {
				onDeleteProductSuccess(requestParam, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				onDeleteProductFailed(requestParam, callback, error);
			}
		};

		AQueryCallbackUtil.post("https://cart-api.example/app/cart/delete/v1", requestParam, NoDataResult.class, apiCallback);
	}

	/**
	 * 删除购物车中产品成功,重新拉数据刷新购物车
	 * 
	 * @param requestParam
	 * @param callback
	 * @param result
	 */
	protected void onDeleteProductSuccess(V2DeleteProductParam requestParam, final VipAPICallback callback, Object result) {
		// Reloads only when the response is a NoData whose result flag is set.
		if (result instanceof NoData && ((NoData) result).result) {
			reloadCartProductsV2(callback);
		}
	}

	/**
	 * 删除购物车中产品失败
	 * 
	 * @param requestParam
	 * @param callback
	 * @param error
	 */
	protected void onDeleteProductFailed(V2DeleteProductParam requestParam, final VipAPICallback callback, VipAPIStatus error) {
		commonCartReloadFailed(callback, error);
	}

	/**
	 * 延长购物车时间
	 * 
	 * @param requestParam
	 * @param callback
	 */
	public void extendCartTime(final ExtendCartTimeParam requestParam, final VipAPICallback callback) {
		// Only a non-null value that parses to zero or less is replaced, here by
		// mDefaultExpireTime as text, e.g. "1200000"; a null value is sent as is.
		if(requestParam.extendTime != null 
				&& NumberUtils.getLong(requestParam.extendTime) <= 0) {
			requestParam.extendTime = String.valueOf(mDefaultExpireTime);
		}
		VipAPICallback apiCallback = new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				onExtendCartTimeSuccess(requestParam, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				onExtendCartTimeFailed(requestParam, callback, error);
			}
		};

		AQueryCallbackUtil.get(APIConfig.CART_EXTENDCARTTIME, requestParam, ExtendCartTimeResult.class, apiCallback);
	}

	protected void onExtendCartTimeSuccess(ExtendCartTimeParam requestParam, final VipAPICallback callback, Object result) {
		// The local countdown restarts from the default length, not from anything in the response.
		mRemainingTime = mDefaultExpireTime;
		updateRemainingTimeUpdateTime();
		callback.onSuccess(result);
	}

	protected void onExtendCartTimeFailed(ExtendCartTimeParam requestParam, final VipAPICallback callback, VipAPIStatus error) {
		callback.onFailed(error);
	}

	public List<IGoods> getHistoryGoods() {
		return mHistoryGoods;
	}

	public void clearHistoryGoods() {
		if (mHistoryGoods != null) {
			mHistoryGoods.clear();
		}
	}

	public void getCartHistory(GetCartHistoryParam param, Class clazz, VipAPICallback callback) {
		// The result class comes from the caller and the response is not stored here; the outcome
		// is applied through onGetCartHistorySuccess or onGetCartHistoryFailed.
		AQueryCallbackUtil.get("https://cart-api.example/app/cart/get_history/v1", param, clazz, callback);
	}

	public void onGetCartHistorySuccess(List<IGoods> goodsList) {
		// Replaces rather than appends; a null list leaves the history empty.
		mHistoryGoods.clear();
		if (goodsList != null) {
			mHistoryGoods.addAll(goodsList);
		}
	}

	public void onGetCartHistoryFailed() {
		mHistoryGoods.clear();
	}

	public void deleteCartHistory(final PostDelCartHistoryParam requestParam, final VipAPICallback callback) {
		VipAPICallback apiCallback = new VipAPICallback() {

			@Override
			public void onSuccess(Object result) {
				// The base behaviour runs before the hook.
				super.onSuccess(result);
				onDeleteCartHistorySuccess(requestParam, callback, result);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				super.onFailed(error);
				onDeleteCartHistoryFailed(requestParam, callback, error);
			}
		};
		AQueryCallbackUtil.post("https://cart-api.example/app/cart/delete_history/v1", requestParam, BaseResult.class, apiCallback);
	}

	protected void onDeleteCartHistorySuccess(PostDelCartHistoryParam requestParam, final VipAPICallback callback, Object result) {
		// Removes at most the first entry whose size id matches the request's sizeIds by
		// ObjectUtils.equals; the break ends the loop before indices shift.
		for (int i = 0; i < mHistoryGoods.size(); i++) {
			IGoods cartGoodsItem = mHistoryGoods.get(i);
			if (cartGoodsItem != null && ObjectUtils.equals(cartGoodsItem.getSizeId(), requestParam.sizeIds)) {
				mHistoryGoods.remove(i);
				break;
			}
		}
		// The caller is told of success even when no entry matched.
		callback.onSuccess(result);
	}

	protected void onDeleteCartHistoryFailed(PostDelCartHistoryParam requestParam, final VipAPICallback callback, VipAPIStatus error) {
		callback.onFailed(error);
	}

	/**
	 * 清除购物车数据。
	 */
	public void clearCart() {
		// With the stamp reset to 0, getRemainingTime computes 0 - elapsedRealtime, which is
		// clamped to 0.
		mCartInfo = null;
		mCartId = null;
		mIsCardEmpty = true;
		mRemainingTime = 0;
		mRemainingTimeUpdateTimeMillis = 0;
	}

	/**
	 * 计算自上次更新剩余时间以来经过的时间后lastRemainTime变为的时间
	 * 
	 * @param lastRemainTime
	 *            上次的剩余时间，以毫秒为单位
	 * @return 当前的剩余时间，以毫秒为单位
	 */
	public long getElapsedRemainingTime(long lastRemainTime) {
		// With 600000 ms stored and 90000 ms passed since the last stamp this returns 510000; it
		// never goes below 0.
		return Math.max(0, lastRemainTime - (SystemClock.elapsedRealtime() - mRemainingTimeUpdateTimeMillis));
	}
}
