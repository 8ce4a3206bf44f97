/*
 * EventBus payload with one flag saying whether a watch was unbound.
 */
package com.lk.baselibrary.bean;

/**
 * Posted on EventBus when the user unbound a watch.
 */
public class ChangeUnBindEvent {

    private boolean unBind;

    public boolean isUnBind() {
        return unBind;
    }

    public void setUnBind(boolean unBind) {
        this.unBind = unBind;
    }
}
