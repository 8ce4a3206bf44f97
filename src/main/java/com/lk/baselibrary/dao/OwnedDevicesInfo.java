/*
 * Data holder for a device belonging to the current user, with the same @Expose and
 * @SerializedName layout as ChatGroupDevicesInfo, so Gson maps the same JSON keys onto it. It
 * carries openid in place of that class's identity and sex fields. Values are only stored and
 * returned; nothing checks or derives them.
 */
package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 自己的设备
 */

public class OwnedDevicesInfo {

    @Expose
    private String phone;
    @Expose
    private String name;
    @Expose
     private  int vendor;
    @Expose
    private String avator;
    @Expose
    private String groupid;
    @Expose
    private String imei;
    /**
     * openid is the one field this class has that ChatGroupDevicesInfo lacks.
     */
    @Expose
    private String openid;

    /**
     * The support_* keys match those in ChatGroupDevicesInfo, so both classes parse the same flag
     * names from a payload.
     */
    @Expose
    @SerializedName("support_video")
    private int supportVideoCall;        //是否支持视频通话 VIDEO
    @Expose
    @SerializedName("support_step")
    private int supportStep;  //是否支持步数 STEP
    @Expose
    @SerializedName("support_photo")
    private int supportPhoto;  //是否支持拍照 Photo
    @Expose
    @SerializedName("support_find")
    private int supportFindDevice;  //是否支持查找手表  Find
    @Expose
    @SerializedName("support_costFlow")
    private int supportFlow;   //是否支持流量查询也充值 Flow
    @Expose
    @SerializedName("support_flower")
    private int supportReward ;   //是否支持打赏 Reward
    @Expose
    @SerializedName("support_schoolTimeTable")
    private int supportTimeTable;   //是否支持课程表 TimeTable
    @Expose
    private int videoTime;  //单次视频时长 VideoTimer
    @Expose
    private int waitDuration;  //单次呼叫等待时间 WaitDuration
    /**
     * Unlike the fields above, videoId is a String and stays null when the key is missing.
     */
    @Expose
    private String videoId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getSupportVideoCall() {
        return supportVideoCall;
    }

    public void setSupportVideoCall(int supportVideoCall) {
        this.supportVideoCall = supportVideoCall;
    }

    public int getSupportStep() {
        return supportStep;
    }

    public void setSupportStep(int supportStep) {
        this.supportStep = supportStep;
    }

    public int getSupportPhoto() {
        return supportPhoto;
    }

    public void setSupportPhoto(int supportPhoto) {
        this.supportPhoto = supportPhoto;
    }

    public int getSupportFindDevice() {
        return supportFindDevice;
    }

    public void setSupportFindDevice(int supportFindDevice) {
        this.supportFindDevice = supportFindDevice;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public int getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(int waitDuration) {
        this.waitDuration = waitDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getSupportFlow() {
        return supportFlow;
    }

    public void setSupportFlow(int supportFlow) {
        this.supportFlow = supportFlow;
    }

    public int getSupportReward() {
        return supportReward;
    }

    public void setSupportReward(int supportReward) {
        this.supportReward = supportReward;
    }

    public int getSupportTimeTable() {
        return supportTimeTable;
    }

    public void setSupportTimeTable(int supportTimeTable) {
        this.supportTimeTable = supportTimeTable;
    }

    /**
     * Parameters begin openid, imei, groupid, avator, vendor, name, phone, nearly the reverse of
     * the field order; the ints then follow field order from supportVideoCall to waitDuration, and
     * adjacent ints can be swapped without a compile error.
     */
    public OwnedDevicesInfo(String openid, String imei,String groupid, String avator, int vendor, String name, String phone, int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice, int supportFlow, int supportReward, int supportTimeTable, int videoTime, int waitDuration, String videoId) {
        this.openid = openid;
        this.imei = imei;
        this.groupid = groupid;
        this.avator = avator;
        this.vendor = vendor;
        this.name = name;
        this.phone = phone;
        this.supportVideoCall = supportVideoCall;
        this.supportStep = supportStep;
        this.supportPhoto = supportPhoto;
        this.supportFindDevice = supportFindDevice;
        this.supportFlow = supportFlow;
        this.supportReward = supportReward;
        this.supportTimeTable = supportTimeTable;
        this.videoTime = videoTime;
        this.waitDuration = waitDuration;
        this.videoId = videoId;
    }

    /**
     * Gson builds instances through this constructor and then sets only the keys present in the
     * JSON, leaving the rest at 0 or null.
     */
    public OwnedDevicesInfo() {
    }
}
