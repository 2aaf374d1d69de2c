package com.jalsalia.vshhc.base.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.manager.VersionManager;
import com.jalsalia.vshhc.mine.view.UpdateDialog;
import com.jalsalia.vshhc.sale.activity.MainActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** A newer version in the start-up answer: the home offers it, the download shows in the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        app = RuntimeEnvironment.getApplication();
        // The installed app is version 1.9.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.0";
        AppRig.returningUser(app);
        // The device is on a mobile network (the host's default network has no type name).
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
        // and has its external storage mounted, with the app's folder the system makes there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName()).mkdirs());
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }


    @Test
    public void homeOffersTheNewVersionAndTheDownloadShowsInTheUpgradeDialog() throws Exception {
        AppRig.post(server, "/backend/sdk/version", "{\"versionCode\":\"1.10.0\",\"updateType\":1,\"updateInfo\":\"更快更稳\","
                + "\"downloadAddress\":\"" + server.baseUrl() + "/backend/sdk/version/apk?name=hhc_1.10.0.apk\"}");
        Robolectric.buildActivity(BootActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class, AppRig.nextStarted(MainActivity.class)).setup();

        // The home's start-up check offers the version; "马上体验" asks whether to download it now.
        AppRig.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_btns_right_bt).performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppRig.withText(ask.getWindow().getDecorView(), app.getString(R.string.version_check_notify, "1.10.0")) != null);
        AppRig.withText(ask.getWindow().getDecorView(), app.getString(R.string.version_download)).performClick();

        // The upgrade dialog follows the download; a package not signed like the app is refused, and it offers to retry.
        AppRig.until(() -> ShadowDialog.getLatestDialog() instanceof AppUpgradeDialog);
        AppUpgradeDialog upgrade = (AppUpgradeDialog) ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        TextView title = upgrade.findViewById(R.id.title);
        AppRig.until(() -> "下载有误".contentEquals(title.getText()));
        TextView ok = upgrade.findViewById(R.id.ok);
        assertEquals("重新下载", ok.getText().toString());
        assertTrue(ok.isEnabled());
        assertEquals(app.getString(R.string.version_download_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, upgrade.findViewById(R.id.exit).getVisibility());  // no exit: not a forced upgrade
        assertEquals(0, new File(VersionManager.instance().getDownloadDir(app)).list().length);  // the refused package is gone
    }
}
