package com.jalsalia.vshhc.sale.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.activity.BoomGoodsActivity;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
import com.jalsalia.vshhc.sale.activity.HotSaleTodayActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.RankingMainActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SalesAdType;

import java.util.Arrays;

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

    @Test
    public void boomGoodsFromAHomeCard() throws Exception {
        MainActivity main = ChannelRig.home();
        // a boom-goods card of the home feed opens its page with the card's goods first
        SalesADDataItemV2 ad = new SalesADDataItemV2();
        ad.adValue = new SalesADDataItemV2.AdValue();
        ad.adValue.adType = SalesAdType.BOOM_GOODS.type;
        AdDispatchManager.dispatchAd(main, ad, Arrays.asList("g5", "g6"));
        BoomGoodsActivity boom = ChannelRig.open(BoomGoodsActivity.class);
        AppRig.until(() -> ChannelRig.texts(boom).contains("已经到底啦"));
        // the categories of today's sale, then the card's goods heading the list
        String shown = ChannelRig.texts(boom);
        assertTrue(shown, shown.contains("|连衣裙|T恤|衬衫|夹克|运动鞋|双肩包|Cedar 牛津纺衬衫 1|"));
        assertTrue(shown, shown.indexOf("Dogwood 牛津纺衬衫 2|¥309|139") > shown.indexOf("双肩包|Cedar"));
    }

    @Test
    public void findSimilarFromACartGoods() throws Exception {
        MainActivity main = ChannelRig.home();
        // the cart's "find similar" on a goods (V4CartGoodsProvider)
        FindSimilarGoodsActivity.startMe(main, "g1", "0");
        FindSimilarGoodsActivity similar = ChannelRig.open(FindSimilarGoodsActivity.class);
        // the goods to match, as the detail endpoint gives it
        AppRig.until(() -> ChannelRig.texts(similar).contains("Alder 印花连衣裙 1|¥199|89"));
    }
}
