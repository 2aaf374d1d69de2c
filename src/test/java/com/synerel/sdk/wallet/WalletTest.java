/*
 * Drives the wallet manager and the wallet screens against the backend that SignedIn starts.
 * Server steps chain as a user would: request a code and keep the token it returns, read the SMS
 * the backend sent with SignedIn.smsTo, then post the code together with that token. bindPhone and
 * setPassword build the state most tests start from. The withdrawal test also activates a red
 * packet through the coupon manager to put money in the wallet. The last three tests build
 * activities in Robolectric to check that a recreated screen keeps its state, and to follow the
 * dialogs of the withdraw button.
 */
package com.synerel.sdk.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.synerel.sdk.address.SignedIn;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.wallet.control.callback.WalletWithdrawDetailParam;
import com.synerel.sdk.wallet.manager.WalletManager;
import com.synerel.sdk.wallet.model.entity.BindPhoneTokenInfo;
import com.synerel.sdk.wallet.model.entity.CheckReBindPhoneTokenInfo;
import com.synerel.sdk.wallet.model.entity.ReBindPhoneTokenInfo;
import com.synerel.sdk.wallet.model.entity.WalletDetail;
import com.synerel.sdk.wallet.model.entity.WalletPaymentInfo;
import com.synerel.sdk.wallet.model.request.GetBindPhoneVerCodeParam;
import com.synerel.sdk.wallet.model.request.GetCheckRebindPhoneVerCodeParam;
import com.synerel.sdk.wallet.model.request.GetReBindPhoneVerCodeParam;
import com.synerel.sdk.wallet.model.request.GetSetPasswordVerifyCodeParam;
import com.synerel.sdk.wallet.model.request.GetWalletBaseParam;
import com.synerel.sdk.wallet.model.request.GetWalletDetailParam;
import com.synerel.sdk.wallet.model.request.GetWalletPaymentParam;
import com.synerel.sdk.wallet.model.request.PostBindPhoneParam;
import com.synerel.sdk.wallet.model.request.PostCheckRebindPhoneParam;
import com.synerel.sdk.wallet.model.request.PostReBindPhoneParam;
import com.synerel.sdk.wallet.model.request.SetPasswordParam;
import com.synerel.sdk.wallet.ui.activity.CheckLoginPasswordActivity;
import com.synerel.sdk.wallet.ui.activity.WalletMainActivity;
import com.synerel.sdk.wallet.ui.activity.WalletWithdrawDetailActivity;
import com.synerel.sdk.wallet.withdrawals.entity.BindCardVerifyCodeResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.CheckBankCardResultInfo;
import com.synerel.sdk.wallet.withdrawals.request.BindCardVerifyCodeParam;
import com.synerel.sdk.wallet.withdrawals.request.GetBindBankCardParam;
import com.synerel.sdk.wallet.withdrawals.request.PostBindBankCardParam;
import com.synerel.sdk.wallet.withdrawals.request.PostWithdrawApplyParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The wallet as its manager drives it: phone binding and rebinding, pay password, balance, detail, card and withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletTest {
    /**
     * The bound phone; bind, password and card codes are all read from this number's outbox.
     */
    private static final String PHONE = "13500000000";
    private BackendServer server;
    /**
     * The manager keeps the last base info it fetched; getBindPhone and getWalletBaseInfo read
     * that kept copy, so each check is preceded by requestWalletBaseInfo.
     */
    private final WalletManager wallet = new WalletManager();

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stop() {
        SignedIn.stop(server);
    }

    /**
     * Sets the signed-in token on any request and returns the same object, so requests can be
     * built inline.
     */
    private <T extends com.synerel.sdk.api.BaseParam> T signed(T param) {
        param.userToken = SignedIn.TOKEN;
        return param;
    }

    /**
     * The phone is bound first because setPassword reads its verification code from that phone's
     * outbox.
     */
    private void bindPhoneAndPassword() throws Exception {
        bindPhone();
        setPassword();
    }

    private void bindPhone() throws Exception {
        GetBindPhoneVerCodeParam code = signed(new GetBindPhoneVerCodeParam());
        code.mobile = PHONE;
        // The token from the code request must go with the code in the bind call.
        BindPhoneTokenInfo token = (BindPhoneTokenInfo) SignedIn.await(cb -> wallet.requestBindPhoneVerCode(code, cb)).data;
        PostBindPhoneParam bind = signed(new PostBindPhoneParam());
        bind.bindMobileToken = token.bindMobileToken;
        bind.verify = SignedIn.smsTo(server, PHONE);
        SignedIn.await(cb -> wallet.requestBindPhone(bind, cb));
    }

    private void setPassword() throws Exception {
        // The answer is ignored; what matters is the SMS this request makes the backend send to
        // the bound phone.
        SignedIn.await(cb -> wallet.getSetPasswordVerifyCode(signed(new GetSetPasswordVerifyCodeParam()), cb));
        SetPasswordParam pwd = signed(new SetPasswordParam());
        pwd.mode = 2;
        // The pay password goes out as an MD5 digest of "123456"; the withdrawal below hashes its
        // password the same way, so the two can match.
        pwd.password = Md5Util.makeMd5Sum("123456".getBytes());
        pwd.verifyCode = SignedIn.smsTo(server, PHONE);
        // Fails the test at once if the password was not set, rather than at a later step that
        // relies on it.
        assertNull(SignedIn.await(cb -> wallet.setPassword(pwd, cb)).failure);
    }

    @Test
    public void boundPhoneAndPasswordShowInBaseInfoAndCheckout() throws Exception {
        SignedIn.await(cb -> wallet.requestWalletBaseInfo(signed(new GetWalletBaseParam()), cb));
        // With no phone bound, the kept phone is the empty string rather than null.
        assertEquals("", wallet.getBindPhone());
        bindPhoneAndPassword();
        SignedIn.await(cb -> wallet.requestWalletBaseInfo(signed(new GetWalletBaseParam()), cb));
        assertEquals(PHONE, wallet.getBindPhone());
        assertTrue(wallet.getWalletBaseInfo().isPayPasswdSet());
        // Phone and password are set, but no bank card is bound yet.
        assertFalse(wallet.getWalletBaseInfo().hasBindBankCard());

        WalletPaymentInfo pay = (WalletPaymentInfo) SignedIn.await(cb -> wallet.getWalletPayment(signed(new GetWalletPaymentParam()), cb)).data;
        assertTrue(pay.isSetPayPass);
        assertTrue(pay.binMobile);
        // The checkout info reports the password and phone as set, and available as false.
        assertFalse(pay.available);
    }

    @Test
    public void rebindingNeedsTheCurrentPhoneFirst() throws Exception {
        bindPhoneAndPassword();
        GetReBindPhoneVerCodeParam early = signed(new GetReBindPhoneVerCodeParam());
        early.mobile = "13400000000";
        // Asking for a code to a new number before the current phone is verified is refused with
        // 19011.
        assertEquals(19011, SignedIn.await(cb -> wallet.requestReBindPhoneVerCode(early, cb)).failure.getCode());
        // Rebinding starts with a code sent to the current phone; its checkMobileToken goes into
        // the check call.
        CheckReBindPhoneTokenInfo check = (CheckReBindPhoneTokenInfo) SignedIn.await(cb -> wallet.requestCheckReBindPhoneVerCode(signed(new GetCheckRebindPhoneVerCodeParam()), cb)).data;
        PostCheckRebindPhoneParam current = signed(new PostCheckRebindPhoneParam());
        current.checkMobileToken = check.checkMobileToken;
        current.verify = SignedIn.smsTo(server, PHONE);
        SignedIn.await(cb -> wallet.requestCheckReBindPhone(current, cb));
        // The same request that was refused earlier is accepted now that the current phone has
        // been verified.
        ReBindPhoneTokenInfo rebind = (ReBindPhoneTokenInfo) SignedIn.await(cb -> wallet.requestReBindPhoneVerCode(early, cb)).data;
        PostReBindPhoneParam next = signed(new PostReBindPhoneParam());
        next.rebindMobileToken = rebind.rebindMobileToken;
        // The rebind code is read from the new number's outbox, not from the old phone's.
        next.verify = SignedIn.smsTo(server, "13400000000");
        SignedIn.await(cb -> wallet.requestReBindPhone(next, cb));
        SignedIn.await(cb -> wallet.requestWalletBaseInfo(signed(new GetWalletBaseParam()), cb));
        assertEquals("13400000000", wallet.getBindPhone());
    }

    @Test
    public void withdrawalGoesToTheBoundCardAndShowsInTheDetail() throws Exception {
        bindPhoneAndPassword();
        com.synerel.sdk.vippms.model.request.PostActivateBonusParam red = signed(new com.synerel.sdk.vippms.model.request.PostActivateBonusParam());
        red.codeBonus = "RED20";
        // Activating RED20 credits the wallet, so the withdrawal has money to draw from.
        SignedIn.await(cb -> new com.synerel.sdk.vippms.control.CouponManager().requestActivateBonus(red, cb));

        // The checkMobileToken from this answer is the verifyToken that the card bind needs.
        BindCardVerifyCodeResultInfo verify = (BindCardVerifyCodeResultInfo) SignedIn.await(cb -> wallet.getSendBindCardVerifyCode(signed(new BindCardVerifyCodeParam()), cb)).data;
        PostBindBankCardParam card = signed(new PostBindBankCardParam());
        card.userName = "张三";
        card.bankCode = "ICBC";
        card.bankName = "工商银行";
        card.cardNum = "6222001234567890";
        card.verifyToken = verify.checkMobileToken;
        card.verifyCode = SignedIn.smsTo(server, PHONE);
        SignedIn.await(cb -> wallet.requestBindBankCard(card, cb));
        SignedIn.await(cb -> wallet.getBankCardInfo(signed(new GetBindBankCardParam()), cb));
        // Reads the card the manager kept from getBankCardInfo just above.
        CheckBankCardResultInfo bound = wallet.getWithdrawBindBankCard();
        // For this card, getMarkedBankCode gives the full number.
        assertEquals("6222001234567890", bound.getMarkedBankCode());

        PostWithdrawApplyParam apply = signed(new PostWithdrawApplyParam());
        apply.money = "5";
        apply.password = Md5Util.makeMd5Sum("654321".getBytes());
        // A password other than the one setPassword set is refused with 19019.
        assertEquals(19019, SignedIn.await(cb -> wallet.requestWithDrawApply(apply, cb)).failure.getCode());
        apply.password = Md5Util.makeMd5Sum("123456".getBytes());
        SignedIn.await(cb -> wallet.requestWithDrawApply(apply, cb));
        GetWalletDetailParam page = signed(new GetWalletDetailParam());
        page.pageNo = 1;
        page.pageSize = 20;
        WalletDetail detail = (WalletDetail) SignedIn.await(cb -> wallet.requestWalletDetail(page, cb)).data;
        // The detail has two entries, and entry 0 is the 5.00 withdrawal just made.
        assertEquals(2, detail.total);
        assertEquals("5.00", detail.userWalletList.get(0).money);
        assertTrue(detail.userWalletList.get(0).isWithdraw());
        SignedIn.await(cb -> wallet.requestWalletBaseInfo(signed(new GetWalletBaseParam()), cb));
        assertEquals("15.00", wallet.getWalletBaseInfo().normalMoney);
        // normalMoney 15.00 plus freezeMoney 5.00 makes 20.00: the 5.00 asked for is held apart
        // from the spendable balance.
        assertEquals("5.00", wallet.getWalletBaseInfo().freezeMoney);
    }

    @Test
    public void theWithdrawalReceiptStaysWhenTheScreenTurns() {
        // The receipt's bank name, masked card and amount are handed to the controller.
        WalletCreator.getWalletController().enterWithdrawSuccess(BaseApplication.getAppContext(),
                new WalletWithdrawDetailParam("工商银行", "*7890", "5.00"));
        // The screen is built without the started intent, so what it shows must come from what
        // enterWithdrawSuccess stored rather than from intent extras.
        ActivityController<WalletWithdrawDetailActivity> screen = Robolectric.buildActivity(WalletWithdrawDetailActivity.class).setup();
        // Destroys and rebuilds the screen, as a rotation does.
        screen.recreate();
        assertFalse(screen.get().isFinishing());
        TextView amount = screen.get().findViewById(com.synerel.sdk.pay.R.id.txt_withdraw_detail_amount);
        // The amount is shown with a ¥ prefix.
        assertEquals("¥5.00", amount.getText().toString());
    }

    @Test
    public void theLoginPasswordCheckGoesOnWhenTheScreenTurns() throws Exception {
        List<String> results = new ArrayList<>();
        // Records which outcome the check reports, so the test can tell a success from a "no
        // result" answer.
        WalletCreator.getWalletController().enterCheckLoginPwd(BaseApplication.getAppContext(), "0", new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                results.add("checked");
            }

            @Override
            public void onNoResult() {
                results.add("not checked");
            }
        });
        // Built from the intent that enterCheckLoginPwd started, as the system would launch it.
        ActivityController<CheckLoginPasswordActivity> screen = Robolectric.buildActivity(CheckLoginPasswordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        screen.recreate();
        // After recreating, the screen holds exactly one fragment; a second copy was not added.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        // Recreating the screen must not report any outcome to the callback.
        assertTrue(results.isEmpty());

        ((TextView) screen.get().findViewById(com.synerel.sdk.pay.R.id.passWord_ET)).setText("secret1");
        screen.get().findViewById(com.synerel.sdk.pay.R.id.next_btn).performClick();
        // Waits until the check answers after the click.
        AppRig.until(() -> !results.isEmpty());
        screen.pause().stop().destroy();
        // Exactly one outcome, "checked", is recorded; destroying the screen afterwards adds no
        // "not checked".
        assertEquals(List.of("checked"), results);
    }

    @Test
    public void aPasswordSetFromWithdrawWithNoCardAsksForTheCard() throws Exception {
        // Only the phone is bound, so the wallet has no pay password and no card.
        bindPhone();
        WalletMainActivity screen = Robolectric.buildActivity(WalletMainActivity.class).setup().get();
        // The screen's controller fetches base info first, so the withdraw click is judged on the
        // current state.
        SignedIn.await(cb -> WalletCreator.getWalletController().requestWalletBaseInfo(screen, cb));
        screen.findViewById(com.synerel.sdk.pay.R.id.withdraw_layout).performClick();
        // With no password, the withdraw click opens a dialog; its "去设置" button is pressed to go
        // and set one.
        AppRig.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置").performClick();
        setPassword();
        // Clears the activities started so far, so the check below sees only what the refresh
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SignedIn.await(cb -> WalletCreator.getWalletController().requestWalletBaseInfo(screen, cb));
        // Refreshing after the password is set must start no new screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With no card bound, the latest dialog now asks for a bank card to be bound first.
        assertTrue(AppRig.laidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先绑定提现银行卡"));
    }
}
