package com.jalsalia.vshhc.sale.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.R;
import com.synerel.sdk.api.AQueryCallbackUtil;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The share-to-earn sheet: each channel closes the sheet and hands its code on (1 friend card,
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
    }

    @After
    public void tearDown() {
        System.clearProperty("vshhc.backend");
        backend.stop();
    }

    @Test
    public void channelsCloseTheSheetAndReportTheirCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> channels = new ArrayList<>();
        ActiveShareChannelParam param = new ActiveShareChannelParam();
        CpsSDKShareDialog sheet = new CpsSDKShareDialog(activity, "分享赚 ¥3.50", param, channels::add);

        sheet.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("分享赚 ¥3.50", ((TextView) dialog.findViewById(R.id.cps_share_point_text)).getText().toString());
        dialog.findViewById(R.id.share_pyq).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Integer.valueOf(2), channels.get(0));
        assertEquals("2", param.channelId);

        sheet.show();
        dialog.findViewById(R.id.cps_share_point_logo_img).performLongClick();
        assertEquals(Integer.valueOf(3), channels.get(1));

        sheet.show();
        dialog.findViewById(R.id.share_cancel_bottom).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, channels.size());
    }
}
