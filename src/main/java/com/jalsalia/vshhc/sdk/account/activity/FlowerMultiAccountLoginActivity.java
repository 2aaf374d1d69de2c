/*
 * Multi-account login screen that changes how a failed login is handled. For result code 33001 it
 * caches a challenge user entity with the selected user info and fills the challenge URL template.
 * It then opens that URL in the shared web screen. Other failures show a toast. In both cases the
 * screen closes, except when the challenge data is missing.
 */
package com.jalsalia.vshhc.sdk.account.activity;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cordova.ui.CommonWebActivity;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.model.entity.MultiUserEntity;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.session.ui.activity.MultiAccountLoginActivity;
import com.jalsalia.vshhc.base.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FlowerMultiAccountLoginActivity extends MultiAccountLoginActivity {

    public static void startMe(Context context, String userName) {
        Intent intent = new Intent(context, FlowerMultiAccountLoginActivity.class);
        intent.putExtra("key_user_name", userName);
        context.startActivity(intent);
    }

    @Override
    protected void onLoginFail(VipAPIStatus vipAPIStatus) {
        // 33001: the account requires a challenge verification
        if (vipAPIStatus.getCode() == 33001){
            // For this code the result data is cast to MultiUserEntity and converted to a
            // challenge entity.
            UserEntity entity = ((MultiUserEntity) vipAPIStatus.getResultData()).toChallengeUserEntity();
            if (entity == null || entity.challenge == null) {
                // Returning here skips the finish call below, so the screen stays open.
                return;
            }
            entity.setChallengeUserInfo(mSelectedUserInfo);
            UserEntityKeeper.cacheChallengeUserEntity(entity);
            String url = null;
            String param;
            try {
                // The return link is URL-encoded so it can sit inside the template as a single
                // query value.
                param = URLEncoder.encode("shopapp://shop.example?m=challenge", "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                param = null;
            }

            // Placeholders {1}, {2} and {3} become the challenge id, the signature and the encoded
            // return link.
            String replace = entity.challenge.challengeUrl.replace("{1}", entity.challenge.challengeId)
                    .replace("{2}", entity.challenge.challengeSign)
                    .replace("{3}", param);

            try {
                // The filled-in URL is encoded once more as a whole before it is passed to the web
                // screen.
                url = URLEncoder.encode(replace, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CommonWebActivity.startCommonWebActivity(this, url, "花海仓", false, false);
        } else {
            ToastUtils.showToast(vipAPIStatus.getCode(), vipAPIStatus.getMessage());
        }
        // Reached after both the challenge and the toast branch.
        this.finish();
    }
}
