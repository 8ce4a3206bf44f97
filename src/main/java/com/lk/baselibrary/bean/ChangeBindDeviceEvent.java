package com.lk.baselibrary.bean;

/**
 * EventBus event: the user's watches (or a watch's profile) changed.
 */
public class ChangeBindDeviceEvent {

    private boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
