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
import com.synerel.sdk.returngoods.ui.activity.ReturnApplyActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnSuccessActivity;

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

    /** A cash-on-delivery order for one goods, handed over; answers its detail, opened from the received list. */
    static OrderUnReceiveDetailActivity receivedOrder(MainActivity main, String[] sn) throws Exception {
        ShopRig.signIn();
        sn[0] = OrdersJobTest.placeOrder("s12", "8");
        forward(sn[0]);
        forward(sn[0]);
        main.findViewById(com.jalsalia.vshhc.R.id.main_tab_mine).performClick();
        AppRig.until(() -> main.findViewById(com.jalsalia.vshhc.R.id.tv_mine_post) != null);
        main.findViewById(com.jalsalia.vshhc.R.id.tv_mine_post).performClick();
        OrderPostActivity received = ShopRig.open(OrderPostActivity.class);
        ListView list = received.findViewById(R.id.order_base_lv);
        AppRig.until(() -> list.getChildCount() > 0);
        OrderUnReceiveDetailActivity detail = openFirst(received, OrderUnReceiveDetailActivity.class);
        AppRig.until(() -> detail.findViewById(R.id.return_order_btn).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The return screen's goods list once the order's goods show, laid out. */
    static ListView returnGoods(ReturnApplyActivity apply) throws Exception {
        ListView goods = apply.findViewById(R.id.return_goodslist__sdk_lv);
        AppRig.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 1);
        AppRig.laidOutTexts(apply.getWindow().getDecorView());
        return goods;
    }

    /** Ticks the first goods and picks the reason of the given place. */
    static void chooseGoods(ListView goods, int reason) throws Exception {
        View row = goods.getChildAt(1);
        ((android.widget.CompoundButton) row.findViewById(R.id.returnSelect)).setChecked(true);
        ShadowLooper.idleMainLooper();
        ListView reasons = ShopRig.choiceList();
        AppRig.laidOutTexts(reasons);
        reasons.performItemClick(reasons.getChildAt(reason), reason, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void returnAppliedFromTheReceivedOrder() throws Exception {
        MainActivity main = AppRig.home();
        String[] sn = new String[1];
        OrderUnReceiveDetailActivity detail = receivedOrder(main, sn);
        detail.findViewById(R.id.return_order_btn).performClick();
        ReturnApplyActivity apply = ShopRig.open(ReturnApplyActivity.class);
        ListView goods = returnGoods(apply);
        String page = ShopRig.texts(apply);
        assertTrue(page, page.contains("Alder 印花连衣裙"));
        chooseGoods(goods, 1);
        // The refund preview of the chosen goods (posted back: no carriage).
        View screen = apply.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(screen).contains("89.00"));
        apply.findViewById(R.id.return_goodslist_way1).performClick();
        ReturnSuccessActivity done = ShopRig.open(ReturnSuccessActivity.class);
        String back = ShopRig.api("/hhc/app/return/detail/v1?ordersn=" + sn[0]);
        assertTrue(back, back.contains("\"status\":\"1\"") && back.contains("\"returnMoney\":\"89.00\""));
    }
}
