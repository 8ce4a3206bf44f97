/*
 * Watch profile with getters only, its fields marked @Expose for Gson. Every field is a String,
 * height and weight included, so callers parse any numbers themselves and get null for any field
 * the answer leaves out.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * A watch's profile as the server keeps it (an entry of the related-device list), and the answer
 * of PATCH getway/devices/{imei}.
 */
public class DevicesValue extends BaseResponse {

    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String sex;
    @Expose
    private String phone;
    @Expose
    private String birthday;
    /**
     * Kept as text exactly as it arrives; no unit or format is checked here.
     */
    @Expose
    private String height;
    @Expose
    private String weight;
    @Expose
    private String relationship;
    @Expose
    private String relationship_image;
    @Expose
    private String avator;

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRelationship_image() {
        return relationship_image;
    }

    public String getAvator() {
        return avator;
    }
}
