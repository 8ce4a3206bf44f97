/*
 * Holds a numeric code and a list of friend entries, each with a name, id and avatar.
 */
package com.evdenix.watch.fragments.new_more.bean;

import java.util.ArrayList;
import java.util.List;

public class FriendBean {

    public int code;
    /**
     * Starts as an empty list rather than null, so a new instance can be looped over directly.
     */
    public List<FriendsBean> friends=new ArrayList<>();

    public static class FriendsBean {

        public String name;
        public String id;
        public String avatar;
    }
}
