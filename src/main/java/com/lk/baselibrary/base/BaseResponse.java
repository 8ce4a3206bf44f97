/*
 * Base of server answer classes: Gson fills code and msg, both marked @Expose, and subclasses add
 * their own fields.
 */
package com.lk.baselibrary.base;

import com.google.gson.annotations.Expose;

/**
 * What every answer of the app's server carries: a code (see ResponseUtil.IsNormal) and a message.
 */
public class BaseResponse {

    @Expose
    private int code;
    @Expose
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
