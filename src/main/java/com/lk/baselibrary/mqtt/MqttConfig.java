/*
 * Owns at most one Paho MqttAsyncClient, for the cached user. init tears down any old client,
 * builds a new one and connects; connectComplete then subscribes, and messageArrived turns each
 * payload into an event through toEvent and posts it on EventBus. init and disconet share the
 * client field and are both synchronized on this object, so a reconnect and a disconnect cannot
 * interleave.
 */
package com.lk.baselibrary.mqtt;

import android.util.Log;

import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.ResetEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The signed-in user's MQTT connection (broker: setting {@code mqtt_url}). It listens on the user's
 * topic {@code users/<openid>} and on the topic {@code devices/<imei>} of each of the user's watches,
 * and posts each message, a JSON object {"type", "action", "imei"}, on EventBus:
 * "chatGroupRemove" as {@link MqttEvent}; "reset" as {@link ResetMessage} for the watch it names, or
 * {@link ResetEvent} for the account when it names none; any other type ("checkedResults",
 * "identityTransfered", "unbind", ...) as {@link MsgEvent}.
 */
public class MqttConfig {

    private static final String TAG = "MqttConfig";
    private static MqttConfig instance;
    private final Gson gson = new Gson();
    /**
     * The current client, or null before the first init and after disconet; it is set before
     * connect starts, so disconet can also close a connection still being opened.
     */
    private MqttAsyncClient client;

    public static synchronized MqttConfig getInstance() {
        if (instance == null) {
            instance = new MqttConfig();
        }
        return instance;
    }

    /**
     * Connects for the cached user, in place of any earlier connection. Without a user it does nothing.
     */
    public synchronized void init(DataCache dataCache) {
        final UserInfo user = dataCache.getUser();
        if (user == null) {
            return;
        }
        // Closing the old client first keeps a single connection per app, even when the user has
        // changed.
        disconet();
        try {
            // The client id is "app_" plus the openid; under MQTT a broker drops an existing
            // connection when another connects with the same id. MemoryPersistence keeps in-flight
            // QoS state only in memory.
            final MqttAsyncClient mqtt = new MqttAsyncClient(MyApplication.getContext().getString(R.string.mqtt_url),
                    "app_" + user.getOpenid(), new MemoryPersistence());
            mqtt.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // Runs after every connect, automatic reconnects included; with a clean
                    // session the broker forgets subscriptions, so they are made again each time.
                    subscribe(mqtt, user.getOpenid());
                }

                @Override
                public void connectionLost(Throwable cause) {
                    Log.w(TAG, "connection lost", cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Runs on the client's callback thread, so EventBus subscribers in POSTING
                    // mode run there too; payloads are read as UTF-8, and those that toEvent
                    // rejects are dropped.
                    Object event = toEvent(new String(message.getPayload(), StandardCharsets.UTF_8));
                    if (event != null) {
                        EventBus.getDefault().post(event);
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            // Nothing carries over between connections. Automatic reconnect retries after a lost
            // connection, which connectionLost only logs.
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setUserName(user.getOpenid());
            if (user.getAccesstoken() != null) {
                options.setPassword(user.getAccesstoken().toCharArray());
            }
            client = mqtt;
            mqtt.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.i(TAG, "connected for " + user.getOpenid());
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.w(TAG, "cannot connect", exception);
                }
            });
        } catch (MqttException e) {
            Log.w(TAG, "cannot connect", e);
        }
    }

    /**
     * Ends the connection, if there is one.
     */
    public synchronized void disconet() {
        // client is cleared before disconnecting, so the old client is not used again even if the
        // disconnect throws.
        MqttAsyncClient mqtt = client;
        client = null;
        if (mqtt == null) {
            return;
        }
        try {
            if (mqtt.isConnected()) {
                // Waits at most 1000 ms for the disconnect to finish.
                mqtt.disconnect().waitForCompletion(1000);
            }
            mqtt.close(true);
        } catch (MqttException e) {
            Log.w(TAG, "disconnect", e);
        }
    }

    private void subscribe(MqttAsyncClient mqtt, String openid) {
        List<String> topics = new ArrayList<>();
        topics.add("users/" + openid);
        // Watch topics come from the DeviceInfo rows stored at connect time; two stored watches
        // give three topics, the user's plus one per IMEI. Watches stored later are picked up at
        // the next connect.
        for (DeviceInfo device : GreenDaoManager.getInstance().getSession().getDeviceInfoDao().loadAll()) {
            topics.add("devices/" + device.getImei());
        }
        int[] qos = new int[topics.size()];
        // Every topic uses QoS 1, delivered at least once, so a subscriber may see the same
        // message twice.
        Arrays.fill(qos, 1);
        try {
            mqtt.subscribe(topics.toArray(new String[0]), qos);
        } catch (MqttException e) {
            Log.w(TAG, "cannot subscribe", e);
        }
    }

    private Object toEvent(String json) {
        Message message;
        try {
            // Gson throws a RuntimeException subclass on malformed JSON; unknown fields are
            // ignored and missing ones stay null.
            message = gson.fromJson(json, Message.class);
        } catch (RuntimeException e) {
            Log.w(TAG, "not a message: " + json);
            return null;
        }
        if (message == null || message.type == null) {
            return null;
        }
        switch (message.type) {
            case "chatGroupRemove":
                return new MqttEvent(message.type, message.imei);
            case "reset":
                return message.imei == null ? new ResetEvent() : new ResetMessage(message.imei);
            default:
                // The fallback also takes types not listed here, so a new type arrives as a
                // MsgEvent whose action may be null.
                return new MsgEvent(message.type, message.action, message.imei);
        }
    }

    private static class Message {
        String type;
        String action;
        String imei;
    }
}
