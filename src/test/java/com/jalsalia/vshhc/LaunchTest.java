/*
 * Drives the app's first-run screens in Robolectric against a backend that is started before each
 * test and stopped after it. The boot screen leads to the consent notice, and the answer decides
 * whether the SDK gets initialized. After consent the warehouse picker is walked down to a street,
 * then the home feed and the category screen are checked against data posted to the backend.
 * Refusing twice must send the user to the launcher, and a consent dialog must survive its host
 * being recreated. Each screen after the first is built from the intent its predecessor started,
 * so the steps must run in order.
 */
package com.jalsalia.vshhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.permission.PermissionNotifierActivity;
import com.jalsalia.vshhc.permission.PermissionNotifierDialog;
import com.jalsalia.vshhc.sale.activity.NewCategoryActivity;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sale.fragment.BrandFragment;
import com.jalsalia.vshhc.sale.activity.WarePopActivity1;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.warehouse.WareHouse;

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


/** The launch path from the manifest's launcher: privacy consent, the SDK start, the warehouse picker, home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Created in start and handed back to AppRig.stop in stop, so each test gets a fresh backend.
     */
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

    /**
     * Searches the tree depth first for a TextView whose text equals text and returns that view's
     * performClick result, or false when nothing matches; tests use it to press dialog buttons by
     * their label.
     */
    private static boolean clickText(View view, String text) {
        // contentEquals compares character content, so a styled or Spanned label still matches the
        // plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first subtree that reports a click; a match whose performClick
                // returns false lets the search go on to later siblings.
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void consentAcceptedStartsTheSdkThenPickerThenHome() throws Exception {
        // The later isInitializedSDK checks read FlowerApplication state, so the test first
        // confirms that Robolectric built that class.
        assertTrue(app instanceof FlowerApplication);
        // setup runs create, start and resume; the boot screen must start the consent activity,
        // whose intent is then taken and built.
        Robolectric.buildActivity(BootActivity.class).setup();
        PermissionNotifierActivity notifier = Robolectric.buildActivity(PermissionNotifierActivity.class,
                AppRig.nextStarted(PermissionNotifierActivity.class)).setup().get();
        // Until consent is given the SDK must stay uninitialized.
        assertFalse(FlowerApplication.getFlowerApplication().isInitializedSDK());

        // The notice's two links open the privacy policy and the user agreement in the app's web page.
        TextView notice = notifier.findViewById(R.id.permission_content);
        // The notice is a Spanned whose link titles carry ClickableSpans.
        Spanned text = (Spanned) notice.getText();
        String[][] links = {{"《花海仓隐私政策》", "https://pages.example/h5/public/static/hhc_privacy_policy.html"},
                {"《花海仓用户协议》", "https://pages.example/h5/public/static/hhc_user_agreement.html"}};
        // Cleared so the next started activity read inside the loop is the one the span opens, not
        // one left over from setup.
        shadowOf(app).clearNextStartedActivities();
        for (String[] link : links) {
            // Only the title's first character is used to look up the span, so the first
            // ClickableSpan covering it is taken as that link.
            int at = text.toString().indexOf(link[0]);
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(notice);
            Intent opened = shadowOf(app).getNextStartedActivity();
            // Each link must open NativeWebViewActivity, and its url extra must be the expected
            // page.
            assertEquals(NativeWebViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(link[1], opened.getStringExtra("url"));
        }

        // Accepting must both initialize the SDK and start the picker.
        notifier.findViewById(R.id.ok).performClick();
        Intent picker = AppRig.nextStarted(WarePopActivity1.class);
        assertTrue(FlowerApplication.getFlowerApplication().isInitializedSDK());
        // getBooleanExtra defaults to false here, so the assertion also fails when the isforce
        // extra is missing.
        assertTrue(picker.getBooleanExtra("isforce", false));

        // It opens on the streets of the default district; from the province tab, province, city, district and
        // street are each listed by the backend, and the street saves the choice and goes home.
        WarePopActivity1 wares = Robolectric.buildActivity(WarePopActivity1.class, picker).setup().get();
        GridView grid = wares.findViewById(R.id.area_content);
        // The grid first fills with the default district's streets; the test waits for that
        // listing before switching to the province tab.
        AppRig.until(() -> grid.getAdapter().getCount() > 0);
        wares.findViewById(R.id.province).performClick();
        // Each level taps the first row, which must carry the expected name; after the tap the
        // grid refills with the next level.
        for (String area : new String[] {"北京市", "东城区", "东华门街道"}) {  // Beijing: its districts come next
            AppRig.until(() -> grid.getAdapter().getCount() > 0);
            // getView with a null convertView builds a new row from the adapter, so the check
            // reads the adapter's data at position 0.
            TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_name);
            assertEquals(area, first.getText().toString());
            first.performClick();
        }
        // Picking the street must finish the picker, start the home and store the choice in
        // WareHouse.
        assertTrue(wares.isFinishing());
        Intent homeIntent = AppRig.nextStarted(V2MainActivity.class);
        assertEquals("101101101001", WareHouse.getStreetId(app));
        assertEquals("东城区", WareHouse.getDestrictName(app));

        // Home lists the running ads of its zones from the backend: one 1019 ad makes one feed row.
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1019\",\"adId\":\"spring\",\"adName\":\"春季花展\","
                + "\"adImage\":{\"adImageUrl\":\"http://img.example/spring.jpg\"}}");
        // Built only after the ad is posted, so the home's first load can include it.
        V2MainActivity home = Robolectric.buildActivity(V2MainActivity.class, homeIntent).setup().get();
        ListView feed = home.findViewById(R.id.sale_main_lv);
        // getCount includes headers and footers, so data rows exist only once the count exceeds
        // both together.
        AppRig.until(() -> feed.getCount() > feed.getHeaderViewsCount() + feed.getFooterViewsCount());
        // Position getHeaderViewsCount is the first data row; its image view carries the ad item
        // as its tag.
        View ad = feed.getAdapter().getView(feed.getHeaderViewsCount(), null, feed).findViewById(R.id.image);
        assertEquals("spring", ((SalesADDataItemV2) ad.getTag()).adId);

        // The header's category button opens the categories screen on its category tab (the first level listed);
        // the brand button shows the brands on sale instead.
        home.findViewById(R.id.btn_header_search).performClick();
        NewCategoryActivity categories = Robolectric.buildActivity(NewCategoryActivity.class,
                AppRig.nextStarted(NewCategoryActivity.class)).setup().get();
        RecyclerView first = categories.findViewById(R.id.cate_list);
        // Exactly three first-level categories must be listed.
        AppRig.until(() -> first.getAdapter().getItemCount() == 3);
        categories.findViewById(R.id.radio_btn_brand).performClick();
        ListView brands = categories.findViewById(R.id.listview);
        // Strictly greater, so at least five rows must follow the headers.
        AppRig.until(() -> brands.getCount() > brands.getHeaderViewsCount() + 4);  // four brands under their initials
        // Lets the pending fragment transaction of the tab switch run before the hidden states are
        // read.
        ShadowLooper.idleMainLooper();
        for (Fragment tab : categories.getSupportFragmentManager().getFragments()) {
            // Only BrandFragment may be visible; the fragment's class name labels a failing
            // assertion.
            assertEquals(tab.getClass().getSimpleName(), !(tab instanceof BrandFragment), tab.isHidden());
        }
    }

    @Test
    public void consentRefusedTwiceSendsTheUserHome() throws Exception {
        Robolectric.buildActivity(BootActivity.class).setup();
        PermissionNotifierActivity notifier = Robolectric.buildActivity(PermissionNotifierActivity.class,
                AppRig.nextStarted(PermissionNotifierActivity.class)).setup().get();

        // Cancel opens a dialog rather than closing; each idle lets the next dialog show before
        // its decor view is searched.
        notifier.findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog is read again after each step, so the second search runs on the dialog
        // the first refusal opened.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仍不同意"));
        ShadowLooper.idleMainLooper();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭应用"));

        // Closing the app shows up as an ACTION_MAIN intent with CATEGORY_HOME, and the SDK must
        // still be uninitialized.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(FlowerApplication.getFlowerApplication().isInitializedSDK());
    }

    @Test
    public void consentDialogTurnedWithTheScreenKeepsItsPageTypeAndAnswersTheScreen() {
        // recreate destroys and rebuilds the host as a rotation does, and host.get() then returns
        // the new instance.
        ActivityController<ConsentHost> host = Robolectric.buildActivity(ConsentHost.class).setup();
        PermissionNotifierDialog.startMe(host.get(), "2", host.get());
        host.recreate();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) host.get().getSupportFragmentManager().getFragments().get(0)).requireView()
                .findViewById(R.id.ok).performClick();
        // The page type given to startMe must survive the restore, and the answer must reach the
        // new host, not the one that opened the dialog.
        assertEquals("2", FlowerApplication.getFlowerApplication().getSendPrivacyAgreementCheckPageType());
        assertTrue(host.get().agreed);  // the turned screen hears the answer
    }

    /**
     * A bare host that only records onAgree; onReject does nothing, so agreed stays false unless
     * the ok press reaches this instance.
     */
    public static class ConsentHost extends FragmentActivity implements PermissionNotifierDialog.Callback {
        boolean agreed;

        @Override
        public void onAgree() {
            agreed = true;
        }

        @Override
        public void onReject() {
        }
    }
}
