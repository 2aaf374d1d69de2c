/*
 * Builds explicit intents that open the account screens of the registration flow: checking a
 * registration, a risk captcha dialog, setting a password and the agreement page. Each method
 * except gotoAgreement fills an extra object with its arguments and attaches it under the key
 * "key_intent_data", which the receiving activity reads back. The agreement screen is opened with
 * no extra at all.
 */
package com.jalsalia.vshhc.sdk.account.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalsalia.vshhc.base.model.page.CheckRegisterExtra;
import com.jalsalia.vshhc.base.model.page.RegisterPasswordExtra;
import com.jalsalia.vshhc.base.model.page.RiskCaptchaExtra;
import com.jalsalia.vshhc.mine.activity.RiskDialogActivity;
import com.jalsalia.vshhc.sdk.account.activity.AgreementActivity;
import com.jalsalia.vshhc.sdk.account.activity.CheckRegisterActivity;
import com.jalsalia.vshhc.sdk.account.activity.RegisterPasswordActivity;

public class RegisterController {

    public static void gotoCheckRegister(Context context, String username, String ssid) {
        Intent intent = new Intent();
        intent.setClass(context, CheckRegisterActivity.class);
        CheckRegisterExtra extra = new CheckRegisterExtra();
        extra.username = username;
        extra.ssid = ssid;
        intent.putExtra("key_intent_data", extra);
        context.startActivity(intent);
    }

    /**
     * The same REQUEST_CAPTCHA value is written into the extra's type field and used as the
     * request code, so the caller's onActivityResult receives back exactly the number it passed
     * in.
     */
    public static void gotoCaptchaDialog(Context context, String userName, String captcha, String uuid, int REQUEST_CAPTCHA) {
        Intent intent = new Intent();
        intent.setClass(context, RiskDialogActivity.class);
        RiskCaptchaExtra captchaExtra = new RiskCaptchaExtra();
        captchaExtra.username = userName;
        captchaExtra.captcha = captcha;
        captchaExtra.uuid = uuid;
        captchaExtra.type = REQUEST_CAPTCHA;
        intent.putExtra("key_intent_data", captchaExtra);
        // startActivityForResult exists only on Activity, so when a plain Context is given nothing
        // is launched and no result is ever delivered.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CAPTCHA);
        }
    }

    public static void gotoSetPassword(Context context ,String mUsername){
        Intent intent = new Intent();
        intent.setClass(context, RegisterPasswordActivity.class);
        RegisterPasswordExtra extra = new RegisterPasswordExtra();
        extra.mUsername = mUsername;
        intent.putExtra("key_intent_data", extra);
        context.startActivity(intent);
    }

    public static void gotoAgreement(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        context.startActivity(intent);
    }
}
