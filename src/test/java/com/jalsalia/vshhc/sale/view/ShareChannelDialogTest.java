/*
 * Checks sharing at two points: FlowerShareManager.getShareInfo against a local BackendServer, and
 * the CpsSDKShareDialog sheet in a Robolectric activity. setUp starts the server, puts its URL in
 * the "vshhc.backend" property and sets up the OkHttp network layer and Session; tearDown clears
 * the property and stops the server. The endpoint test idles the main looper until the callback
 * runs and decodes the returned code as an image. The sheet test taps each channel and records the
 * codes passed to the sheet's listener.
 */
package com.jalsalia.vshhc.sale.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.FlowerShareManager;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.api.ManagerConfig;
import com.synerel.sdk.okhttp.OkHttpCallback;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.statisticsv2.activeparam.ActiveShareChannelParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Share: the share endpoint gives the mini-program page and the poster's code; the share-to-earn
 * sheet: each channel closes the sheet and hands its code on (1 friend card,
 * 2 Moments poster, 3 copy link behind the long press on the logo); cancel hands on nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShareChannelDialogTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty("vshhc.backend", backend.baseUrl());
        // the app's network, set up as FlowerApplication.onCreate sets it (the sheet reports its page and channel)
        ManagerConfig<OkHttpCallback> config = new ManagerConfig<>();
        config.setNetApi(new OkHttpCallback());
        AQueryCallbackUtil.setConfig(config);
        Session.init();
    }

    @After
    public void tearDown() {
        System.clearProperty("vshhc.backend");
        backend.stop();
    }

    @Test
    public void theShareEndpointGivesThePageAndAPosterCode() throws Exception {
        GetShareParam param = new GetShareParam();
        // Scene 3 with one goods id; the returned mini-program path has to contain goodsIds=g1.
        param.scene = 3;
        param.goodsIds = "g1";
        List<Object> answers = new ArrayList<>();
        FlowerShareManager.getShareInfo(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                answers.add(result);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                answers.add(status);
            }
        });
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about five seconds; if
        // nothing arrives, answers.get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A failure would arrive as VipAPIStatus and fail this cast.
        GetShareInfo info = (GetShareInfo) answers.get(0);
        assertTrue(info.miniSharePath.contains("goodsIds=g1"));
        assertEquals(0, info.getMiniEnv());
        // the posters decode the code as the app does
        byte[] png = Base64.decode(info.miniCodeImage.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        Bitmap code = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(160, code.getWidth());
    }

    @Test
    public void channelsCloseTheSheetAndReportTheirCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> channels = new ArrayList<>();
        ActiveShareChannelParam param = new ActiveShareChannelParam();
        // The last argument is the channel listener, so channels collects the codes in order;
        // param is the statistics object the sheet writes the chosen channel into.
        CpsSDKShareDialog sheet = new CpsSDKShareDialog(activity, "分享赚 ¥3.50", param, channels::add);

        sheet.show();
        // The test keeps this one Dialog for all three shows, so it relies on the sheet showing
        // the same dialog each time.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("分享赚 ¥3.50", ((TextView) dialog.findViewById(R.id.cps_share_point_text)).getText().toString());
        // The Moments poster is code 2: the tap closes the dialog, passes 2 to the listener and
        // sets param.channelId to "2".
        dialog.findViewById(R.id.share_pyq).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Integer.valueOf(2), channels.get(0));
        assertEquals("2", param.channelId);

        sheet.show();
        // Copy link has no button of its own; a long press on the logo gives code 3.
        dialog.findViewById(R.id.cps_share_point_logo_img).performLongClick();
        assertEquals(Integer.valueOf(3), channels.get(1));

        sheet.show();
        // Cancel closes the sheet and passes no code, so the list still holds only the two earlier
        // codes.
        dialog.findViewById(R.id.share_cancel_bottom).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, channels.size());
    }
}
