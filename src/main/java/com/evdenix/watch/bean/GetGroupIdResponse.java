/*
 * Carries one group id; SplashPresenter caches it and uses it to ask for that group's members.
 */
package com.evdenix.watch.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/related-chat-group: the user's chat group.
 */
public class GetGroupIdResponse extends BaseResponse {

    @Expose
    private String groupid;

    public String getGroupid() {
        return groupid;
    }
}
