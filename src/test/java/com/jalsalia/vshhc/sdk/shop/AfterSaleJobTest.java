package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.order.ui.OrderAllActivity;
import com.synerel.sdk.order.ui.OrderPostActivity;
import com.synerel.sdk.order.ui.OrderUnReceiveDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Orders past payment: a cash-on-delivery order shipped and handed over, and the after-sales its detail offers. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobTest {
    @Before
    public void start() throws Exception {
        ShopRig.start();
    }

    @After
    public void stop() {
        ShopRig.stop();
    }

    /** The warehouse (then the courier) moves the order one step on. */
    static void forward(String sn) throws Exception {
        AppRig.post(ShopRig.server, "/backend/order/forward", "{\"orderSn\":\"" + sn + "\"}");
    }

    /** Opens the first row of an order list: the detail the app chooses for it. */
    static <T extends android.app.Activity> T openFirst(android.app.Activity list, Class<T> detail) throws Exception {
        ListView rows = list.findViewById(R.id.order_base_lv);
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        return ShopRig.open(detail);
    }

    @Test
    public void shippedOrderIsTrackedAndShowsAsReceived() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        String sn = OrdersJobTest.placeOrder("s12", "8");
        forward(sn);
        OrderAllActivity orders = OrdersJobTest.orderList(main);
        String row = ShopRig.texts(orders);
        assertTrue(row, row.contains("|order list order sn " + sn + "|已发货|"));
        OrderUnReceiveDetailActivity detail = openFirst(orders, OrderUnReceiveDetailActivity.class);
        AppRig.until(() -> ShopRig.texts(detail).contains("您的订单已出库"));
        assertEquals(View.GONE, detail.findViewById(R.id.return_order_btn).getVisibility());

        // Handed over (the courier takes the cash): the Mine tab's received list shows it.
        forward(sn);
        main.findViewById(com.jalsalia.vshhc.R.id.tv_mine_post).performClick();
        OrderPostActivity received = ShopRig.open(OrderPostActivity.class);
        ListView list = received.findViewById(R.id.order_base_lv);
        AppRig.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        ShadowLooper.idleMainLooper();
        String page = ShopRig.texts(received);
        assertTrue(page, page.contains("|order list order sn " + sn + "|已签收|"));
    }
}
