package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerCheckoutMainActivity;
import com.synerel.sdk.pay.ui.activity.AliPayActivity;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;
import com.synerel.sdk.payer.ui.PayerAddActivity;
import com.synerel.sdk.payer.ui.PayerListActivity;
import com.synerel.sdk.cart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** From the cart tab to the checkout: address, amounts and pay types from the backend. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {
    @Before
    public void start() throws Exception {
        ShopRig.start();
    }

    @After
    public void stop() {
        ShopRig.stop();
    }

    /** Signs in with an address and one goods in the cart (and what else is asked), and goes from the cart tab to the checkout. */
    public static FlowerCheckoutMainActivity checkout(String sizeId, String... alsoAsked) throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        ShopRig.api("/hhc/app/user/address/add/v1?consignee=%E5%BC%A0%E4%B8%89&mobile=13900000000"
                + "&address=%E4%B8%9C%E5%8D%8E%E9%97%A8%E5%A4%A7%E8%A1%971%E5%8F%B7&areaId=101101101001");
        ShopRig.api("/app/cart/add/v1?sizeId=" + sizeId + "&sizeNum=1");
        for (String path : alsoAsked) {
            ShopRig.api(path);
        }
        main.switchFragment("CartTag");
        AppRig.until(() -> main.findViewById(R.id.cart_main_info_price_total_tv) != null);
        TextView total = main.findViewById(R.id.cart_main_info_price_total_tv);
        AppRig.until(() -> total.getText().length() > 0);
        main.findViewById(R.id.cart_main_account_layout).performClick();
        FlowerCheckoutMainActivity checkout = ShopRig.open(FlowerCheckoutMainActivity.class);
        AppRig.until(() -> checkout.findViewById(R.id.pay_type_container) != null
                && ((ViewGroup) checkout.findViewById(R.id.pay_type_container)).getChildCount() > 0);
        return checkout;
    }

    /** The pay-type row whose text has the words (the rows are asked for again after each amount change). */
    public static View payRow(FlowerCheckoutMainActivity checkout, String words) throws Exception {
        ViewGroup rows = checkout.findViewById(R.id.pay_type_container);
        AppRig.until(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ShopRig.texts(rows.getChildAt(i), new StringBuilder()).toString().contains(words)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no pay type " + words);
    }

    @Test
    public void checkoutShowsAddressAmountsAndPayTypes() throws Exception {
        FlowerCheckoutMainActivity checkout = checkout("s12");
        String page = ShopRig.texts(checkout);
        assertTrue(page, page.contains("|张三|13900000000|北京市东城区东华门街道东华门大街1号|"));
        // 89 of goods pays 10 shipping (free from 99): the sum is calc_amount's.
        assertEquals("¥89.00", ((TextView) checkout.findViewById(R.id.checkout_goods_total_value_tv)).getText().toString());
        assertEquals("¥10.00", ((TextView) checkout.findViewById(R.id.checkout_freight_item_value_tv)).getText().toString());
        assertEquals("¥99.0", ((TextView) checkout.findViewById(R.id.cart_main_info_price_total_tv)).getText().toString());
        // WeChat is offered but not installed here.
        assertTrue(ShopRig.texts(payRow(checkout, "微信支付"), new StringBuilder()).toString().contains("未安装微信"));
        payRow(checkout, "支付宝");
        payRow(checkout, "货到付款（现金）");
    }

    @Test
    public void turningThePhoneKeepsOneCheckoutScreen() throws Exception {
        // Turning the phone rebuilds the screen: the restored checkout comes back alone, no second one on it.
        FlowerCheckoutMainActivity checkout = checkout("s12");
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(checkout), "controller");
        checkout.recreate();
        ShadowLooper.idleMainLooper();
        ViewGroup body = ((Activity) controller.get()).findViewById(R.id.sdk_activity_fragment_container);
        assertEquals(1, body.getChildCount());
    }

    static void submit(FlowerCheckoutMainActivity checkout) {
        checkout.findViewById(R.id.cart_main_account_layout).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void crossBorderGoodsNeedThePayersIdCard() throws Exception {
        // The running shoes g10 are cross-border goods: the checkout asks for the payer's id card.
        FlowerCheckoutMainActivity checkout = checkout("s101");
        TextView edit = checkout.findViewById(R.id.idcard_edit);
        AppRig.until(() -> checkout.findViewById(R.id.checkout_idcard_verify).getVisibility() == View.VISIBLE);
        assertEquals("新增", edit.getText().toString());
        // Cross-border goods are not paid on delivery.
        AppRig.until(() -> ShopRig.texts(checkout.findViewById(R.id.pay_type_container), new StringBuilder()).indexOf("货到付款（现金）") < 0);
        payRow(checkout, "支付宝").performClick();
        submit(checkout);
        assertEquals("请输入支付人信息", ShadowToast.getTextOfLatestToast());

        // "Add" opens the payer form; the backend refuses a malformed number and keeps a valid one.
        edit.performClick();
        PayerAddActivity add = addPayer("李四", "1101011990");
        AppRig.until(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.et_idcard)).setText("11010119900307123X");
        add.findViewById(R.id.submit).performClick();
        AppRig.until(add::isFinishing);
        AppRig.until(() -> "更换".equals(edit.getText().toString()));
        assertEquals("李四", ((TextView) checkout.findViewById(R.id.idcard_payer)).getText().toString());
        assertEquals("110101********123X", ((TextView) checkout.findViewById(R.id.idcard_no)).getText().toString());

        // With a payer the consumer notice still has to be agreed to; then the order carries the payer.
        submit(checkout);
        assertEquals("请同意购买协议", ShadowToast.getTextOfLatestToast());
        assertTrue(ShopRig.api("/hhc/app/order/list/v1?page=1").contains("\"data\":[]"));
        checkout.findViewById(R.id.haitao_consumer_notification_layout).performClick();
        submit(checkout);
        ShopRig.open(AliPayActivity.class);
        String orders = ShopRig.api("/hhc/app/order/list/v1?page=1");
        assertTrue(orders, orders.contains("\"isHaitaoOrder\":\"1\"") && orders.contains("\"payer\":\"李四\""));
    }

    /** Fills the payer form and sends it. */
    static PayerAddActivity addPayer(String name, String idcard) throws Exception {
        PayerAddActivity add = ShopRig.open(PayerAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_idcard)).setText(idcard);
        add.findViewById(R.id.submit).performClick();
        return add;
    }

    /** The payer row of the list with this name. */
    static View payerRow(PayerListActivity list, String name) throws Exception {
        ViewGroup rows = list.findViewById(R.id.payer_list_container);
        AppRig.until(() -> AppRig.withText(rows, name) != null);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRig.withText(rows.getChildAt(i), name) != null) return rows.getChildAt(i);
        }
        throw new AssertionError(name);
    }

    @Test
    public void payerListAddsChangesAndDeletesPayers() throws Exception {
        FlowerCheckoutMainActivity checkout = checkout("s101");
        TextView edit = checkout.findViewById(R.id.idcard_edit);
        TextView payer = checkout.findViewById(R.id.idcard_payer);
        AppRig.until(() -> "新增".equals(edit.getText().toString()));
        edit.performClick();
        addPayer("李四", "11010119900307123X");
        AppRig.until(() -> "李四".equals(payer.getText().toString()));

        // "Change" lists the payers; one added there is taken at once and closes the list.
        edit.performClick();
        PayerListActivity list = ShopRig.open(PayerListActivity.class);
        payerRow(list, "李四");
        assertTrue(!list.findViewById(R.id.submit).isEnabled());
        list.findViewById(R.id.add_payer).performClick();
        addPayer("王五", "110101198501011234");
        AppRig.until(() -> list.isFinishing() && "王五".equals(payer.getText().toString()));

        // Choosing another payer in the list puts it on the checkout.
        edit.performClick();
        PayerListActivity again = ShopRig.open(PayerListActivity.class);
        payerRow(again, "李四").performClick();
        again.findViewById(R.id.submit).performClick();
        AppRig.until(() -> again.isFinishing() && "李四".equals(payer.getText().toString()));

        // Deleting the payer the checkout holds (after a confirmation) leaves the other one on both.
        edit.performClick();
        PayerListActivity third = ShopRig.open(PayerListActivity.class);
        payerRow(third, "李四").findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        ShopRig.pressRight(ShadowDialog.getLatestDialog());
        AppRig.until(() -> AppRig.withText(third.findViewById(R.id.payer_list_container), "李四") == null);
        payerRow(third, "王五");
        AppRig.until(() -> "王五".equals(payer.getText().toString()));
        String payers = ShopRig.api("/app/user/pay_idcard/list/v1");
        assertTrue(payers, payers.contains("王五") && !payers.contains("李四"));
    }

    @Test
    public void pointsPayPartOfTheOrder() throws Exception {
        // A new account holds 100 points (1.00 yuan); the checkout offers them, unticked.
        FlowerCheckoutMainActivity checkout = checkout("s12");
        TextView remain = checkout.findViewById(R.id.remain_value_tv);
        TextView pointsLine = checkout.findViewById(R.id.checkout_point_total_value_tv);
        View usePoints = checkout.findViewById(R.id.point_pay_check_iv);
        assertEquals("可用100积分，本单使用100积分抵¥1.00", ((TextView) checkout.findViewById(R.id.text_point_tips)).getText().toString());
        assertTrue(!usePoints.isSelected());
        assertEquals("¥99.0", remain.getText().toString());
        // Ticked, they pay 1.00 of the 99; unticked again, the whole 99 is left; ticked once more.
        usePoints.performClick();
        AppRig.until(() -> "¥98.0".equals(remain.getText().toString()));
        assertEquals("¥1.00", pointsLine.getText().toString());
        usePoints.performClick();
        AppRig.until(() -> "¥99.0".equals(remain.getText().toString()));
        assertEquals("¥0", pointsLine.getText().toString());
        usePoints.performClick();
        AppRig.until(() -> "¥98.0".equals(remain.getText().toString()));

        // The order spends the points (under the quick-pay limit no password is asked).
        payRow(checkout, "货到付款（现金）").performClick();
        submit(checkout);
        ShopRig.open(PaySuccessActivity.class);
        String orders = ShopRig.api("/hhc/app/order/list/v1?page=1");
        assertTrue(orders, orders.contains("\"virtualMoney\":\"1.00\"") && orders.contains("\"payTotal\":\"98.00\""));
        assertTrue(ShopRig.api("/hhc/app/user/point/summary/v1").contains("\"usable\":\"0\""));
        assertTrue(ShopRig.api("/hhc/app/checkout/calc_amount/v1?vmoney=1&goods=s12").contains("\"virtualMoneyToPoints\":0"));
    }

    @Test
    public void theCartsCouponIsSpentByTheOrder() throws Exception {
        // Two dresses (178) take the all-shop coupon: 10 off.
        FlowerCheckoutMainActivity checkout = checkout("s12", "/hhc/app/user/coupon/activate/v1?couponSn=NEW10", "/app/cart/add/v1?sizeId=s12&sizeNum=1");
        assertEquals("¥168.0", ((TextView) checkout.findViewById(R.id.cart_main_info_price_total_tv)).getText().toString());
        payRow(checkout, "货到付款（现金）").performClick();
        submit(checkout);
        ShopRig.open(PaySuccessActivity.class);
        String orders = ShopRig.api("/hhc/app/order/list/v1?page=1");
        assertTrue(orders, orders.contains("\"couponFavTotal\":\"10.00\"") && orders.contains("\"payTotal\":\"168.00\""));
        String coupons = ShopRig.api("/hhc/app/user/coupon/list/v1");
        assertTrue(coupons, coupons.contains("\"status\":\"2\""));
    }
}
