/*
 * Static wrappers around the session SDK for login, registration and logout that keep
 * CpConfig.vipruid in step with the session. Login and registration run the SDK flow, decide
 * success from the returned user, then set or clear vipruid before handing the result to the
 * caller's AccountCallback, so the callback can rely on vipruid already being updated.
 */
package com.jalsalia.vshhc.base.helper;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.config.CpConfig;

public class AccountHelper {

    private AccountHelper() {
    }

    public static boolean isLogin() {
        return Session.isLogin();
    }

    public static void checkLogin(Context context, AccountCallback _callback) {
        Session.startNormalLogin(context, new SessionCallback() {
            public void callback(UserEntity entity) {
                // Success needs a non-null user with a non-empty token; a user without a token
                // counts as not logged in.
                boolean isLogined = entity != null && !TextUtils.isEmpty(entity.getUserToken());
                if (isLogined) {
                    CpConfig.vipruid = entity.getUserId();
                } else {
                    CpConfig.vipruid = null;
                }
                _callback.UserInfo(isLogined, entity);
            }
        });
    }

    /**
     * Returns true straight after starting the flow, whatever the outcome; the real result arrives
     * only through the callback.
     */
    public static boolean doRegister(Context context, AccountCallback _callback) {
        Session.startRegister(context, new SessionCallback() {
            public void callback(UserEntity entity) {
                boolean isLogined = entity != null && !TextUtils.isEmpty(entity.getUserToken());
                if (isLogined) {
                    CpConfig.vipruid = entity.getUserId();
                } else {
                    CpConfig.vipruid = null;
                }
                _callback.UserInfo(isLogined, entity);
            }
        });
        return true;
    }

    public static void logout(Context context) {
        // Clears the session, the cart and vipruid together so no user id outlives the logged-out
        // session.
        Session.logout();
        Cart.clearCart();
        CpConfig.vipruid = null;

    }

    public interface AccountCallback {
        void UserInfo(boolean isLogined, UserEntity user);
    }
}
