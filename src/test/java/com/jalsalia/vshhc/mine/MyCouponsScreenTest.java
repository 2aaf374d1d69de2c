/*
 * Drives the coupon screen reached from the Mine tab under Robolectric, against a backend that is
 * started in setup and stopped after each test. Each test signs in, opens the Mine tab, taps its
 * coupon button and then works on the coupon list. The list's adapter builds its row views on
 * request, so the row helper asks the adapter for each view instead of reading laid-out children.
 * After a recreate, the lists helper walks the view tree to count coupon lists. Results arrive
 * after a click returns, so checks wait through AppRig.until.
 */
package com.jalsalia.vshhc.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sdk.coupon.activity.FlowerCouponActivity;
import com.synerel.sdk.session.UserRig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My coupons from the Mine tab (which counts none yet): a code typed in the list's activation row becomes a listed coupon. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsScreenTest {
    /**
     * Set in start and shared with UserRig, so sign-in goes to the same instance the app uses;
     * stopped in stop.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        // Must be set before any UserRig.signIn call in a test.
        UserRig.server = server;
    }

    @After
    public void stop() {
        // Stops the instance made in start, so no server outlives its test.
        AppRig.stop(server);
    }

    /** The first row view of the list that holds a view with this id (the list's rows are built on request). */
    private static View row(ListView list, int id, String text) {
        // Each row is built with a null convertView, so a new view is made per position. The first
        // match in adapter order wins, and null comes back when none matches or the adapter is
        // empty. Callers must check that an adapter is set, since a null one would throw here.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Null rows are skipped. A null text matches on the id alone; otherwise the row must
            // also hold a view with that text.
            if (row != null && row.findViewById(id) != null && (text == null || AppRig.withText(row, text) != null)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void anActivatedCodeIsListed() throws Exception {
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        TextView count = main.findViewById(R.id.mine_pms_text);
        // The empty-state wording of the count shows that the new account starts with no usable
        // coupons.
        AppRig.until(() -> "暂无可用优惠券".equals(count.getText().toString()));

        main.findViewById(R.id.mine_pms_btn).performClick();
        FlowerCouponActivity coupons = MineRig.open(FlowerCouponActivity.class);
        ListView list = coupons.findViewById(R.id.coupon_list_lv);
        // Both checks are needed: the adapter can still be null right after the screen opens, and
        // the activation row exists only once the adapter has built a row holding the code field.
        AppRig.until(() -> list.getAdapter() != null && row(list, R.id.coupon_activate_sn_tv, null) != null);
        View activation = row(list, R.id.coupon_activate_sn_tv, null);
        ((TextView) activation.findViewById(R.id.coupon_activate_sn_tv)).setText("NEW10");
        // Activation sends the code. The wait passes only when a row with a coupon name field
        // shows the expected name in this same list.
        activation.findViewById(R.id.activate).performClick();
        AppRig.until(() -> row(list, R.id.coupon_name_tv, "新人10元券") != null);
    }

    @Test
    public void turningTheScreenKeepsOneCouponList() throws Exception {
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        main.findViewById(R.id.mine_pms_btn).performClick();
        // Built through a controller so that recreate can rebuild the activity as a configuration
        // change would.
        ActivityController<FlowerCouponActivity> controller =
                Robolectric.buildActivity(FlowerCouponActivity.class, AppRig.nextStarted(FlowerCouponActivity.class)).setup();
        controller.recreate();
        View root = controller.get().getWindow().getDecorView();
        // At least one list is awaited first and exactly one is then asserted, which catches a
        // rebuild that puts a second list on top of the restored one.
        AppRig.until(() -> lists(root, new ArrayList<>()).size() > 0);
        assertEquals(1, lists(root, new ArrayList<>()).size());
    }

    /** The coupon lists under this view. */
    private static List<View> lists(View view, List<View> out) {
        // Depth-first: a view is checked before its children, and every match is appended to the
        // shared out list. That list is also returned, so callers can pass a new ArrayList inline.
        if (view.getId() == R.id.coupon_list_lv) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void malformedUnknownAndRepeatedCodesAreRefused() throws Exception {
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        main.findViewById(R.id.mine_pms_btn).performClick();
        FlowerCouponActivity coupons = MineRig.open(FlowerCouponActivity.class);
        ListView list = coupons.findViewById(R.id.coupon_list_lv);
        AppRig.until(() -> list.getAdapter() != null && row(list, R.id.coupon_activate_sn_tv, null) != null);
        View activation = row(list, R.id.coupon_activate_sn_tv, null);
        TextView code = activation.findViewById(R.id.coupon_activate_sn_tv);
        // letters and digits only: refused before any request
        code.setText("NEW-10");
        activation.findViewById(R.id.activate).performClick();
        assertEquals("无效的优惠券号", ShadowToast.getTextOfLatestToast());
        // the server's "unknown" and "already activated" give the same tip, and the field is emptied
        ShadowToast.reset();
        code.setText("NOSUCH1");
        activation.findViewById(R.id.activate).performClick();
        AppRig.until(() -> "无效的优惠券号".equals(ShadowToast.getTextOfLatestToast()));
        // The server's refusal empties the field.
        assertEquals("", code.getText().toString());
        // This valid code is activated first, so sending it again below exercises the
        // already-activated case.
        code.setText("NEW10");
        activation.findViewById(R.id.activate).performClick();
        AppRig.until(() -> row(list, R.id.coupon_name_tv, "新人10元券") != null);
        // Reset again so the final wait sees only the toast for the repeat.
        ShadowToast.reset();
        code.setText("NEW10");
        activation.findViewById(R.id.activate).performClick();
        // A repeated code gets the same tip as an unknown one.
        AppRig.until(() -> "无效的优惠券号".equals(ShadowToast.getTextOfLatestToast()));
    }
}
