/*
 * Exercises orders after payment under Robolectric against ShopRig's backend: shipping and
 * handover, a two-brand order split into parcels, and returns by post or door pickup. Each test
 * places an order through OrdersJobTest.placeOrder and moves it on with forward posts, then drives
 * the screens. The helpers are chained in a fixed order: receivedOrder, then returnGoods, then
 * chooseGoods, and returnDetail reaches a committed return. Outcomes are checked both in screen
 * texts and by calling the app API directly through ShopRig.api.
 */
package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.cart.R;
import com.jalsalia.vshhc.sdk.order.activity.LogisticsSubmitActivity;
import com.synerel.sdk.order.ui.OrderAllActivity;
import com.synerel.sdk.order.ui.OrderDetailActivity;
import com.synerel.sdk.order.ui.OrderPostActivity;
import com.synerel.sdk.order.ui.OrderSplitDetailActivity;
import com.synerel.sdk.order.ui.OrderUnReceiveDetailActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnApplyActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnDetailActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnSuccessActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnVisitAddAddressActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnVisitAddressListActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnVisitInputInfoActivity;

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
        // ShopRig is started before the address cache is reset, so the reset applies to the
        // freshly started run.
        ShopRig.start();
        // An earlier test's user leaves the address cache filled (the app clears it when a user signs out).
        com.synerel.sdk.address.Address.resetAddress();
    }

    @After
    public void stop() {
        ShopRig.stop();
    }

    /** The warehouse (then the courier) moves the order one step on. */
    static void forward(String sn) throws Exception {
        // Each post moves the order one state: one call after placing shows it shipped, a second
        // shows it received, as the tests below assert.
        AppRig.post(ShopRig.server, "/backend/order/forward", "{\"orderSn\":\"" + sn + "\"}");
    }

    /** Opens the first row of an order list: the detail the app chooses for it. */
    static <T extends android.app.Activity> T openFirst(android.app.Activity list, Class<T> detail) throws Exception {
        // Header views come first both among the children and in item positions, so
        // headerViewsCount indexes the first data row in both.
        ListView rows = list.findViewById(R.id.order_base_lv);
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        // The caller names the detail class it expects; ShopRig.open returns the screen the click
        // started as that class.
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
        // ShopRig.texts joins texts with bars, so this matches the order number field followed
        // directly by the shipped status.
        assertTrue(row, row.contains("|订单号：" + sn + "|已发货|"));
        OrderUnReceiveDetailActivity detail = openFirst(orders, OrderUnReceiveDetailActivity.class);
        AppRig.until(() -> ShopRig.texts(detail).contains("您的订单已出库"));
        // While shipped and not yet handed over, the detail hides its return button.
        assertEquals(View.GONE, detail.findViewById(R.id.return_order_btn).getVisibility());

        // Handed over (the courier takes the cash): the Mine tab's received list shows it.
        forward(sn);
        // Uses the app's own R, not the cart module's R imported above, for a view in the main
        // screen's layout.
        main.findViewById(com.jalsalia.vshhc.R.id.tv_mine_post).performClick();
        OrderPostActivity received = ShopRig.open(OrderPostActivity.class);
        ListView list = received.findViewById(R.id.order_base_lv);
        // The list loads after the screen opens, so it waits for the adapter and for a laid-out
        // row holding this order.
        AppRig.until(() -> list.getAdapter() != null && AppRig.laidOutTexts(list).contains(sn));
        String page = ShopRig.texts(received);
        assertTrue(page, page.contains("|订单号：" + sn + "|已签收|"));
    }

    @Test
    public void twoBrandsShipAsASplitOrderShownByParcel() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        ShopRig.api("/app/cart/add/v1?sizeId=s12&sizeNum=1");
        ShopRig.api("/app/cart/add/v1?sizeId=s21&sizeNum=1");
        // An empty size id: the order is placed for the two cart goods added above, one of each
        // brand.
        String sn = OrdersJobTest.placeOrder("", "8");
        forward(sn);
        OrderUnReceiveDetailActivity detail = openFirst(OrdersJobTest.orderList(main), OrderUnReceiveDetailActivity.class);
        View entry = detail.findViewById(R.id.group_order_message);
        // The split-order entry only appears once the detail knows the order shipped as parcels.
        AppRig.until(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        OrderSplitDetailActivity split = ShopRig.open(OrderSplitDetailActivity.class);
        ListView parcels = split.findViewById(R.id.split_order_lv);
        // Three rows: the original order plus one per parcel, numbered sn-1 and sn-2, as the text
        // check below confirms.
        AppRig.until(() -> parcels.getAdapter() != null && parcels.getAdapter().getCount() == 3);
        String page = AppRig.laidOutTexts(parcels);
        assertTrue(page, page.contains("原订单号：" + sn) && page.contains(sn + "-1|Alder 印花连衣裙 1")
                && page.contains(sn + "-2|Birch 印花连衣裙 2"));
    }

    /** A cash-on-delivery order for one goods, handed over; answers its detail, opened from the received list. */
    static OrderUnReceiveDetailActivity receivedOrder(MainActivity main, String[] sn) throws Exception {
        ShopRig.signIn();
        sn[0] = OrdersJobTest.placeOrder("s12", "8");
        forward(sn[0]);
        // Two forwards: shipped, then handed over, so the order shows in the received list.
        forward(sn[0]);
        main.findViewById(com.jalsalia.vshhc.R.id.main_tab_mine).performClick();
        // Waits for the Mine tab's view to exist before clicking it, as it is not there until the
        // tab switch has shown it.
        AppRig.until(() -> main.findViewById(com.jalsalia.vshhc.R.id.tv_mine_post) != null);
        main.findViewById(com.jalsalia.vshhc.R.id.tv_mine_post).performClick();
        OrderPostActivity received = ShopRig.open(OrderPostActivity.class);
        ListView list = received.findViewById(R.id.order_base_lv);
        AppRig.until(() -> list.getAdapter() != null && AppRig.laidOutTexts(list).contains(sn[0]));
        OrderUnReceiveDetailActivity detail = openFirst(received, OrderUnReceiveDetailActivity.class);
        // The return button shows only once the detail has loaded for a received order; returned
        // screens are ready to use.
        AppRig.until(() -> detail.findViewById(R.id.return_order_btn).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The return screen's goods list once the order's goods show, laid out. */
    static ListView returnGoods(ReturnApplyActivity apply) throws Exception {
        ListView goods = apply.findViewById(R.id.return_goodslist__sdk_lv);
        // More than one row is needed because the first goods sits at row 1, the row chooseGoods
        // ticks.
        AppRig.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 1);
        // Called to lay out the whole screen, so getChildAt finds the rows in chooseGoods.
        AppRig.laidOutTexts(apply.getWindow().getDecorView());
        return goods;
    }

    /** Ticks the first goods and picks the reason of the given place. */
    static void chooseGoods(ListView goods, int reason) throws Exception {
        // Row 1 is the first goods, matching the count greater than one that returnGoods waited
        // for.
        View row = goods.getChildAt(1);
        ((android.widget.CompoundButton) row.findViewById(R.id.returnSelect)).setChecked(true);
        // Ticking a goods opens the reason choice; idling shows it so ShopRig.choiceList can find
        // it.
        ShadowLooper.idleMainLooper();
        ListView reasons = ShopRig.choiceList();
        // Laid out first so getChildAt returns the row at the given place; for example, 1 picks
        // the second reason.
        AppRig.laidOutTexts(reasons);
        reasons.performItemClick(reasons.getChildAt(reason), reason, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void returnAppliedFromTheReceivedOrder() throws Exception {
        MainActivity main = AppRig.home();
        // A one-element array lets the helper hand back the order number it placed.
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
        // The first way is the post return, confirmed by the waybill request on the success page.
        apply.findViewById(R.id.return_goodslist_way1).performClick();
        ReturnSuccessActivity done = ShopRig.open(ReturnSuccessActivity.class);
        String back = ShopRig.api("/hhc/app/return/detail/v1?ordersn=" + sn[0]);
        // Status 1 with a refund of 89.00, the same amount the preview showed.
        assertTrue(back, back.contains("\"status\":\"1\"") && back.contains("\"returnMoney\":\"89.00\""));
        // The parcel goes back by post: the success page asks for its waybill.
        android.widget.TextView waybill = done.findViewById(R.id.return_input_tv);
        AppRig.until(() -> waybill.getVisibility() == View.VISIBLE);
        assertEquals(done.getString(R.string.return_detail_input_logistic_order_number), waybill.getText().toString());
        // No points come back for the carriage.
        assertEquals(done.getString(R.string.return_detail_virtual_money_carriage_format, "0.00"),
                ((android.widget.TextView) done.findViewById(R.id.return_virtual_money_carriage_tv)).getText().toString());
    }

    /** A received order with a return of its goods (applied from another device); answers the return's detail, opened from the order's. */
    static ReturnDetailActivity returnDetail(String[] sn) throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        sn[0] = OrdersJobTest.placeOrder("s12", "8");
        forward(sn[0]);
        forward(sn[0]);
        // The return is committed through the API, not the screens, with its goods list as
        // URL-encoded JSON.
        ShopRig.api("/hhc/app/return/commit/v1?ordersn=" + sn[0] + "&returnGoodsList="
                + java.net.URLEncoder.encode("[{\"goodsSizeId\":\"s12\",\"goodsNum\":1,\"reasonId\":\"1\"}]", "UTF-8"));
        OrderAllActivity orders = OrdersJobTest.orderList(main);
        String row = ShopRig.texts(orders);
        // The list row now shows the return as not yet reviewed, and opening it gives the plain
        // order detail.
        assertTrue(row, row.contains("|订单号：" + sn[0] + "|退货未审核|"));
        OrderDetailActivity order = openFirst(orders, OrderDetailActivity.class);
        android.widget.TextView returned = order.findViewById(R.id.order_return_status_btn);
        AppRig.until(() -> returned.getVisibility() == View.VISIBLE);
        // The order detail's return status button names the return and leads to its detail.
        assertEquals(order.getString(R.string.return_status_hasback), returned.getText().toString());
        returned.performClick();
        ReturnDetailActivity detail = ShopRig.open(ReturnDetailActivity.class);
        AppRig.until(() -> AppRig.laidOutTexts(detail.getWindow().getDecorView()).contains("89.00"));
        return detail;
    }

    @Test
    public void postedReturnGetsItsWaybillAndIsRefunded() throws Exception {
        String[] sn = new String[1];
        ReturnDetailActivity detail = returnDetail(sn);
        android.widget.TextView waybill = detail.findViewById(R.id.return_input_tv);
        AppRig.until(() -> waybill.getVisibility() == View.VISIBLE);
        // The waybill line opens the logistics screen where carrier and number are entered.
        waybill.performClick();
        LogisticsSubmitActivity submit = ShopRig.open(LogisticsSubmitActivity.class);
        submit.findViewById(R.id.logistics_info_value_layout).performClick();
        AppRig.until(() -> AppRig.withText(ShopRig.dialogRoot(), "圆通速递") != null);
        ((View) AppRig.withText(ShopRig.dialogRoot(), "圆通速递").getParent()).performClick();
        ((android.widget.EditText) submit.findViewById(R.id.logistics_info_order_et)).setText("YT12345678");
        // Submit is enabled once both a carrier and a number are set.
        assertTrue(submit.findViewById(R.id.submit).isEnabled());
        submit.findViewById(R.id.submit).performClick();
        AppRig.until(submit::isFinishing);
        // The warehouse takes the parcel in: the refund goes to the wallet.
        String back = ShopRig.api("/hhc/app/return/detail/v1?ordersn=" + sn[0]);
        // Status 2 with the entered number stored, and the refund of 89.00 now shows as wallet
        // money.
        assertTrue(back, back.contains("\"status\":\"2\"") && back.contains("\"transportNo\":\"YT12345678\""));
        assertTrue(ShopRig.api("/hhc/app/wallet/base_info/v1").contains("\"normalMoney\":\"89.00\""));
    }

    @Test
    public void returnCancelledFromItsDetail() throws Exception {
        String[] sn = new String[1];
        ReturnDetailActivity detail = returnDetail(sn);
        View cancel = detail.findViewById(R.id.return_cancel_layout);
        AppRig.until(() -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        // Confirms the cancel dialog through its right-hand button.
        ShopRig.pressRight(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        AppRig.until(detail::isFinishing);
        String back = ShopRig.api("/hhc/app/return/detail/v1?ordersn=" + sn[0]);
        // Status 0 after cancelling, and the order can be returned again.
        assertTrue(back, back.contains("\"status\":\"0\""));
        // The order offers its return again.
        assertTrue(ShopRig.api("/hhc/app/order/get_detail/v1?orderSn=" + sn[0]).contains("\"canReturn\":true"));
    }

    @Test
    public void doorPickupBookedForTheReturn() throws Exception {
        MainActivity main = AppRig.home();
        String[] sn = new String[1];
        receivedOrder(main, sn).findViewById(R.id.return_order_btn).performClick();
        ReturnApplyActivity apply = ShopRig.open(ReturnApplyActivity.class);
        ListView goods = returnGoods(apply);
        // Reason place 0 for the pickup, unlike the post return above.
        chooseGoods(goods, 0);
        // The couriers serve the order's address: the door pickup is offered (checked before the refund preview).
        View pickup = apply.findViewById(R.id.return_goodslist_way2);
        AppRig.until(() -> AppRig.laidOutTexts(goods).contains("89.00"));
        // Enabled only after the pickup check for the order's address has answered.
        assertTrue(pickup.isEnabled());
        pickup.performClick();
        ReturnVisitInputInfoActivity visit = ShopRig.open(ReturnVisitInputInfoActivity.class);
        View day = visit.findViewById(R.id.return_time_layout2);
        AppRig.until(() -> day.getVisibility() == View.VISIBLE);
        String page = ShopRig.texts(visit);
        // The pickup screen fills in the order's own consignee and phone.
        assertTrue(page, page.contains("|张三|") && page.contains("13900000000"));
        day.performClick();
        visit.findViewById(R.id.ok).performClick();
        ShopRig.open(ReturnSuccessActivity.class);
        String back = ShopRig.api("/hhc/app/return/detail/v1?ordersn=" + sn[0]);
        // Way 2 is the door pickup, with no tracking number yet.
        assertTrue(back, back.contains("\"returnWay\":2") && back.contains("\"returnTrackNoStatus\":0"));
    }

    @Test
    public void returnScreenWantsGoodsAndAReason() throws Exception {
        MainActivity main = AppRig.home();
        String[] sn = new String[1];
        receivedOrder(main, sn).findViewById(R.id.return_order_btn).performClick();
        ReturnApplyActivity apply = ShopRig.open(ReturnApplyActivity.class);
        ListView goods = returnGoods(apply);
        // Nothing chosen: a tip, and no return.
        apply.findViewById(R.id.return_goodslist_way1).performClick();
        // Without goods the screen shows the no-goods tip and submits nothing.
        assertEquals(apply.getString(R.string.return_goodslist_tip_no_sel_goods), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The return detail answers code 14003, the same answer the later day-change test expects
        // when nothing was submitted.
        assertTrue(ShopRig.api("/hhc/app/return/detail/v1?ordersn=" + sn[0]).contains("\"code\":14003"));
        // Chosen, then unticked: neither way is offered any more.
        chooseGoods(goods, 0);
        View post = apply.findViewById(R.id.return_goodslist_way1);
        View pickup = apply.findViewById(R.id.return_goodslist_way2);
        // the pickup check answers before the refund preview is asked for
        AppRig.until(() -> AppRig.laidOutTexts(goods).contains("89.00"));
        ((android.widget.CompoundButton) goods.getChildAt(1).findViewById(R.id.returnSelect)).setChecked(false);
        ShadowLooper.idleMainLooper();
        // After unticking the only chosen goods, neither return way can be pressed.
        assertTrue(!post.isEnabled() && !pickup.isEnabled());
    }

    @Test
    public void doorPickupTakesAnotherAddressOfTheBook() throws Exception {
        String[] sn = new String[1];
        ReturnVisitInputInfoActivity visit = pickupWithASecondAddress(sn);
        // Changing the address goes through the add-address screen, which offers the rest of the
        // book.
        visit.findViewById(R.id.return_address_change).performClick();
        ReturnVisitAddAddressActivity add = ShopRig.open(ReturnVisitAddAddressActivity.class);
        add.findViewById(R.id.return_selecte_other_address_tv).performClick();
        ReturnVisitAddressListActivity book = ShopRig.open(ReturnVisitAddressListActivity.class);
        ListView rows = book.findViewById(R.id.listview);
        // Two entries: the order's address plus the one pickupWithASecondAddress added.
        AppRig.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        AppRig.laidOutTexts(rows);
        View other = (View) AppRig.withText(rows, "李四").getParent();
        // withText finds the text view, so its parent row is clicked at that row's child index.
        rows.performItemClick(other, rows.indexOfChild(other), 0);
        // The pickup is checked for the new address; the screen takes it and its days.
        AppRig.until(() -> ShopRig.texts(visit).contains("|李四|"));
        AppRig.until(() -> visit.findViewById(R.id.return_time_layout1).getVisibility() == View.VISIBLE);
        // Picking an address finishes both the book and the add screen, back to the pickup screen.
        assertTrue(book.isFinishing() && add.isFinishing());
        visit.findViewById(R.id.return_time_layout1).performClick();
        visit.findViewById(R.id.ok).performClick();
        ShopRig.open(ReturnSuccessActivity.class);
    }

    @Test
    public void aDayPickedBeforeTheAddressChangesIsNotBookedForTheNewAddress() throws Exception {
        String[] sn = new String[1];
        ReturnVisitInputInfoActivity visit = pickupWithASecondAddress(sn);
        // A day is picked while the old address is still chosen.
        visit.findViewById(R.id.return_time_layout1).performClick();
        visit.findViewById(R.id.return_address_change).performClick();
        ShopRig.open(ReturnVisitAddAddressActivity.class).findViewById(R.id.return_selecte_other_address_tv).performClick();
        ListView rows = ShopRig.open(ReturnVisitAddressListActivity.class).findViewById(R.id.listview);
        AppRig.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        AppRig.laidOutTexts(rows);
        View other = (View) AppRig.withText(rows, "李四").getParent();
        rows.performItemClick(other, rows.indexOfChild(other), 0);
        AppRig.until(() -> ShopRig.texts(visit).contains("|李四|"));
        // The day was picked for the old address: the new one needs its own.
        visit.findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming prompts for a pickup time again, and nothing is stored for the order.
        assertEquals("请选择退货取件时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ShopRig.api("/hhc/app/return/detail/v1?ordersn=" + sn[0]).contains("\"code\":14003"));
    }

    /** A received order with a second address in the book, its goods chosen for a door pickup. */
    private ReturnVisitInputInfoActivity pickupWithASecondAddress(String[] sn) throws Exception {
        MainActivity main = AppRig.home();
        OrderUnReceiveDetailActivity detail = receivedOrder(main, sn);
        // Adds a second book address through the API before the return screen opens, so the book
        // holds two entries later.
        ShopRig.api("/hhc/app/user/address/add/v1?consignee=%E6%9D%8E%E5%9B%9B&mobile=13700000000"
                + "&address=%E5%A4%A9%E6%B2%B3%E8%B7%AF2%E5%8F%B7&areaId=104104101101001");
        detail.findViewById(R.id.return_order_btn).performClick();
        ReturnApplyActivity apply = ShopRig.open(ReturnApplyActivity.class);
        ListView goods = returnGoods(apply);
        // Goods and reason chosen, then the refund preview awaited so the pickup way is enabled
        // before it is pressed.
        chooseGoods(goods, 0);
        AppRig.until(() -> AppRig.laidOutTexts(goods).contains("89.00"));
        apply.findViewById(R.id.return_goodslist_way2).performClick();
        ReturnVisitInputInfoActivity visit = ShopRig.open(ReturnVisitInputInfoActivity.class);
        // Waits until the first pickup day shows, so callers can pick it or change the address
        // straight away.
        AppRig.until(() -> visit.findViewById(R.id.return_time_layout1).getVisibility() == View.VISIBLE);
        return visit;
    }
}
