/*
 * Adds the version check's fields to the base code and message. Gson fills the fields by their
 * exact snake_case names, and @Expose marks them for a Gson that reads only exposed fields.
 */
package com.dorrelix.mine.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/version: the newest version of the app (its code, its name), what it brings and
 * where to download it. getway/accounts/delete answers in the same shape (code and msg).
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

    /**
     * Returns 0 when the answer omits the field, since Gson leaves an int field at its default.
     */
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
}
