package com.jalsalia.vshhc.sale.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.databinding.ActivityRankingHomeBinding;
import com.jalsalia.vshhc.sale.activity.BoomGoodsActivity;
import com.jalsalia.vshhc.sale.activity.EdlpActivity;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
import com.jalsalia.vshhc.sale.activity.GroupGoodsListActivity;
import com.jalsalia.vshhc.sale.activity.HotSaleTodayActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.RankingHomeActivity;
import com.jalsalia.vshhc.sale.activity.RankingMainActivity;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SalesAdType;
import com.jalsalia.vshhc.sale.view.RankingHomeRecommendListView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;
import com.jalsalia.vshhc.sale.viewmodel.RankingHomeViewModel;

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
        // a recommended goods' ranking line (its first-level category's list) opens that list (V2RecommendGoodsHolder);
        // its "more" opens all rankings
        View goods = AppRig.firstRecommendedGoods();
        assertEquals("女装热销榜第1名", ((TextView) goods.findViewById(R.id.product_info_ranking_text)).getText().toString());
        goods.findViewById(R.id.product_info_ranking).performClick();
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
        // its route /app/activity/hotSaleToday/home with a goods first (the feed's today-sale card is never built)
        HotSaleTodayActivity.startMe(main, "g3", null);
        HotSaleTodayActivity hotSale = ChannelRig.open(HotSaleTodayActivity.class);
        AppRig.until(() -> ChannelRig.texts(hotSale).contains("连衣裙"));
        String shown = ChannelRig.texts(hotSale);
        assertTrue(shown, shown.contains("精选") && shown.contains("T恤") && shown.contains("运动鞋"));
        // the 衬衫 tab: a page of the two shirts only (goods of its seeds' category)
        ChannelRig.tapRow(hotSale.getWindow().getDecorView(), "衬衫");
        AppRig.until(() -> ChannelRig.texts(hotSale).contains(
                "|已经到底啦~|Cedar | Cedar 牛津纺衬衫 1|¥279|¥125|Dogwood | Dogwood 牛津纺衬衫 2|¥309|¥139|已经到底啦~"));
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
    public void findSimilarFromARecommendedGoods() throws Exception {
        // a long press on a recommended goods of the home feed lays "find similar" over it (V2RecommendGoodsHolder)
        View goods = AppRig.firstRecommendedGoods();
        RecyclerView feed = (RecyclerView) goods.getParent().getParent();
        goods.performLongClick();
        AppRig.laidOutTexts(feed);
        View row = null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            View overlay = feed.getChildAt(i).findViewById(R.id.main_recommend_product_similar);
            if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                assertNull("one overlay at a time", row);
                row = feed.getChildAt(i);
            }
        }
        assertEquals("g1", ((V2ProductItemView) row.findViewById(R.id.main_recommend_product)).getGoods().goodsId);
        row.findViewById(R.id.main_recommend_product_similar_btn).performClick();
        FindSimilarGoodsActivity similar = ChannelRig.open(FindSimilarGoodsActivity.class);
        // the goods to match (with its first coupon), as the detail endpoint gives it, then the goods of its category or brand, its category's first
        AppRig.until(() -> ChannelRig.texts(similar).contains("已经到底啦"));
        String shown = ChannelRig.texts(similar);
        assertTrue(shown, shown.contains("Alder 印花连衣裙 1|¥10|¥199|89"));
        assertTrue(shown, shown.matches(".*相似商品\\|同品牌\\|Birch \\| Birch 印花连衣裙 2\\|.*\\|Alder \\| Alder 防风夹克 2\\|.*\\|Alder \\| Alder 缓震跑步鞋 1\\|.*"));
        assertFalse(shown, shown.contains("T恤") || shown.contains("衬衫"));
        // the same-brand tab: the brand's other goods only
        ((View) AppRig.withText(similar.getWindow().getDecorView(), "同品牌").getParent()).performClick();
        AppRig.until(() -> ChannelRig.texts(similar).contains("同品牌|Alder | Alder 防风夹克 2|"));
        shown = ChannelRig.texts(similar);
        assertTrue(shown, shown.contains("Alder 缓震跑步鞋 1") && !shown.contains("Birch"));
    }

    @Test
    public void dailyLowPriceByCategoryFromAHomeCard() throws Exception {
        MainActivity main = ChannelRig.home();
        // a daily-low-price card of the home feed opens its page (EdlpBannerCardView, MainCombineFourGridItemView)
        SalesADDataItemV2 ad = new SalesADDataItemV2();
        ad.adValue = new SalesADDataItemV2.AdValue();
        ad.adValue.adType = SalesAdType.EDLP.type;
        AdDispatchManager.dispatchAd(main, ad, Arrays.asList("g9"));
        EdlpActivity edlp = ChannelRig.open(EdlpActivity.class);
        // the leading pick, then the backend's categories (numbered), over every goods on sale
        AppRig.until(() -> ChannelRig.texts(edlp).contains("已经到底啦"));
        String shown = ChannelRig.texts(edlp);
        assertTrue(shown, shown.startsWith("|精选|女装|男装|鞋包|"));
        assertEquals(shown, 12, goodsRows(shown));
        // a category by its number, in the chooser shown (the header's, or the pinned one once scrolled): its goods only
        View chooser = edlp.findViewById(R.id.edlp_category_choose_1);
        ChannelRig.tapRow(chooser.isShown() ? chooser : edlp.findViewById(R.id.edlp_category_choose_2), "男装");
        AppRig.until(() -> goodsRows(ChannelRig.texts(edlp)) == 4);
        shown = ChannelRig.texts(edlp);
        assertTrue(shown, shown.contains("Cedar 牛津纺衬衫 1") && shown.contains("Alder 防风夹克 2"));
        assertFalse(shown, shown.contains("连衣裙") || shown.contains("跑步鞋"));
    }

    @Test
    public void rankingsHomeThenATopList() throws Exception {
        MainActivity main = ChannelRig.home();
        // the route /app/activity/ranking/home (no screen of the app starts it) with no top list: the total list
        RankingHomeActivity.startMe(main, null);
        RankingHomeActivity home = ChannelRig.open(RankingHomeActivity.class);
        AppRig.until(() -> ChannelRig.texts(home).contains("鞋包热销榜"));
        String shown = ChannelRig.texts(home);
        // the total list, deepest discount first; each top list with its first three
        assertTrue(shown, shown.startsWith("|<|Alder 印花连衣裙 1|¥89|Birch 纯棉短袖T恤 1|¥107|"));
        assertTrue(shown, shown.contains("|1|Cedar 牛津纺衬衫 1|2|Dogwood 防风夹克 1|3|Dogwood 牛津纺衬衫 2|男装热销榜|"));
        // three top lists are a short page: the list ends there, with its end row
        RankingHomeViewModel model = ((ActivityRankingHomeBinding) DataBindingUtil.findBinding(
                home.findViewById(R.id.error_btn))).getViewModel();
        assertFalse(model.isLoadMoreEnable());
        assertTrue(model.getRecommendTopInfo().get(3) instanceof RankingHomeRecommendListView.EndDataWrapper);
        // a top list opens its ranking with only its own goods
        ChannelRig.tapRow(home.getWindow().getDecorView(), "男装热销榜");
        RankingActivity ranking = ChannelRig.open(RankingActivity.class);
        AppRig.until(() -> ChannelRig.texts(ranking).contains("男装热销榜"));
        AppRig.until(() -> goodsRows(ChannelRig.texts(ranking)) == 4);
        shown = ChannelRig.texts(ranking);
        assertTrue(shown, shown.contains("Cedar 牛津纺衬衫 1") && shown.contains("Alder 防风夹克 2"));
        assertFalse(shown, shown.contains("连衣裙") || shown.contains("跑步鞋"));
    }

    @Test
    public void groupGoodsOfACategoryAndOneOfItsBrands() throws Exception {
        MainActivity main = ChannelRig.home();
        // the route /app/activity/goods/groupList (the feed's group card dispatches ad type 21, which has no case)
        GroupGoodsListActivity.startMe(main, "c11");
        GroupGoodsListActivity group = ChannelRig.open(GroupGoodsListActivity.class);
        AppRig.until(() -> goodsRows(ChannelRig.texts(group)) == 2);
        // the header carries the category's name from the group's info
        AppRig.until(() -> ChannelRig.texts(group).startsWith("|连衣裙|价格|折扣|品牌|分类|仅看有货|促销|"));
        String shown = ChannelRig.texts(group);
        assertTrue(shown, shown.contains("Alder 印花连衣裙 1") && shown.contains("Birch 印花连衣裙 2"));
        // the category's brands on top; the second (Birch) keeps its goods only
        RecyclerView brands = group.findViewById(R.id.product_list_recommend_vetical);
        AppRig.until(() -> brands.getAdapter() != null && brands.getAdapter().getItemCount() == 2);
        brands.scrollToPosition(1);
        AppRig.laidOutTexts(brands);
        brands.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRig.until(() -> goodsRows(ChannelRig.texts(group)) == 1);
        assertTrue(ChannelRig.texts(group).contains("Birch 印花连衣裙 2"));
        // in stock only, with that dress sold out: the empty row, then the recommendations, its category first
        for (JsonElement size : server.catalogue().getAsJsonArray("goods").get(1).getAsJsonObject().getAsJsonArray("sizes")) {
            size.getAsJsonObject().addProperty("stock", 0);
        }
        group.findViewById(R.id.fv_filter_no_stock).performClick();
        AppRig.until(() -> ChannelRig.texts(group).contains("|为您推荐|Alder | Alder 印花连衣裙 1|"));
        V2GoodsListView filtered = group.findViewById(R.id.aslv_product_list);
        assertEquals(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_BOX_EMPTY, filtered.getDataSource().get(0).getType());
        // a category with no goods: the empty answer shows the list's empty row
        GroupGoodsListActivity.startMe(main, "c99");
        GroupGoodsListActivity none = ChannelRig.open(GroupGoodsListActivity.class);
        V2GoodsListView list = none.findViewById(R.id.aslv_product_list);
        AppRig.until(() -> !list.isEmpty());
        assertEquals(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_BOX_EMPTY, list.getDataSource().get(0).getType());
        assertEquals(0, goodsRows(ChannelRig.texts(none)));
        // the open list given another category's launch shows that category
        GroupGoodsListActivity.startMe(main, "c11");
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(none, AppRig.nextStarted(GroupGoodsListActivity.class));
        AppRig.until(() -> goodsRows(ChannelRig.texts(none)) == 2);
    }

    /** Goods rows shown: each shows its market price once. */
    private static int goodsRows(String shown) {
        return shown.split("\\|¥[0-9.]+\\|", -1).length - 1;
    }
}
