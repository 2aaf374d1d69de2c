/*
 * Shows a pick captcha by opening PickCaptchaFragment with the given data and passing the
 * fragment's completion on to the caller's callback.
 */
package com.jalsalia.vshhc.sdk.account.captcha.action;

import android.content.Context;

import com.jalsalia.vshhc.sdk.account.captcha.captchadata.PickCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.fragment.PickCaptchaFragment;

public class PickCaptchaAction implements ICaptchaAction<PickCaptchaData> {

    @Override
    public void exec(Context context, PickCaptchaData pickCaptchaData, Callback callback) {
        PickCaptchaFragment.startMe(context, pickCaptchaData, () -> callback.onFinish());
    }
}
