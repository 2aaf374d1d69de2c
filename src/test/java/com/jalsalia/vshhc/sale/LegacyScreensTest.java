package com.jalsalia.vshhc.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.OutSideToAppActivity;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.activity.AddToCartDialogActivity;
import com.jalsalia.vshhc.sale.activity.BrowsingHistoryActivity;
import com.jalsalia.vshhc.sale.activity.GoodHistoryActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.ProductRecycerViewActivity;
import com.jalsalia.vshhc.sale.activity.ReturnInstructionActivity;
import com.jalsalia.vshhc.sale.activity.SearchActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailDescriptionActivity;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sale.manager.SearchHistoryManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;

import in.srain.cube.views.ptr.PtrFrameLayout;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The older screens the app still opens (the goods detail of ads, pushes, links and goods lists; the single-page
 * home's search) and the goods detail's sub-screens (size picker, description, return instructions, goods history).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        UserRig.server = server;
        app = RuntimeEnvironment.getApplication();
        Cart.clearCart();  // the kept cart outlives earlier tests; signing out clears it the same way
    }

    @After
    public void stop() {
        UserEntityKeeper.clear();
        AppRig.stop(server);
    }

    @Test
    public void feedGoodsAdOpensTheOlderDetail() throws Exception {
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1019\",\"adId\":\"spring\",\"adName\":\"春季花展\","
                + "\"adImage\":{\"imageUrl\":\"https://img.example/spring.png\",\"adImageWidth\":750,\"adImageHeight\":300},\"adValue\":{\"adType\":4,\"adInfo\":\"g1\"}}");
        MainActivity main = (MainActivity) AppRig.firstRecommendedGoods().getContext();
        view(main, "g5");  // seen before (Cedar)
        UserRig.signIn();

        // goods_detail/v1: brand and name, price, the sizes.
        V2GoodDetailActivity detail = AppRig.feedAdGoodsDetail(main);
        View page = detail.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|Alder  |  Alder 印花连衣裙 1|89|"));
        assertTrue(AppRig.laidOutTexts(page).contains("|S|||M|||L|"));

        // Add to cart asks for a size first; with M chosen, M goes to the signed-in user's cart.
        detail.findViewById(R.id.btn_add_cart).performClick();
        assertTrue(Cart.isCartEmpty());
        AppRig.withText(page, "M").performClick();
        detail.findViewById(R.id.btn_add_cart).performClick();
        AppRig.until(() -> !Cart.isCartEmpty());

        // The return link opens the return instructions; a pull down the goods seen before.
        detail.findViewById(R.id.tv_goto_return_detail).performClick();
        Robolectric.buildActivity(ReturnInstructionActivity.class, AppRig.nextStarted(ReturnInstructionActivity.class)).setup();
        // At once and with no header scroll: the paused looper never moves the clock under the scroll's self-posting steps.
        ((PtrFrameLayout) detail.findViewById(R.id.rotate_header_web_view_frame)).autoRefresh(true, 0);
        Intent history = AppRig.nextStarted(GoodHistoryActivity.class);
        assertEquals("g1", history.getStringExtra("key_intent_data"));
        GoodHistoryActivity seen = Robolectric.buildActivity(GoodHistoryActivity.class, history).setup().get();
        AppRig.until(() -> AppRig.laidOutTexts(seen.getWindow().getDecorView()).contains("Cedar"));
    }

    @Test
    public void singlePageHomeSearchesWithTheOlderSearch() throws Exception {
        AppRig.returningUser(app);
        Robolectric.buildActivity(OutSideToAppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("vipshopvshhc://open?m=home"))).setup();
        V2MainActivity home = Robolectric.buildActivity(V2MainActivity.class, AppRig.nextStarted(V2MainActivity.class)).setup().get();
        home.findViewById(R.id.title_search_et).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, AppRig.nextStarted(SearchActivity.class)).setup().get();

        // The search button searches the typed word: its goods (goods_list/v1) and their count; the word goes to the history.
        ((TextView) search.findViewById(R.id.title_search_et)).setText("连衣裙");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView goods = search.findViewById(R.id.aslv_product_list);
        AppRig.until(() -> AppRig.laidOutTexts(goods).contains("Birch 印花连衣裙 2"));
        assertTrue(AppRig.laidOutTexts(goods).startsWith("Alder 印花连衣裙 1|89|"));
        assertEquals("2", ((TextView) search.findViewById(R.id.tv_good_total)).getText().toString());
        assertTrue(AppRig.laidOutTexts(search.findViewById(R.id.history_flow_frame)).startsWith("连衣裙"));

        // Opened with a word (startMe's title, a plain string), the older search offers it and searches it.
        SearchActivity.startMe(home, "衬衫", null);
        SearchActivity titled = Robolectric.buildActivity(SearchActivity.class, AppRig.nextStarted(SearchActivity.class)).setup().get();
        assertEquals("衬衫", ((TextView) titled.findViewById(R.id.title_search_et)).getHint().toString());
        titled.findViewById(R.id.search_btn).performClick();
        RecyclerView shirts = titled.findViewById(R.id.aslv_product_list);
        AppRig.until(() -> AppRig.laidOutTexts(shirts).contains("Cedar 牛津纺衬衫 1"));
    }

    @Test
    public void internalSearchAfterAStartKeepsTheSavedHistory() throws Exception {
        // An earlier run saved a search on the phone's storage; this run has not read it yet.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Field file = SearchHistoryManager.class.getDeclaredField("CACHEFILE");
        file.setAccessible(true);
        File saved = new File((String) file.get(null));
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), "{\"data\":[{\"keyWord\":\"毛衣\",\"timeStamp\":1000}]}".getBytes(StandardCharsets.UTF_8));
        for (Field f : SearchHistoryManager.class.getDeclaredFields()) {  // as the app's process starts
            f.setAccessible(true);
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == List.class) {
                ((List<?>) f.get(null)).clear();
            } else if (Modifier.isStatic(f.getModifiers()) && f.getType() == boolean.class) {
                f.setBoolean(null, false);
            }
        }
        AppRig.returningUser(app);
        Robolectric.buildActivity(OutSideToAppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("vipshopvshhc://open?m=home"))).setup();
        V2MainActivity home = Robolectric.buildActivity(V2MainActivity.class, AppRig.nextStarted(V2MainActivity.class)).setup().get();

        // The internal-purchase search (an ad's neigou=1) shows no history; a search there adds to the saved one.
        SearchActivity.startMe(home, null, "1");
        SearchActivity internal = Robolectric.buildActivity(SearchActivity.class, AppRig.nextStarted(SearchActivity.class)).setup().get();
        ((TextView) internal.findViewById(R.id.title_search_et)).setText("连衣裙");
        internal.findViewById(R.id.search_btn).performClick();
        RecyclerView goods = internal.findViewById(R.id.aslv_product_list);
        AppRig.until(() -> AppRig.laidOutTexts(goods).contains("Birch 印花连衣裙 2"));

        // The plain search then offers both, newest first.
        home.findViewById(R.id.title_search_et).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, AppRig.nextStarted(SearchActivity.class)).setup().get();
        AppRig.until(() -> AppRig.laidOutTexts(search.findViewById(R.id.history_flow_frame)).startsWith("连衣裙|毛衣"));
    }

    @Test
    public void quickMenuHistoryOpensOnceSignedIn() throws Exception {
        AppRig.firstRecommendedGoods().performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        // The detail's menu slides in; its history entry asks a signed-out user to sign in, while the menu slides out.
        detail.findViewById(R.id.btn_header_menu).performClick();
        ShadowLooper.idleMainLooper();
        NavigationMenuView menu = (NavigationMenuView) detail.getSupportFragmentManager().findFragmentByTag("");
        menu.getView().findViewById(R.id.menu_btn_history).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(menu.getContext() == null);
        // Signed in on the login screen, the user gets the browsing history.
        UserRig.signIn();
        SessionCreator.getSessionController().sessionCallback(SessionFlag.VIP);
        AppRig.nextStarted(BrowsingHistoryActivity.class);
    }

    /** Taps the goods of the refreshed home feed and opens its detail, which keeps it in the local history. */
    private static void view(MainActivity main, String goodsId) throws Exception {
        int seen = BrowsingHistoryManager.queryBrowsingHistoryCount(main);
        RecyclerView feed = main.findViewById(R.id.sale_main_lv);
        for (int i = 0; i < feed.getChildCount(); i++) {
            V2ProductItemView goods = AppRig.first(feed.getChildAt(i), V2ProductItemView.class);
            if (goods != null && goodsId.equals(goods.getGoods().goodsId)) {
                goods.performClick();
            }
        }
        Robolectric.buildActivity(V2GoodsDetailActivity.class, AppRig.nextStarted(V2GoodsDetailActivity.class)).setup();
        AppRig.until(() -> BrowsingHistoryManager.queryBrowsingHistoryCount(main) == seen + 1);
    }

    /** A signed-in user's browsing history (one goods seen), opened from the Mine tab. */
    private BrowsingHistoryActivity history() throws Exception {
        MainActivity main = (MainActivity) AppRig.firstRecommendedGoods().getContext();
        BrowsingHistoryManager.clearAllBrowsingHistory(main);
        view(main, "g3");
        UserRig.signIn();
        main.switchFragment("MineTag");
        AppRig.until(() -> main.findViewById(R.id.mine_btn_history) != null);
        main.findViewById(R.id.mine_btn_history).performClick();
        BrowsingHistoryActivity history = Robolectric.buildActivity(BrowsingHistoryActivity.class,
                AppRig.nextStarted(BrowsingHistoryActivity.class)).setup().get();
        AppRig.until(() -> AppRig.laidOutTexts(history.getWindow().getDecorView()).contains("Birch 纯棉短袖T恤 1"));
        return history;
    }

    @Test
    public void historyRowAddsToCartThroughTheSizePicker() throws Exception {
        BrowsingHistoryActivity history = history();
        View page = history.getWindow().getDecorView();
        AppRig.laidOutTexts(page);
        page.findViewById(R.id.image_add_cart).performClick();
        AddToCartDialogActivity picker = Robolectric.buildActivity(AddToCartDialogActivity.class,
                AppRig.nextStarted(AddToCartDialogActivity.class)).setup().get();
        View sheet = picker.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(sheet).startsWith("S|M|L|"));

        // A sold-out size can't be chosen there; an available one goes to the cart and closes the sheet.
        assertFalse(AppRig.withText(sheet, "M").isEnabled());
        assertTrue(Cart.isCartEmpty());
        AppRig.withText(sheet, "L").performClick();
        picker.findViewById(R.id.btn_add_cart).performClick();
        AppRig.until(() -> !Cart.isCartEmpty());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void detailAboutRowOpensTheDescriptionAndReturnInstructions() throws Exception {
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1071\",\"adId\":\"about\",\"adName\":\"正品保障\","
                + "\"adImage\":{\"imageUrl\":\"https://img.example/about.png\"}}");
        AppRig.firstRecommendedGoods().performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        AppRig.until(() -> AppRig.laidOutTexts(detail.getWindow().getDecorView()).contains("关于花海仓"));

        // The about row opens the description (its route), which lists the about ads (zone 1071); its
        // return link opens the return instructions.
        detail.findViewById(R.id.detail_goods_other_about_tv).performClick();
        V2GoodsDetailDescriptionActivity about = Robolectric.buildActivity(V2GoodsDetailDescriptionActivity.class,
                AppRig.nextStarted(V2GoodsDetailDescriptionActivity.class)).setup().get();
        RecyclerView aboutAds = about.findViewById(R.id.product_detail_description_layout);
        AppRig.until(() -> aboutAds.getAdapter().getItemCount() == 1);
        assertEquals(0, ((RecyclerView) about.findViewById(R.id.product_detail_know_more_layout)).getAdapter().getItemCount());
        // Tabs: about is open first; the consumer notice is for haitao goods only; shopping consultation shows the
        // service and return instructions in place of the about ads.
        assertTrue(((RadioButton) about.findViewById(R.id.tv_good_detail_info)).isChecked());
        assertEquals(View.GONE, about.findViewById(R.id.tv_good_detail_consumer_notice).getVisibility());
        about.findViewById(R.id.tv_good_detail_consultation).performClick();
        AppRig.until(() -> about.findViewById(R.id.return_instruction).isShown());
        assertEquals(View.GONE, aboutAds.getVisibility());
        assertTrue(((RadioButton) about.findViewById(R.id.tv_good_detail_consultation)).isChecked());
        about.findViewById(R.id.tv_goto_return_detail).performClick();
        Robolectric.buildActivity(ReturnInstructionActivity.class, AppRig.nextStarted(ReturnInstructionActivity.class)).setup();
    }

    @Test
    public void brandListPageThatFailsIsAskedOnceMoreOnly() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        server.route("/goods/list/list_for_brand/v1", req -> {
            asked.incrementAndGet();
            return Map.of("code", 500, "msg", "网络异常");
        });
        SalesADDataItem brand = new SalesADDataItem();
        brand.url = "b1";
        MineController.goToProductList(AppRig.home(), brand, false, false);
        ProductRecycerViewActivity list = Robolectric.buildActivity(ProductRecycerViewActivity.class,
                AppRig.nextStarted(ProductRecycerViewActivity.class)).setup().get();
        AppRig.until(() -> asked.get() == 1);
        // The next page (with its placeholder rows) fails, and so does its one retry: no further request follows.
        list.requestGoodList(2, new ArrayList<>());
        AppRig.until(() -> asked.get() >= 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, asked.get());
    }
}
