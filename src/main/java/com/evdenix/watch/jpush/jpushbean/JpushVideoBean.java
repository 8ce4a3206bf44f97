/*
 * Plain field holder for an int id and string fields for channel, command, IMEI, token, app id,
 * app key, name, avatar and type.
 */
package com.evdenix.watch.jpush.jpushbean;

public class JpushVideoBean {

    public int id;
    public String channelid;
    public String cmd;
    public String imei;
    public String token;
    public String appid;
    public String appkey;
    public String name;
    public String avatar;
    public String type;
}
