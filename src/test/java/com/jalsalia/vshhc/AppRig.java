package com.jalsalia.vshhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartController;
import com.synerel.sdk.db.VSSQLiteOpenHelper;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.warehouse.WareHouse;
import com.synerel.sdk.warehouse.modle.WarehouseSavedInfo;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test help for the screens reached from the launcher: the backend, waiting, the activities the app starts. */
public final class AppRig {
    private AppRig() {
    }

    public static BackendServer start() throws Exception {
        BackendServer server = ApiCall.startBackend();
        // ARouter starts once per JVM and keeps the first test's Application; routes start activities from it.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // The cart controller outlives a test; its timer keeps the alarm service of the test that made it.
        Field timer = CartController.class.getDeclaredField("mCartTimer");
        timer.setAccessible(true);
        timer.set(CartCreator.getCartController(), null);
        // So does the local broadcast manager, which would deliver to this test's receivers with the first one's Application.
        Field local = LocalBroadcastManager.class.getDeclaredField("mInstance");
        local.setAccessible(true);
        local.set(null, null);
        // The database helper keeps an earlier test's database open; each test opens its own (a fresh install).
        Field db = VSSQLiteOpenHelper.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        db.set(null, null);
        // The default event bus, with earlier tests' screens still registered: they would take this test's answers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        forgetFileProviderRoots();
        return server;
    }

    /** FileProvider keeps each authority's roots in a static cache: drop the last test's data folder. */
    public static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A user who has accepted the privacy notice, seen this version's guide and chosen a warehouse. */
    public static void returningUser(Application app) {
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
        WareHouse.updateWareHouse(app, info);  // as the picker saves it
        AppConfig.setWareHouse(info.wareHouse);
        AppConfig.setDeliveryAreaId(info.develiryAreaId);
        SharePreferencesUtil.saveBoolean(BootActivity.PREF_PRIVACY_POLICY, true);
        SharePreferencesUtil.saveString("need_slide_help_activity", AppConfig.getAppVersionName());
    }

    /** Launches the app (a returning user's) and answers the tabbed home it opens. */
    public static MainActivity home() throws Exception {
        returningUser(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(BootActivity.class).setup();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
    }

    /** Launches to the home, pulls its feed to refresh and answers the first recommended goods' view. */
    public static View firstRecommendedGoods() throws Exception {
        MainActivity main = home();
        RecyclerView feed = main.findViewById(R.id.sale_main_lv);
        QuickMultiAdapter adapter = (QuickMultiAdapter) feed.getAdapter();
        until(() -> StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_RECOMMEND_MAIN_PAGE));
        ((SmartRefreshLayout) main.findViewById(R.id.iv_main_refresh_layout)).autoRefresh();
        until(() -> adapter.getItemCount() > 12);
        laidOutTexts(feed);
        for (int i = 0; i < feed.getChildCount(); i++) {
            View row = feed.getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof V2ProductItemView) {
                return ((ViewGroup) row).getChildAt(0);
            }
        }
        return null;
    }

    /** The goods ids of the recommended goods rows, in order. */
    public static List<String> recommendedIds(QuickMultiAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == V2RecommendGoodsAdapter.TYPE_RECOMMEND_GOODS) {
                ids.add(((V2Goods) ((WrapperModel) adapter.getItem(i).getData()).data).goodsId);
            }
        }
        return ids;
    }

    /** Taps the home feed's first row (a goods ad the test placed) and answers the older goods detail it starts. */
    public static V2GoodDetailActivity feedAdGoodsDetail(MainActivity main) throws Exception {
        RecyclerView feed = main.findViewById(R.id.sale_main_lv);
        until(() -> feed.getAdapter().getItemCount() > 0);
        laidOutTexts(feed);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        return Robolectric.buildActivity(V2GoodDetailActivity.class, nextStarted(V2GoodDetailActivity.class)).setup().get();
    }

    /** The first view of that type under root (root included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under root that shows this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts under a view laid out on a phone-sized screen, joined by '|'. */
    public static String laidOutTexts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        StringBuilder out = texts(view, new StringBuilder());
        return out.length() == 0 ? "" : out.substring(1);
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    public static void stop(BackendServer server) {
        // The screens a test leaves open end as the app's process would end them: what observes their lifecycle (the
        // header's hot-word timer) stops with them instead of posting into the next test.
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (activity instanceof ComponentActivity) {
                    ((LifecycleRegistry) ((ComponentActivity) activity).getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
                }
            }
        }
        StartUpInfoConfiguration.getInstance().setVersionResp(null);  // set by the home's version check
        System.clearProperty("vshhc.backend");
    }

    /** Runs the main looper (and lets background requests answer) until the condition holds or 15 s pass. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next activity of this type that the app starts (others started before it are passed over). */
    public static Intent nextStarted(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Posts JSON to one of the backend's own paths (what a test places there). */
    public static void post(BackendServer server, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }
}
