package com.jalsalia.vshhc.sale.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.router.RouteToPage;
import com.jalsalia.vshhc.mine.MineRig;
import com.jalsalia.vshhc.sale.activity.CpsGoodsListActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.statisticsv2.CpPageV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The promoter (CPS) screens as an ad's native page opens them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void cpsGoodsListFromAnAdPage() throws Exception {
        // the goods list's categories are the ads of its zone
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1068\",\"adId\":\"cpsDress\",\"adDesc\":\"高佣女装\"}");
        MainActivity main = ChannelRig.home();
        // an ad whose native page is the CPS goods list (RouterUtils.jump2NativeV2 -> RouteToPage)
        RouteToPage.routeTo(main, null, CpPageV2.cps_goods_list, null);
        CpsGoodsListActivity cps = ChannelRig.open(CpsGoodsListActivity.class);
        // the screen stays up with its sort bar where the screen and its binding look for it
        assertFalse(cps.isFinishing());
        assertTrue(cps.findViewById(R.id.pagerStrip) instanceof FilterView);
        // each goods with the reward a promoter earns when it sells through a share
        AppRig.until(() -> ChannelRig.texts(cps).contains("Alder 印花连衣裙 1|分享此商品预计可获得8.9花生米|S|M|L|¥89|¥199|收益10%"));
        assertTrue(ChannelRig.texts(cps).contains("|全部|高佣女装|"));
        // a row's share asks the goods detail and offers the channels with the reward (first row, the most in stock: Alder dress, 89)
        MineRig.clickText(cps, "分享赚");
        AppRig.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cps_share_point_text) != null);
        assertEquals("推荐商品用户下单可获得8.9花生米", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cps_share_point_text)).getText().toString());
    }
}
