package com.midezo.deviceinfo;

/**
 * 常量
 */
public class Constants {
    /**是否正在展示视频连接*/
    public static boolean isVideoRunning = false;
    /**是否在接听视频电话*/
    public static boolean isVideoAnswer = false;
}
