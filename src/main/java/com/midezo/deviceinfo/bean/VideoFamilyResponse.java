/*
 * Reads only the members' names. users is null when the answer lacks it, and VideoFamily has no
 * setters, so entries come only from parsing.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Answer of getway/devices/video_user_list/{imei}: the family members who may video call the watch.
 */
public class VideoFamilyResponse extends BaseResponse {

    @Expose
    private List<VideoFamily> users;

    public List<VideoFamily> getUsers() {
        return users;
    }

    public static class VideoFamily {
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
