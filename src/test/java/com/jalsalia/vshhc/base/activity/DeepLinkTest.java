package com.jalsalia.vshhc.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.webview.WebViewConfig;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.activity.NewCategoryActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sdk.account.activity.FlowerLoginActivity;
import com.synerel.sdk.cordova.webview.RouterConfigData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

/** Links of the app's scheme open the screen their m names; a link of another scheme opens the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    /** Opens the link as the browser does and gives the screen it leads to (the home started first is passed over). */
    private static Intent open(String link, Class<?> screen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(OutSideToAppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return AppRig.nextStarted(screen);
    }

    /** How many times the link (opened while no home runs) starts the home: once to have it, once more when it asks for it. */
    private static int homesStarted(String link) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(OutSideToAppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        int homes = 0;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            homes += V2MainActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        return homes;
    }

    private static <T> T extra(Intent intent) {
        @SuppressWarnings("unchecked")
        T extra = (T) intent.getSerializableExtra("key_intent_data");
        return extra;
    }

    @Test
    public void eachLinkOpensItsScreen() throws Exception {
        String app = "vipshopvshhc://open?m=";
        assertEquals(2, homesStarted(app + "home"));
        assertEquals(2, homesStarted(app + "nonesuch"));
        assertEquals(1, homesStarted(app + "personalCenter"));

        // Goods links go through the home, which opens the goods' detail.
        for (String m : new String[] {"details", "product"}) {
            Intent home = open(app + m + "&goodsId=g1&brandId=b1", V2MainActivity.class);
            Robolectric.buildActivity(V2MainActivity.class, home).setup();
            V2GoodDetailExtra detail = extra(AppRig.nextStarted(V2GoodDetailActivity.class));
            assertEquals("g1", detail.goodsId);
        }
        for (String m : new String[] {"goodsList", "brand"}) {
            V2ProductRecycleViewActivity.Extra list = extra(open(app + m + "&adId=a7", V2ProductRecycleViewActivity.class));
            assertEquals("a7", list.item.adValue.adInfo);
        }
        V2ProductRecycleViewActivity.Extra brand = extra(open(app + "brandGoodsList&brandStoreSn=sn1&brandFav=true",
                V2ProductRecycleViewActivity.class));
        assertTrue(brand.isSingleBrand);
        assertEquals("sn1", brand.brandSn);
        CategoryProductListExtra category = extra(open(app + "categoryGoodList&categoryId=c3", CategoryProductListActivity.class));
        assertEquals("c3", category.categoryThreeId);
        // The web page's router takes the same link to the same list.
        WebViewConfig.initWebViewConfig();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (RouterConfigData.ExtraRouteClassInfo route : RouterConfigData.extrasRouterClass) {
            if (route.detach("categoryGoodList")) {
                route.call(URI.create(app + "categoryGoodList&categoryId=c3"), app + "categoryGoodList&categoryId=c3",
                        Robolectric.buildActivity(Activity.class).setup().get());
            }
        }
        assertEquals("c3", DeepLinkTest.<CategoryProductListExtra>extra(AppRig.nextStarted(CategoryProductListActivity.class)).categoryThreeId);
        assertEquals(2, open(app + "category&pageType=2", NewCategoryActivity.class).getIntExtra("page_type", -1));
        assertEquals(0, open(app + "category", NewCategoryActivity.class).getIntExtra("page_type", -1));
        open(app + "personalCenter", MineActivity.class);
        // The user's coupons and favourite brands ask a guest to sign in first.
        open(app + "coupon", FlowerLoginActivity.class);
        open(app + "favorBrands", FlowerLoginActivity.class);

        // oaAd shows the running ad of zone 1032 from the open home.
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1032\",\"adId\":\"oa\",\"adDesc\":\"内购专场\","
                + "\"adValue\":{\"adType\":3,\"adInfo\":\"oa-brands\"}}");
        Robolectric.buildActivity(V2MainActivity.class).setup();
        V2ProductRecycleViewActivity.Extra oa = extra(open(app + "oaAd", V2ProductRecycleViewActivity.class));
        assertEquals("oa", oa.item.adId);
        assertEquals("内购专场", oa.title);

        // Another scheme opens the launcher.
        open("otherscheme://open?m=home", BootActivity.class);
    }
}
