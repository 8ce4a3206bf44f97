package com.midezo.deviceinfo.bean;

/**
 * Event: whether a WeChat account is being bound right now.
 */
public class NowBindEvent {

    private boolean bindWxNow;

    public NowBindEvent(boolean bindWxNow) {
        this.bindWxNow = bindWxNow;
    }

    public boolean isBindWxNow() {
        return bindWxNow;
    }
}
