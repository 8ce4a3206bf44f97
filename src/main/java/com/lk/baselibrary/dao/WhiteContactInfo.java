package com.lk.baselibrary.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class WhiteContactInfo {

    @Id
    private Long id;

    @Generated
    public WhiteContactInfo(Long id) {
        this.id = id;
    }

    @Generated
    public WhiteContactInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
