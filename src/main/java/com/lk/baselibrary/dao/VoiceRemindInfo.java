package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A voice reminder of a watch: its label (text), time "HH:mm", repetition week (seven '0'/'1',
 * Monday first), on/off status and the recording (url, duration in seconds).
 */
@Entity
public class VoiceRemindInfo implements Parcelable {

    @Id
    @Expose
    private Long id;
    @Expose
    private String text;
    @Expose
    private String week;
    @Expose
    private String time;
    @Expose
    private int status;
    @Expose
    private String url;
    @Expose
    private int duration;

    @Generated
    public VoiceRemindInfo(Long id, String text, String week, String time, int status, String url, int duration) {
        this.id = id;
        this.text = text;
        this.week = week;
        this.time = time;
        this.status = status;
        this.url = url;
        this.duration = duration;
    }

    @Generated
    public VoiceRemindInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    protected VoiceRemindInfo(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        text = in.readString();
        week = in.readString();
        time = in.readString();
        status = in.readInt();
        url = in.readString();
        duration = in.readInt();
    }

    public static final Creator<VoiceRemindInfo> CREATOR = new Creator<VoiceRemindInfo>() {
        @Override
        public VoiceRemindInfo createFromParcel(Parcel in) {
            return new VoiceRemindInfo(in);
        }

        @Override
        public VoiceRemindInfo[] newArray(int size) {
            return new VoiceRemindInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(text);
        dest.writeString(week);
        dest.writeString(time);
        dest.writeInt(status);
        dest.writeString(url);
        dest.writeInt(duration);
    }
}
