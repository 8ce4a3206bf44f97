/*
 * Wraps an EventType tag and an optional payload in an Event and posts it on the default EventBus,
 * so subscribers taking Event switch on eventType and cast data themselves.
 */
package com.evdenix.watch.utils;

import org.greenrobot.eventbus.EventBus;

public class Event {
    public enum EventType {
        ChooseMoreFragment,
        onBackPressed,
        ChatNumber,
        checkDeviceCount,
        end,
    }


    public EventType eventType;

    public Object data;

    public Event(EventType type, Object data) {
        this.eventType = type;
        this.data = data;
    }

    /**
     * Posts with a null payload, so a subscriber must not assume data is set.
     */
    public static void post(EventType type) {
        Event.post(type, null);
    }
    public static void post(EventType type, Object data) {
        Event event = new Event(type, data);
        EventBus.getDefault().post(event);
    }
}
