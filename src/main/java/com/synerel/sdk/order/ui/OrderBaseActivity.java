/*
 * Base for order screens that each host one order fragment in order_fragment_container. Subclasses
 * supply the fragment through createOrderFragment. initView either reuses the fragment restored
 * after recreation or adds a new one.
 */
package com.synerel.sdk.order.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.OrderBaseFragment;
import com.synerel.sdk.customui.activity.BaseActivity;

/**
 * <p>
 * 订单Activity基类
 *
 *
 * @param <T>
 */
public abstract class OrderBaseActivity<T extends OrderBaseFragment> extends BaseActivity {

    /**
     * The fragment shown by this screen; it is set in initView.
     */
    protected T orderFragment;

    /**
     * 创建订单Fragment并添加到容器中
     *
     * @param savedInstanceState
     */
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The restored fragment is reused instead of adding a second one.
            orderFragment = (T) getSupportFragmentManager().findFragmentById(R.id.order_fragment_container);
            if (orderFragment != null) {
                return;
            }
        }
        // Reached on first creation, or when no fragment was restored, so only one fragment ends
        // up in the container.
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        orderFragment = createOrderFragment();
        tx.add(R.id.order_fragment_container, orderFragment).commit();
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    /**
     * 创建OrderFragment
     *
     * @return
     */
    abstract T createOrderFragment();

}
