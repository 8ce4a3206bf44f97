/*
 * Reads only inviteToken from the answer; it is null when the server omits it, and nothing here
 * checks it.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/chatGroups/inviteToken/{groupid}: the token that lets the invitee join the
 * group.
 */
public class InvitedCodeResponse extends BaseResponse {

    @Expose
    private String inviteToken;

    public String getInviteToken() {
        return inviteToken;
    }
}
