/*
 * Robolectric tests that drive the promoter (CPS) screens end to end against a local backend,
 * reaching each one through RouteToPage or the mine tab. Setup starts a fresh backend, hands it to
 * UserRig and clears the kept user, so every test begins signed out; teardown clears the user
 * again before stopping the server. The register helper routes to the register page, ticks the
 * rules and confirms. Tests that need a promoter then wait for Session.getPuid() to turn non-empty
 * before going on. Order matters: a test signs in before registering, because a guest's confirm
 * only toasts a sign-in request.
 */
package com.jalsalia.vshhc.sale.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.router.RouteToPage;
import com.jalsalia.vshhc.databinding.IncludeCpsOfficerHeaderLayoutBinding;
import com.jalsalia.vshhc.mine.MineRig;
import com.jalsalia.vshhc.sale.activity.CpsGoodsListActivity;
import com.jalsalia.vshhc.sale.activity.CpsGuideActivity;
import com.jalsalia.vshhc.sale.activity.CpsOfficerCheckInActivity;
import com.jalsalia.vshhc.sale.activity.CpsOfficerMainActivity;
import com.jalsalia.vshhc.sale.activity.CpsOrderActivity;
import com.jalsalia.vshhc.sale.activity.CpsRegisterActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.statisticsv2.CpPageV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The promoter (CPS) jobs: register, the officer page, check-in, promoted orders, as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class CpsJobTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        // UserRig gets this test's freshly started server before any UserRig.signIn call below
        // runs.
        UserRig.server = server;
        // Clearing the kept user entity here and again in stop keeps a signed-in user or promoter
        // id from leaking into the next test run in the same JVM.
        UserEntityKeeper.clear();
    }

    @After
    public void stop() {
        UserEntityKeeper.clear();
        AppRig.stop(server);
    }

    /** An ad whose native page is the register screen; the user ticks the rules and registers. */
    private static CpsRegisterActivity register(MainActivity main) throws Exception {
        // Routes with the cps_register page constant as an ad's native page does, passing null for
        // the other arguments.
        RouteToPage.routeTo(main, null, CpPageV2.cps_register, null);
        CpsRegisterActivity page = ChannelRig.open(CpsRegisterActivity.class);
        View button = page.findViewById(R.id.cps_register_btn);
        AppRig.until(() -> button.isShown());  // offered once the check answers: not a promoter yet
        // The rules checkbox must be ticked before the button is clicked; otherwise the click only
        // toasts the rules request, as registeringNeedsTheRulesTickedAndASignedInUser shows.
        page.findViewById(R.id.cps_register_bottom_agreement_checkbox).performClick();
        button.performClick();
        // Registration is sent only after the confirm dialog's 确认, and the helper returns without
        // waiting for the answer, so callers wait on Session.getPuid themselves.
        MineRig.clickText(ShadowDialog.getLatestDialog(), "确认");
        return page;
    }

    @Test
    public void registerFromAnAdPage() throws Exception {
        UserRig.signIn();
        CpsRegisterActivity page = register(ChannelRig.home());
        // the new promoter id comes back with the personal info
        AppRig.until(() -> !Session.getPuid().isEmpty());
        // The latest dialog is now the one shown after registering; its start button opens the
        // guide and finishes the register page, which the next two lines check.
        ShadowDialog.getLatestDialog().findViewById(R.id.cps_dialog_start).performClick();
        ChannelRig.open(CpsGuideActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void officerPageFromTheMineTab() throws Exception {
        String name = UserRig.signIn();
        MainActivity main = ChannelRig.home();
        register(main);
        AppRig.until(() -> !Session.getPuid().isEmpty());
        // the promoter signs out and in again: the promoter id comes back with the personal info
        UserEntityKeeper.clear();
        // Signing in the same account again means the freshly fetched personal info must carry the
        // promoter id for the 分享赚 entry to appear.
        UserRig.signIn(name);
        main.findViewById(R.id.main_tab_mine).performClick();
        MineRig.clickText(main, "分享赚");  // shown once the personal info has a promoter id
        CpsOfficerMainActivity page = ChannelRig.open(CpsOfficerMainActivity.class);
        AppRig.until(() -> ChannelRig.texts(page).contains("立即签到"));
        String texts = ChannelRig.texts(page);
        // The week's check-in rewards run from +1 on Monday to +5 on Sunday, and the share task is
        // listed with them.
        assertTrue(texts, texts.contains("+1|周一") && texts.contains("+5|周日") && texts.contains("分享商品给好友"));
        assertFalse(page.isFinishing());
        // the share task marks itself done and opens the goods to share
        MineRig.clickText(page, "去分享");
        ChannelRig.open(CpsGoodsListActivity.class);
    }

    @Test
    public void checkInFromAnAdPage() throws Exception {
        UserRig.signIn();
        RouteToPage.routeTo(ChannelRig.home(), null, CpPageV2.cps_checkIn, null);
        CpsOfficerCheckInActivity page = ChannelRig.open(CpsOfficerCheckInActivity.class);
        MineRig.clickText(page, "立即签到");
        AppRig.until(() -> ChannelRig.texts(page).contains("已签到"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("签到成功\n恭喜获得 "));
        assertFalse(AppRig.withText(page.getWindow().getDecorView(), "已签到").isEnabled());
    }

    @Test
    public void promotedOrdersFromTheOfficerPage() throws Exception {
        UserRig.signIn();
        MainActivity main = ChannelRig.home();
        register(main);
        AppRig.until(() -> !Session.getPuid().isEmpty());
        // two friends bought through the promoter's share; one order is settled
        AppRig.post(server, "/backend/cps/order", "{\"puId\":\"" + Session.getPuid() + "\",\"goodsId\":\"g1\",\"count\":2}");
        AppRig.post(server, "/backend/cps/order", "{\"puId\":\"" + Session.getPuid() + "\",\"goodsId\":\"g2\",\"settled\":true}");
        RouteToPage.routeTo(main, null, CpPageV2.cps_officer, null);
        CpsOfficerMainActivity officer = ChannelRig.open(CpsOfficerMainActivity.class);
        View orders = officer.findViewById(R.id.cps_officer_menu_order_text);
        IncludeCpsOfficerHeaderLayoutBinding header = DataBindingUtil.findBinding(orders);
        // The left count is the pending reward, 17.8, and the right count is the accumulated one,
        // 28.1. That is 17.8 plus the settled order's 10.3, which the settled tab shows below.
        AppRig.until(() -> "17.8".contentEquals(header.cpsOfficerHeaderLeftCount.getText()));
        assertEquals("28.1", header.cpsOfficerHeaderRightCount.getText().toString());  // accumulated: both orders
        MineRig.clickText(officer, "推广订单");
        CpsOrderActivity page = ChannelRig.open(CpsOrderActivity.class);
        AppRig.until(() -> ChannelRig.texts(page).contains("共 2 件商品"));
        String texts = ChannelRig.texts(page);
        // The first tab lists both orders: the pending g1 order with ×2 and the one-piece order.
        assertTrue(texts, texts.contains("预计收益：17.8个花生米|待结算|Alder 印花连衣裙 1|×2") && texts.contains("共 1 件商品"));
        // the settled tab keeps the settled order only
        page.findViewById(R.id.cps_order_header_tab_finish).performClick();
        // The settled tab totals 10.3, and the two-piece pending order no longer appears.
        AppRig.until(() -> ChannelRig.texts(page).contains("总计收益：10.3个花生米|已结算"));
        assertFalse(ChannelRig.texts(page).contains("共 2 件商品"));
    }

    @Test
    public void registeringNeedsTheRulesTickedAndASignedInUser() throws Exception {
        MainActivity main = ChannelRig.home();  // a guest
        RouteToPage.routeTo(main, null, CpPageV2.cps_register, null);
        CpsRegisterActivity page = ChannelRig.open(CpsRegisterActivity.class);
        View button = page.findViewById(R.id.cps_register_btn);
        AppRig.until(button::isShown);  // anyone is offered the register button
        button.performClick();
        // Without the tick, the click stops at the rules toast and no dialog is shown.
        assertEquals("请先点击下方同意《花海仓分享赚活动规则》~", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.cps_register_bottom_agreement_checkbox).performClick();
        button.performClick();
        MineRig.clickText(ShadowDialog.getLatestDialog(), "确认");
        // With the rules ticked but nobody signed in, confirming toasts a sign-in request, leaves
        // the button up and sets no promoter id.
        AppRig.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isShown());
        assertEquals("", Session.getPuid());

        // a signed-in user who is not a promoter: the officer page closes at once
        UserRig.signIn();
        RouteToPage.routeTo(main, null, CpPageV2.cps_officer, null);
        // The user is signed in but holds no promoter id, so the officer page is already finishing
        // when it opens.
        assertTrue(ChannelRig.open(CpsOfficerMainActivity.class).isFinishing());
    }

    @Test
    public void checkInIsOnceADay() throws Exception {
        UserRig.signIn();
        MainActivity main = ChannelRig.home();
        RouteToPage.routeTo(main, null, CpPageV2.cps_checkIn, null);
        CpsOfficerCheckInActivity first = ChannelRig.open(CpsOfficerCheckInActivity.class);
        MineRig.clickText(first, "立即签到");
        AppRig.until(() -> ChannelRig.texts(first).contains("已签到"));
        // the same day, the page opened again: signed, no second sign-in offered, the week's count moved on
        RouteToPage.routeTo(main, null, CpPageV2.cps_checkIn, null);
        CpsOfficerCheckInActivity again = ChannelRig.open(CpsOfficerCheckInActivity.class);
        AppRig.until(() -> ChannelRig.texts(again).contains("已签到"));
        String texts = ChannelRig.texts(again);
        assertFalse(texts, texts.contains("立即签到"));
        // After one check-in, the weekly task row reads 1/3 toward +10 for three days and is still
        // 未完成.
        assertTrue(texts, texts.contains("1/3|3|+10|本周签到满3天|未完成"));
        assertFalse(AppRig.withText(again.getWindow().getDecorView(), "已签到").isEnabled());
    }
}
