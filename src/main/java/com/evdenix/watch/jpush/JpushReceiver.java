/*
 * Turns a pushed message into an event object: onReceive reads the two string extras, toEvent
 * parses the JSON into the bean for its kind, and the result is posted on the default EventBus.
 * Messages missing either extra, of an unknown kind, or whose JSON Gson rejects are dropped with
 * at most a log line, and only a non-null event is posted.
 */
package com.evdenix.watch.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evdenix.watch.jpush.jpushbean.JpushConstant;
import com.evdenix.watch.jpush.jpushbean.JpushFenceBean;
import com.evdenix.watch.jpush.jpushbean.JpushLowbatBean;
import com.evdenix.watch.jpush.jpushbean.JpushSosBean;
import com.evdenix.watch.jpush.jpushbean.JpushVideoBean;
import com.evdenix.watch.video.VideoBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes the push service's custom messages: the extra {@link JpushConstant#J_TYPE} names the kind
 * ("lowbat", "sos", "fence" or "video") and {@link JpushConstant#J_MSG} holds it as JSON. Each is
 * posted on EventBus as its bean, a video call as a {@link VideoBean}.
 */
public class JpushReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String TAG = "JpushReceiver";

    /**
     * One Gson instance serves every message this receiver gets.
     */
    private final Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(JpushConstant.J_TYPE);
        String msg = intent.getStringExtra(JpushConstant.J_MSG);
        if (type == null || msg == null) {
            return;
        }
        Object event;
        try {
            event = toEvent(type, msg);
        } catch (JsonParseException e) {
            Log.w(TAG, "not a " + type + " message: " + msg);
            return;
        }
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    private Object toEvent(String type, String msg) {
        switch (type) {
            // Each alert bean carries its kind in type, set after parsing so it always matches the
            // extra whatever the JSON held.
            case "lowbat": {
                JpushLowbatBean bean = gson.fromJson(msg, JpushLowbatBean.class);
                bean.type = type;
                return bean;
            }
            case "sos": {
                JpushSosBean bean = gson.fromJson(msg, JpushSosBean.class);
                bean.type = type;
                return bean;
            }
            case "fence": {
                JpushFenceBean bean = gson.fromJson(msg, JpushFenceBean.class);
                bean.type = type;
                return bean;
            }
            case "video": {
                // The video push is reshaped into a VideoBean: the push's id becomes app_uid and
                // channelid becomes channelID, while appid, token, avatar and name keep their
                // names.
                JpushVideoBean push = gson.fromJson(msg, JpushVideoBean.class);
                VideoBean bean = new VideoBean();
                bean.appid = push.appid;
                bean.app_uid = push.id;
                bean.token = push.token;
                bean.channelID = push.channelid;
                bean.avatar = push.avatar;
                bean.name = push.name;
                return bean;
            }
            default:
                // Unknown kinds give null, which onReceive takes as nothing to post.
                Log.i(TAG, "push of no known kind: " + type);
                return null;
        }
    }
}
