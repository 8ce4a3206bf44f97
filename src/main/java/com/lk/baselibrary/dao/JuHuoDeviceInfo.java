package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class JuHuoDeviceInfo {

    @Id
    @Expose
    private String imei;
    @Expose
    private int opSettingVolume;
    @Expose
    private int opRejectStrangeCall;
    @Expose
    private int opLocationMode;

    @Generated
    public JuHuoDeviceInfo(String imei, int opSettingVolume, int opRejectStrangeCall, int opLocationMode) {
        this.imei = imei;
        this.opSettingVolume = opSettingVolume;
        this.opRejectStrangeCall = opRejectStrangeCall;
        this.opLocationMode = opLocationMode;
    }

    @Generated
    public JuHuoDeviceInfo() {
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getOpSettingVolume() {
        return opSettingVolume;
    }

    public void setOpSettingVolume(int opSettingVolume) {
        this.opSettingVolume = opSettingVolume;
    }

    public int getOpRejectStrangeCall() {
        return opRejectStrangeCall;
    }

    public void setOpRejectStrangeCall(int opRejectStrangeCall) {
        this.opRejectStrangeCall = opRejectStrangeCall;
    }

    public int getOpLocationMode() {
        return opLocationMode;
    }

    public void setOpLocationMode(int opLocationMode) {
        this.opLocationMode = opLocationMode;
    }
}
