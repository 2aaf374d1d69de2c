package com.jalsalia.vshhc.sale.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.HotSaleTodayActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.RankingMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sale channels, each opened the way the app opens it, showing what the backend ranks and groups. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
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
    public void rankingTagThenAllRankings() throws Exception {
        MainActivity main = ChannelRig.home();
        // a goods item's ranking tag opens its list (V2RecommendGoodsHolder); its "more" opens all rankings
        RankingActivity.startMe(main, "top_c1");
        RankingActivity ranking = ChannelRig.open(RankingActivity.class);
        ranking.findViewById(R.id.ranking_list_more_btn).performClick();
        RankingMainActivity all = ChannelRig.open(RankingMainActivity.class);
        // a tab per top list of the backend; the first tab's goods ranked by discount, deepest first
        AppRig.until(() -> ChannelRig.texts(all).contains("Alder 印花连衣裙 1"));
        String shown = ChannelRig.texts(all);
        assertEquals(shown, 3, shown.split("4件好货", -1).length - 1);
        assertTrue(shown, shown.indexOf("Alder 印花连衣裙 1") < shown.indexOf("Birch 纯棉短袖T恤 1"));
    }

    @Test
    public void hotSaleTodayWithItsCategories() throws Exception {
        MainActivity main = ChannelRig.home();
        // a goods of the home feed's today-sale card opens the page with that goods (HotSaleTodayMainView)
        HotSaleTodayActivity.startMe(main, "g3", null);
        HotSaleTodayActivity hotSale = ChannelRig.open(HotSaleTodayActivity.class);
        AppRig.until(() -> ChannelRig.texts(hotSale).contains("连衣裙"));
        String shown = ChannelRig.texts(hotSale);
        assertTrue(shown, shown.contains("精选") && shown.contains("T恤") && shown.contains("运动鞋"));
    }
}
