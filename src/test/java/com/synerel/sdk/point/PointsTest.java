package com.synerel.sdk.point;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.address.SignedIn;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.point.custom.PointCreator;
import com.synerel.sdk.point.model.entity.PointDetailList;
import com.synerel.sdk.point.model.entity.PointSummary;
import com.synerel.sdk.point.model.request.CheckSmsCaptchaParam;
import com.synerel.sdk.point.model.request.GetSmsCaptchaParam;
import com.synerel.sdk.point.model.request.PointDetailParam;
import com.synerel.sdk.point.model.request.PointSummaryParam;
import com.synerel.sdk.point.model.result.GetSmsCaptcheResponse;
import com.synerel.sdk.wallet.model.entity.BindPhoneTokenInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The points centre's summary and detail, and the SMS check the points module offers. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void summaryAndDetailAgree() throws Exception {
        PointSummary summary = (PointSummary) SignedIn.await(cb -> PointCreator.getPointController().getPointSummary(new PointSummaryParam(), cb)).data;
        PointDetailParam param = new PointDetailParam();
        param.page = 1;
        PointDetailList detail = (PointDetailList) SignedIn.await(cb -> PointCreator.getPointController().getPointDetail(param, cb)).data;
        assertEquals("100", summary.getUsable());
        assertEquals(1, detail.total);
        assertEquals("+100", detail.data.get(0).getPoint());
    }

    @Test
    public void smsCodeIsCheckedAgainstTheOneSent() throws Exception {
        String mobile = "13600000000";
        BindPhoneTokenInfo token = (BindPhoneTokenInfo) SignedIn.await(cb -> WalletCreator.getWalletController().requestBindPhoneVerCode(context, mobile, cb)).data;
        SignedIn.await(cb -> WalletCreator.getWalletController().requestBindPhone(context, token.bindMobileToken, smsTo(mobile), cb));

        GetSmsCaptchaParam get = new GetSmsCaptchaParam();
        get.bizType = 2;
        GetSmsCaptcheResponse sent = (GetSmsCaptcheResponse) SignedIn.await(cb -> PointCreator.getPointManager().getSmsCaptcha(get, cb)).data;
        CheckSmsCaptchaParam check = new CheckSmsCaptchaParam();
        check.bizType = 2;
        check.pid = sent.pid;
        check.smsCode = "x" + smsTo(mobile);
        assertEquals(16002, SignedIn.await(cb -> PointCreator.getPointManager().checkSmsCaptcha(check, cb)).failure.getCode());
        check.smsCode = smsTo(mobile);
        assertEquals(null, SignedIn.await(cb -> PointCreator.getPointManager().checkSmsCaptcha(check, cb)).failure);
    }

    private String smsTo(String mobile) {
        try {
            return SignedIn.smsTo(server, mobile);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
