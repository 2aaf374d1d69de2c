package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.mine.fragment.MineFragment;
import com.jalsalia.vshhc.sdk.order.activity.OrderSearchActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.OrderCancelReasonFragment;
import com.synerel.sdk.logistics.ui.LogisticsActivity;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.ui.OrderAllActivity;
import com.synerel.sdk.order.ui.OrderUnPaidDetailActivity;
import com.synerel.sdk.order.ui.OrderUnReceiveDetailActivity;
import com.synerel.sdk.payer.ui.PayerListActivity;
import com.synerel.sdk.utils.RSA2048Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** From the Mine tab to the user's orders: the list, an order's detail, cancelling it with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {
    @Before
    public void start() throws Exception {
        ShopRig.start();
    }

    @After
    public void stop() {
        ShopRig.stop();
    }

    /** Signs in with an address and places an unpaid Alipay order for one goods (as another device would); answers its number. */
    static String placeOrder(String sizeId, String payType) throws Exception {
        String address = ShopRig.api("/hhc/app/user/address/add/v1?consignee=%E5%BC%A0%E4%B8%89&mobile=13900000000"
                + "&address=%E4%B8%9C%E5%8D%8E%E9%97%A8%E5%A4%A7%E8%A1%971%E5%8F%B7&areaId=101101101001");
        String addressId = address.replaceAll(".*\"addressId\":\"([^\"]+)\".*", "$1");
        String order = ShopRig.api("/hhc/app/order/create/v1?goods=" + sizeId + "&goodsNum=1&payType=" + payType + "&addressId=" + addressId);
        return order.replaceAll(".*\"orderSn\":\"([^\"]+)\".*", "$1");
    }

    /** The Mine tab's orders entry: the order list once it shows its rows. */
    static OrderAllActivity orderList(MainActivity main) throws Exception {
        main.findViewById(com.jalsalia.vshhc.R.id.main_tab_mine).performClick();
        AppRig.until(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG) != null
                && main.findViewById(com.jalsalia.vshhc.R.id.tv_mine_orders) != null);
        main.findViewById(com.jalsalia.vshhc.R.id.tv_mine_orders).performClick();
        OrderAllActivity orders = ShopRig.open(OrderAllActivity.class);
        ListView list = orders.findViewById(R.id.order_base_lv);
        AppRig.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        ShadowLooper.idleMainLooper();
        return orders;
    }

    @Test
    public void listDetailAndCancelWithAReason() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        String sn = placeOrder("s12", "108");
        OrderAllActivity orders = orderList(main);
        String row = ShopRig.texts(orders);
        assertTrue(row, row.contains("|订单号：" + sn + "|未支付订单|Alder 印花连衣裙 1|") && row.contains("|¥99.00|"));
        // (its goods in size L)
        assertTrue(row, row.contains("|" + orders.getString(R.string.order_list_product_size, "L") + "|"));

        // The unpaid order opens its unpaid detail, fetched from the backend.
        ListView list = orders.findViewById(R.id.order_base_lv);
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        OrderUnPaidDetailActivity detail = ShopRig.open(OrderUnPaidDetailActivity.class);
        AppRig.until(() -> ShopRig.texts(detail).contains("|" + sn + "|"));
        String page = ShopRig.texts(detail);
        assertTrue(page, page.contains("|支付宝|") && page.contains("|Alder 印花连衣裙 1|×1|¥89|") && page.contains("|¥89.00||¥10.00|"));

        // Cancel asks for a reason; submitting one cancels the order and closes the detail.
        View cancel = detail.findViewById(R.id.cancel_button);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        AppRig.until(() -> reasons(detail) != null && reasons(detail).getView() != null);
        RecyclerView reasonList = reasons(detail).getView().findViewById(R.id.order_reason_list);
        View submit = reasons(detail).getView().findViewById(R.id.order_reason_submit);
        reasonList.measure(0, 0);
        reasonList.layout(0, 0, 1000, 2000);
        assertEquals(4, reasonList.getAdapter().getItemCount());
        assertTrue(!submit.isEnabled());
        View first = reasonList.getChildAt(0);
        assertEquals("我不想买了", ((TextView) first.findViewById(R.id.item_order_cancel_reason_text)).getText().toString());
        first.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(submit.isEnabled());
        submit.performClick();
        AppRig.until(detail::isFinishing);
        String after = ShopRig.api("/hhc/app/order/list/v1?page=1");
        assertTrue(after, after.contains("\"status\":\"97\""));
        // The list hears of it and shows the order cancelled.
        AppRig.until(() -> ShopRig.texts(orders).contains("|订单号：" + sn + "|订单已取消|"));
    }

    @Test
    public void turningThePhoneKeepsOneOrderList() throws Exception {
        // Turning the phone rebuilds the screen: the restored order list comes back alone, no second one on it.
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        placeOrder("s12", "108");
        OrderAllActivity orders = orderList(main);
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(orders), "controller");
        orders.recreate();
        ShadowLooper.idleMainLooper();
        ViewGroup body = ((Activity) controller.get()).findViewById(R.id.order_fragment_container);
        assertEquals(1, body.getChildCount());
    }

    @Test
    public void aClosedOrderListNoLongerHearsOfCancels() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        String sn = placeOrder("s12", "108");
        OrderAllActivity orders = orderList(main);
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(orders), "controller");
        orders.finish();
        controller.pause().stop().destroy();

        // A cancel heard after the list closed no longer fetches the order for its row.
        AtomicInteger asked = new AtomicInteger();
        ShopRig.server.route("/hhc/app/order/get_detail/v1", req -> {
            if (sn.equals(req.param("orderSn"))) {
                asked.incrementAndGet();
            }
            return "{\"code\":200,\"msg\":\"\",\"data\":null}";
        });
        LocalBroadcasts.sendLocalBroadcast(new Intent(OrderActionConstants.ORDER_CANCEL_ACTION).putExtra("orderSn", sn));
        for (int i = 0; i < 20 && asked.get() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(0, asked.get());
    }

    @Test
    public void cashOnDeliveryOrderTracksItsShipment() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        String sn = placeOrder("s12", "8");
        OrderAllActivity orders = orderList(main);
        // Cash on delivery waits for its goods: the row offers tracking, not paying.
        ListView list = orders.findViewById(R.id.order_base_lv);
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertEquals(View.GONE, row.findViewById(R.id.pay_commit_ll).getVisibility());
        row.findViewById(R.id.logistics_button).performClick();
        LogisticsActivity tracking = ShopRig.open(LogisticsActivity.class);
        AppRig.until(() -> ShopRig.texts(tracking).contains("|" + sn + "|"));
        String page = ShopRig.texts(tracking);
        assertTrue(page, page.contains("您的订单已提交，等待仓库处理"));
    }

    @Test
    public void mineBadgesCountTheUnpaidOrders() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        placeOrder("s12", "108");
        placeOrder("s12", "8");
        main.findViewById(com.jalsalia.vshhc.R.id.main_tab_mine).performClick();
        AppRig.until(() -> main.findViewById(com.jalsalia.vshhc.R.id.cart_unpay_num) != null
                && main.findViewById(com.jalsalia.vshhc.R.id.cart_unpay_num).getVisibility() == View.VISIBLE);
        // Alipay waits for its payment; cash on delivery is not unpaid, and nothing paid is on its way.
        assertEquals("1", ((TextView) main.findViewById(com.jalsalia.vshhc.R.id.cart_unpay_num)).getText().toString());
        assertEquals(View.GONE, main.findViewById(com.jalsalia.vshhc.R.id.cart_unrecive_num).getVisibility());
    }

    static OrderCancelReasonFragment reasons(OrderUnPaidDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderCancelReasonFragment) {
                return (OrderCancelReasonFragment) f;
            }
        }
        return null;
    }

    @Test
    public void searchFindsOrdersByGoodsAndCancelledOnesCanBeDeleted() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        String alder = placeOrder("s12", "108");
        String birch = placeOrder("s21", "108");
        ShopRig.api("/hhc/app/order/cancel/v1?orderSn=" + birch + "&reasonChoice=1");
        OrderAllActivity orders = orderList(main);

        // The search box opens the order search; a goods name finds its order only.
        orders.findViewById(R.id.search_edit).performClick();
        OrderSearchActivity search = ShopRig.open(OrderSearchActivity.class);
        EditText words = search.findViewById(R.id.search_edit);
        // (the window of a typing user reports its box as focused)
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(words);
        words.setText("Birch");
        search.findViewById(R.id.search_sumbit).performClick();
        AppRig.until(() -> ShopRig.texts(search).contains("|订单号：" + birch + "|"));
        assertTrue(!ShopRig.texts(search).contains(alder));

        // In the list only the cancelled order offers delete; confirmed, it is gone here and on the backend.
        ListView list = orders.findViewById(R.id.order_base_lv);
        assertEquals(View.GONE, CartJobTest.row(list, alder).findViewById(R.id.order_delete_iv).getVisibility());
        View delete = CartJobTest.row(list, birch).findViewById(R.id.order_delete_iv);
        assertEquals(View.VISIBLE, ((View) delete.getParent()).getVisibility());
        delete.performClick();
        ShadowLooper.idleMainLooper();
        ShopRig.pressRight(ShadowDialog.getLatestDialog());
        AppRig.until(() -> CartJobTest.row(list, birch) == null);
        String left = ShopRig.api("/hhc/app/order/list/v1?page=1");
        assertTrue(left, left.contains(alder) && !left.contains(birch));
    }

    /** Adds a payer as another device of the user would (name and id card sent encrypted with the app's key); answers its code. */
    static String addPayer(String name, String idcard) throws Exception {
        String key = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.publicKey);
        String payer = ShopRig.api("/app/user/pay_idcard/add/v1?name=" + java.net.URLEncoder.encode(RSA2048Utils.encrypt(name, key), "UTF-8")
                + "&idcard=" + java.net.URLEncoder.encode(RSA2048Utils.encrypt(idcard, key), "UTF-8"));
        return payer.replaceAll(".*\"payerUniqueCode\":\"([^\"]+)\".*", "$1");
    }

    @Test
    public void unpaidCrossBorderOrderShowsItsPayer() throws Exception {
        MainActivity main = AppRig.home();
        ShopRig.signIn();
        String li = addPayer("李四", "11010119900307123X");
        // (a cross-border order carries its payer's code)
        String sn = placeOrder("s101", "108&payerUniqueCode=" + li);
        OrderAllActivity orders = orderList(main);
        ListView list = orders.findViewById(R.id.order_base_lv);
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        OrderUnPaidDetailActivity detail = ShopRig.open(OrderUnPaidDetailActivity.class);
        AppRig.until(() -> "李四".equals(((TextView) detail.findViewById(R.id.idcard_payer)).getText().toString()));
        assertEquals("110101********123X", ((TextView) detail.findViewById(R.id.idcard_no)).getText().toString());
        // Unpaid, it offers no change of payer (this detail would not take the choice).
        assertEquals(View.GONE, detail.findViewById(R.id.idcard_edit).getVisibility());

        // Turned to cash on delivery (on another device), it waits for the audit: that detail offers the change and takes it.
        addPayer("王五", "110101198501011234");
        ShopRig.api("/hhc/app/order/edit_payment/v1?orderSn=" + sn + "&payType=8");
        OrderUnReceiveDetailActivity audit = AfterSaleJobTest.openFirst(orderList(main), OrderUnReceiveDetailActivity.class);
        TextView payer = audit.findViewById(R.id.idcard_payer);
        AppRig.until(() -> "李四".equals(payer.getText().toString()));
        audit.findViewById(R.id.idcard_edit).performClick();
        PayerListActivity payers = ShopRig.open(PayerListActivity.class);
        CheckoutJobTest.payerRow(payers, "王五").performClick();
        payers.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
        ShopRig.pressRight(ShadowDialog.getLatestDialog());  // (it asks to confirm the payer)
        AppRig.until(() -> "王五".equals(payer.getText().toString()));
    }
}
