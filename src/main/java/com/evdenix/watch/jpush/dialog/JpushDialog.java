/*
 * Turns three kinds of push payload into calls to JpushTipActivity.startJpushTips, each with its
 * own fixed title. The low-battery and fence paths send the bean's name as text with zero
 * coordinates and an empty address; only the SOS path forwards real coordinates and an address.
 */
package com.evdenix.watch.jpush.dialog;

import android.app.Activity;

import com.evdenix.watch.activities.splash.JpushTipActivity;
import com.evdenix.watch.jpush.jpushbean.JpushFenceBean;
import com.evdenix.watch.jpush.jpushbean.JpushLowbatBean;
import com.evdenix.watch.jpush.jpushbean.JpushSosBean;

public class JpushDialog {

    /**
     * A null bean throws NullPointerException when its name field is read.
     */
    public static void lowBatWarning(Activity context, JpushLowbatBean bean){
        JpushTipActivity.startJpushTips(context,"设备电量低",bean.name,bean.type,0,0,"");
    }
    public static void sosWarning(Activity context, JpushSosBean bean){
        // The message is a fixed prefix joined to the address, so a null address yields the text
        // "null". Latitude is passed before longitude.
        JpushTipActivity.startJpushTips(context,"我需要你的帮忙","是否导航到:"+bean.address,bean.type,bean.lat,bean.lon,bean.address);
    }
    public static void fenceWarning(Activity context, JpushFenceBean bean){
        JpushTipActivity.startJpushTips(context,"电子围栏提醒",bean.name,bean.type,0,0,"");
    }
}
