/*
 * Forwards a cart reminder to the cart without showing any UI of its own. It reads the
 * CartNotifyModel, runs the login flow, and then, only when logged in, anchors the cart to the
 * model's size id. It then shows the cart either by switching the main activity's cart tab or by
 * opening CartMainActivity.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.Activity;
import android.os.Bundle;

import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.model.entity.cart.CartNotifyModel;
import com.synerel.sdk.cart.ui.activity.CartMainActivity;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.base.FlowerApplication;

public class CartPushRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CartNotifyModel cartNotifyModel = (CartNotifyModel) getIntent().getSerializableExtra("cartNotifyModel");

        Session.startNormalLogin(this, userEntity -> {
            if (!Session.isLogin()) {
                return;
            }
            if (cartNotifyModel != null) {
                CartCreator.getCartManager().setCartAnchorSizeId(cartNotifyModel.getSizeId());
            }

            // A tab switch is used only when the main screen is on top and is a MainActivity.
            // Every other case opens CartMainActivity.
            if (FlowerApplication.getFlowerApplication().isMainTop()) {
                // The single-page home (V2MainActivity) registers itself too; it has no cart tab.
                Object mainActivity = FlowerApplication.getFlowerApplication().getMainActivity();
                if (mainActivity instanceof MainActivity) {
                    ((MainActivity) mainActivity).switchFragment("CartTag");
                } else {
                    CartMainActivity.startMe(this);
                }
            } else {
                CartMainActivity.startMe(this);
            }
        });

        // finish is called right after the login flow starts, so the callback later runs with an
        // already finishing activity as its context.
        finish();
    }
}
