package com.jalsalia.vshhc.sale;

import android.content.Intent;
import android.provider.Settings;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.NetworkSettingActivity;
import com.synerel.sdk.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network setting screen sends the user to the system settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SaleDialogsTest {

    @Test
    public void networkSettingOpensTheSystemSettings() {
        NetworkSettingActivity activity = Robolectric.buildActivity(NetworkSettingActivity.class).setup().get();
        activity.findViewById(R.id.setting).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, next.getAction());
    }
}
