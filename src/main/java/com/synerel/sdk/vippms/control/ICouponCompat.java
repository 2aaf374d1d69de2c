package com.synerel.sdk.vippms.control;

import com.synerel.sdk.api.VipAPIStatus;

/**
 * Callbacks for bonus activation, plus which screen the caller sits on.
 */
public interface ICouponCompat {

	/**
	 * pager1
	 * 个人信息红包优惠券列表
	 */
	int PAGER_PERSONAL_LIST = 1;
	
	/**
	 * pager2
	 * 可用优惠券红包列表
	 */
	int PAGER_USEABLE_LIST = 2;
	
	/**
	 * 激活红包成功
	 * 
	 * @param data 红包对应Bonus
	 */
	void onActivateSuccess(Object data);
	
	/**
	 * 激活红包失败
	 * 
	 * @param error 失败信息
	 */
	void onActivateFail(VipAPIStatus error);
	
	/**
	 * 在哪个界面使用
	 * 
	 * @return 界面标示
	 */
	int pager();
	
	/**
	 * IMPL
	 * 
	 * ICouponCompat的简单实现
	 * 
	 */
	public static class SimpleCompatIMPL implements ICouponCompat {

		@Override
		public void onActivateSuccess(Object data) {
		}

		@Override
		public void onActivateFail(VipAPIStatus error) {
		}

		@Override
		public int pager() {
			// Activation results are ignored, and the page is always reported as the personal
			// list.
			return PAGER_PERSONAL_LIST;
		}
		
	}
	
}
