/*
 * Static request helpers for the user's personal area: each one builds a request object, and most
 * of them copy the user token and secret that UserEntityKeeper holds at call time. Most then pass
 * the request, a result class for parsing and the caller's VipAPICallback to AQueryCallbackUtil
 * get or post. Avatar upload takes its own path: it flattens the request through ParametersUtils
 * into a map, adds the image File, sends it with AQuery directly, and maps the response to
 * onSuccess or onFailed itself. No state is shared between calls.
 */
package com.jalsalia.vshhc.mine.manager;

import android.text.TextUtils;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.ParametersUtils;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.api.VipAjaxCallback;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.api.APIConfig;
import com.jalsalia.vshhc.base.network.params.BaseRequest;
import com.jalsalia.vshhc.mine.model.model.OrderListCountParam;
import com.jalsalia.vshhc.mine.model.request.ClearUserInfoParam;
import com.jalsalia.vshhc.mine.model.request.GetUserIconRequest;
import com.jalsalia.vshhc.mine.model.request.UpdateUserSettingParam;
import com.jalsalia.vshhc.mine.model.response.BindOAResult;
import com.jalsalia.vshhc.mine.model.response.GetUserSettingResult;
import com.jalsalia.vshhc.mine.model.response.OrderListCountResult;
import com.jalsalia.vshhc.mine.model.response.ReMinderResult;
import com.jalsalia.vshhc.mine.model.response.UserPersonalInfoResult;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class MineManager {
    /**
     * Private constructor: the class only offers static methods and is never instantiated.
     */
    private MineManager() {
    }

    public static void requestPersonalInfo(VipAPICallback callBack) {
        GetUserIconRequest request = new GetUserIconRequest();
        request.width = 200;
        request.height = 200;
        // TextUtils.isEmpty counts both null and "" as empty, so a logged-out user gets the
        // request without token or secret rather than with blank ones.
        if(!TextUtils.isEmpty(UserEntityKeeper.readAccessToken().getUserToken())) {
            request.userToken = UserEntityKeeper.readAccessToken().getUserToken();
            request.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        AQueryCallbackUtil.get(APIConfig.API_GET_PERSONAL_INFO, request, UserPersonalInfoResult.class, callBack);
    }

    /**
     * 上传个人中心头像
     */
    public static void requestUploadUserHeadImg(String filePath, final VipAPICallback callBack) {
        AQuery aq = new AQuery();
        GetUserIconRequest request = new GetUserIconRequest();
        request.width = 200;
        request.height = 200;
        // Unlike requestPersonalInfo, credentials are copied here with no empty check.
        request.userToken = UserEntityKeeper.readAccessToken().getUserToken();
        request.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();

        // ParametersUtils yields both the string parameter map and the header map from one
        // request; the strings are copied into an Object-valued TreeMap so a File can sit beside
        // them, with keys kept in sorted order.
        ParametersUtils utils = new ParametersUtils(request);
        Map<String, Object> map = new TreeMap<String, Object>();
        for (Map.Entry<String, String> entry : utils.getReqMap().entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        // The image at filePath goes under the key avatar; nothing here checks that the file
        // exists.
        map.put("avatar", new File(filePath));

        // Headers produced by ParametersUtils are handed to the callback so they go out with this
        // request.
        VipAjaxCallback<BaseResult> callback = new VipAjaxCallback<BaseResult>(utils.getHeaderMap()) {
            @Override
            public void callback(String url, BaseResult object, AjaxStatus status) {
                // The base callback runs first, before the result is dispatched to the caller.
                super.callback(url, object, status);
                // Body code 200 means success; a parsed body with another code, e.g. 500, fails
                // with that code and its msg; a null body fails with the AjaxStatus code and
                // message instead.
                if(object != null && object.code == 200) {
                    callBack.onSuccess(object);
                } else if(object != null) {
                    callBack.onFailed(new VipAPIStatus(object.code, object.msg));
                }else {
                    callBack.onFailed(new VipAPIStatus(status.getCode(), status.getMessage()));
                }
            }
        };
        // Sent through AQuery with the custom callback above, so the result mapping defined there
        // applies instead of AQueryCallbackUtil's.
        aq.ajax(APIConfig.API_POST_UPLOAD_USER_HEAD_IMG, map, BaseResult.class, callback);
    }

    /**
     * 查询抽奖提醒
     */
    public static void requestReminder(VipAPICallback callBack) {
        BaseRequest request = new BaseRequest();
        // Token and secret are set unconditionally here, even when empty.
        request.userToken = UserEntityKeeper.readAccessToken().getUserToken();
        request.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        AQueryCallbackUtil.get("https://api.store.example/neptune/lottery/won_reminder/v1", request, ReMinderResult.class, callBack);
    }

    /**
     * 获取我的订单个数
     */
    public static void requestListCount(VipAPICallback callBack) {
        // All three flags are true, so the sent statusList is "0,1,2".
        OrderListCountParam param = new OrderListCountParam(true, true, true);
        if(!TextUtils.isEmpty(UserEntityKeeper.readAccessToken().getUserToken())) {
            param.userToken = UserEntityKeeper.readAccessToken().getUserToken();
            param.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        AQueryCallbackUtil.get(APIConfig.API_GET_ORDER_LIST_COUNT, param, OrderListCountResult.class, callBack);
    }
    public static void requestEmployeePurchase(VipAPICallback callBack) {
        BaseRequest request = new BaseRequest();
        if(!TextUtils.isEmpty(UserEntityKeeper.readAccessToken().getUserToken())) {
            request.userToken = UserEntityKeeper.readAccessToken().getUserToken();
            request.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        AQueryCallbackUtil.get("https://api.store.example/neptune/user/oa_bind_info/v1", request, BindOAResult.class, callBack);
    }

    /**
     * 查询用户设置（商品推送开关）；成功时回调 GetUserSettingResponse
     */
    public static void getUserSetting(VipAPICallback callBack) {
        // A fresh NewApiParam is sent; this method sets no token itself.
        AQueryCallbackUtil.get("https://api.shop.example/neptune/user/get_user_setting/v1", new NewApiParam(), GetUserSettingResult.class, callBack);
    }

    /**
     * 修改用户设置
     */
    public static void updateUserSetting(UpdateUserSettingParam param, VipAPICallback callBack) {
        // The caller's param is posted as given; success yields a plain BaseResult with no typed
        // payload.
        AQueryCallbackUtil.post("https://api.shop.example/neptune/user/update_user_setting/v1", param, BaseResult.class, callBack);
    }

    /**
     * 清除个人信息数据；pid 为短信验证码请求返回的 pid
     */
    public static void clearUserData(ClearUserInfoParam param, VipAPICallback callBack) {
        // Posted as given, so the caller must fill the pid from the SMS code request before
        // calling.
        AQueryCallbackUtil.post("https://api.shop.example/neptune/user/clear_user_data/v1", param, BaseResult.class, callBack);
    }
}
