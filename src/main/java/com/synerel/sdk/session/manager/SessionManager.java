/*
 * Wraps each account request of the session module: every method sends its parameter object to one
 * endpoint through AQueryCallbackUtil, names the result class expected back, and hands the given
 * callback along to receive the outcome. The class keeps no fields, so one instance can serve any
 * number of calls. Some endpoints come from APIConfig constants and others are written directly in
 * the method body, so changing an endpoint means checking both places.
 */
package com.synerel.sdk.session.manager;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.session.model.request.ChallengeChooseUserNameParam;
import com.synerel.sdk.session.model.request.ChallengeLoginParam;
import com.synerel.sdk.session.model.request.GetPWResetVerifyCodeParam;
import com.synerel.sdk.session.model.request.GetRevokeTokenParam;
import com.synerel.sdk.session.model.request.LoginParam;
import com.synerel.sdk.session.model.request.MobileRegVerificationParam;
import com.synerel.sdk.session.model.request.MobileRegisterParam;
import com.synerel.sdk.session.model.request.OtherLoginParam;
import com.synerel.sdk.session.model.request.RegistParam;
import com.synerel.sdk.session.model.request.ResetPWParam;
import com.synerel.sdk.session.model.request.SecureCheckParam;
import com.synerel.sdk.session.model.result.GetPWResetVerifyCodeResult;
import com.synerel.sdk.session.model.result.GetRevokeTokenResult;
import com.synerel.sdk.session.model.result.MobileRegVerificationResult;
import com.synerel.sdk.session.model.result.MobileRegisterResult;
import com.synerel.sdk.session.model.result.MultiUserResult;
import com.synerel.sdk.session.model.result.SecureCheckResult;
import com.synerel.sdk.session.model.result.UserResult;

public class SessionManager {

	public void register(RegistParam param, VipAPICallback callback) {
		AQueryCallbackUtil.post(APIConfig.POST_SESSION_REGISTER, param, UserResult.class, callback);
	}

	/**
	 * Expects UserResult, the same result class as register, otherLogin and challengeLogin, so
	 * callers can share one handler for a logged-in user.
	 */
	public void login(LoginParam param, VipAPICallback callback) {
		AQueryCallbackUtil.post("https://shop-api.example/app/user/login/v1", param, UserResult.class, callback);
	}

	public void otherLogin(OtherLoginParam param, VipAPICallback callback) {
		AQueryCallbackUtil.post("https://shop-api.example/app/user/third/login/v1", param, UserResult.class, callback);

	}

	public void challengeLogin(ChallengeLoginParam param, VipAPICallback callback) {
		AQueryCallbackUtil.post("https://shop-api.example/app/user/login/challenge/v1", param, UserResult.class, callback);
	}

	/**
	 * Unlike the login calls this one expects MultiUserResult, the result used when one of several
	 * accounts must be chosen.
	 */
	public void challengeChooseUsername(ChallengeChooseUserNameParam param, VipAPICallback callback) {
		AQueryCallbackUtil.post("https://shop-api.example/app/user/challenge/choose_user/v1", param, MultiUserResult.class, callback);
	}

	public void getPWResetVerifyCode(GetPWResetVerifyCodeParam param, VipAPICallback callback) {
		AQueryCallbackUtil.post(APIConfig.GET_SESSION_PASSWORD_GET_RESET_VERIFICATION_CODE, param, GetPWResetVerifyCodeResult.class, callback);
	}

	public void resetPassWord(ResetPWParam param, VipAPICallback callback) {
		// Only the common BaseResult is expected, so the callback gets no payload type specific to
		// this call.
		AQueryCallbackUtil.post(APIConfig.POST_SESSION_PASSWORD_RESET, param, BaseResult.class, callback);
	}

	public void secureCheck(SecureCheckParam param, VipAPICallback callBack) {
		// The one call here that goes through commonPost rather than post; any difference in how
		// the request is sent lies inside AQueryCallbackUtil.
		AQueryCallbackUtil.commonPost(APIConfig.POST_SESSION_SECURE_CHECK, param, SecureCheckResult.class, callBack);
	}

	public void revokeToken(GetRevokeTokenParam param, VipAPICallback callBack) {
		AQueryCallbackUtil.post("https://shop-api.example/app/user/revoke_token/v1", param, GetRevokeTokenResult.class, callBack);
	}

	/**
	 * Together with registerVerificationV2 forms the mobile registration pair, using the Mobile
	 * parameter and result types rather than those of register.
	 */
	public void registerV2(MobileRegisterParam registParam, VipAPICallback callBack) {
		AQueryCallbackUtil.post(APIConfig.POST_SESSION_MOBILE_REGISTER, registParam,
				MobileRegisterResult.class, callBack);
	}

	public void registerVerificationV2(MobileRegVerificationParam regVerificationParam, VipAPICallback callBack) {
		AQueryCallbackUtil.post(APIConfig.POST_SESSION_MOBILE_REGISTER_VERIFICATION, regVerificationParam,
				MobileRegVerificationResult.class, callBack);
	}

}
