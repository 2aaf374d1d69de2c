package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerCheckoutMainActivity;
import com.synerel.sdk.cart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void checkoutFromTheCart() throws Exception {
        MainActivity main = ShopRig.home();
        ShopRig.signIn();
        ShopRig.api("/hhc/app/user/address/add/v1?consignee=%E5%BC%A0%E4%B8%89&mobile=13900000000&address=%E4%B8%9C%E5%8D%8E%E9%97%A8%E5%A4%A7%E8%A1%971%E5%8F%B7&areaId=101101101001");
        ShopRig.api("/app/cart/add/v1?sizeId=s12&sizeNum=1");
        main.switchFragment("CartTag");
        AppRig.until(() -> main.findViewById(R.id.cart_main_info_price_total_tv) != null);
        TextView total = main.findViewById(R.id.cart_main_info_price_total_tv);
        AppRig.until(() -> total.getText().length() > 0);
        main.findViewById(R.id.cart_main_account_layout).performClick();
        FlowerCheckoutMainActivity checkout = ShopRig.open(FlowerCheckoutMainActivity.class);
        Thread.sleep(3000);
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup pay = checkout.findViewById(R.id.checkout_pay_list_container_frt);
        System.out.println("DBG pay " + pay.getChildCount() + " shown=" + pay.isShown() + " frags=" + checkout.getSupportFragmentManager().getFragments() + " " + (pay.getChildCount() > 0 ? ShopRig.texts(pay, new StringBuilder()) : ""));
        Object frag = checkout.getSupportFragmentManager().getFragments().get(0);
        for (String n : new String[]{"mSelectedAddressInfo", "mCheckoutInfo", "mPayTypeSelectFragment", "mOrderModelForPay"}) {
            java.lang.reflect.Field f = com.synerel.sdk.checkout.ui.NewCheckoutMainFragment.class.getDeclaredField(n); f.setAccessible(true);
            System.out.println("DBG " + n + "=" + f.get(frag));
        }
        java.lang.reflect.Method m = com.synerel.sdk.checkout.ui.NewCheckoutMainFragment.class.getDeclaredMethod("updatePayTypeView"); m.setAccessible(true);
        try { m.invoke(frag); } catch (java.lang.reflect.InvocationTargetException e) { e.getCause().printStackTrace(System.out); }
        System.out.println("DBG " + ShadowToast.getTextOfLatestToast() + " " + ShopRig.texts(checkout));
    }
}
