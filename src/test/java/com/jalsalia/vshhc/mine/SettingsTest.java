/*
 * Checks the settings screen opened from the Mine tab's gear, and the Mine menu's version check,
 * each test against a backend started in setup and shared with UserRig. The settings test runs one
 * long path in order: the push row and its system page, the policy pages online and then offline,
 * the close-account page, the permission list, and logout. Logout must come last because it
 * finishes the screen and ends the session. Shadows of the notification and connectivity services
 * change system state along the way, and the saved network is put back before the close-account
 * step.
 */
package com.jalsalia.vshhc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.activity.PermissionSettingActivity;
import com.jalsalia.vshhc.mine.activity.SettingActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.cordova.ui.CommonWebActivity;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.utils.DesEncrypt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings screen from the Mine tab's gear, and the version check of the Mine menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Made in start, shared with UserRig and stopped in stop.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        UserRig.server = server;
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void settingsPagesThenLogout() throws Exception {
        // web pages open only on white-listed hosts (the entries encrypted with the test's native key)
        AppRig.post(server, "/backend/sdk/whitelist", "[\"" + DesEncrypt.encrypt("shop.example",
                SoConstants.nativeWhilelistKey(RuntimeEnvironment.getApplication())) + "\"]");
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        // Read before logout so the server's user table can later be checked for the token's
        // removal.
        String token = Session.getUserEntity().getUserToken();
        main.findViewById(R.id.btn_setting).performClick();
        // Built through a controller rather than only opened, so that pause and resume can be
        // driven below to refresh the push row.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                AppRig.nextStarted(SettingActivity.class)).setup();
        SettingActivity settings = controller.get();

        // Push: the row tells whether the system lets the app notify, and opens the app's system settings.
        TextView push = settings.findViewById(R.id.setting_notification_status_tv);
        // The shadow starts with notifications enabled, so the row reads as on.
        assertEquals("已开启", push.getText().toString());
        NotificationManager notifications = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        // The status is read again on resume, so a pause and resume after turning notifications
        // off makes the row show the off wording.
        controller.pause().resume();
        assertEquals("未开启", push.getText().toString());
        settings.findViewById(R.id.rel_setting_push).performClick();
        // The system page has no activity class in the app, so its intent is read straight from
        // the application's started-activity queue and checked by its action.
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());

        // Privacy policy and user agreement open their hosted pages.
        settings.findViewById(R.id.rel_setting_privacy).performClick();
        Intent page = AppRig.nextStarted(NativeWebViewActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("hhc_privacy_policy.html"));
        assertNotNull(settings.getPackageManager().resolveActivity(page, 0));  // the manifest declares the page
        settings.findViewById(R.id.rel_setting_user_protocal).performClick();
        assertTrue(AppRig.nextStarted(NativeWebViewActivity.class).getStringExtra("url").endsWith("hhc_user_agreement.html"));
        // Offline, the bundled copy opens; its PDF button hands the viewer a content address (an outside app cannot read a file one).
        ConnectivityManager connectivity = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the real network state can be set back after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the privacy row open the bundled AssetWebViewActivity
        // instead of the hosted page.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        settings.findViewById(R.id.rel_setting_privacy).performClick();
        Intent bundled = AppRig.nextStarted(AssetWebViewActivity.class);
        assertNotNull(settings.getPackageManager().resolveActivity(bundled, 0));
        AssetWebViewActivity offline = Robolectric.buildActivity(AssetWebViewActivity.class, bundled).setup().get();
        // The PDF button is taken by position, as child 3 of the title bar, so a change in the
        // title bar's child order breaks this lookup.
        TextView pdfButton = (TextView) AppRig.first(offline.getWindow().getDecorView(), SDKTitleBar.class).getChildAt(3);
        assertEquals("查看PDF", pdfButton.getText().toString());  // the right (PDF) button shows its word
        pdfButton.performClick();
        // Read from the asset page's shadow because that page, not the settings screen, starts the
        // viewer.
        assertEquals("content", shadowOf(offline).getNextStartedActivity().getScheme());
        // Restores the saved network so the later rows see the app as online.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Closing the account opens its hosted page, which the start-up answer names.
        settings.findViewById(R.id.rel_mine_close_account).performClick();
        assertTrue(AppRig.nextStarted(CommonWebActivity.class).getStringExtra("url").endsWith("hhc_close_account.html"));

        // Permission settings list the permissions the app asks for.
        settings.findViewById(R.id.rel_mine_permission).performClick();
        PermissionSettingActivity permissions = MineRig.open(PermissionSettingActivity.class);
        RecyclerView list = permissions.findViewById(R.id.setting_permission_listview);
        // Only a non-empty list is required, not any particular permission.
        assertTrue(list.getAdapter().getItemCount() > 0);

        // Logout asks first, then ends the session on the server too; the Mine header offers login again.
        settings.findViewById(R.id.btn_mine_setting_logout).performClick();
        // Lets the confirmation dialog show before its sure button is found by the string
        // resource's text.
        ShadowLooper.idleMainLooper();
        MineRig.clickText(ShadowDialog.getLatestDialog(), settings.getString(R.string.setting_sure));
        // Each wait covers a later effect of the confirmed logout: the screen finishing, the local
        // session ending, the server dropping the token, and the Mine header going back to the
        // login prompt.
        AppRig.until(settings::isFinishing);
        assertFalse(Session.isLogin());
        AppRig.until(() -> !server.users().containsKey(token));
        AppRig.until(() -> "登录/注册 >".equals(((TextView) main.findViewById(R.id.mine_nickname)).getText().toString()));
    }

    @Test
    public void versionCheckTellsUpToDateOrOffersTheNewRelease() throws Exception {
        // Runs without signing in.
        MainActivity main = MineRig.openMineTab();
        MineRig.clickText(main, "检查更新");
        // With no version posted to the backend, the check reports up to date through a toast.
        AppRig.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A 9.0.0 release posted to the backend's version endpoint makes the same menu item offer
        // an update instead.
        AppRig.post(server, "/backend/sdk/version", "{\"versionCode\":\"9.0.0\",\"updateInfo\":\"新功能\",\"updateType\":1,"
                + "\"downloadAddress\":\"https://download.example/hhc_9.0.0.apk\"}");
        MineRig.clickText(main, "检查更新");
        // Waits for the newest dialog to be showing and for its window to hold the offer naming
        // the posted version.
        AppRig.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRig.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 9.0.0，是否更新？") != null);
    }
}
