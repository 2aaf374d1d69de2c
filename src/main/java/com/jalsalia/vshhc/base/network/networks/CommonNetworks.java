/*
 * Small shared requests: server time, a new-customer check, and a report that hides a recommended
 * item without waiting for the reply. The new-customer check wraps the caller's callback so it can
 * store a not-new flag in shared preferences before forwarding the answer.
 */
package com.jalsalia.vshhc.base.network.networks;

import android.text.TextUtils;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.jalsalia.vshhc.base.network.params.BaseRequest;
import com.jalsalia.vshhc.base.network.results.ServerTimeResponse;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

public class CommonNetworks extends NetworkBase {


    /**
     * 获取服务器时间
     */
    public static void getServerTime(VipAPICallback callback) {
        BaseRequest param = new BaseRequest();
        AQueryCallbackUtil.get("https://mobile-api.example/neptune/common/now_time/v1", param, ServerTimeResponse.class, callback);
    }


    /**
     * 判断当前是否新客接口
     * 返回"0"时标记为非新客
     * @param callBack
     */
    public static void requestCheckUsernameExist(final VipAPICallback callBack) {

        BaseRequest  param = new BaseRequest();
        // Token and secret are attached only when a token exists; when no one is logged in, the
        // request goes out without them.
        String token = UserEntityKeeper.readAccessToken().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            param.userToken = token;
            param.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        AQueryCallbackUtil.get("https://mobile-api.example/user_type/check_new_user", param,  BaseResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Only the string "0" clears app_new_user; any other reply leaves the stored flag
                // as it was. The non-null payload is cast to String, so it must be one.
                if (o != null && "0".equals((String) o)) {
                    SharePreferencesUtil.saveBoolean("app_new_user", false);
                }
                // The caller is told only after the flag is saved, so it can read the updated
                // preference inside its own onSuccess.
                callBack.onSuccess(o);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                callBack.onFailed(apiStatus);
            }
        });
    }

    /**
     * Tells the server the user wants no more of this recommended item (spScode) of type spType; the
     * answer is not waited for.
     */
    public static void shieldData(String spScode, int spType) {
        ShieldParam param = new ShieldParam();
        param.spScode = spScode;
        param.spType = spType;
        // A bare VipAPICallback receives the reply, so nothing reacts to the result.
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/recommend/shield/v1", param, BaseResult.class, new VipAPICallback());
    }

    /**
     * Request body for shieldData: the base NewApiParam plus the item code and its type.
     */
    static class ShieldParam extends NewApiParam {
        public String spScode;
        public int spType;
    }
}
