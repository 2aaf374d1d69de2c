/*
 * Drives the Mine menu's address book under Robolectric against a backend stub. One test adds,
 * edits and deletes an address through the list and modify screens; the other checks how the
 * paste-to-fill field splits a pasted line into contact, phone, area and street. Setup starts the
 * server and points the sign-in helper at it, and each test signs in before opening the Mine tab.
 * The area picker is a dialog fragment found by scanning the modify screen's fragments, and list
 * rows are found by building each adapter row on request and searching it for text.
 */
package com.jalsalia.vshhc.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.address.ui.AddressListActivity;
import com.synerel.sdk.address.ui.ModifyAddressActivity;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The address book from the Mine menu: add an address through its screen and the area picker, edit it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookScreenTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        // UserRig signs in against the server held in this static field, so it is set before any
        // test calls signIn.
        UserRig.server = server;
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    /**
     * Returns the first dialog fragment whose dialog exists, or null when none is showing; the
     * tests wait for null to know the picker closed after its last level.
     */
    private static DialogFragment picker(ModifyAddressActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** The first row of the list showing this text (rows are built on request). */
    private static View row(ListView list, String text) {
        // The adapter is checked on every pass, so a list with no adapter yet, or with no rows,
        // gives null instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds a fresh row each call, so rows are found
            // without any layout pass on the list.
            View row = list.getAdapter().getView(i, null, list);
            if (AppRig.withText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        MineRig.clickText(main, "收货地址");
        AddressListActivity book = MineRig.open(AddressListActivity.class);
        View none = book.findViewById(R.id.address_none_v);
        // The empty-state view being visible confirms the new account starts with no addresses.
        AppRig.until(() -> none.getVisibility() == View.VISIBLE);

        // add: contact, the area through the picker's four levels, the street address
        book.findViewById(R.id.none_address_add_btn).performClick();
        ModifyAddressActivity add = MineRig.open(ModifyAddressActivity.class);
        ((TextView) add.findViewById(R.id.consignee_contact_name_value_et)).setText("张三");
        ((TextView) add.findViewById(R.id.consignee_contact_mobile_value_et)).setText("13800138000");
        // the delivery days: the first choice of the list it offers
        add.findViewById(R.id.consignee_contact_transport_value_layout).performClick();
        // The delivery-days choice opens as a dialog, and its first ListView holds the choices.
        ListView days = AppRig.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // A click on position 0 with no view picks the first choice offered.
        days.performItemClick(null, 0, 0);
        add.findViewById(R.id.consignee_address_select_layuot).performClick();
        AppRig.until(() -> picker(add) != null);
        Dialog dialog = picker(add).getDialog();
        // Each level is clicked in order, and each choice fills the picker with the next level's
        // entries.
        for (String level : new String[] {"广东省", "广州市", "天河区", "石牌街道"}) {
            MineRig.clickText(dialog, level);
        }
        // Choosing the fourth level closes the picker, so its fragment disappears.
        AppRig.until(() -> picker(add) == null);
        ((TextView) add.findViewById(R.id.consignee_address_detail_et)).setText("天河路1号");
        add.findViewById(R.id.consignee_submit_btn).performClick();
        // The modify screen finishes only once the save has gone through.
        AppRig.until(add::isFinishing);

        ListView list = book.findViewById(R.id.address_list_lv);
        AppRig.until(() -> row(list, "张三") != null);
        // Spaces are stripped before comparing, since the row's text may lay the area and street
        // out with spaces; the leading "默认" is the default mark.
        View row = row(list, "张三");
        // the first address becomes the default, which the row marks
        assertEquals("默认广东省广州市天河区石牌街道天河路1号",
                ((TextView) row.findViewById(R.id.addresslist_item_address_tv)).getText().toString().replace(" ", ""));

        // edit the name
        row.findViewById(R.id.addresslist_item_edit_layout).performClick();
        ModifyAddressActivity edit = MineRig.open(ModifyAddressActivity.class);
        TextView name = edit.findViewById(R.id.consignee_contact_name_value_et);
        // The edit screen fills its fields after it opens, so the test waits for the old name
        // before replacing it.
        AppRig.until(() -> "张三".equals(name.getText().toString()));
        name.setText("李四");
        edit.findViewById(R.id.consignee_submit_btn).performClick();
        AppRig.until(edit::isFinishing);
        // Both conditions together prove the row was updated in place, not added beside the old
        // one.
        AppRig.until(() -> row(list, "李四") != null && row(list, "张三") == null);

        // delete after the confirmation
        row(list, "李四").findViewById(R.id.addresslist_item_del_layout).performClick();
        // Deletion waits for the confirmation dialog's OK; after it, the empty-state view shows
        // again.
        MineRig.clickText(ShadowDialog.getLatestDialog(), book.getString(R.string.address_del_ok));
        AppRig.until(() -> none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPastedLineFillsWhatItNames() throws Exception {
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        MineRig.clickText(main, "收货地址");
        AddressListActivity book = MineRig.open(AddressListActivity.class);
        AppRig.until(() -> book.findViewById(R.id.address_none_v).getVisibility() == View.VISIBLE);
        book.findViewById(R.id.none_address_add_btn).performClick();
        ModifyAddressActivity add = MineRig.open(ModifyAddressActivity.class);
        TextView paste = add.findViewById(R.id.consignee_address_intellect_edit);
        TextView name = add.findViewById(R.id.consignee_contact_name_value_et);
        TextView area = add.findViewById(R.id.consignee_address_detail_tv);
        TextView street = add.findViewById(R.id.consignee_address_detail_et);

        // a line without a known area fills only the contact
        paste.setText("赵六 13611112222 人民路3号");
        // The pasted line has a name, a mobile number and a street, but no known area.
        add.findViewById(R.id.consignee_address_intellect_submit).performClick();
        AppRig.until(() -> "赵六".equals(name.getText().toString()));
        assertEquals("13611112222", ((TextView) add.findViewById(R.id.consignee_contact_mobile_value_et)).getText().toString());
        // Area and street are joined so a single check shows both stayed empty.
        assertEquals("", area.getText().toString() + street.getText());

        // a line naming province and city only: the picker opens at them for the rest
        paste.setText("钱七，13622223333，广东省广州市 体育西路2号");
        add.findViewById(R.id.consignee_address_intellect_submit).performClick();
        // When the line names only province and city, the picker opens so the district and street
        // levels can be chosen.
        AppRig.until(() -> picker(add) != null);
        assertEquals("钱七", name.getText().toString());
        Dialog dialog = picker(add).getDialog();
        MineRig.clickText(dialog, "天河区");
        MineRig.clickText(dialog, "石牌街道");
        AppRig.until(() -> picker(add) == null);
        // The area joins the pasted province and city with the two levels picked, and the rest of
        // the line goes to the street field.
        assertEquals("广东省广州市天河区石牌街道", area.getText().toString().replace(" ", ""));
        assertEquals("体育西路2号", street.getText().toString());

        // a municipality's line names all four levels (Beijing is its own city), down to the street
        paste.setText("孙八 13800001111 北京市朝阳区建外街道 光华路8号");
        add.findViewById(R.id.consignee_address_intellect_submit).performClick();
        // Here the line names all four area levels, so no picker opens and the street field
        // filling is the sign parsing is done.
        AppRig.until(() -> "光华路8号".equals(street.getText().toString()));
        assertEquals("孙八", name.getText().toString());
        assertEquals("北京市朝阳区建外街道", area.getText().toString().replace(" ", ""));
    }
}
