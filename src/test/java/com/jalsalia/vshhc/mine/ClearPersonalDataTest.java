package com.jalsalia.vshhc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.activity.CleanUserInfoActivity;
import com.synerel.sdk.address.control.AddressManager;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.request.PostAddAddressParam;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.session.UserRig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Clearing personal data (CleanUserInfoActivity). Nothing in the app starts this screen (its startMe has no caller),
 * so the test opens it as startMe would, in the started app with a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearPersonalDataTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        UserRig.server = server;
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void personalDataIsClearedOnlyWithTheCodeSentToTheBoundPhone() throws Exception {
        AppRig.home();
        UserRig.signIn();
        // The code goes to the phone the wallet answers (here the first address's mobile).
        String mobile = UserRig.uniqueMobile();
        AddressInfo home = new AddressInfo();
        home.consignee = "张三";
        home.mobile = mobile;
        home.address = "1号";
        home.areaId = "104104101101001";
        assertNull(ApiCall.run(cb -> new AddressManager().addAddress(new PostAddAddressParam(
                RuntimeEnvironment.getApplication(), home), cb)).failure);

        CleanUserInfoActivity clean = Robolectric.buildActivity(CleanUserInfoActivity.class).setup().get();
        clean.findViewById(R.id.btn_confirm).performClick();
        AppRig.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.verify_mobile_mobile) != null);
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals("绑定手机号：" + mobile, ((TextView) verify.findViewById(R.id.verify_mobile_mobile)).getText().toString());
        TextView code = verify.findViewById(R.id.verify_mobile_inputpwd_et);

        // Confirming before a code was asked for keeps the dialog open.
        code.setText("123456");
        MineRig.clickText(verify, "确定");
        assertTrue(verify.isShowing());

        TextView send = verify.findViewById(R.id.verify_mobile_inputpwd_btn);
        send.performClick();
        AppRig.until(() -> !send.isEnabled());
        String sent = new JSONObject(ApiCall.read(server, "/backend/sms?mobile=" + mobile)).getString("data");
        code.setText(sent.equals("000000") ? "111111" : "000000");
        MineRig.clickText(verify, "确定");
        AppRig.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(verify.isShowing());

        code.setText(sent);
        MineRig.clickText(verify, "确定");
        AppRig.until(() -> "清除个人信息数据需要一些时间，请稍后进入页面查看结果。".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isShowing());
    }
}
