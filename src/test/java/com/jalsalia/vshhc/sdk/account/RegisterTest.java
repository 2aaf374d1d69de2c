/*
 * Drives the app's registration flow under Robolectric against a local backend server. Each test
 * starts on the Mine page and opens the register screen with its agreement box ticked. It then
 * steps through phone entry, one of the code screens and the password screen. Repeated taps on the
 * next button in one test give a different code screen each time: SMS down, then voice, then up
 * SMS. Tests that want a later screen must first open and finish the earlier ones.
 * registerWithPassword holds the shared path from phone number to signed-in session, and stop
 * shuts the server down after each test.
 */
package com.jalsalia.vshhc.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.MineRig;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.AudioDownActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.SettingPasswordActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.SmsDownActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.SmsUpActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.V2RegisterActivity;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Registering from the older Mine page: phone, SMS code, password; a registered phone is sent to login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Started fresh for each test in start; tests post to it directly or replace its routes.
     */
    private BackendServer server;
    /**
     * The register screen opened in start; tests type the phone into it and may press its next
     * button several times.
     */
    private V2RegisterActivity register;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        // UserRig reads the server from this static field, so it must be set before any UserRig
        // call that reaches the backend.
        UserRig.server = server;
        MineActivity mine = MineRig.openMineActivity().get();
        mine.findViewById(R.id.btn_mine_register).performClick();
        // MineRig.open takes the screen the click started; its agreement box is then ticked here
        // so no test has to.
        register = MineRig.open(V2RegisterActivity.class);
        ((CheckBox) register.findViewById(R.id.register_agreement_checkbox)).setChecked(true);
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void aNewPhoneRegistersWithItsSmsCodeAndAPassword() throws Exception {
        // A fresh number for each test, so the backend treats it as unregistered unless a test
        // adds an account for it.
        String mobile = UserRig.uniqueMobile();
        SettingPasswordActivity password = registerWithPassword(mobile, "abc12345");
        assertEquals(mobile, Session.getUserEntity().getUserName());
        // Both screens are waited on rather than checked once, because finishing follows the
        // sign-in without blocking this thread.
        AppRig.until(password::isFinishing);
        AppRig.until(register::isFinishing);
    }

    @Test
    public void aPasswordTypedWithATrailingSpaceSignsInWithoutIt() throws Exception {
        String mobile = UserRig.uniqueMobile();
        registerWithPassword(mobile, "pass1234 ");
        // The login screen trims what is typed, so "pass1234" must be the password that was saved.
        UserRig.signIn(mobile);
        assertEquals(mobile, Session.getUserEntity().getUserName());
    }

    @Test
    public void aRegisteredPhoneIsToldToLogIn() throws Exception {
        String mobile = UserRig.uniqueMobile();
        // The account is stored under this phone first, so pressing next finds it registered.
        UserRig.addAccount(UserRig.uniqueName("old"), mobile, "secret1");
        UserRig.type(register, R.id.mobile_et, mobile);
        UserRig.click(register, R.id.next_tv);
        // The toast text is polled because the check runs against the backend and the toast shows
        // later; no sign-in may follow it.
        AppRig.until(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.isLogin());
    }

    @Test
    public void aPhoneAskingAgainGetsAVoiceCallThenAnUpSms() throws Exception {
        String mobile = UserRig.uniqueMobile();
        UserRig.type(register, R.id.mobile_et, mobile);
        UserRig.click(register, R.id.next_tv);
        // The first tap gives the SMS-down screen; finishing it at once leaves the register screen
        // ready for the second tap.
        MineRig.open(SmsDownActivity.class).finish();

        // Asked again, the backend calls with the code: it is typed on the voice screen.
        UserRig.click(register, R.id.next_tv);
        AudioDownActivity audio = MineRig.open(AudioDownActivity.class);
        // The tip fills once the backend has answered, so the code is in the outbox before it is
        // read on the next line.
        AppRig.until(() -> ((TextView) audio.findViewById(R.id.register_sms_tip)).length() > 0);
        UserRig.type(audio, R.id.code_et1, UserRig.outbox(mobile));
        UserRig.click(audio, R.id.ok);
        AppRig.nextStarted(SettingPasswordActivity.class);
        // Finished so the third tap on the register screen starts a new code screen.
        audio.finish();

        // A third time the phone sends the shown code to the shown channel; the screen checks until it arrives.
        UserRig.click(register, R.id.next_tv);
        SmsUpActivity up = MineRig.open(SmsUpActivity.class);
        AppRig.until(() -> ((TextView) up.findViewById(R.id.register_sms_sendto_tip)).length() > 0);
        up.findViewById(R.id.send_sms_tv).performClick();
        // The send button starts an SMS intent instead of sending anything; the shadow application
        // hands that intent back here.
        Intent sms = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:10690000", sms.getDataString());
        // Five seconds of main-looper time let the screen's first check run, which shows the
        // in-progress view.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, up.findViewById(R.id.verify_process_normal).getVisibility());
        // Stands in for the phone's SMS reaching the backend, using the body the screen put in the
        // intent.
        AppRig.post(server, "/backend/user/sms_up?from=" + mobile + "&to=10690000&text=" + sms.getStringExtra("sms_body"), "{}");
        AppRig.until(() -> {
            // Each poll advances the looper again, so the screen's repeated checks keep running
            // until one sees the posted SMS.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            return up.findViewById(R.id.verify_pass_layout).getVisibility() == View.VISIBLE;
        });
        up.findViewById(R.id.continue_login_tv).performClick();
        AppRig.nextStarted(SettingPasswordActivity.class);
    }

    @Test
    public void leavingTheUpSmsScreenStopsItsChecks() throws Exception {
        String mobile = UserRig.uniqueMobile();
        UserRig.type(register, R.id.mobile_et, mobile);
        UserRig.click(register, R.id.next_tv);
        MineRig.open(SmsDownActivity.class).finish();
        UserRig.click(register, R.id.next_tv);
        MineRig.open(AudioDownActivity.class).finish();
        UserRig.click(register, R.id.next_tv);
        // Built through a controller so the test can later drive pause, stop and destroy on this
        // very screen.
        ActivityController<SmsUpActivity> controller = Robolectric.buildActivity(SmsUpActivity.class,
                AppRig.nextStarted(SmsUpActivity.class)).setup();
        SmsUpActivity up = controller.get();
        AppRig.until(() -> ((TextView) up.findViewById(R.id.register_sms_sendto_tip)).length() > 0);

        // The code is not sent yet: each check answers "pending" and the screen asks again after five seconds.
        AtomicInteger checks = new AtomicInteger();
        // Replaces the check route so every answer is pending, and counts how many checks the
        // screen makes.
        server.route("/app/user/check_captcha/v1", req -> {
            checks.incrementAndGet();
            return "{\"code\":200,\"msg\":\"success\",\"data\":{\"resultCode\":300112}}";
        });
        // At least two checks prove the screen repeats them; the sleep and idle let any answer
        // still in flight land before leaving.
        AppRig.until(() -> checks.get() >= 2);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        // The user leaves: no check follows.
        up.finish();
        controller.pause().stop().destroy();
        // Snapshot taken after destroy; the loop then advances fifty seconds of looper time in ten
        // steps, enough for several more checks if any were still scheduled.
        int left = checks.get();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
        assertEquals(left, checks.get());
    }

    /** Registers the phone through the SMS code and the password screen, and waits until signed in. */
    private SettingPasswordActivity registerWithPassword(String mobile, String typed) throws Exception {
        UserRig.type(register, R.id.mobile_et, mobile);
        UserRig.click(register, R.id.next_tv);
        SmsDownActivity sms = MineRig.open(SmsDownActivity.class);
        // The outbox can throw until the backend has sent the code, so an exception counts as not
        // yet sent.
        AppRig.until(() -> {
            try {
                return UserRig.outbox(mobile) != null;
            } catch (Exception e) {
                return false;
            }
        });
        UserRig.type(sms, R.id.code_et1, UserRig.outbox(mobile));
        UserRig.click(sms, R.id.ok);

        SettingPasswordActivity password = MineRig.open(SettingPasswordActivity.class);
        // Both fields get the same text, including any trailing space, so the screen's own
        // handling decides what is saved.
        UserRig.type(password, R.id.password_et, typed);
        UserRig.type(password, R.id.reconfirm_password_et, typed);
        UserRig.click(password, R.id.submit_tv);
        // Returns only once the session is signed in, which the callers' assertions depend on.
        AppRig.until(Session::isLogin);
        return password;
    }
}
