package com.jalsalia.vshhc.sale.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Add to cart with size and count (the goods detail's button): a signed-out user is asked to sign in and nothing
 * is added; signed in, the count goes to the cart endpoint, and more than the size's stock fails with the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddToCartRulesTest {
    private final List<Object> answers = new ArrayList<>();
    private final VipAPICallback callback = new VipAPICallback() {
        @Override
        public void onSuccess(Object o) {
            answers.add("ok");
        }

        @Override
        public void onFailed(VipAPIStatus status) {
            answers.add(status);
        }
    };

    @Before
    public void setUp() throws Exception {
        UserRig.start();
    }

    @After
    public void tearDown() {
        UserRig.stop();
    }

    @Test
    public void signInFirstThenTheCountUpToTheStock() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // g12 in size 42 (s122) has two left.
        AddToCartManager.addToCart(detail, "g12", "s122", null, "2", "193", callback);
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(login), login != null && login.getComponent().getClassName().endsWith("LoginActivity"));
        assertTrue(answers.isEmpty());

        UserRig.signIn();
        AddToCartManager.addToCart(detail, "g12", "s122", null, "2", "193", callback);
        UserRig.waitFor(() -> !answers.isEmpty());
        assertEquals("ok", answers.remove(0));

        AddToCartManager.addToCart(detail, "g12", "s122", null, "1", "193", callback);
        UserRig.waitFor(() -> !answers.isEmpty());
        VipAPIStatus status = (VipAPIStatus) answers.remove(0);
        assertEquals(11001, status.getCode());
        assertEquals("库存不足", status.getMessage());
    }
}
