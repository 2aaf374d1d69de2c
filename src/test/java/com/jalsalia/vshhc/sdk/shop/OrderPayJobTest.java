/*
 * Checks where a submitted checkout leads and how the resulting order looks on the test backend.
 * Each test builds a one-dress checkout through CheckoutJobTest.checkout, clicks a pay-type row
 * from CheckoutJobTest.payRow, submits with the account button, waits for the next page with
 * ShopRig.open and reads the order list back through ShopRig.api. Cash on delivery goes straight
 * to the pay-success page; Alipay, not present on the test device, goes through the Alipay page to
 * the failed page, from which a second pay type is chosen.
 */
package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerCheckoutMainActivity;
import com.jalsalia.vshhc.sdk.order.activity.FlowerOrderPayFailedActivity;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;
import com.synerel.sdk.pay.ui.activity.AliPayActivity;
import com.synerel.sdk.cart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        CheckoutJobTest.payRow(checkout, "货到付款（现金）").performClick();
        // The account button submits the order.
        checkout.findViewById(R.id.cart_main_account_layout).performClick();
        PaySuccessActivity success = ShopRig.open(PaySuccessActivity.class);
        String orders = ShopRig.api("/hhc/app/order/list/v1?page=1");
        // The order must carry pay type 8 and status 1.
        assertTrue(orders, orders.contains("\"payType\":\"8\"") && orders.contains("\"status\":\"1\""));
        assertTrue(ShopRig.texts(success).contains("订单提交成功，我们会尽快为你发货"));
    }

    @Test
    public void paySuccessShowsItsAdBanner() throws Exception {
        // The ad is posted to the test server before the checkout exists, so it is in place when
        // the pay-success page asks for its zone.
        AppRig.post(ShopRig.server, "/backend/appcore/ad", "{\"zoneId\":\"1015\",\"adName\":\"下单有礼\","
                + "\"adImage\":{\"adImageUrl\":\"https://img.example/ad1015.png\",\"adImageWidth\":750,\"adImageHeight\":290},"
                + "\"adValue\":{\"adType\":0}}");
        FlowerCheckoutMainActivity checkout = CheckoutJobTest.checkout("s12");
        CheckoutJobTest.payRow(checkout, "货到付款（现金）").performClick();
        checkout.findViewById(R.id.cart_main_account_layout).performClick();
        PaySuccessActivity success = ShopRig.open(PaySuccessActivity.class);
        ViewGroup ad = success.findViewById(com.jalsalia.vshhc.R.id.pay_success_ad_view);
        // The banner loads after the page opens; one child means the ad was placed.
        AppRig.until(() -> ad.getChildCount() == 1);
    }

    @Test
    public void alipayAnswersUnpaidAndTheAppOffersToPayAgain() throws Exception {
        FlowerCheckoutMainActivity checkout = CheckoutJobTest.checkout("s12");
        CheckoutJobTest.payRow(checkout, "支付宝").performClick();
        checkout.findViewById(R.id.cart_main_account_layout).performClick();
        // Alipay isn't on this device: the order stays unpaid and the failed page offers the pay types again.
        ShopRig.open(AliPayActivity.class);
        // The failed page follows the Alipay page, and the toast below comes with it.
        FlowerOrderPayFailedActivity failed = ShopRig.open(FlowerOrderPayFailedActivity.class);
        assertEquals("支付没有成功，请重试", ShadowToast.getTextOfLatestToast());
        String orders = ShopRig.api("/hhc/app/order/list/v1?page=1");
        // The order exists with pay type 108 and pay status 0.
        assertTrue(orders, orders.contains("\"payType\":\"108\"") && orders.contains("\"payStatus\":\"0\""));
        ViewGroup rows = failed.findViewById(R.id.pay_type_container);
        AppRig.until(() -> rows.getChildCount() > 0);

        // Paying again on delivery changes the order's pay type and ends on the pay-success page.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row whose text names cash on delivery is clicked; the loop does not stop at
            // the first.
            if (ShopRig.texts(rows.getChildAt(i), new StringBuilder()).toString().contains("货到付款（现金）")) {
                rows.getChildAt(i).performClick();
            }
        }
        failed.findViewById(R.id.order_pay_commit_btn).performClick();
        ShopRig.open(PaySuccessActivity.class);
        orders = ShopRig.api("/hhc/app/order/list/v1?page=1");
        // After the retry the order shows the same pay type and status as the cash test above.
        assertTrue(orders, orders.contains("\"payType\":\"8\"") && orders.contains("\"status\":\"1\""));
    }
}
