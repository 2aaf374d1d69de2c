/*
 * Base callback that routes API results to onSuccess or onFailed, which are empty here for
 * subclasses to override. A network error goes first to an optional NetWorkErrorHandler and
 * reaches onFailed only if none is set or it returns false; a response is split by its BaseResult
 * code.
 */
package com.synerel.sdk.api;

import java.util.Map;

/**
 * API继承类。
 */
public class VipAPICallback implements IVipAPICallback, IVipAQueryCallback {

	protected NetWorkErrorHandler mNetworkHandler;

	/**
	 * Static, so one transformer set via setsCustomMessageTransformer applies to all callbacks;
	 * customErrorMessage does nothing while it is null.
	 */
	private static ICustomMessageTransformer sCustomMessageTransformer;

	public static void setsCustomMessageTransformer(ICustomMessageTransformer transformer) {
		sCustomMessageTransformer = transformer;
	}

	public VipAPICallback() {
	}

	public VipAPICallback(NetWorkErrorHandler handler) {
		mNetworkHandler = handler;
	}

	public NetWorkErrorHandler getNetworkHandler() {
		return mNetworkHandler;
	}

	@Override
	public void onNetWorkError(VipAPIStatus status) {
		if (mNetworkHandler == null || !mNetworkHandler.handleNetWorkError()) {
			onFailed(status);
		}
	}

	@Override
	public void onResponse(VipAPIStatus status, Object response) {
		// The response must be a BaseResult or null; null goes to onNoResult, code 200 to
		// onSuccess, and any other code to onFailed with the given status.
		BaseResult result = (BaseResult) response;
		if (result == null) {
			onNoResult();
		} else if (200 == result.code) {
			onSuccess(response);
		} else {
			onFailed(status);
		}

	}

	public void customErrorMessage(VipAPIStatus status) {
		if (sCustomMessageTransformer != null) {
			sCustomMessageTransformer.TransformErrorMessage(status);
		}
	}

	@Override
	public void onFailed(VipAPIStatus status) {
	}

	public void onNoResult() {
		onFailed(new VipAPIStatus(90101, "Empty response"));
	}

	@Override
	public void onSuccess(Object response) {
	}

	public void setNetworkHandler(NetWorkErrorHandler networkHandler) {
		mNetworkHandler = networkHandler;
	}

	public boolean isAPISuccessCode(int responseCode) {
		AQueryCallbackUtil.getConfig();
		return ManagerConfig.isAPISuccessCode(responseCode);
	}

	public Map<String, String> initHeader() {
		return null;
	}

	public interface NetWorkErrorHandler {
		public boolean handleNetWorkError();
	}

	public interface ICustomMessageTransformer {
		void TransformErrorMessage(VipAPIStatus status);
	}
}
