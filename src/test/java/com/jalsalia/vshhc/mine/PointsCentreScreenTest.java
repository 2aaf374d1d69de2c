package com.jalsalia.vshhc.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.utils.DesEncrypt;
import com.synerel.sdk.order.ui.OrderUnReceiveDetailActivity;
import com.synerel.sdk.point.ui.activity.PointEntryActivity;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The points centre from the Mine tab: the backend's summary above its detail list; a row's order; the rules page. */
@RunWith(RobolectricTestRunner.class)
public class PointsCentreScreenTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        UserRig.server = server;
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void showsTheSummaryAndTheDetail() throws Exception {
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        main.findViewById(R.id.mine_point_btn).performClick();
        PointEntryActivity centre = MineRig.open(PointEntryActivity.class);
        View root = centre.getWindow().getDecorView();
        // a new account holds the 100 points given at sign-up: usable and total, none frozen
        AppRig.until(() -> root.findViewById(R.id.usable_point_count) != null
                && "100".equals(((TextView) root.findViewById(R.id.usable_point_count)).getText().toString()));
        org.junit.Assert.assertEquals("100", ((TextView) root.findViewById(R.id.total_point_count)).getText().toString());
        org.junit.Assert.assertEquals("0", ((TextView) root.findViewById(R.id.freeze_point_count_tv)).getText().toString());
        // the detail row of that gift
        AppRig.until(() -> AppRig.withText(root, "注册赠送") != null && AppRig.withText(root, "+100") != null);
        // it has no order, so its row shows no order line
        org.junit.Assert.assertEquals(View.GONE, detailRow(root, "注册赠送").findViewById(R.id.order_sn).getVisibility());
    }

    @Test
    public void turningThePhoneKeepsOnePointsCentre() throws Exception {
        // Turning the phone rebuilds the screen: the restored points centre comes back alone, no second one on it.
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        main.findViewById(R.id.mine_point_btn).performClick();
        PointEntryActivity centre = MineRig.open(PointEntryActivity.class);
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(centre), "controller");
        centre.recreate();
        ShadowLooper.idleMainLooper();
        ViewGroup body = ((Activity) controller.get()).findViewById(R.id.root_container);
        org.junit.Assert.assertEquals(1, body.getChildCount());
    }

    /** The detail row showing this text (the list binds its rows on request). */
    private static View detailRow(View root, String text) {
        RecyclerView list = AppRig.first(root, RecyclerView.class);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View shown = list.getLayoutManager().findViewByPosition(i);
            if (shown == null) {
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(holder, i);
                shown = holder.itemView;
            }
            if (AppRig.withText(shown, text) != null) {
                // the row's own view (the list holds it in a frame) takes the clicks
                return shown instanceof android.widget.FrameLayout ? ((ViewGroup) shown).getChildAt(0) : shown;
            }
        }
        return null;
    }

    @Test
    public void anOrdersRowOpensTheOrderAndTheRulesOpenTheirPage() throws Exception {
        // web pages open only on white-listed hosts (the entries encrypted with the test's native key)
        AppRig.post(server, "/backend/sdk/whitelist", "[\"" + DesEncrypt.encrypt("shop.example",
                SoConstants.nativeWhilelistKey(RuntimeEnvironment.getApplication())) + "\"]");
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        // points spent by an order paid on delivery (as the checkout sends it)
        String token = com.synerel.sdk.module.InternalModuleRegister.getSession().getUserEntity().userToken;
        String added = ApiCall.read(server, "/hhc/app/user/address/add/v1?consignee=%E5%BC%A0%E4%B8%89&mobile=13900000000"
                + "&address=x&areaId=101101101001&user_token=" + token);
        String addressId = added.replaceAll("(?s).*\"addressId\":\"([^\"]+)\".*", "$1");
        ApiCall.read(server, "/app/cart/add/v1?sizeId=s12&sizeNum=1&user_token=" + token);
        String order = ApiCall.read(server, "/hhc/app/order/create/v1?payType=8&usePoint=1&addressId=" + addressId + "&user_token=" + token);
        String sn = order.replaceAll("(?s).*\"orderSn\":\"(\\d+)\".*", "$1");

        main.findViewById(R.id.mine_point_btn).performClick();
        PointEntryActivity centre = MineRig.open(PointEntryActivity.class);
        View root = centre.getWindow().getDecorView();
        AppRig.until(() -> detailRow(root, "订单号：" + sn) != null);
        // the spending shows as a deduction
        org.junit.Assert.assertNotNull(AppRig.withText(detailRow(root, "订单号：" + sn), "-100"));
        // the gift has no order: its row tells so
        detailRow(root, "注册赠送").performClick();
        org.junit.Assert.assertEquals("该记录暂无详情", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the order's row opens its detail (paid on delivery: the unreceived order's screen)
        detailRow(root, "订单号：" + sn).performClick();
        AppRig.nextStarted(OrderUnReceiveDetailActivity.class);

        // the title bar's right button opens the points rules
        MineRig.clickText(centre, "积分规则");
        Intent rules = AppRig.nextStarted(HHCCommonWebActivity.class);
        org.junit.Assert.assertEquals("https://h5.shop.example/point/help.html", rules.getStringExtra("url"));
    }
}
