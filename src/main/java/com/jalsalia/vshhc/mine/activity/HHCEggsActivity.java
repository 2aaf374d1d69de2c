/*
 * Fills in the configuration hooks of the SDK's EggsActivity. The warehouse and channel come from
 * AppConfig, and the session user token serves as the push token. It reports no test environment
 * and no build number. sendEggsLog posts a fixed synthetic API error log and confirms with a
 * toast.
 */
package com.jalsalia.vshhc.mine.activity;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.warehouse.WareHouse;
import com.velrara.sdk.userlog.manager.UserLogManager;
import com.velrara.sdk.userlog.ui.EggsActivity;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.ToastUtils;

/**
 * hhc彩蛋页
 */
public class HHCEggsActivity extends EggsActivity {

    @Override
    protected String getWareHouse() {
        return AppConfig.getWareHouse();
    }

    @Override
    protected String getChannel() {
        return AppConfig.CHANNEL;
    }

    /**
     * A null or empty user token is returned as null rather than as an empty string.
     */
    @Override
    protected String getPushToken() {
        String userToken = Session.getUserEntity().getUserToken();
        if (!TextUtils.isEmpty(userToken)) {
            return userToken;
        }
        return null;
    }

    @Override
    protected boolean isTestEvm() {
        return false;
    }

    @Override
    protected String getBuildNumber() {
        return null;
    }

    @Override
    protected void sendEggsLog() {
        // The status carries a fixed code and message and is posted with the current province and
        // warehouse. The toast appears as soon as postApiLog returns.
        VipAPIStatus error = new VipAPIStatus(-10241024, "这是彩蛋日志");
        error.url("api.example/app/log/v1");
        UserLogManager.postApiLog(WareHouse.getCurrentProvince(HHCEggsActivity.this), AppConfig.getWareHouse(), error);
        ToastUtils.showToast("发送成功");
    }
}
