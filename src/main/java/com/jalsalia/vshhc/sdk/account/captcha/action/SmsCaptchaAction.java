/*
 * Finishes at once inside exec, calling onFinish without any UI and without reading the SMS
 * captcha data.
 */
package com.jalsalia.vshhc.sdk.account.captcha.action;

import android.content.Context;

import com.jalsalia.vshhc.sdk.account.captcha.captchadata.SmsCaptchaData;

public class SmsCaptchaAction implements ICaptchaAction<SmsCaptchaData> {
    @Override
    public void exec(Context context, SmsCaptchaData smsCaptchaData, Callback callback) {
        callback.onFinish();
    }
}
