package com.synerel.sdk.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.address.SignedIn;
import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.vippms.control.VipBonusController;
import com.synerel.sdk.vippms.model.request.PostActivateBonusParam;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.model.entity.BindPhoneTokenInfo;
import com.synerel.sdk.wallet.model.entity.CheckReBindPhoneTokenInfo;
import com.synerel.sdk.wallet.model.entity.ReBindPhoneTokenInfo;
import com.synerel.sdk.wallet.model.entity.WalletBaseInfo;
import com.synerel.sdk.wallet.model.entity.WalletDetail;
import com.synerel.sdk.wallet.model.entity.WalletPaymentInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BindCardVerifyCodeResultInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet as the app drives it: phone binding, pay password, balance for checkout, detail, card binding and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final WalletController wallet = WalletCreator.getWalletController();

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private String smsTo(String mobile) {
        try {
            return SignedIn.smsTo(server, mobile);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void bindPhoneAndPassword() throws Exception {
        BindPhoneTokenInfo token = (BindPhoneTokenInfo) SignedIn.await(cb -> wallet.requestBindPhoneVerCode(context, "13500000000", cb)).data;
        SignedIn.await(cb -> wallet.requestBindPhone(context, token.bindMobileToken, smsTo("13500000000"), cb));
        SignedIn.await(wallet::getSetPasswordVerifyCode);
        SignedIn.await(cb -> wallet.setPassword(Md5Util.makeMd5Sum("123456".getBytes()), smsTo("13500000000"), cb));
    }

    @Test
    public void boundPhoneAndPasswordShowInBaseInfoAndCheckout() throws Exception {
        WalletBaseInfo before = (WalletBaseInfo) SignedIn.await(cb -> wallet.requestWalletBaseInfo(context, cb)).data;
        assertFalse(before.hasBindMobile());
        bindPhoneAndPassword();
        SignedIn.await(cb -> wallet.requestWalletBaseInfo(context, cb));
        WalletBaseInfo after = wallet.getWalletBaseInfo();
        assertTrue(after.hasBindMobile());
        assertTrue(after.isPayPasswdSet());

        PostActivateBonusParam red = new PostActivateBonusParam();
        red.codeBonus = "RED50";
        SignedIn.await(cb -> VipBonusController.getInstance().activateBonus(red, cb));
        WalletPaymentInfo pay = (WalletPaymentInfo) SignedIn.await(cb -> wallet.getWalletPayment(context, null, cb)).data;
        assertTrue(pay.available);
        assertTrue(pay.isSetPayPass);
        assertEquals("50.00", pay.normalMoney);
        WalletDetail detail = (WalletDetail) SignedIn.await(cb -> wallet.requestWalletDetail(context, 1, 20, null, cb)).data;
        assertEquals("+50.00", detail.userWalletList.get(0).money);
    }

    @Test
    public void rebindingNeedsTheCurrentPhoneFirst() throws Exception {
        bindPhoneAndPassword();
        assertEquals(19011, SignedIn.await(cb -> wallet.requestReBindPhoneVerCode(context, "13400000000", cb)).failure.getCode());
        CheckReBindPhoneTokenInfo check = (CheckReBindPhoneTokenInfo) SignedIn.await(cb -> wallet.requestCheckReBindPhoneVerCode(context, cb)).data;
        SignedIn.await(cb -> wallet.requestCheckReBindPhone(context, smsTo("13500000000"), check.checkMobileToken, cb));
        ReBindPhoneTokenInfo rebind = (ReBindPhoneTokenInfo) SignedIn.await(cb -> wallet.requestReBindPhoneVerCode(context, "13400000000", cb)).data;
        SignedIn.await(cb -> wallet.requestReBindPhone(context, rebind.rebindMobileToken, smsTo("13400000000"), cb));
        SignedIn.await(cb -> wallet.requestWalletBaseInfo(context, cb));
        assertEquals("13400000000", WalletCreator.getWalletController().getWalletBaseInfo().mobile);
    }

    @Test
    public void withdrawalGoesToTheBoundCardAndFreezesTheMoney() throws Exception {
        bindPhoneAndPassword();
        PostActivateBonusParam red = new PostActivateBonusParam();
        red.codeBonus = "RED20";
        SignedIn.await(cb -> VipBonusController.getInstance().activateBonus(red, cb));
        BindCardVerifyCodeResultInfo verify = (BindCardVerifyCodeResultInfo) SignedIn.await(cb -> wallet.getSendBindCardVerifyCode(context, cb)).data;
        SignedIn.await(cb -> wallet.requestBindBankCard(context, "张三", "104104", "104104101", "ICBC",
                smsTo("13500000000"), verify.checkMobileToken, "ICBC104104101101", "6222001234567890", "工商银行", cb));
        assertEquals("*7890", wallet.getWalletBaseInfo().getMarkedBankCardCode());

        assertEquals(19019, SignedIn.await(cb -> wallet.requestWithDrawApply(context, "5", "654321", cb)).failure.getCode());
        SignedIn.await(cb -> wallet.requestWithDrawApply(context, "5", "123456", cb));
        WalletBaseInfo base = (WalletBaseInfo) SignedIn.await(cb -> wallet.requestWalletBaseInfo(context, cb)).data;
        assertEquals("15.00", base.normalMoney);
        assertEquals("5.00", base.freezeMoney);
    }
}
