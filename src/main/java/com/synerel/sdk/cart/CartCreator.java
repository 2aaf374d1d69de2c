/*
 * Keeps one static CartCreator and exposes its controller, manager and flow through static getters
 * and setters inherited from SDKBaseCreator. The setters install custom implementations, and the
 * createDefault methods build the defaults.
 */
package com.synerel.sdk.cart;

import com.synerel.sdk.cart.control.CartController;
import com.synerel.sdk.cart.control.CartFlow;
import com.synerel.sdk.cart.control.CartManager;
import com.synerel.sdk.custom.SDKBaseCreator;

public class CartCreator extends SDKBaseCreator<CartManager, CartController, CartFlow>{

    private static CartCreator sInstance = new CartCreator();

    @Override
    protected CartController createDefaultController() {
        synchronized (CartCreator.class) {
            CartController controller = new CartController();
            // Default notification time is 300 * 1000 = 300000, given as a long to avoid int
            // arithmetic.
            controller.setNotificationTime(300 * 1000L);
            return controller;
        }
    }

    @Override
    protected CartManager createDefaultManager() {
        synchronized (CartCreator.class) {
            CartManager manager = new CartManager();
            // Default expire time is 20 * 60 = 1200.
            manager.setDefaultExpireTime(20 * 60L);
            return manager;
        }
    }

    @Override
    protected CartFlow createDefaultFlow() {
        synchronized (CartCreator.class) {
            return new CartFlow();
        }
    }

    public static CartController getCartController() {
        // Returns what the base creator supplies, either a custom controller or the default built
        // above.
        return sInstance.getController();
    }

    public static void setCartController(CartController controller) {
        sInstance.setCustomController(controller);
    }

    public static CartManager getCartManager() {
        return sInstance.getManager();
    }

    public static void setCartManager(CartManager manager) {
        sInstance.setCustomManager(manager);
    }

    public static CartFlow getCartFlow() {
        return sInstance.getFlow();
    }

    public static void setCartFlow(CartFlow flow) {
        sInstance.setCustomFlow(flow);
    }

}
