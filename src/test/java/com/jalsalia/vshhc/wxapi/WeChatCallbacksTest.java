/*
 * Checks the two WeChat callback screens. answer builds the intent WeChat's SDK would deliver to a
 * screen, the screen is built with it, and heard collects the local broadcasts the screen then
 * sends. Share answers become WEIXIN_SHARE broadcasts, a pay answer becomes a vip.weixin.pay
 * broadcast with a result code, and a pay screen started by a plain intent finishes without
 * broadcasting. Each test registers its receiver before building the screen, because broadcasts
 * sent earlier would not be collected.
 */
package com.jalsalia.vshhc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** WeChat's answers come back to the wxapi screens, which hand them on as local broadcasts; other starts do nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeChatCallbacksTest {

    /** The intent WeChat sends back to one of the app's wxapi screens with its answer (built by WeChat's own SDK channel, sent as WeChat). */
    private static Intent answer(Class<? extends Activity> screen, BaseResp resp) {
        Context app = RuntimeEnvironment.getApplication();
        // Wraps the application so that only its package name reads as WeChat's, which makes the
        // SDK channel send the answer in WeChat's name.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        Bundle bundle = new Bundle();
        // The response writes its fields, errCode included, into the bundle that the screen reads
        // back.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.bundle = bundle;
        // send returns false if it could not start the screen. Under Robolectric the start is only
        // recorded, so the intent is taken back from the application's shadow.
        assertTrue(MMessageActV2.send(weChat, args));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");  // the mark WeChat puts on its answers
    }

    private static List<Intent> heard(String... actions) {
        List<Intent> heard = new ArrayList<>();
        // The receiver is never unregistered; it appends each matching broadcast to the returned
        // list as it is delivered.
        LocalBroadcasts.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, actions);
        return heard;
    }

    @Test
    public void shareAnswersGoOutAsLocalBroadcasts() {
        List<Intent> shares = heard("WEIXIN_SHARE");
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer(WXEntryActivity.class, shared)).setup().get();
        // Idling the main looper lets the screen's handling and its broadcast run before the
        // counts are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(entry.isFinishing());
        assertEquals(1, shares.size());
        // A successful share carries no message_code, while the cancelled one below carries 0, so
        // receivers tell the two apart by whether the extra is present.
        assertFalse(shares.get(0).hasExtra("message_code"));

        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class, answer(WXEntryActivity.class, cancelled)).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(2, shares.size());
        assertEquals(0, shares.get(1).getIntExtra("message_code", -1));
    }

    @Test
    public void payAnswerGoesToThePayScreenAndAStartNotFromWeChatDoesNothing() {
        List<Intent> pays = heard("vip.weixin.pay");
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, answer(WXPayEntryActivity.class, cancelled)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(pay.isFinishing());
        // A cancelled payment arrives as result code 300; a value of -1 here would mean the extra
        // is missing.
        assertEquals(300, pays.get(0).getIntExtra("pay_result_code", -1));

        WXPayEntryActivity stray = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(stray.isFinishing());
        assertEquals(1, pays.size());
    }
}
