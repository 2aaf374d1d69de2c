/*
 * Robolectric tests for the dialogs the app opens without a tap, each backed by a fresh fake
 * backend from ShopRig that answers the app's requests with bodies queued by AppRig.post.
 * Robolectric records started activities but does not run them, so every step takes the next
 * started intent from the application's shadow and builds that activity by hand. A test first
 * launches the returning user's app through BootActivity to MainActivity, then drives the dialog
 * and checks what it starts next. started() empties the whole start queue, so each check sees only
 * what began after the previous one.
 */
package com.jalsalia.vshhc.sale;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.push.mqtt.MQTTService;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.mine.activity.FeedbackActivity;
import com.jalsalia.vshhc.mine.manager.VersionManager;
import com.jalsalia.vshhc.sale.activity.AdDialogActivity;
import com.jalsalia.vshhc.sale.activity.CartNotifyDialogActivity;
import com.jalsalia.vshhc.sale.activity.CartPushRouterActivity;
import com.jalsalia.vshhc.sale.activity.GoodRemindDialogActivity;
import com.jalsalia.vshhc.sale.activity.HighCommentDialogActivity;
import com.jalsalia.vshhc.sale.activity.InstallApkDialogActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.NetworkSettingActivity;
import com.jalsalia.vshhc.sale.activity.PushSettingActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sdk.account.activity.FlowerLoginActivity;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;
import com.jalsalia.vshhc.sdk.shop.CheckoutJobTest;
import com.jalsalia.vshhc.sdk.shop.ShopRig;
import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.base.BaseApplication;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerCheckoutMainActivity;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.ui.activity.CartMainActivity;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.startup.StartUpInfoConfiguration;

import org.eclipse.paho.client.mqttv3.MqttMessage;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dialogs the app opens on its own: the sale pop-up ad, the rating prompt after a payment, the install prompt of
 * a downloaded version, the stock reminder of a push, the cart reminder with its push setting, and the network
 * setting screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleDialogsTest {
    /**
     * A fresh folder for each test, removed afterwards; it holds the ad picture the fake backend
     * points to.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started anew before each test; responses must be posted to it before the app requests them.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        // This must run before launch(), because AppRig.post and the app's requests go to this
        // server.
        server = ShopRig.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        // Stopped after every test so the next one begins with an empty backend.
        ShopRig.stop();
    }

    /** The activity of this type among those started since the last look, or null. */
    private Intent started(Class<?> type) {
        Intent found = null;
        // The loop drains the whole queue, not just up to the match, so an intent that is already
        // present cannot satisfy a later call; for example, the queue [MainActivity,
        // AdDialogActivity, AdDialogActivity] yields the first AdDialogActivity intent and leaves
        // nothing.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as implicit ones, are skipped, and only the first
            // match is kept.
            if (found == null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /** Launches a returning user's app to the tabbed home. */
    private ActivityController<MainActivity> launch() throws Exception {
        AppRig.returningUser(app);
        // The singleton keeps no version response from an earlier launch in the same test, so each
        // launch's start-up check begins the same way.
        StartUpInfoConfiguration.getInstance().setVersionResp(null);
        // The boot screen decides the route, and its started MainActivity intent builds the home
        // on the next line.
        Robolectric.buildActivity(BootActivity.class).setup();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, AppRig.nextStarted(MainActivity.class)).setup();
        AppRig.until(() -> StartUpInfoConfiguration.getInstance().hasInit());  // the home's start-up check
        return home;
    }

    /** The GIF view without its native decoder (not loadable on the JVM): a picture that is no GIF shows as an ImageView's. */
    @Implements(GifImageView.class)
    public static class ShadowGifImageView extends ShadowView {
        /**
         * Robolectric injects the real view this shadow belongs to, so the decoded picture lands
         * on it.
         */
        @RealObject
        private GifImageView view;

        /**
         * Only setImageURI is replaced; other GifImageView methods keep their own code.
         */
        @Implementation
        protected void setImageURI(Uri uri) {
            // A file URI's path is decoded as an ordinary drawable; a file that cannot be decoded
            // gives null and leaves the view empty.
            view.setImageDrawable(Drawable.createFromPath(uri.getPath()));
        }
    }

    @Test
    @Config(shadows = ShadowGifImageView.class)
    public void saleAdPopsUpOnceOnTheHome() throws Exception {
        // A real 60×80 PNG is written so that the pop-up has a file it can decode.
        File picture = folder.newFile("sale.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The ad's image URL is the file URI of that picture, and adType 4 with adInfo "g1" is the
        // case that the tap below turns into goods g1.
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1024\",\"adId\":\"sale\",\"adImage\":{\"adImageUrl\":\""
                + picture.toURI() + "\"},\"adValue\":{\"adType\":4,\"adInfo\":\"g1\"}}");
        // After the start-up check the home fetches zone 1024's pop-up and shows it.
        launch();
        // A one-element array lets the lambda keep the intent. Once it is found it is never looked
        // up again, because started() drains the queue and a second call would return null.
        Intent[] popUp = new Intent[1];
        AppRig.until(() -> popUp[0] != null || (popUp[0] = started(AdDialogActivity.class)) != null);
        AdDialogActivity dialog = Robolectric.buildActivity(AdDialogActivity.class, popUp[0]).setup().get();
        ImageView image = dialog.findViewById(R.id.gif_image);
        // The picture loads asynchronously, so the test waits for a drawable before tapping.
        AppRig.until(() -> image.getDrawable() != null);
        // Its picture opens the goods it advertises and closes the pop-up.
        image.performClick();
        assertEquals("g1", ((V2GoodDetailExtra) AppRig.nextStarted(V2GoodDetailActivity.class).getSerializableExtra("key_intent_data")).goodsId);
        assertTrue(dialog.isFinishing());

        // Shown once: the next start doesn't show it again.
        ActivityController<MainActivity> again = launch();
        // Twenty pause/resume rounds, each idling the main looper 100 ms and sleeping 50 ms, give
        // background fetches at least a second of real time, so a repeated pop-up would have been
        // queued before the check.
        for (int i = 0; i < 20; i++) {
            again.pause().resume();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNull(started(AdDialogActivity.class));
    }

    @Test
    public void ratingPromptAfterALaterPaymentOncePerVersion() throws Exception {
        // A checkout of size s12 paid with the cash-on-delivery row; tapping the account layout
        // submits the order.
        FlowerCheckoutMainActivity checkout = CheckoutJobTest.checkout("s12");
        CheckoutJobTest.payRow(checkout, "货到付款（现金）").performClick();
        checkout.findViewById(R.id.cart_main_account_layout).performClick();
        // The first payment ever: going on shopping opens the single-page home, without the prompt.
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class,
                AppRig.nextStarted(PaySuccessActivity.class)).setup().get();
        success.findViewById(R.id.tv_pay_success_shopping).performClick();
        Robolectric.buildActivity(V2MainActivity.class, AppRig.nextStarted(V2MainActivity.class)).setup();
        // The drain here also clears the single-page home's own starts before the next payment.
        assertNull(started(HighCommentDialogActivity.class));

        // A later payment's page asks for a rating from the home; "feedback" opens the feedback page.
        Robolectric.buildActivity(PaySuccessActivity.class).setup().get().findViewById(R.id.tv_pay_success_shopping).performClick();
        Robolectric.buildActivity(V2MainActivity.class, AppRig.nextStarted(V2MainActivity.class)).setup();
        // nextStarted requires the prompt to have been started by the home just built.
        HighCommentDialogActivity prompt = Robolectric.buildActivity(HighCommentDialogActivity.class,
                AppRig.nextStarted(HighCommentDialogActivity.class)).setup().get();
        // This button is the one the comment above calls "feedback".
        prompt.findViewById(R.id.button3).performClick();
        assertNotNull(started(FeedbackActivity.class));
        assertTrue(prompt.isFinishing());

        // Answered for this version: no more prompts.
        Robolectric.buildActivity(PaySuccessActivity.class).setup().get().findViewById(R.id.tv_pay_success_shopping).performClick();
        Robolectric.buildActivity(V2MainActivity.class, AppRig.nextStarted(V2MainActivity.class)).setup();
        assertNull(started(HighCommentDialogActivity.class));
    }

    @Test
    public void downloadedVersionPromptsToInstallAtMostThreeTimesThreeDaysApart() throws Exception {
        // The newer version's package lies downloaded (signed like the app) in the app's folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The name joins the download prefix with the version posted below, so the app finds a
        // package for 9.0.0.
        File apk = new File(VersionManager.instance().getDownloadDir(app), VersionManager.PREFIX_APK_NAME + "9.0.0.apk");
        // Both must succeed, which needs a fresh folder; with &&, an existing folder fails the
        // test before the file is created.
        assertTrue(apk.getParentFile().mkdirs() && apk.createNewFile());
        // The installed app and the archive carry the same signature, so the downloaded package
        // counts as signed like the app.
        Signature signature = new Signature("0102030405");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[] {signature};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        AppRig.post(server, "/backend/sdk/version", "{\"versionCode\":\"9.0.0\",\"updateType\":1,\"updateInfo\":\"更快更稳\"}");

        launch();
        InstallApkDialogActivity prompt = Robolectric.buildActivity(InstallApkDialogActivity.class,
                AppRig.nextStarted(InstallApkDialogActivity.class)).setup().get();
        prompt.findViewById(R.id.text_ok).performClick();  // hands the package to the system installer
        // Read directly rather than through started(), because the installer intent is implicit
        // and has no component to match.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(prompt.isFinishing());

        // Not again within three days; after three days again, up to three times in all.
        launch();
        // Relaunched at once, within three days of the first prompt, so no prompt is expected.
        assertNull(started(InstallApkDialogActivity.class));
        // Rounds 1 and 2 add two prompts to the first, three in all.
        for (int shown = 1; shown < 3; shown++) {
            // 73 hours is 262,800,000 ms, one hour past three days, so the saved last-shown time
            // is far enough back.
            SharePreferencesUtil.saveLong("last_shown_install_apk_dialog_date", System.currentTimeMillis() - 73 * 3600 * 1000L);
            launch();
            // Each round must start the prompt again, and building it makes it show.
            Robolectric.buildActivity(InstallApkDialogActivity.class, AppRig.nextStarted(InstallApkDialogActivity.class)).setup();
        }
        // Even with a time more than three days back, a fourth prompt is not expected.
        SharePreferencesUtil.saveLong("last_shown_install_apk_dialog_date", System.currentTimeMillis() - 73 * 3600 * 1000L);
        launch();
        assertNull(started(InstallApkDialogActivity.class));
    }

    /** A push message as the MQTT listener gets it. */
    private void push(String json) throws Exception {
        // The service is only constructed, not created, and its listener method is called
        // directly.
        MQTTService listener = Robolectric.buildService(MQTTService.class).get();
        listener.messageArrived("device", new MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
        // Runs the work the message posted to the main thread, such as starting the dialog.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stockPushAsksToOpenTheGoodsWhileNotificationsAreOn() throws Exception {
        launch();
        // custom_property is itself a JSON string inside the payload; type 5 carries the goods id
        // g1 and size s11, both checked after the confirm tap.
        String arrived = "[{\"push_id\":\"p5\",\"content\":\"您订阅的M码到货了\","
                + "\"custom_property\":\"{\\\"type\\\":5,\\\"value\\\":{\\\"id\\\":\\\"g1\\\",\\\"sizeId\\\":\\\"s11\\\"}}\"}]";
        push(arrived);
        GoodRemindDialogActivity remind = Robolectric.buildActivity(GoodRemindDialogActivity.class,
                AppRig.nextStarted(GoodRemindDialogActivity.class)).setup().get();
        assertEquals("您订阅的M码到货了", ((TextView) remind.findViewById(R.id.good_remind_tv_content)).getText().toString());
        // This push has no title, and the title view stays hidden.
        assertEquals(View.GONE, remind.findViewById(R.id.good_remind_tv_title).getVisibility());
        remind.findViewById(R.id.good_remind_btn_confirm).performClick();
        V2GoodDetailExtra goods = (V2GoodDetailExtra) AppRig.nextStarted(V2GoodDetailActivity.class).getSerializableExtra("key_intent_data");
        assertEquals("g1", goods.goodsId);
        assertEquals("s11", goods.sizeId);
        assertTrue(remind.isFinishing());

        // With the app's notifications turned off only the notification is posted.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        push(arrived);
        assertNull(started(GoodRemindDialogActivity.class));
        // Two notifications in all means the first push also posted one alongside its dialog.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void cartReminderGoesToTheCartOrToThePushSetting() throws Exception {
        ActivityController<MainActivity> home = launch();
        // The reminder's only opener is the app's own sample (testDialog).
        CartNotifyDialogActivity.testDialog(home.get());
        // This one intent is reused to rebuild the reminder three times below.
        Intent reminder = AppRig.nextStarted(CartNotifyDialogActivity.class);
        CartNotifyDialogActivity notify = Robolectric.buildActivity(CartNotifyDialogActivity.class, reminder).setup().get();
        assertEquals("您加购的ZARA女Polo衫库存仅剩2件，已超过15人关注",
                ((TextView) notify.findViewById(R.id.good_remind_tv_content)).getText().toString());
        // Confirm: the cart, behind the sign-in.
        notify.findViewById(R.id.good_remind_btn_confirm).performClick();
        assertTrue(notify.isFinishing());
        // Not yet signed in, the router sends the user to the login screen.
        Robolectric.buildActivity(CartPushRouterActivity.class, AppRig.nextStarted(CartPushRouterActivity.class)).setup();
        AppRig.nextStarted(FlowerLoginActivity.class);

        // Signed in, it opens the cart on the reminded size.
        UserRig.signIn();
        // Rebuilt from the same intent after signing in, so only the session differs.
        notify = Robolectric.buildActivity(CartNotifyDialogActivity.class, reminder).setup().get();
        notify.findViewById(R.id.good_remind_btn_confirm).performClick();
        Robolectric.buildActivity(CartPushRouterActivity.class, AppRig.nextStarted(CartPushRouterActivity.class)).setup();
        AppRig.nextStarted(CartMainActivity.class);
        // The anchor is the size carried by the sample reminder.
        assertEquals("6919419011339626509", CartCreator.getCartManager().getCartAnchorSizeId());

        // "Turn off": the push setting, where the user switches the goods pushes.
        notify = Robolectric.buildActivity(CartNotifyDialogActivity.class, reminder).setup().get();
        notify.findViewById(R.id.good_remind_btn_cancel).performClick();
        PushSettingActivity setting = Robolectric.buildActivity(PushSettingActivity.class,
                AppRig.nextStarted(PushSettingActivity.class)).setup().get();
        View pushSwitch = setting.findViewById(R.id.setting_push_switch);
        // The switch starts selected once the current push setting has loaded.
        AppRig.until(() -> pushSwitch.isSelected());
        pushSwitch.performClick();
        // The deselected state appears only after the change has gone to the backend.
        AppRig.until(() -> !pushSwitch.isSelected());  // once the server took it
    }

    @Test
    @Config(application = BaseApplication.class)
    public void networkSettingOpensTheSystemSettings() {
        NetworkSettingActivity activity = Robolectric.buildActivity(NetworkSettingActivity.class).setup().get();
        activity.findViewById(R.id.setting).performClick();
        // Read from the activity's shadow, since this is an implicit settings intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, next.getAction());
    }
}
