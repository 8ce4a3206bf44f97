/*
 * Public fields carrying a token, nickname, openid, source IMEI and uid, plus an int status.
 */
package com.evdenix.watch.fragments.new_more.bean;

public class FriendActionBean {
    public String accesstoken;
    public String friendnike;
    public String openid;
    public String fromimei;
    public String fromuid;
    public int status;

}
