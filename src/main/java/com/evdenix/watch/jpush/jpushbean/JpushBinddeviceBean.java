/*
 * Plain field holder for an int status, a type string and an IMEI.
 */
package com.evdenix.watch.jpush.jpushbean;

public class JpushBinddeviceBean {

    public int status;
    public String type;
    public String imei;
}
