/*
 * Mutable payload carried on the EventBus: an int type that subscribers switch on, plus optional
 * int, String, Object, Bundle and extension values. Each constructor fills only type and its named
 * payload, and the other fields keep their defaults of 0 or null. A receiver must therefore read
 * the getter that matches the way the event was built.
 */
package com.evdenix.watch.utils;

import android.os.Bundle;

public class MessageEvent {
    private Bundle mBundle;
    private int type;
    private int intValue;
    private String stringValue;
    /**
     * No constructor sets this, so it stays 0 unless setExtensionValue is called.
     */
    private int extensionValue;
    private Object obj;

    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    public MessageEvent(int type){
        this.type = type;
    }
    public MessageEvent(int type, int value){
        this.type = type;
        this.intValue = value;
    }
    public MessageEvent(int type, String stringValue){
        this.type = type;
        this.stringValue = stringValue;
    }
    /**
     * A String argument picks the String constructor instead, so for such an event getObject
     * returns null.
     */
    public MessageEvent(int type, Object obj){
        this.type = type;
        this.obj = obj;
    }
    public MessageEvent(int type, int value, String stringValue){
        this.type = type;
        this.intValue = value;
        this.stringValue = stringValue;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int sign) {
        this.intValue = sign;
    }

    public String getStringValue() {
        return stringValue;
    }

    public Object getObject(){
        return obj;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public int getExtensionValue() {
        return extensionValue;
    }

    public void setExtensionValue(int extensionValue) {
        this.extensionValue = extensionValue;
    }
}
