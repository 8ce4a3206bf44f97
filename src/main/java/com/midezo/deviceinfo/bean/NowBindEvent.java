/*
 * Immutable: the flag is fixed at construction and only read afterwards.
 */
package com.midezo.deviceinfo.bean;

/**
 * EventBus event: whether WeChat is to be bound now.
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
