/*
 * Immutable holder posted by MqttConfig; imei is the watch the message names, and may be null.
 */
package com.lk.baselibrary.mqtt.event;

/**
 * An MQTT message about a watch's chat group: "chatGroupRemove" when the user was removed from
 * the group of the watch with this IMEI.
 */
public class MqttEvent {

    private final String type;
    private final String imei;

    public MqttEvent(String type, String imei) {
        this.type = type;
        this.imei = imei;
    }

    public String getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }
}
