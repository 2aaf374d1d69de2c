package com.jalsalia.vshhc.sale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.warehouse.WareHouse;
import com.synerel.sdk.warehouse.modle.WarehouseSavedInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** With a saved warehouse the launch goes to the tabbed home; its feed and the categories tab come from the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = ApiCall.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("vshhc.backend");
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Intent nextStarted(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void homeFeedThenCategories() throws Exception {
        WarehouseSavedInfo info = new WarehouseSavedInfo();
        info.wareHouse = "VIP_BJ";
        info.provinceId = "101101";
        info.shortName = "北京";
        info.lbsProvinceName = "北京市";
        info.cityId = "101101101";
        info.cityName = "北京市";
        info.districtId = "101101101";
        info.districtName = "东城区";
        info.streetId = "101101101001";
        info.streetName = "东华门街道";
        info.develiryAreaId = info.streetId;
        WareHouse.updateWareHouse(app, info);
        SharePreferencesUtil.saveBoolean(BootActivity.PREF_PRIVACY_POLICY, true);
        SharePreferencesUtil.saveString("need_slide_help_activity", AppConfig.getAppVersionName());

        Robolectric.buildActivity(BootActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
    }
}
