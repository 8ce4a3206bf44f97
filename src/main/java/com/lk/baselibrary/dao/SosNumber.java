package com.lk.baselibrary.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SosNumber {

    @Id
    private Long id;

    @Generated
    public SosNumber(Long id) {
        this.id = id;
    }

    @Generated
    public SosNumber() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
