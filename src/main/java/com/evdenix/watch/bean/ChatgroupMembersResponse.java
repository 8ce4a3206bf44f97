/*
 * Holds the member list of a chat group answer. Where Gson honors @Expose, only the annotated
 * fields are filled, and getMembers is null when the answer has no members field.
 */
package com.evdenix.watch.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Answer of getway/chatGroups/{groupid}: the members of a chat group.
 */
public class ChatgroupMembersResponse extends BaseResponse {

    @Expose
    private List<Member> members;

    public List<Member> getMembers() {
        return members;
    }

    public static class Member {
        @Expose
        private String openid;
        @Expose
        private String name;
    }
}
