/*
 * Plain field holder for an IMEI, a name, an int timestamp and a type string.
 */
package com.evdenix.watch.jpush.jpushbean;

public class JpushFenceBean {
    public String imei;
    public String name;
    public int timestamp;
    public String type;
}
