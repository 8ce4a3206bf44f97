/*
 * Public fields holding the identifiers, token and channel of a video call, plus the other party's
 * display details.
 */
package com.evdenix.watch.video;

public class VideoBean {
        public String appid;
        public int app_uid;
        public String token;
        public String channelID;
        public String avatar;//对方的头像
        public String name;
}
