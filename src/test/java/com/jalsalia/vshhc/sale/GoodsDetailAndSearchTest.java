package com.jalsalia.vshhc.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.provider.Settings;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.GoodsDetailBigImageActivity;
import com.jalsalia.vshhc.base.model.page.GalleryExtra;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.databinding.FragmentGooddetailV2Binding;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.SearchHomeActivity;
import com.jalsalia.vshhc.sale.activity.SearchResultActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsListActivity;
import com.jalsalia.vshhc.sale.fragment.FindSimilarGoodsFragment;
import com.jalsalia.vshhc.sale.fragment.V2GoodsCouponPopFragment;
import com.jalsalia.vshhc.sale.view.GoodsDetailInfoView;
import com.jalsalia.vshhc.sale.view.GoodsDetailRecyclerView;
import com.jalsalia.vshhc.sale.view.SizeItemView;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel;
import com.jalsalia.vshhc.sdk.account.activity.FlowerLoginActivity;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.ui.activity.CartMainActivity;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.startup.StartUpInfoConfiguration;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** From the tabbed home: a recommended goods opens its detail (sizes, add to cart, favourite, brand), the header search its results. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailAndSearchTest {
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
    public void detailRecommendsGoodsNearIt() throws Exception {
        // Below the detail (once the start-up answer put the user in its recommendation test) come the backend's
        // goods near this one: the other goods of its category first, the goods itself left out.
        View goods = AppRig.firstRecommendedGoods();
        String goodsId = ((V2ProductItemView) goods).getGoods().goodsId;
        AppRig.until(() -> StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_RECOMMEND_GOODS_DETAIL));
        goods.performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        View page = detail.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|S|||M|||L|"));
        GoodsDetailRecyclerView list = detail.findViewById(R.id.goods_detail_recyclerview);
        QuickMultiAdapter adapter = (QuickMultiAdapter) list.getAdapter();
        // The recommendations load once their placeholder at the list's end has been shown.
        AppRig.until(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            AppRig.laidOutTexts(list);
            return AppRig.recommendedIds(adapter).size() == 11;
        });
        assertEquals("g1", goodsId);
        assertEquals("[g2, g3, g4, g5, g6, g7, g8, g9, g10, g11, g12]", AppRig.recommendedIds(adapter).toString());
    }

    @Test
    public void recommendedGoodsOpensTheDetail() throws Exception {
        View goods = AppRig.firstRecommendedGoods();
        // A tap on the first recommended goods opens its detail (/app/commodity_detail): name, price, its sizes.
        String goodsId = ((V2ProductItemView) goods).getGoods().goodsId;
        goods.performClick();
        Intent intent = AppRig.nextStarted(V2GoodsDetailActivity.class);
        assertEquals(goodsId, ((V2GoodsDetailExtra) intent.getSerializableExtra("key_intent_data")).goodsId);
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class, intent).setup().get();
        View page = detail.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|S|||M|||L|"));

        // Add to cart takes a size first; with one chosen, a signed-out user is asked to sign in.
        detail.findViewById(R.id.btn_add_cart).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
        ArrayList<View> sizes = new ArrayList<>();
        page.findViewsWithText(sizes, "M", View.FIND_VIEWS_WITH_TEXT);
        for (View size : sizes) {
            if ("M".contentEquals(((TextView) size).getText())) {
                size.performClick();
            }
        }
        detail.findViewById(R.id.btn_add_cart).performClick();
        AppRig.nextStarted(FlowerLoginActivity.class);

        // Favourite asks a signed-out user to sign in first.
        detail.findViewById(R.id.btn_add_collect).performClick();
        AppRig.nextStarted(FlowerLoginActivity.class);
    }

    @Test
    public void aSignedOutPullOnTheDetailEndsItsRefresh() throws Exception {
        // A signed-out user pulls the detail down and the pull's refresh ends while the finger is still down.
        View goods = AppRig.firstRecommendedGoods();
        goods.performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        View page = detail.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|S|||M|||L|"));
        PtrFrameLayout frame = (PtrFrameLayout) detail.findViewById(R.id.goods_detail_recyclerview).getParent().getParent();
        long time = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 300, 0));
        for (int y = 320; y <= 1100; y += 20) {
            frame.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        assertTrue(frame.isRefreshing());
        AppRig.until(() -> !frame.isRefreshing());
    }

    @Test
    public void headerSearchToResults() throws Exception {
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1003\",\"adName\":\"春装上新\",\"adDesc\":\"春装上新\","
                + "\"adValue\":{\"adType\":0}}");
        MainActivity main = AppRig.home();
        main.findViewById(R.id.main_header_search_edt).performClick();
        SearchHomeActivity home = Robolectric.buildActivity(SearchHomeActivity.class,
                AppRig.nextStarted(SearchHomeActivity.class)).setup().get();
        View page = home.getWindow().getDecorView();

        // The search home shows the hot words (ad zone 1003) and the hot-word ranking under its hide switch.
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|春装上新|隐藏热搜榜|连衣裙|1|"));

        // Typing asks for suggestions (the goods names that hold the word); the search button opens the results.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);  // the screen listens to the input half a second after it opens
        ((TextView) home.findViewById(R.id.search_home_edt)).setText("连衣裙");
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("Alder 印花连衣裙 1|Birch 印花连衣裙 2"));
        home.findViewById(R.id.search_home_btn).performClick();
        AppRig.until(() -> AppRig.laidOutTexts(home.findViewById(R.id.keyword_flow_layout)).startsWith("连衣裙"));  // newest in the history
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                AppRig.nextStarted(SearchResultActivity.class)).setup().get();
        View list = results.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(list).contains("Birch 印花连衣裙 2"));
        assertTrue(AppRig.laidOutTexts(list).contains("Alder 印花连衣裙 1"));
    }

    @Test
    public void wordTypedAtOnceIsSearched() throws Exception {
        MainActivity main = AppRig.home();
        main.findViewById(R.id.main_header_search_edt).performClick();
        SearchHomeActivity home = Robolectric.buildActivity(SearchHomeActivity.class,
                AppRig.nextStarted(SearchHomeActivity.class)).setup().get();
        // Typed before the screen listens to the input, the word is still what the search button searches.
        ((TextView) home.findViewById(R.id.search_home_edt)).setText("衬衫");
        home.findViewById(R.id.search_home_btn).performClick();
        assertEquals("衬衫", AppRig.nextStarted(SearchResultActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void detailBrandOpensTheNewGoodsList() throws Exception {
        View goods = AppRig.firstRecommendedGoods();
        goods.performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        View page = detail.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|S|"));
        // The brand row opens the new goods list (by class, with its own Extra): the brand's goods only.
        detail.findViewById(R.id.detail_brand_detail).performClick();
        Intent intent = AppRig.nextStarted(V2GoodsListActivity.class);
        assertEquals("b1", ((V2GoodsListActivity.Extra) intent.getSerializableExtra("key_intent_data")).brandSn);
        V2GoodsListActivity list = Robolectric.buildActivity(V2GoodsListActivity.class, intent).setup().get();
        View listPage = list.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(listPage).contains("Alder 印花连衣裙 1"));
        assertTrue(!AppRig.laidOutTexts(listPage).contains("Birch"));
        // The open list given another brand's Extra shows that brand.
        V2GoodsListActivity.Extra birch = new V2GoodsListActivity.Extra();
        birch.isSingleBrand = true;
        birch.brandSn = "b2";
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(list, new Intent(intent).putExtra("key_intent_data", birch));
        AppRig.until(() -> AppRig.laidOutTexts(listPage).contains("Birch 印花连衣裙 2"));
    }

    @Test
    public void similarGoodsPageListsTheGoodsNearIt() throws Exception {
        // The similar-goods pager's first page for g1: the goods of its category or brand, g1 itself left out.
        MainActivity main = AppRig.home();
        FindSimilarGoodsFragment similar = FindSimilarGoodsFragment.newInstance("g1", false);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, similar).commitNow();
        AppRig.until(() -> AppRig.laidOutTexts(similar.getView()).contains("Birch 印花连衣裙 2"));
        assertTrue(!AppRig.laidOutTexts(similar.getView()).contains("Alder 印花连衣裙 1"));
    }

    @Test
    public void recommendedCategoryNarrowsTheBrandList() throws Exception {
        // A user in the random-category test (half the users; the start-up answer leaves this device out, so the
        // test puts it in) opens Alder's list; its category bar offers the brand's categories.
        AppRig.home();
        AppRig.until(() -> StartUpInfoConfiguration.getInstance().getAbTestConf().containsKey(ABTestConfig.GOODS_CATEGORY_RANDOM_RECOMMEND));
        StartUpInfoConfiguration.getInstance().getAbTestConf().get(ABTestConfig.GOODS_CATEGORY_RANDOM_RECOMMEND).isHit = true;
        V2GoodsListActivity.Extra alder = new V2GoodsListActivity.Extra();
        alder.isSingleBrand = true;
        alder.brandSn = "b1";
        V2GoodsListActivity list = Robolectric.buildActivity(V2GoodsListActivity.class,
                new Intent(app, V2GoodsListActivity.class).putExtra("key_intent_data", alder)).setup().get();
        View listPage = list.getWindow().getDecorView();
        ViewGroup bar = list.findViewById(R.id.product_list_recommend_vetical);
        AppRig.until(() -> AppRig.laidOutTexts(bar).equals("连衣裙") && AppRig.laidOutTexts(listPage).contains("Alder 防风夹克 2"));
        // Tapping 连衣裙 leaves only the brand's dresses.
        bar.getChildAt(0).performClick();
        AppRig.until(() -> AppRig.laidOutTexts(listPage).contains("Alder 印花连衣裙 1") && !AppRig.laidOutTexts(listPage).contains("Alder 防风夹克 2"));
        assertTrue(!AppRig.laidOutTexts(listPage).contains("Alder 缓震跑步鞋 1"));
    }

    @Test
    public void detailOfAGoodsWithoutABrandStoreShowsItsSizes() throws Exception {
        // The first goods is sold without a brand store: its detail still shows, with no follow button.
        server.catalogue().getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("brandId", "");
        AppRig.firstRecommendedGoods().performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        AppRig.until(() -> AppRig.laidOutTexts(detail.getWindow().getDecorView()).contains("|S|||M|||L|"));
        assertEquals(View.GONE, detail.findViewById(R.id.fav_layout).getVisibility());
    }

    @Test
    public void colourSwitchChangesSizesPriceAndImages() throws Exception {
        UserRig.server = server;
        UserRig.signIn();
        AppRig.firstRecommendedGoods().performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        View page = detail.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|S|||M|||L|"));
        V2GoodsDetailViewModel model = ((FragmentGooddetailV2Binding) DataBindingUtil.getBinding(
                detail.getSupportFragmentManager().findFragmentByTag("content").getView())).getViewModel();
        // The goods comes in two colours; M is chosen in the first.
        assertTrue(AppRig.laidOutTexts(page).contains("|89|¥199|"));
        TextView discount = AppRig.first(page, GoodsDetailInfoView.class).findViewById(R.id.tv_detail_discount);
        assertEquals("4.5折", discount.getText().toString());  // 89 of 199
        assertTrue(AppRig.laidOutTexts(page).contains("|默认|藏青|"));
        View navy = AppRig.withText(page, "藏青");
        for (View size : sizeViews(page, "M")) size.performClick();
        assertEquals("M", model.getSelectSize().sizeName);
        assertEquals("4.5折", discount.getText().toString());

        // The second colour: its sizes, price and images; M is carried over by name (sold out in this colour).
        ((View) navy.getParent()).findViewById(R.id.detail_color_layout_selected).performClick();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|M|||XL|"));
        assertTrue(AppRig.laidOutTexts(page).contains("|该尺码已抢光|Alder Alder 印花连衣裙 1|99|"));
        assertEquals("s13", model.getSelectSize().sizeId);
        assertEquals("g1b", model.getSelectColor().baseInfo.goodsId);
        assertTrue(model.getSelectColor().baseInfo.goodsBigImage.get(0).endsWith("/img/goods/g1b.png"));

        // Its XL goes to the cart, whose row shows the colour's price and size.
        for (View size : sizeViews(page, "XL")) size.performClick();
        detail.findViewById(R.id.btn_add_cart).performClick();
        AppRig.until(() -> !Cart.isCartEmpty());
        detail.findViewById(R.id.cart_all_layout).performClick();
        CartMainActivity cart = Robolectric.buildActivity(CartMainActivity.class, AppRig.nextStarted(CartMainActivity.class)).setup().get();
        AppRig.until(() -> AppRig.laidOutTexts(cart.getWindow().getDecorView()).contains("|Alder 印花连衣裙 1||XL|颜色：藏青|¥99|¥199|"));
    }

    private static ArrayList<View> sizeViews(View page, String name) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !name.contentEquals(((TextView) v).getText()));
        return found;
    }

    @Test
    public void detailImageOpensTheBigImages() throws Exception {
        AppRig.firstRecommendedGoods().performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        AppRig.until(() -> AppRig.laidOutTexts(detail.getWindow().getDecorView()).contains("|S|"));
        // A tap on the detail's image opens the big images of this goods, from the tapped one.
        ViewPager gallery = detail.findViewById(R.id.goods_detail_viewpager);
        gallery.getChildAt(0).findViewById(R.id.iv_viewpager_good_photo).performClick();
        Intent intent = AppRig.nextStarted(GoodsDetailBigImageActivity.class);
        GoodsDetailBigImageActivity big = Robolectric.buildActivity(GoodsDetailBigImageActivity.class, intent).setup().get();
        assertEquals(1, big.mViewPager.getAdapter().getCount());
        assertTrue(AppRig.laidOutTexts(big.getWindow().getDecorView()).contains("1/1|默认"));
        // The second colour chip below the images picks 藏青; back hands it and the page shown over to the detail and
        // closes: the detail selects 藏青 and its gallery shows (and opens again) 藏青's picture.
        ((ViewGroup) big.findViewById(R.id.big_image_color_list)).getChildAt(1).findViewById(R.id.gallery_img_select).performClick();
        AppRig.until(() -> AppRig.laidOutTexts(big.getWindow().getDecorView()).contains("1/1|藏青"));
        big.findViewById(R.id.back).performClick();
        assertTrue(big.isFinishing());
        assertEquals("g1b", ((FragmentGooddetailV2Binding) DataBindingUtil.getBinding(detail.getSupportFragmentManager()
                .findFragmentByTag("content").getView())).getViewModel().getSelectColor().baseInfo.goodsId);
        AppRig.until(() -> gallery.getChildCount() == 1 && gallery.getCurrentItem() == 0);
        gallery.getChildAt(0).findViewById(R.id.iv_viewpager_good_photo).performClick();
        GalleryExtra shown = (GalleryExtra) AppRig.nextStarted(GoodsDetailBigImageActivity.class).getSerializableExtra("key_intent_data");
        assertEquals("g1b", shown.goodsId);
        assertEquals("[https://img.shop.example/img/goods/g1b.png]", String.valueOf(shown.mUrls));
    }

    @Test
    public void stockReminderAsksForNotificationsFirst() throws Exception {
        UserRig.server = server;
        UserRig.signIn();
        AppRig.firstRecommendedGoods().performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        View page = detail.getWindow().getDecorView();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|S|"));
        TextView button = detail.findViewById(R.id.btn_add_cart);
        assertTrue(button.isEnabled());
        // The second colour's XXL is sold out but held in unpaid orders: its chip and then the button offer a reminder.
        ((View) AppRig.withText(page, "藏青").getParent()).findViewById(R.id.detail_color_layout_selected).performClick();
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|XXL|有货提醒我|"));
        View chip = AppRig.withText(page, "XXL");
        while (!(chip instanceof SizeItemView)) {
            chip = (View) chip.getParent();
        }
        chip.performClick();
        AppRig.until(() -> "有货提醒我".contentEquals(button.getText()));
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        // Notifications off: the reminder asks for them first and its 去设置 opens the app's system settings.
        notifications.setNotificationsEnabled(false);
        button.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRig.withText(ask.getWindow().getDecorView(), "花海仓需要申请消息通知权限") != null);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Shadows.shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("有货提醒我", button.getText().toString());

        // Notifications on: the reminder is set (and the goods favoured) at once.
        notifications.setNotificationsEnabled(true);
        button.performClick();
        AppRig.until(() -> "已设置提醒".contentEquals(button.getText()));
        V2GoodsDetailViewModel model = ((FragmentGooddetailV2Binding) DataBindingUtil.getBinding(
                detail.getSupportFragmentManager().findFragmentByTag("content").getView())).getViewModel();
        assertEquals("s15", model.getSelectSize().sizeId);
        assertEquals(1, model.getSelectSize().stockRemindStatus);
        assertEquals(1, model.getSelectColor().extInfo.isFavGoods);
    }

    @Test
    public void signedInReceivesACouponAndFavoursTheGoods() throws Exception {
        UserRig.server = server;
        UserRig.signIn();
        AppRig.firstRecommendedGoods().performClick();
        V2GoodsDetailActivity detail = Robolectric.buildActivity(V2GoodsDetailActivity.class,
                AppRig.nextStarted(V2GoodsDetailActivity.class)).setup().get();
        View page = detail.getWindow().getDecorView();
        // The coupon row shows the goods' coupons (all-shop 10, single-goods 5); its button lists them to receive.
        AppRig.until(() -> AppRig.laidOutTexts(page).contains("|¥10|¥5|"));
        detail.findViewById(R.id.detail_coupon_btn).performClick();
        AppRig.until(() -> couponPop(detail).contains("|新人10元券|"));
        assertTrue(couponPop(detail), couponPop(detail).contains("|新人10元券|满99减10，全场通用|领取|"));
        AppRig.withText(pop(detail).getView(), "领取").performClick();
        AppRig.until(() -> couponPop(detail).contains("|新人10元券|满99减10，全场通用|已领取|"));
        // Listed again from the backend, it stays the user's.
        pop(detail).dismiss();
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.detail_coupon_btn).performClick();
        AppRig.until(() -> couponPop(detail).contains("|新人10元券|满99减10，全场通用|已领取|"));

        // The favourite button adds the goods, then a second tap removes them.
        View fav = detail.findViewById(R.id.btn_add_collect);
        fav.performClick();
        AppRig.until(fav::isSelected);
        fav.performClick();
        AppRig.until(() -> !fav.isSelected());
    }

    /** The detail's coupon drawer, or null. */
    private static V2GoodsCouponPopFragment pop(V2GoodsDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof V2GoodsCouponPopFragment && f.getView() != null) {
                return (V2GoodsCouponPopFragment) f;
            }
        }
        return null;
    }

    private static String couponPop(V2GoodsDetailActivity detail) {
        return pop(detail) == null ? "" : AppRig.laidOutTexts(pop(detail).getView());
    }

}
