package com.jalsalia.vshhc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.mine.activity.PhotoActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The avatar choice from the Mine tab's header: a gallery picture, the crop step, the picture handed back and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class AvatarChoiceTest {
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
    public void aGalleryPictureIsCroppedAndHandedToTheMineTab() throws Exception {
        String name = UserRig.signIn();
        MainActivity main = MineRig.openMineTab();
        AppRig.until(() -> name.equals(((TextView) main.findViewById(R.id.mine_nickname)).getText().toString()));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.iv_mine_avatar).performClick();
        Intent choose = AppRig.nextStarted(PhotoActivity.class);
        assertEquals(choose, shadowOf(main).getNextStartedActivityForResult().intent);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, choose).setup().get();

        // Gallery: the picked picture is cropped to 200 x 200, and the crop's output goes back to the Mine tab.
        photo.findViewById(R.id.btn_photo_picture).performClick();
        IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(picture, crop.intent.getParcelableExtra("src_img_uri"));
        assertEquals(200, crop.intent.getIntExtra("outputX", 0));
        String cropped = main.getCacheDir() + "/avatar_cropped.jpg";
        java.nio.file.Files.write(java.nio.file.Paths.get(cropped), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("output_img_uri", cropped));
        assertTrue(photo.isFinishing());
        assertEquals(PhotoActivity.RESULT_CODE_PHOTO, shadowOf(photo).getResultCode());
        Intent result = shadowOf(photo).getResultIntent();
        assertEquals(cropped, result.getStringExtra(PhotoActivity.HEAD_PATH));

        // The Mine tab takes the path and starts the upload, dropping the cached avatar first.
        SharePreferencesUtil.saveString("personal_avatar", "https://img.shop.example/old.jpg");
        shadowOf(main).receiveResult(choose, PhotoActivity.RESULT_CODE_PHOTO, result);
        // The picture reaches the backend as the user's avatar, which the personal info then shows.
        AppRig.until(() -> SharePreferencesUtil.getString("personal_avatar", "").endsWith("/avatar_cropped.jpg"));
    }
}
