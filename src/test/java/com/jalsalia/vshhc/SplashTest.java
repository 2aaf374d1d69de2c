/*
 * Runs the boot screen for a user set up by AppRig.returningUser, with a boot ad posted to the
 * backend whose picture is a PNG in a temporary folder. One test lets the ad's countdown run out,
 * then checks the home intent and that the shortcut broadcast is sent on the first boot only. The
 * other taps the ad and follows the home intent to the goods detail that it opens. The adType
 * passed to placeBootAd selects the path.
 */
package com.jalsalia.vshhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The splash with a saved warehouse: the boot ad of zone 1014 with its countdown, the shortcut, then home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * TemporaryFolder gives each test its own new folder, so each test can create boot.png afresh.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        app = RuntimeEnvironment.getApplication();
        // Runs before any test builds BootActivity, so every boot here starts from that state.
        AppRig.returningUser(app);
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    /** Places a boot ad whose picture (720x1280) lies in a file the ad names. */
    private void placeBootAd(int adType) throws Exception {
        File picture = folder.newFile("boot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a blank bitmap as a PNG; the file's URI from toURI then goes into adImageUrl.
            Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // adType goes into the JSON unquoted, as a number; adInfo g1 is the goods id the tap test
        // expects back.
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1014\",\"adId\":\"boot\",\"adName\":\"开屏\","
                + "\"adImage\":{\"adImageUrl\":\"" + picture.toURI() + "\"},\"adValue\":{\"adType\":" + adType + ",\"adInfo\":\"g1\"}}");
    }

    /**
     * The action of each broadcast the shadow application has recorded, in order.
     */
    private List<String> broadcastActions() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void bootAdCountsDownThenHome() throws Exception {
        placeBootAd(2);
        ActivityController<BootActivity> boot = Robolectric.buildActivity(BootActivity.class).setup();
        TextView skip = boot.get().findViewById(R.id.skip_btn);
        ImageView ad = boot.get().findViewById(R.id.ad_img);

        // The ad's picture shows full width with the skip button, whose label counts the seconds down.
        AppRig.until(() -> skip.getVisibility() == View.VISIBLE);
        // The ad image must have its drawable by the time skip is visible.
        assertNotNull(ad.getDrawable());
        // The label is read once, then the test waits for a different text, so the countdown must
        // really tick.
        AppRig.until(() -> skip.getText().toString().startsWith("关闭："));
        String first = skip.getText().toString();
        AppRig.until(() -> !first.equals(skip.getText().toString()));
        // The boot screen stays open while the countdown runs.
        assertFalse(boot.get().isFinishing());

        // When it runs out the home opens through /app/channel.
        Intent home = AppRig.nextStarted(MainActivity.class);
        // key_intent_data is false for a home reached by the countdown and true for one reached by
        // tapping the ad.
        assertEquals(Boolean.FALSE, home.getSerializableExtra("key_intent_data"));
        assertTrue(boot.get().isFinishing());

        // The first start asked the launcher for the desktop shortcut, and no later start asks again.
        assertTrue(broadcastActions().contains("com.android.launcher.action.INSTALL_SHORTCUT"));
        // Cleared so only broadcasts from the second boot are checked.
        shadowOf(app).clearBroadcastIntents();
        Robolectric.buildActivity(BootActivity.class).setup();
        assertFalse(broadcastActions().contains("com.android.launcher.action.INSTALL_SHORTCUT"));
    }

    @Test
    public void tappedBootAdOpensItsGoodsFromTheHome() throws Exception {
        placeBootAd(AdDispatchManager.GOOD_DETAIL);
        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        AppRig.until(() -> boot.findViewById(R.id.skip_btn).getVisibility() == View.VISIBLE);
        // Tapped only once skip is visible, which the test takes as the ad being ready.
        boot.findViewById(R.id.ad_img).performClick();

        Intent home = AppRig.nextStarted(MainActivity.class);
        assertEquals(Boolean.TRUE, home.getSerializableExtra("key_intent_data"));
        // Building the home from the boot's intent must start the goods detail, carrying the ad's
        // goods id and ad id.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        V2GoodDetailExtra detail = (V2GoodDetailExtra) AppRig.nextStarted(V2GoodDetailActivity.class).getSerializableExtra("key_intent_data");
        assertEquals("g1", detail.goodsId);
        assertEquals("boot", detail.adId);
    }
}
