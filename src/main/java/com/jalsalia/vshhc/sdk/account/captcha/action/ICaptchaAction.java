/*
 * Contract for captcha handlers: exec takes the matching captcha data, shows or skips its UI, and
 * then calls Callback.onFinish.
 */
package com.jalsalia.vshhc.sdk.account.captcha.action;

import android.content.Context;

import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ICaptchaData;

public interface ICaptchaAction<T extends ICaptchaData> {
    void exec(Context context, T t, Callback callback);

    public interface Callback{
        void onFinish();
    }
}
