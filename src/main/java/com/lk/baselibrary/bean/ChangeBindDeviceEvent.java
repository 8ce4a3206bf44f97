/*
 * EventBus payload whose single flag tells receivers whether the watch list actually changed.
 */
package com.lk.baselibrary.bean;

/**
 * Posted on EventBus when the user's watches changed (one added or edited).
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
