/*
 * Runs the points module's PointManager against the backend replacement with the signed-in session
 * from SignedIn. The summary and detail requests must agree on the account's points. The SMS check
 * needs a bound phone first, so the test binds one through WalletManager using the code the
 * backend sent. It then asks the points module for a code and checks a wrong one and the right
 * one.
 */
package com.synerel.sdk.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.address.SignedIn;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.point.manager.PointManager;
import com.synerel.sdk.point.model.entity.PointDetailList;
import com.synerel.sdk.point.model.entity.PointSummary;
import com.synerel.sdk.point.model.request.CheckSmsCaptchaParam;
import com.synerel.sdk.point.model.request.GetSmsCaptchaParam;
import com.synerel.sdk.point.model.request.PointDetailParam;
import com.synerel.sdk.point.model.request.PointSummaryParam;
import com.synerel.sdk.point.model.result.GetSmsCaptcheResponse;
import com.synerel.sdk.wallet.manager.WalletManager;
import com.synerel.sdk.wallet.model.entity.BindPhoneTokenInfo;
import com.synerel.sdk.wallet.model.request.GetBindPhoneVerCodeParam;
import com.synerel.sdk.wallet.model.request.PostBindPhoneParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The points centre's summary and detail, and the SMS check the points module offers (clearing personal data). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PointsTest {
    private BackendServer server;
    private final PointManager points = new PointManager();

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stop() {
        SignedIn.stop(server);
    }

    @Test
    public void summaryAndDetailAgree() throws Exception {
        PointSummaryParam s = new PointSummaryParam();
        // Both requests carry the signed-in token; the backend's data for that user gives 100
        // usable points and one detail entry of +100.
        s.userToken = SignedIn.TOKEN;
        PointSummary summary = (PointSummary) SignedIn.await(cb -> points.getPointSummary(s, cb)).data;
        PointDetailParam d = new PointDetailParam();
        d.userToken = SignedIn.TOKEN;
        d.page = 1;
        PointDetailList detail = (PointDetailList) SignedIn.await(cb -> points.getPointDetail(d, cb)).data;
        assertEquals("100", summary.getUsable());
        assertEquals(1, detail.total);
        assertEquals("+100", detail.data.get(0).getPoint());
    }

    @Test
    public void smsCodeIsCheckedAgainstTheOneSent() throws Exception {
        WalletManager wallet = new WalletManager();
        GetBindPhoneVerCodeParam code = new GetBindPhoneVerCodeParam();
        code.userToken = SignedIn.TOKEN;
        code.mobile = "13600000000";
        // Binding a phone first gives the account a number. The later points SMS request names no
        // number, yet its code is read from this one.
        BindPhoneTokenInfo token = (BindPhoneTokenInfo) SignedIn.await(cb -> wallet.requestBindPhoneVerCode(code, cb)).data;
        PostBindPhoneParam bind = new PostBindPhoneParam();
        bind.userToken = SignedIn.TOKEN;
        bind.bindMobileToken = token.bindMobileToken;
        // smsTo returns the last code sent to the number, so it has to be read again after each
        // send.
        bind.verify = SignedIn.smsTo(server, "13600000000");
        SignedIn.await(cb -> wallet.requestBindPhone(bind, cb));

        GetSmsCaptchaParam get = new GetSmsCaptchaParam();
        get.bizType = 2;
        GetSmsCaptcheResponse sent = (GetSmsCaptcheResponse) SignedIn.await(cb -> points.getSmsCaptcha(get, cb)).data;
        CheckSmsCaptchaParam check = new CheckSmsCaptchaParam();
        check.bizType = 2;
        check.pid = sent.pid;
        // The same param, holding the pid from getSmsCaptcha, is used twice. The prefixed code
        // fails with 16002, and the unchanged code then passes with no failure status.
        check.smsCode = "x" + SignedIn.smsTo(server, "13600000000");
        assertEquals(16002, SignedIn.await(cb -> points.checkSmsCaptcha(check, cb)).failure.getCode());
        check.smsCode = SignedIn.smsTo(server, "13600000000");
        assertNull(SignedIn.await(cb -> points.checkSmsCaptcha(check, cb)).failure);
    }
}
