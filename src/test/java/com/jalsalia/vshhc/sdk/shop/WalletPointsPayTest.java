package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerCheckoutMainActivity;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;
import com.synerel.sdk.address.SignedIn;
import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.cart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Points at checkout from the quick-pay limit (2000) up: the wallet's payment info and its pay-password prompt. */
@RunWith(RobolectricTestRunner.class)
public class WalletPointsPayTest {
    private static final String PHONE = "13500000000";

    @Before
    public void start() throws Exception {
        ShopRig.start();
    }

    @After
    public void stop() {
        ShopRig.stop();
    }

    /** The checkout of one dress (99) with 4900 more points placed on the account and the points ticked: 50.00 of it. */
    private static FlowerCheckoutMainActivity checkoutWithPoints() throws Exception {
        FlowerCheckoutMainActivity checkout = CheckoutJobTest.checkout("s12");
        AppRig.post(ShopRig.server, "/backend/points", "{\"userId\":\"" + ShopRig.server.users().get(ShopRig.token()) + "\",\"points\":4900}");
        checkout.findViewById(R.id.point_pay_check_iv).performClick();
        TextView remain = checkout.findViewById(R.id.remain_value_tv);
        AppRig.until(() -> "¥49.0".equals(remain.getText().toString()));
        CheckoutJobTest.payRow(checkout, "货到付款（现金）").performClick();
        return checkout;
    }

    /** Binds the wallet's phone and sets the pay password (as the wallet's own pages do, with the codes sent). */
    private static void setPayPassword(String password) throws Exception {
        String token = JsonParser.parseString(ShopRig.api("/hhc/app/wallet/bind_phone_verify_code/v1?mobile=" + PHONE))
                .getAsJsonObject().getAsJsonObject("data").get("bindMobileToken").getAsString();
        ShopRig.api("/hhc/app/wallet/bind_phone/v1?bindMobileToken=" + token + "&verify=" + SignedIn.smsTo(ShopRig.server, PHONE));
        ShopRig.api("/hhc/app/wallet/set_password_verify_code/v1");
        ShopRig.api("/hhc/app/wallet/set_password/v1?mode=2&password=" + Md5Util.makeMd5Sum(password.getBytes())
                + "&verifyCode=" + SignedIn.smsTo(ShopRig.server, PHONE));
    }

    private static Dialog prompt(String words) throws Exception {
        AppRig.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShopRig.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString().contains(words));
        return ShadowDialog.getLatestDialog();
    }

    private static void enter(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(com.synerel.sdk.pay.R.id.wallet_withdraw_inputpwd_et)).setText(password);
        ShopRig.pressRight(dialog);
    }

    @Test
    public void pointsFromTheLimitUpAreSpentWithTheWalletPassword() throws Exception {
        FlowerCheckoutMainActivity checkout = checkoutWithPoints();
        setPayPassword("123456");
        // A wrong password: the order is refused and the points stay.
        CheckoutJobTest.submit(checkout);
        enter(prompt("请输入支付密码"), "654321");
        AppRig.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShopRig.api("/hhc/app/order/list/v1?page=1").contains("orderSn"));
        // The right one: the order takes 5000 points (50.00).
        CheckoutJobTest.submit(checkout);
        enter(prompt("请输入支付密码"), "123456");
        ShopRig.open(PaySuccessActivity.class);
        String orders = ShopRig.api("/hhc/app/order/list/v1?page=1");
        assertTrue(orders, orders.contains("\"virtualMoney\":\"50.00\"") && orders.contains("\"payTotal\":\"49.00\""));
        assertTrue(ShopRig.api("/hhc/app/user/point/summary/v1").contains("\"usable\":\"0\""));
    }

    @Test
    public void withoutAPasswordSetOrEnteredNothingIsOrdered() throws Exception {
        FlowerCheckoutMainActivity checkout = checkoutWithPoints();
        // No pay password yet: the prompt to set one, then where it is set.
        CheckoutJobTest.submit(checkout);
        ShopRig.pressRight(prompt("使用钱包余额需先设置支付密码"));
        prompt("支付密码管理");
        // With one set, an empty entry keeps the prompt open with its tip; cancel closes it.
        setPayPassword("123456");
        CheckoutJobTest.submit(checkout);
        Dialog dialog = prompt("请输入支付密码");
        enter(dialog, "");
        assertTrue(dialog.isShowing());
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        List<Button> buttons = new ArrayList<>();
        ShopRig.collect(dialog.getWindow().getDecorView(), Button.class, buttons);
        buttons.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(ShopRig.api("/hhc/app/order/list/v1?page=1").contains("orderSn"));
    }
}
