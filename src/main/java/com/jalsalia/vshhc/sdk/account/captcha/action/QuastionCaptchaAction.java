/*
 * Shows a question captcha through the same ImageCaptchaFragment used for image captchas, passing
 * the fragment's completion on to the caller's callback.
 */
package com.jalsalia.vshhc.sdk.account.captcha.action;

import android.content.Context;

import com.jalsalia.vshhc.sdk.account.captcha.captchadata.QuestionCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.fragment.ImageCaptchaFragment;

public class QuastionCaptchaAction implements ICaptchaAction<QuestionCaptchaData> {
    @Override
    public void exec(Context context, QuestionCaptchaData questionCaptchaData, Callback callback) {
        ImageCaptchaFragment.startMe(context, questionCaptchaData, () -> callback.onFinish() );
    }
}
