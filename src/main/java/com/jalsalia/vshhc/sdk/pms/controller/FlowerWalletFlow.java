/*
 * Customizes wallet navigation. Binding a phone opens the app's own bind screen, setting a
 * password keeps the base behavior, and changing the password opens a web page. That page is given
 * a callback address so it can return to the app once the reset is done.
 */
package com.jalsalia.vshhc.sdk.pms.controller;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.wallet.control.flow.WalletFlow;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.sdk.pay.activity.FlowerWalletBindActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FlowerWalletFlow extends WalletFlow {
    @Override
    public void enterBindPhone(Context context) {
        Intent intent = new Intent(context, FlowerWalletBindActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void enterSetPassword(Context context) {
        super.enterSetPassword(context);
    }

    // 跳转到修改支付密码的h5页面重新设置密码
    @Override
    public void enterChangePassword(Context context) {
        String callbackUrl = null;
        StringBuffer stringBuffer = new StringBuffer("https://wallet.shop.example/h5/paypass");
        try{
            // The return address is URL-encoded so its own query stays inside the callbackUrl
            // value. If UTF-8 were unsupported, the method would return without opening anything.
            callbackUrl = URLEncoder.encode("shopapp://shop.example?m=resetPayPass","utf-8");
        }catch (UnsupportedEncodingException e) {
            return;
        }
        stringBuffer.append("?callbackUrl=").append(callbackUrl);
        HHCCommonWebActivity.startCommonWebActivity(context,
                StringUtil.appendCommonParam(stringBuffer.toString()),"重置支付密码");
    }
}
