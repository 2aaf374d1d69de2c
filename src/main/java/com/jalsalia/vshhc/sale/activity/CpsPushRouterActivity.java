/*
 * Opens the matching officer screen from an entry point with no UI of its own, then finishes. A
 * logged-in session is dispatched at once by its puid. Otherwise the login flow runs, and after a
 * successful login the personal info is fetched and its puId makes the same choice. An empty puid
 * leads to check-in, and a non-empty one to the main officer screen.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.model.model.UserInfoModel;

public class CpsPushRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Session.isLogin()){
            dispatchCps();
            return;
        }
        Session.startNormalLogin(this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                // The login callback can arrive without a login, in which case nothing is opened.
                if(Session.isLogin()){
                    MineManager.requestPersonalInfo(new VipAPICallback() {
                        @Override
                        public void onSuccess(Object result) {
                            if (result instanceof UserInfoModel) {
                                // Here the choice uses the freshly fetched profile's puId rather
                                // than Session.getPuid().
                                if(TextUtils.isEmpty(((UserInfoModel) result).puId)){
                                    CpsOfficerCheckInActivity.startMe(CpsPushRouterActivity.this);
                                }else{
                                    CpsOfficerMainActivity.startMe(CpsPushRouterActivity.this);
                                }
                            }
                            // Finishes even when the result is not a UserInfoModel, in which case
                            // no screen is opened.
                            finish();
                        }

                        @Override
                        public void onFailed(VipAPIStatus vipAPIStatus) {
                            // Shows the API error code and message, then closes.
                            ToastUtils.showToast(vipAPIStatus.getCode(),vipAPIStatus.getMessage());
                            finish();
                        }
                    });
                }else{
                    finish();
                }
            }
        });
    }

    private void dispatchCps() {
        if(TextUtils.isEmpty(Session.getPuid())){
            CpsOfficerCheckInActivity.startMe(CpsPushRouterActivity.this);
        }else{
            CpsOfficerMainActivity.startMe(CpsPushRouterActivity.this);
        }
        finish();
    }
}
