/*
 * Handles third-party login by sending the login type, the third-party user id and the token.
 * Accounts that already have a phone bound succeed at once. Unbound accounts go through
 * BindPhoneController, whose stored callback reports success later. Success and failure each send
 * the matching local broadcast.
 */
package com.jalsalia.vshhc.sdk.session.controller;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.jalsalia.vshhc.base.network.networks.BindPhoneNetworks;
import com.jalsalia.vshhc.base.network.params.OtherLoginParam;
import com.jalsalia.vshhc.sdk.session.callback.BindCallback;

/**
 * custom session controller
 */

public class FlowerSessionController extends SessionController {

	/**
	 * The shared instance, so the bind state set here is the state the bind screen reads.
	 */
	BindPhoneController mBindPhoneController = BindPhoneController.getInstance();

	@Override
	public void otherLogin(final String loginType, final String thridUserId, final String thridAccessToken, final VipAPICallback callBack) {
		OtherLoginParam param = new OtherLoginParam();
		param.loginType = loginType;
        param.thirdUserId = thridUserId;
        param.thirdBindToken = thridAccessToken;

		BindPhoneNetworks.otherLogin(param, new VipAPICallback() {
			@Override
			public void onSuccess(Object loginRet) {
				// The login result is treated as a UserEntity, and its hasBound flag decides
				// whether to finish now or open the bind screen.
				UserEntity userEntity = (UserEntity)loginRet;

				// 已绑定则直接回调登录成功
				if (userEntity.hasBound) {
					callBack.onSuccess(loginRet);
					LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
				} else {
					// 未绑定则弹出绑定页面
                    mBindPhoneController.bindPhone((UserEntity)loginRet, loginType, thridAccessToken, thridUserId, userEntity.loginPid, new BindCallback() {
						// Runs when binding finishes or is skipped, and receives whatever entity
						// the controller holds at that moment. It sends the success broadcast
						// itself, which is why onIgnore does not send one when a callback is
						// stored.
						@Override
						public void callback(UserEntity userEntity) {
							callBack.onSuccess(userEntity);
							LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
						}
					});
				}
			}

			@Override
			public void onFailed(VipAPIStatus apiStatus) {
				callBack.onFailed(apiStatus);
				LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_FAILURE);
			}
		});
	}

}
