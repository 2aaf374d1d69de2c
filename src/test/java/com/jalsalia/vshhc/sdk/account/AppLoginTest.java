package com.jalsalia.vshhc.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.MineRig;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sdk.account.activity.FlowerLoginActivity;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ICaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.fragment.ImageCaptchaFragment;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The app's own login screen reached from the Mine tab's header: SMS login, and the picture code after a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class AppLoginTest {
    private BackendServer server;
    private MainActivity main;
    private FlowerLoginActivity login;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        UserRig.server = server;
        main = MineRig.openMineTab();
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
        String mobile = UserRig.uniqueMobile();
        String userId = UserRig.addAccount(UserRig.uniqueName("sms"), mobile, "secret1");
        UserRig.click(login, R.id.tv_change_login_type);
        UserRig.type(login, R.id.sms_mobile_ET, mobile);
        UserRig.click(login, R.id.get_sms_code_tv);
        AppRig.until(() -> !login.findViewById(R.id.get_sms_code_tv).isEnabled());
        String code = UserRig.outbox(mobile);

        UserRig.type(login, R.id.sms_code_ET, code.equals("000000") ? "111111" : "000000");
        UserRig.click(login, R.id.login_BTN);
        AppRig.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.isLogin());

        UserRig.type(login, R.id.sms_code_ET, code);
        UserRig.click(login, R.id.login_BTN);
        AppRig.until(Session::isLogin);
        AppRig.until(login::isFinishing);
        assertEquals(userId, server.users().get(Session.getUserEntity().getUserToken()));
        // The Mine header takes the quick login's broadcast and shows the account.
        TextView nickname = main.findViewById(R.id.mine_nickname);
        AppRig.until(() -> Session.getUserEntity().getUserName().equals(nickname.getText().toString()));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheNextTryAsksForThePictureCode() throws Exception {
        String name = UserRig.uniqueName("pic");
        UserRig.addAccount(name, UserRig.uniqueMobile(), "secret1");
        UserRig.type(login, R.id.userName_ET, name);
        UserRig.type(login, R.id.passWord_ET, "wrong1");
        UserRig.click(login, R.id.login_BTN);
        AppRig.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.isLogin());

        UserRig.type(login, R.id.passWord_ET, "secret1");
        UserRig.click(login, R.id.login_BTN);
        AppRig.until(() -> login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImageCaptchaFragment));
        ImageCaptchaFragment picture = (ImageCaptchaFragment) login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageCaptchaFragment).findFirst().get();
        Object extra = picture.getArguments().getSerializable("extra");
        Field data = extra.getClass().getDeclaredField("captchaData");
        data.setAccessible(true);
        String captchaId = ((ICaptchaData) data.get(extra)).captchaId;
        ((TextView) picture.getView().findViewById(R.id.captcha_image_edt)).setText(UserRig.outbox(captchaId));
        picture.getView().findViewById(R.id.captcha_image_confirm).performClick();
        AppRig.until(Session::isLogin);
        assertEquals(name, Session.getUserEntity().getUserName());
    }
}
