/*
 * Asks the A/B-test decision service for its decision on the "smartroute" test, sending the user's
 * credentials when logged in.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.jalsalia.vshhc.base.network.params.SmartRouteParam;
import com.jalsalia.vshhc.base.network.results.AbtestDecisionResult;

public class SmartRouteNetworks extends NetworkBase {

    private SmartRouteNetworks() {
    }

    public static void smartRouteSwitch(VipAPICallback callback) {
        SmartRouteParam param = new SmartRouteParam();
        // testee names the test the decision is wanted for.
        param.testee = "smartroute";
        // Credentials are read only after Session.isLogin(), so a logged-out request carries the
        // test name alone.
        if (Session.isLogin()) {
            param.userToken = UserEntityKeeper.readAccessToken().getUserToken();
            param.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        AQueryCallbackUtil.get("https://mobile-api.example/neptune/abtest/decision/v1", param, AbtestDecisionResult.class, callback);
    }

}
