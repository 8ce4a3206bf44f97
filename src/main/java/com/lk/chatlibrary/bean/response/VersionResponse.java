/*
 * Holds the version-check answer, parsed by Gson, on top of BaseResponse's code and message; it
 * has getters only, no setters.
 */
package com.lk.chatlibrary.bean.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/version: the newest version of the app, where to download it, what it brings,
 * and whether updating is compulsory (compulsory = 1).
 */
public class VersionResponse extends BaseResponse {

    @Expose
    private int version_code;
    @Expose
    private String android_version;
    @Expose
    private String android_url;
    @Expose
    private String content;
    @Expose
    private int compulsory;

    public int getVersion_code() {
        return version_code;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getContent() {
        return content;
    }

    public int getCompulsory() {
        return compulsory;
    }
}
