/*
 * Starts WeChat and Weibo login through Session, with UserRig started and stopped around each test
 * so each begins signed out. Each test checks for a toast, for a non-null entity handed to the
 * callback, and that no session is kept.
 */
package com.synerel.sdk.session.otherplatform;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.session.otherplatform.activity.WeiBoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat and Weibo sign-in are services that answer "not signed in" here; the app hands that back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ThirdPartyLoginJobTest {

    @Before
    public void setUp() throws Exception {
        UserRig.start();
    }

    @After
    public void tearDown() {
        UserRig.stop();
    }

    @Test
    public void weChatWithoutTheClientTellsSoAndAnswersNotSignedIn() {
        // As on a phone, starting a screen of an app that isn't installed fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Holds whatever the login callback hands back; non-null proves the callback ran even
        // though nobody signed in.
        AtomicReference<UserEntity> answered = new AtomicReference<>();
        Session.startWeiXinLogin(RuntimeEnvironment.getApplication(), answered::set);
        // Lets the main looper run the toast and the callback that the login start posted.
        ShadowLooper.idleMainLooper();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNotNull(answered.get());
        assertFalse(Session.isLogin());
    }

    @Test
    public void weiboAnswersNotSignedIn() {
        AtomicReference<UserEntity> answered = new AtomicReference<>();
        Session.startWeiBoLogin(RuntimeEnvironment.getApplication(), answered::set);
        // The Weibo screen is built from the intent Session started, as the system would launch
        // it.
        ActivityController<WeiBoActivity> weibo = Robolectric.buildActivity(WeiBoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The screen already finishes itself during setup.
        assertTrue(weibo.get().isFinishing());
        weibo.pause().stop().destroy();
        // The toast and the answer are checked only after the screen is torn down.
        assertEquals("授权失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNotNull(answered.get());
        assertFalse(Session.isLogin());
    }
}
