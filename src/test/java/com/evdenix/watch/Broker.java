/*
 * Runs one in-memory MQTT broker per JVM on a fixed local port for the app to connect to. start()
 * builds it once, with a single interceptor that records every subscribed topic filter in a shared
 * set. subscribed() reads that set, connected() scans the broker's live clients, and publish()
 * injects a message as if the server had sent it. start() must run before connected() or
 * publish(), which use the static server field directly.
 */
package com.evdenix.watch;

import io.moquette.broker.ClientDescriptor;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The MQTT broker the app connects to (the setting mqtt_url), in this process: Moquette, in memory.
 * It remembers which topics clients subscribed to, and publishes as the server would.
 */
public final class Broker {

    /** The port that the app's mqtt_url setting names. */
    public static final int PORT = 18883;
    /**
     * Set only after startServer succeeds, so a failed start leaves it null and a later start()
     * tries again.
     */
    private static Server server;
    /**
     * Written on the broker's threads and read by tests on the main thread, hence a concurrent
     * set; entries are never removed, so it remembers every subscription since the broker started,
     * across tests.
     */
    private static final Set<String> subscribed = ConcurrentHashMap.newKeySet();

    private Broker() {
    }

    /** Starts the broker once in this process. */
    public static synchronized void start() {
        // Together with synchronized, this makes every call after the first return at once, even
        // from several threads.
        if (server != null) {
            return;
        }
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(PORT));
        // No websocket listener, no persistence and anonymous clients: the app connects without
        // credentials and nothing outlives the process.
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("netty.epoll", "false");
        Server broker = new Server();
        try {
            broker.startServer(new MemoryConfig(properties), Collections.singletonList(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "subscriptions";
                }

                @Override
                public void onSubscribe(InterceptSubscribeMessage msg) {
                    // The filter is stored exactly as sent, wildcards and all, so subscribed()
                    // only matches the same string.
                    subscribed.add(msg.getTopicFilter());
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                }
            }));
        } catch (IOException e) {
            throw new IllegalStateException("the broker cannot listen on " + PORT, e);
        }
        server = broker;
    }

    /** Whether a client has subscribed to the topic. */
    public static boolean subscribed(String topic) {
        return subscribed.contains(topic);
    }

    /** Whether the client with this id is connected. */
    public static boolean connected(String clientId) {
        // A linear scan of the connected clients, with an exact client id match.
        for (ClientDescriptor client : server.listConnectedClients()) {
            if (clientId.equals(client.getClientID())) {
                return true;
            }
        }
        return false;
    }

    /** Publishes a message on the topic, as the server does. */
    public static void publish(String topic, String json) {
        // Sent at most once and not retained, so a client that is not subscribed when this runs
        // never gets the message; "server" is the client id the broker records as the sender.
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(json, StandardCharsets.UTF_8))
                .build(), "server");
    }
}
