package com.jalsalia.vshhc.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.MineRig;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.SettingPasswordActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.SmsDownActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.V2RegisterActivity;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering from the older Mine page: phone, SMS code, password; a registered phone is sent to login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private BackendServer server;
    private V2RegisterActivity register;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        UserRig.server = server;
        MineActivity mine = MineRig.openMineActivity().get();
        mine.findViewById(R.id.btn_mine_register).performClick();
        register = MineRig.open(V2RegisterActivity.class);
        ((CheckBox) register.findViewById(R.id.register_agreement_checkbox)).setChecked(true);
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void aNewPhoneRegistersWithItsSmsCodeAndAPassword() throws Exception {
        String mobile = UserRig.uniqueMobile();
        UserRig.type(register, R.id.mobile_et, mobile);
        UserRig.click(register, R.id.next_tv);
        SmsDownActivity sms = MineRig.open(SmsDownActivity.class);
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
        UserRig.type(password, R.id.password_et, "abc12345");
        UserRig.type(password, R.id.reconfirm_password_et, "abc12345");
        UserRig.click(password, R.id.submit_tv);
        AppRig.until(Session::isLogin);
        assertEquals(mobile, Session.getUserEntity().getUserName());
        AppRig.until(password::isFinishing);
        AppRig.until(register::isFinishing);
    }

    @Test
    public void aRegisteredPhoneIsToldToLogIn() throws Exception {
        String mobile = UserRig.uniqueMobile();
        UserRig.addAccount(UserRig.uniqueName("old"), mobile, "secret1");
        UserRig.type(register, R.id.mobile_et, mobile);
        UserRig.click(register, R.id.next_tv);
        AppRig.until(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.isLogin());
    }
}
