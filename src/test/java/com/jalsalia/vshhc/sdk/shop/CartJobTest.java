package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sale.fragment.V2GoodCouponPopFragment;
import com.jalsalia.vshhc.sdk.cart.activity.CartToTimeWarningActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.activity.CartMainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The cart tab lists the backend's cart; count, delete and history work on it; its expiry alarm reminds the user. */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {
    @Before
    public void start() throws Exception {
        ShopRig.start();
    }

    @After
    public void stop() {
        ShopRig.stop();
    }

    /** The row of the list whose texts contain the text, or null. */
    static View row(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null && ShopRig.texts(row, new StringBuilder()).toString().contains(text)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void cartTabCountDeleteAndHistory() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        ShopRig.api("/app/cart/add/v1?sizeId=s12&sizeNum=2");
        main.switchFragment("CartTag");
        AppRig.until(() -> main.findViewById(R.id.cart_main_info_price_total_tv) != null);
        TextView total = main.findViewById(R.id.cart_main_info_price_total_tv);
        AppRig.until(() -> total.getText().toString().contains("178.00"));
        ListView list = main.findViewById(R.id.cart_main_lv);
        View goods = row(list, "Alder 印花连衣裙 1");
        assertNotNull(goods);
        assertEquals("2", ((TextView) goods.findViewById(R.id.cart_listitem_num_show_tv)).getText().toString());

        // + raises the count on the backend; the cart is fetched again with the new total.
        goods.findViewById(R.id.cart_listitem_num_inc_tv).performClick();
        AppRig.until(() -> total.getText().toString().contains("267.00"));
        assertTrue(ShopRig.api("/app/cart/get_cart/v1").contains("\"num\":\"3\""));
        // At the stock limit + asks nothing of the backend and says so.
        row(list, "Alder 印花连衣裙 1").findViewById(R.id.cart_listitem_num_inc_tv).performClick();
        assertEquals("这件商品最多购买3件", ShadowToast.getTextOfLatestToast());

        // Delete asks first; confirmed, the goods leave the cart and show in the history below it.
        row(list, "Alder 印花连衣裙 1").findViewById(R.id.cart_listitem_product_del_iv).performClick();
        ShadowLooper.idleMainLooper();
        ShopRig.pressRight(ShadowDialog.getLatestDialog());
        AppRig.until(() -> row(list, "重新购买") != null);
        assertTrue(ShopRig.api("/app/cart/get_cart/v1").contains("\"supplierList\":[]"));

        // "Buy again" puts the goods back into the cart (one piece; under 99 it pays the shipping fee).
        row(list, "重新购买").findViewById(R.id.cart_history_op_layout).performClick();
        AppRig.until(() -> total.getText().toString().contains("99.00") && row(list, "Alder 印花连衣裙 1") != null);
        assertTrue(ShopRig.api("/app/cart/get_cart/v1").contains("\"sizeId\":\"s12\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void expiryAlarmRemindsAndTheReminderOpensTheCart() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        ShopRig.api("/app/cart/add/v1?sizeId=s21&sizeNum=1");
        ShopRig.api("/app/cart/add/v1?sizeId=s12&sizeNum=1");
        main.switchFragment("CartTag");
        AppRig.until(() -> main.findViewById(R.id.cart_main_info_price_total_tv) != null);
        TextView total = main.findViewById(R.id.cart_main_info_price_total_tv);
        AppRig.until(() -> total.getText().length() > 0);

        // The cart with its two rows is painted as on a phone: a row whose image hasn't come draws the
        // loading placeholder.
        View screen = main.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        screen.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));

        // The cart's timer set an alarm for its last minutes; when it goes off, the app (in front) asks
        // whether to go to the cart.
        Context app = RuntimeEnvironment.getApplication();
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        ShadowAlarmManager.ScheduledAlarm lastMinutes = alarms.get(0).triggerAtTime < alarms.get(1).triggerAtTime ? alarms.get(0) : alarms.get(1);
        lastMinutes.operation.send();
        CartToTimeWarningActivity warning = ShopRig.open(CartToTimeWarningActivity.class);
        assertEquals(app.getString(com.jalsalia.vshhc.R.string.notification_clear_cart_content),
                ((TextView) warning.findViewById(com.jalsalia.vshhc.R.id.tv_dialog_msg)).getText().toString());

        // Going to the cart opens it on its own page, which lists the same cart.
        warning.findViewById(com.jalsalia.vshhc.R.id.tv_dialog_confirm).performClick();
        CartMainActivity cart = ShopRig.open(CartMainActivity.class);
        ListView list = cart.findViewById(R.id.cart_main_lv);
        AppRig.until(() -> row(list, "Birch 印花连衣裙 2") != null);
    }

    @Test
    public void cartTakesTheBestUsableCouponAndListsIt() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        ShopRig.api("/hhc/app/user/coupon/activate/v1?couponSn=NEW10");
        ShopRig.api("/hhc/app/user/coupon/activate/v1?couponSn=SHOE30");
        ShopRig.api("/app/cart/add/v1?sizeId=s12&sizeNum=2");
        main.switchFragment("CartTag");
        AppRig.until(() -> main.findViewById(R.id.cart_main_info_price_total_tv) != null);
        TextView total = main.findViewById(R.id.cart_main_info_price_total_tv);
        ListView list = main.findViewById(R.id.cart_main_lv);
        // 178 of dresses reach the 99 of the all-shop coupon (the shoe/bag one counts shoes and bags only).
        AppRig.until(() -> total.getText().toString().contains("168.00"));
        View coupons = row(list, "使用1张");
        assertNotNull(coupons);
        assertEquals("10.00元", ((TextView) coupons.findViewById(R.id.item_cart_coupon_v2_fav)).getText().toString());
        // Its count opens the list of the coupons taken.
        coupons.findViewById(R.id.item_cart_coupon_v2_count).performClick();
        ShadowLooper.idleMainLooper();
        V2GoodCouponPopFragment pop = (V2GoodCouponPopFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof V2GoodCouponPopFragment).findFirst().get();
        AppRig.until(() -> AppRig.laidOutTexts(pop.getView()).contains("新人10元券"));

        // One dress less (89) falls under the threshold: no coupon, and the shipping fee is paid.
        pop.dismiss();
        row(list, "Alder 印花连衣裙 1").findViewById(R.id.cart_listitem_num_red_tv).performClick();
        AppRig.until(() -> total.getText().toString().contains("99.00"));
        assertTrue(row(list, "使用1张") == null);
    }
}
