/*
 * Creates real orders on the backend replacement through its HTTP paths and reads them back as
 * Order objects with Gson. The OrderStatus checks must then sort each order by its pay type and
 * state.
 */
package com.synerel.sdk.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderStatus;
import com.synerel.sdk.order.model.result.OrderAllResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** How the order lists sort the orders the backend answers: unpaid, to receive, cancelled and deletable. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusRulesTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        // Token tk maps to user u1, and ask adds that token to every request.
        server.users().put("tk", "u1");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * pathAndQuery must already contain a '?', because the token is appended after an '&'.
     */
    private String ask(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + pathAndQuery + "&user_token=tk").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Adds one unit of size s11 to the cart, orders it to address a1 with the given pay type, and
     * takes entry 0 of list page 1 as that order.
     */
    private Order order(String payType) throws Exception {
        ask("/app/cart/add/v1?sizeId=s11&sizeNum=1");
        ask("/hhc/app/order/create/v1?addressId=a1&payType=" + payType);
        return new Gson().fromJson(ask("/hhc/app/order/list/v1?page=1"), OrderAllResult.class).data.get(0);
    }

    @Test
    public void anOnlineOrderIsUnpaidUntilCancelledThenDeletable() throws Exception {
        // 137 is what the pay-type model sends for row 1. Such an order is unpaid and not awaiting
        // receipt, and it becomes deletable only after it is cancelled.
        Order order = order("137");
        assertTrue(OrderStatus.isUnPaid(order));
        assertFalse(OrderStatus.isUnReceive(order));
        assertFalse(OrderStatus.deleteable(order));
        ask("/hhc/app/order/cancel/v1?orderSn=" + order.orderSn + "&reasonChoice=2");
        Order cancelled = new Gson().fromJson(ask("/hhc/app/order/list/v1?page=1"), OrderAllResult.class).data.get(0);
        assertFalse(OrderStatus.isUnPaid(cancelled));
        assertTrue(OrderStatus.deleteable(cancelled));
    }

    @Test
    public void aCashOnDeliveryOrderWaitsToBeReceivedNotPaid() throws Exception {
        // 8 is what rows 2 and 3 send; such an order skips the unpaid state and waits to be
        // received.
        Order order = order("8");
        assertFalse(OrderStatus.isUnPaid(order));
        assertTrue(OrderStatus.isUnReceive(order));
    }
}
