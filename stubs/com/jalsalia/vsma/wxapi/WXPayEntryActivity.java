// Stands in for the payment module's WeChat pay callback screen (com.jalsalia.vsma.wxapi.WXPayEntryActivity),
// which no registry serves: it takes WeChat's pay answer and hands it to the pay screen as the local broadcast
// "vip.weixin.pay" (pay_result_code 100 paid, 300 cancelled, else WeChat's error code; pay_result_msg).
package com.jalsalia.vsma.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.BaseConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BaseConfig.WX_APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent result = new Intent("vip.weixin.pay");
            int code;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                code = 100;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                code = 300;
            } else {
                code = resp.errCode;
            }
            result.putExtra("pay_result_code", code);
            result.putExtra("pay_result_msg", resp.errStr);
            LocalBroadcasts.sendLocalBroadcast(result);
        }
        finish();
    }
}
