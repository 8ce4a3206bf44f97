/*
 * Static facade over the default EventBus that registers and unregisters subscribers and posts
 * events. The int-based overloads build a MessageEvent from a type plus an optional int, String or
 * Object, so they reach subscribers that take MessageEvent. postMsg reaches only subscribers that
 * take android.os.Message, and post(Object) reaches whatever type matches.
 */
package com.evdenix.watch.utils;

import android.os.Message;

import org.greenrobot.eventbus.EventBus;

public class EventManager {
    public static void register(Object obj){
        EventBus.getDefault().register(obj);
    }
    public static void unRegister(Object obj){
        EventBus.getDefault().unregister(obj);
    }

    public static void post(int event) {
        EventBus.getDefault().post(new MessageEvent(event));
    }

    public static void post(MessageEvent messageEvent){
        EventBus.getDefault().post(messageEvent);
    }
    /**
     * The bus keeps the last sticky MessageEvent, so a subscriber that registers later still
     * receives it.
     */
    public static void postSticky(MessageEvent messageEvent){
        EventBus.getDefault().postSticky(messageEvent);
    }

    public static void post(Object messageEvent){
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Builds a bare Message with only what set and posts it as an Object.
     */
    public static void postMsg(int i) {
        Message msg = new Message();
        msg.what = i;
        post(msg);
    }

    public static void post(int event, int sign) {
        EventBus.getDefault().post(new MessageEvent(event, sign));
    }
    public static void post(int event, String stringValue) {
        EventBus.getDefault().post(new MessageEvent(event, stringValue));
    }
    /**
     * A String argument resolves to the String overload instead, so that value lands in
     * stringValue rather than in the object slot.
     */
    public static void post(int event, Object obj) {
        EventBus.getDefault().post(new MessageEvent(event, obj));
    }

    public static void post(int event, int sign, String msg) {
        EventBus.getDefault().post(new MessageEvent(event, sign, msg));
    }

}
