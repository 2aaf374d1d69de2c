/*
 * Drives the checkout's address block against the test backend: a checkout is built through
 * CheckoutJobTest.checkout with a second address added to the book, another address is picked from
 * the unfolded list, and a new one is added through the address form by pasting one line. Two
 * private helpers read the current consignee and pick a list entry by consignee, and the test
 * polls with AppRig.until because the page refreshes after each backend answer. The test ends by
 * submitting a cash-on-delivery order and checking on the backend that the order carries the last
 * chosen address's id.
 */
package com.jalsalia.vshhc.sdk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerCheckoutMainActivity;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;
import com.synerel.sdk.address.Address;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.ui.ModifyAddressActivity;
import com.synerel.sdk.cart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The checkout's address block: another address of the book chosen in its list, a new one added from there. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressTest {
    /**
     * ShopRig.start and ShopRig.stop run around every test, so each test begins with its own shop
     * state.
     */
    @Before
    public void start() throws Exception {
        ShopRig.start();
    }

    @After
    public void stop() {
        ShopRig.stop();
    }

    /** The consignee the checkout's current-address row shows. */
    private static String current(FlowerCheckoutMainActivity checkout) {
        // The current-address row and the rows of the list share the name view id, so it is looked
        // up inside this row.
        View row = checkout.findViewById(R.id.consignee_current_layout);
        return ((TextView) row.findViewById(R.id.consignee_item_name_tv)).getText().toString();
    }

    /** Unfolds the address list and picks the address of this consignee. */
    private static void pick(FlowerCheckoutMainActivity checkout, String consignee) {
        // Clicking the expander unfolds the list first; the list's items are AddressInfo entries,
        // matched on their consignee field.
        checkout.findViewById(R.id.consignee_expand_list_layout).performClick();
        ListView list = checkout.findViewById(R.id.consignee_list_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (consignee.equals(((AddressInfo) list.getAdapter().getItem(i)).consignee)) {
                // Both the position and the row id are passed as i, with no row view.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // No entry with this consignee fails the test, with the name as the message.
        throw new AssertionError(consignee);
    }

    @Test
    public void anotherAddressAndANewOneFromTheCheckout() throws Exception {
        // The book holds 张三 (Beijing, the default) and 李四 (Guangzhou).
        FlowerCheckoutMainActivity checkout = CheckoutJobTest.checkout("s12",
                "/hhc/app/user/address/add/v1?consignee=%E6%9D%8E%E5%9B%9B&mobile=13900000001"
                        + "&address=%E5%A4%A9%E6%B2%B3%E8%B7%AF1%E5%8F%B7&areaId=104104101101001");
        // The checkout first shows the default address before any pick.
        AppRig.until(() -> "张三".equals(current(checkout)));
        pick(checkout, "李四");
        AppRig.until(() -> "李四".equals(current(checkout)));
        // The page text is the failure message; the picked address must appear as region with
        // street, then mobile, then name.
        assertTrue(ShopRig.texts(checkout), ShopRig.texts(checkout).contains("|广东省广州市天河区石牌街道天河路1号|13900000001|李四|"));
        // Changing the address leaves the amount at 99.0, the 89 of goods plus 10 shipping.
        assertEquals("¥99.0", ((TextView) checkout.findViewById(R.id.cart_main_info_price_total_tv)).getText().toString());

        // "Add" under the list opens the address form; a pasted line fills it (name, mobile, the four
        // levels down to a street, the street address), and the new address becomes the checkout's.
        checkout.findViewById(R.id.consignee_expand_list_layout).performClick();
        checkout.findViewById(R.id.consignee_gotoadd_btn).performClick();
        ModifyAddressActivity add = ShopRig.open(ModifyAddressActivity.class);
        TextView paste = add.findViewById(R.id.consignee_address_intellect_edit);
        // One line holding name, mobile, the four area levels and the street address, which the
        // submit below splits into the form.
        paste.setText("王五，13712345678，广东省深圳市南山区粤海街道 科技园1号");
        add.findViewById(R.id.consignee_address_intellect_submit).performClick();
        TextView name = add.findViewById(R.id.consignee_contact_name_value_et);
        TextView area = add.findViewById(R.id.consignee_address_detail_tv);
        // The parse answers later, so the test waits for both the name and the area label to be
        // filled.
        AppRig.until(() -> "王五".equals(name.getText().toString()) && area.getText().length() > 0);
        assertEquals("13712345678", ((TextView) add.findViewById(R.id.consignee_contact_mobile_value_et)).getText().toString());
        assertEquals("科技园1号", ((TextView) add.findViewById(R.id.consignee_address_detail_et)).getText().toString());
        // The transport field opens a dialog; the first item of the first list in it is picked.
        add.findViewById(R.id.consignee_contact_transport_value_layout).performClick();
        List<ListView> days = new ArrayList<>();
        ShopRig.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, days);
        days.get(0).performItemClick(null, 0, 0);
        add.findViewById(R.id.consignee_submit_btn).performClick();
        // Sending the form must close it.
        AppRig.until(add::isFinishing);
        // Either the current row or any text of the page showing the new consignee is accepted.
        AppRig.until(() -> "王五".equals(current(checkout)) || ShopRig.texts(checkout).contains("|王五|"));
        // The area and the street address show joined, without the space of the pasted line.
        assertTrue(ShopRig.texts(checkout), ShopRig.texts(checkout).contains("广东省深圳市南山区粤海街道科技园1号"));

        // The order goes to the address chosen last.
        CheckoutJobTest.payRow(checkout, "货到付款（现金）").performClick();
        CheckoutJobTest.submit(checkout);
        ShopRig.open(PaySuccessActivity.class);
        // The new address's id is looked up by consignee in the address list; with several matches
        // the last one wins, and none leaves it null.
        String id = null;
        for (AddressInfo a : Address.getAddressList()) {
            if ("王五".equals(a.consignee)) id = a.addressId;
        }
        // The greedy leading pattern keeps the last orderSn of the list response.
        String sn = ShopRig.api("/hhc/app/order/list/v1?page=1").replaceAll("(?s).*\"orderSn\":\"(\\d+)\".*", "$1");
        String detail = ShopRig.api("/hhc/app/order/get_detail/v1?orderSn=" + sn);
        // A missing id fails the assertion, with the order detail as its message.
        assertTrue(detail, id != null && detail.contains("\"addressId\":\"" + id + "\""));
    }
}
