/*
 * Callback bound to an action name: onSuccess runs the empty processData hook and then broadcasts
 * success for that action, while onFailed broadcasts failure with the status.
 */
package com.synerel.sdk.api;

public abstract class VipAPIActionCallback implements IVipAPICallback {
	
	private String action;
	
	public VipAPIActionCallback(String action) {
		this.action = action;
	}
	
	public final String getAction() {
		return action;
	}

	@Override
	public void onSuccess(Object data) {
		processData(data);
		VipAPIActionUtil.sendSuccessBroadcast(getAction());
	}

	public void processData(Object data) {
	}

	@Override
	public void onFailed(VipAPIStatus status) {
		VipAPIActionUtil.sendFailedBroadcast(getAction(), status);
	}

}
