package com.jalsalia.purchase.shareagent.Listener;

/**
 * Callbacks for a share flow: one when an option is clicked, then one with the result.
 */
public interface IShareListener {

	/**
	 * 选择项被点击时回调
	 * 
	 * @param flag
	 *            被点击的选项
	 */
	void onClickChoose(int flag);

	/**
	 * 分享结果回调
	 * 
	 * @param resultCode
	 *            分享结果
	 * @param shareType
	 *            分享渠道
	 * @param shareContent
	 *            分享内容
	 */
	void onShareCB(int resultCode, int shareType, String shareContent);
}
