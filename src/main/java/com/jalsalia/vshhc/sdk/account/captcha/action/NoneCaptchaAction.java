/*
 * Handles the no-captcha case by calling onFinish at once inside exec, with no UI and without
 * reading the data.
 */
package com.jalsalia.vshhc.sdk.account.captcha.action;

import android.content.Context;

import com.jalsalia.vshhc.sdk.account.captcha.captchadata.DefaultCaptchaData;

public class NoneCaptchaAction implements ICaptchaAction<DefaultCaptchaData> {
    @Override
    public void exec(Context context, DefaultCaptchaData defaultCaptchaData, Callback callback) {
        callback.onFinish();
    }
}
