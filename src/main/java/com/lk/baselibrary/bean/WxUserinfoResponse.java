/*
 * WeChat profile read by Gson, plus a token the app attaches afterwards.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;

/**
 * WeChat's sns/userinfo answer: who signed in with WeChat, plus the access token that was used to
 * ask (kept here as localAccesstoken).
 */
public class WxUserinfoResponse {

    @Expose
    private String openid;
    @Expose
    private String nickname;
    @Expose
    private int sex;
    @Expose
    private String headimgurl;
    @Expose
    private String unionid;
    private String localAccesstoken;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getLocalAccesstoken() {
        return localAccesstoken;
    }

    public void setLocalAccesstoken(String localAccesstoken) {
        this.localAccesstoken = localAccesstoken;
    }
}
