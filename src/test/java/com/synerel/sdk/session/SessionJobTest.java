/*
 * Drives the session module's login screen in Robolectric against the backend replacement that
 * UserRig starts. setUp puts back the SDK's own flow, controller and fragment creator, then starts
 * the rig. It also registers a local receiver that appends each session action name to broadcasts.
 * Answers arrive on other threads, so the tests poll broadcasts, Session state and the backend's
 * user table through UserRig.waitFor rather than asserting at once. The tests cover a password
 * login and logout, a refused password, and a verification-code answer that arrives after its
 * screen has been destroyed.
 */
package com.synerel.sdk.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.session.model.entity.MobileRegisterCacheBean;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.session.ui.activity.LoginActivity;
import com.synerel.sdk.session.ui.activity.MobileRegVerificationActivity;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionFragmentCreator;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.flow.SessionFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login through the session module's login screen, the session kept and broadcast, and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SessionJobTest {

    /**
     * Filled by the receiver registered in setUp with the action of each session broadcast; tests
     * wait until a given action shows up.
     */
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the SDK's own flow and controller (an earlier test's app start may have installed the app's)
        SessionCreator.setSessionFlow(new SessionFlow());
        SessionCreator.setSessionController(new SessionController());
        SessionFragmentCreator.setFragmentCreator(new SessionFragmentCreator());
        // Points the net API at a new backend, initialises the session module and clears the kept
        // user, so each test starts signed out.
        UserRig.start();
        // Listens only to the login success, login failure and logout actions; other local
        // broadcasts never reach the list.
        LocalBroadcasts.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, SessionActionConstants.SESSION_LOGIN_SUCCESS, SessionActionConstants.SESSION_LOGIN_FAILURE,
                SessionActionConstants.SESSION_LOGOUT);
    }

    @After
    public void tearDown() {
        UserRig.stop();
    }

    /**
     * Types name and password into the real login screen and clicks login, then returns without
     * waiting so the caller can choose what to wait for. UserRig.next throws unless LoginActivity
     * is the next activity started.
     */
    private LoginActivity login(String name, String password) {
        // The result callback does nothing; the tests watch Session and the broadcasts instead.
        Session.startNormalLogin(RuntimeEnvironment.getApplication(), user -> { });
        LoginActivity login = UserRig.next(LoginActivity.class);
        UserRig.type(login, R.id.userName_ET, name);
        UserRig.type(login, R.id.passWord_ET, password);
        UserRig.click(login, R.id.login_BTN);
        return login;
    }

    @Test
    public void passwordLoginKeepsTheSessionAndLogoutRevokesIt() throws Exception {
        String name = UserRig.uniqueName("alice");
        // Unique name and mobile keep this account from clashing with accounts made by other tests
        // on the backend.
        String userId = UserRig.addAccount(name, UserRig.uniqueMobile(), "secret1");
        LoginActivity login = login(name, "secret1");
        UserRig.waitFor(Session::isLogin);

        UserEntity user = Session.getUserEntity();
        assertEquals(name, user.getUserName());
        UserRig.waitFor(() -> broadcasts.contains(SessionActionConstants.SESSION_LOGIN_SUCCESS));
        // The backend maps the session's token to the account's id, so the token the app keeps is
        // the one the server issued.
        assertEquals(userId, UserRig.server.users().get(user.getUserToken()));
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());

        // The token is read before logout so the test can later check that the server dropped it.
        String token = user.getUserToken();
        Session.logout(login, null);
        // Session.isLogin turns false as soon as logout returns; the broadcast and the server-side
        // revoke are awaited after that.
        assertFalse(Session.isLogin());
        UserRig.waitFor(() -> broadcasts.contains(SessionActionConstants.SESSION_LOGOUT));
        // The server removes the token on its side, which arrives later and so is polled for.
        UserRig.waitFor(() -> !UserRig.server.users().containsKey(token));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        String name = UserRig.uniqueName("bob");
        UserRig.addAccount(name, UserRig.uniqueMobile(), "right");
        LoginActivity login = login(name, "wrong");
        UserRig.waitFor(() -> broadcasts.contains(SessionActionConstants.SESSION_LOGIN_FAILURE));
        // The toast carries the server's message text as it came back.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Session.isLogin());
        // A refused login leaves the login screen open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void aRegisterCodeSentAfterTheScreenIsLeftStartsNoCountdown() throws Exception {
        // the backend answers the code request only once the screen is gone
        CountDownLatch release = new CountDownLatch(1);
        // Replaces the backend's answer for the register-code request with a handler that blocks
        // until the latch opens, or 10 seconds pass.
        UserRig.server.route("/hhc/app/user/mobile_register/verification/v1", req -> {
            release.await(10, TimeUnit.SECONDS);
            return Map.of("code", 200, "msg", "success", "data", Map.of("ssid", "s1"));
        });
        MobileRegisterCacheBean.prepare().mobile = UserRig.uniqueMobile();
        SessionCreator.getSessionController().startMobileRegVerification(RuntimeEnvironment.getApplication());
        ActivityController<MobileRegVerificationActivity> screen = Robolectric.buildActivity(MobileRegVerificationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Runs the work that setup posted to the main looper before the click.
        ShadowLooper.idleMainLooper();
        UserRig.click(screen.get(), R.id.register_v2_send_vercode_v);
        // The screen is finished and destroyed before the latch opens, so the code answer reaches
        // a screen that is already gone.
        screen.get().finish();
        screen.pause().stop().destroy();
        release.countDown();
        // The late answer is still stored in the register cache, so the test waits for
        // verCodeSession there.
        UserRig.waitFor(() -> MobileRegisterCacheBean.getInstance().verCodeSession != null);
        // Runs three seconds of main-looper time, so any countdown the late answer scheduled would
        // tick against the destroyed screen during the test.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The ssid stored is the one the replaced route sent.
        assertEquals("s1", MobileRegisterCacheBean.getInstance().getVerCodeSSid());
    }
}
