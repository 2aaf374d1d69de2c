/*
 * Keeps one process-wide OrderCreator whose static accessors expose the order module's manager,
 * controller and flow through SDKBaseCreator. The setters pass replacement instances to the base
 * class, so an app can substitute its own subclasses. The create overrides supply the default
 * instances. Each default is constructed while holding a lock on OrderCreator.class.
 */
package com.synerel.sdk.order;

import com.synerel.sdk.custom.SDKBaseCreator;
import com.synerel.sdk.order.control.OrderController;
import com.synerel.sdk.order.control.OrderFlow;
import com.synerel.sdk.order.control.OrderManager;

public class OrderCreator extends
        SDKBaseCreator<OrderManager, OrderController, OrderFlow> {

    /**
     * Created when the class loads, so the static accessors always have an instance to delegate
     * to.
     */
    private static OrderCreator sInstance = new OrderCreator();

    public static OrderManager getOrderManager() {
        return sInstance.getManager();
    }

    public static void setOrderManager(OrderManager orderManager) {
        sInstance.setCustomManager(orderManager);
    }

    public static final OrderController getOrderController() {
        return sInstance.getController();
    }

    public static void setOrderController(
            OrderController orderController) {
        sInstance.setCustomController(orderController);
    }

    public static OrderFlow getOrderFlow() {
        return sInstance.getFlow();
    }

    public static final void setOrderFlow(OrderFlow orderFlow) {
        sInstance.setCustomFlow(orderFlow);
    }

    @Override
    protected OrderManager createDefaultManager() {
        // The lock covers only the construction of the default object.
        synchronized (OrderCreator.class) {
            return new OrderManager();
        }
    }

    @Override
    protected OrderController createDefaultController() {
        synchronized (OrderCreator.class) {
            return new OrderController();
        }
    }

    @Override
    protected OrderFlow createDefaultFlow() {
        synchronized (OrderCreator.class) {
            return new OrderFlow();
        }
    }
}
