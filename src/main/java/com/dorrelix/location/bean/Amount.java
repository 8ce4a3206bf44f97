package com.dorrelix.location.bean;

import com.google.gson.annotations.Expose;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A day's footprint (历史足迹) of the watch: its id (what deleteHistorical takes as dailyIds), the
 * day, and the amount of places the watch reported that day.
 */
@Entity
public class Amount {

    @Id
    @Expose
    private String id;
    @Expose
    private String date;
    @Expose
    private int amount;

    @Generated
    public Amount(String id, String date, int amount) {
        this.id = id;
        this.date = date;
        this.amount = amount;
    }

    @Generated
    public Amount() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
