/*
 * Shows an image captcha by opening ImageCaptchaFragment with the given data and passing the
 * fragment's completion on to the caller's callback.
 */
package com.jalsalia.vshhc.sdk.account.captcha.action;

import android.content.Context;

import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ImageCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.fragment.ImageCaptchaFragment;

public class ImageCaptchaAction implements ICaptchaAction<ImageCaptchaData> {
    @Override
    public void exec(Context context, ImageCaptchaData imageCaptchaData, Callback callback) {
        ImageCaptchaFragment.startMe(context, imageCaptchaData, () -> callback.onFinish());
    }
}
