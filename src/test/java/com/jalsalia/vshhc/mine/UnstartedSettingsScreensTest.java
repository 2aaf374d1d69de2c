/*
 * Covers the personal-data clearing screen and the filing notice; each is built directly with
 * Robolectric after AppRig.home has started the app. The clearing test first stores an address
 * through AddressManager and then walks the verify dialog in order: confirm before a code is sent,
 * send, a wrong code, then the right one. It reads the sent code back from the backend's SMS
 * endpoint. The filing test inspects the link's clickable span and advances the main looper's
 * clock to see the browser start after the delay.
 */
package com.jalsalia.vshhc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.activity.AppFilingActivity;
import com.jalsalia.vshhc.mine.activity.CleanUserInfoActivity;
import com.synerel.sdk.address.control.AddressManager;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.request.PostAddAddressParam;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.session.UserRig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Clearing personal data (CleanUserInfoActivity) and the app-filing notice (AppFilingActivity). Nothing in the app
 * starts these screens (their startMe has no caller), so the tests open them as startMe would, in the started app.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedSettingsScreensTest {
    /**
     * Made in start, shared with UserRig and stopped in stop.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        UserRig.server = server;
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void personalDataIsClearedOnlyWithTheCodeSentToTheBoundPhone() throws Exception {
        // The app is started before signing in, so the screens built below run inside it.
        AppRig.home();
        UserRig.signIn();
        // The code goes to the phone the wallet answers (here the first address's mobile).
        String mobile = UserRig.uniqueMobile();
        AddressInfo home = new AddressInfo();
        home.consignee = "张三";
        home.mobile = mobile;
        home.address = "1号";
        home.areaId = "104104101101001";
        // ApiCall.run waits for the callback; a null failure means the address was stored.
        assertNull(ApiCall.run(cb -> new AddressManager().addAddress(new PostAddAddressParam(
                RuntimeEnvironment.getApplication(), home), cb)).failure);

        CleanUserInfoActivity clean = Robolectric.buildActivity(CleanUserInfoActivity.class).setup().get();
        clean.findViewById(R.id.btn_confirm).performClick();
        // The confirm click leads to the verify dialog; the wait passes only once the latest
        // dialog holds the mobile field.
        AppRig.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.verify_mobile_mobile) != null);
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals("绑定手机号：" + mobile, ((TextView) verify.findViewById(R.id.verify_mobile_mobile)).getText().toString());
        TextView code = verify.findViewById(R.id.verify_mobile_inputpwd_et);

        // Confirming before a code was asked for keeps the dialog open.
        code.setText("123456");
        MineRig.clickText(verify, "确定");
        assertTrue(verify.isShowing());

        TextView send = verify.findViewById(R.id.verify_mobile_inputpwd_btn);
        send.performClick();
        // A disabled send button marks the request as sent, after which the backend can report the
        // code it sent to that mobile.
        AppRig.until(() -> !send.isEnabled());
        String sent = new JSONObject(ApiCall.read(server, "/backend/sms?mobile=" + mobile)).getString("data");
        // Picks any code but the sent one: 000000, or 111111 when the sent code is itself 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        MineRig.clickText(verify, "确定");
        AppRig.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(verify.isShowing());

        // With the sent code the dialog closes, and a toast says the clearing takes some time.
        code.setText(sent);
        MineRig.clickText(verify, "确定");
        AppRig.until(() -> "清除个人信息数据需要一些时间，请稍后进入页面查看结果。".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isShowing());
    }

    @Test
    public void theFilingNoticeShowsTheNumberAndItsLinkOpensTheBrowser() throws Exception {
        AppRig.home();
        AppFilingActivity filing = Robolectric.buildActivity(AppFilingActivity.class).setup().get();
        // The number is shown after its label prefix.
        assertEquals("备案编号：粤ICP备08114786号-51A", ((TextView) filing.findViewById(R.id.app_filing_number)).getText().toString());
        TextView link = filing.findViewById(R.id.app_filing_link);
        Spanned text = (Spanned) link.getText();
        // Only the first clickable span is checked, and the text it covers must be the address
        // itself.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("https://beian.miit.gov.cn/#/Integrated/index",
                text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // The span's onClick is called directly in place of a touch, and idling then runs the
        // toast.
        spans[0].onClick(link);
        ShadowLooper.idleMainLooper();
        assertEquals("正在打开外部浏览器", ShadowToast.getTextOfLatestToast());
        // The browser opens two seconds after the notice.
        assertNull(shadowOf(filing).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent browser = shadowOf(filing).getNextStartedActivity();
        // The browser is reached through a VIEW intent that carries the same address as its data.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://beian.miit.gov.cn/#/Integrated/index", browser.getDataString());
    }
}
