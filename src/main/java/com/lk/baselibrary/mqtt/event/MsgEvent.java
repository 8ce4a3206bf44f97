/*
 * Immutable carrier posted by MqttConfig for every type it does not map to another event; type is
 * never null there, while action and imei may be.
 */
package com.lk.baselibrary.mqtt.event;

/**
 * An MQTT message about one of the user's watches: a member's request answered
 * ("checkedResults" with action "agree" or "refuse"), the admin identity transferred to the user
 * ("identityTransfered"), or the watch unbound ("unbind").
 */
public class MsgEvent {

    private final String type;
    private final String action;
    private final String imei;

    public MsgEvent(String type, String action, String imei) {
        this.type = type;
        this.action = action;
        this.imei = imei;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getImei() {
        return imei;
    }
}
