/*
 * Runs the cart timer's warning broadcast through the whole app under Robolectric, against a
 * backend started for each test with a returning user. The boot screen starts the SDK. The same
 * broadcast is then sent twice: once while that screen is in front, and once after it has been
 * stopped. In front, it must start the warning activity with the clear-cart text and post nothing.
 * In the background, it must post one notification. Replaying that notification's tap through the
 * navigator activity must open the cart for a signed-in user and nothing for a guest.
 */
package com.jalsalia.vshhc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.NotificationNavigatorActivity;
import com.jalsalia.vshhc.base.model.page.CartToTimeWarningExtra;
import com.jalsalia.vshhc.sdk.cart.activity.CartToTimeWarningActivity;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.ui.activity.CartMainActivity;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** The cart timer's last-minutes alarm: a warning screen while the app is in front, else a notification that opens the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartReminderTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        // UserRig reads the backend from this static field, so it has to be set before any
        // sign-in.
        UserRig.server = server;
        app = RuntimeEnvironment.getApplication();
        AppRig.returningUser(app);
    }

    @After
    public void stop() {
        // Clears the kept user before the backend stops, so no signed-in user is left behind for
        // the next test.
        UserEntityKeeper.clear();
        AppRig.stop(server);
    }

    @Test
    public void cartAboutToClearWarnsInFrontOrNotifiesInTheBackground() throws Exception {
        ActivityController<BootActivity> boot = Robolectric.buildActivity(BootActivity.class).setup();  // starts the SDK
        // Empties the started-activities queue, so that afterwards it holds only what the
        // broadcasts start.
        shadowOf(app).clearNextStartedActivities();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // In front: the warning screen, with the cart-clear text.
        LocalBroadcasts.sendLocalBroadcast(CartActionConstants.TIME_TO_NOTIFICATION);
        Intent warning = AppRig.nextStarted(CartToTimeWarningActivity.class);
        assertEquals(R.string.notification_clear_cart_content,
                ((CartToTimeWarningExtra) warning.getSerializableExtra("key_intent_data")).message);
        // The in-front case must show the screen only, with no notification posted alongside it.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // In the background: a notification; its tap opens a signed-in user's cart.
        boot.pause().stop();
        UserRig.signIn();
        LocalBroadcasts.sendLocalBroadcast(CartActionConstants.TIME_TO_NOTIFICATION);
        // The notification can appear after the broadcast call returns, so the test waits for it
        // rather than checking once.
        AppRig.until(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getNotification(FlowerNotificationManager.CART_FIVE_TIME_ID);
        assertEquals(app.getString(R.string.notification_clear_cart_content), shadowOf(notification).getContentText().toString());
        // The saved intent is what the pending intent would fire, so building the navigator from
        // it replays the user's tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(NotificationNavigatorActivity.class, tap).setup();
        assertEquals(CartMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A guest's tap opens nothing.
        UserEntityKeeper.clear();
        // The same tap intent is replayed with no kept user, so only the signed-in state differs
        // from the run above.
        Robolectric.buildActivity(NotificationNavigatorActivity.class, tap).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
