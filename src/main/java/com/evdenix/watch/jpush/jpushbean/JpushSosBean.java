/*
 * Field holder for an IMEI, name, int timestamp and type, plus a latitude, longitude and address.
 */
package com.evdenix.watch.jpush.jpushbean;

public class JpushSosBean {
    public String imei;
    public String name;
    public int timestamp;
    public String type;
    public double lon;
    public String address;
    public double lat;
}
