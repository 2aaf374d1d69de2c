/*
 * Tests push delivery against an embedded Moquette MQTT broker and a local backend. Setup picks a
 * port, starts the broker on it and writes its address to a system property; later tests keep the
 * first port. One test puts a socket that accepts and closes connections on the broker's port,
 * drives the service's connection-lost handling, then restores the broker and waits for the device
 * to connect. The other boots the app, runs the registration service, checks the device record and
 * connects the MQTT service. It then publishes to the device's topic and follows the
 * notification's tap to the goods and the opened report.
 */
package com.jalsalia.vshhc.base.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.base.FlowerService;
import com.jalsalia.vshhc.base.activity.PushJumpTransitActivity;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.push.mqtt.Constants;
import com.jalsalia.vshhc.base.push.mqtt.MQTTService;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.synerel.sdk.api.ApiCall;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

/** Push: the app registers the device with the push service and listens on its MQTT topic; a message becomes a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private BackendServer server;
    private Server broker;
    private Application app;
    /**
     * Kept so teardown can destroy the service; it stays null in a test that never builds one.
     */
    private ServiceController<MQTTService> listener;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        app = RuntimeEnvironment.getApplication();
        AppRig.returningUser(app);
        int port;
        // Binding port 0 lets the system choose a free port; the socket closes at once so the
        // broker can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        if (System.getProperty("vshhc.mqtt") != null) {  // the app read the first test's address: its port serves again
            port = Integer.parseInt(System.getProperty("vshhc.mqtt").replaceAll(".*:", ""));
        }
        startBroker(port);
        System.setProperty("vshhc.mqtt", "tcp://127.0.0.1:" + port);  // read once, when MQTTService first connects
    }

    @After
    public void stop() {
        if (listener != null) {
            listener.destroy();  // disconnects
        }
        broker.stopServer();
        AppRig.stop(server);
    }

    private void startBroker(int port) throws IOException {
        Properties config = new Properties();
        // Plain TCP on the loopback only, no web socket, anonymous clients and no persistence, so
        // the device connects with just its token and nothing carries over between tests.
        config.setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
        config.setProperty(BrokerConstants.PORT_PROPERTY_NAME, String.valueOf(port));
        config.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        config.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        config.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(config));
    }

    /**
     * Drains the queue of started services until one of the given class turns up, waiting for it
     * if need be. Services of other classes taken on the way are dropped; the loop stops at the
     * first match, so later ones stay queued.
     */
    private static Intent nextService(Class<?> type) throws InterruptedException {
        // A one-element array so the lambda can hand the match back out.
        Intent[] found = new Intent[1];
        AppRig.until(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aLostConnectionIsTriedAgainAfterAFailedTry() throws Exception {
        // The push server is away when the connection is lost: its port takes the connection and closes it.
        broker.stopServer();
        // Parses the port from the service's own address constant, so the closing socket listens
        // exactly where the service will try to connect.
        int port = Integer.parseInt(Constants.MQTT_SERVICE.replaceAll(".*:", ""));
        AtomicInteger tries = new AtomicInteger();
        ServerSocket away = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        // Each accepted connection is closed at once and counted, so a try fails yet still shows
        // up in tries; closing the socket ends the loop through its IOException.
        Thread door = new Thread(() -> {
            try {
                while (true) {
                    away.accept().close();
                    tries.incrementAndGet();
                }
            } catch (IOException closed) {
            }
        });
        door.start();
        // Created only, without a start command.
        listener = Robolectric.buildService(MQTTService.class).create();
        MQTTService service = listener.get();
        // connectionLost runs on its own thread because it blocks between tries; each interrupt
        // from the test releases it.
        Thread lost = new Thread(() -> service.connectionLost(new IOException("lost")));
        lost.start();
        lost.interrupt();  // (ends the wait before the first try)
        // A try has reached the socket, and the service's private connecting flag, read by
        // reflection, is false again, so that try is over.
        AppRig.until(() -> tries.get() > 0 && !(Boolean) ReflectionHelpers.getField(service, "connecting"));

        // The server is back: the next try connects.
        away.close();
        // Waits until the accept loop has ended, so the port is free before the broker binds it
        // again.
        door.join();
        startBroker(port);
        lost.interrupt();  // (ends the wait before the next try)
        // The retry has succeeded once the device token is among the broker's connected client
        // ids.
        AppRig.until(() -> broker.listConnectedClients().stream().anyMatch(c -> MQTTService.deviceToken.equals(c.getClientID())));
        lost.interrupt();
        // A last interrupt and a join bounded to five seconds let the retry thread end without
        // holding the test.
        lost.join(5000);
    }

    @Test
    public void registeredDeviceGetsItsMessageAsANotificationThatOpensTheGoods() throws Exception {
        Robolectric.buildActivity(BootActivity.class).setup();  // the SDK start starts the push service
        // The registration service is built from the intent the boot started and given one start
        // command.
        Robolectric.buildService(FlowerService.class, nextService(FlowerService.class)).create().startCommand(0, 1);
        Intent mqtt = nextService(MQTTService.class);  // started once the backend took the registration
        // The backend's devices are keyed by token: exactly one must exist, and its key is both
        // the client id and the topic used below.
        JsonObject devices = JsonParser.parseString(ApiCall.read(server, "/backend/appcore/devices")).getAsJsonObject();
        assertEquals(1, devices.size());
        String token = devices.keySet().iterator().next();
        assertEquals("huahaicang_android", devices.getAsJsonObject(token).get("app_name").getAsString());
        assertEquals("VIP_BJ", devices.getAsJsonObject(token).get("warehouse").getAsString());

        listener = Robolectric.buildService(MQTTService.class, mqtt).create().startCommand(0, 1);
        AppRig.until(() -> broker.listConnectedClients().stream().anyMatch(c -> token.equals(c.getClientID())));
        Thread.sleep(300);  // its subscription follows the connection
        // A JSON array whose custom_property is itself a JSON string, with type 4 and a value of
        // goods g1 and size s2 that the tap must carry into the detail.
        String message = "[{\"push_id\":\"p1\",\"content\":\"您关注的商品到货了\","
                + "\"custom_property\":\"{\\\"type\\\":4,\\\"value\\\":{\\\"id\\\":\\\"g1\\\",\\\"sizeId\\\":\\\"s2\\\"}}\"}]";
        // Published straight into the broker on the token's topic, at least once, not retained,
        // under the client id push-server.
        broker.internalPublish(MqttMessageBuilders.publish().topicName(token).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(message, StandardCharsets.UTF_8)).build(), "push-server");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppRig.until(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("您关注的商品到货了", shadowOf(notification).getContentText().toString());

        // Its tap goes through the transit screen to the goods.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap must go through the transit activity rather than open the goods directly.
        assertEquals(PushJumpTransitActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(PushJumpTransitActivity.class, tap).setup();
        V2GoodDetailExtra detail = (V2GoodDetailExtra) AppRig.nextStarted(V2GoodDetailActivity.class).getSerializableExtra("key_intent_data");
        assertEquals("g1", detail.goodsId);
        assertEquals("s2", detail.sizeId);
        AppRig.until(() -> {  // and the push service hears that it was opened
            try {
                // A failed read is rethrown as an AssertionError, which fails the test.
                return ApiCall.read(server, "/backend/appcore/opened").contains("\"p1\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
