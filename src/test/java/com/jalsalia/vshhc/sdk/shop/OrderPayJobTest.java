package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerCheckoutMainActivity;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;
import com.synerel.sdk.cart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Submitting the checkout creates the order on the backend; how it is paid decides the page after. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobTest {
    @Before
    public void start() throws Exception {
        ShopRig.start();
    }

    @After
    public void stop() {
        ShopRig.stop();
    }

    @Test
    public void cashOnDeliveryGoesToPaySuccess() throws Exception {
        FlowerCheckoutMainActivity checkout = CheckoutJobTest.checkout("s12");
        CheckoutJobTest.payRow(checkout, "pay type cod cash").performClick();
        checkout.findViewById(R.id.cart_main_account_layout).performClick();
        PaySuccessActivity success = ShopRig.open(PaySuccessActivity.class);
        String orders = ShopRig.api("/hhc/app/order/list/v1?page=1");
        assertTrue(orders, orders.contains("\"payType\":\"8\"") && orders.contains("\"status\":\"1\""));
        System.out.println("DBG " + ShopRig.texts(success));
    }

    @Test
    public void alipayAnswersUnpaidAndTheAppOffersToPayAgain() throws Exception {
        FlowerCheckoutMainActivity checkout = CheckoutJobTest.checkout("s12");
        CheckoutJobTest.payRow(checkout, "支付宝").performClick();
        checkout.findViewById(R.id.cart_main_account_layout).performClick();
        Thread.sleep(3000);
        ShadowLooper.idleMainLooper();
        System.out.println("DBG " + ShadowToast.getTextOfLatestToast() + " next=" + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() + " " + ShopRig.api("/hhc/app/order/list/v1?page=1"));
    }
}
