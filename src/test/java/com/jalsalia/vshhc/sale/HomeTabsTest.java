package com.jalsalia.vshhc.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.widget.adview.MainBannerView;
import com.jalsalia.vshhc.sale.adapter.MainRecyclerViewAdapterV3;
import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.view.HotKeySwitcherView;
import com.jalsalia.vshhc.sale.view.IndicatorView;
import com.jalsalia.vshhc.sale.view.MainCombineFourGridItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/** With a saved warehouse the launch goes to the tabbed home; its feed and the categories tab come from the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void homeFeedThenCategories() throws Exception {
        for (String zone : new String[] {"1018", "1018", "1019"}) {  // two carousel pages, a full-width ad row
            AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"" + zone + "\",\"adName\":\"春季花展" + zone + "\",\"mainTitle\":\"春季花展\","
                    + "\"adImage\":{\"adImageUrl\":\"https://img.example/ad" + zone + ".png\",\"adImageWidth\":750,\"adImageHeight\":300},"
                    + "\"adValue\":{\"adType\":0}}");
        }

        MainActivity main = AppRig.home();
        // The home feed shows the backend's carousel (zone 1018, two pages with their indicator) first, then its
        // full-width ad (zone 1019).
        RecyclerView feed = main.findViewById(R.id.sale_main_lv);
        QuickMultiAdapter adapter = (QuickMultiAdapter) feed.getAdapter();
        AppRig.until(() -> adapter.getItemCount() > 1);
        assertEquals(MainRecyclerViewAdapterV3.TYPE_BANNER, adapter.getItemViewType(0));
        WrapperModel row = (WrapperModel) adapter.getItem(1).getData();
        assertEquals("春季花展1019", ((SalesADDataItemV2) row.getData()).adName);
        layout(feed);
        MainBannerView banner = feed.getChildAt(0).findViewById(R.id.main_head_banner_view);
        assertEquals(2, ((ViewPager) banner.findViewById(R.id.vp_sale_main_ad)).getAdapter().getCount());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.vp_sale_main_ad_indicator).getVisibility());

        // A pull to refresh (after the start-up answer put this user in the home recommendation test) adds the
        // recommended goods under the ads, and the list ends with them: the catalogue's 12 goods fit one batch.
        // The carousel has a third page by then: its indicator widens to three dots.
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1018\",\"adName\":\"春季花展3\",\"adValue\":{\"adType\":0}}");
        AppRig.until(() -> StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_RECOMMEND_MAIN_PAGE));
        ((SmartRefreshLayout) main.findViewById(R.id.iv_main_refresh_layout)).autoRefresh();
        AppRig.until(() -> adapter.getItemCount() > 2 + 12);
        layout(feed);
        IndicatorView dots = feed.getChildAt(0).findViewById(R.id.vp_sale_main_ad_indicator);
        assertEquals((int) dots.getTotalWidth(3), dots.getWidth());
        int goods = 0;
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            goods += adapter.getItemViewType(i) == V2RecommendGoodsAdapter.TYPE_RECOMMEND_GOODS ? 1 : 0;
        }
        assertEquals(12, goods);
        feed.scrollToPosition(adapter.getItemCount() - 1);
        layout(feed);
        assertEquals(View.VISIBLE, main.findViewById(R.id.xlistview_footer_end_text).getVisibility());

        // The bottom bar names its tabs; the categories tab lists the first-level categories.
        View tabs = main.findViewById(R.id.main_tab_host);
        assertEquals("首页|分类|购物车|我的|", AppRig.laidOutTexts(tabs).replaceAll("\\|+", "|"));
        ((View) AppRig.withText(tabs, "分类").getParent()).performClick();
        AppRig.until(() -> main.findViewById(R.id.cate_list) != null
                && ((RecyclerView) main.findViewById(R.id.cate_list)).getAdapter().getItemCount() > 0);
        RecyclerView categories = main.findViewById(R.id.cate_list);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("女装|男装|鞋包", AppRig.laidOutTexts(categories));

        // The first category's third level shows beside it; a tap on another first-level category lists its own,
        // and a tap on one of those opens its goods list with both ids.
        RecyclerView third = main.findViewById(R.id.sub_cate_list);
        AppRig.until(() -> "连衣裙|T恤".equals(AppRig.laidOutTexts(third)));
        assertEquals("女装|男装|鞋包", AppRig.laidOutTexts(categories));  // laid out again after the third level came
        categories.getChildAt(1).performClick();
        AppRig.until(() -> "衬衫|夹克".equals(AppRig.laidOutTexts(third)));
        third.getChildAt(1).performClick();
        CategoryProductListExtra extra = (CategoryProductListExtra) AppRig.nextStarted(CategoryProductListActivity.class)
                .getSerializableExtra("key_intent_data");
        assertEquals("c2", extra.categoryOneId);
        assertEquals("c22", extra.categoryThreeId);
    }

    @Test
    public void brandTabOpensTheBrandsGoods() throws Exception {
        MainActivity main = AppRig.home();
        main.switchFragment("CategoryTag");
        AppRig.until(() -> main.findViewById(R.id.btn_tab_brand) != null);
        main.findViewById(R.id.btn_tab_brand).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_brand).getVisibility());

        // The brands on sale, under their initials; a tap on one opens its goods list through its route.
        ListView brands = main.findViewById(R.id.listview);
        AppRig.until(() -> AppRig.laidOutTexts(brands).contains("Birch"));
        View birch = null;
        for (int i = 0; i < brands.getChildCount(); i++) {
            if (AppRig.laidOutTexts(brands.getChildAt(i)).startsWith("Birch")) {
                birch = brands.getChildAt(i);
                brands.performItemClick(birch, brands.getFirstVisiblePosition() + i, 0);
            }
        }
        Intent intent = AppRig.nextStarted(V2ProductRecycleViewActivity.class);
        V2ProductRecycleViewActivity.Extra extra = (V2ProductRecycleViewActivity.Extra) intent.getSerializableExtra("key_intent_data");
        assertEquals("b2", extra.brandSn);
        V2ProductRecycleViewActivity list = Robolectric.buildActivity(V2ProductRecycleViewActivity.class, intent).setup().get();
        RecyclerView goods = list.findViewById(R.id.aslv_product_list);
        AppRig.until(() -> AppRig.laidOutTexts(goods).contains("Birch"));
        assertTrue(AppRig.laidOutTexts(goods), AppRig.laidOutTexts(goods).contains("Birch"));
    }

    @Test
    public void categoriesAfterALostConnection() throws Exception {
        MainActivity main = AppRig.home();
        String backend = System.getProperty("vshhc.backend");
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        // Offline when the categories tab opens: the first level fails and its error offers a retry.
        System.setProperty("vshhc.backend", "http://127.0.0.1:" + closed.getLocalPort());
        main.switchFragment("CategoryTag");
        AppRig.until(() -> main.findViewById(R.id.cate_list) != null);
        View page = (View) main.findViewById(R.id.cate_list).getParent();
        AppRig.until(() -> page.findViewById(R.id.error_btn) != null && page.findViewById(R.id.error_btn).isShown());
        assertEquals(View.GONE, page.findViewById(R.id.data_layout).getVisibility());

        // Back online, the retry lists the categories in the data area, shown again.
        System.setProperty("vshhc.backend", backend);
        page.findViewById(R.id.error_btn).performClick();
        RecyclerView categories = page.findViewById(R.id.cate_list);
        RecyclerView third = page.findViewById(R.id.sub_cate_list);
        AppRig.until(() -> "连衣裙|T恤".equals(AppRig.laidOutTexts(third)));
        assertEquals("女装|男装|鞋包", AppRig.laidOutTexts(categories));
        assertEquals(View.VISIBLE, page.findViewById(R.id.data_layout).getVisibility());

        // Offline again, another first-level category can't list its own: the first one's are no longer offered.
        System.setProperty("vshhc.backend", "http://127.0.0.1:" + closed.getLocalPort());
        categories.getChildAt(1).performClick();
        AppRig.until(() -> "".equals(AppRig.laidOutTexts(third)));
        System.setProperty("vshhc.backend", backend);
    }

    @Test
    public void hotWordsStopWhileTheSwitcherIsOffAPlainPage() throws Exception {
        AppRig.home();
        // The header's hot-word switcher on a page that is no AppCompatActivity: no page lifecycle stops its timers.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout box = new FrameLayout(page);
        page.setContentView(box);
        HotKeySwitcherView switcher = new HotKeySwitcherView(page, null);
        box.addView(switcher);
        switcher.loadData();
        AppRig.until(() -> switcher.getCurrentHotKey() != null);  // the words came and rotate

        // Removed from the page, it rotates and reloads no more: both its timers are cancelled.
        box.removeView(switcher);
        assertTrue(cancelled(switcher, "mTimer"));
        assertTrue(cancelled(switcher, "timer"));
        // Back on the page, both run again.
        box.addView(switcher);
        assertTrue(!cancelled(switcher, "mTimer"));
        assertTrue(!cancelled(switcher, "timer"));
        box.removeView(switcher);
    }

    @Test
    public void aCombineCellWithoutItsAdDropsTheAdsTitle() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.route("/combine-title.png", req -> png.toByteArray());
        MainActivity main = AppRig.home();
        // A home combine cell (MainCombineFourGridItemView) shows its ad's title picture ...
        MainCombineFourGridItemView cell = new MainCombineFourGridItemView(main, null);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(cell);
        SalesADDataItemV2 ad = new SalesADDataItemV2();
        ad.mainTitle = server.baseUrl() + "/combine-title.png";
        cell.setAdItem(ad);
        ImageView title = cell.findViewById(R.id.main_combine_four_item_main_title_img);
        AppRig.until(() -> title.getDrawable() instanceof BitmapDrawable);
        // ... and, its row bound again without an ad, no longer.
        cell.setAdItem(null);
        ShadowLooper.idleMainLooper();
        assertFalse(title.getDrawable() instanceof BitmapDrawable);
    }

    /** Whether the switcher's timer in this field takes no more tasks. */
    private static boolean cancelled(HotKeySwitcherView switcher, String field) throws Exception {
        Field f = HotKeySwitcherView.class.getDeclaredField(field);
        f.setAccessible(true);
        try {
            ((Timer) f.get(switcher)).schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 3600 * 1000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

}
