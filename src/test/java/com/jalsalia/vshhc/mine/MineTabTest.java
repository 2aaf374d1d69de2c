/*
 * Tests the Mine tab of the tabbed home, and the older Mine page, against a backend server started
 * for each test. The tests cover logging in from the header, header and menu entries opening their
 * screens, the camera permission gate before the scanner, and recommended goods. They also cover
 * the avatar's pick, crop and upload chain, and the square crop of an ad picture. Screens are
 * reached by taking the next started activity's intent and building it. Activity results and
 * permission answers are delivered by hand, since Robolectric does not route them. Asynchronous
 * backend work is awaited with AppRig.until.
 */
package com.jalsalia.vshhc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.mine.activity.BrandFollowedActivity;
import com.jalsalia.vshhc.mine.activity.CropImageActivity;
import com.jalsalia.vshhc.mine.activity.FeedbackActivity;
import com.jalsalia.vshhc.mine.activity.HmsScanActivity;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.mine.activity.PhotoActivity;
import com.jalsalia.vshhc.mine.activity.SettingActivity;
import com.jalsalia.vshhc.sale.activity.BrowsingHistoryActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsFavActivity;
import com.jalsalia.vshhc.sdk.account.activity.FlowerLoginActivity;
import com.jalsalia.vshhc.sdk.coupon.activity.FlowerCouponActivity;
import com.synerel.sdk.acs.ui.activity.AcsServiceMainActivity;
import com.synerel.sdk.address.ui.AddressListActivity;
import com.synerel.sdk.order.ui.OrderAllActivity;
import com.synerel.sdk.point.ui.activity.PointEntryActivity;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.startup.StartUpInfoConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.stream.IntStream;

/** The Mine tab of the tabbed home: login from its header, the user's data, its menu, the avatar choice. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        // UserRig points at this server, so the accounts it adds and the sign-ins it makes are the
        // ones the app reaches.
        UserRig.server = server;
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void loginFromTheHeaderShowsTheUser() throws Exception {
        MainActivity main = MineRig.openMineTab();
        TextView nickname = main.findViewById(R.id.mine_nickname);
        // Logged out, the header shows the login prompt in place of a name.
        assertEquals("登录/注册 >", nickname.getText().toString());
        nickname.performClick();
        FlowerLoginActivity login = MineRig.open(FlowerLoginActivity.class);
        String name = UserRig.uniqueName("mine");
        // The account is created on the backend before typing, under a unique name so it cannot
        // clash with another test's account.
        UserRig.addAccount(name, UserRig.uniqueMobile(), "secret1");
        UserRig.type(login, R.id.userName_ET, name);
        UserRig.type(login, R.id.passWord_ET, "secret1");
        ((CheckBox) login.findViewById(R.id.login_agreement_checkbox)).setChecked(true);
        UserRig.click(login, R.id.login_BTN);
        // Waits for the session first, then for the login screen to close.
        AppRig.until(Session::isLogin);
        AppRig.until(login::isFinishing);
        // The header asks the backend for the user: no nickname set, so it shows the account name.
        AppRig.until(() -> name.equals(nickname.getText().toString()));
    }

    @Test
    public void olderMinePageLogsInAndShowsTheUser() throws Exception {
        MineActivity mine = MineRig.openMineActivity().get();
        mine.findViewById(R.id.btn_mine_login).performClick();
        FlowerLoginActivity login = MineRig.open(FlowerLoginActivity.class);
        String name = UserRig.uniqueName("old");
        UserRig.addAccount(name, UserRig.uniqueMobile(), "secret1");
        UserRig.type(login, R.id.userName_ET, name);
        UserRig.type(login, R.id.passWord_ET, "secret1");
        ((CheckBox) login.findViewById(R.id.login_agreement_checkbox)).setChecked(true);
        UserRig.click(login, R.id.login_BTN);
        // The older page, left open under the login screen, updates this view once the login
        // completes.
        TextView nickname = mine.findViewById(R.id.tv_mine_nickname);
        AppRig.until(() -> name.equals(nickname.getText().toString()));
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        // Orders: only that the list opens (the orders themselves are the shopping part's).
        main.findViewById(R.id.tv_mine_orders).performClick();
        // nextStarted is used here only to check that the expected screen was started.
        AppRig.nextStarted(OrderAllActivity.class);
        // Favourites: only that it opens (its screen needs the data-binding mapper, the app core's).
        main.findViewById(R.id.mine_btn_collection_goods).performClick();
        AppRig.nextStarted(V2GoodsFavActivity.class);

        // Each pair is a header view id and the screen its click should start; all are clicked on
        // the same home activity in turn.
        Object[][] header = {{R.id.mine_pms_btn, FlowerCouponActivity.class}, {R.id.mine_point_btn, PointEntryActivity.class},
                {R.id.mine_btn_history, BrowsingHistoryActivity.class},
                {R.id.mine_btn_collection_brand, BrandFollowedActivity.class}, {R.id.btn_setting, SettingActivity.class}};
        for (Object[] entry : header) {
            main.findViewById((Integer) entry[0]).performClick();
            // The cast from the Object row is unchecked; the table holds only Activity classes.
            assertShows((Class<? extends Activity>) entry[1]);
        }
        // Menu rows are found by their visible text; clickText climbs to the nearest parent with a
        // click listener.
        Object[][] menu = {{"收货地址", AddressListActivity.class}, {"功能反馈", FeedbackActivity.class},
                {"客服", AcsServiceMainActivity.class}};
        for (Object[] entry : menu) {
            MineRig.clickText(main, (String) entry[0]);
            assertShows((Class<? extends Activity>) entry[1]);
        }
    }

    /** The screen the entry started comes up (its views and first requests) and stays. */
    private static void assertShows(Class<? extends Activity> type) throws Exception {
        // Builds the screen from the intent the entry started, runs its queued main-looper work,
        // and fails, naming the class, if it is already finishing.
        Activity screen = MineRig.open(type);
        ShadowLooper.idleMainLooper();
        assertFalse(type.getSimpleName(), screen.isFinishing());
    }

    @Test
    public void scanOpensOnlyWithTheCamera() throws Exception {
        MainActivity main = MineRig.openMineTab();
        ShadowApplication app = Shadows.shadowOf(main.getApplication());
        // Denied before the loop, so both passes go through a permission request.
        app.denyPermissions(Manifest.permission.CAMERA);
        // A no that Android won't ask again leads to the system settings; a no it would ask again opens nothing.
        for (boolean askAgain : new boolean[]{false, true}) {
            Shadows.shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, askAgain);
            main.findViewById(R.id.btn_scan).performClick();
            MineRig.clickText(ShadowDialog.getLatestDialog(), "去设置");
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
            // The denial is delivered by hand, with the request's own code so the activity matches
            // it to its request.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            ShadowLooper.idleMainLooper();
            boolean settings = false;
            // Drains every started activity so none carries into the next pass; settings becomes
            // true if any of them opens the app-details settings.
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
                settings |= Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction());
            }
            assertEquals(!askAgain, settings);
        }
        // Granted: the scanner opens at once.
        Shadows.shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        app.grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.btn_scan).performClick();
        AppRig.nextStarted(HmsScanActivity.class);
    }

    @Test
    public void recommendedGoodsComeFromTheBackend() throws Exception {
        // The Mine tab, tapped once the start-up answer put the user in its recommendation test, lists the
        // backend's recommended goods (no goods to be near: the catalogue in its order) under its header.
        MainActivity main = AppRig.home();
        // The tap waits until the start-up answer has enabled the recommendation test; tapping
        // earlier would show the tab without it.
        AppRig.until(() -> StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_RECOMMEND_MINE_CENTER));
        main.findViewById(R.id.main_tab_mine).performClick();
        AppRig.until(() -> main.findViewById(R.id.mine_info_scrollview) != null);
        QuickMultiAdapter adapter = (QuickMultiAdapter) ((RecyclerView) main.findViewById(R.id.mine_info_scrollview)).getAdapter();
        // Twelve recommended goods, first g1 and last g12, in the catalogue's order.
        AppRig.until(() -> AppRig.recommendedIds(adapter).size() == 12);
        assertEquals("g1", AppRig.recommendedIds(adapter).get(0));
        assertEquals("g12", AppRig.recommendedIds(adapter).get(11));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the picture is really cropped and saved
    public void aGalleryPictureIsCroppedAndHandedToTheMineTab() throws Exception {
        // signIn returns the account name, used to wait until the header shows this user before
        // the avatar is tapped.
        String name = UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        AppRig.until(() -> name.equals(((TextView) main.findViewById(R.id.mine_nickname)).getText().toString()));
        // Storage access is granted so the avatar tap goes straight to the photo chooser.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.iv_mine_avatar).performClick();
        Intent choose = AppRig.nextStarted(PhotoActivity.class);
        // The chooser was started for a result, with this same intent.
        assertEquals(choose, shadowOf(main).getNextStartedActivityForResult().intent);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, choose).setup().get();

        // Gallery: the picked picture is cropped to 200 x 200, and the crop's output goes back to the Mine tab.
        photo.findViewById(R.id.btn_photo_picture).performClick();
        IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The picture: 300 x 200, its left 50 px red, the rest blue.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Pixel i lies in column i % 300, so columns 0 to 49 are red and 50 to 299 blue.
        Bitmap.createBitmap(IntStream.range(0, 300 * 200).map(i -> i % 300 < 50 ? Color.RED : Color.BLUE).toArray(), 300, 200, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG is registered under the content URI so the crop screen can read it through the
        // content resolver; each open gets a fresh stream.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(picture, crop.intent.getParcelableExtra("src_img_uri"));
        assertEquals(200, crop.intent.getIntExtra("outputX", 0));
        // The app's crop screen answers the action and shows the picture; cancel hands back nothing.
        assertEquals(CropImageActivity.class.getName(), main.getPackageManager().resolveActivity(crop.intent, 0).activityInfo.name);
        // Each crop screen gets its own copy of the intent.
        CropImageActivity cancelled = Robolectric.buildActivity(CropImageActivity.class, new Intent(crop.intent)).setup().get();
        cancelled.findViewById(R.id.crop_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, new Intent(crop.intent)).setup().get();
        // Before cropping, the screen shows the whole picture at its full width of 300.
        assertEquals(300, ((BitmapDrawable) ((ImageView) cropScreen.findViewById(R.id.crop_image)).getDrawable()).getBitmap().getWidth());
        // Confirmed: the centre square, 200 x 200 (all blue), saved in the app's cache.
        cropScreen.findViewById(R.id.crop_confirm).performClick();
        assertTrue(cropScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        String cropped = shadowOf(cropScreen).getResultIntent().getStringExtra("output_img_uri");
        assertTrue(cropped.startsWith(main.getCacheDir().getPath()));
        Bitmap saved = BitmapFactory.decodeFile(cropped);
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
        // The centre square of 300 x 200 spans columns 50 to 249, so column 0 of the result is
        // source column 50, the first blue one, and the red band falls outside.
        assertTrue(Color.blue(saved.getPixel(0, 100)) > 200 && Color.red(saved.getPixel(0, 100)) < 50);
        // The crop's result intent is handed back to the photo screen, which finishes and passes
        // the path on.
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        assertTrue(photo.isFinishing());
        assertEquals(PhotoActivity.RESULT_CODE_PHOTO, shadowOf(photo).getResultCode());
        Intent result = shadowOf(photo).getResultIntent();
        assertEquals(cropped, result.getStringExtra(PhotoActivity.HEAD_PATH));

        // The Mine tab takes the path and starts the upload, dropping the cached avatar first.
        SharePreferencesUtil.saveString("personal_avatar", "https://img.shop.example/old.jpg");
        shadowOf(main).receiveResult(choose, PhotoActivity.RESULT_CODE_PHOTO, result);
        // The picture reaches the backend as the user's avatar, which the personal info then shows.
        AppRig.until(() -> SharePreferencesUtil.getString("personal_avatar", "").endsWith("/crop_image.jpg"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSquareAdShowsTheCentreOfAnUprightPicture() throws Exception {
        // The Mine tab's ad (zone 1046) is square; its picture, 60 x 80, has its left 6 px green, the rest blue.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Pixel i lies in column i % 60, so columns 0 to 5 are green, a tenth of the width.
        Bitmap.createBitmap(IntStream.range(0, 60 * 80).map(i -> i % 60 < 6 ? Color.GREEN : Color.BLUE).toArray(), 60, 80, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, png);
        // The test server serves the picture, and the ad for zone 1046 is registered pointing at
        // it with a declared size of 100 x 100.
        server.route("/mine-ad.png", req -> png.toByteArray());
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1046\",\"adImage\":{\"adImageUrl\":\"" + server.baseUrl()
                + "/mine-ad.png\",\"adImageWidth\":100,\"adImageHeight\":100},\"adValue\":{\"adType\":1}}");
        MainActivity main = MineRig.openMineTab();
        AppRig.until(() -> main.findViewById(R.id.item_recy_adview_gif_image) != null
                && ((ImageView) main.findViewById(R.id.item_recy_adview_gif_image)).getDrawable() != null);
        // The square shows the picture's centre, so beyond its first tenth it is blue (no green band spread over a fifth).
        Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.item_recy_adview_gif_image)).getDrawable()).getBitmap();
        // The shown bitmap is square.
        assertEquals(shown.getWidth(), shown.getHeight());
        // A centre crop keeps the full 60-pixel width and trims the height, so green stays in the
        // left tenth; 3/20 of the width lies past that tenth but within a fifth, so it is blue
        // only if the band was not widened.
        int pixel = shown.getPixel(shown.getWidth() * 3 / 20, shown.getHeight() / 2);
        assertTrue(Color.blue(pixel) > 200 && Color.green(pixel) < 50);
    }
}
