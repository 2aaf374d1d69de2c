/*
 * Checks that a tapped ad opens the screen its type names. Each test starts a local backend with a
 * returning user and reaches the home through the boot screen. One test posts a home-feed ad to
 * the backend, lays out the feed so its first row exists, taps that row's image and expects the
 * goods detail. The other calls AdDispatchManager.dispatchAd directly with ads built in code, one
 * per type. For each it checks the started screen and the extra it carries, ending with an empty
 * queue after a no-jump ad.
 */
package com.jalsalia.vshhc.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.base.webview.HHCCordovaWebViewActivity;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.SearchActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.startup.VersionResp;
import com.synerel.sdk.utils.DesEncrypt;
import com.synerel.sdk.warehouse.WareHouse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A tapped ad opens the screen of its type. */
@RunWith(RobolectricTestRunner.class)
public class AdRoutingTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        app = RuntimeEnvironment.getApplication();
        AppRig.returningUser(app);
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    /**
     * The boot screen starts the home; the home is then built from that very intent, so it
     * receives whatever the boot screen put in it.
     */
    private MainActivity home() throws Exception {
        Robolectric.buildActivity(BootActivity.class).setup();
        return Robolectric.buildActivity(MainActivity.class, AppRig.nextStarted(MainActivity.class)).setup().get();
    }

    /**
     * Id and description are derived from the type, so a screen opened for type 5 must carry adId
     * "ad-5" and a title ending in 5. That is how each result below is matched to its ad.
     */
    private static SalesADDataItemV2 ad(int type, String info) {
        SalesADDataItemV2 ad = new SalesADDataItemV2();
        ad.adId = "ad-" + type;
        ad.adDesc = "专场" + type;
        ad.adValue = new SalesADDataItemV2.AdValue();
        ad.adValue.adType = type;
        ad.adValue.adInfo = info;
        return ad;
    }

    private static <T> T extra(Intent intent) {
        @SuppressWarnings("unchecked")
        T extra = (T) intent.getSerializableExtra("key_intent_data");
        return extra;
    }

    @Test
    public void homeFeedAdOpensItsGoods() throws Exception {
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1019\",\"adId\":\"spring\",\"adName\":\"春季花展\","
                + "\"adImage\":{\"imageUrl\":\"https://img.example/spring.png\"},\"adValue\":{\"adType\":4,\"adInfo\":\"g1\"}}");
        MainActivity main = home();
        RecyclerView feed = main.findViewById(R.id.sale_main_lv);
        // The feed fills from the backend after setup, so the test waits for rows before laying it
        // out.
        AppRig.until(() -> feed.getAdapter().getItemCount() > 0);
        // An explicit measure and layout at 720 by 2000 pixels makes the recycler bind its first
        // row, so position 0 has a view holder whose image can be clicked.
        feed.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 720, 2000);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();

        V2GoodDetailExtra detail = extra(AppRig.nextStarted(V2GoodDetailActivity.class));
        assertEquals("g1", detail.goodsId);
        // The ad's own id travels into the detail extra along with the goods id.
        assertEquals("spring", detail.adId);
    }

    @Test
    public void eachAdTypeOpensItsScreen() throws Exception {
        MainActivity main = home();
        AppRig.until(() -> StartUpInfoConfiguration.getInstance().hasInit());  // the home's start-up check
        VersionResp resp = new VersionResp();  // web pages open only on white-listed hosts (test key)
        // The white-list holds hosts encrypted with the app's native key, so the test encrypts its
        // host the same way before setting it as the version response.
        resp.h5ShareWhitelist = Collections.singletonList(DesEncrypt.encrypt("shop.example", SoConstants.nativeWhilelistKey(app)));
        StartUpInfoConfiguration.getInstance().setVersionResp(resp);
        // Drops what the boot screen and the home started, so each nextStarted below meets only
        // what a dispatch started.
        shadowOf(app).clearNextStartedActivities();

        // Both list types must open the same list screen with the ad item and its description as
        // title.
        for (int type : new int[] {AdDispatchManager.BRAND_LIST, AdDispatchManager.BRAND_SALE_LIST}) {
            AdDispatchManager.dispatchAd(main, ad(type, "list"));
            V2ProductRecycleViewActivity.Extra list = extra(AppRig.nextStarted(V2ProductRecycleViewActivity.class));
            assertEquals("ad-" + type, list.item.adId);
            assertEquals("专场" + type, list.title);
        }
        // A brand-number ad passes its info through as the brand number of a single-brand list.
        AdDispatchManager.dispatchAd(main, ad(AdDispatchManager.BRAND_SN_LIST, "sn9"));
        V2ProductRecycleViewActivity.Extra brand = extra(AppRig.nextStarted(V2ProductRecycleViewActivity.class));
        assertTrue(brand.isSingleBrand);
        assertEquals("sn9", brand.brandSn);

        // Web ads: a plain page gets the app's common parameters; a nova page opens in the web container.
        AdDispatchManager.dispatchAd(main, ad(AdDispatchManager.NORMAL_WAP, "https://m.shop.example/act?id=1"));
        String url = AppRig.nextStarted(HHCCommonWebActivity.class).getStringExtra("url");
        // The common parameters follow the ad's own query after an ampersand: they start with
        // app_version and end with the app's current warehouse.
        assertTrue(url, url.startsWith("https://m.shop.example/act?id=1&app_version="));
        assertTrue(url, url.endsWith("&warehouse=" + WareHouse.getWarehouse(app)));
        AdDispatchManager.dispatchAd(main, ad(AdDispatchManager.NORMAL_WAP, "https://m.shop.example/nova?nova=1"));
        // Only the start of the nova URL is checked, so parameters may be appended after it.
        assertTrue(AppRig.nextStarted(HHCCordovaWebViewActivity.class).getStringExtra("url").startsWith("https://m.shop.example/nova?nova=1"));
        AdDispatchManager.dispatchAd(main, ad(AdDispatchManager.NORMAL_WAP, "https://evil.example/"));

        // A native-page ad with pageId 1 opens the search.
        AdDispatchManager.dispatchAd(main, ad(AdDispatchManager.NATIVE_PAGE, "pageId=1&neigou=n1"));
        // pageId=1 picks the search, and the neigou value is handed over under intent_extra_key2.
        assertEquals("n1", AppRig.nextStarted(SearchActivity.class).getStringExtra("intent_extra_key2"));

        // Category ads open the goods of the asked third-level category, found among the backend's categories.
        AdDispatchManager.dispatchAd(main, ad(AdDispatchManager.CATEGORY_ONE_THREE, "categoryOneId=c2&categoryThreeId=c22"));
        CategoryProductListExtra category = extra(AppRig.nextStarted(CategoryProductListActivity.class));
        assertEquals("c2", category.categoryOneId);
        // positionThree is the zero-based index the asked category has among the backend's
        // third-level categories of c2, here 1.
        assertEquals(1, category.positionThree);

        // No-jump ads and the untrusted web page open nothing.
        AdDispatchManager.dispatchAd(main, ad(AdDispatchManager.NO_JUMP, "x"));
        // Null means nothing was started after the last screen taken from the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
