/*
 * Runs the app's login flows against the backend that AppRig starts. Before each test, the Mine
 * tab opens and a tap on its nickname starts FlowerLoginActivity, where the agreement box gets
 * checked. After the test, AppRig.stop shuts the server down. UserRig creates accounts on the
 * server, types into fields, clicks and reads codes from the server's outbox, while AppRig.until
 * waits for conditions such as a toast text or Session.isLogin. Some tests read fragment arguments
 * by reflection or replace a server route to set up their case.
 */
package com.jalsalia.vshhc.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.mine.MineRig;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sdk.account.activity.FlowerLoginActivity;
import com.jalsalia.vshhc.sdk.account.activity.FlowerMultiAccountLoginActivity;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ICaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.PickCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.fragment.ImageCaptchaFragment;
import com.jalsalia.vshhc.sdk.account.captcha.fragment.PickCaptchaFragment;
import com.jalsalia.vshhc.sdk.session.controller.BindPhoneController;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.startup.VersionResp;
import com.synerel.sdk.utils.DesEncrypt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The app's own login screen reached from the Mine tab's header: SMS login, the picture code after a wrong password,
 * the account chooser for a phone with several accounts, the forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLoginTest {
    private BackendServer server;
    private MainActivity main;
    private FlowerLoginActivity login;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        // UserRig keeps the server in this static field, so its account and outbox helpers use the
        // server this test started.
        UserRig.server = server;
        main = MineRig.openMineTab();
        // Signed out, a tap on the nickname starts the login screen, and MineRig.open returns that
        // FlowerLoginActivity.
        main.findViewById(R.id.mine_nickname).performClick();
        login = MineRig.open(FlowerLoginActivity.class);
        ((CheckBox) login.findViewById(R.id.login_agreement_checkbox)).setChecked(true);
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenSignsIn() throws Exception {
        // A new mobile and name for each test, so accounts left by other tests on the same server
        // do not clash.
        String mobile = UserRig.uniqueMobile();
        String userId = UserRig.addAccount(UserRig.uniqueName("sms"), mobile, "secret1");
        // The password form is shown first (the password tests type into it without switching),
        // and this toggle moves to SMS login.
        UserRig.click(login, R.id.tv_change_login_type);
        UserRig.type(login, R.id.sms_mobile_ET, mobile);
        UserRig.click(login, R.id.get_sms_code_tv);
        // The send button turns disabled once the code is requested, and only then is the outbox
        // read.
        AppRig.until(() -> !login.findViewById(R.id.get_sms_code_tv).isEnabled());
        String code = UserRig.outbox(mobile);

        // The wrong code is 111111 if the real one is 000000 and 000000 otherwise, so it can never
        // match the real code.
        UserRig.type(login, R.id.sms_code_ET, code.equals("000000") ? "111111" : "000000");
        UserRig.click(login, R.id.login_BTN);
        AppRig.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.isLogin());

        UserRig.type(login, R.id.sms_code_ET, code);
        UserRig.click(login, R.id.login_BTN);
        AppRig.until(Session::isLogin);
        AppRig.until(login::isFinishing);
        // server.users() maps a token to a user id, so the session's token must belong to the
        // account created above.
        assertEquals(userId, server.users().get(Session.getUserEntity().getUserToken()));
        // The Mine header takes the quick login's broadcast and shows the account.
        TextView nickname = main.findViewById(R.id.mine_nickname);
        AppRig.until(() -> Session.getUserEntity().getUserName().equals(nickname.getText().toString()));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheNextTryAsksForThePictureCode() throws Exception {
        // The first try with wrong1 fails with the toast; the next try, even with the right
        // password, gets a picture code instead of a session.
        String name = UserRig.uniqueName("pic");
        UserRig.addAccount(name, UserRig.uniqueMobile(), "secret1");
        UserRig.type(login, R.id.userName_ET, name);
        UserRig.type(login, R.id.passWord_ET, "wrong1");
        UserRig.click(login, R.id.login_BTN);
        AppRig.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.isLogin());

        UserRig.type(login, R.id.passWord_ET, "secret1");
        UserRig.click(login, R.id.login_BTN);
        // The picture code is an ImageCaptchaFragment in the login activity's fragment manager;
        // the test waits for it, then takes the first one.
        AppRig.until(() -> login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImageCaptchaFragment));
        ImageCaptchaFragment picture = (ImageCaptchaFragment) login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageCaptchaFragment).findFirst().get();
        // The captcha id sits in the private captchaData field of the Serializable "extra"
        // argument; the server's outbox holds the answer under that id.
        Object extra = picture.getArguments().getSerializable("extra");
        Field data = extra.getClass().getDeclaredField("captchaData");
        data.setAccessible(true);
        String captchaId = ((ICaptchaData) data.get(extra)).captchaId;
        ((TextView) picture.getView().findViewById(R.id.captcha_image_edt)).setText(UserRig.outbox(captchaId));
        picture.getView().findViewById(R.id.captcha_image_confirm).performClick();
        AppRig.until(Session::isLogin);
        assertEquals(name, Session.getUserEntity().getUserName());
    }

    @Test
    public void aPickCaptchaPictureKeepsToTheDialogsWidth() throws Exception {
        // A picture three times as wide as high: the whole of it stays on the dialog, to be tapped.
        PickCaptchaData data = new PickCaptchaData();
        data.ap = "https://img.example/pick.png";
        // Width 240 and height 80 give the three-to-one shape the check is about.
        data.aw = 240;
        data.ah = 80;
        data.q = "请依次点击";
        PickCaptchaFragment.startMe(login, data, null);
        // startMe adds the fragment under an empty tag, which is how the test finds it.
        AppRig.until(() -> login.getSupportFragmentManager().findFragmentByTag("") instanceof PickCaptchaFragment);
        View answer = ((PickCaptchaFragment) login.getSupportFragmentManager().findFragmentByTag("")).getView()
                .findViewById(R.id.captcha_pick_answer);
        View page = (View) answer.getParent();
        // Waits for a positive layout width and no pending layout, then requires the answer's
        // right edge to stay within the page's right padding.
        AppRig.until(() -> answer.getLayoutParams().width > 0 && !answer.isLayoutRequested());
        assertTrue(answer.getWidth() + " of " + page.getWidth(), answer.getRight() <= page.getWidth() - page.getPaddingRight());
    }

    @Test
    public void aPhoneWithTwoAccountsAsksWhichOneThenSignsItIn() throws Exception {
        String mobile = UserRig.uniqueMobile();
        String first = UserRig.uniqueName("one");
        String second = UserRig.uniqueName("two");
        UserRig.addAccount(first, mobile, "secret1");
        String secondId = UserRig.addAccount(second, mobile, "secret1");
        // The shared mobile with the shared password matches both accounts, so the chooser opens
        // and no session is made yet.
        UserRig.type(login, R.id.userName_ET, mobile);
        UserRig.type(login, R.id.passWord_ET, "secret1");
        UserRig.click(login, R.id.login_BTN);

        FlowerMultiAccountLoginActivity chooser = MineRig.open(FlowerMultiAccountLoginActivity.class);
        assertFalse(Session.isLogin());
        LinearLayout accounts = chooser.findViewById(R.id.account_wrapper);
        // One row for each account on that mobile.
        assertEquals(2, accounts.getChildCount());
        // The rows come in the server's order; pick the second account's row.
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (second.equals(((TextView) accounts.getChildAt(i).findViewById(R.id.account)).getText().toString())) {
                accounts.getChildAt(i).performClick();
            }
        }
        // The row click only selects; submit signs the selected account in.
        UserRig.click(chooser, R.id.submit);
        AppRig.until(Session::isLogin);
        AppRig.until(chooser::isFinishing);
        // The session's token maps to secondId on the server, so the second account was the one
        // signed in.
        assertEquals(secondId, server.users().get(Session.getUserEntity().getUserToken()));
        assertEquals(second, Session.getUserEntity().getUserName());
    }

    @Test
    public void theForgottenPasswordLinkOpensTheHostedRecoveryPage() throws Exception {
        // Web pages open only for hosts on the white list (its entries encrypted with the native key).
        VersionResp saved = new VersionResp();
        // A VersionResp holding the host, encrypted by DesEncrypt with SoConstants' key, is
        // installed before the tap; the last assertion, that HHCCommonWebActivity does not finish
        // during setup, relies on this entry.
        saved.h5ShareWhitelist = Collections.singletonList(DesEncrypt.encrypt("shop.example", SoConstants.nativeWhilelistKey(login)));
        StartUpInfoConfiguration.getInstance().setVersionResp(saved);
        UserRig.click(login, R.id.forgetPW_TV);
        Intent page = AppRig.nextStarted(HHCCommonWebActivity.class);
        Uri url = Uri.parse(page.getStringExtra("url"));
        // The query is stripped for the comparison; then warehouse must equal AppConfig's value,
        // and app_version and channel need only be present.
        assertEquals("https://mlogin.shop.example/asserts/password/recovered.html", url.buildUpon().clearQuery().build().toString());
        assertEquals(com.jalsalia.vshhc.base.constants.AppConfig.getWareHouse(), url.getQueryParameter("warehouse"));
        assertTrue(url.getQueryParameter("app_version") != null && url.getQueryParameter("channel") != null);
        assertFalse(Robolectric.buildActivity(HHCCommonWebActivity.class, page).setup().get().isFinishing());
    }

    @Test
    public void skippingThePhoneBindAfterAThirdPartyLoginAnnouncesTheLoginOnce() throws Exception {
        // the third-party account is known but has no phone bound yet
        server.route("/hhc/app/user/third/login/v1", req -> Map.of("code", 200, "msg", "success",
                "data", Map.of("userToken", "tk-third", "hasBound", false)));
        List<String> heard = new ArrayList<>();
        // Registered before the login starts, so a SESSION_LOGIN_SUCCESS broadcast sent at any
        // point is recorded.
        LocalBroadcasts.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, SessionActionConstants.SESSION_LOGIN_SUCCESS);
        List<Object> answers = new ArrayList<>();
        SessionCreator.getSessionController().otherLogin("WEIXIN", "wx-user", "wx-token", new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                answers.add(data);
            }
        });
        // The login waits at the bind step, which is known to be reached once
        // BindPhoneController's login type reads WEIXIN.
        AppRig.until(() -> "WEIXIN".equals(BindPhoneController.getInstance().getLogiType()));
        // Skipping the bind completes the login: after the main looper idles, the callback has run
        // exactly once and the success broadcast was heard exactly once.
        BindPhoneController.getInstance().onIgnore();
        ShadowLooper.idleMainLooper();
        assertEquals(1, answers.size());
        assertEquals(List.of(SessionActionConstants.SESSION_LOGIN_SUCCESS), heard);
    }
}
