/*
 * Builds the function rows for one watch in a fixed display order. Eight rows are always present,
 * six depend on per-function flags, four on the version, and the unbind row (FUN_RESRT) is always
 * last. Example: noVideoCall 1, version 0 and all else 0 gives 13 rows; all flags 0 with version 1
 * gives the full 18.
 */
package com.evdenix.watch.devicefunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * The function list of a watch, by what the watch has.
 */
public class DeviceFunctionAdapter {

    /**
     * The rows for a watch. Each argument but {@code version} is 1 when the watch lacks that
     * function (0 when it has it); from {@code version} 1 on, the watch also takes the remote
     * settings and commands (find, refusing strangers' calls, location mode, shutting down).
     */
    public static List<FunctionBean> getDeviceConfigList(int noVideoCall, int version, int noStep, int noTraffic,
                                                         int noPhoto, int noMonitor, int noReward) {
        // A new list is built on each call, so callers may edit it freely.
        List<FunctionBean> list = new ArrayList<>();
        list.add(new FunctionBean("WATACH_DATA", "设备资料"));
        list.add(new FunctionBean("PHONE_BOOK", "通讯录"));
        list.add(new FunctionBean("FUN_DEVICE_BOOK", "设备通讯录"));
        // Only exactly 0 shows a row; any other value, such as 2, hides it.
        if (noVideoCall == 0) {
            list.add(new FunctionBean("VIDEO_CALL", "视频通话"));
        }
        if (noMonitor == 0) {
            list.add(new FunctionBean("MONITOR_WATCH", "远程监听"));
        }
        if (noPhoto == 0) {
            list.add(new FunctionBean("REMOTE_PHOTO", "远程拍照"));
        }
        list.add(new FunctionBean("ALARM", "语音提醒"));
        list.add(new FunctionBean("NO_DISIBLE", "上课禁用"));
        list.add(new FunctionBean("FUN_TIME_TABLE", "课程表"));
        list.add(new FunctionBean("SOS", "SOS号码"));
        if (noReward == 0) {
            list.add(new FunctionBean("LOVE_REWARD", "爱心奖励"));
        }
        if (noStep == 0) {
            list.add(new FunctionBean("STEP", "运动计步"));
        }
        if (noTraffic == 0) {
            list.add(new FunctionBean("TRAFFIC_FLOW", "流量查询"));
        }
        // Any version of 1 or more adds the same four rows; 0 or a negative adds none.
        if (version >= 1) {
            list.add(new FunctionBean("FIND_DEVICE", "查找设备"));
            list.add(new FunctionBean("FUN_REFUSE_CALL", "拒接陌生来电"));
            list.add(new FunctionBean("FIND_LOCATION_MODE", "定位模式"));
            list.add(new FunctionBean("FUN_SHUT_DOWN", "远程关机"));
        }
        list.add(new FunctionBean("FUN_RESRT", "解除绑定"));
        return list;
    }
}
