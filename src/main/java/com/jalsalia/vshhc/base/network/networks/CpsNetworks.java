/*
 * Static wrappers for the CPS promotion endpoints. Each method takes a fixed endpoint address and
 * passes it, a request parameter object and a result class to AQueryCallbackUtil.post, which
 * reports back through the given VipAPICallback. No state is kept between calls, and nothing here
 * requires the calls to be made in a particular order. Calls that take no caller input send a
 * newly built NewApiParam, while cpsPromoteApply and cpsOrderList forward the caller's param
 * object instead.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.base.network.results.CpsApplyCheckResult;
import com.jalsalia.vshhc.base.network.results.CpsPromoteApplyParam;
import com.jalsalia.vshhc.base.network.results.CpsPromoteApplyResult;
import com.jalsalia.vshhc.base.network.results.CpsPromoteAtmosphereResult;
import com.jalsalia.vshhc.base.network.results.CpsPromoteOrderListParam;
import com.jalsalia.vshhc.base.network.results.CpsPromoteOrderListResult;
import com.jalsalia.vshhc.base.network.results.CpsPromoteRewardResult;
import com.jalsalia.vshhc.base.network.results.CpsPromoteTaskStatusResult;
import com.jalsalia.vshhc.base.network.results.CpsSignInResult;
import com.jalsalia.vshhc.base.network.results.CpsSignInfoResult;
import com.jalsalia.vshhc.base.network.results.CpsTaskShareMarkersParam;

public class CpsNetworks extends NetworkBase {

    /**
     * CPS推广申请前检查
     *
     * @param callback
     */
    public static void cpsApplyCheck(VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/cps/apply/check";
        // Each call pairs its endpoint with a distinct result class; keep the two matched when
        // changing either one.
        AQueryCallbackUtil.post(url, new NewApiParam(), CpsApplyCheckResult.class, callback);
    }

    public static void cpsPromoteApply(CpsPromoteApplyParam param, VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/apply";
        // The caller owns param and must fill it in before the call, because it is posted exactly
        // as given.
        AQueryCallbackUtil.post(url, param, CpsPromoteApplyResult.class, callback);
    }

    public static void cpsOrderList(CpsPromoteOrderListParam param, VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/order/list/v1";
        AQueryCallbackUtil.post(url, param, CpsPromoteOrderListResult.class, callback);
    }

    public static void cpsOrderReward(VipAPICallback callback) {
        // Reward, task status, sign info, atmosphere list and sign-in all take only a callback and
        // build their default param the same way.
        String url = "https://api.store.example/hhc/app/cps/user/reward/v1";
        AQueryCallbackUtil.post(url, new NewApiParam(), CpsPromoteRewardResult.class, callback);
    }

    public static void cpsTaskStatus(VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/task/status/v1";
        AQueryCallbackUtil.post(url, new NewApiParam(), CpsPromoteTaskStatusResult.class, callback);
    }

    public static void cpsSignInfo(VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/sign/info/v1";
        AQueryCallbackUtil.post(url, new NewApiParam(), CpsSignInfoResult.class, callback);
    }

    public static void cpsAtmosphereList(VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/atmosphere/list/v1";
        AQueryCallbackUtil.post(url, new NewApiParam(), CpsPromoteAtmosphereResult.class, callback);
    }

    public static void cpsSignIn(VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/sign/sign_in/v1";
        AQueryCallbackUtil.post(url, new NewApiParam(), CpsSignInResult.class, callback);
    }

    /**
     * 分享任务打标记
     */
    public static void cpsTaskShareMarkers(VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/task/share/markers/v1";
        // Unlike the other calls, this one builds its own CpsTaskShareMarkersParam and names the
        // generic BaseResult as its result type instead of a dedicated class.
        AQueryCallbackUtil.post(url, new CpsTaskShareMarkersParam(), BaseResult.class, callback);
    }
}
