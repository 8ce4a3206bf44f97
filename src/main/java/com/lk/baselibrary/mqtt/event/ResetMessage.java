/*
 * Posted by MqttConfig when a "reset" message names an IMEI; getmImei returns that IMEI.
 */
package com.lk.baselibrary.mqtt.event;

/**
 * The watch with this IMEI was reset to its factory state, so it is no longer the user's.
 */
public class ResetMessage {

    private final String mImei;

    public ResetMessage(String imei) {
        this.mImei = imei;
    }

    public String getmImei() {
        return mImei;
    }
}
