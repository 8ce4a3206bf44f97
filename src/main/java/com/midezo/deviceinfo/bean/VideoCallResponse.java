/*
 * Read-only call setup with getters only; the snake_case names match the JSON keys. Missing ints
 * read as 0 and missing strings as null.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/video/{imei}: the call the server opened with the watch (its channel
 * and video id, this app's engine app id, token and uid), how long to wait for the watch and how
 * long the call may last (seconds), and the watch's video size.
 */
public class VideoCallResponse extends BaseResponse {

    @Expose
    private String appid;
    @Expose
    private String channel_id;
    @Expose
    private String token;
    /**
     * A numeric uid, unlike the other ids here, which are strings.
     */
    @Expose
    private int uid;
    @Expose
    private String video_id;
    @Expose
    private int wait_time;
    @Expose
    private int limit_time;
    /**
     * Width and height arrive as separate ints. Both read 0 when the answer lacks them, so
     * anything that divides by them must check first.
     */
    @Expose
    private int dis_width;
    @Expose
    private int dis_height;

    public String getAppid() {
        return appid;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getWait_time() {
        return wait_time;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public int getDis_width() {
        return dis_width;
    }

    public int getDis_height() {
        return dis_height;
    }
}
